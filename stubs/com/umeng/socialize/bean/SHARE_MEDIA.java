// Stand-in for the UMeng share SDK (com.umeng.socialize): SHARE_MEDIA, the share targets the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /** 微信好友 */
    WEIXIN,
    /** 微信朋友圈 */
    WEIXIN_CIRCLE
}
