/*
 * A stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): where the
 * audio to recognise comes from.
 */
package com.tencent.cloud.qcloudasrsdk.onesentence.common;

public enum QCloudSourceType {
    /** The audio is given as a URL. */
    QCloudSourceTypeUrl,
    /** The audio is given as bytes (setData). */
    QCloudSourceTypeData
}
