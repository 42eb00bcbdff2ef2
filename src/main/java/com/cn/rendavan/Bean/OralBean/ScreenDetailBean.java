/*
 * Holds a status code and a Serializable DataBean of titles, roles and challenge pairs.
 */
package com.cn.rendavan.Bean.OralBean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getScreenDetail 的返回
 */
public class ScreenDetailBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public static class DataBean implements Serializable {

        public String ai_role;
        public List<ChatChallengeBean> chat_challenge;
        /**
         * chat_target reuses the ChatChallengeBean type as a single object, while chat_challenge
         * holds a list of the same cn/en pairs.
         */
        public ChatChallengeBean chat_target;
        public String cn_title;
        public String en_title;
        public String user_role;

        public static class ChatChallengeBean implements Serializable {

            public String cn;
            public String en;
        }
    }
}
