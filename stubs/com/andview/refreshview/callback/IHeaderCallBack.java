// Stand-in for XRefreshView (com.andview.refreshview): IHeaderCallBack, what a refresh header view (such
// as the app's CustomGifHeader) implements so that XRefreshView can tell it how far it is pulled and which
// refresh state it is in.
package com.andview.refreshview.callback;

public interface IHeaderCallBack {
    /** 回到初始状态（下拉距离不足以刷新） */
    void onStateNormal();

    /** 下拉距离已够，松开即刷新 */
    void onStateReady();

    /** 正在刷新 */
    void onStateRefreshing();

    /** 刷新结束，success 表示是否成功 */
    void onStateFinish(boolean success);

    /**
     * 头部被拉动
     *
     * @param headerMovePercent 已拉出的距离与头部高度之比
     * @param offsetY           已拉出的距离（像素）
     * @param deltaY            本次移动的距离（像素）
     */
    void onHeaderMove(double headerMovePercent, int offsetY, int deltaY);

    /** 上次刷新完成的时间（毫秒） */
    void setRefreshTime(long lastRefreshTime);

    void hide();

    void show();

    /** 头部高度（像素）：拉过这个距离松开即刷新 */
    int getHeaderHeight();
}
