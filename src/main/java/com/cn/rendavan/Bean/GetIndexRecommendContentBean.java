/*
 * Models one home-feed response in which DataBean gathers parallel lists of area entries, area
 * parts, banners, content sections and tasks, plus paging ints and a category name.
 * ContentlistBean is the richest section: it nests ads, ListBean rows, promotion messages, reading
 * items and study-abroad groups, and lets image, limit and list be replaced after filling.
 * ListBean rows implement the adapter library's MultiItemEntity, so getItemType is what a
 * multi-type RecyclerView adapter reads to choose a layout. Many nested holders share names such
 * as ParamBean or TkparamBean, yet each is a distinct class scoped to its parent, so instances
 * cannot be passed between parents.
 */
package com.cn.rendavan.Bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 接口 getindexrecommendcontent 的返回
 */
public class GetIndexRecommendContentBean {

    /**
     * A String, so checking it against an expected code needs equals rather than ==.
     */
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
     * Every list in this holder is null, not empty, when it was not filled, so each getter's
     * result needs a null check before it is iterated.
     */
    public static class DataBean {

        private List<ArealistBean> arealist;
        private List<AreapartlistBean> areapartlist;
        /**
         * An int, so an unfilled value reads 0; with a limit of 0, any code that takes that many
         * area rows gets none.
         */
        private int arearowlimit;
        private List<BannerlistBean> bannerlist;
        private String categoryname;
        private List<ContentlistBean> contentlist;
        /**
         * page and pagesum are ints: an unfilled DataBean reports page 0 and pagesum 0, and these
         * cannot be told apart from real zeros.
         */
        private int page;
        private int pagesum;
        /**
         * TasklistBean declares no fields, so an element of this list holds no data of its own;
         * only the number of elements, and whether any is null, is kept.
         */
        private List<TasklistBean> tasklist;

        public List<ArealistBean> getArealist() {
            return arealist;
        }

        public List<AreapartlistBean> getAreapartlist() {
            return areapartlist;
        }

        public int getArearowlimit() {
            return arearowlimit;
        }

        public List<BannerlistBean> getBannerlist() {
            return bannerlist;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public List<ContentlistBean> getContentlist() {
            return contentlist;
        }

        public int getPage() {
            return page;
        }

        public int getPagesum() {
            return pagesum;
        }

        public List<TasklistBean> getTasklist() {
            return tasklist;
        }

        /**
         * Inside this class, ParamBean, TkparamBean, WordparamBean and the other holder names
         * resolve to ArealistBean's own nested classes, not to the same-named classes under
         * BannerlistBean or AreapartlistBean, because the innermost declaration shadows the
         * others.
         */
        public static class ArealistBean {

            /**
             * assigntype, contenttype and type are ints, so an entry filled without contenttype
             * returns 0 from getContenttype, exactly as one filled with 0 would.
             */
            private int assigntype;
            private int contenttype;
            private String image;
            private String name;
            private ParamBean param;
            /**
             * Each of these holder objects stays null unless it was filled, so calling
             * getPostgraduate_param().getLink() on an entry without one throws
             * NullPointerException.
             */
            private Postgraduate_paramBean postgraduate_param;
            private Practice_paramBean practice_param;
            private PunchclassparamBean punchclassparam;
            /**
             * sentenceparam is a plain String, unlike the neighbouring parameters, which are
             * wrapped in their own holder types.
             */
            private String sentenceparam;
            private String title;
            private TkparamBean tkparamBean;
            private int type;
            private WordparamBean wordparamBean;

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

            public Postgraduate_paramBean getPostgraduate_param() {
                return postgraduate_param;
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

            public String getTitle() {
                return title;
            }

            public TkparamBean getTkparamBean() {
                return tkparamBean;
            }

            public int getType() {
                return type;
            }

            public WordparamBean getWordparamBean() {
                return wordparamBean;
            }

            /**
             * Wraps one paramid String; an entry whose param object was filled without a paramid
             * returns null from getParamid rather than throwing.
             */
            public static class ParamBean {

                private String paramid;

                public String getParamid() {
                    return paramid;
                }
            }

            /**
             * Postgraduate_paramBean and Practice_paramBean below have the same single link field
             * but are unrelated types, so a method taking one does not accept the other.
             */
            public static class Postgraduate_paramBean {

                private String link;

                public String getLink() {
                    return link;
                }
            }

            public static class Practice_paramBean {

                private String link;

                public String getLink() {
                    return link;
                }
            }

            /**
             * Carries a url field instead of link, so code that reads a link from the other two
             * holders must call getUrl here.
             */
            public static class PunchclassparamBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }

            /**
             * Mixes ints (free, limi, viplook) with Strings (goldlimittime, goldnum, name): when
             * unfilled, a missing goldnum reads null but a missing free reads 0.
             */
            public static class TkparamBean {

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

            /**
             * buy and type are ints, while goldnum is text, so a numeric check on goldnum must
             * parse it first and handle null when it is unfilled.
             */
            public static class WordparamBean {

                private int buy;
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

        /**
         * Differs from ArealistBean by having id and synopsis and no title; its ParamBean,
         * Postgraduate_paramBean and the other holders are again its own nested classes.
         */
        public static class AreapartlistBean {

            private int assigntype;
            private int contenttype;
            private String id;
            private String image;
            private String name;
            private ParamBean param;
            private Postgraduate_paramBean postgraduate_param;
            private Practice_paramBean practice_param;
            private PunchclassparamBean punchclassparam;
            private String sentenceparam;
            private String synopsis;
            private AreapartlistBean tkparamBean;
            private int type;
            /**
             * Named wordparam here, with getter getWordparam, whereas ArealistBean and
             * BannerlistBean call their same-shaped holder wordparamBean and read it through
             * getWordparamBean.
             */
            private WordparamBean wordparam;

            public int getAssigntype() {
                return assigntype;
            }

            public int getContenttype() {
                return contenttype;
            }

            public String getId() {
                return id;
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

            public Postgraduate_paramBean getPostgraduate_param() {
                return postgraduate_param;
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

            public String getSynopsis() {
                return synopsis;
            }

            public AreapartlistBean getTkparamBean() {
                return tkparamBean;
            }

            public int getType() {
                return type;
            }

            public WordparamBean getWordparam() {
                return wordparam;
            }

            /**
             * A separate ParamBean from ArealistBean.ParamBean despite the identical paramid
             * field; code handling both must read each through its own type.
             */
            public static class ParamBean {

                private String paramid;

                public String getParamid() {
                    return paramid;
                }
            }

            public static class Postgraduate_paramBean {

                private String link;

                public String getLink() {
                    return link;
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

            public static class WordparamBean {

                private int buy;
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

        /**
         * Has the same fields as ArealistBean except title, but the two remain unrelated classes,
         * so a helper written for one does not accept the other.
         */
        public static class BannerlistBean {

            private int assigntype;
            private int contenttype;
            private String image;
            private String name;
            private ParamBean param;
            private Postgraduate_paramBean postgraduate_param;
            private Practice_paramBean practice_param;
            private PunchclassparamBean punchclassparam;
            private String sentenceparam;
            private TkparamBean tkparamBean;
            private int type;
            private WordparamBean wordparamBean;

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

            public Postgraduate_paramBean getPostgraduate_param() {
                return postgraduate_param;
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

            public TkparamBean getTkparamBean() {
                return tkparamBean;
            }

            public int getType() {
                return type;
            }

            public WordparamBean getWordparamBean() {
                return wordparamBean;
            }

            public static class ParamBean {

                private String paramid;

                public String getParamid() {
                    return paramid;
                }
            }

            public static class Postgraduate_paramBean {

                private String link;

                public String getLink() {
                    return link;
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

            /**
             * Same shape as ArealistBean.TkparamBean: its int fields read 0 and its String fields
             * read null when unfilled.
             */
            public static class TkparamBean {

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

        /**
         * One feed section that can carry several kinds of child lists at once; any list it was
         * not filled with reads null, so every list getter's result needs a null check before it
         * is used.
         */
        public static class ContentlistBean {

            /**
             * Both are ints, so an unfilled pair reads 0 by 0; dividing one by the other then
             * throws ArithmeticException in int arithmetic, or yields NaN if both are cast to
             * float first.
             */
            private int adfirstimgheight;
            private int adfirstimgwidth;
            private List<AdlistBean> adlist;
            /**
             * An int, so an unfilled section reports position 0, the same as a section really
             * placed at 0.
             */
            private int adposition;
            private String id;
            private String image;
            /**
             * limit is a String with a setter, so it can be overwritten after filling; numeric use
             * needs parsing, e.g. Integer.parseInt("4") gives 4.
             */
            private String limit;
            /**
             * The getter hands back the stored list itself, not a copy, so adding or removing rows
             * through it changes this section; setList swaps in a different list altogether.
             */
            private List<ListBean> list;
            private int moreassigntype;
            /**
             * moreassigntype, moreparam and moretype are separate from the section's own type
             * field; MoreparamBean holds a single paramid.
             */
            private MoreparamBean moreparam;
            private int moretype;
            private String name;
            /**
             * Resolves to ContentlistBean.Postgraduate_paramBean, the eight-field version, not to
             * the one-field class of the same name nested in ListBean.
             */
            private Postgraduate_paramBean postgraduate_param;
            private List<PromotionAreaMessageListBean> promotionareamessagelist;
            private List<ReadingContentListBean> reading_content_list;
            /**
             * A plain String with no wrapper holder, unlike the parameter objects above.
             */
            private String sentence_skip_id;
            private List<StudyabroadlistBean> studyabroadlist;
            private int type;

            public int getAdfirstimgheight() {
                return adfirstimgheight;
            }

            public int getAdfirstimgwidth() {
                return adfirstimgwidth;
            }

            public List<AdlistBean> getAdlist() {
                return adlist;
            }

            public int getAdposition() {
                return adposition;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            /**
             * image, limit and list are the only section values with setters; every other field in
             * this class keeps what it was filled with.
             */
            public void setImage(String image) {
                this.image = image;
            }

            public String getLimit() {
                return limit;
            }

            public void setLimit(String limit) {
                this.limit = limit;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public int getMoreassigntype() {
                return moreassigntype;
            }

            public MoreparamBean getMoreparam() {
                return moreparam;
            }

            public int getMoretype() {
                return moretype;
            }

            public String getName() {
                return name;
            }

            public Postgraduate_paramBean getPostgraduate_param() {
                return postgraduate_param;
            }

            public List<PromotionAreaMessageListBean> getPromotionareamessagelist() {
                return promotionareamessagelist;
            }

            public List<ReadingContentListBean> getReading_content_list() {
                return reading_content_list;
            }

            public String getSentence_skip_id() {
                return sentence_skip_id;
            }

            public List<StudyabroadlistBean> getStudyabroadlist() {
                return studyabroadlist;
            }

            public int getType() {
                return type;
            }

            /**
             * Same field set as BannerlistBean, yet its ParamBean, TkparamBean and other holders
             * are separate classes scoped inside AdlistBean, so a banner's holders cannot be
             * reused for an ad.
             */
            public static class AdlistBean {

                private int assigntype;
                private int contenttype;
                private String image;
                private String name;
                private ParamBean param;
                private Postgraduate_paramBean postgraduate_param;
                private Practice_paramBean practice_param;
                private PunchclassparamBean punchclassparam;
                private String sentenceparam;
                private TkparamBean tkparamBean;
                private int type;
                private WordparamBean wordparamBean;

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

                public Postgraduate_paramBean getPostgraduate_param() {
                    return postgraduate_param;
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

                public TkparamBean getTkparamBean() {
                    return tkparamBean;
                }

                public int getType() {
                    return type;
                }

                public WordparamBean getWordparamBean() {
                    return wordparamBean;
                }

                public static class ParamBean {

                    private String paramid;

                    public String getParamid() {
                        return paramid;
                    }
                }

                public static class Postgraduate_paramBean {

                    private String link;

                    public String getLink() {
                        return link;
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

            /**
             * Row type: almost every value has a setter, so a row can be edited in place after
             * filling, and those edits live on this object only.
             */
            public static class ListBean implements MultiItemEntity {

                private String anchorsign;
                private int assigntype;
                private String audio_url;
                private String browse_num;
                private int buy;
                private int buynum;
                private int buyremindernum;
                private String closetime;
                private String color_rgb16;
                private int contenttype;
                private String cornermark;
                private String cover_image;
                private String day;
                private String desc;
                private String digest;
                private int dumptype;
                private String endtime;
                /**
                 * expiretime and updatetimestamp are longs and compare numerically as they are,
                 * while starttime, endtime, closetime, finishtime and uploadtime are Strings that
                 * must be parsed before any ordering; expiretime has no setter, updatetimestamp
                 * does.
                 */
                private long expiretime;
                private String exptext;
                /**
                 * Each FileinfoBean in this list contributes one audiokey; the list is null, not
                 * empty, when unfilled.
                 */
                private List<FileinfoBean> fileinfo;
                private String finish;
                private String finishtime;
                private String follownum;
                /**
                 * free, limi and viplook also exist on this row's TkparamBean; the row keeps its
                 * own copies, so the row's value and the one from getTkparam() are stored
                 * separately and can differ.
                 */
                private int free;
                private String goldlimittime;
                private String goldnum;
                private String id;
                private String image;
                private String introduction;
                /**
                 * isaudition, isbuy, isend, isfollow, islook and isvip are ints rather than
                 * booleans, so a test compares against a number, and each reads 0 when unfilled.
                 */
                private int isaudition;
                private int isbuy;
                private int isend;
                private int isfollow;
                /**
                 * isknowpercent and isupdate are Strings despite the is prefix, so they are
                 * compared as text, not as numbers or booleans.
                 */
                private String isknowpercent;
                private int islook;
                private String isupdate;
                private int isvip;
                /**
                 * The value getItemType returns; it stays 0 until setItemType is called or the
                 * field is filled.
                 */
                private int itemType;
                private String kktime;
                private int limi;
                private String link;
                private String month;
                private String name;
                private String num;
                private String original_text;
                private int originaltext_buytype;
                private int originaltext_freetype;
                private String pag;
                private ParamBean param;
                /**
                 * The pindan group mixes ints (buynum, maxnum, maxtype, open, status, timetype)
                 * with pindanprice as a String, and every member of the group has a setter.
                 */
                private int pindanbuynum;
                private int pindanmaxnum;
                private int pindanmaxtype;
                private int pindanopen;
                private String pindanprice;
                private int pindanstatus;
                private int pindantimetype;
                private String playnum;
                private String playtime;
                private List<String> portraitlist;
                private Postgraduate_paramBean postgraduate_param;
                private Practice_paramBean practice_param;
                /**
                 * Prices are Strings, so any total needs parsing: Double.parseDouble("9.9") gives
                 * 9.9, while a null price makes it throw NullPointerException.
                 */
                private String presaleprice;
                private String price;
                private int pricetype;
                private PunchclassparamBean punchclassparam;
                private int qianggoubuynum;
                private String readnum;
                private String resourcetype;
                private String sentenceparam;
                private String setgold;
                private String setprice;
                private String sharetext;
                private String starttime;
                private int status;
                private int studytype;
                private String synopsis;
                private String tag;
                private List<String> tags;
                private String time;
                /**
                 * The only float field; String.valueOf on a whole value such as 3 gives "3.0", so
                 * display code that wants "3" has to format it.
                 */
                private float titlenum;
                /**
                 * Named tkparam with getter getTkparam here, while the area, banner and ad entries
                 * use tkparamBean; the type is ListBean's own nested TkparamBean.
                 */
                private TkparamBean tkparam;
                private String translate;
                private int type;
                private long updatetimestamp;
                private String uploadtime;
                private String url;
                private String validity;
                private String viewnum;
                private String vipimage;
                private int viplook;
                private WordparamBean wordparam;
                private String year;
                private List<AlbumcategorylistBean> albumcategorylist;
                private String anchorname;
                private String commentnum;
                private String portrait;

                public String getAnchorsign() {
                    return anchorsign;
                }

                public void setAnchorsign(String anchorsign) {
                    this.anchorsign = anchorsign;
                }

                public int getAssigntype() {
                    return assigntype;
                }

                public String getAudio_url() {
                    return audio_url;
                }

                public String getBrowse_num() {
                    return browse_num;
                }

                public int getBuy() {
                    return buy;
                }

                public int getBuynum() {
                    return buynum;
                }

                /**
                 * Each setter like this one only overwrites the field on this row; nothing else in
                 * the row is recomputed.
                 */
                public void setBuynum(int buynum) {
                    this.buynum = buynum;
                }

                public int getBuyremindernum() {
                    return buyremindernum;
                }

                public void setBuyremindernum(int buyremindernum) {
                    this.buyremindernum = buyremindernum;
                }

                public String getClosetime() {
                    return closetime;
                }

                public void setClosetime(String closetime) {
                    this.closetime = closetime;
                }

                public String getColor_rgb16() {
                    return color_rgb16;
                }

                public int getContenttype() {
                    return contenttype;
                }

                public void setContenttype(int contenttype) {
                    this.contenttype = contenttype;
                }

                public String getCornermark() {
                    return cornermark;
                }

                public void setCornermark(String cornermark) {
                    this.cornermark = cornermark;
                }

                public String getCover_image() {
                    return cover_image;
                }

                public String getDay() {
                    return day;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getDigest() {
                    return digest;
                }

                public void setDigest(String digest) {
                    this.digest = digest;
                }

                public int getDumptype() {
                    return dumptype;
                }

                public String getEndtime() {
                    return endtime;
                }

                public void setEndtime(String endtime) {
                    this.endtime = endtime;
                }

                public long getExpiretime() {
                    return expiretime;
                }

                public String getExptext() {
                    return exptext;
                }

                public void setExptext(String exptext) {
                    this.exptext = exptext;
                }

                /**
                 * Returns the stored list itself, so changes made through it stay on this row;
                 * setFileinfo replaces the list outright.
                 */
                public List<FileinfoBean> getFileinfo() {
                    return fileinfo;
                }

                public void setFileinfo(List<FileinfoBean> fileinfo) {
                    this.fileinfo = fileinfo;
                }

                public String getFinish() {
                    return finish;
                }

                public String getFinishtime() {
                    return finishtime;
                }

                public String getFollownum() {
                    return follownum;
                }

                public void setFollownum(String follownum) {
                    this.follownum = follownum;
                }

                public int getFree() {
                    return free;
                }

                public String getGoldlimittime() {
                    return goldlimittime;
                }

                public String getGoldnum() {
                    return goldnum;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public int getIsaudition() {
                    return isaudition;
                }

                public void setIsaudition(int isaudition) {
                    this.isaudition = isaudition;
                }

                public int getIsbuy() {
                    return isbuy;
                }

                public void setIsbuy(int isbuy) {
                    this.isbuy = isbuy;
                }

                public int getIsend() {
                    return isend;
                }

                public void setIsend(int isend) {
                    this.isend = isend;
                }

                public int getIsfollow() {
                    return isfollow;
                }

                public void setIsfollow(int isfollow) {
                    this.isfollow = isfollow;
                }

                public String getIsknowpercent() {
                    return isknowpercent;
                }

                public void setIsknowpercent(String isknowpercent) {
                    this.isknowpercent = isknowpercent;
                }

                public int getIslook() {
                    return islook;
                }

                public String getIsupdate() {
                    return isupdate;
                }

                public void setIsupdate(String isupdate) {
                    this.isupdate = isupdate;
                }

                public int getIsvip() {
                    return isvip;
                }

                public void setIsvip(int isvip) {
                    this.isvip = isvip;
                }

                /**
                 * Implements MultiItemEntity by returning the itemType field; a row that was never
                 * given one reports 0, so a multi-type adapter treats every such row as type 0.
                 */
                @Override
                public int getItemType() {
                    return itemType;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public String getKktime() {
                    return kktime;
                }

                public void setKktime(String kktime) {
                    this.kktime = kktime;
                }

                public int getLimi() {
                    return limi;
                }

                public void setLimi(int limi) {
                    this.limi = limi;
                }

                public String getLink() {
                    return link;
                }

                public String getMonth() {
                    return month;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNum() {
                    return num;
                }

                public String getOriginal_text() {
                    return original_text;
                }

                public int getOriginaltext_buytype() {
                    return originaltext_buytype;
                }

                public void setOriginaltext_buytype(int originaltext_buytype) {
                    this.originaltext_buytype = originaltext_buytype;
                }

                public int getOriginaltext_freetype() {
                    return originaltext_freetype;
                }

                public void setOriginaltext_freetype(int originaltext_freetype) {
                    this.originaltext_freetype = originaltext_freetype;
                }

                public String getPag() {
                    return pag;
                }

                public void setPag(String pag) {
                    this.pag = pag;
                }

                public ParamBean getParam() {
                    return param;
                }

                public int getPindanbuynum() {
                    return pindanbuynum;
                }

                public void setPindanbuynum(int pindanbuynum) {
                    this.pindanbuynum = pindanbuynum;
                }

                public int getPindanmaxnum() {
                    return pindanmaxnum;
                }

                public void setPindanmaxnum(int pindanmaxnum) {
                    this.pindanmaxnum = pindanmaxnum;
                }

                public int getPindanmaxtype() {
                    return pindanmaxtype;
                }

                public void setPindanmaxtype(int pindanmaxtype) {
                    this.pindanmaxtype = pindanmaxtype;
                }

                public int getPindanopen() {
                    return pindanopen;
                }

                public void setPindanopen(int pindanopen) {
                    this.pindanopen = pindanopen;
                }

                public String getPindanprice() {
                    return pindanprice;
                }

                public void setPindanprice(String pindanprice) {
                    this.pindanprice = pindanprice;
                }

                public int getPindanstatus() {
                    return pindanstatus;
                }

                public void setPindanstatus(int pindanstatus) {
                    this.pindanstatus = pindanstatus;
                }

                public int getPindantimetype() {
                    return pindantimetype;
                }

                public void setPindantimetype(int pindantimetype) {
                    this.pindantimetype = pindantimetype;
                }

                public String getPlaynum() {
                    return playnum;
                }

                public void setPlaynum(String playnum) {
                    this.playnum = playnum;
                }

                public String getPlaytime() {
                    return playtime;
                }

                public void setPlaytime(String playtime) {
                    this.playtime = playtime;
                }

                public List<String> getPortraitlist() {
                    return portraitlist;
                }

                public void setPortraitlist(List<String> portraitlist) {
                    this.portraitlist = portraitlist;
                }

                public Postgraduate_paramBean getPostgraduate_param() {
                    return postgraduate_param;
                }

                public Practice_paramBean getPractice_param() {
                    return practice_param;
                }

                public String getPresaleprice() {
                    return presaleprice;
                }

                public void setPresaleprice(String presaleprice) {
                    this.presaleprice = presaleprice;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getPricetype() {
                    return pricetype;
                }

                public void setPricetype(int pricetype) {
                    this.pricetype = pricetype;
                }

                public PunchclassparamBean getPunchclassparam() {
                    return punchclassparam;
                }

                public int getQianggoubuynum() {
                    return qianggoubuynum;
                }

                public void setQianggoubuynum(int qianggoubuynum) {
                    this.qianggoubuynum = qianggoubuynum;
                }

                public String getReadnum() {
                    return readnum;
                }

                public void setReadnum(String readnum) {
                    this.readnum = readnum;
                }

                public String getResourcetype() {
                    return resourcetype;
                }

                public void setResourcetype(String resourcetype) {
                    this.resourcetype = resourcetype;
                }

                public String getSentenceparam() {
                    return sentenceparam;
                }

                public String getSetgold() {
                    return setgold;
                }

                public String getSetprice() {
                    return setprice;
                }

                public String getSharetext() {
                    return sharetext;
                }

                public void setSharetext(String sharetext) {
                    this.sharetext = sharetext;
                }

                public String getStarttime() {
                    return starttime;
                }

                public void setStarttime(String starttime) {
                    this.starttime = starttime;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getStudytype() {
                    return studytype;
                }

                public void setStudytype(int studytype) {
                    this.studytype = studytype;
                }

                public String getSynopsis() {
                    return synopsis;
                }

                public void setSynopsis(String synopsis) {
                    this.synopsis = synopsis;
                }

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public List<String> getTags() {
                    return tags;
                }

                public void setTags(List<String> tags) {
                    this.tags = tags;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public float getTitlenum() {
                    return titlenum;
                }

                public void setTitlenum(float titlenum) {
                    this.titlenum = titlenum;
                }

                public TkparamBean getTkparam() {
                    return tkparam;
                }

                public String getTranslate() {
                    return translate;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public long getUpdatetimestamp() {
                    return updatetimestamp;
                }

                public void setUpdatetimestamp(long updatetimestamp) {
                    this.updatetimestamp = updatetimestamp;
                }

                public String getUploadtime() {
                    return uploadtime;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getValidity() {
                    return validity;
                }

                public void setValidity(String validity) {
                    this.validity = validity;
                }

                public String getViewnum() {
                    return viewnum;
                }

                public void setViewnum(String viewnum) {
                    this.viewnum = viewnum;
                }

                public String getVipimage() {
                    return vipimage;
                }

                public void setVipimage(String vipimage) {
                    this.vipimage = vipimage;
                }

                public int getViplook() {
                    return viplook;
                }

                public void setViplook(int viplook) {
                    this.viplook = viplook;
                }

                public WordparamBean getWordparam() {
                    return wordparam;
                }

                public String getYear() {
                    return year;
                }

                public void setAlbumcategorylist(List<AlbumcategorylistBean> albumcategorylist) {
                    this.albumcategorylist = albumcategorylist;
                }

                public void setAnchorname(String anchorname) {
                    this.anchorname = anchorname;
                }

                public void setCommentnum(String commentnum) {
                    this.commentnum = commentnum;
                }

                public void setPortrait(String portrait) {
                    this.portrait = portrait;
                }

                /**
                 * Holds only audiokey, so each fileinfo element gives exactly one key or null.
                 */
                public static class FileinfoBean {

                    private String audiokey;

                    public String getAudiokey() {
                        return audiokey;
                    }
                }

                /**
                 * ListBean's own ParamBean, separate from the same-named classes at area, banner
                 * and ad level although it has the same paramid field.
                 */
                public static class ParamBean {

                    private String paramid;

                    public String getParamid() {
                        return paramid;
                    }
                }

                /**
                 * This one-field version is what getPostgraduate_param on a row returns, not
                 * ContentlistBean's eight-field class of the same name.
                 */
                public static class Postgraduate_paramBean {

                    private String link;

                    public String getLink() {
                        return link;
                    }
                }

                /**
                 * Unlike the Practice_paramBean classes at area, banner and ad level, this one
                 * also carries subject_id, so only rows expose getSubject_id.
                 */
                public static class Practice_paramBean {

                    private String link;
                    private String subject_id;

                    public String getLink() {
                        return link;
                    }

                    public String getSubject_id() {
                        return subject_id;
                    }
                }

                public static class PunchclassparamBean {

                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }

                /**
                 * Same fields as the other TkparamBean classes in this file, but it is a distinct
                 * type reached through getTkparam.
                 */
                public static class TkparamBean {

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

                public static class AlbumcategorylistBean {

                    private String name;
                    private String id;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }
                }
            }

            /**
             * Holds a single paramid for the section's more-link, separate from any row-level
             * ParamBean.
             */
            public static class MoreparamBean {

                private String paramid;

                public String getParamid() {
                    return paramid;
                }
            }

            /**
             * record is the only int here; teacher_count is a String and teacher_portrait a list
             * of Strings, so the count text is stored independently and need not equal
             * teacher_portrait.size().
             */
            public static class Postgraduate_paramBean {

                private String advertisement_link;
                private String link;
                private int record;
                private String student_rand;
                private String student_school;
                private String student_speciality;
                private String teacher_count;
                private List<String> teacher_portrait;

                public String getAdvertisement_link() {
                    return advertisement_link;
                }

                public String getLink() {
                    return link;
                }

                public int getRecord() {
                    return record;
                }

                public String getStudent_rand() {
                    return student_rand;
                }

                public String getStudent_school() {
                    return student_school;
                }

                public String getStudent_speciality() {
                    return student_speciality;
                }

                public String getTeacher_count() {
                    return teacher_count;
                }

                public List<String> getTeacher_portrait() {
                    return teacher_portrait;
                }
            }

            /**
             * A read-only msg and headimgurl pair; both read null when unfilled.
             */
            public static class PromotionAreaMessageListBean {

                private String msg;
                private String headimgurl;

                public String getMsg() {
                    return msg;
                }

                public String getHeadimgurl() {
                    return headimgurl;
                }
            }

            /**
             * Most fields are public and read directly without getters; only tags1_ids is private
             * and reached through getTags1_ids.
             */
            public static class ReadingContentListBean {

                /**
                 * abstract is a Java keyword and cannot name a field, so Gson's SerializedName
                 * maps the key "abstract" onto abstractX; the field can be renamed while the
                 * annotation stays, but without the annotation that key is no longer read.
                 */
                @SerializedName("abstract")
                public String abstractX;
                public String image;
                public String is_read;
                public String link;
                public String read_num;
                /**
                 * tags2_ids and tags1_ids use two separately declared element types of identical
                 * shape, each with one public name, so their lists are not interchangeable.
                 */
                public List<Tags2IdsBean> tags2_ids;
                public String title;
                public String wordnum;
                private List<Tags1IdsBean> tags1_ids;

                public List<Tags1IdsBean> getTags1_ids() {
                    return tags1_ids;
                }

                public static class Tags2IdsBean {

                    public String name;
                }

                public static class Tags1IdsBean {

                    public String name;
                }
            }

            /**
             * Inside this class, ListBean resolves to the StudyabroadlistBean.ListBean declared
             * below, not to ContentlistBean.ListBean, because the nearest enclosing member type
             * shadows the outer one; so list holds these four-field entries, not feed rows.
             */
            public static class StudyabroadlistBean {

                private String id;
                private String image;
                private List<ListBean> list;
                private String name;

                public String getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Four read-only Strings per entry; each reads null when unfilled.
                 */
                public static class ListBean {

                    private String foreign_name;
                    private String logo_image;
                    private String name;
                    private String sha1id;

                    public String getForeign_name() {
                        return foreign_name;
                    }

                    public String getLogo_image() {
                        return logo_image;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getSha1id() {
                        return sha1id;
                    }
                }
            }
        }

        /**
         * Declares no fields, so Gson produces an empty object for each tasklist element and drops
         * whatever data that element carried.
         */
        public static class TasklistBean {
        }
    }
}
