/*
 * Shows a consent dialog whose text holds two tappable titles, each opening WebContentActivity
 * with a title and a page address. Its two buttons store the user's choice through SpUtil and then
 * report back through setFinishListener. The constructor builds the views at once, so the listener
 * is supplied afterwards through setFinishActivity. It must be in place before any tap or close,
 * since onClick and dismiss call it directly. Rejecting stores false and asks the host to finish,
 * while agreeing stores true, asks for content, then closes. dismiss is overridden so the window
 * only really closes when SpUtil.getProtocol() is true.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.util.SpUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class DialogProtocol extends BaseDialog implements View.OnClickListener {
    View view;
    Context context;
    TextView tvContext, tvNo, tvYes;
    setFinishListener setFinishListener;
    //设置关闭对象
    public void setFinishActivity(setFinishListener setFinishListener) {
        this.setFinishListener = setFinishListener;
    }
    /**
     * Host callbacks: setDissDialog when a close is held back, setFinishActivity after rejection,
     * setContent after acceptance.
     */
    public interface setFinishListener {
        void setDissDialog();

        void setFinishActivity();

        void setContent();
    }

    public DialogProtocol(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        //设置LinearLayout
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 创建一个显示参数
        // The width is replaced with the screen width that the application's formatter reports for
        // this context, so the dialog spans the screen.
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        //设置LayoutInflater
        view = getLayoutInflater().inflate(R.layout.dialog_protocol, null, false);
        tvContext = view.findViewById(R.id.tvContext);
        tvNo = view.findViewById(R.id.tvNo);
        tvYes = view.findViewById(R.id.tvYes);
        tvNo.setOnClickListener(this);
        tvYes.setOnClickListener(this);
        showTextColor();
        addContentView(view, layoutParams);// 窗口设置显示的View以及LayoutParams
    }

    /**
     * 显示设置之后的颜色
     */
    private void showTextColor(){
        // The two spans below use fixed character offsets into this literal (34 to 46 and 47 to
        // 59), so any change to the wording must move those offsets too, or the blue tappable
        // region lands on the wrong characters.
        SpannableString qn = new SpannableString("欢迎使用远航语言学院！\n\n" +
                "在使用我们的产品和服务前，请您先阅读并了解《远航语言学院用户协议》和《远航语言学院隐私声明》。\n\n" +
                "我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务");
        qn.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link text in the blue colour resource and removes the underline a
                // ClickableSpan gets by default.
                ds.setColor(ContextCompat.getColor(context, R.color.bule_41ACFF));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                //点击
                Intent intent = new Intent(context, WebContentActivity.class);
                intent.putExtra("title", "远航语言学院用户协议");
                intent.putExtra("URL", "http://www.sample-school.example/registerprotocol.html");
                context.startActivity(intent);

            }
        }, 34, 46, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        qn.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.bule_41ACFF));
                ds.setUnderlineText(false);
            }

            //点击事件
            @Override
            public void onClick(View widget) {
                //点击
                Intent intent = new Intent(context, WebContentActivity.class);
                intent.putExtra("title", "远航语言学院隐私声明");
                intent.putExtra("URL", "http://www.sample-school.example/secretstatement.html");
                context.startActivity(intent);
            }
        }, 47, 59, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvContext.setText(qn);
        // LinkMovementMethod is what makes the TextView pass taps to the ClickableSpans; without
        // it the titles are coloured but do nothing.
        tvContext.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reads the stream as UTF-8 line by line and appends "\n" after every line, so input lines "a"
     * and "b" give "a\nb\n" whether or not the source ended with a newline. A read error is
     * printed and the text gathered so far is returned.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvNo: {
                // False is stored first, so the dismiss() that follows goes through the override
                // below and calls setDissDialog instead of closing, before setFinishActivity is
                // reported.
                SpUtil.setProtocol(false);
                DialogProtocol.this.dismiss();
                setFinishListener.setFinishActivity();
                break;
            }
            case R.id.tvYes: {
                // True is written before dismiss() because the override reads SpUtil.getProtocol()
                // to decide whether to really close.
                SpUtil.setProtocol(true);
                setFinishListener.setContent();
                DialogProtocol.this.dismiss();
                break;
            }
        }
    }
    @Override
    public void dismiss() {
        // Every close request routed through dismiss(), including Dialog.cancel(), is decided
        // here: it closes only when the stored flag is true, and otherwise the host is told
        // through setDissDialog.
        if (SpUtil.getProtocol()) {
            super.dismiss();
        } else {
            setFinishListener.setDissDialog();
        }
    }
}
