/*
 * Plain holder with public fields and no accessors; unset Strings read null, and type reads 0.
 */
package com.cn.rendavan.Bean;

public class ProductDataBean {

    public String id;
    public String name;
    public int type;
    public String price;
    public String expire_time;//到期时间
    public String config_name;//名称
    public String expire_num;//月周年月份
    public String expire_type;
}
