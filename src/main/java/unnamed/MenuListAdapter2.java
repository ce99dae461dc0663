/*
 * Adapts a list of ActionItem entries to menu rows. Each row shows the title, in green when its
 * position is the activity's selected index and blue otherwise, and taps on the name go to
 * MenuItemClickListener2. Rows are inflated once and reused through a MenuItemHolder kept in the
 * view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client168650.CListGridImgTxtActivity;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

/**
 * 自定义菜单列表适配器。
 */
public final class MenuListAdapter2 extends BaseAdapter {

	final CListGridImgTxtActivity activity;
	Context context;
	private LayoutInflater inflater;
	/**
	 * The list is kept as passed, so later changes to it show up on the next notify.
	 */
	private ArrayList items;

	public MenuListAdapter2(CListGridImgTxtActivity activity, Context context,
			ArrayList arraylist) {
		this.activity = activity;
		this.context = context;
		this.items = arraylist;

		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int index) {
		return this.items.get(index);
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		ActionItem item = (ActionItem) this.items.get(position);
		// A null entry returns the recycled view unchanged, which is null when nothing was
		// recycled.
		if (item == null) {
			return v;
		}

		MenuItemHolder holder;

		// Any tagged view is treated as a menu row, because this adapter tags views only with
		// MenuItemHolder.
		if (v != null && v.getTag() != null) {
			holder = (MenuItemHolder) v.getTag();
		} else {
			holder = new MenuItemHolder(this);
			v = this.inflater.inflate(R.layout.layout_clist_menuitem2, null);
			holder.nameView = (TextView) v.findViewById(R.id.nameView);
			holder.iconView = (ImageView) v.findViewById(R.id.dateView);
			v.setTag(holder);
		}

		// The color is set on every bind, so a recycled row does not keep the selected color.
		if (CListGridImgTxtActivity.getSelectedIndex(this.activity) == position) {
			holder.nameView.setTextColor(this.activity.getResources().getColor(
					R.color.green));
		} else {
			holder.nameView.setTextColor(this.activity.getResources().getColor(
					R.color.blue));
		}

		// Only menu types 10 and 11 have an icon; other types show none, on a recycled row too.
		if (item.type == 10) {
			holder.iconView.setImageResource(R.drawable.android_40_list_home);
		} else if (item.type == 11) {
			holder.iconView.setImageResource(R.drawable.android_40_list_back);
		} else {
			holder.iconView.setImageDrawable(null);
		}

		holder.nameView.setText(item.title);

		// Only the name view handles taps. A new listener is bound on each bind, so a recycled row
		// acts on its current item.
		holder.nameView.setOnClickListener(new MenuItemClickListener2(this,
				item));

		return v;
	}

}
