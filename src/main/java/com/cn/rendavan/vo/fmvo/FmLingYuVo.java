/*
 * Models a three-level tree: each top-level entry has an id, a name and children of type
 * ChealBeanOne, which in turn have an id, a name and innerChildren whose leaves carry only a name.
 * Walking the tree means null-checking each child list, since only getters exist and an absent
 * list stays null.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

/**
 * 接口 getbegoodat 的返回
 */
public class FmLingYuVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<ChealBeanOne> children;
        private String id;
        private String name;

        public List<ChealBeanOne> getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public static class ChealBeanOne {

            private String id;
            private List<InnerBean> innerChildren;
            private String name;

            public String getId() {
                return id;
            }

            public List<InnerBean> getInnerChildren() {
                return innerChildren;
            }

            public String getName() {
                return name;
            }

            public static class InnerBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
