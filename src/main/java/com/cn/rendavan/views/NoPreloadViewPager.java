/*
 * A ViewPager that can lock finger paging and that wraps every adapter in Tolerant, which reports
 * a cached page count instead of the live one. Before each setCurrentItem and each measure pass,
 * the cached count is compared with the live count. On a difference, the wrapper notifies the
 * pager while answering POSITION_UNCHANGED for every held page, so no page is destroyed or
 * rebuilt. When the app itself calls notifyDataSetChanged on its adapter, the wrapper refreshes
 * the count and forwards the notification with the app's own getItemPosition answers.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 背单词练习用的 ViewPager：setstatus(false) 时不能用手指滑动翻页（只能由代码 setCurrentItem），
 * setstatus(true) 时恢复滑动。
 * 和早先的 ViewPager 一样，适配器的页数变了而没有 notifyDataSetChanged 时不报错：下次翻页或测量时收下新页，已有的页保持不动。
 */
public class NoPreloadViewPager extends ViewPager {

    /**
     * 页面切换回调，和 ViewPager 的相同
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    /**
     * 是否可以手指滑动
     */
    private boolean scrollable = true;

    public NoPreloadViewPager(Context context) {
        super(context);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置能否滑动翻页
     */
    public void setstatus(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A null adapter is passed through unwrapped, and takeNewCount then finds no Tolerant and
        // does nothing.
        super.setAdapter(adapter == null ? null : new Tolerant(adapter));
    }

    @Override
    public void setCurrentItem(int item) {
        // Syncs the count first so the pager pages against a count it has been told about. For
        // example, with 5 cached and 7 live pages, setCurrentItem(6) first raises the reported
        // count to 7.
        takeNewCount();
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        takeNewCount();
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Syncing on every measure picks up added pages even when nobody pages.
        takeNewCount();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** 页数悄悄变了：告诉 ViewPager 新的页数，已有的页不重建（页里正在放的声音不中断） */
    private void takeNewCount() {
        if (getAdapter() instanceof Tolerant) {
            ((Tolerant) getAdapter()).takeNewCount();
        }
    }

    /** 包着应用的适配器；应用自己 notifyDataSetChanged 时照常转给 ViewPager */
    private static class Tolerant extends PagerAdapter {
        private final PagerAdapter adapter;
        /**
         * Page count last reported to the pager. It differs from adapter.getCount() only between a
         * silent change and the next takeNewCount.
         */
        private int count;
        /**
         * True only during the notifyDataSetChanged inside takeNewCount, which the pager handles
         * synchronously, asking getItemPosition for each page it holds.
         */
        private boolean keepPages;

        Tolerant(PagerAdapter adapter) {
            this.adapter = adapter;
            count = adapter.getCount();
            // Forwards the app's own notifications. keepPages is false then, so getItemPosition
            // defers to the app's adapter and pages may be removed or moved as it says.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    count = Tolerant.this.adapter.getCount();
                    notifyDataSetChanged();
                }
            });
        }

        void takeNewCount() {
            // Only a changed count triggers a notification, so running this on every measure costs
            // just one getCount comparison.
            if (count != adapter.getCount()) {
                count = adapter.getCount();
                // Set just before and cleared right after, so only this one notification keeps
                // every page in place.
                keepPages = true;
                notifyDataSetChanged();
                keepPages = false;
            }
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return keepPages ? POSITION_UNCHANGED : adapter.getItemPosition(object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            adapter.startUpdate(container);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return adapter.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.destroyItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.setPrimaryItem(container, position, object);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public Parcelable saveState() {
            return adapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            adapter.restoreState(state, loader);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(position);
        }

        @Override
        public float getPageWidth(int position) {
            return adapter.getPageWidth(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, returning false here and in onTouchEvent lets touches reach child views
        // inside pages while the pager never starts a drag. setCurrentItem still pages.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
