/*
 * Holds the parsed live-room check: a status code, a message and, in data, the room's ids,
 * channel, name, images and timing strings.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 checkliveroom 的返回
 */
public class CheckLiveRoomBean {

    /**
     * Unlike most responses here the code is an int, so it is compared as a number and reads as 0
     * when missing.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String bind_video_id;
        private String channel;
        private String closetime;
        private String id;
        private String images;
        private String kefuname;
        private String kktime;
        private String livevid;
        private String name;
        /**
         * The one int in data; every other room value, including the times, is a string.
         */
        private int paytype;

        public String getBind_video_id() {
            return bind_video_id;
        }

        public String getChannel() {
            return channel;
        }

        public String getClosetime() {
            return closetime;
        }

        public String getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public String getKefuname() {
            return kefuname;
        }

        public String getKktime() {
            return kktime;
        }

        public String getLivevid() {
            return livevid;
        }

        public String getName() {
            return name;
        }

        public int getPaytype() {
            return paytype;
        }
    }
}
