/*
 * Holds a nested response: an int code, a message, and a data object with an int isbindsubject and
 * a subjectdata block that carries tips and a list of ListBean entries, each with id, name, image
 * and a boolean choice flag. String getters and setters turn null into an empty string, so callers
 * never read null from msg, tips, id, name or image. The list getter likewise returns an empty
 * list rather than null.
 */
package com.cn.rendavan.home;

import java.util.ArrayList;
import java.util.List;

public class LanguageBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored and returned as given, with no mapping; it reads 0 when never set.
         */
        private int isbindsubject;
        private SubjectdataBean subjectdata;

        public int getIsbindsubject() {
            return isbindsubject;
        }

        public void setIsbindsubject(int isbindsubject) {
            this.isbindsubject = isbindsubject;
        }

        public SubjectdataBean getSubjectdata() {
            return subjectdata;
        }

        public void setSubjectdata(SubjectdataBean subjectdata) {
            this.subjectdata = subjectdata;
        }

        public static class SubjectdataBean {

            private List<ListBean> list;
            private String tips;

            public String getTips() {
                return tips == null ? "" : tips;
            }

            public void setTips(String tips) {
                this.tips = tips == null ? "" : tips;
            }

            public List<ListBean> getList() {
                // When no list has been set, each call returns a new empty ArrayList, so items
                // added to that result are not kept. setList is the only way to store a list, and
                // it stores null as given.
                return list == null ? new ArrayList<ListBean>() : list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                private String id;
                private String name;
                private String image;
                /**
                 * Defaults to false and is reached through isChoice and setChoice, not through a
                 * getter named after the field.
                 */
                private boolean isChoice;

                public String getId() {
                    return id == null ? "" : id;
                }

                public void setId(String id) {
                    this.id = id == null ? "" : id;
                }

                public String getName() {
                    return name == null ? "" : name;
                }

                public void setName(String name) {
                    this.name = name == null ? "" : name;
                }

                public String getImage() {
                    return image == null ? "" : image;
                }

                public void setImage(String image) {
                    this.image = image == null ? "" : image;
                }

                public boolean isChoice() {
                    return isChoice;
                }

                public void setChoice(boolean choice) {
                    isChoice = choice;
                }
            }
        }
    }
}
