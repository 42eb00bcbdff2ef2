/*
 * A lazy-loading fragment whose onCreateViewLazy does nothing beyond the BaseLazyFragment
 * behaviour.
 */
package com.cn.rendavan.fragments;

import android.os.Bundle;

import com.cn.rendavan.base.BaseLazyFragment;

public class DownloadClassFragment extends BaseLazyFragment {
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
    }
}
