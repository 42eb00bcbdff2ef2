/*
 * Base view for one question page. It stores the question, its position, the comment callback, the
 * answer mode, the answer listener and the outer ViewPager. Filling, answering, showing
 * explanations and stopping are left to subclasses. The static getContentView picks the subclass.
 * A PaperToReadingLayout is used for a ReadingQuestion, a question with an article or video URL,
 * or one whose questionList holds more than itself; it opens at a child index clamped into range.
 * Everything else becomes a ChildInRadioLayout. Both are created with a null answer listener, and
 * seOnSetQuestionListener is the way to supply one.
 */
package com.cn.rendavan.views.paper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.adapters.QuestionCommentAdapter;
import com.cn.rendavan.box.question.Question;
import com.cn.rendavan.box.question.ReadingQuestion;
import com.cn.rendavan.interfaces.OnSetQuestionListener;
import com.cn.rendavan.views.paper.v2.layouts.ChildInRadioLayout;
import com.cn.rendavan.views.paper.v2.layouts.PaperToReadingLayout;

/**
 * 做题页面里一页题目的视图。getContentView 按题目类型生成：有材料或音频、或有多个小题的大题
 * （阅读、听力、多选）用 PaperToReadingLayout（上面材料，下面小题一页一页翻），其它单题用 ChildInRadioLayout。
 * 子类实现作答、显示作答、显示解析等。
 */
public abstract class PaperContentView extends RelativeLayout implements OnSetQuestionListener {
    /**
     * 做题页面在复用已生成的题目视图时设为 1
     */
    public static int Type = 0;

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * 子类填进来的内容视图
     */
    protected View view;
    protected Question question;
    /**
     * 本题在题目列表中的位置
     */
    protected int position;
    protected QuestionCommentAdapter.CallbackForComment callbackForComment;
    /**
     * 作答模式：0 不显示解析，1 练习（作答后显示解析），2 作答（已作答的显示解析），3、4 查看解析
     */
    protected int isdolx;
    protected OnSetQuestionListener onSetQuestionListener;
    /**
     * 外层翻题的 ViewPager
     */
    protected ViewPager viewPager;

    public PaperContentView(Context context, Question question, int position,
                            QuestionCommentAdapter.CallbackForComment callbackForComment, int isdolx,
                            OnSetQuestionListener onSetQuestionListener, ViewPager viewPager) {
        // Only stores its arguments; no child views are created here.
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.question = question;
        this.position = position;
        this.callbackForComment = callbackForComment;
        this.isdolx = isdolx;
        this.onSetQuestionListener = onSetQuestionListener;
        this.viewPager = viewPager;
    }

    /**
     * 按题目生成一页题目视图
     *
     * @param context            上下文
     * @param question           题目（大题的小题在 questionList 里）
     * @param position           题目位置
     * @param callbackForComment 评论回调
     * @param isdolx             作答模式
     * @param index              大题里先显示第几个小题
     * @param viewPager          外层翻题的 ViewPager
     */
    public static PaperContentView getContentView(Context context, Question question, int position,
                                                  QuestionCommentAdapter.CallbackForComment callbackForComment,
                                                  int isdolx, int index, ViewPager viewPager) {
        // Whitespace-only text counts as no material, through isEmpty.
        boolean hasMaterial = !isEmpty(question.getArticle()) || !isEmpty(question.getVideourl());
        // A list holding only the question itself does not count as having children. Such a plain
        // question goes to ChildInRadioLayout unless it has material or is a ReadingQuestion.
        boolean hasChildren = question.questionList.size() > 1
                || (question.questionList.size() == 1 && question.questionList.get(0) != question);
        if (question instanceof ReadingQuestion || hasMaterial || hasChildren) {
            ReadingQuestion readingQuestion;
            if (question instanceof ReadingQuestion) {
                readingQuestion = (ReadingQuestion) question;
            } else {
                // A non-reading question is wrapped in a new ReadingQuestion, which then gets the
                // same child entries appended.
                readingQuestion = new ReadingQuestion(question);
                readingQuestion.questionList.addAll(question.questionList);
            }
            // An empty child list gets the question itself, so the reading layout always has at
            // least one child to show.
            if (readingQuestion.questionList.isEmpty()) {
                readingQuestion.questionList.add(question);
            }
            // Clamps index to 0..size-1. For example, index 5 with three children shows child 2,
            // and a negative index shows child 0.
            int child = Math.max(0, Math.min(index, readingQuestion.questionList.size() - 1));
            return new PaperToReadingLayout(context, readingQuestion, position, callbackForComment, isdolx, null, child, viewPager);
        }
        return new ChildInRadioLayout(context, question, position, callbackForComment, isdolx, null, viewPager);
    }

    private static boolean isEmpty(String s) {
        // null is checked before trim, and a blank string counts as empty.
        return s == null || s.trim().isEmpty();
    }

    /**
     * 设置作答回调（做题页面用它更新答题卡、上传作答记录）
     */
    public abstract void seOnSetQuestionListener(OnSetQuestionListener onQuestion);

    /**
     * 按题目填内容
     */
    public abstract void initViewData();

    /**
     * 显示作答状态
     */
    public abstract void showDoing();

    /**
     * 显示答案和解析
     */
    public abstract void showExplain();

    /**
     * 离开这一页时停止播放等
     */
    public abstract void onStop();

    /**
     * 竞赛模式的显示
     */
    public abstract void setGameView();
}
