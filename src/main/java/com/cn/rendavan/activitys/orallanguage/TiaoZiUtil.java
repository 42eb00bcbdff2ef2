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
        startTv(n);
    }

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
