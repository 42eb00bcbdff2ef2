/*
 * Response holder whose DataBean pairs an InvitingBean with a TaskBean. InvitingBean holds the
 * state of one invitation, including its list of invited people as InvitationListBean name and
 * portrait pairs. TaskBean repeats task fields also found in InvitaTaskListBean entries. All
 * classes expose getters only, so values are fixed once filled.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getInvitationToRegisterTaskInfo 的返回
 */
public class InvitationInfoBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Either part may be null when its key is absent; callers reach both through getData() and
         * must check each one.
         */
        private InvitingBean inviting;
        private TaskBean task;

        public InvitingBean getInviting() {
            return inviting;
        }

        public TaskBean getTask() {
            return task;
        }

        public static class InvitingBean {

            private String finish_surplus;
            /**
             * finish_time_end is a long, so it can hold values beyond the int range, such as
             * millisecond timestamps. This class fixes no unit, and 0 means the key was absent or
             * sent as 0.
             */
            private long finish_time_end;
            private String invitation_id;
            private String invitation_link;
            /**
             * Null when absent; the class does not relate the size of this list to any count
             * field.
             */
            private List<InvitationListBean> invitation_list;
            private int status;
            private String title;

            public String getFinish_surplus() {
                return finish_surplus;
            }

            public long getFinish_time_end() {
                return finish_time_end;
            }

            public String getInvitation_id() {
                return invitation_id;
            }

            public String getInvitation_link() {
                return invitation_link;
            }

            public List<InvitationListBean> getInvitation_list() {
                return invitation_list;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public static class InvitationListBean {

                private String name;
                private String portrait;

                public String getName() {
                    return name;
                }

                public String getPortrait() {
                    return portrait;
                }
            }
        }

        /**
         * Same names and types as InvitaTaskListBean.DataBean without again, image, status and
         * check, but a separate type with no conversion between the two.
         */
        public static class TaskBean {

            private String finish_time_num;
            private int finish_time_type;
            private String invite_num;
            private String task_id;
            private String title;

            public String getFinish_time_num() {
                return finish_time_num;
            }

            public int getFinish_time_type() {
                return finish_time_type;
            }

            public String getInvite_num() {
                return invite_num;
            }

            public String getTask_id() {
                return task_id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
