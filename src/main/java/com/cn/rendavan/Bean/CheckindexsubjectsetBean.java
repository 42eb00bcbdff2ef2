/*
 * Holds the parsed subject-settings response: data says whether a subject is bound and carries the
 * subject choices, sex options, interest tags, a language level and a tips string. Every class
 * implements Serializable, so the whole tree can be passed on by Java serialization, provided the
 * list objects the parser supplies are themselves serializable. Subject entries in ListBean carry
 * both the response's isselected string and a local select flag that code sets.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 checkindexsubjectset 的返回
 */
public class CheckindexsubjectsetBean implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * A string, not a boolean, so the check compares text; it is null when the key is missing.
         */
        private String isbindsubject;
        private SubjectdataBean subjectdata;

        public String getIsbindsubject() {
            return isbindsubject;
        }

        public SubjectdataBean getSubjectdata() {
            return subjectdata;
        }

        public static class SubjectdataBean implements Serializable {

            private List<String> interesttag;
            private String languagelevel;
            private List<ListBean> list;
            /**
             * Held apart from each entry's isselected value, and nothing in these classes keeps
             * the two in step.
             */
            private String selectsubjectid;
            private String sex;
            private List<SexlistBean> sexlist;
            private String tips;

            public List<String> getInteresttag() {
                return interesttag;
            }

            public String getLanguagelevel() {
                return languagelevel;
            }

            public List<ListBean> getList() {
                return list;
            }

            public String getSelectsubjectid() {
                return selectsubjectid;
            }

            public String getSex() {
                return sex;
            }

            public List<SexlistBean> getSexlist() {
                return sexlist;
            }

            public String getTips() {
                return tips;
            }

            public static class ListBean implements Serializable {

                private String id;
                private String image;
                private String isselected;
                private List<String> level;
                private String name;
                private List<String> tags;
                /**
                 * A local boolean that starts false and is changed only through setSelect,
                 * separate from the isselected string; because the class is Serializable, its
                 * value travels with the object.
                 */
                private boolean select;

                public String getId() {
                    return id;
                }

                /**
                 * The setters for id, name and isselected let a subject entry be built or edited
                 * in code, not only filled by parsing.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public String getImage() {
                    return image;
                }

                public String getIsselected() {
                    return isselected;
                }

                public void setIsselected(String isselected) {
                    this.isselected = isselected;
                }

                public List<String> getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<String> getTags() {
                    return tags;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }

            /**
             * A read-only id and name pair for one sex option.
             */
            public static class SexlistBean implements Serializable {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
