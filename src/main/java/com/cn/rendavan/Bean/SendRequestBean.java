/*
 * Collects the parts of a content post before sending: text, images, attached files, audio and
 * tags, plus anonymity and visibility flags held as Strings. fileBean describes each uploaded file
 * or audio clip, and TagsBean pairs an id with its tag text. Callers build the object with
 * setters. Some fields have getters for reading back, while classify, column, dynamicstype,
 * introduce, name, pid and tagsname can only be set.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class SendRequestBean {

    private List<fileBean> audioList;
    private String contentid;
    private String contentname;
    /**
     * file and audioList share the fileBean type, so one element shape serves both attachments and
     * audio.
     */
    private List<fileBean> file;
    private List<String> img;
    /**
     * isanonym and ispublic are Strings, not booleans, so whatever text the caller sets is kept
     * unchecked.
     */
    private String isanonym;
    private String ispublic;
    /**
     * tags is a single String while tagsList holds TagsBean items. The class keeps no link between
     * them, so a caller changing one must update the other itself.
     */
    private String tags;
    private List<TagsBean> tagsList;
    private String txt;
    /**
     * From here down, the fields have setters but no getters, so once set they cannot be read back
     * through this class.
     */
    private List<String> classify;
    private String column;
    private String dynamicstype;
    private String introduce;
    private String name;
    private String pid;
    private String tagsname;

    /**
     * 音频列表（与 getAudioList 同一份，由 setAudioList 设置）
     */
    public List<fileBean> getAudio() {
        return audioList;
    }

    public List<fileBean> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<fileBean> audioList) {
        this.audioList = audioList;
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

    public List<fileBean> getFile() {
        return file;
    }

    public void setFile(List<fileBean> file) {
        this.file = file;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getIsanonym() {
        return isanonym;
    }

    public void setIsanonym(String isanonym) {
        this.isanonym = isanonym;
    }

    public String getIspublic() {
        return ispublic;
    }

    public void setIspublic(String ispublic) {
        this.ispublic = ispublic;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public List<TagsBean> getTagsList() {
        return tagsList;
    }

    public void setTagsList(List<TagsBean> tagsList) {
        this.tagsList = tagsList;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setClassify(List<String> classify) {
        this.classify = classify;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setDynamicstype(String dynamicstype) {
        this.dynamicstype = dynamicstype;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTagsname(String tagsname) {
        this.tagsname = tagsname;
    }

    /**
     * fileBean keeps duration and size as Strings, so lengths and byte counts must be formatted as
     * text before they are set.
     */
    public static class fileBean {

        private String absoluteurl;
        private String duration;
        private String format;
        private String name;
        private String relativeurl;
        private String size;
        /**
         * filetypeid has a setter but no getter, unlike every other fileBean field.
         */
        private String filetypeid;

        public String getAbsoluteurl() {
            return absoluteurl;
        }

        public void setAbsoluteurl(String absoluteurl) {
            this.absoluteurl = absoluteurl;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRelativeurl() {
            return relativeurl;
        }

        public void setRelativeurl(String relativeurl) {
            this.relativeurl = relativeurl;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setFiletypeid(String filetypeid) {
            this.filetypeid = filetypeid;
        }
    }

    /**
     * Both TagsBean fields have a setter and a getter, so a tag can be built empty and filled in
     * later.
     */
    public static class TagsBean {

        private String id;
        private String tag;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }
}
