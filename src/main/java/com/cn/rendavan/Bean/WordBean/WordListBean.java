package com.cn.rendavan.Bean.WordBean;

/**
 * 接口 getReciteWordsDayReviewListstudy、getReciteWordsStudyList 的返回
 */
public class WordListBean {
}
