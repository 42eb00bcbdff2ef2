/*
 * Local record of one downloaded audio item, persisted through LitePal's DataSupport base class.
 * Its string fields match those of DownloadingBean.DataBean, with one extra filePath field. Values
 * are written through setters. Only audiokey can be read back through this class.
 */
package com.cn.rendavan.Bean;

import org.litepal.crud.DataSupport;

public class DownloadSQLiteBean extends DataSupport {

    /**
     * audiokey is the only field with a getter. Every other field can be set here but not read
     * back through this class.
     */
    private String audiokey;
    private String albumid;
    private String audioid;
    private String audiotitle;
    /**
     * filePath is the one field that DownloadingBean.DataBean does not have.
     */
    private String filePath;
    /**
     * filesize, playnum and subscribenum are stored as strings, so any arithmetic on them needs
     * parsing first.
     */
    private String filesize;
    private String fileurl;
    private String image;
    private String isrefund;
    private String name;
    private String playnum;
    private String sort;
    private String subscribenum;
    private String type;

    public String getAudiokey() {
        return audiokey;
    }

    public void setAudiokey(String audiokey) {
        this.audiokey = audiokey;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public void setAudioid(String audioid) {
        this.audioid = audioid;
    }

    public void setAudiotitle(String audiotitle) {
        this.audiotitle = audiotitle;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsrefund(String isrefund) {
        this.isrefund = isrefund;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaynum(String playnum) {
        this.playnum = playnum;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSubscribenum(String subscribenum) {
        this.subscribenum = subscribenum;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Has the same id and name pair as DownloadingBean.DataBean.AlbumcategorylistBean, but with
     * setters only. No field of the outer class uses this type.
     */
    public static class AlbumcategorylistBean {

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
