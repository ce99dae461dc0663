package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import cn.ralrotra.client168650.ActionActivity;
import cn.ralrotra.client168650.MyApplication;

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
		String s = Environment.getExternalStorageState();
		if (s.equals("mounted"))
		{
			String s1 = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "Android/data/" + activity.getPackageName() + "/files/" + "camera.jpg";
			File file = new File(s1);
			try
			{
				if (!file.exists())
				{
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			}
			catch (IOException ioexception)
			{
				if (MyApplication.instance.getString(2131165509).equals("1"))
				{
					Log.e("ZhuiDebug", "Could not create file.", ioexception);
				}
			}
			AppHelper.log("ZhuiDebug", s1);
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			intent.putExtra("output", uri);
			activity.startActivityForResult(intent, 1);
		}
		else
		{
			(new AlertDialog.Builder(activity)).setMessage((new StringBuilder()).append(activity.getString(2131165352)).append(s).toString()).setCancelable(true).create().show();
		}
	}
}
