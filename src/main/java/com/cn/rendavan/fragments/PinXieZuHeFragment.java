/*
 * Runs one spelling-assembly exercise for the word at myIndex in a DanCiBean. It shows a prompt, a
 * row of answer slots whose count comes from the typefour num value, and a grid of candidate
 * pieces taken from the typefour bottom list. Tapping a piece fills the next empty slot, or
 * replaces the slot the user selected. When the last slot is filled, the joined slot text is
 * compared with typefour right, the word's counters are updated, a feedback sound plays and the
 * result is uploaded. mViewList, datalist and mChooseData outlive view recreation so onCreateView
 * can rebuild the same state. The word's pronunciation plays on creation, from its own URL or
 * through a Youdao lookup.
 */
package com.cn.rendavan.fragments;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.BeiDanCiJieXiActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiLianXiActivity;
import com.cn.rendavan.adapters.XuanCiAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.beidancibean.DanCiBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.MyGridView;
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

public class PinXieZuHeFragment extends Fragment {

    /**
     * Every method reads this bean through getData().getWordsublist().get(myIndex); only the
     * two-argument constructor sets it.
     */
    private DanCiBean mDataBean;
    private XuanCiAdapter mAdapter;
    @ViewInject(R.id.play)
    private ImageView mPlayWord;
    private int myIndex = 0;
    /**
     * Concatenation of the slot texts built up while answering; it is compared with typefour
     * getRight() when the last slot is filled.
     */
    String datasub = "";
    @ViewInject(R.id.gridviewdata)
    private MyGridView mDataGridView;
    /**
     * One map per candidate piece, passed to XuanCiAdapter, with keys id, name, status, choosed,
     * tempstatus and onclikestatus. Here status is set to -1 at start, 2 when picked, 5 when it
     * matches a slot chosen for replacement, 1 after a correct answer and 0 after a wrong one.
     */
    List<HashMap<String, String>> datalist = new ArrayList<>();


    @ViewInject(R.id.showlayout)
    private LinearLayout mPlayout;
    @ViewInject(R.id.showtext)
    private TextView mTishiText;
    @ViewInject(R.id.delete)
    private TextView mDelete;

    /**
     * Answer slot TextViews in display order; each one's tag is its slot index, which is how a
     * tapped slot is matched and stored in choosechang.
     */
    List<TextView> mViewList = new ArrayList<>();

    /**
     * Number of slots still to fill, reset to num; the fill made while it equals 1 triggers the
     * answer check.
     */
    int onclickcount = 0;

    /**
     * Index of the filled slot the user tapped to replace, or -1 when no slot is selected; it is
     * cleared after every grid tap.
     */
    int choosechang = -1;

    /**
     * Slot texts captured when the feedback sound finishes; when non-empty, onCreateView refills
     * the slots from it instead of showing blanks.
     */
    private List<String> mChooseData = new ArrayList<>();

    Handler handler = new Handler();

    /**
     * Replay counter for the pronunciation: 0 means one automatic replay is still due.
     */
    private int mPayNum = 0;

    /**
     * Plays the word pronunciation, while player below plays the success or error feedback sound;
     * ReleasePlayer frees both.
     */
    MediaPlayer mediaPlayer;
    MediaPlayer player;
    Translator translator;
    String targetLanguage = "中文";

    /**
     * Outcome read by the feedback sound's completion listener: 0 for correct, 2 for wrong, -1
     * before any check.
     */
    private int playResult = -1;
    /**
     * Set to 1 once the explanation activity has been launched, so a later wrong answer in this
     * instance does not open it again.
     */
    private int explanationShown = 0;

    /**
     * With this constructor mDataBean stays null, so onCreateView returns no view.
     */
    public PinXieZuHeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mDataBean == null) {
            return null;
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_zuhe, container, false);
        // Binds the @ViewInject fields; it must run before mTishiText, mPlayout, mDelete,
        // mDataGridView or mPlayWord are used.
        ViewUtils.inject(this, view);

        /*拼写组合开始*/
        /*出题内容*/
        mTishiText.setText(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getTop());
        // An empty mViewList means this is the first view for this fragment instance, so blank
        // slots with tap listeners are built; otherwise the else branch rebuilds from the saved
        // state.
        if (mViewList.size() <= 0) {
            /*答案占位*/
            int chishu = Integer.parseInt(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getNum());

            View ss = View.inflate(getActivity(), R.layout.mark_layout, null);
            LinearLayout weizhichengyuanans = ss.findViewById(R.id.plauout);
            ViewGroup.LayoutParams parmas2 = weizhichengyuanans.getLayoutParams();
            for (int i = 0; i < chishu; i++) {
                final View inflate = View.inflate(getActivity(), R.layout.mark_layout, null);
                final TextView viewById = inflate.findViewById(R.id.textView1);
                // Spaces rather than empty text, so trim().isEmpty() still reports the slot as
                // empty while it keeps some width.
                viewById.setText("       ");
                viewById.setTag(i);
                // A boolean on the outer slot view, flipped on each tap of a filled slot and used
                // to toggle the TextView's enabled state.
                inflate.setTag(false);

                mViewList.add(viewById);


                // Tapping a filled slot selects it for replacement: its index goes into
                // choosechang, its text turns blue and the other slots turn black. Pieces whose
                // name equals its text get status 5, and every other piece not at -1 gets status
                // 2.
                inflate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        TextView viewById = v.findViewById(R.id.textView1);

                        // Empty slots ignore taps, so choosechang only ever points at a slot that
                        // has text.
                        if (!viewById.getText().toString().trim().isEmpty()) {
                            for (int i = 0; i < mViewList.size(); i++) {
                                TextView textView = mViewList.get(i);
                                if (viewById.getTag() == textView.getTag()) {
                                    choosechang = (int) viewById.getTag();
                                    textView.setTextColor(getResources().getColor(R.color.lanseziti));
                                    for (int j = 0; j < datalist.size(); j++) {
                                        if (textView.getText().equals(datalist.get(j).get("name"))) {
                                            datalist.get(j).put("status", "5");
                                        } else {
                                            if (!datalist.get(j).get("status").equals("-1")) {
                                                datalist.get(j).put("status", "2");
                                            }

                                        }
                                    }
                                    mAdapter.dataupdate(datalist);
                                } else {
                                    textView.setTextColor(getResources().getColor(R.color.black));
                                }
                            }

                            // Each tap on the same filled slot alternates the enabled state of its
                            // TextView, tracked through the boolean tag set when the slot was
                            // built.
                            if ((boolean) v.getTag()) {
                                v.setTag(false);
                                viewById.setEnabled(false);
                            } else {
                                v.setTag(true);
                                viewById.setEnabled(true);
                            }
                        }


                    }
                });
                mPlayout.addView(inflate);
            }
        } else {
            int chishu = Integer.parseInt(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getNum());
            View ss = View.inflate(getActivity(), R.layout.mark_layout, null);
            LinearLayout weizhichengyuanans = ss.findViewById(R.id.plauout);
            ViewGroup.LayoutParams parmas2 = weizhichengyuanans.getLayoutParams();
            mViewList.clear();
            // With no saved answer, the selection state and datalist are cleared so the pieces are
            // rebuilt fresh further down.
            if (mChooseData.size() <= 0) {
                datasub = "";
                choosechang = -1;
                datalist.clear();
            }
            for (int i = 0; i < chishu; i++) {

                // Reads mChooseData by slot index; the list was filled from mViewList, which held
                // num slots, so each index up to chishu - 1 is present.
                if (mChooseData.size() > 0) {


                    final View inflate = View.inflate(getActivity(), R.layout.mark_layout, null);
                    final TextView viewById = inflate.findViewById(R.id.textView1);
                    // The white background marks a slot as already filled, matching what a grid
                    // tap sets when it fills a slot.
                    viewById.setBackground(getActivity().getResources().getDrawable(R.drawable.baisebeijing));
                    ViewGroup.LayoutParams layoutParams1 = viewById.getLayoutParams();
                    layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    viewById.setLayoutParams(layoutParams1);
                    viewById.setText(mChooseData.get(i));
                    viewById.setTag(i);
                    inflate.setTag(false);

                    mViewList.add(viewById);

                    mPlayout.addView(inflate);

                } else {


                final View inflate = View.inflate(getActivity(), R.layout.mark_layout, null);

                final TextView viewById = inflate.findViewById(R.id.textView1);
                ViewGroup.LayoutParams layoutParams1 = viewById.getLayoutParams();
                layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                viewById.setLayoutParams(layoutParams1);

                viewById.setText("       ");

                viewById.setTag(i);
                inflate.setTag(false);

                mViewList.add(viewById);


                mPlayout.addView(inflate);
            }

            }
        }
        // Clears every slot to blank text with the input-box background, resets the selection,
        // datasub and the remaining-slot count to num, and returns each piece map to its initial
        // values. The name comes from bottom at the same index, so datalist must not hold more
        // entries than bottom.
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mViewList.size(); i++) {
                    final TextView textView = mViewList.get(i);
                    textView.setBackground(getActivity().getResources().getDrawable(R.drawable.shurufangkuai));
                    textView.setText("     ");
                    ViewGroup.LayoutParams layoutParams1 = textView.getLayoutParams();
                    layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    textView.setLayoutParams(layoutParams1);
                }
                choosechang = -1;
                datasub = "";
                onclickcount = Integer.parseInt(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getNum());
                for (int i = 0; i < datalist.size(); i++) {
                    final HashMap<String, String> map = datalist.get(i);
                    map.put("id", String.valueOf(i));
                    map.put("name", mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getBottom().get(i));
                    map.put("status", "-1");
                    /** 1.0 点击情况下宁的状态 */
                    map.put("choosed", "-1");
                    map.put("tempstatus", "-1");
                    /** 3.0记录是否已经点击过，默认，没有点击过 */
                    map.put("onclikestatus", "-1");
                    // Removes and re-inserts the same map object at index i, so the list keeps its
                    // size and order.
                    datalist.remove(i);
                    datalist.add(i, map);
                }
                // Refreshes the grid from the maps that were changed in place, rather than going
                // through dataupdate.
                mAdapter.notifyDataSetChanged();
            }
        });

        // Candidate maps are built only when datalist is empty, so picks and statuses survive a
        // view rebuild unless they were cleared above.
        if (datalist.size() <= 0) {
            for (int i = 0; i < mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getBottom().size(); i++) {
                final HashMap<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(i));
                map.put("name", mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getBottom().get(i));
                map.put("status", "-1");
                /** 1.0 点击情况下宁的状态 */
                map.put("choosed", "-1");
                map.put("tempstatus", "-1");
                /** 3.0记录是否已经点击过，默认，没有点击过 */
                map.put("onclikestatus", "-1");
                datalist.add(map);
            }
        }
        // Reset to num on every view creation, including a rebuild that shows saved answers.
        onclickcount = Integer.parseInt(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getNum());
        // A new adapter is created for each view, but it is given the shared datalist, so the
        // piece states carry over.
        mAdapter = new XuanCiAdapter(getActivity(), datalist);
        mDataGridView.setAdapter(mAdapter);
        mDataGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                /*这里是解决重复性的问题*/
                if (datalist.get(position).get("onclikestatus").equals("-1")) {
                    mDelete.setVisibility(View.VISIBLE);
                    // Once every slot is filled the tap does nothing beyond marking the piece as
                    // clicked below.
                    if (onclickcount > 0) {
                        datalist.get(position).put("status", "2");
                        /** choosed  1.1 点击情况下宁的状态 */
                        datalist.get(position).put("choosed", "1");
                        mAdapter.dataupdate(datalist);
                        // Walks the slots in order. The fill branch breaks after the first empty
                        // slot, so one tap fills exactly one slot.
                        for (int i = 0; i < mViewList.size(); i++) {
                            final TextView textView = mViewList.get(i);
                            /*宽度恢复默认*/

                            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            view.findViewById(R.id.viewbutton);
                            textView.setLayoutParams(layoutParams);


                            // The replacement branch runs when the slot has text or a slot is
                            // selected. With slots ["ab", "", ""] and nothing selected, slot 0 is
                            // skipped and slot 1 takes the fill branch.
                            if (!textView.getText().toString().trim().isEmpty() || choosechang != -1) {
                                // The replacement writes the piece into the selected slot and
                                // leaves onclickcount unchanged, because the number of filled
                                // slots stays the same.
                                if (choosechang >= 0) {
                                    final TextView viewByIds = mViewList.get(choosechang);
                                    viewByIds.setBackground(getResources().getDrawable(R.drawable.baisebeijing));
                                    for (int j = 0; j < datalist.size(); j++) {
                                        if (viewByIds.getText().toString().equals(datalist.get(j).get("name"))) {

                                            // Pieces whose name equals the text being replaced go
                                            // back to their initial values, so they can be tapped
                                            // again.
                                            for (int clr = 0; clr < datalist.size(); clr++) {
                                                if (viewByIds.getText().equals(datalist.get(clr).get("name"))) {
                                                    datalist.get(clr).put("status", "-1");
                                                    /** 1.0 点击情况下宁的状态 */
                                                    datalist.get(clr).put("choosed", "-1");
                                                    datalist.get(clr).put("tempstatus", "-1");
                                                    /** 3.0记录是否已经点击过，默认，没有点击过 */
                                                    datalist.get(clr).put("onclikestatus", "-1");
                                                }
                                            }
                                        }
                                    }
                                    mAdapter.dataupdate(datalist);
                                    // The tapped piece's text comes from bottom at the grid
                                    // position, so the grid order must match bottom's order.
                                    viewByIds.setText(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getBottom().get(position));
                                    datasub = "";
                                    // After a replacement datasub is rebuilt from all the trimmed
                                    // slot texts rather than appended to.
                                    for (int k = 0; k < mViewList.size(); k++) {
                                        datasub = datasub + mViewList.get(k).getText().toString().trim();
                                    }


                                    // Pieces matching the new text are marked as chosen, with
                                    // status 5, after the slot text has changed.
                                    for (int j = 0; j < datalist.size(); j++) {
                                        if (viewByIds.getText().toString().equals(datalist.get(j).get("name"))) {

                                            for (int clr = 0; clr < datalist.size(); clr++) {
                                                if (viewByIds.getText().equals(datalist.get(clr).get("name"))) {
                                                    datalist.get(clr).put("status", "5");
                                                    datalist.get(clr).put("choosed", "1");
                                                }
                                            }
                                        }
                                    }
                                    mAdapter.dataupdate(datalist);
                                }

                            } else {

                                // Appends the piece to the running answer; for example "ab"
                                // followed by a tap on "cd" gives "abcd".
                                datasub = datasub.trim() + mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getBottom().get(position);

                                textView.setText(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getBottom().get(position));
                                textView.setBackground(getActivity().getResources().getDrawable(R.drawable.baisebeijing));
                                /*最后一个点击的时候判断是否正确*/

                                if (datasub.length() > 0 && onclickcount == 1) {
                                    if (datasub.toString().equals(mDataBean.getData().getWordsublist().get(myIndex).getTypefour().getRight())) {
                                        // The word is marked with setScrilingstatus(true) whether
                                        // the answer turns out right or wrong.
                                        mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                                        // Only the pieces used in this answer (choosed "1") get
                                        // the correct status 1.
                                        for (int s = 0; s < datalist.size(); s++) {
                                            if (datalist.get(s).get("choosed").equals("1")) {
                                                datalist.get(s).put("status", "1");
                                            }
                                        }
                                        // playResult must be set before playRing, because the
                                        // sound's completion listener reads it to decide what
                                        // happens next.
                                        playResult = 0;
                                        playRing(R.raw.word_success);
                                        // The right-answer count goes up by one. At 2 or more,
                                        // deleteitem sends the setKnow request; for example, a
                                        // first correct answer calls DoRight and a second calls
                                        // deleteitem instead.
                                        mDataBean.getData().getWordsublist().get(myIndex).setDorightnum(mDataBean.getData().getWordsublist().get(myIndex).getDorightnum() + 1);

                                        if (mDataBean.getData().getWordsublist().get(myIndex).getDorightnum() >= 2) {
                                            deleteitem();
                                        } else {
                                            BeiDanCiLianXiActivity.mCallback.DoRight(myIndex);
                                        }

                                        // Locks every piece so no more taps are handled after the
                                        // check.
                                        for (int s = 0; s < datalist.size(); s++) {

                                            datalist.get(s).put("onclikestatus", "1");

                                        }

                                    } else {
                                        mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                                        // The wrong-answer count goes up by one. DoWrong runs only
                                        // while the count is at most 2 after that increment, so a
                                        // third wrong answer skips it.
                                        mDataBean.getData().getWordsublist().get(myIndex).setWrongnum(mDataBean.getData().getWordsublist().get(myIndex).getWrongnum() + 1);
                                        for (int s = 0; s < datalist.size(); s++) {
                                            if (datalist.get(s).get("choosed").equals("1")) {
                                                datalist.get(s).put("status", "0");
                                            }
                                        }
                                        playResult = 2;
                                        if (mDataBean.getData().getWordsublist().get(myIndex).getWrongnum() <= 2) {
                                            BeiDanCiLianXiActivity.mCallback.DoWrong(myIndex);
                                        }
                                        playRing(R.raw.word_zerror);
                                        for (int s = 0; s < datalist.size(); s++) {
                                            datalist.get(s).put("onclikestatus", "1");
                                        }
                                    }

                                    // Both outcomes upload a type 0 record with studyid and wid.
                                    UplodDanci(0);

                                    mAdapter.dataupdate(datalist);

                                }
                                // Decremented after the check, so the count reaches 0 once every
                                // slot is filled and later taps stop at the onclickcount > 0 test.
                                onclickcount--;

                                break;
                            }
                        }
                        // Drops any replacement selection after each handled tap.
                        choosechang = -1;
                    }
                    // Marks the tapped piece as clicked, which blocks repeat taps until the delete
                    // button resets it.
                    datalist.get(position).put("onclikestatus", "1");
                }
            }
        });
        mPlayWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mDataBean) {
                    playWord();
                }
            }
        });

        // The pronunciation plays automatically each time the view is created.
        if (null != mDataBean) {
            playWord();
        }

        return view;
    }


    /**
     * Supplies the word list and the index of the word this fragment shows; onCreateView depends
     * on both.
     */
    public PinXieZuHeFragment(DanCiBean mDataBean, int index) {
        this.mDataBean = mDataBean;
        myIndex = index;
        ReleasePlayer();
    }


    /**
     * Stops, detaches the listeners from, resets and releases both players, then nulls them so
     * later checks see no player. stop() can throw IllegalStateException in some player states;
     * catching it lets the release still happen. A playback error on either player also calls this
     * method.
     */
    private void ReleasePlayer() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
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

    @Override
    public void onDestroy() {
        // Runs on both view and fragment destruction; the second call finds both players already
        // null.
        ReleasePlayer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ReleasePlayer();
        super.onDestroyView();
    }

    /**
     * Replaces any earlier feedback sound with the raw resource and plays it. If
     * MediaPlayer.create fails and returns null, the start call throws and the exception is caught
     * and printed.
     */
    private void playRing(int ring) {
        try {
            if (player != null) {
                player.release();
            }
            player = MediaPlayer.create(getActivity(), ring);
            player.start();
            // When the sound ends, the current slot texts are saved into mChooseData and set on
            // the word's typefour. A correct answer then calls callback(1). A wrong one opens the
            // explanation activity once, passing the bean as JSON and the index as a string, with
            // request code 10000.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mChooseData.clear();
                    for (int i = 0; i < mViewList.size(); i++) {
                        TextView textView = mViewList.get(i);
                        mChooseData.add(textView.getText().toString());
                    }
                    mDataBean.getData().getWordsublist().get(myIndex).getTypefour().setDatalist(mChooseData);
                    if (playResult == 0) {
                        BeiDanCiLianXiActivity.mCallback.callback(1);
                    } else if (playResult == 2 && explanationShown == 0) {
                        explanationShown = 1;
                        Intent intent = new Intent(getActivity(), BeiDanCiJieXiActivity.class);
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
     * Reports a result for the current word. Type 0 sends studyid and wid; any other type sends
     * errorid, wid and remove=type. The JSON is built by string concatenation, so values are
     * inserted without escaping.
     */
    private void UplodDanci(int type) {
        Map<String, String> map = new HashMap<String, String>();
        String jsonStr = null;
        try {
            if (type == 0) {
                jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                        + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"studyid\":\""
                        + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\",\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\"}";
            } else {
                jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                        + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"errorid\":\""
                        + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\",\"wid\":\""
                        + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\",\"remove\":\""
                        + type + "\"}";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The JSON is encrypted with AesEncryptionUtil and sent as the single form field
        // encode_mcaesdata.
        String encode_mcaesdata = AesEncryptionUtil.encrypt(jsonStr,
                "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().UplodDanci(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                // Code 10000 sets the application-wide beifdancigenghuandianciben flag to "1".
                // Codes 10016 to 10019 show a logout dialog that cannot be dismissed by touching
                // outside it. Other codes and network failures are ignored.
                if (baseSupBean.getCode().equals("10000")) {
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                } else if (baseSupBean.getCode().equals("10016") || baseSupBean.getCode().equals("10017") ||
                        baseSupBean.getCode().equals("10018") || baseSupBean.getCode().equals("10019")) {
                    LogoutTiShiDialog tishidialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, baseSupBean.getMsg());
                    tishidialog.setCanceledOnTouchOutside(false);
                    tishidialog.show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }

    /**
     * Sends wid and wordsubid to the setKnow endpoint after the second correct answer. On success,
     * if the word has been answered wrong at most once, it also uploads a type 1 record, which
     * carries remove=1.
     */
    private void deleteitem() {
        Map<String, String> map = new HashMap<String, String>();

        String jsonStr = null;
        try {
            jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"wid\":\""
                    + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\",\"wordsubid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encode_mcaesdata = AesEncryptionUtil.encrypt(jsonStr,
                "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().setKnow(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseAddressBean) {
                // wrongnum is read when the response arrives, not when the request was sent.
                if (mDataBean.getData().getWordsublist().get(myIndex).getWrongnum() <= 1) {
                    UplodDanci(1);
                }

            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    /**
     * Plays the word's own audio when the value is not empty, not "-1" and longer than 2
     * characters; otherwise it falls back to a Youdao lookup by name and language type. Spaces in
     * the URL are encoded as %20 before setDataSource.
     */
    private void playWord() {
        if (!mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("") && !mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("-1") && mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().length() > 2) {
            // The animated icon shows while the pronunciation plays; the completion listener swaps
            // back to the static icon.
            GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlayWord, R.drawable.beidancilabanew);

            // Reset so each new play of the word gets its one automatic replay.
            mPayNum = 0;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            String URL = mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().replace(" ", "%20");
            try {
                mediaPlayer.setDataSource(URL);
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        ReleasePlayer();
                        return true;
                    }
                });

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Preparation happens asynchronously; playback starts only in onPrepared.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        try {
                            //第一次播放完后再重复播放一次
                            if (mPayNum == 0) {
                                // The first completion replays the word and sets mPayNum to 1; the
                                // second shows the static icon. So each play is heard twice.
                                GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlayWord, R.drawable.beidancilabanew);

                                mediaPlayer.start();
                                mPayNum++;
                            } else {
                                GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.beidancilabanew, mPlayWord, R.drawable.beidancilabanew);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            query(mDataBean.getData().getWordsublist().get(myIndex).getName(), mDataBean.getData().getWordsublist().get(myIndex).getLanguagetype());
        }
    }

    /**
     * Turns language_type 0 to 4 into a source-language name for LanguageUtils.getLangByName; any
     * other number leaves the name empty. A non-numeric language_type throws NumberFormatException
     * from parseInt.
     */
    private void query(final String query, String language_type) throws NullPointerException {
        String language_type_value = "";
        switch (Integer.parseInt(language_type)) {
            case 0:
                language_type_value = "自动";
                break;
            case 1:
                language_type_value = "西班牙文";
                break;
            case 2:
                language_type_value = "日文";
                break;
            case 3:
                language_type_value = "韩文";
                break;
            case 4:
                language_type_value = "法文";
                break;
        }
        mPayNum = 0;

        Language langFrom = LanguageUtils.getLangByName(language_type_value);
        Language langTo = LanguageUtils.getLangByName(targetLanguage);
        // The lookup asks Youdao for an MP3 sound with the UK male voice and a 3000 ms timeout,
        // translating into the language named by targetLanguage.
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(langFrom)
                .to(langTo)
                .sound(Constants.SOUND_OUTPUT_MP3)/*发声*/
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000)/*请求超时*/
                .build();
        long time = System.currentTimeMillis();
        translator = Translator.getInstance(tps);

        // 查询单词，取得发音地址后播放
        translator.lookup(query, "requestId", new TranslateListener() {
            @Override
            public void onError(TranslateErrorCode translateErrorCode, String requestId) {
                // 切换至主线程处理错误
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // UI thread
                        LogUtil.e("dchaxunshuchu", translateErrorCode.toString());
                        LogUtil.e("dchaxunshuchu", "2");
                    }
                });


            }

            // The batch-result callback does nothing; this flow handles only the single-result
            // callback below.
            @Override
            public void onResult(List<Translate> translateResults,
                                 List<String> inputs,
                                 List<TranslateErrorCode> translateErrors, String requestId) {

            }

            @Override
            public void onResult(final Translate result,
                                 String requestId, String errorCode) {

                // 此处处理翻译结果，当前update ui
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlayWord, R.drawable.beidancilabanew);
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        // A null speak URL throws a NullPointerException here, and only
                        // IOException is caught below.
                        String URL = result.getSpeakUrl().replace(" ", "%20");
                        try {
                            mediaPlayer.setDataSource(URL);
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                                    ReleasePlayer();
                                    return true;
                                }
                            });

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                }
                            });

                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {

                                    try {
                                        //第一次播放完后再重复播放一次
                                        if (mPayNum == 0) {
                                            GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlayWord, R.drawable.beidancilabanew);

                                            mediaPlayer.start();
                                            mPayNum++;
                                        } else {
                                            GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.beidancilabanew, mPlayWord, R.drawable.beidancilabanew);
                                        }
                                    } catch (Exception e) {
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
        });

    }


}
