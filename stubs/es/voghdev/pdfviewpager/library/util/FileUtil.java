/*
 * Stand-in for es.voghdev.pdfviewpager.library.util.FileUtil, written from this app's callers:
 * file helpers of the PDF viewer.
 */
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** The file name at the end of a URL's path ("http://h/a/b.pdf?x=1" gives "b.pdf"). */
    public static String extractFileNameFromURL(String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
