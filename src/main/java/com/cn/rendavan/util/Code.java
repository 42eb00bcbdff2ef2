/*
 * Draws a captcha string into a bitmap. The background is light gray, and each character gets a
 * random dark color, a small random rotation and a small vertical shift. Five random lines are
 * then drawn across the image. One Random instance is shared by every call on the same object.
 */
package com.cn.rendavan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：把服务端下发的验证码画成带干扰线的图片
 */
public class Code {

    private static final int WIDTH_DP = 100;
    private static final int HEIGHT_DP = 40;
    private static final int LINE_COUNT = 5;

    private final Random random = new Random();

    public Bitmap createBitmap(String code, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // The size is 100x40 dp converted to pixels; at density 2 that is 200x80.
        int width = (int) (WIDTH_DP * density);
        int height = (int) (HEIGHT_DP * density);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));

        String text = code == null ? "" : code;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * 0.6f);
        paint.setFakeBoldText(true);
        // Characters are spread over length+1 equal slots of the width. With a width of 200 px and
        // 4 characters the step is 40, so x is 24, 64, 104 and 144. A null or empty code draws no
        // text.
        float step = text.length() == 0 ? 0 : (float) width / (text.length() + 1);
        for (int i = 0; i < text.length(); i++) {
            paint.setColor(randomColor());
            float x = step * (i + 0.6f);
            // The baseline sits at 70% of the height and moves by up to ±10% of the height, e.g.
            // 56 ± 8 px at height 80.
            float y = height * 0.7f + (random.nextFloat() - 0.5f) * height * 0.2f;
            canvas.save();
            // Each character turns between -15 and 14 degrees around its own anchor; save/restore
            // keeps the rotations from adding up.
            canvas.rotate(random.nextInt(30) - 15, x, y);
            canvas.drawText(String.valueOf(text.charAt(i)), x, y, paint);
            canvas.restore();
        }

        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(density);
        for (int i = 0; i < LINE_COUNT; i++) {
            linePaint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height),
                    random.nextInt(width), random.nextInt(height), linePaint);
        }
        return bitmap;
    }

    private int randomColor() {
        // Each channel stays below 150, so text and lines are always darker than the 238 gray
        // background.
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
