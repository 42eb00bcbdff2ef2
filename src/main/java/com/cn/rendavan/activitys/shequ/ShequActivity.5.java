package com.cn.rendavan.activitys.shequ;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.Bean.GetCommunityIndexListBean.DataBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequTuijianAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Community page. The load-more flow requests the next page, maps each returned
// item to its display type, and appends the results to the adapter.
public class ShequActivity extends BaseActivity implements ShequTuijianAdapter.setCallBack {


    ShequTuijianAdapter shequJingXuanAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    int page = 1;
    private int pageNum = 1;
    String id;
    int showtype = 1;

    private void jingXuanloadMore() {
        shequJingXuanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequJingXuanAdapter.loadMoreEnd();
                    shequJingXuanAdapter.removeAllFooterView();
                } else {
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String communityJson = null;
                    try {
                        communityJson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequActivity.this) + "\",\"token\":\"" + User.getToken(ShequActivity.this)+ "\",\"id\":\"" + id + "\",\"page\":\"" + page+ "\",\"showtype\":\"" + showtype+ "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(communityJson, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                    RetrofitClient.request(ShequActivity.this, RetrofitClient.createApi().getCommunityIndexList(map), new IResponseListener<GetCommunityIndexListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexListBean getCommunityIndexListBean) {

                            if ("10000".equals(getCommunityIndexListBean.getCode())) {
                                page = getCommunityIndexListBean.getData().getPage();
                                pageNum = getCommunityIndexListBean.getData().getPagenum();
                                final List<DataBean.ListBean> columninfoListBeans1 = new ArrayList<>();
                                if (getCommunityIndexListBean.getData().getList().size() > 0) {
                                    for (int i = 0; i < getCommunityIndexListBean.getData().getList().size(); i++) {

                                        final DataBean.ListBean columninfoListBean = new DataBean.ListBean();
                                        switch (Integer.parseInt(getCommunityIndexListBean.getData().getList().get(i).getListtype())) {
                                            case 1:
                                                if (1==getCommunityIndexListBean.getData().getList().get(i).getDisplayrule()){
                                                    columninfoListBean.setItemType(0);
                                                }else {
                                                    columninfoListBean.setItemType(7);
                                                }

                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setTalkrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getTalkrecommendlist());
                                                break;
                                            case 2:
                                                columninfoListBean.setItemType(1);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                columninfoListBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());
                                                columninfoListBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                columninfoListBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                columninfoListBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                columninfoListBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                columninfoListBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                columninfoListBean.setColumninfophoto(getCommunityIndexListBean.getData().getList().get(i).getColumninfophoto());
                                                columninfoListBean.setColumninfoid(getCommunityIndexListBean.getData().getList().get(i).getColumninfoid());
                                                columninfoListBean.setColumninfotitle(getCommunityIndexListBean.getData().getList().get(i).getColumninfotitle());
                                                columninfoListBean.setColumninfocount(getCommunityIndexListBean.getData().getList().get(i).getColumninfocount());

                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setColumn(getCommunityIndexListBean.getData().getList().get(i).getColumn());
                                                columninfoListBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                columninfoListBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                columninfoListBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                columninfoListBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                columninfoListBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                columninfoListBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                columninfoListBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                columninfoListBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                columninfoListBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());
                                                columninfoListBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                columninfoListBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                columninfoListBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                columninfoListBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                columninfoListBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                columninfoListBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                columninfoListBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());
                                                columninfoListBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                columninfoListBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                columninfoListBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                columninfoListBean.setArticleinit(getCommunityIndexListBean.getData().getList().get(i).getArticleinit());
                                                columninfoListBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                columninfoListBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                break;
                                            case 3:
                                                //专栏推荐
                                                columninfoListBean.setItemType(2);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());
                                                columninfoListBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());
                                                columninfoListBean.setColumnrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getColumnrecommendlist());
                                                break;
                                            case 4:
                                                columninfoListBean.setItemType(3);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setAdfirstimgheight(getCommunityIndexListBean.getData().getList().get(i).getAdfirstimgheight());
                                                columninfoListBean.setAdfirstimgwidth(getCommunityIndexListBean.getData().getList().get(i).getAdfirstimgwidth());
                                                columninfoListBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());
                                                columninfoListBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());
                                                columninfoListBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());
                                                columninfoListBean.setAdrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getAdrecommendlist());
                                                columninfoListBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                columninfoListBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                break;
                                            case 5:
                                                columninfoListBean.setItemType(4);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());

                                                break;
                                            case 6:
                                                columninfoListBean.setItemType(5);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                columninfoListBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                columninfoListBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                columninfoListBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                columninfoListBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                columninfoListBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                                columninfoListBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                                columninfoListBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                                columninfoListBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());

                                                columninfoListBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                                columninfoListBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                columninfoListBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                                columninfoListBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                                columninfoListBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                columninfoListBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                columninfoListBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                columninfoListBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                columninfoListBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                columninfoListBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                columninfoListBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                columninfoListBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                columninfoListBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                columninfoListBean.setIstop(getCommunityIndexListBean.getData().getList().get(i).getIstop());
                                                columninfoListBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());
                                                columninfoListBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());

                                                columninfoListBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                columninfoListBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                columninfoListBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                columninfoListBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                columninfoListBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());
                                                columninfoListBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                columninfoListBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                columninfoListBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                columninfoListBean.setArticleinit(getCommunityIndexListBean.getData().getList().get(i).getArticleinit());
                                                columninfoListBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                columninfoListBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                columninfoListBean.setLanguage(getCommunityIndexListBean.getData().getList().get(i).getLanguage());

                                                break;

                                            case 7:
//                                    精选文章推荐
                                                columninfoListBean.setItemType(6);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());
                                                columninfoListBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());
                                                columninfoListBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());
                                                columninfoListBean.setArticlerecommendlist(getCommunityIndexListBean.getData().getList().get(i).getArticlerecommendlist());
                                                break;
                                            case 8:
                                                columninfoListBean.setItemType(9);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                columninfoListBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                columninfoListBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                columninfoListBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                columninfoListBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                columninfoListBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                                columninfoListBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                                columninfoListBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                                columninfoListBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());

                                                columninfoListBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                                columninfoListBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                columninfoListBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                                columninfoListBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                                columninfoListBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                columninfoListBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                columninfoListBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                columninfoListBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                columninfoListBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                columninfoListBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                columninfoListBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                columninfoListBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                columninfoListBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                columninfoListBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());
                                                columninfoListBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());
                                                columninfoListBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());

                                                columninfoListBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                columninfoListBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                columninfoListBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                columninfoListBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                columninfoListBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                columninfoListBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                columninfoListBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                columninfoListBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                columninfoListBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                //问答精选item
                                                columninfoListBean.setQuestionitem(getCommunityIndexListBean.getData().getList().get(i).getQuestionitem());
                                                columninfoListBean.setQuestion(getCommunityIndexListBean.getData().getList().get(i).getQuestion());
                                                columninfoListBean.setQuestiontype(getCommunityIndexListBean.getData().getList().get(i).getQuestiontype());
                                                columninfoListBean.setQuestiondesc(getCommunityIndexListBean.getData().getList().get(i).getQuestiondesc());
                                                columninfoListBean.setQuestionexplain(getCommunityIndexListBean.getData().getList().get(i).getQuestionexplain());
                                                columninfoListBean.setQuestionanswercount(getCommunityIndexListBean.getData().getList().get(i).getQuestionanswercount());
                                                columninfoListBean.setIsanswer(getCommunityIndexListBean.getData().getList().get(i).getIsanswer());
                                                columninfoListBean.setRightanswer(getCommunityIndexListBean.getData().getList().get(i).getRightanswer());
                                                columninfoListBean.setArticletitle(getCommunityIndexListBean.getData().getList().get(i).getArticletitle());
                                                columninfoListBean.setArticlephoto(getCommunityIndexListBean.getData().getList().get(i).getArticlephoto());
                                                columninfoListBean.setHavearticleid(getCommunityIndexListBean.getData().getList().get(i).getHavearticleid());

                                                break;
                                            case 9:
                                                columninfoListBean.setItemType(10);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                columninfoListBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                columninfoListBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                columninfoListBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                columninfoListBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                columninfoListBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                                columninfoListBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                                columninfoListBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                                columninfoListBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());

                                                columninfoListBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                                columninfoListBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                columninfoListBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                                columninfoListBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                                columninfoListBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                columninfoListBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                columninfoListBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                columninfoListBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                columninfoListBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                columninfoListBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                columninfoListBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                columninfoListBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                columninfoListBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                columninfoListBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());
                                                columninfoListBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());
                                                columninfoListBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());

                                                columninfoListBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                columninfoListBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                columninfoListBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                columninfoListBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                columninfoListBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                columninfoListBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                columninfoListBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                columninfoListBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                columninfoListBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                //文章精选item
                                                columninfoListBean.setArticletitle(getCommunityIndexListBean.getData().getList().get(i).getArticletitle());
                                                columninfoListBean.setArticlephoto(getCommunityIndexListBean.getData().getList().get(i).getArticlephoto());
                                                break;
                                            case 10:
                                                columninfoListBean.setItemType(11);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setIstop(getCommunityIndexListBean.getData().getList().get(i).getIstop());
                                                columninfoListBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                columninfoListBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                columninfoListBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                columninfoListBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                columninfoListBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                columninfoListBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                                columninfoListBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                                columninfoListBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                                columninfoListBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());

                                                columninfoListBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                                columninfoListBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                columninfoListBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                                columninfoListBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                                columninfoListBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                columninfoListBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                columninfoListBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                columninfoListBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                columninfoListBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                columninfoListBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                columninfoListBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                columninfoListBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                columninfoListBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                columninfoListBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());
                                                columninfoListBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());
                                                columninfoListBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());

                                                columninfoListBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                columninfoListBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                columninfoListBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                columninfoListBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                columninfoListBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                columninfoListBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                columninfoListBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                columninfoListBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                columninfoListBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                columninfoListBean.setLanguage(getCommunityIndexListBean.getData().getList().get(i).getLanguage());
                                                columninfoListBean.setCheckpointnum(getCommunityIndexListBean.getData().getList().get(i).getCheckpointnum());
                                                //干货部分
                                                columninfoListBean.setItemtitle(getCommunityIndexListBean.getData().getList().get(i).getItemtitle());
                                                columninfoListBean.setLink(getCommunityIndexListBean.getData().getList().get(i).getLink());
                                                columninfoListBean.setClasstitle(getCommunityIndexListBean.getData().getList().get(i).getClasstitle());
                                                // The copy below is built but the original test bean is what gets stored
                                                DataBean.ListBean.TestBean testBean = getCommunityIndexListBean.getData().getList().get(i).getTest();
                                                DataBean.ListBean.TestBean testBean1 = new DataBean.ListBean.TestBean();
                                                testBean1.setIsanswer(testBean.getIsanswer());
                                                testBean1.setCorrectstatus(testBean.getCorrectstatus());
                                                testBean1.setGrade(testBean.getGrade());
                                                testBean1.setScore(testBean.getScore());
                                                testBean1.setDotimecn(testBean.getDotimecn());
                                                testBean1.setBingocount(testBean.getBingocount());
                                                testBean1.setNotcorrectcount(testBean.getNotcorrectcount());
                                                columninfoListBean.setTest(testBean);
                                                break;
                                            default:
                                                break;
                                        }


                                        columninfoListBeans1.add(columninfoListBean);
                                    }
                                }
                                shequJingXuanAdapter.addData(columninfoListBeans1);
                                shequJingXuanAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(ShequActivity.this, getCommunityIndexListBean.getMsg());
                            }

                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            ToastUtil.showCenterShort(ShequActivity.this, e.getEmsg());
                        }
                    });
                }

            }
        }, recyclerview);
    }

}
