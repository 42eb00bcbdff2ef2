/*
 * Shows the members of a group purchase as avatars plus a confirm button. onCreate binds six slot
 * layouts, six image views, a grid and the joinstudy button, which calls listener.sure(). setdata
 * then feeds the member list to the grid through PinDanVideoAdapter, reveals slot layouts
 * according to the member count and loads each member's head image into the matching slot. Because
 * setdata uses views bound in onCreate, it can only run after the dialog has been shown.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.Bean.KcinfonewBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.PinDanVideoAdapter;
import com.cn.rendavan.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PinDanVideoTiShiDialog extends AlertDialog {
    private TextView mTextViewQueDing;
    private GridView mPersonDataGrod;
    private PinDanVideoAdapter mPersonAdapter;
    private List<String> mPersonData = new ArrayList<>();
    Context context;
    private LinearLayout layoutone1;
    private LinearLayout layoutone2;
    private LinearLayout layoutone3;
    private LinearLayout layoutone4;
    private LinearLayout layoutone5;

    private ImageView Image1;
    private ImageView Image2;
    private ImageView Image3;
    private ImageView Image4;
    private ImageView Image5;
    private ImageView Image6;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    /**
     * sure() is called from the joinstudy tap without a null check, so the listener must be set
     * before the dialog is used.
     */
    private PinDanVideoTiShiDialog.APPChoosePayWayListener mAPPChoosePayWayListener;

    public interface APPChoosePayWayListener {
        void sure();

        void quexiao();
    }

    public PinDanVideoTiShiDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PinDanVideoTiShiDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Sixth slot layout, bound in onCreate together with the other five.
     */
    private LinearLayout layoutone6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pindantishi_layout);
        mTextViewQueDing = findViewById(R.id.joinstudy);
        mPersonDataGrod = findViewById(R.id.dataperson);
        // Slots one to six bind ids layoutone and layoutone2 to layoutone6; images one to six bind
        // mytitlelog and mytitlelog2 to mytitlelog6.
        layoutone1 = findViewById(R.id.layoutone);
        layoutone2 = findViewById(R.id.layoutone2);
        layoutone3 = findViewById(R.id.layoutone3);
        layoutone4 = findViewById(R.id.layoutone4);
        layoutone5 = findViewById(R.id.layoutone5);
        layoutone6 = findViewById(R.id.layoutone6);

        Image1 = findViewById(R.id.mytitlelog);
        Image2 = findViewById(R.id.mytitlelog2);
        Image3 = findViewById(R.id.mytitlelog3);
        Image4 = findViewById(R.id.mytitlelog4);
        Image5 = findViewById(R.id.mytitlelog5);
        Image6 = findViewById(R.id.mytitlelog6);

        mTextViewQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确定
                mAPPChoosePayWayListener.sure();
            }
        });

    }

    /**
     * Converts dp to pixels with the system display density, rounding half up. For example, 10 dp
     * at density 2.75 gives 27.5 + 0.5 = 28.
     */
    private int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    /**
     * Expects a non-null list and an already-created dialog. The adapter receives the list itself.
     */
    public void setdata(List<KcinfonewBean.DataBean.LiveinfoBean.PinDanUserBean> mcont) {


        mPersonAdapter = new PinDanVideoAdapter(context, mcont);

        // One column per member puts the whole list in a single row, so three members give three
        // columns.
        mPersonDataGrod.setNumColumns(mcont.size());

        mPersonDataGrod.setAdapter(mPersonAdapter);

        // For two to six members, exactly that many slots are shown, in order; four members
        // reveals layoutone1 to layoutone4. For one member, or more than six, the slot visibility
        // is left as the layout defines it.
        if ((mcont.size() == 1)) {

        } else {
            if (mcont.size() == 1) {
                layoutone1.setVisibility(View.VISIBLE);
            } else if (mcont.size() == 2) {
                layoutone1.setVisibility(View.VISIBLE);
                layoutone2.setVisibility(View.VISIBLE);
            } else if (mcont.size() == 3) {
                layoutone1.setVisibility(View.VISIBLE);
                layoutone2.setVisibility(View.VISIBLE);
                layoutone3.setVisibility(View.VISIBLE);
            } else if (mcont.size() == 4) {
                layoutone1.setVisibility(View.VISIBLE);
                layoutone2.setVisibility(View.VISIBLE);
                layoutone3.setVisibility(View.VISIBLE);
                layoutone4.setVisibility(View.VISIBLE);
            } else if (mcont.size() == 5) {
                layoutone1.setVisibility(View.VISIBLE);
                layoutone2.setVisibility(View.VISIBLE);
                layoutone3.setVisibility(View.VISIBLE);
                layoutone4.setVisibility(View.VISIBLE);
                layoutone5.setVisibility(View.VISIBLE);
            } else if (mcont.size() == 6) {
                layoutone1.setVisibility(View.VISIBLE);
                layoutone2.setVisibility(View.VISIBLE);
                layoutone3.setVisibility(View.VISIBLE);
                layoutone4.setVisibility(View.VISIBLE);
                layoutone5.setVisibility(View.VISIBLE);
                layoutone6.setVisibility(View.VISIBLE);
            }
        }
        // Each member's index selects its image slot. An empty URL skips the slot, so it keeps its
        // layout image. Indexes 6 and above match no case, so only the first six members get an
        // avatar. Each URL must be non-null because isEmpty is called on it.
        for (int i = 0; i < mcont.size(); i++) {
            if (!mcont.get(i).getHeadimgurl().isEmpty()) {
                switch (i) {
                    case 0:
                        // Passes the URL, the target view and R.mipmap.app_logo to
                        // GlideUtil.showHead. It then sets the touxiagyuanquan drawable as the
                        // background behind the image.
                        GlideUtil.showHead(mcont.get(i).getHeadimgurl(), Image1, R.mipmap.app_logo);
                        Image1.setBackground(context.getResources().getDrawable(R.drawable.touxiagyuanquan));
                        break;
                    case 1:
                        GlideUtil.showHead(mcont.get(i).getHeadimgurl(), Image2, R.mipmap.app_logo);
                        Image2.setBackground(context.getResources().getDrawable(R.drawable.touxiagyuanquan));
                        break;
                    case 2:
                        GlideUtil.showHead(mcont.get(i).getHeadimgurl(), Image3, R.mipmap.app_logo);
                        Image3.setBackground(context.getResources().getDrawable(R.drawable.touxiagyuanquan));
                        break;
                    case 3:
                        GlideUtil.showHead(mcont.get(i).getHeadimgurl(), Image4, R.mipmap.app_logo);
                        Image4.setBackground(context.getResources().getDrawable(R.drawable.touxiagyuanquan));
                        break;
                    case 4:
                        GlideUtil.showHead(mcont.get(i).getHeadimgurl(), Image5, R.mipmap.app_logo);
                        Image5.setBackground(context.getResources().getDrawable(R.drawable.touxiagyuanquan));
                        break;
                    case 5:
                        GlideUtil.showHead(mcont.get(i).getHeadimgurl(), Image6, R.mipmap.app_logo);
                        Image6.setBackground(context.getResources().getDrawable(R.drawable.touxiagyuanquan));
                        break;
                }
            }

        }

    }

}
