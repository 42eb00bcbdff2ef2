/*
 * Stand-in for com.zhouwei.mzbanner.holder.MZHolderCreator, written from this app's callers:
 * makes a new view holder for each banner page.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
