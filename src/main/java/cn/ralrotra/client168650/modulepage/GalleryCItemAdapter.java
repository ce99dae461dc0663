/*
 * Adapts a list of FeedItem entries into gallery cells whose image size comes from the page width
 * and the module style. The constructor fixes the width from the column count and the height from
 * the style's aspect ratio. getView then inflates a cell once, caches its views in a
 * GalleryCItemViewHolder tag, picks an image URL, passes the image to the page's downloader and
 * sets the title. The gallery type controls only whether a title is shown; the dot type never
 * shows one.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client168650.R;
import unnamed.AppHelper;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

class GalleryCItemAdapter extends BaseAdapter
{
    /**
     * Gallery type values passed by the caller; NORMAL, AUTO and NEW share the same title
     * handling.
     */
    public static final int GALLERYTYPE_AUTO = 1;
    public static final int GALLERYTYPE_DOT = 2;
    public static final int GALLERYTYPE_NEW = 3;
    public static final int GALLERYTYPE_NORMAL = 0;
    private Context context;
    private int imageHeight;
    private int imageWidth;
    private int galleryType;
    private ArrayList mData;

	private LayoutInflater mInflater;
	private ModuleStyle moduleStyle;
	final ModulePageLayout pageLayout;

	GalleryCItemAdapter(final ModulePageLayout pageLayout, final Context context, final ArrayList mData, final int galleryType, final ModuleStyle moduleStyle)
	{
		super();
		this.galleryType = 0;
		this.pageLayout = pageLayout;
		this.mData = mData;
		this.context = context;
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mInflater = mInflater;
		this.moduleStyle = moduleStyle;
		// The width splits the screen evenly across the columns, and a column count of zero or
		// less means full width; for example, a 720 px screen with 3 columns gives 240.
		if (moduleStyle.columnCount > 0)
			this.imageWidth = (pageLayout.screenWidth / moduleStyle.columnCount);
		else{
			this.imageWidth = pageLayout.screenWidth;
		}
		// Image height follows the aspect ratio selected by the style
		switch (moduleStyle.layoutType)
		{
		case 0:
		case 5:
			// This gives a golden-ratio height; for example, a width of 240 gives 240000 / 1618 =
			// 148 in integer division.
			this.imageHeight = (this.imageWidth * 1000 / 1618);
			break;
		case 1:
			this.imageHeight = this.imageWidth;
			break;
		case 2:
			this.imageHeight = (3 * this.imageWidth / 4);
			break;
		case 3:
			this.imageHeight = (this.imageWidth / 2);
			break;
		case 4:
			// Ratio 16:9; for example, a width of 240 gives 135.
			this.imageHeight = (9 * this.imageWidth / 16);
			break;
		case 6:
			this.imageHeight = (this.imageWidth / 6);
			break;
		case 7:
			this.imageHeight = (this.imageWidth / 3);
			break;
		default:
			this.imageHeight = (3 * this.imageWidth / 4);
			break;
		}
		this.galleryType = galleryType;
	}

	@Override
    public int getCount()
	{
		return this.mData.size();
	}

	@Override
    public Object getItem(int position)
	{
		return this.mData.get(position);
	}

	@Override
    public long getItemId(int position)
	{
		// Ids are positions, so they change whenever the data changes.
		return position;
	}

	public int getImageWidth()
	{
		return this.imageWidth;
	}

	public int getImageHeight()
	{
		return this.imageHeight;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
		GalleryCItemViewHolder holder = null;
		// mData must hold only FeedItem objects, or this cast fails.
		FeedItem item = (FeedItem)this.mData.get(position);
		if (convertView == null)
		{
			holder = new GalleryCItemViewHolder(this);
			convertView = this.mInflater.inflate(R.layout.mp_gallery_cell, null);
			holder.image = ((ImageView)convertView.findViewById(R.id.mp_cell_image));
			// Sizes are set only when a cell is inflated, so recycled cells keep the size from
			// their first inflation.
			holder.image.getLayoutParams().width = this.imageWidth;
			holder.image.getLayoutParams().height = this.imageHeight;
			holder.text = ((TextView)convertView.findViewById(R.id.nameView));
			switch (this.galleryType)
			{
			case GALLERYTYPE_NORMAL:
			case GALLERYTYPE_AUTO:
			case GALLERYTYPE_NEW:
				if (this.moduleStyle.hideTitle)
				{
					holder.text.setVisibility(View.GONE);
				}else{
					holder.text.setVisibility(View.VISIBLE);
					holder.text.getLayoutParams().width = this.imageWidth;
				}
				break;
			case GALLERYTYPE_DOT:
				// Dot carousels rely on the page indicator, so their cells never show a title.
				holder.text.setVisibility(View.GONE);
				break;
			}
			convertView.setTag(holder);
		}else{
			holder = (GalleryCItemViewHolder)convertView.getTag();
		}
		String finalImageURL = "";
		// Only target type 2 with loaded content gets a fallback: the item's own image first, then
		// the content image source, then its thumbnail. If all three are empty the URL stays
		// empty.
		if ((item.target.type == 2) && item.target.content != null)
		{
			// Without an own image, fall back to the image of the linked content
			String zoomSizeStr = "";
			if (item.imageUrl.equals(""))
			{
				if (item.target.content.image != null && !item.target.content.image.src.equals(""))
				{
					zoomSizeStr = item.target.content.image.src;
				}else if (!item.target.content.thumbnail.equals(""))
				{
					zoomSizeStr = item.target.content.thumbnail;
				}
			}else{
				zoomSizeStr = item.imageUrl;
			}
			finalImageURL = zoomSizeStr;
		}else{
			finalImageURL = item.imageUrl;
		}
        
		// An empty URL leaves the cell without an image, as a new cell is.
		if (!finalImageURL.equals(""))
		{
			finalImageURL = AppHelper.buildImageUrl(this.context, finalImageURL, this.imageWidth, this.imageHeight);
			// The page's gray bitmap serves as the placeholder while the sized image loads.
			this.pageLayout.imageDownloader.loadImage(this.context, finalImageURL, holder.image, this.pageLayout.graybmp, 0, 0, null, 0);
		}else{
			// The empty URL is still passed to the downloader, so a recycled cell does not keep
			// showing the previous item's image.
			this.pageLayout.imageDownloader.loadImage(this.context, "", holder.image, null, 0, 0, null, 0);
		}
        
		// Every type but the dot type sets the title text shown at inflation.
		if (this.galleryType != GALLERYTYPE_DOT && !this.moduleStyle.hideTitle)
		{
			// An empty title hides the text view instead of showing an empty line.
			if (!item.title.equals(""))
			{
				holder.text.setVisibility(View.VISIBLE);
				holder.text.setText(Html.fromHtml(item.title));
			}else{
				holder.text.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
