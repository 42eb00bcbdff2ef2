/*
 * Shows a filter sheet with two three-column grids of tags. The user can toggle any number of tags
 * in each grid, plus an optional unread switch, and on confirm the selections go back through the
 * setOnclickItemView callback. Each constructor stores its inputs before calling initUI, which
 * inflates the layout, binds both adapters to the lists and installs every click handler.
 * Selection state lives in the check flag of each list item and the unread state in the check
 * field. The confirm handler reads both, reports them and closes the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.ReadingHistoryPushBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.home.reading.adapter.ReadingScreenAdapter;
import com.cn.rendavan.home.reading.adapter.ReadingScreenCollectAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReadingScreenDialog extends BaseDialog {

    LinearLayout ll_check_un_read;
    TextView tv_check,tv_shore;
    RelativeLayout rl_view;
    View view;
    RecyclerView recyclerView,recyclerView_content;
    ReadingScreenAdapter screenAdapter;
    ReadingScreenCollectAdapter screenAdapter_content;
    Context context;
    GridLayoutManager gridLayoutManager,gridLayoutManager_content;
    /**
     * Receiver of the confirm result. It is called without a null check, so it must be set before
     * the confirm view is tapped.
     */
    private ReadingScreenDialog.setOnclickItemView onclickItemView;
    public interface setOnclickItemView {
        /**
         * content is the comma-joined ids chosen in the first grid, content_one is the same for
         * the second grid, and flag is the unread switch state, 0 or 1. Both strings are empty
         * when nothing is selected in either grid.
         */
        void setOnItemView(String content,String content_one,int flag);
    }

    public void setOnclickItemView(ReadingScreenDialog.setOnclickItemView onclickItemView) {
        this.onclickItemView = onclickItemView;
    }

    /**
     * Unread switch state, toggled between 0 and 1 by ll_check_un_read and passed as the callback
     * flag.
     */
    int check = 0;
    /**
     * When 1, initUI shows the unread switch; the one-argument constructor leaves it at 0.
     */
    int is_vip = 0;
    /**
     * Both lists start empty so the click and confirm loops always have a list to walk when a
     * constructor supplies none. A supplied list replaces the reference, so toggling check changes
     * the caller's own items.
     */
    private List<ReadingHistoryPushBean.DataBean.Tags2IdsListBean> tagslist = new ArrayList<>();
    private List<ReadingHistoryPushBean.DataBean.Tags1IdsListBean> tagslist_one = new ArrayList<>();

    public ReadingScreenDialog(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    /**
     * Fills only the first grid; the second grid keeps the empty default list.
     */
    public ReadingScreenDialog(Context context, List<ReadingHistoryPushBean.DataBean.Tags2IdsListBean> tagslist, int is_vip) {
        super(context);
        this.context = context;
        this.tagslist = tagslist;
        this.is_vip = is_vip;
        initUI();
    }

    /**
     * Fills both grids; initUI runs after all four fields are assigned, so it sees these lists and
     * the vip value.
     */
    public ReadingScreenDialog(Context context, List<ReadingHistoryPushBean.DataBean.Tags2IdsListBean> tagslist, List<ReadingHistoryPushBean.DataBean.Tags1IdsListBean> tagslist_one, int is_vip) {
        super(context);
        this.context = context;
        this.tagslist = tagslist;
        this.tagslist_one = tagslist_one;
        this.is_vip = is_vip;
        initUI();
    }

    private void initUI() {
        // Starts as match-parent by wrap-content, then the width is replaced by the screen width
        // from the application formatter.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_reading_screen, null, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView_content = view.findViewById(R.id.recyclerView_content);
        rl_view = view.findViewById(R.id.rl_view);
        tv_shore = view.findViewById(R.id.tv_shore);
        ll_check_un_read = view.findViewById(R.id.ll_check_un_read);
        tv_check = view.findViewById(R.id.tv_check);
       // This only turns the switch on; for any other value its visibility is whatever the layout
       // declares.
       if (is_vip==1){
           ll_check_un_read.setVisibility(View.VISIBLE);
       }

        gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        screenAdapter = new ReadingScreenAdapter(context);
        recyclerView.setAdapter(screenAdapter);

        gridLayoutManager_content = new GridLayoutManager(context, 3);
        recyclerView_content.setLayoutManager(gridLayoutManager_content);
        screenAdapter_content = new ReadingScreenCollectAdapter(context);
        recyclerView_content.setAdapter(screenAdapter_content);

        // Adapters get data only for non-empty lists, so an empty or null list leaves that grid
        // blank.
        if (tagslist != null && tagslist.size() > 0) {
            screenAdapter.setNewData(tagslist);
        }
        if (tagslist_one != null && tagslist_one.size() > 0) {
            screenAdapter_content.setNewData(tagslist_one);
        }

        screenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips check on the tapped item only, so several tags can be selected at once.
                // The whole grid is then redrawn so the change shows.
                for (int itemposition = 0; itemposition < tagslist.size(); itemposition++) {
                    if (itemposition == position) {
                        if (tagslist.get(itemposition).check) {
                            tagslist.get(itemposition).check = false;
                        } else {
                            tagslist.get(itemposition).check = true;
                        }
                    }
                }
                screenAdapter.notifyDataSetChanged();
            }
        });

        screenAdapter_content.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same toggle as the first grid, applied to the second list and its adapter.
                for (int itemposition = 0; itemposition < tagslist_one.size(); itemposition++) {
                    if (itemposition == position) {
                        if (tagslist_one.get(itemposition).check) {
                            tagslist_one.get(itemposition).check = false;
                        } else {
                            tagslist_one.get(itemposition).check = true;
                        }
                    }
                }
                screenAdapter_content.notifyDataSetChanged();
            }
        });

        // Swaps the indicator background along with the state so the user can see whether the
        // unread switch is on.
        ll_check_un_read.setOnClickListener(view -> {
            if (check == 0) {
                check = 1;
                tv_check.setBackgroundResource(R.mipmap.icon_choose_bindmob);
            } else {
                check = 0;
                tv_check.setBackgroundResource(R.drawable.bg_continue_50);
            }
        });
        // Tapping the backdrop closes the sheet without reporting anything.
        rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Counts selected items across both lists. If none are selected it reports empty strings;
        // otherwise it builds the id lists and reports those. In both cases it then dismisses.
        tv_shore.setOnClickListener(view -> {
            int countcheck=0;
            for (int i = 0; i < tagslist.size(); i++) {
                if (tagslist.get(i).check){
                    countcheck=countcheck+1;
                }
            }
            for (int i = 0; i < tagslist_one.size(); i++) {
                if (tagslist_one.get(i).check){
                    countcheck=countcheck+1;
                }
            }
            if (countcheck<1){
                onclickItemView.setOnItemView("","",check);
            }else {
                StringBuffer buffer = new StringBuffer();
                // The last index gets no comma, but a trailing comma remains when the last item is
                // unchecked. For ids 4, 7, 9 with 4 and 7 checked, this builds "4,7," and the
                // check below trims it to "4,7".
                for (int i = 0; i <= tagslist.size() - 1; i++) {
                    if (i < tagslist.size() - 1) {
                        if (tagslist.get(i).check) {
                            buffer.append(tagslist.get(i).id + ",");
                        }
                    } else if (tagslist.get(i).check) {
                        buffer.append(tagslist.get(i).id);
                    }
                }
                String string1 = buffer.toString();
                // Each append adds at most one comma, so deleting one character is enough to
                // remove a trailing one.
                if (string1.endsWith(",")) {
                    buffer.deleteCharAt(buffer.length() - 1);
                }
                StringBuffer buffer1 = new StringBuffer();
                for (int i = 0; i <= tagslist_one.size() - 1; i++) {
                    if (i < tagslist_one.size() - 1) {
                        if (tagslist_one.get(i).check) {
                            buffer1.append(tagslist_one.get(i).id + ",");
                        }
                    } else if (tagslist_one.get(i).check) {
                        buffer1.append(tagslist_one.get(i).id);
                    }
                }
                String string2 = buffer1.toString();
                if (string2.endsWith(",")) {
                    buffer1.deleteCharAt(buffer1.length() - 1);
                }
                // A list with no selected items yields an empty string here even when the other
                // list has selections.
                onclickItemView.setOnItemView(buffer.toString(), buffer1.toString(),check);
            }
            dismiss();
        });

        // Adds the inflated sheet to the dialog with the screen-width params built above.
        addContentView(view, params);
    }
}
