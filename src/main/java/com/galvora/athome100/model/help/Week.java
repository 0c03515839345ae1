package com.galvora.athome100.model.help;

/**
 * One day of the week strip, built by CommonUtils.getWeekDay (not parsed from the server).
 */
public class Week {

    private String week;
    private String date;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
