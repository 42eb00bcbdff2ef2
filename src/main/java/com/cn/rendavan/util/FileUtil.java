/*
 * Converts between Base64 and images or file bytes, and writes a list of bitmaps as a minimal
 * multi-page PDF by hand. saveBitmapForPdf builds every PDF object in memory through pdfObject,
 * which also records each object's byte offset. Those offsets then form the cross-reference table,
 * and the whole buffer is written to a file named by the current time.
 */
package com.cn.rendavan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.cn.rendavan.RendaVanApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
        // Everything up to and including "base64," is dropped, so "data:image/png;base64,AAAA" is
        // decoded as "AAAA". Plain Base64 passes through unchanged.
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // decodeByteArray gives null when the bytes are valid Base64 but not an image. Invalid
            // Base64 throws IllegalArgumentException, which is also mapped to null.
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
            // The buffer is sized once from the length at open time. The loop repeats because read
            // may return fewer bytes than requested.
            byte[] buffer = new byte[(int) file.length()];
            int offset = 0;
            while (offset < buffer.length) {
                int read = in.read(buffer, offset, buffer.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            // Only the bytes actually read are encoded, so a short read at end of file adds no
            // trailing zeros.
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
        // Falls back to internal storage when external storage is not available.
        File baseDir = RendaVanApplication.getContext().getExternalFilesDir(null);
        if (baseDir == null) {
            baseDir = RendaVanApplication.getContext().getFilesDir();
        }
        File dir = new File(baseDir, "pdf");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".pdf");
        // 每页一张 JPEG 图（DCTDecode）直接写成 PDF：平台的 PdfDocument 要本地库，JVM（Robolectric）上没有
        try (FileOutputStream out = new FileOutputStream(file)) {
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            List<Integer> offsets = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            // Object numbers are fixed by write order. Object 1 is the catalog and object 2 the
            // page tree. Each page then takes three objects starting at n = 3 + 3i: the page, its
            // content stream and its image. Two bitmaps give kids "3 0 R 6 0 R " and objects 1
            // through 8.
            for (int i = 0; i < bitmaps.size(); i++) {
                kids.append(3 + 3 * i).append(" 0 R ");
            }
            pdf.write("%PDF-1.4\n".getBytes("ISO-8859-1"));
            pdfObject(pdf, offsets, "<</Type/Catalog/Pages 2 0 R>>", null);
            pdfObject(pdf, offsets, "<</Type/Pages/Count " + bitmaps.size() + "/Kids[" + kids + "]>>", null);
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                int w = bitmap.getWidth(), h = bitmap.getHeight(), n = 3 + 3 * i;
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                // The JPEG bytes are embedded as they are and declared with DCTDecode, so the PDF
                // needs no re-encoding.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                // The content stream scales the unit-square image to w x h and paints it. The
                // MediaBox uses the same numbers, so one pixel maps to one point.
                byte[] draw = ("q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q").getBytes("ISO-8859-1");
                // These three pdfObject calls must stay in this order, because n, n+1 and n+2 must
                // match the order in which pdfObject numbers the objects it writes.
                pdfObject(pdf, offsets, "<</Type/Page/Parent 2 0 R/MediaBox[0 0 " + w + " " + h + "]/Resources<</XObject<</Im0 "
                        + (n + 2) + " 0 R>>>>/Contents " + (n + 1) + " 0 R>>", null);
                pdfObject(pdf, offsets, "<</Length " + draw.length + ">>", draw);
                pdfObject(pdf, offsets, "<</Type/XObject/Subtype/Image/Width " + w + "/Height " + h
                        + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/DCTDecode/Length " + jpeg.size() + ">>", jpeg.toByteArray());
            }
            // Entry 0 is the required free entry. Each later entry is a 10-digit offset in the
            // fixed 20-byte line the format needs. With 8 objects the section header reads "0 9".
            StringBuilder xref = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) {
                xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
            }
            // startxref is the buffer size before the xref text is added, which is the byte offset
            // where "xref" begins.
            xref.append("trailer<</Size ").append(offsets.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(pdf.size()).append("\n%%EOF\n");
            pdf.write(xref.toString().getBytes("ISO-8859-1"));
            pdf.writeTo(out);
            return file;
        } catch (Exception e) {
            // Any failure is printed and reported as null.
            e.printStackTrace();
            return null;
        }
    }

    /** PDF 的下一个对象（字典，可带数据流），记下它的位置 */
    private static void pdfObject(ByteArrayOutputStream pdf, List<Integer> offsets, String dict, byte[] stream) throws java.io.IOException {
        // The offset is recorded before writing, and the object number is the new list size, so
        // numbers start at 1 and follow write order.
        offsets.add(pdf.size());
        // A stream body is wrapped in stream/endstream; the Length in the dictionary must equal
        // its byte count.
        pdf.write(((offsets.size()) + " 0 obj" + dict + (stream == null ? "" : "stream\n")).getBytes("ISO-8859-1"));
        if (stream != null) {
            pdf.write(stream);
            pdf.write("\nendstream".getBytes("ISO-8859-1"));
        }
        pdf.write("\nendobj\n".getBytes("ISO-8859-1"));
    }
}
