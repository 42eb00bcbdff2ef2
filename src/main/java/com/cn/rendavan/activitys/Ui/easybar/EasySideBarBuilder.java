/*
 * Collects settings through chained setters, and start then builds a full-screen dialog entirely
 * in code. The dialog has a 48dp top bar holding a back text and a centered title. Below it is a
 * body where a scrolling list and a 30dp EasySideBar overlap, with the bar pinned to the right
 * edge. The list shows an optional location section, then one clickable row per hot-city model. A
 * row click posts that model on the default EventBus and dismisses the dialog, and the side bar
 * only reacts to the home index.
 */
package com.cn.rendavan.activitys.Ui.easybar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家/地区选择：按链式设置标题、定位城市、热门列表、索引条后 start() 弹出全屏选择框。
 * 点一项就把它（CitySortModel）通过 EventBus 发出去并关闭；索引条点到 setIndexHome 那一项时回到顶部。
 */
public class EasySideBarBuilder {
    private final Context context;
    /**
     * These defaults let start run with only a context: an empty title, a gray index, no hot
     * cities and no index items.
     */
    private String title = "";
    private int indexColor = Color.GRAY;
    private List<CitySortModel> hotCityList = new ArrayList<>();
    /**
     * Defaults to 0, so without setIndexHome the first index item is the one that scrolls to the
     * top.
     */
    private int indexHome;
    private String[] indexItems = new String[0];
    /**
     * A null or empty value hides the location section.
     */
    private String locationCity;
    /**
     * -1 means EasySideBar keeps its own default offset. start applies any value of 0 or more.
     */
    private int maxOffset = -1;

    public EasySideBarBuilder(Context context) {
        this.context = context;
    }

    public EasySideBarBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public EasySideBarBuilder setIndexColor(int indexColor) {
        this.indexColor = indexColor;
        return this;
    }

    public EasySideBarBuilder setHotCityList(List<CitySortModel> hotCityList) {
        // Null becomes an empty list so start can loop over it without a check; setIndexItems does
        // the same for arrays.
        this.hotCityList = hotCityList == null ? new ArrayList<CitySortModel>() : hotCityList;
        return this;
    }

    /**
     * 索引条上第几项表示"回到顶部"
     */
    public EasySideBarBuilder setIndexHome(int indexHome) {
        this.indexHome = indexHome;
        return this;
    }

    public EasySideBarBuilder setIndexItems(String[] indexItems) {
        this.indexItems = indexItems == null ? new String[0] : indexItems;
        return this;
    }

    public EasySideBarBuilder setLocationCity(String locationCity) {
        this.locationCity = locationCity;
        return this;
    }

    public EasySideBarBuilder setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        return this;
    }

    private int dp(float v) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel. For example, at density
        // 1.5, 30dp becomes 45px and 6dp becomes 9px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * 弹出选择框
     */
    public Dialog start() {
        // The light full-screen theme with no title bar makes the dialog cover the whole screen.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 标题栏：左边返回，中间标题
        FrameLayout bar = new FrameLayout(context);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        back.setTextColor(Color.parseColor("#333333"));
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(dp(16), 0, dp(16), 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only dismisses the dialog. Nothing is posted, so subscribers get no event
                // when the user leaves without choosing.
                dialog.dismiss();
            }
        });
        bar.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        bar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        FrameLayout body = new FrameLayout(context);
        final ScrollView scrollView = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // The location row is drawn in a lighter color and gets no click listener, so it cannot be
        // chosen.
        if (locationCity != null && !locationCity.isEmpty()) {
            list.addView(section("定位城市"));
            TextView location = row(locationCity);
            location.setTextColor(Color.parseColor("#999999"));
            list.addView(location);
        }
        list.addView(section("热门"));
        for (final CitySortModel model : hotCityList) {
            // The row text is the name, two spaces, a plus sign and the code. For example, a model
            // named A with code 44 shows as "A  +44".
            TextView row = row(model.getName() + "  +" + model.getCity_code());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model object itself is the event, so subscribers receive a
                    // CitySortModel.
                    EventBus.getDefault().post(model);
                    dialog.dismiss();
                }
            });
            list.addView(row);
        }
        scrollView.addView(list);
        body.addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        EasySideBar sideBar = new EasySideBar(context);
        sideBar.setIndexItems(indexItems);
        sideBar.setTextColor(indexColor);
        // Only a non-negative maxOffset replaces the side bar's default.
        if (maxOffset >= 0) {
            sideBar.setMaxOffset(maxOffset);
        }
        sideBar.setOnSelectIndexItemListener(new EasySideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(int index, String value) {
                // Every other index item does nothing.
                if (index == indexHome) {
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });
        // The side bar lies over the right edge of the list area rather than beside it.
        body.addView(sideBar, new FrameLayout.LayoutParams(dp(30), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        // Zero height with weight 1 makes the body fill all the space below the title bar.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    /**
     * Builds a gray header band that separates list sections.
     */
    private TextView section(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(Color.parseColor("#999999"));
        view.setBackgroundColor(Color.parseColor("#F5F5F5"));
        view.setPadding(dp(16), dp(6), dp(16), dp(6));
        return view;
    }

    /**
     * Rows are at least 48dp tall, with their text vertically centered.
     */
    private TextView row(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setMinHeight(dp(48));
        return view;
    }
}
