package com.cn.rendavan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.start.Host;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * An attached document that the stand-in serves, downloaded to where the community screens keep attachments,
 * opens in the X5 reader screen with their extras, and the reader (the stand-in for X5's TbsReaderView) shows it:
 * a PDF's name, size and pages; a text file (as a post's own picked file is opened) its text.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentPreviewTest extends StandInTest {

    @Test
    public void servedDocumentOpensInTheReader() throws Exception {
        Account.returningUser();
        File doc = new File(new File(Host.app().getExternalFilesDir("Tjhd"), "AiXiyu/File"), "四级写作模板.pdf");
        assertTrue(doc.getParentFile().isDirectory() || doc.getParentFile().mkdirs());
        // the community screen's download of the attachment's address (a document the stand-in serves)
        try (InputStream in = new URL(Host.SERVER + "/static/tiku-words.pdf").openStream()) {
            Files.copy(in, doc.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        assertTrue(new String(Files.readAllBytes(doc.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // the extras the community screens send once the download completed
        Intent intent = new Intent(Host.app(), TbsReaderActivity.class);
        intent.putExtra("url", doc.getAbsolutePath());
        intent.putExtra("fileName", "四级写作模板");
        intent.putExtra("fileType", ".pdf");
        TbsReaderActivity reader = Robolectric.buildActivity(TbsReaderActivity.class, intent).setup().get();
        Host.snap(reader, "account-document-preview");
        assertEquals("四级写作模板", ((TextView) reader.findViewById(R.id.title_titleText)).getText().toString());
        View tbs = reader.findViewById(R.id.tbsView);
        assertTrue(Host.shows(tbs, "四级写作模板.pdf"));
        assertTrue(Host.shows(tbs, Formatter.formatFileSize(Host.app(), doc.length())));
        assertTrue(Host.shows(tbs, "共 1 页"));

        File notes = new File(doc.getParentFile(), "晨读笔记.txt");
        Files.write(notes.toPath(), "Day 12\n今天读了一篇关于城市绿化的短文。".getBytes(StandardCharsets.UTF_8));
        intent.putExtra("url", notes.getAbsolutePath()).putExtra("fileName", "晨读笔记").putExtra("fileType", ".txt");
        TbsReaderActivity text = Robolectric.buildActivity(TbsReaderActivity.class, intent).setup().get();
        assertTrue(Host.shows(text.findViewById(R.id.tbsView), "今天读了一篇关于城市绿化的短文。"));
    }
}
