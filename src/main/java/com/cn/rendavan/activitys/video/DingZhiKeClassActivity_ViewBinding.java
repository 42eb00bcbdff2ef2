/*
 * Finds each view the activity uses in a root view and assigns it straight into the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor passes the
 * activity's window decor view as the root to the two-argument constructor, which does every
 * lookup in one pass. Every lookup uses ButterKnife's required-view helpers, which throw if the id
 * is absent or the view has the wrong type, so the inflated layout must contain all listed ids.
 * The binding holds the activity until unbind, which may run only once per instance.
 */
package com.cn.rendavan.activitys.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvPlayerVolumeView;
import com.cn.rendavan.views.PolyvPlayerAnswerView;
import com.cn.rendavan.views.PolyvPlayerLightView;
import com.cn.rendavan.views.PolyvPlayerMediaControllerJinPing;
import com.cn.rendavan.views.PolyvPlayerPreviewView;
import com.cn.rendavan.views.PolyvPlayerProgressView;
import com.cn.rendavan.views.ScrollingTextView;
import com.cn.rendavan.views.TimerTextHeSeView;
import com.cn.rendavan.views.ZzHorizontalProgressBar;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ButterKnife's Unbinder so the owner can release the view references it wrote,
 * typically in a teardown callback, once the views are no longer needed.
 */
public class DingZhiKeClassActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it is non-null from construction until unbind, and unbind uses it
   * being null to detect a repeated call.
   */
  private DingZhiKeClassActivity target;

  /**
   * Used when the activity's content is already set, because the decor view is the top of its
   * window's hierarchy and so contains every view the layout inflated.
   */
  public DingZhiKeClassActivity_ViewBinding(DingZhiKeClassActivity target) {
    // Calling this before the activity's layout is inflated makes the first required lookup fail,
    // since the decor view would not yet hold the ids.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view can serve as the root, as long as each id below lies inside it. The third argument of
   * each call is only the text ButterKnife puts in its exception, naming the field that failed, so
   * it should match the field name if a field is renamed.
   */
  public DingZhiKeClassActivity_ViewBinding(DingZhiKeClassActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class aborts the constructor with an exception at this
    // point, leaving the fields before it assigned and the ones after it untouched.
    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    target.mTitletext = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'mTitletext'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titlayout = Utils.findRequiredViewAsType(source, R.id.titlayout, "field 'titlayout'", LinearLayout.class);
    // The id and the field name differ here: the view with id top ends up in mTitleLayout, so
    // searching for one name will not find the other.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTitleLayout'", LinearLayout.class);
    // These fields take custom and third-party view classes, so the class in the layout must be
    // this exact type or a subclass for the cast check to pass.
    target.polyvMarqueeView = Utils.findRequiredViewAsType(source, R.id.polyv_marquee_view, "field 'polyvMarqueeView'", PolyvMarqueeView.class);
    target.polyvPlayerQuestionView = Utils.findRequiredViewAsType(source, R.id.polyv_player_question_view, "field 'polyvPlayerQuestionView'", PolyvPlayerAnswerView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.videoPlayContentRunText = Utils.findRequiredViewAsType(source, R.id.videoPlayContent_runText, "field 'videoPlayContentRunText'", ScrollingTextView.class);
    // The video view is bound like any other field; this class starts no playback and sets no
    // listeners, leaving that to the activity.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'videoView'", PolyvVideoView.class);
    target.flDanmu = Utils.findRequiredViewAsType(source, R.id.fl_danmu, "field 'flDanmu'", FrameLayout.class);
    target.srt = Utils.findRequiredViewAsType(source, R.id.srt, "field 'srt'", TextView.class);
    target.lightView = Utils.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'lightView'", PolyvPlayerLightView.class);
    target.volumeView = Utils.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'volumeView'", PolyvPlayerVolumeView.class);
    target.polyvPlayerProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'polyvPlayerProgressView'", PolyvPlayerProgressView.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mediaController'", PolyvPlayerMediaControllerJinPing.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.auxiliaryLoadingProgress = Utils.findRequiredViewAsType(source, R.id.auxiliary_loading_progress, "field 'auxiliaryLoadingProgress'", ProgressBar.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
    target.polyvPlayerFirstStartView = Utils.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'polyvPlayerFirstStartView'", PolyvPlayerPreviewView.class);
    target.ivVlmsCover = Utils.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'ivVlmsCover'", ImageView.class);
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'viewLayout'", RelativeLayout.class);
    target.collapsingStore = Utils.findRequiredViewAsType(source, R.id.collapsing_store, "field 'collapsingStore'", CollapsingToolbarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appbarStores = Utils.findRequiredViewAsType(source, R.id.appbar_stores, "field 'appbarStores'", AppBarLayout.class);
    // Unlike its neighbours this uses findRequiredView, which still requires the id but returns a
    // plain View with no type check, so the field must be declared as View or a supertype of it.
    target.linone = Utils.findRequiredView(source, R.id.linone, "field 'linone'");
    target.viewpagerdata = Utils.findRequiredViewAsType(source, R.id.viewpagerdata, "field 'viewpagerdata'", ViewPager.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CoordinatorLayout.class);
    target.videoPlayContentDataPlayMoneyText = Utils.findRequiredViewAsType(source, R.id.videoPlayContent_data_playMoneyText, "field 'videoPlayContentDataPlayMoneyText'", TextView.class);
    target.studynum = Utils.findRequiredViewAsType(source, R.id.studynum, "field 'studynum'", TextView.class);
    // Another case where the id and field name differ: the id
    // videoPlayContent_data_playMoneyLayout fills playMoneyLayout.
    target.playMoneyLayout = Utils.findRequiredViewAsType(source, R.id.videoPlayContent_data_playMoneyLayout, "field 'playMoneyLayout'", LinearLayout.class);
    target.timestatus = Utils.findRequiredViewAsType(source, R.id.timestatus, "field 'timestatus'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TimerTextHeSeView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ZzHorizontalProgressBar.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
    target.shengyu = Utils.findRequiredViewAsType(source, R.id.shengyu, "field 'shengyu'", TextView.class);
    target.jindutiaowaikuang = Utils.findRequiredViewAsType(source, R.id.jindutiaowaikuang, "field 'jindutiaowaikuang'", RelativeLayout.class);
    target.zixun = Utils.findRequiredViewAsType(source, R.id.zixun, "field 'zixun'", LinearLayout.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", ImageView.class);
    target.shifoushoucang = Utils.findRequiredViewAsType(source, R.id.shifoushoucang, "field 'shifoushoucang'", TextView.class);
    target.shoucanglayout = Utils.findRequiredViewAsType(source, R.id.shoucanglayout, "field 'shoucanglayout'", LinearLayout.class);
    target.playMoneyButton = Utils.findRequiredViewAsType(source, R.id.videoPlayContent_data_playMoneyButton, "field 'playMoneyButton'", TextView.class);
    target.yuyue = Utils.findRequiredViewAsType(source, R.id.yuyue, "field 'yuyue'", TextView.class);
    target.goumai = Utils.findRequiredViewAsType(source, R.id.goumai, "field 'goumai'", TextView.class);
    target.mGouMaiAndYuYue = Utils.findRequiredViewAsType(source, R.id.goumaiandyuyue, "field 'mGouMaiAndYuYue'", LinearLayout.class);
    target.videoPlayContentDataButtonLayout = Utils.findRequiredViewAsType(source, R.id.videoPlayContent_data_buttonLayout, "field 'videoPlayContentDataButtonLayout'", LinearLayout.class);
    // The last lookup; only when it succeeds is the constructor complete and every field below
    // non-null.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ImageView.class);
  }

  /**
   * Releases all references written by the constructor so the views can be collected independently
   * of this binding.
   */
  @Override
  public void unbind() {
    // The field is copied to a local so it can be nulled first while the activity is still
    // reachable for clearing its fields.
    DingZhiKeClassActivity target = this.target;
    // A second call on the same instance throws here instead of silently doing nothing, so callers
    // must ensure unbind runs exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so even if a write below failed the next call would still
    // see the bindings as cleared.
    this.target = null;

    // Each field set in the constructor is set to null here; a field added to one list must be
    // added to the other or its view will stay referenced after unbind.
    target.titleBackIcon = null;
    target.mTitletext = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.titlayout = null;
    target.mTitleLayout = null;
    target.polyvMarqueeView = null;
    target.polyvPlayerQuestionView = null;
    target.logo = null;
    target.videoPlayContentRunText = null;
    target.videoView = null;
    target.flDanmu = null;
    target.srt = null;
    target.lightView = null;
    target.volumeView = null;
    target.polyvPlayerProgressView = null;
    target.mediaController = null;
    target.loadingProgress = null;
    target.auxiliaryLoadingProgress = null;
    target.countDown = null;
    target.polyvPlayerFirstStartView = null;
    target.ivVlmsCover = null;
    target.viewLayout = null;
    target.collapsingStore = null;
    target.tabs = null;
    target.appbarStores = null;
    target.linone = null;
    target.viewpagerdata = null;
    target.cl = null;
    target.videoPlayContentDataPlayMoneyText = null;
    target.studynum = null;
    target.playMoneyLayout = null;
    target.timestatus = null;
    target.time = null;
    target.pb = null;
    target.percent = null;
    target.shengyu = null;
    target.jindutiaowaikuang = null;
    target.zixun = null;
    target.shoucang = null;
    target.shifoushoucang = null;
    target.shoucanglayout = null;
    target.playMoneyButton = null;
    target.yuyue = null;
    target.goumai = null;
    target.mGouMaiAndYuYue = null;
    target.videoPlayContentDataButtonLayout = null;
    // After this the activity's bound fields are all null, so code that runs later in the activity
    // must not touch them without rebinding.
    target.fab = null;
  }
}
