/*
 * Shows one question on a paper page: a type label, the stem through PaperTitlesView, and then
 * either a tappable option list with a hidden explanation view, or, when there are no usable
 * options, a PaperSpokenView that handles answering by itself. The constructor builds the view
 * tree once and ends by calling initViewData. initViewData rebuilds the selection from any earlier
 * answer stored on the Question and chooses between live options and a marked result. A tap goes
 * through choose to answer, which writes the answer and its correctness back onto the shared
 * Question and notifies the listener. It then either reveals the explanation or redraws the
 * options. The jingSai and chaKan flags and the inherited isdolx value together decide when
 * results are revealed.
 */
package com.cn.rendavan.views.paper.v2.layouts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cn.rendavan.adapters.QuestionCommentAdapter;
import com.cn.rendavan.box.question.Question;
import com.cn.rendavan.interfaces.OnSetQuestionListener;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.views.paper.PaperContentView;
import com.cn.rendavan.views.paper.v2.views.PaperAudioView;
import com.cn.rendavan.views.paper.v2.views.PaperExplainView;
import com.cn.rendavan.views.paper.v2.views.PaperSpokenView;
import com.cn.rendavan.views.paper.v2.views.PaperTitlesView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一道小题：上面题型和题干（可带图片），下面是选项（A、B、C…，选项是图片地址时显示图片）。
 * 单选题点一个选项即作答，多选题（正确答案不止一个）选好后点"确定"。作答后回调 OnSetQuestionListener
 * （第二个参数为是否答对），练习模式下标出对错并显示解析；竞赛模式只记下作答，不显示对错。
 * 没有选项的题（口语、主观题）用 PaperSpokenView 录音作答。查看模式（isdolx 为 3、4 或 setright）直接显示答案和解析。
 */
@SuppressLint("ViewConstructor")
public class ChildInRadioLayout extends PaperContentView {
    /**
     * Option labels are picked by index. An option past the 26th gets a number instead (see the
     * label code in renderOptions).
     */
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#2B7CF6");
    private static final int COLOR_RIGHT = Color.parseColor("#1DB36A");
    private static final int COLOR_WRONG = Color.parseColor("#F0483E");

    private final TextView typeText;
    private final PaperTitlesView titlesView;
    private final LinearLayout optionsLayout;
    private final TextView sureButton;
    private final PaperExplainView explainView;
    private final PaperSpokenView spokenView;
    /**
     * Holds the chosen option strings themselves, not their indexes, and is matched with equals.
     * Two identical option strings are therefore always marked together.
     */
    private final List<String> selected = new ArrayList<>();

    /**
     * inChild hides the type label. jingSai suppresses results after answering. chaKan forces
     * review. explainShown stops showDoing from redrawing live options once results are on screen.
     */
    private boolean inChild;
    private boolean jingSai;
    private boolean chaKan;
    private boolean explainShown;
    /**
     * Forwarded to titlesView.setType in initViewData and setu; starts at 1.
     */
    private int u = 1;

    public ChildInRadioLayout(Context context, Question question, int position,
                              QuestionCommentAdapter.CallbackForComment callbackForComment, int isdolx,
                              OnSetQuestionListener onQuestion, ViewPager viewPager) {
        super(context, question, position, callbackForComment, isdolx, onQuestion, viewPager);
        // The content column sits inside a NestedScrollView so that long stems and option lists
        // can scroll. The scroll view goes into the inherited view field and is added to this
        // layout at the end of the constructor.
        NestedScrollView scrollView = new NestedScrollView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(15), dp(10), dp(15), dp(20));
        scrollView.addView(content, new NestedScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view = scrollView;

        typeText = new TextView(context);
        typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        typeText.setTextColor(COLOR_SELECTED);
        content.addView(typeText);

        titlesView = new PaperTitlesView(context);
        content.addView(titlesView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        optionsLayout = new LinearLayout(context);
        optionsLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams optionsParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        optionsParams.topMargin = dp(10);
        content.addView(optionsLayout, optionsParams);

        sureButton = new TextView(context);
        sureButton.setText("确定");
        sureButton.setTextColor(Color.WHITE);
        sureButton.setGravity(Gravity.CENTER);
        sureButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        GradientDrawable sureBg = new GradientDrawable();
        sureBg.setColor(COLOR_SELECTED);
        sureBg.setCornerRadius(dp(20));
        sureButton.setBackground(sureBg);
        // Starts hidden. renderOptions shows it only for multi-answer questions that are still
        // unlocked.
        sureButton.setVisibility(GONE);
        LinearLayout.LayoutParams sureParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(40));
        sureParams.topMargin = dp(15);
        content.addView(sureButton, sureParams);
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirm with nothing selected is ignored, so an empty answer string is never
                // submitted.
                if (!selected.isEmpty()) {
                    answer(joinSelected());
                }
            }
        });

        // Exactly one of explainView and spokenView is non-null, and hasOptions decides which,
        // once, here. Every later method branches on which one is null.
        if (hasOptions()) {
            explainView = new PaperExplainView(context);
            explainView.setVisibility(GONE);
            LinearLayout.LayoutParams explainParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            explainParams.topMargin = dp(15);
            content.addView(explainView, explainParams);
            spokenView = null;
        } else {
            explainView = null;
            spokenView = new PaperSpokenView(context);
            content.addView(spokenView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Runs last because it writes into every child view created above.
        initViewData();
    }

    /**
     * Converts dp to pixels, rounding to nearest. At density 1.5, 15dp gives 22.5 + 0.5 = 23 px.
     */
    private int dp(float v) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * 有选项（选择题）：选项列表非空，且不是只有一个空串
     */
    private boolean hasOptions() {
        List<String> answers = question.getAnswerList();
        if (answers == null || answers.isEmpty()) {
            return false;
        }
        // A list holding one blank string, such as [" "], counts as no options, so that question
        // takes the spoken path.
        return !(answers.size() == 1 && answers.get(0).trim().isEmpty());
    }

    private boolean isMulti() {
        // A question is multi-answer when it has two or more correct answers, not because of any
        // type field. This enables toggling and the confirm button.
        return question.getRightList() != null && question.getRightList().size() > 1;
    }

    /**
     * 是否处于只看答案和解析的状态
     */
    private boolean isReview() {
        // Review means setright was called, or isdolx is 3 or 4.
        return chaKan || isdolx == 3 || isdolx == 4;
    }

    private boolean isAnswered() {
        // A question counts as answered only when its doing flag is set and it holds a non-empty
        // stored answer.
        return question.isDoing() && question.getDoingRight() != null && !question.getDoingRight().isEmpty();
    }

    @Override
    public void initViewData() {
        typeText.setText(question.getChtype());
        typeText.setVisibility(inChild || question.getChtype() == null || question.getChtype().isEmpty() ? GONE : VISIBLE);
        titlesView.settitletype(0);
        titlesView.setType(u);
        titlesView.initQuestion(question, position);
        // Spoken questions hand stem data and the listener to PaperSpokenView and skip all option
        // logic.
        if (spokenView != null) {
            spokenView.initQuestion(question, callbackForComment, isdolx, viewPager);
            spokenView.setOnQuestion(onSetQuestionListener);
            return;
        }
        explainView.setPANDUAN(0, isdolx);
        explainView.initQuestion(question, callbackForComment);
        // Rebuilds the selection from the stored answer. An option is selected if it equals the
        // whole string or appears as a "|"-separated piece. For stored "B|D", the wrapped "|B|D|"
        // contains "|D|", so option D is restored.
        selected.clear();
        if (isAnswered()) {
            for (String answer : question.getAnswerList()) {
                if (question.getDoingRight().equals(answer)
                        || ("|" + question.getDoingRight() + "|").contains("|" + answer + "|")) {
                    selected.add(answer);
                }
            }
        }
        // Results appear at once in review mode. They also appear when the question is already
        // answered, isdolx is non-zero and competition mode is off. Otherwise only the chosen
        // options are highlighted.
        boolean showResult = isReview() || (isAnswered() && isdolx != 0 && !jingSai);
        if (showResult) {
            showExplain();
        } else {
            renderOptions(false);
        }
    }

    /**
     * 画选项；showResult 为 true 时标出正确答案和选错的项，并且不能再选
     */
    private void renderOptions(boolean showResult) {
        optionsLayout.removeAllViews();
        List<String> answers = question.getAnswerList();
        List<String> rights = question.getRightList() == null ? new ArrayList<String>() : question.getRightList();
        // Rows lock when results show, in review, or once a single-answer question has an answer.
        // A confirmed multi-answer question stays editable until results are shown.
        boolean locked = showResult || isReview() || (isAnswered() && !isMulti());
        for (int i = 0; i < answers.size(); i++) {
            final String answer = answers.get(i);
            int color = COLOR_NORMAL;
            // When results show, correct options get COLOR_RIGHT even if unselected, selected
            // wrong ones get COLOR_WRONG, and the rest keep COLOR_NORMAL.
            if (showResult) {
                if (rights.contains(answer)) {
                    color = COLOR_RIGHT;
                } else if (selected.contains(answer)) {
                    color = COLOR_WRONG;
                }
            } else if (selected.contains(answer)) {
                color = COLOR_SELECTED;
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(10), dp(12), dp(10));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(6));
            // Neutral rows get a fixed border colour; any other row's border uses its state
            // colour.
            bg.setStroke(dp(1), color == COLOR_NORMAL ? Color.parseColor("#E5E5E5") : color);
            bg.setColor(Color.WHITE);
            row.setBackground(bg);

            TextView letter = new TextView(context);
            // Index 2 gives "C"; index 26 runs past the letters and gives "27".
            letter.setText(i < LETTERS.length() ? LETTERS.substring(i, i + 1) : String.valueOf(i + 1));
            letter.setTextColor(color);
            letter.setTextSize(SpUtil.getTextTkSize());
            row.addView(letter);

            if (answer.startsWith("http://") || answer.startsWith("https://")) {
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                image.setScaleType(ImageView.ScaleType.FIT_START);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(0, dp(120), 1);
                imageParams.leftMargin = dp(10);
                row.addView(image, imageParams);
                Glide.with(context).load(answer).into(image);
            } else {
                TextView text = new TextView(context);
                text.setText(answer);
                text.setTextColor(color);
                text.setTextSize(SpUtil.getTextTkSize());
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                textParams.leftMargin = dp(10);
                row.addView(text, textParams);
            }
            // Locked rows get no click listener at all, not a disabled one.
            if (!locked) {
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(answer);
                    }
                });
            }
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            rowParams.topMargin = dp(8);
            optionsLayout.addView(row, rowParams);
        }
        sureButton.setVisibility(!locked && isMulti() ? VISIBLE : GONE);
    }

    /**
     * A multi-answer tap toggles the option and redraws, then waits for confirm. A single-answer
     * tap replaces the selection and submits at once.
     */
    private void choose(String answer) {
        if (isMulti()) {
            if (selected.contains(answer)) {
                selected.remove(answer);
            } else {
                selected.add(answer);
            }
            renderOptions(false);
        } else {
            selected.clear();
            selected.add(answer);
            answer(answer);
        }
    }

    /**
     * 多选的作答按选项顺序用 "|" 连接
     */
    private String joinSelected() {
        // Walks the option list, not the selection, so the order follows the options and not the
        // taps. Tapping D then B yields "B|D", the format initViewData parses back.
        StringBuilder builder = new StringBuilder();
        for (String answer : question.getAnswerList()) {
            if (selected.contains(answer)) {
                if (builder.length() > 0) {
                    builder.append("|");
                }
                builder.append(answer);
            }
        }
        return builder.toString();
    }

    private boolean isRight() {
        List<String> rights = question.getRightList();
        // Right only if the selection is the same size as the correct list and contains all of it.
        // A null or empty correct list always counts as wrong.
        return rights != null && !rights.isEmpty() && selected.size() == rights.size() && selected.containsAll(rights);
    }

    private void answer(String answer) {
        // Correctness comes from the selection before anything is written to the question.
        boolean right = isRight();
        // Writing onto the shared Question is what lets initViewData restore this answer when the
        // page is rebuilt.
        question.setDoing(true);
        question.setDoingRight(answer);
        question.setRight(right);
        if (onSetQuestionListener != null) {
            onSetQuestionListener.onSetQuestion(question, right);
        }
        // This is the same reveal rule as in initViewData. Otherwise the show status is cleared
        // and the options are redrawn with the selection highlighted.
        if (isdolx != 0 && !jingSai) {
            showExplain();
        } else {
            question.setShowstatus(false);
            renderOptions(false);
        }
    }

    @Override
    public void seOnSetQuestionListener(OnSetQuestionListener onQuestion) {
        this.onSetQuestionListener = onQuestion;
        // Keeps the spoken view's listener in step with this layout's listener.
        if (spokenView != null) {
            spokenView.setOnQuestion(onQuestion);
        }
    }

    /**
     * 选项图片用题目图片（1）还是答案图片
     */
    public void setu(int u) {
        this.u = u;
        titlesView.setType(u);
        // Re-initialises the stem so that a change made after construction takes effect at once.
        titlesView.initQuestion(question, position);
    }

    /**
     * 竞赛模式：作答后不显示对错和解析
     */
    public void setJingSai(boolean jingSai) {
        this.jingSai = jingSai;
        // Entering competition mode outside review hides the explanation and redraws live options.
        // Setting false changes nothing on screen.
        if (jingSai && !isReview()) {
            explainShown = false;
            if (explainView != null) {
                explainView.setVisibility(GONE);
            }
            if (spokenView == null) {
                renderOptions(false);
            }
        }
    }

    /**
     * 查看模式：直接显示答案和解析
     */
    public void setright() {
        // chaKan makes isReview true, so any later initViewData also shows results and leaves the
        // rows locked.
        chaKan = true;
        showExplain();
    }

    /**
     * 放在大题里作为小题：题型由大题显示，这里不再显示
     */
    public void setInChild() {
        inChild = true;
        typeText.setVisibility(GONE);
    }

    @Override
    public void showDoing() {
        // Does nothing for spoken questions or once results are visible.
        if (spokenView == null && !explainShown) {
            renderOptions(false);
        }
    }

    @Override
    public void showExplain() {
        explainShown = true;
        question.setShowstatus(true);
        if (explainView != null) {
            // Options are redrawn in result mode before the explanation appears, so the right and
            // wrong marks match it.
            renderOptions(true);
            explainView.initQuestion(question, callbackForComment);
            explainView.setVisibility(VISIBLE);
        } else if (spokenView != null) {
            // Raises isdolx to at least 3 for the spoken view: 1 becomes 3, and 4 stays 4.
            spokenView.initQuestion(question, callbackForComment, Math.max(isdolx, 3), viewPager);
        }
    }

    @Override
    public void onStop() {
        // Stops playback through the static PaperAudioView.stop rather than through a view owned
        // by this layout.
        PaperAudioView.stop();
    }

    @Override
    public void setGameView() {
        // Game view means competition mode.
        setJingSai(true);
    }

    @Override
    public void onSetQuestion(Question question, boolean isAdd) {
        if (onSetQuestionListener != null) {
            onSetQuestionListener.onSetQuestion(question, isAdd);
        }
    }

    @Override
    public void setInputShowExplain() {
        showExplain();
    }
}
