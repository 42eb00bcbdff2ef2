/*
 * Runs one word-building exercise item. It shows a prompt, a row of answer slots and a grid of
 * word pieces, and tapping pieces fills the slots from left to right. When the last slot is
 * filled, the joined pieces are compared with the expected answer. All progress for the item
 * (answered flag, chosen indices, typed answer, right and wrong counters) is written into the
 * shared ZhuanXiangDanCiBean entry at myIndex, so a rebuilt view can replay it. onCreateView
 * injects the views and builds datalist and mViewList before setOnClick attaches the handlers that
 * change them. After grading, a sound effect plays, the result is posted to the server, and the
 * host is told to move on or open the analysis screen.
 */
package com.cn.rendavan.fragments.zhuanxiangliancxi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.Bean.ZhuanXiangDanCiBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.BeiDanZhuanXiangLianXiInnerActivity;
import com.cn.rendavan.activitys.beidanci.ZhuanXiangBeiDanCiJieXiActivity;
import com.cn.rendavan.adapters.XuanCiAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance handles a single entry of mDataBean's word sub-list, chosen by myIndex; every read
 * and write below goes through mDataBean.getData().getWordsublist().get(myIndex).
 */
public class PinXieZuHeFragment extends Fragment {
    /**
     * Position of this fragment's item in the word sub-list; it must be a valid index, because
     * nearly every method calls get(myIndex) without a bounds check.
     */
    private int myIndex=0;
    /**
     * Grid adapter over datalist (or over a read-only copy for items already answered); handlers
     * push changes into it through dataupdate.
     */
    private XuanCiAdapter mAdapter;

    /**
     * Running answer built from the chosen pieces; graded against getRight() when the last slot is
     * filled.
     */
    String datasub="";
    /**
     * One map per bottom piece with keys id, name, status, choosed, tempstatus and onclikestatus,
     * all held as strings; "-1" is the untouched value for every flag.
     */
    List<HashMap<String, String>> datalist = new ArrayList<>();
    /**
     * Answer slot TextViews in left-to-right order; each carries its position as an Integer tag.
     */
    List<TextView> mViewList = new ArrayList<>();
    /**
     * Slots still empty; set from getNum() and decremented once per filled slot, so a value of 1
     * at click time means this click fills the last slot.
     */
    int onclickcount = 0;
    /**
     * Index of the slot the user tapped for replacement, or -1 when none is selected; the grid
     * handler resets it to -1 after each piece click.
     */
    int choosechang = -1;
    /**
     * Dialog created in onCreateView.
     */
    private LoadDialog mDialog;


    //播放
    @ViewInject(R.id.play)
    private ImageView mPlayWord;
    /**
     * Slot texts captured when a result sound finishes; if the view is rebuilt, they are written
     * back into the slots.
     */
    private List<String> mChooseData = new ArrayList<>();
    int bofangstatus = -1;
    String datamess = "";


    /**
     * No-argument constructor; with it mDataBean stays null and onCreateView returns no view.
     */
    public PinXieZuHeFragment( ) {
    }

    /**
     * Takes the shared bean and the index of the item to show; the bean is kept by reference, so
     * answers written here are visible to other holders of the same object.
     */
    public PinXieZuHeFragment( ZhuanXiangDanCiBean bean,int index) {
        ReleasePlayer();
        mDataBean=bean;
        myIndex=index;
    }
    /**
     * Shared exercise data; null only when the no-argument constructor was used.
     */
    private ZhuanXiangDanCiBean mDataBean;

    /**
     * Builds one of two states: a read-only replay of a finished item, or an interactive item with
     * empty slots. It then starts the word audio and attaches handlers. Before any of that it
     * checks for missing data, inflates the view and injects the views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a bean there is nothing to show, so no view is created.
        if (mDataBean == null) {
            return null;
        }
        View view=inflater.inflate(R.layout.fragment_zuhe,container,false);
        // Fills the @ViewInject fields from the inflated view; every view field used below is null
        // until this runs.
        ViewUtils.inject(this,view);
        mDialog=new LoadDialog(getActivity(), R.style.DialogTheme);
        mTishiText.setVisibility(View.VISIBLE);
        // Prompt text comes from the typefour block of the current item.
        mTishiText.setText(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getTop());
       // Finished item: show the stored answer and rebuild the pieces from getBottom(), marking
       // the previously chosen ones as right or wrong, with taps disabled.
       if(mDataBean.getData().getWordsublist().get(myIndex).isdo()){
           LogUtil.e("dsakjdlksajdlksajdlksajlksa","1");
           LogUtil.e("dsjdlksajdlksajlkdsashuchuoidex","myindex"+myIndex);
           mPlayed.setVisibility(View.VISIBLE);
           mPlayed.setText(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getMyword());
           // Fresh list with tempstatus and onclikestatus set to "1", so the grid handler's "-1"
           // check rejects every piece; the handler also returns early because isdo() is true.
           List<HashMap<String,String>>list=new ArrayList<>();
           for (int i=0;i<mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getBottom().size();i++){
               HashMap<String,String>map=new HashMap<>();
               map.put("id",String.valueOf(i));
               map.put("name", mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getBottom().get(i));
               map.put("status","-1");
               map.put("choosed","-1");
               map.put("tempstatus","1");
               map.put("onclikestatus","1");
               list.add(map);
           }
           // 1 when the stored result was right, otherwise -1; it decides which status value the
           // chosen pieces get.
           int chushihaodeshibushifdui=-1;
           if(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getRightorwrong().equals("1")){
               chushihaodeshibushifdui=1;
           }
           // Marks every piece whose index appears in getMchooselist(). Example: chosen indices
           // [0,2] with rightorwrong "0" give statuses "0", "-1", "0" for three pieces.
           for(int k=0;k<list.size();k++){
               for(int l=0;l<mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getMchooselist().size();l++){
                   LogUtil.e("dsajlkdjslkajdlksajdlksa",">>>>>>>>>相同"+l);
                   if(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getMchooselist().get(l)==k){
                       if(chushihaodeshibushifdui==1){
                           list.get(k).put("status","1");
                       }else{
                           list.get(k).put("status","0");
                       }
                   }
               }
           }
           // The replay adapter is backed by the local list, not datalist, so grid handlers that
           // change datalist do not affect this display.
           mAdapter = new XuanCiAdapter(getActivity(),list);
           mDataGridView.setAdapter(mAdapter);
       }else{
           // datalist survives when only the view is recreated on the same fragment instance, so
           // existing piece states are reused instead of rebuilt.
           if(datalist.size()>0){
               mAdapter = new XuanCiAdapter(getActivity(),datalist);
               mDataGridView.setAdapter(mAdapter);
               mDataBean.getData().getWordsublist().get(myIndex).isdo();
           }else{
               // First build: every piece starts with all flags "-1", so any piece can be tapped.
               for (int i=0;i<mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getBottom().size();i++){
                   HashMap<String,String>map=new HashMap<>();
                   map.put("id",String.valueOf(i));
                   map.put("name", mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getBottom().get(i));
                   map.put("status","-1");
                   map.put("choosed","-1");
                   map.put("tempstatus","-1");
                   map.put("onclikestatus","-1");
                   datalist.add(map);
                   // Slots to fill equal getNum(). A non-numeric value throws
                   // NumberFormatException here.
                   onclickcount=Integer.parseInt(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getNum());
                   mAdapter = new XuanCiAdapter(getActivity(),datalist);
                   mDataGridView.setAdapter(mAdapter);
               }
               LogUtil.e("dsjdlksajdlksajlkdsashuchuoidex","myindex"+myIndex);
               // Hands datalist and mlistindex to the bean by reference, so later in-place changes
               // to either list also show through the bean.
               mDataBean.getData().getWordsublist().get(myIndex).getTypefour().setPlayedlist(datalist);
               mDataBean.getData().getWordsublist().get(myIndex).getTypefour().setMchooselist(mlistindex);
           }
           LogUtil.e("dsakjdlksajdlksajdlksajlksa","2");
           // A non-empty mViewList means the slot views existed before the view was recreated.
           // They are cleared and rebuilt against the new mPlayout.
           if(mViewList.size()>0){
               int num=Integer.parseInt(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getNum());
               LogUtil.e("shuchunum",">>>>>>"+num);
               View mark_layout = View.inflate(getActivity(), R.layout.mark_layout, null);
               LinearLayout layout = mark_layout.findViewById(R.id.plauout);
               ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
               LogUtil.e("shuchuindexsiaze",">>>>>"+mViewList.size());
               mViewList.clear();
               // Rebuilds getNum() slots. When mChooseData is filled, mChooseData.get(i) is read
               // for every i, so it must hold at least num entries.
               for (int i=0;i<num;i++){
                   if(mChooseData.size()>0){
                       View mark_layout1 = View.inflate(getActivity(), R.layout.mark_layout, null);
                       TextView textView = mark_layout1.findViewById(R.id.textView1);
                       textView.setBackground(getActivity().getDrawable(R.drawable.baisebeijing));
                       ViewGroup.LayoutParams layoutParams1 = textView.getLayoutParams();
                       layoutParams1.width =ViewGroup.LayoutParams.WRAP_CONTENT ;
                       textView.setLayoutParams(layoutParams1);
                       // Restores the slot text captured in playRing after the answer was graded.
                       textView.setText(mChooseData.get(i));
                       textView.setTag(i);
                       mark_layout1.setTag(false);
                       mViewList.add(textView);
                       mPlayout.addView(mark_layout1);
                   }else {
                       View mark_layout1 = View.inflate(getActivity(), R.layout.mark_layout, null);
                       TextView textView = mark_layout1.findViewById(R.id.textView1);
                       ViewGroup.LayoutParams layoutParams1 = textView.getLayoutParams();
                       layoutParams1.width =ViewGroup.LayoutParams.WRAP_CONTENT ;
                       textView.setLayoutParams(layoutParams1);
                       textView.setText("       ");
                       textView.setTag(i);
                       mark_layout1.setTag(false);
                       mViewList.add(textView);
                       mPlayout.addView(mark_layout1);
                   }
               }
           }else{
               // First-time slot build: getNum() blank slots, each tagged with its position and
               // given a tap handler for selecting it for replacement.
               int num=Integer.parseInt(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getNum());
               LogUtil.e("shuchunum",">>>>>>"+num);
               View mark_layout = View.inflate(getActivity(), R.layout.mark_layout, null);
               LinearLayout layout = mark_layout.findViewById(R.id.plauout);
               ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
               LogUtil.e("shuchuindexsiaze",">>>>>"+mViewList.size());
               for (int i=0;i<num;i++){
                   View mark_layout1 = View.inflate(getActivity(), R.layout.mark_layout, null);
                   TextView textView = mark_layout1.findViewById(R.id.textView1);
                   textView.setText("           ");
                   textView.setTag(i);
                   mark_layout1.setTag(false);
                   mViewList.add(textView);
                   mPlayout.addView(mark_layout1);
                   // Tapping a filled slot selects it for replacement. The slot turns the
                   // lanseziti colour, its piece gets status "5", the other pieces already used
                   // get status "2", and every other slot goes back to black. Empty slots ignore
                   // the tap.
                   mark_layout1.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           TextView textView = v.findViewById(R.id.textView1);
                           // Only slots that already hold a piece can be selected; the blank
                           // placeholder text trims to empty.
                           if(!textView.getText().toString().trim().isEmpty()){
                               for (int i=0;i<mViewList.size();i++){
                                   TextView textView1=mViewList.get(i);
                                   LogUtil.e("shucutage",">>>>>>"+textView.getTag()+">>>>>>"+mViewList.get(i).getTag());
                                   // Tags are compared by reference; the match is the tapped slot
                                   // itself, because each slot keeps its own Integer tag object.
                                   if(textView.getTag()==textView1.getTag()&&!textView1.getText().toString().trim().isEmpty()){
                                       // The next grid tap sees choosechang >= 0 and replaces this
                                       // slot's piece instead of filling an empty slot.
                                       choosechang= (int) textView.getTag();
                                       textView1.setTextColor(getResources().getColor(R.color.lanseziti));
                                       // Matches pieces by text. If two pieces have the same name,
                                       // both get status "5".
                                       for (int m=0;m<datalist.size();m++){
                                           if(textView1.getText().equals(datalist.get(m).get("name"))){
                                               HashMap<String, String> map = datalist.get(m);
                                               map.put("status","5");
                                               datalist.remove(m);
                                               datalist.add(m,map);
                                           }else{
                                               if(!datalist.get(m).get("status").equals("-1")){
                                                   HashMap<String, String> map = datalist.get(m);
                                                   map.put("status","2");
                                                   datalist.remove(m);
                                                   datalist.add(m,map);
                                               }
                                           }
                                       }
                                       mAdapter.dataupdate(datalist);
                                   }
                                   else {
                                       textView1.setTextColor(getResources().getColor(R.color.black));
                                   }
                               }
                               // The container tag toggles between true and false on each tap of a
                               // filled slot, and the TextView's enabled state follows it.
                               if((boolean)v.getTag()){
                                   v.setTag(false);
                                   textView.setEnabled(false);
                               }else{
                                   v.setTag(true);
                                   textView.setEnabled(true);
                               }
                           }
                       }
                   });
               }

           }
       }
        // The item is marked not played before the word audio starts.
        mDataBean.getData().getWordsublist().get(myIndex).setPlaystatus(false);
        // Plays the word as soon as the view is built, then attaches the grid, delete and play
        // handlers.
        playWord();
        setOnClick();
        return view;
    }



    //查询
    Translator translator;
    /**
     * Target language name passed to LanguageUtils.getLangByName for the Youdao lookup.
     */
    String to = "中文";
    /**
     * Created with the no-argument constructor, so posted work runs on the thread that built the
     * fragment. It brings the Youdao callbacks back there before views and MediaPlayer are
     * touched.
     */
    Handler handler=new Handler();

    /**
     * Looks up the word through the Youdao online translator and plays the returned speech URL. It
     * is used when the item has no usable audio URL of its own.
     */
    private void query(String davci,String languageid)throws NullPointerException{

        String laugnage="";
        // Maps the numeric language type to a Youdao language name. The value must parse as an
        // integer, and ids outside 0 to 4 match no case.
        switch (Integer.parseInt(languageid)){
            case 0:
                laugnage = "自动";
                break;
            case 1:
                laugnage = "西班牙文";
                break;
            case 2:
                laugnage = "日文";
                break;
            case 3:
                laugnage = "韩文";
                break;
            case 4:
                laugnage = "法文";
                break;
        }
        // Resets the replay counter so the fetched audio plays twice: once on start and once from
        // the completion listener.
        mPayNum=0;

        Language language = LanguageUtils.getLangByName(laugnage);
        Language language1 = LanguageUtils.getLangByName(to);
        // Requests MP3 sound with the UK male voice and a 3000 ms timeout, translating into the
        // language named by to.
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(language)
                .to(language1)
                .sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000)
                .build();
        long time = System.currentTimeMillis();
        translator = Translator.getInstance(tps);

        String requestId = "requestId";
        // The single-word callback handles results; the batch overload is left empty.
        translator.lookup(davci, requestId, new TranslateListener() {
            @Override
            public void onResult(final Translate result, String input, String translation) {

                // Replaces any current word player with a new one for the returned speech URL and
                // shows the animated play icon.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideLoadUtils.getInstance().glideLoadasGif(getActivity(),R.drawable.bofangdanci,mPlayWord,R.drawable.beidancilabanew);
                        String url = result.getSpeakUrl();
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        // Spaces are encoded as %20 so MediaPlayer accepts the URL.
                        String ss = url.replace(" ", "%20");
                        try {
                            mediaPlayer.setDataSource(ss);
                            // On a playback error both players are released; returning true marks
                            // the error as handled.
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    ReleasePlayer();
                                    return true;
                                }
                            });
                            //设置类型
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            //准备播放
                            mediaPlayer.prepareAsync();
                            //在准备结束监听里直接开启播放
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            //播放结束后再重播一次，之后恢复静态图标
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                // The first completion restarts the same player and bumps mPayNum;
                                // the second shows the static icon. Exceptions, for example after
                                // the player was released, are only printed.
                                @Override
                                public void onCompletion(MediaPlayer mp) {

                                    try {
                                        if(mPayNum==0){
                                            GlideLoadUtils.getInstance().glideLoadasGif(getActivity(),R.drawable.bofangdanci,mPlayWord,R.drawable.beidancilabanew);
                                            mediaPlayer.start();
                                            mPayNum++;
                                        }else{
                                            GlideLoadUtils.getInstance().glideLoad(getActivity(),R.drawable.beidancilabanew,mPlayWord,R.drawable.beidancilabanew);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();

                                    }
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            @Override
            public void onError(TranslateErrorCode translateErrorCode, String s) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("dchaxunshuchu",translateErrorCode.toString());
                        LogUtil.e("dchaxunshuchu","2");
                    }
                });

            }

            // Batch lookups are not used here.
            @Override
            public void onResult(List<Translate> results, List<String> inputs, List<TranslateErrorCode> errors, String requestId) {
            }
        });

    }
    /**
     * Player for word pronunciation; kept apart from player so result sounds and word audio are
     * released separately.
     */
    MediaPlayer mediaPlayer;
    /**
     * Counts replays of the current word; 0 means the next completion triggers one more playback.
     */
    private int mPayNum=0;
    /**
     * Plays the item's pronunciation. An empty audio URL, "-1" or a value of two characters or
     * fewer falls back to query with the word name and language type.
     */
    private void playWord() {

        if ((mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("") ) || (mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("-1")||mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().length()<=2)) {
            query(mDataBean.getData().getWordsublist().get(myIndex).getName(),mDataBean.getData().getWordsublist().get(myIndex).getLanguagetype());
        } else {
            //播放音乐
            GlideLoadUtils.getInstance().glideLoadasGif(getActivity(),R.drawable.bofangdanci,mPlayWord,R.drawable.beidancilabanew);
            // Reset before each play, so every tap on the play icon gives two playbacks.
            mPayNum=0;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            String ss = mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().replace(" ", "%20");
            try {
                mediaPlayer.setDataSource(ss);
                // Returns false after releasing the players; ReleasePlayer has already cleared the
                // completion listener, so no replay follows.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        ReleasePlayer();
                        LogUtil.e("onError>>>", "" + what);
                        return false;
                    }
                });
                //设置类型
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //准备播放
                mediaPlayer.prepareAsync();
                //在准备结束监听里直接开启播放
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                //播放结束后再重播一次，之后恢复静态图标
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            // Same replay-once rule as in query: start again on the first
                            // completion, show the static icon on the second.
                            if(mPayNum==0){
                                GlideLoadUtils.getInstance().glideLoadasGif(getActivity(),R.drawable.bofangdanci,mPlayWord,R.drawable.beidancilabanew);
                                mediaPlayer.start();
                                mPayNum++;
                            }else{
                                GlideLoadUtils.getInstance().glideLoad(getActivity(),R.drawable.beidancilabanew,mPlayWord,R.drawable.beidancilabanew);
                            }
                        }catch (Exception e){

                                e.printStackTrace();

                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Plays a result sound from a raw resource; when it finishes, it saves the slot texts and
     * hands control to the host. Failures, including a null from MediaPlayer.create, end in the
     * catch below.
     */
    private void playRing(int id){
        try {
            if (player != null) {
                player.release();
            }
            // Releases only the previous result sound, so the word audio can keep playing
            // underneath.
            player = MediaPlayer.create(getActivity(),id);
            player.start();
            // Runs after the sound ends, so the host reacts only once the feedback has been heard.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Captures the current slot texts, blanks included, so a rebuilt view can show
                    // them again.
                    mChooseData.clear();
                    for (int j = 0; j < mViewList.size(); j++) {
                        TextView textView1 = mViewList.get(j);
                        mChooseData.add(textView1.getText().toString());
                    }
                    // The same mChooseData list object is stored in the bean, so later clears of
                    // mChooseData also change the bean's copy.
                    mDataBean.getData().getWordsublist().get(myIndex).getTypefour().setDatalist(mChooseData);
                    LogUtil.e("shuchujige","1");
                    // pl is 0 after a correct answer, which triggers the host's static callback
                    // with 1. Any other value (2 after a wrong answer) opens the analysis activity
                    // with the whole bean as JSON and the item index.
                    if (pl == 0) {
                        BeiDanZhuanXiangLianXiInnerActivity.mCallback.callback(1);
                    } else{
                        // Started through the activity with request code 10000, so the result
                        // returns to the activity, not to this fragment.
                        Intent intent=new Intent(getActivity(), ZhuanXiangBeiDanCiJieXiActivity.class);
                        intent.putExtra("data",new Gson().toJson(mDataBean));
                        intent.putExtra("choosedaci",String.valueOf(myIndex));
                        getActivity().startActivityForResult(intent,10000);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the grid, delete and play handlers; it must run after onCreateView has injected the
     * views and built datalist and mViewList.
     */
    private void setOnClick() {
        // A piece tap either fills the leftmost empty slot, or replaces the selected slot when
        // choosechang is set. Filling the last slot grades the answer.
        mDataGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Finished items ignore grid taps.
                if(!mDataBean.getData().getWordsublist().get(myIndex).isdo())
                {   LogUtil.e("dsadsajdlksajdlsajdlksajld",">>>>>>"+ datalist.get(position).get("onclikestatus"));
                    // Pieces already used, or locked after grading, have onclikestatus "1" and are
                    // ignored.
                    if(datalist.get(position).get("onclikestatus").equals("-1")){

                        // The delete button appears after the first accepted tap.
                        mDelete.setVisibility(View.VISIBLE);
                        // With no empty slots left, the tap only locks the piece (see the end of
                        // this handler).
                        if (onclickcount > 0) {
                            // Marks the tapped piece as chosen with status "2"; graded pieces
                            // later get "1" or "0".
                            HashMap<String, String> map = datalist.get(position);
                            map.put("status", "2");
                            map.put("choosed", "1");
                            datalist.remove(position);
                            datalist.add(position, map);
                            mAdapter.dataupdate(datalist);

                            // Walks the slots left to right; the first empty slot is filled and
                            // the loop stops, while filled slots pass through to the replacement
                            // branch.
                            for (int i = 0; i < mViewList.size(); i++) {
                                TextView textView = mViewList.get(i);
                                ViewGroup.LayoutParams layoutParams1 = textView.getLayoutParams();
                                layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                View viewbutton=view.findViewById(R.id.viewbutton);
                                textView.setLayoutParams(layoutParams1);
                                // Filling happens only while no slot is selected for replacement.
                                if (textView.getText().toString().trim().isEmpty() && choosechang == -1) {
                                    LogUtil.e("dsajdlksajdlkjsalkjzhixingjindu","1");
                                    // Example: pieces "un", "believ" and "able" tapped in order
                                    // build datasub "unbelievable", which is compared with
                                    // getRight() on the third tap.
                                    datasub = datasub.trim() + mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getBottom().get(position);
                                    LogUtil.e("shuchudianjiwandata", ">>>>>>" + datasub);
                                    textView.setText(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getBottom().get(position));
                                    textView.setBackground(getActivity().getDrawable(R.drawable.baisebeijing));
                                    LogUtil.e("shuchudianjiwandata", ">>>>>>>" + datasub.toString().length() + ">>>>>>" + mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getRight().length());

                                    //判断答案提交
                                    if (datasub.length() > 0&&onclickcount==1) {
                                        // onclickcount is 1 here, so this tap filled the last
                                        // slot; grade the concatenated answer.
                                        LogUtil.e("dsajdlksajdlkjsalkjzhixingjindu","2");
                                        // Exact, case-sensitive string comparison with the
                                        // expected answer.
                                        if (datasub.toString().equals(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getRight())) {
                                            //回答正确
                                            mDataBean.getData().getWordsublist().get(myIndex).setPlaystatus(true);
                                            mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                                            mDataBean.getData().getWordsublist().get(myIndex).setIsdo(true);
                                            mDataBean.getData().getWordsublist().get(myIndex).getTypefour().setRightorwrong("1");
                                            mDataBean.getData().getWordsublist().get(myIndex).getTypefour().setMyword(datasub);
                                            // Refills the chosen indices from the "choosed" flags
                                            // so the replay view can mark them.
                                            mlistindex.clear();
                                            for(int k=0;k<datalist.size();k++){
                                                if(datalist.get(k).get("choosed").equals("1")){
                                                    datalist.get(k).put("status","1");
                                                    mlistindex.add(k);
                                                }
                                            }

                                            // pl 0 makes playRing call the host callback when the
                                            // success sound ends.
                                            pl = 0;
                                            playRing(R.raw.word_success);
                                            // The right-answer counter on the item goes up by one
                                            // before the result is uploaded.
                                            mDataBean.getData().getWordsublist().get(myIndex).setDorightnum(mDataBean.getData().getWordsublist().get(myIndex).getDorightnum()+1);
                                            //上传当前答对的单词
                                                UplodDanci("0");
                                            //已经做过的不能进行选择
                                            for(int k=0;k<datalist.size();k++){
                                                // Locks every piece so no further taps are accepted
                                                // on this item.
                                                datalist.get(k).put("onclikestatus","1");
                                            }
                                            mDataBean.getData().getWordsublist().get(myIndex).getTypefour().setRightorwrong("1");
                                            mDataBean.getData().getWordsublist().get(myIndex).getTypefour().setMchooselist(mlistindex);
                                        } else {
                                            //答错了
                                            mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                                            mDataBean.getData().getWordsublist().get(myIndex).setPlaystatus(true);
                                            mDataBean.getData().getWordsublist().get(myIndex).setIsdo(true);
                                            mDataBean.getData().getWordsublist().get(myIndex).getTypefour().setMyword(datasub);//记录我的答案

                                            // Stores the result as "0", which the replay view uses
                                            // to show chosen pieces as wrong.
                                            mDataBean.getData().getWordsublist().get(myIndex).getTypefour().setRightorwrong("0");
                                            mDataBean.getData().getWordsublist().get(myIndex).setWrongnum(mDataBean.getData().getWordsublist().get(myIndex).getWrongnum()+1);
                                            // Chosen pieces get status "0" and their indices are
                                            // appended to mlistindex.
                                            for(int k=0;k<datalist.size();k++){
                                                if(datalist.get(k).get("choosed").equals("1")){
                                                    datalist.get(k).put("status","0");
                                                    mlistindex.add(k);
                                                }
                                            }
                                            // pl 2 makes playRing open the analysis activity when
                                            // the error sound ends.
                                            pl = 2;
                                            playRing(R.raw.word_zerror);

                                            //答错了要讲错的单词上传到服务器上面进行标记
                                                UplodDanci("1");
                                            //已经做过的不能进行选择
                                            for(int k=0;k<datalist.size();k++){
                                                // Locks every piece after the wrong answer as well.
                                                datalist.get(k).put("onclikestatus","1");
                                            }
                                            mDataBean.getData().getWordsublist().get(myIndex).getTypefour().setRightorwrong("0");
                                            mDataBean.getData().getWordsublist().get(myIndex).getTypefour().setMchooselist(mlistindex);
                                        }
                                        // Pushes the graded statuses to the grid.
                                        mAdapter.dataupdate(datalist);
                                    }else{
                                        LogUtil.e("dsajdlksajdlkjsalkjzhixingjindu","3");
                                    }
                                    // One slot used; break stops the slot loop so one tap fills
                                    // only one slot.
                                    onclickcount--;
                                    break;
                                } else {
                                    LogUtil.e("dsajdlksajdlkjsalkjzhixingjindu","4");
                                    // Replacement runs only when a filled slot was selected first;
                                    // otherwise the loop moves to the next slot.
                                    if (choosechang >=0) {//有选择的再执行操作
                                        LogUtil.e("dsajdlksajdlkjsalkjzhixingjindu","5");
                                        // The selected slot; its old piece is returned to the grid
                                        // and the tapped piece takes its place.
                                        TextView textView1 = mViewList.get(choosechang);
                                        textView1.setBackground(getResources().getDrawable(R.drawable.baisebeijing));
                                        // Resets every piece whose name equals the old slot text
                                        // to all "-1", making it tappable again.
                                        for (int m = 0; m < datalist.size(); m++) {
                                            if (textView1.getText().toString().equals(datalist.get(m).get("name"))) {
                                                LogUtil.e("dsajdlksajdlkjsalkjzhixingjindu","6");
                                                for(int n=0;n<datalist.size();n++){
                                                    if(textView1.getText().equals(datalist.get(n).get("name"))){  //将之前选中的答案设置为默认未被选择状态
                                                        datalist.get(n).put("status","-1");
                                                        datalist.get(n).put("choosed","-1");
                                                        datalist.get(n).put("tempstatus","-1");
                                                        datalist.get(n).put("onclikestatus","-1");
                                                    }
                                                }
                                            } else {
                                                LogUtil.e("dsajdlksajdlkjsalkjzhixingjindu","7");
                                            }
                                        }
                                        mAdapter.dataupdate(datalist);
                                        // The new piece goes into the same slot, so slot order and
                                        // onclickcount stay unchanged.
                                        textView1.setText(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getBottom().get(position));//当前选择的答案
                                        // datasub is rebuilt from every slot's trimmed text, so
                                        // blank slots add nothing.
                                        datasub = "";
                                        for (int k = 0; k < mViewList.size(); k++) {
                                            datasub = datasub + mViewList.get(k).getText().toString().trim();
                                        }
                                        // The new piece gets status "5" and choosed "1".
                                        for (int m = 0; m < datalist.size(); m++) {
                                            if (textView1.getText().toString().equals(datalist.get(m).get("name"))) {
                                                for(int n=0;n<datalist.size();n++){
                                                    if(textView1.getText().equals(datalist.get(n).get("name"))){
                                                        datalist.get(n).put("status","5");
                                                        datalist.get(n).put("choosed","1");
                                                    }
                                                }
                                            }
                                        }
                                        mAdapter.dataupdate(datalist);
                                    }
                                }
                            }
                            // Clears the selection, so the next tap fills an empty slot again.
                            choosechang = -1;
                        }
                        // The tapped piece is locked, even when no slot was left to fill.
                        datalist.get(position).put("onclikestatus","1");
                    }else{
                        LogUtil.e("shuchubofangdewenjianmingindex","else");
                    }
                }
            }
        });
        // Clears every slot and resets all pieces and counters to the initial state: empty answer,
        // no selection, onclickcount from getNum().
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the blank placeholder and the empty-slot background on each slot.
                for (int j = 0; j < mViewList.size(); j++) {
                    TextView textView = mViewList.get(j);
                    textView.setBackground(getActivity().getResources().getDrawable(R.drawable.shurufangkuai));
                    textView.setText("           ");
                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    textView.setLayoutParams(layoutParams);
                }
                choosechang = -1;
                datasub = "";
                // Re-reads getNum(); a non-numeric value throws here as in onCreateView.
                onclickcount = Integer.parseInt(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getNum());
                // Resets every piece map and re-reads its name from getBottom(), which must be at
                // least as long as datalist.
                for (int i = 0; i < datalist.size(); i++) {
                    HashMap<String,String>map=datalist.get(i);
                    map.put("id", String.valueOf(i));
                    map.put("name", mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getBottom().get(i));
                    map.put("status", "-1");
                    map.put("choosed", "-1");
                    map.put("tempstatus", "-1");
                    map.put("onclikestatus","-1");
                    // Removing and re-adding the same map at index i leaves the list order
                    // unchanged.
                    datalist.remove(i);
                    datalist.add(i,map);
                }
                // Refreshes the grid so the reset statuses appear.
                mAdapter.notifyDataSetChanged();
            }
        });


        // Replays the pronunciation with the same rules as on open.
        mPlayWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playWord();
            }
        });
    }

    /**
     * Indices of the chosen pieces, shared with the bean through setMchooselist.
     */
    private List<Integer>mlistindex=new ArrayList<>();
    @ViewInject(R.id.gridviewdata)
    private GridView mDataGridView;
    @ViewInject(R.id.delete)
    private TextView mDelete;


    //显示文字
    @ViewInject(R.id.showtext)
    private TextView mTishiText;
    /**
     * Routing flag for playRing: 0 after a correct answer, 2 after a wrong one, -1 before grading.
     */
    private int pl = -1;
    @ViewInject(R.id.showlayout)
    private LinearLayout mPlayout;
    @ViewInject(R.id.payed)
    private TextView mPlayed;

    /**
     * Reports the answered word (item id as studyid, plus wid) as an AES-encrypted JSON payload.
     * On server code "10000" it sets the application flag and, for status "0", calls deleteitem;
     * for any other status it calls UplodRightOrErro. Failures are ignored.
     */
    private void UplodDanci(String status){
        Map<String,String> map = new HashMap<>();
        String data = null;
        try {
            // The JSON is built by string concatenation, so values are inserted exactly as they
            // are.
            data = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(getActivity())+"\",\"token\":\""+ User.getToken(getActivity())+"\",\"studyid\":\""+mDataBean.getData().getWordsublist().get(myIndex).getId()+"\",\"wid\":\""+mDataBean.getData().getWordsublist().get(myIndex).getWid()+"\"}"; // 加密原文
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Encrypts the payload with AesEncryptionUtil and sends it as the single form field
        // encode_mcaesdata.
        String mcaesdata = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF");// 密钥/初始向量
        map.put("encode_mcaesdata",mcaesdata);
        // Asynchronous call; the follow-up request starts only after this one succeeds.
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().UplodDanci(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                // Only code "10000" counts as success; other codes and failures leave the flag
                // unchanged and send nothing more.
                if(baseSupBean.getCode().equals("10000")){
                    RendaVanApplication.beifdancigenghuandianciben="1";
                    // Status "0" comes from the correct branch; status "1" comes from the wrong
                    // branch.
                    if(status.equals("0")){
                        deleteitem();
                    }else{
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
     * Sends the item id as errorid to the same UplodDanci endpoint, but only after UplodDanci
     * succeeded for a wrong answer.
     */
    private void UplodRightOrErro(){
        Map<String,String> map = new HashMap<>();
        String data = null;
        try {
            // Same signcode, key, token and wid fields as UplodDanci, with errorid in place of
            // studyid.
            data = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(getActivity())+"\",\"token\":\""+User.getToken(getActivity())+"\",\"errorid\":\""+mDataBean.getData().getWordsublist().get(myIndex).getId()+"\",\"wid\":\""+mDataBean.getData().getWordsublist().get(myIndex).getWid()+"\"}"; // 加密原文
        } catch (Exception e) {
            e.printStackTrace();
        }
        String mcaesdata = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF");// 密钥/初始向量
        map.put("encode_mcaesdata",mcaesdata);
        // On code "10000" it sets the same application flag; nothing else reacts to the reply.
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().UplodDanci(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if(baseSupBean.getCode().equals("10000")){
                    RendaVanApplication.beifdancigenghuandianciben="1";
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }
    /**
     * Sends wid and the item id as wordsubid to the setKnow endpoint after a correct answer has
     * been uploaded; the reply is ignored.
     */
    private void deleteitem(){
        Map<String,String> map=new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(getActivity())+"\"," +
                    "\"token\":\""+User.getToken(getActivity())+"\",\"wid\":\""+mDataBean.getData().getWordsublist().get(myIndex).getWid()+"\",\"wordsubid\":\""+mDataBean.getData().getWordsublist().get(myIndex).getId()+"\"}"; // 加密原文
        } catch (Exception e) {
            e.printStackTrace();
        }
        String mcaesdata = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF");// 密钥/初始向量
        map.put("encode_mcaesdata",mcaesdata);
        // Uses setKnow rather than UplodDanci, with the same encryption and field name.
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().setKnow(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }

    /**
     * Player for the result sounds, kept apart from mediaPlayer.
     */
    MediaPlayer player; @Override
    public void onDestroy() {
        ReleasePlayer();
        super.onDestroy();
    }
    /**
     * Stops, clears listeners on, resets and releases both players, then nulls them; repeated
     * calls do nothing once both are null.
     */
    private void ReleasePlayer() {
        if (player != null) {
            // stop throws IllegalStateException if the player was never prepared; that is caught
            // so the release steps still run.
            try {
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Clearing listeners first keeps a pending completion from restarting a player that is
            // being released.
            player.setOnCompletionListener(null);
            player.setOnPreparedListener(null);
            player.reset();
            player.release();
            player = null;
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    /**
     * Releasing here stops audio as soon as the view goes away, before onDestroy runs.
     */
    @Override
    public void onDestroyView() {
        ReleasePlayer();
        super.onDestroyView();
    }



}
