/*
 * Role and content string pair; the no-argument constructor leaves both null, and toString prints
 * Content before Role.
 */
package com.cn.rendavan.Bean;

public class BaseRequestMsgBean {
    public String Role;
    public String Content;

    public BaseRequestMsgBean() {
    }

    public BaseRequestMsgBean(String role, String content) {
        Role = role;
        Content = content;
    }

    @Override
    public String toString() {
        return "Content='" + Content + '\'' +
                ", Role='" + Role;
    }
}
