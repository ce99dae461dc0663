package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client168650.CListGridActivity;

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
				.getSystemService("layout_inflater");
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
		if (item == null) {
			return view;
		} else {
			ItemViewHolder holder;
			if (view != null && view.getTag() != null) {
				holder = (ItemViewHolder) view.getTag();
			} else {
				holder = new ItemViewHolder(this);
				view = this.inflater.inflate(2130903070, (ViewGroup) null);
				holder.titleView = (TextView) view.findViewById(2131296302);
				holder.iconView = (ImageView) view.findViewById(2131296419);
				view.setTag(holder);
			}

			if (CListGridActivity.getSelectedIndex(this.activity) == i) {
				holder.titleView.setTextColor(this.activity.getResources()
						.getColor(2131230761));
			} else {
				holder.titleView.setTextColor(this.activity.getResources()
						.getColor(2131230760));
			}

			if (item.type == 10) {
				holder.iconView.setImageResource(2130837509);
			} else if (item.type == 11) {
				holder.iconView.setImageResource(2130837508);
			}

			TextView textview = holder.titleView;
			String s = item.title;
			textview.setText(s);
			holder.titleView.setOnClickListener(new TextItemClickListener(this,
					item));
			return view;
		}
	}
}
