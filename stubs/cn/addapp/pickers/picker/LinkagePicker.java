/*
 * Stand-in for cn.addapp.pickers.picker.LinkagePicker, written from this app's callers: a dialog
 * at the bottom of the screen with a cancel / confirm bar and two or three linked wheels whose
 * items come from a DataProvider (the second wheel's items depend on the first pick, the third on
 * the first two); confirm calls the OnMoreItemPickListener with the items picked.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.addapp.pickers.listeners.OnMoreItemPickListener;

import java.util.ArrayList;
import java.util.List;

public class LinkagePicker {

    /** Gives the items of the wheels. */
    public interface DataProvider {
        /** true: only two wheels. */
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    private final Activity activity;
    private final DataProvider provider;
    private boolean canLoop;
    private String firstLabel = "";
    private String secondLabel = "";
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private int selectedThirdIndex;
    private OnMoreItemPickListener<String> onMoreItemPickListener;
    private Dialog dialog;
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private NumberPicker thirdWheel;

    public LinkagePicker(Activity activity, DataProvider provider) {
        this.activity = activity;
        this.provider = provider;
    }

    /** Whether the wheels wrap around from the last item to the first. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Labels shown after the first and the second wheel. */
    public void setLabel(String firstLabel, String secondLabel) {
        this.firstLabel = firstLabel == null ? "" : firstLabel;
        this.secondLabel = secondLabel == null ? "" : secondLabel;
    }

    /** The items the first and second wheels start on. */
    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.selectedFirstIndex = firstIndex;
        this.selectedSecondIndex = secondIndex;
    }

    public void setOnMoreItemPickListener(OnMoreItemPickListener<String> onMoreItemPickListener) {
        this.onMoreItemPickListener = onMoreItemPickListener;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        TextView submit = new TextView(activity);
        submit.setText("确定");
        submit.setGravity(Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        firstWheel = addWheel(row, firstLabel);
        secondWheel = addWheel(row, secondLabel);
        if (!provider.isOnlyTwo()) {
            thirdWheel = addWheel(row, "");
        }
        root.addView(row);

        List<String> first = nonNull(provider.provideFirstData());
        selectedFirstIndex = clampIndex(selectedFirstIndex, first);
        setItems(firstWheel, first, selectedFirstIndex);
        refreshSecond();
        firstWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedFirstIndex = newVal;
                selectedSecondIndex = 0;
                selectedThirdIndex = 0;
                refreshSecond();
            }
        });
        secondWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedSecondIndex = newVal;
                selectedThirdIndex = 0;
                refreshThird();
            }
        });
        if (thirdWheel != null) {
            thirdWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selectedThirdIndex = newVal;
                }
            });
        }

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onMoreItemPickListener != null) {
                    onMoreItemPickListener.onItemPicked(pick(provider.provideFirstData(), selectedFirstIndex),
                            pick(provider.provideSecondData(selectedFirstIndex), selectedSecondIndex),
                            provider.isOnlyTwo() ? null
                                    : pick(provider.provideThirdData(selectedFirstIndex, selectedSecondIndex), selectedThirdIndex));
                }
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private NumberPicker addWheel(LinearLayout row, String label) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (label != null && !label.isEmpty()) {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            row.addView(labelView);
        }
        return wheel;
    }

    private void refreshSecond() {
        List<String> second = nonNull(provider.provideSecondData(selectedFirstIndex));
        selectedSecondIndex = clampIndex(selectedSecondIndex, second);
        setItems(secondWheel, second, selectedSecondIndex);
        refreshThird();
    }

    private void refreshThird() {
        if (thirdWheel == null) {
            return;
        }
        List<String> third = nonNull(provider.provideThirdData(selectedFirstIndex, selectedSecondIndex));
        selectedThirdIndex = clampIndex(selectedThirdIndex, third);
        setItems(thirdWheel, third, selectedThirdIndex);
    }

    private void setItems(NumberPicker wheel, List<String> items, int selected) {
        // Shrink first, then swap the shown values, so the picker never has more values than
        // displayed strings.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        wheel.setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        wheel.setValue(selected);
        wheel.setWrapSelectorWheel(canLoop);
    }

    private static List<String> nonNull(List<String> list) {
        return list == null ? new ArrayList<String>() : list;
    }

    private static int clampIndex(int index, List<String> list) {
        return list.isEmpty() ? 0 : Math.max(0, Math.min(index, list.size() - 1));
    }

    private static String pick(List<String> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }
}
