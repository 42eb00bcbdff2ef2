/*
 * Observer contract receiving numbered state updates and a total count.
 */
package com.cn.rendavan.views.VoteView;

public interface VoteObserver {

    void update(int no, boolean isScreenRotated, boolean isActivated);

    void setTotalNumber(int totalNumber);
}
