/*
 * Carries one ChooseItem reference, given to the constructor and exposed as a public, mutable
 * field.
 */
package com.cn.rendavan.Bean;

public class EventUpdateResult  {
    public ChooseItem chooseItem;
    public EventUpdateResult(ChooseItem chooseItem){
        this.chooseItem=chooseItem;
    }
}
