/*
 * Models the recommended content for the album index. Besides code and msg, its DataBean carries
 * an ad list with the first ad image's pixel size, two titled lists of audio entries for subtitle
 * and translation requests, and a billboard of members with an activity link and ids. Each ad
 * entry has a type, an assign type and a content type, five optional parameter objects and a plain
 * sentence parameter string. Nested types are static, so each can be built and read without an
 * outer instance. Only the billboard member entries can be changed after loading, through their
 * name and uid setters.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getAlbumIndexRecommendContentNewBean 的返回
 */
public class GetAlbumIndexRecommendContentNewBean {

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

        /**
         * Width and height of the first ad image read 0 when absent. A caller that derives an
         * aspect ratio from them, for example 750 by 300 giving 2.5, has to guard against dividing
         * by zero.
         */
        private int adfirstimgheight;
        private int adfirstimgwidth;
        /**
         * adlist is null, not empty, when the data lacks it, so check for null before iterating.
         */
        private List<AdlistBean> adlist;
        private AsksubtitlesBean asksubtitles;
        private AsktranslateBean asktranslate;
        private BillboardBean billboard;

        public int getAdfirstimgheight() {
            return adfirstimgheight;
        }

        public int getAdfirstimgwidth() {
            return adfirstimgwidth;
        }

        public List<AdlistBean> getAdlist() {
            return adlist;
        }

        public AsksubtitlesBean getAsksubtitles() {
            return asksubtitles;
        }

        public AsktranslateBean getAsktranslate() {
            return asktranslate;
        }

        public BillboardBean getBillboard() {
            return billboard;
        }

        public static class AdlistBean {

            private int assigntype;
            private int contenttype;
            private String image;
            private String name;
            /**
             * The parameter fields below are separate nullable objects, and nothing here shows
             * which one a given ad fills in, so null-check the one you read rather than assume all
             * are set.
             */
            private ParamBean param;
            private Practice_paramBean practice_param;
            private PunchclassparamBean punchclassparam;
            /**
             * Unlike the other parameters, the sentence parameter is a bare string and not a
             * nested object.
             */
            private String sentenceparam;
            private TkparamBean tkparam;
            /**
             * type and assigntype are plain ints that read 0 when missing, so a real 0 cannot be
             * told apart from an absent value.
             */
            private int type;
            private WordparamBean wordparam;

            public int getAssigntype() {
                return assigntype;
            }

            public int getContenttype() {
                return contenttype;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public ParamBean getParam() {
                return param;
            }

            public Practice_paramBean getPractice_param() {
                return practice_param;
            }

            public PunchclassparamBean getPunchclassparam() {
                return punchclassparam;
            }

            public String getSentenceparam() {
                return sentenceparam;
            }

            public TkparamBean getTkparam() {
                return tkparam;
            }

            public int getType() {
                return type;
            }

            public WordparamBean getWordparam() {
                return wordparam;
            }

            public static class ParamBean {

                private String paramid;

                public String getParamid() {
                    return paramid;
                }
            }

            public static class Practice_paramBean {

                private String link;

                public String getLink() {
                    return link;
                }
            }

            public static class PunchclassparamBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }

            public static class TkparamBean {

                /**
                 * free, limi and viplook are ints, while the gold amount and its time limit are
                 * strings, so the gold values need parsing before any arithmetic.
                 */
                private int free;
                private String goldlimittime;
                private String goldnum;
                private int limi;
                private String name;
                private int viplook;

                public int getFree() {
                    return free;
                }

                public String getGoldlimittime() {
                    return goldlimittime;
                }

                public String getGoldnum() {
                    return goldnum;
                }

                public int getLimi() {
                    return limi;
                }

                public String getName() {
                    return name;
                }

                public int getViplook() {
                    return viplook;
                }
            }

            public static class WordparamBean {

                private int buy;
                /**
                 * goldnum is a string here too, and this type is separate from the outer ad
                 * entry's type.
                 */
                private String goldnum;
                private int type;

                public int getBuy() {
                    return buy;
                }

                public String getGoldnum() {
                    return goldnum;
                }

                public int getType() {
                    return type;
                }
            }
        }

        public static class AsksubtitlesBean {

            private List<ListBean> list;
            private String title;

            public List<ListBean> getList() {
                return list;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Has the same seven fields as AsktranslateBean.ListBean and the list entry of
             * GetAlbumIndexRecommendAsksubtitlesListBean, but each is a distinct Java type. An
             * item from one list cannot be passed where another type is declared without copying
             * it field by field.
             */
            public static class ListBean {

                /**
                 * The count is a string, so parse it before comparing or sorting, since as text
                 * "9" sorts after "10".
                 */
                private String asksubtitlescount;
                private String audioid;
                private String audiokey;
                private String image;
                private String resourcetype;
                private String title;
                private int type;

                public String getAsksubtitlescount() {
                    return asksubtitlescount;
                }

                public String getAudioid() {
                    return audioid;
                }

                public String getAudiokey() {
                    return audiokey;
                }

                public String getImage() {
                    return image;
                }

                public String getResourcetype() {
                    return resourcetype;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }
            }
        }

        public static class AsktranslateBean {

            private List<ListBean> list;
            private String title;

            public List<ListBean> getList() {
                return list;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Named ListBean like its sibling in AsksubtitlesBean, so code outside must qualify it
             * as AsktranslateBean.ListBean to pick this one.
             */
            public static class ListBean {

                private String asksubtitlescount;
                private String audioid;
                private String audiokey;
                private String image;
                private String resourcetype;
                private String title;
                private int type;

                public String getAsksubtitlescount() {
                    return asksubtitlescount;
                }

                public String getAudioid() {
                    return audioid;
                }

                public String getAudiokey() {
                    return audiokey;
                }

                public String getImage() {
                    return image;
                }

                public String getResourcetype() {
                    return resourcetype;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }
            }
        }

        public static class BillboardBean {

            /**
             * The ids and the activity type are strings, so checking them against a number needs
             * parsing or a string comparison.
             */
            private String activity_link;
            private String asksubtitles_id;
            private String asktranslate_id;
            private List<ListBean> list;
            private String selected_activitytype;
            private String title;

            public String getActivity_link() {
                return activity_link;
            }

            public String getAsksubtitles_id() {
                return asksubtitles_id;
            }

            public String getAsktranslate_id() {
                return asktranslate_id;
            }

            public List<ListBean> getList() {
                return list;
            }

            public String getSelected_activitytype() {
                return selected_activitytype;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Member entries on the billboard. name and uid have setters, so either can be
             * replaced in place after loading, while portrait stays as received.
             */
            public static class ListBean {

                private String name;
                private String portrait;
                private String uid;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPortrait() {
                    return portrait;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }
            }
        }
    }
}
