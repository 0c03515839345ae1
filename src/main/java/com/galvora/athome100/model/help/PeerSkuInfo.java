/*
 * Holds the party size for a carpool post as three head counts and one flag. The setters accept
 * any int, negatives included, and no total is kept. A caller that needs seats adds the counts
 * itself, so 2 adults, 1 child and 0 babies give 3.
 */
package com.galvora.athome100.model.help;

/**
 * The party of a carpool post, filled on the screen (not parsed from the server).
 */
public class PeerSkuInfo {

    private int adultnum;
    private int childnum;
    private int babynum;
    /**
     * A boolean here, while peer.gravida is a String.
     */
    private boolean ispregnancy;

    public int getAdultnum() {
        return adultnum;
    }

    public void setAdultnum(int adultnum) {
        this.adultnum = adultnum;
    }

    public int getChildnum() {
        return childnum;
    }

    public void setChildnum(int childnum) {
        this.childnum = childnum;
    }

    public int getBabynum() {
        return babynum;
    }

    public void setBabynum(int babynum) {
        this.babynum = babynum;
    }

    public boolean isIspregnancy() {
        return ispregnancy;
    }

    public void setIspregnancy(boolean ispregnancy) {
        this.ispregnancy = ispregnancy;
    }
}
