/*
 * One region entry with its name, a list of SchoolBean names, and a check flag that is set only
 * from outside.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class NationalSchoolsBean {

    private String region_name;
    private List<SchoolBean> school;
    /**
     * check starts false and changes only through setCheck; keeping one region selected at a time
     * is up to the caller.
     */
    private boolean check;

    public String getRegion_name() {
        return region_name;
    }

    public List<SchoolBean> getSchool() {
        return school;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public static class SchoolBean {

        private String school_name;

        public String getSchool_name() {
            return school_name;
        }
    }
}
