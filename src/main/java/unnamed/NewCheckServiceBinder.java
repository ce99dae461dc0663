package unnamed;

import android.os.Binder;

import cn.ralrotra.client168650.CheckNewService;

/**
 * 回调绑定对象实现
 */
public final class NewCheckServiceBinder extends Binder {
	/**
	 * 构造函数
	 * 
	 * @param service
	 *            检查更新服务回调对象
	 */
	public NewCheckServiceBinder(final CheckNewService service) {
	}
}
