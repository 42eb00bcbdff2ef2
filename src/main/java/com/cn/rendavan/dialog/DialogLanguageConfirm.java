/*
 * Confirms the user's subject selection. The constructor filters the given list down to the items
 * flagged as chosen and shows them in a grid whose column count follows how many there are. The
 * study button collects the chosen ids into a JSON array string and passes it to the listener. The
 * end button passes the literal "reselect" instead. The same callback carries both outcomes, and
 * both buttons dismiss the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.home.recycleviewAdapter.HomeVipConfirmLgAdapter;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DialogLanguageConfirm extends BaseDialog {
    Context context;
    TextView tvStudy,tvEnd,tv_title;
    RecyclerView recyclerView;
    View view;
    List<HomeVipBean.DataBean.SubjectlistBean> listBean = new ArrayList<>();
    List<HomeVipBean.DataBean.SubjectlistBean> checklistBean= new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private HomeVipConfirmLgAdapter languageAdapter;
    setFinishListener setFinishListener;
    public void setFinishListener(setFinishListener setFinishListener) {
        this.setFinishListener = setFinishListener;
    }
    public DialogLanguageConfirm(Context context, List<HomeVipBean.DataBean.SubjectlistBean> listBean) {
        super(context);
        this.context = context;
        this.listBean=listBean;
        initUI();
    }
    private void initUI() {
        // Although the params ask for WRAP_CONTENT, the width is overridden with the screen width.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dailog_language_confirm, null, false);
        tvStudy = view.findViewById(R.id.tvStudy);
        tvEnd = view.findViewById(R.id.tvEnd);
        tv_title = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Rebuilds the filtered list in the original order, keeping only items whose isChoose flag
        // is set.
        checklistBean.clear();
        for (int i = 0; i < listBean.size(); i++) {
            if(listBean.get(i).isChoose()){
                checklistBean.add(listBean.get(i));
            }
        }
        // The column count equals the number of chosen items, capped at 3, and zero chosen falls
        // back to 3. For example, 2 chosen gives 2 columns, while 5 chosen gives 3 columns over
        // two rows.
        switch (checklistBean.size()) {
            case 1:
                gridLayoutManager = new GridLayoutManager(context, 1);
                break;
            case 2:
                gridLayoutManager = new GridLayoutManager(context, 2);
                break;
            case 3:
                gridLayoutManager = new GridLayoutManager(context, 3);
                break;
            default:
                gridLayoutManager = new GridLayoutManager(context, 3);
                break;
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        languageAdapter=new HomeVipConfirmLgAdapter(context);
        recyclerView.setAdapter(languageAdapter);
        languageAdapter.setNewData(checklistBean);

        tvStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat tap returns early, so nothing is sent and the dialog stays open.
                if (ToastUtil.isFastClickOne()) {
                    return;
                }else{
                    // 创建集合，用于存放选中的 ID
                    List<String> idList = new ArrayList<>();
                    Gson gson = new Gson();
                    // 遍历并获取选中的 ID
                    for (int i = 0; i < listBean.size(); i++) {
                        if (listBean.get(i).isChoose()) {
                            idList.add(listBean.get(i).getId());
                        }
                    }
                    // 将选中的 ID 转换为 JSON 字符串
                    String json = gson.toJson(idList);

                    // The listener must have been set through setFinishListener, or this call
                    // throws.
                    setFinishListener.setFinishActivity(json);
                    dismiss();
                }

            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToastUtil.isFastClickOne()) {
                    return;
                }else{
                    // Reselect travels through the same callback as the id JSON, so the listener
                    // tells the two apart by this exact value.
                    String string="reselect";
                    setFinishListener.setFinishActivity(string);
                    dismiss();
                }
            }
        });
        addContentView(view, layoutParams);
    }

    //自定义接口
    public interface setFinishListener {
        void setFinishActivity(String json);
    }

}
