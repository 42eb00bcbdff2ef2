/*
 * Fetches the membership record for the user identified by the stored token and shows it in four
 * groups: per-language AI oral memberships, per-language reading memberships in a list, a
 * question-bank membership and a course membership. onCreate binds the views, sets up the list and
 * calls getmyvip. getmyvip encrypts a JSON body of sign code, app key and token and posts it, and
 * a success code hands the response to setDataView, which rewrites every status view and rebuilds
 * listBeans. List taps read listBeans and view clicks read dataBean, so both hold useful data only
 * after a successful response.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetMyVipBean;
import com.cn.rendavan.Bean.GetMyVipListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.orallanguage.OralLanguageVipActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.adapters.MyVipAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.reading.ReadingVipActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each language row, status text and badge image below is bound by ButterKnife in onCreate, and
 * setDataView overwrites its text, visibility and image on every successful response.
 */
public class MyVipActivity extends BaseActivity {

    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.rl_es)
    ConstraintLayout rlEs;
    @BindView(R.id.rl_fr)
    ConstraintLayout rlFr;
    @BindView(R.id.rl_kr)
    ConstraintLayout rlKr;
    @BindView(R.id.rl_en)
    ConstraintLayout rlEn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivClasslv)
    TextView ivClasslv;
    @BindView(R.id.ivClass)
    ImageView ivClass;
    @BindView(R.id.ivTikulv)
    TextView ivTikulv;
    @BindView(R.id.ivTiku)
    ImageView ivTiku;
    @BindView(R.id.iv_class_bg)
    ImageView iv_class_bg;
    @BindView(R.id.iv_tikubg)
    ImageView iv_tikubg;
    @BindView(R.id.tv_es_vip)
    TextView tvEsVip;
    @BindView(R.id.tv_es_vip_Time)
    TextView tvEsVipTime;
    @BindView(R.id.tv_fr_vip)
    TextView tvFrVip;
    @BindView(R.id.tv_fr_vip_Time)
    TextView tvFrVipTime;
    @BindView(R.id.tv_kr_vip)
    TextView tvKrVip;
    @BindView(R.id.tv_kr_vip_Time)
    TextView tvKrVipTime;
    @BindView(R.id.tv_en_vip)
    TextView tvEnVip;
    @BindView(R.id.tv_en_vip_Time)
    TextView tvEnVipTime;
    @BindView(R.id.tvClassTime)
    TextView tvClassTime;
    @BindView(R.id.tvTikuTime)
    TextView tvTikuTime;
    @BindView(R.id.rlTikubg)
    ConstraintLayout rlTikubg;
    @BindView(R.id.rlClassbg)
    ConstraintLayout rlClassbg;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tv_word_vip)
    TextView tvWordVip;
    @BindView(R.id.tv_word_vip_Time)
    TextView tvWordVipTime;
    @BindView(R.id.iv_es)
    ImageView ivEs;
    @BindView(R.id.iv_es_detail)
    ImageView ivEsDetail;
    @BindView(R.id.iv_fr)
    ImageView ivFr;
    @BindView(R.id.iv_fr_detail)
    ImageView ivFrDetail;
    @BindView(R.id.iv_kr)
    ImageView ivKr;
    @BindView(R.id.iv_kr_detail)
    ImageView ivKrDetail;
    @BindView(R.id.iv_en)
    ImageView ivEn;
    @BindView(R.id.iv_en_detail)
    ImageView ivEnDetail;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_word_vip)
    ImageView ivWordVip;

    /**
     * Created in onCreate before any request is made, so setDataView can always call setNewData on
     * it.
     */
    private MyVipAdapter vipAdapter;
    /**
     * Rebuilt by setDataView, which clears it and adds exactly four reading entries (Spanish,
     * French, Korean, English) and then sorts them by expiry. The item click listener indexes into
     * this list by adapter position, so it must stay in the order last passed to the adapter.
     */
    private List<GetMyVipListBean> listBeans = new ArrayList<>();
    /**
     * Reassigned to a fresh bean for each reading entry in setDataView; the initial instance is
     * only a placeholder until then.
     */
    private GetMyVipListBean vipBean = new GetMyVipListBean();
    /**
     * Null until the first successful response; the language-row click handlers check it before
     * reading any language id.
     */
    private GetMyVipBean.DataBean dataBean;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip);
        ButterKnife.bind(this);
        titleTitleText.setText("我的会员");
        // With smooth scrollbar disabled, the scrollbar thumb is sized and placed from item
        // positions rather than measured pixel offsets.
        layoutManager = new LinearLayoutManager(MyVipActivity.this);
        layoutManager.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        vipAdapter = new MyVipAdapter(MyVipActivity.this);
        recyclerView.setAdapter(vipAdapter);

        // The id passed on is read from listBeans at the tapped position, which is the sorted
        // order set in setDataView, not the fixed Spanish/French/Korean/English order in which
        // entries are added.
        vipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id may be null if the response carried no language id for that entry; it is
                // passed through as given.
                bundle.putString("language_id",listBeans.get(position).id);
                PassagewayHandler.jumpActivity(MyVipActivity.this, ReadingVipActivity.class,bundle);
            }
        });

        // Called only once here, so returning to this screen shows the data from the first load
        // unless the activity is recreated.
        getmyvip();

    }

    /**
     * Builds a JSON string by concatenating the sign code, app key and token, AES-encrypts it and
     * sends it as the single form field encode_mcaesdata. The request result arrives through the
     * listener: a code of "10000" updates the screen, any other code shows the server's message,
     * and a transport failure shows the exception's message centred.
     */
    private void getmyvip() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // Values are inserted without escaping, so each must not contain a double quote or
            // backslash for the JSON to stay well formed. If any getter throws, the trace is
            // printed and the request still goes out with json unchanged from null.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(MyVipActivity.this) + "\",\"token\":\"" +
                    User.getToken(MyVipActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same constant pair is passed as key and IV, so the server must decrypt with the
        // matching values.
        String datas = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", datas);
        RetrofitClient.request(MyVipActivity.this, RetrofitClient.createApi().getmyvip(map), new IResponseListener<GetMyVipBean>() {
            @Override
            public void onSuccess(GetMyVipBean response) {
                // Only "10000" counts as success; getCode must not return null here or equals
                // would throw.
                if (response.getCode().equals("10000")) {
                    setDataView(response);
                } else {
                    Toast.makeText(MyVipActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Shown for network-level failures, separate from the server-reported error
                // message path above.
                ToastUtil.showCenterShort(MyVipActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * Renders one response into every section in a fixed order: four AI oral rows, four reading
     * list entries, the question-bank card, the course card, then the sorted list. Each AI row
     * follows the same rule: isbuy "1" shows the subject and expiry time and picks active or
     * expired images from isexpire; anything else hides the time and shows the expired images with
     * a not-opened message.
     */
    private void setDataView(GetMyVipBean response) {
        // Kept so later taps on the language rows can read each language id without another
        // request.
        dataBean = response.getData();
        // Cleared before refilling so a repeated call does not append a second set of four
        // entries.
        listBeans.clear();
        // Flags are compared as the string "1"; null, "0" or any other value falls to the
        // not-opened branch.
        if ("1".equals(response.getData().getAi_vip_es_isbuy())) {
            tvEsVipTime.setVisibility(View.VISIBLE);
            tvEsVip.setText("会员科目:西班牙语");
            // An expired but bought membership keeps its subject and expiry text and only switches
            // to the greyed images.
            if ("1".equals(response.getData().getAi_vip_es_isexpire())) {
                ivEs.setImageResource(R.mipmap.icon_oral_vip_unbg);
                ivEsDetail.setImageResource(R.mipmap.icon_oral_vip_tbun);
            } else {
                ivEs.setImageResource(R.mipmap.icon_oral_vip_bg);
                ivEsDetail.setImageResource(R.mipmap.icon_oral_vip_bt);
            }
            tvEsVipTime.setText("有效期至：" + response.getData().getAi_vip_es_expiretime());
        } else {
            tvEsVip.setText("您未开通西语口语AI会员");
            tvEsVipTime.setVisibility(View.GONE);
            ivEs.setImageResource(R.mipmap.icon_oral_vip_unbg);
            ivEsDetail.setImageResource(R.mipmap.icon_oral_vip_tbun);
        }


        // French row, same rules as the Spanish row above.
        if ("1".equals(response.getData().getAi_vip_fr_isbuy())) {
            tvFrVipTime.setVisibility(View.VISIBLE);
            tvFrVip.setText("会员科目:法语");
            if ("1".equals(response.getData().getAi_vip_fr_isexpire())) {
                ivFr.setImageResource(R.mipmap.icon_oral_vip_unbg);
                ivFrDetail.setImageResource(R.mipmap.icon_oral_vip_tbun);
            } else {
                ivFr.setImageResource(R.mipmap.icon_oral_vip_bg);
                ivFrDetail.setImageResource(R.mipmap.icon_oral_vip_bt);
            }
            tvFrVipTime.setText("有效期至：" + response.getData().getAi_vip_fr_expiretime());
        } else {
            tvFrVip.setText("您未开通法语口语AI会员");
            tvFrVipTime.setVisibility(View.GONE);
            ivFr.setImageResource(R.mipmap.icon_oral_vip_unbg);
            ivFrDetail.setImageResource(R.mipmap.icon_oral_vip_tbun);
        }
        // Korean row reads the getters named with "hr", while the reading entry further down uses
        // the "kr" getters.
        if ("1".equals(response.getData().getAi_vip_hr_isbuy())) {
            tvKrVipTime.setVisibility(View.VISIBLE);
            tvKrVip.setText("会员科目:韩语");
            if ("1".equals(response.getData().getAi_vip_hr_isexpire())) {
                ivKr.setImageResource(R.mipmap.icon_oral_vip_unbg);
                ivKrDetail.setImageResource(R.mipmap.icon_oral_vip_tbun);
            } else {
                ivKr.setImageResource(R.mipmap.icon_oral_vip_bg);
                ivKrDetail.setImageResource(R.mipmap.icon_oral_vip_bt);
            }
            tvKrVipTime.setText("有效期至：" + response.getData().getAi_vip_hr_expiretime());
        } else {
            tvKrVip.setText("您未开通韩语口语AI会员");
            tvKrVipTime.setVisibility(View.GONE);
            ivKr.setImageResource(R.mipmap.icon_oral_vip_unbg);
            ivKrDetail.setImageResource(R.mipmap.icon_oral_vip_tbun);
        }
        if ("1".equals(response.getData().getAi_vip_en_isbuy())) {
            tvEnVipTime.setVisibility(View.VISIBLE);
            tvEnVip.setText("会员科目:英语");
            if ("1".equals(response.getData().getAi_vip_en_isexpire())) {
                ivEn.setImageResource(R.mipmap.icon_oral_vip_unbg);
                ivEnDetail.setImageResource(R.mipmap.icon_oral_vip_tbun);
            } else {
                ivEn.setImageResource(R.mipmap.icon_oral_vip_bg);
                ivEnDetail.setImageResource(R.mipmap.icon_oral_vip_bt);
            }
            tvEnVipTime.setText("有效期至：" + response.getData().getAi_vip_en_expiretime());
        } else {
            tvEnVip.setText("您未开通英语口语AI会员");
            tvEnVipTime.setVisibility(View.GONE);
            ivEn.setImageResource(R.mipmap.icon_oral_vip_unbg);
            ivEnDetail.setImageResource(R.mipmap.icon_oral_vip_tbun);
        }

        // Both branches of each reading block build the same entry, so every language is added
        // whether bought or not and the buy and expire flags travel to the adapter for display.
        if ("1".equals(response.getData().getReading_vip_es_isbuy())) {
            vipBean = new GetMyVipListBean();
            // An empty or null expiry time maps to 0, which the sort below places after every
            // dated entry.
            if (response.getData().getReading_vip_es_expiretime() != null && !"".equals(response.getData().getReading_vip_es_expiretime())) {
                // Parsed with the pattern yyyy.MM.dd into milliseconds; the sort compares these
                // values directly.
                vipBean.time = TimeUtils.string2Millis(response.getData().getReading_vip_es_expiretime(), "yyyy.MM.dd");
            } else {
                vipBean.time = 0;
            }
            vipBean.name = ("西班牙语");
            vipBean.id = response.getData().getReading_vip_es_language_id();
            vipBean.is_buy = response.getData().getReading_vip_es_isbuy();
            vipBean.is_expire = response.getData().getReading_vip_es_isexpire();
            listBeans.add(vipBean);
        } else {
            vipBean = new GetMyVipListBean();
            if (response.getData().getReading_vip_es_expiretime() != null && !"".equals(response.getData().getReading_vip_es_expiretime())) {
                vipBean.time = TimeUtils.string2Millis(response.getData().getReading_vip_es_expiretime(), "yyyy.MM.dd");
            } else {
                vipBean.time = 0;
            }
            vipBean.name = ("西班牙语");
            vipBean.id = response.getData().getReading_vip_es_language_id();
            vipBean.is_buy = response.getData().getReading_vip_es_isbuy();
            vipBean.is_expire = response.getData().getReading_vip_es_isexpire();
            listBeans.add(vipBean);
        }
        // French reading entry, built the same way as the Spanish one.
        if ("1".equals(response.getData().getReading_vip_fr_isbuy())) {
            vipBean = new GetMyVipListBean();
            if (response.getData().getReading_vip_fr_expiretime() != null && !"".equals(response.getData().getReading_vip_fr_expiretime())) {
                vipBean.time = TimeUtils.string2Millis(response.getData().getReading_vip_fr_expiretime(), "yyyy.MM.dd");
            } else {
                vipBean.time = 0;
            }
            vipBean.name = ("法语");
            vipBean.id = response.getData().getReading_vip_fr_language_id();
            vipBean.is_buy = response.getData().getReading_vip_fr_isbuy();
            vipBean.is_expire = response.getData().getReading_vip_fr_isexpire();
            listBeans.add(vipBean);
        } else {
            vipBean = new GetMyVipListBean();
            if (response.getData().getReading_vip_fr_expiretime() != null && !"".equals(response.getData().getReading_vip_fr_expiretime())) {
                vipBean.time = TimeUtils.string2Millis(response.getData().getReading_vip_fr_expiretime(), "yyyy.MM.dd");
            } else {
                vipBean.time = 0;
            }
            vipBean.name = ("法语");
            vipBean.id = response.getData().getReading_vip_fr_language_id();
            vipBean.is_buy = response.getData().getReading_vip_fr_isbuy();
            vipBean.is_expire = response.getData().getReading_vip_fr_isexpire();
            listBeans.add(vipBean);
        }
        // Korean reading entry, read from the "kr" getters.
        if ("1".equals(response.getData().getReading_vip_kr_isbuy())) {
            vipBean = new GetMyVipListBean();
            if (response.getData().getReading_vip_kr_expiretime() != null && !"".equals(response.getData().getReading_vip_kr_expiretime())) {
                vipBean.time = TimeUtils.string2Millis(response.getData().getReading_vip_kr_expiretime(), "yyyy.MM.dd");
            } else {
                vipBean.time = 0;
            }
            vipBean.name = ("韩语");
            vipBean.id = response.getData().getReading_vip_kr_language_id();
            vipBean.is_buy = response.getData().getReading_vip_kr_isbuy();
            vipBean.is_expire = response.getData().getReading_vip_kr_isexpire();
            listBeans.add(vipBean);
        } else {
            vipBean = new GetMyVipListBean();
            if (response.getData().getReading_vip_kr_expiretime() != null && !"".equals(response.getData().getReading_vip_kr_expiretime())) {
                vipBean.time = TimeUtils.string2Millis(response.getData().getReading_vip_kr_expiretime(), "yyyy.MM.dd");
            } else {
                vipBean.time = 0;
            }
            vipBean.name = ("韩语");
            vipBean.id = response.getData().getReading_vip_kr_language_id();
            vipBean.is_buy = response.getData().getReading_vip_kr_isbuy();
            vipBean.is_expire = response.getData().getReading_vip_kr_isexpire();
            listBeans.add(vipBean);
        }
        // English reading entry, the last of the four always added.
        if ("1".equals(response.getData().getReading_vip_en_isbuy())) {
            vipBean = new GetMyVipListBean();
            if (response.getData().getReading_vip_en_expiretime() != null && !"".equals(response.getData().getReading_vip_en_expiretime())) {
                vipBean.time = TimeUtils.string2Millis(response.getData().getReading_vip_en_expiretime(), "yyyy.MM.dd");
            } else {
                vipBean.time = 0;
            }
            vipBean.name = ("英语");
            vipBean.id = response.getData().getReading_vip_en_language_id();
            vipBean.is_buy = response.getData().getReading_vip_en_isbuy();
            vipBean.is_expire = response.getData().getReading_vip_en_isexpire();
            listBeans.add(vipBean);
        } else {
            vipBean = new GetMyVipListBean();
            if (response.getData().getReading_vip_en_expiretime() != null && !"".equals(response.getData().getReading_vip_en_expiretime())) {
                vipBean.time = TimeUtils.string2Millis(response.getData().getReading_vip_en_expiretime(), "yyyy.MM.dd");
            } else {
                vipBean.time = 0;
            }
            vipBean.name = ("英语");
            vipBean.id = response.getData().getReading_vip_en_language_id();
            vipBean.is_buy = response.getData().getReading_vip_en_isbuy();
            vipBean.is_expire = response.getData().getReading_vip_en_isexpire();
            listBeans.add(vipBean);
        }

        // Question-bank card: bought and expired shows an expired label and pay image, bought and
        // active shows the expiry and a detail image, not bought hides the time and shows an
        // open-membership image.
        if ("1".equals(response.getData().getTkvipisbuy())) {
            tvTikuTime.setVisibility(View.VISIBLE);
            if ("1".equals(response.getData().getTkvipisexpire())) {
                // The expiry is in seconds and multiplied by 1000 to milliseconds, so "1700000000"
                // becomes 1700000000000 before formatting. Long.parseLong throws
                // NumberFormatException if the field is null or not a whole number.
                tvTikuTime.setText("已过期：" + PolyvTimeUtils.parseDate2(Long.parseLong(response.getData().getTkvipexpiretime()) * 1000));
                ivTikulv.setVisibility(View.VISIBLE);
                ivTikulv.setText("您的会员已过期");
                iv_tikubg.setImageResource(R.mipmap.icon_tiku_no_data);
                ivTiku.setImageResource(R.mipmap.icon_tiku_pay);
            } else {
                ivTikulv.setVisibility(View.VISIBLE);
                ivTikulv.setText("您已开通题库会员");
                iv_tikubg.setImageResource(R.mipmap.icon_tiku_vip);
                tvTikuTime.setText("有效期至：" + PolyvTimeUtils.parseDate2(Long.parseLong(response.getData().getTkvipexpiretime()) * 1000));
                ivTiku.setImageResource(R.mipmap.icon_tiku_detial);
            }

        } else {
            // The label is made visible in every branch because its text is the main status
            // message for this card.
            ivTikulv.setVisibility(View.VISIBLE);
            ivTikulv.setText("您未开通题库会员");
            tvTikuTime.setVisibility(View.GONE);
            iv_tikubg.setImageResource(R.mipmap.icon_tiku_vip);
            ivTiku.setImageResource(R.mipmap.icon_tiku_kai_vip);
        }

        // The course card is forced visible on each response before its contents are chosen.
        rlClassbg.setVisibility(View.VISIBLE);
        if ("1".equals(response.getData().getClassvipisbuy())) {
            tvClassTime.setVisibility(View.VISIBLE);
            if ("1".equals(response.getData().getClassvipisexpire())) {
                tvClassTime.setText("已过期：" + PolyvTimeUtils.parseDate2(Long.parseLong(response.getData().getClassvipexpiretime()) * 1000));
                ivClasslv.setVisibility(View.VISIBLE);
                ivClasslv.setText("您的会员已过期");
                iv_class_bg.setImageResource(R.mipmap.icon_tiku_no_data);
                ivClass.setImageResource(R.mipmap.icon_class_pay);
            } else {
                ivClasslv.setVisibility(View.VISIBLE);
                // The membership name is matched exactly against four fixed tier labels, each with
                // its own background and detail image.
                if ("黄金会员".equals(response.getData().getClassvipname())) {
                    ivClasslv.setText("会员等级：黄金会员");
                    iv_class_bg.setImageResource(R.mipmap.icon_class_huangjin_vip);
                    ivClass.setImageResource(R.mipmap.icon_class_huangjin_detail);

                } else if ("白银会员".equals(response.getData().getClassvipname())) {
                    ivClasslv.setText("会员等级：白银会员");
                    iv_class_bg.setImageResource(R.mipmap.icon_class_baiyin_vip);
                    ivClass.setImageResource(R.mipmap.icon_class_baiyin_detial);

                } else if ("钻石会员".equals(response.getData().getClassvipname())) {
                    ivClasslv.setText("会员等级：钻石会员");
                    iv_class_bg.setImageResource(R.mipmap.icon_class_zhuanshi_vip);
                    ivClass.setImageResource(R.mipmap.icon_class_zhuanshi_detial);

                } else if ("超级会员".equals(response.getData().getClassvipname())) {
                    ivClasslv.setText("会员等级：超级会员");
                    iv_class_bg.setImageResource(R.mipmap.icon_class_svip);
                    ivClass.setImageResource(R.mipmap.icon_svip_detial);

                } else {
                    // Any other name, including null, falls back to the generic opened-membership
                    // text and images.
                    ivClasslv.setText("您已开通课程会员");
                    iv_class_bg.setImageResource(R.mipmap.icon_class_vip);
                    ivClass.setImageResource(R.mipmap.icon_class_kai_vip);
                }

                tvClassTime.setText("有效期至：" + PolyvTimeUtils.parseDate2(Long.parseLong(response.getData().getClassvipexpiretime()) * 1000));
            }

        } else {
            ivClasslv.setVisibility(View.VISIBLE);
            // The \n breaks the message onto two lines inside the label.
            ivClasslv.setText("您目前还不是会员哦，\n赶紧开通享受更多好礼！");
            tvClassTime.setVisibility(View.GONE);
            iv_class_bg.setImageResource(R.mipmap.icon_class_vip);
            ivClass.setImageResource(R.mipmap.icon_class_kai_vip);
        }


        // The list always holds four entries at this point, so the sort and setNewData always run
        // after a successful response.
        if (this.listBeans != null && this.listBeans.size() > 0) {
            // latest expiry first
            Collections.sort(this.listBeans, new Comparator<GetMyVipListBean>() {
                @Override
                public int compare(GetMyVipListBean o1, GetMyVipListBean o2) {
                    // Returning 1 when o1 is earlier puts o2 first, so larger millisecond values
                    // come first. With times 1700000000000 and 0, the dated entry comes first and
                    // the entry with no expiry goes last.
                    if (o1.time < o2.time) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            });
            // The adapter receives listBeans itself, which is the same list the item click
            // listener indexes into.
            vipAdapter.setNewData(listBeans);

        }

    }

    /**
     * Routes the back icon, the four AI language rows and the course and question-bank buttons to
     * one handler switched on the view id.
     */
    @OnClick({R.id.title_backIcon, R.id.rl_es, R.id.rl_fr, R.id.rl_kr, R.id.rl_en, R.id.ivClass, R.id.ivTiku})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.rl_es:
                // Taps before the first successful response are ignored, since dataBean is still
                // null.
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    // Integer.parseInt throws NumberFormatException if the language id is null,
                    // empty or not a decimal integer, so the server must send numeric ids.
                    bundle.putInt("lang_id", Integer.parseInt(dataBean.getAi_vip_es_language_id()));
                    PassagewayHandler.jumpActivity(MyVipActivity.this, OralLanguageVipActivity.class, bundle);
                }
                break;
            case R.id.rl_fr:
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("lang_id", Integer.parseInt(dataBean.getAi_vip_fr_language_id()));
                    PassagewayHandler.jumpActivity(MyVipActivity.this, OralLanguageVipActivity.class, bundle);
                }
                break;
            case R.id.rl_kr:
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("lang_id", Integer.parseInt(dataBean.getAi_vip_hr_language_id()));
                    PassagewayHandler.jumpActivity(MyVipActivity.this, OralLanguageVipActivity.class, bundle);
                }
                break;
            case R.id.rl_en:
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("lang_id", Integer.parseInt(dataBean.getAi_vip_en_language_id()));
                    PassagewayHandler.jumpActivity(MyVipActivity.this, OralLanguageVipActivity.class, bundle);
                }
                break;
            case R.id.ivClass:
                // The course button checks login at tap time and sends users who are not logged in
                // to the phone login screen instead.
                if (User.isLogin(MyVipActivity.this)) {
                    PassagewayHandler.jumpActivity(MyVipActivity.this, HomeVipActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(MyVipActivity.this, PhoneLoginActivity.class);
                }
                break;
            case R.id.ivTiku:
                // The question-bank button does not depend on the response: it sends the language
                // id stored in preferences plus fixed jumptype and showstatus values of "0".
                Bundle bundle = new Bundle();
                bundle.putString("type", SpUtil.getLanguageId());
                bundle.putString("jumptype", "0");
                bundle.putString("showstatus", "0");
                PassagewayHandler.jumpActivity(MyVipActivity.this, VIPPayMeneyActivity.class,bundle);
                break;
        }
    }


}
