/*
 * Types a string into a TextView one character at a time. Each step runs on a new thread, posts
 * the current prefix to the view's UI thread, sleeps for the delay and then starts the next step.
 * The constructor stores the view, text and delay in static fields and starts from index n.
 * startTv replays from any index using those stored values, so a constructor call must come first,
 * and the latest call's values win.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.widget.TextView;

public class TiaoZiUtil {
    private static TextView tv;
    private static String s;
    private static long time;
    private static int length;
    private static int nextCharCount;
    static int n;

    public TiaoZiUtil(TextView tv, String str, long time) {
        this.tv = tv;
        this.s = str;
        this.time = time;
        this.length = str.length();
        // With n at its default of 0, the text "abc" appears as "", "a", "ab", "abc", one delay
        // apart. The steps stop once count+1 exceeds the text length.
        type(tv, str, time, n);
    }

    private static void type(final TextView view, final String text, final long delay, final int count) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String stv = text.substring(0, count);
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setText(stv);
                        }
                    });

                    Thread.sleep(delay);
                    if (count + 1 <= text.length()) {
                        type(view, text, delay, count + 1);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * count must lie between 0 and the stored length. substring throws outside that range, and
     * only InterruptedException is caught.
     */
    public static void startTv(final int count) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String stv = s.substring(0, count);
                    tv.post(new Runnable() {
                        @Override
                        public void run() {
                            tv.setText(stv);
                        }
                    });

                    Thread.sleep(time);
                    nextCharCount = count + 1;
                    if (nextCharCount <= length) {
                        startTv(nextCharCount);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
