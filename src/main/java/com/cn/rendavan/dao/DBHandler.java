package com.cn.rendavan.dao;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

public class DBHandler {
	/**
	 * Version of the xUtils database "DB_RENDAVAN", kept separate from greenDAO's SCHEMA_VERSION.
	 */
	public final static int DB_LEVER = 13;

	public static DbUtils getDbUtils(Context context) {
		DbUtils.DaoConfig daoConfig = new DbUtils.DaoConfig(context);
		daoConfig.setDbName("DB_RENDAVAN");
		daoConfig.setDbVersion(DB_LEVER);
		return DbUtils.create(daoConfig);
	}
}
