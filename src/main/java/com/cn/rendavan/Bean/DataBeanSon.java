/*
 * Holds one node of a serializable selection tree: id, name, an isselected string from the
 * response, a local select flag, child nodes in son and a column list.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;
import java.util.List;

public class DataBeanSon implements Serializable {

    private List<ColumnBean> column;
    private String isselected;
    /**
     * Same type as its holder, so nodes nest to any depth; null for a leaf whose key is missing.
     */
    private List<DataBeanSon> son;
    /**
     * Local flag that starts false and changes only through setSelect, kept apart from the
     * isselected string.
     */
    private boolean select;
    private String id;
    private String name;

    public List<ColumnBean> getColumn() {
        return column;
    }

    public String getIsselected() {
        return isselected;
    }

    public void setIsselected(String isselected) {
        this.isselected = isselected;
    }

    public List<DataBeanSon> getSon() {
        return son;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A read-only id and title pair; it is also the element type of ColumnBean.column.
     */
    public static class ColumnBean implements Serializable {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
