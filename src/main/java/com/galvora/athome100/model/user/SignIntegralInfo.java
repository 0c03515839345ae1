package com.galvora.athome100.model.user;

/**
 * Sign-in state and points of the user (getSignIntegralInfo).
 */
public class SignIntegralInfo {

    /**
     * 0 = not signed in today, 1 = signed in.
     */
    private int is_sign;
    /**
     * Points the user holds.
     */
    private int score;
    /**
     * Days signed in.
     */
    private int count;

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
