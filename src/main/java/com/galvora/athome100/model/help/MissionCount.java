package com.galvora.athome100.model.help;

/**
 * Mission count of one kind: type 1 help, 2 supply/demand, 3 carpool.
 */
public class MissionCount {

    private int type;
    private int cnt;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }
}
