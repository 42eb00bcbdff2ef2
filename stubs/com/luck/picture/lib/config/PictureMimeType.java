// Stand-in for PictureSelector 2.x (com.luck.picture.lib): PictureMimeType, which tells image, video and
// audio apart by MIME type and content:// paths.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** 选择图片 */
    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    /** 选择音频 */
    public static int ofAudio() {
        return PictureConfig.TYPE_AUDIO;
    }

    /** 按 MIME 类型（如 "video/mp4"）分为 TYPE_IMAGE / TYPE_VIDEO / TYPE_AUDIO */
    public static int getMimeType(String mimeType) {
        if (mimeType != null) {
            if (mimeType.startsWith("video")) {
                return PictureConfig.TYPE_VIDEO;
            }
            if (mimeType.startsWith("audio")) {
                return PictureConfig.TYPE_AUDIO;
            }
        }
        return PictureConfig.TYPE_IMAGE;
    }

    /** 路径是否为 content:// 地址 */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    /** MIME 类型是否为视频 */
    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
