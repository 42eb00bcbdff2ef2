package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.kelin.banner.view.BannerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRecycleviewNewAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean, BaseViewHolder> {

    Context context;

    BannerView bannerView;

    ImageView ivBg;

    // Requests a replacement batch for a recommendation block and copies the items into the block according to its type.
    private void getIndexRecommendContentReplace(String recommendlistid, final int type, final GetIndexRecommendContentBean.DataBean.ContentlistBean contentlistBean) {

        Map<String, String> params = new HashMap<>();

        String json = null;
        try {
            json = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(context) + "\"," +
                    "\"token\":\"" + User.getToken(context) + "\"," +
                    "\"recommendlistid\":\"" + recommendlistid + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodeMcaesData = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encodeMcaesData);

        RetrofitClient.request(context, RetrofitClient.createApi().getIndexRecommendContentReplace(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
            @Override
            public void onSuccess(IndexRecommendContentListSkipBean response) {

                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> list = new ArrayList<>();
                switch (type) {
                    case 2:
                    case 3:
                    case 18:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setTime(listBean.getTime());
                            listBean1.setClosetime(listBean.getClosetime());

                            listBean1.setQianggoubuynum(listBean.getQianggoubuynum()); //C端已购买数
                            listBean1.setPindanopen(listBean.getPindanopen());//是否开启拼团
                            listBean1.setBuynum(listBean.getBuynum());//套餐B端购买数
                            listBean1.setPindantimetype(listBean.getPindantimetype());//拼团时长类型
                            listBean1.setPindanmaxtype(listBean.getPindanmaxtype());//拼团人数类型
                            listBean1.setBuyremindernum(listBean.getBuyremindernum());//下单提醒购买数 (多少人已购买)
                            listBean1.setPindanbuynum(listBean.getPindanbuynum());//拼团购买数
                            listBean1.setPindanmaxnum(listBean.getPindanmaxnum());//最多参团人数
                            listBean1.setPrice(listBean.getOriginalprice());//原价
                            listBean1.setPindanprice(listBean.getPrice()); //拼团价格
                            listBean1.setResourcetype(listBean.getResourcetype());


                            list.add(listBean1);
                        }

                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 5:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setDigest(listBean.getDigest());
                            listBean1.setPlaynum(listBean.getPlaynum());
                            listBean1.setImage(listBean.getImage());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 6:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setStatus(listBean.getStatus());
                            listBean1.setName(listBean.getName());
                            listBean1.setKktime(listBean.getKktime());
                            listBean1.setClosetime(listBean.getClosetime());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        // The banner only loops when there is more than one entry; the background shows a blurred first image.
                        if (list.size() > 1) {
                            bannerView.setEntries(getImageBannerEntries(list), true);
                            bannerView.selectCenterPage(0);
                            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
                            RequestOptions blurOptions = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
                            Glide.with(context).load(list.get(0).getImage()).apply(blurOptions).into(ivBg);
                        } else {
                            bannerView.setEntries(getImageBannerEntries(list), false);
                            bannerView.selectCenterPage(0);
                            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
                            RequestOptions blurOptions = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
                            if (!list.isEmpty()) {
                                Glide.with(context).load(list.get(0).getImage()).apply(blurOptions).into(ivBg);
                            }
                        }
                        notifyDataSetChanged();
                        break;
                    case 7:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 8:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setName(listBean.getName());
                            listBean1.setPlaynum(listBean.getPlaynum());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 9:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setName(listBean.getName());
                            listBean1.setPlaynum(listBean.getPlaynum());
                            listBean1.setFollownum(listBean.getFollownum());
                            listBean1.setAnchorsign(listBean.getAnchorsign());
                            listBean1.setIsfollow(listBean.getIsfollow());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 10:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setName(listBean.getName());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 11:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setDigest(listBean.getDigest());
                            listBean1.setPlaynum(listBean.getPlaynum());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setIsbuy(listBean.getIsbuy());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 12:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setSharetext(listBean.getSharetext());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setPag(listBean.getPag());
                            listBean1.setViewnum(listBean.getViewnum());
                            listBean1.setExptext(listBean.getExptext());
                            list.add(listBean1);
                        }

                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 13:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setSharetext(listBean.getSharetext());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setDesc(listBean.getDesc());
                            listBean1.setViewnum(listBean.getViewnum());
                            listBean1.setValidity(listBean.getValidity());
                            listBean1.setIsknowpercent(listBean.getIsknowpercent());
                            listBean1.setStudytype(listBean.getStudytype());
                            list.add(listBean1);
                        }

                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 14:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setTitlenum(listBean.getTitlenum());
                            listBean1.setViewnum(listBean.getViewnum());
                            listBean1.setId(listBean.getId());
                            listBean1.setIsbuy(listBean.getIsbuy());
                            listBean1.setViplook(listBean.getViplook());
                            listBean1.setLimi(listBean.getLimi());
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 15:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setPlaynum(listBean.getPlaynum());
                            listBean1.setAnchorname(listBean.getAnchorname());
                            listBean1.setPortrait(listBean.getPortrait());

                            List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean.AlbumcategorylistBean> albumcategorylist = new ArrayList<>();

                            for (int i = 0; i < listBean.getAlbumcategorylist().size(); i++) {
                                GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean.AlbumcategorylistBean album = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean.AlbumcategorylistBean();

                                album.setId(listBean.getAlbumcategorylist().get(i).getId());
                                album.setName(listBean.getAlbumcategorylist().get(i).getName());
                                albumcategorylist.add(album);

                            }
                            listBean1.setAlbumcategorylist(albumcategorylist);

                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 16:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setPortrait(listBean.getPortrait());
                            listBean1.setName(listBean.getName());
                            listBean1.setPlaynum(listBean.getPlaynum());
                            listBean1.setCommentnum(listBean.getCommentnum());
                            listBean1.setAnchorname(listBean.getAnchorname());
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 17:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setTags(listBean.getTags());
                            listBean1.setPortraitlist(listBean.getPortraitlist());
                            listBean1.setName(listBean.getName());
                            listBean1.setReadnum(listBean.getReadnum());
                            listBean1.setSynopsis(listBean.getSynopsis());
                            listBean1.setPricetype(listBean.getPricetype());
                            listBean1.setPrice(listBean.getPrice());
                            listBean1.setPresaleprice(listBean.getPresaleprice());
                            listBean1.setCornermark(listBean.getCornermark());
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 19:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setStarttime(listBean.getStarttime());
                            listBean1.setEndtime(listBean.getEndtime());

                            listBean1.setQianggoubuynum(listBean.getQianggoubuynum()); //C端已购买数
                            listBean1.setPindanopen(listBean.getPindanopen());//是否开启拼团
                            listBean1.setBuynum(listBean.getBuynum());//套餐B端购买数
                            listBean1.setPindantimetype(listBean.getPindantimetype());//拼团时长类型
                            listBean1.setPindanmaxtype(listBean.getPindanmaxtype());//拼团人数类型
                            listBean1.setBuyremindernum(listBean.getBuyremindernum());//下单提醒购买数 (多少人已购买)
                            listBean1.setPindanbuynum(listBean.getPindanbuynum());//拼团购买数
                            listBean1.setPindanmaxnum(listBean.getPindanmaxnum());//最多参团人数
                            listBean1.setPrice(listBean.getOriginalprice());//原价
                            listBean1.setPindanprice(listBean.getPrice()); //拼团价格
                            listBean1.setResourcetype(listBean.getResourcetype());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 20:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setPortraitlist(listBean.getPortraitlist());
                            listBean1.setName(listBean.getName());
                            listBean1.setReadnum(listBean.getReadnum());
                            listBean1.setUrl(listBean.getUrl());
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 21:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setName(listBean.getName());
                            listBean1.setReadnum(listBean.getReadnum());
                            listBean1.setIsend(listBean.getIsend());
                            listBean1.setUpdatetimestamp(listBean.getUpdatetimestamp());
                            listBean1.setOriginaltext_buytype(listBean.getOriginaltext_buytype());
                            listBean1.setOriginaltext_freetype(listBean.getOriginaltext_freetype());
                            listBean1.setPrice(listBean.getPrice());
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 22:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setName(listBean.getName());
                            listBean1.setReadnum(listBean.getReadnum());
                            listBean1.setIsend(listBean.getIsend());
                            listBean1.setUpdatetimestamp(listBean.getUpdatetimestamp());

                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }


}
