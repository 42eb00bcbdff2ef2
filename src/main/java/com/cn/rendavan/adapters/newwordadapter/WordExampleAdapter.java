/*
 * Lists example lines in which even layout positions show a play icon and odd positions show a
 * divider. In even rows it colors the part of the line that best matches a keyword set through
 * setKeyword. The match comes from lastComStr, the longest common substring of keyword and line;
 * convert colors its first case-insensitive occurrence and otherwise retries with ever shorter
 * prefixes. maxUtil2 computes the same kind of substring but returns it as a StringBuilder copied
 * from its second argument.
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.LogUtil;

public class WordExampleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    /**
     * Keyword used for highlighting; null or empty turns highlighting off.
     */
    private String word;

    public WordExampleAdapter(Context context) {
        super(R.layout.item_word_explain_other_example);
        this.context = context;
    }

    public void setKeyword(String word) {
        this.word = word;
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tv_word_content = holder.itemView.findViewById(R.id.tv_word_content);
        ImageView iv_play_word = holder.itemView.findViewById(R.id.iv_play_word);
        View view_line = holder.itemView.findViewById(R.id.view_line);
        // Only even rows (0, 2, ...) get the play icon and highlighting. Odd rows show plain text
        // with view_line visible.
        if (holder.getLayoutPosition() % 2 == 0) {
            iv_play_word.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.GONE);
            tv_word_content.setText(item);
            if (word == null || "".equals(word)) {
                tv_word_content.setText(item);
            } else {
                // lastComStr compares case-sensitively, but the search below ignores case. For
                // example, keyword "run" and line "Run fast" yield "un", which is found at index 1
                // and colored from 1 to 3. If the keyword and line share no character, s is "" and
                // the plain text set above stays.
                String s = lastComStr(word, item);
                if (s != null && !"".equals(s)) {
                    boolean isboolean = false;
                    if (item.length() > 0) {
                        SpannableStringBuilder style = new SpannableStringBuilder(item);
                        for (int i = 0; i < item.length(); i++) {
                            // Only the first occurrence is colored: the span covers i to i +
                            // s.length(), and the loop breaks right after it.
                            if (item.regionMatches(true, i, s, 0, s.length())) {
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colors_ff61adfa));
                                style.setSpan(foregroundColorSpan, i, i + s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                tv_word_content.setText(style);
                                isboolean = true;
                                LogUtil.e("s======================1");
                                break;
                            }
                        }
                    }
                    // 整段未匹配时，逐步缩短公共子串再找
                    if (!isboolean) {
                        // Each step drops j trailing characters, e.g. s "abc" tries "ab" and then
                        // "a", and stops at the first prefix found in item.
                        for (int j = 1; j < s.length(); j++) {
                            if (isboolean) {
                                isboolean = true;
                                break;
                            }
                            String substring = s.substring(0, s.length() - j);
                            if (item.length() > 0) {
                                SpannableStringBuilder style = new SpannableStringBuilder(item);
                                for (int i = 0; i < item.length(); i++) {
                                    if (item.regionMatches(true, i, substring, 0, substring.length())) {
                                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colors_ff61adfa));
                                        style.setSpan(foregroundColorSpan, i, i + substring.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                        tv_word_content.setText(style);
                                        isboolean = true;
                                        LogUtil.e("s======================2");
                                        break;
                                    }
                                }
                            } else {
                                isboolean = false;
                            }

                        }
                    }


                }
            }
        } else {
            iv_play_word.setVisibility(View.GONE);
            view_line.setVisibility(View.VISIBLE);
            tv_word_content.setText(item);
        }
        // Child clicks on iv_play_word are registered for every row, including odd rows where the
        // icon is hidden.
        holder.addOnClickListener(R.id.iv_play_word);
    }

    //最长公共子串
    public String lastComStr(String s1,String s2){
        // c[i][j] holds the length of the common run ending at s1[i] and s2[j]. max and index
        // track the longest run and where it ends in s1, and only a strictly longer run replaces
        // them, so ties keep the earliest end.
        int c[][] = new int[s1.length()][s2.length()];
        int max = 0;
        int index = 0;
        for(int i=0; i<s1.length(); i++){
            for(int j=0; j<s2.length(); j++){
                if(s1.charAt(i) == s2.charAt(j)){
                    if(i==0 || j==0){
                        c[i][j] = 1;
                    }else{
                        c[i][j] = c[i-1][j-1] + 1;
                    }
                }
                //更新最长子串长度
                if(max<c[i][j]){
                    max = c[i][j];
                    index = i;
                }
            }
        }
        // Example: s1 "hello" and s2 "yellow" give max 4 ending at index 4, so substring(1, 5) is
        // "ello". With no shared character, max and index stay 0 and the result is substring(1,
        // 1), which is empty; s1 must be non-empty, which convert ensures by checking word first.
        return s1.substring(index-max+1, index+1);
    }

    /**
     * Same dynamic programming as lastComStr, but it records where the run ends in str2 and copies
     * the characters from chars2. If either input is empty, it returns an empty builder.
     */
    public StringBuilder maxUtil2(final String str1, final String str2) {
        char[] chars1 = str1.toCharArray();
        char[] chars2 = str2.toCharArray();
        if (chars1.length == 0 || chars2.length == 0) {
            return new StringBuilder();
        }

        int arr[][] = new int[chars1.length][chars2.length];
        int len=0,index=0;
        //赋初值：先给出首行和首列的值
        for(int i =0;i<chars2.length;i++){
            // The first row and first column are filled separately, because the main loop starts
            // at 1 and reads arr[i-1][j-1].
            arr[0][i] = chars1[0] == chars2[i]?1:0;
            if(arr[0][i] == 1 && len == 0){
                len = 1;
                index = i;
            }
        }

        for(int i =0;i<chars1.length;i++){
            arr[i][0] = chars2[0] == chars1[i]?1:0;
            // A match in the first column ends at position 0 of str2.
            if(arr[i][0] == 1 && len == 0){
                len = 1;
                index = 0;
            }
        }

        for(int i = 1;i<chars1.length;i++){
            for(int j = 1 ; j < chars2.length ;j++) {
                if (chars1[i] == chars2[j]) {
                    arr[i][j] = arr[i -1][j -1] + 1;
                    //记录最长子串的长度和它在第二个字符串中的结束位置
                    if(arr[i][j] > len){
                        len = arr[i][j];
                        index = j;
                    }
                } else {
                    arr[i][j] = 0;
                }
            }

        }
        StringBuilder sb = new StringBuilder();

        /*
        从 index-len+1 取到 index，即最长子串
        */
        for(int i = index-len+1;i<index +1;i++){
            // Copies the len characters that end at index. For example, str1 "abcd" and str2
            // "xbcy" give len 2 and index 2, so the result is "bc".
            sb.append(chars2[i]);
        }

        return sb;
    }
}
