/*
 * Bottom picker for a three-level domain choice. parse flattens the JSON into nested lists indexed
 * by category and then by subcategory, and these feed three WheelViews laid side by side. Turning
 * the first wheel reloads the second and third; turning the second reloads the third. setAddress
 * preselects a path by name. 确定 hands the three shown texts to the registered listener with an
 * empty code and then dismisses, while 取消 only dismisses. The constructor calls setAddress last
 * because it needs every wheel, adapter and list already in place.
 */
package com.cn.rendavan.fmview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cn.rendavan.fmview.wheelview.OnWheelChangedListener;
import com.cn.rendavan.fmview.wheelview.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的领域选择（行业分类、明细、细分领域）：三个滚轮联动，数据由页面按
 * {"citylist":[{"p":分类,"c":[{"n":明细,"a":[{"s":细分}]}]}]} 组好传进来。
 * 点"确定"回调所选的三级名称（数据里没有编码，code 为空），点"取消"关闭。
 */
public class ChangeLingYuPopwindow extends PopupWindow {

    /**
     * Receives the texts of the three wheels' current items; this class always passes an empty
     * string as the fourth argument.
     */
    public interface OnAddressCListener {
        void onClick(String category, String subcategory, String detail, String code);
    }

    private final Context context;
    /**
     * categories[i], subcategories[i] and details[i] describe the same category, and details[i][j]
     * holds the names under subcategories[i][j], so the three lists keep equal length at the top
     * level.
     */
    private final List<String> categories = new ArrayList<>();
    private final List<List<String>> subcategories = new ArrayList<>();
    private final List<List<List<String>>> details = new ArrayList<>();
    private final WheelView categoryWheel;
    private final WheelView subWheel;
    private final WheelView detailWheel;
    private final ChangeAddressPopwindow.TextWheelAdapter categoryAdapter;
    private final ChangeAddressPopwindow.TextWheelAdapter subAdapter;
    private final ChangeAddressPopwindow.TextWheelAdapter detailAdapter;
    private OnAddressCListener onAddressCListener;

    public ChangeLingYuPopwindow(Context context, JSONObject data, String category, String subcategory, String detail) {
        super(context);
        this.context = context;
        // Runs before the adapters are built, so the first wheel's adapter is created over the
        // already-parsed category names.
        parse(data);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消");
        TextView sure = barButton("确定");
        bar.addView(cancel);
        // This zero-width spacer has weight 1 and takes the leftover width, pushing 确定 to the
        // right edge while 取消 stays on the left.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        categoryWheel = new WheelView(context);
        subWheel = new WheelView(context);
        detailWheel = new WheelView(context);
        wheels.addView(categoryWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(subWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(detailWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        categoryAdapter = new ChangeAddressPopwindow.TextWheelAdapter(context, categories);
        // The second and third wheels start empty; updateSub fills them once a category is
        // selected.
        subAdapter = new ChangeAddressPopwindow.TextWheelAdapter(context, new ArrayList<String>());
        detailAdapter = new ChangeAddressPopwindow.TextWheelAdapter(context, new ArrayList<String>());
        categoryWheel.setViewAdapter(categoryAdapter);
        subWheel.setViewAdapter(subAdapter);
        detailWheel.setViewAdapter(detailAdapter);
        categoryWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Any category change resets the other two wheels to their first items, and
                // updateSub also refreshes the third wheel.
                updateSub(0, 0);
            }
        });
        subWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A subcategory change refreshes only the detail wheel and selects its first
                // entry.
                updateDetail(0);
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Together with the non-null background drawable set next, this lets a tap outside close
        // the PopupWindow.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddressCListener != null) {
                    // The texts are read back through the adapters at each wheel's current index,
                    // so the reported names are the ones the wheels show.
                    onAddressCListener.onClick(categoryAdapter.itemText(categoryWheel.getCurrentItem()),
                            subAdapter.itemText(subWheel.getCurrentItem()),
                            detailAdapter.itemText(detailWheel.getCurrentItem()), "");
                }
                dismiss();
            }
        });
        // Preselection comes last because it drives the wheels and their change listeners, which
        // need every wheel and adapter already assigned.
        setAddress(category, subcategory, detail);
    }

    private int dp(float v) {
        // Converts dp to pixels, rounding to the nearest pixel. For example, 44dp at density 1.33
        // is 58.52; adding 0.5 gives 59.02, which truncates to 59.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    private TextView barButton(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.parseColor("#2B7CF6"));
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    private void parse(JSONObject data) {
        // A null object or a missing citylist leaves all three lists empty, so the wheels show
        // nothing and setAddress falls back to index 0.
        JSONArray list = data == null ? null : data.optJSONArray("citylist");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject p = list.optJSONObject(i);
            categories.add(p.optString("p"));
            List<String> subs = new ArrayList<>();
            List<List<String>> subDetails = new ArrayList<>();
            JSONArray c = p.optJSONArray("c");
            // Each subcategory adds exactly one names list to subDetails, even when its a array is
            // absent, which keeps details[i] the same length as subcategories[i].
            for (int j = 0; c != null && j < c.length(); j++) {
                JSONObject n = c.optJSONObject(j);
                subs.add(n.optString("n"));
                List<String> names = new ArrayList<>();
                JSONArray a = n.optJSONArray("a");
                for (int k = 0; a != null && k < a.length(); k++) {
                    names.add(a.optJSONObject(k).optString("s"));
                }
                subDetails.add(names);
            }
            subcategories.add(subs);
            details.add(subDetails);
        }
    }

    private void updateSub(int subIndex, int detailIndex) {
        int c = categoryWheel.getCurrentItem();
        // An out-of-range category index, including the no-data case, gives an empty second wheel.
        subAdapter.setItems(c >= 0 && c < subcategories.size() ? subcategories.get(c) : new ArrayList<String>());
        // Rebinding through setViewAdapter resets the wheel to item 0 without firing its
        // listeners, so setCurrentItem(subIndex) is what applies the wanted index. If that index
        // is not 0, the sub listener first calls updateDetail(0), and the
        // updateDetail(detailIndex) call that follows overwrites it.
        subWheel.setViewAdapter(subAdapter);
        subWheel.setCurrentItem(subIndex);
        updateDetail(detailIndex);
    }

    private void updateDetail(int detailIndex) {
        int c = categoryWheel.getCurrentItem();
        int s = subWheel.getCurrentItem();
        List<String> names = new ArrayList<>();
        // Both indexes are bounds-checked, so an empty category or subcategory gives an empty
        // detail wheel instead of an exception.
        if (c >= 0 && c < details.size() && s >= 0 && s < details.get(c).size()) {
            names = details.get(c).get(s);
        }
        detailAdapter.setItems(names);
        detailWheel.setViewAdapter(detailAdapter);
        detailWheel.setCurrentItem(detailIndex);
    }

    /**
     * 预先选中给定的分类、明细、细分（找不到时选第一个）
     */
    public void setAddress(String category, String subcategory, String detail) {
        // indexOf gives -1 for a name that is not present, and max turns that into 0. For example,
        // three unknown names select 0, 0 and 0.
        int c = Math.max(0, categories.indexOf(category));
        // Moving the category wheel may fire its listener, which resets the other two wheels to 0.
        // The lookups below and the updateSub call then apply the requested subcategory and detail
        // on top of that reset.
        categoryWheel.setCurrentItem(c);
        int s = 0;
        int d = 0;
        // These guards skip the lookups when there are no categories or no subcategories, leaving
        // s and d at 0.
        if (c < subcategories.size()) {
            s = Math.max(0, subcategories.get(c).indexOf(subcategory));
            if (s < details.get(c).size()) {
                d = Math.max(0, details.get(c).get(s).indexOf(detail));
            }
        }
        updateSub(s, d);
    }

    /**
     * Only one listener is kept, and a later call replaces it. With null, 确定 still dismisses the
     * popup but reports nothing.
     */
    public void setAddresskListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }
}
