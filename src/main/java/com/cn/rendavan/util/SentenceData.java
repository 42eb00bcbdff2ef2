package com.cn.rendavan.util;

/**
 * 朗读评测后的建议语，按各项得分随机选一句
 */
public class SentenceData {

    /** 各项都很好 */
    public static final String[] Quanyou = {
            "读得非常棒！发音标准、语速自然、表达完整，继续保持！",
            "太优秀了！各项表现都很出色，可以挑战更难的内容了。",
            "完美的朗读！你的口语已经很有感觉了，继续加油！"
    };

    /** 语速偏慢 */
    public static final String[] PoorSpeed = {
            "语速稍慢，熟悉内容后可以试着读得更连贯、自然一些。",
            "可以先多听几遍原音，跟着原音的节奏提高语速。"
    };

    /** 发音较差 */
    public static final String[] PoorPronunciation = {
            "部分单词发音不够准确，建议先逐词跟读，注意口型和重音。",
            "发音还需加强，可以放慢速度，对照原音一个词一个词地模仿。"
    };

    /** 发音一般 */
    public static final String[] InPronunciation = {
            "发音基本准确，个别单词的重音和元音还可以更到位。",
            "发音不错，再注意一下词尾辅音和连读会更地道。"
    };

    /** 流利度较差 */
    public static final String[] PoorFluent = {
            "朗读中停顿较多，建议先熟读句子，再尝试一口气读完。",
            "流利度有待提高，可以按意群分段练习，逐步连成整句。"
    };

    /** 流利度一般 */
    public static final String[] InFluent = {
            "整体比较流利，减少句中不必要的停顿会更好。",
            "读得比较顺畅，注意句子之间的衔接和语调起伏。"
    };

    /** 完整度较差 */
    public static final String[] PoorComplete = {
            "有较多内容没有读出来，请完整地读完整段文字。",
            "漏读的内容较多，建议先看清全文再开始录音。"
    };

    /** 完整度一般 */
    public static final String[] InComplete = {
            "有少量单词漏读，朗读时注意每个词都要读出来。",
            "基本读完了全文，个别地方有遗漏，再仔细一些。"
    };
}
