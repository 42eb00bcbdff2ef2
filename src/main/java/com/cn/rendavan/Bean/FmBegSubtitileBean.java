/*
 * The outer class has no fields of its own. Its nested DataBean holds imageUrl, num and titleName,
 * which can be set but have no getters.
 */
package com.cn.rendavan.Bean;

public class FmBegSubtitileBean {

    public static class DataBean {

        private String imageUrl;
        private String num;
        private String titleName;

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }
    }
}
