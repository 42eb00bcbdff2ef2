/*
 * Shows an upgrade dialog that lets a user move from their current class VIP (getClassvipinfo) to
 * a larger VIP tier, pick extra subjects, and hand the choice to a payment callback. The
 * constructor clears every subject's choose flag, then initUI builds the views, calls showChoose
 * to fill both lists, and preselects the first tier. Tapping a tier resets the selection and
 * recomputes the quota and price difference; tapping a subject toggles it within the remaining
 * quota. The counters chosen, num and selectsubjectnum, and postion, money and isAll, are shared
 * by all three click handlers, so the handlers depend on showChoose having reset them first.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.HomeVipNameAdapter;
import com.cn.rendavan.home.recycleviewAdapter.HomeChooseVipLanguageAdapter;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.google.gson.Gson;
import com.lishide.recyclerview.scroll.SpaceItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DialogLevelupVip extends BaseDialog {
    Context context;
    RecyclerView recyclerViewVip, recyclerViewLanguage;
    HomeVipBean homeVipBean;
    TextView tvBcj, tvTags, tvAdd, tvAll, tvPay, tvOriginMoney;
    setDialogGoToPay setDialogGoToPay;
    HomeVipNameAdapter homeVipNameAdapter;
    HomeChooseVipLanguageAdapter homeVipLanguageAdapter;
    /**
     * Tiers offered in the dialog, rebuilt by each showChoose call; postion and the tier adapter
     * positions index this list, not the unfiltered getVipdatalist.
     */
    List<HomeVipBean.DataBean.VipdatalistBean> vipList;
    View view;
    /**
     * chosen starts at 1, so chosen-1 is the number of subjects newly picked; num is the slots
     * still free; selectsubjectnum is the tier's subject quota, where 0 means every subject.
     */
    int chosen=1,selectsubjectnum=1,num=1;
    int postion=0;
    String money,money1;
    boolean isAll=false;


    public DialogLevelupVip(Context context, HomeVipBean homeVipBean) {
        super(context);
        this.context=context;
        this.homeVipBean=homeVipBean;
        this.homeVipNameAdapter=new HomeVipNameAdapter(context);
        this.homeVipLanguageAdapter=new HomeChooseVipLanguageAdapter(context);
        // Clearing choose here means that, after showChoose re-marks owned subjects, only those
        // start out chosen.
        for (int i = 0; i < homeVipBean.getData().getSubjectlist().size(); i++) {
            homeVipBean.getData().getSubjectlist().get(i).setChoose(false);
        }
        initUI();
    }

    private void initUI() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Forces the dialog content to the full screen width.
        lp.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Four-column subject grid with its own scrolling turned off.
        MyGridLayoutManager classifyGridLayoutManager=new MyGridLayoutManager(context, 4);
        classifyGridLayoutManager.setScrollEnabled(false);
        int spacingInPixels = (int) RendaVanApplication.getInstance().getResources().getDimension(R.dimen.public_padding_5);
        int spacingInPixels2 = (int) RendaVanApplication.getInstance().getResources().getDimension(R.dimen.public_padding_5);
        view=  getLayoutInflater().inflate(R.layout.dialog_choose_vip, null, false);
        recyclerViewVip = view.findViewById(R.id.recyclerViewVip);
        recyclerViewLanguage = view.findViewById(R.id.recyclerViewLanguage);
        tvBcj = view.findViewById(R.id.tvBcj);
        tvTags = view.findViewById(R.id.tvTags);
        tvAdd = view.findViewById(R.id.tvAdd);
        tvAll = view.findViewById(R.id.tvAll);
        tvPay = view.findViewById(R.id.tvPay);
        tvOriginMoney = view.findViewById(R.id.tvOriginMoney);
        recyclerViewVip.setLayoutManager(linearLayoutManager);
        recyclerViewLanguage.setLayoutManager(classifyGridLayoutManager);
        recyclerViewVip.setAdapter(homeVipNameAdapter);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(spacingInPixels, spacingInPixels2);
        recyclerViewLanguage.addItemDecoration(spaceItemDecoration);
        recyclerViewLanguage.setAdapter(homeVipLanguageAdapter);
        tvOriginMoney.setVisibility(View.VISIBLE);
        // Must run before the size check below: vipList stays null until showChoose assigns it.
        showChoose();
        // With no offered tier nothing is preselected, and the labels keep whatever the layout
        // defines.
        if (vipList.size()>0){
            selectsubjectnum=vipList.get(0).getSelectsubjectnum();
            homeVipNameAdapter.setPostion(0);
            String makeupvipfreeze = vipList.get(0).getFixedprice();
            String cmakeupvipfreeze = homeVipBean.getData().getClassvipinfo().getFixedprice();
            // Double.parseDouble throws on null or non-numeric prices; e.g. a tier price "399"
            // minus a current price "199" gives 200.0, shown as "200.00".
            Double nowMoney = Double.parseDouble(makeupvipfreeze);
            Double classMoney = Double.parseDouble(cmakeupvipfreeze);
            money = doubleToString(nowMoney - classMoney);
            tvBcj.setText("补差价¥"+money);
            tvOriginMoney.setText(vipList.get(0).getVipname()+"原价"+makeupvipfreeze+"元");
            if (selectsubjectnum==0){
                tvTags.setVisibility(View.VISIBLE);
                tvAdd.setText("包含站内所有语种");
                recyclerViewLanguage.setVisibility(View.GONE);
                isAll=true;
            }else {
                isAll=false;
                // Free slots are the tier quota minus the subjects already owned, e.g. 5 - 2 = 3;
                // showChoose only keeps non-zero tiers whose quota exceeds the owned count, so
                // this is at least 1.
                num=selectsubjectnum-homeVipBean.getData().getClassvipinfo().getVipselectedsubject().size();
                tvAdd.setVisibility(View.VISIBLE);
                tvTags.setVisibility(View.GONE);
                recyclerViewLanguage.setVisibility(View.VISIBLE);
                tvAdd.setText("可新增"+num+"个语种");
            }
        }

        homeVipNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered for the payment click, which reads the tier from vipList at this
                // index.
                postion=position;
                // Clearing choose flags and rerunning showChoose drops picks made under the
                // previous tier and resets the counters to 1 before the new quota is applied.
                for (int i = 0; i < homeVipBean.getData().getSubjectlist().size(); i++) {
                    homeVipBean.getData().getSubjectlist().get(i).setChoose(false);
                }
                showChoose();
                // Taken from the adapter, whose data was just set to the rebuilt vipList, so it
                // matches vipList.get(position) used below.
                HomeVipBean.DataBean.VipdatalistBean vipDataBean = (HomeVipBean.DataBean.VipdatalistBean) adapter.getItem(position);
                homeVipNameAdapter.setPostion(position);
                if (vipDataBean.getSelectsubjectnum()==0){
                    tvTags.setVisibility(View.VISIBLE);
                    tvAdd.setText("包含站内所有语种");
                    recyclerViewLanguage.setVisibility(View.GONE);
                    isAll=true;
                }else {
                    isAll=false;
                    selectsubjectnum=vipDataBean.getSelectsubjectnum();
                    num=vipDataBean.getSelectsubjectnum()-homeVipBean.getData().getClassvipinfo().getVipselectedsubject().size();
                    tvAdd.setVisibility(View.VISIBLE);
                    tvTags.setVisibility(View.GONE);
                    recyclerViewLanguage.setVisibility(View.VISIBLE);
                    tvAdd.setText("可新增"+num+"个语种");
                }
                String makeupvipfreeze = vipList.get(position).getFixedprice();
                String cmakeupvipfreeze = homeVipBean.getData().getClassvipinfo().getFixedprice();
                Double nowMoney = Double.parseDouble(makeupvipfreeze);
                Double classMoney = Double.parseDouble(cmakeupvipfreeze);
                money = doubleToString(nowMoney - classMoney);
                tvBcj.setText("补差价¥"+money);
                tvOriginMoney.setText(vipDataBean.getVipname()+"原价"+vipDataBean.getFixedprice()+"元");
            }
        });
        homeVipLanguageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final HomeVipBean.DataBean.SubjectlistBean subjectlistBean = (HomeVipBean.DataBean.SubjectlistBean) adapter.getItem(position);
                // Owned subjects ignore taps, so they stay chosen and never change chosen or num.
                if (!subjectlistBean.isBuy()){
                    // Deselecting frees a slot: chosen drops by one and num rises by one.
                    if (subjectlistBean.isChoose()){
                        chosen--;
                        subjectlistBean.setChoose(false);
                        num++;
                        tvAdd.setText("可新增"+num+"个语种");
                    }else {
                        // A new pick is refused with a toast when chosen-1 exceeds num; e.g. with
                        // num 3 and chosen 1, 0 > 3 is false, so the pick succeeds and leaves
                        // chosen 2, num 2.
                        if (chosen-1>num){
                            Toast.makeText(context,"最多选择"+selectsubjectnum+"门语种",Toast.LENGTH_SHORT).show();
                            return;
                        }else {
                            chosen++;
                            subjectlistBean.setChoose(true);
                            num--;
                            tvAdd.setText("可新增"+num+"个语种");
                        }
                    }
                    // Refreshes only the tapped cell so its chosen state is redrawn.
                    homeVipLanguageAdapter.notifyItemChanged(position);
                }
            }
        });
        tvBcj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> payid = new ArrayList<>();
                Gson gson = new Gson();
                String payIds;
                // When postion equals the last index of getVipdatalist, the literal "[0]" is sent;
                // otherwise Gson turns the ids of every subject flagged chosen, owned ones
                // included, into a JSON array such as ["3","7"].
                if (postion==homeVipBean.getData().getVipdatalist().size()-1){
                    payIds = "[0]";
                }else {
                    for (int j = 0; j < homeVipBean.getData().getSubjectlist().size(); j++) {
                        if (homeVipBean.getData().getSubjectlist().get(j).isChoose()) {
                            payid.add(homeVipBean.getData().getSubjectlist().get(j).getId());
                        }
                    }
                    payIds = gson.toJson(payid);
                }
                // All-subject tiers always send "[0]" and skip the quota check.
                if (isAll){
                    setDialogGoToPay.gotopay( "[0]",vipList.get(postion).getVipname(),vipList.get(postion).getId(),money);
                }else{
                    // Payment goes ahead only when chosen-1 is not below num; otherwise a toast
                    // shows how many slots remain. setDialogGoToPay must be set before this point.
                    if (chosen-1<num){
                        Toast.makeText(context,"还可以选择"+num+"门语种",Toast.LENGTH_SHORT).show();
                    }else {
                        setDialogGoToPay.gotopay(payIds,vipList.get(postion).getVipname(),vipList.get(postion).getId(),money);
                    }
                }
            }
        });
        addContentView(view, lp);
    }
    /**
     * Two decimal places with a period separator under Locale.CHINA, e.g. 200.0 gives "200.00" and
     * -50.0 gives "-50.00".
     */
    public static String doubleToString(double num) {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINA);
        df.applyPattern("0.00");
        return df.format(num);
    }

    /**
     * Resets the counters, keeps tiers whose quota is 0 or larger than the owned count, then marks
     * owned subjects and pushes both lists to their adapters; it never clears choose or buy flags
     * itself, so callers clear choose beforehand.
     */
    private void showChoose() {
        selectsubjectnum = 1;
        num = 1;
        chosen = 1;
        vipList = new ArrayList<>();
        for (int i = 0; i < homeVipBean.getData().getVipdatalist().size(); i++) {
                if (homeVipBean.getData().getVipdatalist().get(i).getSelectsubjectnum()==0){
                    vipList.add(homeVipBean.getData().getVipdatalist().get(i));
                }else {
                    if (homeVipBean.getData().getVipdatalist().get(i).getSelectsubjectnum()>homeVipBean.getData().getClassvipinfo().getVipselectedsubject().size()){
                        vipList.add(homeVipBean.getData().getVipdatalist().get(i));
                    }
                }
        }
        homeVipNameAdapter.setNewData( vipList);
        homeVipNameAdapter.notifyDataSetChanged();
        for (int i = 0; i < homeVipBean.getData().getSubjectlist().size(); i++) {
            // subjects already in the current vip are marked as bought and chosen
            for (int j = 0; j < homeVipBean.getData().getClassvipinfo().getVipselectedsubject().size(); j++) {
                if (homeVipBean.getData().getClassvipinfo().getVipselectedsubject().get(j).equals(homeVipBean.getData().getSubjectlist().get(i).getId())) {
                    homeVipBean.getData().getSubjectlist().get(i).setBuy(true);
                    homeVipBean.getData().getSubjectlist().get(i).setChoose(true);
                }
            }
        }
        homeVipLanguageAdapter.setNewData( homeVipBean.getData().getSubjectlist());
        homeVipLanguageAdapter.notifyDataSetChanged();

    }

    /**
     * Receives the payment callback; the price-difference click calls it directly.
     */
    public void setDialogGoToPay(setDialogGoToPay setDialogGoToPay) {
        this.setDialogGoToPay = setDialogGoToPay;
    }

    /**
     * subjectId carries the JSON id array or "[0]", and vipPrice is the formatted difference from
     * doubleToString.
     */
    public interface  setDialogGoToPay{
        void gotopay(String subjectId,String vipName,String vipid,String vipPrice);
    }

}
