/*
 * Holds the user record returned at login: name, phone, sex, password, header picture and two
 * real-name fields. Every field is a plain String or int, and the accessors pass values through
 * unchanged.
 */
package com.galvora.athome100.model.user;

/**
 * The user returned by doLogin and doLoginBycCode.
 */
public class LoginInfo {

    private String name;
    private String tel;
    /**
     * sex is a String, so its values are compared as text.
     */
    private String sex;
    /**
     * Stored in a String field exactly as set, and returned unchanged by the getter.
     */
    private String password;
    private String header_imgurl;
    /**
     * 0 = not certified yet, 1 = certified.
     */
    private int is_realname;
    /**
     * Number of certificates the user has submitted.
     */
    private int realname_cnt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getHeader_imgurl() {
        return header_imgurl;
    }

    public void setHeader_imgurl(String header_imgurl) {
        this.header_imgurl = header_imgurl;
    }

    /**
     * is_realname and realname_cnt are separate ints, and nothing here ties them together. A count
     * above 0 can sit beside an is_realname of 0.
     */
    public int getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(int is_realname) {
        this.is_realname = is_realname;
    }

    public int getRealname_cnt() {
        return realname_cnt;
    }

    public void setRealname_cnt(int realname_cnt) {
        this.realname_cnt = realname_cnt;
    }
}
