// Stand-in for CretinAutoUpdateLibrary (com.cretin.www): MD5CheckListener, told whether a downloaded
// package matched its MD5.
package com.cretin.www.cretinautoupdatelibrary.interfaces;

public interface MD5CheckListener {
    void fileMd5CheckSuccess();

    void fileMd5CheckFail(String originMD5, String localMD5);
}
