/*
 * Mutable holder for one name string, set and read through its accessors.
 */
package com.cn.rendavan.Bean;

public class TypeBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
