/*
 * Supplies an Android list with FeedItem rows, each showing an optional image, a title, an
 * optional summary and an optional date. The constructor fixes an image width from the module
 * style's imageSize. getView later passes that width to AppHelper.buildImageUrl when it asks the
 * owning ModulePageLayout's imageDownloader for a thumbnail. getView inflates and styles a row
 * only when no tagged view can be reused, and it stores the found children in a
 * TxtImageCItemViewHolder tag. On every call it sets the item text, visibility, and touch and
 * click listeners. The listeners restore the row colours from the layout's setBGColor and
 * colorSchema and dispatch the item's actions.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.R;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.DensityUtil;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

class TxtImageCItemAdapter extends BaseAdapter
{
	final ModulePageLayout layout;
    /**
     * getView casts each element to FeedItem, so every element of this raw list must be a
     * FeedItem.
     */
    private ArrayList mData;
    private LayoutInflater mInflater;
    Context context;
    ModuleStyle moduleStyle;
    /**
     * Pixel width requested from the image server, taken from imageSize 1, 2 or 3 as 32, 48 or 64
     * dp; any other size leaves it 0.
     */
    private int imageWidth;

    TxtImageCItemAdapter(ModulePageLayout modulepagelayout,
            Context context1, ArrayList arraylist,
            ModuleStyle modulestyle)
    {
        super();
        layout = modulepagelayout;
        mData = arraylist;
        context = context1;
        mInflater = (LayoutInflater)context1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        moduleStyle = modulestyle;
        // For example, imageSize 2 stores dipToPx(48). An unmatched size keeps the default 0, and
        // that 0 is still passed to buildImageUrl.
        switch(modulestyle.imageSize)
        {
	        case 1:
	        	imageWidth = DensityUtil.dipToPx(context,32);
	        	break;
	        case 2:
	        	imageWidth = DensityUtil.dipToPx(context,48);
	        	break;
	        case 3:
	        	imageWidth = DensityUtil.dipToPx(context,64);
	        	break;
        }
    }

    @Override
    public int getCount()
    {
        return mData.size();
    }
    @Override
    public Object getItem(int i)
    {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The id is the position itself, so it follows an item's place in the list rather than the
        // item.
        return (long)i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup)
    {
        final FeedItem item;
        TxtImageCItemViewHolder holder;
        item = (FeedItem)mData.get(position);
        // A recycled view is reused only when it carries a tag, which must be a
        // TxtImageCItemViewHolder; an untagged view is replaced by a fresh inflation.
        if(view == null || view.getTag() == null)
        {
            view = mInflater.inflate(R.layout.txtimagecitemlist, null);
            holder = new TxtImageCItemViewHolder(this);
            holder.title = (TextView)view.findViewById(R.id.title);
            holder.imgview = (ImageView)view.findViewById(R.id.image);
            holder.adddate = (TextView)view.findViewById(R.id.adddate);
            holder.summary = (TextView)view.findViewById(R.id.summary);
            // setBGColor's return value becomes the text colour for title, summary and date;
            // styles 8 and 9 then override the background it set.
            int j = layout.setBGColor(view, moduleStyle.bgStyle);
            // styles 8 and 9 alternate the row colours
            if(moduleStyle.bgStyle > 7)
                if(moduleStyle.bgStyle == 8)
                {
                    // This colour is picked only when the row is inflated. A reused view keeps the
                    // parity of the position it was created for until the touch listener repaints
                    // it for the current position.
                    if(position % 2 == 0)
                        view.setBackgroundColor(layout.colorSchema.primaryEvenColor);
                    else
                        view.setBackgroundColor(layout.colorSchema.primaryOddColor);
                } else
                if(moduleStyle.bgStyle == 9)
                    if(position % 2 == 0)
                        view.setBackgroundColor(layout.colorSchema.secondaryEvenColor);
                    else
                        view.setBackgroundColor(layout.colorSchema.secondaryOddColor);
            holder.title.setTextColor(j);
            holder.summary.setTextColor(j);
            holder.adddate.setTextColor(j);
            // Line style 0 leaves the divider as the layout defines it; 1 paints it
            // primaryLineColor and any other nonzero value secondaryLineColor. holder.view stays
            // null unless this branch runs.
            if(moduleStyle.lineStyle != 0)
            {
                holder.view = view.findViewById(R.id.listview_item_line);
                holder.view.setVisibility(View.VISIBLE);
                if(moduleStyle.lineStyle == 1)
                    holder.view.setBackgroundColor(layout.colorSchema.primaryLineColor);
                else
                    holder.view.setBackgroundColor(layout.colorSchema.secondaryLineColor);
            }
            view.setTag(holder);
        } else
        {
        	holder = (TxtImageCItemViewHolder)view.getTag();
        }
        // The local header is hidden on every call, for fresh and reused rows alike.
        view.findViewById(R.id.localheader).setVisibility(View.GONE);
        // imageUrl is compared with equals, so it must not be null; an empty URL hides the image
        // view.
        if(!item.imageUrl.equals(""))
        {
            holder.imgview.setVisibility(View.VISIBLE);
            // The image is sized as a square matching imageSize; the default case keeps the
            // layout's own size.
            switch(moduleStyle.imageSize)
            {
            default:
                break;
            case 1:
            	holder.imgview.getLayoutParams().width = DensityUtil.dipToPx(this.context,32);
            	holder.imgview.getLayoutParams().height = DensityUtil.dipToPx(this.context,32);
                break;
            case 2:
            	holder.imgview.getLayoutParams().width = DensityUtil.dipToPx(this.context,48);
            	holder.imgview.getLayoutParams().height = DensityUtil.dipToPx(this.context,48);
                break;
            case 3:
            	holder.imgview.getLayoutParams().width = DensityUtil.dipToPx(this.context,64);
            	holder.imgview.getLayoutParams().height = DensityUtil.dipToPx(this.context,64);
                break;
            }
            // The URL carries the constructor's imageWidth, and layout.graybmp is passed alongside
            // the target view.
            layout.imageDownloader.loadImage(this.context, AppHelper.buildImageUrl(this.context,item.imageUrl,imageWidth), holder.imgview, layout.graybmp, 0, 0, null, 0);
        } else
        {
            holder.imgview.setVisibility(View.GONE);
        }
        holder.title.setVisibility(View.VISIBLE);
        // The title goes through Html.fromHtml, so any markup in it is rendered rather than shown
        // literally.
        holder.title.setText(Html.fromHtml(item.title));
        // A null or empty summary hides the summary view instead of showing blank text.
        if( item.summary!=null && !item.summary.equals(""))
        {
            holder.summary.setText(Html.fromHtml(item.summary));
            holder.summary.setVisibility(View.VISIBLE);
            holder.title.setMinLines(0);
        } else
        {
		    // With no summary, the title is given at least two lines so the row keeps its height;
		    // a row with a summary takes that back.
		    holder.title.setMinLines(2);
            holder.summary.setVisibility(View.GONE);
        }
        // The date follows the same rule as the summary: null or empty hides it, anything else is
        // rendered as HTML.
        if(item.addDate!=null &&  !item.addDate.equals(""))
        {
            holder.adddate.setText(Html.fromHtml(item.addDate));
            holder.adddate.setVisibility(View.VISIBLE);
        } else
        {
            holder.adddate.setVisibility(View.GONE);
        }
        // Both listeners are replaced on each call, so a reused view acts for its current position
        // and item.
        view.setClickable(true);
        view.setOnTouchListener(new android.view.View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionevent)
            {
                // A press shows the pressed colour; any action other than a move, such as up or
                // cancel, restores the normal background.
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                    view.setBackgroundColor(view.getResources().getColor(R.color.row_pressed));
                else
                if(motionevent.getAction() != MotionEvent.ACTION_MOVE)
                {
				    // In this restore path, a nonzero style first resets to row_normal, and then
				    // setBGColor reapplies the style; its returned colour is not used here.
				    if(moduleStyle.bgStyle != 0)
					    view.setBackgroundColor(view.getResources().getColor(R.color.row_normal));
		            layout.setBGColor(view, moduleStyle.bgStyle);
		            if(moduleStyle.bgStyle > 7)
		                if(moduleStyle.bgStyle == 8)
		                {
		                    if(position % 2 == 0)
		                        view.setBackgroundColor(layout.colorSchema.primaryEvenColor);
		                    else
		                        view.setBackgroundColor(layout.colorSchema.primaryOddColor);
		                } else
		                if(moduleStyle.bgStyle == 9)
		                {
		                    if(position % 2 == 0)
		                        view.setBackgroundColor(layout.colorSchema.secondaryEvenColor);
		                    else
		                        view.setBackgroundColor(layout.colorSchema.secondaryOddColor);
		                }
                }
                // Returning false leaves the touch unconsumed, so the click listener below still
                // fires.
                return false;
            }
        });
        view.setOnClickListener(new android.view.View.OnClickListener()
        {@Override
		public void onClick(View v)
		{
			// The default action is the first one flagged isDefault, else the first in the list.
			// With two or more actions, for example [A, B(default)], ContentActivityGroup opens
			// with the whole item as the "mitem" extra. With exactly one action, that action goes
			// to ActionHandler.handle. With a null or empty list, nothing happens.
			if(item.actions != null && item.actions.size() > 0)
			{
				ActionItem defaultAction = item.actions.get(0);
				for(int j = 0; j < item.actions.size(); j++)
				{
					if(!item.actions.get(j).isDefault)
						continue;
					defaultAction = item.actions.get(j);
					break;
				}
	
				if(item.actions.size() > 1)
				{
					Intent intent = new Intent(context, ContentActivityGroup.class);
					intent.putExtra("mitem", item);
	                context.startActivity(intent);
				} else
				if(item.actions.size() == 1 && defaultAction != null)
					ActionHandler.handle(context, defaultAction);
			}
		}});    
        return view;
    }


}
