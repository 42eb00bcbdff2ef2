/*
 * Mutable holder of one int, num, which starts at 0 and changes only through setNum.
 */
package com.cn.rendavan.Bean;

public class NumBean {

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
