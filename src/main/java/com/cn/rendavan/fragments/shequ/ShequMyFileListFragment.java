/*
 * Fragment that only sets its layout when lazily created; its list, container and button fields
 * are filled by the matching binding class, which sends button taps to onViewClicked.
 */
package com.cn.rendavan.fragments.shequ;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseLazyFragment;

public class ShequMyFileListFragment extends BaseLazyFragment {


    @BindView(R.id.llview)
    LinearLayout llview;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    Unbinder unbinder;

    @BindView(R.id.tvOk)
    TextView tvOk;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_shequ_myfile);

    }

    /**
     * Called by the binding class through a debouncing click listener on tvOk; the body is empty.
     */
    @OnClick(R.id.tvOk)
    public void onViewClicked() {
    }
}
