/*
 * Mutable holder of eight String values with a getter and setter for each and no other logic. A
 * new instance holds null in every field until its setter runs, and each setter replaces the
 * previous value without checking it.
 */
package com.cn.rendavan.Bean;

/**
 * No constructor is declared, so only the implicit no-argument one exists and values must be set
 * one at a time through the setters.
 */
public class SendPunchCardPayBean {
    private String buymode;
    private String posttype;
    private String classid;
    private String kefuid;
    private String shareuid;
    private String invitecode;
    private String originalclass;
    /**
     * The underscore is kept in the accessor names too, as getExchange_orderid and
     * setExchange_orderid.
     */
    private String exchange_orderid;

    public String getExchange_orderid() {
        return exchange_orderid;
    }

    public void setExchange_orderid(String exchange_orderid) {
        this.exchange_orderid = exchange_orderid;
    }

    public String getBuymode() {
        return buymode;
    }

    public void setBuymode(String buymode) {
        this.buymode = buymode;
    }

    public String getPosttype() {
        return posttype;
    }

    public void setPosttype(String posttype) {
        this.posttype = posttype;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getKefuid() {
        return kefuid;
    }

    public void setKefuid(String kefuid) {
        this.kefuid = kefuid;
    }

    public String getShareuid() {
        return shareuid;
    }

    public void setShareuid(String shareuid) {
        this.shareuid = shareuid;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public String getOriginalclass() {
        return originalclass;
    }

    public void setOriginalclass(String originalclass) {
        this.originalclass = originalclass;
    }
}
