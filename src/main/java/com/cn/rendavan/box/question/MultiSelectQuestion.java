/*
 * Copies the given question's fields; questionList starts empty because the copy constructor does
 * not copy it.
 */
package com.cn.rendavan.box.question;

/**
 * 多项选择大题（type 25），小题在 questionList 里
 */
public class MultiSelectQuestion extends Question {

    public MultiSelectQuestion(Question question) {
        super(question);
    }
}
