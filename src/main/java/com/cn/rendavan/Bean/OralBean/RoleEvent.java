/*
 * Holds a role event as either an id with content or four string settings, kept in private fields
 * behind getters and setters. Each constructor fills only its own group of fields. The fields it
 * skips keep their defaults: 0 for id and null for the strings.
 */
package com.cn.rendavan.Bean.OralBean;

public class RoleEvent {
    private int id;
    private String content;
    private String difficulty;
    private String word_size;
    private String listen_open;
    private String correction_open;

    @Override
    public String toString() {
        return "RoleEvent{" +
                "id=" + id +
                ", content='" + content + '\'' +
                '}';
    }


    /**
     * Leaves id at 0 and content null. There is no no-argument constructor, so one of the two
     * groups must always be supplied.
     */
    public RoleEvent(String difficulty, String word_size, String listen_open, String correction_open) {
        this.difficulty = difficulty;
        this.word_size = word_size;
        this.listen_open = listen_open;
        this.correction_open = correction_open;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getWord_size() {
        return word_size;
    }

    public void setWord_size(String word_size) {
        this.word_size = word_size;
    }

    public String getListen_open() {
        return listen_open;
    }

    public void setListen_open(String listen_open) {
        this.listen_open = listen_open;
    }

    public String getCorrection_open() {
        return correction_open;
    }

    public void setCorrection_open(String correction_open) {
        this.correction_open = correction_open;
    }

    /**
     * Leaves difficulty, word_size, listen_open and correction_open null until their setters are
     * called.
     */
    public RoleEvent(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
