/*
 * Stores the app's settings, flags, session values and cached strings in the application's default
 * SharedPreferences. Each value has a static setter and getter that share one key constant. Every
 * accessor goes through the single static prefs field, so init must run before any other method;
 * until then prefs is null and each call throws a NullPointerException. Setters write with apply,
 * which updates the in-memory map at once and persists to disk in the background, while clearData
 * uses commit and blocks until the wipe is written. Two string lists round-trip as JSON through
 * Gson, and several methods take their key from the caller instead of a constant.
 */
package com.cn.rendavan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * All members are static and the class holds no instance state, so every caller in the process
 * reads and writes the same preference file through these methods.
 */
public class SpUtil {

    /**
     * Set only by init and read by every method below; getPrefs hands out this same instance, so
     * writes made through it and through the setters land in one store.
     */
    private static SharedPreferences prefs;
    /**
     * Each constant's string value, not its Java name, is the key saved on disk. Changing a value
     * leaves the previously saved entry unread, and two constants with equal values would
     * overwrite each other.
     */
    private static final String TOKEN = "TOKEN";
    private static final String KEY = "key";
    private static final String HOME = "home";
    private static final String FM = "fm";
    private static final String TIKU = "tiku";
    private static final String SHEQU = "shequ";
    private static final String MY = "my";
    private static final String INDEX = "index";
    private static final String LIVE = "live";
    private static final String LANG_ID = "LANG_ID";
    private static final String L_ID = "L_ID";
    private static final String F_ID = "F_ID";
    private static final String F_NAME = "F_NAME";
    private static final String STORE_ID = "storeId";
    private static final String PHONE_NUM = "phoneNum";
    private static final String WORD_UNKNOW = "WordUnknow";
    private static final String WORD_COLLECT = "WordCollect";
    private static final String WORD_MASTER = "setWordMaster";
    private static final String IS_NEW_WORD = "setNewWord";
    private static final String IS_NEW_OLD_WORD = "isNewOldWord";
    private static final String USER_ID = "userId";
    private static final String USER_NAME = "userName";
    private static final String USER_IMAGE = "userImage";
    private static final String NUMBER_TIP = "numberTip";
    private static final String SQLANG_ID = "SQLANG_ID";
    private static final String LANG_SHEQU_NAME = "LANG_SHEQU_NAME";
    private static final String AUDIO = "audio";
    private static final String AUDIOLONG = "audioLong";
    private static final String TIME = "TIME";
    private static final String FMTIME = "FMTIME";
    private static final String LOOKTIME = "LOOKTIME";
    private static final String IS_SHOWCOUPON_DIALOG = "is_ShowCoupon_Dialog";
    private static final String PROTOCOL = "PROTOCOL";
    private static final String MUSIC_LIST = "MUSIC_LIST";
    private static final String MUSIC_TITLE = "MUSIC_TITLE";
    private static final String SUBJECTID = "SUBJECTID";
    private static final String SUBJECTID_NAME = "SUBJECTID_NAME";
    private static final String TEXTSIZE = "TEXTSIZE";
    private static final String STATUS = "status";
    private static final String ISFIRST = "isFirst";
    private static final String REGISTRATIONID = "REGISTRATIONID";
    private static final String ISPUSH = "ISPUSH";
    private static final String IS_FIRST_GO = "isFirstGo";
    private static final String TEXTSIZEZ = "TEXTSIZEZ";
    private static final String TEXTSIZE_TK = "TEXTSIZE_TK";
    private static final String PLAYNUM = "PLAYNUM";
    private static final String PLAYVIDEONUM = "PLAYVIDEONUM";
    private static final String TIMEDIALOG = "timeDialog";
    private static final String RESOURCETYPE = "RESOURCETYPE";
    private static final String ALBUMNAME = "ALBUMNAME";
    private static final String ALBUMIMAGE = "ALBUMIMAGE";
    private static final String AUDIONAME = "AUDIONAME";
    private static final String IS_TIMED_PLAY = "istimedplay";
    private static final String PLAYDATA = "PLAYDATA";
    private static final String APP_SCORE = "app_score";
    private static final String APP_SCORE_TIME = "app_score_time";
    private static final String BUG_ALI_VIP = "BUG_ALI_VIP";
    private static final String TRANSLATE = "translate";
    private static final String SUBTITLE = "subtitle";
    private static final String APP_UPDATA_STR = "app_updata_str";
    private static final String TIKU_OVERDUE_TIME = "tiku_overdue";
    private static final String READING_OVERDUE_TIME = "Reading_overdue";
    private static final String AI_OVERDUE_TIME = "Ai_overdue";
    private static final String TIKU_EXPIRE_TIME = "tiku_Expire";
    private static final String READING_EXPIRE_TIME = "Reading_Expire";
    private static final String AI_EXPIRE_TIME = "Ai_Expire";

    private static final String ISISSUE = "ISISSUE";
    private static final String SENDBEAN = "SENDBEAN";
    private static final String IS_FIRST_ONE_DAY = "isFirstOneDay";
    private static final String IS_PLAY_CURRENT = "isPlayCurrent";
    private static final String ISINMULTI = "isInMultiWindowMode";
    private static final String FISTBIJI = "FistBiji";
    private static final String FISTPAGE = "FistPage";
    private static final String ORLE_DOUBLE_FIRST = "orle_double_first";
    private static final String MODEUI_NIGHT_YES = "modeui_night_yes";
    private static final String ORLE_TOOL_FIRST = "orle_tool_first";
    private static final String IS_FIRST_LOGIN = "isFirstLogin";
    private static final String PLAYSPEED = "PLAYSPEED";
    private static final String PLAY_AUDIO_WORD = "play_audio_word";

    /**
     * Like every setter here, this opens a fresh Editor and calls apply, so a getter called right
     * afterwards already sees the new value even before the disk write finishes.
     */
    public static void setDarkModeUi(boolean isYes){
        prefs.edit().putBoolean(MODEUI_NIGHT_YES,isYes).apply();
    }
    /**
     * Returns false until setDarkModeUi has stored a value; an absent key yields the default
     * passed to getBoolean.
     */
    public static boolean isDarkModeUi(){
        return prefs.getBoolean(MODEUI_NIGHT_YES,false);
    }
    public static void setFirstRoleTool(boolean isYes) {
        prefs.edit().putBoolean(ORLE_TOOL_FIRST, isYes).apply();
    }

    public static boolean isFirstRoleTool() {
        return prefs.getBoolean(ORLE_TOOL_FIRST, false);
    }

    public static void setFirstRoleDouble(boolean isYes) {
        prefs.edit().putBoolean(ORLE_DOUBLE_FIRST, isYes).apply();
    }

    public static boolean isFirstRoleDouble() {
        return prefs.getBoolean(ORLE_DOUBLE_FIRST, false);
    }

    /**
     * The six expire and overdue flags below each use their own key and default to false, so on a
     * fresh install or after clearData all of them read as false.
     */
    public static boolean isTiKuExpire() {
        return prefs.getBoolean(TIKU_EXPIRE_TIME, false);
    }

    public static void setTiKuExpire(boolean time) {
        prefs.edit().putBoolean(TIKU_EXPIRE_TIME, time).apply();
    }

    public static boolean isReadingExpire() {
        return prefs.getBoolean(READING_EXPIRE_TIME, false);
    }

    public static void setReadingExpire(boolean time) {
        prefs.edit().putBoolean(READING_EXPIRE_TIME, time).apply();
    }

    public static boolean isAiExpire() {
        return prefs.getBoolean(AI_EXPIRE_TIME, false);
    }

    public static void setAiExpire(boolean time) {
        prefs.edit().putBoolean(AI_EXPIRE_TIME, time).apply();
    }

    public static boolean isTiKuOVerdue() {
        return prefs.getBoolean(TIKU_OVERDUE_TIME, false);
    }

    public static void setTiKuOVerdue(boolean time) {
        prefs.edit().putBoolean(TIKU_OVERDUE_TIME, time).apply();
    }

    public static boolean isReadingOVerdue() {
        return prefs.getBoolean(READING_OVERDUE_TIME, false);
    }

    public static void setReadingOVerdue(boolean time) {
        prefs.edit().putBoolean(READING_OVERDUE_TIME, time).apply();
    }

    public static boolean isAiOVerdue() {
        return prefs.getBoolean(AI_OVERDUE_TIME, false);
    }

    public static void setAiOVerdue(boolean time) {
        prefs.edit().putBoolean(AI_OVERDUE_TIME, time).apply();
    }

    public static boolean isBugAliVip() {
        return prefs.getBoolean(BUG_ALI_VIP, false);
    }

    public static void setBugAliVip(boolean time) {
        prefs.edit().putBoolean(BUG_ALI_VIP, time).apply();
    }

    public static boolean isAppScore() {
        return prefs.getBoolean(APP_SCORE, false);
    }

    public static void setAppScore(boolean time) {
        prefs.edit().putBoolean(APP_SCORE, time).apply();
    }

    /**
     * Kept as a String with a default of "0", so a caller that parses it as a number gets 0 before
     * any value has been saved.
     */
    public static String getAppScoreTimeDialog() {
        return prefs.getString(APP_SCORE_TIME, "0");
    }

    public static void setAppScoreTimeDialog(String time) {
        prefs.edit().putString(APP_SCORE_TIME, time).apply();
    }

    /**
     * Defaults to the empty string rather than "0", unlike most neighbouring string getters, so an
     * empty result covers both no saved value and a saved empty string.
     */
    public static String getUpdataStr() {
        return prefs.getString(APP_UPDATA_STR, "");
    }

    public static void setUpdataStr(String time) {
        prefs.edit().putString(APP_UPDATA_STR, time).apply();
    }

    /**
     * The translate and subtitle switches are stored as strings; an absent key reads as "0", and
     * any other text the caller stored is returned unchanged.
     */
    public static String getTranslate() {
        return prefs.getString(TRANSLATE, "0");
    }

    public static void setTranslate(String onOff) {
        prefs.edit().putString(TRANSLATE, onOff).apply();
    }

    public static String getSubtitle() {
        return prefs.getString(SUBTITLE, "0");
    }

    public static void setSubtitle(String onOff) {
        prefs.edit().putString(SUBTITLE, onOff).apply();
    }

    public static String getTimeDialog() {
        return prefs.getString(TIMEDIALOG, "0");
    }

    public static void setTimeDialog(String time) {
        prefs.edit().putString(TIMEDIALOG, time).apply();
    }

    public static String getPlayData() {
        return prefs.getString(PLAYDATA, "0");
    }

    public static void setPlayData(String time) {
        prefs.edit().putString(PLAYDATA, time).apply();
    }

    /**
     * Returns "0" when no registration id has been saved, so callers cannot tell that case apart
     * from a stored "0".
     */
    public static String getRegistrationID() {
        return prefs.getString(REGISTRATIONID, "0");
    }

    public static void setRegistrationID(String registrationID) {
        prefs.edit().putString(REGISTRATIONID, registrationID).apply();
    }

    public static void setShowCouponDialog(boolean isYes) {
        prefs.edit().putBoolean(IS_SHOWCOUPON_DIALOG, isYes).apply();
    }

    /**
     * One of the few boolean getters that defaults to true: it reads true until
     * setShowCouponDialog(false) is called, and reads true again after clearData.
     */
    public static boolean isShowCouponDialog() {
        return prefs.getBoolean(IS_SHOWCOUPON_DIALOG, true);
    }

    public static void setFirstBiji(boolean isYes) {
        prefs.edit().putBoolean(FISTBIJI, isYes).apply();
    }

    /**
     * Reads the FISTBIJI key that setFirstBiji writes, defaulting to true while nothing is stored.
     */
    public static boolean isFirstBij() {
        return prefs.getBoolean(FISTBIJI, true);
    }

    public static void setIsFirstOneDay(boolean isYes) {
        prefs.edit().putBoolean(IS_FIRST_ONE_DAY, isYes).apply();
    }

    public static boolean isFirstOneDay() {
        return prefs.getBoolean(IS_FIRST_ONE_DAY, false);
    }

    public static void setIsPlayCurrent(boolean isYes) {
        prefs.edit().putBoolean(IS_PLAY_CURRENT, isYes).apply();
    }

    public static boolean isPlayCurrent() {
        return prefs.getBoolean(IS_PLAY_CURRENT, false);
    }

    public static void setIsInMulti(boolean isYes) {
        prefs.edit().putBoolean(ISINMULTI, isYes).apply();
    }

    public static boolean isInMulti() {
        return prefs.getBoolean(ISINMULTI, false);
    }

    public static void setFirstPage(boolean isYes) {
        prefs.edit().putBoolean(FISTPAGE, isYes).apply();
    }

    /**
     * Also defaults to true, so an unset FISTPAGE entry reads differently from the
     * false-defaulting flags around it.
     */
    public static boolean isFirstPage() {
        return prefs.getBoolean(FISTPAGE, true);
    }

    public static void setisFirstGo(boolean isYes) {
        prefs.edit().putBoolean(IS_FIRST_GO, isYes).apply();
    }

    public static boolean isFirstGo() {
        return prefs.getBoolean(IS_FIRST_GO, false);
    }

    public static void setisFirstLogin(boolean isYes) {
        prefs.edit().putBoolean(IS_FIRST_LOGIN, isYes).apply();
    }

    public static boolean isFirstLogin() {
        return prefs.getBoolean(IS_FIRST_LOGIN, false);
    }

    /**
     * Defaults to 10 when nothing is stored; the int comes back exactly as saved with no range
     * check, so callers must cope with any value written.
     */
    public static int getPlaySpeed() {
        return prefs.getInt(PLAYSPEED, 10);
    }

    public static void setPlaySpeed(int speed) {
        prefs.edit().putInt(PLAYSPEED, speed).apply();
    }

    /**
     * Holds an int rather than a boolean; an absent key reads as 0, and setIsTimedPlay writes the
     * same key.
     */
    public static int getIstimedPlay() {
        return prefs.getInt(IS_TIMED_PLAY, 0);
    }

    public static void setIsTimedPlay(int tab) {
        prefs.edit().putInt(IS_TIMED_PLAY, tab).apply();
    }

    /**
     * The audio name, album name, album image and resource type getters all default to "0" rather
     * than the empty string.
     */
    public static String getAudioName() {
        return prefs.getString(AUDIONAME, "0");
    }

    public static void setAudioName(String audioName) {
        prefs.edit().putString(AUDIONAME, audioName).apply();
    }

    public static String getAlbumName() {
        return prefs.getString(ALBUMNAME, "0");
    }

    public static void setAlbumName(String albumName) {
        prefs.edit().putString(ALBUMNAME, albumName).apply();
    }

    public static String getAlbumImage() {
        return prefs.getString(ALBUMIMAGE, "0");
    }

    public static void setAlbumImage(String albumImage) {
        prefs.edit().putString(ALBUMIMAGE, albumImage).apply();
    }

    public static String getResourcetype() {
        return prefs.getString(RESOURCETYPE, "0");
    }

    public static void setResourcetype(String resourcetype) {
        prefs.edit().putString(RESOURCETYPE, resourcetype).apply();
    }

    /**
     * Defaults to the empty string; whatever text setsendBean stored is returned as is, with
     * nothing parsed here.
     */
    public static String getsendBean() {
        return prefs.getString(SENDBEAN, "");
    }

    public static void setsendBean(String resourcetype) {
        prefs.edit().putString(SENDBEAN, resourcetype).apply();
    }

    public static void setisPush(boolean isYes) {
        prefs.edit().putBoolean(ISPUSH, isYes).apply();
    }

    public static boolean isPush() {
        return prefs.getBoolean(ISPUSH, false);
    }

    public static void setisIssue(boolean isYes) {
        prefs.edit().putBoolean(ISISSUE, isYes).apply();
    }

    public static boolean isIssue() {
        return prefs.getBoolean(ISISSUE, false);
    }

    /**
     * Must run before any other method. It replaces prefs each time it is called, and every later
     * accessor uses the default preferences file of the package owning the given Context.
     */
    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Serialises the whole list into one JSON array string, for example ["a","b"], under
     * MUSIC_LIST; each call replaces the entire list rather than appending, and a null list is
     * saved as the text null.
     */
    public static void setMusicList(List<String> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        prefs.edit().putString(MUSIC_LIST, json).apply();
    }

    /**
     * With nothing stored, the empty default makes Gson's fromJson return null, as does a saved
     * null, so callers must null-check; stored text that is not a JSON string array makes fromJson
     * throw JsonSyntaxException.
     */
    public static List<String> getMusicList() {
        Gson gson = new Gson();
        String string = prefs.getString(MUSIC_LIST, "");
        // The anonymous TypeToken subclass captures the generic type List<String>, which a plain
        // class literal cannot express, so Gson builds a list of strings.
        List<String> list = gson.fromJson(string, new TypeToken<List<String>>() {
        }.getType());
        return list;
    }

    /**
     * Same JSON round trip as setMusicList but under MUSIC_TITLE; the two lists are stored
     * independently, so nothing here keeps their lengths or orders in step.
     */
    public static void setMusicTitle(List<String> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        prefs.edit().putString(MUSIC_TITLE, json).apply();
    }

    /**
     * Returns null when no titles are stored, exactly as getMusicList does for its key.
     */
    public static List<String> getMusicTitle() {
        Gson gson = new Gson();
        String string = prefs.getString(MUSIC_TITLE, "");
        List<String> list = gson.fromJson(string, new TypeToken<List<String>>() {
        }.getType());
        return list;
    }

    /**
     * Reads false both before setProtocol(true) has been called and after clearData.
     */
    public static boolean getProtocol() {
        return prefs.getBoolean(PROTOCOL, false);
    }

    public static void setProtocol(boolean isYes) {
        prefs.edit().putBoolean(PROTOCOL, isYes).apply();
    }

    /**
     * Three independent text-size ints follow, defaulting to 12, 18 and 16 in that order; each
     * setter stores its value without bounds checking.
     */
    public static int getTextSizez() {
        return prefs.getInt(TEXTSIZEZ, 12);
    }

    public static void setTextSizez(int textsize) {
        prefs.edit().putInt(TEXTSIZEZ, textsize).apply();
    }

    public static int getTextSize() {
        return prefs.getInt(TEXTSIZE, 18);
    }

    public static void setTextSize(int textsize) {
        prefs.edit().putInt(TEXTSIZE, textsize).apply();
    }

    public static int getTextTkSize() {
        return prefs.getInt(TEXTSIZE_TK, 16);
    }

    public static void setTextTkSize(int textsize) {
        prefs.edit().putInt(TEXTSIZE_TK, textsize).apply();
    }

    /**
     * Both play counters start at 0 and only change by whole-value writes; there is no increment
     * method, so a caller must read, add and write back.
     */
    public static int getPlayNum() {
        return prefs.getInt(PLAYNUM, 0);
    }

    public static void setPlayNum(int textsize) {
        prefs.edit().putInt(PLAYNUM, textsize).apply();
    }

    public static int getPlayVideoNum() {
        return prefs.getInt(PLAYVIDEONUM, 0);
    }

    public static void setPlayVideoNum(int textsize) {
        prefs.edit().putInt(PLAYVIDEONUM, textsize).apply();
    }

    public static String getSubjectId() {
        return prefs.getString(SUBJECTID, "");
    }

    public static void setSubjectId(String subjectId) {
        prefs.edit().putString(SUBJECTID, subjectId).apply();
    }

    public static String getSubjectName() {
        return prefs.getString(SUBJECTID_NAME, "");
    }

    public static void setSubjectName(String subjectId) {
        prefs.edit().putString(SUBJECTID_NAME, subjectId).apply();
    }

    public static String getAudio() {
        return prefs.getString(AUDIO, "");
    }

    public static void setAudio(String subjectId) {
        prefs.edit().putString(AUDIO, subjectId).apply();
    }

    /**
     * A long defaulting to 0, stored with putLong; reading this key with getString or getInt
     * instead would throw ClassCastException.
     */
    public static long getAudioLong() {
        return prefs.getLong(AUDIOLONG, 0);
    }

    public static void setAudioLong(long subjectId) {
        prefs.edit().putLong(AUDIOLONG, subjectId).apply();
    }

    public static String getSqLanguageId() {
        return prefs.getString(SQLANG_ID, "");
    }

    public static void setSqLanguageId(String languageId) {
        prefs.edit().putString(SQLANG_ID, languageId).apply();
    }

    /**
     * L_ID, F_ID and LANG_ID default to "1" while SQLANG_ID and F_NAME default to empty, and
     * changing a default changes what every caller sees after install or clearData.
     */
    public static String getLId() {
        return prefs.getString(L_ID, "1");
    }

    public static void setLId(String languageId) {
        prefs.edit().putString(L_ID, languageId).apply();
    }

    public static String getFId() {
        return prefs.getString(F_ID, "1");
    }

    public static void setFId(String languageId) {
        prefs.edit().putString(F_ID, languageId).apply();
    }

    public static String getfName() {
        return prefs.getString(F_NAME, "");
    }

    public static void setfName(String name) {
        prefs.edit().putString(F_NAME, name).apply();
    }

    public static String getLanguageId() {
        return prefs.getString(LANG_ID, "1");
    }

    public static void setLanguageId(String languageId) {
        prefs.edit().putString(LANG_ID, languageId).apply();
    }

    public static void setLanguageShequName(String languageId) {
        prefs.edit().putString(LANG_SHEQU_NAME, languageId).apply();
    }

    /**
     * Unlike getSqLanguageId, this name getter defaults to "1", not to the empty string.
     */
    public static String getLanguageShequName() {
        return prefs.getString(LANG_SHEQU_NAME, "1");
    }

    /**
     * Reads a long under a caller-chosen key with a default of 0. The key shares the namespace
     * with every constant above, and a key that already holds a non-long value makes getLong throw
     * ClassCastException.
     */
    public static long getTimeString(String key) {
        return prefs.getLong(key, 0);
    }

    /**
     * Stores under the caller's key with no prefix, so setTimeString("TIME", t) writes the very
     * entry that getTime reads, because TIME's value is "TIME".
     */
    public static void setTimeString(String key, long time) {
        prefs.edit().putLong(key, time).apply();
    }

    public static long getTime() {
        return prefs.getLong(TIME, 0);
    }

    public static void setTime(long time) {
        prefs.edit().putLong(TIME, time).apply();
    }

    /**
     * When FMTIME is unset, the default comes from TimeUtils.getTimesmorning; Java evaluates that
     * argument on every call, even when a stored value makes it unused.
     */
    public static long getFmtime() {
        return prefs.getLong(FMTIME, TimeUtils.getTimesmorning());
    }

    public static void setFmTime(long time) {
        prefs.edit().putLong(FMTIME, time).apply();
    }

    /**
     * Same pattern as getFmtime for LOOKTIME: the default is computed on each call and discarded
     * whenever a value exists.
     */
    public static long getLooktime() {
        return prefs.getLong(LOOKTIME, TimeUtils.getTimesmorning());
    }

    public static void setLookTime(long time) {
        prefs.edit().putLong(LOOKTIME, time).apply();
    }

    /**
     * getFmData, getHomeData and getShequData each read a string under the caller's key with an
     * empty default, so two of them given the same key share one entry.
     */
    public static String getFmData(String time) {
        return prefs.getString(time, "");
    }

    /**
     * The json argument is stored verbatim with no parsing or validation; passing null removes the
     * key, after which the getter returns the empty default.
     */
    public static void setFmData(String time, String json) {
        prefs.edit().putString(time, json).apply();
    }

    public static String getHomeData(String time) {
        return prefs.getString(time, "");
    }

    public static void setHomeData(String time, String json) {
        prefs.edit().putString(time, json).apply();
    }

    public static String getShequData(String time) {
        return prefs.getString(time, "");
    }

    public static void setShequData(String time, String json) {
        prefs.edit().putString(time, json).apply();
    }

    /**
     * LIVE, INDEX, SHEQU, FM, HOME, TIKU and MY are plain string slots that read as empty until
     * set.
     */
    public static String getLive() {
        return prefs.getString(LIVE, "");
    }

    public static void setLive(String live) {
        prefs.edit().putString(LIVE, live).apply();
    }

    public static String getIndex() {
        return prefs.getString(INDEX, "");
    }

    public static void setIndex(String index) {
        prefs.edit().putString(INDEX, index).apply();
    }

    public static String getShequ() {
        return prefs.getString(SHEQU, "");
    }

    public static void setShequ(String shequ) {
        prefs.edit().putString(SHEQU, shequ).apply();
    }

    /**
     * Because FM's value is "fm", a caller doing setFmData("fm", json) writes the same entry that
     * this getter reads.
     */
    public static String getFm() {
        return prefs.getString(FM, "");
    }

    public static void setFm(String fm) {
        prefs.edit().putString(FM, fm).apply();
    }

    public static String getHome() {
        return prefs.getString(HOME, "");
    }

    public static void setHome(String home) {
        prefs.edit().putString(HOME, home).apply();
    }

    public static String geTiku() {
        return prefs.getString(TIKU, "");
    }

    public static void setTiku(String tiku) {
        prefs.edit().putString(TIKU, tiku).apply();
    }

    public static String getMy() {
        return prefs.getString(MY, "");
    }

    public static void setMy(String my) {
        prefs.edit().putString(MY, my).apply();
    }

    /**
     * Returns the shared instance itself, which is null before init; writes made through it skip
     * the key constants but land in the same file that clearData wipes.
     */
    public static SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * KEY's stored name is "key", so a caller-keyed method given "key" reads or writes this same
     * entry.
     */
    public static String getKey() {
        return prefs.getString(KEY, "");
    }

    public static void setKey(String key) {
        prefs.edit().putString(KEY, key).apply();
    }

    public static void setisFirst(boolean isYes) {
        prefs.edit().putBoolean(ISFIRST, isYes).apply();
    }

    /**
     * Defaults to false, the opposite of isFirstPage and isFirstBij, so a caller must know which
     * default a flag uses before relying on an unset value.
     */
    public static boolean isFirst() {
        return prefs.getBoolean(ISFIRST, false);
    }

    /**
     * Storing null removes TOKEN, after which getToken returns the empty default again.
     */
    public static void setToken(String token) {
        prefs.edit().putString(TOKEN, token).apply();
    }

    public static String getToken() {
        return prefs.getString(TOKEN, "");
    }

    public static void setStoreId(String storeId) {
        prefs.edit().putString(STORE_ID, storeId).apply();
    }

    public static String getStoreId() {
        return prefs.getString(STORE_ID, "");
    }

    public static void setPhoneNum(String phonenum) {
        prefs.edit().putString(PHONE_NUM, phonenum).apply();
    }

    public static String getPhoneNum() {
        return prefs.getString(PHONE_NUM, "");
    }

    public static void setUserName(String userName) {
        prefs.edit().putString(USER_NAME, userName).apply();
    }

    public static void setUserImage(String userImage) {
        prefs.edit().putString(USER_IMAGE, userImage).apply();
    }

    /**
     * The word flags that follow each default to false and use separate keys, so setting one
     * leaves the others unchanged.
     */
    public static void setWordMaster(boolean isYes) {
        prefs.edit().putBoolean(WORD_MASTER, isYes).apply();
    }

    public static boolean isWordMaster() {
        return prefs.getBoolean(WORD_MASTER, false);
    }

    public static void setIsNewOldWord(boolean isYes) {
        prefs.edit().putBoolean(IS_NEW_OLD_WORD, isYes).apply();
    }

    public static boolean isNewOldWord() {
        return prefs.getBoolean(IS_NEW_OLD_WORD, false);
    }

    /**
     * setIsAuthority and setIsPaperSpoken run identical code under the caller's key, so the same
     * key passed to either pair reaches one entry; a key already holding a string or number makes
     * the getter throw ClassCastException.
     */
    public static void setIsAuthority(String key, boolean isYes) {
        prefs.edit().putBoolean(key, isYes).apply();
    }

    public static boolean isAuthority(String key) {
        return prefs.getBoolean(key, false);
    }

    public static void setIsPaperSpoken(String key, boolean isYes) {
        prefs.edit().putBoolean(key, isYes).apply();
    }

    public static boolean isPaperSpoken(String key) {
        return prefs.getBoolean(key, false);
    }

    public static void setIsNewWord(boolean isYes) {
        prefs.edit().putBoolean(IS_NEW_WORD, isYes).apply();
    }

    public static boolean isNewWord() {
        return prefs.getBoolean(IS_NEW_WORD, false);
    }

    public static void setWordUnknow(boolean isYes) {
        prefs.edit().putBoolean(WORD_UNKNOW, isYes).apply();
    }

    public static boolean isWordUnknow() {
        return prefs.getBoolean(WORD_UNKNOW, false);
    }

    public static void setWordCollect(boolean isYes) {
        prefs.edit().putBoolean(WORD_COLLECT, isYes).apply();
    }

    public static boolean isWordCollect() {
        return prefs.getBoolean(WORD_COLLECT, false);
    }

    public static void setUserId(String userId) {
        prefs.edit().putString(USER_ID, userId).apply();
    }

    public static String getUserId() {
        return prefs.getString(USER_ID, "");
    }

    /**
     * Defaults to 100 when unset, as does getNumberTip; the two ints use separate keys, so setting
     * one leaves the other at its default.
     */
    public static void setStatus(int status) {
        prefs.edit().putInt(STATUS, status).apply();
    }

    public static int getStatus() {
        return prefs.getInt(STATUS, 100);
    }

    public static String getUserName() {
        return prefs.getString(USER_NAME, "");
    }

    public static String getUserImage() {
        return prefs.getString(USER_IMAGE, "");
    }

    public static void setNumberTip(int code) {
        prefs.edit().putInt(NUMBER_TIP, code).apply();
    }

    public static int getNumberTip() {
        return prefs.getInt(NUMBER_TIP, 100);
    }

    /**
     * Removes every entry in the default preferences file, including ones written under
     * caller-chosen keys or through getPrefs, and uses commit so the wipe reaches disk before this
     * returns; afterwards each getter falls back to its default, such as true for
     * isShowCouponDialog and 10 for getPlaySpeed.
     */
    public static void clearData() {
        prefs.edit().clear().commit();
    }

    /**
     * Stored in the same file as the others, so clearData also resets this value to its default of
     * 0.
     */
    public static int getPlayAudioWord() {
        return prefs.getInt(PLAY_AUDIO_WORD, 0);
    }

    public static void setPlayAudioWord(int code) {
        prefs.edit().putInt(PLAY_AUDIO_WORD, code).apply();
    }
}
