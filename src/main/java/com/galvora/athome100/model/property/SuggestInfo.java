/*
 * Wraps only the nested RowsBean: one suggestion row with a title, a description, a date, an int
 * state and up to four picture addresses. The outer class has no fields, so it carries no page
 * list and no total count, and callers work with RowsBean directly.
 */
package com.galvora.athome100.model.property;

/**
 * Only the row type is read by callers.
 */
public class SuggestInfo {

    /**
     * state is an int: 0, 1 or 2 picks the status strip.
     */
    public static class RowsBean {

        private String title;
        private String descs;
        private String createdate;
        /**
         * The state is an int here, so it can drive a switch directly. A value that was never set
         * reads as 0.
         */
        private int state;
        /**
         * Four fixed picture slots. The ones not used stay null, so check each slot before loading
         * a picture.
         */
        private String img_url1;
        private String img_url2;
        private String img_url3;
        private String img_url4;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getImg_url1() {
            return img_url1;
        }

        public void setImg_url1(String img_url1) {
            this.img_url1 = img_url1;
        }

        public String getImg_url2() {
            return img_url2;
        }

        public void setImg_url2(String img_url2) {
            this.img_url2 = img_url2;
        }

        public String getImg_url3() {
            return img_url3;
        }

        public void setImg_url3(String img_url3) {
            this.img_url3 = img_url3;
        }

        public String getImg_url4() {
            return img_url4;
        }

        public void setImg_url4(String img_url4) {
            this.img_url4 = img_url4;
        }
    }
}
