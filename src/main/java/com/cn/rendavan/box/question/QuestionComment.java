/*
 * Holds the id of one note under a question, exposed only through its getter.
 */
package com.cn.rendavan.box.question;

/**
 * 题目下的一条笔记（评论），点回复时回传给做题页面
 */
public class QuestionComment {

    private String id;

    public String getId() {
        return id;
    }
}
