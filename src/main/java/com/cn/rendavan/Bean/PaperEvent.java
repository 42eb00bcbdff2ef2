/*
 * Carries five values together (an int id, a tip text and three ints named bigIndex, smallIndex
 * and num), all set at construction and each replaceable later through its setter.
 */
package com.cn.rendavan.Bean;

public class PaperEvent {
    private int id;
    private String tip;
    private int bigIndex;
    private int smallIndex;
    private int num;
    /**
     * This is the only constructor, so Java supplies no no-argument form and every PaperEvent must
     * be built with all five values.
     */
    public PaperEvent(int id,String tip,int bigIndex,int smallIndex,int num){
        this.id=id;
        this.tip=tip;
        this.bigIndex=bigIndex;
        this.smallIndex=smallIndex;
        this.num=num;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getBigIndex() {
        return bigIndex;
    }

    public void setBigIndex(int bigIndex) {
        this.bigIndex = bigIndex;
    }

    public int getSmallIndex() {
        return smallIndex;
    }

    public void setSmallIndex(int smallIndex) {
        this.smallIndex = smallIndex;
    }
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
