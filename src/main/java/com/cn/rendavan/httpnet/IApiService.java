/*
 * Declares the app's HTTP API as a Retrofit service. Each abstract method binds one server path,
 * relative to the Retrofit base URL, to a form-encoded POST whose fields come from the caller's
 * String map, and names the type the response body is converted into. Retrofit builds the
 * implementation as a runtime proxy. Calling a method only assembles a cold RxJava 2 Observable;
 * the request goes out when it is subscribed, and again for each further subscription. The methods
 * share no state and need no call order, but several paths are declared more than once with
 * different result types, so one server reply can be read through different beans depending on the
 * method chosen.
 */
package com.cn.rendavan.httpnet;

import com.cn.rendavan.Bean.AlbumlistBean;
import com.cn.rendavan.Bean.AudioDataBean;
import com.cn.rendavan.Bean.BackqbnotesBean;
import com.cn.rendavan.Bean.BootAdvertisementBean;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.CheckindexsubjectsetBean;
import com.cn.rendavan.Bean.CheckvippayFinishBean;
import com.cn.rendavan.Bean.ClassVipPayBean;
import com.cn.rendavan.Bean.ClassvipBean;
import com.cn.rendavan.Bean.CommentListBean;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.CommunityIndexCommentDetailsListBean;
import com.cn.rendavan.Bean.DataBean;
import com.cn.rendavan.Bean.DownloadingBean;
import com.cn.rendavan.Bean.DraftsBean;
import com.cn.rendavan.Bean.EditAskSubtitlesAudioBean;
import com.cn.rendavan.Bean.FinishBean;
import com.cn.rendavan.Bean.FmFeedbackbBena;
import com.cn.rendavan.Bean.FmHistoryListBean;
import com.cn.rendavan.Bean.FmNewUpdateBean;
import com.cn.rendavan.Bean.FmOverMessageBean;
import com.cn.rendavan.Bean.FmSearchAlbumBean;
import com.cn.rendavan.Bean.FmSyStemMessageBean;
import com.cn.rendavan.Bean.FmTypeBean;
import com.cn.rendavan.Bean.FocusBean;
import com.cn.rendavan.Bean.GetAlbumIndexRecommendAsksubtitlesBillboardBean;
import com.cn.rendavan.Bean.GetAlbumIndexRecommendAsksubtitlesListBean;
import com.cn.rendavan.Bean.GetAlbumIndexRecommendContentNewBean;
import com.cn.rendavan.Bean.GetAskSubtitlesAudioBean;
import com.cn.rendavan.Bean.GetClassVipBuyDataBean;
import com.cn.rendavan.Bean.GetClassVipSubjectContentBean;
import com.cn.rendavan.Bean.GetCommunityArticleCommentDetailsBean;
import com.cn.rendavan.Bean.GetCommunityArticleDetailsBean;
import com.cn.rendavan.Bean.GetCommunityColumnAuthorListBean;
import com.cn.rendavan.Bean.GetCommunityColumnDatasBean;
import com.cn.rendavan.Bean.GetCommunityColumnDetailsBean;
import com.cn.rendavan.Bean.GetCommunityContentCatBean;
import com.cn.rendavan.Bean.GetCommunityContentLikeListBean;
import com.cn.rendavan.Bean.GetCommunityDynamicsDetailsBean;
import com.cn.rendavan.Bean.GetCommunityDynamicsListBean;
import com.cn.rendavan.Bean.GetCommunityDynamicsTalkCatBean;
import com.cn.rendavan.Bean.GetCommunityIndexCatBean;
import com.cn.rendavan.Bean.GetCommunityIndexCommentListBean;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.Bean.GetCommunityIndexTalkListBean;
import com.cn.rendavan.Bean.GetCommunityMessageNoticeListBean;
import com.cn.rendavan.Bean.GetCommunityNewTalkListBean;
import com.cn.rendavan.Bean.GetCommunityProtocolInfoBean;
import com.cn.rendavan.Bean.GetCommunityQuestionDetailsBean;
import com.cn.rendavan.Bean.GetCommunityRecommendArticleListBean;
import com.cn.rendavan.Bean.GetCommunityRecommendColumnListBean;
import com.cn.rendavan.Bean.GetCommunityRecommendTalkListBean;
import com.cn.rendavan.Bean.GetCommunityReportRecordListBean;
import com.cn.rendavan.Bean.GetCommunityReportTypeBean;
import com.cn.rendavan.Bean.GetCommunitySearchHotTalkListBean;
import com.cn.rendavan.Bean.GetCommunitySearchListBean;
import com.cn.rendavan.Bean.GetCommunitySearchMoreListBean;
import com.cn.rendavan.Bean.GetCommunityTalkDetailsBean;
import com.cn.rendavan.Bean.GetCommunitylangListBean;
import com.cn.rendavan.Bean.GetExclusiveCustomerBean;
import com.cn.rendavan.Bean.GetIndexCategoryNewBean;
import com.cn.rendavan.Bean.GetIndexRecommendAreaContentListBean;
import com.cn.rendavan.Bean.GetIndexRecommendAreaContentTypeBean;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.Bean.GetMyAskSubtitlesAwardListBean;
import com.cn.rendavan.Bean.GetMyAskSubtitlesListBean;
import com.cn.rendavan.Bean.GetMyCommunityFollowCountBean;
import com.cn.rendavan.Bean.GetMyCommunityFriendCountBean;
import com.cn.rendavan.Bean.GetMyCommunityFriendListBean;
import com.cn.rendavan.Bean.GetMyGiftpacksBean;
import com.cn.rendavan.Bean.GetMyGiftpacksProductBean;
import com.cn.rendavan.Bean.GetMyInfoBean;
import com.cn.rendavan.Bean.GetMyInfoCardBean;
import com.cn.rendavan.Bean.GetMyInfoDetailsBean;
import com.cn.rendavan.Bean.GetMyVipBean;
import com.cn.rendavan.Bean.GetPunchClassPlanListBean;
import com.cn.rendavan.Bean.GetPunchClassTodayTaskBean;
import com.cn.rendavan.Bean.GetUinfoBean;
import com.cn.rendavan.Bean.GetUserGiftpacksBean;
import com.cn.rendavan.Bean.GetVipCouponPayFinishInfoBean;
import com.cn.rendavan.Bean.Getalbumupdatenum;
import com.cn.rendavan.Bean.GetclassVipCouponBuyDataBean;
import com.cn.rendavan.Bean.GeteditanchordataBean;
import com.cn.rendavan.Bean.GetfxbonustotalBean;
import com.cn.rendavan.Bean.GetinDexcateGoryBean;
import com.cn.rendavan.Bean.GetlivekcnewsInfoBean;
import com.cn.rendavan.Bean.GetpunchorderdataBean;
import com.cn.rendavan.Bean.GetqbfeedbacknewsInfoBean;
import com.cn.rendavan.Bean.GetqbnotenewsInfoBean;
import com.cn.rendavan.Bean.GetstatementpromptInfoBean;
import com.cn.rendavan.Bean.GettibannnerBean;
import com.cn.rendavan.Bean.GetvideokcnewsInfoBean;
import com.cn.rendavan.Bean.GetwordbacknewsInfoBean;
import com.cn.rendavan.Bean.GoGiftpacksApplyBean;
import com.cn.rendavan.Bean.HomeUserindexBean;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.Bean.HotWordBean;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.Bean.InvitaMyPrizeBean;
import com.cn.rendavan.Bean.InvitaSunbathingBean;
import com.cn.rendavan.Bean.InvitaTaskListBean;
import com.cn.rendavan.Bean.InvitationInfoBean;
import com.cn.rendavan.Bean.KcinfonewBean;
import com.cn.rendavan.Bean.LiveinfonewBean;
import com.cn.rendavan.Bean.LogOutBean;
import com.cn.rendavan.Bean.MissioninviterBean;
import com.cn.rendavan.Bean.MyBillBean;
import com.cn.rendavan.Bean.MyEarningBean;
import com.cn.rendavan.Bean.MyInvitationBean;
import com.cn.rendavan.Bean.MySysCoursBean;
import com.cn.rendavan.Bean.MySysCoursDetilsBean;
import com.cn.rendavan.Bean.MykcnumBean;
import com.cn.rendavan.Bean.Newspcomment;
import com.cn.rendavan.Bean.ONedayListBean;
import com.cn.rendavan.Bean.OneDayWordsBean;
import com.cn.rendavan.Bean.OralBean.AiHomeindexBean;
import com.cn.rendavan.Bean.OralBean.AiVipBean;
import com.cn.rendavan.Bean.OralBean.CollectListBean;
import com.cn.rendavan.Bean.OralBean.ExamDetailBean;
import com.cn.rendavan.Bean.OralBean.ExamLevelBean;
import com.cn.rendavan.Bean.OralBean.ExamListBean;
import com.cn.rendavan.Bean.OralBean.InviteListBean;
import com.cn.rendavan.Bean.OralBean.MyInviteCode;
import com.cn.rendavan.Bean.OralBean.MyOrderBean;
import com.cn.rendavan.Bean.OralBean.OralBaseSettingBean;
import com.cn.rendavan.Bean.OralBean.RoleInfoBean;
import com.cn.rendavan.Bean.OralBean.RoleListBean;
import com.cn.rendavan.Bean.OralBean.ScreenDetailBean;
import com.cn.rendavan.Bean.OralBean.ScreenListBean;
import com.cn.rendavan.Bean.OralBean.ShareAiBean;
import com.cn.rendavan.Bean.OralBean.StreamProcessResultBean;
import com.cn.rendavan.Bean.OralBean.ToolsDetailBean;
import com.cn.rendavan.Bean.OralBean.ToolsListBean;
import com.cn.rendavan.Bean.OrderDetailBean;
import com.cn.rendavan.Bean.PaperGridhistoryBean;
import com.cn.rendavan.Bean.PunchClassRankBean;
import com.cn.rendavan.Bean.QbnoteringBean;
import com.cn.rendavan.Bean.QbuserrecordtestBean;
import com.cn.rendavan.Bean.QdSigninBean;
import com.cn.rendavan.Bean.QrcodeBean;
import com.cn.rendavan.Bean.ReadingDynamicBean;
import com.cn.rendavan.Bean.ReadingHistoryPushBean;
import com.cn.rendavan.Bean.ReadingMemberInfoBean;
import com.cn.rendavan.Bean.ReadingMonthDataBean;
import com.cn.rendavan.Bean.ReadingRenewalBean;
import com.cn.rendavan.Bean.ReadingTagsBean;
import com.cn.rendavan.Bean.ReadingTodayPushBean;
import com.cn.rendavan.Bean.ReadingVipBean;
import com.cn.rendavan.Bean.RefundBean;
import com.cn.rendavan.Bean.RefundapplypageBean;
import com.cn.rendavan.Bean.RefundconfirmpageBean;
import com.cn.rendavan.Bean.RuleBean;
import com.cn.rendavan.Bean.SaveCommunityArticleDraftBean;
import com.cn.rendavan.Bean.SendaudiocommentBean;
import com.cn.rendavan.Bean.StudyAbroadCountryListBean;
import com.cn.rendavan.Bean.StudyAbroadSchoolDetailsBean;
import com.cn.rendavan.Bean.StudyAbroadSchoolListBean;
import com.cn.rendavan.Bean.StudyingProgressBean;
import com.cn.rendavan.Bean.SysClassSignUpBean;
import com.cn.rendavan.Bean.SysClassificationBean;
import com.cn.rendavan.Bean.TeacherRefoundDetialBean;
import com.cn.rendavan.Bean.ToBuySysBean;
import com.cn.rendavan.Bean.UserclassviplanguageBean;
import com.cn.rendavan.Bean.UserclassvipvideoDataBean;
import com.cn.rendavan.Bean.UserrefundprogessBean;
import com.cn.rendavan.Bean.UserrefundprogessinfoBean;
import com.cn.rendavan.Bean.VideoLookBean;
import com.cn.rendavan.Bean.VideoplayBean;
import com.cn.rendavan.Bean.WalletBean;
import com.cn.rendavan.Bean.WithdrawBean;
import com.cn.rendavan.Bean.WithdrawCenterBean;
import com.cn.rendavan.Bean.WordBean.WordConfInforBean;
import com.cn.rendavan.Bean.WordBean.WordDetailBean;
import com.cn.rendavan.Bean.WordBean.WordDrillBean;
import com.cn.rendavan.Bean.WordBean.WordHomeBean;
import com.cn.rendavan.Bean.WordBean.WordLanguageBean;
import com.cn.rendavan.Bean.WordBean.WordLearnDayBean;
import com.cn.rendavan.Bean.WordBean.WordLearningBean;
import com.cn.rendavan.Bean.WordBean.WordListBean;
import com.cn.rendavan.Bean.WordBean.WordLookBean;
import com.cn.rendavan.Bean.WordBean.WordMyBookBean;
import com.cn.rendavan.Bean.WordBean.WordShopBean;
import com.cn.rendavan.Bean.WordBean.WordStudyBean;
import com.cn.rendavan.Bean.WordBean.WordStudyTimeBean;
import com.cn.rendavan.Bean.WordBean.WordTodayLearnBean;
import com.cn.rendavan.Bean.WordBean.WordVocabWrongBean;
import com.cn.rendavan.Bean.YueBean;
import com.cn.rendavan.Bean.ZhuanJiHomeBean;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.Bean.ZhuanJiTuiJianBean;
import com.cn.rendavan.Bean.ZhuanXiangDanCiBean;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.beidancibean.CollBean;
import com.cn.rendavan.beidancibean.DanCiBean;
import com.cn.rendavan.beidancibean.DanCiBenFenLei;
import com.cn.rendavan.beidancibean.DanCiBookBean;
import com.cn.rendavan.beidancibean.DanCiBuRenShiBean;
import com.cn.rendavan.beidancibean.DanCiDaiXueXiBean;
import com.cn.rendavan.beidancibean.DanCiRenShiBean;
import com.cn.rendavan.beidancibean.DanCiShouCangBean;
import com.cn.rendavan.beidancibean.ErroBean;
import com.cn.rendavan.beidancibean.ErroDanCiBean;
import com.cn.rendavan.beidancibean.FenXiangBean;
import com.cn.rendavan.beidancibean.MyCiKuBean;
import com.cn.rendavan.beidancibean.PlanBean;
import com.cn.rendavan.beidancibean.ResultBean;
import com.cn.rendavan.beidancibean.VipDanCiBookBean;
import com.cn.rendavan.vo.BaseIndexMessDataExtend;
import com.cn.rendavan.vo.BaseMessDataExtend;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.BasePhoneExtend;
import com.cn.rendavan.vo.ChongZHiMIngXiVo;
import com.cn.rendavan.vo.FanKuiHuiFuNumVo;
import com.cn.rendavan.vo.FanKuiHuiFuVo;
import com.cn.rendavan.vo.FanKuiJILuVo;
import com.cn.rendavan.vo.FmLikeBean;
import com.cn.rendavan.vo.FmZhuanJiOrderBean;
import com.cn.rendavan.vo.GetMessVo;
import com.cn.rendavan.vo.GuangGaoVo;
import com.cn.rendavan.vo.HuiFuMessVo;
import com.cn.rendavan.vo.JinBiVipVo;
import com.cn.rendavan.vo.KeChengDingDanVo;
import com.cn.rendavan.vo.LiveInfVo;
import com.cn.rendavan.vo.MoreIndexVo;
import com.cn.rendavan.vo.MyKeChengVo;
import com.cn.rendavan.vo.PackageListVo;
import com.cn.rendavan.vo.PinDanInfVo;
import com.cn.rendavan.vo.QuestionBankVipRenewalBeam;
import com.cn.rendavan.vo.SysClassPlayOrderBean;
import com.cn.rendavan.vo.USerInfcVo;
import com.cn.rendavan.vo.UserCenterFmDataVo;
import com.cn.rendavan.vo.VipNumVo;
import com.cn.rendavan.vo.VipStatusVo;
import com.cn.rendavan.vo.XiaoXIHUiFULuBoVo;
import com.cn.rendavan.vo.XiaoXiLeiBiaoVo;
import com.cn.rendavan.vo.YouHuiQuanVo;
import com.cn.rendavan.vo.YueVo;
import com.cn.rendavan.vo.ZhiBoDingDanVo;
import com.cn.rendavan.vo.ZiDingYiPaiXu;
import com.cn.rendavan.vo.ZiDingYiPaiXuNew;
import com.cn.rendavan.vo.ZiLiaoBaoFuLiVo;
import com.cn.rendavan.vo.ZiLiaoBaoMianFeiVo;
import com.cn.rendavan.vo.ZiLiaoBaoTuiJianVo;
import com.cn.rendavan.vo.fmvo.FmConnmdExtend;
import com.cn.rendavan.vo.fmvo.FmFenLeiVo;
import com.cn.rendavan.vo.fmvo.FmFullVo;
import com.cn.rendavan.vo.fmvo.FmLingYuVo;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.cn.rendavan.vo.fmvo.FmMoreYinPinChangVo;
import com.cn.rendavan.vo.fmvo.FmOrderBean;
import com.cn.rendavan.vo.fmvo.FmPlayMainInnerChangeDataVo;
import com.cn.rendavan.vo.fmvo.FmShouYeTuiJianVo;
import com.cn.rendavan.vo.fmvo.FmSubDataVo;
import com.cn.rendavan.vo.fmvo.FmUrlVo;
import com.cn.rendavan.vo.fmvo.FmZhuBoMoreYinPinMessVo;
import com.cn.rendavan.vo.fmvo.FmZhuBoMoreZhuanJiMessVo;
import com.cn.rendavan.vo.fmvo.HuoQuStatusExtendVo;
import com.cn.rendavan.vo.fmvo.HuoQuStatusExtendVos;
import com.cn.rendavan.vo.fmvo.RenZhengRenLianVo;
import com.cn.rendavan.vo.fmvo.RenzhengbackVo;
import com.cn.rendavan.vo.fmvo.ShengYuShengHeVo;
import com.cn.rendavan.vo.fmvo.ZhuBoInfoVo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IApiService {


    /**
     * Posts to testyzm.html. As with every method here, subscribing sends the request, a non-2xx
     * status arrives as HttpException through onError, and a second subscription repeats the whole
     * request.
     */
    @FormUrlEncoded
    @POST("testyzm.html")
    Observable<BaseSupBean> checkcode(@FieldMap Map<String, String> map);

    /**
     * Result type BaseMessExtend is shared by many write-style paths below, such as subscribe,
     * followanchor and delcomment, so response handling written against one of them parses the
     * others the same way.
     */
    @FormUrlEncoded
    @POST("lostpwdset.html")
    Observable<BaseMessExtend> getLostPaseword(@FieldMap Map<String, String> map);

    /**
     * The path mybalance differs from selectbalance.html further down, and the result types differ
     * too: YueBean here, YueVo or BaseSupBean there. The two methods cannot be swapped without
     * changing how the reply is read.
     */
    @FormUrlEncoded
    @POST("mybalance")
    Observable<YueBean> mybalance(@FieldMap Map<String, String> map);


    /**
     * kcinfonew.html yields KcinfonewBean, while the separate path kcinfo.html used by
     * geJingPinKeChengMess yields LiveInfVo. Each path needs its own parser type.
     */
    @FormUrlEncoded
    @POST("kcinfonew.html")
    Observable<KcinfonewBean> getKcinfonew(@FieldMap Map<String, String> map);

    /**
     * videoplay.html is declared twice: here the reply is parsed as VideoplayBean, and in
     * getVideoPlay it is parsed as raw BaseSupBean. Both send the same request for the same map,
     * so changing one bean type leaves the other method untouched.
     */
    @FormUrlEncoded
    @POST("videoplay.html")
    Observable<VideoplayBean> getFmVideoPlay(@FieldMap Map<String, String> map);

    /**
     * indexrecommendcontentlistskip is also declared by indexrecommendcontentlistskiprecycle with
     * IndexRecommendContentListSkipBean. This variant reads the same reply as AlbumlistBean, the
     * type also used by the three getAlbumIndexRecommend list methods and by
     * getIndexRecommendContentListSkip.
     */
    @FormUrlEncoded
    @POST("indexrecommendcontentlistskip")
    Observable<AlbumlistBean>indexrecommendcontentlistskip(@FieldMap Map<String, String> map);

    /**
     * usercashwithdrawcenter and withdrawconfirm both parse into WithdrawCenterBean, so any field
     * added to or removed from that bean changes how both replies are read.
     */
    @FormUrlEncoded
    @POST("usercashwithdrawcenter")
    Observable<WithdrawCenterBean> usercashwithdrawcenter(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("withdrawconfirm")
    Observable<WithdrawCenterBean> withdrawconfirm(@FieldMap Map<String, String> map);

    /**
     * withdrawindex returns WithdrawBean, a different type from WithdrawCenterBean. The paths
     * userpostwithdrawrequest and postwithdraw, declared later, both parse into BaseMessExtend
     * instead.
     */
    @FormUrlEncoded
    @POST("withdrawindex")
    Observable<WithdrawBean> withdrawindex(@FieldMap Map<String, String> map);

    /**
     * The Java method name does not match the path getauditnum, so search by the path string when
     * matching a client call to server traffic. The reply is read as ShengYuShengHeVo.
     */
    @FormUrlEncoded
    @POST("getauditnum")
    Observable<ShengYuShengHeVo> onCheckShenHeNum(@FieldMap Map<String, String> map);

    /**
     * userrequestfmadmin and reapplyaudit on the next method both return BaseMessExtend. Each is
     * an independent request, and nothing here links one to the other.
     */
    @FormUrlEncoded
    @POST("userrequestfmadmin")
    Observable<BaseMessExtend> userrequestfmadmin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("reapplyaudit")
    Observable<BaseMessExtend> onReset(@FieldMap Map<String, String> map);

    /**
     * getplayrecord reads into FmHistoryListBean. delplayrecord and removeplayrecord are two
     * separate paths further down, and both return BaseSupBean.
     */
    @FormUrlEncoded
    @POST("getplayrecord")
    Observable<FmHistoryListBean> getplayrecord(@FieldMap Map<String, String> map);

    /**
     * Reads the same path as indexrecommendcontentlistskip above, but as
     * IndexRecommendContentListSkipBean. indexrecommendcontentreplace on the next method returns
     * that same type, so one consumer can take the results of both.
     */
    @FormUrlEncoded
    @POST("indexrecommendcontentlistskip")
    Observable<IndexRecommendContentListSkipBean>indexrecommendcontentlistskiprecycle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("indexrecommendcontentreplace")
    Observable<IndexRecommendContentListSkipBean> indexrecommendcontentreplace(@FieldMap Map<String, String> map);

    /**
     * getverify.html returns raw BaseSupBean. The two login paths, loginnew.html and
     * synloginnew.html, both parse into GetUinfoBean.
     */
    @FormUrlEncoded
    @POST("getverify.html")
    Observable<BaseSupBean> getcodenew(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("loginnew.html")
    Observable<GetUinfoBean> getLogin(@FieldMap Map<String, String> map);

    /**
     * indexrecommend is declared twice with the same result type FmShouYeTuiJianVo, here and as
     * onGetTuijIian. Both methods produce an identical request for the same map.
     * getAlbumIndexRecommendContentNew also yields FmShouYeTuiJianVo.
     */
    @FormUrlEncoded
    @POST("indexrecommend")
    Observable<FmShouYeTuiJianVo> indexrecommend(@FieldMap Map<String, String> map);

    /**
     * indexrecommendreplace returns FmMoreYinPinChangVo, a different type from the indexrecommend
     * result, so the two replies cannot share a parser.
     */
    @FormUrlEncoded
    @POST("indexrecommendreplace")
    Observable<FmMoreYinPinChangVo> indexrecommendreplace(@FieldMap Map<String, String> map);

    /**
     * subscribe and unsubscribe are separate Observables. If both are subscribed close together,
     * this interface fixes no order in which the server receives them; that depends on the
     * schedulers and subscription order the caller chooses.
     */
    @FormUrlEncoded
    @POST("subscribe")
    Observable<BaseMessExtend> onDingyue(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("unsubscribe")
    Observable<BaseMessExtend> onUnDingyue(@FieldMap Map<String, String> map);

    /**
     * getfmuinfo returns UserCenterFmDataVo, unlike uinfo.html (USerInfcVo) and getMyInfo.html
     * (GetMyInfoBean). Three separate paths with three separate result types.
     */
    @FormUrlEncoded
    @POST("getfmuinfo")
    Observable<UserCenterFmDataVo> onGetFmData(@FieldMap Map<String, String> map);

    /**
     * The four user list paths from userfollowlist to usersubscribelist each have their own result
     * type: FocusBean, FmOrderBean, FmLikeBean and FmSubDataVo.
     */
    @FormUrlEncoded
    @POST("userfollowlist")
    Observable<FocusBean> onGetGuanZhuData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userbuylist")
    Observable<FmOrderBean> onGetIsBuyData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userlikelist")
    Observable<FmLikeBean> onGetLikeData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("usersubscribelist")
    Observable<FmSubDataVo> onGetUserSubData(@FieldMap Map<String, String> map);

    /**
     * getstepdata parses into FmFullVo, the only method here that does.
     */
    @FormUrlEncoded
    @POST("getstepdata")
    Observable<FmFullVo> onIndexData(@FieldMap Map<String, String> map);

    /**
     * Retrofit ignores the Java method name, including its capitalised first letter; only the path
     * personalaudit in the annotation decides where the request goes.
     */
    @FormUrlEncoded
    @POST("personalaudit")
    Observable<BaseMessExtend> Personalaudit(@FieldMap Map<String, String> map);

    /**
     * postanchordata2 returns BaseMessExtend. The method name onLastUplod does not appear in the
     * path, so look it up by its path string.
     */
    @FormUrlEncoded
    @POST("postanchordata2")
    Observable<BaseMessExtend> onLastUplod(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("saveclassvipviewuser")
    Observable<BaseMessExtend> saveclassvipviewuser(@FieldMap Map<String, String> map);

    /**
     * postalnumorder returns raw BaseSupBean, while albumorderdata, declared later, parses into
     * FmZhuanJiOrderBean.
     */
    @FormUrlEncoded
    @POST("postalnumorder")
    Observable<BaseSupBean> onFmBuyUplodOrder(@FieldMap Map<String, String> map);

    /**
     * getalbumdata and getalbumdata2 are separate paths that parse into the same ZhuanJiHomeBean.
     */
    @FormUrlEncoded
    @POST("getalbumdata")
    Observable<ZhuanJiHomeBean> onZhuanJiData(@FieldMap Map<String, String> map);

    /**
     * anchorinfo and anchorreplace both yield ZhuBoInfoVo, so the same bean serves both paths.
     */
    @FormUrlEncoded
    @POST("anchorinfo")
    Observable<ZhuBoInfoVo> getanchorinfo(@FieldMap Map<String, String> map);

    /**
     * selUserGold.html yields VipNumVo, while the longer path selUserGoldBanknew.html yields raw
     * BaseSupBean.
     */
    @FormUrlEncoded
    @POST("selUserGold.html")
    Observable<VipNumVo> getGoldNum(@FieldMap Map<String, String> map);

    /**
     * The only method whose reply is parsed into DataBean.
     */
    @FormUrlEncoded
    @POST("duibanologin")
    Observable<DataBean> duibanologin(@FieldMap Map<String, String> map);

    /**
     * From here through the question-bank paths, most .html endpoints return BaseSupBean used
     * without a type argument. The converter therefore receives the raw class and no element type
     * for any nested payload. getPunchClassCashbackRanking, lower down, supplies
     * BaseSupBean<PunchClassRankBean>.
     */
    @FormUrlEncoded
    @POST("backbanktype.html")
    Observable<BaseSupBean> getBackBankType(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("classtype.html")
    Observable<BaseSupBean> getClasstype(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("goldlist.html")
    Observable<JinBiVipVo> getGold(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("backbuyinformation.html")
    Observable<BaseSupBean> getBackBuyInformation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("backcollbanksel.html")
    Observable<BaseSupBean> getBackCollBanksel(@FieldMap Map<String, String> map);

    /**
     * newbacklanguage2.html and backquestion2.html carry a numeric suffix inside the path string
     * itself. Retrofit sends it verbatim, so it must stay as the server expects.
     */
    @FormUrlEncoded
    @POST("newbacklanguage2.html")
    Observable<BaseSupBean> getBackLanguage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("backquestion2.html")
    Observable<BaseSupBean> getBackQuestion2(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("checkuserphone.html")
    Observable<BaseSupBean> getCheckuserPhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("demandbank.html")
    Observable<BaseSupBean> getDemandBank(@FieldMap Map<String, String> map);

    /**
     * typetobanktwoformalnew.html, like the other bank and title paths around it, returns raw
     * BaseSupBean.
     */
    @FormUrlEncoded
    @POST("typetobanktwoformalnew.html")
    Observable<BaseSupBean> getTypeToBanknew(@FieldMap Map<String, String> map);

    /**
     * GetCategoryVideoList.html mixes upper and lower case. Retrofit sends the path exactly as
     * written, and the reply becomes MoreIndexVo.
     */
    @FormUrlEncoded
    @POST("GetCategoryVideoList.html")
    Observable<MoreIndexVo> getErJiClasstype(@FieldMap Map<String, String> map);

    /**
     * forceupdata.html returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("forceupdata.html")
    Observable<BaseSupBean> getForceUpdata(@FieldMap Map<String, String> map);

    /**
     * getmess posts to appointmentdata.html and returns GetMessVo. getMess, further down, posts to
     * getnewslist.html and returns XiaoXiLeiBiaoVo. The Java names differ only in letter case.
     */
    @FormUrlEncoded
    @POST("appointmentdata.html")
    Observable<GetMessVo> getmess(@FieldMap Map<String, String> map);

    /**
     * selectbalance.html is also declared as getSelectBalanceUser with raw BaseSupBean. This
     * variant converts the same reply into YueVo.
     */
    @FormUrlEncoded
    @POST("selectbalance.html")
    Observable<YueVo> getSelectBalance(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("imginformationxi.html")
    Observable<BaseSupBean> getImgInforMationXi(@FieldMap Map<String, String> map);

    /**
     * liveinfonew.html returns LiveinfonewBean. checkliveroom is a separate path with its own
     * CheckLiveRoomBean.
     */
    @FormUrlEncoded
    @POST("liveinfonew.html")
    Observable<LiveinfonewBean> getLiveRoom(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("liveconput.html")
    Observable<BaseSupBean> getLiveCongetPut(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("typetotitnew.html")
    Observable<BaseSupBean> getType2Tit(@FieldMap Map<String, String> map);

    /**
     * getnewslist.html and getnewsinfo.html on the next method return different types,
     * XiaoXiLeiBiaoVo and XiaoXIHUiFULuBoVo.
     */
    @FormUrlEncoded
    @POST("getnewslist.html")
    Observable<XiaoXiLeiBiaoVo> getMess(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getnewsinfo.html")
    Observable<XiaoXIHUiFULuBoVo> getMessList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("typetoerrtit.html")
    Observable<BaseSupBean> getType2ErrTit(@FieldMap Map<String, String> map);

    /**
     * The method name getSeach does not match the path backva.html, so search by path when tracing
     * this call.
     */
    @FormUrlEncoded
    @POST("backva.html")
    Observable<BaseSupBean> getSeach(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("saveerrortit.html")
    Observable<BaseSupBean> getSaveErrorTit(@FieldMap Map<String, String> map);

    /**
     * The category writes saveuserrecommendcategory and setuserindexrecommendcategory return
     * BaseMessExtend. The reads userrecommendcategory, userindexrecommendcategory and
     * newindexrecommendcategory each have their own type.
     */
    @FormUrlEncoded
    @POST("saveuserrecommendcategory")
    Observable<BaseMessExtend> saveuserrecommendcategory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("newindexrecommendcategory")
    Observable<FmFenLeiVo> newindexrecommendcategory(@FieldMap Map<String, String> map);


    /**
     * The method name setuserindexrecommendcate is shorter than its path
     * setuserindexrecommendcategory. Only the annotation string reaches the server.
     */
    @FormUrlEncoded
    @POST("setuserindexrecommendcategory")
    Observable<BaseMessExtend>setuserindexrecommendcate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userrecommendcategory")
    Observable<FmTypeBean> userrecommendcategory(@FieldMap Map<String, String> map);

    /**
     * delmybc returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("delmybc")
    Observable<BaseMessExtend> delmybc(@FieldMap Map<String, String> map);

    /**
     * sendaudiocomment is declared twice: here the reply becomes BaseMessExtend, and in
     * postsendaudiocomment it becomes SendaudiocommentBean.
     */
    @FormUrlEncoded
    @POST("sendaudiocomment")
    Observable<BaseMessExtend>sendaudiocomment(@FieldMap Map<String, String>map);

    /**
     * getVedioList.html, with its capital V, is sent exactly as written and returns raw
     * BaseSupBean.
     */
    @FormUrlEncoded
    @POST("getVedioList.html")
    Observable<BaseSupBean>getMyVedioList(@FieldMap Map<String, String>map);

    /**
     * getbrowserecords parses into VideoLookBean, the only method that uses that type.
     */
    @FormUrlEncoded
    @POST("getbrowserecords")
    Observable<VideoLookBean> getbrowserecords(@FieldMap Map<String, String> map);

    /**
     * delplayrecord and the later removeplayrecord are distinct paths, and both return
     * BaseSupBean.
     */
    @FormUrlEncoded
    @POST("delplayrecord")
    Observable<BaseSupBean> delplayrecord(@FieldMap Map<String, String> map);

    /**
     * Second declaration of videoplay.html. This one keeps the reply as raw BaseSupBean instead of
     * VideoplayBean.
     */
    @FormUrlEncoded
    @POST("videoplay.html")
    Observable<BaseSupBean> getVideoPlay(@FieldMap Map<String, String> map);

    /**
     * userindexrecommendcategory returns HomeUserindexBean, which differs from the FmTypeBean
     * returned by userrecommendcategory.
     */
    @FormUrlEncoded
    @POST("userindexrecommendcategory")
    Observable<HomeUserindexBean> userindexrecommendcategory(@FieldMap Map<String, String> map);

    /**
     * The reply is read as BaseMessExtend, the same type as commentgood, uncommentgood and
     * delcomment.
     */
    @FormUrlEncoded
    //评论回复接口
    @POST("classpl.html")
    Observable<BaseMessExtend> getVideoReply(@FieldMap Map<String, String> map);

    /**
     * wxpaytopage.html returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("wxpaytopage.html")
    Observable<BaseSupBean> getWxpay2Page(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("goldToTitleBank.html")
    Observable<BaseSupBean> goldbyQuesion(@FieldMap Map<String, String> map);

    /**
     * userpostwithdrawrequest returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("userpostwithdrawrequest")
    Observable<BaseMessExtend> userpostwithdrawrequest(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("checkyqm.html")
    Observable<BaseSupBean> getYaoQingCode(@FieldMap Map<String, String> map);

    /**
     * qbnotering.html returns QbnoteringBean, while delqbnotering.html returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("qbnotering.html")
    Observable<QbnoteringBean> qbnotering(@FieldMap Map<String,String> map);

    /**
     * Same path as sendaudiocomment above, but the body is converted into SendaudiocommentBean.
     */
    @FormUrlEncoded
    @POST("sendaudiocomment")
    Observable<SendaudiocommentBean>postsendaudiocomment(@FieldMap Map<String,String> map);

    /**
     * feedback.html is separate from postmemberfeedback.html (yijianfankui) and postfmfeedback;
     * each has its own path, and postfmfeedback alone yields BaseMessExtend.
     */
    @FormUrlEncoded
    //问题投诉
    @POST("feedback.html")
    Observable<BaseSupBean> getFeedBack(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("collectvideo.html")
    Observable<BaseSupBean> getCollectVideo(@FieldMap Map<String, String> map);

    /**
     * wxpaybalance.html and wxPayBalanceGold.html differ in spelling and case, so they are
     * different paths even though both return BaseSupBean.
     */
    @FormUrlEncoded
    @POST("wxpaybalance.html")
    Observable<BaseSupBean> getWxPayBalance(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("titcoll.html")
    Observable<BaseSupBean> getTitColl(@FieldMap Map<String, String> map);

    /**
     * memberlivebuylist.html returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("memberlivebuylist.html")
    Observable<BaseSupBean> getZhiBoVedioList(@FieldMap Map<String, String> map);

    /**
     * backBankVipInfo.html parses into VipStatusVo, the only method that uses that type.
     */
    @FormUrlEncoded
    @POST("backBankVipInfo.html")
    Observable<VipStatusVo> getVipDate(@FieldMap Map<String, String> map);

    /**
     * synregisternew.html returns raw BaseSupBean, unlike synloginnew.html on the next method,
     * which returns GetUinfoBean.
     */
    @FormUrlEncoded
    @POST("synregisternew.html")
    Observable<BaseSupBean> synregisternew(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("synloginnew.html")
    Observable<GetUinfoBean> synloginnew(@FieldMap Map<String, String> map);

    /**
     * classorder.html and packageorder.html both parse into KeChengDingDanVo.
     */
    @FormUrlEncoded
    @POST("classorder.html")
    Observable<KeChengDingDanVo> getOrderData(@FieldMap Map<String, String> map);

    /**
     * packageList.html returns PackageListVo.
     */
    @FormUrlEncoded
    @POST("packageList.html")
    Observable<PackageListVo> getpackageList(@FieldMap Map<String, String> map);

    /**
     * packetIdListApplication.html, alipayPackage.html and wxpayPackage.html all return raw
     * BaseSupBean.
     */
    @FormUrlEncoded
    @POST("packetIdListApplication.html")
    Observable<BaseSupBean> getpackegeInformation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("alipayPackage.html")
    Observable<BaseSupBean> getPackegAliPayBalance(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wxpayPackage.html")
    Observable<BaseSupBean> getPackegWeiXinPayBalance(@FieldMap Map<String, String> map);

    /**
     * banktocolltitnew has no .html suffix and returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("banktocolltitnew")
    Observable<BaseSupBean> banktocolltitnew(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("qusetionbackformalnew.html")
    Observable<BaseSupBean> getQusetionBack(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cleancollect.html")
    Observable<BaseSupBean> getCleanCollect(@FieldMap Map<String, String> map);

    /**
     * The three FitPackage.html paths each return their own type: ZiLiaoBaoFuLiVo,
     * ZiLiaoBaoMianFeiVo and ZiLiaoBaoTuiJianVo.
     */
    @FormUrlEncoded
    @POST("GetNoFreeFitPackage.html")
    Observable<ZiLiaoBaoFuLiVo> getFuLIFile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("GetFreeFitPackage.html")
    Observable<ZiLiaoBaoMianFeiVo> getMianfeiFile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("GetNewFitPackage.html")
    Observable<ZiLiaoBaoTuiJianVo> getHotFile(@FieldMap Map<String, String> map);

    /**
     * liveorder.html and getgroupbuyorder.html both parse into ZhiBoDingDanVo.
     */
    @FormUrlEncoded
    @POST("liveorder.html")
    Observable<ZhiBoDingDanVo> getliveOrderData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getgroupbuyorder.html")
    Observable<ZhiBoDingDanVo> getpindanOrderData(@FieldMap Map<String, String> map);

    /**
     * postgroupbuyorder.html returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("postgroupbuyorder.html")
    Observable<BaseSupBean> pindanClassBalance(@FieldMap Map<String, String> map);

    /**
     * buyClassBalance.html and balanceBuyPackage.html are distinct paths with the same raw
     * BaseSupBean result.
     */
    @FormUrlEncoded
    @POST("buyClassBalance.html")
    Observable<BaseSupBean> getBuyClassBalance(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("balanceBuyPackage.html")
    Observable<BaseSupBean> getBuyPackegBalance(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("packageorder.html")
    Observable<KeChengDingDanVo> getpackegmessOrderData(@FieldMap Map<String, String> map);

    /**
     * miniclassgroupbuydetaile.html parses into PinDanInfVo, and mygroupbuy.html on the next
     * method stays raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("miniclassgroupbuydetaile.html")
    Observable<PinDanInfVo> geJingPinKeChengPinDanMess(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("mygroupbuy.html")
    Observable<BaseSupBean> geJingPinKeChengPinDanGerenzhongxin(@FieldMap Map<String, String> map);

    /**
     * kcinfo.html returns LiveInfVo, a different type from kcinfonew.html's KcinfonewBean.
     */
    @FormUrlEncoded
    @POST("kcinfo.html")
    Observable<LiveInfVo> geJingPinKeChengMess(@FieldMap Map<String, String> map);

    /**
     * classvipbuy returns ClassVipPayBean, classvip returns ClassvipBean and getClassVipBuyData
     * returns GetClassVipBuyDataBean. Three paths with three types.
     */
    @FormUrlEncoded
    @POST("classvipbuy")
    Observable<ClassVipPayBean> classvipbuy(@FieldMap Map<String, String> map);

    /**
     * selUserGoldBanknew.html returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("selUserGoldBanknew.html")
    Observable<BaseSupBean> selUserGoldBank(@FieldMap Map<String, String> map);

    /**
     * The only method whose reply is parsed into RuleBean.
     */
    @FormUrlEncoded
    @POST("getfxlevelbonusset")
    Observable<RuleBean> getfxlevelbonusset(@FieldMap Map<String, String> map);

    /**
     * checkuserlivetype.html and checkuserclasstype.html (CheckVide) are separate paths, and both
     * return BaseSupBean.
     */
    @FormUrlEncoded
    @POST("checkuserlivetype.html")
    Observable<BaseSupBean> checkuserlivetype(@FieldMap Map<String, String> map);

    /**
     * alipayBankVip.html, alipaygoldbalance.html and alipaybalance.html are three distinct paths,
     * all read as raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("alipayBankVip.html")
    Observable<BaseSupBean> getZhiFuBaoVip(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("alipaygoldbalance.html")
    Observable<BaseSupBean> getAliPayGold(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("alipaybalance.html")
    Observable<BaseSupBean> getAliPayBalance(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("bankcommentgood.html")
    Observable<BaseSupBean> getBankCommentGood(@FieldMap Map<String, String> map);

    /**
     * The method name savelive does not match the path joincollect.html.
     */
    @FormUrlEncoded
    @POST("joincollect.html")
    Observable<BaseSupBean> savelive(@FieldMap Map<String, String> map);

    /**
     * joinisknowword.html returns BaseMessExtend, but joinunknowword.html (SetUnKnow) returns
     * BaseSupBean. The two parallel paths are therefore parsed into different types.
     */
    @FormUrlEncoded
    @POST("joinisknowword.html")
    Observable<BaseMessExtend> setKnow(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("delqbnotering.html")
    Observable<BaseSupBean> delqbnotering(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("joinunknowword.html")
    Observable<BaseSupBean> SetUnKnow(@FieldMap Map<String, String> map);

    /**
     * livecommengood.html (dianzan) and cleangood.html (quxiaodianzan) both return BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("livecommengood.html")
    Observable<BaseMessExtend> dianzan(@FieldMap Map<String, String> map);

    /**
     * qbuserrecord.html and qbuserrecordlxsigle are different paths. The method name
     * qbuserrecordlx drops the path's suffix.
     */
    @FormUrlEncoded
    @POST("qbuserrecord.html")
    Observable<BaseSupBean> qbuserrecord(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("qbuserrecordlxsigle")
    Observable<BaseSupBean> qbuserrecordlx(@FieldMap Map<String, String> map);

    /**
     * scback.html is posted through the method getCollection and returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("scback.html")
    Observable<BaseSupBean> getCollection(@FieldMap Map<String, String> map);

    /**
     * wordsharedata.html returns FenXiangBean, while wordshare.html (UplodShare) returns
     * BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("wordsharedata.html")
    Observable<FenXiangBean> getSharedData(@FieldMap Map<String, String> map);

    /**
     * collwordsub.html and checkIsUseAi are the two paths parsed into BaseMessDataExtend.
     */
    @FormUrlEncoded
    @POST("collwordsub.html")
    Observable<BaseMessDataExtend> setcoll(@FieldMap Map<String, String> map);

    /**
     * delusercoupon.html returns raw BaseSupBean. The coupon list mycouponlist.html returns
     * YouHuiQuanVo.
     */
    @FormUrlEncoded
    @POST("delusercoupon.html")
    Observable<BaseSupBean> deleteitem(@FieldMap Map<String, String> map);

    /**
     * Second declaration of selectbalance.html. It returns raw BaseSupBean rather than YueVo.
     */
    @FormUrlEncoded
    @POST("selectbalance.html")
    Observable<BaseSupBean> getSelectBalanceUser(@FieldMap Map<String, String> map);

    /**
     * getnewsnum.html and getPunchClassTodayTaskCount both parse into FanKuiHuiFuNumVo.
     */
    @FormUrlEncoded
    @POST("getnewsnum.html")
    Observable<FanKuiHuiFuNumVo> getnewsnum(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("bankalipay.html")
    Observable<BaseSupBean> getBankAlipay(@FieldMap Map<String, String> map);

    /**
     * memberfeedbacklist.html returns FanKuiJILuVo, and memberfeedbackinfo.html on the next method
     * returns FanKuiHuiFuVo.
     */
    @FormUrlEncoded
    @POST("memberfeedbacklist.html")
    Observable<FanKuiJILuVo> fankuijilu(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberfeedbackinfo.html")
    Observable<FanKuiHuiFuVo> fankuijiluxiangqing(@FieldMap Map<String, String> map);

    /**
     * moneyrecord.html parses into ChongZHiMIngXiVo.
     */
    @FormUrlEncoded
    @POST("moneyrecord.html")
    Observable<ChongZHiMIngXiVo> getchongzhimingcxi(@FieldMap Map<String, String> map);

    /**
     * getmyvip returns GetMyVipBean.
     */
    @FormUrlEncoded
    @POST("getmyvip")
    Observable<GetMyVipBean> getmyvip(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getstatementpromptinfo")
    Observable<GetstatementpromptInfoBean> getstatementpromptinfo(@FieldMap Map<String, String> map);

    /**
     * getbegoodat parses into FmLingYuVo.
     */
    @FormUrlEncoded
    @POST("getbegoodat")
    Observable<FmLingYuVo> getbegoodat(@FieldMap Map<String, String> map);

    /**
     * albumrecommendlist2 and albumfilelist2 keep the numeric suffix in the path. The second
     * method's Java name spells it as albumfilelisttwo.
     */
    @FormUrlEncoded
    @POST("albumrecommendlist2")
    Observable<ZhuanJiTuiJianBean> albumrecommendlist2(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("albumfilelist2")
    Observable<ZhuanJiMuLuBean> albumfilelisttwo(@FieldMap Map<String, String> map);

    /**
     * kccomment.html returns HuiFuMessVo, while newspcomment.html, declared later, returns
     * Newspcomment.
     */
    @FormUrlEncoded
    @POST("kccomment.html")
    Observable<HuiFuMessVo> getNewVideoComment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cleangood.html")
    Observable<BaseMessExtend> quxiaodianzan(@FieldMap Map<String, String> map);

    /**
     * unlockCommunityMemberVisit returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("unlockCommunityMemberVisit")
    Observable<BaseMessExtend>unlockCommunityMemberVisit(@FieldMap Map<String,String>map);

    /**
     * assortment.html yields ZiDingYiPaiXu and newassortment.html yields ZiDingYiPaiXuNew. The
     * save path on the next method returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("assortment.html")
    Observable<ZiDingYiPaiXu> ZiDingYiPaiXu(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("asssort.html")
    Observable<BaseMessExtend> SaveData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("checkuserclasstype.html")
    Observable<BaseSupBean> CheckVide(@FieldMap Map<String, String> map);

    /**
     * GetLanguageSort.html reads into MyKeChengVo, and EditLanguageSort.html writes back with a
     * BaseMessExtend reply.
     */
    @FormUrlEncoded
    @POST("GetLanguageSort.html")
    Observable<MyKeChengVo> KeChengZiDingYiPaiXu(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("EditLanguageSort.html")
    Observable<BaseMessExtend> SaveClassData(@FieldMap Map<String, String> map);

    /**
     * getfxbonustotal returns GetfxbonustotalBean, and getfxbonuslist stays raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("getfxbonustotal")
    Observable<GetfxbonustotalBean> getfxbonustotal(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getfxbonuslist")
    Observable<BaseSupBean> getfxbonuslist(@FieldMap Map<String, String> map);

    /**
     * uinfo.html parses into USerInfcVo.
     */
    @FormUrlEncoded
    @POST("uinfo.html")
    Observable<USerInfcVo> getUserinfo(@FieldMap Map<String, String> map);

    /**
     * fmteacherincome returns MyEarningBean, the order list stays raw BaseSupBean, and the
     * order-info path returns OrderDetailBean.
     */
    @FormUrlEncoded
    @POST("fmteacherincome")
    Observable<MyEarningBean> fmteacherincome(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("fmteacherincomeorderlist")
    Observable<BaseSupBean> fmteacherincomeorderlist(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("fmreacherincomeorderinfo")
    Observable<OrderDetailBean> fmreacherincomeorderinfo(@FieldMap Map<String, String> map);

    /**
     * fmsearchaction returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("fmsearchaction")
    Observable<BaseSupBean> fmsearchaction(@FieldMap Map<String, String> map);

    /**
     * saveCommentLike returns raw BaseSupBean, while commentgood and uncommentgood return
     * BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("saveCommentLike")
    Observable<BaseSupBean> saveCommentLike(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("newassortment.html")
    Observable<ZiDingYiPaiXuNew> ZiDingYiPaiXuNew(@FieldMap Map<String, String> map);

    /**
     * anchorreplace returns the same ZhuBoInfoVo as anchorinfo.
     */
    @FormUrlEncoded
    @POST("anchorreplace")
    Observable<ZhuBoInfoVo> anchorreplace(@FieldMap Map<String, String> map);

    /**
     * getanchormorealbum yields FmZhuBoMoreZhuanJiMessVo, and getanchormoreaudio, further down,
     * yields FmZhuBoMoreYinPinMessVo.
     */
    @FormUrlEncoded
    @POST("getanchormorealbum")
    Observable<FmZhuBoMoreZhuanJiMessVo> getanchormorealbum(@FieldMap Map<String, String> map);

    /**
     * uncommentgood and commentgood are independent requests with the same BaseMessExtend result;
     * nothing here orders them.
     */
    @FormUrlEncoded
    @POST("uncommentgood")
    Observable<BaseMessExtend> uncommentgood(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("commentgood")
    Observable<BaseMessExtend> commentgood(@FieldMap Map<String, String> map);

    /**
     * userclassvipvideodata.html parses into UserclassvipvideoDataBean.
     */
    @FormUrlEncoded
    @POST("userclassvipvideodata.html")
    Observable<UserclassvipvideoDataBean>userclassvipvideodata(@FieldMap Map<String, String> map);

    /**
     * delcomment returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("delcomment")
    Observable<BaseMessExtend>delcomment(@FieldMap Map<String, String> map);

    /**
     * mycouponlist.html returns YouHuiQuanVo, and takecoupon.html returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("mycouponlist.html")
    Observable<YouHuiQuanVo>GetYouHuiQuan(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("takecoupon.html")
    Observable<BaseSupBean>GetTiket(@FieldMap Map<String, String> map);

    /**
     * mywordcolllist.html parses into CollBean.
     */
    @FormUrlEncoded
    @POST("mywordcolllist.html")
    Observable<CollBean> CollList(@FieldMap Map<String, String> map);

    /**
     * getword.html, unknowword.html, isknowword.html and notstudylist.html each have their own
     * type: DanCiBean, DanCiBuRenShiBean, DanCiRenShiBean and DanCiDaiXueXiBean.
     */
    @FormUrlEncoded
    @POST("getword.html")
    Observable<DanCiBean> GetWords(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("unknowword.html")
    Observable<DanCiBuRenShiBean>GetBurenshi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("isknowword.html")
    Observable<DanCiRenShiBean>GetRenShi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("notstudylist.html")
    Observable<DanCiDaiXueXiBean>GetDaixuexi(@FieldMap Map<String, String> map);

    /**
     * errorword.html returns ErroBean, while errwordinfo.html returns ErroDanCiBean.
     */
    @FormUrlEncoded
    @POST("errorword.html")
    Observable<ErroBean>ErroWordList(@FieldMap Map<String, String> map);

    /**
     * checkuserlastpractice.html is the only path parsed into BaseIndexMessDataExtend.
     * setuserlastpractice.html (UplodIndex) returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("checkuserlastpractice.html")
    Observable<BaseIndexMessDataExtend>GetTestIndex(@FieldMap Map<String, String> map);

    /**
     * iscolllist.html is declared twice: here parsed as DanCiShouCangBean, and in
     * GetYiShouChangerr as raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("iscolllist.html")
    Observable<DanCiShouCangBean>GetYiShouChang(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("iscolllist.html")
    Observable<BaseSupBean>GetYiShouChangerr(@FieldMap Map<String, String> map);

    /**
     * errwordinfo.html returns ErroDanCiBean.
     */
    @FormUrlEncoded
    @POST("errwordinfo.html")
    Observable<ErroDanCiBean>GetMyErroWord(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("setuserlastpractice.html")
    Observable<BaseSupBean>UplodIndex(@FieldMap Map<String, String> map);

    /**
     * getwordfinallyresult.html parses into ResultBean.
     */
    @FormUrlEncoded
    @POST("getwordfinallyresult.html")
    Observable<ResultBean>GetDanCiResult(@FieldMap Map<String, String> map);

    /**
     * speciallytrain.html returns ZhuanXiangDanCiBean.
     */
    @FormUrlEncoded
    @POST("speciallytrain.html")
    Observable<ZhuanXiangDanCiBean>speciallytrain(@FieldMap Map<String, String> map);

    /**
     * setlastwordcat.html and setlastword.html are distinct paths, and both return BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("setlastwordcat.html")
    Observable<BaseMessExtend>SaveBookFenLei(@FieldMap Map<String, String> map);

    /**
     * wordbooklist.html returns DanCiBookBean, while wordbookindex.html stays raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("wordbooklist.html")
    Observable<DanCiBookBean>GetBookList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wordbookindex.html")
    Observable<BaseSupBean>GetMainPage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("setlastword.html")
    Observable<BaseMessExtend>SaveBookId(@FieldMap Map<String, String> map);

    /**
     * getwordplan.html reads into PlanBean, and setwordplan.html writes back with a BaseMessExtend
     * reply.
     */
    @FormUrlEncoded
    @POST("getwordplan.html")
    Observable<PlanBean>GetPlan(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("setwordplan.html")
    Observable<BaseMessExtend>SavePlan(@FieldMap Map<String, String> map);

    /**
     * getwordcategory.html returns DanCiBenFenLei.
     */
    @FormUrlEncoded
    @POST("getwordcategory.html")
    Observable<DanCiBenFenLei>GetBookFenLei(@FieldMap Map<String, String> map);

    /**
     * vipwordlist.html returns VipDanCiBookBean.
     */
    @FormUrlEncoded
    @POST("vipwordlist.html")
    Observable<VipDanCiBookBean>MyTeQuanBook(@FieldMap Map<String, String> map);

    /**
     * wordself.html returns MyCiKuBean. postword.html and postwordorder.html return raw
     * BaseSupBean, and deleteword.html returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("wordself.html")
    Observable<MyCiKuBean>MyWordCiKu(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("postword.html")
    Observable<BaseSupBean>UplodDanci(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("postwordorder.html")
    Observable<BaseSupBean>GetBook(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("deleteword.html")
    Observable<BaseMessExtend> DeleteCiKu(@FieldMap Map<String, String> map);

    /**
     * wxPayBalanceGold.html is declared twice with the same BaseSupBean result, here and as
     * BuyWeixin. Either method sends the identical request for the same map.
     */
    @FormUrlEncoded
    @POST("wxPayBalanceGold.html")
    Observable<BaseSupBean> WeiXInYueZhiFu(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wxPayBalanceGold.html")
    Observable<BaseSupBean>BuyWeixin(@FieldMap Map<String, String> map);

    /**
     * The only method whose reply is parsed into BasePhoneExtend.
     */
    @FormUrlEncoded
    @POST("getkefuphone.html")
    Observable<BasePhoneExtend>GetKeFuPhone(@FieldMap Map<String, String> map);
    /**
     * wxpaybankvip.html returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("wxpaybankvip.html")
    Observable<BaseSupBean> WeiXInYueZhifuVip(@FieldMap Map<String, String> map);
    /**
     * balanceBuyBank.html and balanceBuyBankVip.html (PayVipForYue) are different paths, and both
     * return BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("balanceBuyBank.html")
    Observable<BaseMessExtend>YueZhifuVip(@FieldMap Map<String, String> map);

    /**
     * bootAdvertisementClick returns raw BaseSupBean, while bootAdvertisement, declared later,
     * returns BootAdvertisementBean.
     */
    @FormUrlEncoded
    @POST("bootAdvertisementClick")
    Observable<BaseSupBean>bootAdvertisementClick(@FieldMap Map<String,String>map);

    /**
     * Second declaration of alipaygoldbalance.html, with the same raw BaseSupBean as
     * getAliPayGold. The two methods are interchangeable in what they send.
     */
    @FormUrlEncoded
    @POST("alipaygoldbalance.html")
    Observable<BaseSupBean>ZhifubaoYueZhiFu(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("balanceBuyBankVip.html")
    Observable<BaseMessExtend>PayVipForYue(@FieldMap Map<String, String> map);

    /**
     * followanchor and unfollowanchor both return BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("followanchor")
    Observable<BaseMessExtend>SaveGuanZhuZhoBo(@FieldMap Map<String, String> map);

    /**
     * albumorderdata parses into FmZhuanJiOrderBean.
     */
    @FormUrlEncoded
    @POST("albumorderdata")
    Observable<FmZhuanJiOrderBean>onFmBuyZhuanJiOrder(@FieldMap Map<String, String> map);

    /**
     * getalbumupdatenum parses into the class Getalbumupdatenum itself.
     */
    @FormUrlEncoded
    @POST("getalbumupdatenum")
    Observable<Getalbumupdatenum>getalbumupdatenum(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("unfollowanchor")
    Observable<BaseMessExtend>ReMoveGuanZhuZhoBo(@FieldMap Map<String, String> map);

    /**
     * getindexcategory returns GetinDexcateGoryBean, a different type from getIndexCategoryNew's
     * GetIndexCategoryNewBean.
     */
    @FormUrlEncoded
    @POST("getindexcategory")
    Observable<GetinDexcateGoryBean>getindexcategory(@FieldMap Map<String, String> map);

    /**
     * getindexrecommendcontent, all lower case, is a different path from
     * getIndexRecommendContentNew. It returns GetIndexRecommendContentBean; the latter returns raw
     * BaseSupBean.
     */
    @FormUrlEncoded
    @POST("getindexrecommendcontent")
    Observable<GetIndexRecommendContentBean>getindexrecommendcontent(@FieldMap Map<String, String> map);

    /**
     * setUseTime and setUseExam both return raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("setUseTime")
    Observable<BaseSupBean>postSetUseTime(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("setUseExam")
    Observable<BaseSupBean>postSetUseExam(@FieldMap Map<String, String> map);

    /**
     * getVipCouponPayFinishInfo returns GetVipCouponPayFinishInfoBean, while
     * checkVipCouponPayFinish returns FinishBean.
     */
    @FormUrlEncoded
    @POST("getVipCouponPayFinishInfo")
    Observable<GetVipCouponPayFinishInfoBean>getVipCouponPayFinishInfo(@FieldMap Map<String, String> map);

    /**
     * baseSetting, baseSettingExam and getBaseSetting are three paths. The first two return raw
     * BaseSupBean, and the third returns OralBaseSettingBean.
     */
    @FormUrlEncoded
    @POST("baseSetting")
    Observable<BaseSupBean>postSetting(@FieldMap Map<String, String> map);

    /**
     * getstartadnew.html parses into GuangGaoVo.
     */
    @FormUrlEncoded
    @POST("getstartadnew.html")
         Observable<GuangGaoVo>getGuangGa(@FieldMap Map<String, String> map);

    /**
     * submitVipOrder returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("submitVipOrder")
         Observable<BaseSupBean>postSubmitVipOrder(@FieldMap Map<String, String> map);

    /**
     * postclassviporder, postClassVipOrderNew and postClassVipCouponOrder are three distinct
     * paths, all returning raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("postclassviporder")
         Observable<BaseSupBean>postclassviporder(@FieldMap Map<String, String> map);

    /**
     * bankcommentcollect.html returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("bankcommentcollect.html")
         Observable<BaseSupBean>bankcommentcollect(@FieldMap Map<String, String> map);

    /**
     * savefilecompletion and downloadfinish return raw BaseSupBean, while downloading returns
     * DownloadingBean.
     */
    @FormUrlEncoded
    @POST("savefilecompletion")
         Observable<BaseSupBean>savefilecompletion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("downloadfinish")
         Observable<BaseSupBean>downloadfinish(@FieldMap Map<String, String> map);

    /**
     * newfmbill parses into MyBillBean.
     */
    @FormUrlEncoded
    @POST("newfmbill")
         Observable<MyBillBean>newfmbill(@FieldMap Map<String, String> map);

    /**
     * saveMemberLogOff returns raw BaseSupBean. getMemberLogOffInfo returns LogOutBean, and the
     * logOff send and check paths also return BaseSupBean.
     */
    @FormUrlEncoded
    @POST("saveMemberLogOff")
         Observable<BaseSupBean>saveMemberLogOff(@FieldMap Map<String, String> map);

    /**
     * The method name updateuseraudioplaynum does not match the path updateuserresourceplaynum, so
     * look it up by the path string.
     */
    @FormUrlEncoded
    @POST("updateuserresourceplaynum")
         Observable<BaseMessExtend>updateuseraudioplaynum(@FieldMap Map<String, String> map);

    /**
     * classvip returns ClassvipBean.
     */
    @FormUrlEncoded
    @POST("classvip")
         Observable<ClassvipBean>classvip(@FieldMap Map<String, String> map);

    /**
     * GetVerifyToken parses into RenZhengRenLianVo, and FVBioOnlyCallBack parses into
     * RenzhengbackVo.
     */
    @FormUrlEncoded
    @POST("GetVerifyToken")
         Observable<RenZhengRenLianVo>getKeyId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("FVBioOnlyCallBack")
         Observable<RenzhengbackVo>getCallback(@FieldMap Map<String, String> map);

    /**
     * getteacherauditstatus is declared twice. getTeacherStatuss reads it as HuoQuStatusExtendVos
     * and getTeacherStatus reads it as HuoQuStatusExtendVo, so the trailing s in the method name
     * selects the type.
     */
    @FormUrlEncoded
    @POST("getteacherauditstatus")
    Observable<HuoQuStatusExtendVos>getTeacherStatuss(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getteacherauditstatus")
    Observable<HuoQuStatusExtendVo>getTeacherStatus(@FieldMap Map<String, String> map);

    /**
     * fmcheckphonecode and fmsendphonecode both return BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("fmcheckphonecode")
         Observable<BaseMessExtend>CheckFmCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("fmsendphonecode")
        Observable<BaseMessExtend>getFmMess(@FieldMap Map<String, String> map);

    /**
     * fuwuxieyi parses into FmUrlVo.
     */
    @FormUrlEncoded
    @POST("fuwuxieyi")
    Observable<FmUrlVo>GetXieYi(@FieldMap Map<String, String> map);


    /**
     * emitfeedback and receivedfeedback both parse into FmFeedbackbBena.
     */
    @FormUrlEncoded
    @POST("emitfeedback")
    Observable<FmFeedbackbBena>emitfeedback(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("receivedfeedback")
    Observable<FmFeedbackbBena>receivedfeedback(@FieldMap Map<String, String> map);

    /**
     * systemmessage returns FmSyStemMessageBean.
     */
    @FormUrlEncoded
    @POST("systemmessage")
    Observable<FmSyStemMessageBean>systemmessage(@FieldMap Map<String, String> map);

    /**
     * checkworkbook returns CheckWorkBookBean.
     */
    @FormUrlEncoded
    @POST("checkworkbook")
    Observable<CheckWorkBookBean>checkworkbook(@FieldMap Map<String, String> map);

    /**
     * mykcnum returns MykcnumBean.
     */
    @FormUrlEncoded
    @POST("mykcnum")
    Observable<MykcnumBean>mykcnum(@FieldMap Map<String, String> map);

    /**
     * checkvippayfinish here and checkVipPayFinish, further down, differ only in letter case.
     * Retrofit sends each exactly as written, and both parse into CheckvippayFinishBean.
     */
    @FormUrlEncoded
    @POST("checkvippayfinish")
    Observable<CheckvippayFinishBean>checkvippayfinish(@FieldMap Map<String, String> map);

    /**
     * checkliveroom parses into CheckLiveRoomBean.
     */
    @FormUrlEncoded
    @POST("checkliveroom")
    Observable<CheckLiveRoomBean>checkliveroom(@FieldMap Map<String, String> map);

    /**
     * The five news-info paths from getqbnotenewsinfo to getqbfeedbacknewsinfo each return their
     * own bean type.
     */
    @FormUrlEncoded
    @POST("getqbnotenewsinfo")
   Observable<GetqbnotenewsInfoBean>getqbnotenewsinfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getwordbacknewsinfo")
   Observable<GetwordbacknewsInfoBean>getwordbacknewsinfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getlivekcnewsinfo")
   Observable<GetlivekcnewsInfoBean>getlivekcnewsinfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getvideokcnewsinfo")
   Observable<GetvideokcnewsInfoBean>getvideokcnewsinfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getqbfeedbacknewsinfo")
   Observable<GetqbfeedbacknewsInfoBean> getqbfeedbacknewsinfo(@FieldMap Map<String, String> map);

    /**
     * getpunchorderdata returns GetpunchorderdataBean, while postpunchorder returns raw
     * BaseSupBean.
     */
    @FormUrlEncoded
    @POST("getpunchorderdata")
   Observable<GetpunchorderdataBean>getpunchorderdata(@FieldMap Map<String, String> map);

    /**
     * saveMemberDeviceJpushid returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("saveMemberDeviceJpushid")
    Observable<BaseMessExtend>saveMemberDeviceJpushid(@FieldMap Map<String, String> map);

    /**
     * emitteddcommentlist and receivedcommentlist both parse into FmOverMessageBean.
     */
    @FormUrlEncoded
    @POST("emitteddcommentlist")
    Observable<FmOverMessageBean>emitteddcommentlist(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("receivedcommentlist")
    Observable<FmOverMessageBean>receivedcommentlist(@FieldMap Map<String, String> map);

    /**
     * The method name removeplayrecor is one letter short of its path removeplayrecord. Only the
     * path string reaches the server.
     */
    @FormUrlEncoded
    @POST("removeplayrecord")
    Observable<BaseSupBean>removeplayrecor(@FieldMap Map<String, String> map);

    /**
     * getMyGiftpacksProduct returns GetMyGiftpacksProductBean. The path getMyGiftpacksAll is
     * exposed as getMyGiftpacks and returns GetMyGiftpacksBean.
     */
    @FormUrlEncoded
    @POST("getMyGiftpacksProduct")
    Observable<GetMyGiftpacksProductBean>getMyGiftpacksProduct(@FieldMap Map<String,String>map);
    @FormUrlEncoded
    @POST("getMyGiftpacksAll")
    Observable<GetMyGiftpacksBean>getMyGiftpacks(@FieldMap Map<String,String>map);
    /**
     * setGiftpacksApply returns BaseMessExtend, while goGiftpacksApply, declared later, returns
     * GoGiftpacksApplyBean.
     */
    @FormUrlEncoded
    @POST("setGiftpacksApply")
    Observable<BaseMessExtend>setGiftpacksApply(@FieldMap Map<String,String>map);
    /**
     * The AskSubtitlesAudio paths return different types: get gives GetAskSubtitlesAudioBean,
     * apply and save give BaseSupBean, clear gives BaseMessExtend and edit gives
     * EditAskSubtitlesAudioBean.
     */
    @FormUrlEncoded
    @POST("getAskSubtitlesAudio")
    Observable<GetAskSubtitlesAudioBean>getAskSubtitlesAudio(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("applyAskSubtitlesAudio")
    Observable<BaseSupBean>applyAskSubtitlesAudio(@FieldMap Map<String,String>map);

    /**
     * audiocommentlist is exposed as getConmmdList and parses into FmConnmdExtend.
     */
    @FormUrlEncoded
    @POST("audiocommentlist")
    Observable<FmConnmdExtend>getConmmdList(@FieldMap Map<String,String>map);

    /**
     * getAlbumIndexRecommendContentNew is declared three times, with
     * GetAlbumIndexRecommendContentNewBean here, FmNewUpdateBean and FmShouYeTuiJianVo. All three
     * send the same request.
     */
    @FormUrlEncoded
    @POST("getAlbumIndexRecommendContentNew")
    Observable<GetAlbumIndexRecommendContentNewBean>getAlbumIndexRecommendContentNewBean(@FieldMap Map<String, String> map);

    /**
     * getAlbumIndexRecommendAsksubtitlesBillboard returns
     * GetAlbumIndexRecommendAsksubtitlesBillboardBean.
     */
    @FormUrlEncoded
    @POST("getAlbumIndexRecommendAsksubtitlesBillboard")
    Observable<GetAlbumIndexRecommendAsksubtitlesBillboardBean>getAlbumIndexRecommendAsksubtitlesBillboard(@FieldMap Map<String, String> map);

    /**
     * The trending-tag path returns HotWordBean, and its content path returns FmSearchAlbumBean.
     */
    @FormUrlEncoded
    @POST("getAlbumIndexRecommendTrendingtag")
    Observable<HotWordBean>getAlbumIndexRecommendTrendingtag(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getAlbumIndexRecommendTrendingtagContent")
    Observable<FmSearchAlbumBean>getAlbumIndexRecommendTrendingtagContent(@FieldMap Map<String, String> map);

    /**
     * The Albumlist, Anchorlist and Audiolist paths are three different endpoints that all parse
     * into AlbumlistBean.
     */
    @FormUrlEncoded
    @POST("getAlbumIndexRecommendAlbumlist")
    Observable<AlbumlistBean>albumlist2(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getAlbumIndexRecommendAnchorlist")
    Observable<AlbumlistBean>anchorlist2(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getAlbumIndexRecommendAudiolist")
    Observable<AlbumlistBean>audiolist2(@FieldMap Map<String, String> map);

    /**
     * The Asksubtitles and Asktranslate list paths are separate but share
     * GetAlbumIndexRecommendAsksubtitlesListBean.
     */
    @FormUrlEncoded
    @POST("getAlbumIndexRecommendAsksubtitlesList")
    Observable<GetAlbumIndexRecommendAsksubtitlesListBean>getAlbumIndexRecommendAsksubtitlesList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getAlbumIndexRecommendAsktranslateList")
    Observable<GetAlbumIndexRecommendAsksubtitlesListBean>getAlbumIndexRecommendAsktranslateList(@FieldMap Map<String, String> map);

    /**
     * getAlbumIndexCategoryNew and getIndexCategoryNew both parse into GetIndexCategoryNewBean.
     */
    @FormUrlEncoded
    @POST("getAlbumIndexCategoryNew")
    Observable<GetIndexCategoryNewBean>getAlbumIndexCategoryNew(@FieldMap Map<String, String> map);

    /**
     * Second of three declarations of getAlbumIndexRecommendContentNew. This one reads the reply
     * as FmNewUpdateBean.
     */
    @FormUrlEncoded
    @POST("getAlbumIndexRecommendContentNew")
    Observable<FmNewUpdateBean>getFmNewUpdateBean(@FieldMap Map<String, String> map);

    /**
     * getCustomerInfo and getExclusiveCustomer are distinct paths that share
     * GetExclusiveCustomerBean.
     */
    @FormUrlEncoded
    @POST("getCustomerInfo")
    Observable<GetExclusiveCustomerBean>getCustomerInfo(@FieldMap Map<String, String> map);

    /**
     * saveReciteWordsStudyTimeing returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("saveReciteWordsStudyTimeing")
    Observable<BaseMessExtend>saveReciteWordsStudyTimeing(@FieldMap Map<String, String> map);

    /**
     * setMemberAlbumIndexCategoryId and setMemberIndexCategoryId are separate paths, and both
     * return BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("setMemberAlbumIndexCategoryId")
    Observable<BaseMessExtend>setMemberAlbumIndexCategoryId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getIndexCategoryNew")
    Observable<GetIndexCategoryNewBean>getIndexCategoryNew(@FieldMap Map<String, String> map);

    /**
     * getIndexRecommendAreaContentType and its New variant both return
     * GetIndexRecommendAreaContentTypeBean. The List pair similarly shares
     * GetIndexRecommendAreaContentListBean.
     */
    @FormUrlEncoded
    @POST("getIndexRecommendAreaContentType")
    Observable<GetIndexRecommendAreaContentTypeBean>getIndexRecommendAreaContentType(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getIndexRecommendAreaContentList")
    Observable<GetIndexRecommendAreaContentListBean>getIndexRecommendAreaContentList(@FieldMap Map<String, String> map);

    /**
     * getIndexRecommendPunchClassSkip is one of seven methods whose replies parse into
     * IndexRecommendContentListSkipBean.
     */
    @FormUrlEncoded
    @POST("getIndexRecommendPunchClassSkip")
    Observable<IndexRecommendContentListSkipBean>getIndexRecommendPunchClassSkip(@FieldMap Map<String, String> map);

    /**
     * getMyInfo.html returns GetMyInfoBean, while getMyInfoDetails returns GetMyInfoDetailsBean.
     */
    @FormUrlEncoded
    @POST("getMyInfo.html")
    Observable<GetMyInfoBean>getMyInfo(@FieldMap Map<String, String> map);

    /**
     * getAlbumIndexRecommendReplace returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("getAlbumIndexRecommendReplace")
    Observable<BaseSupBean>getAlbumIndexRecommendReplace(@FieldMap Map<String, String> map);

    /**
     * getIndexRecommendContentListSkip is declared twice: as AlbumlistBean here, and as
     * IndexRecommendContentListSkipBean in getIndexRecommendContentRycycle.
     */
    @FormUrlEncoded
    @POST("getIndexRecommendContentListSkip")
    Observable<AlbumlistBean>getIndexRecommendContentListSkip(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getIndexRecommendContentListSkip")
    Observable<IndexRecommendContentListSkipBean>getIndexRecommendContentRycycle(@FieldMap Map<String, String> map);

    /**
     * getIndexRecommendContentReplace returns IndexRecommendContentListSkipBean.
     */
    @FormUrlEncoded
    @POST("getIndexRecommendContentReplace")
    Observable<IndexRecommendContentListSkipBean>getIndexRecommendContentReplace(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("clearAskSubtitlesAudio")
    Observable<BaseMessExtend>clearAskSubtitlesAudio(@FieldMap Map<String, String> map);

    /**
     * The three lang-list paths, getAlbumIndexRecommendlanglist, getCommunitylanglist and
     * getIndexRecommendlanglist, all parse into GetCommunitylangListBean.
     */
    @FormUrlEncoded
    @POST("getAlbumIndexRecommendlanglist")
    Observable<GetCommunitylangListBean>getAlbumIndexRecommendlanglist(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCommunitylanglist")
    Observable<GetCommunitylangListBean>getCommunitylanglist(@FieldMap Map<String, String> map);

    /**
     * SaveCommunityArticleDraft returns SaveCommunityArticleDraftBean.
     * getCommunityArticleDraftList returns DraftsBean, and delCommunityArticleDraft returns
     * BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("SaveCommunityArticleDraft")
    Observable<SaveCommunityArticleDraftBean>SaveCommunityArticleDraft(@FieldMap Map<String, String> map);

    /**
     * setMemberCommunitylang returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("setMemberCommunitylang")
    Observable<BaseMessExtend>setMemberCommunitylang(@FieldMap Map<String, String> map);

    /**
     * SendCommunityContent parses into CommunityContentBean.
     */
    @FormUrlEncoded
    @POST("SendCommunityContent")
    Observable<CommunityContentBean>SendCommunityContent(@FieldMap Map<String, String> map);

    /**
     * The method getCommunityIndexCat posts to getCommunityIndexCatNew. The suffix lives only in
     * the path.
     */
    @FormUrlEncoded
    @POST("getCommunityIndexCatNew")
    Observable<GetCommunityIndexCatBean>getCommunityIndexCat(@FieldMap Map<String, String> map);

    /**
     * The community recommend column, like, talk, article and new-talk lists each return their own
     * bean type.
     */
    @FormUrlEncoded
    @POST("getCommunityRecommendColumnList")
    Observable<GetCommunityRecommendColumnListBean>getCommunityRecommendColumnList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCommunityContentLikeList")
    Observable<GetCommunityContentLikeListBean>getCommunityContentLikeList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCommunityRecommendTalkList")
    Observable<GetCommunityRecommendTalkListBean>getCommunityRecommendTalkList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCommunityRecommendArticleList")
    Observable<GetCommunityRecommendArticleListBean>getCommunityRecommendArticleList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCommunityNewTalkList")
    Observable<GetCommunityNewTalkListBean>getCommunityNewTalkList(@FieldMap Map<String, String> map);

    /**
     * getCommunityIndexTalkList returns GetCommunityIndexTalkListBean.
     */
    @FormUrlEncoded
    @POST("getCommunityIndexTalkList")
    Observable<GetCommunityIndexTalkListBean>getCommunityIndexTalkList(@FieldMap Map<String, String> map);

    /**
     * getCommunityIndexList is declared twice: as GetCommunityIndexTalkListBean here, and as
     * GetCommunityIndexListBean on the next method.
     */
    @FormUrlEncoded
    @POST("getCommunityIndexList")
    Observable<GetCommunityIndexTalkListBean>getCommunityIndexTalkListBean(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCommunityIndexList")
    Observable<GetCommunityIndexListBean>getCommunityIndexList(@FieldMap Map<String, String> map);

    /**
     * getMyCommunityDynamicsList shares GetCommunityIndexListBean with getCommunityIndexList, so
     * both replies fit one list handler.
     */
    @FormUrlEncoded
    @POST("getMyCommunityDynamicsList")
    Observable<GetCommunityIndexListBean>getMyCommunityDynamicsList(@FieldMap Map<String, String> map);

    /**
     * getMyCommunityFollowList stays raw BaseSupBean, while getMyCommunityFollowMemberList parses
     * into GetCommunitySearchMoreListBean, the same type as getCommunitySearchMoreList.
     */
    @FormUrlEncoded
    @POST("getMyCommunityFollowList")
    Observable<BaseSupBean>getMyCommunityFollowList(@FieldMap Map<String, String> map);

    /**
     * getMyCommunityFriendList returns GetMyCommunityFriendListBean. The friend and follow count
     * paths return their own count beans.
     */
    @FormUrlEncoded
    @POST("getMyCommunityFriendList")
    Observable<GetMyCommunityFriendListBean>getMyCommunityFriendList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getMyCommunityFriendCount")
    Observable<GetMyCommunityFriendCountBean>getMyCommunityFriendCount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getMyCommunityFollowCount")
    Observable<GetMyCommunityFollowCountBean>getMyCommunityFollowCount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getMyCommunityFollowMemberList")
    Observable<GetCommunitySearchMoreListBean>getMyCommunityFollowMemberList(@FieldMap Map<String, String> map);

    /**
     * getCommunityQuestionDetails and getCommunityArticleDetails each have their own details bean.
     */
    @FormUrlEncoded
    @POST("getCommunityQuestionDetails")
    Observable<GetCommunityQuestionDetailsBean>getCommunityQuestionDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCommunityArticleDetails")
    Observable<GetCommunityArticleDetailsBean>getCommunityArticleDetails(@FieldMap Map<String, String> map);

    /**
     * setCommunityMemberFollow, setCommunityContentRepost and setCommunityContentLike return
     * BaseMessExtend, whereas setCommunityContentFollow returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("setCommunityMemberFollow")
    Observable<BaseMessExtend>setCommunityMemberFollow(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("setCommunityContentRepost")
    Observable<BaseMessExtend>setCommunityContentRepost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("setCommunityContentLike")
    Observable<BaseMessExtend>setCommunityContentLike(@FieldMap Map<String, String> map);

    /**
     * getCommunityPunchRecordDetails shares GetCommunityDynamicsDetailsBean with
     * getCommunityDynamicsDetails.
     */
    @FormUrlEncoded
    @POST("getCommunityPunchRecordDetails")
    Observable<GetCommunityDynamicsDetailsBean>getCommunityPunchRecordDetails(@FieldMap Map<String, String> map);

    /**
     * getMyInfoDetails returns GetMyInfoDetailsBean. The editMyInfo, editMyEducate and
     * editMyWorkExperience paths all return BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("getMyInfoDetails")
    Observable<GetMyInfoDetailsBean>getMyInfoDetails(@FieldMap Map<String, String> map);

    /**
     * delCommunityContent returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("delCommunityContent")
    Observable<BaseMessExtend>delCommunityContent(@FieldMap Map<String, String> map);

    /**
     * getCommunityContentCat returns GetCommunityContentCatBean.
     */
    @FormUrlEncoded
    @POST("getCommunityContentCat")
    Observable<GetCommunityContentCatBean>getCommunityContentCat(@FieldMap Map<String, String> map);

    /**
     * editAskSubtitlesAudio returns EditAskSubtitlesAudioBean.
     */
    @FormUrlEncoded
    @POST("editAskSubtitlesAudio")
    Observable<EditAskSubtitlesAudioBean>editAskSubtitlesAudio(@FieldMap Map<String, String> map);

    /**
     * getCommunityIndexCommentDetailsList returns CommunityIndexCommentDetailsListBean, whose name
     * lacks the Get prefix used by the other community beans.
     */
    @FormUrlEncoded
    @POST("getCommunityIndexCommentDetailsList")
    Observable<CommunityIndexCommentDetailsListBean>getCommunityIndexCommentDetailsList(@FieldMap Map<String, String> map);

    /**
     * setCommunityQuestionAnswer returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("setCommunityQuestionAnswer")
    Observable<BaseMessExtend>setCommunityQuestionAnswer(@FieldMap Map<String, String> map);

    /**
     * getCommunityIndexCommentList returns GetCommunityIndexCommentListBean.
     */
    @FormUrlEncoded
    @POST("getCommunityIndexCommentList")
    Observable<GetCommunityIndexCommentListBean>getCommunityIndexCommentList(@FieldMap Map<String, String> map);

    /**
     * getCommunityProtocolInfo returns GetCommunityProtocolInfoBean.
     */
    @FormUrlEncoded
    @POST("getCommunityProtocolInfo")
    Observable<GetCommunityProtocolInfoBean>getCommunityProtocolInfo(@FieldMap Map<String, String> map);

    /**
     * setInviteCode returns raw BaseSupBean. getMyInviteCode returns MyInviteCode, and
     * getInviteList returns InviteListBean.
     */
    @FormUrlEncoded
    @POST("setInviteCode")
    Observable<BaseSupBean>setInviteCode(@FieldMap Map<String, String> map);

    /**
     * PostCommunityReport returns BaseMessExtend. getCommunityReportType and
     * getCommunityReportRecordList return their own beans.
     */
    @FormUrlEncoded
    @POST("PostCommunityReport")
    Observable<BaseMessExtend>PostCommunityReport(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getInviteList")
    Observable<InviteListBean>getInviteList(@FieldMap Map<String, String> map);

    /**
     * The SystemCourse paths from classify and product through order index, order post, buy check
     * and pay-finish check are independent calls. No ordering among them is enforced here.
     */
    @FormUrlEncoded
    @POST("checkSystemCoursePayfinish")
    Observable<FinishBean>checkSystemCoursePayfinish(@FieldMap Map<String,String>map);
    /**
     * getSystemCourseClassify parses into SysClassificationBean.
     */
    @FormUrlEncoded
    @POST("getSystemCourseClassify")
    Observable<SysClassificationBean>getSystemCourseClassify(@FieldMap Map<String,String>map);

    /**
     * getSystemCourseProduct parses into SysClassSignUpBean.
     */
    @FormUrlEncoded
    @POST("getSystemCourseProduct")
    Observable<SysClassSignUpBean>getSystemCourseProduct(@FieldMap Map<String,String>map);

    /**
     * getSystemCourseOrderIndex parses into SysClassPlayOrderBean.
     */
    @FormUrlEncoded
    @POST("getSystemCourseOrderIndex")
    Observable<SysClassPlayOrderBean>getSystemCourseOrderIndex(@FieldMap Map<String,String>map);
    /**
     * getSystemCourseIndex parses into VideoplayBean, the same type as videoplay.html in
     * getFmVideoPlay.
     */
    @FormUrlEncoded
    @POST("getSystemCourseIndex")
    Observable<VideoplayBean>getSystemCourseIndex(@FieldMap Map<String,String>map);

    /**
     * postSystemCourseOrder returns raw BaseSupBean, and checkSystemCourseOrderBuy returns
     * ToBuySysBean.
     */
    @FormUrlEncoded
    @POST("postSystemCourseOrder")
    Observable<BaseSupBean>postSystemCourseOrder(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("checkSystemCourseOrderBuy")
    Observable<ToBuySysBean>checkSystemCourseOrderBuy(@FieldMap Map<String,String>map);

    /**
     * deletefmorder returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("deletefmorder")
    Observable<BaseMessExtend>deletefmorder(@FieldMap Map<String,String>map);

    /**
     * setCommunityArticleHide returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("setCommunityArticleHide")
    Observable<BaseMessExtend>setCommunityArticleHide(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("delCommunityArticleDraft")
    Observable<BaseMessExtend>delCommunityArticleDraft(@FieldMap Map<String,String>map);

    /**
     * setShareVipMember returns raw BaseSupBean. The path getShareVip is exposed as
     * getShareVipList and returns ShareAiBean.
     */
    @FormUrlEncoded
    @POST("setShareVipMember")
    Observable<BaseSupBean>setShareVipMember(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getShareVip")
    Observable<ShareAiBean>getShareVipList(@FieldMap Map<String,String>map);

    /**
     * getclassVipCouponBuyData returns GetclassVipCouponBuyDataBean.
     */
    @FormUrlEncoded
    @POST("getclassVipCouponBuyData")
    Observable<GetclassVipCouponBuyDataBean>getclassVipCouponBuyData(@FieldMap Map<String, String> map);

    /**
     * missioninviter returns MissioninviterBean.
     */
    @FormUrlEncoded
    @POST("missioninviter")
    Observable<MissioninviterBean>missioninviter(@FieldMap Map<String, String> map);

    /**
     * recallMyAskSubtitles returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("recallMyAskSubtitles")
    Observable<BaseMessExtend>recallMyAskSubtitles(@FieldMap Map<String, String> map);

    /**
     * recorduserplayprogess returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("recorduserplayprogess")
    Observable<BaseSupBean>recorduserplayprogess(@FieldMap Map<String, String> map);

    /**
     * mySystemCourse returns MySysCoursBean, and mySystemCourseProduct returns
     * MySysCoursDetilsBean.
     */
    @FormUrlEncoded
    @POST("mySystemCourse")
    Observable<MySysCoursBean>mySystemCourse(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("mySystemCourseProduct")
    Observable<MySysCoursDetilsBean>mySystemCourseProduct(@FieldMap Map<String, String> map);

    /**
     * postfmfeedback returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("postfmfeedback")
    Observable<BaseMessExtend>postfmfeedback(@FieldMap Map<String,String>map);

    /**
     * getReadingContentVipBrowseDynamic returns ReadingDynamicBean.
     */
    @FormUrlEncoded
    @POST("getReadingContentVipBrowseDynamic")
    Observable<ReadingDynamicBean>getReadingContentVipBrowseDynamic(@FieldMap Map<String,String>map);

    /**
     * The method indexsearchlist posts to getIndexRecommendSearchList and returns
     * IndexsearchListBean.
     */
    @FormUrlEncoded
    @POST("getIndexRecommendSearchList")
    Observable<IndexsearchListBean>indexsearchlist(@FieldMap Map<String,String>map);


    /**
     * getBaseSetting returns OralBaseSettingBean, unlike baseSetting and baseSettingExam, which
     * stay raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("getBaseSetting")
    Observable<OralBaseSettingBean>getBaseSetting(@FieldMap Map<String,String>map);

    /**
     * getClassVipPunchclassList returns IndexRecommendContentListSkipBean.
     */
    @FormUrlEncoded
    @POST("getClassVipPunchclassList")
    Observable<IndexRecommendContentListSkipBean>getClassVipPunchclassList(@FieldMap Map<String,String>map);

    /**
     * getPunchClassTodayTask returns GetPunchClassTodayTaskBean. The Count path on the next method
     * reuses FanKuiHuiFuNumVo.
     */
    @FormUrlEncoded
    @POST("getPunchClassTodayTask")
    Observable<GetPunchClassTodayTaskBean>getPunchClassTodayTask(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getPunchClassTodayTaskCount")
    Observable<FanKuiHuiFuNumVo>getPunchClassTodayTaskCount(@FieldMap Map<String,String>map);

    /**
     * getPunchClassPlanList returns GetPunchClassPlanListBean.
     */
    @FormUrlEncoded
    @POST("getPunchClassPlanList")
    Observable<GetPunchClassPlanListBean>getPunchClassPlanList(@FieldMap Map<String,String>map);

    /**
     * setIndexRecommendToollistBrowse returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("setIndexRecommendToollistBrowse")
    Observable<BaseMessExtend>setIndexRecommendToollistBrowse(@FieldMap Map<String,String>map);

    /**
     * getReciteWordsIndex returns WordHomeBean, and getReciteWordsBookList returns WordShopBean.
     */
    @FormUrlEncoded
    @POST("getReciteWordsIndex")
    Observable<WordHomeBean>getReciteWordsIndex(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getReciteWordsBookList")
    Observable<WordShopBean>getReciteWordsBookList(@FieldMap Map<String,String>map);

    /**
     * getReciteWordsMyBooks and setReciteWordsMyStudyBook both parse into WordMyBookBean.
     */
    @FormUrlEncoded
    @POST("getReciteWordsMyBooks")
    Observable<WordMyBookBean>getReciteWordsMyBooks(@FieldMap Map<String,String>map);

    /**
     * saveReciteWordsCollect, removeReciteWordsMyBooks and addReciteWordsMyBooks return
     * BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("saveReciteWordsCollect")
    Observable<BaseMessExtend>saveReciteWordsCollect(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("removeReciteWordsMyBooks")
    Observable<BaseMessExtend>removeReciteWordsMyBooks(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("setReciteWordsMyStudyBook")
    Observable<WordMyBookBean>setReciteWordsMyStudyBook(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("addReciteWordsMyBooks")
    Observable<BaseMessExtend>addReciteWordsMyBooks(@FieldMap Map<String,String>map);


    /**
     * getReciteWordsCollectList and getReciteWordsIncorrectList are separate paths that share
     * WordVocabWrongBean.
     */
    @FormUrlEncoded
    @POST("getReciteWordsCollectList")
    Observable<WordVocabWrongBean>getReciteWordsCollectList(@FieldMap Map<String,String>map);
    /**
     * getReciteWordsTodayFinish and getReciteWordsDayReviewList both parse into WordLookBean.
     */
    @FormUrlEncoded
    @POST("getReciteWordsTodayFinish")
    Observable<WordLookBean>getReciteWordsTodayFinish(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getReciteWordsDayReviewList")
    Observable<WordLookBean>getReciteWordsDayReviewList(@FieldMap Map<String,String>map);

    /**
     * Second declaration of getReciteWordsDayReviewList. It reads the reply as WordListBean, the
     * type also used by getReciteWordsStudyList.
     */
    @FormUrlEncoded
    @POST("getReciteWordsDayReviewList")
    Observable<WordListBean>getReciteWordsDayReviewListstudy(@FieldMap Map<String,String>map);


    /**
     * saveReciteWordsStudy and saveReciteWordsExerciseIncorrect return BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("saveReciteWordsStudy")
    Observable<BaseMessExtend>saveReciteWordsStudy(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("saveReciteWordsExerciseIncorrect")
    Observable<BaseMessExtend>saveReciteWordsExerciseIncorrect(@FieldMap Map<String,String>map);

    /**
     * getReciteWordsTodayReport, MonthReport and DateReport return WordTodayLearnBean,
     * WordLearningBean and WordLearnDayBean.
     */
    @FormUrlEncoded
    @POST("getReciteWordsTodayReport")
    Observable<WordTodayLearnBean>getReciteWordsTodayReport(@FieldMap Map<String,String>map);

    /**
     * getReciteWordsLanguage returns WordLanguageBean.
     */
    @FormUrlEncoded
    @POST("getReciteWordsLanguage")
    Observable<WordLanguageBean>getReciteWordsLanguage(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getReciteWordsMonthReport")
    Observable<WordLearningBean>getReciteWordsMonthReport(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getReciteWordsDateReport")
    Observable<WordLearnDayBean>getReciteWordsDateReport(@FieldMap Map<String,String>map);


    /**
     * The method getwordinfo posts to getReciteWordsInfo and returns WordDetailBean, unrelated to
     * the older errwordinfo.html path.
     */
    @FormUrlEncoded
    @POST("getReciteWordsInfo")
    Observable<WordDetailBean>getwordinfo(@FieldMap Map<String,String>map);

    /**
     * getReadingContentMonthData returns ReadingMonthDataBean.
     */
    @FormUrlEncoded
    @POST("getReadingContentMonthData")
    Observable<ReadingMonthDataBean>getReadingContentMonthData(@FieldMap Map<String,String>map);

    /**
     * getReadingContentMemberInfo returns ReadingMemberInfoBean.
     */
    @FormUrlEncoded
    @POST("getReadingContentMemberInfo")
    Observable<ReadingMemberInfoBean>getReadingContentMemberInfo(@FieldMap Map<String,String>map);

    /**
     * Four reading paths return ReadingHistoryPushBean: MonthHistoryPush, HistoryPush, Collect and
     * SearchHistoryPush.
     */
    @FormUrlEncoded
    @POST("getReadingContentMonthHistoryPush")
    Observable<ReadingHistoryPushBean>getReadingContentMonthHistoryPush(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getReadingContentHistoryPush")
    Observable<ReadingHistoryPushBean>getReadingContentHistoryPush(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getReadingContentCollect")
    Observable<ReadingHistoryPushBean>getReadingContentCollect(@FieldMap Map<String,String>map);

    /**
     * The sign path for reading returns ReadingRenewalBean and the unsign path returns raw
     * BaseSupBean. The questionbank sign and unsign pair follows the same two types.
     */
    @FormUrlEncoded
    @POST("readingContentVipAlipayUserAgreementPageSign")
    Observable<ReadingRenewalBean>getReadingVipPageSign(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("readingContentVipAlipayUserAgreementUnsign")
    Observable<BaseSupBean>getReadingVipPageUnSign(@FieldMap Map<String,String>map);

    /**
     * getReadingContentVipBuyData returns ReadingVipBean, and postReadingContentVipOrder returns
     * raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("getReadingContentVipBuyData")
    Observable<ReadingVipBean>getReadingContentVipBuyData(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("postReadingContentVipOrder")
    Observable<BaseSupBean>postReadingContentVipOrder(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getReadingContentSearchHistoryPush")
    Observable<ReadingHistoryPushBean>getReadingContentSearchHistoryPush(@FieldMap Map<String,String>map);

    /**
     * getReadingContentTodayPush returns ReadingTodayPushBean.
     */
    @FormUrlEncoded
    @POST("getReadingContentTodayPush")
    Observable<ReadingTodayPushBean>getReadingContentTodayPush(@FieldMap Map<String,String>map);

    /**
     * getReadingContentLanguageTags returns ReadingTagsBean. The two save paths after it return
     * raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("getReadingContentLanguageTags")
    Observable<ReadingTagsBean>getReadingContentLanguageTags(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("saveReadingContentCollect")
    Observable<BaseSupBean>saveReadingContentCollect(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("saveReadingContentMemberLanguageTags")
    Observable<BaseSupBean>saveReadingContentMemberLanguageTags(@FieldMap Map<String,String>map);

    /**
     * checkIsUseAi returns BaseMessDataExtend, the same type as collwordsub.html.
     */
    @FormUrlEncoded
    @POST("checkIsUseAi")
    Observable<BaseMessDataExtend>getCheckIsUseAi(@FieldMap Map<String,String>map);
    /**
     * The bare path index resolves directly under the Retrofit base URL, and the reply is parsed
     * into AiHomeindexBean.
     */
    @FormUrlEncoded
    @POST("index")
    Observable<AiHomeindexBean>getAiHomeindex(@FieldMap Map<String,String>map);

    /**
     * getCurSentenceData returns OneDayWordsBean. getDaySentenceList returns ONedayListBean, and
     * saveSentenceMark returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("getCurSentenceData")
    Observable<OneDayWordsBean>getCurSentenceData(@FieldMap Map<String,String>map);

    /**
     * The InvitationToRegister paths return, in order, MyInvitationBean, InvitaTaskListBean,
     * InvitaMyPrizeBean, InvitaSunbathingBean and InvitationInfoBean. The start, restart and prize
     * paths return BaseSupBean.
     */
    @FormUrlEncoded
    @POST("getInvitationToRegisterContent")
    Observable<MyInvitationBean>getInvitationToRegisterContent(@FieldMap Map<String,String>map);
    @FormUrlEncoded
    @POST("getInvitationToRegisterTaskList")
    Observable<InvitaTaskListBean>getInvitationToRegisterTaskList(@FieldMap Map<String,String>map);
    @FormUrlEncoded
    @POST("getInvitationToRegisterMyPrize")
    Observable<InvitaMyPrizeBean>getInvitationToRegisterMyPrize(@FieldMap Map<String,String>map);
    @FormUrlEncoded
    @POST("getInvitationToRegisterPrizeList")
    Observable<InvitaSunbathingBean>getInvitationToRegisterPrizeList(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getInvitationToRegisterTaskInfo")
    Observable<InvitationInfoBean>getInvitationToRegisterTaskInfo(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("startInvitationToRegisterTask")
    Observable<BaseSupBean>startInvitationToRegisterTask(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("restartInvitationToRegisterTask")
    Observable<BaseSupBean>restartInvitationToRegisterTask(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getInvitationToRegisterTaskPrize")
    Observable<BaseSupBean>getInvitationToRegisterTaskPrize(@FieldMap Map<String,String>map);

    /**
     * getMemberLogOffInfo returns LogOutBean.
     */
    @FormUrlEncoded
    @POST("getMemberLogOffInfo")
    Observable<LogOutBean>getMemberLogOffInfo(@FieldMap Map<String,String>map);

    /**
     * The only method that gives BaseSupBean a type argument. Retrofit passes the full
     * parameterised type to the converter, so the payload can be read as PunchClassRankBean rather
     * than as an untyped value.
     */
    @FormUrlEncoded
    @POST("getPunchClassCashbackRanking")
    Observable<BaseSupBean<PunchClassRankBean>>getPunchClassCashbackRanking(@FieldMap Map<String,String>map);

    /**
     * getDaySentenceList returns ONedayListBean.
     */
    @FormUrlEncoded
    @POST("getDaySentenceList")
    Observable<ONedayListBean>getDaySentenceList(@FieldMap Map<String,String>map);

    /**
     * TranslateResult and streamProcessResult both parse into StreamProcessResultBean. The
     * capitalised path TranslateResult is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("TranslateResult")
    Observable<StreamProcessResultBean>postTranslateResult(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("streamProcessResult")
    Observable<StreamProcessResultBean>streamProcessResult(@FieldMap Map<String,String>map);

    /**
     * setMemberIndexCategoryId returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("setMemberIndexCategoryId")
    Observable<BaseMessExtend>setMemberIndexCategoryId(@FieldMap Map<String,String>map);

    /**
     * The method postAIContentVipBuyData posts to the path getAIContentVipBuyData and returns
     * AiVipBean.
     */
    @FormUrlEncoded
    @POST("getAIContentVipBuyData")
    Observable<AiVipBean>postAIContentVipBuyData(@FieldMap Map<String,String>map);

    /**
     * getQuestionBankVipRenewalBuyData returns QuestionBankVipRenewalBeam.
     */
    @FormUrlEncoded
    @POST("getQuestionBankVipRenewalBuyData")
    Observable<QuestionBankVipRenewalBeam>getQuestionBankVipData(@FieldMap Map<String,String>map);

    /**
     * The questionbank sign path returns ReadingRenewalBean, the same type as the reading sign
     * path.
     */
    @FormUrlEncoded
    @POST("questionbankVipRenewalAlipayUserAgreementPageSign")
    Observable<ReadingRenewalBean>getQuestionVipPageSign(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("questionbankVipRenewalAlipayUserAgreementUnsign")
    Observable<BaseSupBean>getQuestionVipPageUnSign(@FieldMap Map<String,String>map);

    /**
     * logOffCheckPhoneCode and logOffSendPhoneCode both return raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("logOffCheckPhoneCode")
    Observable<BaseSupBean>logOffCheckPhoneCode(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("logOffSendPhoneCode")
    Observable<BaseSupBean>logOffSendPhoneCode(@FieldMap Map<String,String>map);

    /**
     * getScreenList returns ScreenListBean, and getScreenDetail returns ScreenDetailBean.
     */
    @FormUrlEncoded
    @POST("getScreenList")
    Observable<ScreenListBean>getScreenList(@FieldMap Map<String,String>map);

    /**
     * getScreenListCategory, getExamLeval and getExamListType are three paths parsed into the same
     * ExamLevelBean.
     */
    @FormUrlEncoded
    @POST("getScreenListCategory")
    Observable<ExamLevelBean>getScreenListCategory(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getScreenDetail")
    Observable<ScreenDetailBean>getScreenDetail(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getExamLeval")
    Observable<ExamLevelBean>getExamLeval(@FieldMap Map<String,String>map);

    /**
     * getExamList returns ExamListBean, and getExamDetail returns ExamDetailBean.
     */
    @FormUrlEncoded
    @POST("getExamList")
    Observable<ExamListBean>getExamList(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getExamDetail")
    Observable<ExamDetailBean>getExamDetail(@FieldMap Map<String,String>map);

    /**
     * getToolsList returns ToolsListBean, and getToolsDetail returns ToolsDetailBean.
     */
    @FormUrlEncoded
    @POST("getToolsList")
    Observable<ToolsListBean>getToolsList(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("getToolsDetail")
    Observable<ToolsDetailBean>getToolsDetail(@FieldMap Map<String,String>map);
    @FormUrlEncoded
    @POST("getExamListType")
    Observable<ExamLevelBean>getExamListType(@FieldMap Map<String,String>map);

    /**
     * getReciteWordsStudyList returns WordListBean, shared with the second
     * getReciteWordsDayReviewList declaration.
     */
    @FormUrlEncoded
    @POST("getReciteWordsStudyList")
    Observable<WordListBean>getReciteWordsStudyList(@FieldMap Map<String, String> map);

    /**
     * getReciteWordsStudyChart returns WordStudyBean, and getReciteWordsTimeChart returns
     * WordStudyTimeBean.
     */
    @FormUrlEncoded
    @POST("getReciteWordsStudyChart")
    Observable<WordStudyBean>getReciteWordsStudyChart(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getReciteWordsTimeChart")
    Observable<WordStudyTimeBean>getReciteWordsTimeChart(@FieldMap Map<String, String> map);

    /**
     * getReciteWordsExerciseList and getReciteWordsIncorrectStudyList share WordDrillBean.
     */
    @FormUrlEncoded
    @POST("getReciteWordsExerciseList")
    Observable<WordDrillBean>getReciteWordsExerciseList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getReciteWordsIncorrectList")
    Observable<WordVocabWrongBean>getReciteWordsIncorrectList(@FieldMap Map<String, String> map);

    /**
     * removeReciteWordsExerciseIncorrect returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("removeReciteWordsExerciseIncorrect")
    Observable<BaseMessExtend>removeReciteWordsExerciseIncorrect(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getReciteWordsIncorrectStudyList")
    Observable<WordDrillBean>getReciteWordsIncorrectStudyList(@FieldMap Map<String, String> map);

    /**
     * The Java names here do not match the paths getReciteWordsMemberPlan,
     * saveReciteWordsMemberDayWorkNum and initReciteWordsMemberDayWorkNum. The read returns
     * WordConfInforBean and the two writes return BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("getReciteWordsMemberPlan")
    Observable<WordConfInforBean>getWordConfigurationInformation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("saveReciteWordsMemberDayWorkNum")
    Observable<BaseMessExtend>saveWordConfigurationInformation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("initReciteWordsMemberDayWorkNum")
    Observable<BaseMessExtend>initWorkBookNum(@FieldMap Map<String, String> map);

    /**
     * checkVipPayFinish returns CheckvippayFinishBean, the same type as the lower-case
     * checkvippayfinish path.
     */
    @FormUrlEncoded
    @POST("checkVipPayFinish")
    Observable<CheckvippayFinishBean>checkVipPayFinish(@FieldMap Map<String, String> map);

    /**
     * The method getSaveBankComment posts to saveBankCommentNew and returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("saveBankCommentNew")
    Observable<BaseSupBean>getSaveBankComment(@FieldMap Map<String, String> map);

    /**
     * getRoleList returns RoleListBean. getDefaultRoleInfo and getRoleInfo both return
     * RoleInfoBean.
     */
    @FormUrlEncoded
    @POST("getRoleList")
    Observable<RoleListBean>getRoleList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getDefaultRoleInfo")
    Observable<RoleInfoBean>postGetDefaultRoleInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getRoleInfo")
    Observable<RoleInfoBean>postGetRoleInfo(@FieldMap Map<String, String> map);

    /**
     * bindsyn.html returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("bindsyn.html")
    Observable<BaseSupBean> BindWx(@FieldMap Map<String, String> map);

    /**
     * postlivepay.html returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("postlivepay.html")
    Observable<BaseSupBean> BuyJingPinClassBalance(@FieldMap Map<String, String> map);

    /**
     * cancelCollect and addCollect both return raw BaseSupBean, while getCollectList returns
     * CollectListBean.
     */
    @FormUrlEncoded
    @POST("cancelCollect")
    Observable<BaseSupBean> DeleteCollect(@FieldMap Map<String, String> map);

    /**
     * clearwordstudydata.html returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("clearwordstudydata.html")
    Observable<BaseMessExtend> ResetBook(@FieldMap Map<String, String> map);

    /**
     * likeaudio and unlikeaudio both return BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("likeaudio")
    Observable<BaseMessExtend> Savelikeaudio(@FieldMap Map<String, String> map);

    /**
     * submitappointmentmsg.html returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("submitappointmentmsg.html")
    Observable<BaseSupBean> Sendmess(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("unlikeaudio")
    Observable<BaseMessExtend> UnSavelikeaudio(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wordshare.html")
    Observable<BaseMessExtend> UplodShare(@FieldMap Map<String, String> map);

    /**
     * addMemberCount returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("addMemberCount")
    Observable<BaseSupBean> addMemberCount(@FieldMap Map<String, String> map);

    /**
     * backQbNotesNew returns BackqbnotesBean, while backQbNotesDetails returns CommentListBean.
     */
    @FormUrlEncoded
    @POST("backQbNotesNew")
    Observable<BackqbnotesBean> backqbnotes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("baseSettingExam")
    Observable<BaseSupBean> baseSettingExam(@FieldMap Map<String, String> map);

    /**
     * bootAdvertisement parses into BootAdvertisementBean.
     */
    @FormUrlEncoded
    @POST("bootAdvertisement")
    Observable<BootAdvertisementBean> bootAdvertisement(@FieldMap Map<String, String> map);

    /**
     * The method changdata posts to audioinfoalbumreplace and returns FmPlayMainInnerChangeDataVo.
     */
    @FormUrlEncoded
    @POST("audioinfoalbumreplace")
    Observable<FmPlayMainInnerChangeDataVo> changdata(@FieldMap Map<String, String> map);

    /**
     * checkVipCouponPayFinish and checkSystemCoursePayfinish both parse into FinishBean.
     */
    @FormUrlEncoded
    @POST("checkVipCouponPayFinish")
    Observable<FinishBean> checkVipCouponPayFinish(@FieldMap Map<String, String> map);

    /**
     * checkindexsubjectset returns CheckindexsubjectsetBean, and setindexsubject returns raw
     * BaseSupBean.
     */
    @FormUrlEncoded
    @POST("checkindexsubjectset")
    Observable<CheckindexsubjectsetBean> checkindexsubjectset(@FieldMap Map<String, String> map);

    /**
     * delaudioshareqrcodeurl returns BaseMessExtend, and getaudioshareqrcodeurl is the only path
     * returning QrcodeBean.
     */
    @FormUrlEncoded
    @POST("delaudioshareqrcodeurl")
    Observable<BaseMessExtend> delaudioshareqrcodeurl(@FieldMap Map<String, String> map);

    /**
     * downloading returns DownloadingBean.
     */
    @FormUrlEncoded
    @POST("downloading")
    Observable<DownloadingBean> downloading(@FieldMap Map<String, String> map);

    /**
     * editMyEducate, editMyInfo and editMyWorkExperience all return BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("editMyEducate")
    Observable<BaseMessExtend> editMyEducate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("editMyInfo")
    Observable<BaseMessExtend> editMyInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("editMyWorkExperience")
    Observable<BaseMessExtend> editMyWorkExperience(@FieldMap Map<String, String> map);

    /**
     * editanchorinfonew returns BaseMessExtend, while geteditanchordata returns
     * GeteditanchordataBean.
     */
    @FormUrlEncoded
    @POST("editanchorinfonew")
    Observable<BaseMessExtend> editanchorinfonew(@FieldMap Map<String, String> map);

    /**
     * addCollect returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("addCollect")
    Observable<BaseSupBean> getAddCollect(@FieldMap Map<String, String> map);

    /**
     * Third declaration of getAlbumIndexRecommendContentNew. This one reads the reply as
     * FmShouYeTuiJianVo, the same type as indexrecommend.
     */
    @FormUrlEncoded
    @POST("getAlbumIndexRecommendContentNew")
    Observable<FmShouYeTuiJianVo> getAlbumIndexRecommendContentNew(@FieldMap Map<String, String> map);

    /**
     * getClassVipBuyData returns GetClassVipBuyDataBean.
     */
    @FormUrlEncoded
    @POST("getClassVipBuyData")
    Observable<GetClassVipBuyDataBean> getClassVipBuyData(@FieldMap Map<String, String> map);

    /**
     * getClassVipDataList and getMyClassVipData both parse into HomeVipBean.
     */
    @FormUrlEncoded
    @POST("getClassVipDataList")
    Observable<HomeVipBean> getClassVipDataList(@FieldMap Map<String, String> map);

    /**
     * getClassVipSubjectContent returns GetClassVipSubjectContentBean, while
     * getMoreClassVipSubjectContent returns IndexRecommendContentListSkipBean.
     */
    @FormUrlEncoded
    @POST("getClassVipSubjectContent")
    Observable<GetClassVipSubjectContentBean> getClassVipSubjectContent(@FieldMap Map<String, String> map);

    /**
     * getCollectList returns CollectListBean.
     */
    @FormUrlEncoded
    @POST("getCollectList")
    Observable<CollectListBean> getCollectList(@FieldMap Map<String, String> map);

    /**
     * getCommunityArticleCommentDetails returns GetCommunityArticleCommentDetailsBean.
     */
    @FormUrlEncoded
    @POST("getCommunityArticleCommentDetails")
    Observable<GetCommunityArticleCommentDetailsBean> getCommunityArticleCommentDetails(@FieldMap Map<String, String> map);

    /**
     * getCommunityArticleDraftList returns DraftsBean.
     */
    @FormUrlEncoded
    @POST("getCommunityArticleDraftList")
    Observable<DraftsBean> getCommunityArticleDraftList(@FieldMap Map<String, String> map);

    /**
     * The column author list, datas and details paths each return their own bean.
     */
    @FormUrlEncoded
    @POST("getCommunityColumnAuthorList")
    Observable<GetCommunityColumnAuthorListBean> getCommunityColumnAuthorList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCommunityColumnDatas")
    Observable<GetCommunityColumnDatasBean> getCommunityColumnDatas(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCommunityColumnDetails")
    Observable<GetCommunityColumnDetailsBean> getCommunityColumnDetails(@FieldMap Map<String, String> map);

    /**
     * getCommunityDynamicsDetails returns GetCommunityDynamicsDetailsBean, the same type as
     * getCommunityPunchRecordDetails.
     */
    @FormUrlEncoded
    @POST("getCommunityDynamicsDetails")
    Observable<GetCommunityDynamicsDetailsBean> getCommunityDynamicsDetails(@FieldMap Map<String, String> map);

    /**
     * getCommunityDynamicsList returns GetCommunityDynamicsListBean.
     */
    @FormUrlEncoded
    @POST("getCommunityDynamicsList")
    Observable<GetCommunityDynamicsListBean> getCommunityDynamicsList(@FieldMap Map<String, String> map);

    /**
     * The method getCommunityDynamicsTalkCat posts to getCommunityDynamicsTalkCatNew. The suffix
     * appears only in the path.
     */
    @FormUrlEncoded
    @POST("getCommunityDynamicsTalkCatNew")
    Observable<GetCommunityDynamicsTalkCatBean> getCommunityDynamicsTalkCat(@FieldMap Map<String, String> map);

    /**
     * getCommunityMessageNoticeList returns GetCommunityMessageNoticeListBean.
     */
    @FormUrlEncoded
    @POST("getCommunityMessageNoticeList")
    Observable<GetCommunityMessageNoticeListBean> getCommunityMessageNoticeList(@FieldMap Map<String, String> map);

    /**
     * The report record list and report type paths each return their own bean.
     */
    @FormUrlEncoded
    @POST("getCommunityReportRecordList")
    Observable<GetCommunityReportRecordListBean> getCommunityReportRecordList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCommunityReportType")
    Observable<GetCommunityReportTypeBean> getCommunityReportType(@FieldMap Map<String, String> map);

    /**
     * The hot talk, search and search-more paths each return their own bean. Search-more shares
     * its type with getMyCommunityFollowMemberList.
     */
    @FormUrlEncoded
    @POST("getCommunitySearchHotTalkList")
    Observable<GetCommunitySearchHotTalkListBean> getCommunitySearchHotTalkList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCommunitySearchList")
    Observable<GetCommunitySearchListBean> getCommunitySearchList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCommunitySearchMoreList")
    Observable<GetCommunitySearchMoreListBean> getCommunitySearchMoreList(@FieldMap Map<String, String> map);

    /**
     * getCommunityTalkDetails returns GetCommunityTalkDetailsBean.
     */
    @FormUrlEncoded
    @POST("getCommunityTalkDetails")
    Observable<GetCommunityTalkDetailsBean> getCommunityTalkDetails(@FieldMap Map<String, String> map);

    /**
     * getExclusiveCustomer returns GetExclusiveCustomerBean, the same type as getCustomerInfo.
     */
    @FormUrlEncoded
    @POST("getExclusiveCustomer")
    Observable<GetExclusiveCustomerBean> getExclusiveCustomer(@FieldMap Map<String, String> map);

    /**
     * getHistoryQusetion returns PaperGridhistoryBean.
     */
    @FormUrlEncoded
    @POST("getHistoryQusetion")
    Observable<PaperGridhistoryBean> getHistoryQusetion(@FieldMap Map<String, String> map);

    /**
     * The New variants of the area content list and type paths reuse the beans of their plain
     * counterparts.
     */
    @FormUrlEncoded
    @POST("getIndexRecommendAreaContentListNew")
    Observable<GetIndexRecommendAreaContentListBean> getIndexRecommendAreaContentListNew(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getIndexRecommendAreaContentTypeNew")
    Observable<GetIndexRecommendAreaContentTypeBean> getIndexRecommendAreaContentTypeNew(@FieldMap Map<String, String> map);

    /**
     * getIndexRecommendContentNew stays raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("getIndexRecommendContentNew")
    Observable<BaseSupBean> getIndexRecommendContentNew(@FieldMap Map<String, String> map);

    /**
     * getIndexRecommendlanglist returns GetCommunitylangListBean.
     */
    @FormUrlEncoded
    @POST("getIndexRecommendlanglist")
    Observable<GetCommunitylangListBean> getIndexRecommendlanglist(@FieldMap Map<String, String> map);

    /**
     * getMoreClassVipSubjectContent returns IndexRecommendContentListSkipBean.
     */
    @FormUrlEncoded
    @POST("getMoreClassVipSubjectContent")
    Observable<IndexRecommendContentListSkipBean> getMoreClassVipSubjectContent(@FieldMap Map<String, String> map);

    /**
     * getMyAskSubtitlesAwardList and getMyAskSubtitlesList each return their own bean.
     */
    @FormUrlEncoded
    @POST("getMyAskSubtitlesAwardList")
    Observable<GetMyAskSubtitlesAwardListBean> getMyAskSubtitlesAwardList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getMyAskSubtitlesList")
    Observable<GetMyAskSubtitlesListBean> getMyAskSubtitlesList(@FieldMap Map<String, String> map);

    /**
     * getMyClassVipData returns HomeVipBean.
     */
    @FormUrlEncoded
    @POST("getMyClassVipData")
    Observable<HomeVipBean> getMyClassVipData(@FieldMap Map<String, String> map);

    /**
     * getMyInfoCard returns GetMyInfoCardBean.
     */
    @FormUrlEncoded
    @POST("getMyInfoCard")
    Observable<GetMyInfoCardBean> getMyInfoCard(@FieldMap Map<String, String> map);

    /**
     * getMyInviteCode returns MyInviteCode.
     */
    @FormUrlEncoded
    @POST("getMyInviteCode")
    Observable<MyInviteCode> getMyInviteCode(@FieldMap Map<String, String> map);

    /**
     * getMyOrder returns MyOrderBean.
     */
    @FormUrlEncoded
    @POST("getMyOrder")
    Observable<MyOrderBean> getMyOrder(@FieldMap Map<String, String> map);

    /**
     * pointbuypage.html returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("pointbuypage.html")
    Observable<BaseSupBean> getPointBuyPage(@FieldMap Map<String, String> map);

    /**
     * RememberSendNote.html, BindSendNote.html and SendNote.html are three separate paths, all
     * returning raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("RememberSendNote.html")
    Observable<BaseSupBean> getSendMessageNew(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("BindSendNote.html")
    Observable<BaseSupBean> getSendNoteBindPhoneNew(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("SendNote.html")
    Observable<BaseSupBean> getSendNoteNew(@FieldMap Map<String, String> map);

    /**
     * The country list, school authentication list, ranking list and type list paths all parse
     * into StudyAbroadCountryListBean.
     */
    @FormUrlEncoded
    @POST("getStudyAbroadCountryList")
    Observable<StudyAbroadCountryListBean> getStudyAbroadCountryList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getStudyAbroadSchoolAuthenticationList")
    Observable<StudyAbroadCountryListBean> getStudyAbroadSchoolAuthenticationList(@FieldMap Map<String, String> map);

    /**
     * getStudyAbroadSchoolDetails returns StudyAbroadSchoolDetailsBean.
     */
    @FormUrlEncoded
    @POST("getStudyAbroadSchoolDetails")
    Observable<StudyAbroadSchoolDetailsBean> getStudyAbroadSchoolDetails(@FieldMap Map<String, String> map);

    /**
     * The school list, more and search paths all parse into StudyAbroadSchoolListBean.
     */
    @FormUrlEncoded
    @POST("getStudyAbroadSchoolList")
    Observable<StudyAbroadSchoolListBean> getStudyAbroadSchoolList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getStudyAbroadSchoolMore")
    Observable<StudyAbroadSchoolListBean> getStudyAbroadSchoolMore(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getStudyAbroadSchoolRankingList")
    Observable<StudyAbroadCountryListBean> getStudyAbroadSchoolRankingList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getStudyAbroadSchoolSearch")
    Observable<StudyAbroadSchoolListBean> getStudyAbroadSchoolSearch(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getStudyAbroadSchoolTypeList")
    Observable<StudyAbroadCountryListBean> getStudyAbroadSchoolTypeList(@FieldMap Map<String, String> map);

    /**
     * getStudyAbroadStudentDetails returns StudyingProgressBean.
     */
    @FormUrlEncoded
    @POST("getStudyAbroadStudentDetails")
    Observable<StudyingProgressBean> getStudyAbroadStudentDetails(@FieldMap Map<String, String> map);

    /**
     * getUserGiftpacks returns GetUserGiftpacksBean.
     */
    @FormUrlEncoded
    @POST("getUserGiftpacks")
    Observable<GetUserGiftpacksBean> getUserGiftpacks(@FieldMap Map<String, String> map);

    /**
     * packetApplication.html returns raw BaseSupBean, while goldpayPackageBack.html returns
     * BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("packetApplication.html")
    Observable<BaseSupBean> getZiLiaoBao(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("goldpayPackageBack.html")
    Observable<BaseMessExtend> getZiLiaoBaoByJinBi(@FieldMap Map<String, String> map);

    /**
     * getalbumdata2 returns ZhuanJiHomeBean, the same type as getalbumdata.
     */
    @FormUrlEncoded
    @POST("getalbumdata2")
    Observable<ZhuanJiHomeBean> getalbumdata2(@FieldMap Map<String, String> map);

    /**
     * getanchormoreaudio returns FmZhuBoMoreYinPinMessVo.
     */
    @FormUrlEncoded
    @POST("getanchormoreaudio")
    Observable<FmZhuBoMoreYinPinMessVo> getanchormoreaudio(@FieldMap Map<String, String> map);

    /**
     * The method getaudiodata posts to getaudiodataAndroid and returns AudioDataBean.
     * getaudiodata2 and getvideodata both return FmMainPlayVo instead.
     */
    @FormUrlEncoded
    @POST("getaudiodataAndroid")
    Observable<AudioDataBean> getaudiodata(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getaudiodata2")
    Observable<FmMainPlayVo> getaudiodata2(@FieldMap Map<String, String> map);

    /**
     * getaudioshareqrcodeurl is the only path returning QrcodeBean.
     */
    @FormUrlEncoded
    @POST("getaudioshareqrcodeurl")
    Observable<QrcodeBean> getaudioshareqrcodeurl(@FieldMap Map<String, String> map);

    /**
     * backQbNotesDetails returns CommentListBean.
     */
    @FormUrlEncoded
    @POST("backQbNotesDetails")
    Observable<CommentListBean> getbackQbNotesDetails(@FieldMap Map<String, String> map);

    /**
     * geteditanchordata returns GeteditanchordataBean.
     */
    @FormUrlEncoded
    @POST("geteditanchordata")
    Observable<GeteditanchordataBean> geteditanchordata(@FieldMap Map<String, String> map);

    /**
     * newspcomment.html returns Newspcomment.
     */
    @FormUrlEncoded
    @POST("newspcomment.html")
    Observable<Newspcomment> getnewVideoComment(@FieldMap Map<String, String> map);

    /**
     * getvideodata returns FmMainPlayVo, the same type as getaudiodata2.
     */
    @FormUrlEncoded
    @POST("getvideodata")
    Observable<FmMainPlayVo> getvideodata(@FieldMap Map<String, String> map);

    /**
     * goGiftpacksApply returns GoGiftpacksApplyBean.
     */
    @FormUrlEncoded
    @POST("goGiftpacksApply")
    Observable<GoGiftpacksApplyBean> goGiftpacksApply(@FieldMap Map<String, String> map);

    /**
     * Second declaration of indexrecommend, with the same FmShouYeTuiJianVo result as the method
     * indexrecommend.
     */
    @FormUrlEncoded
    @POST("indexrecommend")
    Observable<FmShouYeTuiJianVo> onGetTuijIian(@FieldMap Map<String, String> map);

    /**
     * postClassVipCouponOrder returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("postClassVipCouponOrder")
    Observable<BaseSupBean> postClassVipCouponOrder(@FieldMap Map<String, String> map);

    /**
     * postClassVipOrderNew returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("postClassVipOrderNew")
    Observable<BaseSupBean> postClassVipOrderNew(@FieldMap Map<String, String> map);

    /**
     * postpunchorder returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("postpunchorder")
    Observable<BaseSupBean> postpunchorder(@FieldMap Map<String, String> map);

    /**
     * postrefundapply returns BaseMessExtend. refundapplypage and refundconfirmpage return their
     * own page beans.
     */
    @FormUrlEncoded
    @POST("postrefundapply")
    Observable<BaseMessExtend> postrefundapply(@FieldMap Map<String, String> map);

    /**
     * postwithdraw returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("postwithdraw")
    Observable<BaseMessExtend> postwithdraw(@FieldMap Map<String, String> map);

    /**
     * postwordback.html returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("postwordback.html")
    Observable<BaseMessExtend> postwordback(@FieldMap Map<String, String> map);

    /**
     * qbankAdvertisement returns GettibannnerBean, and qbankAdvertisementClick returns raw
     * BaseSupBean.
     */
    @FormUrlEncoded
    @POST("qbankAdvertisement")
    Observable<GettibannnerBean> qbankAdvertisement(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("qbankAdvertisementClick")
    Observable<BaseSupBean> qbankAdvertisementClick(@FieldMap Map<String, String> map);

    /**
     * qbdorecord returns raw BaseSupBean, while qbuserrecordtest.html returns
     * QbuserrecordtestBean.
     */
    @FormUrlEncoded
    @POST("qbdorecord")
    Observable<BaseSupBean> qbdorecord(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("qbuserrecordtest.html")
    Observable<QbuserrecordtestBean> qbuserrecordtest(@FieldMap Map<String, String> map);

    /**
     * qdsignin returns QdSigninBean.
     */
    @FormUrlEncoded
    @POST("qdsignin")
    Observable<QdSigninBean> qdsignin(@FieldMap Map<String, String> map);

    /**
     * refundapplypage returns RefundapplypageBean.
     */
    @FormUrlEncoded
    @POST("refundapplypage")
    Observable<RefundapplypageBean> refundapplypage(@FieldMap Map<String, String> map);

    /**
     * refundconfirmpage returns RefundconfirmpageBean.
     */
    @FormUrlEncoded
    @POST("refundconfirmpage")
    Observable<RefundconfirmpageBean> refundconfirmpage(@FieldMap Map<String, String> map);

    /**
     * saveAskSubtitlesAudio returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("saveAskSubtitlesAudio")
    Observable<BaseSupBean> saveAskSubtitlesAudio(@FieldMap Map<String, String> map);

    /**
     * saveClassVipSelectSubject returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("saveClassVipSelectSubject")
    Observable<BaseSupBean> saveClassVipSelectSubject(@FieldMap Map<String, String> map);

    /**
     * saveMemberPushClickCount returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("saveMemberPushClickCount")
    Observable<BaseMessExtend> saveMemberPushClickCount(@FieldMap Map<String, String> map);

    /**
     * saveSentenceMark returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("saveSentenceMark")
    Observable<BaseSupBean> saveSentenceMark(@FieldMap Map<String, String> map);

    /**
     * setCommunityContentFollow returns raw BaseSupBean, unlike setCommunityMemberFollow, which
     * returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("setCommunityContentFollow")
    Observable<BaseSupBean> setCommunityContentFollow(@FieldMap Map<String, String> map);

    /**
     * setMyGiftpacksRead returns BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("setMyGiftpacksRead")
    Observable<BaseMessExtend> setMyGiftpacksRead(@FieldMap Map<String, String> map);

    /**
     * setindexsubject returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("setindexsubject")
    Observable<BaseSupBean> setindexsubject(@FieldMap Map<String, String> map);

    /**
     * teacherpostagreeaction and teacherpostrefuseaction both return BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("teacherpostagreeaction")
    Observable<BaseMessExtend> teacherpostagreeaction(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("teacherpostrefuseaction")
    Observable<BaseMessExtend> teacherpostrefuseaction(@FieldMap Map<String, String> map);

    /**
     * teacherrefund returns RefundBean.
     */
    @FormUrlEncoded
    @POST("teacherrefund")
    Observable<RefundBean> teacherrefund(@FieldMap Map<String, String> map);

    /**
     * teacherrefundorderprogess and userrefundprogess share UserrefundprogessBean. Their info
     * variants share UserrefundprogessinfoBean.
     */
    @FormUrlEncoded
    @POST("teacherrefundorderprogess")
    Observable<UserrefundprogessBean> teacherrefundorderprogess(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("teacherrefundorderprogessinfo")
    Observable<UserrefundprogessinfoBean> teacherrefundorderprogessinfo(@FieldMap Map<String, String> map);

    /**
     * teacherrefusewindow returns TeacherRefoundDetialBean.
     */
    @FormUrlEncoded
    @POST("teacherrefusewindow")
    Observable<TeacherRefoundDetialBean> teacherrefusewindow(@FieldMap Map<String, String> map);

    /**
     * userclassviplanguage.html returns UserclassviplanguageBean.
     */
    @FormUrlEncoded
    @POST("userclassviplanguage.html")
    Observable<UserclassviplanguageBean> userclassviplanguage(@FieldMap Map<String, String> map);

    /**
     * userrefundprogess returns UserrefundprogessBean.
     */
    @FormUrlEncoded
    @POST("userrefundprogess")
    Observable<UserrefundprogessBean> userrefundprogess(@FieldMap Map<String, String> map);

    /**
     * userrefundprogessinfo returns UserrefundprogessinfoBean.
     */
    @FormUrlEncoded
    @POST("userrefundprogessinfo")
    Observable<UserrefundprogessinfoBean> userrefundprogessinfo(@FieldMap Map<String, String> map);

    /**
     * userremindfmadminrefund and userwithdrawrefundaction both return BaseMessExtend.
     */
    @FormUrlEncoded
    @POST("userremindfmadminrefund")
    Observable<BaseMessExtend> userremindfmadminrefund(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userwithdrawrefundaction")
    Observable<BaseMessExtend> userwithdrawrefundaction(@FieldMap Map<String, String> map);

    /**
     * wallet returns WalletBean.
     */
    @FormUrlEncoded
    @POST("wallet")
    Observable<WalletBean> wallet(@FieldMap Map<String, String> map);

    /**
     * The method yijianfankui posts to postmemberfeedback.html and returns raw BaseSupBean.
     */
    @FormUrlEncoded
    @POST("postmemberfeedback.html")
    Observable<BaseSupBean> yijianfankui(@FieldMap Map<String, String> map);

}
