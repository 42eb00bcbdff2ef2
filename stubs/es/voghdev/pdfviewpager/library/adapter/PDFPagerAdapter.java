/*
 * Stand-in for es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter, written from this app's
 * callers: an androidx PagerAdapter whose pages are the pages of a local PDF rendered with
 * android.graphics.pdf.PdfRenderer into ImageViews. A path that is not absolute is taken in the
 * app's cache folder (where the PDF viewer downloads to). Where the platform's renderer can't run (the JVM under
 * Robolectric), the pages show blank, one a page that the file declares.
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

public class PDFPagerAdapter extends PagerAdapter {

    private static final String TAG = "PDFPagerAdapter";

    private final Context context;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File file = new File(pdfPath);
        if (!file.isAbsolute()) {
            file = new File(context.getCacheDir(), pdfPath);
        }
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException e) {
            // An unreadable file gives an adapter with no pages.
            Log.e(TAG, "Cannot open " + file, e);
            close();
        } catch (LinkageError | RuntimeException noRenderer) {
            // A host without the platform's PDF renderer (the JVM under Robolectric): blank pages, as many as the file has.
            Log.w(TAG, "No PDF renderer here: blank pages for " + file, noRenderer);
            descriptor = null;
            blankPages = countPages(file);
        }
    }

    private int blankPages;

    /** The pages a PDF file declares ("/Type /Page" objects). */
    private static int countPages(File file) {
        try {
            String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
            int n = 0;
            while (m.find()) {
                n++;
            }
            return n;
        } catch (IOException e) {
            Log.e(TAG, "Cannot read " + file, e);
            return 0;
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? blankPages : renderer.getPageCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.WHITE);
        if (renderer != null) {
            PdfRenderer.Page page = renderer.openPage(position);
            try {
                int width = container.getWidth() > 0 ? container.getWidth()
                        : context.getResources().getDisplayMetrics().widthPixels;
                int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                imageView.setImageBitmap(bitmap);
            } finally {
                page.close();
            }
        }
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /** Releases the renderer and the file. */
    public void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                Log.e(TAG, "close", e);
            }
            descriptor = null;
        }
    }
}
