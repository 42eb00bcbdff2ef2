/*
 * Serializable list entry holding a display name, a numeric code, the first pinyin letter used for
 * sorting and an optional sha1id and img_logo. PinyinComparator orders these entries by
 * sortLetters, and GridCityAdapter shows their name and code.
 */
package com.cn.rendavan.activitys.Ui.easybar;

import java.io.Serializable;

public class CitySortModel implements Serializable {
    private String name;
    private long city_code;

    public String getSha1id() {
        return sha1id;
    }

    public void setSha1id(String sha1id) {
        this.sha1id = sha1id;
    }

    private String sortLetters;  //显示数据拼音的首字母
    private String sha1id;


    public String getImg_logo() {
        return img_logo;
    }

    public void setImg_logo(String img_logo) {
        this.img_logo = img_logo;
    }

    private String img_logo;


    public CitySortModel() {
    }

    public CitySortModel(String name, long city_code) {
        this.name = name;
        this.city_code = city_code;
    }

    /**
     * sortLetters must be set, here or through setSortLetters, before PinyinComparator sees this
     * entry, since compare calls equals on it.
     */
    public CitySortModel(String name, long city_code, String sortLetters) {
        this.name = name;
        this.city_code = city_code;
        this.sortLetters = sortLetters;
    }

    public void setCity_code(long city_code) {
        this.city_code = city_code;
    }


    public long getCity_code() {
        return city_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
