/*
 * Holds an immutable event value. A constructor fixes id, message and optionally name, and getters
 * read them back.
 */
package com.cn.rendavan.Bean;

/**
 * 刷新首页/社区/FM 分类的事件：message 说明要做什么（如 notifyFmHomeType、notifyShequType），
 * id、name 是所选语种/分类
 */
public class RefreshFmFragmentEvent {

    private String id;
    private String name;
    private String message;

    /**
     * name is left null by this constructor, so receivers calling getName must handle null.
     */
    public RefreshFmFragmentEvent(String id, String message) {
        this.id = id;
        this.message = message;
    }

    public RefreshFmFragmentEvent(String id, String name, String message) {
        this.id = id;
        this.name = name;
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
