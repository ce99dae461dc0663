/*
 * Builds the file browser screen. It inflates the file_list layout into itself, wires the list and
 * title bar for either inner or standalone mode, then lists the filesystem root. The InnerMode
 * intent extra chooses the mode. In inner mode, touches hide the shared ContentActivityGroup menu
 * bar and the activity's own title bar is left untouched.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.FileListActivity;
import cn.ralrotra.client168650.R;

import java.io.File;

/**
 * 文件列表类。
 * 读取本地文件夹中的文件。
 * 流程：
 * 1. 初始化列表框和设置
 * 2. 读取本地的文件列表
 */
public final class FileListLayout extends RelativeLayout {
	final FileListActivity activity;
	
	public FileListLayout(FileListActivity ctx, Context context) {
		super(context);
		activity = ctx;
		
		// 加载文件列表布局
		inflate(context, R.layout.file_list, this);
		// 是否以内嵌模式启动
		FileListActivity.setInnerMode(ctx, ctx.getIntent().getBooleanExtra("InnerMode", false));
		// 读取列表
		ctx.listView = (ListView) findViewById(R.id.app_list_view);
		if (FileListActivity.isInnerMode(ctx)){
			// 设置项目点击等消息处理函数
			ctx.listView.setOnTouchListener(new TouchHideListener(this, ctx));
			ContentActivityGroup.menuBar.setListAdapter(ctx, null);
		} else {
			// 显示上栏
			ctx.initView();
			// The left area and title bar are shown after initView. The menu button toggles this
			// activity's menu bar, and touching the title or the list hides it.
			ctx.leftLayout.setVisibility(View.VISIBLE);
			ctx.titlebar.setVisibility(View.VISIBLE);
			// 修改默认左按钮图标和处理函数
			ctx.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.index_btn_back));
			ctx.btn_left.setOnClickListener(new BackClickListener7(this, ctx));
			// 修改默认右按钮处理函数
			ctx.btn_menu.setOnClickListener(new MenuClickListener9(this, ctx));
			ctx.titlebar.setOnTouchListener(new TitleTouchListener4(this, ctx));
			// 设置项目点击等消息处理函数
			ctx.listView.setOnTouchListener(new ListTouchListener2(this, ctx));
			ctx.menuBar.setListAdapter(ctx, null);
		}

		// 显示/根下的列表
		FileListActivity.showFiles(ctx, "/", new File("/").listFiles());
	}
}
