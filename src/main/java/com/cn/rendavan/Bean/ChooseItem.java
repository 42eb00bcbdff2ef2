package com.cn.rendavan.Bean;

/**
 * EventUpdateResult 携带的选择项（代码里只作为类型出现，没有读写它的成员）
 */
public class ChooseItem {
}
