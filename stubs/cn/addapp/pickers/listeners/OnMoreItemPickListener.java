/*
 * Stand-in for cn.addapp.pickers.listeners.OnMoreItemPickListener, written from this app's
 * callers: told the items picked on each wheel of a LinkagePicker (third is null with two wheels).
 */
package cn.addapp.pickers.listeners;

public interface OnMoreItemPickListener<T> {
    void onItemPicked(T first, T second, T third);
}
