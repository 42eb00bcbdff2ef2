/*
 * Models a paged feed as a code and msg around a DataBean with a categoryname, unread values,
 * page, pagenum and a list of ListBean rows. ListBean implements the imported adapter library's
 * MultiItemEntity, so a multi-type adapter asks each row for getItemType to choose its layout;
 * itemType changes only through setItemType and otherwise stays 0. One ListBean class carries
 * fields named for ads, articles, columns, questions, tests and talk recommendations side by side,
 * and a field a row does not receive keeps its Java default. Nearly every field has a setter, so
 * rows can be built or edited in place.
 */
package com.cn.rendavan.Bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 接口 getCommunityIndexList、getMyCommunityDynamicsList 的返回
 */
public class GetCommunityIndexListBean {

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

        private String categoryname;
        /**
         * dynamicnoreadnum and dynamicnoreadportrait are Strings like categoryname, so a count
         * must be parsed before any numeric comparison; for example, "0" does not equal the int 0.
         */
        private String dynamicnoreadnum;
        private String dynamicnoreadportrait;
        /**
         * The row list is null when unset, so iterate only after a null check. The getter returns
         * the stored list, so removing a row from it removes it from this DataBean.
         */
        private List<ListBean> list;
        /**
         * page and pagenum are ints reading 0 when unset, unlike the String fields above, which
         * read null.
         */
        private int page;
        private int pagenum;

        public String getCategoryname() {
            return categoryname;
        }

        public String getDynamicnoreadnum() {
            return dynamicnoreadnum;
        }

        public String getDynamicnoreadportrait() {
            return dynamicnoreadportrait;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPagenum() {
            return pagenum;
        }

        /**
         * Each row is a MultiItemEntity, so the adapter library can query it for a view type;
         * everything else in the class is data for that row. Values not given for a row keep Java
         * defaults: null for object fields, 0 for ints and false for booleans. The same row object
         * is what callers hold and edit, so a setter call on it changes what any holder of that
         * reference sees.
         */
        public static class ListBean implements MultiItemEntity {

            /**
             * adfirstimgwidth and adfirstimgheight are ints that start at 0, so a caller dividing
             * one by the other must guard zero. With width 0 and height 300, 300 / 0 in int
             * arithmetic throws ArithmeticException.
             */
            private int adfirstimgheight;
            private int adfirstimgwidth;
            /**
             * A list of AdrecommendlistBean, null when unset; each entry has an int type and
             * several separate parameter holders.
             */
            private List<AdrecommendlistBean> adrecommendlist;
            /**
             * A single nested object, not a list. It is null when unset, so check it before
             * calling getIntroduce().
             */
            private ArticleinitBean articleinit;
            /**
             * articlephoto and articletitle are row-level Strings beside articleinit. They are set
             * independently, so changing one leaves the others as they were.
             */
            private String articlephoto;
            private List<ArticlerecommendlistBean> articlerecommendlist;
            private String articletitle;
            private String ataudit;
            private List<AudioBean> audio;
            /**
             * checkpointnum, classtitle and itemtitle are Strings with setters and no checks;
             * checkpointnum needs parsing before any arithmetic.
             */
            private String checkpointnum;
            private String classtitle;
            /**
             * column and the columninfo fields are all Strings; columninfocount needs parsing
             * before any arithmetic.
             */
            private String column;
            private String columninfocount;
            private String columninfoid;
            private String columninfophoto;
            private String columninfotitle;
            /**
             * Entries of columnrecommendlist, articlerecommendlist, talkrecommendlist and
             * adrecommendlist are four separate nested types with different fields, so an entry
             * from one cannot go into another. Each list is null when unset and is returned as the
             * stored list itself.
             */
            private List<ColumnrecommendlistBean> columnrecommendlist;
            private String commentcount;
            /**
             * Holds ListBean.CommentlistBean, whose nested AudioBean and FileBean shadow the
             * row-level classes of the same names.
             */
            private List<CommentlistBean> commentlist;
            private String contentid;
            private String contentname;
            /**
             * contenttype, questionanswercount, rightanswer and video are declared as Object, so
             * their runtime type is whatever was stored. Check it with instanceof before casting;
             * a wrong cast throws ClassCastException.
             */
            private Object contenttype;
            /**
             * displayrule is an int reading 0 when unset, unlike most flags here, which are
             * Strings.
             */
            private int displayrule;
            /**
             * A list of row-level FileBean, null when unset. setFile replaces it wholesale and
             * stores the given list itself.
             */
            private List<FileBean> file;
            private String havearticleid;
            /**
             * id, contentid, columninfoid, havearticleid, memid and tagsid are separate Strings;
             * none is derived from another in this class.
             */
            private String id;
            /**
             * img holds plain image Strings. setImg stores the caller's list itself, so later
             * edits to that list appear in the row.
             */
            private List<String> img;
            private String introduce;
            /**
             * isanswer here is a String, while TestBean.isanswer is an int. They are separate
             * values, and reading one does not read the other.
             */
            private String isanswer;
            private String isgood;
            private String ishide;
            private String islike;
            private String ispublic;
            private String istj;
            /**
             * istop, istj, isunder and the other is-prefixed fields are Strings, so compare their
             * text with equals and allow for null rather than treating them as booleans.
             */
            private String istop;
            private String isunder;
            private String itemtitle;
            /**
             * language, languageleveltag and languagename are three independent Strings; setting
             * one never updates the others.
             */
            private String language;
            private String languageleveltag;
            private String languagename;
            private String likecount;
            /**
             * likelist entries are LikelistBean with settable portrait and uid. setLikecount and
             * setIslike do not touch this list, so a caller updating one must update the others
             * itself.
             */
            private List<LikelistBean> likelist;
            private String link;
            private String listtype;
            private String memid;
            private String memname;
            private String memportrait;
            private String memsex;
            /**
             * mtaudit, ataudit and nopasscontent are separate Strings; nothing here checks one
             * against another.
             */
            private String mtaudit;
            private String name;
            private String nopasscontent;
            /**
             * photo has a getter only, while photos is a settable list of Strings; they are
             * independent fields.
             */
            private String photo;
            private List<String> photos;
            private String question;
            private Object questionanswercount;
            /**
             * questiondesc and questionexplain are Strings separate from question, and all three
             * have setters.
             */
            private String questiondesc;
            private String questionexplain;
            /**
             * Each QuestionitemBean keeps its own answercount and isselected with setters, so a
             * caller can mark a choice or change a count on the entry it holds.
             */
            private List<QuestionitemBean> questionitem;
            /**
             * questiontype is a String, so any branching on it compares text.
             */
            private String questiontype;
            private String recommendname;
            private String repostnum;
            private Object rightanswer;
            private String rolephoto;
            private String tags;
            private String tagsid;
            private List<TalkrecommendlistBean> talkrecommendlist;
            /**
             * The row-level TestBean, a separate class from GetCommunityDynamicsDetailsBean's, has
             * setters for every field; it is null when unset.
             */
            private TestBean test;
            /**
             * textFanyi and isshowFanyi both have setters; the boolean starts false and its getter
             * is named isIsshowFanyi.
             */
            private String textFanyi;
            private String time;
            /**
             * title and validity have getters only, so in this class they cannot be changed after
             * filling.
             */
            private String title;
            private String txt;
            private String validity;
            private Object video;
            private String vipimage;
            private boolean isshowFanyi;
            /**
             * Not among the row data; it backs getItemType. It starts at 0 and changes only
             * through setItemType, so a row whose type was never set reports 0 and is treated by
             * the adapter as view type 0.
             */
            private int itemType;

            public int getAdfirstimgheight() {
                return adfirstimgheight;
            }

            /**
             * Height and width are set separately, so a caller must set both to keep them
             * consistent.
             */
            public void setAdfirstimgheight(int adfirstimgheight) {
                this.adfirstimgheight = adfirstimgheight;
            }

            public int getAdfirstimgwidth() {
                return adfirstimgwidth;
            }

            public void setAdfirstimgwidth(int adfirstimgwidth) {
                this.adfirstimgwidth = adfirstimgwidth;
            }

            public List<AdrecommendlistBean> getAdrecommendlist() {
                return adrecommendlist;
            }

            public void setAdrecommendlist(List<AdrecommendlistBean> adrecommendlist) {
                this.adrecommendlist = adrecommendlist;
            }

            public ArticleinitBean getArticleinit() {
                return articleinit;
            }

            /**
             * Stores the reference; null is accepted and makes getArticleinit() return null.
             */
            public void setArticleinit(ArticleinitBean articleinit) {
                this.articleinit = articleinit;
            }

            public String getArticlephoto() {
                return articlephoto;
            }

            public void setArticlephoto(String articlephoto) {
                this.articlephoto = articlephoto;
            }

            public List<ArticlerecommendlistBean> getArticlerecommendlist() {
                return articlerecommendlist;
            }

            public void setArticlerecommendlist(List<ArticlerecommendlistBean> articlerecommendlist) {
                this.articlerecommendlist = articlerecommendlist;
            }

            public String getArticletitle() {
                return articletitle;
            }

            public void setArticletitle(String articletitle) {
                this.articletitle = articletitle;
            }

            public String getAtaudit() {
                return ataudit;
            }

            public void setAtaudit(String ataudit) {
                this.ataudit = ataudit;
            }

            public List<AudioBean> getAudio() {
                return audio;
            }

            public void setAudio(List<AudioBean> audio) {
                this.audio = audio;
            }

            public String getCheckpointnum() {
                return checkpointnum;
            }

            public void setCheckpointnum(String checkpointnum) {
                this.checkpointnum = checkpointnum;
            }

            public String getClasstitle() {
                return classtitle;
            }

            public void setClasstitle(String classtitle) {
                this.classtitle = classtitle;
            }

            public String getColumn() {
                return column;
            }

            public void setColumn(String column) {
                this.column = column;
            }

            public String getColumninfocount() {
                return columninfocount;
            }

            public void setColumninfocount(String columninfocount) {
                this.columninfocount = columninfocount;
            }

            public String getColumninfoid() {
                return columninfoid;
            }

            public void setColumninfoid(String columninfoid) {
                this.columninfoid = columninfoid;
            }

            public String getColumninfophoto() {
                return columninfophoto;
            }

            public void setColumninfophoto(String columninfophoto) {
                this.columninfophoto = columninfophoto;
            }

            public String getColumninfotitle() {
                return columninfotitle;
            }

            public void setColumninfotitle(String columninfotitle) {
                this.columninfotitle = columninfotitle;
            }

            public List<ColumnrecommendlistBean> getColumnrecommendlist() {
                return columnrecommendlist;
            }

            public void setColumnrecommendlist(List<ColumnrecommendlistBean> columnrecommendlist) {
                this.columnrecommendlist = columnrecommendlist;
            }

            public String getCommentcount() {
                return commentcount;
            }

            /**
             * Stores text, so a new count must be formatted: parse "9", add 1, store "10".
             * commentlist is not changed by this call.
             */
            public void setCommentcount(String commentcount) {
                this.commentcount = commentcount;
            }

            public List<CommentlistBean> getCommentlist() {
                return commentlist;
            }

            public void setCommentlist(List<CommentlistBean> commentlist) {
                this.commentlist = commentlist;
            }

            public String getContentid() {
                return contentid;
            }

            public void setContentid(String contentid) {
                this.contentid = contentid;
            }

            public String getContentname() {
                return contentname;
            }

            public void setContentname(String contentname) {
                this.contentname = contentname;
            }

            public Object getContenttype() {
                return contenttype;
            }

            /**
             * Accepts any Object, so nothing here stops a String in one row and a number in
             * another.
             */
            public void setContenttype(Object contenttype) {
                this.contenttype = contenttype;
            }

            public int getDisplayrule() {
                return displayrule;
            }

            /**
             * Stores the int as given; no range is checked, so negative values are kept too.
             */
            public void setDisplayrule(int displayrule) {
                this.displayrule = displayrule;
            }

            public List<FileBean> getFile() {
                return file;
            }

            public void setFile(List<FileBean> file) {
                this.file = file;
            }

            public String getHavearticleid() {
                return havearticleid;
            }

            public void setHavearticleid(String havearticleid) {
                this.havearticleid = havearticleid;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getIsanswer() {
                return isanswer;
            }

            public void setIsanswer(String isanswer) {
                this.isanswer = isanswer;
            }

            public String getIsgood() {
                return isgood;
            }

            public void setIsgood(String isgood) {
                this.isgood = isgood;
            }

            public String getIshide() {
                return ishide;
            }

            public void setIshide(String ishide) {
                this.ishide = ishide;
            }

            public String getIslike() {
                return islike;
            }

            /**
             * Overwrites only this String; likecount and likelist stay as they were.
             */
            public void setIslike(String islike) {
                this.islike = islike;
            }

            public String getIspublic() {
                return ispublic;
            }

            public void setIspublic(String ispublic) {
                this.ispublic = ispublic;
            }

            public String getIstj() {
                return istj;
            }

            public void setIstj(String istj) {
                this.istj = istj;
            }

            public String getIstop() {
                return istop;
            }

            public void setIstop(String istop) {
                this.istop = istop;
            }

            public String getIsunder() {
                return isunder;
            }

            public void setIsunder(String isunder) {
                this.isunder = isunder;
            }

            public String getItemtitle() {
                return itemtitle;
            }

            public void setItemtitle(String itemtitle) {
                this.itemtitle = itemtitle;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getLanguageleveltag() {
                return languageleveltag;
            }

            public void setLanguageleveltag(String languageleveltag) {
                this.languageleveltag = languageleveltag;
            }

            public String getLanguagename() {
                return languagename;
            }

            public void setLanguagename(String languagename) {
                this.languagename = languagename;
            }

            public String getLikecount() {
                return likecount;
            }

            /**
             * Takes the count as text, for example storing "3" after one removal from "4".
             */
            public void setLikecount(String likecount) {
                this.likecount = likecount;
            }

            public List<LikelistBean> getLikelist() {
                return likelist;
            }

            public void setLikelist(List<LikelistBean> likelist) {
                this.likelist = likelist;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getListtype() {
                return listtype;
            }

            public void setListtype(String listtype) {
                this.listtype = listtype;
            }

            public String getMemid() {
                return memid;
            }

            public void setMemid(String memid) {
                this.memid = memid;
            }

            public String getMemname() {
                return memname;
            }

            public void setMemname(String memname) {
                this.memname = memname;
            }

            public String getMemportrait() {
                return memportrait;
            }

            public void setMemportrait(String memportrait) {
                this.memportrait = memportrait;
            }

            public String getMemsex() {
                return memsex;
            }

            public void setMemsex(String memsex) {
                this.memsex = memsex;
            }

            public String getMtaudit() {
                return mtaudit;
            }

            public void setMtaudit(String mtaudit) {
                this.mtaudit = mtaudit;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNopasscontent() {
                return nopasscontent;
            }

            public void setNopasscontent(String nopasscontent) {
                this.nopasscontent = nopasscontent;
            }

            public String getPhoto() {
                return photo;
            }

            public List<String> getPhotos() {
                return photos;
            }

            public void setPhotos(List<String> photos) {
                this.photos = photos;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public Object getQuestionanswercount() {
                return questionanswercount;
            }

            public void setQuestionanswercount(Object questionanswercount) {
                this.questionanswercount = questionanswercount;
            }

            public String getQuestiondesc() {
                return questiondesc;
            }

            public void setQuestiondesc(String questiondesc) {
                this.questiondesc = questiondesc;
            }

            public String getQuestionexplain() {
                return questionexplain;
            }

            public void setQuestionexplain(String questionexplain) {
                this.questionexplain = questionexplain;
            }

            public List<QuestionitemBean> getQuestionitem() {
                return questionitem;
            }

            /**
             * Replaces the whole list; isselected values set on entries of the old list do not
             * carry over to the new one.
             */
            public void setQuestionitem(List<QuestionitemBean> questionitem) {
                this.questionitem = questionitem;
            }

            public String getQuestiontype() {
                return questiontype;
            }

            public void setQuestiontype(String questiontype) {
                this.questiontype = questiontype;
            }

            public String getRecommendname() {
                return recommendname;
            }

            public void setRecommendname(String recommendname) {
                this.recommendname = recommendname;
            }

            public String getRepostnum() {
                return repostnum;
            }

            /**
             * repostnum is text like the other counters: after parsing "0" and adding 1, store
             * "1".
             */
            public void setRepostnum(String repostnum) {
                this.repostnum = repostnum;
            }

            public Object getRightanswer() {
                return rightanswer;
            }

            public void setRightanswer(Object rightanswer) {
                this.rightanswer = rightanswer;
            }

            public String getRolephoto() {
                return rolephoto;
            }

            public void setRolephoto(String rolephoto) {
                this.rolephoto = rolephoto;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getTagsid() {
                return tagsid;
            }

            public void setTagsid(String tagsid) {
                this.tagsid = tagsid;
            }

            public List<TalkrecommendlistBean> getTalkrecommendlist() {
                return talkrecommendlist;
            }

            public void setTalkrecommendlist(List<TalkrecommendlistBean> talkrecommendlist) {
                this.talkrecommendlist = talkrecommendlist;
            }

            public TestBean getTest() {
                return test;
            }

            /**
             * Replaces the whole TestBean reference. Passing null removes test data, so later
             * callers of getTest() must handle null.
             */
            public void setTest(TestBean test) {
                this.test = test;
            }

            public String getTextFanyi() {
                return textFanyi;
            }

            public void setTextFanyi(String textFanyi) {
                this.textFanyi = textFanyi;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTitle() {
                return title;
            }

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public String getValidity() {
                return validity;
            }

            public Object getVideo() {
                return video;
            }

            public void setVideo(Object video) {
                this.video = video;
            }

            public String getVipimage() {
                return vipimage;
            }

            public void setVipimage(String vipimage) {
                this.vipimage = vipimage;
            }

            public boolean isIsshowFanyi() {
                return isshowFanyi;
            }

            /**
             * Changes only this flag; textFanyi is left as it was, so a caller showing that text
             * must have set it separately.
             */
            public void setIsshowFanyi(boolean isshowFanyi) {
                this.isshowFanyi = isshowFanyi;
            }

            /**
             * Overrides MultiItemEntity.getItemType; the adapter uses the returned int as the view
             * type for this row.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * Set this before the row reaches the adapter. For example, setItemType(2) makes
             * getItemType return 2, while a row never set returns 0.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * One recommended ad entry: an int type plus ParamBean, Postgraduate_paramBean,
             * Practice_paramBean, PunchclassparamBean, TkparamBean, WordparamBean and a plain
             * sentenceparam String. Nothing here links type to one holder, so any holder may be
             * null and must be checked before use. For example, an entry whose wordparam is set
             * still returns null from getTkparam() unless that holder was filled too.
             */
            public static class AdrecommendlistBean {

                private String id;
                private String image;
                private String name;
                private ParamBean param;
                private Postgraduate_paramBean postgraduate_param;
                private Practice_paramBean practice_param;
                private PunchclassparamBean punchclassparam;
                /**
                 * sentenceparam is a String, not a holder object like the other param fields.
                 */
                private String sentenceparam;
                private TkparamBean tkparam;
                /**
                 * type is an int reading 0 when unset; all members of this class are read-only.
                 */
                private int type;
                private WordparamBean wordparam;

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

                public TkparamBean getTkparam() {
                    return tkparam;
                }

                public int getType() {
                    return type;
                }

                public WordparamBean getWordparam() {
                    return wordparam;
                }

                /**
                 * ParamBean holds only paramid. Postgraduate_paramBean and Practice_paramBean
                 * below each hold only link, but they are distinct classes and not
                 * interchangeable.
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

                /**
                 * Mixes the ints free, limi and viplook, which read 0 when unset, with the Strings
                 * goldlimittime and nameX, which read null; nameX keeps its name exactly as
                 * written.
                 */
                public static class TkparamBean {

                    private int free;
                    private String goldlimittime;
                    private int limi;
                    private String nameX;
                    private int viplook;

                    public int getFree() {
                        return free;
                    }

                    public String getGoldlimittime() {
                        return goldlimittime;
                    }

                    public int getLimi() {
                        return limi;
                    }

                    public String getNameX() {
                        return nameX;
                    }

                    public int getViplook() {
                        return viplook;
                    }
                }

                /**
                 * buy and type are ints, while goldnum is a String and needs parsing before any
                 * numeric use.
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
             * Wraps a single introduce String, separate from the row's own introduce field.
             */
            public static class ArticleinitBean {

                private String introduce;

                public String getIntroduce() {
                    return introduce;
                }
            }

            /**
             * Article recommendation entry; commentcount and likecount are Strings like the
             * row-level counters.
             */
            public static class ArticlerecommendlistBean {

                private String commentcount;
                private String id;
                private String likecount;
                private String membername;
                private String name;
                private String photo;

                public String getCommentcount() {
                    return commentcount;
                }

                public String getId() {
                    return id;
                }

                public String getLikecount() {
                    return likecount;
                }

                public String getMembername() {
                    return membername;
                }

                public String getName() {
                    return name;
                }

                public String getPhoto() {
                    return photo;
                }
            }

            /**
             * Row-level audio entry. Unlike the comment audio class, it adds a click boolean with
             * a setter, starting false, which a caller can flip on the entry it holds.
             */
            public static class AudioBean {

                private String duration;
                private String url;
                private boolean click;

                public String getDuration() {
                    return duration;
                }

                public String getUrl() {
                    return url;
                }

                public boolean isClick() {
                    return click;
                }

                /**
                 * Changes only this entry. Other audio entries in the same list keep their own
                 * click value, so a caller that wants one clicked entry must clear the rest.
                 */
                public void setClick(boolean click) {
                    this.click = click;
                }
            }

            /**
             * Column recommendation entry with read-only id, photo, title and validity Strings.
             */
            public static class ColumnrecommendlistBean {

                private String id;
                private String photo;
                private String title;
                private String validity;

                public String getId() {
                    return id;
                }

                public String getPhoto() {
                    return photo;
                }

                public String getTitle() {
                    return title;
                }

                public String getValidity() {
                    return validity;
                }
            }

            /**
             * Comment entry whose nested AudioBean and FileBean shadow the row-level classes, so
             * getAudio() here yields CommentlistBean.AudioBean items, which have no click field. A
             * row-level AudioBean cannot be placed in this list without copying its fields.
             */
            public static class CommentlistBean {

                private List<AudioBean> audio;
                private List<FileBean> file;
                private List<String> img;
                /**
                 * iscomment, name and txt can be read and written; pinfen, audio, file and img are
                 * read-only.
                 */
                private String iscomment;
                private String name;
                private String pinfen;
                private String txt;
                private String fid;
                private String id;
                private String pid;
                private String rolephoto;
                private String sex;
                private String uid;
                private String vipimage;

                public List<AudioBean> getAudio() {
                    return audio;
                }

                public List<FileBean> getFile() {
                    return file;
                }

                public List<String> getImg() {
                    return img;
                }

                public String getIscomment() {
                    return iscomment;
                }

                public void setIscomment(String iscomment) {
                    this.iscomment = iscomment;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPinfen() {
                    return pinfen;
                }

                public String getTxt() {
                    return txt;
                }

                public void setTxt(String txt) {
                    this.txt = txt;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public void setRolephoto(String rolephoto) {
                    this.rolephoto = rolephoto;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public void setVipimage(String vipimage) {
                    this.vipimage = vipimage;
                }

                /**
                 * Same two fields as the row-level AudioBean minus click, but a separate class.
                 */
                public static class AudioBean {

                    private String duration;
                    private String url;

                    public String getDuration() {
                        return duration;
                    }

                    public String getUrl() {
                        return url;
                    }
                }

                /**
                 * Separate from the row-level FileBean though the fields match.
                 */
                public static class FileBean {

                    private String format;
                    private String name;
                    private String url;

                    public String getFormat() {
                        return format;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getUrl() {
                        return url;
                    }
                }
            }

            /**
             * Row-level file entry with read-only format, name and url.
             */
            public static class FileBean {

                private String format;
                private String name;
                private String url;

                public String getFormat() {
                    return format;
                }

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }
            }

            /**
             * Both fields have setters, so a caller can build an entry and add it to a non-null
             * likelist returned by getLikelist().
             */
            public static class LikelistBean {

                private String portrait;
                private String uid;

                public String getPortrait() {
                    return portrait;
                }

                public void setPortrait(String portrait) {
                    this.portrait = portrait;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }
            }

            /**
             * choice and options are read-only Strings; answercount, isright and isselected are
             * ints reading 0 when unset.
             */
            public static class QuestionitemBean {

                private int answercount;
                private String choice;
                private int isright;
                private int isselected;
                private String options;

                public int getAnswercount() {
                    return answercount;
                }

                /**
                 * Sets only this entry's count; totals across entries are not recomputed.
                 */
                public void setAnswercount(int answercount) {
                    this.answercount = answercount;
                }

                public String getChoice() {
                    return choice;
                }

                public int getIsright() {
                    return isright;
                }

                public int getIsselected() {
                    return isselected;
                }

                /**
                 * Writes the int as given. Setting one entry does not clear isselected on its
                 * siblings, so a caller that wants only one selected must reset the others itself.
                 */
                public void setIsselected(int isselected) {
                    this.isselected = isselected;
                }

                public String getOptions() {
                    return options;
                }
            }

            /**
             * Talk recommendation entry; browsenum and dynamicsnum are read-only Strings, while
             * id, name and photo have setters.
             */
            public static class TalkrecommendlistBean {

                private String browsenum;
                private String dynamicsnum;
                private String id;
                private String name;
                private String photo;

                public String getBrowsenum() {
                    return browsenum;
                }

                public String getDynamicsnum() {
                    return dynamicsnum;
                }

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

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }
            }

            /**
             * Same fields as the detail bean's TestBean, but a distinct class with setters.
             * correctstatus and isanswer are ints starting at 0, and the rest are Strings starting
             * null, so check each String before parsing it.
             */
            public static class TestBean {

                private String bingocount;
                private int correctstatus;
                private String dotimecn;
                private String grade;
                private int isanswer;
                private String notcorrectcount;
                private String score;

                public String getBingocount() {
                    return bingocount;
                }

                /**
                 * bingocount and notcorrectcount are set separately as text. For example, changing
                 * bingocount from "3" to "4" leaves notcorrectcount untouched.
                 */
                public void setBingocount(String bingocount) {
                    this.bingocount = bingocount;
                }

                public int getCorrectstatus() {
                    return correctstatus;
                }

                /**
                 * Takes an int, so a caller passing a status read from text must parse it first.
                 */
                public void setCorrectstatus(int correctstatus) {
                    this.correctstatus = correctstatus;
                }

                public String getDotimecn() {
                    return dotimecn;
                }

                public void setDotimecn(String dotimecn) {
                    this.dotimecn = dotimecn;
                }

                public String getGrade() {
                    return grade;
                }

                public void setGrade(String grade) {
                    this.grade = grade;
                }

                public int getIsanswer() {
                    return isanswer;
                }

                /**
                 * An int here, while ListBean.isanswer is a String; setting this one does not
                 * change the row's field.
                 */
                public void setIsanswer(int isanswer) {
                    this.isanswer = isanswer;
                }

                public String getNotcorrectcount() {
                    return notcorrectcount;
                }

                public void setNotcorrectcount(String notcorrectcount) {
                    this.notcorrectcount = notcorrectcount;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }
            }
        }
    }
}
