/*
 * Holds a flat set of private fields that are read only through getters. There is no constructor
 * or setter, so values come only from reflection-based filling. Otherwise they stay at their
 * defaults: null for the Strings and the urls list, and 0 for count, duration and style.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class PunchBean {

    private String account;
    private String audiotype;
    private String buymode;
    private String classid;
    private int count;
    private String current;
    private String desc;
    private int duration;
    private String exchange_orderid;
    private String id;
    private String image;
    /**
     * image and imgUrl are two separate fields, and reading one never returns the other's value.
     */
    private String imgUrl;
    private String invitecode;
    private String kefuid;
    private String language_id;
    private String link;
    private String originalclass;
    private String posttype;
    private String productid;
    private String shareuid;
    /**
     * style, count and duration are the only int fields, so unlike id, type or posttype they work
     * in a switch or in arithmetic without parsing.
     */
    private int style;
    private String title;
    private String type;
    /**
     * urls is null rather than empty when never assigned, so check it for null before iterating.
     */
    private List<String> urls;

    public String getAccount() {
        return account;
    }

    public String getAudiotype() {
        return audiotype;
    }

    public String getBuymode() {
        return buymode;
    }

    public String getClassid() {
        return classid;
    }

    public int getCount() {
        return count;
    }

    public String getCurrent() {
        return current;
    }

    public String getDesc() {
        return desc;
    }

    public int getDuration() {
        return duration;
    }

    public String getExchange_orderid() {
        return exchange_orderid;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public String getKefuid() {
        return kefuid;
    }

    public String getLanguage_id() {
        return language_id;
    }

    public String getLink() {
        return link;
    }

    public String getOriginalclass() {
        return originalclass;
    }

    public String getPosttype() {
        return posttype;
    }

    public String getProductid() {
        return productid;
    }

    public String getShareuid() {
        return shareuid;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<String> getUrls() {
        return urls;
    }
}
