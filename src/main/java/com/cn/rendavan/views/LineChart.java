/*
 * Draws a fixed-size line chart on a View: two axes with arrowheads from an origin at (50, 700),
 * six ticks per axis labelled from the string lists, and a red polyline with blue dots built from
 * the point y values. Each setter swaps in its list and calls invalidate, so onDraw repaints with
 * the new data. Point heights go through YCoord, which needs at least two numeric y labels.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.cn.rendavan.Bean.MyEarningBean;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View{
    List<String> linecharxlist=new ArrayList<>();
    List<String> linecharylist=new ArrayList<>();
    /**
     * Only getY of each entry is read, parsed as an int; the x position comes from the list index,
     * one XScale step per point.
     */
    List<MyEarningBean.DataBean.TeacherdateincomedataBean.LinechardataBean.PointBean> pointBeen=new ArrayList<>();
    List<Intent> point=new ArrayList<>();
    //原点坐标
    private int XPoint =50;
    /**
     * Screen y grows downward, so this origin sits near the bottom and the y axis runs up to
     * YPoint - YLength, pixel 100.
     */
    private int YPoint =700;
    //X轴的长度
    private int XLength =600;
    //Y轴的长度
    private int YLength =600;
    //X,Y轴上的单位长度
    private int XScale =100;
    private int YScale =100;
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<String> getLinecharxlist() {
        return linecharxlist;
    }

    public void setLinecharxlist(List<String> linecharxlist) {
        this.linecharxlist = linecharxlist;
        invalidate();
    }

    public List<String> getLinecharylist() {
        return linecharylist;
    }

    public void setLinecharylist(List<String> linecharylist) {
        this.linecharylist = linecharylist;
        invalidate();
    }

    public List<MyEarningBean.DataBean.TeacherdateincomedataBean.LinechardataBean.PointBean> getPointBeen() {
        return pointBeen;
    }

    public void setPointBeen(List<MyEarningBean.DataBean.TeacherdateincomedataBean.LinechardataBean.PointBean> pointBeen) {
        this.pointBeen = pointBeen;
        invalidate();
    }
    /**
     * Treats linecharylist entry 1 as the value of one YScale step; with label "50" and y = 25 it
     * returns 700 - 25*100/50 = 650, using integer division, so that label must parse as a
     * non-zero int.
     */
    private int YCoord(int y){
        Log.i("打印数据",(YPoint -y* YScale / Integer.parseInt(linecharylist.get(1)))+"");
        return YPoint -y* YScale / Integer.parseInt(linecharylist.get(1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The red paint draws axes, ticks, labels and line segments; the blue one is used only for
        // the dots.
        Paint paint=new Paint();
        Paint paint2=new Paint();
        paint.setColor(Color.RED);
        paint2.setColor(Color.BLUE);
        //去锯齿
        paint.setAntiAlias(true);
        canvas.drawLine(XPoint, YPoint, XPoint + XLength, YPoint, paint);
        canvas.drawLine(XPoint, YPoint, XPoint, YPoint -YLength, paint);
        //画X轴方向箭头
        canvas.drawLine(XPoint + XLength, YPoint, XPoint + XLength-6, YPoint -6, paint);
        canvas.drawLine(XPoint + XLength, YPoint, XPoint + XLength-6, YPoint +6, paint);
        //画Y轴方向箭头
        canvas.drawLine(XPoint, YPoint -YLength, XPoint -6, YPoint -YLength+6, paint);
        canvas.drawLine(XPoint, YPoint -YLength, XPoint +6, YPoint -YLength+6, paint);
        // Runs i = 0..5 (600/100); labels come from linecharylist when it has them.
        for (int i = 0; i * YScale < YLength; i++) {
            //画Y轴上的刻度
            canvas.drawLine(XPoint , YPoint -i* YScale , XPoint+5 , YPoint - YScale*i, paint);
            //画Y轴上的文字
            if (i < linecharylist.size()) {
                canvas.drawText(linecharylist.get(i), XPoint -20, YPoint - YScale*i+5, paint);
            }
        }
        // Runs six ticks too. Tick i reads point index i+1, so index 0 is never drawn.
        for (int i = 0; i*XScale < XLength; i++) {
            //画X轴上的刻度
            canvas.drawLine(XPoint + i *XScale, YPoint, XPoint + XScale*i, YPoint - 5, paint);
            //画X轴上的文字
            if (i < linecharxlist.size()) {
                canvas.drawText(linecharxlist.get(i), XPoint + XScale*i-10, YPoint + 20, paint);
            }
            // Segment i joins points i+1 and i+2, so a list of 4 points gives segments for i = 0
            // and 1 and dots for i = 0, 1 and 2; with two or fewer points no line is drawn, and
            // the six-tick loop caps both at six.
            if (i<pointBeen.size()-2){
                canvas.drawLine(XPoint + XScale*i, YCoord(Integer.parseInt(pointBeen.get(i+1).getY())), XPoint + XScale*(i+1), YCoord(Integer.parseInt(pointBeen.get(i+2).getY())), paint);
            }
            if (i<pointBeen.size()-1){
                canvas.drawCircle(XPoint + XScale*i, YCoord(Integer.parseInt(pointBeen.get(i+1).getY())), 4, paint2);
            }

        }
    }
}
