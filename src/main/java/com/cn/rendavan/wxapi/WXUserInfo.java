/*
 * Holds the fields Gson fills from the WeChat user-info JSON by matching field names. With no
 * setters, the values come only from deserialization.
 */
package com.cn.rendavan.wxapi;

/**
 * 微信用户信息（微信登录后由 WXEntryActivity 通过 EventBus 发出）
 */
public class WXUserInfo {

    private String openid;
    private String nickname;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
