/*
 * Fills the commodity detail page's views from one loaded detail data set. run first copies the
 * pictures and the four actions (text link, commodity, extra button, image link) into the detail
 * activity. When a commodity is present, it then loads the main image, fills or hides each text
 * view, and styles and wires the two buttons. It also shows or hides the text link, image link and
 * gallery sections. The click listeners it installs keep a reference to this task and read the
 * stored actions back through the activity only at click time, so the values copied at the start
 * of run are what a later click uses.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import cn.ralrotra.client168650.CommodityDetailPageActivity;
import cn.ralrotra.client168650.R;

/**
 * 将返回的详细数据填入控件系列的内部类
 */
public final class ApplyDetailDataTask implements Runnable {
	/**
	 * 商品详细Activity
	 */
	final CommodityDetailPageActivity detailActivity;
	/**
	 * 商品详情数据
	 */
	private DetailData detailData;
	/**
	 * 主窗口Activity
	 */
	final Activity hostActivity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            商品详情Activity
	 * @param data
	 *            商品的数据项
	 * @param activity2
	 *            主窗口Activity
	 */
	public ApplyDetailDataTask(final CommodityDetailPageActivity activity,
			final DetailData data, final Activity activity2) {
		// The detail activity supplies the views and the stored state. The host activity is the
		// context for image loading, size conversion and action handling.
		this.detailActivity = activity;
		this.detailData = data;
		this.hostActivity = activity2;
	}

	/**
	 * Touches views directly, so it has to run on the thread that owns them.
	 */
	@Override
	public void run() {
		// A null data set leaves every view as it was.
		if (this.detailData != null) {
			// Once detailData is non-null, its commodity, text link, extra button and image link
			// parts are all read here, so each of them needs to be non-null.
			CommodityDetailPageActivity.setPictures(this.detailActivity, this.detailData.commodity.pictures);
			CommodityDetailPageActivity.setTextLinkAction(this.detailActivity, this.detailData.textLink.action);
			CommodityDetailPageActivity.setButtonAction(this.detailActivity, this.detailData.commodity.action);
			CommodityDetailPageActivity.setExtraButtonAction(this.detailActivity, this.detailData.extraButton.action);
			CommodityDetailPageActivity.setImageLinkAction(this.detailActivity, this.detailData.imageLink.action);
			// The gallery items are stored on the activity, and the gallery adapter created at the
			// end is given that same activity.
			this.detailActivity.galleryItems = this.detailData.galleryItems;
			if (this.detailData.commodity != null) {
				// No picture, or an empty first picture URL, leaves the main image unloaded and not
				// clickable, so the album cannot be opened.
				if (CommodityDetailPageActivity.getPictures(this.detailActivity).length > 0
						&& !CommodityDetailPageActivity.getPictures(this.detailActivity)[0].equals("")) {
					// The view's current width in pixels goes through DensityUtil.pxToDip, and the
					// result is used as both width and height, so a square image is requested. A
					// view that has not been laid out yet reports width 0.
					int size = DensityUtil.pxToDip(this.hostActivity,
							(float) CommodityDetailPageActivity.getMainImage(this.detailActivity).getWidth());
					// Unlike the icon load further down, which passes the icon view's own width
					// and height, "png" and 1, this load passes zero sizes, a null type and 0.
					this.detailActivity.imageDownload.loadImage(
									this.hostActivity,
									AppHelper.buildImageUrl(this.hostActivity,
											CommodityDetailPageActivity.getPictures(this.detailActivity)[0], size, size),
									CommodityDetailPageActivity.getMainImage(this.detailActivity),
									this.detailActivity.graybmp,
									0,
									0,
									null,
									0);
					// The album can be opened only when an image load was started, since this
					// listener is set inside the same picture check.
					CommodityDetailPageActivity.getMainImage(this.detailActivity).setOnClickListener(new AlbumOpenClickListener(this));
				}
				// An empty name, price or summary leaves whatever text those views already hold.
				// The optional fields below are hidden instead when they are empty.
				if (!this.detailData.commodity.name.equals("")) {
					CommodityDetailPageActivity.getNameText(this.detailActivity).setText(this.detailData.commodity.name);
				}
				if (!this.detailData.commodity.price.equals("")) {
					CommodityDetailPageActivity.getPriceText(this.detailActivity).setText(this.detailData.commodity.price);
				}
				if (!this.detailData.commodity.summary.equals("")) {
					CommodityDetailPageActivity.getSummaryText(this.detailActivity).setText(this.detailData.commodity.summary);
				}
				// A non-empty original price is made visible and drawn with the strike-through
				// flag on the view's paint.
				if (!this.detailData.commodity.originalPrice.equals("")) {
					CommodityDetailPageActivity.getOriginalPriceText(this.detailActivity).setVisibility(View.VISIBLE);
					CommodityDetailPageActivity.getOriginalPriceText(this.detailActivity).setText(this.detailData.commodity.originalPrice);
					CommodityDetailPageActivity.getOriginalPriceText(this.detailActivity).getPaint()
							.setStrikeThruText(true);
				} else {
					CommodityDetailPageActivity.getOriginalPriceText(this.detailActivity).setVisibility(View.GONE);
				}
				if (!this.detailData.commodity.promotion.equals("")) {
					CommodityDetailPageActivity.getPromotionText(this.detailActivity).setVisibility(View.VISIBLE);
					CommodityDetailPageActivity.getPromotionText(this.detailActivity).setText(this.detailData.commodity.promotion);
				} else {
					CommodityDetailPageActivity.getPromotionText(this.detailActivity).setVisibility(View.GONE);
				}
				if (!this.detailData.commodity.sales.equals("")) {
					CommodityDetailPageActivity.getSalesText(this.detailActivity).setVisibility(View.VISIBLE);
					CommodityDetailPageActivity.getSalesText(this.detailActivity).setText(this.detailData.commodity.sales);
				} else {
					CommodityDetailPageActivity.getSalesText(this.detailActivity).setVisibility(View.GONE);
				}
				if (!this.detailData.commodity.remark.equals("")) {
					CommodityDetailPageActivity.getRemarkText(this.detailActivity).setVisibility(View.VISIBLE);
					CommodityDetailPageActivity.getRemarkText(this.detailActivity).setText(this.detailData.commodity.remark);
				} else {
					CommodityDetailPageActivity.getRemarkText(this.detailActivity).setVisibility(View.GONE);
				}
				// The main button is shown only when the commodity has a button description and a
				// commodity action was stored for it. Otherwise the button is hidden.
				if (this.detailData.commodity.button != null && CommodityDetailPageActivity.getButtonAction(this.detailActivity) != null) {
					if (this.detailData.commodity.button.visible) {
						CommodityDetailPageActivity.getActionButton(this.detailActivity).setVisibility(View.VISIBLE);
						CommodityDetailPageActivity.getActionButton(this.detailActivity).setClickable(true);
						CommodityDetailPageActivity.getActionButtonText(this.detailActivity).setText(this.detailData.commodity.button.label);
						// A disabled button stays visible and clickable, but it gets the style-0
						// background and no click listener from this task.
						if (!this.detailData.commodity.button.disabled) {
							// Styles 0, 1 and 2 pick the matching drawable. Any other value keeps
							// the current background, but the button still gets the click
							// listener.
							switch (this.detailData.commodity.button.style) {
								case 0:
									CommodityDetailPageActivity.getActionButton(this.detailActivity).setBackgroundDrawable(this.detailActivity.getResources().getDrawable(R.drawable.btn_style0));
									break;
								case 1:
									CommodityDetailPageActivity.getActionButton(this.detailActivity).setBackgroundDrawable(this.detailActivity.getResources().getDrawable(R.drawable.btn_style1));
									break;
								case 2:
									CommodityDetailPageActivity.getActionButton(this.detailActivity).setBackgroundDrawable(this.detailActivity.getResources().getDrawable(R.drawable.btn_style2));
									break;
								default:
									break;
							}
							// The listener reads the commodity action from the activity when
							// clicked, not the value at this moment.
							CommodityDetailPageActivity.getActionButton(this.detailActivity).setOnClickListener(new PrimaryButtonClickListener(this));
						} else {
							CommodityDetailPageActivity.getActionButton(this.detailActivity).setBackgroundDrawable(this.detailActivity.getResources().getDrawable(R.drawable.btn_style0));
						}
					} else {
						CommodityDetailPageActivity.getActionButton(this.detailActivity).setVisibility(View.GONE);
					}
				} else {
					CommodityDetailPageActivity.getActionButton(this.detailActivity).setVisibility(View.GONE);
				}
				// An empty text link title hides the whole row. When the row is shown, an empty
				// content or hint leaves the previous text in place.
				if (this.detailData.textLink.title.equals("")) {
					CommodityDetailPageActivity.getTextLinkRow(this.detailActivity).setVisibility(View.GONE);
				} else {
					CommodityDetailPageActivity.getTextLinkRow(this.detailActivity).setVisibility(View.VISIBLE);
					if (!this.detailData.textLink.title.equals("")) {
						CommodityDetailPageActivity.getTextLinkTitle(this.detailActivity).setText(this.detailData.textLink.title);
					}
					if (!this.detailData.textLink.content.equals("")) {
						CommodityDetailPageActivity.getTextLinkContent(this.detailActivity).setText(this.detailData.textLink.content);
					}
					if (!this.detailData.textLink.hint.equals("")) {
						CommodityDetailPageActivity.getTextLinkHint(this.detailActivity).setText(this.detailData.textLink.hint);
					}
					// The row reacts to clicks only when a text link action was stored.
					if (CommodityDetailPageActivity.getTextLinkAction(this.detailActivity) != null) {
						CommodityDetailPageActivity.getTextLinkRow(this.detailActivity).setOnClickListener(new SecondaryButtonClickListener(this));
					}
				}
				// The extra button follows the same rules as the main button, checked against its
				// own button description and the stored extra button action.
				if (this.detailData.extraButton.button != null && CommodityDetailPageActivity.getExtraButtonAction(this.detailActivity) != null) {
					if (this.detailData.extraButton.button.visible) {
						CommodityDetailPageActivity.getExtraButton(this.detailActivity).setVisibility(View.VISIBLE);
						CommodityDetailPageActivity.getExtraButton(this.detailActivity).setClickable(true);
						CommodityDetailPageActivity.getExtraButtonText(this.detailActivity).setText(this.detailData.extraButton.button.label);
						if (!this.detailData.extraButton.button.disabled) {
							switch (this.detailData.extraButton.button.style) {
								case 0:
									CommodityDetailPageActivity.getExtraButton(this.detailActivity).setBackgroundDrawable(this.detailActivity.getResources().getDrawable(R.drawable.btn_style0));
									break;
								case 1:
									CommodityDetailPageActivity.getExtraButton(this.detailActivity).setBackgroundDrawable(this.detailActivity.getResources().getDrawable(R.drawable.btn_style1));
									break;
								case 2:
									CommodityDetailPageActivity.getExtraButton(this.detailActivity).setBackgroundDrawable(this.detailActivity.getResources().getDrawable(R.drawable.btn_style2));
									break;
								default:
									break;
							}
							CommodityDetailPageActivity.getExtraButton(this.detailActivity).setOnClickListener(new TertiaryButtonClickListener(this));
						} else {
							CommodityDetailPageActivity.getExtraButton(this.detailActivity).setBackgroundDrawable(this.detailActivity.getResources().getDrawable(R.drawable.btn_style0));
						}
					} else {
						CommodityDetailPageActivity.getExtraButton(this.detailActivity).setVisibility(View.GONE);
					}
				} else {
					CommodityDetailPageActivity.getExtraButton(this.detailActivity).setVisibility(View.GONE);
				}
				// The image link row is shown only when it has a non-empty title. Its image, icon
				// and click area are each handled only when their own value is present.
				if (this.detailData.imageLink.title.equals("")) {
					CommodityDetailPageActivity.getImageLinkRow(this.detailActivity).setVisibility(View.GONE);
				} else {
					CommodityDetailPageActivity.getImageLinkRow(this.detailActivity).setVisibility(View.VISIBLE);
					// The link image is sized the same way as the main image, from the image
					// view's current width.
					if (!this.detailData.imageLink.imageUrl.equals("")) {
						int size = DensityUtil.pxToDip(this.hostActivity,
								(float) CommodityDetailPageActivity.getImageLinkImage(this.detailActivity).getWidth());
						this.detailActivity.imageDownload.loadImage(
								this.hostActivity,
								AppHelper.buildImageUrl(this.hostActivity,
										this.detailData.imageLink.imageUrl, size, size),
								CommodityDetailPageActivity.getImageLinkImage(this.detailActivity), 
								this.detailActivity.graybmp,
								0,
								0,
								null,
								0);
					}
					if (!this.detailData.imageLink.title.equals("")) {
						CommodityDetailPageActivity.getImageLinkTitle(this.detailActivity).setText(this.detailData.imageLink.title);
					}
					if (!this.detailData.imageLink.icon.equals("")) {
						// When the icon name resolves to a drawable resource, that resource is set
						// directly. A result of 0 sends the icon string to the image loader
						// instead, sized to the icon view's current width and height.
						int imageRes = DensityUtil.getDrawableId(
								this.detailActivity,
								this.detailData.imageLink.icon);
						if (imageRes == 0) {
							this.detailActivity.imageDownload.loadImage(
										this.hostActivity,
										this.detailData.imageLink.icon,
										CommodityDetailPageActivity.getImageLinkIcon(this.detailActivity),
										this.detailActivity.graybmp,
										CommodityDetailPageActivity.getImageLinkIcon(this.detailActivity).getWidth(),
										CommodityDetailPageActivity.getImageLinkIcon(this.detailActivity).getHeight(),
										"png",
										1);
						} else {
							CommodityDetailPageActivity.getImageLinkIcon(this.detailActivity).setImageResource(imageRes);
						}
					}
					// The click area gets a listener only when an image link action was stored.
					if (CommodityDetailPageActivity.getImageLinkAction(this.detailActivity) != null) {
						CommodityDetailPageActivity.getImageLinkClickArea(this.detailActivity).setOnClickListener(new QuaternaryButtonClickListener(this));
					}
				}
				// The gallery is hidden for a null or empty list, or when the first item has an
				// empty image URL. Items after the first are not checked.
				if (this.detailData.galleryItems == null || this.detailData.galleryItems.size() == 0 || this.detailData.galleryItems.get(0).imageUrl.equals("")) {
					CommodityDetailPageActivity.getGalleryLayout(this.detailActivity).setVisibility(View.GONE);
				} else {
					CommodityDetailPageActivity.getGalleryLayout(this.detailActivity).setVisibility(View.VISIBLE);
					CommodityGalleryAdapter adapter = new CommodityGalleryAdapter(this.detailActivity, this.detailActivity);
					CommodityDetailPageActivity.getGallery(this.detailActivity).setAdapter(adapter);
				}
			}
		}
	}
}
