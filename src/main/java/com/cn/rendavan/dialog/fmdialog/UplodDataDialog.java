/*
 * An AlertDialog that inflates fm_uplod_dailog in onCreate rather than in a constructor, so its
 * views and click handlers exist only once the dialog is first shown. One button copies a fixed
 * address to the system clipboard, shows a short toast and closes the dialog. The close icon only
 * dismisses. Both constructors keep the Context, which the copy handler uses for the clipboard
 * service and the toast.
 */
package com.cn.rendavan.dialog.fmdialog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.R;

/**    
* @Description: 上传资料
*/
public class UplodDataDialog extends AlertDialog {
	
	private TextView messageDialog_cancel;
	private ImageView mClose;
	public interface APPChoosePayWayListener {
		public void sure();
		public void quexiao();
		
	}
	Context context;
	/**
	 * Uses the platform's default AlertDialog theme; the two-argument constructor below lets the
	 * caller supply a theme resource instead.
	 */
	public UplodDataDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	public void setAPPChoosePayWayListener(
			APPChoosePayWayListener mAPPChoosePayWayListener)
	{
		this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
	}
	
	private APPChoosePayWayListener mAPPChoosePayWayListener = null;
	public UplodDataDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets this layout as the whole window content, replacing the standard AlertDialog body,
		// so the findViewById calls below search this layout.
		setContentView(R.layout.fm_uplod_dailog);
		messageDialog_cancel = findViewById(R.id.messageDialog_cancel);
		mClose = findViewById(R.id.close);
		messageDialog_cancel.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Uses the Context saved by the constructor instead of getContext(), so both
				// constructors must keep storing it.
				ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				// The same fixed string is both the clip label and its text. Setting the primary
				// clip replaces whatever the clipboard held before.
				cmb.setPrimaryClip(ClipData.newPlainText("http://www.learning-site.example/fm/fmteacher","http://www.learning-site.example/fm/fmteacher"));
				Toast.makeText(context,"已复制到剪贴板",Toast.LENGTH_SHORT).show();
				UplodDataDialog.this.dismiss();
				
			}});
		mClose.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Only closes the dialog; nothing else is notified.
				UplodDataDialog.this.dismiss();}});
	}
	
}
