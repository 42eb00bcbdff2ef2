/*
 * Shows the collection screen: a title plus three entry rows that each open another screen. Clicks
 * arrive through onViewClicked, with the back icon closing the activity and the three rows
 * starting HomeVipActivity or ReadingCollectActivity through PassagewayHandler. The two
 * HomeVipActivity launches differ only in the int extra under "collect". setColorView sets the
 * checked state and text colour of the two radio buttons.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.fragments.my.CollectionListFragment;
import com.cn.rendavan.fragments.my.CollectionPaperFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeVipActivity;

import java.util.List;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbOnline)
    RadioButton rbOnline;
    @BindView(R.id.rgCycle)
    RadioGroup rgCycle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.iv_tiku_collect)
    ImageView ivTikuCollect;
    @BindView(R.id.cl_tiku_collect)
    ConstraintLayout clTikuCollect;
    @BindView(R.id.iv_lubo_collect)
    ImageView ivLuboCollect;
    @BindView(R.id.cl_lubo_collect)
    ConstraintLayout clLuboCollect;
    @BindView(R.id.iv_reading_collect)
    ImageView ivReadingCollect;
    @BindView(R.id.cl_reading_collect)
    ConstraintLayout clReadingCollect;

    List<Fragment> fragmentList;
    CollectionListFragment collectionListFragment;
    CollectionPaperFragment collectionPaperFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Only the title is set here.
     */
    private void initUI() {
        titleTitleText.setText("我的收藏");
    }

    /**
     * Both buttons are first unchecked and given the buybtm colour, so after the call only rd is
     * checked and white; passing rbOnline, for example, leaves rbAll unchecked in buybtm.
     */
    private void setColorView(RadioButton rd) {
        rbAll.setTextColor(getResources().getColor(R.color.buybtm));
        rbOnline.setTextColor(getResources().getColor(R.color.buybtm));
        rbAll.setChecked(false);
        rbOnline.setChecked(false);

        rd.setChecked(true);
        rd.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * These ids must match the views that the binding wires to this method; a click on any other
     * view never reaches it.
     */
    @OnClick({R.id.title_backIcon, R.id.cl_tiku_collect, R.id.cl_lubo_collect, R.id.cl_reading_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.cl_tiku_collect:
                Bundle bundlet = new Bundle();
                // The value 1 is the only difference from the lubo row's launch, which passes 2
                // under the same key.
                bundlet.putInt("collect",1);
                PassagewayHandler.jumpActivity(this, HomeVipActivity.class, bundlet);
                break;
            case R.id.cl_lubo_collect:
                Bundle bundlel = new Bundle();
                bundlel.putInt("collect",2);
                PassagewayHandler.jumpActivity(this, HomeVipActivity.class, bundlel);
                break;
            case R.id.cl_reading_collect:
                // The reading row starts its activity without a Bundle.
                PassagewayHandler.jumpActivity(this, ReadingCollectActivity.class);
                break;
            // Any other id does nothing.
            default:
                break;
        }
    }
}
