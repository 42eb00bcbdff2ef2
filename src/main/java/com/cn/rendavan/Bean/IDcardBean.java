/*
 * Read-only holder of three strings, address, name and num; with no setters, each stays null
 * unless filled through reflection.
 */
package com.cn.rendavan.Bean;

public class IDcardBean {

    private String address;
    private String name;
    private String num;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
