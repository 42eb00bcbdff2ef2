/*
 * Holds speed_setting together with either an id or four further string settings, each behind a
 * getter and setter. The two constructors fill different fields. Whatever a constructor skips
 * stays at its default: 0 for id and null for the strings.
 */
package com.cn.rendavan.Bean.OralBean;

public class RoleSettingEvent {
    private int id;
    private String speed_setting;

    private String difficulty;
    private String word_size;
    private String listen_open;
    private String correction_open;

    public String getSpeed_setting() {
        return speed_setting;
    }

    public void setSpeed_setting(String speed_setting) {
        this.speed_setting = speed_setting;
    }

    @Override
    public String toString() {
        return "RoleEvent{" +
                "id=" + id +
                ", speed_setting='" + speed_setting + '\'' +
                '}';
    }


    /**
     * Sets speed_setting and the four settings but leaves id at 0. getId returns 0 until setId is
     * called.
     */
    public RoleSettingEvent(String speed_setting, String difficulty, String word_size, String listen_open, String correction_open) {
        this.speed_setting = speed_setting;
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
     * Sets only id and speed_setting, leaving difficulty, word_size, listen_open and
     * correction_open null.
     */
    public RoleSettingEvent(int id, String speed_setting) {
        this.id = id;
        this.speed_setting = speed_setting;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
