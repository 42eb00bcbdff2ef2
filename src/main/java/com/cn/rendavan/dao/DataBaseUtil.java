/*
 * Static helpers around the application's DaoSession for download records, countries and
 * oral-practice beans. Each method first fetches the session from RendaVanApplication, with either
 * its own context or UiUtil's. If the session is null, the method does nothing or returns null;
 * otherwise it builds a greenDAO query. Some deletes also remove files on disk: the single-record
 * delete removes the stored local file before the row, and the delete-all clears the table and
 * then download folders.
 */
package com.cn.rendavan.dao;

import android.text.TextUtils;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.activitys.Ui.easybar.Country;
import com.cn.rendavan.adapters.oraladapter.OralLanguageBean;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.LogUtil;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class DataBaseUtil {

	/**
	 * A null entity throws at this log call, before any session check.
	 */
	public static void cacheDownloadData(FileDownloadEntity entity) {
		LogUtil.i("cacheDownloadData", entity.toString());
		DaoSession session = RendaVanApplication
				.getDaoSession(RendaVanApplication.getContext());
		if (session != null) {
			// insertOrReplace keys on the primary key, so saving the same record twice overwrites
			// the earlier row.
			session.getFileDownloadEntityDao().insertOrReplace(entity);
		}
	}

	public static FileDownloadEntity loadDownloadData(long fileId) {
		DaoSession session = RendaVanApplication
				.getDaoSession(RendaVanApplication.getContext());
		if (session != null) {
			Query<FileDownloadEntity> query = session.getFileDownloadEntityDao()
					.queryBuilder()
					.where(FileDownloadEntityDao.Properties.FileId.eq(fileId))
					.build();
			// unique returns null when nothing matches and throws when more than one row matches,
			// so FileId is expected to be unique.
			return query.unique();
		}
		return null;
	}

	public static FileDownloadEntity loadDownloadDataByUrl(String url) {
		DaoSession session = RendaVanApplication
				.getDaoSession(RendaVanApplication.getContext());
		if (session != null) {
			Query<FileDownloadEntity> query = session.getFileDownloadEntityDao()
					.queryBuilder()
					.where(FileDownloadEntityDao.Properties.FileUrl.eq(String
							.valueOf(url))).build();
			return query.unique();
		}
		return null;
	}

	public static FileDownloadEntity loadDownloadDataByKey(String key) {
		DaoSession session = RendaVanApplication
				.getDaoSession(RendaVanApplication.getContext());
		if (session != null) {
			Query<FileDownloadEntity> query = session.getFileDownloadEntityDao()
					.queryBuilder()
					.where(FileDownloadEntityDao.Properties.FileName.eq(String
							.valueOf(key))).build();
			return query.unique();
		}
		return null;
	}

	public static List<FileDownloadEntity> loadDownloadDataWithState(
			int fileType, int downloadState) {
		DaoSession session = RendaVanApplication
				.getDaoSession(RendaVanApplication.getContext());
		if (session != null) {
			QueryBuilder<FileDownloadEntity> queryBuilder = session
					.getFileDownloadEntityDao().queryBuilder();
			// and joins both conditions, so a row must match the state and the type.
			Query<FileDownloadEntity> query = queryBuilder
					.where(queryBuilder
							.and(FileDownloadEntityDao.Properties.DownloadState
									.eq(downloadState),
									FileDownloadEntityDao.Properties.FileType
											.eq(fileType))).build();
			// list returns an empty list when nothing matches. A null result comes only from a
			// missing session.
			return query.list();
		}
		return null;
	}

	public static List<FileDownloadEntity> loadDownloadDataWithState(
			int downloadState) {
		DaoSession session = RendaVanApplication
				.getDaoSession(RendaVanApplication.getContext());
		if (session != null) {
			QueryBuilder<FileDownloadEntity> queryBuilder = session
					.getFileDownloadEntityDao().queryBuilder();
			Query<FileDownloadEntity> query = queryBuilder
					.where(FileDownloadEntityDao.Properties.DownloadState
							.eq(downloadState)).build();
			return query.list();
		}
		return null;
	}

	public static List<FileDownloadEntity> loadDownloadDataWithType(int AiId,
			int stateType) {
		// From here on most methods take their context from UiUtil instead of RendaVanApplication.
		DaoSession session = RendaVanApplication.getDaoSession(UiUtil
				.getContext());
		if (session != null) {
			QueryBuilder<FileDownloadEntity> queryBuilder = session
					.getFileDownloadEntityDao().queryBuilder();
			// Negated state filter: returns rows of type AiId whose DownloadState differs from
			// stateType.
			Query<FileDownloadEntity> query = queryBuilder
					.where(queryBuilder
							.and(FileDownloadEntityDao.Properties.DownloadState
									.notEq(stateType),
									FileDownloadEntityDao.Properties.FileType
											.eq(AiId))).build();
			return query.list();
		}
		return null;
	}

	public static void deleteFileDownloadEntity(long FileId) {
		DaoSession session = RendaVanApplication.getDaoSession(UiUtil
				.getContext());
		if (session != null) {
			FileDownloadEntityDao downloadEntityDao = session
					.getFileDownloadEntityDao();
			Query<FileDownloadEntity> query = downloadEntityDao.queryBuilder()
					.where(FileDownloadEntityDao.Properties.FileId.eq(FileId))
					.build();
			// The record is loaded first so its local path is known before the row goes away.
			FileDownloadEntity file = query.unique();
			if (file != null) {
				String filePath = file.getLocalPath();
				// A null or empty path skips file removal, but the row is still deleted.
				if (!TextUtils.isEmpty(filePath)) {
					BaseFileUtil.deleteFile(filePath);
				}
				downloadEntityDao.delete(file);
			}
		}
	}

	public static void deleteAllFileDownload() {
		DaoSession session = RendaVanApplication.getDaoSession(UiUtil
				.getContext());
		if (session != null) {
			// The table is cleared first, then the picture folder and the audio, video and
			// courseware download folders. The picture call passes true, and the other three pass
			// false.
			session.getFileDownloadEntityDao().deleteAll();
			FileUtils.deleteFolderFile(FileUtils.getPicturePath(), true);
			FileUtils.deleteFolderFile(
					FileUtils.getDownloadFolder("audio"),
					false);
			FileUtils.deleteFolderFile(
					FileUtils.getDownloadFolder("video"),
					false);
			FileUtils
					.deleteFolderFile(
							FileUtils.getDownloadFolder("courseware"),
							false);
		}
	}

	public static void deleteFileDownloadEntityByType(int fileType) {
		DaoSession session = RendaVanApplication.getDaoSession(UiUtil
				.getContext());
		if (session != null) {
			FileDownloadEntityDao fileDownloadEntityDao = session
					.getFileDownloadEntityDao();
			DeleteQuery<FileDownloadEntity> bd = fileDownloadEntityDao
					.queryBuilder()
					.where(FileDownloadEntityDao.Properties.FileType
							.eq(fileType)).buildDelete();
			// A bulk SQL delete. Entities already cached in the session's identity scope are not
			// detached by this call.
			bd.executeDeleteWithoutDetachingEntities();
		}
	}

	public static List<FileDownloadEntity> loadDownloadDataWithState(
			int fileType, int downloadState, String albumName) {
		DaoSession session = RendaVanApplication.getDaoSession(UiUtil
				.getContext());
		if (session != null) {
			QueryBuilder<FileDownloadEntity> queryBuilder = session
					.getFileDownloadEntityDao().queryBuilder();
			// Three conditions are combined with AND. A null albumName becomes "null" and is
			// compared with the CourseName column.
			Query<FileDownloadEntity> query = queryBuilder
					.where(queryBuilder
							.and(FileDownloadEntityDao.Properties.DownloadState
									.eq(downloadState),
									FileDownloadEntityDao.Properties.FileType
											.eq(fileType),
									FileDownloadEntityDao.Properties.CourseName
											.eq(String.valueOf(albumName))))
					.build();
			return query.list();
		}
		return null;
	}

	public static List<FileDownloadEntity> loadDownloadDataWithStateKey(
			int fileType, int downloadState, String key) {
		DaoSession session = RendaVanApplication.getDaoSession(UiUtil
				.getContext());
		if (session != null) {
			QueryBuilder<FileDownloadEntity> queryBuilder = session
					.getFileDownloadEntityDao().queryBuilder();
			// The key is compared with the Albumid column, and a null key becomes "null".
			Query<FileDownloadEntity> query = queryBuilder
					.where(queryBuilder
							.and(FileDownloadEntityDao.Properties.DownloadState
									.eq(downloadState),
									FileDownloadEntityDao.Properties.FileType
											.eq(fileType),
									FileDownloadEntityDao.Properties.Albumid
											.eq(String.valueOf(key)))).build();
			return query.list();
		}
		return null;
	}

	/**************************** 国家 ************************************************/
	public static List<Country> loadAllCountry() {
		DaoSession session = RendaVanApplication.getDaoSession(UiUtil
				.getContext());
		if (session != null) {
			// Returns every row, or an empty list for an empty table.
			return session.getCountryDao().loadAll();
		}
		return null;
	}

	public static Country loadCountryByLocal(String locale) {
		DaoSession session = RendaVanApplication.getDaoSession(UiUtil
				.getContext());
		// A null or empty locale returns null without a query. The argument is upper-cased, so
		// "us" only finds a row stored as "US".
		if (session != null && !TextUtils.isEmpty(locale)) {
			Query<Country> query = session.getCountryDao().queryBuilder()
					.where(CountryDao.Properties.Locale.eq(locale.toUpperCase()))
					.build();
			return query.unique();
		}
		return null;
	}

	public static List<Country> loadCountryByName(String name) {
		DaoSession session = RendaVanApplication.getDaoSession(UiUtil
				.getContext());
		if (session != null && !TextUtils.isEmpty(name)) {
			QueryBuilder<Country> queryBuilder = session.getCountryDao()
					.queryBuilder();
			// Each pattern wraps name in % for a substring match, and OR accepts a hit in any of
			// the five columns. For example, name "86" matches a country whose integer code
			// contains 86 as text, or whose name or locale contains "86".
			Query<Country> query = queryBuilder.where(
					queryBuilder.or(
							CountryDao.Properties.Name_en.like("%" + name + "%"),
							CountryDao.Properties.Name_in.like("%" + name + "%"),
							CountryDao.Properties.Code.like("%" + name + "%"),
							CountryDao.Properties.Locale.like("%" + name + "%"),
							CountryDao.Properties.Name_zh.like("%" + name + "%")))
					.build();
			return query.list();
		}
		return null;
	}

	public static void cacheCountry(List<Country> list) {
		DaoSession session = RendaVanApplication.getDaoSession(UiUtil
				.getContext());
		if (session != null) {
			// All inserts run in one transaction. Countries whose code already exists are
			// replaced.
			session.getCountryDao().insertOrReplaceInTx(list);
		}
	}

	/**************************** 口语 ************************************************/
	public static void cacheOralBean(OralLanguageBean oralBean) {
		DaoSession session = RendaVanApplication.getDaoSession(UiUtil
				.getContext());
		if (session != null) {
			// Inserts a new bean or replaces the stored one with the same key.
			session.getOralLanguageBeanDao().insertOrReplace(oralBean);
		}
	}

	public static void updateOralBean(OralLanguageBean oralBean) {
		DaoSession session = RendaVanApplication.getDaoSession(UiUtil
				.getContext());
		if (session != null) {
			// Unlike cacheOralBean, update only rewrites a row that already exists with the bean's
			// key.
			session.getOralLanguageBeanDao().update(oralBean);
		}
	}

	public static List<OralLanguageBean> loadOralState(String Ai_id) {
		// Uses RendaVanApplication's own context, unlike the other oral helpers.
		DaoSession session = RendaVanApplication
				.getDaoSession(RendaVanApplication.getContext());
		if (session != null) {
			Query<OralLanguageBean> query = session.getOralLanguageBeanDao()
					.queryBuilder()
					.where(OralLanguageBeanDao.Properties.Ai_id.eq(Ai_id))
					.build();
			return query.list();
		}
		return null;
	}

	public static void deleteOralBean(String id) {
		DaoSession session = RendaVanApplication.getDaoSession(UiUtil
				.getContext());
		if (session != null) {
			// Removes every bean with this Ai_id in one SQL delete, without detaching cached
			// instances.
			DeleteQuery<OralLanguageBean> query = session
					.getOralLanguageBeanDao().queryBuilder()
					.where(OralLanguageBeanDao.Properties.Ai_id.eq(id))
					.buildDelete();
			query.executeDeleteWithoutDetachingEntities();
		}

	}

	public static void deleteFileDownloadOral(long oralId) {
		DaoSession session = RendaVanApplication.getDaoSession(UiUtil
				.getContext());
		if (session != null) {
			OralLanguageBeanDao oralLanguageBeanDao = session
					.getOralLanguageBeanDao();
			Query<OralLanguageBean> query = oralLanguageBeanDao.queryBuilder()
					.where(OralLanguageBeanDao.Properties.Id.eq(oralId))
					.build();
			// Only the bean's two audio files are removed. The database row stays in the table.
			OralLanguageBean oralLanguageBean = query.unique();
			if (oralLanguageBean != null) {
				String filePath = oralLanguageBean.getMicrosoft_audio_url();
				String recordPath = oralLanguageBean.getUser_audio_url();
				if (!TextUtils.isEmpty(filePath)) {
					// Each path is checked on its own, so a missing recorded file does not stop
					// removal of the other.
					BaseFileUtil.deleteFile(filePath);
				}
				if (!TextUtils.isEmpty(recordPath)) {
					BaseFileUtil.deleteFile(recordPath);
				}
			}
		}
	}

	public static void deleteFile(String filePath) {
		// A null or empty path is ignored.
		if (!TextUtils.isEmpty(filePath)) {
			BaseFileUtil.deleteFile(filePath);
		}
	}
}
