package com.cn.rendavan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.start.Host;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * J46: an attached document that the stand-in serves, downloaded to where the community screens keep attachments,
 * opens in the X5 reader screen with their extras. What the served X5 SDK (tbssdk 44199) does here: the device has
 * no X5 core (QbSdk.getTbsVersion 0; the core and the reader plug-in are fetched from Tencent's servers at run time),
 * so TbsReaderView.isSupportExt is false, preOpen answers false ("not supported by:pdf") and the screen, by its own
 * check, never calls openFile: it shows the document's name over an empty reader view.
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
        ViewGroup tbs = reader.findViewById(R.id.tbsView);
        assertTrue(tbs.getChildAt(0) instanceof TbsReaderView);

        // the reader was asked for the document's kind, and the SDK, without its core, declined
        assertEquals(0, QbSdk.getTbsVersion(Host.app()));
        assertFalse(TbsReaderView.isSupportExt(Host.app(), "pdf"));
        assertTrue(ShadowLog.getLogsForTag("TbsReaderView").stream().anyMatch(l -> "not supported by:pdf".equals(l.msg)));
        assertEquals(0, ((ViewGroup) tbs.getChildAt(0)).getChildCount());
    }
}
