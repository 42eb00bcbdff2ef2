/*
 * Holds one column node with id, title, type and a selected flag, plus child lists; every field
 * has a getter and a setter, so code can build and change nodes freely.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class ColumnBean {

    /**
     * Uses the nested DataBeanSon.ColumnBean, a different class with the same simple name that
     * holds only id and title.
     */
    private List<DataBeanSon.ColumnBean> column;
    private String id;
    private List<DataBeanSon> son;
    /**
     * Same type as its holder, so nodes can form a tree of tag entries; null until set.
     */
    private List<ColumnBean> tagBean;
    private String title;
    private String type;
    /**
     * Starts false and changes only through setSelect.
     */
    private boolean select;

    public List<DataBeanSon.ColumnBean> getColumn() {
        return column;
    }

    public void setColumn(List<DataBeanSon.ColumnBean> column) {
        this.column = column;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<DataBeanSon> getSon() {
        return son;
    }

    public void setSon(List<DataBeanSon> son) {
        this.son = son;
    }

    public List<ColumnBean> getTagBean() {
        return tagBean;
    }

    public void setTagBean(List<ColumnBean> tagBean) {
        this.tagBean = tagBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
