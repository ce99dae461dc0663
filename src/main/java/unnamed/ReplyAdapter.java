/*
 * Draws each row of a reply list from a list that holds CommentItem and LoadingItem objects, and
 * every call inflates a new reply_row. Avatars are loaded through the activity's imageDownload.
 * Contents are drawn by WeiboDetailPageActivity.showContents.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.WeiboDetailPageActivity;

import java.util.ArrayList;

/**
 * Rows of a forward or comment list of the post page: avatar, name, text and time of each reply,
 * or the text of the trailing "load more" row.
 */
public final class ReplyAdapter extends BaseAdapter {
	private WeiboDetailPageActivity activity;
	private Context context;
	ArrayList items;

	public ReplyAdapter(WeiboDetailPageActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.reply_row, null);
		ImageView avatar = (ImageView) view.findViewById(R.id.rr_avatar);
		TextView name = (TextView) view.findViewById(R.id.rr_name);
		TextView time = (TextView) view.findViewById(R.id.rr_time);
		// A LoadingItem row shows only its text, in the name field, with the avatar gone and the
		// time left empty.
		if (items.get(position) instanceof LoadingItem) {
			avatar.setVisibility(View.GONE);
			name.setText(((LoadingItem) items.get(position)).text);
			return view;
		}
		CommentItem item = (CommentItem) items.get(position);
		// Without a user the row gets no name and no avatar load, only its time and contents.
		if (item.user != null) {
			name.setText(item.user.name);
			if (!item.user.avatarUrl.equals("")) {
				// 32 dp in pixels is used for both the width and the height of the resized
				// picture; at density 2 this asks for 64 by 64.
				int size = DensityUtil.dipToPx(context, 32);
				activity.imageDownload.loadImage(context, AppHelper.buildImageUrl(context, item.user.avatarUrl, size, size),
						avatar, activity.graybmp, 0, 0, null, 0);
			}
		}
		time.setText(item.time);
		// A null contents list draws nothing into rr_contents.
		if (item.contents != null)
			WeiboDetailPageActivity.showContents(activity, item.contents, view.findViewById(R.id.rr_contents));
		return view;
	}
}
