package com.cn.rendavan.Bean;

/**
 * 做题页面的数量事件：id 为 "1" 时 num 是笔记数、kid 是所属题目 id；否则 id 是题目 id、num 是小题序号。
 * 布尔参数没有读取方。
 */
public class NumEvent {

    private String id;
    private int num;
    private String kid;

    public NumEvent(String id, int num, boolean isComment) {
        this.id = id;
        this.num = num;
    }

    public NumEvent(String id, int num, boolean isComment, String kid) {
        this.id = id;
        this.num = num;
        this.kid = kid;
    }

    public String getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public String getKid() {
        return kid;
    }
}
