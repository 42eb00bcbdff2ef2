package com.cn.rendavan.interfaces;

import com.cn.rendavan.box.question.Question;

/**
 * 题目作答后的回调
 */
public interface OnSetQuestionListener {

    /**
     * @param question 作答后的题目
     * @param isAdd    是否记为已作答
     */
    void onSetQuestion(Question question, boolean isAdd);

    /** 显示解析 */
    void setInputShowExplain();
}
