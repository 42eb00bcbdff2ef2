/*
 * Education entry built up through setters only. Its fields are degree, degreetype, details, start
 * and end times, name, profession and professional, all stored as strings, and no getter reads
 * them back here.
 */
package com.cn.rendavan.Bean;

public class EducateRequestBean {

    private String degree;
    private String degreetype;
    private String details;
    /**
     * starttime and endtime are plain strings. Nothing here checks their format or that the start
     * comes before the end.
     */
    private String endtime;
    private String name;
    private String profession;
    private String professional;
    private String starttime;

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setDegreetype(String degreetype) {
        this.degreetype = degreetype;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
}
