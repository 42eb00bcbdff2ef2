/*
 * Converts a styled Editable into an HTML string. toHtml cuts the text into paragraph ranges and
 * hands each to writeParagraph. writeParagraph splits a range into runs where no CharacterStyle
 * span starts or ends and no newline falls inside. For each run it opens tags for the spans
 * covering it, writes the escaped text or an img tag, then closes the tags in reverse order.
 */
package com.cn.rendavan.handle;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.Locale;

/**
 * 把富文本编辑框的内容转成 HTML（发布社区文章用）：粗体、斜体、下划线、删除线、文字颜色、字号，
 * 图片（ImageSpan 的 source，即上传后的图片地址）写成 &lt;img src&gt;。
 * option 为 0 时以空行分段、段内换行写成 &lt;br&gt;；为 1 时每一行一个 &lt;p&gt;。
 */
public class CustomHtml {

    private static final int TO_HTML_PARAGRAPH_LINES_CONSECUTIVE = 0;
    private static final int TO_HTML_PARAGRAPH_LINES_INDIVIDUAL = 1;

    public static String toHtml(Editable text, int option) {
        StringBuilder out = new StringBuilder();
        int len = text.length();
        int start = 0;
        // start may equal len, so a text ending in a separator still gets a final empty paragraph;
        // the break below ends the loop once a paragraph reaches the end. Example with option 0
        // and "ab\n\ncd": range 0–2, start becomes 4, range 4–6, end equals len, stop.
        while (start <= len) {
            int end;
            if (option == TO_HTML_PARAGRAPH_LINES_INDIVIDUAL) {
                int nl = indexOf(text, "\n", start);
                end = nl < 0 ? len : nl;
                writeParagraph(out, text, start, end);
                start = end + 1;
            } else {
                int blank = indexOf(text, "\n\n", start);
                end = blank < 0 ? len : blank;
                writeParagraph(out, text, start, end);
                // Skips both newlines of the blank line. With "a\n\n\nb" the third newline starts
                // the next range and comes out as a leading <br>: <p>a</p><p><br>b</p>.
                start = end + 2;
            }
            if (end >= len) {
                break;
            }
        }
        return out.toString();
    }

    private static int indexOf(CharSequence text, String what, int from) {
        return text.toString().indexOf(what, from);
    }

    private static void writeParagraph(StringBuilder out, Spanned text, int start, int end) {
        // Reached when separators are adjacent or the text is empty; an empty Editable gives just
        // <br>.
        if (start >= end) {
            out.append("<br>");
            return;
        }
        out.append("<p>");
        int next;
        for (int i = start; i < end; i = next) {
            next = text.nextSpanTransition(i, end, CharacterStyle.class);
            // 一段里的换行写成 <br>
            int nl = text.toString().indexOf('\n', i);
            // A run stops at the next newline, and a newline at i becomes a one-character run of
            // its own. For "ab\ncd" in one range the runs are "ab", "\n" and "cd", giving
            // <p>ab<br>cd</p>.
            if (nl >= 0 && nl < next) {
                next = nl == i ? i + 1 : nl;
            }
            if (text.charAt(i) == '\n') {
                out.append("<br>");
                continue;
            }
            CharacterStyle[] spans = text.getSpans(i, next, CharacterStyle.class);
            ImageSpan image = null;
            StringBuilder close = new StringBuilder();
            for (CharacterStyle span : spans) {
                // Only spans covering the whole run [i, next) add tags; any other span is skipped
                // for this run.
                if (text.getSpanStart(span) > i || text.getSpanEnd(span) < next) {
                    continue;
                }
                if (span instanceof ImageSpan) {
                    image = (ImageSpan) span;
                } else if (span instanceof StyleSpan) {
                    int style = ((StyleSpan) span).getStyle();
                    if ((style & Typeface.BOLD) != 0) {
                        out.append("<b>");
                        // Each closing tag goes in front of the earlier ones so tags nest: bold
                        // then underline gives <b><u>text</u></b>.
                        close.insert(0, "</b>");
                    }
                    if ((style & Typeface.ITALIC) != 0) {
                        out.append("<i>");
                        close.insert(0, "</i>");
                    }
                } else if (span instanceof UnderlineSpan) {
                    out.append("<u>");
                    close.insert(0, "</u>");
                } else if (span instanceof StrikethroughSpan) {
                    out.append("<strike>");
                    close.insert(0, "</strike>");
                } else if (span instanceof ForegroundColorSpan) {
                    int color = ((ForegroundColorSpan) span).getForegroundColor();
                    // Alpha is masked off, so 0xFF37B48A becomes #37B48A.
                    out.append(String.format(Locale.US, "<font color=\"#%06X\">", 0xFFFFFF & color));
                    close.insert(0, "</font>");
                } else if (span instanceof AbsoluteSizeSpan) {
                    AbsoluteSizeSpan s = (AbsoluteSizeSpan) span;
                    // The size is written with its unit, e.g. 16 in dip gives font-size:16dp;.
                    out.append("<span style=\"font-size:").append(s.getSize()).append(s.getDip() ? "dp" : "px").append(";\">");
                    close.insert(0, "</span>");
                } else if (span instanceof RelativeSizeSpan) {
                    // Locale.US keeps a dot as the decimal separator: 1.5 gives 1.50em.
                    out.append(String.format(Locale.US, "<span style=\"font-size:%.2fem;\">",
                            ((RelativeSizeSpan) span).getSizeChange()));
                    close.insert(0, "</span>");
                }
            }
            // The img tag still sits inside any other tags on the same run; a null source gives an
            // empty src.
            if (image != null) {
                // 图片占用的字符不输出
                out.append("<img src=\"").append(image.getSource() == null ? "" : image.getSource()).append("\">");
            } else {
                escape(out, text, i, next);
            }
            out.append(close);
        }
        out.append("</p>");
    }

    /**
     * Every space followed by another space in the same range becomes &nbsp; and the last one
     * stays plain, so three spaces give &nbsp;&nbsp; and a space.
     */
    private static void escape(StringBuilder out, CharSequence text, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '&') {
                out.append("&amp;");
            } else if (c == ' ' && i + 1 < end && text.charAt(i + 1) == ' ') {
                out.append("&nbsp;");
            } else {
                out.append(c);
            }
        }
    }
}
