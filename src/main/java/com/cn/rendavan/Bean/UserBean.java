/*
 * Holds one read-only name; nothing here assigns it, so it starts null.
 */
package com.cn.rendavan.Bean;

public class UserBean {

    private String name;

    public String getName() {
        return name;
    }
}
