/*
 * Holds one list entry read from a JSON object, copying each key into a String field of the same
 * name. Every field also carries an xUtils @Column annotation, so the same object can be stored as
 * a database row whose column names match the JSON keys. The constructor is the only path in from
 * JSON: it reads all keys once, and after that the getters and setters work only on the in-memory
 * fields. All values are kept as Strings, including those whose names suggest counts or flags, so
 * callers convert them themselves.
 */
package com.cn.rendavan.beidancibean;

import com.cn.rendavan.handlers.JsonHandle;
import com.lidroid.xutils.db.annotation.Column;

import org.json.JSONObject;

public class ListBean {
    @Column(column="title")
    private String title;
    @Column(column="validity")
    private String validity;
    @Column(column="listtype")
    private String listtype;
    @Column(column="id")
    private String id;
    @Column(column="istj")
    private String istj;
    @Column(column="contentid")
    private String contentid;
    @Column(column="contenttype")
    private String contenttype;
    @Column(column="contentname")
    private String contentname;
    @Column(column="memid")
    private String memid;
    @Column(column="txt")
    private String txt;
    @Column(column="column")
    private String column;
    @Column(column="name")
    private String name;
    @Column(column="introduce")
    private String introduce;
    @Column(column="photo")
    private String photo;
    @Column(column="isgood")
    private String isgood;
    @Column(column="tags")
    private String tags;
    @Column(column="time")
    private String time;
    @Column(column="repostnum")
    private String repostnum;
    @Column(column="memname")
    private String memname;
    @Column(column="memportrait")
    private String memportrait;
    @Column(column="columninfoid")
    private String columninfoid;
    @Column(column="columninfotitle")
    private String columninfotitle;
    @Column(column="columninfocount")
    private String columninfocount;
    @Column(column="ispublic")
    private String ispublic;
    @Column(column="ataudit")
    private String ataudit;
    @Column(column="mtaudit")
    private String mtaudit;
    @Column(column="commentcount")
    private String commentcount;
    @Column(column="islike")
    private String islike;
    @Column(column="memsex")
    private String memsex;
    @Column(column="likecount")
    private String likecount;
    @Column(column="recommendname")
    private String recommendname;
    @Column(column="skipid")
    private String skipid;
    @Column(column="columninfophoto")
    private String columninfophoto;

    /**
     * Builds the entry by reading 33 keys from the given object through JsonHandle.getString, one
     * per field, each key spelled exactly like its field. What a field holds when the object is
     * null or a key is absent is decided by JsonHandle.getString. No value is validated or
     * converted here, so a number in the JSON arrives in whatever string form getString produces.
     */
    public ListBean(JSONObject jsonObject){
        // Each read is independent of the others. A new key therefore needs three matching pieces:
        // a field, its @Column annotation and a line here.
        this.title = JsonHandle.getString(jsonObject,"title");
        this.validity = JsonHandle.getString(jsonObject,"validity");
        this.listtype = JsonHandle.getString(jsonObject,"listtype");
        this.id = JsonHandle.getString(jsonObject,"id");
        this.istj = JsonHandle.getString(jsonObject,"istj");
        this.contentid = JsonHandle.getString(jsonObject,"contentid");
        this.contenttype = JsonHandle.getString(jsonObject,"contenttype");
        this.contentname = JsonHandle.getString(jsonObject,"contentname");
        this.memid = JsonHandle.getString(jsonObject,"memid");
        this.txt = JsonHandle.getString(jsonObject,"txt");
        this.column = JsonHandle.getString(jsonObject,"column");
        this.name = JsonHandle.getString(jsonObject,"name");
        this.introduce = JsonHandle.getString(jsonObject,"introduce");
        this.photo = JsonHandle.getString(jsonObject,"photo");
        this.isgood = JsonHandle.getString(jsonObject,"isgood");
        this.tags = JsonHandle.getString(jsonObject,"tags");
        this.time = JsonHandle.getString(jsonObject,"time");
        this.repostnum = JsonHandle.getString(jsonObject,"repostnum");
        this.memname = JsonHandle.getString(jsonObject,"memname");
        this.memportrait = JsonHandle.getString(jsonObject,"memportrait");
        // The columninfo values and columninfophoto are read as flat keys from the top level of
        // this same object, not from a nested object.
        this.columninfoid = JsonHandle.getString(jsonObject,"columninfoid");
        this.columninfotitle = JsonHandle.getString(jsonObject,"columninfotitle");
        this.columninfocount = JsonHandle.getString(jsonObject,"columninfocount");
        this.ispublic = JsonHandle.getString(jsonObject,"ispublic");
        this.ataudit = JsonHandle.getString(jsonObject,"ataudit");
        this.mtaudit = JsonHandle.getString(jsonObject,"mtaudit");
        this.commentcount = JsonHandle.getString(jsonObject,"commentcount");
        this.islike = JsonHandle.getString(jsonObject,"islike");
        this.memsex = JsonHandle.getString(jsonObject,"memsex");
        this.likecount = JsonHandle.getString(jsonObject,"likecount");
        this.recommendname = JsonHandle.getString(jsonObject,"recommendname");
        this.skipid = JsonHandle.getString(jsonObject,"skipid");
        this.columninfophoto = JsonHandle.getString(jsonObject,"columninfophoto");
    }

    /**
     * Getters return the stored field as it is, with no default substituted. Whatever
     * JsonHandle.getString gave for a missing key reaches the caller unchanged.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Setters overwrite only the in-memory field. They neither touch the source JSONObject nor
     * write to the database themselves.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getListtype() {
        return listtype;
    }

    public void setListtype(String listtype) {
        this.listtype = listtype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIstj() {
        return istj;
    }

    public void setIstj(String istj) {
        this.istj = istj;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

    public String getContentname() {
        return contentname;
    }

    public void setContentname(String contentname) {
        this.contentname = contentname;
    }

    public String getMemid() {
        return memid;
    }

    public void setMemid(String memid) {
        this.memid = memid;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIsgood() {
        return isgood;
    }

    public void setIsgood(String isgood) {
        this.isgood = isgood;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRepostnum() {
        return repostnum;
    }

    public void setRepostnum(String repostnum) {
        this.repostnum = repostnum;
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

    public String getColumninfoid() {
        return columninfoid;
    }

    public void setColumninfoid(String columninfoid) {
        this.columninfoid = columninfoid;
    }

    public String getColumninfotitle() {
        return columninfotitle;
    }

    public void setColumninfotitle(String columninfotitle) {
        this.columninfotitle = columninfotitle;
    }

    public String getColumninfocount() {
        return columninfocount;
    }

    public void setColumninfocount(String columninfocount) {
        this.columninfocount = columninfocount;
    }

    public String getIspublic() {
        return ispublic;
    }

    public void setIspublic(String ispublic) {
        this.ispublic = ispublic;
    }

    public String getAtaudit() {
        return ataudit;
    }

    public void setAtaudit(String ataudit) {
        this.ataudit = ataudit;
    }

    public String getMtaudit() {
        return mtaudit;
    }

    public void setMtaudit(String mtaudit) {
        this.mtaudit = mtaudit;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    /**
     * Flag-like fields such as islike, isgood and ispublic are Strings. Tests on them must use
     * equals, because == compares references.
     */
    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getMemsex() {
        return memsex;
    }

    public void setMemsex(String memsex) {
        this.memsex = memsex;
    }

    /**
     * likecount is a String, so a caller updating it after a like must parse it first. For
     * example, Integer.parseInt("12") + 1 gives 13, which goes back through the setter as
     * String.valueOf(13). A non-numeric value makes parseInt throw NumberFormatException.
     */
    public String getLikecount() {
        return likecount;
    }

    public void setLikecount(String likecount) {
        this.likecount = likecount;
    }

    public String getRecommendname() {
        return recommendname;
    }

    public void setRecommendname(String recommendname) {
        this.recommendname = recommendname;
    }

    public String getSkipid() {
        return skipid;
    }

    public void setSkipid(String skipid) {
        this.skipid = skipid;
    }

    /**
     * columninfophoto is read from its own top-level key, separate from photo and memportrait, so
     * each entry can carry three different image strings.
     */
    public String getColumninfophoto() {
        return columninfophoto;
    }

    public void setColumninfophoto(String columninfophoto) {
        this.columninfophoto = columninfophoto;
    }
}
