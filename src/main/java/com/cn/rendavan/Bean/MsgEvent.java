/*
 * Immutable single-string event: content is set once by the constructor and has no setter, and num
 * is never stored, so getContent() is all a receiver gets.
 */
package com.cn.rendavan.Bean;

/**
 * 支付相关页面之间的消息事件。订阅方只读 content；第一个参数（选择项序号）没有读取方。
 */
public class MsgEvent {

    private String content;

    public MsgEvent(int num, String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
