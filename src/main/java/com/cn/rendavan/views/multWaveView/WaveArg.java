/*
 * Settings for WaveView.start in builder style: build creates an instance, and each setter returns
 * it for chaining. The defaults are an empty wave list, no rise, and stroke drawing.
 */
package com.cn.rendavan.views.multWaveView;

import java.util.ArrayList;
import java.util.List;

/**
 * WaveView.start 的参数：要画的波浪、开始时是否从平线慢慢升起、画成线条还是实心面。
 */
public class WaveArg {
    List<Wave> waveList = new ArrayList<>();
    boolean autoRise;
    boolean isStroke = true;

    private WaveArg() {
    }

    public static WaveArg build() {
        return new WaveArg();
    }

    public WaveArg setWaveList(List<Wave> waveList) {
        // A null list becomes an empty one, so WaveView can iterate it without a null check.
        this.waveList = waveList == null ? new ArrayList<Wave>() : waveList;
        return this;
    }

    /**
     * 为 true 时开始后波浪高度从 0 慢慢升到正常
     */
    public WaveArg setAutoRise(boolean autoRise) {
        this.autoRise = autoRise;
        return this;
    }

    /**
     * 为 true 画成线条，false 画成从波浪到底部的实心面
     */
    public WaveArg setIsStroke(boolean isStroke) {
        this.isStroke = isStroke;
        return this;
    }
}
