/*
 * Callback for word-practice answers and question changes, each given a position.
 */
package com.cn.rendavan.interfaces;

/**
 * 背单词练习：答对、答错和翻到下一题的回调
 */
public interface BeiDanCiCallback {

    void DoRight(int position);

    void DoWrong(int position);

    void callback(int position);
}
