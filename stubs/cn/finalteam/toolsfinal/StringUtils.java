// Stand-in for toolsfinal (cn.finalteam.toolsfinal): StringUtils.isEmpty.
package cn.finalteam.toolsfinal;

public final class StringUtils {

    private StringUtils() {
    }

    /** null 或长度为 0 */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
