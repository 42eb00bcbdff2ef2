/*
 * Shows one multiple-choice question for the word entry at myIndex in a shared practice bean,
 * grades the user's pick, plays a sound and reports the result to the server. onCreateView turns
 * the entry's options into datalist, one map per option holding its text under "num" and a state
 * code under "status", and restores an earlier answer when the entry's playstatus is set. The
 * adapter's sure callback grades a tap, writes the outcome back into the bean and starts playRing,
 * whose completion listener either moves on through the activity's static callback or opens the
 * explanation screen. UplodDanci posts the study record and, only on code "10000", chains to
 * deleteitem for a right answer or UplodRightOrErro for a wrong one.
 */
package com.cn.rendavan.fragments.zhuanxiangliancxi;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.Bean.ZhuanXiangDanCiBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.BeiDanZhuanXiangLianXiInnerActivity;
import com.cn.rendavan.activitys.beidanci.ZhuanXiangBeiDanCiJieXiActivity;
import com.cn.rendavan.adapters.BeiDanCiXuanXiangAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Status codes in datalist are "-1" for a selectable option, "1" for a right pick, "0" for a wrong
 * pick and "2" for every other option once a pick is made.
 */
public class ZhongWenXuanCiFragment extends Fragment {
    @ViewInject(R.id.danciq)
    private TextView mTitle;


    /**
     * Shared bean that is changed in place, so the activity and the explanation screen see the
     * answer recorded here.
     */
    private ZhuanXiangDanCiBean mDataBean;

    @ViewInject(R.id.datalist)
    private ListView mDataList;


    private BeiDanCiXuanXiangAdapter mAdapter;


    /**
     * Outcome of the last pick, 0 for right and 2 for wrong, read by the sound's completion
     * listener; any value other than 0 leads to the explanation screen.
     */
    private int pl = -1;

    MediaPlayer player;

    private LoadDialog mDialog;

    int bofangstatus = -1;
    /**
     * Position of this question in the bean's word list; every bean access in this fragment goes
     * through this index.
     */
    private int myIndex = 0;

    /**
     * Needed when the framework recreates the fragment; then mDataBean stays null and onCreateView
     * returns no view.
     */
    public ZhongWenXuanCiFragment() {

    }


    public ZhongWenXuanCiFragment(ZhuanXiangDanCiBean mDataBean, int myIndex) {
        this.mDataBean = mDataBean;
        this.myIndex = myIndex;
        ReleasePlayer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        if (mDataBean == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_zhongwenxuanci, container, false);
        ViewUtils.inject(this, view);
        mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);
        mTitle.setText(mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getTop());
        // datalist is a field, so it outlives the view; filling it only when empty keeps the
        // statuses of a pick when the view is rebuilt instead of adding the options twice.
        if (datalist.size() <= 0) {
            if (mDataBean.getData().getWordsublist().get(myIndex).isPlaystatus()) {
                LogUtil.e("uuuuuuuuuuuuuu","1");
                for (int i = 0; i < mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getBottom().size(); i++) {
                    // Restoring an answer: with chooseindex 2 and ringt 1 the statuses become
                    // "-1", "-1", "1", "-1"; after a wrong pick ringt is 0, so option 2 gets "0".
                    if (i == mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getChooseindex()) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("num", mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getBottom().get(i));
                        LogUtil.e("dsakjdlksajdlksajdlksa", mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getRingt() + "");
                        map.put("status", mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getRingt() + "");
                        datalist.add(map);
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("num", mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getBottom().get(i));
                        LogUtil.e("dsakjdlksajdlksajdlksa", mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getRingt() + "");
                        map.put("status", "-1");
                        datalist.add(map);
                    }
                }
            } else {
                LogUtil.e("uuuuuuuuuuuuuu","2");
                for (int i = 0; i < mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getBottom().size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("num", mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getBottom().get(i));
                    LogUtil.e("dsakjdlksajdlksajdlksa", mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getRingt() + "");
                    LogUtil.e("dsakjdlksajdlksajdlksa","22222" );
                    map.put("status", "-1");
                    datalist.add(map);
                }
            }
        }
        // The adapter reads each map's "status" to show the option's state; sure(i) reports a tap
        // on row i.
        mAdapter = new BeiDanCiXuanXiangAdapter(getActivity(), datalist);
        mDataList.setAdapter(mAdapter);
        mAdapter.setAPPChoosePayWayListener(new BeiDanCiXuanXiangAdapter.APPChoosePayWayListener() {
            @Override
            public void quexiao() {
            }

            @Override
            public void sure(int i) {
                LogUtil.e("dsalkdjlksajdlksajdlksad", ">>>>>>" + i);
                LogUtil.e("shuchuzhixingzhuangtai", ">>>>>>>" + datalist.get(i).get("status"));
                ///如果可以选
                if (datalist.get(i).get("status").equals("-1")) {
                    for (int j = 0; j < datalist.size(); j++) {
                        if (i == j) {
                            //如果选择的对了---播放音效
                            if (datalist.get(i).get("num").equals(mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getRight())) {
                                LogUtil.e("shuchuzhixingzhuangtai", ">>>>>>>对");
                                // Records the pick in the bean: chooseindex and ringt let
                                // onCreateView restore it, and playstatus marks the question as
                                // answered.
                                mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().setChooseindex(i);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().setChoose(1);
                                mDataBean.getData().getWordsublist().get(myIndex).setPlaystatus(true);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().setRingt(1);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().setChooseStatus("1");
                                mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().setIsdoit(true);
                                // Set before playRing so the completion listener sees this
                                // outcome.
                                pl = 0;

                                datalist.get(i).put("status", "1");
                                mAdapter.updatedata(datalist);
                                playRing(R.raw.word_success);
                                // Counts right answers on the entry; a wrong pick raises wrongnum
                                // instead.
                                mDataBean.getData().getWordsublist().get(myIndex).setDorightnum(mDataBean.getData().getWordsublist().get(myIndex).getDorightnum() + 1);
                                // "0" tells UplodDanci the pick was right, "1" that it was wrong.
                                UplodDanci("0");
                            } else {
                                LogUtil.e("shuchuzhixingzhuangtai", ">>>>>>>错");
                                mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().setChooseindex(i);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().setChoose(1);
                                mDataBean.getData().getWordsublist().get(myIndex).setPlaystatus(true);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().setChooseStatus("1");
                                mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().setRingt(0);
                                mDataBean.getData().getWordsublist().get(myIndex).setWrongnum(mDataBean.getData().getWordsublist().get(myIndex).getWrongnum() + 1);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().setIsdoit(true);
                                // Any value but 0 makes the completion listener open the
                                // explanation screen.
                                pl = 2;
                                datalist.get(i).put("status", "0");
                                mAdapter.updatedata(datalist);
                                playRing(R.raw.word_zerror);
                                UplodDanci("1");
                            }
                        } else {
                            // Every option other than the tapped one is locked with "2".
                            datalist.get(j).put("status", "2");
                            mAdapter.updatedata(datalist);
                        }
                    }
                }
            }

        });
        return view;
    }

    private List<HashMap<String, String>> datalist = new ArrayList<>();

    /**
     * If MediaPlayer.create cannot build a player it returns null; the exception from start is
     * caught, so neither the sound nor the follow-up step runs.
     */
    private void playRing(int id) {
        try {
            player = MediaPlayer.create(getActivity(), id);
            player.start();
            // The next step waits for the sound to end, so leaving the question is held back by
            // the length of the clip.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    LogUtil.e("shuchujige", "1");
                    // A right answer goes straight to the activity's static callback with 1.
                    if (pl == 0) {
                        BeiDanZhuanXiangLianXiInnerActivity.mCallback.callback(1);
                    } else {
                        // A wrong answer opens the explanation screen with the whole bean as JSON
                        // and this question's index as text; request code 10000 is started on the
                        // activity, so the activity receives the result.
                        Intent intent = new Intent(getActivity(), ZhuanXiangBeiDanCiJieXiActivity.class);
                        intent.putExtra("data", new Gson().toJson(mDataBean));
                        intent.putExtra("choosedaci", String.valueOf(myIndex));
                        getActivity().startActivityForResult(intent, 10000);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a JSON text by string concatenation, encrypts it with AesEncryptionUtil and sends it
     * as the single field encode_mcaesdata; the other two upload methods follow the same pattern.
     */
    private void UplodDanci(String status) {
        String scrstr = null;
        Map<String, String> maps = new HashMap<>();
        try {
            // Carries the session fields from the application and User plus the entry's id as
            // studyid and its wid.
            scrstr = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"studyid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\"," +
                    "\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = AesEncryptionUtil.encrypt(scrstr, "YOUR_AES_KEY", "0123456789ABCDEF");

        maps.put("encode_mcaesdata", s);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().UplodDanci(maps), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                // Only code "10000" counts as success; any other code and onFail end the chain
                // with no further request.
                if (response.getCode().equals("10000")) {
                    // Sets an application-wide flag to "1" after a successful upload.
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                    // A right answer goes on to deleteitem; any other status goes on to
                    // UplodRightOrErro.
                    if (status.equals("0")) {
                        deleteitem();
                    } else {
                        UplodRightOrErro();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    /**
     * Called only after a successful upload of a wrong answer; posts to the same UplodDanci
     * endpoint but sends the entry's id as errorid instead of studyid.
     */
    private void UplodRightOrErro() {
        String scrstr = null;
        Map<String, String> maps = new HashMap<>();
        try {
            scrstr = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"errorid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\"," +
                    "\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = AesEncryptionUtil.encrypt(scrstr, "YOUR_AES_KEY", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", s);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().UplodDanci(maps), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                if (response.getCode().equals("10000")) {
                    // Sets the same application flag as UplodDanci when the second request also
                    // succeeds.
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    /**
     * Called only after a successful upload of a right answer; posts wid and the entry id as
     * wordsubid to the SetUnKnow endpoint, and both response branches do nothing.
     */
    private void deleteitem() {
        String scrstr = null;
        Map<String, String> maps = new HashMap<>();
        try {
            scrstr = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\"," +
                    "\"wordsubid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = AesEncryptionUtil.encrypt(scrstr, "YOUR_AES_KEY", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", s);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().SetUnKnow(maps), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {

            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    /**
     * Stops the player and removes its listeners before release, so a clip that is still playing
     * cannot start navigation after the view is gone.
     */
    private void ReleasePlayer() {
        if (player != null) {
            player.stop();
            player.setOnCompletionListener(null);
            player.setOnPreparedListener(null);
            player.reset();
            player.release();
            // Setting the field to null makes a second call a no-op, as when onDestroyView and
            // then onDestroy both run.
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        //释放播放器
        ReleasePlayer();
        super.onDestroy();
    }

    /**
     * Releasing here as well stops the sound and its callback when the view is torn down while the
     * fragment lives on.
     */
    @Override
    public void onDestroyView() {
        //释放播放器
        ReleasePlayer();
        super.onDestroyView();
    }
}
