/*
 * Connects a DataEditActivity to the views of its layout. The constructor looks up each required
 * view by resource id, casts it to the expected widget type and stores it in the activity's
 * matching field. It also sends clicks from thirteen views to the activity's single onViewClicked
 * method. unbind undoes this: it clears the stored target, nulls every injected field, removes
 * each click listener and drops the view it kept. Binding must happen after the activity's layout
 * is attached, because each lookup throws when its id is absent, and unbind can succeed only once.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class DataEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private DataEditActivity target;

  /**
   * Each of these keeps a view that received a click listener, so unbind can remove that listener
   * later. Views that are only stored in fields need no such reference here.
   */
  private View titleBackIconClick;
  private View rlImageClick;
  private View rlNameClick;
  private View rlBirthdayClick;
  private View rlSignClick;
  private View rlCityClick;
  private View rlCertificateClick;
  private View tvLookClick;
  private View rlSexClick;
  private View rlTeachClick;
  private View rlQualificationClick;
  private View rlWordDataClick;
  private View rlJszjClick;

  /**
   * Searches the window's whole decor view, so this only works once setContentView has attached
   * the layout.
   */
  public DataEditActivity_ViewBinding(DataEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Uses two lookup patterns. findRequiredView followed by castView serves views that are both a
   * field and a click source. findRequiredViewAsType serves fields only. A missing id or a wrong
   * widget type makes the call throw, and the quoted description names the field or method
   * involved.
   */
  public DataEditActivity_ViewBinding(final DataEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconClick = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // dispatched, so a fast double tap reaches onViewClicked once. Every click source passes the
    // tapped view to the same onViewClicked, which must tell them apart, for example by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These title-bar views and the portrait are bound as fields only; clicks on them are not
    // routed here.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.userCenterPortrait = Utils.findRequiredViewAsType(source, R.id.userCenter_portrait, "field 'userCenterPortrait'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlImage, "field 'rlImage' and method 'onViewClicked'");
    target.rlImage = Utils.castView(view, R.id.rlImage, "field 'rlImage'", RelativeLayout.class);
    rlImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlName, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rlName, "field 'rlName'", RelativeLayout.class);
    rlNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlBirthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rlBirthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSign, "field 'rlSign' and method 'onViewClicked'");
    target.rlSign = Utils.castView(view, R.id.rlSign, "field 'rlSign'", RelativeLayout.class);
    rlSignClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCity, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rlCity, "field 'rlCity'", RelativeLayout.class);
    rlCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    // rlSchool is stored but gets no click listener, unlike rows such as rlCity, so taps on it
    // reach no handler through this binding.
    target.rlSchool = Utils.findRequiredViewAsType(source, R.id.rlSchool, "field 'rlSchool'", RelativeLayout.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tvCertificate, "field 'tvCertificate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCertificate, "field 'rlCertificate' and method 'onViewClicked'");
    target.rlCertificate = Utils.castView(view, R.id.rlCertificate, "field 'rlCertificate'", RelativeLayout.class);
    rlCertificateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJszj = Utils.findRequiredViewAsType(source, R.id.tvJszj, "field 'tvJszj'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tvContext, "field 'tvContext'", TextView.class);
    target.ivjszj = Utils.findRequiredViewAsType(source, R.id.ivjszj, "field 'ivjszj'", ImageView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.rlJob = Utils.findRequiredViewAsType(source, R.id.rlJob, "field 'rlJob'", RelativeLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rlCompany, "field 'rlCompany'", RelativeLayout.class);
    // The scroll container and the rows below it are stored only, so the activity can change or
    // read them.
    target.scone = Utils.findRequiredViewAsType(source, R.id.scone, "field 'scone'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvLook, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tvLook, "field 'tvLook'", TextView.class);
    tvLookClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
    rlSexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLinyu = Utils.findRequiredViewAsType(source, R.id.tvLinyu, "field 'tvLinyu'", TextView.class);
    target.rlLinyu = Utils.findRequiredViewAsType(source, R.id.rlLinyu, "field 'rlLinyu'", RelativeLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.tvSignContext = Utils.findRequiredViewAsType(source, R.id.tvSignContext, "field 'tvSignContext'", TextView.class);
    target.ivSignjszj = Utils.findRequiredViewAsType(source, R.id.ivSignjszj, "field 'ivSignjszj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlTeach, "field 'rlTeach' and method 'onViewClicked'");
    target.rlTeach = Utils.castView(view, R.id.rlTeach, "field 'rlTeach'", RelativeLayout.class);
    rlTeachClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three RecyclerViews (rvTeach, rvQualification, rvWordData) are stored only. Each sits
    // after the clickable row of the same section.
    target.rvTeach = Utils.findRequiredViewAsType(source, R.id.rvTeach, "field 'rvTeach'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlQualification, "field 'rlQualification' and method 'onViewClicked'");
    target.rlQualification = Utils.castView(view, R.id.rlQualification, "field 'rlQualification'", RelativeLayout.class);
    rlQualificationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvQualification = Utils.findRequiredViewAsType(source, R.id.rvQualification, "field 'rvQualification'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlWordData, "field 'rlWordData' and method 'onViewClicked'");
    target.rlWordData = Utils.castView(view, R.id.rlWordData, "field 'rlWordData'", RelativeLayout.class);
    rlWordDataClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvWordData = Utils.findRequiredViewAsType(source, R.id.rvWordData, "field 'rvWordData'", RecyclerView.class);
    // Five more TextViews stored without listeners.
    target.tvTxing = Utils.findRequiredViewAsType(source, R.id.tvTxing, "field 'tvTxing'", TextView.class);
    target.tvNcing = Utils.findRequiredViewAsType(source, R.id.tvNcing, "field 'tvNcing'", TextView.class);
    target.tvSigning = Utils.findRequiredViewAsType(source, R.id.tvSigning, "field 'tvSigning'", TextView.class);
    target.tvJszjing = Utils.findRequiredViewAsType(source, R.id.tvJszjing, "field 'tvJszjing'", TextView.class);
    target.tvZgzsjing = Utils.findRequiredViewAsType(source, R.id.tvZgzsjing, "field 'tvZgzsjing'", TextView.class);
    // rlJszj is the only click source not written to any activity field. Only this binding holds
    // it, so the activity sees it just as the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlJszj, "method 'onViewClicked'");
    rlJszjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work. A second call
    // therefore throws IllegalStateException instead of clearing an activity twice.
    DataEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to its views. Any activity code that
    // reads these fields after unbind gets null.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.userCenterPortrait = null;
    target.rlImage = null;
    target.tvName = null;
    target.rlName = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.rlSign = null;
    target.tvCity = null;
    target.rlCity = null;
    target.tvSchool = null;
    target.rlSchool = null;
    target.tvCertificate = null;
    target.rlCertificate = null;
    target.tvJszj = null;
    target.tvContext = null;
    target.ivjszj = null;
    target.tvJob = null;
    target.rlJob = null;
    target.tvCompany = null;
    target.rlCompany = null;
    target.scone = null;
    target.tvLook = null;
    target.llBottom = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvLinyu = null;
    target.rlLinyu = null;
    target.tvSign = null;
    target.tvSignContext = null;
    target.ivSignjszj = null;
    target.rlTeach = null;
    target.rvTeach = null;
    target.rlQualification = null;
    target.rvQualification = null;
    target.rlWordData = null;
    target.rvWordData = null;
    target.tvTxing = null;
    target.tvNcing = null;
    target.tvSigning = null;
    target.tvJszjing = null;
    target.tvZgzsjing = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // back into the activity. rlJszj is included even though it has no activity field.
    titleBackIconClick.setOnClickListener(null);
    titleBackIconClick = null;
    rlImageClick.setOnClickListener(null);
    rlImageClick = null;
    rlNameClick.setOnClickListener(null);
    rlNameClick = null;
    rlBirthdayClick.setOnClickListener(null);
    rlBirthdayClick = null;
    rlSignClick.setOnClickListener(null);
    rlSignClick = null;
    rlCityClick.setOnClickListener(null);
    rlCityClick = null;
    rlCertificateClick.setOnClickListener(null);
    rlCertificateClick = null;
    tvLookClick.setOnClickListener(null);
    tvLookClick = null;
    rlSexClick.setOnClickListener(null);
    rlSexClick = null;
    rlTeachClick.setOnClickListener(null);
    rlTeachClick = null;
    rlQualificationClick.setOnClickListener(null);
    rlQualificationClick = null;
    rlWordDataClick.setOnClickListener(null);
    rlWordDataClick = null;
    rlJszjClick.setOnClickListener(null);
    rlJszjClick = null;
  }
}
