/*
 * Holds three sections, main, acc and love, each built the same way: a title string, a description
 * string and a list of MainArrBean service entries. All three lists share the one MainArrBean
 * type, so code that draws one section's list can draw any of them. Nothing is computed here. The
 * getters and setters pass values straight through with no copy and no null check, so a section
 * that was never set comes back as null.
 */
package com.galvora.athome100.model.property;

import java.util.List;

/**
 * The three sections of the housekeeping home: a title, a description and a list of
 * services each.
 */
public class MainHousekeeperInfo {

    /**
     * Title of the main section. main_descs and main_arr below complete the same section, and the
     * acc_ and love_ fields repeat this triple.
     */
    private String main_str;
    private String main_descs;
    private List<MainArrBean> main_arr;
    /**
     * The acc section, with the same title, description and list shape as main.
     */
    private String acc_str;
    private String acc_descs;
    private List<MainArrBean> acc_arr;
    /**
     * The love section, the third triple of the same shape.
     */
    private String love_str;
    private String love_descs;
    private List<MainArrBean> love_arr;

    public String getMain_str() {
        return main_str;
    }

    public void setMain_str(String main_str) {
        this.main_str = main_str;
    }

    public String getMain_descs() {
        return main_descs;
    }

    public void setMain_descs(String main_descs) {
        this.main_descs = main_descs;
    }

    public List<MainArrBean> getMain_arr() {
        return main_arr;
    }

    public void setMain_arr(List<MainArrBean> main_arr) {
        this.main_arr = main_arr;
    }

    public String getAcc_str() {
        return acc_str;
    }

    public void setAcc_str(String acc_str) {
        this.acc_str = acc_str;
    }

    public String getAcc_descs() {
        return acc_descs;
    }

    public void setAcc_descs(String acc_descs) {
        this.acc_descs = acc_descs;
    }

    public List<MainArrBean> getAcc_arr() {
        return acc_arr;
    }

    public void setAcc_arr(List<MainArrBean> acc_arr) {
        this.acc_arr = acc_arr;
    }

    public String getLove_str() {
        return love_str;
    }

    public void setLove_str(String love_str) {
        this.love_str = love_str;
    }

    public String getLove_descs() {
        return love_descs;
    }

    public void setLove_descs(String love_descs) {
        this.love_descs = love_descs;
    }

    public List<MainArrBean> getLove_arr() {
        return love_arr;
    }

    public void setLove_arr(List<MainArrBean> love_arr) {
        this.love_arr = love_arr;
    }

    /**
     * One service entry, used by all three sections. It holds a name, a description and a picture
     * address, all plain strings with no checks.
     */
    public static class MainArrBean {

        private String service_name;
        private String descs;
        private String img_url;

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
