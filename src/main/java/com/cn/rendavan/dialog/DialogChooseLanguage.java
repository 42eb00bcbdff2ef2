/*
 * Purchase sheet for one VIP tier, the vipnode entry at postion, of a ClassvipBean. It lists the
 * bean's subjects in a four-column grid for picking and shows prices, stock and a countdown to the
 * rush-sale end time. On pay it sends the price, chosen subject ids, tier name and tier id to
 * setDialogGoToPay. The constructor clears every subject's choose flag before building the UI,
 * which keeps the chosen counter in step with the list. A selectsubjectnum of 0 means the tier
 * covers all subjects: the grid is hidden and ids is sent as "0". viprushbuyswitch decides which
 * pay button is visible: "1" shows the rush panel paying rushprice, and any other value shows
 * tvBcj paying fixedprice.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.ClassvipBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ChosseLanguageAdapter;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.cn.rendavan.widget.TimerTextView;
import com.google.gson.Gson;
import com.lishide.recyclerview.scroll.SpaceItemDecoration;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DialogChooseLanguage extends BaseDialog {

    RecyclerView recyclerViewLanguage;
    View view;
    Context context;
    TextView tvNumLanguage, tvAll, tvBcj, tvPrice, tvOriginal, tvNum, tvPay;
    ChosseLanguageAdapter chosseLanguageAdapter;
    setDialogGoToPay setDialogGoToPay;
    ClassvipBean classvipBean;
    /**
     * Index into getVipnode(). Every price, name, id and subject limit below is read from that
     * entry.
     */
    int postion = 0;
    TimerTextView time;
    RelativeLayout rlPay;
    /**
     * Starts at 1 rather than 0, so it holds the number of selected subjects plus one. With a
     * limit of 2, two picks move it 1→2→3, and a third pick sees 3 > 2 and is refused.
     */
    int chosen = 1;
    /**
     * True when the tier's selectsubjectnum is 0. Payment then skips the count check and sends "0"
     * as ids.
     */
    boolean isAll = false;

    public void setDialogGoToPay(DialogChooseLanguage.setDialogGoToPay setDialogGoToPay) {
        this.setDialogGoToPay = setDialogGoToPay;
    }

    public DialogChooseLanguage(Context context, ClassvipBean classvipBean, int postion) {
        super(context);
        this.context = context;
        this.classvipBean = classvipBean;
        this.postion = postion;
        // Clears any choose flags already on the bean so the selection starts empty, matching
        // chosen's start value of 1.
        for (int i = 0; i < classvipBean.getData().getSubjectlist().size(); i++) {
            classvipBean.getData().getSubjectlist().get(i).setChoose(false);
        }
        initUI();
    }

    private void initUI() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        // The same padding dimension sets both the horizontal and the vertical gap between grid
        // cells.
        int horizontal_spacing = (int) RendaVanApplication.getInstance().getResources().getDimension(R.dimen.public_padding_5);
        int vertical_spacing = (int) RendaVanApplication.getInstance().getResources().getDimension(R.dimen.public_padding_5);
        chosseLanguageAdapter = new ChosseLanguageAdapter(context);
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(context, 4);
        myGridLayoutManager.setScrollEnabled(false);
        view = getLayoutInflater().inflate(R.layout.dialog_choose_language, null, false);
        recyclerViewLanguage = view.findViewById(R.id.recyclerViewLanguage);
        tvNumLanguage = view.findViewById(R.id.tvNumLanguage);
        rlPay = view.findViewById(R.id.rlPay);
        tvAll = view.findViewById(R.id.tvAll);
        tvBcj = view.findViewById(R.id.tvBcj);
        time = view.findViewById(R.id.time);
        tvPrice = view.findViewById(R.id.tvPrice);
        tvOriginal = view.findViewById(R.id.tvOriginal);
        tvNum = view.findViewById(R.id.tvNum);
        tvPay = view.findViewById(R.id.tvPay);
        recyclerViewLanguage.setLayoutManager(myGridLayoutManager);
        recyclerViewLanguage.setAdapter(chosseLanguageAdapter);
        chosseLanguageAdapter.notifyDataSetChanged();
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(horizontal_spacing, vertical_spacing);
        recyclerViewLanguage.addItemDecoration(spaceItemDecoration);
        chosseLanguageAdapter.setNewData(classvipBean.getData().getSubjectlist());
        chosseLanguageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassvipBean.DataBean.SubjectlistBean subjectlistBean = (ClassvipBean.DataBean.SubjectlistBean) adapter.getItem(position);
                // Deselecting always succeeds, while selecting is first checked against the tier's
                // limit.
                if (subjectlistBean.isChoose()) {
                    chosen--;
                    subjectlistBean.setChoose(false);
                } else {
                    // Using > with the plus-one counter allows exactly selectsubjectnum picks. A
                    // refused tap returns before notifyItemChanged, so the cell does not redraw.
                    if (chosen > classvipBean.getData().getVipnode().get(DialogChooseLanguage.this.postion).getSelectsubjectnum()) {
                        Toast.makeText(context, "最多选择" + classvipBean.getData().getVipnode().get(DialogChooseLanguage.this.postion).getSelectsubjectnum() + "门科目", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    chosen++;
                    subjectlistBean.setChoose(true);

                }
                // Redraws only the tapped cell so it shows its new chosen state.
                chosseLanguageAdapter.notifyItemChanged(position);
            }
        });
        // A value of zero means no picking is needed, so the count prompt and grid are hidden and
        // tvAll is shown instead.
        if (classvipBean.getData().getVipnode().get(postion).getSelectsubjectnum() == 0) {
            tvNumLanguage.setVisibility(View.GONE);
            recyclerViewLanguage.setVisibility(View.GONE);
            tvAll.setVisibility(View.VISIBLE);
            isAll = true;
        } else {
            tvAll.setVisibility(View.GONE);
            tvNumLanguage.setVisibility(View.VISIBLE);
            recyclerViewLanguage.setVisibility(View.VISIBLE);
            tvNumLanguage.setText("请选择" + classvipBean.getData().getVipnode().get(postion).getSelectsubjectnum() + "门科目");
            isAll = false;
        }
        // Compares as a string, so only the exact value "1" turns on rush buying.
        if ("1".equals(classvipBean.getData().getViprushbuyswitch())) {
            tvBcj.setVisibility(View.GONE);
            rlPay.setVisibility(View.VISIBLE);
        } else {
            tvBcj.setVisibility(View.VISIBLE);
            rlPay.setVisibility(View.GONE);
        }

        Date nowDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // Converts the end time from seconds to milliseconds, e.g. 1700000000 becomes
        // 1700000000000. It then formats that value and parses it back with the pattern above to
        // get a Date.
        String parseDateTime = PolyvTimeUtils.parseDateTime(Long.parseLong(classvipBean.getData().getViprushendtime()) * 1000);
        Date date = null;
        try {
            date = simpleDateFormat.parse(parseDateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Remaining milliseconds until the rush ends. An end time already past gives a negative
        // value.
        long diff = date.getTime() - nowDate.getTime();
        time.setTimes(diff);
        // Skips start when the timer reports it is already running.
        if (!time.isRun()) {
            time.start();
        }
        // ORs in the strike-through flag so the original price is crossed out while the other
        // paint flags stay set.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.setText("¥" + classvipBean.getData().getVipnode().get(postion).getRushprice());
        tvOriginal.setText("原价¥" + classvipBean.getData().getVipnode().get(postion).getFixedprice());

        //剩余名额数
        tvNum.setText("仅剩" + classvipBean.getData().getStock() + "个名额");
        // Non-rush button: its label combines the fixed price and the tier name, and its click
        // pays fixedprice.
        tvBcj.setText("¥" + classvipBean.getData().getVipnode().get(postion).getFixedprice() + "开通" + classvipBean.getData().getVipnode().get(postion).getVipname());
        tvBcj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of chosen subjects in list order. Gson then serializes them
                // into a JSON array string for the ids argument.
                List list = new ArrayList<>();
                for (int i = 0; i < classvipBean.getData().getSubjectlist().size(); i++) {
                    if (classvipBean.getData().getSubjectlist().get(i).isChoose()) {
                        list.add(classvipBean.getData().getSubjectlist().get(i).getId());
                    }
                }
                Gson gson = new Gson();
                String ids = gson.toJson(list);
                if (isAll) {
                    setDialogGoToPay.gotopay(classvipBean.getData().getVipnode().get(postion).getFixedprice(), "0", classvipBean.getData().getVipnode().get(postion).getVipname(), classvipBean.getData().getVipnode().get(postion).getId());
                } else {
                    // chosen - 1 is the actual selection count. With a limit of 3 and one pick,
                    // chosen is 2, so 2 - 1 < 3 holds and the toast reports 3 - 2 + 1 = 2 subjects
                    // still to choose.
                    if (chosen - 1 < classvipBean.getData().getVipnode().get(postion).getSelectsubjectnum()) {
                        Toast.makeText(context, "还可以选择" + (classvipBean.getData().getVipnode().get(postion).getSelectsubjectnum() - chosen + 1) + "门科目", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    setDialogGoToPay.gotopay(classvipBean.getData().getVipnode().get(postion).getFixedprice(), ids, classvipBean.getData().getVipnode().get(postion).getVipname(), classvipBean.getData().getVipnode().get(postion).getId());
                }
            }
        });
        // Rush button: same flow as tvBcj, but it pays rushprice instead of fixedprice.
        rlPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List list = new ArrayList<>();
                for (int i = 0; i < classvipBean.getData().getSubjectlist().size(); i++) {
                    if (classvipBean.getData().getSubjectlist().get(i).isChoose()) {
                        list.add(classvipBean.getData().getSubjectlist().get(i).getId());
                    }
                }
                Gson gson = new Gson();
                String ids = gson.toJson(list);
                if (isAll) {
                    setDialogGoToPay.gotopay(classvipBean.getData().getVipnode().get(postion).getRushprice(), "0", classvipBean.getData().getVipnode().get(postion).getVipname(), classvipBean.getData().getVipnode().get(postion).getId());
                } else {
                    // Same exact-count rule as the tvBcj path: payment goes ahead only once chosen
                    // - 1 reaches selectsubjectnum.
                    if (chosen - 1 < classvipBean.getData().getVipnode().get(postion).getSelectsubjectnum()) {
                        Toast.makeText(context, "还可以选择" + (classvipBean.getData().getVipnode().get(postion).getSelectsubjectnum() - chosen + 1) + "门科目", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    setDialogGoToPay.gotopay(classvipBean.getData().getVipnode().get(postion).getRushprice(), ids, classvipBean.getData().getVipnode().get(postion).getVipname(), classvipBean.getData().getVipnode().get(postion).getId());
                }
            }
        });

        addContentView(view, params);
    }

    /**
     * Formats a number with the pattern 0.00, giving two decimals, e.g. 3.5 becomes "3.50".
     * Locale.CHINA uses a dot as the decimal separator.
     */
    public static String doubleToString(double num) {
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINA);
        decimalFormat.applyPattern("0.00");
        return decimalFormat.format(num);
    }

    /**
     * Receives the price, ids (a JSON array or "0"), tier name and tier id. The dialog does not
     * dismiss itself after calling it.
     */
    public interface setDialogGoToPay {
        void gotopay(String price, String ids, String name, String id);
    }
}
