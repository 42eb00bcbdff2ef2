/*
 * Holds a course-category ordering response: a code and msg pair plus a data block that splits the
 * categories into two named groups, me and ass, each a list of id/name/status entries. The
 * top-level and group fields have getters only, and nothing in this class assigns them, so they
 * stay null until set from outside, for example by reflection. Only the entry classes have
 * setters, so callers can edit id, name and status in place.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * IApiService: KeChengZiDingYiPaiXu（课程分类排序：me 为已选分类，ass 为未选分类）
 */
public class MyKeChengVo {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Either group may be null when the response lacks it, so a chain such as getMe().getList()
     * needs a null check at each step.
     */
    public static class DataBean {

        private MeBean me;
        private AssListBean ass;

        public MeBean getMe() {
            return me;
        }

        public AssListBean getAss() {
            return ass;
        }
    }

    /**
     * 已选分类
     */
    public static class MeBean {

        private String name;
        private List<MyMessBean> list;

        public String getName() {
            return name;
        }

        public List<MyMessBean> getList() {
            return list;
        }
    }

    /**
     * 未选分类
     */
    public static class AssListBean {

        private String name;
        private List<AssBean> list;

        public String getName() {
            return name;
        }

        public List<AssBean> getList() {
            return list;
        }
    }

    /**
     * MyMessBean and AssBean have identical fields and accessors but are separate types, so an
     * entry cannot move from one list to the other without copying its three values into a new
     * object.
     */
    public static class MyMessBean {

        private String id;
        private String name;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public static class AssBean {

        private String id;
        private String name;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
