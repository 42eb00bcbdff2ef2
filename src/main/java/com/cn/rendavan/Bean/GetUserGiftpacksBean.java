/*
 * Maps the getUserGiftpacks response: code and msg at the top, then a DataBean with a status
 * string and an optional GiftpacksdataBean. Reading goes through getData and then
 * getGiftpacksdata, and either step may return null.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getUserGiftpacks 的返回
 */
public class GetUserGiftpacksBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private GiftpacksdataBean giftpacksdata;
        private String status;

        public GiftpacksdataBean getGiftpacksdata() {
            return giftpacksdata;
        }

        public String getStatus() {
            return status;
        }

        public static class GiftpacksdataBean {

            private String cover;
            /**
             * An int, so it reads 0 both when the response sent 0 and when it left the field out.
             */
            private int happensecond;
            private String id;

            public String getCover() {
                return cover;
            }

            public int getHappensecond() {
                return happensecond;
            }

            public String getId() {
                return id;
            }
        }
    }
}
