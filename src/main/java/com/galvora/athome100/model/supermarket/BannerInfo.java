package com.galvora.athome100.model.supermarket;

/**
 * One banner, advert or tool picture.
 */
public class BannerInfo {

    private String img_url;
    /**
     * A web address when go_type is 0; a goods code when go_type is 2 (home banner).
     */
    private String url;
    /**
     * Where a tap goes: 0 = web page, other values a fixed screen chosen by the caller.
     */
    private int go_type;
    /**
     * Label, used as the tool name on the social screen.
     */
    private String value;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getGo_type() {
        return go_type;
    }

    public void setGo_type(int go_type) {
        this.go_type = go_type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
