/*
 * Supplies the option menu rows from a list of MenuItem2 objects. Each row view is inflated once
 * and reused through an ItemViewHolder tag. On every bind it sets the title, an icon looked up by
 * name from the row position, a click action chosen by item id, and a touch listener for the
 * pressed background. The listeners keep this adapter to reach the host activity and the item
 * count.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client168650.OptionListActivity;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

public final class MenuAdapter2 extends BaseAdapter {
	/**
	 * The initial list is replaced by the constructor argument; ItemTouchListener2 reads its size
	 * to find the last row.
	 */
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	final OptionListActivity activity;

	public MenuAdapter2(final OptionListActivity act, final Context context,
			final ArrayList items) {
		activity = act;
		this.items = items;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// Every item must be a MenuItem2, or the cast throws ClassCastException.
		return ((MenuItem2) items.get(position)).id;
	}

	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		final MenuItem2 item = (MenuItem2) items.get(position);

		// A null entry returns the recycled view unchanged, which may itself be null.
		if (item == null) {
			return convertView;
		} else {
			View view = null;
			ItemViewHolder holder;

			// A view without a holder tag is not reused, since its child views are not known.
			if (convertView == null || convertView.getTag() == null) {
				holder = new ItemViewHolder(this);
				view = inflater.inflate(R.layout.option_row, null);

				holder.titleView = (TextView) view
						.findViewById(R.id.text_menu);
				holder.iconView = (ImageView) view
						.findViewById(R.id.icon_menu);

				view.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
				view = convertView;
			}

			holder.titleView.setText(item.title);
			// The icon name comes from the position, not the item id; for example, position 2
			// looks up icon_menu2, so icons follow row order.
			holder.iconView.setImageResource(DensityUtil.getDrawableId(activity,
					"icon_menu" + position));

			// the item id decides which action the row opens
			switch (item.id) {
			case 1:
				view.setOnClickListener(new ScanClickListener(this));
				break;
			case 2:
				view.setOnClickListener(new SettingsClickListener(this));
				break;
			case 3:
				view.setOnClickListener(new CheckUpdateListener(this));
				break;
			case 4:
				view
						.setOnClickListener(new WebPageClickListener(this));
				break;
			case 5:
				view.setOnClickListener(new AccountInfoClickListener(this));
				break;
			case 6:
				view.setOnClickListener(new PayClickListener(this));
				break;
			}

			// A new touch listener with the current position is set on every bind, because a
			// recycled view may have been at another place in the list.
			view.setOnTouchListener(new ItemTouchListener2(this, position));
			activity.listView
					.setBackgroundResource(R.drawable.option_list_bg);

			return view;
		}
	}

}
