/*
 * DataBean carries a school's names, address, images, links, tags and a nested subject tree. The
 * tree has three levels: SubjectTypeBean holds ListBeanX groups, and each group holds ListBean
 * entries with degree, credit, language and similar text. Every field is read through a getter,
 * and only the innermost choose flag can be changed.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getStudyAbroadSchoolDetails 的返回
 */
public class StudyAbroadSchoolDetailsBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String address;
        private String bg_image;
        private String details;
        private String foreign_name;
        /**
         * image_list and tags are lists of Strings, so each entry is used as text directly.
         */
        private List<String> image_list;
        /**
         * kefu_account, kefu_images, skip_link and website are plain Strings, and no format check
         * is made on them here.
         */
        private String kefu_account;
        private String kefu_images;
        private String logo_image;
        private String name;
        private String skip_link;
        /**
         * subject_type is the root of the tree. Callers walk it by calling getList on each
         * SubjectTypeBean and then getList on each ListBeanX to reach the ListBean leaves.
         */
        private List<SubjectTypeBean> subject_type;
        private List<String> tags;
        private String website;

        public String getAddress() {
            return address;
        }

        public String getBg_image() {
            return bg_image;
        }

        public String getDetails() {
            return details;
        }

        public String getForeign_name() {
            return foreign_name;
        }

        public List<String> getImage_list() {
            return image_list;
        }

        public String getKefu_account() {
            return kefu_account;
        }

        public String getKefu_images() {
            return kefu_images;
        }

        public String getLogo_image() {
            return logo_image;
        }

        public String getName() {
            return name;
        }

        public String getSkip_link() {
            return skip_link;
        }

        public List<SubjectTypeBean> getSubject_type() {
            return subject_type;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getWebsite() {
            return website;
        }

        /**
         * SubjectTypeBean and both nested levels implement Serializable, so a SubjectTypeBean
         * subtree can be serialized on its own if the list objects it holds are serializable too.
         * DataBean and the outer class do not implement it.
         */
        public static class SubjectTypeBean implements Serializable {

            private List<ListBeanX> list;
            private String name;

            public List<ListBeanX> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            /**
             * ListBeanX repeats the name-plus-list shape of its parent one level down, and its
             * distinct type keeps the two levels apart.
             */
            public static class ListBeanX implements Serializable {

                private List<ListBean> list;
                private String name;

                public List<ListBean> getList() {
                    return list;
                }

                public String getName() {
                    return name;
                }

                /**
                 * ListBean is the leaf of the subject tree. Its text fields are read-only, while
                 * choose starts false and is toggled through setChoose.
                 */
                public static class ListBean implements Serializable {

                    private String class_list;
                    private String credit;
                    private String degree;
                    private String details;
                    private String foreign_name;
                    private String language;
                    private String name;
                    private String science;
                    /**
                     * Setting choose on one entry does not clear it on any other, so any limit to
                     * a single choice has to be kept by the caller.
                     */
                    private boolean choose;

                    public String getClass_list() {
                        return class_list;
                    }

                    public String getCredit() {
                        return credit;
                    }

                    public String getDegree() {
                        return degree;
                    }

                    public String getDetails() {
                        return details;
                    }

                    public String getForeign_name() {
                        return foreign_name;
                    }

                    public String getLanguage() {
                        return language;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getScience() {
                        return science;
                    }

                    public boolean isChoose() {
                        return choose;
                    }

                    public void setChoose(boolean choose) {
                        this.choose = choose;
                    }
                }
            }
        }
    }
}
