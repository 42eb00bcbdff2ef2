/*
 * Carries an id and a text value that are set once in the constructor; because there are no
 * setters, each instance cannot change after creation.
 */
package com.cn.rendavan.Bean.OralBean;

/**
 * 选中考试等级的事件（等级 id 和名称）
 */
public class ExamEvent {

    private int id;
    private String content;

    public ExamEvent(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
