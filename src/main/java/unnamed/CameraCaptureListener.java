/*
 * Click handler that starts the system camera so the photo is written to a fixed camera.jpg under
 * the app's external files folder. If external storage is not mounted, it shows a dialog with the
 * storage state instead. The result comes back to the activity with request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import cn.ralrotra.client168650.ActionActivity;
import cn.ralrotra.client168650.MyApplication;
import cn.ralrotra.client168650.R;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureListener implements View.OnClickListener
{
	private ActionActivity activity;

	public CameraCaptureListener(ActionActivity actionActivity)
	{
		activity = actionActivity;
	}

	public final void onClick(View view)
	{
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED))
		{
			// Builds an absolute path, e.g. <external
			// root>/Android/data/<package>/files/camera.jpg; every click targets this same file.
			String path = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "Android/data/" + activity.getPackageName() + "/files/" + "camera.jpg";
			File file = new File(path);
			try
			{
				// Creates the parent folders and an empty file first. A failure is logged only
				// when the debug_flag string resource is "1", and the camera intent is still sent.
				if (!file.exists())
				{
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			}
			catch (IOException ioexception)
			{
				if (MyApplication.instance.getString(R.string.debug_flag).equals("1"))
				{
					Log.e("ZhuiDebug", "Could not create file.", ioexception);
				}
			}
			AppHelper.log("ZhuiDebug", path);
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra("output", uri);
			activity.startActivityForResult(intent, 1);
		}
		else
		{
			(new AlertDialog.Builder(activity)).setMessage(activity.getString(R.string.sdcard_unavailable) + state).setCancelable(true).create().show();
		}
	}
}
