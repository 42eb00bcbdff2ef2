/*
 * Holds the metadata for one downloadable course file, such as its URL, type, size, local path and
 * download state, and can be passed between Android components as a Parcelable. Objects are built
 * with one of several constructors and then updated through setters. They inherit a Gson-based
 * JSON toString from BaseEntity. CREATOR rebuilds an object through the Parcel constructor from
 * the stream that writeToParcel produced, so those two must handle the same fields in the same
 * order.
 */
package com.cn.rendavan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件下载实体
 */
public class FileDownloadEntity extends BaseEntity implements Parcelable{

    private long fileId;//文件id
    private String albumid;
    private String fileUrl;//文件url
    private int fileType;//文件类型
    private String fileName;//文件名称
    private String courseName;//课程名称
    private String classFlag;
    private String description;//描述
    private String localPath;//本地路径
    /**
     * Public and also reachable through its getter and setter, so callers may write it directly;
     * constructors without a state argument set it to -99.
     */
    public int downloadState;
    private String mimeType;
    private long filesize;
    /**
     * writeToParcel does not write this flag, so a copy rebuilt from a parcel starts with it
     * false.
     */
    private boolean isCheck;//当前item是否被选中

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    /**
     * Album, class flag, size, description, local path and MIME type stay null or 0; downloadState
     * starts at -99 rather than the default 0.
     */
    public FileDownloadEntity(long fileId, String fileUrl, int fileType, String fileName, String courseName) {
        this.fileId = fileId;
        this.fileUrl = fileUrl;
        this.fileType = fileType;
        this.fileName = fileName;
        this.courseName = courseName;
        this.downloadState = -99;
    }

    /**
     * The size arrives as a boxed Long and is unboxed on assignment, so passing null throws a
     * NullPointerException.
     */
    public FileDownloadEntity(long fileId, String albumid, String classFlag, String fileUrl, int fileType, String fileName, String courseName, Long fileSize, String description) {
        this.fileId = fileId;
        this.albumid = albumid;
        this.classFlag = classFlag;
        this.fileUrl = fileUrl;
        this.fileType = fileType;
        this.fileName = fileName;
        this.courseName = courseName;
        this.filesize = fileSize;
        this.description = description;
        this.downloadState = -99;
    }

    /**
     * Reads eleven values in exactly the order writeToParcel writes them; if the first two strings
     * were swapped on one side only, albumid would receive the URL and every later field would
     * shift. filesize and isCheck are not read, so they keep 0 and false.
     */
    protected FileDownloadEntity(Parcel in) {
        fileId = in.readLong();
        albumid = in.readString();
        fileUrl = in.readString();
        fileType = in.readInt();
        fileName = in.readString();
        courseName = in.readString();
        classFlag = in.readString();
        description = in.readString();
        localPath = in.readString();
        downloadState = in.readInt();
        mimeType = in.readString();
    }

    /**
     * Takes the download state explicitly instead of using -99; filesize stays 0 and isCheck
     * false.
     */
    public FileDownloadEntity(long fileId, String albumid, String fileUrl, int fileType, String fileName, String courseName, String classFlag, String description, String localPath, int downloadState, String mimeType) {
        this.fileId = fileId;
        this.albumid = albumid;
        this.fileUrl = fileUrl;
        this.fileType = fileType;
        this.fileName = fileName;
        this.courseName = courseName;
        this.classFlag = classFlag;
        this.description = description;
        this.localPath = localPath;
        this.downloadState = downloadState;
        this.mimeType = mimeType;
    }

    /**
     * Leaves every field at its Java default, so downloadState is 0 here, not -99.
     */
    public FileDownloadEntity() {

    }
    /**
     * Like the previous constructor but also sets the size, taken as a primitive long so it cannot
     * be null.
     */
    public FileDownloadEntity(long fileId, String albumid, String fileUrl, int fileType, String fileName, String courseName, String classFlag, String description, String localPath, int downloadState, String mimeType, long fileSize) {
        this.fileId = fileId;
        this.albumid = albumid;
        this.fileUrl = fileUrl;
        this.fileType = fileType;
        this.fileName = fileName;
        this.courseName = courseName;
        this.classFlag = classFlag;
        this.description = description;
        this.localPath = localPath;
        this.downloadState = downloadState;
        this.mimeType = mimeType;
        this.filesize = fileSize;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; null strings are allowed, since Parcel.writeString accepts null and
     * readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(fileId);
        dest.writeString(albumid);
        dest.writeString(fileUrl);
        dest.writeInt(fileType);
        dest.writeString(fileName);
        dest.writeString(courseName);
        dest.writeString(classFlag);
        dest.writeString(description);
        dest.writeString(localPath);
        dest.writeInt(downloadState);
        dest.writeString(mimeType);
    }

    /**
     * Android finds this public static field by name when unparcelling; newArray only allocates an
     * array whose elements are null.
     */
    public static final Creator<FileDownloadEntity> CREATOR = new Creator<FileDownloadEntity>() {
        @Override
        public FileDownloadEntity createFromParcel(Parcel in) {
            return new FileDownloadEntity(in);
        }

        @Override
        public FileDownloadEntity[] newArray(int size) {
            return new FileDownloadEntity[size];
        }
    };

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getClassFlag() {
        return classFlag;
    }

    public void setClassFlag(String classFlag) {
        this.classFlag = classFlag;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public String getAlbumid() {
        return albumid;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

}
