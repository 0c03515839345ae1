/*
 * Gives the shape of one reviewed goods line. The outer class has no fields and only groups Goods.
 * A list of Goods serializes to a JSON array of objects, and each object carries the six keys
 * declared below.
 */
package com.galvora.athome100.model.order;

/**
 * Holds the per-goods review that EvaluationActivity turns into the goods_evaluation JSON array.
 */
public class EvaluationInfo {

    /**
     * One reviewed goods line. Gson writes these fields, so their names are the JSON keys.
     */
    public static class Goods {

        /**
         * Identifies which goods this review is for, as text.
         */
        private String goods_code;
        /**
         * An int with no range check here, so any score set is written as it is.
         */
        private int goods_score;
        private String descs;
        /**
         * Three fixed image slots. With Gson's default settings, a slot left null is left out of
         * the JSON object rather than written as null.
         */
        private String img_url_1;
        private String img_url_2;
        private String img_url_3;

        public String getGoods_code() {
            return goods_code;
        }

        public void setGoods_code(String goods_code) {
            this.goods_code = goods_code;
        }

        public int getGoods_score() {
            return goods_score;
        }

        public void setGoods_score(int goods_score) {
            this.goods_score = goods_score;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getImg_url_1() {
            return img_url_1;
        }

        public void setImg_url_1(String img_url_1) {
            this.img_url_1 = img_url_1;
        }

        public String getImg_url_2() {
            return img_url_2;
        }

        public void setImg_url_2(String img_url_2) {
            this.img_url_2 = img_url_2;
        }

        public String getImg_url_3() {
            return img_url_3;
        }

        public void setImg_url_3(String img_url_3) {
            this.img_url_3 = img_url_3;
        }
    }
}
