/*
 * Acts on a tap in the payment list by the logoIndex of the tapped PayItem. Index 1 searches the
 * installed packages for one name: if found, a PayTask starts; if not, a progress dialog opens and
 * ApkDownloadTask fetches a package file into the cache directory on a new thread. Index 2 only
 * shows a toast, and other indexes do nothing.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Toast;

import java.util.List;

final class PayItemClickListener
  implements View.OnClickListener
{
  private PayListAdapter adapter;
  private int position;
  
  PayItemClickListener(PayListAdapter paramPayListAdapter, int paramInt)
  {
    this.adapter = paramPayListAdapter;
    this.position = paramInt;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // position is the row index given at construction, so items must still hold that row when the
    // tap arrives.
    switch (((PayItem)this.adapter.items.get(this.position)).logoIndex)
    {
    case 1: 
      AlipayPlugin localAlipayPlugin = new AlipayPlugin(this.adapter.activity);
      List localList = localAlipayPlugin.context.getPackageManager().getInstalledPackages(0);
      int i = 0;
      // look for an installed Alipay client
      for (int j = 0; j < localList.size(); j++)
      {
        if (((PackageInfo)localList.get(j)).packageName.equalsIgnoreCase("com.alipay.android.app"))
        {
          i = 1;
          break;
        }
      }
      if (i == 0)
      {
        String str = localAlipayPlugin.context.getCacheDir().getAbsolutePath() + "/temp.apk";
        localAlipayPlugin.progressDialog = AppHelper.showProgressDialog(localAlipayPlugin.context, null, localAlipayPlugin.context.getString(2131165191), false);
        new Thread(new ApkDownloadTask(localAlipayPlugin, str)).start();
      }
      // After a download starts, i is still 0, so no PayTask runs on that tap.
      if (i != 0) {
        new PayTask(this.adapter.activity, this.adapter.activity.payInfo, this.adapter.context, ((PayItem)this.adapter.items.get(this.position)).logoIndex).execute();
      }
      break;
    case 2: 
      Toast.makeText(this.adapter.activity, this.adapter.activity.getString(2131165247), 0).show();
      break;
    default:
      break;
    }
  }
}
