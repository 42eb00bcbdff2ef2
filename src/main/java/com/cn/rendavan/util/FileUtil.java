package com.cn.rendavan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
import android.util.Base64;

import com.cn.rendavan.RendaVanApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 文件与 Base64 / PDF
 */
public class FileUtil {

    /**
     * Base64（可带 data:image/...;base64, 前缀）转图片；无法解码时返回 null
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        String data = base64;
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 文件内容转 Base64（不换行）
     */
    public static String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[(int) file.length()];
            int offset = 0;
            while (offset < buffer.length) {
                int read = in.read(buffer, offset, buffer.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            return Base64.encodeToString(buffer, 0, offset, Base64.NO_WRAP);
        } finally {
            in.close();
        }
    }

    /**
     * 每张图一页生成 PDF，保存在应用的外部文件目录（pdf 子目录）
     *
     * @return PDF 文件；失败时返回 null
     */
    public static File saveBitmapForPdf(List<Bitmap> bitmaps) {
        if (bitmaps == null || bitmaps.isEmpty()) {
            return null;
        }
        File baseDir = RendaVanApplication.getContext().getExternalFilesDir(null);
        if (baseDir == null) {
            baseDir = RendaVanApplication.getContext().getFilesDir();
        }
        File dir = new File(baseDir, "pdf");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".pdf");
        PdfDocument document = new PdfDocument();
        FileOutputStream out = null;
        try {
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), i + 1).create();
                PdfDocument.Page page = document.startPage(pageInfo);
                page.getCanvas().drawBitmap(bitmap, 0, 0, null);
                document.finishPage(page);
            }
            out = new FileOutputStream(file);
            document.writeTo(out);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            document.close();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
