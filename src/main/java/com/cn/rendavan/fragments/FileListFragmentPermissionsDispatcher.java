/*
 * Guards FileListFragment's onGetFile behind storage read and write permissions. If both are
 * granted it runs at once. Otherwise the fragment shows its rationale, or the permissions are
 * requested with code 0. The fragment must pass its permission results to
 * onRequestPermissionsResult, which runs onGetFile on a grant and otherwise reports a denial or a
 * never-ask state.
 */
package com.cn.rendavan.fragments;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public class FileListFragmentPermissionsDispatcher {
	private static final int REQUEST_ONGETFILE = 0;
	private static final String[] PERMISSION_ONGETFILE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

	private FileListFragmentPermissionsDispatcher() {
	}

	static void onGetFileWithPermissionCheck(FileListFragment target) {
		if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONGETFILE)) {
			target.onGetFile();
		} else {
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONGETFILE)) {
				target.onShowRationForGetFile(new FileListFragmentOnGetFilePermissionRequest(target));
			} else {
				target.requestPermissions(PERMISSION_ONGETFILE, REQUEST_ONGETFILE);
			}
		}
	}

	/**
	 * After a denial, a false rationale flag means the user has chosen not to be asked again, so
	 * onNeverAskForGetFile is called instead of onDeniedForGetFile. Request codes other than 0 are
	 * ignored.
	 */
	static void onRequestPermissionsResult(FileListFragment target, int requestCode, int[] grantResults) {
		switch (requestCode) {
		case REQUEST_ONGETFILE:
			if (PermissionUtils.verifyPermissions(grantResults)) {
				target.onGetFile();
			} else {
				if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONGETFILE)) {
					target.onNeverAskForGetFile();
				} else {
					target.onDeniedForGetFile();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Holds the fragment weakly so a pending rationale does not keep it alive. If the fragment is
	 * gone, proceed and cancel do nothing.
	 */
	private static final class FileListFragmentOnGetFilePermissionRequest implements PermissionRequest {
		private final WeakReference<FileListFragment> weakTarget;

		private FileListFragmentOnGetFilePermissionRequest(FileListFragment target) {
			this.weakTarget = new WeakReference<FileListFragment>(target);
		}

		@Override
		public void proceed() {
			FileListFragment target = weakTarget.get();
			if (target == null) return;
			target.requestPermissions(PERMISSION_ONGETFILE, REQUEST_ONGETFILE);
		}

		@Override
		public void cancel() {
			FileListFragment target = weakTarget.get();
			if (target == null) return;
			target.onDeniedForGetFile();
		}
	}
}
