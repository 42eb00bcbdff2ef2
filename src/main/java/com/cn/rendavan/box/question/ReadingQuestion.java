/*
 * Builds on an existing Question passed to the superclass constructor, and exposes the type name
 * from getChtype and the qbname field.
 */
package com.cn.rendavan.box.question;

/**
 * 阅读理解类大题（type 3、5、18、22、23、31、34~37），小题在 questionList 里
 */
public class ReadingQuestion extends Question {

    public ReadingQuestion(Question question) {
        super(question);
    }

    /**
     * 题型名称
     */
    public String getQuestionType() {
        return getChtype();
    }

    /**
     * 所属题库名称
     */
    public String getQbname() {
        return qbname;
    }
}
