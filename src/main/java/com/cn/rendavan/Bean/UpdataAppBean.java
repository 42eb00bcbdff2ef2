/*
 * Public-field update record; versionCode, preBaselineCode and isForceUpdate are ints, while size
 * and hasAffectCodes are text.
 */
package com.cn.rendavan.Bean;

public class UpdataAppBean {

    public String downurl;
    public String hasAffectCodes;
    public int isForceUpdate;
    public int preBaselineCode;
    public String size;
    public String updateLog;
    public int versionCode;
    public String versionName;
}
