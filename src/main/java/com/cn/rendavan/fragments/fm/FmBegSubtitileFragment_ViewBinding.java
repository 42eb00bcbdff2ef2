/*
 * Connects an FmBegSubtitileFragment to the views of its layout and later releases them. The
 * constructor looks up each of seventeen views in the given root by resource id, casts it to the
 * field's type and stores it in the fragment. unbind then clears the same fields and drops the
 * held fragment, so it can succeed only once after construction.
 */
package com.cn.rendavan.fragments.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cn.rendavan.R;
import com.cn.rendavan.widget.RoundRectLayout;

public class FmBegSubtitileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FmBegSubtitileFragment target;

  public FmBegSubtitileFragment_ViewBinding(FmBegSubtitileFragment target, View source) {
    this.target = target;

    // Every lookup here is required: findRequiredViewAsType throws if the id is not found under
    // source or the view has another type, and puts the quoted field name in the message. The
    // layout must therefore contain every id listed below.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvHotSubtitleName = Utils.findRequiredViewAsType(source, R.id.tvHotSubtitleName, "field 'tvHotSubtitleName'", TextView.class);
    target.tvHotTranslateName = Utils.findRequiredViewAsType(source, R.id.tvHotTranslateName, "field 'tvHotTranslateName'", TextView.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.llDay, "field 'llDay'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recyclerViewUser, "field 'recyclerViewUser'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.iv_resum = Utils.findRequiredViewAsType(source, R.id.iv_resum, "field 'iv_resum'", ImageView.class);
    target.rrBanner = Utils.findRequiredViewAsType(source, R.id.rrBanner, "field 'rrBanner'", RoundRectLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.llHotSubtitle = Utils.findRequiredViewAsType(source, R.id.llHotSubtitle, "field 'llHotSubtitle'", LinearLayout.class);
    target.recyclerviewHotSubtitle = Utils.findRequiredViewAsType(source, R.id.recyclerviewHotSubtitle, "field 'recyclerviewHotSubtitle'", RecyclerView.class);
    target.llHotSubtitleMoer = Utils.findRequiredViewAsType(source, R.id.llHotSubtitleMoer, "field 'llHotSubtitleMoer'", LinearLayout.class);
    target.llHotTranslate = Utils.findRequiredViewAsType(source, R.id.llHotTranslate, "field 'llHotTranslate'", LinearLayout.class);
    target.recyclerviewHotTranslate = Utils.findRequiredViewAsType(source, R.id.recyclerviewHotTranslate, "field 'recyclerviewHotTranslate'", RecyclerView.class);
    target.llHotTranslateMoer = Utils.findRequiredViewAsType(source, R.id.llHotTranslateMoer, "field 'llHotTranslateMoer'", LinearLayout.class);
    // The field name and the resource id differ in case here (xRefreshView against xrefreshview).
    // The id is what the layout must define.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    FmBegSubtitileFragment target = this.target;
    // A second call finds target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field removes the fragment's references to the view tree, so views no
    // longer shown are not kept alive through these fields.
    target.tvName = null;
    target.tvHotSubtitleName = null;
    target.tvHotTranslateName = null;
    target.llDay = null;
    target.llMore = null;
    target.recyclerViewUser = null;
    target.llEmpty = null;
    target.iv_resum = null;
    target.rrBanner = null;
    target.convenientBanner = null;
    target.llHotSubtitle = null;
    target.recyclerviewHotSubtitle = null;
    target.llHotSubtitleMoer = null;
    target.llHotTranslate = null;
    target.recyclerviewHotTranslate = null;
    target.llHotTranslateMoer = null;
    target.xRefreshView = null;
  }
}
