package cn.ralrotra.client168650;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

/**
 * Picks a local file, starting at "/": row 0 goes to the parent folder, a folder opens in place,
 * a file asks to confirm and is returned as the result Intent's action.
 */
public class FileListActivity extends BaseActivity {
	public ListView listView;
	private boolean innerMode = false;
	// paths[0] = the folder shown, then one path a row
	private ArrayList paths = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		mainview.addView(new FileListLayout(this, this));
	}

	public static void setInnerMode(FileListActivity a, boolean inner) { a.innerMode = inner; }
	public static boolean isInnerMode(FileListActivity a) { return a.innerMode; }
	public static ArrayList getPaths(FileListActivity a) { return a.paths; }

	/** Lists the folder dir (files may be null when it cannot be read). */
	public static void showFiles(FileListActivity a, String dir, File[] files) {
		ArrayList names = new ArrayList();
		// Cleared and refilled together with names, so paths.get(i) is always the path of row i,
		// and row 0 is the folder itself.
		a.paths.clear();
		a.paths.add(dir);
		names.add(dir);
		if (files != null) {
			// Sorted so a folder always lists in the same order; when files is null the list holds
			// only the folder row.
			Arrays.sort(files);
			for (File f : files) {
				a.paths.add(f.getAbsolutePath());
				names.add(f.getName());
			}
		}
		// In inner mode the title bar is left unchanged.
		if (!a.innerMode)
			a.titleText.setText(dir);
		a.listView.setAdapter(new FileListAdapter(a, a, names));
	}
}
