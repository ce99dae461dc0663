/*
 * Builds a vertical page of views from DynaPageData. addModules walks the modules in order, adds
 * an optional title row, then adds the views for the module's type and wires up its adapters,
 * click listeners and image loads. Those views share this layout's context, screen width, image
 * loader, placeholder bitmap and colour schema. Auto-scrolling modules each get a thread, and the
 * tasks and threads are tracked separately so that detaching can stop the threads and reattaching
 * can start the saved tasks again.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.AppHelper;
import unnamed.AsyncImageLoader;
import unnamed.ColorSchema;
import unnamed.DensityUtil;
import unnamed.DynaPageData;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

/**
 * Native module page: one block per module of the page, built by addModules from the block
 * classes of this package. Carousel threads end when the blocks are removed or the page is detached.
 */
public class ModulePageLayout extends LinearLayout {

	Context context;
	/**
	 * Read once in the constructor in pixels; the base for every image width computed below.
	 */
	int screenWidth;
	AsyncImageLoader imageDownloader = new AsyncImageLoader();
	/**
	 * Opaque 1x1 bitmap handed to the image loader as the picture shown until a download arrives.
	 */
	Bitmap graybmp = Bitmap.createBitmap(new int[] { 0xFFDDDDDD }, 1, 1, Bitmap.Config.ARGB_8888);
	/**
	 * Default schema only until addModules replaces it with the page's; WeiboWallAdapter reads it
	 * on every row.
	 */
	ColorSchema colorSchema = new ColorSchema();
	/**
	 * Every started carousel task, kept after its thread stops so onAttachedToWindow can start it
	 * again; cleared only by removeAllViews.
	 */
	private final ArrayList<Runnable> carouselTasks = new ArrayList<Runnable>();
	/**
	 * Threads currently started for the tasks; emptied by stopCarousels, and an empty list is what
	 * lets onAttachedToWindow restart them.
	 */
	private final ArrayList<Thread> carouselThreads = new ArrayList<Thread>();

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(VERTICAL);
		setFocusable(true);
		setFocusableInTouchMode(true);
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
	}

	/** Sets the row background of a background style and returns its text colour. */
	int setBGColor(View row, int bgStyle) {
		// Style 0 clears the background; odd styles use primaryEvenColor and other nonzero styles
		// use secondaryEvenColor, e.g. 3 gives primary and 8 gives secondary. The returned text
		// colour is the same for every style.
		if (bgStyle == 0)
			row.setBackgroundColor(0);
		else
			row.setBackgroundColor(bgStyle % 2 == 1 ? colorSchema.primaryEvenColor : colorSchema.secondaryEvenColor);
		return 0xFF333333;
	}

	public void addModules(DynaPageData page) {
		// Replaced before any view is built, so adapters created below see the page's colours.
		colorSchema = page.colorSchema;
		for (DynaPageData.Module module : page.modules) {
			ModuleStyle style = module.style;
			ArrayList items = module.items;
			// A title row is added even when the type below matches nothing or a Jigsaw module is
			// skipped.
			if (!style.hideTitle && !module.title.equals("")) {
				TextTitle title = new TextTitle(this, context);
				title.text.setText(Html.fromHtml(module.title));
				addView(title);
			}
			String type = module.type;
			if (type.equals("CarouselsAuto")) {
				CarouselsAuto c = new CarouselsAuto(this, context);
				GalleryCItemAdapter adapter = new GalleryCItemAdapter(this, context, items, 1, style);
				c.gallery.setAdapter(adapter);
				c.gallery.setOnItemClickListener(new ListItemClickListener(this, items));
				addView(c);
				// Started at once; its thread keeps stepping until stopCarousels interrupts it.
				startCarousel(new AutoCarouselTask(this, c, items, style));
			} else if (type.equals("CarouselsManual")) {
				CarouselsManual c = new CarouselsManual(this, context);
				GalleryCItemAdapter adapter = new GalleryCItemAdapter(this, context, items, 0, style);
				c.gallery.setAdapter(adapter);
				c.gallery.setOnItemClickListener(new ListItemClickListener(this, items));
				addView(c);
			} else if (type.equals("SingleCarousels_Dot")) {
				SingleCarousels_Dot c = new SingleCarousels_Dot(this, context);
				GalleryCItemAdapter adapter = new GalleryCItemAdapter(this, context, items, 2, style);
				c.gallery.setAdapter(adapter);
				c.pageView.setPageCount(items.size());
				c.gallery.setOnItemClickListener(new ListItemClickListener(this, items));
				c.gallery.setOnItemSelectedListener(new DotSelectedListener(this, c));
				addView(c);
				startCarousel(new DotCarouselTask(this, c, items));
			} else if (type.equals("Channelnavigate_H")) {
				Channelnavigate_H c = new Channelnavigate_H(this, context);
				c.grid.setNumColumns(style.columnCount > 0 ? style.columnCount : 1);
				c.grid.setAdapter(new GalleryCItemAdapter(this, context, items, 0, style));
				c.grid.setOnItemClickListener(new ListItemClickListener(this, items));
				addView(c);
			} else if (type.equals("Channelnavigate_V")) {
				Channelnavigate_V c = new Channelnavigate_V(this, context);
				c.list.setAdapter(new TxtImageCItemAdapter(this, context, items, style));
				addView(c);
			} else if (type.equals("ImagetxtSummary")) {
				ImagetxtSummary c = new ImagetxtSummary(this, context);
				c.list.setAdapter(new TxtImageCItemAdapter(this, context, items, style));
				addView(c);
			} else if (type.equals("ImageLink") || type.equals("ImageTitle")) {
				// Each image takes an equal share of the screen width, e.g. 1080 px over 3 columns
				// gives 360 px; a zero or negative column count uses the full width.
				int width = style.columnCount > 0 ? screenWidth / style.columnCount : screenWidth;
				// A throwaway adapter is built only to reuse its height rule for this style.
				int height = new GalleryCItemAdapter(this, context, items, 0, style).getImageHeight();
				for (Object o : items) {
					FeedItem item = (FeedItem) o;
					ImageView image;
					if (type.equals("ImageLink")) {
						ImageLink c = new ImageLink(this, context);
						c.setOnClickListener(new ItemClickListener(this, item));
						image = c.image;
						addView(c);
					} else {
						ImageTitle c = new ImageTitle(this, context);
						c.setOnClickListener(new ItemPressListener(this, item));
						image = c.image;
						addView(c);
						// ImageTitle adds two views per item, the image and a text row under it,
						// and both react the same way to a click.
						TextLink t = new TextLink(this, context);
						t.text.setText(Html.fromHtml(item.title));
						t.setOnClickListener(new ItemPressListener(this, item));
						addView(t);
					}
					// The size is set before the load and also passed to buildImageUrl, so the
					// request asks for the size the view shows.
					image.getLayoutParams().width = width;
					image.getLayoutParams().height = height;
					imageDownloader.loadImage(context, AppHelper.buildImageUrl(context, item.imageUrl, width, height), image, graybmp, 0, 0, null, 0);
				}
			} else if (type.equals("TextLink")) {
				for (Object o : items) {
					TextLink c = new TextLink(this, context);
					c.text.setText(Html.fromHtml(((FeedItem) o).title));
					c.setOnClickListener(new ItemTapListener(this, (FeedItem) o));
					addView(c);
				}
			} else if (type.equals("TextLabel")) {
				// Labels share rows of columnCount only when layoutType is above 1, otherwise one
				// label per row. With 5 items and 2 per row, i = 0, 2 and 4 open rows holding 2, 2
				// and 1 labels.
				int perRow = style.columnCount > 0 && style.layoutType > 1 ? style.columnCount : 1;
				LinearLayout row = null;
				for (int i = 0; i < items.size(); i++) {
					if (i % perRow == 0) {
						row = new LinearLayout(context);
						addView(row);
					}
					// Only the label whose index equals module.selected is built as selected.
					TextLabel c = new TextLabel(this, context, style, i == module.selected);
					c.text.setText(Html.fromHtml(((FeedItem) items.get(i)).title));
					c.setOnClickListener(new ItemTapListener(this, (FeedItem) items.get(i)));
					row.addView(c);
				}
			} else if (type.equals("Search")) {
				Search c = new Search(this, context);
				c.button.setOnClickListener(new SearchClickListener(this, c, style));
				addView(c);
			} else if (type.equals("Jigsaw")) {
				// A style with no layout resource drops the module's views; its title, if any, is
				// already added.
				if (DensityUtil.getLayoutId(context, style.styleId) == 0)
					continue;
				Jigsaw c = new Jigsaw(this, context, style.styleId);
				ArrayList<ImageView> cells = new ArrayList<ImageView>();
				findImages(c, cells);
				// Cells and items are paired in order up to the smaller count; extra cells get no
				// click or image, and extra items are not shown.
				for (int i = 0; i < cells.size() && i < items.size(); i++) {
					FeedItem item = (FeedItem) items.get(i);
					cells.get(i).setOnClickListener(new ItemClickListener(this, item));
					imageDownloader.loadImage(context, AppHelper.buildImageUrl(context, item.imageUrl, screenWidth / 2, 0), cells.get(i), graybmp, 0, 0, null, 0);
				}
				addView(c);
			} else if (type.equals("WeiboWall")) {
				WeiboWall c = new WeiboWall(this, context);
				c.list.setAdapter(new WeiboWallAdapter(this, context, items, style));
				addView(c);
			}
		}
	}

	/**
	 * Collects each ImageView depth-first in child order, and that order decides which item each
	 * Jigsaw cell receives.
	 */
	private void findImages(View view, ArrayList<ImageView> cells) {
		if (view instanceof ImageView)
			cells.add((ImageView) view);
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				findImages(((ViewGroup) view).getChildAt(i), cells);
	}

	/**
	 * The task is kept next to its thread, so it can be started again on a new thread after
	 * stopCarousels.
	 */
	private void startCarousel(Runnable task) {
		carouselTasks.add(task);
		Thread thread = new Thread(task);
		carouselThreads.add(thread);
		thread.start();
	}

	/**
	 * Only the threads are dropped; the tasks stay listed so a later attach can restart them.
	 */
	private void stopCarousels() {
		for (Thread thread : carouselThreads)
			thread.interrupt();
		carouselThreads.clear();
	}

	@Override
	public void removeAllViews() {
		// Threads are stopped and the tasks forgotten before the views go, so no carousel keeps
		// stepping a removed gallery or restarts on the next attach.
		stopCarousels();
		carouselTasks.clear();
		super.removeAllViews();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only when no threads are live, so the first attach after addModules, whose
		// threads already run, starts nothing extra. A copy is iterated because startCarousel adds
		// each removed task back to the list.
		if (carouselThreads.isEmpty())
			for (Runnable task : new ArrayList<Runnable>(carouselTasks)) {
				carouselTasks.remove(task);
				startCarousel(task);
			}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stepping stops while the page is off-screen; the tasks stay listed for the next attach.
		stopCarousels();
		super.onDetachedFromWindow();
	}
}
