// Stand-in for CretinAutoUpdateLibrary (com.cretin.www): UpdateConfig, how an update is shown (the app's own
// screen class with UI theme 399) and what checkUpdate is given (data source 12: the update as JSON).
package com.cretin.www.cretinautoupdatelibrary.model;

public class UpdateConfig {

    /** 界面：app 自定义的 Activity */
    public static final int UI_THEME_CUSTOM = 399;
    /** checkUpdate 的参数是 JSON */
    public static final int DATA_SOURCE_TYPE_JSON = 12;

    private Class<?> customActivityClass;
    private int uiThemeType = UI_THEME_CUSTOM;
    private int dataSourceType = DATA_SOURCE_TYPE_JSON;

    public UpdateConfig() {
    }

    public UpdateConfig setCustomActivityClass(Class<?> customActivityClass) {
        this.customActivityClass = customActivityClass;
        return this;
    }

    public UpdateConfig setUiThemeType(int uiThemeType) {
        this.uiThemeType = uiThemeType;
        return this;
    }

    public UpdateConfig setDataSourceType(int dataSourceType) {
        this.dataSourceType = dataSourceType;
        return this;
    }

    public Class<?> getCustomActivityClass() {
        return customActivityClass;
    }

    public int getUiThemeType() {
        return uiThemeType;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }
}
