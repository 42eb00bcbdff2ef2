// Stand-in for xUtils 2 (com.lidroid.xutils): RequestParams, the body fields and files of a request that
// HttpUtils.send posts (as a form, or as multipart/form-data when a file is added).
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    final List<String[]> bodyFields = new ArrayList<>();
    final List<Object[]> bodyFiles = new ArrayList<>();

    public RequestParams() {
    }

    public void addBodyParameter(String name, String value) {
        bodyFields.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, File file) {
        bodyFiles.add(new Object[]{name, file});
    }
}
