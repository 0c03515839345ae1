/*
 * Holds one recommendation block: a category code and name, a header picture address and the goods
 * rows under it.
 */
package com.galvora.athome100.model.supermarket;

import java.util.List;

/**
 * One recommendation block of the shop home: a category with its header picture and goods.
 */
public class RecommendGoodsInfo {

    private String type_code;
    private String type_name;
    private String main_page_url;
    /**
     * The rows reuse NewGoodsInfo.RowsBean, so any change to that type also changes what this
     * block holds and shows.
     */
    private List<NewGoodsInfo.RowsBean> rows;

    public String getType_code() {
        return type_code;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getMain_page_url() {
        return main_page_url;
    }

    public void setMain_page_url(String main_page_url) {
        this.main_page_url = main_page_url;
    }

    public List<NewGoodsInfo.RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<NewGoodsInfo.RowsBean> rows) {
        this.rows = rows;
    }
}
