/*
 * Shows the comment thread for one course as an expandable list, where each group is a top-level
 * comment and its children are the replies to it. It also lets the user post a comment and like or
 * unlike one. Every request builds a JSON string by hand from a sign code, the app key, the user
 * token and the request fields, AES-encrypts it and sends it as the single form field
 * encode_mcaesdata. All list rendering reads the last successful response held in mHuiFuMess.
 * Posting, liking, unliking, a matching activity result and the jingpinkepinglun broadcast each
 * lead to downloadComments, which replaces that response and rebuilds the adapter. The broadcast
 * receiver is registered in onCreateView and unregistered in onDestroyView, so it lives only as
 * long as the view.
 */
package com.cn.rendavan.fragments.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.course.JingPinPingLunActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.HuiFuMessVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifEditText;

public class JIngPinReplyFragment extends Fragment {
  @ViewInject(R.id.videoPlayContent_reply_dataList)
  private ExpandableListView dataList;
  /*  播放器评论发送*/
  @ViewInject(R.id.videoPlayContent_reply_replyInput)
  private TextView replyInput;
  @ViewInject(R.id.go)
  private TextView mDelete;
  /**
   * Looked up on the first closeInput call and reused after that.
   */
  InputMethodManager imm;
  @ViewInject(R.id.listlayout)
  private RelativeLayout mlistlayout;
  @ViewInject(R.id.et_talk)
  private GifEditText mInputbox;//留言的地方

  /**
   * Latest comment response. The adapter, the like handlers and the collapse listener all index
   * into its list, so a position only has meaning against the response that is current at that
   * moment.
   */
  private HuiFuMessVo mHuiFuMess;
  /**
   * Replaced with a new instance on every successful load rather than updated in place.
   */
  MyExpandableListViewAdapter madapter;
  @ViewInject(R.id.nodata)
  private LinearLayout mNoData;//无评论时显示
  String reply;

  private LoadDialog mDialog;
  /**
   * Course id, sent as liveid when loading and as cid when posting; it stays empty when the
   * no-argument constructor is used.
   */
  String courseId = "";
  /**
   * Kept so onDestroyView can unregister the same instance that onCreateView registered.
   */
  myupdatarece mReceiver;

  public JIngPinReplyFragment() {
    super();
  }

  /**
   * Stores the course whose comments this fragment loads and to which new comments are posted.
   */
  public JIngPinReplyFragment(String courseId) {
    this.courseId = courseId;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.layout_video_paly_content_reply, container, false);
    ViewUtils.inject(this, view);
    mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);
    // Null removes the default expand/collapse arrow, since groups are kept expanded.
    dataList.setGroupIndicator(null);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("jingpinkepinglun");
    mReceiver = new myupdatarece();
    // Registered on the host activity, so broadcasts with the action jingpinkepinglun reach this
    // fragment while its view exists.
    getActivity().registerReceiver(mReceiver, intentFilter);
    // The receiver calls sure() on every broadcast, so each broadcast starts a fresh comment load
    // for this course.
    mReceiver.setAPPChoosePayWayListener(new APPChoosePayWayListener() {
      @Override
      public void sure() {
        downloadComments(courseId);
      }

      @Override
      public void quexiao() {

      }
    });
    // Initial load; the list stays empty until the response arrives.
    downloadComments(courseId);//刷新UI

    replyInput.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Guests are sent to phone login instead of the comment-writing screen.
        if (User.isLogin(getActivity())) {
          Intent intent = new Intent(getActivity(), JingPinPingLunActivity.class);
          Bundle b = new Bundle();
          b.putString("cid", courseId);
          intent.putExtras(b);
          // Started through the activity with request code 1000; onActivityResult below reloads
          // only for request 1000 with result 2000, so that reload depends on the result reaching
          // this fragment.
          getActivity().startActivityForResult(intent, 1000);
        } else {
          Intent loginintet = new Intent(getActivity(), PhoneLoginActivity.class);
          startActivity(loginintet);
        }
      }
    });
    mDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // Whitespace-only input counts as empty and shows a toast instead of sending a request;
        // sendmess sends the untrimmed text.
        if (!mInputbox.getText().toString().trim().isEmpty()) {
          //留言
          sendmess();
        } else {
          Toast.makeText(getActivity(), "评论消息不能为空", Toast.LENGTH_SHORT).show();
        }
      }
    });
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the registration in onCreateView; without it the activity would go on delivering
    // broadcasts whose listener reloads into a destroyed view.
    getActivity().unregisterReceiver(mReceiver);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtil.e("ddsasdsadsad'", "1");
    // Only request 1000 with result code 2000 triggers a reload; any other result is ignored.
    if (requestCode == 1000 && resultCode == 2000) {
      try {
        downloadComments(courseId);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }


  public void closeInput() {

    // Taken from replyInput's context once, then reused.
    if (imm == null) {
      imm = (InputMethodManager) replyInput.getContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    // Hides the keyboard using the window token of replyInput, which sits in the same fragment
    // view as the input box.
    if (imm.isActive()) {
      imm.hideSoftInputFromWindow(replyInput.getApplicationWindowToken(), 0);
    }
  }

  /* 获取网络数据 有评论*/
  private void downloadComments(String liveId) {
    // Loads the comments for liveId. On code 10000 it swaps in the new response, a new adapter and
    // the expanded state. Any other code hides the list and shows the no-data view and a failure
    // toast. A network failure only shows the error message and leaves the current list as it was.
    Map<String, String> map = new HashMap<>();
    // If building the string throws, the error is printed and signcode stays null when it is
    // passed to encryption.
    String signcode = null;
    try {
      signcode =
          "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":" + "\""
              + User.getAppKey(getActivity()) + "\"," + "\"liveid\":\"" + liveId + "\""
              + ",\"token\":\"" + User.getToken(getActivity()) + "\"}";
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Same key and IV as the other three requests in this class.
    String encryStr = AesEncryptionUtil
        .encrypt(signcode, "<AES_KEY>", "0123456789ABCDEF");

    // The encrypted JSON is the only field sent; the API method called below decides which server
    // call it goes to.
    map.put("encode_mcaesdata", encryStr);

    RetrofitClientUrlNew.request(getContext(),
        RetrofitClientUrlNew.createApi().getNewVideoComment(map),
        new IResponseListener<HuiFuMessVo>() {

          @Override
          public void onSuccess(HuiFuMessVo huiFuMess) {
            mHuiFuMess = huiFuMess;

            // 10000 is the success code that every response handler in this class checks.
            if (mHuiFuMess.getCode().equals("10000")) {
              // An empty list shows the no-data view and hides the list layout; the adapter is
              // still set, so old rows are cleared.
              if (mHuiFuMess.getData().getList().size() >= 0
                  && !mHuiFuMess.getData().getList().isEmpty()
                  && mHuiFuMess.getData().getList() != null) {
                mNoData.setVisibility(View.GONE);
                mlistlayout.setVisibility(View.VISIBLE);
              } else {
                mNoData.setVisibility(View.VISIBLE);
                mlistlayout.setVisibility(View.GONE);
              }
              // A fresh adapter is needed because it reads mHuiFuMess directly and holds no copy
              // of the data.
              madapter = new MyExpandableListViewAdapter();
              dataList.setAdapter(madapter);
              madapter.notifyDataSetChanged();

              // Keeps groups open. Collapsing a group that has replies re-expands the groups, so
              // tapping a header cannot hide its replies; a group without replies stays collapsed.
              dataList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {

                  int count = dataList.getCount();
                  if (mHuiFuMess.getData().getList().get(groupPosition).getReply() != null && mHuiFuMess.getData().getList().get(groupPosition).getReply().size() > 0) {
                    for (int j = 0; j < count; j++) {
                      dataList.expandGroup(j);
                    }
                  }
                }
              });

              // getCount returns visible rows. Right after setAdapter no group is expanded, so
              // this equals the number of groups and each group is expanded once.
              int groupCount = dataList.getCount();
              for (int i = 0; i < groupCount; i++) {
                dataList.expandGroup(i);
              }

            } else {
              dataList.setVisibility(View.GONE);
              mNoData.setVisibility(View.VISIBLE);
              Toast.makeText(getActivity(), "返回数据失败", Toast.LENGTH_SHORT).show();
            }
          }

          @Override
          public void onFail(OkHttpException e) {
            ToastUtil.showCenterShort(getActivity(),e.getEmsg());
          }
        }, true);
  }

  /*  发送评论到网络*/
  private void sendmess() {
    // Posts the input box text as a new comment on courseId. On success it hides the keyboard,
    // clears the box and reloads; otherwise it shows the server message.
    Map<String, String> map = new HashMap<>();
    String signcode = null;
    try {
      // JSONObject.quote wraps the user text in quotes and escapes it, so quotes or newlines in a
      // comment keep the JSON valid; for example, say "hi" becomes "say \"hi\"".
      signcode =
          "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"content\":"
              + JSONObject.quote(mInputbox.getText().toString()) + ",\"cid\":\"" + courseId
              + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"key\":\"" + User
              .getAppKey(getActivity()) + "\"}";
    } catch (Exception e) {
      e.printStackTrace();
    }
    String encryStr = AesEncryptionUtil
        .encrypt(signcode, "<AES_KEY>", "0123456789ABCDEF");

    map.put("encode_mcaesdata", encryStr);

    RetrofitClientUrlNew.request(getContext(),
        RetrofitClientUrlNew.createApi().getLiveCongetPut(map),
        new IResponseListener<BaseSupBean>() {


          @Override
          public void onSuccess(BaseSupBean model) {
            // A null model, or a model with a code other than 10000, leaves the typed text in the
            // box so it can be sent again.
            if (model != null && "10000".equals(model.getCode())) {
              closeInput();
              mInputbox.setText("");
              mInputbox.setHint("输入发言内容");
              downloadComments(courseId);
            } else if (model != null) {
              ToastUtil.showCenterShort(getActivity(), model.getMsg());
            }
          }

          @Override
          public void onFail(OkHttpException e) {
            ToastUtil.showCenterShort(getActivity(),e.getEmsg());
          }
        }, true);
  }

  /* 给其中一条评论点赞*/
  private void dianzan(final int parentPos) {
    // Likes the comment at group position parentPos by sending its id as comid, then reloads so
    // the heart icon and the count come from the server.
    Map<String, String> map = new HashMap<>();
    String signcode = null;
    try {
      // parentPos is read against the response that is current when the tap is handled; if a
      // reload has replaced mHuiFuMess since the row was drawn, the index refers to the new list.
      signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
          + "\"comid\":\"" + mHuiFuMess.getData().getList()
          .get(parentPos).getId() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\","
          + "\"token\":\"" + User
          .getToken(getActivity()) + "\"}";
    } catch (Exception e) {
      e.printStackTrace();
    }
    String encryStr = AesEncryptionUtil
        .encrypt(signcode, "<AES_KEY>", "0123456789ABCDEF");

    map.put("encode_mcaesdata", encryStr);

    RetrofitClientUrlNew.request(getContext(),
        RetrofitClientUrlNew.createApi().dianzan(map),
        new IResponseListener<BaseMessExtend>() {


          @Override
          public void onSuccess(BaseMessExtend model) {
            if (model != null) {
              String code = model.getCode();
              // Other codes are ignored without a message; only network failures show a toast.
              if (code.equals("10000")) {
                downloadComments(courseId);//刷新界面
              }
            }
          }

          @Override
          public void onFail(OkHttpException e) {
            ToastUtil.showCenterShort(getActivity(),e.getEmsg());
          }
        });
  }

  /* 取消对其中一条评论点赞*/
  private void quxiaodianzan(final int parentPos) {
    // Unlikes the comment at parentPos: the same fields as dianzan with token and key in swapped
    // order, sent through quxiaodianzan, with the same reload on success.
    Map<String, String> map = new HashMap<>();
    String signcode = null;
    try {
      signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
          + "\"comid\":\"" + mHuiFuMess.getData().getList()
          .get(parentPos).getId() + "\",\"token\":\"" + User
          .getToken(getActivity()) + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\"}";
    } catch (Exception e) {
      e.printStackTrace();
    }
    String encryStr = AesEncryptionUtil
        .encrypt(signcode, "<AES_KEY>", "0123456789ABCDEF");

    map.put("encode_mcaesdata", encryStr);

    RetrofitClientUrlNew.request(getContext(),
        RetrofitClientUrlNew.createApi().quxiaodianzan(map),
        new IResponseListener<BaseMessExtend>() {


          @Override
          public void onSuccess(BaseMessExtend model) {
            if (model != null) {
              String code = model.getCode();
              if (code.equals("10000")) {
                downloadComments(courseId);//刷新界面
              }
            }
          }

          @Override
          public void onFail(OkHttpException e) {
            ToastUtil.showCenterShort(getActivity(),e.getEmsg());
          }
        });
  }


  /**
   * Backs the expandable list by reading mHuiFuMess on every call: groups come from the data list,
   * and children from each item's reply list.
   */
  public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

    @Override
    public Object getChild(int groupPosition, int childPosition) {
      return mHuiFuMess.getData().getList().get(groupPosition).getReply()
          .get(childPosition);
    }

    @Override
    public int getGroupCount() {
      return mHuiFuMess.getData().getList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
      return mHuiFuMess.getData().getList().get(groupPosition).getReply()
          .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
      return mHuiFuMess.getData().getList().get(groupPosition);
    }

    /**
     * Ids are plain positions and hasStableIds is false, so the list does not track rows across
     * the reloads that replace the data.
     */
    @Override
    public long getGroupId(int groupPosition) {
      return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
      return childPosition;
    }

    @Override
    public boolean hasStableIds() {
      return false;
    }

    /**
     * Binds a top-level comment: name, content, like count, avatar, and a heart whose image
     * follows islike.
     */
    @Override
    public View getGroupView(final int parentPos, boolean isExpanded,
        View contentView, ViewGroup parent) {
      // Recycled views are reused, so every field and the click listener are set again on each
      // call; otherwise a row would keep an earlier row's data.
      if (contentView == null) {
        LayoutInflater inflater = (LayoutInflater) getActivity()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_comment_item, null);
      }

      // Tags the view with its group position and -1 as its child position, marking it as a group
      // row; getChildView sets the real child position under the same keys.
      contentView.setTag(R.layout.parent_item, parentPos);
      contentView.setTag(R.layout.child_item, -1);

      TextView cui_userName = (TextView) contentView
          .findViewById(R.id.commentItem_userName);
      TextView cui_uploadTime = (TextView) contentView
          .findViewById(R.id.commentItem_uploadTime);
      TextView num = contentView.findViewById(R.id.num);


      ImageView cui_userPic = (ImageView) contentView
          .findViewById(R.id.commentItem_userPic);

      final ImageView dianzan = contentView.findViewById(R.id.dianzan);
      ImageView huifumess = contentView.findViewById(R.id.huifumess);

      cui_userName.setText(
          mHuiFuMess.getData().getList()
              .get(parentPos).getName());
      cui_uploadTime.setText(
          mHuiFuMess.getData().getList()
              .get(parentPos).getConten());
      num.setText(mHuiFuMess.getData().getList().get(parentPos)
          .getGoodnum());
      GlideUtil.showHead(mHuiFuMess.getData().getList()
              .get(parentPos).getPortrait(), cui_userPic,
          R.drawable.no_login_icon);

      // An islike of 1 shows the filled heart; any other value shows the empty one.
      if (mHuiFuMess.getData().getList()
          .get(parentPos).getIslike() == 1) {
        Glide.with(getActivity()).load(R.drawable.huangxin).into(dianzan);
      } else {
        Glide.with(getActivity()).load(R.drawable.huixin).into(dianzan);
      }

      // The listener is replaced on each bind, so a recycled view acts on its current parentPos.
      dianzan.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          // Toggles by the cached islike: 1 sends an unlike, anything else a like; guests are sent
          // to phone login instead.
          if (User.isLogin(getActivity())) {
            if (mHuiFuMess.getData().getList()
                .get(parentPos).getIslike() == 1) {
              quxiaodianzan(parentPos);
            } else {
              dianzan(parentPos);
            }

          } else {
            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
          }
        }
      });

      return contentView;
    }

    /**
     * Binds one reply as "name:content", with the name and the colon in blue.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition,
        boolean isLastChild, View contentView, ViewGroup parent) {
      if (contentView == null) {
        LayoutInflater inflater = (LayoutInflater) getActivity()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.child_item, null);
      }

      contentView.setTag(R.layout.parent_item, groupPosition);
      contentView.setTag(R.layout.child_item, childPosition);

      TextView title = contentView.findViewById(R.id.child_title);
      TextView mess = contentView.findViewById(R.id.chmess);
      mess.setText(mHuiFuMess.getData().getList()
          .get(groupPosition).getReply()
          .get(childPosition).getName() + ":" + mHuiFuMess.getData().getList()
          .get(groupPosition).getReply()
          .get(childPosition).getConten());
      SpannableStringBuilder builder = new SpannableStringBuilder(mess.getText().toString());
      ForegroundColorSpan blueSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.lanseziti));
      // The span ends at the name length plus one so that it includes the colon; for name Li and
      // content hi the text is Li:hi and the span covers 0 to 3, which is Li:.
      builder.setSpan(blueSpan, 0, mHuiFuMess.getData().getList()
          .get(groupPosition).getReply()
          .get(childPosition).getName().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      mess.setText(builder);
      return contentView;
    }


    /**
     * Replies cannot be selected.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
      return false;
    }
  }

  /**
   * Static, so it holds no hidden reference to the fragment; it reaches the fragment only through
   * the listener set after construction.
   */
  public static class myupdatarece extends BroadcastReceiver {

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
      this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    private APPChoosePayWayListener mAPPChoosePayWayListener;

    @Override
    public void onReceive(Context context, Intent intent) {
      // The listener has to be set before a broadcast arrives. onCreateView sets it right after
      // registering, and onReceive runs on the main thread, so it runs only after onCreateView
      // returns.
      mAPPChoosePayWayListener.sure();
    }
  }

  /**
   * Callback the receiver uses to notify the fragment; sure() is the only method the receiver
   * calls.
   */
  public interface APPChoosePayWayListener {
    void sure();

    void quexiao();
  }
}
