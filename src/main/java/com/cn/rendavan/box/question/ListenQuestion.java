package com.cn.rendavan.box.question;

/**
 * 听力理解大题（type 4、11~15），小题在 questionList 里
 */
public class ListenQuestion extends Question {

    public ListenQuestion(Question question) {
        super(question);
    }
}
