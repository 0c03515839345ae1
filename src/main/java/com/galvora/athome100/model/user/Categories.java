package com.galvora.athome100.model.user;

import java.io.Serializable;

/**
 * One goods category. Serializable because the list travels to GoriesActivity as an extra.
 */
public class Categories implements Serializable {

    /**
     * Category code, compared as text ("110" to "119" have their own icons).
     */
    private String code;
    private String name;
    private String img_url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
