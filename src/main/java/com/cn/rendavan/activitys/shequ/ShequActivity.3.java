package com.cn.rendavan.activitys.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequTuijianAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Community recommendation feed. It requests one page of mixed items, builds one list row per item
 * by listtype, and routes row and avatar taps to detail, profile or login screens. It also acts as
 * the adapter's callback.
 */
public class ShequActivity extends BaseActivity implements ShequTuijianAdapter.setCallBack {

    @BindView(R.id.llHuati)
    LinearLayout llHuati;//没话题的布局

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    ShequTuijianAdapter shequJingXuanAdapter;

    /**
     * Rebuilds the whole feed from one successful response and rebinds the RecyclerView. It must
     * run on the main thread because it touches views directly.
     */
    private void showDate(GetCommunityIndexListBean getCommunityTuijianBean) {

       List<GetCommunityIndexListBean.DataBean.ListBean> mListBeans = new ArrayList<>();

       // An empty list still goes through the rest of the method. The adapter is rebuilt with no
       // rows, and the topic-empty layout llHuati is hidden anyway. getData() and getList() must
       // be non-null or this line throws.
       if (getCommunityTuijianBean.getData().getList().size() > 0) {
           for (int i = 0; i < getCommunityTuijianBean.getData().getList().size(); i++) {
               // Each row is copied into a new bean that carries only the fields set in its
               // listtype branch. Fields a branch does not copy are left unset on the copy, even
               // if the server sent them.
               GetCommunityIndexListBean.DataBean.ListBean mListBean = new GetCommunityIndexListBean.DataBean.ListBean();
                // listtype must be a decimal integer string; anything else makes parseInt throw
                // and aborts the whole rebuild. The listtype-to-itemType mapping below is what the
                // adapter uses to pick a row layout: 2..7 become 1..6, 8 becomes 9, 9 becomes 10,
                // and any other number becomes 8.
                switch (Integer.parseInt(getCommunityTuijianBean.getData().getList().get(i).getListtype())) {
                    case 1://话题
                        // The same listtype 1 row gets one of two layouts: displayrule 1 gives
                        // itemType 0, and every other value gives itemType 7. ItemType 7 comes
                        // only from this branch.
                        if (1==getCommunityTuijianBean.getData().getList().get(i).getDisplayrule()){
                            mListBean.setItemType(0);
                        }else {
                            mListBean.setItemType(7);
                        }

                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setContentid(getCommunityTuijianBean.getData().getList().get(i).getContentid());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());
                        mListBean.setTalkrecommendlist(getCommunityTuijianBean.getData().getList().get(i).getTalkrecommendlist());

                        break;
                    case 2://文章
                        mListBean.setItemType(1);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setMemid(getCommunityTuijianBean.getData().getList().get(i).getMemid());
                        mListBean.setIstj(getCommunityTuijianBean.getData().getList().get(i).getIstj());
                        mListBean.setMemportrait(getCommunityTuijianBean.getData().getList().get(i).getMemportrait());
                        mListBean.setTime(getCommunityTuijianBean.getData().getList().get(i).getTime());
                        mListBean.setName(getCommunityTuijianBean.getData().getList().get(i).getName());
                        mListBean.setMemname(getCommunityTuijianBean.getData().getList().get(i).getMemname());
                        mListBean.setPhotos(getCommunityTuijianBean.getData().getList().get(i).getPhotos());
                        mListBean.setColumninfophoto(getCommunityTuijianBean.getData().getList().get(i).getColumninfophoto());
                        mListBean.setColumninfoid(getCommunityTuijianBean.getData().getList().get(i).getColumninfoid());
                        mListBean.setColumninfotitle(getCommunityTuijianBean.getData().getList().get(i).getColumninfotitle());
                        mListBean.setColumninfocount(getCommunityTuijianBean.getData().getList().get(i).getColumninfocount());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());
                        mListBean.setColumn(getCommunityTuijianBean.getData().getList().get(i).getColumn());
                        mListBean.setLikecount(getCommunityTuijianBean.getData().getList().get(i).getLikecount());
                        mListBean.setRepostnum(getCommunityTuijianBean.getData().getList().get(i).getRepostnum());
                        mListBean.setLikelist(getCommunityTuijianBean.getData().getList().get(i).getLikelist());
                        mListBean.setCommentlist(getCommunityTuijianBean.getData().getList().get(i).getCommentlist());
                        mListBean.setContentid(getCommunityTuijianBean.getData().getList().get(i).getContentid());
                        mListBean.setContenttype(getCommunityTuijianBean.getData().getList().get(i).getContenttype());
                        mListBean.setIslike(getCommunityTuijianBean.getData().getList().get(i).getIslike());
                        mListBean.setIsgood(getCommunityTuijianBean.getData().getList().get(i).getIsgood());
                        mListBean.setIstop(getCommunityTuijianBean.getData().getList().get(i).getIstop());
                        mListBean.setIntroduce(getCommunityTuijianBean.getData().getList().get(i).getIntroduce());
                        mListBean.setAtaudit(getCommunityTuijianBean.getData().getList().get(i).getAtaudit());
                        mListBean.setMtaudit(getCommunityTuijianBean.getData().getList().get(i).getMtaudit());
                        mListBean.setIsunder(getCommunityTuijianBean.getData().getList().get(i).getIsunder());
                        mListBean.setNopasscontent(getCommunityTuijianBean.getData().getList().get(i).getNopasscontent());
                        mListBean.setCommentcount(getCommunityTuijianBean.getData().getList().get(i).getCommentcount());
                        mListBean.setAudio(getCommunityTuijianBean.getData().getList().get(i).getAudio());
                        mListBean.setIshide(getCommunityTuijianBean.getData().getList().get(i).getIshide());
                        mListBean.setMemsex(getCommunityTuijianBean.getData().getList().get(i).getMemsex());
                        mListBean.setVipimage(getCommunityTuijianBean.getData().getList().get(i).getVipimage());
                        mListBean.setRolephoto(getCommunityTuijianBean.getData().getList().get(i).getRolephoto());
                        mListBean.setArticleinit(getCommunityTuijianBean.getData().getList().get(i).getArticleinit());
                        mListBean.setLanguageleveltag(getCommunityTuijianBean.getData().getList().get(i).getLanguageleveltag());
                        mListBean.setLanguagename(getCommunityTuijianBean.getData().getList().get(i).getLanguagename());

                        break;
                    case 3:// 专栏
                        mListBean.setItemType(2);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());
                        // Displayrule, recommendname and the column list are marked as required
                        // for this layout. The other listtype 3 fields are not copied.
                        mListBean.setDisplayrule(getCommunityTuijianBean.getData().getList().get(i).getDisplayrule());//必
                        mListBean.setRecommendname(getCommunityTuijianBean.getData().getList().get(i).getRecommendname());//必
                        mListBean.setColumnrecommendlist(getCommunityTuijianBean.getData().getList().get(i).getColumnrecommendlist());//必

                        break;
                    case 4:// 广告


                        mListBean.setItemType(3);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());

                        // The ad image's first height and width are copied so the row can size the
                        // image before it loads.
                        mListBean.setAdfirstimgheight(getCommunityTuijianBean.getData().getList().get(i).getAdfirstimgheight());
                        mListBean.setAdfirstimgwidth(getCommunityTuijianBean.getData().getList().get(i).getAdfirstimgwidth());

                        mListBean.setIstj(getCommunityTuijianBean.getData().getList().get(i).getIstj());
                        mListBean.setDisplayrule(getCommunityTuijianBean.getData().getList().get(i).getDisplayrule());//必
                        mListBean.setRecommendname(getCommunityTuijianBean.getData().getList().get(i).getRecommendname());//必
                        mListBean.setAdrecommendlist(getCommunityTuijianBean.getData().getList().get(i).getAdrecommendlist());//必
                        mListBean.setIsunder(getCommunityTuijianBean.getData().getList().get(i).getIsunder());
                        mListBean.setNopasscontent(getCommunityTuijianBean.getData().getList().get(i).getNopasscontent());
                        break;
                    // Listtype 5 rows carry only their id, and tapping one does nothing.
                    case 5:
                        mListBean.setItemType(4);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());

                        break;
                    case 6:// 动态
                        mListBean.setItemType(5);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setMemid(getCommunityTuijianBean.getData().getList().get(i).getMemid());
                        mListBean.setMemportrait(getCommunityTuijianBean.getData().getList().get(i).getMemportrait());
                        mListBean.setTime(getCommunityTuijianBean.getData().getList().get(i).getTime());
                        mListBean.setName(getCommunityTuijianBean.getData().getList().get(i).getName());
                        mListBean.setMemname(getCommunityTuijianBean.getData().getList().get(i).getMemname());
                        mListBean.setPhotos(getCommunityTuijianBean.getData().getList().get(i).getPhotos());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());
                        mListBean.setContentname(getCommunityTuijianBean.getData().getList().get(i).getContentname());
                        mListBean.setTags(getCommunityTuijianBean.getData().getList().get(i).getTags());
                        mListBean.setTagsid(getCommunityTuijianBean.getData().getList().get(i).getTagsid());
                        mListBean.setTxt(getCommunityTuijianBean.getData().getList().get(i).getTxt());
                        mListBean.setImg(getCommunityTuijianBean.getData().getList().get(i).getImg());
                        mListBean.setAudio(getCommunityTuijianBean.getData().getList().get(i).getAudio());
                        mListBean.setFile(getCommunityTuijianBean.getData().getList().get(i).getFile());
                        mListBean.setVideo(getCommunityTuijianBean.getData().getList().get(i).getVideo());
                        mListBean.setCommentcount(getCommunityTuijianBean.getData().getList().get(i).getCommentcount());
                        mListBean.setLikecount(getCommunityTuijianBean.getData().getList().get(i).getLikecount());
                        mListBean.setRepostnum(getCommunityTuijianBean.getData().getList().get(i).getRepostnum());
                        mListBean.setLikelist(getCommunityTuijianBean.getData().getList().get(i).getLikelist());
                        mListBean.setCommentlist(getCommunityTuijianBean.getData().getList().get(i).getCommentlist());
                        mListBean.setContentid(getCommunityTuijianBean.getData().getList().get(i).getContentid());
                        // Contenttype is marked as passed on by like and comment actions, so it
                        // must stay in sync with contentid.
                        mListBean.setContenttype(getCommunityTuijianBean.getData().getList().get(i).getContenttype());//点赞评论传
                        mListBean.setIslike(getCommunityTuijianBean.getData().getList().get(i).getIslike());
                        mListBean.setIsgood(getCommunityTuijianBean.getData().getList().get(i).getIsgood());
                        mListBean.setIstop(getCommunityTuijianBean.getData().getList().get(i).getIstop());
                        mListBean.setIspublic(getCommunityTuijianBean.getData().getList().get(i).getIspublic());
                        mListBean.setIntroduce(getCommunityTuijianBean.getData().getList().get(i).getIntroduce());
                        mListBean.setAtaudit(getCommunityTuijianBean.getData().getList().get(i).getAtaudit());
                        mListBean.setMtaudit(getCommunityTuijianBean.getData().getList().get(i).getMtaudit());
                        mListBean.setIsunder(getCommunityTuijianBean.getData().getList().get(i).getIsunder());
                        mListBean.setNopasscontent(getCommunityTuijianBean.getData().getList().get(i).getNopasscontent());
                        mListBean.setIshide(getCommunityTuijianBean.getData().getList().get(i).getIshide());
                        mListBean.setMemsex(getCommunityTuijianBean.getData().getList().get(i).getMemsex());
                        mListBean.setVipimage(getCommunityTuijianBean.getData().getList().get(i).getVipimage());
                        mListBean.setRolephoto(getCommunityTuijianBean.getData().getList().get(i).getRolephoto());
                        mListBean.setLanguageleveltag(getCommunityTuijianBean.getData().getList().get(i).getLanguageleveltag());
                        mListBean.setLanguagename(getCommunityTuijianBean.getData().getList().get(i).getLanguagename());
                        mListBean.setLanguage(getCommunityTuijianBean.getData().getList().get(i).getLanguage());
                        break;
                    case 7:// 文章考试之文章
                        mListBean.setItemType(6);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setRecommendname(getCommunityTuijianBean.getData().getList().get(i).getRecommendname());//必
                        mListBean.setContentid(getCommunityTuijianBean.getData().getList().get(i).getContentid());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());
                        mListBean.setIstj(getCommunityTuijianBean.getData().getList().get(i).getIstj());
                        mListBean.setDisplayrule(getCommunityTuijianBean.getData().getList().get(i).getDisplayrule());//必
                        mListBean.setArticlerecommendlist(getCommunityTuijianBean.getData().getList().get(i).getArticlerecommendlist());//必

                        break;
                    case 8:// 问题之动态
                        mListBean.setItemType(9);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setMemid(getCommunityTuijianBean.getData().getList().get(i).getMemid());
                        mListBean.setMemportrait(getCommunityTuijianBean.getData().getList().get(i).getMemportrait());
                        mListBean.setTime(getCommunityTuijianBean.getData().getList().get(i).getTime());
                        mListBean.setName(getCommunityTuijianBean.getData().getList().get(i).getName());
                        mListBean.setMemname(getCommunityTuijianBean.getData().getList().get(i).getMemname());
                        mListBean.setPhotos(getCommunityTuijianBean.getData().getList().get(i).getPhotos());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());
                        mListBean.setContentname(getCommunityTuijianBean.getData().getList().get(i).getContentname());
                        mListBean.setTags(getCommunityTuijianBean.getData().getList().get(i).getTags());
                        mListBean.setTagsid(getCommunityTuijianBean.getData().getList().get(i).getTagsid());
                        mListBean.setTxt(getCommunityTuijianBean.getData().getList().get(i).getTxt());
                        mListBean.setImg(getCommunityTuijianBean.getData().getList().get(i).getImg());
                        mListBean.setAudio(getCommunityTuijianBean.getData().getList().get(i).getAudio());
                        mListBean.setFile(getCommunityTuijianBean.getData().getList().get(i).getFile());
                        mListBean.setVideo(getCommunityTuijianBean.getData().getList().get(i).getVideo());
                        mListBean.setCommentcount(getCommunityTuijianBean.getData().getList().get(i).getCommentcount());
                        mListBean.setLikecount(getCommunityTuijianBean.getData().getList().get(i).getLikecount());
                        mListBean.setRepostnum(getCommunityTuijianBean.getData().getList().get(i).getRepostnum());
                        mListBean.setLikelist(getCommunityTuijianBean.getData().getList().get(i).getLikelist());
                        mListBean.setCommentlist(getCommunityTuijianBean.getData().getList().get(i).getCommentlist());
                        mListBean.setContentid(getCommunityTuijianBean.getData().getList().get(i).getContentid());
                        mListBean.setContenttype(getCommunityTuijianBean.getData().getList().get(i).getContenttype());//点赞评论传
                        mListBean.setIslike(getCommunityTuijianBean.getData().getList().get(i).getIslike());
                        mListBean.setIsgood(getCommunityTuijianBean.getData().getList().get(i).getIsgood());
                        mListBean.setIstop(getCommunityTuijianBean.getData().getList().get(i).getIstop());
                        mListBean.setIshide(getCommunityTuijianBean.getData().getList().get(i).getIshide());
                        mListBean.setIspublic(getCommunityTuijianBean.getData().getList().get(i).getIspublic());
                        mListBean.setIntroduce(getCommunityTuijianBean.getData().getList().get(i).getIntroduce());
                        mListBean.setAtaudit(getCommunityTuijianBean.getData().getList().get(i).getAtaudit());
                        mListBean.setMtaudit(getCommunityTuijianBean.getData().getList().get(i).getMtaudit());
                        mListBean.setIsunder(getCommunityTuijianBean.getData().getList().get(i).getIsunder());
                        mListBean.setNopasscontent(getCommunityTuijianBean.getData().getList().get(i).getNopasscontent());

                        mListBean.setMemsex(getCommunityTuijianBean.getData().getList().get(i).getMemsex());
                        mListBean.setVipimage(getCommunityTuijianBean.getData().getList().get(i).getVipimage());
                        mListBean.setRolephoto(getCommunityTuijianBean.getData().getList().get(i).getRolephoto());
                        mListBean.setLanguageleveltag(getCommunityTuijianBean.getData().getList().get(i).getLanguageleveltag());
                        mListBean.setLanguagename(getCommunityTuijianBean.getData().getList().get(i).getLanguagename());
                        // Only the question rows (listtype 8) carry the question, answer and
                        // havearticleid fields.
                        mListBean.setQuestionitem(getCommunityTuijianBean.getData().getList().get(i).getQuestionitem());
                        mListBean.setQuestion(getCommunityTuijianBean.getData().getList().get(i).getQuestion());
                        mListBean.setQuestiontype(getCommunityTuijianBean.getData().getList().get(i).getQuestiontype());
                        mListBean.setQuestiondesc(getCommunityTuijianBean.getData().getList().get(i).getQuestiondesc());
                        mListBean.setQuestionexplain(getCommunityTuijianBean.getData().getList().get(i).getQuestionexplain());
                        mListBean.setQuestionanswercount(getCommunityTuijianBean.getData().getList().get(i).getQuestionanswercount());
                        mListBean.setIsanswer(getCommunityTuijianBean.getData().getList().get(i).getIsanswer());
                        mListBean.setRightanswer(getCommunityTuijianBean.getData().getList().get(i).getRightanswer());

                        mListBean.setArticletitle(getCommunityTuijianBean.getData().getList().get(i).getArticletitle());
                        mListBean.setArticlephoto(getCommunityTuijianBean.getData().getList().get(i).getArticlephoto());

                        mListBean.setHavearticleid(getCommunityTuijianBean.getData().getList().get(i).getHavearticleid());
                        break;
                    case 9:// 教室播放之动态
                        mListBean.setItemType(10);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setMemid(getCommunityTuijianBean.getData().getList().get(i).getMemid());
                        mListBean.setMemportrait(getCommunityTuijianBean.getData().getList().get(i).getMemportrait());
                        mListBean.setTime(getCommunityTuijianBean.getData().getList().get(i).getTime());
                        mListBean.setName(getCommunityTuijianBean.getData().getList().get(i).getName());
                        mListBean.setMemname(getCommunityTuijianBean.getData().getList().get(i).getMemname());
                        mListBean.setPhotos(getCommunityTuijianBean.getData().getList().get(i).getPhotos());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());
                        mListBean.setContentname(getCommunityTuijianBean.getData().getList().get(i).getContentname());
                        mListBean.setTags(getCommunityTuijianBean.getData().getList().get(i).getTags());
                        mListBean.setTagsid(getCommunityTuijianBean.getData().getList().get(i).getTagsid());
                        mListBean.setTxt(getCommunityTuijianBean.getData().getList().get(i).getTxt());
                        mListBean.setImg(getCommunityTuijianBean.getData().getList().get(i).getImg());
                        mListBean.setAudio(getCommunityTuijianBean.getData().getList().get(i).getAudio());
                        mListBean.setFile(getCommunityTuijianBean.getData().getList().get(i).getFile());
                        mListBean.setVideo(getCommunityTuijianBean.getData().getList().get(i).getVideo());
                        mListBean.setCommentcount(getCommunityTuijianBean.getData().getList().get(i).getCommentcount());
                        mListBean.setLikecount(getCommunityTuijianBean.getData().getList().get(i).getLikecount());
                        mListBean.setRepostnum(getCommunityTuijianBean.getData().getList().get(i).getRepostnum());
                        mListBean.setLikelist(getCommunityTuijianBean.getData().getList().get(i).getLikelist());
                        mListBean.setCommentlist(getCommunityTuijianBean.getData().getList().get(i).getCommentlist());
                        mListBean.setContentid(getCommunityTuijianBean.getData().getList().get(i).getContentid());
                        mListBean.setContenttype(getCommunityTuijianBean.getData().getList().get(i).getContenttype());//点赞评论传
                        mListBean.setIslike(getCommunityTuijianBean.getData().getList().get(i).getIslike());
                        mListBean.setIsgood(getCommunityTuijianBean.getData().getList().get(i).getIsgood());
                        mListBean.setIstop(getCommunityTuijianBean.getData().getList().get(i).getIstop());
                        mListBean.setIshide(getCommunityTuijianBean.getData().getList().get(i).getIshide());
                        mListBean.setIspublic(getCommunityTuijianBean.getData().getList().get(i).getIspublic());
                        mListBean.setIntroduce(getCommunityTuijianBean.getData().getList().get(i).getIntroduce());
                        mListBean.setAtaudit(getCommunityTuijianBean.getData().getList().get(i).getAtaudit());
                        mListBean.setMtaudit(getCommunityTuijianBean.getData().getList().get(i).getMtaudit());
                        mListBean.setIsunder(getCommunityTuijianBean.getData().getList().get(i).getIsunder());
                        mListBean.setNopasscontent(getCommunityTuijianBean.getData().getList().get(i).getNopasscontent());
                        mListBean.setMemsex(getCommunityTuijianBean.getData().getList().get(i).getMemsex());
                        mListBean.setVipimage(getCommunityTuijianBean.getData().getList().get(i).getVipimage());
                        mListBean.setRolephoto(getCommunityTuijianBean.getData().getList().get(i).getRolephoto());
                        mListBean.setLanguageleveltag(getCommunityTuijianBean.getData().getList().get(i).getLanguageleveltag());
                        mListBean.setLanguagename(getCommunityTuijianBean.getData().getList().get(i).getLanguagename());
                        mListBean.setArticletitle(getCommunityTuijianBean.getData().getList().get(i).getArticletitle());
                        mListBean.setArticlephoto(getCommunityTuijianBean.getData().getList().get(i).getArticlephoto());
                        break;
                    // Unlisted listtypes get no fields at all, not even id or listtype.
                    default:
                        mListBean.setItemType(8);
                        break;
                }
               mListBeans.add(mListBean);
           }
       }

       LinearLayoutManager layoutManager = new LinearLayoutManager(this);
       layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new adapter is created on every call over this response's rows only. Rows from an
        // earlier response are not kept, and the field always points at the newest adapter.
        shequJingXuanAdapter = new ShequTuijianAdapter(this, mListBeans);
        shequJingXuanAdapter.setCallBack(this);
        recyclerview.setLayoutManager(layoutManager);
        // Lets the adapter's header stay visible together with its empty view, which matters when
        // the server returns no rows.
        shequJingXuanAdapter.setHeaderAndEmpty(true);
        recyclerview.setAdapter(shequJingXuanAdapter);
        shequJingXuanAdapter.notifyDataSetChanged();
        // The list is shown and the topic-empty layout hidden here as well as in onSuccess, so any
        // caller of showDate gets the same visible state.
        xRefreshView.setVisibility(View.VISIBLE);
        llHuati.setVisibility(View.GONE);
        shequJingXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The adapter's item is always one of the beans built in showDate, so the cast
               // holds.
               GetCommunityIndexListBean.DataBean.ListBean gTuijianBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent;
                // Navigation is chosen from the listtype stored on the copied bean, not from the
                // itemType. Two rows with different layouts (itemType 0 and 7) open the same
                // screen.
                switch (Integer.parseInt(gTuijianBean.getListtype())) {
                    case 1:
                        intent = new Intent(ShequActivity.this, ShequHuatiDetialActivity.class);
                        intent.putExtra("id", gTuijianBean.getId());
                        intent.putExtra("tagId", gTuijianBean.getTagsid());
                        startActivity(intent);
                        break;
                    case 2:
                    case 7:
                        intent = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                        intent.putExtra("id", gTuijianBean.getId());
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(ShequActivity.this, ShequZhuanlanDetialActivity.class);
                        intent.putExtra("id", gTuijianBean.getId());
                        startActivity(intent);
                        break;
                    // Listtypes 4 and 5 are not clickable as whole rows; the click is consumed
                    // without navigation.
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:
                        intent = new Intent(ShequActivity.this, ShequDynamicDetialActivity.class);
                        intent.putExtra("id", gTuijianBean.getId());
                        startActivity(intent);
                        break;
                    // Listtypes 8, 9 and any unlisted number open the article detail screen with
                    // the row id, the same as 2 and 7.
                    default:
                            intent = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                            intent.putExtra("id", gTuijianBean.getId());
                            startActivity(intent);
                        break;
                }
            }
        });
        shequJingXuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = null;
                Intent intent = null;
               GetCommunityIndexListBean.DataBean.ListBean gTuijianBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    // Both avatar views share one handler, so rows that use either view id behave
                    // the same. Child clicks on any other view id do nothing here.
                    case R.id.ivImage://头像
                    case R.id.ivImagewz://头像

                        // Avatar taps need a logged-in user. Without a login, the user is sent to
                        // phone login and no profile opens.
                        if (User.isLogin(ShequActivity.this)) {//如果登录
                            // Comparing the logged-in id with the row author's memid decides
                            // between the user's own home page (index 0) and the visitor view of
                            // another member (visitorid plus index 1).
                            if (User.getUserId(ShequActivity.this).equals(gTuijianBean.getMemid())) {//等于自己
                                bundle = new Bundle();
                                bundle.putInt("index", 0);
                                PassagewayHandler.jumpActivity(ShequActivity.this, HomePagePersonalActivity.class, bundle);
                            } else {
                                intent = new Intent(ShequActivity.this, OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid", gTuijianBean.getMemid());
                                intent.putExtra("index",1);
                                startActivity(intent);
                            }

                        } else {
                            PassagewayHandler.jumpActivity(ShequActivity.this, PhoneLoginActivity.class);
                        }
                        break;
                }
            }
        });
        // Called last, after the new adapter and both listeners are attached.
        jingXuanloadMore();
    }

    String id;

    /**
     * Sends one encrypted feed request for the given recommendation id, using the current page and
     * showtype. Results arrive asynchronously through the listener.
     */
    public void onGetTuijianData(String id) {
        Map<String, String> map = new HashMap<>();
        // 拼接请求数据后加密：key为app密钥，token为登录凭证，id为推荐id
        String data = null;
        try {
            // Values are placed between quotes as they are, with no JSON escaping, so a double
            // quote or backslash in any of them would change the JSON shape. Every field goes out
            // as a string, so page 2 with showtype 1 is sent as "page":"2","showtype":"1".
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\""
                    + ",\"key\":\"" + User.getAppKey(this) + "\""
                    + ",\"token\":\"" + User.getToken(this) + "\""
                    + ",\"id\":\"" + id + "\""
                    + ",\"page\":\"" + page + "\""
                    + ",\"showtype\":\"" + showtype + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON text is encrypted and sent as the single form entry, so the request map
        // holds nothing else.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityIndexList(map), new IResponseListener<GetCommunityIndexListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexListBean data) {
                // Only the code "10000" counts as success. The literal comes first, so a null code
                // falls into the toast branch instead of throwing.
                if ("10000".equals(data.getCode())) {
                    // The page counters are taken from the response before showDate runs. The next
                    // request then sends the server's page, not a locally incremented one.
                    page = data.getData().getPage();
                    pageNum = data.getData().getPagenum();
                    xRefreshView.setVisibility(View.VISIBLE);
                    llHuati.setVisibility(View.GONE);
                    showDate(data);

                } else {
                    ToastUtil.show(ShequActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // On a network failure only a centered toast is shown. The current list,
                // visibility and page counters stay as they were.
                ToastUtil.showCenterShort(ShequActivity.this, e.getEmsg());
            }
        });
    }


    /**
     * The first request asks for page 1. After each successful response, the server's page value
     * replaces it.
     */
    int page = 1;
    /**
     * Updated from the server's pagenum on each successful response.
     */
    private int pageNum = 1;
    /**
     * Sent as showtype in every feed request.
     */
    int showtype = 1;
}
