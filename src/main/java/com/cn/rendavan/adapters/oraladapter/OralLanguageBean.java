/*
 * Holds one chat message of the oral practice screen: its text, translation, audio links, grammar
 * and pronunciation results, and several 0/1 state flags. As a MultiItemEntity it lets a
 * multi-type list adapter pick the row layout from itemType through getItemType. As a Parcelable
 * it can pass between Android components. writeToParcel and the Parcel constructor handle id,
 * ai_id, content, create_time, translate, itemType, isSpeech and pronunciation, in that order, and
 * the two must stay in step. The fields are public, so callers may set them directly or through
 * the setters.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cn.rendavan.entity.BaseEntity;

public class OralLanguageBean extends BaseEntity implements MultiItemEntity, Parcelable {

    /**
     * Boxed so it can be null, which is why the parcel code writes a presence byte before it.
     */
    public Long id;
    public String  ai_id; //发送账号
    public String content;//内容
    public long create_time;//发送时间

    public String translate;//翻译
    /**
     * Returned by getItemType to choose the row layout. It is 0 when the no-argument constructor
     * is used and nothing sets it afterwards.
     */
    public int itemType;
    public int isSpeech;//是否在播放语音 0不播放 1播放中
    public int pronunciation;//是否正在发音 0不发音 1正在发音

    public String getMicrosoft_audio_url() {
        return microsoft_audio_url;
    }

    public void setMicrosoft_audio_url(String microsoft_audio_url) {
        this.microsoft_audio_url = microsoft_audio_url;
    }

    public String getUser_audio_url() {
        return user_audio_url;
    }

    public void setUser_audio_url(String user_audio_url) {
        this.user_audio_url = user_audio_url;
    }

    public String microsoft_audio_url;//微软返回的音频链接
    public String user_audio_url; //用户发音的音频链接

    public String getGrammar() {
        return grammar;
    }

    public void setGrammar(String grammar) {
        this.grammar = grammar;
    }

    public String grammar; //语法解析结果
    public String sku_result; //发音评估结果

    public String getGrammar_content() {
        return grammar_content;
    }

    public void setGrammar_content(String grammar_content) {
        this.grammar_content = grammar_content;
    }

    public String grammar_content;//语法内容
    public String optimize_content;//优化表达的内容

    public int is_collection;//是否收藏句子

    public int getIs_down_up() {
        return is_down_up;
    }

    public void setIs_down_up(int is_down_up) {
        this.is_down_up = is_down_up;
    }

    public int getIs_input() {
        return is_input;
    }

    public void setIs_input(int is_input) {
        this.is_input = is_input;
    }

    public int getSpeech_num() {
        return speech_num;
    }

    public void setSpeech_num(int speech_num) {
        this.speech_num = speech_num;
    }

    public int is_down_up;//是否点赞 -1不做操作 0没有点赞 1有点赞

    public int is_input;//是否发送消息  1发送消息 0语音消息
    public int speech_num; //是否可以语音发送消息; 0不可发送 1可发送

    /**
     * Leaves every field at its Java default: null for references, including id, and 0 for
     * numbers.
     */
    public OralLanguageBean() {
    }

    /**
     * Builds a row from text, time, translation and type only. Audio, grammar and flag fields stay
     * null or 0.
     */
    public OralLanguageBean(String content, long create_time, String translate, int itemType) {
        this.content = content;
        this.create_time = create_time;
        this.translate = translate;
        this.itemType = itemType;
    }

    /**
     * Like the previous constructor, but create_time stays 0.
     */
    public OralLanguageBean(String content, String translate, int itemType) {
        this.content = content;
        this.translate = translate;
        this.itemType = itemType;
    }


    /**
     * Copies each argument into the field of the same name, so the argument order must match the
     * parameter list exactly when calling it.
     */
    public OralLanguageBean(Long id, String ai_id, String content, long create_time, String translate, int itemType, int isSpeech, int pronunciation, String microsoft_audio_url,
                            String user_audio_url, String grammar, String sku_result, String grammar_content, String optimize_content,
                            int is_collection, int is_down_up, int is_input, int speech_num) {
        this.id = id;
        this.ai_id = ai_id;
        this.content = content;
        this.create_time = create_time;
        this.translate = translate;
        this.itemType = itemType;
        this.isSpeech = isSpeech;
        this.pronunciation = pronunciation;
        this.microsoft_audio_url = microsoft_audio_url;
        this.user_audio_url = user_audio_url;
        this.grammar = grammar;
        this.sku_result = sku_result;
        this.grammar_content = grammar_content;
        this.optimize_content = optimize_content;
        this.is_collection = is_collection;
        this.is_down_up = is_down_up;
        this.is_input = is_input;
        this.speech_num = speech_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getItemType() {
        return itemType;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // presence flag for id, matching the reading constructor
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        // The order of these writes is the wire format. The Parcel constructor must read the same
        // types in the same order, or every later field is read from the wrong bytes.
        dest.writeString(this.ai_id);
        dest.writeString(this.content);
        dest.writeLong(this.create_time);
        dest.writeString(this.translate);
        dest.writeInt(this.itemType);
        dest.writeInt(this.isSpeech);
        dest.writeInt(this.pronunciation);

    }

    /**
     * Rebuilds a bean from a parcel written by writeToParcel. Fields outside that write sequence
     * keep their defaults (null or 0) in the rebuilt copy.
     */
    protected OralLanguageBean(Parcel in) {
        // Byte 0 means id was null; any other value means a long follows. For example, id 42 is
        // written as byte 1 then long 42, and is read back as 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        this.ai_id = in.readString();
        this.content = in.readString();
        this.create_time = in.readLong();
        this.translate = in.readString();
        this.itemType = in.readInt();
        this.isSpeech = in.readInt();
        this.pronunciation = in.readInt();
    }

    /**
     * Used by Android to rebuild beans from a Parcel. createFromParcel calls the protected
     * constructor, and newArray returns a typed array of the given size with all slots null.
     */
    public static final Creator<OralLanguageBean> CREATOR = new Creator<OralLanguageBean>() {
        @Override
        public OralLanguageBean createFromParcel(Parcel in) {
            return new OralLanguageBean(in);
        }

        @Override
        public OralLanguageBean[] newArray(int size) {
            return new OralLanguageBean[size];
        }
    };

    public String getAi_id() {
        return ai_id;
    }

    public void setAi_id(String ai_id) {
        this.ai_id = ai_id;
    }


    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }


    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getIsSpeech() {
        return isSpeech;
    }

    public void setIsSpeech(int isSpeech) {
        this.isSpeech = isSpeech;
    }

    public long getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(int pronunciation) {
        this.pronunciation = pronunciation;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Prints id and the text, audio, grammar and collection fields. The like, input and speech_num
     * flags are not included.
     */
    @Override
    public String toString() {
        return "OralLanguageBean{" +
                "id=" + id +
                ", ai_id=" + ai_id +
                ", content='" + content + '\'' +
                ", create_time=" + create_time +
                ", translate='" + translate + '\'' +
                ", itemType=" + itemType +
                ", isSpeech=" + isSpeech +
                ", pronunciation=" + pronunciation +
                ", microsoft_audio_url='" + microsoft_audio_url + '\'' +
                ", user_audio_url='" + user_audio_url + '\'' +
                ", grammar='" + grammar + '\'' +
                ", sku_result='" + sku_result + '\'' +
                ", grammar_content='" + grammar_content + '\'' +
                ", optimize_content='" + optimize_content + '\'' +
                ", is_collection='" + is_collection + '\'' +
                '}';
    }

    public String getSku_result() {
        return sku_result;
    }

    public void setSku_result(String sku_result) {
        this.sku_result = sku_result;
    }

    public String getOptimize_content() {
        return optimize_content;
    }

    public void setOptimize_content(String optimize_content) {
        this.optimize_content = optimize_content;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }
}
