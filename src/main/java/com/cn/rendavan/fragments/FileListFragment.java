/*
 * Scans external storage for .pdf, .doc and .docx files and lists them with name, size and a type
 * icon; tapping a row toggles it in a selection list that getSelectedFiles returns. onCreateView
 * builds the list and asks FileListFragmentPermissionsDispatcher to check storage permission.
 * onGetFile, the rationale method and the denial methods are reached through that dispatcher, and
 * onRequestPermissionsResult forwards the system's answer to it. onGetFile walks the directory
 * tree on a new thread and posts the result back to the UI thread.
 */
package com.cn.rendavan.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FileInfoBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.PermissionRequest;

/**
 * 本机文档列表（pdf、doc、docx），点选后由 FileSelectorActivity 取走选中的文件
 * 读取存储前经 FileListFragmentPermissionsDispatcher 申请存储权限
 */
public class FileListFragment extends Fragment {

    /**
     * Matched against the file's lowercased extension, including the dot.
     */
    private static final String[] TYPES = {".pdf", ".doc", ".docx"};
    /** 向下查找的目录层数 */
    private static final int MAX_DEPTH = 5;

    private RecyclerView recyclerView;
    private TextView tvEmpty;
    private FileAdapter adapter;
    /**
     * Toggled by item clicks; contains and remove rely on FileInfoBean equality, and the adapter
     * reads this list to draw each checkbox.
     */
    private final ArrayList<FileInfoBean> selected = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvEmpty = view.findViewById(R.id.tv_file_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FileAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
                FileInfoBean bean = adapter.getItem(position);
                // A second tap on the same file removes it again, so the toggle never adds an
                // entry twice.
                if (selected.contains(bean)) {
                    selected.remove(bean);
                } else {
                    selected.add(bean);
                }
                // Rebinds only this row, so convert redraws its checkbox from the updated list.
                adapter.notifyItemChanged(position);
            }
        });
        FileListFragmentPermissionsDispatcher.onGetFileWithPermissionCheck(this);
        return view;
    }

    /**
     * 选中的文件
     */
    public ArrayList<FileInfoBean> getSelectedFiles() {
        // Returns the live list rather than a copy, so later taps show up in it and changes made
        // by a caller alter the selection.
        return selected;
    }

    /**
     * 已有存储权限：在后台查找文档，找完后显示
     */
    void onGetFile() {
        final File root = Environment.getExternalStorageDirectory();
        // Each call starts its own thread, and the scan result replaces the adapter data when it
        // arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<FileInfoBean> files = new ArrayList<>();
                findFiles(root, 0, files);
                // The fragment may have been detached during the walk, in which case the result is
                // dropped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setNewData(files);
                        // The empty label shows only when nothing matched.
                        tvEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }).start();
    }

    private void findFiles(File dir, int depth, List<FileInfoBean> out) {
        // listFiles gives null for a path that is not a readable directory, which ends that
        // branch.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null || depth > MAX_DEPTH) {
            return;
        }
        for (File child : children) {
            // Hidden files and folders are skipped, along with everything beneath hidden folders.
            if (child.isHidden()) {
                continue;
            }
            if (child.isDirectory()) {
                findFiles(child, depth + 1, out);
                continue;
            }
            String name = child.getName();
            int dot = name.lastIndexOf('.');
            if (dot < 0) {
                continue;
            }
            // Takes the text from the last dot, lowercased with Locale.ROOT: REPORT.PDF gives .pdf
            // and notes.backup.docx gives .docx. A name without a dot was already skipped above.
            String type = name.substring(dot).toLowerCase(Locale.ROOT);
            for (String t : TYPES) {
                if (t.equals(type)) {
                    FileInfoBean bean = new FileInfoBean();
                    bean.setFileName(name);
                    bean.setFilePath(child.getAbsolutePath());
                    bean.setFileSize(child.length());
                    bean.setType(type);
                    out.add(bean);
                    // Stops at the first match, so each file is added once.
                    break;
                }
            }
        }
    }

    void onShowRationForGetFile(final PermissionRequest request) {
        // Explains the need before asking; proceed continues the permission request and cancel
        // abandons it.
        new AlertDialog.Builder(getActivity())
                .setMessage("选择文件需要读取存储权限")
                .setPositiveButton("确定", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    void onDeniedForGetFile() {
        ToastUtil.show(getActivity(), "拒绝权限会导致部分功能无法使用!");
    }

    void onNeverAskForGetFile() {
        ToastUtil.show(getActivity(), "请在系统设置中打开存储权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the dispatcher never receives the user's answer.
        FileListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    class FileAdapter extends BaseQuickAdapter<FileInfoBean, BaseViewHolder> {

        FileAdapter() {
            super(R.layout.item_file_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, FileInfoBean item) {
            ImageView ivTag = helper.getView(R.id.ivTag);
            helper.setText(R.id.tvWord, item.getFileName());
            helper.setText(R.id.tv_file_size, android.text.format.Formatter.formatFileSize(mContext, item.getFileSize()));
            CheckBox checkBox = helper.getView(R.id.cb_file_choose);
            // The checkbox state comes from the selection list on every bind, so recycled rows do
            // not keep a stale check.
            checkBox.setChecked(selected.contains(item));
            // type holds the lowercased extension, so anything other than .pdf, which here means
            // .doc or .docx, gets the Word icon.
            if (".pdf".equals(item.getType())) {
                ivTag.setImageResource(R.mipmap.icon_shequ_pdf);
            } else {
                ivTag.setImageResource(R.mipmap.icon_pinlun_word);
            }
        }
    }
}
