/*
 * Stand-in for Tencent X5's document reader view (com.tencent.smtt.sdk.TbsReaderView of the tbssdk),
 * written from this app's callers. The served SDK fetches its X5 core and reader plug-in from Tencent
 * at run time, which can't be had here, so it declined every document. This view shows the document
 * itself: preOpen takes the types it can show (a text file; pdf, doc(x), xls(x), ppt(x) and epub
 * documents), openFile shows the local file of the bundle's "filePath": a text file's text; another
 * document its name and size, and a PDF also its pages, as the PDF pager stand-in
 * (es.voghdev.pdfviewpager.library) counts them. The app's ReaderCallback gets no calls: the real
 * reader reports its tool bars and plug-in downloads there, which this view has none of.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {

    /** The reader's reports to the app (tool bars, plug-in states). */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final List<String> TYPES = Arrays.asList("txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "epub");

    private String type = "";

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /** Whether the reader shows documents of this type (the file's extension, any case); openFile then shows it so. */
    public boolean preOpen(String type, boolean downloadPlugin) {
        this.type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        return TYPES.contains(this.type);
    }

    /** Shows the document at the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath", ""));
        TextView page = new TextView(getContext());
        page.setTextColor(Color.parseColor("#333333"));
        page.setTextSize(15);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        page.setPadding(pad, pad, pad, pad);
        if ("txt".equals(type)) {
            try {
                page.setText(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                page.setText(file.getName() + "\n无法打开文件");
            }
        } else {
            String text = file.getName() + "\n大小：" + Formatter.formatFileSize(getContext(), file.length());
            if ("pdf".equals(type)) {
                PDFPagerAdapter pages = new PDFPagerAdapter(getContext(), file.getAbsolutePath());
                text += "\n共 " + pages.getCount() + " 页";
                pages.close();
            }
            page.setText(text);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(page);
        removeAllViews();
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Closes the document. */
    public void onStop() {
        removeAllViews();
    }
}
