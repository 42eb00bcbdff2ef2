/*
 * Describes a selected local file by name, path, size and type, and implements Parcelable so a
 * list of these can pass between Android components. writeToParcel and the Parcel constructor must
 * handle the fields in the same order (fileName, filePath, fileSize, type), because values in a
 * Parcel are read back by position.
 */
package com.cn.rendavan.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选中的本地文件（文件选择页以 "com.three.file.selected.result" 回传的 Parcelable 列表元素）
 */
public class FileInfoBean implements Parcelable {

    private String fileName;
    private String filePath;
    /**
     * fileSize is a long, so sizes above about 2 GB (2^31 bytes) still fit.
     */
    private long fileSize;
    private String type;

    /**
     * No-argument constructor for building an instance and then filling it through the setters.
     */
    public FileInfoBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping any two reads would put strings
     * into the wrong fields or misread the long.
     */
    protected FileInfoBean(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
        fileSize = in.readLong();
        type = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel. newArray
     * only allocates a typed array of the requested size.
     */
    public static final Creator<FileInfoBean> CREATOR = new Creator<FileInfoBean>() {
        @Override
        public FileInfoBean createFromParcel(Parcel in) {
            return new FileInfoBean(in);
        }

        @Override
        public FileInfoBean[] newArray(int size) {
            return new FileInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeLong(fileSize);
        dest.writeString(type);
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
