/*
 * Year picker shown as a vertical list. CheckYearAdapter renders the caller's year strings and
 * receives check_year. Tapping a row reports that year string through setShoreListener and closes
 * the dialog. Tapping view_line reports through the no-argument overload and closes it too.
 * Register the listener before either tap can happen.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.R;
import com.cn.rendavan.home.adapter.CheckYearAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DialogCheckYear extends BaseDialog implements View.OnClickListener {
    RecyclerView recyclerview;
    CheckYearAdapter yearAdapter;
    LinearLayoutManager linearLayoutManager;
    setShoreListener setShoreListener;
    View view, view_line;
    Context context;
    List<String> year = new ArrayList<>();
    /**
     * The constructor replaces this default before initUI reads it.
     */
    String check_year = "2022";

    public DialogCheckYear(Context context, String check_year, List<String> year) {
        super(context);
        this.context = context;
        this.check_year = check_year;
        // Keeps the caller's list itself, so the item click indexes the same list the adapter was
        // given.
        this.year = year;
        initUI();
    }

    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    /**
     * Reads the current calendar year in the device's default time zone.
     */
    public int getYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }

    private void initUI() {
        // Sizes the content to wrap in both directions, unlike the screen-width dialogs beside it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view = getLayoutInflater().inflate(R.layout.dialog_check_year, null, false);
        recyclerview = view.findViewById(R.id.recyclerview);
        view_line = view.findViewById(R.id.view_line);
        view_line.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        yearAdapter = new CheckYearAdapter(context, check_year);
        recyclerview.setAdapter(yearAdapter);
        yearAdapter.setNewData(year);
        yearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter reports positions over this same list, so year.get(position) returns
                // the tapped row's text.
                setShoreListener.setShoreActivity(year.get(position));
                dismiss();
            }
        });
        addContentView(view, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_line:
                // Uses the no-argument overload so the caller can tell this tap apart from picking
                // a year.
                setShoreListener.setShoreActivity();
                dismiss();
                break;
        }
    }

    public interface setShoreListener {
        void setShoreActivity(String year);

        void setShoreActivity();
    }

}
