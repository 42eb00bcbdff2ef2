/*
 * Read-only holder of a channel's name, with no setter and no parsing.
 */
package com.cn.rendavan.box.channel;

/**
 * 频道（分类排序页的项）
 */
public class ChannelItem {

    private String name;

    public String getName() {
        return name;
    }
}
