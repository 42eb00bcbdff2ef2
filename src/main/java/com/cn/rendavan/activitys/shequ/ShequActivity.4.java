package com.cn.rendavan.activitys.shequ;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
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

public class ShequActivity extends BaseActivity implements  ShequTuijianAdapter.setCallBack{
    String id;
    @BindView(R.id.recyclerview)RecyclerView recyclerview;
    ShequTuijianAdapter shequAdapter;
    int page = 1;
    private int pageNum = 1;
    int showtype = 1;

    /**
     * Loads the next page of community items when the list reaches its end,
     * converts each returned item into an adapter item and appends it.
     */
    private void shequloadMore() {
        shequAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(page>=pageNum){
                    shequAdapter.loadMoreEnd();
                    shequAdapter.removeAllFooterView();
                }else{
                    page+=1;
                    Map<String,String> map=new HashMap<>();
                    String envelope = null;
                    try {
                        if("2".equals(id)){
                            envelope="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""
                                    +User.getAppKey(ShequActivity.this)+"\",\"token\":\""
                                    +User.getToken(ShequActivity.this)+"\",\"id\":\""+id
                                    +"\",\"page\":\""+page+"\",\"showtype\":\""
                                    +showtype+"\"}";
                        }else{
                            envelope="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""
                                    +User.getAppKey(ShequActivity.this)+"\",\"token\":\""
                                    +User.getToken(ShequActivity.this)+"\",\"id\":\""+id
                                    +"\",\"page\":\""+page+"\"}";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // the request body is sent AES-encrypted
                    map.put("encode_mcaesdata",  AesEncryptionUtil.encrypt(envelope, "REPLACE_WITH_KEY", "0123456789ABCDEF"));
                    RetrofitClient.request(ShequActivity.this, RetrofitClient.createApi()
                                    .getCommunityIndexList(map)
                            , new IResponseListener<GetCommunityIndexListBean>() {
                                @Override
                                public void onSuccess(GetCommunityIndexListBean data) {
                                    if ("10000".equals(data.getCode())) {
                                        page=data.getData().getPage();
                                        pageNum=data.getData().getPagenum();
                                        List<GetCommunityIndexListBean.DataBean.ListBean> list = new ArrayList<>();
                                        if(data.getData().getList().size()>0){
                                            for(int i=0;i<data.getData().getList().size();i++){
                                                GetCommunityIndexListBean.DataBean.ListBean listBean=new GetCommunityIndexListBean.DataBean.ListBean();
                                                switch (Integer.parseInt(data.getData().getList().get(i).getListtype())){
                                                    case 1:
                                                        if(1==data.getData().getList().get(i).getDisplayrule()){
                                                            listBean.setItemType(0);
                                                        }else{
                                                            listBean.setItemType(7);
                                                        }
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setContentid(data.getData().getList().get(i).getContentid());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setTalkrecommendlist(data.getData().getList().get(i).getTalkrecommendlist());
                                                        break;
                                                    case 2:
                                                        listBean.setItemType(1);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setMemid(data.getData().getList().get(i).getMemid());
                                                        listBean.setIstj(data.getData().getList().get(i).getIstj());
                                                        listBean.setMemportrait(data.getData().getList().get(i).getMemportrait());
                                                        listBean.setTime(data.getData().getList().get(i).getTime());
                                                        listBean.setName(data.getData().getList().get(i).getName());
                                                        listBean.setMemname(data.getData().getList().get(i).getMemname());
                                                        listBean.setPhotos(data.getData().getList().get(i).getPhotos());
                                                        listBean.setColumninfophoto(data.getData().getList().get(i).getColumninfophoto());
                                                        listBean.setColumninfoid(data.getData().getList().get(i).getColumninfoid());
                                                        listBean.setColumninfotitle(data.getData().getList().get(i).getColumninfotitle());
                                                        listBean.setColumninfocount(data.getData().getList().get(i).getColumninfocount());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setColumn(data.getData().getList().get(i).getColumn());
                                                        listBean.setLikecount(data.getData().getList().get(i).getLikecount());
                                                        listBean.setRepostnum(data.getData().getList().get(i).getRepostnum());
                                                        listBean.setLikelist(data.getData().getList().get(i).getLikelist());
                                                        listBean.setCommentlist(data.getData().getList().get(i).getCommentlist());
                                                        listBean.setContentid(data.getData().getList().get(i).getContentid());
                                                        listBean.setContenttype(data.getData().getList().get(i).getContenttype());
                                                        listBean.setIslike(data.getData().getList().get(i).getIslike());
                                                        listBean.setIsgood(data.getData().getList().get(i).getIsgood());
                                                        listBean.setIntroduce(data.getData().getList().get(i).getIntroduce());
                                                        listBean.setAtaudit(data.getData().getList().get(i).getAtaudit());
                                                        listBean.setMtaudit(data.getData().getList().get(i).getMtaudit());
                                                        listBean.setIsunder(data.getData().getList().get(i).getIsunder());
                                                        listBean.setNopasscontent(data.getData().getList().get(i).getNopasscontent());
                                                        listBean.setCommentcount(data.getData().getList().get(i).getCommentcount());
                                                        listBean.setAudio(data.getData().getList().get(i).getAudio());
                                                        listBean.setIshide(data.getData().getList().get(i).getIshide());
                                                        listBean.setMemsex(data.getData().getList().get(i).getMemsex());
                                                        listBean.setVipimage(data.getData().getList().get(i).getVipimage());
                                                        listBean.setRolephoto(data.getData().getList().get(i).getRolephoto());
                                                        listBean.setArticleinit(data.getData().getList().get(i).getArticleinit());
                                                        listBean.setLanguageleveltag(data.getData().getList().get(i).getLanguageleveltag());
                                                        listBean.setLanguagename(data.getData().getList().get(i).getLanguagename());
                                                        break;
                                                    case 3:
                                                        listBean.setItemType(2);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setDisplayrule(data.getData().getList().get(i).getDisplayrule());
                                                        listBean.setRecommendname(data.getData().getList().get(i).getRecommendname());
                                                        listBean.setColumnrecommendlist(data.getData().getList().get(i).getColumnrecommendlist());
                                                        break;
                                                    case 4:
                                                        listBean.setItemType(3);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setAdfirstimgheight(data.getData().getList().get(i).getAdfirstimgheight());
                                                        listBean.setAdfirstimgwidth(data.getData().getList().get(i).getAdfirstimgwidth());
                                                        listBean.setIstj(data.getData().getList().get(i).getIstj());
                                                        listBean.setDisplayrule(data.getData().getList().get(i).getDisplayrule());
                                                        listBean.setRecommendname(data.getData().getList().get(i).getRecommendname());
                                                        listBean.setAdrecommendlist(data.getData().getList().get(i).getAdrecommendlist());
                                                        listBean.setIsunder(data.getData().getList().get(i).getIsunder());
                                                        listBean.setNopasscontent(data.getData().getList().get(i).getNopasscontent());
                                                        break;
                                                    case 5:
                                                        listBean.setItemType(4);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        break;
                                                    case 6:
                                                        listBean.setItemType(5);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setMemid(data.getData().getList().get(i).getMemid());
                                                        listBean.setMemportrait(data.getData().getList().get(i).getMemportrait());
                                                        listBean.setTime(data.getData().getList().get(i).getTime());
                                                        listBean.setName(data.getData().getList().get(i).getName());
                                                        listBean.setMemname(data.getData().getList().get(i).getMemname());
                                                        listBean.setPhotos(data.getData().getList().get(i).getPhotos());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setContentname(data.getData().getList().get(i).getContentname());
                                                        listBean.setTags(data.getData().getList().get(i).getTags());
                                                        listBean.setTagsid(data.getData().getList().get(i).getTagsid());
                                                        listBean.setTxt(data.getData().getList().get(i).getTxt());
                                                        listBean.setImg(data.getData().getList().get(i).getImg());
                                                        listBean.setAudio(data.getData().getList().get(i).getAudio());
                                                        listBean.setFile(data.getData().getList().get(i).getFile());
                                                        listBean.setVideo(data.getData().getList().get(i).getVideo());
                                                        listBean.setCommentcount(data.getData().getList().get(i).getCommentcount());
                                                        listBean.setLikecount(data.getData().getList().get(i).getLikecount());
                                                        listBean.setRepostnum(data.getData().getList().get(i).getRepostnum());
                                                        listBean.setLikelist(data.getData().getList().get(i).getLikelist());
                                                        listBean.setCommentlist(data.getData().getList().get(i).getCommentlist());
                                                        listBean.setContentid(data.getData().getList().get(i).getContentid());
                                                        listBean.setContenttype(data.getData().getList().get(i).getContenttype());
                                                        listBean.setIslike(data.getData().getList().get(i).getIslike());
                                                        listBean.setIsgood(data.getData().getList().get(i).getIsgood());
                                                        listBean.setIstop(data.getData().getList().get(i).getIstop());
                                                        listBean.setIspublic(data.getData().getList().get(i).getIspublic());
                                                        listBean.setIntroduce(data.getData().getList().get(i).getIntroduce());
                                                        listBean.setAtaudit(data.getData().getList().get(i).getAtaudit());
                                                        listBean.setMtaudit(data.getData().getList().get(i).getMtaudit());
                                                        listBean.setIsunder(data.getData().getList().get(i).getIsunder());
                                                        listBean.setNopasscontent(data.getData().getList().get(i).getNopasscontent());
                                                        listBean.setMemsex(data.getData().getList().get(i).getMemsex());
                                                        listBean.setVipimage(data.getData().getList().get(i).getVipimage());
                                                        listBean.setRolephoto(data.getData().getList().get(i).getRolephoto());
                                                        listBean.setLanguageleveltag(data.getData().getList().get(i).getLanguageleveltag());
                                                        listBean.setLanguagename(data.getData().getList().get(i).getLanguagename());
                                                        listBean.setLanguage(data.getData().getList().get(i).getLanguage());
                                                        break;
                                                    case 7:
                                                        listBean.setItemType(6);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setRecommendname(data.getData().getList().get(i).getRecommendname());
                                                        listBean.setContentid(data.getData().getList().get(i).getContentid());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setIstj(data.getData().getList().get(i).getIstj());
                                                        listBean.setDisplayrule(data.getData().getList().get(i).getDisplayrule());
                                                        listBean.setArticlerecommendlist(data.getData().getList().get(i).getArticlerecommendlist());
                                                        break;
                                                    case 8:
                                                        listBean.setItemType(9);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setMemid(data.getData().getList().get(i).getMemid());
                                                        listBean.setMemportrait(data.getData().getList().get(i).getMemportrait());
                                                        listBean.setTime(data.getData().getList().get(i).getTime());
                                                        listBean.setName(data.getData().getList().get(i).getName());
                                                        listBean.setMemname(data.getData().getList().get(i).getMemname());
                                                        listBean.setPhotos(data.getData().getList().get(i).getPhotos());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setContentname(data.getData().getList().get(i).getContentname());
                                                        listBean.setTags(data.getData().getList().get(i).getTags());
                                                        listBean.setTagsid(data.getData().getList().get(i).getTagsid());
                                                        listBean.setTxt(data.getData().getList().get(i).getTxt());
                                                        listBean.setImg(data.getData().getList().get(i).getImg());
                                                        listBean.setAudio(data.getData().getList().get(i).getAudio());
                                                        listBean.setFile(data.getData().getList().get(i).getFile());
                                                        listBean.setVideo(data.getData().getList().get(i).getVideo());
                                                        listBean.setCommentcount(data.getData().getList().get(i).getCommentcount());
                                                        listBean.setLikecount(data.getData().getList().get(i).getLikecount());
                                                        listBean.setRepostnum(data.getData().getList().get(i).getRepostnum());
                                                        listBean.setLikelist(data.getData().getList().get(i).getLikelist());
                                                        listBean.setCommentlist(data.getData().getList().get(i).getCommentlist());
                                                        listBean.setContentid(data.getData().getList().get(i).getContentid());
                                                        listBean.setContenttype(data.getData().getList().get(i).getContenttype());
                                                        listBean.setIslike(data.getData().getList().get(i).getIslike());
                                                        listBean.setIsgood(data.getData().getList().get(i).getIsgood());
                                                        listBean.setIshide(data.getData().getList().get(i).getIshide());
                                                        listBean.setIspublic(data.getData().getList().get(i).getIspublic());
                                                        listBean.setIntroduce(data.getData().getList().get(i).getIntroduce());
                                                        listBean.setAtaudit(data.getData().getList().get(i).getAtaudit());
                                                        listBean.setMtaudit(data.getData().getList().get(i).getMtaudit());
                                                        listBean.setIsunder(data.getData().getList().get(i).getIsunder());
                                                        listBean.setNopasscontent(data.getData().getList().get(i).getNopasscontent());
                                                        listBean.setMemsex(data.getData().getList().get(i).getMemsex());
                                                        listBean.setVipimage(data.getData().getList().get(i).getVipimage());
                                                        listBean.setRolephoto(data.getData().getList().get(i).getRolephoto());
                                                        listBean.setLanguageleveltag(data.getData().getList().get(i).getLanguageleveltag());
                                                        listBean.setLanguagename(data.getData().getList().get(i).getLanguagename());
                                                        listBean.setQuestionitem(data.getData().getList().get(i).getQuestionitem());
                                                        listBean.setQuestion(data.getData().getList().get(i).getQuestion());
                                                        listBean.setQuestiontype(data.getData().getList().get(i).getQuestiontype());
                                                        listBean.setQuestiondesc(data.getData().getList().get(i).getQuestiondesc());
                                                        listBean.setQuestionexplain(data.getData().getList().get(i).getQuestionexplain());
                                                        listBean.setQuestionanswercount(data.getData().getList().get(i).getQuestionanswercount());
                                                        listBean.setIsanswer(data.getData().getList().get(i).getIsanswer());
                                                        listBean.setRightanswer(data.getData().getList().get(i).getRightanswer());
                                                        listBean.setArticletitle(data.getData().getList().get(i).getArticletitle());
                                                        listBean.setArticlephoto(data.getData().getList().get(i).getArticlephoto());
                                                        listBean.setHavearticleid(data.getData().getList().get(i).getHavearticleid());
                                                        break;
                                                    case 9:
                                                        listBean.setItemType(10);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setMemid(data.getData().getList().get(i).getMemid());
                                                        listBean.setMemportrait(data.getData().getList().get(i).getMemportrait());
                                                        listBean.setTime(data.getData().getList().get(i).getTime());
                                                        listBean.setName(data.getData().getList().get(i).getName());
                                                        listBean.setMemname(data.getData().getList().get(i).getMemname());
                                                        listBean.setPhotos(data.getData().getList().get(i).getPhotos());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setContentname(data.getData().getList().get(i).getContentname());
                                                        listBean.setTags(data.getData().getList().get(i).getTags());
                                                        listBean.setTagsid(data.getData().getList().get(i).getTagsid());
                                                        listBean.setTxt(data.getData().getList().get(i).getTxt());
                                                        listBean.setImg(data.getData().getList().get(i).getImg());
                                                        listBean.setAudio(data.getData().getList().get(i).getAudio());
                                                        listBean.setFile(data.getData().getList().get(i).getFile());
                                                        listBean.setVideo(data.getData().getList().get(i).getVideo());
                                                        listBean.setCommentcount(data.getData().getList().get(i).getCommentcount());
                                                        listBean.setLikecount(data.getData().getList().get(i).getLikecount());
                                                        listBean.setRepostnum(data.getData().getList().get(i).getRepostnum());
                                                        listBean.setLikelist(data.getData().getList().get(i).getLikelist());
                                                        listBean.setCommentlist(data.getData().getList().get(i).getCommentlist());
                                                        listBean.setContentid(data.getData().getList().get(i).getContentid());
                                                        listBean.setContenttype(data.getData().getList().get(i).getContenttype());
                                                        listBean.setIslike(data.getData().getList().get(i).getIslike());
                                                        listBean.setIsgood(data.getData().getList().get(i).getIsgood());
                                                        listBean.setIshide(data.getData().getList().get(i).getIshide());
                                                        listBean.setIspublic(data.getData().getList().get(i).getIspublic());
                                                        listBean.setIntroduce(data.getData().getList().get(i).getIntroduce());
                                                        listBean.setAtaudit(data.getData().getList().get(i).getAtaudit());
                                                        listBean.setMtaudit(data.getData().getList().get(i).getMtaudit());
                                                        listBean.setIsunder(data.getData().getList().get(i).getIsunder());
                                                        listBean.setNopasscontent(data.getData().getList().get(i).getNopasscontent());
                                                        listBean.setMemsex(data.getData().getList().get(i).getMemsex());
                                                        listBean.setVipimage(data.getData().getList().get(i).getVipimage());
                                                        listBean.setRolephoto(data.getData().getList().get(i).getRolephoto());
                                                        listBean.setLanguageleveltag(data.getData().getList().get(i).getLanguageleveltag());
                                                        listBean.setLanguagename(data.getData().getList().get(i).getLanguagename());
                                                        listBean.setArticletitle(data.getData().getList().get(i).getArticletitle());
                                                        listBean.setArticlephoto(data.getData().getList().get(i).getArticlephoto());
                                                        break;
                                                    case 10:
                                                        listBean.setItemType(11);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setIstop(data.getData().getList().get(i).getIstop());
                                                        listBean.setMemid(data.getData().getList().get(i).getMemid());
                                                        listBean.setMemportrait(data.getData().getList().get(i).getMemportrait());
                                                        listBean.setTime(data.getData().getList().get(i).getTime());
                                                        listBean.setName(data.getData().getList().get(i).getName());
                                                        listBean.setMemname(data.getData().getList().get(i).getMemname());
                                                        listBean.setPhotos(data.getData().getList().get(i).getPhotos());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setContentname(data.getData().getList().get(i).getContentname());
                                                        listBean.setTags(data.getData().getList().get(i).getTags());
                                                        listBean.setTagsid(data.getData().getList().get(i).getTagsid());
                                                        listBean.setTxt(data.getData().getList().get(i).getTxt());
                                                        listBean.setImg(data.getData().getList().get(i).getImg());
                                                        listBean.setAudio(data.getData().getList().get(i).getAudio());
                                                        listBean.setFile(data.getData().getList().get(i).getFile());
                                                        listBean.setVideo(data.getData().getList().get(i).getVideo());
                                                        listBean.setCommentcount(data.getData().getList().get(i).getCommentcount());
                                                        listBean.setLikecount(data.getData().getList().get(i).getLikecount());
                                                        listBean.setRepostnum(data.getData().getList().get(i).getRepostnum());
                                                        listBean.setLikelist(data.getData().getList().get(i).getLikelist());
                                                        listBean.setCommentlist(data.getData().getList().get(i).getCommentlist());
                                                        listBean.setContentid(data.getData().getList().get(i).getContentid());
                                                        listBean.setContenttype(data.getData().getList().get(i).getContenttype());
                                                        listBean.setIslike(data.getData().getList().get(i).getIslike());
                                                        listBean.setIsgood(data.getData().getList().get(i).getIsgood());
                                                        listBean.setIshide(data.getData().getList().get(i).getIshide());
                                                        listBean.setIspublic(data.getData().getList().get(i).getIspublic());
                                                        listBean.setIntroduce(data.getData().getList().get(i).getIntroduce());
                                                        listBean.setAtaudit(data.getData().getList().get(i).getAtaudit());
                                                        listBean.setMtaudit(data.getData().getList().get(i).getMtaudit());
                                                        listBean.setIsunder(data.getData().getList().get(i).getIsunder());
                                                        listBean.setNopasscontent(data.getData().getList().get(i).getNopasscontent());
                                                        listBean.setMemsex(data.getData().getList().get(i).getMemsex());
                                                        listBean.setVipimage(data.getData().getList().get(i).getVipimage());
                                                        listBean.setRolephoto(data.getData().getList().get(i).getRolephoto());
                                                        listBean.setLanguageleveltag(data.getData().getList().get(i).getLanguageleveltag());
                                                        listBean.setLanguagename(data.getData().getList().get(i).getLanguagename());
                                                        listBean.setLanguage(data.getData().getList().get(i).getLanguage());
                                                        listBean.setCheckpointnum(data.getData().getList().get(i).getCheckpointnum());
                                                        listBean.setItemtitle(data.getData().getList().get(i).getItemtitle());
                                                        listBean.setLink(data.getData().getList().get(i).getLink());
                                                        listBean.setClasstitle(data.getData().getList().get(i).getClasstitle());
                                                        GetCommunityIndexListBean.DataBean.ListBean.TestBean test = new GetCommunityIndexListBean.DataBean.ListBean.TestBean();
                                                        test.setIsanswer(data.getData().getList().get(i).getTest().getIsanswer());
                                                        test.setCorrectstatus(data.getData().getList().get(i).getTest().getCorrectstatus());
                                                        test.setGrade(data.getData().getList().get(i).getTest().getGrade());
                                                        test.setScore(data.getData().getList().get(i).getTest().getScore());
                                                        test.setDotimecn(data.getData().getList().get(i).getTest().getDotimecn());
                                                        test.setBingocount(data.getData().getList().get(i).getTest().getBingocount());
                                                        test.setNotcorrectcount(data.getData().getList().get(i).getTest().getNotcorrectcount());
                                                        listBean.setTest(data.getData().getList().get(i).getTest());
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                list.add(listBean);

                                            }
                                        }
                                        shequAdapter.addData(list);
                                        shequAdapter.loadMoreComplete();
                                    } else {
                                        ToastUtil.show(ShequActivity.this, data.getMsg());
                                    }
                                }
                                @Override
                                public void onFail(OkHttpException failuer) {
                                    ToastUtil.showCenterShort(ShequActivity.this, failuer.getEmsg());
                                }
                            });

                }
            }
        },recyclerview);
    }

}
