/*
 * Models one question parsed from a question bank JSON object, carrying both the server data and
 * the state of the current attempt. The JSON constructor keeps the raw text in source and parses
 * each field. The protected copy constructor lets the group subclasses start from an existing
 * question, sharing its lists, and then receive their sub-questions in questionList. saveOrUpdate
 * and deleteErrorQuestion manage a local SharedPreferences store keyed by question id, where each
 * entry is the original JSON plus the current doingRight.
 */
package com.cn.rendavan.box.question;

import android.content.Context;
import android.content.SharedPreferences;

import com.cn.rendavan.handlers.JsonHandle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一道题。由题库接口（backquestion2 等）list 里每个题目 JSON 构造，读取的键：
 * id、qbid、qbname、type（题型编号）、chtype（题型名称）、name（题干）、article（材料原文）、
 * explain（解析）、shengming（解析下的声明）、videourl（听力音频）、langid、section、
 * answer（选项数组）、right（正确答案数组，元素为选项原文）、image（题干图片数组）、
 * animage（答案图片数组）、doanswer（考试作答）、doanswerlx（练习作答）、qnums（被作答次数）、
 * correct（答对次数）、faleasy（易错项）、conmmentnum（笔记数）、iscoll（"1" 为已收藏）。
 * 大题（阅读、听力、多选、连线）把它的小题放在 questionList 里。
 */
public class Question {

    /**
     * 本地题目记录（按题目 id 保存作答后的题目 JSON）
     */
    private static final String STORE = "question_store";

    /**
     * Public and mutable, so callers add sub-questions directly. The copy constructor does not
     * copy it, so every new Question starts with its own empty list.
     */
    public List<Question> questionList = new ArrayList<>();

    /**
     * Holds the JSON text as received. saveOrUpdate rebuilds the stored entry from it, so changes
     * made through setters such as setIscoll or setDoanswerlx are not in the saved entry; only
     * doingRight is added.
     */
    private String source;
    private String id;
    private String qbid;
    /**
     * Package-private, unlike its neighbours, so classes in this package read it directly; it has
     * no getter.
     */
    String qbname;
    private int type;
    private String chtype;
    private String name;
    private String article;
    private String explain;
    private String shengMing;
    private String videourl;
    private String langid;
    private String section;
    private List<String> answerList;
    private List<String> rightList;
    private List<String> imageList;
    private List<String> anImageList;
    private String doanswer;
    private String doanswerlx;
    private String qnums;
    private String correct;
    private String faleasy;
    private int conmmentnum;
    private boolean iscoll;

    // 做题过程中的状态
    private int index;
    private int cileIndex;
    private int flagType;
    private String doingRight = "";
    private boolean doing;
    private boolean right;
    private boolean noSpeak;
    private boolean showstatus;

    public Question(JSONObject json) {
        // source is taken before parsing, so the received JSON, including keys this class ignores,
        // is what saveOrUpdate later stores.
        this.source = json.toString();
        this.id = JsonHandle.getString(json, "id");
        this.qbid = JsonHandle.getString(json, "qbid");
        this.qbname = JsonHandle.getString(json, "qbname");
        this.type = JsonHandle.getInt(json, "type");
        // index is the only attempt-state field read from JSON. cileIndex, flagType, doing, right,
        // noSpeak and showstatus keep their defaults until set, and doingRight starts as an empty
        // string.
        this.index = JsonHandle.getInt(json, "index");
        this.chtype = JsonHandle.getString(json, "chtype");
        this.name = JsonHandle.getString(json, "name");
        this.article = JsonHandle.getString(json, "article");
        this.explain = JsonHandle.getString(json, "explain");
        this.shengMing = JsonHandle.getString(json, "shengming");
        this.videourl = JsonHandle.getString(json, "videourl");
        this.langid = JsonHandle.getString(json, "langid");
        this.section = JsonHandle.getString(json, "section");
        // Each array key goes through getList, so a missing key yields an empty list rather than
        // null, and later calls such as rightList.contains never meet null.
        this.answerList = getList(json, "answer");
        this.rightList = getList(json, "right");
        this.imageList = getList(json, "image");
        this.anImageList = getList(json, "animage");
        this.doanswer = JsonHandle.getString(json, "doanswer");
        this.doanswerlx = JsonHandle.getString(json, "doanswerlx");
        this.qnums = JsonHandle.getString(json, "qnums");
        this.correct = JsonHandle.getString(json, "correct");
        this.faleasy = JsonHandle.getString(json, "faleasy");
        this.conmmentnum = JsonHandle.getInt(json, "conmmentnum");
        this.iscoll = "1".equals(JsonHandle.getString(json, "iscoll"));
    }

    /**
     * 大题：复制第一小题的内容，小题另外加进 questionList
     */
    protected Question(Question question) {
        this.source = question.source;
        this.id = question.id;
        this.qbid = question.qbid;
        this.qbname = question.qbname;
        this.type = question.type;
        this.chtype = question.chtype;
        this.name = question.name;
        this.article = question.article;
        this.explain = question.explain;
        this.shengMing = question.shengMing;
        this.videourl = question.videourl;
        this.langid = question.langid;
        this.section = question.section;
        // The four lists are shared, not copied, so changing one of them through a group question
        // also changes the question it was built from.
        this.answerList = question.answerList;
        this.rightList = question.rightList;
        this.imageList = question.imageList;
        this.anImageList = question.anImageList;
        this.doanswer = question.doanswer;
        this.doanswerlx = question.doanswerlx;
        this.qnums = question.qnums;
        this.correct = question.correct;
        this.faleasy = question.faleasy;
        this.conmmentnum = question.conmmentnum;
        this.iscoll = question.iscoll;
        // Unlike the JSON constructor, this copies the attempt state too, while questionList
        // remains the new empty list.
        this.index = question.index;
        this.cileIndex = question.cileIndex;
        this.flagType = question.flagType;
        this.doingRight = question.doingRight;
        this.doing = question.doing;
        this.right = question.right;
        this.noSpeak = question.noSpeak;
        this.showstatus = question.showstatus;
    }

    private static List<String> getList(JSONObject json, String key) {
        List<String> list = new ArrayList<>();
        // optJSONArray returns null when the key is absent or the value is not an array, which
        // leaves the list empty.
        JSONArray array = json.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optString turns each element into text, so a numeric element 3 becomes "3".
                list.add(array.optString(i));
            }
        }
        return list;
    }

    /**
     * 保存（已有则覆盖）这道题和当前作答到本地题目记录
     */
    public static void saveOrUpdate(Context context, Question question) {
        try {
            // The saved entry starts from source rather than the current fields and then adds
            // doingright, so the stored JSON holds the server keys plus the latest attempt answer.
            JSONObject json = new JSONObject(question.source);
            json.put("doingright", question.doingRight);
            SharedPreferences sp = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
            // Saving under the question id replaces any earlier entry for that id, so there is one
            // record per question.
            sp.edit().putString(question.id, json.toString()).apply();
        } catch (JSONException e) {
            // If source cannot be parsed again, the error is printed and nothing is stored.
            e.printStackTrace();
        }
    }

    /**
     * 从本地题目记录里删除这道错题
     */
    public static void deleteErrorQuestion(Context context, Question question) {
        SharedPreferences sp = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        // Removing an id that was never saved changes nothing.
        sp.edit().remove(question.id).apply();
    }

    /**
     * 作答是否在正确答案里
     */
    public boolean isTrue(String answer) {
        // The match uses exact string equality against any entry of rightList, and a null answer
        // gives false. For example, "apple" with rightList ["apple", "pear"] gives true, while
        // "Apple" gives false.
        return answer != null && rightList.contains(answer);
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public String getId() {
        return id;
    }

    public String getQbid() {
        return qbid;
    }

    public int getType() {
        return type;
    }

    public String getChtype() {
        return chtype;
    }

    public String getName() {
        return name;
    }

    public String getArticle() {
        return article;
    }

    public String getExplain() {
        return explain;
    }

    public String getShengMing() {
        return shengMing;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getLangid() {
        return langid;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    public List<String> getRightList() {
        return rightList;
    }

    /**
     * 正确答案（第一个），没有时为空串
     */
    public String getRightText() {
        // Only the first entry is returned, so a question whose right answers are ["A", "C"] gives
        // "A".
        return rightList.isEmpty() ? "" : rightList.get(0);
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<String> getAnImageList() {
        return anImageList;
    }

    public String getDoanswer() {
        return doanswer;
    }

    public String getDoanswerlx() {
        return doanswerlx;
    }

    public void setDoanswerlx(String doanswerlx) {
        this.doanswerlx = doanswerlx;
    }

    public String getQnums() {
        return qnums;
    }

    public String getCorrect() {
        return correct;
    }

    public String getFaleasy() {
        return faleasy;
    }

    public int getConmmentnum() {
        return conmmentnum;
    }

    public void setConmmentnum(int conmmentnum) {
        this.conmmentnum = conmmentnum;
    }

    public boolean iscoll() {
        return iscoll;
    }

    public void setIscoll(boolean iscoll) {
        this.iscoll = iscoll;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCileIndex() {
        return cileIndex;
    }

    public void setCileIndex(int cileIndex) {
        this.cileIndex = cileIndex;
    }

    public int getFlagType() {
        return flagType;
    }

    public void setFlagType(int flagType) {
        this.flagType = flagType;
    }

    public String getDoingRight() {
        return doingRight;
    }

    public void setDoingRight(String doingRight) {
        this.doingRight = doingRight;
    }

    public boolean isDoing() {
        return doing;
    }

    public void setDoing(boolean doing) {
        this.doing = doing;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public boolean isNoSpeak() {
        return noSpeak;
    }

    public void setNoSpeak(boolean noSpeak) {
        this.noSpeak = noSpeak;
    }

    public boolean isShowstatus() {
        return showstatus;
    }

    public void setShowstatus(boolean showstatus) {
        this.showstatus = showstatus;
    }
}
