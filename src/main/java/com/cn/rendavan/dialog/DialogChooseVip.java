/*
 * Lets the user pick a membership plan from a horizontal list and, for plans other than the last,
 * a set of languages from a four-column grid, then hands the choice to a pay callback. Both lists
 * live in the shared HomeVipBean, whose subjects carry a chosen flag that the grid adapter
 * displays and getChooseNum counts. Picking a plan updates the price, label and language views,
 * clears every chosen flag and reapplies the default selection through getNewData. The pay view
 * sends the price, a JSON array of chosen subject ids, the plan name and the plan id.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.HomeVipNameAdapter;
import com.cn.rendavan.home.recycleviewAdapter.HomeVipLanguageAdapter;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DialogChooseVip extends BaseDialog {

    Context context;
    View view;

    HomeVipBean homeVipBean;

    RecyclerView recyclerViewVip,recyclerViewLanguage;
    TextView tvBcj,tvOriginMoney,tvAdd,tvTags;

    HomeVipNameAdapter homeVipNameAdapter;
    HomeVipLanguageAdapter homeVipLanguageAdapter;
    /**
     * Number of languages the current plan allows, copied from the selected plan's
     * getSelectsubjectnum. It is the cap in the grid and the count the pay view requires.
     */
    int selectsubjectnum=1;
    /**
     * Index of the selected plan in getVipdatalist; the constructor's value is the first selection
     * and each plan tap overwrites it.
     */
    int postion=0;
    setDialogGoToPay setDialogGoToPay;
    public DialogChooseVip(@NonNull Context context, HomeVipBean homeVipBean,int postion) {
        super(context);
        this.postion=postion;
        this.context = context;
        this.homeVipBean = homeVipBean;
        homeVipNameAdapter = new HomeVipNameAdapter(context);
        homeVipLanguageAdapter =new HomeVipLanguageAdapter(context);
        initUI();
    }
    private void initUI() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Replaces the MATCH_PARENT width with the screen width from the application's formatter.
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_choose_vip, null, false);

        recyclerViewVip=view.findViewById(R.id.recyclerViewVip);
        recyclerViewLanguage=view.findViewById(R.id.recyclerViewLanguage);
        tvBcj=view.findViewById(R.id.tvBcj);
        tvAdd=view.findViewById(R.id.tvAdd);
        tvTags=view.findViewById(R.id.tvTags);
        tvOriginMoney=view.findViewById(R.id.tvOriginMoney);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewVip.setLayoutManager(linearLayoutManager);
        recyclerViewVip.setAdapter(homeVipNameAdapter);
        homeVipNameAdapter.setNewData(homeVipBean.getData().getVipdatalist());
        homeVipNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                HomeVipBean.DataBean.VipdatalistBean vipdatalistBean= (HomeVipBean.DataBean.VipdatalistBean) adapter.getItem(postion);
                DialogChooseVip.this.postion=postion;
                tvOriginMoney.setText(vipdatalistBean.getVipname()+"原价"+vipdatalistBean.getFixedprice()+"元");
                // The last plan is treated as covering every language: the grid is hidden and the
                // tag view is shown instead of a per-plan language count.
                if(postion==homeVipBean.getData().getVipdatalist().size()-1){
                    recyclerViewLanguage.setVisibility(View.GONE);
                    tvTags.setVisibility(View.VISIBLE);
                    tvAdd.setText("包含站内所有语种");
                }else{
                    tvTags.setVisibility(View.GONE);
                    recyclerViewLanguage.setVisibility(View.VISIBLE);
                    tvAdd.setText("可选"+homeVipBean.getData().getVipdatalist().get(postion).getSelectsubjectnum()+"个语种");
                }
                selectsubjectnum=vipdatalistBean.getSelectsubjectnum();
                homeVipNameAdapter.setPostion(postion);

                // A buy quota other than the string "0" is subtracted from the fixed price and
                // formatted to two decimals, e.g. price "198" and quota "20" give "178.00". Both
                // strings must parse as doubles, or parseDouble throws NumberFormatException.
                if(!"0".equals(homeVipBean.getData().getClassvipcouponinfo().getBuyquota())){
                    String s=homeVipBean.getData().getVipdatalist().get(postion).getFixedprice();
                    String d=homeVipBean.getData().getClassvipcouponinfo().getBuyquota();
                    Double aDouble=Double.parseDouble(s);
                    Double aDouble1=Double.parseDouble(d);
                    tvBcj.setText(doubleToString(aDouble-aDouble1)+"开通"+homeVipBean.getData().getVipdatalist().get(postion).getVipname());

                }else{
                    // With a "0" quota, the fixed price string is shown as received, without
                    // two-decimal formatting.
                    tvBcj.setText(homeVipBean.getData().getVipdatalist().get(postion).getFixedprice()+"开通"+homeVipBean.getData().getVipdatalist().get(postion).getVipname());

                }

                // Clears every chosen flag so that the new plan starts from getNewData's default
                // selection under its own limit.
                for(int i=0;i<homeVipBean.getData().getSubjectlist().size();i++){
                    homeVipBean.getData().getSubjectlist().get(i).setChoose(false);
                }
                getNewData();
            }
        });

        GridLayoutManager gridLayoutManager=new GridLayoutManager(context,4);
        recyclerViewLanguage.setLayoutManager(gridLayoutManager);
        recyclerViewLanguage.setAdapter(homeVipLanguageAdapter);

        // Starts with no subject chosen; getNewData below then applies the default for the initial
        // plan.
        for(int i=0;i<homeVipBean.getData().getSubjectlist().size();i++){
            homeVipBean.getData().getSubjectlist().get(i).setChoose(false);
        }
        homeVipLanguageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Tapping a chosen subject always unchooses it. An unchosen subject is chosen only
                // while the chosen count is below the limit. For example, with a limit of 3 and 3
                // already chosen, a fourth tap shows the toast instead.
                if(homeVipBean.getData().getSubjectlist().get(i).isChoose()){
                    homeVipBean.getData().getSubjectlist().get(i).setChoose(false);
                }else{
                    if(selectsubjectnum>getChooseNum()){
                        homeVipBean.getData().getSubjectlist().get(i).setChoose(true);
                    }else{
                        Toast.makeText(context,"最多选择"+selectsubjectnum+"个语种~", Toast.LENGTH_SHORT).show();
                    }

                }

                // The whole grid is refreshed because only flags in the shared bean changed, not
                // the adapter's list.
                homeVipLanguageAdapter.notifyDataSetChanged();
            }
        });

        // Mirrors the plan-tap handler for the constructor's position, and runs only when the plan
        // list is non-empty.
        if(homeVipBean.getData().getVipdatalist().size()>0){
            homeVipNameAdapter.setPostion(postion);
            selectsubjectnum=homeVipBean.getData().getVipdatalist().get(postion).getSelectsubjectnum();
            getNewData();
            if(!"0".equals(homeVipBean.getData().getClassvipcouponinfo().getBuyquota())){
                String s=homeVipBean.getData().getVipdatalist().get(postion).getFixedprice();
                String d=homeVipBean.getData().getClassvipcouponinfo().getBuyquota();
                Double aDouble=Double.parseDouble(s);
                Double aDouble1=Double.parseDouble(d);
                tvBcj.setText(doubleToString(aDouble-aDouble1)+"开通"+homeVipBean.getData().getVipdatalist().get(postion).getVipname());
            }else{
                tvBcj.setText(homeVipBean.getData().getVipdatalist().get(postion).getFixedprice()+"开通"+homeVipBean.getData().getVipdatalist().get(postion).getVipname());

            }
            if(postion==homeVipBean.getData().getVipdatalist().size()-1){
                recyclerViewLanguage.setVisibility(View.GONE);
                tvTags.setVisibility(View.VISIBLE);
                tvAdd.setText("包含站内所有语种");
            }else{
                tvTags.setVisibility(View.GONE);
                recyclerViewLanguage.setVisibility(View.VISIBLE);
                tvAdd.setText("可选"+homeVipBean.getData().getVipdatalist().get(postion).getSelectsubjectnum()+"个语种");
            }
            tvOriginMoney.setText(homeVipBean.getData().getVipdatalist().get(postion).getVipname()+"原价"+homeVipBean.getData().getVipdatalist().get(postion).getFixedprice()+"元");

        }
        // The original-price line is shown only when the buy quota is not "0". Plan taps change
        // its text but not its visibility.
        if(!"0".equals(homeVipBean.getData().getClassvipcouponinfo().getBuyquota())) {

            tvOriginMoney.setVisibility(View.VISIBLE);
        }else{
            tvOriginMoney.setVisibility(View.GONE);

        }
        tvBcj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> ids=new ArrayList<>();
                Gson mGson=new Gson();
                String result;
                // For the all-languages plan, the subject payload is the fixed JSON array "[0]"
                // instead of chosen ids.
                if(postion==homeVipBean.getData().getVipdatalist().size()-1){
                    result="[0]";
                }else{
                    for(int i=0;i<homeVipBean.getData().getSubjectlist().size();i++){
                        if(homeVipBean.getData().getSubjectlist().get(i).isChoose()){
                            ids.add(homeVipBean.getData().getSubjectlist().get(i).getId());
                        }
                    }
                    // Gson serializes the id strings as a JSON array, e.g. ids "3" and "7" give
                    // ["3","7"].
                    result=mGson.toJson(ids);
                }


                // Payment proceeds only once the chosen count has reached the plan's limit.
                // Otherwise the toast reports how many more may be picked, e.g. a limit of 3 with
                // 1 chosen reports 2. The callback must be set through setDialogGoToPay first.
                if(selectsubjectnum>getChooseNum()){
                    Toast.makeText(context,"还可以选择"+(selectsubjectnum-getChooseNum())+"个语种~", Toast.LENGTH_SHORT).show();
                }else{
                    Log.e("去支付",">>>>");
                    setDialogGoToPay.gotopay(homeVipBean.getData().getVipdatalist().get(postion).getFixedprice(),result,homeVipBean.getData().getVipdatalist().get(postion).getVipname(),homeVipBean.getData().getVipdatalist().get(postion).getId());
                }

            }
        });

        this.addContentView(view, layoutParams);
    }

    /**
     * Formats with exactly two decimals using the China locale, whose decimal separator is a
     * period, e.g. 178.5 becomes "178.50".
     */
    public static String doubleToString(double num){
        DecimalFormat formater = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINA);
        formater.applyPattern("0.00");
        return  formater.format(num);
    }
    public interface setDialogGoToPay{
        public void gotopay(String price,String type,String title,String id);
    }

    public void setDialogGoToPay(setDialogGoToPay setDialogGoToPay) {
        this.setDialogGoToPay = setDialogGoToPay;
    }

    /**
     * Counts subjects whose chosen flag is set across the whole shared list; it feeds both the
     * grid cap and the pay check.
     */
    public int getChooseNum(){
        int select=0;
        for(HomeVipBean.DataBean.SubjectlistBean subjectlistBean:homeVipBean.getData().getSubjectlist()){
            if(subjectlistBean.isChoose()){
                select++;
            }
        }
        return select;
    }

    /**
     * Marks the first selectsubjectnum subjects as chosen, leaves the other flags as they are,
     * then hands the shared list to the grid adapter. Callers clear the flags beforehand. Indices
     * up to selectsubjectnum-1 are read, so the limit must not exceed the subject count.
     */
    public void getNewData(){
        for(int i=0;i<homeVipBean.getData().getSubjectlist().size();i++){
            for(int j=0;j<selectsubjectnum;j++){
                homeVipBean.getData().getSubjectlist().get(j).setChoose(true);
            }
        }
        homeVipLanguageAdapter.setNewData(homeVipBean.getData().getSubjectlist());
    }
}
