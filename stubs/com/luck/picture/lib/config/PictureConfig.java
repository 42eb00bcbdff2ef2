// Stand-in for PictureSelector 2.x (com.luck.picture.lib): PictureConfig, the selection-mode, media-type and
// request-code constants.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** 多选 */
    public static final int MULTIPLE = 2;

    /** PictureMimeType.getMimeType 的结果 */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** 默认的选择请求码 */
    public static final int CHOOSE_REQUEST = 188;

    /** 选择结果在 Intent 里的键 */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
