// Stand-in for CretinAutoUpdateLibrary (com.cretin.www): AppDownloadListener, told how the download of a new
// version goes (the update screen, RootActivity's subclass, supplies it).
package com.cretin.www.cretinautoupdatelibrary.interfaces;

public interface AppDownloadListener {
    void downloading(int progress);

    void downloadFail(String msg);

    void downloadComplete(String path);

    void downloadStart();

    void reDownload();

    void pause();
}
