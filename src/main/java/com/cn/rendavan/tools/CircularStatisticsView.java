/*
 * Draws a 270-degree ring gauge centred in the view: a full background track, then up to two
 * coloured segments laid end to end whose lengths come from the fractions stored by setdata. The
 * ring radius is three-sevenths of the radius attribute read in the constructors or, when that is
 * not positive, of the smaller of the view's width and height. setdata only stores values and does
 * not redraw, so callers must invalidate the view themselves afterwards, whereas setCircleWidth
 * and setProgress request a redraw.
 */
package com.cn.rendavan.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.cn.rendavan.R;

public class CircularStatisticsView extends View {
    private float onejindu;
    private float towjindu;

    /**
     * Scales by display density and adds 0.5 before truncating to round half up, e.g. 10dp at
     * density 2.75 gives 27.5 + 0.5 = 28px; it reads mContext, so it only works after a
     * constructor has set it.
     */
    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Resolved during field initialisation, which runs after super(context), so getResources() is
     * available; the third and fourth colours come from the same resource, so the track and
     * mThreeColor match.
     */
    private int mFirstColor=getResources().getColor(R.color.zhidao);
    private int mSecondColor=getResources().getColor(R.color.buzhidao);
    private int mThreeColor=getResources().getColor(R.color.weixueguo);
    private int mFourColor=getResources().getColor(R.color.weixueguo);

    /**
     * Stroke width in pixels for the track and first segment; the second segment is drawn one
     * pixel wider.
     */
    private float mCircleWidth=20;
    private int mProgress=10;
    private Context mContext;
    private Paint mPaint;
    int centreX;
    int centerY;
    int banjing;

    public CircularStatisticsView(Context context) {
        super(context);
        this.mContext=context;
    }

    public CircularStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        // Attributes are read by position, index 0 then 1 of the PressRoundBar styleable;
        // getLayoutDimension also returns the negative match_parent and wrap_content constants,
        // and those likewise make onDraw fall back to the view size.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PressRoundBar);

        try {

            // Stays -1 when the attribute is absent; onDraw then sizes the ring from the view's
            // own width and height.
            banjing = a.getLayoutDimension(0, -1);

             int height = a.getLayoutDimension(1, -2);
            Log.d("shjhdsakdhlsajdsaj", "AlbumView: "+banjing+" "+height);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle();
        }

    }

    public CircularStatisticsView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs,defStyleAttr);
        this.mContext = context;

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PressRoundBar, defStyleAttr, 0);

        try {

            banjing = a.getLayoutDimension(0, -1);

            int height = a.getLayoutDimension(1, -2);

        } finally {

            a.recycle();
        }
    }

    /**
     * Each value is a fraction of the 270-degree sweep, e.g. 0.4 becomes 108 degrees in onDraw.
     */
    public void setdata(float onejindu1, float towjindu1,float threejindu1){
        onejindu=onejindu1;
        towjindu=towjindu1;
        threejindu=threejindu1;
    }

  @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private float threejindu=0;
    @Override
    protected void onDraw(Canvas canvas) {
        mPaint=new Paint();
        centreX=getWidth()/2;
        centerY=getHeight()/2;

        // Multiplying before the integer division keeps precision: with no radius attribute and a
        // 700x500 view, 500 * 3 / 7 = 214.
        int drawIssidebanjing=(banjing>0?banjing:Math.min(getWidth(),getHeight()))*3/7;

        mPaint.setStrokeWidth(mCircleWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        RectF oval=new RectF(centreX-drawIssidebanjing, centerY-drawIssidebanjing,
                centreX+drawIssidebanjing,centerY+drawIssidebanjing);


        // full 270° background track
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(mFourColor);
        // Android angles run clockwise from three o'clock, so the arc starts at lower left (135)
        // and ends at lower right (405, i.e. 45).
        canvas.drawArc(oval, 135, 270, false, mPaint);

        // A fraction of 0 or below draws nothing, leaving only the track.
        float round1=270*onejindu;
        if (round1>0){
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setColor(mFirstColor);
            canvas.drawArc(oval, 135, round1, false, mPaint);
        }

            float round2=0;
            round2=270*towjindu;
            if (round2>0){
            // This width stays set on mPaint for the rest of the draw.
            mPaint.setStrokeWidth(mCircleWidth+1);
            mPaint.setColor(mSecondColor);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            // Starts where the first segment ends: fractions 0.5 and 0.25 draw 135 to 270 degrees,
            // then 270 to 337.5.
            canvas.drawArc(oval, 135+round1, round2, false, mPaint);
            }


        double sx=Math.cos((((mProgress/2)-90)*2 * Math.PI)/270);
        double sy=Math.sin((((mProgress/2)-90)*2 * Math.PI)/270);


            Paint tPaint = new Paint();
            tPaint.setStrokeWidth(2);
            tPaint.setAntiAlias(true);
            tPaint.setColor(mThreeColor);
            tPaint.setTextSize(30);

            double dx = Math.cos(((((mProgress-270)/2)-90)*2 * Math.PI)/270);
            double dy = Math.sin(((((mProgress-270)/2)-90)*2 * Math.PI)/270);

    }
    /**
     * The int is stored as a float and invalidate() schedules a redraw on the UI thread.
     */
    public void setCircleWidth(int mCircleWidth){
        this.mCircleWidth= mCircleWidth;
        invalidate();
    }


     public void setProgress(float min,float mProgress1){
         // Converts the ratio to whole degrees, e.g. 3 of 10 gives (int) 81.0 = 81; min of 0 makes
         // the float division infinite or NaN, which the cast turns into Integer.MAX_VALUE or 0.
         mProgress=(int)((mProgress1/min)*270);
         // postInvalidate() may be called from a non-UI thread
        postInvalidate();
    }


    /**
     * Draws a leader from a point: a 50px diagonal away from the centre in the point's quadrant,
     * then a 150px horizontal run outward, with the text 10px above it in the upper half and 40px
     * below it in the lower half. It uses centreX and centerY from the last onDraw.
     */
    private void drawText(Canvas canvas,String text,float startX,float startY,Paint tPaint)
    {
        float endX = 0, endY = 0, en = 0, se = 0, textX = 0, textY = 0;
        if(startX <= centreX && startY <= centerY)
        {
            endX = startX - (50);
            endY = startY - (50);
            en = endX - 150;
            se = endY;
            textX = en;
            textY = endY - 10;
        }
        if(startX < centreX && startY > centerY)
        {
            endX = startX - (50);
            endY = startY + (50);
            en = endX - 150;
            se = endY;
            textX = en;
            textY = endY + 40;
        }
        if(startX > centreX && startY < centerY)
        {
            endX = startX + (50);
            endY = startY - (50);
            en = endX + 150;
            se = endY;
            textX = endX;
            textY = endY - 10;
        }
        // Points on a centre line fall into the first or fourth block; at the exact centre both
        // match, and this one, applied last, wins.
        if(startX >= centreX && startY >= centerY)
        {
            endY = startY + (50);
            se = endY;
            textY = endY + 40;
            endX = startX + (50);
            textX = endX;
            en = endX+150;
        }
        canvas.drawLine(startX, startY, endX, endY, tPaint);
        canvas.drawLine(endX, endY, en, se, tPaint);
        canvas.drawText(text, textX, textY, tPaint);
    }
}
