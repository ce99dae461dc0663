/*
 * List adapter of ActionItem rows, each showing a title and an icon. It reuses rows through an
 * ItemViewHolder kept in the view tag. The row at the activity's selected index is colored green
 * and the others blue. Tapping a title loads that action.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client168650.CListGridActivity;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter {

	final CListGridActivity activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public TextListAdapter(CListGridActivity activity, Context context,
			ArrayList arraylist) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = arraylist;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int i) {
		return this.items.get(i);
	}

	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		ActionItem item = (ActionItem) this.items.get(i);
		// A null item returns the offered view unchanged, which is null when nothing is being
		// recycled.
		if (item == null) {
			return view;
		} else {
			ItemViewHolder holder;
			// A recycled row with a holder tag skips inflation and the two findViewById lookups.
			if (view != null && view.getTag() != null) {
				holder = (ItemViewHolder) view.getTag();
			} else {
				holder = new ItemViewHolder(this);
				view = this.inflater.inflate(R.layout.layout_clist_menuitem2, (ViewGroup) null);
				holder.titleView = (TextView) view.findViewById(R.id.nameView);
				holder.iconView = (ImageView) view.findViewById(R.id.dateView);
				view.setTag(holder);
			}

			// Color is set on every bind, so a recycled row never keeps the selected green from an
			// earlier position.
			if (CListGridActivity.getSelectedIndex(this.activity) == i) {
				holder.titleView.setTextColor(this.activity.getResources()
						.getColor(R.color.green));
			} else {
				holder.titleView.setTextColor(this.activity.getResources()
						.getColor(R.color.blue));
			}

			// Type 10 gets the home icon and type 11 the back icon; other types do not set an icon
			// here.
			if (item.type == 10) {
				holder.iconView.setImageResource(R.drawable.android_40_list_home);
			} else if (item.type == 11) {
				holder.iconView.setImageResource(R.drawable.android_40_list_back);
			}

			TextView textview = holder.titleView;
			String s = item.title;
			textview.setText(s);
			// The click listener sits on the title text and is replaced on each bind to match the
			// row's current item.
			holder.titleView.setOnClickListener(new TextItemClickListener(this,
					item));
			return view;
		}
	}
}
