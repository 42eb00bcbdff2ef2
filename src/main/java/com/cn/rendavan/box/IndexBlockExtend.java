/*
 * Maps one JSON item onto a row of the tbl_index_block table through the xUtils DB annotations. It
 * keeps an id, a name and an image path. The constructor picks which JSON key supplies the id, and
 * getImages turns the stored path into an absolute URL each time it is read.
 */
package com.cn.rendavan.box;

import com.cn.rendavan.handlers.JsonHandle;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import org.json.JSONObject;

@Table(name="tbl_index_block")
public class IndexBlockExtend {

    /*
     * {"cid":"13","name":"语法","images":"./Public/Uploads/2016-01-14/5697eeb7d2d9c.jpg"}
     */
    public IndexBlockExtend(JSONObject json){
        String jsonObject = json.toString();

        // The id key is chosen in order vid, then cid, then id, by searching the serialized JSON
        // text rather than the key set. For {"cid":"13",...}, "vid" is absent, so courseid becomes
        // "13".
        if (jsonObject.indexOf("vid") != -1){
            this.courseid=JsonHandle.getString(json, "vid");
        }else  if (jsonObject.indexOf("cid") != -1){
            this.courseid=JsonHandle.getString(json, "cid");
        }else {
            this.courseid=JsonHandle.getString(json, "id");
        }
        this.name=JsonHandle.getString(json, "name");
        this.images=JsonHandle.getString(json, "images");
    }


    /**
     * courseid is stored as the table's primary key in the column named vid, whichever JSON key
     * supplied it.
     */
    @Id(column = "vid")
    private String courseid;

    @Column(column="name")
    private String name;

    @Column(column="images")
    private String images;

    public String getCourseid() {
        return courseid;
    }

    public String getName() {
        return name;
    }

    public String getImages() {
        if (images.contains("http://")){
            return images;
        }
        if (images.startsWith(".")){
            return "http://www.app-host.example"+images.substring(1,images.length());
        }
        return "http://www.app-host.example/Public/Uploads/" + images;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
