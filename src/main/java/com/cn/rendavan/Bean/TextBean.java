/*
 * Mutable holder for one content item: plain fields for identity, display text and an image, int
 * selectors, and several nested parameter objects, each a small static class with its own fields.
 * Callers fill it through setters and read it through getters. Nothing here validates values or
 * checks that the nested objects match type or contenttype, so any field may be null or zero when
 * read.
 */
package com.cn.rendavan.Bean;

public class TextBean {

    /**
     * Int selectors such as dumptype, type, assigntype and contenttype start at 0 when never set,
     * so a 0 read back cannot be told apart from an unset field.
     */
    private int dumptype;
    private String id;
    private String image;
    private String introduction;
    private String name;
    /**
     * Each nested parameter object is a separate reference that stays null until its setter runs,
     * so readers must null-check first; for example, getParam().getParamid() on a fresh TextBean
     * throws NullPointerException.
     */
    private ParamBean param;
    private PostGraduateParamBean postgraduate_param;
    private PracticeParamBean practice_param;
    private PunchclassparamBean punchclassparam;
    /**
     * sentenceparam is a bare String, unlike the other parameters, which are nested objects.
     */
    private String sentenceparam;
    private int type;
    private String url;
    /**
     * Neither this field nor the three below it has a setter in this class, so on an instance
     * built only with the constructor and setters, their getters return 0 or null.
     */
    private int assigntype;
    private int contenttype;
    private TkparamBean tkparam;
    private WordparamBean wordparam;

    public int getDumptype() {
        return dumptype;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public ParamBean getParam() {
        return param;
    }

    public PostGraduateParamBean getPostgraduate_param() {
        return postgraduate_param;
    }

    public PracticeParamBean getPractice_param() {
        return practice_param;
    }

    public PunchclassparamBean getPunchclassparam() {
        return punchclassparam;
    }

    public String getSentenceparam() {
        return sentenceparam;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getAssigntype() {
        return assigntype;
    }

    public int getContenttype() {
        return contenttype;
    }

    public TkparamBean getTkparam() {
        return tkparam;
    }

    public WordparamBean getWordparam() {
        return wordparam;
    }

    public void setDumptype(int dumptype) {
        this.dumptype = dumptype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public void setPostgraduate_param(PostGraduateParamBean postgraduate_param) {
        this.postgraduate_param = postgraduate_param;
    }

    public void setPractice_param(PracticeParamBean practice_param) {
        this.practice_param = practice_param;
    }

    public void setPunchclassparam(PunchclassparamBean punchclassparam) {
        this.punchclassparam = punchclassparam;
    }

    public void setSentenceparam(String sentenceparam) {
        this.sentenceparam = sentenceparam;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Wraps a single id string as an object; it is null until setParamid is called.
     */
    public static class ParamBean {

        private String paramid;

        public String getParamid() {
            return paramid;
        }

        public void setParamid(String paramid) {
            this.paramid = paramid;
        }
    }

    /**
     * Holds one link string with a getter and a setter; it has the same shape as
     * PunchclassparamBean apart from the field name.
     */
    public static class PostGraduateParamBean {

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Pairs a link with subject_id, which is a String here, while VideoplayBean.SpBean and
     * WordDrillBean store a field of that name as an int.
     */
    public static class PracticeParamBean {

        private String link;
        private String subject_id;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }
    }

    public static class PunchclassparamBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Has no setters, so its five fields hold 0 or null unless assigned by reflection;
     * goldlimittime and goldnum are Strings while free, limi and viplook are ints, so numeric use
     * of the gold values needs parsing first.
     */
    public static class TkparamBean {

        private int free;
        private String goldlimittime;
        private String goldnum;
        private int limi;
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

        public int getViplook() {
            return viplook;
        }
    }

    /**
     * Has the same getter-only pattern: buy is an int defaulting to 0 and goldnum a String
     * defaulting to null; it shares the goldnum name with TkparamBean but no common type.
     */
    public static class WordparamBean {

        private int buy;
        private String goldnum;

        public int getBuy() {
            return buy;
        }

        public String getGoldnum() {
            return goldnum;
        }
    }
}
