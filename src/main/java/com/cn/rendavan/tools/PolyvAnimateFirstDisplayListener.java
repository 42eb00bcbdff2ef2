package com.cn.rendavan.tools;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

// 加载图片
public class PolyvAnimateFirstDisplayListener extends SimpleImageLoadingListener {

	// 加载的图片队列
	public static List<String> displayedImages = Collections
			.synchronizedList(new LinkedList<String>());

	/**
	 * Fades each image in only the first time its URI loads; later loads of the same URI show at
	 * once.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap leaves the URI unrecorded, so its next successful load still fades in.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedImages.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
}
