/*
 * Presents a tag filter with two three-column grids, one for each list given to the constructor:
 * the upper grid shows the second tag list and the lower grid the first. Tapping a tag flips its
 * check flag and redraws that grid, and tapping the outer layout closes the dialog without
 * reporting anything. The confirm text counts checked tags in both lists. With none checked it
 * reports two empty strings; otherwise it reports the comma-joined checked ids of the second list
 * as content and of the first list as level. Both paths then close the dialog, and a listener must
 * be set before confirm is tapped.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ReadingScreenCollectDialog extends BaseDialog {

    RecyclerView recyclerView, recyclerView_content;
    View view;
    Context context;
    ReadingScreenAdapter screenAdapter;
    ReadingScreenCollectAdapter screenAdapter_content;

    GridLayoutManager gridLayoutManager, gridLayoutManager_content;

    RelativeLayout rl_view;

    TextView tv_shore;

    private setOnclickItemView onclickItemView;

    public void setOnclickItemView(setOnclickItemView onclickItemView) {
        this.onclickItemView = onclickItemView;
    }

    public interface setOnclickItemView {
        void setOnItemView(String content, String level);
    }

    /**
     * These empty defaults serve the one-argument constructor: both grids start empty, and confirm
     * then reports two empty strings.
     */
    private List<ReadingHistoryPushBean.DataBean.Tags2IdsListBean> tagslist = new ArrayList<>();
    private List<ReadingHistoryPushBean.DataBean.Tags1IdsListBean> tagslist_one = new ArrayList<>();

    public ReadingScreenCollectDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    public ReadingScreenCollectDialog(@NonNull Context context, List<ReadingHistoryPushBean.DataBean.Tags2IdsListBean> tags2IdsList,
                                      List<ReadingHistoryPushBean.DataBean.Tags1IdsListBean> tags1IdsList) {
        super(context);
        this.context = context;
        // The lists are stored as passed, so check flags set here are written into the caller's
        // beans and stay set if the same lists are reused.
        this.tagslist = tags2IdsList;
        this.tagslist_one = tags1IdsList;
        initUI();
    }

    private void initUI() {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view = getLayoutInflater().inflate(R.layout.dialog_reading_screen_collect, null, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView_content = view.findViewById(R.id.recyclerView_content);
        rl_view = view.findViewById(R.id.rl_view);
        tv_shore = view.findViewById(R.id.tv_shore);
        gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager_content = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView_content.setLayoutManager(gridLayoutManager_content);
        screenAdapter = new ReadingScreenAdapter(context);
        screenAdapter_content = new ReadingScreenCollectAdapter(context);
        recyclerView.setAdapter(screenAdapter);
        recyclerView_content.setAdapter(screenAdapter_content);

        // Data is pushed only for non-empty lists, but the click and confirm code reads both
        // lists, so neither may be null.
        if (tagslist != null && tagslist.size() > 0) {
            screenAdapter.setNewData(tagslist);
        }

        if (tagslist_one != null && tagslist_one.size() > 0) {
            screenAdapter_content.setNewData(tagslist_one);
        }

        screenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the index equal to position is toggled and the other tags keep their state,
                // so several tags can be checked at the same time.
                for (int i = 0; i < tagslist.size(); i++) {
                    if (i == position) {
                        if (tagslist.get(i).check) {
                            tagslist.get(i).check = false;
                        } else {
                            tagslist.get(i).check = true;
                        }
                    }

                }

                screenAdapter.notifyDataSetChanged();
            }
        });

        screenAdapter_content.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                for (int i = 0; i < tagslist_one.size(); i++) {
                    if (i == position) {
                        if (tagslist_one.get(i).check) {
                            tagslist_one.get(i).check = false;
                        } else {
                            tagslist_one.get(i).check = true;
                        }
                    }

                }

                screenAdapter_content.notifyDataSetChanged();
            }
        });

        // Closing this way skips the listener, but any flags already toggled remain set on the
        // beans.
        rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_shore.setOnClickListener(v -> {

            // Counts checked tags per list so that an empty selection can be reported without
            // building strings.
            int id_one_num = 0;
            int id_two_num = 0;

            for (int i = 0; i < tagslist.size(); i++) {
                if (tagslist.get(i).check) {
                    id_two_num = id_two_num + 1;
                }
            }

            for (int i = 0; i < tagslist_one.size(); i++) {
                if (tagslist_one.get(i).check) {
                    id_one_num = id_one_num + 1;
                }
            }

            // Nothing is checked in either list, so the listener gets two empty strings.
            if ((id_one_num + id_two_num) < 1) {
                onclickItemView.setOnItemView("", "");
            } else {

                StringBuffer stringBuffer = new StringBuffer();

                // Each checked id before the last index gets a trailing comma, and the last index
                // is appended without one. Example: ids 4, 7 and 9 with only 4 and 7 checked yield
                // "4,7," because index 2 is unchecked, and the trim below turns that into "4,7".
                for (int i = 0; i <= tagslist.size() - 1; i++) {

                    if (i < tagslist.size() - 1) {
                        if (tagslist.get(i).check) {
                            stringBuffer.append(tagslist.get(i).id + ",");
                        }
                    } else {
                        if (tagslist.get(i).check) {
                            stringBuffer.append(tagslist.get(i).id);
                        }
                    }

                }

                // deleteCharAt uses this snapshot's length, which still equals the buffer's length
                // because nothing is appended in between.
                String content_str = stringBuffer.toString();

                // drop the trailing separator when the last tag was not selected
                if (content_str.endsWith(",")) {
                    stringBuffer.deleteCharAt(content_str.length() - 1);
                }

                StringBuffer stringBuffer_level = new StringBuffer();

                for (int i = 0; i <= tagslist_one.size() - 1; i++) {

                    if (i < tagslist_one.size() - 1) {
                        if (tagslist_one.get(i).check) {
                            stringBuffer_level.append(tagslist_one.get(i).id + ",");
                        }
                    } else {
                        if (tagslist_one.get(i).check) {
                            stringBuffer_level.append(tagslist_one.get(i).id);
                        }
                    }

                }

                String level_str = stringBuffer_level.toString();

                // The first list is trimmed the same way. If only one list has checked tags, the
                // other string comes out empty, for example level "" when no lower-grid tag is
                // checked.
                if (level_str.endsWith(",")) {
                    stringBuffer_level.deleteCharAt(level_str.length() - 1);
                }

                // Second-list ids go out as content and first-list ids as level.
                onclickItemView.setOnItemView(stringBuffer.toString(), stringBuffer_level.toString());
            }

            // Runs after either branch, so confirm always closes the dialog once the listener has
            // been called.
            dismiss();
        });

        addContentView(view, layoutParams);
    }

}
