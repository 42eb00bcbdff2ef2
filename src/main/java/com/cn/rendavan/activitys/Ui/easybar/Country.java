/*
 * Country record with a numeric code, a locale string and names in three languages, passed between
 * Android components as a Parcelable. getRealName picks the name matching the language of
 * RendaVanApplication.defaultLocale and falls back to the Chinese name.
 */
package com.cn.rendavan.activitys.Ui.easybar;

import android.os.Parcel;
import android.os.Parcelable;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.entity.BaseEntity;

public class Country extends BaseEntity implements Parcelable {
    private long code;
    private String name_en;
    private String locale;
    private String name_zh;
    private String name_in;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field into the wrong member.
     */
    protected Country(Parcel in) {
        code = in.readLong();
        name_en = in.readString();
        locale = in.readString();
        name_zh = in.readString();
        name_in = in.readString();
    }

    public Country(long code, String name_en, String locale, String name_zh, String name_in) {
        this.code = code;
        this.name_en = name_en;
        this.locale = locale;
        this.name_zh = name_zh;
        this.name_in = name_in;
    }

    public Country() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(code);
        dest.writeString(name_en);
        dest.writeString(locale);
        dest.writeString(name_zh);
        dest.writeString(name_in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this so Android can rebuild a Country, or allocate arrays of them, when
     * unparcelling.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getName_in() {
        return name_in;
    }

    public void setName_in(String name_in) {
        this.name_in = name_in;
    }

    /**
     * Chooses by language code alone, so "en" with any region returns name_en, and "in" is the
     * code Java's Locale reports for Indonesian. Any other language, such as "fr", or a null
     * defaultLocale returns name_zh.
     */
    public String getRealName() {
        if (RendaVanApplication.defaultLocale != null) {
            switch (RendaVanApplication.defaultLocale.getLanguage()) {
                case "zh":
                    return name_zh;
                case "en":
                    return name_en;
                case "in":
                    return name_in;
                default:
                    return name_zh;
            }
        }
        return name_zh;
    }
}
