package com.cn.rendavan.activitys.shequ;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiHomeLeftAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiRightAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequTuijianAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequZhuanLanAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.SheuquMoreDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Community screen whose four tabs share one activity. It implements
 * ShequTuijianAdapter.setCallBack so the recommended and featured adapters can both call back into
 * it.
 */
public class ShequActivity extends BaseActivity implements ShequTuijianAdapter.setCallBack {
    /**
     * Visible in every tab except topics.
     */
    @BindView(R.id.xrefreshview)
            XRefreshView xRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * One adapter per list tab. Both are bound to the same recyclerview and rebuilt each time
     * their tab is shown.
     */
    ShequTuijianAdapter shequAdapter;
    ShequTuijianAdapter shequJingXuanAdapter;
    @BindView(R.id.lltuijian)
    LinearLayout lltuijian;
    @BindView(R.id.recyclerViewLanguage)
    RecyclerView recyclerViewLanguage;
    @BindView(R.id.recyclerViewhauti)
    RecyclerView recyclerViewhauti;
    @BindView(R.id.llHuati)
    LinearLayout llHuati;
    /**
     * These three adapters are not created in showDate and must be set up before tab "3" or "4" is
     * shown.
     */
    ShequHuatiHomeLeftAdapter shequHuatiLeftAdapter;
    ShequHuatiRightAdapter shequHuatiRightAdapter;
    ShequZhuanLanAdapter shequZhuanLanAdapter;
    String id;
    /**
     * Rebuilds the screen for one tab: "1" recommended, "2" featured, "3" topics, "4" columns,
     * matching the labels in the case comments. Any other listid matches no case and leaves every
     * view as it was. Each tab first sets the visibility of lltuijian, xRefreshView and llHuati,
     * then binds its data. bean.getData().getList() must be non-null in every tab.
     */
    private  void  showDate(String listid,GetCommunityIndexListBean bean){
        switch (listid){
            case "1"://推荐
                lltuijian.setVisibility(View.GONE);
                xRefreshView.setVisibility(View.VISIBLE);
                llHuati.setVisibility(View.GONE);

                // Each server item is copied field by field into a new ListBean so that an
                // itemType can be assigned per row. Only the fields named under an item's listtype
                // are copied; every other field keeps the ListBean default. A click handler that
                // reads a field therefore only gets a value for rows whose listtype copies it.
                List<GetCommunityIndexListBean.DataBean.ListBean> list=new ArrayList<>();
                GetCommunityIndexListBean.DataBean.ListBean bean1;
                // With an empty server list the loop is skipped and the adapter gets an empty
                // list, so its empty view is shown.
                if(bean.getData().getList().size()>0){
                    for(int i=0;i<bean.getData().getList().size();i++){
                        bean1=new GetCommunityIndexListBean.DataBean.ListBean();
                        // listtype arrives as a string and is parsed here, so it must be a decimal
                        // integer. A null or non-numeric value throws NumberFormatException and no
                        // list is bound. The mapping to itemType is 1 to 0 or 7, 2 to 1, 3 to 2, 4
                        // to 3, 5 to 4, 6 to 5, 7 to 6, 8 to 9, 9 to 10, and anything else to 8.
                        // For example, listtype "8" becomes itemType 9. The featured branch uses
                        // the same table.
                        switch (Integer.parseInt(bean.getData().getList().get(i).getListtype())){
                            case 1:
                                // displayrule is compared as an int. Exactly 1 gives itemType 0;
                                // any other value, 0 included, gives itemType 7.
                                if(1==bean.getData().getList().get(i).getDisplayrule()){
                                    bean1.setItemType(0);
                                }else{
                                    bean1.setItemType(7);
                                }
                                bean1.setId(bean.getData().getList().get(i).getId());
                                bean1.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                bean1.setContentid(bean.getData().getList().get(i).getContentid());
                                bean1.setListtype(bean.getData().getList().get(i).getListtype());
                                bean1.setTalkrecommendlist(bean.getData().getList().get(i).getTalkrecommendlist());
                                break;
                            case 2:
                                bean1.setItemType(1);
                                bean1.setId(bean.getData().getList().get(i).getId());
                                bean1.setMemid(bean.getData().getList().get(i).getMemid());
                                bean1.setIstj(bean.getData().getList().get(i).getIstj());
                                bean1.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                bean1.setTime(bean.getData().getList().get(i).getTime());
                                bean1.setName(bean.getData().getList().get(i).getName());
                                bean1.setMemname(bean.getData().getList().get(i).getMemname());
                                bean1.setPhotos(bean.getData().getList().get(i).getPhotos());
                                bean1.setColumninfophoto(bean.getData().getList().get(i).getColumninfophoto());
                                bean1.setColumninfoid(bean.getData().getList().get(i).getColumninfoid());
                                bean1.setColumninfotitle(bean.getData().getList().get(i).getColumninfotitle());
                                bean1.setColumninfocount(bean.getData().getList().get(i).getColumninfocount());
                                bean1.setListtype(bean.getData().getList().get(i).getListtype());
                                bean1.setColumn(bean.getData().getList().get(i).getColumn());
                                bean1.setLikecount(bean.getData().getList().get(i).getLikecount());
                                bean1.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                bean1.setLikelist(bean.getData().getList().get(i).getLikelist());
                                bean1.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                bean1.setContentid(bean.getData().getList().get(i).getContentid());
                                bean1.setContenttype(bean.getData().getList().get(i).getContenttype());
                                bean1.setIslike(bean.getData().getList().get(i).getIslike());
                                bean1.setIsgood(bean.getData().getList().get(i).getIsgood());
                                bean1.setIstop(bean.getData().getList().get(i).getIstop());
                                bean1.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                bean1.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                bean1.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                bean1.setIsunder(bean.getData().getList().get(i).getIsunder());
                                bean1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                bean1.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                bean1.setAudio(bean.getData().getList().get(i).getAudio());
                                bean1.setIshide(bean.getData().getList().get(i).getIshide());
                                bean1.setMemsex(bean.getData().getList().get(i).getMemsex());
                                bean1.setVipimage(bean.getData().getList().get(i).getVipimage());
                                bean1.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                                bean1.setArticleinit(bean.getData().getList().get(i).getArticleinit());
                                bean1.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                bean1.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                break;
                            case 3:
                                bean1.setItemType(2);
                                bean1.setId(bean.getData().getList().get(i).getId());
                                bean1.setListtype(bean.getData().getList().get(i).getListtype());
                                bean1.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                bean1.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                bean1.setColumnrecommendlist(bean.getData().getList().get(i).getColumnrecommendlist());
                                break;
                            case 4:
                                bean1.setItemType(3);
                                bean1.setId(bean.getData().getList().get(i).getId());
                                bean1.setListtype(bean.getData().getList().get(i).getListtype());
                                bean1.setAdfirstimgheight(bean.getData().getList().get(i).getAdfirstimgheight());
                                bean1.setAdfirstimgwidth(bean.getData().getList().get(i).getAdfirstimgwidth());
                                bean1.setIstj(bean.getData().getList().get(i).getIstj());
                                bean1.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                bean1.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                bean1.setAdrecommendlist(bean.getData().getList().get(i).getAdrecommendlist());
                                bean1.setIsunder(bean.getData().getList().get(i).getIsunder());
                                bean1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                break;
                            case 5://导航
                                bean1.setItemType(4);
                                bean1.setId(bean.getData().getList().get(i).getId());
                                break;
                            case 6://动态
                                bean1.setItemType(5);
                                bean1.setId(bean.getData().getList().get(i).getId());
                                bean1.setMemid(bean.getData().getList().get(i).getMemid());
                                bean1.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                bean1.setTime(bean.getData().getList().get(i).getTime());
                                bean1.setName(bean.getData().getList().get(i).getName());
                                bean1.setMemname(bean.getData().getList().get(i).getMemname());
                                bean1.setPhotos(bean.getData().getList().get(i).getPhotos());
                                bean1.setListtype(bean.getData().getList().get(i).getListtype());
                                bean1.setContentname(bean.getData().getList().get(i).getContentname());
                                bean1.setTags(bean.getData().getList().get(i).getTags());
                                bean1.setTagsid(bean.getData().getList().get(i).getTagsid());
                                bean1.setTxt(bean.getData().getList().get(i).getTxt());
                                bean1.setImg(bean.getData().getList().get(i).getImg());
                                bean1.setAudio(bean.getData().getList().get(i).getAudio());
                                bean1.setFile(bean.getData().getList().get(i).getFile());
                                bean1.setVideo(bean.getData().getList().get(i).getVideo());
                                bean1.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                bean1.setLikecount(bean.getData().getList().get(i).getLikecount());
                                bean1.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                bean1.setLikelist(bean.getData().getList().get(i).getLikelist());
                                bean1.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                bean1.setContentid(bean.getData().getList().get(i).getContentid());
                                bean1.setContenttype(bean.getData().getList().get(i).getContenttype());
                                bean1.setIslike(bean.getData().getList().get(i).getIslike());
                                bean1.setIsgood(bean.getData().getList().get(i).getIsgood());
                                bean1.setIspublic(bean.getData().getList().get(i).getIspublic());
                                bean1.setIstop(bean.getData().getList().get(i).getIstop());
                                bean1.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                bean1.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                bean1.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                bean1.setIsunder(bean.getData().getList().get(i).getIsunder());
                                bean1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                bean1.setMemsex(bean.getData().getList().get(i).getMemsex());
                                bean1.setVipimage(bean.getData().getList().get(i).getVipimage());
                                bean1.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                                bean1.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                bean1.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                bean1.setLanguage(bean.getData().getList().get(i).getLanguage());
                                break;
                            case 7:
                                bean1.setItemType(6);
                                bean1.setId(bean.getData().getList().get(i).getId());
                                bean1.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                bean1.setContentid(bean.getData().getList().get(i).getContentid());
                                bean1.setListtype(bean.getData().getList().get(i).getListtype());
                                bean1.setIstj(bean.getData().getList().get(i).getIstj());
                                bean1.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                bean1.setArticlerecommendlist(bean.getData().getList().get(i).getArticlerecommendlist());
                                break;
                            case 8:
                                bean1.setItemType(9);
                                bean1.setId(bean.getData().getList().get(i).getId());
                                bean1.setMemid(bean.getData().getList().get(i).getMemid());
                                bean1.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                bean1.setTime(bean.getData().getList().get(i).getTime());
                                bean1.setName(bean.getData().getList().get(i).getName());
                                bean1.setMemname(bean.getData().getList().get(i).getMemname());
                                bean1.setPhotos(bean.getData().getList().get(i).getPhotos());
                                bean1.setListtype(bean.getData().getList().get(i).getListtype());
                                bean1.setContentname(bean.getData().getList().get(i).getContentname());
                                bean1.setTags(bean.getData().getList().get(i).getTags());
                                bean1.setTagsid(bean.getData().getList().get(i).getTagsid());
                                bean1.setTags(bean.getData().getList().get(i).getTags());
                                bean1.setTagsid(bean.getData().getList().get(i).getTagsid());
                                bean1.setTxt(bean.getData().getList().get(i).getTxt());
                                bean1.setImg(bean.getData().getList().get(i).getImg());
                                bean1.setAudio(bean.getData().getList().get(i).getAudio());
                                bean1.setFile(bean.getData().getList().get(i).getFile());
                                bean1.setVideo(bean.getData().getList().get(i).getVideo());
                                bean1.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                bean1.setLikecount(bean.getData().getList().get(i).getLikecount());
                                bean1.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                bean1.setLikelist(bean.getData().getList().get(i).getLikelist());
                                bean1.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                bean1.setContentid(bean.getData().getList().get(i).getContentid());
                                bean1.setContenttype(bean.getData().getList().get(i).getContenttype());
                                bean1.setIslike(bean.getData().getList().get(i).getIslike());
                                bean1.setIsgood(bean.getData().getList().get(i).getIsgood());
                                bean1.setIstop(bean.getData().getList().get(i).getIstop());
                                bean1.setIshide(bean.getData().getList().get(i).getIshide());
                                bean1.setIspublic(bean.getData().getList().get(i).getIspublic());
                                bean1.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                bean1.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                bean1.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                bean1.setIsunder(bean.getData().getList().get(i).getIsunder());
                                bean1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                bean1.setMemsex(bean.getData().getList().get(i).getMemsex());
                                bean1.setVipimage(bean.getData().getList().get(i).getVipimage());
                                bean1.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                                bean1.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                bean1.setLanguagename(bean.getData().getList().get(i).getLanguagename());

                                bean1.setQuestionitem(bean.getData().getList().get(i).getQuestionitem());
                                bean1.setQuestion(bean.getData().getList().get(i).getQuestion());
                                bean1.setQuestiontype(bean.getData().getList().get(i).getQuestiontype());
                                bean1.setQuestiondesc(bean.getData().getList().get(i).getQuestiondesc());
                                bean1.setQuestionexplain(bean.getData().getList().get(i).getQuestionexplain());
                                bean1.setQuestionanswercount(bean.getData().getList().get(i).getQuestionanswercount());
                                bean1.setIsanswer(bean.getData().getList().get(i).getIsanswer());
                                bean1.setRightanswer(bean.getData().getList().get(i).getRightanswer());

                                bean1.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                                bean1.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                                bean1.setHavearticleid(bean.getData().getList().get(i).getHavearticleid());
                                break;
                            case 9:
                                bean1.setItemType(10);
                                bean1.setId(bean.getData().getList().get(i).getId());
                                bean1.setMemid(bean.getData().getList().get(i).getMemid());
                                bean1.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                bean1.setTime(bean.getData().getList().get(i).getTime());
                                bean1.setName(bean.getData().getList().get(i).getName());
                                bean1.setMemname(bean.getData().getList().get(i).getMemname());
                                bean1.setPhotos(bean.getData().getList().get(i).getPhotos());
                                bean1.setListtype(bean.getData().getList().get(i).getListtype());
                                bean1.setContentname(bean.getData().getList().get(i).getContentname());
                                bean1.setTags(bean.getData().getList().get(i).getTags());
                                bean1.setTagsid(bean.getData().getList().get(i).getTagsid());
                                bean1.setTags(bean.getData().getList().get(i).getTags());
                                bean1.setTagsid(bean.getData().getList().get(i).getTagsid());
                                bean1.setTxt(bean.getData().getList().get(i).getTxt());
                                bean1.setImg(bean.getData().getList().get(i).getImg());
                                bean1.setAudio(bean.getData().getList().get(i).getAudio());
                                bean1.setFile(bean.getData().getList().get(i).getFile());
                                bean1.setVideo(bean.getData().getList().get(i).getVideo());
                                bean1.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                bean1.setLikecount(bean.getData().getList().get(i).getLikecount());
                                bean1.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                bean1.setLikelist(bean.getData().getList().get(i).getLikelist());
                                bean1.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                bean1.setContentid(bean.getData().getList().get(i).getContentid());
                                bean1.setContenttype(bean.getData().getList().get(i).getContenttype());
                                bean1.setIslike(bean.getData().getList().get(i).getIslike());
                                bean1.setIsgood(bean.getData().getList().get(i).getIsgood());
                                bean1.setIstop(bean.getData().getList().get(i).getIstop());
                                bean1.setIshide(bean.getData().getList().get(i).getIshide());
                                bean1.setIspublic(bean.getData().getList().get(i).getIspublic());
                                bean1.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                bean1.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                bean1.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                bean1.setIsunder(bean.getData().getList().get(i).getIsunder());
                                bean1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                bean1.setMemsex(bean.getData().getList().get(i).getMemsex());
                                bean1.setVipimage(bean.getData().getList().get(i).getVipimage());
                                bean1.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                                bean1.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                bean1.setLanguagename(bean.getData().getList().get(i).getLanguagename());


                                bean1.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                                bean1.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());

                                break;
                            // An unknown listtype still gets a row, with itemType 8 and no fields
                            // copied, not even the id.
                            default:
                                bean1.setItemType(8);
                                break;

                        }
                        // Every server item yields exactly one row, in server order, so adapter
                        // positions match indexes in the server list.
                        list.add(bean1);
                    }
                }
                // A new adapter and layout manager are built on every call. The recommended list
                // therefore starts again at the top, and the listeners below are attached only to
                // this new adapter.
                shequAdapter=new ShequTuijianAdapter(this, list);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(manager);
                recyclerview.setAdapter(shequAdapter);
                // The empty layout is inflated without a parent. BaseQuickAdapter shows it in
                // place of rows while the list is empty.
                shequAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_home, null));
                // The activity receives this adapter's setCallBack events; the featured adapter is
                // wired the same way.
                shequAdapter.setCallBack(this);
                shequAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Routing here reads the listtype string copied in the loop, not the
                        // itemType. A row is only routed by listtype if its case above copied the
                        // listtype onto it.
                        GetCommunityIndexListBean.DataBean.ListBean bean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                        switch (Integer.parseInt(bean.getListtype())){
                            case  1://话题
                                Intent intent1=new Intent(ShequActivity.this, ShequHuatiDetialActivity.class);
                                intent1.putExtra("id", bean.getId());
                                intent1.putExtra("tagId", bean.getTagsid());
                                startActivity(intent1);
                                break;
                            case  8://问题
                                Intent intent8 = new Intent(ShequActivity.this, ShequQuestionDetialActivity.class);
                                intent8.putExtra("id", bean.getId());
                                startActivity(intent8);
                                break;
                            case  2://文章
                            case  7://推荐的模板 可能是文章
                                Intent intent2 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                intent2.putExtra("id", bean.getId());
                                startActivity(intent2);
                                break;
                            case  3://专栏
                                Intent intent3 = new Intent(ShequActivity.this, ShequZhuanlanDetialActivity.class);
                                intent3.putExtra("id", bean.getId());
                                startActivity(intent3);
                                break;
                            case  4://活动引导图
                                    // An activity banner row opens no screen. It only shows a
                                    // toast when isunder is exactly the string "1".
                                    if("1".equals(bean.getIsunder())){
                                        ToastUtil.show(ShequActivity.this, "文章已下架");
                                    }

                                break;
                            case  5://导航
                                break;
                            case  6://动态
                                Intent intent=new Intent(ShequActivity.this, ShequDynamicDetialActivity.class);
                                intent.putExtra("id", bean.getId());
                                startActivity(intent);
                                break;
                            case  9://动态评论
                                Intent intent9=new Intent(ShequActivity.this, ShequDynamicPlDetialActivity.class);
                                intent9.putExtra("id", bean.getId());
                                startActivity(intent9);
                                break;
                            default://其他
                                Intent intent4 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                intent4.putExtra("id", bean.getId());
                                startActivity(intent4);
                                break;

                        }
                    }
                });
                shequAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The item is taken from shequAdapter itself. It is final because the
                        // dialog callbacks below read it after this method has returned.
                        final GetCommunityIndexListBean.DataBean.ListBean bean = shequAdapter.getItem(position);
                        switch (view.getId()){
                            case R.id.ivImage://动态2
                            case R.id.ivImageQ://问题
                            case R.id.ivImagepl://动态评论
                            case R.id.ivImagewz://文章
                                // Avatar taps need a session; a logged-out user is sent to the
                                // phone login screen. A logged-in user whose id equals the
                                // poster's memid opens their own home page with index 1. Anyone
                                // else opens the visitor page for that memid, also with index 1.
                                // getUserId must return non-null once isLogin is true, since
                                // equals is called on its result.
                                if(User.isLogin(ShequActivity.this)){
                                    if(User.getUserId(ShequActivity.this).equals(bean.getMemid())){
                                        Bundle bundle=new Bundle();
                                        bundle.putInt("index",1);
                                        PassagewayHandler.jumpActivity(ShequActivity.this, HomePagePersonalActivity.class,bundle);
                                    }else{
                                        Intent intent=new Intent(ShequActivity.this, OtherPagePersonalActivity.class);
                                        intent.putExtra("visitorid", bean.getMemid());
                                        intent.putExtra("index", 1);
                                        startActivity(intent);
                                    }
                                }else{
                                    PassagewayHandler.jumpActivity(ShequActivity.this, PhoneLoginActivity.class);
                                }
                                break;
                            // Topic taps pass contentid as the topic id, whereas a row tap passes
                            // the row's own id; tagsid goes along as tagId. R.id.llHuati here is a
                            // view inside the item layout; the same id also names the activity's
                            // topic container bound above.
                            case R.id.tvHuati://动态1 话题
                            case R.id.llHuati://动态话题
                            case R.id.view_flipper://问题话题
                                Intent intent1=new Intent(ShequActivity.this, ShequHuatiDetialActivity.class);
                                intent1.putExtra("id", bean.getContentid());
                                intent1.putExtra("tagId", bean.getTagsid() );
                                startActivity(intent1);
                                break;
                            case R.id.iv_more://动态
                                // More sheet for a dynamic. The title wraps contentname in 《》, and
                                // the share link ends in the item id. The type argument is "4"
                                // here, "5" for a dynamic comment and "2" for an article. The show
                                // and change callbacks are empty for dynamics, so only delete
                                // acts.
                                SheuquMoreDialog moreDialog=new SheuquMoreDialog(ShequActivity.this, bean.getId(),  "《" + bean.getContentname() + "》正在热议中，快来加入吧", bean.getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + bean.getId(), "http://static.app.example/fmalbumsingle/icon.jpeg", "4", bean.getMemid(), bean.getIshide());
                                moreDialog.setStyle(R.style.ActionSheetDialogStyle);
                                moreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                                    @Override
                                    public void setonShow() {

                                    }

                                    @Override
                                    public void setonChang() {

                                    }

                                    @Override
                                    public void setonDetial() {
                                        new CommomDialog(ShequActivity.this, R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    // Delete goes through a confirmation, and cancel
                                                    // only dismisses it. On confirm, the id, content
                                                    // type "1" and the position captured at tap time are
                                                    // passed on.
                                                    delCommunityContent(bean.getId(),"1", position);
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                                    }
                                });
                                moreDialog.showDialog(1);
                                break;
                            case R.id.ivMorepl://动态评论
                                // Same sheet as for a dynamic, with type "5" and the same delete
                                // confirmation.
                                SheuquMoreDialog moreDialogPl=new SheuquMoreDialog(ShequActivity.this, bean.getId(),  "《" + bean.getContentname() + "》正在热议中，快来加入吧", bean.getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + bean.getId(), "http://static.app.example/fmalbumsingle/icon.jpeg", "5", bean.getMemid(), bean.getIshide());
                                moreDialogPl.setStyle(R.style.ActionSheetDialogStyle);
                                moreDialogPl.setCallBack(new SheuquMoreDialog.setCallBack() {
                                    @Override
                                    public void setonShow() {

                                    }

                                    @Override
                                    public void setonChang() {

                                    }
                                    @Override
                                    public void setonDetial() {
                                        new CommomDialog(ShequActivity.this, R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    delCommunityContent(bean.getId(),"1", position);
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                                    }
                                });
                                moreDialogPl.showDialog(1);
                                break;
                            // havearticleid is copied only for listtype 8 rows, so only question
                            // rows carry an article id for this link.
                            case R.id.rlViewQ://问题点击文章
                                Intent intent2 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                intent2.putExtra("id", bean.getHavearticleid());

                                startActivity(intent2);
                                break;
                            // A dynamic's linked article is opened by contentid, not by the row
                            // id.
                            case R.id.rlWzView://动态文章
                                Intent intent3 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                intent3.putExtra("id", bean.getContentid());
                                startActivity(intent3);
                                break;
                            case R.id.iv_morewz://文章
                                // The share image defaults to the fixed icon and switches to the
                                // first photo when there is one. getPhotos() must be non-null
                                // because size() is called on it.
                                String url="http://static.app.example/fmalbumsingle/icon.jpeg";
                                if(bean.getPhotos().size()>0){
                                    url=bean.getPhotos().get(0);
                                }
                                SheuquMoreDialog moreDialog1 = new SheuquMoreDialog(ShequActivity.this, bean.getId(), bean.getName(), bean.getIntroduce(), "http://www.app.example/fm/index/Punch/communityarticle.html?id=" + bean.getId(), url, "2", bean.getMemid(), bean.getIshide());
                                moreDialog1.setStyle(R.style.ActionSheetDialogStyle);
                                moreDialog1.setCallBack(new SheuquMoreDialog.setCallBack() {
                                    @Override
                                    public void setonShow() {
                                        // Toggles the article's hidden state through
                                        // setCommunityArticleHide, passing the current ishide
                                        // value and the tapped position.
                                        setCommunityArticleHide(bean.getId(),bean.getIshide(), position );
                                    }

                                    @Override
                                    public void setonChang() {
                                        // Opens the article editor prefilled with the id, the
                                        // title and the introduce text from articleinit.
                                        // articleinit is copied only for listtype 2 rows, so this
                                        // path needs an article row.
                                        Intent intent = new Intent(ShequActivity.this, ShequIssueArticleActivity.class);
                                        intent.putExtra("id", bean.getId());
                                        intent.putExtra("title", bean.getName());
                                        intent.putExtra("context", bean.getArticleinit().getIntroduce());
                                        intent.putExtra("show", "1");
                                        startActivity(intent);
                                    }
                                    @Override
                                    public void setonDetial() {
                                        new CommomDialog(ShequActivity.this, R.style.dialog, "", "您是否将要彻底删除该文章", new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    // A confirmed article delete uses content type "2",
                                                    // where dynamics use "1".
                                                    delCommunityContent(bean.getId(),"2", position);
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                                    }
                                });
                                moreDialog1.showDialog(1);
                                break;
                            case R.id.tvMore://更多动态
                                Intent intent4 = new Intent(ShequActivity.this, ShequListMoreActivity.class);
                                // menuid is this row's id, and type is passed as the int 3, not as
                                // a string.
                                intent4.putExtra("menuid", bean.getId());
                                intent4.putExtra("type", 3);
                                startActivity(intent4);
                                break;
                            case R.id.rlwz://专栏
                                Intent intent5 = new Intent(ShequActivity.this, ShequZhuanlanDetialActivity.class);
                                // The column page gets columninfoid, which is copied only for
                                // listtype 2 rows.
                                intent5.putExtra("id", bean.getColumninfoid());
                                startActivity(intent5);
                                break;
                            case R.id.llCommon://动态
                                // Tapping a dynamic's common area opens the same detail screen as
                                // tapping the whole row.
                                Intent intent6 = new Intent(ShequActivity.this, ShequDynamicDetialActivity.class);
                                intent6.putExtra("id", bean.getId());
                                startActivity(intent6);
                                break;
                            case R.id.llCommonwz://文章
                                Intent intent7 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                intent7.putExtra("id", bean.getId());
                                startActivity(intent7);
                                break;
                            case R.id.llQuestion://问题
                                Intent intent8 = new Intent(ShequActivity.this, ShequQuestionDetialActivity.class);
                                intent8.putExtra("id", bean.getId());
                                startActivity(intent8);
                                break;
                        }
                    }
                });
                shequloadMore();
                break;
            case "2"://精选
                // Featured is the only tab that shows lltuijian. Its rows are built with the same
                // listtype-to-itemType table as the recommended tab.
                lltuijian.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.VISIBLE);
                llHuati.setVisibility(View.GONE);
                List<GetCommunityIndexListBean.DataBean.ListBean> listJingxuan=new ArrayList<>();
                GetCommunityIndexListBean.DataBean.ListBean bean2;
                if(bean.getData().getList().size()>0){
                    for(int i=0;i<bean.getData().getList().size();i++){
                        bean2=new GetCommunityIndexListBean.DataBean.ListBean();
                        switch (Integer.parseInt(bean.getData().getList().get(i).getListtype())){
                            case 1:
                                if(1==bean.getData().getList().get(i).getDisplayrule()){
                                    bean2.setItemType(0);
                                }else{
                                    bean2.setItemType(7);
                                }
                                bean2.setId(bean.getData().getList().get(i).getId());
                                bean2.setContentid(bean.getData().getList().get(i).getContentid());
                                bean2.setListtype(bean.getData().getList().get(i).getListtype());
                            bean2.setTalkrecommendlist(bean.getData().getList().get(i).getTalkrecommendlist());
                            break;
                            case 2:
                                bean2.setItemType(1);
                                bean2.setId(bean.getData().getList().get(i).getId());
                                bean2.setMemid(bean.getData().getList().get(i).getMemid());
                                bean2.setIstj(bean.getData().getList().get(i).getIstj());
                                bean2.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                bean2.setTime(bean.getData().getList().get(i).getTime());
                                bean2.setName(bean.getData().getList().get(i).getName());
                                bean2.setMemname(bean.getData().getList().get(i).getMemname());
                                bean2.setPhotos(bean.getData().getList().get(i).getPhotos());
                                bean2.setColumninfophoto(bean.getData().getList().get(i).getColumninfophoto());
                                bean2.setColumninfoid(bean.getData().getList().get(i).getColumninfoid());
                                bean2.setColumninfotitle(bean.getData().getList().get(i).getColumninfotitle());
                                bean2.setColumninfocount(bean.getData().getList().get(i).getColumninfocount());
                                bean2.setListtype(bean.getData().getList().get(i).getListtype());
                                bean2.setColumn(bean.getData().getList().get(i).getColumn());
                                bean2.setLikecount(bean.getData().getList().get(i).getLikecount());
                                bean2.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                bean2.setLikelist(bean.getData().getList().get(i).getLikelist());
                                bean2.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                bean2.setContentid(bean.getData().getList().get(i).getContentid());
                                bean2.setContenttype(bean.getData().getList().get(i).getContenttype());
                                bean2.setIslike(bean.getData().getList().get(i).getIslike());
                                bean2.setIsgood(bean.getData().getList().get(i).getIsgood());
                                bean2.setIstop(bean.getData().getList().get(i).getIstop());
                                bean2.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                bean2.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                bean2.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                bean2.setIsunder(bean.getData().getList().get(i).getIsunder());
                                bean2.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                bean2.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                bean2.setAudio(bean.getData().getList().get(i).getAudio());
                                bean2.setMemsex(bean.getData().getList().get(i).getMemsex());
                                bean2.setVipimage(bean.getData().getList().get(i).getVipimage());
                                bean2.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                                bean2.setArticleinit(bean.getData().getList().get(i).getArticleinit());
                                bean2.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                bean2.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                            break;
                            case 3:
                                bean2.setItemType(2);
                                bean2.setId(bean.getData().getList().get(i).getId());
                                bean2.setListtype(bean.getData().getList().get(i).getListtype());
                                bean2.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                bean2.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                            bean2.setColumnrecommendlist(bean.getData().getList().get(i).getColumnrecommendlist());
                            break;
                            case 4:
                                bean2.setItemType(3);
                                bean2.setId(bean.getData().getList().get(i).getId());
                                bean2.setListtype(bean.getData().getList().get(i).getListtype());
                                bean2.setAdfirstimgheight(bean.getData().getList().get(i).getAdfirstimgheight());
                                bean2.setAdfirstimgwidth(bean.getData().getList().get(i).getAdfirstimgwidth());
                                bean2.setIstj(bean.getData().getList().get(i).getIstj());
                                bean2.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                bean2.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                bean2.setAdrecommendlist(bean.getData().getList().get(i).getAdrecommendlist());
                                bean2.setIsunder(bean.getData().getList().get(i).getIsunder());
                                bean2.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                            break;
                            case 5://导航
                                bean2.setItemType(4);
                                bean2.setId(bean.getData().getList().get(i).getId());
                            break;
                            case 6://动态
                                bean2.setItemType(5);
                                bean2.setId(bean.getData().getList().get(i).getId());
                                bean2.setMemid(bean.getData().getList().get(i).getMemid());
                                bean2.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                bean2.setTime(bean.getData().getList().get(i).getTime());
                                bean2.setName(bean.getData().getList().get(i).getName());
                                bean2.setMemname(bean.getData().getList().get(i).getMemname());
                                bean2.setPhotos(bean.getData().getList().get(i).getPhotos());
                                bean2.setListtype(bean.getData().getList().get(i).getListtype());
                                bean2.setContentname(bean.getData().getList().get(i).getContentname());
                                bean2.setTags(bean.getData().getList().get(i).getTags());
                                bean2.setTagsid(bean.getData().getList().get(i).getTagsid());
                                bean2.setTxt(bean.getData().getList().get(i).getTxt());
                                bean2.setImg(bean.getData().getList().get(i).getImg());
                                bean2.setAudio(bean.getData().getList().get(i).getAudio());
                                bean2.setFile(bean.getData().getList().get(i).getFile());
                                bean2.setVideo(bean.getData().getList().get(i).getVideo());
                                bean2.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                bean2.setLikecount(bean.getData().getList().get(i).getLikecount());
                                bean2.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                bean2.setLikelist(bean.getData().getList().get(i).getLikelist());
                                bean2.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                bean2.setContentid(bean.getData().getList().get(i).getContentid());
                                bean2.setContenttype(bean.getData().getList().get(i).getContenttype());
                                bean2.setIslike(bean.getData().getList().get(i).getIslike());
                                bean2.setIsgood(bean.getData().getList().get(i).getIsgood());
                                bean2.setIstop(bean.getData().getList().get(i).getIstop());
                                bean2.setIspublic(bean.getData().getList().get(i).getIspublic());
                                bean2.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                bean2.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                bean2.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                bean2.setIsunder(bean.getData().getList().get(i).getIsunder());
                                bean2.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                bean2.setMemsex(bean.getData().getList().get(i).getMemsex());
                                bean2.setVipimage(bean.getData().getList().get(i).getVipimage());
                                bean2.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                                bean2.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                bean2.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                bean2.setLanguage(bean.getData().getList().get(i).getLanguage());
                                break;
                            case 7:
                                bean2.setItemType(6);
                                bean2.setId(bean.getData().getList().get(i).getId());
                                bean2.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                bean2.setContentid(bean.getData().getList().get(i).getContentid());
                                bean2.setListtype(bean.getData().getList().get(i).getListtype());
                                bean2.setIstj(bean.getData().getList().get(i).getIstj());
                                bean2.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                bean2.setArticlerecommendlist(bean.getData().getList().get(i).getArticlerecommendlist());
                                break;
                            case 8:
                                bean2.setItemType(9);
                                bean2.setId(bean.getData().getList().get(i).getId());
                                bean2.setMemid(bean.getData().getList().get(i).getMemid());
                                bean2.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                bean2.setTime(bean.getData().getList().get(i).getTime());
                                bean2.setName(bean.getData().getList().get(i).getName());
                                bean2.setMemname(bean.getData().getList().get(i).getMemname());
                                bean2.setPhotos(bean.getData().getList().get(i).getPhotos());
                                bean2.setListtype(bean.getData().getList().get(i).getListtype());
                                bean2.setContentname(bean.getData().getList().get(i).getContentname());
                                bean2.setTags(bean.getData().getList().get(i).getTags());
                                bean2.setTagsid(bean.getData().getList().get(i).getTagsid());
                                bean2.setTags(bean.getData().getList().get(i).getTags());
                                bean2.setTagsid(bean.getData().getList().get(i).getTagsid());
                                bean2.setTxt(bean.getData().getList().get(i).getTxt());
                                bean2.setImg(bean.getData().getList().get(i).getImg());
                                bean2.setAudio(bean.getData().getList().get(i).getAudio());
                                bean2.setFile(bean.getData().getList().get(i).getFile());
                                bean2.setVideo(bean.getData().getList().get(i).getVideo());
                                bean2.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                bean2.setLikecount(bean.getData().getList().get(i).getLikecount());
                                bean2.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                bean2.setLikelist(bean.getData().getList().get(i).getLikelist());
                                bean2.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                bean2.setContentid(bean.getData().getList().get(i).getContentid());
                                bean2.setContenttype(bean.getData().getList().get(i).getContenttype());
                                bean2.setIslike(bean.getData().getList().get(i).getIslike());
                                bean2.setIsgood(bean.getData().getList().get(i).getIsgood());
                                bean2.setIstop(bean.getData().getList().get(i).getIstop());
                                bean2.setIshide(bean.getData().getList().get(i).getIshide());
                                bean2.setIspublic(bean.getData().getList().get(i).getIspublic());
                                bean2.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                bean2.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                bean2.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                bean2.setIsunder(bean.getData().getList().get(i).getIsunder());
                                bean2.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                bean2.setMemsex(bean.getData().getList().get(i).getMemsex());
                                bean2.setVipimage(bean.getData().getList().get(i).getVipimage());
                                bean2.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                                bean2.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                bean2.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                bean2.setQuestionitem(bean.getData().getList().get(i).getQuestionitem());
                                bean2.setQuestion(bean.getData().getList().get(i).getQuestion());
                                bean2.setQuestiontype(bean.getData().getList().get(i).getQuestiontype());
                                bean2.setQuestiondesc(bean.getData().getList().get(i).getQuestiondesc());
                                bean2.setQuestionexplain(bean.getData().getList().get(i).getQuestionexplain());
                                bean2.setQuestionanswercount(bean.getData().getList().get(i).getQuestionanswercount());
                                bean2.setIsanswer(bean.getData().getList().get(i).getIsanswer());
                                bean2.setRightanswer(bean.getData().getList().get(i).getRightanswer());

                                bean2.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                                bean2.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                                bean2.setHavearticleid(bean.getData().getList().get(i).getHavearticleid());
                                break;
                            case 9:
                                bean2.setItemType(10);
                                bean2.setId(bean.getData().getList().get(i).getId());
                                bean2.setMemid(bean.getData().getList().get(i).getMemid());
                                bean2.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                bean2.setTime(bean.getData().getList().get(i).getTime());
                                bean2.setName(bean.getData().getList().get(i).getName());
                                bean2.setMemname(bean.getData().getList().get(i).getMemname());
                                bean2.setPhotos(bean.getData().getList().get(i).getPhotos());
                                bean2.setListtype(bean.getData().getList().get(i).getListtype());
                                bean2.setContentname(bean.getData().getList().get(i).getContentname());
                                bean2.setTags(bean.getData().getList().get(i).getTags());
                                bean2.setTagsid(bean.getData().getList().get(i).getTagsid());
                                bean2.setTags(bean.getData().getList().get(i).getTags());
                                bean2.setTagsid(bean.getData().getList().get(i).getTagsid());
                                bean2.setTxt(bean.getData().getList().get(i).getTxt());
                                bean2.setImg(bean.getData().getList().get(i).getImg());
                                bean2.setAudio(bean.getData().getList().get(i).getAudio());
                                bean2.setFile(bean.getData().getList().get(i).getFile());
                                bean2.setVideo(bean.getData().getList().get(i).getVideo());
                                bean2.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                bean2.setLikecount(bean.getData().getList().get(i).getLikecount());
                                bean2.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                bean2.setLikelist(bean.getData().getList().get(i).getLikelist());
                                bean2.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                bean2.setContentid(bean.getData().getList().get(i).getContentid());
                                bean2.setContenttype(bean.getData().getList().get(i).getContenttype());
                                bean2.setIslike(bean.getData().getList().get(i).getIslike());
                                bean2.setIsgood(bean.getData().getList().get(i).getIsgood());
                                bean2.setIstop(bean.getData().getList().get(i).getIstop());
                                bean2.setIshide(bean.getData().getList().get(i).getIshide());
                                bean2.setIspublic(bean.getData().getList().get(i).getIspublic());
                                bean2.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                bean2.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                bean2.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                bean2.setIsunder(bean.getData().getList().get(i).getIsunder());
                                bean2.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                bean2.setMemsex(bean.getData().getList().get(i).getMemsex());
                                bean2.setVipimage(bean.getData().getList().get(i).getVipimage());
                                bean2.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                                bean2.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                bean2.setLanguagename(bean.getData().getList().get(i).getLanguagename());

                                bean2.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                                bean2.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                                break;
                            default:
                                bean2.setItemType(8);
                                break;

                        }
                        listJingxuan.add(bean2);
                    }
                }
                LinearLayoutManager managerJingxuan = new LinearLayoutManager(this);
                managerJingxuan.setOrientation(LinearLayoutManager.VERTICAL);
                // Featured has its own adapter but the same recyclerview. Switching between the
                // two tabs replaces the other adapter along with its listeners and scroll
                // position.
                shequJingXuanAdapter=new ShequTuijianAdapter(this, listJingxuan);
                shequJingXuanAdapter.setCallBack(this);
                recyclerview.setLayoutManager(managerJingxuan);
                // BaseQuickAdapter option that keeps a header visible together with the empty view
                // while the list is empty.
                shequJingXuanAdapter.setHeaderAndEmpty(true);
                recyclerview.setAdapter(shequJingXuanAdapter);

                shequJingXuanAdapter.notifyDataSetChanged();
                // Featured uses the empty_no_data layout, whereas recommended uses empty_home.
                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
                shequJingXuanAdapter.setEmptyView(emptyView);
                xRefreshView.setVisibility(View.VISIBLE);
                llHuati.setVisibility(View.GONE);
                shequJingXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetCommunityIndexListBean.DataBean.ListBean bean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                        // Listtypes 4 and 5 open nothing here; every listtype without a case goes
                        // to the article detail.
                        switch (Integer.parseInt(bean.getListtype())){
                            case  1://话题
                                Intent intent1=new Intent(ShequActivity.this, ShequHuatiDetialActivity.class);
                                intent1.putExtra("id", bean.getId());
                                intent1.putExtra("tagId", bean.getTagsid() );
                                startActivity(intent1);
                                break;
                            case  2://文章
                            case  7://推荐的模板 可能是文章
                                Intent intent2 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                intent2.putExtra("id", bean.getId());
                                startActivity(intent2);
                                break;
                            case  3://专栏
                                Intent intent3 = new Intent(ShequActivity.this, ShequZhuanlanDetialActivity.class);
                                intent3.putExtra("id", bean.getId());
                                break;
                            case  4://活动引导图
                                break;
                            case  5://导航
                                break;
                            case  6://动态
                                Intent intent=new Intent(ShequActivity.this, ShequDynamicDetialActivity.class);
                                intent.putExtra("id", bean.getId());
                                startActivity(intent);
                                break;
                            default://其他
                                Intent intent4 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                intent4.putExtra("id", bean.getId());
                                startActivity(intent4);
                                break;

                        }
                    }
                });
                shequJingXuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Featured child taps handle only avatars, topics and the question's
                        // article link. Tapping your own avatar opens the home page with index 0;
                        // other users open the visitor page with index 1.
                        GetCommunityIndexListBean.DataBean.ListBean bean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.ivImage://动态2
                            case R.id.ivImagewz://文章
                                if (User.isLogin(ShequActivity.this)) {
                                    if (User.getUserId(ShequActivity.this).equals(bean.getMemid())) {
                                        Bundle bundle=new Bundle();
                                        bundle.putInt("index",0);
                                        PassagewayHandler.jumpActivity(ShequActivity.this, HomePagePersonalActivity.class, bundle);
                                    } else {
                                        Intent intents = new Intent(ShequActivity.this, OtherPagePersonalActivity.class);
                                        intents.putExtra("visitorid", bean.getMemid());
                                        intents.putExtra("index", 1);
                                        startActivity(intents);
                                    }
                                } else {
                                    PassagewayHandler.jumpActivity(ShequActivity.this, PhoneLoginActivity.class);
                                }
                                break;
                            case R.id.tvHuati://动态1 话题
                            case R.id.llHuati://动态话题
                                Intent intent1 = new Intent(ShequActivity.this, ShequHuatiDetialActivity.class);
                                intent1.putExtra("id", bean.getContentid());
                                intent1.putExtra("tagId", bean.getTagsid() );
                                startActivity(intent1);
                                break;
                            case R.id.rlViewQ://问题点击文章
                                Intent intent2 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                intent2.putExtra("id", bean.getHavearticleid());
                                startActivity(intent2);
                                break;
                        }
                    }
                });
                jingXuanloadMore();
                break;
            case "3"://话题
                // The topics tab hides the scrolling list and shows the two-pane topic layout
                // instead. shequHuatiLeftAdapter and shequHuatiRightAdapter are used without a
                // null check, so they must already exist.
                lltuijian.setVisibility(View.GONE);
                xRefreshView.setVisibility(View.GONE);
                llHuati.setVisibility(View.VISIBLE);
                LinearLayoutManager managerLeft = new LinearLayoutManager(this);
                LinearLayoutManager managerRight = new LinearLayoutManager(this);
                managerLeft.setOrientation(LinearLayoutManager.VERTICAL);
                managerRight.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerViewLanguage.setLayoutManager(managerLeft);
                recyclerViewhauti.setLayoutManager(managerRight);
                recyclerViewLanguage.setAdapter(shequHuatiLeftAdapter);
                recyclerViewhauti.setAdapter(shequHuatiRightAdapter);
                // The left pane receives the server list as it is, without the per-item copy the
                // list tabs make.
                shequHuatiLeftAdapter.setNewData(bean.getData().getList());
                shequHuatiLeftAdapter.notifyDataSetChanged();
                //默认加载第一个分类的话题
                if(bean.getData().getList().size()>0){
                    // With an empty category list no request is made, so the right pane is not
                    // refreshed.
                    getCommunityIndexTalkList(shequHuatiLeftAdapter.getItem(0).getId());
                }
                break;
            case "4"://专栏
                // The columns tab reuses recyclerview and replaces whatever adapter the other list
                // tabs left on it. shequZhuanLanAdapter must already exist, and the server list
                // goes to it unchanged.
                lltuijian.setVisibility(View.GONE);
                LinearLayoutManager managerZhuanlan = new LinearLayoutManager(this);
                xRefreshView.setVisibility(View.VISIBLE);
                llHuati.setVisibility(View.GONE);
                shequZhuanLanAdapter.setNewData(bean.getData().getList());
                recyclerview.setLayoutManager(managerZhuanlan);
                recyclerview.setAdapter(shequZhuanLanAdapter);
                shequZhuanLanAdapter.notifyDataSetChanged();
                ZhuanLanloadMore();
                break;
        }

    }
}
