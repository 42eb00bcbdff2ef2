/*
 * Binds MyFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and wires the clickable views to the fragment's single
 * onViewClicked(View) handler through debouncing listeners, keeping its own reference to each
 * clickable view. unbind() reverses this by nulling the fragment's fields and detaching each
 * listener. It must run once, after the constructor and while the views still exist. The binder
 * and the fragment share state only through the fragment's view fields and the target reference
 * held here.
 */
package com.cn.rendavan.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;
import com.cn.rendavan.views.CircleImageView;

/**
 * Implements the ButterKnife Unbinder, so the caller can hold the returned object and release all
 * bindings with one unbind() call. Besides target, the class holds only the saved clickable views.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It also acts as the bound/unbound flag: unbind() sets it
   * to null and refuses to run when it is already null.
   */
  private MyFragment target;

  /**
   * Each view* field keeps the clickable view found for one id, so unbind() can remove its
   * listener. They are needed because 24 of these views are not stored in any fragment field. The
   * other 22 are nulled on the fragment before their listeners are detached.
   */
  private View viewMyselfUesrNikeNameText;

  private View viewMyselfUesrMessageText;

  private View viewMyselfPushButton;

  private View viewMyselfSetingButton;

  private View viewTvVip;

  private View viewTvUser;

  private View viewRlCome;

  private View viewRlFm;

  private View viewRlZsds;

  private View viewRlImage;

  private View viewRlFkyj;

  private View viewLlSign;

  private View viewLlMoney;

  private View viewRlZszj;

  private View viewRlZxdh;

  private View viewRlLrjl;

  private View viewRlCzzx;

  private View viewRlScore;

  private View viewRlDynamic;

  private View viewRlFace;

  private View viewRlpractice;

  private View viewIvInvite;

  private View viewRlShareAivip;

  private View viewRlTeacherVip;

  private View viewRlCoupon;

  private View viewRlClose;

  private View viewRlPunchCard;

  private View viewRlCollect;

  private View viewRlGift;

  private View viewRlTeacherIntroduction;

  private View viewRlhelp;

  private View viewRlComeai;

  private View viewRlDynamicai;

  private View viewRlFaceai;

  private View viewRlFmai;

  private View viewRlstory;

  private View viewLlMyVip;

  private View viewLlMeOrder;

  private View viewLlMyQuan;

  private View viewLlUpStudy;

  private View viewLlMyClass;

  private View viewLlSubtitle;

  private View viewLlMyHistory;

  private View viewLlMyData;

  private View viewClDataGram;

  private View viewLlStudyProgress;

  /**
   * Runs once per bind. source is the root view searched by id, and target must be the fragment
   * that owns the matching fields and onViewClicked. The first missing id or mismatched type
   * throws. That leaves the fragment partly bound, with earlier fields set and earlier listeners
   * attached.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // view is a reused scratch variable. Each clickable lookup assigns it, then the same object is
    // cast into the fragment field, saved in the matching view* field and given a listener.
    View view;
    // findRequiredViewAsType combines the lookup and the cast for views that need a field but no
    // click handler. The quoted description is used only to build the error message when the id is
    // absent from source or the view is not an XRefreshView.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    // viewOne and viewTwo are kept as plain View, so no cast check is made and any view type with
    // these ids is accepted.
    target.viewOne = Utils.findRequiredView(source, R.id.viewOne, "field 'viewOne'");
    target.viewTwo = Utils.findRequiredView(source, R.id.viewTwo, "field 'viewTwo'");
    target.myselfUesrPic = Utils.findRequiredViewAsType(source, R.id.myself_uesrPic, "field 'myselfUesrPic'", CircleImageView.class);
    // This is a clickable view that also has a field. The lookup message names both the field and
    // onViewClicked, so a missing id reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.myself_uesrNikeNameText, "field 'myselfUesrNikeNameText' and method 'onViewClicked'");
    // castView checks the view already found against TextView. A different widget type in the
    // layout throws here rather than failing later inside the fragment.
    target.myselfUesrNikeNameText = Utils.castView(view, R.id.myself_uesrNikeNameText, "field 'myselfUesrNikeNameText'", TextView.class);
    // Saved so unbind() can still reach the view after the fragment's myselfUesrNikeNameText field
    // has been nulled.
    viewMyselfUesrNikeNameText = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // handles a re-enable posted after the first click. A quick double tap therefore does not run
    // onViewClicked twice. doClick is its hook and receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so onViewClicked has to tell
        // the views apart through p0, for example by its id. The anonymous class captures target,
        // so target must stay final or effectively final.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_uesrMessageText, "field 'myselfUesrMessageText' and method 'onViewClicked'");
    target.myselfUesrMessageText = Utils.castView(view, R.id.myself_uesrMessageText, "field 'myselfUesrMessageText'", TextView.class);
    viewMyselfUesrMessageText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as RelativeLayout, so the layout must declare myself_pushButton with that class or a
    // subclass. castView rejects anything else.
    view = Utils.findRequiredView(source, R.id.myself_pushButton, "field 'myselfPushButton' and method 'onViewClicked'");
    target.myselfPushButton = Utils.castView(view, R.id.myself_pushButton, "field 'myselfPushButton'", RelativeLayout.class);
    viewMyselfPushButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_setingButton, "field 'myselfSetingButton' and method 'onViewClicked'");
    target.myselfSetingButton = Utils.castView(view, R.id.myself_setingButton, "field 'myselfSetingButton'", ImageView.class);
    viewMyselfSetingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVip and tvUser are TextViews that are shown as text through the fragment field and are
    // also clickable through onViewClicked. The same object stays reachable from both places until
    // unbind().
    view = Utils.findRequiredView(source, R.id.tvVip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tvVip, "field 'tvVip'", TextView.class);
    viewTvVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUser, "field 'tvUser' and method 'onViewClicked'");
    target.tvUser = Utils.castView(view, R.id.tvUser, "field 'tvUser'", TextView.class);
    viewTvUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // email is looked up among the clickable views but gets no listener here, so a tap on it is
    // not routed to onViewClicked by this binder.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", ImageView.class);
    // rlCome, rlFm and rlZsds follow the same four steps: find, cast to RelativeLayout, save,
    // attach a listener. Each id is bound on its own, so changing one does not affect the others.
    view = Utils.findRequiredView(source, R.id.rlCome, "field 'rlCome' and method 'onViewClicked'");
    target.rlCome = Utils.castView(view, R.id.rlCome, "field 'rlCome'", RelativeLayout.class);
    viewRlCome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFm, "field 'rlFm' and method 'onViewClicked'");
    target.rlFm = Utils.castView(view, R.id.rlFm, "field 'rlFm'", RelativeLayout.class);
    viewRlFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlZsds, "field 'rlZsds' and method 'onViewClicked'");
    target.rlZsds = Utils.castView(view, R.id.rlZsds, "field 'rlZsds'", RelativeLayout.class);
    viewRlZsds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvComeNum, tvDynamicNum and tvFceNum are display-only text fields. Like the other
    // findRequiredViewAsType calls, they add nothing to unbind() beyond nulling the field.
    target.tvComeNum = Utils.findRequiredViewAsType(source, R.id.tvComeNum, "field 'tvComeNum'", TextView.class);
    target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tvDynamicNum, "field 'tvDynamicNum'", TextView.class);
    target.tvFceNum = Utils.findRequiredViewAsType(source, R.id.tvFceNum, "field 'tvFceNum'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlImage, "field 'rlImage' and method 'onViewClicked'");
    target.rlImage = Utils.castView(view, R.id.rlImage, "field 'rlImage'", RelativeLayout.class);
    viewRlImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCome = Utils.findRequiredViewAsType(source, R.id.tvCome, "field 'tvCome'", TextView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tvDynamic, "field 'tvDynamic'", TextView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tvFace, "field 'tvFace'", TextView.class);
    target.tvFm = Utils.findRequiredViewAsType(source, R.id.tvFm, "field 'tvFm'", TextView.class);
    target.tvMyData = Utils.findRequiredViewAsType(source, R.id.tvMyData, "field 'tvMyData'", TextView.class);
    target.tvMyHistory = Utils.findRequiredViewAsType(source, R.id.tvMyHistory, "field 'tvMyHistory'", TextView.class);
    // The assignment writes the fragment field directly by name. If tv_random_sentence is renamed
    // in the fragment, it must be renamed here and in unbind() too.
    target.tv_random_sentence = Utils.findRequiredViewAsType(source, R.id.tv_random_sentence, "field 'tv_random_sentence'", TextView.class);
    target.tvComeai = Utils.findRequiredViewAsType(source, R.id.tvComeai, "field 'tvComeai'", TextView.class);
    target.tvDynamicai = Utils.findRequiredViewAsType(source, R.id.tvDynamicai, "field 'tvDynamicai'", TextView.class);
    target.tvFaceai = Utils.findRequiredViewAsType(source, R.id.tvFaceai, "field 'tvFaceai'", TextView.class);
    target.tvFmai = Utils.findRequiredViewAsType(source, R.id.tvFmai, "field 'tvFmai'", TextView.class);
    target.tvMyVip = Utils.findRequiredViewAsType(source, R.id.tvMyVip, "field 'tvMyVip'", TextView.class);
    target.tvMyQuan = Utils.findRequiredViewAsType(source, R.id.tvMyQuan, "field 'tvMyQuan'", TextView.class);
    target.tvMyClass = Utils.findRequiredViewAsType(source, R.id.tvMyClass, "field 'tvMyClass'", TextView.class);
    target.laoshiruzhu = Utils.findRequiredViewAsType(source, R.id.laoshiruzhu, "field 'laoshiruzhu'", LinearLayout.class);
    target.noeread = Utils.findRequiredViewAsType(source, R.id.noeread, "field 'noeread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlFkyj, "field 'rlFkyj' and method 'onViewClicked'");
    target.rlFkyj = Utils.castView(view, R.id.rlFkyj, "field 'rlFkyj'", RelativeLayout.class);
    viewRlFkyj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSign and llMoney are LinearLayouts bound with a click handler. The cast type differs from
    // the RelativeLayout rows, but the listener wiring is identical.
    view = Utils.findRequiredView(source, R.id.llSign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.llSign, "field 'llSign'", LinearLayout.class);
    viewLlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMoney, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    viewLlMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOne = Utils.findRequiredViewAsType(source, R.id.llOne, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.llTwo, "field 'llTwo'", LinearLayout.class);
    target.tvPunchNum = Utils.findRequiredViewAsType(source, R.id.tvPunchNum, "field 'tvPunchNum'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.ll_invite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'll_invite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlZszj, "field 'rlZszj' and method 'onViewClicked'");
    target.rlZszj = Utils.castView(view, R.id.rlZszj, "field 'rlZszj'", RelativeLayout.class);
    viewRlZszj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlZxdh, "field 'rlZxdh' and method 'onViewClicked'");
    target.rlZxdh = Utils.castView(view, R.id.rlZxdh, "field 'rlZxdh'", RelativeLayout.class);
    viewRlZxdh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLrjl, "field 'rlLrjl' and method 'onViewClicked'");
    target.rlLrjl = Utils.castView(view, R.id.rlLrjl, "field 'rlLrjl'", RelativeLayout.class);
    viewRlLrjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivvipImage = Utils.findRequiredViewAsType(source, R.id.ivvipImage, "field 'ivvipImage'", ImageView.class);
    target.viplogo = Utils.findRequiredViewAsType(source, R.id.viplogo, "field 'viplogo'", ImageView.class);
    target.TVSingNum = Utils.findRequiredViewAsType(source, R.id.TVSingNum, "field 'TVSingNum'", TextView.class);
    target.tvGifNum = Utils.findRequiredViewAsType(source, R.id.tvGifNum, "field 'tvGifNum'", TextView.class);
    target.gaosibj = Utils.findRequiredViewAsType(source, R.id.gaosibj, "field 'gaosibj'", ImageView.class);
    target.llTwoView = Utils.findRequiredViewAsType(source, R.id.llTwoView, "field 'llTwoView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlCzzx, "field 'rlCzzx' and method 'onViewClicked'");
    target.rlCzzx = Utils.castView(view, R.id.rlCzzx, "field 'rlCzzx'", RelativeLayout.class);
    viewRlCzzx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id rl_score is stored in the fragment field rl_score but in the binder field
    // viewRlScore. unbind() detaches the listener through the binder field.
    view = Utils.findRequiredView(source, R.id.rl_score, "field 'rl_score' and method 'onViewClicked'");
    target.rl_score = Utils.castView(view, R.id.rl_score, "field 'rl_score'", RelativeLayout.class);
    viewRlScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDynamic, "field 'rlDynamic' and method 'onViewClicked'");
    target.rlDynamic = Utils.castView(view, R.id.rlDynamic, "field 'rlDynamic'", RelativeLayout.class);
    viewRlDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFace, "field 'rlFace' and method 'onViewClicked'");
    target.rlFace = Utils.castView(view, R.id.rlFace, "field 'rlFace'", RelativeLayout.class);
    viewRlFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlUser is found and cast but, unlike the rl* rows around it, gets no listener.
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rlUser, "field 'rlUser'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlpractice, "field 'rlpractice' and method 'onViewClicked'");
    target.rlpractice = Utils.castView(view, R.id.rlpractice, "field 'rlpractice'", RelativeLayout.class);
    viewRlpractice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_invite and myselfSetingButton are the two ImageViews given a click handler. Both go
    // through castView with ImageView.class.
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'iv_invite' and method 'onViewClicked'");
    target.iv_invite = Utils.castView(view, R.id.iv_invite, "field 'iv_invite'", ImageView.class);
    viewIvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only view: the fragment has no field for rl_share_aivip, so findRequiredView is called
    // without castView and the view is kept only in viewRlShareAivip. The id must still exist, or
    // binding throws.
    view = Utils.findRequiredView(source, R.id.rl_share_aivip, "method 'onViewClicked'");
    viewRlShareAivip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teacher_vip, "method 'onViewClicked'");
    viewRlTeacherVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
    viewRlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlClose is also dispatched to onViewClicked, so what happens on a tap is decided there, not
    // in the binder.
    view = Utils.findRequiredView(source, R.id.rlClose, "method 'onViewClicked'");
    viewRlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPunchCard, "method 'onViewClicked'");
    viewRlPunchCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCollect, "method 'onViewClicked'");
    viewRlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGift, "method 'onViewClicked'");
    viewRlGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teacher_introduction, "method 'onViewClicked'");
    viewRlTeacherIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlhelp, "method 'onViewClicked'");
    viewRlhelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlComeai, "method 'onViewClicked'");
    viewRlComeai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDynamicai, "method 'onViewClicked'");
    viewRlDynamicai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFaceai, "method 'onViewClicked'");
    viewRlFaceai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFmai, "method 'onViewClicked'");
    viewRlFmai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlstory, "method 'onViewClicked'");
    viewRlstory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_MyVip, "method 'onViewClicked'");
    viewLlMyVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_order, "method 'onViewClicked'");
    viewLlMeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_MyQuan, "method 'onViewClicked'");
    viewLlMyQuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_UpStudy, "method 'onViewClicked'");
    viewLlUpStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_MyClass, "method 'onViewClicked'");
    viewLlMyClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Subtitle, "method 'onViewClicked'");
    viewLlSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_MyHistory, "method 'onViewClicked'");
    viewLlMyHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_MyData, "method 'onViewClicked'");
    viewLlMyData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cl_data_gram is bound only for clicks and stored as a plain View, so its layout class is not
    // checked.
    view = Utils.findRequiredView(source, R.id.cl_data_gram, "method 'onViewClicked'");
    viewClDataGram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding. Every lookup is required, so a layout lacking any listed id fails here or
    // earlier instead of leaving a view silently unbound.
    view = Utils.findRequiredView(source, R.id.ll_study_progress, "method 'onViewClicked'");
    viewLlStudyProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings in two passes: first the fragment's view fields, then the listeners on
   * the saved clickable views. Afterwards neither the fragment fields nor the anonymous listeners
   * keep these views or the fragment reachable through this binder.
   */
  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared right away while the fields are still
    // reachable through the local.
    MyFragment target = this.target;
    // A second unbind() call throws IllegalStateException rather than silently succeeding, because
    // the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder no longer points at the fragment. The listener objects still
    // reference target until they are removed below.
    this.target = null;

    // Nulls each fragment field assigned in the constructor, in the same order. Views bound only
    // for clicks have no fragment field and are not touched here.
    target.xRefreshView = null;
    target.viewOne = null;
    target.viewTwo = null;
    target.myselfUesrPic = null;
    target.myselfUesrNikeNameText = null;
    target.myselfUesrMessageText = null;
    target.myselfPushButton = null;
    target.myselfSetingButton = null;
    target.tvVip = null;
    target.tvUser = null;
    target.email = null;
    target.rlCome = null;
    target.rlFm = null;
    target.rlZsds = null;
    target.tvComeNum = null;
    target.tvDynamicNum = null;
    target.tvFceNum = null;
    target.llView = null;
    target.rlImage = null;
    target.tvCome = null;
    target.tvDynamic = null;
    target.tvFace = null;
    target.tvFm = null;
    target.tvMyData = null;
    target.tvMyHistory = null;
    target.tv_random_sentence = null;
    target.tvComeai = null;
    target.tvDynamicai = null;
    target.tvFaceai = null;
    target.tvFmai = null;
    target.tvMyVip = null;
    target.tvMyQuan = null;
    target.tvMyClass = null;
    target.laoshiruzhu = null;
    target.noeread = null;
    target.rlFkyj = null;
    target.llSign = null;
    target.tvSign = null;
    target.llMoney = null;
    target.llOne = null;
    target.llTwo = null;
    target.tvPunchNum = null;
    target.tvTip = null;
    target.ll_invite = null;
    target.rlZszj = null;
    target.rlZxdh = null;
    target.rlLrjl = null;
    target.ivvipImage = null;
    target.viplogo = null;
    target.TVSingNum = null;
    target.tvGifNum = null;
    target.gaosibj = null;
    target.llTwoView = null;
    target.rlCzzx = null;
    target.rl_score = null;
    target.rlDynamic = null;
    target.rlFace = null;
    target.rlUser = null;
    target.rlpractice = null;
    target.iv_invite = null;

    // Setting the listener to null removes the DebouncingOnClickListener, and with it the fragment
    // reference captured by the anonymous class. Each saved view is then dropped from the binder.
    viewMyselfUesrNikeNameText.setOnClickListener(null);
    viewMyselfUesrNikeNameText = null;
    viewMyselfUesrMessageText.setOnClickListener(null);
    viewMyselfUesrMessageText = null;
    viewMyselfPushButton.setOnClickListener(null);
    viewMyselfPushButton = null;
    viewMyselfSetingButton.setOnClickListener(null);
    viewMyselfSetingButton = null;
    viewTvVip.setOnClickListener(null);
    viewTvVip = null;
    viewTvUser.setOnClickListener(null);
    viewTvUser = null;
    viewRlCome.setOnClickListener(null);
    viewRlCome = null;
    viewRlFm.setOnClickListener(null);
    viewRlFm = null;
    viewRlZsds.setOnClickListener(null);
    viewRlZsds = null;
    viewRlImage.setOnClickListener(null);
    viewRlImage = null;
    viewRlFkyj.setOnClickListener(null);
    viewRlFkyj = null;
    viewLlSign.setOnClickListener(null);
    viewLlSign = null;
    viewLlMoney.setOnClickListener(null);
    viewLlMoney = null;
    viewRlZszj.setOnClickListener(null);
    viewRlZszj = null;
    viewRlZxdh.setOnClickListener(null);
    viewRlZxdh = null;
    viewRlLrjl.setOnClickListener(null);
    viewRlLrjl = null;
    viewRlCzzx.setOnClickListener(null);
    viewRlCzzx = null;
    viewRlScore.setOnClickListener(null);
    viewRlScore = null;
    viewRlDynamic.setOnClickListener(null);
    viewRlDynamic = null;
    viewRlFace.setOnClickListener(null);
    viewRlFace = null;
    viewRlpractice.setOnClickListener(null);
    viewRlpractice = null;
    viewIvInvite.setOnClickListener(null);
    viewIvInvite = null;
    viewRlShareAivip.setOnClickListener(null);
    viewRlShareAivip = null;
    viewRlTeacherVip.setOnClickListener(null);
    viewRlTeacherVip = null;
    viewRlCoupon.setOnClickListener(null);
    viewRlCoupon = null;
    viewRlClose.setOnClickListener(null);
    viewRlClose = null;
    viewRlPunchCard.setOnClickListener(null);
    viewRlPunchCard = null;
    viewRlCollect.setOnClickListener(null);
    viewRlCollect = null;
    viewRlGift.setOnClickListener(null);
    viewRlGift = null;
    viewRlTeacherIntroduction.setOnClickListener(null);
    viewRlTeacherIntroduction = null;
    viewRlhelp.setOnClickListener(null);
    viewRlhelp = null;
    viewRlComeai.setOnClickListener(null);
    viewRlComeai = null;
    viewRlDynamicai.setOnClickListener(null);
    viewRlDynamicai = null;
    viewRlFaceai.setOnClickListener(null);
    viewRlFaceai = null;
    viewRlFmai.setOnClickListener(null);
    viewRlFmai = null;
    viewRlstory.setOnClickListener(null);
    viewRlstory = null;
    viewLlMyVip.setOnClickListener(null);
    viewLlMyVip = null;
    viewLlMeOrder.setOnClickListener(null);
    viewLlMeOrder = null;
    viewLlMyQuan.setOnClickListener(null);
    viewLlMyQuan = null;
    viewLlUpStudy.setOnClickListener(null);
    viewLlUpStudy = null;
    viewLlMyClass.setOnClickListener(null);
    viewLlMyClass = null;
    viewLlSubtitle.setOnClickListener(null);
    viewLlSubtitle = null;
    viewLlMyHistory.setOnClickListener(null);
    viewLlMyHistory = null;
    viewLlMyData.setOnClickListener(null);
    viewLlMyData = null;
    viewClDataGram.setOnClickListener(null);
    viewClDataGram = null;
    // The constructor either sets all view* fields or throws before the binder exists, so none of
    // them is null when unbind() gets past the target check.
    viewLlStudyProgress.setOnClickListener(null);
    viewLlStudyProgress = null;
  }
}
