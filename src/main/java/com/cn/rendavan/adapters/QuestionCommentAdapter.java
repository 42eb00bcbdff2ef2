/*
 * Holds no adapter logic; the class only scopes the nested CallbackForComment interface.
 */
package com.cn.rendavan.adapters;

import com.cn.rendavan.box.question.QuestionComment;

/**
 * 题目评论：题目页面把 CallbackForComment 交给题目内容视图，用户要评论或回复某条评论时回调它。
 */
public class QuestionCommentAdapter {

    public interface CallbackForComment {
        void callback(QuestionComment comment);
    }
}
