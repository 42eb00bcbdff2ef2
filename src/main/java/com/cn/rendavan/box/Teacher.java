/*
 * Read-only holder for a lecturer's name, portrait and synopsis strings, with no setters and no
 * parsing.
 */
package com.cn.rendavan.box;

/**
 * 讲师
 */
public class Teacher {

    private String name;
    private String portrait;
    private String synopsis;

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getSynopsis() {
        return synopsis;
    }
}
