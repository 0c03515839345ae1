/*
 * Carries one reading of eleven values, ten as strings and one as an int, each with a getter and
 * setter and no validation linking any of them.
 */
package com.galvora.athome100.model.property;

public class WhetherInfo {

    private String TEM_Max;
    private String Station_Id_C;
    /**
     * Day, Hour, Mon and Year are separate strings, so nothing here checks that they form a real
     * date or time or converts them to numbers.
     */
    private String Day;
    private String Hour;
    private String WEP_Now;
    private String TEM_Min;
    private String WEP;
    /**
     * TEM is the only primitive field, so if it is never set it reads as 0; a genuine zero cannot
     * be told apart from a missing value, unlike TEM_Max and TEM_Min, which stay null.
     */
    private int TEM;
    private String Mon;
    private String Year;
    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getTEM() {
        return TEM;
    }

    public void setTEM(int TEM) {
        this.TEM = TEM;
    }

    public String getTEM_Max() {
        return TEM_Max;
    }

    public void setTEM_Max(String TEM_Max) {
        this.TEM_Max = TEM_Max;
    }

    public String getTEM_Min() {
        return TEM_Min;
    }

    public void setTEM_Min(String TEM_Min) {
        this.TEM_Min = TEM_Min;
    }

    public String getWEP_Now() {
        return WEP_Now;
    }

    public void setWEP_Now(String WEP_Now) {
        this.WEP_Now = WEP_Now;
    }

    public String getStation_Id_C() {
        return Station_Id_C;
    }

    public void setStation_Id_C(String Station_Id_C) {
        this.Station_Id_C = Station_Id_C;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String Year) {
        this.Year = Year;
    }

    public String getMon() {
        return Mon;
    }

    public void setMon(String Mon) {
        this.Mon = Mon;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String Day) {
        this.Day = Day;
    }

    public String getHour() {
        return Hour;
    }

    public void setHour(String Hour) {
        this.Hour = Hour;
    }

    public String getWEP() {
        return WEP;
    }

    public void setWEP(String WEP) {
        this.WEP = WEP;
    }
}
