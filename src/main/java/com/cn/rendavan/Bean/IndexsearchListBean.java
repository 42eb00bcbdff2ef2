/*
 * Holds a nested, read-and-write record with no logic beyond storing values: a top-level code and
 * msg, and one DataBean. The DataBean carries paging values and three lists. Its list items are
 * ListBean groups, each holding SublistBean entries, which in turn hold FileinfoBean and
 * AlbumcategorylistBean lists. Each level is filled and read only through independent getters and
 * setters, so they can be called in any order and nothing keeps one field consistent with another.
 * Only SublistBean's validity and fileinfo accessors and all FileinfoBean accessors replace null;
 * every other getter returns null, 0 or false until its setter runs.
 */
package com.cn.rendavan.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level wrapper with no constructor beyond Java's default one, so code, msg and data all start
 * as null until their setters are called.
 */
public class IndexsearchListBean {

    /**
     * Held as a String, so any check against a status value must use equals on text rather than a
     * numeric comparison.
     */
    private String code;
    private String msg;
    /**
     * Null until setData is called, so a chain such as getData().getList() throws
     * NullPointerException on a bean whose data was never set.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups paging values with three lists. The types are mixed: page and pagesize are Strings,
     * while offset, count, listcount and pagesum are ints that read 0 when never set.
     */
    public static class DataBean {

        private String uid;
        private String protype;
        private String keyword;
        /**
         * A String page must be parsed before arithmetic; for example Integer.parseInt("2") gives
         * 2, while non-numeric text makes parseInt throw NumberFormatException.
         */
        private String page;
        /**
         * An int that defaults to 0, so a value that was never set cannot be told apart from an
         * explicit 0.
         */
        private int offset;
        private String pagesize;
        /**
         * count, listcount and pagesum have independent setters, so nothing here ties them to
         * getList().size(); listcount may read 5 while the list holds 3 entries.
         */
        private int count;
        private int listcount;
        private int pagesum;
        /**
         * Stored apart from advancedfilterlist, and neither setter touches the other field, so the
         * two can disagree.
         */
        private String advancedfilter;
        /**
         * All three list getters return the stored reference itself, so a caller that adds to or
         * removes from a returned list changes what every other holder of this bean sees. They
         * return null until set, unlike SublistBean.getFileinfo, which substitutes an empty list.
         */
        private List<ProlistBean> prolist;
        private List<AdvancedfilterlistBean> advancedfilterlist;
        private List<ListBean> list;

        public String getAdvancedfilter() {
            return advancedfilter;
        }

        public void setAdvancedfilter(String advancedfilter) {
            this.advancedfilter = advancedfilter;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getProtype() {
            return protype;
        }

        public void setProtype(String protype) {
            this.protype = protype;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public String getPagesize() {
            return pagesize;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getListcount() {
            return listcount;
        }

        public void setListcount(int listcount) {
            this.listcount = listcount;
        }

        public int getPagesum() {
            return pagesum;
        }

        public void setPagesum(int pagesum) {
            this.pagesum = pagesum;
        }

        public List<ProlistBean> getProlist() {
            return prolist;
        }

        public void setProlist(List<ProlistBean> prolist) {
            this.prolist = prolist;
        }

        public List<AdvancedfilterlistBean> getAdvancedfilterlist() {
            return advancedfilterlist;
        }

        public void setAdvancedfilterlist(List<AdvancedfilterlistBean> advancedfilterlist) {
            this.advancedfilterlist = advancedfilterlist;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * An id and name pair, both Strings; the same field names in ListBean hold an int id, so
         * values cannot move between the two types without conversion.
         */
        public static class ProlistBean {

            private String name;
            private String id;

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
        }

        /**
         * The only nested type here with a boolean flag besides its id and name Strings.
         */
        public static class AdvancedfilterlistBean {
            private String id;
            private String name;

            /**
             * Defaults to false. Because the getter is isChoose() and the setter is setChoose,
             * JavaBeans introspection reports the property as "choose", not "isChoose".
             */
            private boolean isChoose;

            public boolean isChoose() {
                return isChoose;
            }

            /**
             * Changes only this entry's flag; no code here clears the flag on the other entries in
             * the same list or updates DataBean.advancedfilter.
             */
            public void setChoose(boolean choose) {
                isChoose = choose;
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
        }

        /**
         * A group with an int id, a name and a sublist of SublistBean entries. This id is an int,
         * while SublistBean.id is a String.
         */
        public static class ListBean {

            private int id;
            private String name;
            /**
             * Null until setSublist is called, so looping over getSublist() without a null check
             * throws NullPointerException.
             */
            private List<SublistBean> sublist;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<SublistBean> getSublist() {
                return sublist;
            }

            public void setSublist(List<SublistBean> sublist) {
                this.sublist = sublist;
            }

            /**
             * A wide item record, mostly Strings with some ints and one long. Only getValidity and
             * getFileinfo substitute a value for null. Every other String or List getter returns
             * null until set, and every int getter returns 0.
             */
            public static class SublistBean {

                /**
                 * Kept as a String, while the enclosing ListBean uses an int id.
                 */
                private String  id;
                private String  desc;
                private String  title;
                private String  photo;
                private String  uploadtime;
                private String  playnum;
                /**
                 * price, setprice, originalprice, wordprice, pindanprice, discount, gold, goldnum
                 * and setgold are all separate String fields. None is computed from another here,
                 * and each must be parsed before any arithmetic.
                 */
                private String  price;
                private String validity;
                private String  uploadtimenum;
                private String  updatetime;
                private String  updatetimenum;
                private String  albumname;
                /**
                 * An int that reads 0 until setFree is called.
                 */
                private int     free;
                private String  updateaudionum;
                private String  anchorname;
                private String  anchorheader;
                /**
                 * The one long field, so it can hold values beyond int's 2,147,483,647 limit; for
                 * example 1,700,000,000,000 fits here but would overflow an int. It is stored
                 * apart from the updatetime and updatetimenum Strings, and none is derived from
                 * the others.
                 */
                private long    updatetimestamp;
                private String  studynum;
                private String  gold;
                private String  sharetext;
                /**
                 * originaltext_buytype, originaltext_freetype, isbuy and isaudition are ints, so
                 * each reads 0 when never set.
                 */
                private int     originaltext_buytype;
                private int     originaltext_freetype;
                private int     isbuy;
                private int isaudition;

                private String discount;

                /**
                 * Reads setprice, which is declared further down. Java allows this because a field
                 * is in scope across the whole class body regardless of where it is declared. The
                 * property here is "setprice", with the accessors getSetprice and setSetprice.
                 */
                public String getSetprice() {
                    return setprice;
                }

                public void setSetprice(String setprice) {
                    this.setprice = setprice;
                }

                public String getSetgold() {
                    return setgold;
                }

                public void setSetgold(String setgold) {
                    this.setgold = setgold;
                }

                /**
                 * Declared between methods. Field order has no effect on how the accessors above
                 * behave.
                 */
                private String setgold;


                private String  follownum;
                private String  subscribenum;
                /**
                 * isend is an int, while isfollow below is a String, so the two flags are compared
                 * in different ways: == for isend and equals for isfollow.
                 */
                private int     isend;


                private String  setprice;

                private String isfollow;


                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public String getUploadtime() {
                    return uploadtime;
                }

                public void setUploadtime(String uploadtime) {
                    this.uploadtime = uploadtime;
                }

                public String getPlaynum() {
                    return playnum;
                }

                public void setPlaynum(String playnum) {
                    this.playnum = playnum;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                /**
                 * Returns "" instead of null, including when the setter was never called and the
                 * field still holds Java's default null, so callers can call isEmpty() or length()
                 * without a null check.
                 */
                public String getValidity() {
                    return validity == null ? "" : validity;
                }

                /**
                 * Stores "" for a null argument, so after any call to this setter the field is
                 * non-null. The getter covers the earlier case where the field was never set.
                 */
                public void setValidity(String validity) {
                    this.validity = validity == null ? "" : validity;
                }

                public String getUploadtimenum() {
                    return uploadtimenum;
                }

                public void setUploadtimenum(String uploadtimenum) {
                    this.uploadtimenum = uploadtimenum;
                }

                public String getUpdatetime() {
                    return updatetime;
                }

                public void setUpdatetime(String updatetime) {
                    this.updatetime = updatetime;
                }

                public String getUpdatetimenum() {
                    return updatetimenum;
                }

                public void setUpdatetimenum(String updatetimenum) {
                    this.updatetimenum = updatetimenum;
                }

                public String getAlbumname() {
                    return albumname;
                }

                public void setAlbumname(String albumname) {
                    this.albumname = albumname;
                }

                public int getFree() {
                    return free;
                }

                public void setFree(int free) {
                    this.free = free;
                }

                public String getUpdateaudionum() {
                    return updateaudionum;
                }

                public void setUpdateaudionum(String updateaudionum) {
                    this.updateaudionum = updateaudionum;
                }

                public String getAnchorname() {
                    return anchorname;
                }

                public void setAnchorname(String anchorname) {
                    this.anchorname = anchorname;
                }

                public String getAnchorheader() {
                    return anchorheader;
                }

                public void setAnchorheader(String anchorheader) {
                    this.anchorheader = anchorheader;
                }

                public long getUpdatetimestamp() {
                    return updatetimestamp;
                }

                public void setUpdatetimestamp(long updatetimestamp) {
                    this.updatetimestamp = updatetimestamp;
                }

                public String getStudynum() {
                    return studynum;
                }

                public void setStudynum(String studynum) {
                    this.studynum = studynum;
                }

                public String getGold() {
                    return gold;
                }

                public void setGold(String gold) {
                    this.gold = gold;
                }

                public String getSharetext() {
                    return sharetext;
                }

                public void setSharetext(String sharetext) {
                    this.sharetext = sharetext;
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

                public int getIsbuy() {
                    return isbuy;
                }

                public void setIsbuy(int isbuy) {
                    this.isbuy = isbuy;
                }

                public int getIsaudition() {
                    return isaudition;
                }

                public void setIsaudition(int isaudition) {
                    this.isaudition = isaudition;
                }

                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public String getFollownum() {
                    return follownum;
                }

                public void setFollownum(String follownum) {
                    this.follownum = follownum;
                }

                public String getSubscribenum() {
                    return subscribenum;
                }

                public void setSubscribenum(String subscribenum) {
                    this.subscribenum = subscribenum;
                }

                public int getIsend() {
                    return isend;
                }

                public void setIsend(int isend) {
                    this.isend = isend;
                }

                public String getIsfollow() {
                    return isfollow;
                }

                public void setIsfollow(String isfollow) {
                    this.isfollow = isfollow;
                }

                /**
                 * Three String fields. Both their setters and their getters turn null into "", so
                 * the getters never return null even if the setters were never called.
                 */
                public static class FileinfoBean {

                    private String audiokey;
                    private String filesize;
                    private String url;

                    public String getAudiokey() {
                        return audiokey == null ? "" : audiokey;
                    }

                    public void setAudiokey(String audiokey) {
                        this.audiokey = audiokey == null ? "" : audiokey;
                    }

                    public String getFilesize() {
                        return filesize == null ? "" : filesize;

                    }

                    public void setFilesize(String filesize) {
                        this.filesize = filesize == null ? "" : filesize;
                    }

                    /**
                     * Returns "" when unset, whereas SublistBean.getUrl returns null for its own
                     * separate url field.
                     */
                    public String getUrl() {
                        return url == null ? "" : url;
                    }

                    public void setUrl(String url) {
                        this.url = url == null ? "" : url;
                    }
                }
                private String originalprice;

                /**
                 * type is an int that defaults to 0, while status is a String that defaults to
                 * null.
                 */
                private int type;
                private String status;

                private String readnum;
                private String anchorsign;
                private String anchordesc;
                /**
                 * The underscore name is used as it stands by both of its accessors.
                 */
                private String bind_video_id;

                public String getAnchorsign() {
                    return anchorsign;
                }

                public void setAnchorsign(String anchorsign) {
                    this.anchorsign = anchorsign;
                }

                public String getAnchordesc() {
                    return anchordesc;
                }

                public void setAnchordesc(String anchordesc) {
                    this.anchordesc = anchordesc;
                }

                public String getBind_video_id() {
                    return bind_video_id;
                }

                public void setBind_video_id(String bind_video_id) {
                    this.bind_video_id = bind_video_id;
                }

                public String getChannel() {
                    return channel;
                }

                public void setChannel(String channel) {
                    this.channel = channel;
                }

                /**
                 * Declared after its accessors. As with setprice, declaration order does not
                 * matter to the methods.
                 */
                private String channel;

                public String getOriginalprice() {
                    return originalprice;
                }

                public void setOriginalprice(String originalprice) {
                    this.originalprice = originalprice;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getReadnum() {
                    return readnum;
                }

                public void setReadnum(String readnum) {
                    this.readnum = readnum;
                }

                /**
                 * image, photo, portrait, anchorheader and vipimage are separate Strings, and no
                 * getter falls back to another when its own value is null.
                 */
                private String image;
                /**
                 * Null until setFileinfo runs; see getFileinfo for how a null value is reported.
                 */
                private List<FileinfoBean> fileinfo;
                private String resourcetype;
                private String wordprice;
                private String itemsid;
                private String num;
                private String kefuname;
                private String digest;
                /**
                 * Separate from the String tag field declared further down; setTags and setTag
                 * each change only their own field.
                 */
                private List<String> tags;
                private String buynum;
                private String videotime;
                private String portrait;
                private String qianggoubuynum;
                private String pindantimetype;
                private String pindanmaxnum;
                private String pindanprice;
                private String pindanbuynum;
                private String time;


                private String isnew;


                private String teachername;
                private String exptext;
                /**
                 * viplook and limi are ints that default to 0.
                 */
                private int viplook;
                private int limi;
                private String goldlimittime;

                private String playtime;

                private String albumcount;
                private String albumdesc;

                private String link;


                /**
                 * The setter and the getter for link sit far apart in the class, with the getter
                 * near the albumcategorylist fields.
                 */
                public void setLink(String link) {
                    this.link = link;
                }

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                private String tag;

                public String getAlbumcount() {
                    return albumcount;
                }

                public void setAlbumcount(String albumcount) {
                    this.albumcount = albumcount;
                }

                public String getAlbumdesc() {
                    return albumdesc;
                }

                public void setAlbumdesc(String albumdesc) {
                    this.albumdesc = albumdesc;
                }


                /**
                 * Returns the stored list reference, or null if setTags was never called.
                 */
                public List<String> getTags() {
                    return tags;
                }

                public void setTags(List<String> tags) {
                    this.tags = tags;
                }

                public String getResourcetype() {
                    return resourcetype;
                }

                public void setResourcetype(String resourcetype) {
                    this.resourcetype = resourcetype;
                }

                public String getWordprice() {
                    return wordprice;
                }

                public void setWordprice(String wordprice) {
                    this.wordprice = wordprice;
                }

                public String getItemsid() {
                    return itemsid;
                }

                public void setItemsid(String itemsid) {
                    this.itemsid = itemsid;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getKefuname() {
                    return kefuname;
                }

                public void setKefuname(String kefuname) {
                    this.kefuname = kefuname;
                }

                public String getDigest() {
                    return digest;
                }

                public void setDigest(String digest) {
                    this.digest = digest;
                }

                public String getBuynum() {
                    return buynum;
                }

                public void setBuynum(String buynum) {
                    this.buynum = buynum;
                }

                public String getVideotime() {
                    return videotime;
                }

                public void setVideotime(String videotime) {
                    this.videotime = videotime;
                }

                public String getPortrait() {
                    return portrait;
                }

                public void setPortrait(String portrait) {
                    this.portrait = portrait;
                }

                public String getQianggoubuynum() {
                    return qianggoubuynum;
                }

                public void setQianggoubuynum(String qianggoubuynum) {
                    this.qianggoubuynum = qianggoubuynum;
                }

                public String getPindantimetype() {
                    return pindantimetype;
                }

                public void setPindantimetype(String pindantimetype) {
                    this.pindantimetype = pindantimetype;
                }

                public String getPindanmaxnum() {
                    return pindanmaxnum;
                }

                public void setPindanmaxnum(String pindanmaxnum) {
                    this.pindanmaxnum = pindanmaxnum;
                }

                public String getPindanprice() {
                    return pindanprice;
                }

                public void setPindanprice(String pindanprice) {
                    this.pindanprice = pindanprice;
                }

                public String getPindanbuynum() {
                    return pindanbuynum;
                }

                public void setPindanbuynum(String pindanbuynum) {
                    this.pindanbuynum = pindanbuynum;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getIsnew() {
                    return isnew;
                }

                public void setIsnew(String isnew) {
                    this.isnew = isnew;
                }

                /**
                 * When the field is null, each call returns a new empty ArrayList. Elements added
                 * to that returned list are not kept, because the field stays null, and two calls
                 * return two different lists. To add entries, build a list and pass it to
                 * setFileinfo.
                 */
                public List<FileinfoBean> getFileinfo() {
                    return fileinfo == null ? new ArrayList<>() : fileinfo;
                }

                /**
                 * Stores the argument as given, including null; the getter then hides the null by
                 * returning an empty list.
                 */
                public void setFileinfo(List<FileinfoBean> fileinfo) {
                    this.fileinfo = fileinfo;
                }

                public String getTeachername() {
                    return teachername;
                }

                public void setTeachername(String teachername) {
                    this.teachername = teachername;
                }

                public int getViplook() {
                    return viplook;
                }

                public void setViplook(int viplook) {
                    this.viplook = viplook;
                }

                public int getLimi() {
                    return limi;
                }

                public void setLimi(int limi) {
                    this.limi = limi;
                }

                public String getGoldlimittime() {
                    return goldlimittime;
                }

                public void setGoldlimittime(String goldlimittime) {
                    this.goldlimittime = goldlimittime;
                }

                public String getExptext() {
                    return exptext;
                }

                public void setExptext(String exptext) {
                    this.exptext = exptext;
                }

                public String getPlaytime() {
                    return playtime;
                }

                public void setPlaytime(String playtime) {
                    this.playtime = playtime;
                }

                public String getLink() {
                    return link;
                }

                /**
                 * Null until set, with no empty-list fallback, unlike fileinfo.
                 */
                private List<AlbumcategorylistBean> albumcategorylist;
                private String browsenum;
                private int buy;
                private String buyprogess;
                private int buyremindernum;
                private String classid;
                private String closetime;
                private String commentcount;
                private String commentnum;
                private String dynamicsnum;
                /**
                 * expiretime is an int, while closetime, finishtime, kktime and goldlimittime are
                 * Strings, so time-like values here do not share one type.
                 */
                private int expiretime;
                private String finish;
                private String finishtime;
                private String goldnum;
                private String isknowpercent;
                private int islook;
                private int issubscribe;
                private String isupdate;
                private int isvip;
                private String kktime;
                private String likecount;
                private String membername;
                /**
                 * Separate from title and albumname; setName changes only this field.
                 */
                private String name;
                private String pag;
                private int paytype;
                private int pindanmaxtype;
                private int pindanopen;
                private int pindanstatus;
                private int studytype;
                private int titlenum;
                /**
                 * getUrl for this field returns null when unset, while the url in FileinfoBean
                 * reads as "".
                 */
                private String url;
                private String viewnum;
                private String vipimage;

                public List<AlbumcategorylistBean> getAlbumcategorylist() {
                    return albumcategorylist;
                }

                public void setAlbumcategorylist(List<AlbumcategorylistBean> albumcategorylist) {
                    this.albumcategorylist = albumcategorylist;
                }

                public String getBrowsenum() {
                    return browsenum;
                }

                public void setBrowsenum(String browsenum) {
                    this.browsenum = browsenum;
                }

                public int getBuy() {
                    return buy;
                }

                public void setBuy(int buy) {
                    this.buy = buy;
                }

                public String getBuyprogess() {
                    return buyprogess;
                }

                public void setBuyprogess(String buyprogess) {
                    this.buyprogess = buyprogess;
                }

                public int getBuyremindernum() {
                    return buyremindernum;
                }

                public void setBuyremindernum(int buyremindernum) {
                    this.buyremindernum = buyremindernum;
                }

                public String getClassid() {
                    return classid;
                }

                public void setClassid(String classid) {
                    this.classid = classid;
                }

                public String getClosetime() {
                    return closetime;
                }

                public void setClosetime(String closetime) {
                    this.closetime = closetime;
                }

                public String getCommentcount() {
                    return commentcount;
                }

                public void setCommentcount(String commentcount) {
                    this.commentcount = commentcount;
                }

                public String getCommentnum() {
                    return commentnum;
                }

                public void setCommentnum(String commentnum) {
                    this.commentnum = commentnum;
                }

                public String getDynamicsnum() {
                    return dynamicsnum;
                }

                public void setDynamicsnum(String dynamicsnum) {
                    this.dynamicsnum = dynamicsnum;
                }

                public int getExpiretime() {
                    return expiretime;
                }

                public void setExpiretime(int expiretime) {
                    this.expiretime = expiretime;
                }

                public String getFinish() {
                    return finish;
                }

                public void setFinish(String finish) {
                    this.finish = finish;
                }

                public String getFinishtime() {
                    return finishtime;
                }

                public void setFinishtime(String finishtime) {
                    this.finishtime = finishtime;
                }

                public String getGoldnum() {
                    return goldnum;
                }

                public void setGoldnum(String goldnum) {
                    this.goldnum = goldnum;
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

                public void setIslook(int islook) {
                    this.islook = islook;
                }

                public int getIssubscribe() {
                    return issubscribe;
                }

                public void setIssubscribe(int issubscribe) {
                    this.issubscribe = issubscribe;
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

                public String getKktime() {
                    return kktime;
                }

                public void setKktime(String kktime) {
                    this.kktime = kktime;
                }

                public String getLikecount() {
                    return likecount;
                }

                public void setLikecount(String likecount) {
                    this.likecount = likecount;
                }

                public String getMembername() {
                    return membername;
                }

                public void setMembername(String membername) {
                    this.membername = membername;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPag() {
                    return pag;
                }

                public void setPag(String pag) {
                    this.pag = pag;
                }

                public int getPaytype() {
                    return paytype;
                }

                public void setPaytype(int paytype) {
                    this.paytype = paytype;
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

                public int getPindanstatus() {
                    return pindanstatus;
                }

                public void setPindanstatus(int pindanstatus) {
                    this.pindanstatus = pindanstatus;
                }

                public int getStudytype() {
                    return studytype;
                }

                public void setStudytype(int studytype) {
                    this.studytype = studytype;
                }

                public int getTitlenum() {
                    return titlenum;
                }

                public void setTitlenum(int titlenum) {
                    this.titlenum = titlenum;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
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

                /**
                 * An id and name pair of Strings with the same shape as ProlistBean. It is still a
                 * distinct type, so values must be copied field by field to move between the two.
                 */
                public static class AlbumcategorylistBean {
                    private String id;
                    private String name;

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
                }
            }
        }
    }
}
