/*
 * Read-only holder for a popular course's name, image, count, original price and price, all kept
 * as strings with no parsing and no setters.
 */
package com.cn.rendavan.box;

/**
 * 热门课程
 */
public class ReMenIndexBlock {

    private String name;
    private String images;
    private String num;
    private String original;
    private String price;

    public String getName() {
        return name;
    }

    public String getImages() {
        return images;
    }

    public String getNum() {
        return num;
    }

    public String getOriginal() {
        return original;
    }

    public String getPrice() {
        return price;
    }
}
