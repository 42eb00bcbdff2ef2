/*
 * A single flat request holder whose public String fields a caller fills with only the parameters
 * one request needs, leaving the rest null. Messages is the one list field, carrying role and
 * content pairs built from BaseRequestMsgBean. There are no accessors, defaults or checks, so any
 * code can read or overwrite any field directly.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class BaseRequestBean {
    /**
     * device, debug and authentication are plain strings with no defaults; each stays null unless
     * the caller assigns it.
     */
    public String device;
    public String debug;
    public String authentication;
    public String content;


    public String key;
    public String id;
    public String type;
    /**
     * Method, Source, SourceText and Target start with capitals unlike the other fields; code that
     * refers to them by name must use this exact case.
     */
    public String Method;
    public String Source;
    public String SourceText;
    public String Target;
    /**
     * Holds the assigned list reference directly, so later changes to that list are seen through
     * this field; null until assigned.
     */
    public List<BaseRequestMsgBean> Messages;


    public String audioid;
    public String page;
    public String audio_url;
    public String invitation_id;
    public String name;
    public String images;
    public String grade_level_content;
    public String grade_level;
    public String rukou;
    public String time;
    public String start_date;
    public String task_id;
    public String status;
    public String mark;
    public String paytype;

    public String cid;
    public String fid;
    public String wid;
    public String callback_string;

    public String course_id;
    public String book_id;
    public String lang_id;
    public String classify_id;

    public String calendar_id;
    public String year;
    public String month;

    public String subjectid;
    public String wordsubid;
    public String vip_id;
    public String role_id;

    public String is_like;
    public String share_id;
    public String ranking;
    public String sha1id;

    public String tags;
    public String tags1;
    public String tags2;
    public String tags1_ids;
    public String tags2_ids;

    public String token;
    public String times;
    public String end;
    public String num;

    public String word_size;
    public String language_id;
    public String kefuid;
    public String is_read;
    public String difficulty;
    public String phonetype;

    public String style;

    public String dt;

    public String phone;
    public String phonecode;


    public String external_agreement_no;
    public String sentence_en;
    public String sentence_cn;

    public String ticket;

    public String verify;

    public String country_code;
    public String country_id;

    public String selectsubjectlist;

    public String correction_open;
    public String listen_open;
    public String speed_setting;
    public String product_data;

    public String application_type;
    public String catid;
    public String code;
    public String commentid;
    public String conten;
    public String dosage;
    public String end_date;
    public String image;
    public String keywork;
    public String lid;
    public String listtype1;
    public String listtype2;
    public String order_id;
    public String qbid;
    public String signcode;
    public String tid;
}
