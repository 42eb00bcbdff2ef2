/*
 * Builds a full-width dialog for upgrading to a VIP plan, with a horizontal list of plans, a
 * four-column grid of subjects, a countdown and a price line. The constructor clears every
 * subject's choose flag, then initUI wires the views and prices the first plan. showChoose
 * rebuilds the plan list, marks subjects already held and resets the counters chosen, num and
 * selectsubjectnum; a plan tap calls it again, then sets the counters for the new plan. Subject
 * taps move num and chosen in opposite directions. Both pay buttons collect the chosen subject ids
 * as JSON and pass them, with the plan name, id and price, to the setDialogGoToPay callback.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.ClassvipBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ChooseVipTypeAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ChosseLanguageAdapter;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.cn.rendavan.widget.TimerTextView;
import com.google.gson.Gson;
import com.lishide.recyclerview.scroll.SpaceItemDecoration;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DialogUpGradeVip extends BaseDialog {
    RecyclerView recyclerViewVip,recyclerViewLanguage;
    Context context;
    /**
     * Starts at 1 and is raised or lowered by one on each subject pick, so chosen - 1 is the
     * number of subjects picked in this dialog.
     */
    int chosen=1;
    int selectsubjectnum=1;
    /**
     * Free slots left for new subjects: the plan's selectsubjectnum minus the subjects already
     * held, lowered by each pick.
     */
    int num=1;
    TextView tvBcj;
    ChooseVipTypeAdapter chooseVipTypeAdapter;
    ChosseLanguageAdapter chosseLanguageAdapter;
    boolean isAll=false;
    List<ClassvipBean.DataBean.VipnodeBean> vipList;
    /**
     * Index into vipList of the current plan; the pay handlers read the plan name and id from it.
     */
    int postion=0;
    ClassvipBean classvipBean;
    TextView tvPrice,tvAdd,tvAll,tvOriginal,tvNum,tvPay;
    View view;
    /**
     * Both pay handlers call this without a check, so it must be set before the dialog is shown.
     */
    setDialogGoToPay setDialogGoToPay;
    /**
     * money is the rush-price difference and money1 the fixed-price difference; the switch flag
     * decides which one is shown and sent.
     */
    String money;
    String money1;
    RelativeLayout rlView,rlPay;

    public void setDialogGoToPay(DialogUpGradeVip.setDialogGoToPay setDialogGoToPay) {
        this.setDialogGoToPay = setDialogGoToPay;
    }

    /**
     * Flags are cleared before initUI so that showChoose re-marks only the subjects already held.
     */
    public DialogUpGradeVip(@NonNull Context context, ClassvipBean classvipBean) {
        super(context);
        this.context = context;
        this.classvipBean = classvipBean;
        chooseVipTypeAdapter = new ChooseVipTypeAdapter(context);
        chosseLanguageAdapter = new ChosseLanguageAdapter(context);
        for (int i = 0; i < classvipBean.getData().getSubjectlist().size(); i++) {
            classvipBean.getData().getSubjectlist().get(i).setChoose(false);
        }
        initUI();
    }

    TimerTextView time;
    private void initUI() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content width is set to the screen width so the dialog spans the full screen.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Four columns with scrolling turned off.
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(context,4);
        myGridLayoutManager.setScrollEnabled(false);
        int padding = (int) RendaVanApplication.getInstance().getResources().getDimension(
                R.dimen.public_padding_5
        );
        int margin = (int) RendaVanApplication.getInstance().getResources().getDimension(
                R.dimen.public_padding_5
        );

        LayoutInflater factory = getLayoutInflater();
        // Inflated without a parent; addContentView attaches it at the end of initUI with the
        // full-width params.
        view = factory.inflate(R.layout.dialog_upgrade_vip, null, false);

        recyclerViewVip = view.findViewById(R.id.recyclerViewVip);
        recyclerViewLanguage = view.findViewById(R.id.recyclerViewLanguage);
        rlView = view.findViewById(R.id.rlView);
        rlPay = view.findViewById(R.id.rlPay);
        time = view.findViewById(R.id.time);
        tvBcj = view.findViewById(R.id.tvBcj);
        tvPrice = view.findViewById(R.id.tvPrice);
        tvAdd = view.findViewById(R.id.tvAdd);
        tvAll = view.findViewById(R.id.tvAll);
        tvOriginal = view.findViewById(R.id.tvOriginal);
        tvNum = view.findViewById(R.id.tvNum);
        tvPay = view.findViewById(R.id.tvPay);

        recyclerViewVip.setLayoutManager(linearLayoutManager);
        recyclerViewLanguage.setLayoutManager(myGridLayoutManager);

        recyclerViewVip.setAdapter(chooseVipTypeAdapter);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(padding, margin);
        recyclerViewLanguage.addItemDecoration(spaceItemDecoration);
        recyclerViewLanguage.setAdapter(chosseLanguageAdapter);

        // Must run before vipList is read below, since it is what creates the list.
        showChoose();
        // A switch value of "1" shows the pay row and hides tvBcj; any other value does the
        // reverse.
        if ("1".equals(classvipBean.getData().getViprushbuyswitch())){
            tvBcj.setVisibility(View.GONE);
            rlPay.setVisibility(View.VISIBLE);
        }else {
            tvBcj.setVisibility(View.VISIBLE);
            rlPay.setVisibility(View.GONE);
        }

        Date date = new Date();
        Date d2 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // The end time comes in seconds and is multiplied by 1000 to get milliseconds, formatted
        // to a string, then parsed back with the yyyy/MM/dd HH:mm:ss pattern.
        String da =PolyvTimeUtils.parseDateTime((Long.parseLong(classvipBean.getData().getViprushendtime())*1000));
        try {
            d2 = sdf.parse(da);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Milliseconds left until the end time; an end 90 seconds away gives 90000.
        long end = (d2.getTime() -date.getTime());
        time.setTimes(end);
        // The timer is started only if it is not already running.
        if (!time.isRun()){
            time.start();
        }
        // OR-ing in the strike-through flag keeps the paint's other flags.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvNum.setText("仅剩"+classvipBean.getData().getStock()+"个名额");

        // The first plan is preselected. If it allows 3 subjects and 1 is already held, num is 3 -
        // 1 = 2.
        if (vipList.size()>0) {
            chooseVipTypeAdapter.setPostion(0);
            // A selectsubjectnum of 0 means the plan covers all subjects, so the subject grid is
            // hidden and rlView is shown.
            isAll = vipList.get(0).getSelectsubjectnum() == 0;
            if (isAll) {
                tvAdd.setVisibility(View.INVISIBLE);
                recyclerViewLanguage.setVisibility(View.GONE);
                rlView.setVisibility(View.VISIBLE);
            }
            selectsubjectnum = vipList.get(0).getSelectsubjectnum();
            num = vipList.get(0).getSelectsubjectnum() - classvipBean.getData().getVipselectedsubject().size();
            tvAdd.setText("可新增" + num + "个科目");

            String shenjiaprice = vipList.get(0).getRushprice();
            String classbuyrushprice = classvipBean.getData().getClassbuyrushprice();
            String classbuyfixedprice = classvipBean.getData().getClassbuyfixedprice();
            String originalprice = vipList.get(0).getFixedprice();
            // A rush price of 299 and a class rush price of 99 give 200, shown as "200.00" by
            // doubleToString.
            Double price = Double.parseDouble(shenjiaprice);
            Double price1 = Double.parseDouble(classbuyrushprice);
            Double price2 = Double.parseDouble(originalprice);
            Double price3 = Double.parseDouble(classbuyfixedprice);
            tvPrice.setText("¥" + doubleToString(price - price1));
            tvOriginal.setText("原价¥" + vipList.get(0).getFixedprice());
            money = doubleToString(price - price1);
            money1 = doubleToString(price2-price3);
            if ("1".endsWith(classvipBean.getData().getViprushbuyswitch())){
                tvBcj.setText("补差价¥" + money);
            }else{
                tvBcj.setText("补差价¥" + money1);
            }
        }

        // Clearing the flags and calling showChoose resets the picks and counters. showChoose
        // rebuilds vipList from the same bean data, so position still points at the tapped plan.
        chooseVipTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < classvipBean.getData().getSubjectlist().size(); i++) {
                classvipBean.getData().getSubjectlist().get(i).setChoose(false);
            }
            showChoose();
            ClassvipBean.DataBean.VipnodeBean vipnodeBean = (ClassvipBean.DataBean.VipnodeBean) adapter.getItem(position);
            chooseVipTypeAdapter.setPostion(position);
            chooseVipTypeAdapter.notifyDataSetChanged();
            // 可选科目数为0时表示包含全部科目
            if (vipnodeBean.getSelectsubjectnum() == 0) {
                tvAdd.setVisibility(View.INVISIBLE);
                recyclerViewLanguage.setVisibility(View.GONE);
                rlView.setVisibility(View.VISIBLE);
                isAll = true;
            } else {
                isAll = false;
                selectsubjectnum = vipnodeBean.getSelectsubjectnum();
                num = vipnodeBean.getSelectsubjectnum() - classvipBean.getData().getVipselectedsubject().size();
                tvAdd.setVisibility(View.VISIBLE);
                recyclerViewLanguage.setVisibility(View.VISIBLE);
                rlView.setVisibility(View.GONE);
                tvAdd.setText("可新增" + num + "个科目");

            }
            // Stored for the pay handlers.
            postion = position;
            String shenjiaprice = vipnodeBean.getRushprice();
            String classbuyfixedprice = classvipBean.getData().getClassbuyfixedprice();
            String classbuyrushprice = classvipBean.getData().getClassbuyrushprice();
            Double price = Double.parseDouble(shenjiaprice);
            // The adapter holds vipList, so this entry is the same plan as vipnodeBean.
            String originalprice = vipList.get(position).getFixedprice();
            Double price1 = Double.parseDouble(classbuyrushprice);
            Double price3 = Double.parseDouble(classbuyfixedprice);
            Double price2 = Double.parseDouble(originalprice);
            tvPrice.setText("¥" + doubleToString(price - price1));
            tvOriginal.setText("原价¥" + vipnodeBean.getFixedprice());
            money = doubleToString(price - price1);
            money1 = doubleToString(price2-price3);
            if ("1".endsWith(classvipBean.getData().getViprushbuyswitch())){
                tvBcj.setText("补差价¥" + money);
            }else{
                tvBcj.setText("补差价¥" + money1);
            }


        });

        // Taps on subjects already bought are ignored. Other taps toggle the choice: removing one
        // gives back a slot, and adding one takes a slot.
        chosseLanguageAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClassvipBean.DataBean.SubjectlistBean subjectlistBean = (ClassvipBean.DataBean.SubjectlistBean) adapter.getItem(position);
            if (!subjectlistBean.isBuy()) {
                if (subjectlistBean.isChoose()) {
                    chosen--;
                    subjectlistBean.setChoose(false);
                    num++;
                    tvAdd.setText("可新增" + num + "个科目");
                } else {
                    // With 2 free slots, the first two picks go through and leave num at 0; on a
                    // third pick num is 0, so it is refused.
                    if (num <= 0) {
                        Toast.makeText(context, "最多选择" + selectsubjectnum + "门科目", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        chosen++;
                        subjectlistBean.setChoose(true);
                        num--;
                        tvAdd.setText("可新增" + num + "个科目");
                    }
                }
                // Only the tapped cell is redrawn.
                chosseLanguageAdapter.notifyItemChanged(position);
            }
        });

        // Pay handler for tvBcj. It does the same thing as the rlPay handler below.
        tvBcj.setOnClickListener(v->{
            List<String> subId = new ArrayList<>();
            for (int i = 0; i < classvipBean.getData().getSubjectlist().size(); i++) {
                if (classvipBean.getData().getSubjectlist().get(i).isChoose()) {
                    subId.add(classvipBean.getData().getSubjectlist().get(i).getId());
                }
            }
            String price  ;
            if ("1".endsWith(classvipBean.getData().getViprushbuyswitch())){
                price = money;
            }else{
                price = money1;
            }
            Gson gson = new Gson();
            String json = gson.toJson(subId);
            // An all-subjects plan sends "0" in place of a subject list.
            if (isAll) {
                setDialogGoToPay.gotopay("0", vipList.get(postion).getVipname(), vipList.get(postion).getId(),price);
            } else {
                // With num starting at 2, tapping pay before any pick tests 0 < 2 and shows a
                // toast. After one pick, num is 1 and chosen is 2, so the test is 1 < 1, which is
                // false, and payment goes ahead.
                if (chosen - 1 < num) {
                    Toast.makeText(context, "还可以选择" + num + "门科目", Toast.LENGTH_SHORT).show();
                } else {
                    setDialogGoToPay.gotopay(json, vipList.get(postion).getVipname(), vipList.get(postion).getId(),price);
                }
            }

        });
        // Pay handler for rlPay. It does the same thing as the tvBcj handler above.
        rlPay.setOnClickListener(v->{
            List<String> subId = new ArrayList<>();
            for (int i = 0; i < classvipBean.getData().getSubjectlist().size(); i++) {
                if (classvipBean.getData().getSubjectlist().get(i).isChoose()) {
                    subId.add(classvipBean.getData().getSubjectlist().get(i).getId());
                }
            }
            String price  ;
            if ("1".endsWith(classvipBean.getData().getViprushbuyswitch())){
                price = money;
            }else{
                price = money1;
            }
            Gson gson = new Gson();
            String json = gson.toJson(subId);
            if (isAll) {
                setDialogGoToPay.gotopay("0", vipList.get(postion).getVipname(), vipList.get(postion).getId(),price);
            } else {
                if (chosen - 1 < num) {
                    Toast.makeText(context, "还可以选择" + num + "门科目", Toast.LENGTH_SHORT).show();
                } else {
                    setDialogGoToPay.gotopay(json, vipList.get(postion).getVipname(), vipList.get(postion).getId(),price);
                }
            }
        });
        // Attaches the view built above, using the screen-width params.
        addContentView(view, params);
    }

    //格式化double 保留两位小数
    public static String doubleToString(double num){
        //使用0.00不足位补0
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.CHINA)) .format(num);
    }



    /**
     * Resets all three counters to 1 and rebuilds vipList. A plan is kept if its selectsubjectnum
     * is 0 (all subjects) or greater than the number of subjects already held. For example, with 2
     * held, a 2-subject plan is dropped and a 3-subject plan is kept.
     */
    private void showChoose() {

        selectsubjectnum = 1;
        num = 1;
        chosen = 1;
        vipList = new ArrayList<>();
        for (int i = 0; i < classvipBean.getData().getVipnode().size(); i++) {
            if (classvipBean.getData().getVipnode().get(i).getSelectsubjectnum() == 0) {
                vipList.add(classvipBean.getData().getVipnode().get(i));
            } else {
                if (classvipBean.getData().getVipnode().get(i).getSelectsubjectnum() > classvipBean.getData().getVipselectedsubject().size()) {
                    vipList.add(classvipBean.getData().getVipnode().get(i));
                }
            }
        }

        chooseVipTypeAdapter.setNewData(vipList);
        chooseVipTypeAdapter.notifyDataSetChanged();


        // Each subject whose id appears in vipselectedsubject is marked both bought and chosen.
        // Its bought flag then makes its taps ignored.
        for (int i = 0; i < classvipBean.getData().getSubjectlist().size(); i++) {
            for (int j = 0; j < classvipBean.getData().getVipselectedsubject().size(); j++) {
                if (classvipBean.getData().getVipselectedsubject().get(j).equals(classvipBean.getData().getSubjectlist().get(i).getId())) {
                    classvipBean.getData().getSubjectlist().get(i).setBuy(true);
                    classvipBean.getData().getSubjectlist().get(i).setChoose(true);
                }
            }
        }


        chosseLanguageAdapter.setNewData(classvipBean.getData().getSubjectlist());
        chosseLanguageAdapter.notifyDataSetChanged();
    }

    /**
     * subjectid is either a JSON array of subject ids or "0" for an all-subjects plan; money is
     * the formatted price string.
     */
    public interface setDialogGoToPay {
        void gotopay(String subjectid, String goodsname, String goodsid,String money);
    }

}
