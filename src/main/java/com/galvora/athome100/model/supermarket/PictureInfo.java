package com.galvora.athome100.model.supermarket;

import java.util.List;

/**
 * One group of shop-home pictures; type_code names the group ("banner", "advert").
 */
public class PictureInfo {

    private String type_code;
    private List<BannerInfo> rows;

    public String getType_code() {
        return type_code;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public List<BannerInfo> getRows() {
        return rows;
    }

    public void setRows(List<BannerInfo> rows) {
        this.rows = rows;
    }
}
