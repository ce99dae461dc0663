/*
 * List adapter for the file browser. It draws each non-null entry as a row showing a parent-folder
 * entry, a folder, or a file with its modification time and size. Position 0 is drawn as the
 * parent-folder entry. Other rows read their path from FileListActivity.getPaths rather than from
 * the adapter's own list, so the two lists must stay index-aligned. Each bind attaches a
 * RowTouchListener for press highlighting and a RowClickListener for navigation or selection.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client168650.FileListActivity;
import cn.ralrotra.client168650.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 文件列表适配器。
 * 本地文件的，读取文件名和图标
 */
public final class FileListAdapter extends BaseAdapter {
	final FileListActivity activity;
	
	// 文件路径列表
	private ArrayList files;
	// 每个listitem的layout
	private int layoutId;
	// 模板器
	private LayoutInflater inflater;

	public FileListAdapter(FileListActivity activity, Context ctx, ArrayList list) {
		this.activity = activity;
		files = list;
		layoutId = R.layout.file_complex;
		inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return files.size();
	}

	public final Object getItem(int pos) {
		return files.get(pos);
	}

	public final long getItemId(int pos) {
		return pos;
	}

	public final View getView(int pos, View converView, ViewGroup parent) {
		View row;
		int lId = layoutId;
		// Recycled rows are reused as they are, so every field below is set on each bind to
		// overwrite the previous row's state.
		if (converView == null) {
			// 生成列表项界面
			row = inflater.inflate(lId, parent, false);
		} else {
			row = converView;
		}

		String member = (String) files.get(pos);
		// A null entry leaves the row as inflated or recycled, with no listeners attached here.
		if (member != null) {
			// 按行号交替设置背景颜色
			if (pos % 2 == 1) {
				row.setBackgroundColor(row.getResources().getColor(R.color.list_background_gray));
			} else {
				row.setBackgroundColor(row.getResources().getColor(R.color.list_background_white));
			}
			// 为此行增加触摸消息处理函数
			row.setOnTouchListener(new RowTouchListener(this, pos));
			
			TextView t = (TextView) row.findViewById(R.id.file_txt);
			// 读取文件或文件夹名并显示在文本中
			TextView info = (TextView) row.findViewById(R.id.file_info);
			t.setVisibility(View.VISIBLE);
			if (pos > 0){
				File f = new File((String) FileListActivity.getPaths(activity).get(pos));
	            if (f.isDirectory()) {
	            	((ImageView) row.findViewById(R.id.file_icon)).setImageDrawable(row.getResources().getDrawable(R.drawable.folder));
	            	info.setVisibility(View.GONE);
	            } else {
	        		((ImageView) row.findViewById(R.id.file_icon)).setImageDrawable(row.getResources().getDrawable(R.drawable.file));
	        		Date d = new Date(f.lastModified());
		      		Calendar c = Calendar.getInstance();
		      		c.setTime(d);
		      		// One is added to the month because Calendar.MONTH counts from 0.
		      		String timestr = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", 
		      				c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
		      		long size = f.length();
		      		// Sizes are cut down by integer division: 1536 bytes shows as 1KB and
		      		// 5,500,000 bytes as 5MB, while sizes below 1024 show the exact byte count.
		      		String sizestr = size < 1024 ? String.format("%d字节", size) : 
					size >= 1024 && size < 1024 * 1024 ? String.format("%dKB", size / 1024) :
					size >= 1024 * 1024 ? String.format("%dMB", size / 1024 / 1024) : ""; 
					info.setText(timestr + "    " + sizestr);
					info.setVisibility(View.VISIBLE);
	            }
	            t.setText(f.getName());
			}else{
				((ImageView) row.findViewById(R.id.file_icon)).setImageDrawable(row.getResources().getDrawable(R.drawable.parentfolder));
				t.setText(R.string.fb_ParentForlder);
				info.setVisibility(View.GONE);
			}
			t.setMinLines(2);
			row.findViewById(R.id.file_loading).setVisibility(View.GONE);

			// 为此行增加单击消息处理函数
			row.setOnClickListener(new RowClickListener(this, pos));
		}		
		return row;
	}
}
