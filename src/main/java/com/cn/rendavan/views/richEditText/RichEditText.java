/*
 * Keeps the text's character spans in step with a typing style and with explicit style commands,
 * and records snapshots for undo and redo. A TextWatcher copies the text before each user edit and
 * gives the newly inserted characters the typingStyle spans. It then pushes the copy onto the undo
 * stack and empties the redo stack. The style setters update typingStyle and rewrite spans over
 * the selection through changeSelection, which records its own snapshot. The restoring and
 * applying flags make the watcher ignore changes the class makes itself, so restore and image
 * insertion are not recorded twice or restyled.
 */
package com.cn.rendavan.views.richEditText;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cn.rendavan.views.bean.FontStyle;
import com.cn.rendavan.views.bean.RichImageSpan;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 富文本编辑框（发文章）：加粗、斜体、下划线、删除线、字号、颜色作用在选中的文字上，
 * 没有选中时作用在之后输入的文字上；可以在光标处插入图片（RichImageSpan，记下上传后的地址）；
 * 支持撤销、重做。光标移动时回调 OnSelectChangeListener（光标位置和那里的文字样式）。
 */
public class RichEditText extends AppCompatEditText {

    /**
     * onSelect gets the raw selection bounds. onFontStyleChang gets the style read from the
     * character just before the selection start, which is an all-default FontStyle at position 0.
     */
    public interface OnSelectChangeListener {
        void onSelect(int start, int end);

        void onFontStyleChang(FontStyle fontStyle);
    }

    /**
     * Cap on undo snapshots; pushUndo drops the oldest ones from the tail. The redo stack has no
     * cap.
     */
    private static final int MAX_HISTORY = 50;

    /**
     * 之后输入的文字用的样式
     */
    private final FontStyle typingStyle = new FontStyle();
    private OnSelectChangeListener onSelectChangeListener;
    /**
     * The head holds the newest snapshot. Each one is a SpannableStringBuilder copy, so spans are
     * kept along with the characters.
     */
    private final Deque<CharSequence> undoStack = new ArrayDeque<>();
    /**
     * Filled only by undo, and emptied by any new user edit, style command on a selection, or
     * image insertion.
     */
    private final Deque<CharSequence> redoStack = new ArrayDeque<>();
    /**
     * True only inside restore, so the setText there is neither snapshotted nor given the typing
     * style.
     */
    private boolean restoring;
    /**
     * True while this class changes spans or inserts text itself; the watcher then neither
     * snapshots nor styles the change.
     */
    private boolean applying;

    public RichEditText(Context context) {
        super(context);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            private CharSequence before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!restoring && !applying) {
                    // Copied because s is the live text that is about to change.
                    before = new SpannableStringBuilder(s);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                // A count of 0 is a pure deletion, which leaves nothing new to style.
                if (restoring || applying || count <= 0 || !(s instanceof Spannable)) {
                    return;
                }
                // 新输入的文字套上当前的输入样式
                applying = true;
                // The spans are exclusive at both ends, so each inserted run gets its own spans;
                // for example, typing x at 5 with bold on adds StyleSpan BOLD over 5 to 6.
                applyStyle((Spannable) s, start, start + count, typingStyle);
                applying = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // One undo entry per user edit. Clearing redo means an undone step cannot be
                // redone once new text is typed.
                if (!restoring && !applying && before != null) {
                    pushUndo(before);
                    redoStack.clear();
                    before = null;
                }
            }
        });
    }

    private void pushUndo(CharSequence snapshot) {
        // With 50 entries already stored, the 51st push removes the oldest from the tail.
        undoStack.push(snapshot);
        while (undoStack.size() > MAX_HISTORY) {
            undoStack.removeLast();
        }
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.onSelectChangeListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (onSelectChangeListener != null) {
            onSelectChangeListener.onSelect(selStart, selEnd);
            // Called on every selection change, including the cursor moves done by restore and
            // setImg.
            onSelectChangeListener.onFontStyleChang(styleAt(selStart));
        }
    }

    /**
     * 光标处（前一个字）的文字样式
     */
    private FontStyle styleAt(int position) {
        FontStyle style = new FontStyle();
        Editable text = getText();
        if (text == null || position <= 0) {
            return style;
        }
        // The range covers just the character before the cursor. With bold on 0 to 1 in ab,
        // position 1 reports bold and position 2 does not.
        int from = Math.max(0, position - 1);
        for (CharacterStyle span : text.getSpans(from, position, CharacterStyle.class)) {
            if (span instanceof StyleSpan) {
                int s = ((StyleSpan) span).getStyle();
                // Bitwise tests let a BOLD_ITALIC span set both flags.
                style.isBold |= (s & Typeface.BOLD) != 0;
                style.isItalic |= (s & Typeface.ITALIC) != 0;
            } else if (span instanceof UnderlineSpan) {
                style.isUnderline = true;
            } else if (span instanceof StrikethroughSpan) {
                style.isStreak = true;
            } else if (span instanceof AbsoluteSizeSpan) {
                // If several size or color spans overlap that character, the last one returned
                // wins.
                style.fontSize = ((AbsoluteSizeSpan) span).getSize();
            } else if (span instanceof ForegroundColorSpan) {
                style.color = ((ForegroundColorSpan) span).getForegroundColor();
            }
        }
        return style;
    }

    private void applyStyle(Spannable text, int start, int end, FontStyle style) {
        if (start >= end) {
            return;
        }
        if (style.isBold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style.isItalic) {
            text.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style.isUnderline) {
            text.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style.isStreak) {
            text.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A size of 0 and a color of 0 both mean none, so a color value of 0 is never applied to
        // typed text.
        if (style.fontSize > 0) {
            text.setSpan(new AbsoluteSizeSpan(style.fontSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style.color != 0) {
            text.setSpan(new ForegroundColorSpan(style.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 对选中的文字加上或去掉一种样式（先记下撤销点）
     */
    private void changeSelection(Class<? extends CharacterStyle> type, int styleFlag, boolean add, CharacterStyle newSpan) {
        Editable text = getText();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        // Needs a non-empty selection; with only a cursor, the caller's typingStyle change is all
        // that happens.
        if (text == null || start < 0 || start >= end) {
            return;
        }
        pushUndo(new SpannableStringBuilder(text));
        redoStack.clear();
        applying = true;
        for (CharacterStyle span : text.getSpans(start, end, type)) {
            // StyleSpans with a different style value are left alone, so removing bold keeps
            // italic. A combined BOLD_ITALIC span matches neither flag.
            if (span instanceof StyleSpan && ((StyleSpan) span).getStyle() != styleFlag) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            // Removing the span and re-adding its outside parts splits it: bold on 2 to 10, with 4
            // to 6 selected and bold turned off, leaves bold on 2 to 4 and on 6 to 10.
            text.removeSpan(span);
            // 选区外的部分保留原样式
            if (spanStart < start) {
                text.setSpan(copy(span), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(copy(span), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Old spans of the type are cleared first, so the selection ends up with at most one size
        // or one color from this call.
        if (add && newSpan != null) {
            text.setSpan(newSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        applying = false;
    }

    /**
     * Only the five span types used by the setters reach here, so anything not matched above is an
     * UnderlineSpan.
     */
    private static CharacterStyle copy(CharacterStyle span) {
        if (span instanceof StyleSpan) {
            return new StyleSpan(((StyleSpan) span).getStyle());
        } else if (span instanceof AbsoluteSizeSpan) {
            return new AbsoluteSizeSpan(((AbsoluteSizeSpan) span).getSize(), ((AbsoluteSizeSpan) span).getDip());
        } else if (span instanceof ForegroundColorSpan) {
            return new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
        } else if (span instanceof StrikethroughSpan) {
            return new StrikethroughSpan();
        }
        return new UnderlineSpan();
    }

    /**
     * Like the other setters, this updates typingStyle even when nothing is selected, then
     * rewrites the selection if there is one.
     */
    public void setBold(boolean isBold) {
        typingStyle.isBold = isBold;
        changeSelection(StyleSpan.class, Typeface.BOLD, isBold, new StyleSpan(Typeface.BOLD));
    }

    public void setItalic(boolean isItalic) {
        typingStyle.isItalic = isItalic;
        changeSelection(StyleSpan.class, Typeface.ITALIC, isItalic, new StyleSpan(Typeface.ITALIC));
    }

    public void setUnderline(boolean isUnderline) {
        typingStyle.isUnderline = isUnderline;
        changeSelection(UnderlineSpan.class, 0, isUnderline, new UnderlineSpan());
    }

    public void setStreak(boolean isStreak) {
        typingStyle.isStreak = isStreak;
        changeSelection(StrikethroughSpan.class, 0, isStreak, new StrikethroughSpan());
    }

    /**
     * 字号（dp），0 去掉字号
     */
    public void setFontSize(int fontSize) {
        typingStyle.fontSize = fontSize;
        // A size of 0 only removes size spans from the selection; the AbsoluteSizeSpan built here
        // is then unused.
        changeSelection(AbsoluteSizeSpan.class, 0, fontSize > 0, new AbsoluteSizeSpan(fontSize, true));
    }

    public void setFontColor(int fontColor) {
        typingStyle.color = fontColor;
        // Always adds a color span over the selection, even for 0, while typed text gets no color
        // span when typingStyle.color is 0.
        changeSelection(ForegroundColorSpan.class, 0, true, new ForegroundColorSpan(fontColor));
    }

    /**
     * 在光标处插入图片：按本地路径显示（宽度不超过编辑框），发表时用 url
     *
     * @param path 本地图片路径
     * @param url  上传后的图片地址
     */
    public void setImg(String path, String url) {
        if (path == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        // Content width. It is 0 or less before layout, and then the image keeps its decoded size.
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
            // Keeps the aspect ratio: 2000 by 1000 scaled into a width of 1000 gives height 500.
            // The long product avoids int overflow, and max 1 keeps very flat images at least one
            // pixel tall.
            int height = (int) ((long) bitmap.getHeight() * maxWidth / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, Math.max(1, height), true);
        }
        Editable text = getText();
        if (text == null) {
            return;
        }
        // A selection of -1 falls back to inserting at 0; a non-empty selection is replaced by the
        // image.
        int start = Math.max(0, getSelectionStart());
        int end = Math.max(start, getSelectionEnd());
        // 图片占一个占位字符，前后各换一行
        SpannableStringBuilder image = new SpannableStringBuilder("\n\uFFFC\n");
        // The span covers only the placeholder at index 1, leaving the two line breaks as plain
        // text.
        image.setSpan(new RichImageSpan(getContext(), bitmap, Uri.fromFile(new File(path)), url),
                1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pushUndo(new SpannableStringBuilder(text));
        redoStack.clear();
        // Set so the watcher takes no second snapshot and does not apply typingStyle to the
        // inserted characters.
        applying = true;
        text.replace(start, end, image);
        applying = false;
        // Puts the cursor after the three inserted characters.
        setSelection(Math.min(text.length(), start + image.length()));
    }

    /**
     * 撤销上一步
     */
    public void undo() {
        if (undoStack.isEmpty()) {
            return;
        }
        Editable text = getText();
        // The current text goes to redo before restoring, so redo can return to it. An empty copy
        // is used if there is no text.
        redoStack.push(new SpannableStringBuilder(text == null ? "" : text));
        restore(undoStack.pop());
    }

    /**
     * 重做撤销的一步
     */
    public void redo() {
        if (redoStack.isEmpty()) {
            return;
        }
        Editable text = getText();
        // pushUndo applies the cap here, but the redo stack is left intact so further redo steps
        // remain.
        pushUndo(new SpannableStringBuilder(text == null ? "" : text));
        restore(redoStack.pop());
    }

    private void restore(CharSequence snapshot) {
        restoring = true;
        setText(snapshot);
        // The cursor always lands at the end of the restored text, not where it was before.
        setSelection(length());
        restoring = false;
    }
}
