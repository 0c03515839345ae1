/*
 * Plain holder for four profile fields, read and written only through getters and setters, with no
 * validation.
 */
package com.galvora.athome100.model.user;

/**
 * The user's profile (getUserInfo).
 */
public class UserInfo {

    private String tel;
    /**
     * Kept as a free-form string, so nothing here limits which values it may hold.
     */
    private String sex;
    private String header_imgurl;
    /**
     * 0 = not certified yet, otherwise certified.
     */
    private int is_realname;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeader_imgurl() {
        return header_imgurl;
    }

    public void setHeader_imgurl(String header_imgurl) {
        this.header_imgurl = header_imgurl;
    }

    public int getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(int is_realname) {
        this.is_realname = is_realname;
    }
}
