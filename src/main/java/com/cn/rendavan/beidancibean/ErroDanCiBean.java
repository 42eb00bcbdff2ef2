package com.cn.rendavan.beidancibean;

import java.util.List;

/**
 * 接口 GetMyErroWord 的返回
 */
public class ErroDanCiBean {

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

        private String errsubcount;
        private List<WordsublistBean> errwordsublist;
        private String title;

        public String getErrsubcount() {
            return errsubcount;
        }

        public List<WordsublistBean> getErrwordsublist() {
            return errwordsublist;
        }

        public String getTitle() {
            return title;
        }
    }

    /** A word of the list, with all that the served word carries, as the analysis and re-test screens read it (DanCiBean). */
    public static class WordsublistBean extends DanCiBean.WordsublistBean {
    }
}
