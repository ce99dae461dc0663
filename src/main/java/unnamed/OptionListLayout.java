/*
 * Builds the option list screen. It inflates its layout into itself, stores the list view on the
 * activity and sets a one-pixel divider. It then shows the title bar with only a back button,
 * hiding the menu bar and the right button, and finally loads the options.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.OptionListActivity;
import cn.ralrotra.client168650.R;

/**
 * 选项列表界面。
 */
public final class OptionListLayout extends RelativeLayout {
	final OptionListActivity activity;

	public OptionListLayout(OptionListActivity ctx, Context context) {
		super(context);
		activity = ctx;
		
		// 加载选项列表布局
		inflate(context, R.layout.option_list_screen, this);
		ctx.listView = (ListView) findViewById(R.id.option_list_view);

		// 设置列表框属性
		ctx.listView.setDividerHeight(1);
		// 显示上栏
		ctx.initView();
		ctx.leftLayout.setVisibility(View.VISIBLE);
		ctx.titlebar.setVisibility(View.VISIBLE);
		ctx.menuBar.setVisibility(View.GONE);
		// 隐藏右按钮
		ctx.btn_menu.setVisibility(View.GONE);
		// 修改默认左按钮图标和处理函数
		ctx.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.index_btn_back));
		ctx.btn_left.setOnClickListener(new OptionBackClickListener(this, ctx));
		
		OptionListActivity.loadOptions(ctx);
	}
}
