/*
 * Binds the views of ShequDynamicPlDetialActivity's layout to its fields, and wires thirteen of
 * them to the activity's single onViewClicked handler; unbind undoes both. The constructor looks
 * up each id under a source view, which is the window's decor view by default. It casts each view
 * to the declared field type and stores each clicked view in a private field so its listener can
 * be detached later. Every listener is debounced and passes the clicked view on unchanged. The
 * binding holds the activity until unbind clears it, and unbind may be called only once.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequDynamicPlDetialActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ShequDynamicPlDetialActivity target;

    /**
     * References to each clickable view, kept only so unbind can remove its listener;
     * rlWzClickedView is the one clicked view with no matching field on the activity.
     */
    private View titleBackIconClickedView;

    private View tvFaceClickedView;

    private View ivImageClickedView;

    private View tvHuatiClickedView;

    private View ivMoreClickedView;

    private View llHuatiClickedView;

    private View llCommentClickedView;

    private View tvDilogClickedView;

    private View llGatherClickedView;

    private View tvCjClickedView;

    private View rldzClickedView;

    private View rlzfClickedView;

    private View rlWzClickedView;

    /**
     * Binds against the activity's whole window, so every id below must exist in the decor view
     * hierarchy, which requires setContentView to have run first.
     */
    public ShequDynamicPlDetialActivity_ViewBinding(ShequDynamicPlDetialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Ids are looked up in order under source; the first missing id makes Utils.findRequiredView
     * throw, with the quoted description naming the field or method, and any fields assigned
     * before that point stay set.
     */
    public ShequDynamicPlDetialActivity_ViewBinding(final ShequDynamicPlDetialActivity target, View source) {
        this.target = target;

        // Reused for each view that gets both a field and a click listener.
        View view;
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView, so a layout with a different widget
        // type fails here rather than later where the field is used.
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        titleBackIconClickedView = view;
        // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts after
        // each handled click has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class makes this same call, so the view argument is the
                // only thing that tells the handler which control was tapped.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onViewClicked'");
        target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", TextView.class);
        tvFaceClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound without listeners; findRequiredViewAsType does the lookup
        // and the type check in one step.
        target.title_titleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'title_titleText'", TextView.class);
        target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rlTopView, "field 'rlTopView'", RelativeLayout.class);
        // Kept as a plain View; no cast is made, and the same holds for viewComment and viewGather
        // below.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
        target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
        ivImageClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
        target.ivVIp = Utils.findRequiredViewAsType(source, R.id.ivVIp, "field 'ivVIp'", ImageView.class);
        target.llname = Utils.findRequiredViewAsType(source, R.id.llname, "field 'llname'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvHuati, "field 'tvHuati' and method 'onViewClicked'");
        target.tvHuati = Utils.castView(view, R.id.tvHuati, "field 'tvHuati'", TextView.class);
        tvHuatiClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id iv_more is spelled differently from the field ivMore, so the binding maps the two
        // explicitly.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        target.tvHuatiShow = Utils.findRequiredViewAsType(source, R.id.tvHuatiShow, "field 'tvHuatiShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llHuati, "field 'llHuati' and method 'onViewClicked'");
        target.llHuati = Utils.castView(view, R.id.llHuati, "field 'llHuati'", LinearLayout.class);
        llHuatiClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.tvChain = Utils.findRequiredViewAsType(source, R.id.tvChain, "field 'tvChain'", TextView.class);
        target.llText = Utils.findRequiredViewAsType(source, R.id.llText, "field 'llText'", LinearLayout.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
        target.viewComment = Utils.findRequiredView(source, R.id.viewComment, "field 'viewComment'");
        view = Utils.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'onViewClicked'");
        target.llComment = Utils.castView(view, R.id.llComment, "field 'llComment'", LinearLayout.class);
        llCommentClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDilog, "field 'tvDilog' and method 'onViewClicked'");
        target.tvDilog = Utils.castView(view, R.id.tvDilog, "field 'tvDilog'", TextView.class);
        tvDilogClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGather = Utils.findRequiredViewAsType(source, R.id.tvGather, "field 'tvGather'", TextView.class);
        target.viewGather = Utils.findRequiredView(source, R.id.viewGather, "field 'viewGather'");
        view = Utils.findRequiredView(source, R.id.llGather, "field 'llGather' and method 'onViewClicked'");
        target.llGather = Utils.castView(view, R.id.llGather, "field 'llGather'", LinearLayout.class);
        llGatherClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
        target.rlBotton = Utils.findRequiredViewAsType(source, R.id.rlBotton, "field 'rlBotton'", RelativeLayout.class);
        // Both RecyclerViews are only located here; nothing in this binding sets their adapters or
        // layout managers.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewdianzan = Utils.findRequiredViewAsType(source, R.id.recyclerViewdianzan, "field 'recyclerViewdianzan'", RecyclerView.class);
        target.llDongtai = Utils.findRequiredViewAsType(source, R.id.llDongtai, "field 'llDongtai'", RelativeLayout.class);
        target.tvStaus = Utils.findRequiredViewAsType(source, R.id.tvStaus, "field 'tvStaus'", TextView.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
        target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tvZanNum, "field 'tvZanNum'", TextView.class);
        target.ivZhuanfa = Utils.findRequiredViewAsType(source, R.id.ivZhuanfa, "field 'ivZhuanfa'", ImageView.class);
        target.tvZhuanfaNum = Utils.findRequiredViewAsType(source, R.id.tvZhuanfaNum, "field 'tvZhuanfaNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCj, "field 'tvCj' and method 'onViewClicked'");
        target.tvCj = Utils.castView(view, R.id.tvCj, "field 'tvCj'", TextView.class);
        tvCjClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
        // rldz and rlzf get listeners, whereas ivZan, tvZanNum, ivZhuanfa and tvZhuanfaNum, bound
        // above, have none.
        view = Utils.findRequiredView(source, R.id.rldz, "field 'rldz' and method 'onViewClicked'");
        target.rldz = Utils.castView(view, R.id.rldz, "field 'rldz'", RelativeLayout.class);
        rldzClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlzf, "field 'rlzf' and method 'onViewClicked'");
        target.rlzf = Utils.castView(view, R.id.rlzf, "field 'rlzf'", RelativeLayout.class);
        rlzfClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivwzLogopl = Utils.findRequiredViewAsType(source, R.id.ivwzLogopl, "field 'ivwzLogopl'", ImageView.class);
        target.tvwzTitlepl = Utils.findRequiredViewAsType(source, R.id.tvwzTitlepl, "field 'tvwzTitlepl'", TextView.class);
        // rlWz is looked up only to attach a listener: its description names just the method, and
        // no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.rlWz, "method 'onViewClicked'");
        rlWzClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field this binding set and detaches every listener, so neither the activity nor
     * this object keeps holding the views.
     */
    @Override
    public void unbind() {
        ShequDynamicPlDetialActivity target = this.target;
        // A second call throws IllegalStateException instead of doing nothing, because the first
        // call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so if a later step throws, a retry is
        // still reported as already cleared.
        this.target = null;

        // These nulling steps mirror the constructor's assignments; a newly bound field must be
        // added in both places.
        target.titleBackIcon = null;
        target.tvFace = null;
        target.title_titleText = null;
        target.rlTopView = null;
        target.view = null;
        target.ivImage = null;
        target.tvTime = null;
        target.tvName = null;
        target.ivSex = null;
        target.ivTag = null;
        target.ivVIp = null;
        target.llname = null;
        target.tvHuati = null;
        target.ivMore = null;
        target.rlTop = null;
        target.tvHuatiShow = null;
        target.llHuati = null;
        target.tvText = null;
        target.tvChain = null;
        target.llText = null;
        target.tvComment = null;
        target.viewComment = null;
        target.llComment = null;
        target.tvDilog = null;
        target.tvGather = null;
        target.viewGather = null;
        target.llGather = null;
        target.llView = null;
        target.rlBotton = null;
        target.recyclerView = null;
        target.recyclerViewdianzan = null;
        target.llDongtai = null;
        target.tvStaus = null;
        target.ivZan = null;
        target.tvZanNum = null;
        target.ivZhuanfa = null;
        target.tvZhuanfaNum = null;
        target.tvCj = null;
        target.tvTag = null;
        target.rlBottom = null;
        target.rldz = null;
        target.rlzf = null;
        target.ivwzLogopl = null;
        target.tvwzTitlepl = null;

        // Listeners are removed through the stored references, not through activity fields, since
        // those are already null and rlWz never had one.
        titleBackIconClickedView.setOnClickListener(null);
        titleBackIconClickedView = null;
        tvFaceClickedView.setOnClickListener(null);
        tvFaceClickedView = null;
        ivImageClickedView.setOnClickListener(null);
        ivImageClickedView = null;
        tvHuatiClickedView.setOnClickListener(null);
        tvHuatiClickedView = null;
        ivMoreClickedView.setOnClickListener(null);
        ivMoreClickedView = null;
        llHuatiClickedView.setOnClickListener(null);
        llHuatiClickedView = null;
        llCommentClickedView.setOnClickListener(null);
        llCommentClickedView = null;
        tvDilogClickedView.setOnClickListener(null);
        tvDilogClickedView = null;
        llGatherClickedView.setOnClickListener(null);
        llGatherClickedView = null;
        tvCjClickedView.setOnClickListener(null);
        tvCjClickedView = null;
        rldzClickedView.setOnClickListener(null);
        rldzClickedView = null;
        rlzfClickedView.setOnClickListener(null);
        rlzfClickedView = null;
        rlWzClickedView.setOnClickListener(null);
        rlWzClickedView = null;
    }
}
