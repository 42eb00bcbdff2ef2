/*
 * Hosts four course-list pages in a ViewPager, with a row of four tab headers above it. Tapping a
 * header or swiping a page runs setColor, which highlights one header and its underline. On
 * creation the screen also sends one encrypted request whose reply writes a count into each header
 * label. The activity is registered on the default EventBus for its whole life, so a posted
 * "PaySuccess" string closes it.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.rendavan.Bean.MykcnumBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fragments.my.LuboClassFragment;
import com.cn.rendavan.fragments.my.PindanClassFragment;
import com.cn.rendavan.fragments.my.QianggouClassFragment;
import com.cn.rendavan.fragments.my.TequanClassFragment;
import com.cn.rendavan.httpnet.CallBackObserver;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyClassActivity extends BaseActivity {

    /**
     * Each of the four tabs is a clickable RelativeLayout that holds a label TextView and a lin
     * TextView used as its underline; tab order lubo, qianggou, pindan, tequan matches pager pages
     * 0 to 3.
     */
    @BindView(R.id.rl_lubo)
    RelativeLayout rl_lubo;
    @BindView(R.id.lubo)
    TextView lubo;
    @BindView(R.id.lin1)
    TextView lin1;
    @BindView(R.id.rl_qianggou)
    RelativeLayout rl_qianggou;
    @BindView(R.id.qianggou)
    TextView qianggou;
    @BindView(R.id.lin2)
    TextView lin2;
    @BindView(R.id.rl_pindan)
    RelativeLayout rl_pindan;
    @BindView(R.id.pindan)
    TextView pindan;
    @BindView(R.id.lin3)
    TextView lin3;
    @BindView(R.id.rl_tequan)
    RelativeLayout rl_tequan;
    @BindView(R.id.tequan)
    TextView tequan;
    @BindView(R.id.lin4)
    TextView lin4;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private FragmentAdapter adapter;
    /**
     * The order of this list sets the page index, so index 0 is the lubo fragment and index 3 the
     * tequan fragment, matching the indexes used in setOnClick.
     */
    private List<Fragment> listPage;

    /**
     * Page titles come from the R.array.myClass string array and are handed to FragmentAdapter
     * together with listPage.
     */
    private String[] titles;
    LuboClassFragment luboClassFragment;
    QianggouClassFragment qianggouClassFragment;
    PindanClassFragment pindanClassFragment;
    TequanClassFragment tequanClassFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class);
        // Binding must come after setContentView so the ids exist, and before inUI, which touches
        // the bound views straight away.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        inUI();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallBackObserver.cancelLogin();
        // Pairs with the register call in onCreate; without it the default bus keeps a reference
        // to the destroyed activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }
    /**
     * With no thread mode given, EventBus calls this on the posting thread for every String posted
     * to the default bus; only the exact text "PaySuccess" has an effect.
     */
    @Subscribe
    public void onEvent(String msgEvent) {
        if ("PaySuccess".equals(msgEvent)) {
            onFinishActivity();
        }
    }
    private void inUI(){
        titleTitleText.setText("我的课程");
        titles = getResources().getStringArray(R.array.myClass);
        luboClassFragment = new LuboClassFragment();
        qianggouClassFragment = new QianggouClassFragment();
        pindanClassFragment = new PindanClassFragment();
        tequanClassFragment = new TequanClassFragment();
        listPage = new ArrayList<>();
        listPage.add(luboClassFragment);
        listPage.add(qianggouClassFragment);
        listPage.add(pindanClassFragment);
        listPage.add(tequanClassFragment);
        adapter = new FragmentAdapter(getSupportFragmentManager(), listPage, titles);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // The count request is asynchronous, so the tab labels show their layout text until the
        // reply arrives.
        mykcnum();
        setOnClick();

    }
    public void setOnClick() {
        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishActivity();
            }
        });
        rl_lubo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setColor runs before the page switch; the page-scroll callback below also calls
                // setColor as the pager moves, so both paths end on the same tab.
                setColor(lubo,lin1);
                viewPager.setCurrentItem(0);
            }
        });
        rl_qianggou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor(qianggou,lin2);
                viewPager.setCurrentItem(1);
            }
        });
        rl_pindan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor(pindan,lin3);
                viewPager.setCurrentItem(2);
            }
        });
        rl_tequan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor(tequan,lin4);
                viewPager.setCurrentItem(3);
            }
        });
        // onPageScrolled receives the index of the leftmost visible page as arg0, so while swiping
        // from page 1 to page 2 the highlight stays on tab 1 until the pager settles on 2.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //当滑动状态改变时调用
            public void onPageScrollStateChanged(int state) { }
            //滑动过程调用
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Only indexes 0 to 3 exist because listPage holds four fragments; any other value
                // leaves the tabs unchanged.
                switch (arg0){
                    case 0:
                        setColor(lubo,lin1);
                        break;
                    case 1:
                        setColor(qianggou,lin2);
                        break;
                    case 2:
                        setColor(pindan,lin3);
                        break;
                    case 3:
                        setColor(tequan,lin4);
                        break;
                }
            }
            //当选中状态改变时调用
            public void onPageSelected(int index) { }
        });

    }
    /**
     * textView and lin should be a matching label and underline from the same tab; any pair still
     * clears all four tabs first, so exactly one label ends up black.
     */
    private void setColor(TextView textView,TextView lin){
        // reset every tab, then highlight the selected one
        lubo.setTextColor(getResources().getColor(R.color.black_88));
        qianggou.setTextColor(getResources().getColor(R.color.black_88));
        pindan.setTextColor(getResources().getColor(R.color.black_88));
        tequan.setTextColor(getResources().getColor(R.color.black_88));
        lin1.setVisibility(View.INVISIBLE);
        lin2.setVisibility(View.INVISIBLE);
        lin3.setVisibility(View.INVISIBLE);
        lin4.setVisibility(View.INVISIBLE);
        textView.setTextColor(getResources().getColor(R.color.black));
        lin.setVisibility(View.VISIBLE);
    }

    //我的课程数量
    private void mykcnum() {
        // The request carries a single field, encode_mcaesdata, whose value is the encrypted JSON
        // built below.
        Map<String,String> map = new HashMap<String,String>();
        String content = null;
        try {
            // Builds a JSON object with signcode, key and token from the application and User; if
            // building it throws, the trace is printed and content stays null when it reaches
            // encrypt.
            content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(MyClassActivity.this)
                    + "\",\"token\":\"" + User.getToken(MyClassActivity.this)
                    +"\"}";
        }catch (Exception e){
            e.printStackTrace();
        }
        content = AesEncryptionUtil.encrypt(content, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", content);
        // RetrofitClientUrlNew sends the call and reports back through the listener, with a parsed
        // MykcnumBean on success or an OkHttpException on failure.
        RetrofitClientUrlNew.request(this,RetrofitClientUrlNew.createApi().mykcnum(map), new IResponseListener<MykcnumBean>() {
            @Override
            public void onSuccess(MykcnumBean b) {
                // Only code "10000" counts as success; any other code shows the server message in
                // a toast and leaves the labels unchanged.
                if (b.getCode().equals("10000")){
                    // The null check on lubo guards against writing labels once the view fields
                    // are gone; the other three labels are assumed to be in the same state. With
                    // getLb() returning 3 the first label reads 录播(3).
                    if (lubo!=null) {
                        lubo.setText("录播(" + b.getData().getLb() + ")");
                        qianggou.setText("抢购(" + b.getData().getJpkqg() + ")");
                        pindan.setText("拼单(" + b.getData().getJpkpd() + ")");
                        tequan.setText("特权(" + b.getData().getVipclasscount() + ")");
                    }
                }else {
                    ToastUtil.show(MyClassActivity.this,b.getMsg());
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                // Network or parse failures only show the exception message in a centred toast.
                ToastUtil.showCenterShort(MyClassActivity.this,e.getEmsg());
            }
        });
    }
}
