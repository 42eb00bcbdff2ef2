/*
 * Holds one label entry in public fields, with constructor overloads that each fill a different
 * subset of them. Any field a constructor does not set stays 0 or null. Only index, content and
 * content_arr have accessors; every other field is read and written directly.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization fails with NotSerializableException unless the List stored in content_arr is
 * itself serializable at runtime, as ArrayList is.
 */
public class LabelsListBean implements Serializable {

    public int index;
    public int type;
    public int checked;
    public String content;
    public List<String> content_arr;
    public int is_cashback;
    public int right;
    public int check;
    public int answer_postion;
    public int is_position;
    public String edit_content;
    public int is_answer_position;
    public String answers;
    public int title_answer;
    public int answer_index;
    public int title_postion ;

    /**
     * Leaves every field at its default: ints at 0, Strings and the list at null.
     */
    public LabelsListBean() {
    }

    public LabelsListBean(int index, int type, String content) {
        this.index = index;
        this.type = type;
        this.content = content;
    }

    public LabelsListBean(int index, int type , int checked, String content) {
        this.index = index;
        this.type = type;
        this.checked = checked;
        this.content = content;
    }

    public LabelsListBean(int index, int type , int checked, String content ,int check,int answer_postion) {
        this.index = index;
        this.type = type;
        this.checked = checked;
        this.content = content;
        this.check = check;
        this.answer_postion = answer_postion;
    }

    public LabelsListBean(int index, int type, String content, List<String> content_arr) {
        this.index = index;
        this.type = type;
        this.content = content;
        this.content_arr = content_arr;
    }


    /**
     * The first argument is is_cashback, not index. Because the leading parameters are all ints,
     * swapped arguments still compile; for example new LabelsListBean(1, 3, 2, 0, "x") sets
     * is_cashback=1, index=3, type=2 and right=0.
     */
    public LabelsListBean(int is_cashback,int index, int type, int right, String content) {
        this.is_cashback = is_cashback;
        this.index = index;
        this.type = type;
        this.right = right;
        this.content = content;
    }

    /**
     * Java picks between this overload and the six-argument one above by where the String falls:
     * fifth ints then a String last selects this one, while a String in the fourth position
     * selects the other.
     */
    public LabelsListBean(int is_cashback, int index, int type ,int right,int checked, String content) {
        this.is_cashback = is_cashback;
        this.index = index;
        this.type = type;
        this.right = right;
        this.checked = checked;
        this.content = content;
    }


    public LabelsListBean(int is_cashback, int index, int type , int checked, String content, List<String> content_arr) {
        this.is_cashback = is_cashback;
        this.index = index;
        this.type = type;
        this.checked = checked;
        this.content = content;
        this.content_arr = content_arr;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getContent_arr() {
        return content_arr;
    }

    public void setContent_arr(List<String> content_arr) {
        this.content_arr = content_arr;
    }
}
