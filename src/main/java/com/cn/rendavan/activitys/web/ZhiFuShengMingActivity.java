/*
 * Shows a title and an HTML-formatted text, both taken from the launching intent. xUtils injects
 * the views and a back-icon handler that finishes the activity.
 */
package com.cn.rendavan.activitys.web;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class ZhiFuShengMingActivity extends BaseActivity {


    @ViewInject(R.id.title_titleText)
    private TextView title;

    @ViewInject(R.id.item)
    private TextView mItem;

    private String titlestr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifushengming);
        ViewUtils.inject(this);

        titlestr = getIntent().getStringExtra("title");
        // If the title extra is missing or empty, a built-in default title is used instead.
        if (titlestr == null || "".equals(titlestr)) {
            title.setText("付费协议");
        } else {
            title.setText(titlestr);
        }
        String res = getIntent().getStringExtra("res");
        // When res is null or empty, the item view keeps whatever text its layout gives it;
        // otherwise Html.fromHtml turns tags such as <b> into styled text.
        if (res != null && !"".equals(res)) {
            mItem.setText(Html.fromHtml(res));
        }
    }

    @OnClick(R.id.title_backIcon)
    private void back(View view) {
        finish();
    }
}
