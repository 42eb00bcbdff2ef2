/*
 * Shows the other user's file-list layout once the lazy base fragment creates its view, and
 * receives clicks on the phone and QQ text views through one id-based handler.
 */
package com.cn.rendavan.fragments.shequ;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseLazyFragment;

public class ShequOtherFileListFragment extends BaseLazyFragment {
    @BindView(R.id.tvOpenPhone)
    TextView tvOpenPhone;
    @BindView(R.id.tvOpenQQ)
    TextView tvOpenQQ;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_other_filelist);
    }


    /**
     * Both ids arrive here from the binding's debounced listeners, and the switch is keyed on the
     * clicked view's id.
     */
    @OnClick({R.id.tvOpenPhone, R.id.tvOpenQQ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOpenPhone:
                break;
            case R.id.tvOpenQQ:
                break;
        }
    }
}
