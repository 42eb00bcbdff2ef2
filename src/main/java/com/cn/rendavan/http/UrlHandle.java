/*
 * Collects the backend addresses the app calls, both as bare endpoint names and as methods that
 * return complete addresses. Two roots, one test and one live, are resolved once at class
 * initialization through SystemHandle.getServer. Each Context-taking method asks
 * SystemHandle.isDubug at call time which root to use. The four base methods add a fixed path
 * prefix, and the address builders append an endpoint name to one of those bases. The string
 * constants carry no root or prefix, so callers join them to a base themselves, and the methods
 * only concatenate strings and keep no state between calls.
 */
package com.cn.rendavan.http;

import android.content.Context;

import com.cn.rendavan.handlers.SystemHandle;

/**
 * Every member is static and there is no instance state, so callers use UrlHandle.member directly.
 * The default constructor still exists, but an instance has no effect on any value here.
 */
public class UrlHandle {
    /**
     * Public, static and mutable, so one value is shared by all code in the process. It starts
     * false, and no method in this class reads or changes it, so its meaning lives with the code
     * that sets it.
     */
    public static boolean isShowDialog = false;
    /**
     * Resolved once during class initialization by handing the test address to
     * SystemHandle.getServer; builders use the returned value, never the literal. The field is not
     * final, but nothing in this class assigns it again, so it stays as first computed. If the
     * returned value were null, string concatenation in the builders would produce the text null
     * followed by the path instead of throwing.
     */
    private static String DUBUG_INDEX = SystemHandle.getServer("http://test.appserver.example");
    /**
     * Resolved right after DUBUG_INDEX, because static initializers run in source order, and
     * before any builder can run. If SystemHandle.getServer throws here, class initialization
     * fails. The first use of UrlHandle then raises ExceptionInInitializerError and later uses
     * raise NoClassDefFoundError, so no address at all can be built.
     */
    private static String INDEX = SystemHandle.getServer("http://www.appserver.example");


    /**
     * Endpoint names start here. Each is a static final String set from a literal, so it is a
     * compile-time constant that the Java compiler copies into every class using it. A changed
     * value only reaches those callers after they are recompiled too.
     */
    public static final String onGetIsBuyData = "userbuylist";
    public static final String onGetLikeData = "userlikelist";
    public static final String onIndexData = "getstepdata";
    public static final String onZhuanJiData = "getalbumdata";
    public static final String onGetTuijIian = "indexrecommend";
    public static final String onGetUserSubData = "usersubscribelist";
    public static final String onDingyue = "subscribe";
    public static final String onUnDingyue = "unsubscribe";
    public static final String onGetGuanZhuData = "userfollowlist";
    public static final String onCheckShenHeNum = "getauditnum";
    public static final String onGetFmData = "getfmuinfo";
    public static final String onFmBuyZhuanJiOrder = "albumorderdata";
    public static final String onFmBuyUplodOrder = "postalnumorder";
    public static final String onLastUplod = "postanchordata2";
    public static final String onReset = "reapplyaudit";

    /**
     * The value is the single word index with no suffix. It carries no prefix of its own, so the
     * path it reaches depends entirely on the base the caller puts in front of it.
     */
    public static final String aiHomeindex = "index";

    /**
     * From here many fields hold a value spelled exactly like their own name, capital letters
     * included. Renaming such a field in an IDE leaves the value unchanged, and the value, not the
     * field name, is what ends up in the address.
     */
    public static final String PostCommunityReport = "PostCommunityReport";
    public static final String getCurSentenceData = "getCurSentenceData";
    public static final String getCommunityReportRecordList = "getCommunityReportRecordList";
    public static final String getCommunityPunchRecordDetails = "getCommunityPunchRecordDetails";
    public static final String getCommunitySearchList = "getCommunitySearchList";
    public static final String getCommunityIndexCommentList = "getCommunityIndexCommentList";
    public static final String getCommunityIndexList = "getCommunityIndexList";
    public static final String getCommunityRecommendTalkList = "getCommunityRecommendTalkList";
    public static final String getCommunityReportType = "getCommunityReportType";
    public static final String getCommunityProtocolInfo = "getCommunityProtocolInfo";
    public static final String getCommunitylanglist = "getCommunitylanglist";
    public static final String getMyCommunityFollowMemberList = "getMyCommunityFollowMemberList";
    public static final String getMyCommunityFriendList = "getMyCommunityFriendList";
    public static final String getMyCommunityFriendCount = "getMyCommunityFriendCount";
    public static final String getMyCommunityFollowCount = "getMyCommunityFollowCount";
    public static final String getCommunityColumnAuthorList = "getCommunityColumnAuthorList";
    public static final String getCommunityArticleDetails = "getCommunityArticleDetails";
    public static final String getCommunitySearchMoreList = "getCommunitySearchMoreList";
    public static final String getCommunitySearchHotTalkList = "getCommunitySearchHotTalkList";
    public static final String getCommunityIndexCommentDetailsList = "getCommunityIndexCommentDetailsList";
    public static final String getCommunityTalkDetails = "getCommunityTalkDetails";
    public static final String getCommunityArticleCommentDetails = "getCommunityArticleCommentDetails";
    public static final String setCommunityContentLike = "setCommunityContentLike";
    public static final String getCommunityDynamicsDetails = "getCommunityDynamicsDetails";
    public static final String delCommunityArticleDraft = "delCommunityArticleDraft";
    public static final String delCommunityContent = "delCommunityContent";
    /**
     * A method with this same name further down returns this endpoint already joined to the
     * getIndexFmUrl base. Java keeps fields and methods in separate namespaces, so
     * SendCommunityContent is this bare name while SendCommunityContent(context) is a full
     * address. The method repeats the literal rather than reading this field, so editing one
     * leaves the other as it was.
     */
    public static final String SendCommunityContent = "SendCommunityContent";
    public static final String setCommunityContentFollow = "setCommunityContentFollow";
    public static final String getMyInfoDetails = "getMyInfoDetails";
    /**
     * Unlike its neighbours, the value ends with New, which the field name lacks. Anyone tracing
     * which endpoint a call site hits should search for the value rather than the field name.
     * getCommunityIndexCat below follows the same pattern.
     */
    public static final String getCommunityDynamicsTalkCat = "getCommunityDynamicsTalkCatNew";
    public static final String setCommunityContentRepost = "setCommunityContentRepost";
    public static final String getCommunityRecommendArticleList = "getCommunityRecommendArticleList";
    public static final String getCommunityContentLikeList = "getCommunityContentLikeList";
    public static final String getCommunityRecommendColumnList = "getCommunityRecommendColumnList";
    public static final String getCommunityQuestionDetails = "getCommunityQuestionDetails";
    public static final String setCommunityQuestionAnswer = "setCommunityQuestionAnswer";
    public static final String setCommunityArticleHide = "setCommunityArticleHide";
    public static final String getCommunityNewTalkList = "getCommunityNewTalkList";
    public static final String getCommunityDynamicsList = "getCommunityDynamicsList";
    public static final String getCommunityIndexCat = "getCommunityIndexCatNew";
    public static final String getMyCommunityDynamicsList = "getMyCommunityDynamicsList";
    public static final String setCommunityMemberFollow = "setCommunityMemberFollow";
    public static final String getCommunityColumnDatas = "getCommunityColumnDatas";
    public static final String getCommunityColumnDetails = "getCommunityColumnDetails";
    public static final String getCommunityContentCat = "getCommunityContentCat";
    public static final String setMemberCommunitylang = "setMemberCommunitylang";
    public static final String getInviteList = "getInviteList";
    public static final String getMyInviteCode = "getMyInviteCode";
    public static final String setInviteCode = "setInviteCode";
    public static final String getExclusiveCustomer = "getExclusiveCustomer";
    public static final String SaveCommunityArticleDraft = "SaveCommunityArticleDraft";
    public static final String getCommunityArticleDraftList = "getCommunityArticleDraftList";
    public static final String getCommunityIndexTalkList = "getCommunityIndexTalkList";
    public static final String getAlbumIndexCategoryNew = "getAlbumIndexCategoryNew";
    public static final String getAlbumIndexRecommendlanglist = "getAlbumIndexRecommendlanglist";
    public static final String getAlbumIndexRecommendContentNew = "getAlbumIndexRecommendContentNew";
    public static final String getAlbumIndexRecommendReplace = "getAlbumIndexRecommendReplace";
    public static final String getAlbumIndexRecommendTrendingtag = "getAlbumIndexRecommendTrendingtag";
    public static final String getAlbumIndexRecommendTrendingtagContent = "getAlbumIndexRecommendTrendingtagContent";
    public static final String getAlbumIndexRecommendAsksubtitlesList = "getAlbumIndexRecommendAsksubtitlesList";
    public static final String getAlbumIndexRecommendAsktranslateList = "getAlbumIndexRecommendAsktranslateList";
    public static final String getAlbumIndexRecommendAsksubtitlesBillboard = "getAlbumIndexRecommendAsksubtitlesBillboard";
    public static final String getMyAskSubtitlesList = "getMyAskSubtitlesList";
    public static final String getMyAskSubtitlesAwardList = "getMyAskSubtitlesAwardList";
    public static final String recallMyAskSubtitles = "recallMyAskSubtitles";
    public static final String getAskSubtitlesAudio = "getAskSubtitlesAudio";
    public static final String getReciteWordsLanguage = "getReciteWordsLanguage";
    public static final String getTeacherStatus = "getteacherauditstatus";
    public static final String emitfeedback = "emitfeedback";
    public static final String emitteddcommentlist = "emitteddcommentlist";
    public static final String receivedcommentlist = "receivedcommentlist";
    public static final String receivedfeedback = "receivedfeedback";
    public static final String getReciteWordsCollectList = "getReciteWordsCollectList";
    public static final String getReciteWordsIncorrectList = "getReciteWordsIncorrectList";
    public static final String getReciteWordsExerciseList = "getReciteWordsExerciseList";
    public static final String getReciteWordsIncorrectStudyList = "getReciteWordsIncorrectStudyList";
    public static final String saveReciteWordsCollect = "saveReciteWordsCollect";
    public static final String saveReciteWordsExerciseIncorrect = "saveReciteWordsExerciseIncorrect";
    public static final String removeReciteWordsExerciseIncorrect = "removeReciteWordsExerciseIncorrect";
    public static final String saveReciteWordsStudy = "saveReciteWordsStudy";
    public static final String getReciteWordsStudyList = "getReciteWordsStudyList";
    public static final String getReciteWordsTodayFinish = "getReciteWordsTodayFinish";
    public static final String getReciteWordsMonthReport = "getReciteWordsMonthReport";
    public static final String getReciteWordsStudyChart = "getReciteWordsStudyChart";
    public static final String getReciteWordsTimeChart = "getReciteWordsTimeChart";
    public static final String getReciteWordsDateReport = "getReciteWordsDateReport";
    public static final String getReciteWordsTodayReport = "getReciteWordsTodayReport";
    public static final String getReciteWordsDayReviewList = "getReciteWordsDayReviewList";
    public static final String getReciteWordsMyBooks = "getReciteWordsMyBooks";
    public static final String getReciteWordsBookList = "getReciteWordsBookList";
    public static final String setReciteWordsMyStudyBook = "setReciteWordsMyStudyBook";
    public static final String addReciteWordsMyBooks = "addReciteWordsMyBooks";
    public static final String removeReciteWordsMyBooks = "removeReciteWordsMyBooks";
    public static final String saveReciteWordsStudyTimeing = "saveReciteWordsStudyTimeing";
    public static final String setGiftpacksApply = "setGiftpacksApply";
    public static final String getPunchClassCashbackRanking = "getPunchClassCashbackRanking";
    public static final String getMyGiftpacksProduct = "getMyGiftpacksProduct";
    public static final String getUserGiftpacks = "getUserGiftpacks";
    /**
     * The field name has no All while the value ends in All; the value is the part that is sent.
     */
    public static final String getMyGiftpacks = "getMyGiftpacksAll";
    public static final String postReadingContentVipOrder = "postReadingContentVipOrder";
    public static final String getVipCouponPayFinishInfo = "getVipCouponPayFinishInfo";
    public static final String checkVipCouponPayFinish = "checkVipCouponPayFinish";
    public static final String getclassVipCouponBuyData = "getclassVipCouponBuyData";
    /**
     * initWorkBookNum and the two fields after it have names that do not match their values. Each
     * value contains ReciteWordsMember, so search by value when matching them to server endpoints.
     */
    public static final String initWorkBookNum = "initReciteWordsMemberDayWorkNum";
    public static final String getWordConfigurationInformation = "getReciteWordsMemberPlan";
    public static final String saveWordConfigurationInformation = "saveReciteWordsMemberDayWorkNum";
    public static final String getCheckIsUseAi = "checkIsUseAi";
    public static final String setMyGiftpacksRead = "setMyGiftpacksRead";
    public static final String setShareVipMember = "setShareVipMember";
    public static final String getShareVip = "getShareVip";
    /**
     * Differs from checkvippayfinish further down only in letter case. Java string comparison is
     * case-sensitive, so the two values are unequal, and a map keyed by one will not find the
     * other.
     */
    public static final String checkVipPayFinish = "checkVipPayFinish";
    public static final String submitVipOrder = "submitVipOrder";
    public static final String saveMemberPushClickCount = "saveMemberPushClickCount";
    public static final String saveclassvipviewuser = "saveclassvipviewuser";
    public static final String postClassVipCouponOrder = "postClassVipCouponOrder";
    public static final String getExamList = "getExamList";
    public static final String saveMemberLogOff = "saveMemberLogOff";
    public static final String getMemberLogOffInfo = "getMemberLogOffInfo";
    public static final String logOffCheckPhoneCode = "logOffCheckPhoneCode";
    public static final String logOffSendPhoneCode = "logOffSendPhoneCode";
    public static final String saveCommentLike = "saveCommentLike";
    public static final String checkSystemCoursePayfinish = "checkSystemCoursePayfinish";
    public static final String checkSystemCourseOrderBuy = "checkSystemCourseOrderBuy";
    public static final String postSystemCourseOrder = "postSystemCourseOrder";
    public static final String getSystemCourseOrderIndex = "getSystemCourseOrderIndex";
    public static final String getSystemCourseProduct = "getSystemCourseProduct";
    public static final String getSystemCourseClassify = "getSystemCourseClassify";
    public static final String getSystemCourseIndex = "getSystemCourseIndex";
    public static final String mySystemCourseProduct = "mySystemCourseProduct";
    public static final String mySystemCourse = "mySystemCourse";
    public static final String getReadingContentMonthHistoryPush = "getReadingContentMonthHistoryPush";
    public static final String getBaseSetting = "getBaseSetting";
    /**
     * The field is called postSetting but its value is baseSetting. That is a different string
     * from getBaseSetting, the value on the line above.
     */
    public static final String postSetting = "baseSetting";
    public static final String setUseExam = "setUseExam";
    public static final String getExamDetail = "getExamDetail";
    public static final String getExamListType = "getExamListType";
    public static final String getDefaultRoleInfo = "getDefaultRoleInfo";
    public static final String getRoleList = "getRoleList";
    public static final String streamProcessResult = "streamProcessResult";
    public static final String saveSentenceMark = "saveSentenceMark";
    public static final String getToolsDetail = "getToolsDetail";
    public static final String getToolsList = "getToolsList";
    public static final String unlockCommunityMemberVisit = "unlockCommunityMemberVisit";
    public static final String downloading = "downloading";
    public static final String downloadfinish = "downloadfinish";
    /**
     * First value in this list to end in .html. The suffix is part of the string and is sent as
     * written. Names with and without it sit side by side here, so adding or dropping .html
     * produces a different path.
     */
    public static final String deleteitem = "delusercoupon.html";
    public static final String delplayrecord = "delplayrecord";
    public static final String getplayrecord = "getplayrecord";
    public static final String getbrowserecords = "getbrowserecords";
    public static final String getwordinfo = "getReciteWordsInfo";
    public static final String getScreenDetail = "getScreenDetail";
    public static final String getScreenListCategory = "getScreenListCategory";
    public static final String getScreenList = "getScreenList";
    public static final String setIndexRecommendToollistBrowse = "setIndexRecommendToollistBrowse";
    public static final String getIndexRecommendContentNew = "getIndexRecommendContentNew";
    public static final String getIndexCategoryNew = "getIndexCategoryNew";
    public static final String getCustomerInfo = "getCustomerInfo";
    public static final String duibanologin = "duibanologin";
    public static final String newindexrecommendcategory = "newindexrecommendcategory";
    /**
     * The value removeplayrecord is one letter longer than the field name. Code must use the field
     * name as it stands, while the address carries the longer text.
     */
    public static final String removeplayrecor = "removeplayrecord";
    public static final String recorduserplayprogess = "recorduserplayprogess";
    public static final String usercashwithdrawcenter = "usercashwithdrawcenter";
    public static final String deletefmorder = "deletefmorder";
    public static final String systemmessage = "systemmessage";
    public static final String wallet = "wallet";
    /**
     * Name and value disagree: the field says audio where the value says resource.
     */
    public static final String updateuseraudioplaynum = "updateuserresourceplaynum";
    public static final String missioninviter = "missioninviter";
    public static final String userremindfmadminrefund = "userremindfmadminrefund";
    public static final String userrequestfmadmin = "userrequestfmadmin";
    public static final String postfmfeedback = "postfmfeedback";
    public static final String teacherpostrefuseaction = "teacherpostrefuseaction";
    public static final String userrefundprogessinfo = "userrefundprogessinfo";
    public static final String userrefundprogess = "userrefundprogess";
    public static final String postrefundapply = "postrefundapply";
    public static final String refundapplypage = "refundapplypage";
    public static final String refundconfirmpage = "refundconfirmpage";
    public static final String withdrawindex = "withdrawindex";
    public static final String getmyvip = "getmyvip";
    public static final String qdsignin = "qdsignin";
    public static final String fmreacherincomeorderinfo = "fmreacherincomeorderinfo";
    public static final String fmteacherincomeorderlist = "fmteacherincomeorderlist";
    public static final String fmteacherincome = "fmteacherincome";
    public static final String mybalance = "mybalance";
    public static final String SetUnKnow = "joinunknowword.html";
    public static final String GetTiket = "takecoupon.html";
    public static final String UplodShare = "wordshare.html";
    public static final String delqbnotering = "delqbnotering.html";

    public static final String BindWx = "bindsyn.html";
    public static final String BuyJingPinClassBalance = "postlivepay.html";
    /**
     * Holds the same text as WeiXInYueZhiFu further down. They are separate constants, so changing
     * one does not change the other; edit both when both should keep reaching one endpoint.
     */
    public static final String BuyWeixin = "wxPayBalanceGold.html";
    public static final String CheckFmCode = "fmcheckphonecode";
    public static final String CheckVide = "checkuserclasstype.html";
    public static final String CollList = "mywordcolllist.html";
    public static final String DeleteCiKu = "deleteword.html";
    public static final String ErroWordList = "errorword.html";
    public static final String GetBook = "postwordorder.html";
    public static final String GetBookFenLei = "getwordcategory.html";
    public static final String GetBookList = "wordbooklist.html";
    public static final String GetBurenshi = "unknowword.html";
    public static final String GetDaixuexi = "notstudylist.html";
    public static final String GetDanCiResult = "getwordfinallyresult.html";
    public static final String GetKeFuPhone = "getkefuphone.html";
    public static final String GetMainPage = "wordbookindex.html";
    public static final String GetMyErroWord = "errwordinfo.html";
    public static final String GetPlan = "getwordplan.html";
    public static final String GetRenShi = "isknowword.html";
    public static final String GetTestIndex = "checkuserlastpractice.html";
    public static final String GetWords = "getword.html";
    /**
     * Unlike the other Get-prefixed fields in this block, the value has no .html suffix, so it is
     * sent without one.
     */
    public static final String GetXieYi = "fuwuxieyi";
    public static final String GetYiShouChang = "iscolllist.html";
    public static final String GetYouHuiQuan = "mycouponlist.html";
    public static final String KeChengZiDingYiPaiXu = "GetLanguageSort.html";
    public static final String MyTeQuanBook = "vipwordlist.html";
    public static final String MyWordCiKu = "wordself.html";
    /**
     * Sends balanceBuyBankVip.html, which is not the balanceBuyBank.html held by YueZhifuVip; the
     * two differ by the trailing Vip before the suffix.
     */
    public static final String PayVipForYue = "balanceBuyBankVip.html";
    public static final String Personalaudit = "personalaudit";
    public static final String ReMoveGuanZhuZhoBo = "unfollowanchor";
    public static final String ResetBook = "clearwordstudydata.html";
    public static final String SaveBookFenLei = "setlastwordcat.html";
    public static final String SaveBookId = "setlastword.html";
    public static final String SaveClassData = "EditLanguageSort.html";
    public static final String SaveData = "asssort.html";
    public static final String SaveGuanZhuZhoBo = "followanchor";
    public static final String SavePlan = "setwordplan.html";
    public static final String Savelikeaudio = "likeaudio";
    public static final String Sendmess = "submitappointmentmsg.html";
    public static final String TranslateResult = "TranslateResult";
    public static final String UnSavelikeaudio = "unlikeaudio";
    public static final String UplodDanci = "postword.html";
    public static final String UplodIndex = "setuserlastpractice.html";
    public static final String WeiXInYueZhiFu = "wxPayBalanceGold.html";
    public static final String WeiXInYueZhifuVip = "wxpaybankvip.html";
    /**
     * Same file name that YueZhifu(Context) appends to the getIndexUrlNew base. The method repeats
     * the literal instead of reading this field, so the two do not stay in step automatically.
     */
    public static final String YueZhifuVip = "balanceBuyBank.html";
    /**
     * Equal to getAliPayGold below. As with the other repeated values here, each field must be
     * edited on its own.
     */
    public static final String ZhifubaoYueZhiFu = "alipaygoldbalance.html";
    public static final String ZiDingYiPaiXu = "assortment.html";
    public static final String ZiDingYiPaiXuNew = "newassortment.html";
    public static final String addCollect = "addCollect";
    public static final String addMemberCount = "addMemberCount";
    public static final String albumfilelist2 = "albumfilelist2";
    /**
     * albumlist2, anchorlist2 and audiolist2 keep a 2 in the field name, but their values are
     * getAlbumIndexRecommend names without it. albumfilelist2 and albumrecommendlist2 do keep the
     * 2 in their values.
     */
    public static final String albumlist2 = "getAlbumIndexRecommendAlbumlist";
    public static final String albumrecommendlist2 = "albumrecommendlist2";
    public static final String anchorlist2 = "getAlbumIndexRecommendAnchorlist";
    public static final String anchorreplace = "anchorreplace";
    public static final String applyAskSubtitlesAudio = "applyAskSubtitlesAudio";
    public static final String audiolist2 = "getAlbumIndexRecommendAudiolist";
    public static final String backqbnotes = "backQbNotesNew";
    public static final String bankcommentcollect = "bankcommentcollect.html";
    public static final String banktocolltitnew = "banktocolltitnew";
    public static final String baseSettingExam = "baseSettingExam";
    public static final String bootAdvertisement = "bootAdvertisement";
    public static final String bootAdvertisementClick = "bootAdvertisementClick";
    public static final String cancelCollect = "cancelCollect";
    public static final String changdata = "audioinfoalbumreplace";
    public static final String checkcode = "testyzm.html";
    public static final String checkindexsubjectset = "checkindexsubjectset";
    public static final String checkliveroom = "checkliveroom";
    public static final String checkuserlivetype = "checkuserlivetype.html";
    /**
     * The lowercase twin of checkVipPayFinish; see the note there on case-sensitive comparison.
     */
    public static final String checkvippayfinish = "checkvippayfinish";
    public static final String checkworkbook = "checkworkbook";
    public static final String classvip = "classvip";
    public static final String classvipbuy = "classvipbuy";
    public static final String clearAskSubtitlesAudio = "clearAskSubtitlesAudio";
    public static final String commentgood = "commentgood";
    public static final String delaudioshareqrcodeurl = "delaudioshareqrcodeurl";
    public static final String delcomment = "delcomment";
    public static final String delmybc = "delmybc";
    /**
     * Same file that getLiveCommenGood(Context) appends to the getIndexUrlNew base. This field
     * gives only the bare name, while the method gives the full address.
     */
    public static final String dianzan = "livecommengood.html";
    public static final String editAskSubtitlesAudio = "editAskSubtitlesAudio";
    public static final String editMyEducate = "editMyEducate";
    public static final String editMyInfo = "editMyInfo";
    public static final String editMyWorkExperience = "editMyWorkExperience";
    public static final String editanchorinfonew = "editanchorinfonew";
    public static final String fankuijilu = "memberfeedbacklist.html";
    public static final String fankuijiluxiangqing = "memberfeedbackinfo.html";
    public static final String fmsearchaction = "fmsearchaction";
    public static final String geJingPinKeChengMess = "kcinfo.html";
    public static final String geJingPinKeChengPinDanGerenzhongxin = "mygroupbuy.html";
    public static final String geJingPinKeChengPinDanMess = "miniclassgroupbuydetaile.html";
    public static final String getAIContentVipBuyData = "getAIContentVipBuyData";
    public static final String getAliPayBalance = "alipaybalance.html";
    public static final String getAliPayGold = "alipaygoldbalance.html";
    public static final String getBackBankType = "backbanktype.html";
    public static final String getBackBuyInformation = "backbuyinformation.html";
    public static final String getBackCollBanksel = "backcollbanksel.html";
    public static final String getBackLanguage = "newbacklanguage2.html";
    public static final String getBackQuestion2 = "backquestion2.html";
    public static final String getBankAlipay = "bankalipay.html";
    public static final String getBankCommentGood = "bankcommentgood.html";
    public static final String getBuyClassBalance = "buyClassBalance.html";
    public static final String getBuyPackegBalance = "balanceBuyPackage.html";
    /**
     * Mixed-case value with no .html suffix. It is passed on exactly as written, so its capitals
     * must be kept.
     */
    public static final String getCallback = "FVBioOnlyCallBack";
    public static final String getCheckuserPhone = "checkuserphone.html";
    public static final String getClassVipBuyData = "getClassVipBuyData";
    public static final String getClassVipDataList = "getClassVipDataList";
    public static final String getClassVipPunchclassList = "getClassVipPunchclassList";
    public static final String getClassVipSubjectContent = "getClassVipSubjectContent";
    public static final String getClasstype = "classtype.html";
    public static final String getCleanCollect = "cleancollect.html";
    /**
     * Same text as quxiaodianzan further down; each must be changed separately.
     */
    public static final String getCleanGood = "cleangood.html";
    public static final String getCollectList = "getCollectList";
    public static final String getCollectVideo = "collectvideo.html";
    public static final String getCollection = "scback.html";
    public static final String getCommunityMessageNoticeList = "getCommunityMessageNoticeList";
    public static final String getConmmdList = "audiocommentlist";
    public static final String getDaySentenceList = "getDaySentenceList";
    public static final String getDemandBank = "demandbank.html";
    public static final String getErJiClasstype = "GetCategoryVideoList.html";
    public static final String getExamLeval = "getExamLeval";
    public static final String getFeedBack = "feedback.html";
    public static final String getFmMess = "fmsendphonecode";
    /**
     * Same value as getVideoPlay below. The Fm in the field name does not select the getIndexFmUrl
     * base, because these constants carry no base at all.
     */
    public static final String getFmVideoPlay = "videoplay.html";
    public static final String getForceUpdata = "forceupdata.html";
    public static final String getFuLIFile = "GetNoFreeFitPackage.html";
    public static final String getGold = "goldlist.html";
    public static final String getGoldNum = "selUserGold.html";
    public static final String getGuangGa = "getstartadnew.html";
    public static final String getHistoryQusetion = "getHistoryQusetion";
    public static final String getHotFile = "GetNewFitPackage.html";
    public static final String getImgInforMationXi = "imginformationxi.html";
    public static final String getIndexRecommendAreaContentList = "getIndexRecommendAreaContentList";
    public static final String getIndexRecommendAreaContentListNew = "getIndexRecommendAreaContentListNew";
    public static final String getIndexRecommendAreaContentType = "getIndexRecommendAreaContentType";
    public static final String getIndexRecommendAreaContentTypeNew = "getIndexRecommendAreaContentTypeNew";
    public static final String getIndexRecommendContentListSkip = "getIndexRecommendContentListSkip";
    public static final String getIndexRecommendContentReplace = "getIndexRecommendContentReplace";
    public static final String getIndexRecommendPunchClassSkip = "getIndexRecommendPunchClassSkip";
    public static final String getIndexRecommendlanglist = "getIndexRecommendlanglist";
    public static final String getInvitationToRegisterContent = "getInvitationToRegisterContent";
    public static final String getInvitationToRegisterMyPrize = "getInvitationToRegisterMyPrize";
    public static final String getInvitationToRegisterPrizeList = "getInvitationToRegisterPrizeList";
    public static final String getInvitationToRegisterTaskInfo = "getInvitationToRegisterTaskInfo";
    public static final String getInvitationToRegisterTaskList = "getInvitationToRegisterTaskList";
    public static final String getInvitationToRegisterTaskPrize = "getInvitationToRegisterTaskPrize";
    public static final String getKcinfonew = "kcinfonew.html";
    /**
     * Field name and value differ completely: the value is GetVerifyToken, so search by value to
     * find what the server receives.
     */
    public static final String getKeyId = "GetVerifyToken";
    public static final String getLiveCongetPut = "liveconput.html";
    public static final String getLiveRoom = "liveinfonew.html";
    public static final String getLogin = "loginnew.html";
    public static final String getLostPaseword = "lostpwdset.html";
    public static final String getMess = "getnewslist.html";
    public static final String getMessList = "getnewsinfo.html";
    public static final String getMianfeiFile = "GetFreeFitPackage.html";
    public static final String getMoreClassVipSubjectContent = "getMoreClassVipSubjectContent";
    public static final String getMyClassVipData = "getMyClassVipData";
    public static final String getMyCommunityFollowList = "getMyCommunityFollowList";
    public static final String getMyInfo = "getMyInfo.html";
    public static final String getMyInfoCard = "getMyInfoCard";
    public static final String getMyOrder = "getMyOrder";
    public static final String getMyVedioList = "getVedioList.html";
    public static final String getNewVideoComment = "kccomment.html";
    public static final String getOrderData = "classorder.html";
    public static final String getPackegAliPayBalance = "alipayPackage.html";
    public static final String getPackegWeiXinPayBalance = "wxpayPackage.html";
    public static final String getPointBuyPage = "pointbuypage.html";
    public static final String getPunchClassPlanList = "getPunchClassPlanList";
    public static final String getPunchClassTodayTask = "getPunchClassTodayTask";
    public static final String getPunchClassTodayTaskCount = "getPunchClassTodayTaskCount";
    public static final String getQuestionBankVipRenewalBuyData = "getQuestionBankVipRenewalBuyData";
    /**
     * getQuestionVipPageSign and getQuestionVipPageUnSign share a long value and differ only in
     * their endings, PageSign and Unsign. The same pairing repeats for the reading VIP fields
     * further down.
     */
    public static final String getQuestionVipPageSign = "questionbankVipRenewalAlipayUserAgreementPageSign";
    public static final String getQuestionVipPageUnSign = "questionbankVipRenewalAlipayUserAgreementUnsign";
    public static final String getQusetionBack = "qusetionbackformalnew.html";
    public static final String getReadingContentCollect = "getReadingContentCollect";
    public static final String getReadingContentHistoryPush = "getReadingContentHistoryPush";
    public static final String getReadingContentLanguageTags = "getReadingContentLanguageTags";
    public static final String getReadingContentMemberInfo = "getReadingContentMemberInfo";
    public static final String getReadingContentMonthData = "getReadingContentMonthData";
    public static final String getReadingContentSearchHistoryPush = "getReadingContentSearchHistoryPush";
    public static final String getReadingContentTodayPush = "getReadingContentTodayPush";
    public static final String getReadingContentVipBrowseDynamic = "getReadingContentVipBrowseDynamic";
    public static final String getReadingContentVipBuyData = "getReadingContentVipBuyData";
    public static final String getReadingVipPageSign = "readingContentVipAlipayUserAgreementPageSign";
    public static final String getReadingVipPageUnSign = "readingContentVipAlipayUserAgreementUnsign";
    public static final String getReciteWordsIndex = "getReciteWordsIndex";
    public static final String getRoleInfo = "getRoleInfo";
    /**
     * The value ends in New, which the field name lacks, and does not start with get.
     */
    public static final String getSaveBankComment = "saveBankCommentNew";
    public static final String getSaveErrorTit = "saveerrortit.html";
    public static final String getSeach = "backva.html";
    public static final String getSelectBalance = "selectbalance.html";
    public static final String getSendMessageNew = "RememberSendNote.html";
    public static final String getSendNoteBindPhoneNew = "BindSendNote.html";
    public static final String getSendNoteNew = "SendNote.html";
    public static final String getSharedData = "wordsharedata.html";
    public static final String getStudyAbroadCountryList = "getStudyAbroadCountryList";
    public static final String getStudyAbroadSchoolAuthenticationList = "getStudyAbroadSchoolAuthenticationList";
    public static final String getStudyAbroadSchoolDetails = "getStudyAbroadSchoolDetails";
    public static final String getStudyAbroadSchoolList = "getStudyAbroadSchoolList";
    public static final String getStudyAbroadSchoolMore = "getStudyAbroadSchoolMore";
    public static final String getStudyAbroadSchoolRankingList = "getStudyAbroadSchoolRankingList";
    public static final String getStudyAbroadSchoolSearch = "getStudyAbroadSchoolSearch";
    public static final String getStudyAbroadSchoolTypeList = "getStudyAbroadSchoolTypeList";
    public static final String getStudyAbroadStudentDetails = "getStudyAbroadStudentDetails";
    public static final String getTitColl = "titcoll.html";
    public static final String getType2ErrTit = "typetoerrtit.html";
    public static final String getType2Tit = "typetotitnew.html";
    public static final String getTypeToBanknew = "typetobanktwoformalnew.html";
    public static final String getUserinfo = "uinfo.html";
    public static final String getVideoPlay = "videoplay.html";
    public static final String getVideoReply = "classpl.html";
    public static final String getVipDate = "backBankVipInfo.html";
    public static final String getWxPayBalance = "wxpaybalance.html";
    public static final String getWxpay2Page = "wxpaytopage.html";
    public static final String getYaoQingCode = "checkyqm.html";
    public static final String getZhiBoVedioList = "memberlivebuylist.html";
    public static final String getZhiFuBaoVip = "alipayBankVip.html";
    public static final String getZiLiaoBao = "packetApplication.html";
    public static final String getZiLiaoBaoByJinBi = "goldpayPackageBack.html";
    public static final String getalbumdata2 = "getalbumdata2";
    public static final String getalbumupdatenum = "getalbumupdatenum";
    public static final String getanchorinfo = "anchorinfo";
    public static final String getanchormorealbum = "getanchormorealbum";
    public static final String getanchormoreaudio = "getanchormoreaudio";
    /**
     * The value carries an Android suffix that the field name lacks. getaudiodata2 on the next
     * line uses its own name as its value.
     */
    public static final String getaudiodata = "getaudiodataAndroid";
    public static final String getaudiodata2 = "getaudiodata2";
    public static final String getaudioshareqrcodeurl = "getaudioshareqrcodeurl";
    public static final String getbackQbNotesDetails = "backQbNotesDetails";
    public static final String getbegoodat = "getbegoodat";
    public static final String getchongzhimingcxi = "moneyrecord.html";
    /**
     * Holds getverify.html, the same file that getcode(Context) appends to the getIndexUrlNew
     * base.
     */
    public static final String getcodenew = "getverify.html";
    public static final String geteditanchordata = "geteditanchordata";
    public static final String getfxbonuslist = "getfxbonuslist";
    public static final String getfxbonustotal = "getfxbonustotal";
    public static final String getfxlevelbonusset = "getfxlevelbonusset";
    public static final String getindexcategory = "getindexcategory";
    public static final String getindexrecommendcontent = "getindexrecommendcontent";
    public static final String getliveOrderData = "liveorder.html";
    public static final String getlivekcnewsinfo = "getlivekcnewsinfo";
    public static final String getmess = "appointmentdata.html";
    public static final String getnewVideoComment = "newspcomment.html";
    public static final String getnewsnum = "getnewsnum.html";
    public static final String getpackageList = "packageList.html";
    public static final String getpackegeInformation = "packetIdListApplication.html";
    public static final String getpackegmessOrderData = "packageorder.html";
    public static final String getpindanOrderData = "getgroupbuyorder.html";
    public static final String getpunchorderdata = "getpunchorderdata";
    public static final String getqbfeedbacknewsinfo = "getqbfeedbacknewsinfo";
    public static final String getqbnotenewsinfo = "getqbnotenewsinfo";
    public static final String getstatementpromptinfo = "getstatementpromptinfo";
    public static final String getvideodata = "getvideodata";
    public static final String getvideokcnewsinfo = "getvideokcnewsinfo";
    public static final String getwordbacknewsinfo = "getwordbacknewsinfo";
    public static final String goGiftpacksApply = "goGiftpacksApply";
    public static final String goldbyQuesion = "goldToTitleBank.html";
    public static final String indexrecommend = "indexrecommend";
    public static final String indexrecommendcontentlistskip = "indexrecommendcontentlistskip";
    public static final String indexrecommendcontentreplace = "indexrecommendcontentreplace";
    public static final String indexrecommendreplace = "indexrecommendreplace";
    /**
     * The field name is short, but the value is the full getIndexRecommendSearchList.
     */
    public static final String indexsearchlist = "getIndexRecommendSearchList";
    public static final String mykcnum = "mykcnum";
    public static final String newfmbill = "newfmbill";
    public static final String pindanClassBalance = "postgroupbuyorder.html";
    public static final String postClassVipOrderNew = "postClassVipOrderNew";
    public static final String postclassviporder = "postclassviporder";
    public static final String postpunchorder = "postpunchorder";
    public static final String postwithdraw = "postwithdraw";
    public static final String postwordback = "postwordback.html";
    public static final String qbankAdvertisement = "qbankAdvertisement";
    public static final String qbankAdvertisementClick = "qbankAdvertisementClick";
    public static final String qbdorecord = "qbdorecord";
    public static final String qbnotering = "qbnotering.html";
    public static final String qbuserrecord = "qbuserrecord.html";
    /**
     * The value ends in lxsigle and has no .html. Its neighbours qbuserrecord and qbuserrecordtest
     * both end in .html.
     */
    public static final String qbuserrecordlx = "qbuserrecordlxsigle";
    public static final String qbuserrecordtest = "qbuserrecordtest.html";
    /**
     * Same text as getCleanGood above.
     */
    public static final String quxiaodianzan = "cleangood.html";
    public static final String restartInvitationToRegisterTask = "restartInvitationToRegisterTask";
    public static final String saveAskSubtitlesAudio = "saveAskSubtitlesAudio";
    public static final String saveClassVipSelectSubject = "saveClassVipSelectSubject";
    public static final String saveMemberDeviceJpushid = "saveMemberDeviceJpushid";
    public static final String saveReadingContentCollect = "saveReadingContentCollect";
    public static final String saveReadingContentMemberLanguageTags = "saveReadingContentMemberLanguageTags";
    public static final String savefilecompletion = "savefilecompletion";
    public static final String savelive = "joincollect.html";
    public static final String saveuserrecommendcategory = "saveuserrecommendcategory";
    /**
     * Ends in new before .html, so it differs from selUserGoldBank.html, the file
     * getMyFileGrid(Context) appends. This field and that method reach different names.
     */
    public static final String selUserGoldBank = "selUserGoldBanknew.html";
    public static final String sendaudiocomment = "sendaudiocomment";
    public static final String setKnow = "joinisknowword.html";
    public static final String setMemberAlbumIndexCategoryId = "setMemberAlbumIndexCategoryId";
    public static final String setMemberIndexCategoryId = "setMemberIndexCategoryId";
    public static final String setUseTime = "setUseTime";
    public static final String setcoll = "collwordsub.html";
    public static final String setindexsubject = "setindexsubject";
    public static final String setuserindexrecommendcate = "setuserindexrecommendcategory";
    public static final String speciallytrain = "speciallytrain.html";
    public static final String startInvitationToRegisterTask = "startInvitationToRegisterTask";
    public static final String synloginnew = "synloginnew.html";
    public static final String synregisternew = "synregisternew.html";
    public static final String teacherpostagreeaction = "teacherpostagreeaction";
    public static final String teacherrefund = "teacherrefund";
    public static final String teacherrefundorderprogess = "teacherrefundorderprogess";
    public static final String teacherrefundorderprogessinfo = "teacherrefundorderprogessinfo";
    public static final String teacherrefusewindow = "teacherrefusewindow";
    public static final String uncommentgood = "uncommentgood";
    public static final String userclassviplanguage = "userclassviplanguage.html";
    public static final String userclassvipvideodata = "userclassvipvideodata.html";
    public static final String userindexrecommendcategory = "userindexrecommendcategory";
    public static final String userpostwithdrawrequest = "userpostwithdrawrequest";
    public static final String userrecommendcategory = "userrecommendcategory";
    public static final String userwithdrawrefundaction = "userwithdrawrefundaction";
    public static final String withdrawconfirm = "withdrawconfirm";
    /**
     * Last endpoint name. The methods from here on return full addresses instead of bare names.
     */
    public static final String yijianfankui = "postmemberfeedback.html";

    /**
     * Example: in debug mode with DUBUG_INDEX holding R, the result is R followed by
     * /fm/api/Action/SendCommunityContent; in live mode INDEX takes the place of R. The endpoint
     * text is a literal here, so edits to the field of the same name do not affect it.
     */
    public static String SendCommunityContent(Context mContext) {
        return getIndexFmUrl(mContext) + "SendCommunityContent";
    }

    /**
     * Base for the Action endpoints. The result always ends in a slash, so a bare endpoint name
     * can be appended directly. The root gets no separator beyond the leading slash of the prefix,
     * so a root ending in a slash would produce a double slash.
     */
    public static String getIndexFmUrl(Context mContext) {
        // isDubug is asked on every call and its answer is not cached. The base therefore follows
        // the mode reported at that moment, while the two roots stay as resolved at class load.
        if (SystemHandle.isDubug(mContext))
            return DUBUG_INDEX + "/fm/api/Action/";
        else
            return INDEX + "/fm/api/Action/";
    }

    /**
     * Same root choice as getIndexFmUrl, but with the OralPractice prefix. alipayBankAiOralVipBack
     * below builds on it.
     */
    public static String getIndexAiUrl(Context mContext) {
        if (SystemHandle.isDubug(mContext))
            return DUBUG_INDEX + "/fm/api/OralPractice/";
        else
            return INDEX + "/fm/api/OralPractice/";
    }

    /**
     * Same root choice with the TencentClouds prefix. The trailing slash means callers append a
     * bare name, exactly as with the other bases.
     */
    public static String getIndexAiTenUrl(Context mContext) {
        if (SystemHandle.isDubug(mContext))
            return DUBUG_INDEX + "/fm/api/TencentClouds/";
        else
            return INDEX + "/fm/api/TencentClouds/";
    }

    /**
     * Returns the chosen root with no prefix and no trailing slash, unlike the four base methods.
     * A caller appending a path must supply the leading slash itself.
     */
    public static String getHttpUrlTop(Context mContext) {
        if (SystemHandle.isDubug(mContext))
            return DUBUG_INDEX;
        else
            return INDEX;

    }

    /**
     * Base for the Api2 endpoints; most builders below that append a .html name use it. Example:
     * in live mode with INDEX holding R it gives R/index.php/Home/Api2/, and alipayclass returns
     * that plus alipayclass.html.
     */
    public static String getIndexUrlNew(Context mContext) {
        if (SystemHandle.isDubug(mContext))
            return DUBUG_INDEX + "/index.php/Home/Api2/";
        else
            return INDEX + "/index.php/Home/Api2/";
    }

    public static String alipayclass(Context mContext) {
        return getIndexUrlNew(mContext) + "alipayclass.html";
    }

    /**
     * Unlike most .html builders, this one uses the Action base from getIndexFmUrl, so the .html
     * file sits under /fm/api/Action/ rather than under the Api2 prefix. vipcouponalipaycallback
     * on the next lines does the same.
     */
    public static String PunchclassAppAlipayCallback(Context mContext) {
        return getIndexFmUrl(mContext) + "PunchclassAppAlipayCallback.html";
    }

    public static String vipcouponalipaycallback(Context mContext) {
        return getIndexFmUrl(mContext) + "vipcouponalipaycallback.html";
    }

    public static String alipayclassbalance(Context mContext) {
        return getIndexUrlNew(mContext) + "alipayclassbalance.html";
    }

    /**
     * Same Action base but with no .html suffix, so the address ends in the bare name.
     */
    public static String systemCourseAlipayCallback(Context mContext) {
        return getIndexFmUrl(mContext) + "systemCourseAlipayCallback";
    }

    /**
     * The payment callback builders in this run use different bases. The ones ending in .html
     * append to getIndexUrlNew, readingContentVipOrderAlipayCallback and albumalipaycallback use
     * getIndexFmUrl, and aiVipOrderAlipayCallback uses getIndexAiUrl. Choosing a builder therefore
     * also chooses the path prefix.
     */
    public static String bankalipayback(Context mContext) {
        return getIndexUrlNew(mContext) + "bankalipayback.html";
    }

    public static String alipayminiclassback(Context mContext) {
        return getIndexUrlNew(mContext) + "alipayminiclassback.html";
    }

    public static String alipaygiftback(Context mContext) {
        return getIndexUrlNew(mContext) + "alipaygiftback.html";
    }

    public static String alipaygoldbalanceback(Context mContext) {
        return getIndexUrlNew(mContext) + "alipaygoldbalanceback.html";
    }

    public static String alipayBankVipBack(Context mContext) {
        return getIndexUrlNew(mContext) + "alipayBankVipBack.html";
    }

    /**
     * The method name and the endpoint it appends share little text. The address ends in
     * readingContentVipOrderAlipayCallback under the Action base.
     */
    public static String alipayBankReadingVipBack(Context mContext) {
        return getIndexFmUrl(mContext) + "readingContentVipOrderAlipayCallback";
    }

    /**
     * Example: in live mode with INDEX holding R, this gives
     * R/fm/api/OralPractice/aiVipOrderAlipayCallback.
     */
    public static String alipayBankAiOralVipBack(Context mContext) {
        return getIndexAiUrl(mContext) + "aiVipOrderAlipayCallback";
    }

    public static String alipayPackageBack(Context mContext) {
        return getIndexUrlNew(mContext) + "alipayPackageBack.html";
    }

    public static String livealipaycallback(Context mContext) {
        return getIndexUrlNew(mContext) + "livealipaycallback.html";
    }

    public static String alipaygroupbuycallback(Context mContext) {
        return getIndexUrlNew(mContext) + "alipaygroupbuycallback.html";
    }

    public static String albumalipaycallback(Context mContext) {
        return getIndexFmUrl(mContext) + "albumalipaycallback";
    }

    /**
     * getIndexblock, getIndexblocknew and NewGetIndexData reach three different files under the
     * same Api2 base: indexblock.html, GetIndexData.html and NewGetIndexData.html.
     */
    public static String getIndexblock(Context mContext) {
        return getIndexUrlNew(mContext) + "indexblock.html";
    }

    public static String getIndexblocknew(Context mContext) {
        return getIndexUrlNew(mContext) + "GetIndexData.html";
    }

    public static String NewGetIndexData(Context mContext) {
        return getIndexUrlNew(mContext) + "NewGetIndexData.html";
    }

    public static String getBlock2Class(Context mContext) {
        return getIndexUrlNew(mContext) + "blocktoclass.html";
    }

    /**
     * Returns the full Api2 address for balanceBuyBank.html, the same file name held by the
     * YueZhifuVip constant.
     */
    public static String YueZhifu(Context mContext) {
        return getIndexUrlNew(mContext) + "balanceBuyBank.html";
    }

    /**
     * getBanner and getBackBanner return identical strings, both ending in newbanner.html under
     * the Api2 base. Editing one does not change the other.
     */
    public static String getBanner(Context mContext) {
        return getIndexUrlNew(mContext) + "newbanner.html";
    }

    public static String getBackBanner(Context mContext) {
        return getIndexUrlNew(mContext) + "newbanner.html";
    }

    public static String getTitBanner(Context mContext) {
        return getIndexUrlNew(mContext) + "titbanner.html";
    }

    public static String getBackExtractTime(Context mContext) {
        return getIndexUrlNew(mContext) + "backextracttime.html";
    }

    public static String getBankdisPlay(Context mContext) {
        return getIndexUrlNew(mContext) + "bankdisplay.html";
    }

    /**
     * Appends NewSendNote.html, which differs from the SendNote.html held by getSendNoteNew, so
     * this method and that field reach different files.
     */
    public static String getSendNote(Context mContext) {
        return getIndexUrlNew(mContext) + "NewSendNote.html";
    }

    /**
     * Full Api2 address for getverify.html, the file that getcodenew holds as a bare name.
     */
    public static String getcode(Context mContext) {
        return getIndexUrlNew(mContext) + "getverify.html";
    }

    public static String getSendMessage(Context mContext) {
        return getIndexUrlNew(mContext) + "sendmessage.html";
    }

    public static String getLoginThree(Context mContext) {
        return getIndexUrlNew(mContext) + "synlogin.html";
    }

    /**
     * Live counterpart of the SaveClassData constant: this sends EditLiveLanguageSort.html while
     * that field holds EditLanguageSort.html. ZhiBoZiDingYiPaiXu and KeChengZiDingYiPaiXu pair up
     * the same way, with GetLiveLanguageSort.html and GetLanguageSort.html.
     */
    public static String SaveZhiboData(Context mContext) {
        return getIndexUrlNew(mContext) + "EditLiveLanguageSort.html";
    }

    public static String ZhiBoZiDingYiPaiXu(Context mContext) {
        return getIndexUrlNew(mContext) + "GetLiveLanguageSort.html";
    }

    public static String getUserInfoset(Context mContext) {
        return getIndexUrlNew(mContext) + "userinfoset.html";
    }

    public static String getUpportrait(Context mContext) {
        return getIndexUrlNew(mContext) + "upportrait.html";
    }

    public static String getQjogg(Context mContext) {
        return getIndexUrlNew(mContext) + "qjogg.html";
    }

    public static String getWbdl(Context mContext) {
        return getIndexUrlNew(mContext) + "wbdl.html";
    }

    public static String getWxdl(Context mContext) {
        return getIndexUrlNew(mContext) + "wxdl.html";
    }

    public static String checkjingsai(Context mContext) {
        return getIndexUrlNew(mContext) + "matchswitch.html";
    }

    public static String getVideoComment(Context mContext) {
        return getIndexUrlNew(mContext) + "spcomment.html";
    }

    public static String getnewCollection(Context mContext) {
        return getIndexUrlNew(mContext) + "collectlist.html";
    }

    public static String getAndpayali(Context mContext) {
        return getIndexUrlNew(mContext) + "andpayali.html";
    }

    public static String getAliPayMinClass(Context mContext) {
        return getIndexUrlNew(mContext) + "alipayminiclass.html";
    }

    /**
     * Full Api2 address for balanceBuyPackage.html, the file that getBuyPackegBalance holds as a
     * bare name.
     */
    public static String getPackegYuEPayBalance(Context mContext) {
        return getIndexUrlNew(mContext) + "balanceBuyPackage.html";
    }

    public static String getCoupon(Context mContext) {
        return getIndexUrlNew(mContext) + "coupon.html";
    }

    public static String getWxpay(Context mContext) {
        return getIndexUrlNew(mContext) + "wxpay.html";
    }

    public static String getWxPayMinClass(Context mContext) {
        return getIndexUrlNew(mContext) + "wxpayminiclass.html";
    }

    public static String getVipVedioList(Context mContext) {
        return getIndexUrlNew(mContext) + "vipuclass.html";
    }

    /**
     * Returns the same string as vipuclass2(Context) further down; both end in vipuclass2.html
     * under the Api2 base.
     */
    public static String getvipuclass2(Context mContext) {
        return getIndexUrlNew(mContext) + "vipuclass2.html";
    }

    public static String getBackQuestion(Context mContext) {
        return getIndexUrlNew(mContext) + "backquestion.html";
    }

    /**
     * Sends banktocolltit.html. The banktocolltitnew constant is a different name, ending in new
     * with no .html.
     */
    public static String getBank2CollTit(Context mContext) {
        return getIndexUrlNew(mContext) + "banktocolltit.html";
    }

    /**
     * Sends typetobanktwoformal.html, while typetobanktwoformalnew(Context) and the
     * getTypeToBanknew constant use the name ending in new.
     */
    public static String getTypeToBank(Context mContext) {
        return getIndexUrlNew(mContext) + "typetobanktwoformal.html";
    }

    public static String getCollbank(Context mContext) {
        return getIndexUrlNew(mContext) + "collbank.html";
    }

    public static String getBackCollbank(Context mContext) {
        return getIndexUrlNew(mContext) + "backcollbank.html";
    }

    public static String getImgInforMation(Context mContext) {
        return getIndexUrlNew(mContext) + "imginformation.html";
    }

    public static String getFitPackage(Context mContext) {
        return getIndexUrlNew(mContext) + "FitPackage.html";
    }

    /**
     * Appends selUserGoldBank.html, which differs from the selUserGoldBanknew.html held by the
     * selUserGoldBank constant.
     */
    public static String getMyFileGrid(Context mContext) {
        return getIndexUrlNew(mContext) + "selUserGoldBank.html";
    }

    public static String getITestPaper(Context mContext) {
        return getIndexUrlNew(mContext) + "testpaper.html";
    }

    public static String getMatchTotitle(Context mContext) {
        return getIndexUrlNew(mContext) + "matchtotitle.html";
    }

    public static String getSeluserTest(Context mContext) {
        return getIndexUrlNew(mContext) + "selusertest.html";
    }

    public static String getTakeranking(Context mContext) {
        return getIndexUrlNew(mContext) + "takeranking.html";
    }

    /**
     * getAllTestPaper and getAllTestPaper2 return identical strings ending in alltestpaper.html.
     * The 2 in the second name does not reach the address.
     */
    public static String getAllTestPaper(Context mContext) {
        return getIndexUrlNew(mContext) + "alltestpaper.html";
    }

    public static String getAllTestPaper2(Context mContext) {
        return getIndexUrlNew(mContext) + "alltestpaper.html";
    }

    /**
     * Uses underscores in the file name, as do get_share_code.html and check_share_code.html
     * further down. These are sent exactly as written.
     */
    public static String getcardnum(Context mContext) {
        return getIndexUrlNew(mContext) + "get_resurrection_data.html";
    }

    public static String getTestPaperRank(Context mContext) {
        return getIndexUrlNew(mContext) + "testpaperrank.html";
    }

    public static String getPersonalscore(Context mContext) {
        return getIndexUrlNew(mContext) + "personalscore.html";
    }

    public static String getPhoneBinding(Context mContext) {
        return getIndexUrlNew(mContext) + "phonebinding.html";
    }

    public static String getBuyClass(Context mContext) {
        return getIndexUrlNew(mContext) + "BuyClass.html";
    }

    public static String getMiniClassBalance(Context mContext) {
        return getIndexUrlNew(mContext) + "miniclassbalance.html";
    }

    public static String getGetCoupon(Context mContext) {
        return getIndexUrlNew(mContext) + "getcoupon.html";
    }

    public static String getSvaematShare(Context mContext) {
        return getIndexUrlNew(mContext) + "svaematshare.html";
    }

    public static String getLiveIndex(Context mContext) {
        return getIndexUrlNew(mContext) + "newliveindex.html";
    }

    public static String getNewLiveIndex(Context mContext) {
        return getIndexUrlNew(mContext) + "liveindexdata.html";
    }

    public static String getOneByOne(Context mContext) {
        return getIndexUrlNew(mContext) + "onetoonelist.html";
    }

    public static String getMiniClassList(Context mContext) {
        return getIndexUrlNew(mContext) + "miniclasslist.html";
    }

    public static String getOneByOneContent(Context mContext) {
        return getIndexUrlNew(mContext) + "onetooneconten.html";
    }

    public static String getLiveCollect(Context mContext) {
        return getIndexUrlNew(mContext) + "livecollect.html";
    }

    public static String getMinClassContent(Context mContext) {
        return getIndexUrlNew(mContext) + "miniclass.html";
    }

    public static String getLiveConget(Context mContext) {
        return getIndexUrlNew(mContext) + "liveconget.html";
    }

    /**
     * Full Api2 address for livecommengood.html, the file the dianzan constant holds as a bare
     * name.
     */
    public static String getLiveCommenGood(Context mContext) {
        return getIndexUrlNew(mContext) + "livecommengood.html";
    }

    public static String getBackGift(Context mContext) {
        return getIndexUrlNew(mContext) + "backgift.html";
    }

    public static String getAlipayGift(Context mContext) {
        return getIndexUrlNew(mContext) + "alipaygift.html";
    }

    public static String getWxpayGift(Context mContext) {
        return getIndexUrlNew(mContext) + "wxpaygift.html";
    }

    public static String getGiftBalance(Context mContext) {
        return getIndexUrlNew(mContext) + "giftbalance.html";
    }

    public static String getQianDao(Context mContext) {
        return getIndexUrlNew(mContext) + "membersign.html";
    }

    public static String getTryAganCode(Context mContext) {
        return getIndexUrlNew(mContext) + "get_share_code.html";
    }

    public static String ChackCode(Context mContext) {
        return getIndexUrlNew(mContext) + "check_share_code.html";
    }

    /**
     * Unlike every other method here, this takes no Context and ignores the debug mode. It always
     * returns the same fixed external http host, with the id placed between /v2/chat/ and
     * /getHistory. The id is inserted as given, with no URL encoding, so an id containing a slash
     * or space changes the path, and a null id becomes the text null.
     */
    public static String getChannelHistory(String id) {
        return "http://api.live.polyv.net/v2/chat/" + id + "/getHistory";
    }

    public static String getBackBankComment(Context mContext) {
        return getIndexUrlNew(mContext) + "backbankcomment.html";
    }

    public static String getTixian(Context mContext) {
        return getIndexUrlNew(mContext) + "getrankingmoney.html";
    }

    public static String getdrawcash(Context mContext) {
        return getIndexUrlNew(mContext) + "drawcash.html";
    }

    public static String CheackDanciShow(Context mContext) {
        return getIndexUrlNew(mContext) + "activityswitch.html";
    }

    public static String ShowTiket(Context mContext) {
        return getIndexUrlNew(mContext) + "couponpopup.html";
    }


    /**
     * Appends uploadidface.html to the Api2 base. Uploadidface(Context) further down appends
     * uploadidface, with no suffix, to the Action base, so the two reach different addresses.
     */
    public static String UplodZhengMianCardId(Context mContext) {
        return getIndexUrlNew(mContext) + "uploadidface.html";
    }

    /**
     * The final modifier on a static method only stops a subclass from hiding it. The address is
     * built like the others, from the Action base plus postzilizhengming.
     */
    public static final String Uplodziliimage(Context mContext) {
        return getIndexFmUrl(mContext) + "postzilizhengming";
    }

    /**
     * Appends postanchordata1, while the onLastUplod constant holds postanchordata2; the digit is
     * the only difference between the two names.
     */
    public static String uplodzhubodata(Context mContext) {
        return getIndexFmUrl(mContext) + "postanchordata1";
    }

    /**
     * From here to teacheruploadrefusephoto, each builder returns the Action base followed by a
     * bare name without .html.
     */
    public static String onCheckNum(Context mContext) {
        return getIndexFmUrl(mContext) + "getaliverifynum";
    }

    public static String onUplodData(Context mContext) {
        return getIndexFmUrl(mContext) + "institutionaudit";
    }

    public static String onGtelastData(Context mContext) {
        return getIndexFmUrl(mContext) + "getauditlast";
    }

    public static String onGetListDataFm(Context mContext) {
        return getIndexFmUrl(mContext) + "indexrecommendcategory";
    }

    public static String getMoreTuijian(Context mContext) {
        return getIndexFmUrl(mContext) + "morealbumrecommendlist";
    }

    public static String Uploadidface(Context mContext) {
        return getIndexFmUrl(mContext) + "uploadidface";
    }

    public static String Uploadidcon(Context mContext) {
        return getIndexFmUrl(mContext) + "uploadidcon";
    }

    public static String Uploadhuzhao(Context mContext) {
        return getIndexFmUrl(mContext) + "uploadhuzhao";
    }

    public static String updateverifytempdata(Context mContext) {
        return getIndexFmUrl(mContext) + "updateverifytempdata";
    }

    /**
     * The method name and the endpoint differ: the address ends in postanchoreditdata.
     */
    public static String editanchorname(Context mContext) {
        return getIndexFmUrl(mContext) + "postanchoreditdata";
    }

    public static String postrefundproof(Context mContext) {
        return getIndexFmUrl(mContext) + "postrefundproof";
    }

    public static String teacheruploadrefusephoto(Context mContext) {
        return getIndexFmUrl(mContext) + "teacheruploadrefusephoto";
    }

    public static String getliveshareqrcodeurl(Context mContext) {
        return getIndexFmUrl(mContext) + "getliveshareqrcodeurl";
    }

    public static String getvideoshareqrcodeurl(Context mContext) {
        return getIndexFmUrl(mContext) + "getvideoshareqrcodeurl";
    }

    /**
     * live_file_browse, video_file_browse and pushfxmsg use the Api2 base but, unlike the Api2
     * builders above, append names with no .html suffix.
     */
    public static String live_file_browse(Context mContext) {
        return getIndexUrlNew(mContext) + "live_file_browse";
    }
    public static String video_file_browse(Context mContext) {
        return getIndexUrlNew(mContext) + "video_file_browse";
    }
    public static String pushfxmsg(Context mContext) {
        return getIndexUrlNew(mContext) + "pushfxmsg";
    }

    //分销
    public static final String getfxrules(Context mContext) {
        // Returns the Action base plus getfxrules. The final modifier here, as on
        // getfxlevelbonuslist, has no effect on the string returned.
        return getIndexFmUrl(mContext) + "getfxrules";
    }

    public static final String getfxlevelbonuslist(Context mContext) {
        return getIndexFmUrl(mContext) + "getfxlevelbonuslist";
    }

    /**
     * 我的歌词接口
     **/
    public static String mylyric(Context mContext) {
        // Returns the Action base followed by mylyric, with no suffix.
        return getIndexFmUrl(mContext) + "mylyric";
    }

    /**
     * The parameter is named context rather than mContext. The behaviour is the same: the base is
     * chosen from the mode isDubug reports for it.
     */
    public static String vipalipaycallback(Context context) {
        return getIndexFmUrl(context) + "vipalipaycallback";
    }

    public static String getCommunityContentDatas(Context mContext) {
        return getIndexFmUrl(mContext) + "getCommunityContentDatas";
    }

    /**
     * Declared final like getfxrules, which does not change the result: the Action base plus
     * getCommunityTalkTags.
     */
    public static final String getCommunityTalkTags(Context mContext) {
        return getIndexFmUrl(mContext) + "getCommunityTalkTags";
    }

    public static String getCommunityArticleDatas(Context mContext) {
        return getIndexFmUrl(mContext) + "getCommunityArticleDatas";
    }

    public static String setCommunityContentBrowse(Context mContext) {
        return getIndexFmUrl(mContext) + "setCommunityContentBrowse";
    }

    public static String getAreainfo(Context mContext) {
        return getIndexFmUrl(mContext) + "getAreainfo";
    }

    public static String editMyPortrait(Context mContext) {
        return getIndexFmUrl(mContext) + "editMyPortrait";
    }

    /**
     * Shares its name and its endpoint text with the editanchorinfonew constant. The constant
     * gives the bare name and this method the full Action address, and each keeps its own copy of
     * the literal.
     */
    public static String editanchorinfonew(Context mContext) {
        return getIndexFmUrl(mContext) + "editanchorinfonew";
    }

    public static String checkCommunityMemberStatus(Context mContext) {
        return getIndexFmUrl(mContext) + "checkCommunityMemberStatus";
    }

    public static String vipuclass2(Context mContext) {
        return getIndexUrlNew(mContext) + "vipuclass2.html";
    }

    /**
     * Full Api2 address for qusetionbackformalnew.html, the file the getQusetionBack constant
     * holds as a bare name.
     */
    public static String qusetionbackformalnew(Context mContext) {
        return getIndexUrlNew(mContext) + "qusetionbackformalnew.html";
    }

    public static String getloginopen(Context mContext) {
        return getIndexUrlNew(mContext) + "getloginopen.html";
    }

    /**
     * Full Api2 address for typetobanktwoformalnew.html, also held bare by getTypeToBanknew.
     * getTypeToBank(Context) above sends the name without new.
     */
    public static String typetobanktwoformalnew(Context mContext) {
        return getIndexUrlNew(mContext) + "typetobanktwoformalnew.html";
    }

    /**
     * The three savePunchClass builders share the Action base and differ only in the endpoint name
     * appended, so each resolves under /fm/api/Action/ in both modes.
     */
    public static String savePunchClassClockinFile(Context mContext) {
        return getIndexFmUrl(mContext) + "savePunchClassClockinFile";
    }

    public static String savePunchClassQuestionAnswerFile(Context mContext) {
        return getIndexFmUrl(mContext) + "savePunchClassQuestionAnswerFile";
    }

    public static String savePunchClassQuestionAnswerDocumentFile(Context mContext) {
        return getIndexFmUrl(mContext) + "savePunchClassQuestionAnswerDocumentFile";
    }

    /**
     * Last builder: the Action base followed by uploadMemberFeedBackImage. Like every
     * Context-taking method here, it checks the mode again on each call.
     */
    public static String uploadMemberFeedBackImage(Context mContext) {
        return getIndexFmUrl(mContext) + "uploadMemberFeedBackImage";
    }

}
