/*
 * Builds a bottom sheet in code with a button bar and two WheelViews, filled from a city list read
 * once from assets in the constructor. The province and city lists run in parallel: cities.get(i)
 * holds the city names of provinces.get(i). The city adapter's items are swapped for the matching
 * list whenever the province wheel moves or setAddress runs. The constructor order matters: data
 * loads first, the adapters are attached next, and setAddress runs last, once the wheels have
 * items.
 */
package com.cn.rendavan.fmview;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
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
import com.cn.rendavan.fmview.wheelview.adapter.WheelViewAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的省、市选择：两个滚轮，省变了市跟着换。数据取 assets 里的 city.json
 * （{"citylist":[{"p":省,"c":[{"n":市,"a":[{"s":区}]}]}]}）。点"确定"回调所选的省、市（区为空），点"取消"关闭。
 */
public class ChangeAddressPopwindow extends PopupWindow {
    private static final String CITY_FILE = "city.json";

    public interface OnAddressCListener {
        void onClick(String province, String city, String area);
    }

    private final Context context;
    /**
     * Province names in file order; index i matches entry i of cities.
     */
    private final List<String> provinces = new ArrayList<>();
    /**
     * City names per province. An entry is empty when its province has no "c" array.
     */
    private final List<List<String>> cities = new ArrayList<>();
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final TextWheelAdapter provinceAdapter;
    private final TextWheelAdapter cityAdapter;
    /**
     * Null until setAddresskListener is called. Until then, the confirm button only dismisses the
     * window.
     */
    private OnAddressCListener onAddressCListener;

    public ChangeAddressPopwindow(final Context context, String province, String city) {
        super(context);
        this.context = context;
        // Fills provinces and cities before the adapters wrap them and before setAddress looks
        // names up in them.
        loadCities();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消");
        TextView sure = barButton("确定");
        View space = new View(context);
        bar.addView(cancel);
        // A zero-width view with weight 1 pushes the two buttons to opposite ends of the bar.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provinceWheel = new WheelView(context);
        cityWheel = new WheelView(context);
        // Equal weights split the width evenly between the two wheels.
        wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The province adapter holds the provinces list itself. The city adapter starts empty and
        // gets its items in updateCities.
        provinceAdapter = new TextWheelAdapter(context, provinces);
        cityAdapter = new TextWheelAdapter(context, new ArrayList<String>());
        provinceWheel.setViewAdapter(provinceAdapter);
        cityWheel.setViewAdapter(cityAdapter);
        // Any province change resets the city wheel to the first city of the new province.
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateCities(0);
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the background drawable, these settings let a tap outside the window
        // dismiss it.
        setFocusable(true);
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
                    // itemText returns an empty string for an out-of-range position, such as when
                    // the city list is empty, so the callback never receives an index error.
                    onAddressCListener.onClick(provinceAdapter.itemText(provinceWheel.getCurrentItem()),
                            cityAdapter.itemText(cityWheel.getCurrentItem()), "");
                }
                dismiss();
            }
        });
        // Runs after the adapters are set, so the wheels have items to select; the area argument
        // is not used.
        setAddress(province, city, "");
    }

    private int dp(float v) {
        // Rounds to the nearest pixel, so 44 dp at density 3 gives 132.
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

    private void loadCities() {
        try {
            // Any failure, such as a missing file or bad JSON, is printed. The lists then keep
            // whatever was parsed before the failure.
            InputStream in = context.getAssets().open(CITY_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The text is decoded as UTF-8. A missing "citylist" gives null, and both lists stay
            // empty.
            JSONArray list = new JSONObject(out.toString("UTF-8")).optJSONArray("citylist");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject p = list.optJSONObject(i);
                // optString gives an empty string for a missing "p" key, so the province still
                // takes its index.
                provinces.add(p.optString("p"));
                List<String> names = new ArrayList<>();
                JSONArray c = p.optJSONArray("c");
                for (int j = 0; c != null && j < c.length(); j++) {
                    // Only city names are kept; the area arrays under "a" are not read.
                    names.add(c.optJSONObject(j).optString("n"));
                }
                cities.add(names);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the city wheel's items with the current province's list, or with an empty list when
     * the index is out of range, and then selects cityIndex.
     */
    private void updateCities(int cityIndex) {
        int p = provinceWheel.getCurrentItem();
        cityAdapter.setItems(p >= 0 && p < cities.size() ? cities.get(p) : new ArrayList<String>());
        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setCurrentItem(cityIndex);
    }

    /**
     * 预先选中给定的省、市（找不到时选第一个）
     */
    public void setAddress(String province, String city, String area) {
        // indexOf gives -1 for an unknown or null name, and max turns that into 0. An unmatched
        // province therefore selects the first province and then its first city.
        int p = Math.max(0, provinces.indexOf(province));
        provinceWheel.setCurrentItem(p);
        int c = 0;
        // This guard covers an empty list after a failed load, where p is 0 and cities has no
        // entries.
        if (p < cities.size()) {
            c = Math.max(0, cities.get(p).indexOf(city));
        }
        updateCities(c);
    }

    public void setAddresskListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    /**
     * 文字滚轮的适配器
     */
    static class TextWheelAdapter implements WheelViewAdapter {
        private final Context context;
        private List<String> items;
        /**
         * Tells registered wheels when setItems swaps the list.
         */
        private final DataSetObservable observable = new DataSetObservable();

        TextWheelAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Keeps the given list reference rather than copying it, then notifies observers.
         */
        void setItems(List<String> items) {
            this.items = items;
            observable.notifyChanged();
        }

        /**
         * An out-of-range index gives an empty string instead of throwing.
         */
        String itemText(int index) {
            return index >= 0 && index < items.size() ? items.get(index) : "";
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView when the wheel offers one; otherwise it builds a new
            // styled view.
            TextView view = convertView instanceof TextView ? (TextView) convertView : newTextView();
            view.setText(itemText(index));
            return view;
        }

        @Override
        public View getEmptyItem(View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : newTextView();
            view.setText("");
            return view;
        }

        private TextView newTextView() {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTextColor(Color.parseColor("#333333"));
            return view;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Together with unregisterDataSetObserver, this lets a wheel follow the changes made
            // by setItems.
            observable.registerObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
        }
    }
}
