package com.cn.rendavan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.start.Host;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J46: an attached document, once the community screen has it on the device, opens in the X5 reader view. */
public class DocumentPreviewTest extends StandInTest {

    @Test
    public void downloadedDocumentOpens() throws Exception {
        Account.returningUser();
        File dir = new File(Host.app().getExternalFilesDir("Tjhd"), "AiXiyu/File");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File doc = new File(dir, "四级写作模板.pdf");
        Files.write(doc.toPath(), "%PDF-1.4\n%%EOF\n".getBytes("UTF-8"));

        // the extras the community comment list sends
        Intent intent = new Intent(Host.app(), TbsReaderActivity.class);
        intent.putExtra("url", doc.getAbsolutePath());
        intent.putExtra("fileName", "四级写作模板");
        intent.putExtra("fileType", ".pdf");
        TbsReaderActivity reader = Robolectric.buildActivity(TbsReaderActivity.class, intent).setup().get();
        assertEquals("四级写作模板", ((TextView) reader.findViewById(R.id.title_titleText)).getText().toString());
        assertEquals(1, ((ViewGroup) reader.findViewById(R.id.tbsView)).getChildCount());
    }
}
