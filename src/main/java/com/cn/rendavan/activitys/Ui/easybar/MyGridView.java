/*
 * GridView that measures to the full height of its content, so it can sit inside a scrolling
 * parent without needing its own scrolling.
 */
package com.cn.rendavan.activitys.Ui.easybar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting right by two keeps the size within the bits a MeasureSpec leaves for size, and
		// AT_MOST lets the GridView take the height of all its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		// 然后交给父类处理
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
