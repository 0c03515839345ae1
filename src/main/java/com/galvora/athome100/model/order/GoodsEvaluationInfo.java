/*
 * Carries one goods entry for an evaluation: identifying text, a count and a score, the written
 * content, and two image lists, one of URL strings and one of Android Bitmaps. Every member is a
 * direct field accessor with no checks. Unlike the order classes beside it, this class is not
 * declared Serializable, so it cannot be written through Java serialization as it stands. The
 * sample keys in the comment above are spelled the same as the fields below.
 */
package com.galvora.athome100.model.order;

import android.graphics.Bitmap;

import java.util.List;

public class GoodsEvaluationInfo {

    // "goodsCode":"201710200320583335", "goodsName":"套装商品B2",
    // "goodsNum":3, "goodsEvaluContent":"",
    // "imgUrlList":["",""]

    private String goodsCode;
    private String goodsName;
    private String goodsImgUrl;

    /**
     * goodsX, goodsY and goodsZ are three independent strings; the class gives them no format and
     * does not relate them to each other.
     */
    private String goodsX;
    private String goodsY;
    private String goodsZ;

    private int goodsNum;
    /**
     * Any int is stored without a range check, and an entry that was never scored reads as 0.
     */
    private int goodsScore;
    private String goodsEvaluContent;
    /**
     * imgUrlList and imgBitmapList are separate lists, each stored by reference exactly as the
     * setter receives it. Nothing keeps them the same length or in matching order, so code that
     * pairs a URL with a bitmap by index must ensure that itself.
     */
    private List<String> imgUrlList;
    private List<Bitmap> imgBitmapList;

    private int isopen;
    public List<Bitmap> getImgBitmapList() {
        return imgBitmapList;
    }
    public void setImgBitmapList(List<Bitmap> imgBitmapList) {
        this.imgBitmapList = imgBitmapList;
    }
    public int getIsopen() {
        return isopen;
    }
    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }
    public String getGoodsCode() {
        return goodsCode;
    }
    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }
    public String getGoodsName() {
        return goodsName;
    }
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }
    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }
    public String getGoodsX() {
        return goodsX;
    }
    public void setGoodsX(String goodsX) {
        this.goodsX = goodsX;
    }
    public String getGoodsY() {
        return goodsY;
    }
    public void setGoodsY(String goodsY) {
        this.goodsY = goodsY;
    }
    public String getGoodsZ() {
        return goodsZ;
    }
    public void setGoodsZ(String goodsZ) {
        this.goodsZ = goodsZ;
    }
    public int getGoodsNum() {
        return goodsNum;
    }
    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }
    public int getGoodsScore() {
        return goodsScore;
    }
    public void setGoodsScore(int goodsScore) {
        this.goodsScore = goodsScore;
    }
    public String getGoodsEvaluContent() {
        return goodsEvaluContent;
    }
    public void setGoodsEvaluContent(String goodsEvaluContent) {
        this.goodsEvaluContent = goodsEvaluContent;
    }
    public List<String> getImgUrlList() {
        return imgUrlList;
    }
    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

}
