/*
 * Shows a question's title text and, under it, an optional list of the question's images inside a
 * LinearLayout. Callers choose the image source with setType and the text source with
 * settitletype, then call initQuestion, which stores the Question and fills both parts through
 * initViewData. Long-press selection on the title goes through SelectTextHelper. Its translate
 * item and the action-mode callback both open FanYiDialog with the last selected text and the
 * question's language id, so a question must be set before either is used. Tapping an image opens
 * ImageListActivity with the whole path list and the tapped position.
 */
package com.cn.rendavan.views.paper.v2.views;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.ImageListActivity;
import com.cn.rendavan.box.question.Question;
import com.cn.rendavan.dialog.FanYiDialog;
import com.cn.rendavan.download.DownloadImageLoader;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.WinHandler;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.views.InsideListView;
import com.cn.rendavan.views.SelectTextHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class PaperTitlesView extends LinearLayout {
    private Context context;
    private LayoutInflater inflater;
    @ViewInject(R.id.mt)
    private TextView mt;
    @ViewInject(R.id.paperTitle_questionImageList)
    private InsideListView questionImageList;
    //是否计算行数
    private boolean calculatedLines = false;
    
    /**
     * Chooses the image source in setImageList: 1 means the question's getImageList, any other
     * value means getAnImageList. It is read only when initQuestion runs.
     */
    private int TitleType = 0;
    
    private SelectTextHelper mSelectableTextHelper;
    /**
     * Last text reported by the selection helper's onTextSelected. It is passed to the translation
     * dialog and stays null until a selection has been made.
     */
    private String selectText;
    
    private Question question;
    
    public PaperTitlesView(Context context) {
        super(context);
        initView(context);
    }
    
    public PaperTitlesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public PaperTitlesView(Context c, AttributeSet attrs, int defStyleAttr) {
        super(c, attrs, defStyleAttr);
        initView(c);
    }
    
    public PaperTitlesView(Context c, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(c, attrs, defStyleAttr, defStyleRes);
        initView(c);
    }
    
    private View view;
    /**
     * Chooses the title text: 0 shows the question name, any other value shows its article. Like
     * TitleType, it must be set before initQuestion.
     */
    private int titletexttype = 0;

    private void initView(Context con) {
        context = con;
        inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout is not attached yet. Fields are injected from
        // this tree, and the tree is then added as this view's child.
        view = inflater.inflate(R.layout.layout_paper_titles, null);
        ViewUtils.inject(this, view);
        addView(view);

        // Lets a long title scroll inside the view instead of being cut off.
        mt.setMovementMethod(new ScrollingMovementMethod());
        // The lambda reads mSelectableTextHelper only when a click happens, so assigning the
        // helper a few lines later works. A tap on the text closes an open selection popup.
        mt.setOnClickListener((view)->{
            if (mSelectableTextHelper.isPopShowing()) {
                mSelectableTextHelper.reset();
            }
        });

        // Builds the selection helper on the title with the magnifier and select-all turned off.
        // It has a single custom menu item, which translates the current selection.
        mSelectableTextHelper = new SelectTextHelper.Builder(mt)
                .setCursorHandleColor(getResources().getColor(R.color.yuyueziti))
                .setCursorHandleSizeInDp(18)
                .setSelectedColor(getResources().getColor(R.color.fuzhiweixin))
                .setSelectAll(false)
                .setMagnifierShow(false)
                .addItem(R.drawable.icon_dot, "翻译", ()-> translate(selectText))
                .build();

        mSelectableTextHelper.setSelectListener(new SelectTextHelper.OnSelectListener() {
            @Override
            public void onTextSelected(CharSequence content) {
                // Keeps the selection because the translate item's callback takes no argument and
                // reads this field instead.
                selectText = content.toString();
            }

            @Override
            public void onScrolling() {

            }

            @Override
            public void onClick(View v) {

            }

            @Override
            public void onLongClick(View v) {

            }

            @Override
            public void onSelectAllShowCustomPop() {

            }

            @Override
            public void onClickUrl(String url) {

            }

            @Override
            public void onReset() {

            }

            @Override
            public void onDismiss() {
                // Clears the selection when its popup is dismissed so that no handles remain on
                // screen.
                mSelectableTextHelper.reset();
            }

            @Override
            public void onDismissCustomPop() {

            }
        });
    }

    private void translate(String text) {
        // Resets the selection first so the popup and handles are gone before the dialog shows.
        // The question must already be set, because its language id is read here.
        mSelectableTextHelper.reset();
        FanYiDialog dialog = new FanYiDialog(context, text, question.getLangid(), R.style.DialogTheme);
        dialog.show();
    }
    
    public void setType(int type) {
        this.TitleType = type;
    }
    
    /**
     * Reads TitleType and titletexttype as they are at this call, so setType and settitletype must
     * be called first.
     */
    public void initQuestion(Question question, int type) {
        this.question = question;
        initViewData();
    }
    
    public void settitletype(int inttitle){
        this.titletexttype = inttitle;
    }
    
    private void initViewData() {
        //题目描述
        if (titletexttype==0) {
            setTitle(question.getName());
        }else{
            setTitle(question.getArticle());
        }
        setImageList(questionImageList);
    }
    
    /**
     * Picks the list by TitleType. It returns without touching visibility when the list is null,
     * empty, or a single blank entry, so the list keeps whatever state the layout gave it.
     * Otherwise it shows the list with an ImageAdapter over those paths.
     */
    private void setImageList(InsideListView mImageList) {
        List<String> pathlist=new ArrayList<>();

        List<String> list;
        //1为题目图片
        if (TitleType == 1) {
            if (!pathlist.isEmpty()){
                pathlist.clear();
            }
            list=question.getImageList();
        } else {
            if (!pathlist.isEmpty()){
                pathlist.clear();
            }
            list=question.getAnImageList();
        }
        if (list==null){
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        if (list.size()==1&&list.get(0).equals("")){
            return;
        }
        if (list.size()>0) {
            mImageList.setVisibility(View.VISIBLE);
            ImageAdapter adapter = new ImageAdapter(list);
            mImageList.setAdapter(adapter);
        } else {
            mImageList.setVisibility(View.GONE);
        }
    }
    
    public void setTextSize() {
        // Reapplies the size stored in SpUtil without changing the text.
        mt.setTextSize(SpUtil.getTextTkSize());
    }
    
    //设置标题
    public void setTitle(CharSequence text) {
        // An empty title hides the text view entirely. Otherwise the text is set as a plain string
        // and sized from SpUtil.
        if (!text.toString().isEmpty()) {
            mt.setVisibility(View.VISIBLE);
            mt.setText(text.toString());
            mt.setTextSize(SpUtil.getTextTkSize());
        }else {
            mt.setVisibility(View.GONE);
        }
    }
    
    /**
     * Adapter over image paths. Each row is a new full-width ImageView whose image is loaded
     * through DownloadImageLoader.
     */
    class ImageAdapter extends BaseAdapter {
        
        List<String> dataList;
        
        ImageAdapter(List<String> mDataList) {
            dataList = mDataList;
        }
        
        @Override
        public int getCount() {
            return dataList.size();
        }
        
        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }
        
        @Override
        public long getItemId(int position) {
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Row height is half of (window width minus 50), a 16:8 box. For example, a width of
            // 1080 gives isize 1030 and vsize 515.
            double isize = WinHandler.getWinWidth(context) - 50;
            double vsize = ((isize / 16) * 8);
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, (int) vsize));
            DownloadImageLoader.loadImage(imageView, dataList.get(position));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("msg", "");
                    // The cast needs dataList to be an ArrayList at runtime. The viewer receives
                    // every path plus the tapped index.
                    bundle.putStringArrayList("list", (ArrayList<String>) dataList);
                    PassagewayHandler.jumpActivity(context, ImageListActivity.class, bundle);
                }
            });
            return imageView;
        }
    }
    
    /**
     * Action-mode callback that swaps the text menu for edit_menu. Its fanyi item opens the
     * translation dialog with the same selectText and language id that translate uses.
     */
    private class MyActionModeCallback implements ActionMode.Callback {
        private Menu mMenu;
        
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return true;
        }
        
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            mMenu = menu;
            MenuInflater menuInflater = mode.getMenuInflater();
            // Clears the default items before inflating so that only edit_menu's entries appear.
            mMenu.clear();
            menuInflater.inflate(R.menu.edit_menu, mMenu);
            return true;
        }
        
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.fanyi:
                    FanYiDialog dialog = new FanYiDialog(context, selectText, question.getLangid(), R.style.DialogTheme);
                    dialog.show();
                    break;
            }
            // Returns true for every item, so clicks on items other than fanyi also count as
            // handled.
            return true;
        }
        
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            
        }
    }

}
