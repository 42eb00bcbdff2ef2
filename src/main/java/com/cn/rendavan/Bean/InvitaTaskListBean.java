/*
 * Response holder whose data is a list of task entries. check is the only field with a setter: it
 * starts false and changes only through setCheck, so any rule such as one entry selected at a time
 * has to be kept by the caller.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getInvitationToRegisterTaskList 的返回
 */
public class InvitaTaskListBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * again, finish_time_type and status are ints that default to 0. finish_time_num and
         * invite_num are strings, so they must be parsed before arithmetic, and a non-numeric
         * value fails at that parse, not here.
         */
        private int again;
        private String finish_time_num;
        private int finish_time_type;
        private String image;
        private String invite_num;
        private int status;
        private String task_id;
        private String title;
        private boolean check;

        public int getAgain() {
            return again;
        }

        public String getFinish_time_num() {
            return finish_time_num;
        }

        public int getFinish_time_type() {
            return finish_time_type;
        }

        public String getImage() {
            return image;
        }

        public String getInvite_num() {
            return invite_num;
        }

        public int getStatus() {
            return status;
        }

        public String getTask_id() {
            return task_id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
