/*
 * Response holder whose DataBean carries a list of icon entries and one LanguageBean holding a
 * tree of ListBean nodes. ListBean refers to its own type through its list field, so the tree can
 * nest to any depth. Walking it needs recursion or an explicit stack, with a null check at each
 * level. Apart from two boolean flags on each node, the data is read-only after filling.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class NewbacklanguageBean {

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

    public static class DataBean {

        private List<IndexiconBean> indexicon;
        private LanguageBean language;

        public List<IndexiconBean> getIndexicon() {
            return indexicon;
        }

        public LanguageBean getLanguage() {
            return language;
        }

        public static class IndexiconBean {

            private String image;
            private String name;
            /**
             * sort is an int, but the icon list is not reordered here. Callers that want that
             * order must sort by getSort() themselves, and a missing sort reads as 0, so it comes
             * first in ascending order.
             */
            private int sort;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getSort() {
                return sort;
            }
        }

        public static class LanguageBean {

            private String id;
            private List<ListBean> list;
            private String name;
            private String subjectid;

            public String getId() {
                return id;
            }

            public List<ListBean> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public String getSubjectid() {
                return subjectid;
            }

            public static class ListBean {

                private String count;
                private String id;
                /**
                 * Child nodes of the same type; null at a leaf whose key is absent, so recursion
                 * must stop on null as well as on an empty list.
                 */
                private List<ListBean> list;
                private String name;
                /**
                 * count is a string while sum is an int, so comparing them needs count parsed
                 * first; for example, "3" becomes 3.
                 */
                private int sum;
                /**
                 * choosestatus and status are the only writable fields; they start false and
                 * change only through their setters. Selection state therefore lives on the node
                 * objects and is lost when the tree is filled again.
                 */
                private boolean choosestatus;
                private boolean status;

                public String getCount() {
                    return count;
                }

                public String getId() {
                    return id;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public String getName() {
                    return name;
                }

                public int getSum() {
                    return sum;
                }

                public boolean isChoosestatus() {
                    return choosestatus;
                }

                public void setChoosestatus(boolean choosestatus) {
                    this.choosestatus = choosestatus;
                }

                public boolean isStatus() {
                    return status;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }
            }
        }
    }
}
