/*
 * Shows one multiple-choice question for the word at position myIndex of a shared DanCiBean list,
 * with the typetwo top text as the prompt and each bottom entry as an option row. The first tap on
 * an option marks that row right or wrong and every other row as spent, then updates the word's
 * counters on the shared bean. It plays a sound and reports to the host through
 * BeiDanCiLianXiActivity.mCallback. Results are sent to the server as AES-encrypted JSON, and when
 * the sound ends a right answer advances the host while a first wrong answer opens the analysis
 * screen.
 */
package com.cn.rendavan.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.BeiDanCiJieXiActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiLianXiActivity;
import com.cn.rendavan.adapters.BeiDanCiXuanXiangAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.beidancibean.DanCiBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint suppression covers the argument constructor below; if the fragment is rebuilt through
 * the empty constructor, mDataBean stays null and onCreateView returns no view.
 */
@SuppressLint("ValidFragment")
public class ZhongWenXuanCiFragment extends Fragment {
    @ViewInject(R.id.danciq)
    private TextView mTitle;
    @ViewInject(R.id.datalist)
    private ListView mDataList;
    private BeiDanCiXuanXiangAdapter mAdapter;
    MediaPlayer player;
    private DanCiBean mDataBean;           //单词本
    private int lastResult = -1;// 上次答题 0 对  2 错  -1未判定
    private int analysisOpened = 0; // 是否打开错题解析，0 没有打开  1 打开
    private int myIndex = 0;//自己在列表中的位置
    /**
     * One map per option: "num" holds the option text, and "status" holds -1 for untouched, 1 for
     * chosen and right, 0 for chosen and wrong, or 2 for not chosen once the question is answered.
     */
    private List<HashMap<String,String>> datalist = new ArrayList<>();
    public ZhongWenXuanCiFragment() {
    }

    /**
     * Only a reference to the bean is kept, so counters and flags set here land on the same object
     * the caller holds. ReleasePlayer does nothing yet because player is still null.
     */
    public ZhongWenXuanCiFragment(DanCiBean mb,int index){
        mDataBean=mb;
        myIndex = index;
        ReleasePlayer();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mDataBean == null){
            return null;
        }
        View parentView = inflater.inflate(R.layout.fragment_zhongwenxuanci, container, false);
        ViewUtils.inject(this,parentView);
        mTitle.setText(mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getTop());
        // The list is filled only when empty, so if this instance builds its view again the
        // earlier statuses survive and an answered question stays locked.
        if (datalist.size()<=0){
            for (int i=0;i<mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getBottom().size();i++){
                HashMap<String,String> itemdata = new HashMap<>();
                itemdata.put("num",mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getBottom().get(i));
                itemdata.put("status","-1");
                datalist.add(itemdata);
            }
        }
        mAdapter = new BeiDanCiXuanXiangAdapter(getActivity(), datalist);
        mDataList.setAdapter(mAdapter);
        mAdapter.setAPPChoosePayWayListener(new BeiDanCiXuanXiangAdapter.APPChoosePayWayListener() {
            @Override
            public void sure(int position) {
                // Only an untouched row accepts a tap. After any answer every row holds 1, 0 or 2,
                // so later taps do nothing.
                if (datalist.get(position).get("status").equals("-1")){
                    // The loop grades only the tapped row and sets all other rows to 2.
                    for (int i=0; i<datalist.size();i++){
                        if (position==i){
                            // The option text must equal getRight exactly to count as correct.
                            if (datalist.get(position).get("num").equals(mDataBean.getData().getWordsublist().get(myIndex).getTypetwo().getRight())){
                                mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                                lastResult = 0;
                                playRing(R.raw.word_success);
                                datalist.get(position).put("status","1");
                                mAdapter.updatedata(datalist);
                                // For example, a first right answer raises dorightnum from 0 to 1
                                // and calls DoRight. A later right answer on the same word brings
                                // it to 2 and calls deleteitem instead of DoRight.
                                mDataBean.getData().getWordsublist().get(myIndex).setDorightnum(mDataBean.getData().getWordsublist().get(myIndex).getDorightnum()+1);
                                if (mDataBean.getData().getWordsublist().get(myIndex).getDorightnum()>=2){
                                    deleteitem();
                                }else {
                                    BeiDanCiLianXiActivity.mCallback.DoRight(myIndex);
                                }
                            }else {
                                mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                                mDataBean.getData().getWordsublist().get(myIndex).setWrongnum(mDataBean.getData().getWordsublist().get(myIndex).getWrongnum()+1);
                                lastResult = 2;
                                datalist.get(position).put("status","0");
                                mAdapter.updatedata(datalist);
                                // DoWrong runs only while wrongnum is at most 2. A third wrong
                                // answer makes it 3, and the callback is skipped while the sound
                                // and upload still happen.
                                if (mDataBean.getData().getWordsublist().get(myIndex).getWrongnum()<=2){
                                    BeiDanCiLianXiActivity.mCallback.DoWrong(myIndex);
                                }
                                playRing(R.raw.word_zerror);
                            }
                            // The remove-0 upload runs for both outcomes, including the case where
                            // deleteitem was also called.
                            UplodDanci(0);
                        }else {
                            datalist.get(i).put("status","2");
                            mAdapter.updatedata(datalist);
                        }
                    }
                }
            }

            @Override
            public void quexiao() {

            }
        });
        return parentView;
    }

    private void playRing(int ring){
        try {
            // MediaPlayer.create returns null when it fails. The start call then throws, the catch
            // swallows it, and no completion step runs for this answer.
            player = MediaPlayer.create(getActivity(), ring);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // lastResult was set just before playRing, so the completion step acts on the
                    // answer that started this sound.
                    if (lastResult==0){
                        BeiDanCiLianXiActivity.mCallback.callback(1);
                    }else {
                        // analysisOpened lets this fragment open the analysis screen only once.
                        // The result for request code 10000 goes back to the host activity.
                        if (lastResult == 2 && analysisOpened == 0){
                            analysisOpened = 1;
                            Intent intent = new Intent(getActivity(), BeiDanCiJieXiActivity.class);
                            // The whole bean is sent as JSON, with the word position passed as a
                            // string.
                            intent.putExtra("data",new Gson().toJson(mDataBean));
                            intent.putExtra("choosedaci",String.valueOf(myIndex));
                            getActivity().startActivityForResult(intent,10000);
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * remove 0 sends the word id as studyid. Any other value sends it as errorid together with the
     * remove value; deleteitem is the only caller that passes 1.
     */
    private void UplodDanci(int remove){
        Map<String, String> map = new HashMap<>();
        String bodyparms = null;
        try {
            if (remove==0){  //增加记录上传
                bodyparms = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(getActivity())+"\",\"token\":\""+ User.getToken(getActivity()) +"\",\"studyid\":\""
                        +mDataBean.getData().getWordsublist().get(myIndex).getId() +"\",\"wid\":\""+mDataBean.getData().getWordsublist().get(myIndex).getWid() +"\"}";
            }else {
                bodyparms = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(getActivity())+"\",\"token\":\""+ User.getToken(getActivity()) +"\",\"errorid\":\""+mDataBean.getData().getWordsublist().get(myIndex).getId()+
                        "\",\"wid\":\""+mDataBean.getData().getWordsublist().get(myIndex).getWid()+"\",\"remove\":\""+remove+"\"}";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(bodyparms, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        // The encrypted JSON travels as a single form field instead of as separate parameters.
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().UplodDanci(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                // Code 10000 sets the application-wide beifdancigenghuandianciben flag to "1".
                // Codes 10016 to 10019 show a logout prompt that a touch outside cannot dismiss,
                // and other codes and network failures are ignored.
                if (response.getCode().equals("10000")){
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                }else {
                    if (response.getCode().equals("10016")||response.getCode().equals("10017")||response.getCode().equals("10018")||response.getCode().equals("10019")){
                        LogoutTiShiDialog ltsd = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, response.getMsg());
                        ltsd.setCanceledOnTouchOutside(false);
                        ltsd.show();
                    }
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    /**
     * Runs after a word's second right answer and sends its wid together with its id as wordsubid
     * to the setKnow endpoint.
     */
    private void deleteitem(){
        Map<String, String> map = new HashMap<>();
        String bodyparms = null;
        try {
            bodyparms = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(getActivity())+"\",\"token\":\""+ User.getToken(getActivity()) +"\",\"wid\":\""
                    +mDataBean.getData().getWordsublist().get(myIndex).getWid() +"\",\"wordsubid\":\""+mDataBean.getData().getWordsublist().get(myIndex).getId() +"\"}";

        }catch (Exception e){
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(bodyparms, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().setKnow(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                // The remove-1 upload follows only when the word has been answered wrong at most
                // once, judged by wrongnum at the moment the response arrives.
                if (mDataBean.getData().getWordsublist().get(myIndex).getWrongnum()<=1){
                    UplodDanci(1);
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    /**
     * Listeners are cleared before release so a completion step cannot fire on a freed player.
     * Nulling the field makes any later call a no-op, which matters because both onDestroyView and
     * onDestroy call this.
     */
    private void ReleasePlayer() {
        if (player != null) {
            player.stop();
            player.setOnCompletionListener(null);
            player.setOnPreparedListener(null);
            player.reset();
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        ReleasePlayer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Releasing here stops the sound and drops its completion step once the view is gone, so
        // no callback or analysis launch follows from a torn-down view.
        ReleasePlayer();
        super.onDestroyView();
    }
}
