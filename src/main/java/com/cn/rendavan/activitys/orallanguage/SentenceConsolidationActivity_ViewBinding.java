/*
 * Wires SentenceConsolidationActivity to its layout. The constructor looks up each required view
 * by id under a root view, casts it to the declared widget type and writes it into the activity's
 * fields. For seven clickable views it also installs a debouncing click listener that forwards to
 * the activity's onViewClicked. Those seven views are kept in private fields here so that unbind
 * can later detach their listeners. The one-argument constructor searches the window's decor view,
 * so it must run after the activity has set its content view, and unbind may run only once because
 * a second call throws.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.CircularProgressView;

public class SentenceConsolidationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private SentenceConsolidationActivity target;

  /**
   * Each view* field keeps one clickable view so unbind can clear the listener installed on it.
   * Only the seven views that have a click handler get such a field.
   */
  private View viewIvCollection;

  private View viewTitleBackIcon;

  private View viewLlSentence;

  private View viewIvVoices;

  private View viewLlPlayStop;

  private View viewIvX;

  private View viewIvY;

  /**
   * Uses the activity's decor view as the search root, so an id is found anywhere in the window.
   * Calling this before setContentView makes the required lookups fail.
   */
  public SentenceConsolidationActivity_ViewBinding(SentenceConsolidationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SentenceConsolidationActivity_ViewBinding(SentenceConsolidationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error message. The uncast View is kept because both the listener and the
    // viewTitleBackIcon field need it as well.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // The debouncing listener ignores clicks that arrive while an earlier debounced click is still
    // pending. It then calls doClick with the tapped view, so onViewClicked can switch on that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one
    // step. They need no retained reference because there is no listener to remove later.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.tvEnContent = Utils.findRequiredViewAsType(source, R.id.tv_en_content, "field 'tvEnContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_voices, "field 'ivVoices' and method 'onViewClicked'");
    target.ivVoices = Utils.castView(view, R.id.iv_voices, "field 'ivVoices'", ImageView.class);
    viewIvVoices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZhContent = Utils.findRequiredViewAsType(source, R.id.tv_zh_content, "field 'tvZhContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    viewIvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.ivInitPlay = Utils.findRequiredViewAsType(source, R.id.iv_init_play, "field 'ivInitPlay'", ImageView.class);
    target.tvPlayContent = Utils.findRequiredViewAsType(source, R.id.tv_play_content, "field 'tvPlayContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_play_stop, "field 'llPlayStop' and method 'onViewClicked'");
    target.llPlayStop = Utils.castView(view, R.id.ll_play_stop, "field 'llPlayStop'", LinearLayout.class);
    viewLlPlayStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Three CircularProgressView fields are each bound next to a TextView of matching name. If the
    // layout holds a widget of another class at one of these ids, the cast fails with an exception
    // at bind time.
    target.pgPronunciation = Utils.findRequiredViewAsType(source, R.id.pg_pronunciation, "field 'pgPronunciation'", CircularProgressView.class);
    target.tvPronunciation = Utils.findRequiredViewAsType(source, R.id.tv_pronunciation, "field 'tvPronunciation'", TextView.class);
    target.pgFluent = Utils.findRequiredViewAsType(source, R.id.pg_fluent, "field 'pgFluent'", CircularProgressView.class);
    target.tvFluent = Utils.findRequiredViewAsType(source, R.id.tv_fluent, "field 'tvFluent'", TextView.class);
    target.pgComplete = Utils.findRequiredViewAsType(source, R.id.pg_complete, "field 'pgComplete'", CircularProgressView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.rlPgScore = Utils.findRequiredViewAsType(source, R.id.rl_pg_score, "field 'rlPgScore'", RelativeLayout.class);
    target.tvPressAndHold = Utils.findRequiredViewAsType(source, R.id.tv_press_and_hold, "field 'tvPressAndHold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sentence, "field 'llSentence' and method 'onViewClicked'");
    target.llSentence = Utils.castView(view, R.id.ll_sentence, "field 'llSentence'", LinearLayout.class);
    viewLlSentence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clScore = Utils.findRequiredViewAsType(source, R.id.cl_score, "field 'clScore'", ConstraintLayout.class);
    // ivX and ivY route to the same onViewClicked as every other clickable view. The activity can
    // tell them apart only by view id.
    view = Utils.findRequiredView(source, R.id.iv_x, "field 'ivX' and method 'onViewClicked'");
    target.ivX = Utils.castView(view, R.id.iv_x, "field 'ivX'", ImageView.class);
    viewIvX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_y, "field 'ivY' and method 'onViewClicked'");
    target.ivY = Utils.castView(view, R.id.iv_y, "field 'ivY'", ImageView.class);
    viewIvY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPlaySound = Utils.findRequiredViewAsType(source, R.id.ll_play_sound, "field 'llPlaySound'", LinearLayout.class);
    target.tvSoundTime = Utils.findRequiredViewAsType(source, R.id.tv_sound_time, "field 'tvSoundTime'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the rest of the method can still clear
    // the activity's references. The null check makes a second call fail at once instead of
    // dereferencing views that were already cleared.
    SentenceConsolidationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields releases its references to the view hierarchy once the
    // bindings are dropped.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.tvEnContent = null;
    target.ivVoices = null;
    target.tvZhContent = null;
    target.ivCollection = null;
    target.tvScore = null;
    target.tvUnit = null;
    target.ivInitPlay = null;
    target.tvPlayContent = null;
    target.llPlayStop = null;
    target.pgPronunciation = null;
    target.tvPronunciation = null;
    target.pgFluent = null;
    target.tvFluent = null;
    target.pgComplete = null;
    target.tvComplete = null;
    target.rlPgScore = null;
    target.tvPressAndHold = null;
    target.llSentence = null;
    target.clScore = null;
    target.ivX = null;
    target.ivY = null;
    target.llPlaySound = null;
    target.tvSoundTime = null;
    target.ivGif = null;

    // Listeners are removed from the retained views because each anonymous listener captures the
    // target. Left in place, a listener would keep the activity reachable from its view.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewIvVoices.setOnClickListener(null);
    viewIvVoices = null;
    viewIvCollection.setOnClickListener(null);
    viewIvCollection = null;
    viewLlPlayStop.setOnClickListener(null);
    viewLlPlayStop = null;
    viewLlSentence.setOnClickListener(null);
    viewLlSentence = null;
    viewIvX.setOnClickListener(null);
    viewIvX = null;
    viewIvY.setOnClickListener(null);
    viewIvY = null;
  }
}
