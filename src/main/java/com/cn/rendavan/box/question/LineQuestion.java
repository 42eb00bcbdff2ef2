/*
 * Copies every field of the given question through Question's protected copy constructor.
 */
package com.cn.rendavan.box.question;

/**
 * 连线题（type 26）：题目自身即唯一小题
 */
public class LineQuestion extends Question {

    public LineQuestion(Question question) {
        super(question);
    }
}
