/*
 * Handles a click on a file list row. Row 0 moves to the parent of its path, and a folder row
 * lists that folder. A file row asks for confirmation before returning the file through
 * SelectFileListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client168650.FileListActivity;
import cn.ralrotra.client168650.R;

import java.io.File;

/**
 * 文件列表项单击消息监听
 */
final class RowClickListener implements View.OnClickListener {
	final FileListAdapter adapter;
	private int position;

	RowClickListener(FileListAdapter ad, int pos) {
		adapter = ad;
		position = pos;
	}

	public final void onClick(final View row) {
		int pos = position;
		// Clicks whose position is past the end of the path list are ignored.
		if (FileListActivity.getPaths(adapter.activity).size() > position) {
			if (position == 0){
				File f = new File((String) FileListActivity.getPaths(adapter.activity).get(pos));
	            String parent = f.getParent();
	        	// At the filesystem root getParent is null, so a click on row 0 does nothing.
	        	if (parent != null) FileListActivity.showFiles(adapter.activity, parent, f.getParentFile().listFiles());
			}else {
				File f = new File((String) FileListActivity.getPaths(adapter.activity).get(pos));
	            if (f.isDirectory()) {
	            	FileListActivity.showFiles(adapter.activity, f.getAbsolutePath(), f.listFiles());
	            }else{
	            	String fname = (String) FileListActivity.getPaths(adapter.activity).get(pos);
	            	// 确认选择此文件
					new AlertDialog.Builder(row.getContext())
					.setIcon(R.drawable.alert_icon)
					.setTitle(R.string.AlertDialog_Tip)
					.setMessage(R.string.FolderList_AskForChoosing)
					.setPositiveButton(R.string.AlertDialog_Confirm, new SelectFileListener(this, fname))
					.setNegativeButton(R.string.AlertDialog_Cancel, new IgnoreClickListener(this))
					.show(); }
			}
		}
	}
}
