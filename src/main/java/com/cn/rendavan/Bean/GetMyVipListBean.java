/*
 * Holds one list row in public fields that callers read and write directly.
 */
package com.cn.rendavan.Bean;

//vip列表
public class GetMyVipListBean {

    public String id;

    public String name; //vip名字

    public String is_buy;

    public int type;

    public long time;
    public String is_expire;


}
