/*
 * Models a recommendation page response: code and msg plus a data block with paging numbers,
 * category and plate names, and three lists of RecommenDarea entries, RecommendList sections and
 * RecommendTopBannerBean banners. Each section holds ContentList items, the only type here that
 * implements MultiItemEntity, so a multi-type list adapter reads getItemType to choose a layout
 * per item. ContentList, its nested fileinfoBean and InnerBean, and the section's contentlist have
 * setters, so callers can build or rewrite items after parsing; the other types are read-only.
 */
package com.cn.rendavan.vo.fmvo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 接口 getAlbumIndexRecommendContentNew、indexrecommend、onGetTuijIian 的返回
 */
public class FmShouYeTuiJianVo {

    /**
     * code and msg are strings, so a status check is a string comparison and a missing value reads
     * as null.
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
     * page and pagesum default to 0 when absent, so a response without them reads as page 0 of 0.
     */
    public static class DataBean {

        private String categoryname;
        private int page;
        private int pagesum;
        private String platename;
        /**
         * Each of the three lists stays null when absent, and each getter returns the stored list
         * itself, so mutations by a caller change this object.
         */
        private List<RecommenDarea> recommendarea;
        private List<RecommendList> recommendlist;
        private List<RecommendTopBannerBean> recommendtopbanner;

        public String getCategoryname() {
            return categoryname;
        }

        public int getPage() {
            return page;
        }

        public int getPagesum() {
            return pagesum;
        }

        public String getPlatename() {
            return platename;
        }

        public List<RecommenDarea> getRecommendarea() {
            return recommendarea;
        }

        public List<RecommendList> getRecommendlist() {
            return recommendlist;
        }

        public List<RecommendTopBannerBean> getRecommendtopbanner() {
            return recommendtopbanner;
        }

        /**
         * Besides id, name and image, an entry carries the strings procat, protype, resourcetype,
         * skipid and skiptype; none is validated here, so a caller branching on skiptype must
         * handle null and unexpected values.
         */
        public static class RecommenDarea {

            private String id;
            private String image;
            private String name;
            private String procat;
            private String protype;
            private String resourcetype;
            private String skipid;
            private String skiptype;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getProcat() {
                return procat;
            }

            public String getProtype() {
                return protype;
            }

            public String getResourcetype() {
                return resourcetype;
            }

            public String getSkipid() {
                return skipid;
            }

            public String getSkiptype() {
                return skiptype;
            }
        }

        /**
         * One recommendation section with display strings (viewname, image, style), the same
         * procat, protype, skipid and skiptype strings as RecommenDarea, and its contentlist of
         * items. contentlist is its only settable field, so a caller can replace the whole item
         * list after parsing.
         */
        public static class RecommendList {

            private List<ContentList> contentlist;
            private String image;
            private String procat;
            private String protype;
            private String recommendlistid;
            /**
             * sentence_skip_id is kept apart from skipid; both are plain strings with no link
             * between them in this class.
             */
            private String sentence_skip_id;
            private String skipid;
            private String skiptype;
            /**
             * Nothing in this class ties style to the itemType of the items in contentlist; any
             * such mapping is up to the caller.
             */
            private String style;
            private String viewname;

            public List<ContentList> getContentlist() {
                return contentlist;
            }

            public void setContentlist(List<ContentList> contentlist) {
                this.contentlist = contentlist;
            }

            public String getImage() {
                return image;
            }

            public String getProcat() {
                return procat;
            }

            public String getProtype() {
                return protype;
            }

            public String getRecommendlistid() {
                return recommendlistid;
            }

            public String getSentence_skip_id() {
                return sentence_skip_id;
            }

            public String getSkipid() {
                return skipid;
            }

            public String getSkiptype() {
                return skiptype;
            }

            public String getStyle() {
                return style;
            }

            public String getViewname() {
                return viewname;
            }

            /**
             * A single item inside a section, gathering album, anchor, audio, text and
             * year/month/day fields in one flat type. Implementing MultiItemEntity makes
             * getItemType the value a multi-item adapter reads to choose the view type for this
             * item.
             */
            public static class ContentList implements MultiItemEntity {

                private String albumid;
                private String anchorheader;
                private String anchorid;
                private String anchorname;
                private String anchorsign;
                /**
                 * audio_url sits beside the fileinfo list; the class keeps both and derives
                 * neither from the other.
                 */
                private String audio_url;
                private String browse_num;
                /**
                 * color_rgb16 is kept as raw text; converting it to a colour is left to the
                 * caller.
                 */
                private String color_rgb16;
                private String cover_image;
                /**
                 * year, month and day are separate strings rather than one date, and none of them
                 * has a setter.
                 */
                private String day;
                /**
                 * Per-item file entries; null until set, and setFileinfo replaces the whole list
                 * reference.
                 */
                private List<fileinfoBean> fileinfo;
                private String id;
                private String image;
                /**
                 * isbuy, isfollow, isupdate and isvip are strings with setters, so a caller can
                 * change a flag on the item in place without reparsing; the stored text is exactly
                 * what the caller passes.
                 */
                private String isbuy;
                private String isfollow;
                private String isupdate;
                private String isvip;
                /**
                 * itemType is an int defaulting to 0 and has a setter, so unless it is filled from
                 * input or set by a caller, each item reports type 0 to the adapter.
                 */
                private int itemType;
                private String month;
                private String name;
                /**
                 * original_text and translate are separate read-only strings; nothing here pairs
                 * or checks them.
                 */
                private String original_text;
                /**
                 * playnum, playtime and subscribenum are strings with setters; no number or
                 * duration parsing happens here.
                 */
                private String playnum;
                private String playtime;
                private String resourcetype;
                private String subscribenum;
                private List<String> tags;
                private String translate;
                private String type;
                private String uploadtime;
                private String vipimage;
                private String year;
                /**
                 * albumcategorylist uses InnerBean (id and name), a type distinct from the
                 * AlbumcategorylistBean classes of the other response types.
                 */
                private List<InnerBean> albumcategorylist;
                private String commentnum;

                public String getAlbumid() {
                    return albumid;
                }

                /**
                 * The setters store the given reference as-is, including null, so a caller can
                 * build an item by hand or overwrite parsed values.
                 */
                public void setAlbumid(String albumid) {
                    this.albumid = albumid;
                }

                public String getAnchorheader() {
                    return anchorheader;
                }

                public void setAnchorheader(String anchorheader) {
                    this.anchorheader = anchorheader;
                }

                public String getAnchorid() {
                    return anchorid;
                }

                public void setAnchorid(String anchorid) {
                    this.anchorid = anchorid;
                }

                public String getAnchorname() {
                    return anchorname;
                }

                public void setAnchorname(String anchorname) {
                    this.anchorname = anchorname;
                }

                public String getAnchorsign() {
                    return anchorsign;
                }

                public void setAnchorsign(String anchorsign) {
                    this.anchorsign = anchorsign;
                }

                public String getAudio_url() {
                    return audio_url;
                }

                public String getBrowse_num() {
                    return browse_num;
                }

                public String getColor_rgb16() {
                    return color_rgb16;
                }

                public String getCover_image() {
                    return cover_image;
                }

                public String getDay() {
                    return day;
                }

                public List<fileinfoBean> getFileinfo() {
                    return fileinfo;
                }

                public void setFileinfo(List<fileinfoBean> fileinfo) {
                    this.fileinfo = fileinfo;
                }

                public String getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getIsbuy() {
                    return isbuy;
                }

                public void setIsbuy(String isbuy) {
                    this.isbuy = isbuy;
                }

                public String getIsfollow() {
                    return isfollow;
                }

                public void setIsfollow(String isfollow) {
                    this.isfollow = isfollow;
                }

                public String getIsupdate() {
                    return isupdate;
                }

                public void setIsupdate(String isupdate) {
                    this.isupdate = isupdate;
                }

                public String getIsvip() {
                    return isvip;
                }

                public void setIsvip(String isvip) {
                    this.isvip = isvip;
                }

                /**
                 * Returns the stored int without any mapping, so the value set through setItemType
                 * or filled from input is exactly the view type the adapter sees.
                 */
                @Override
                public int getItemType() {
                    return itemType;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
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

                public String getOriginal_text() {
                    return original_text;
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

                public String getResourcetype() {
                    return resourcetype;
                }

                public void setResourcetype(String resourcetype) {
                    this.resourcetype = resourcetype;
                }

                public String getSubscribenum() {
                    return subscribenum;
                }

                public void setSubscribenum(String subscribenum) {
                    this.subscribenum = subscribenum;
                }

                public List<String> getTags() {
                    return tags;
                }

                public void setTags(List<String> tags) {
                    this.tags = tags;
                }

                public String getTranslate() {
                    return translate;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUploadtime() {
                    return uploadtime;
                }

                public String getVipimage() {
                    return vipimage;
                }

                public void setVipimage(String vipimage) {
                    this.vipimage = vipimage;
                }

                public String getYear() {
                    return year;
                }

                public void setAlbumcategorylist(List<InnerBean> albumcategorylist) {
                    this.albumcategorylist = albumcategorylist;
                }

                public void setCommentnum(String commentnum) {
                    this.commentnum = commentnum;
                }

                /**
                 * One file record of an item with audiokey, filesize and url strings; audiokey has
                 * both getter and setter, while filesize and url have only setters.
                 */
                public static class fileinfoBean {

                    private String audiokey;
                    private String filesize;
                    private String url;

                    public String getAudiokey() {
                        return audiokey;
                    }

                    public void setAudiokey(String audiokey) {
                        this.audiokey = audiokey;
                    }

                    public void setFilesize(String filesize) {
                        this.filesize = filesize;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }

                /**
                 * id/name pair used as the element type of albumcategorylist; it has only setters,
                 * so instances are built by callers or filled from input.
                 */
                public static class InnerBean {

                    private String id;
                    private String name;

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }

        /**
         * A top banner: image, imagetext and name, the same procat, protype, resourcetype, skipid
         * and skiptype strings as the other entries, three int selectors and four optional
         * parameter objects. The parameter objects stay null unless present, so code reading a
         * link or url must null-check the enclosing object first.
         */
        public static class RecommendTopBannerBean {

            /**
             * assigntype, classifytype and contenttype are ints, so a missing value cannot be told
             * apart from 0.
             */
            private int assigntype;
            private int classifytype;
            private int contenttype;
            private String image;
            private String imagetext;
            private String name;
            private Postgraduate_paramBean postgraduate_param;
            private Practice_paramBean practice_param;
            private String procat;
            private String protype;
            private PunchclassparamBean punchclassparam;
            private String resourcetype;
            private String skipid;
            private String skiptype;
            private WordparamBean wordparam;

            public int getAssigntype() {
                return assigntype;
            }

            public int getClassifytype() {
                return classifytype;
            }

            public int getContenttype() {
                return contenttype;
            }

            public String getImage() {
                return image;
            }

            public String getImagetext() {
                return imagetext;
            }

            public String getName() {
                return name;
            }

            public Postgraduate_paramBean getPostgraduate_param() {
                return postgraduate_param;
            }

            public Practice_paramBean getPractice_param() {
                return practice_param;
            }

            public String getProcat() {
                return procat;
            }

            public String getProtype() {
                return protype;
            }

            public PunchclassparamBean getPunchclassparam() {
                return punchclassparam;
            }

            public String getResourcetype() {
                return resourcetype;
            }

            public String getSkipid() {
                return skipid;
            }

            public String getSkiptype() {
                return skiptype;
            }

            public WordparamBean getWordparam() {
                return wordparam;
            }

            /**
             * Postgraduate_paramBean and Practice_paramBean have the same single link field but
             * are distinct types, so one cannot be passed where the other is expected.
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
             * Wraps a single url string, read through getUrl; null when absent.
             */
            public static class PunchclassparamBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }

            /**
             * buy and type are ints defaulting to 0 when absent, while goldnum is a string, so a
             * missing goldnum reads as null rather than 0.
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
    }
}
