/*
 * Fills the shake result view from the activity's current shake item, choosing which views to fill
 * by shake type. It then shows the result and clears the busy flag. Each type loads its images
 * asynchronously through the activity's image downloader with a gray placeholder, sets its texts
 * and attaches a click listener that runs the item's first action. With no shake item, nothing
 * changes, including the busy flag.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CShakeActivity;
import cn.ralrotra.client168650.R;

public final class ShakeResultUpdater implements Runnable {
	final CShakeActivity shakeActivity;
	public ShakeResultUpdater(CShakeActivity shakeActivity) {
		this.shakeActivity = shakeActivity;
	}

	public final void run() {
		if (CShakeActivity.getShakeItem(shakeActivity) != null) {
			// Types 11, 12, 18 and 19 fill the article, post, review and picture views in that
			// order. Any other type goes straight to showing the result view without filling new
			// content.
			switch (CShakeActivity.getShakeType(shakeActivity)) {
			case 11:
				// The article image is requested square at the activity's image size, which
				// ShakeLayout set to 230 dp in pixels for type 11.
				shakeActivity.imageDownload.loadImage(shakeActivity, AppHelper.buildImageUrl(shakeActivity,
						CShakeActivity.getShakeItem(shakeActivity).content.article.imageUrl, CShakeActivity.getImageSize(shakeActivity),
						CShakeActivity.getImageSize(shakeActivity)), CShakeActivity.getArticleImage(shakeActivity),
						shakeActivity.graybmp, 0, 0, null, 0);
				CShakeActivity.getArticleTitle(shakeActivity).setText(
						CShakeActivity.getShakeItem(shakeActivity).content.article.title);
				CShakeActivity.getArticleDescription(shakeActivity)
						.setText(shakeActivity.getString(R.string.tag_description) + CShakeActivity.getShakeItem(shakeActivity).content.article.description);
				CShakeActivity.getArticleLayout(shakeActivity).setOnClickListener(
						new ShakeCardClickListener(this));
				break;
			case 12:
				// The avatar is always fetched 32 dp square, independent of the per-type image
				// size, and uses the graybmp32 placeholder instead of graybmp.
				int n = DensityUtil.dipToPx(shakeActivity, 32.0f);
				shakeActivity.imageDownload.loadImage(shakeActivity, AppHelper.buildImageUrl(shakeActivity,
						CShakeActivity.getShakeItem(shakeActivity).content.post.avatarUrl, n, n),
						CShakeActivity.getPostAvatar(shakeActivity), shakeActivity.graybmp32, 0, 0,
						null, 0);
				CShakeActivity.getPostName(shakeActivity).setText(
						CShakeActivity.getShakeItem(shakeActivity).content.post.name + ":");
				CShakeActivity.getPostText(shakeActivity).setText(
						CShakeActivity.getShakeItem(shakeActivity).content.post.text);
				// An empty image URL hides the post image entirely instead of showing a
				// placeholder. A non-empty URL sets the view visible again, so an image hidden by
				// an earlier result reappears.
				if (!CShakeActivity.getShakeItem(shakeActivity).content.post.imageUrl.equals("")) {
					CShakeActivity.getPostImage(shakeActivity)
							.setVisibility(View.VISIBLE);
					shakeActivity.imageDownload.loadImage(shakeActivity,
							AppHelper.buildImageUrl(shakeActivity,
									CShakeActivity.getShakeItem(shakeActivity).content.post.imageUrl,
									CShakeActivity.getImageSize(shakeActivity),
									CShakeActivity.getImageSize(shakeActivity)),
							CShakeActivity.getPostImage(shakeActivity), shakeActivity.graybmp, 0, 0,
							null, 0);
				} else {
					CShakeActivity.getPostImage(shakeActivity).setVisibility(View.GONE);
				}
				CShakeActivity.getPostLayout(shakeActivity).setOnClickListener(
						new ShakeBannerClickListener(this));
				break;
			case 18:
				shakeActivity.imageDownload.loadImage(shakeActivity, AppHelper.buildImageUrl(shakeActivity,
						CShakeActivity.getShakeItem(shakeActivity).content.review.imageUrl, CShakeActivity.getImageSize(shakeActivity),
						CShakeActivity.getImageSize(shakeActivity)), CShakeActivity.getReviewImage(shakeActivity),
						shakeActivity.graybmp, 0, 0, null, 0);
				CShakeActivity.getReviewTitle(shakeActivity).setText(
						CShakeActivity.getShakeItem(shakeActivity).content.review.title);
				// The starred flag chooses between the full and the empty star image; no partial
				// rating is drawn.
				if (CShakeActivity.getShakeItem(shakeActivity).content.review.starred) {
					CShakeActivity.getReviewStars(shakeActivity).setImageResource(
							R.drawable.stars_full);
				} else {
					CShakeActivity.getReviewStars(shakeActivity).setImageResource(
							R.drawable.stars_none);
				}
				CShakeActivity.getReviewSubtitle(shakeActivity).setText(
						CShakeActivity.getShakeItem(shakeActivity).content.review.subtitle);
				CShakeActivity.getReviewDescription(shakeActivity).setText(
						CShakeActivity.getShakeItem(shakeActivity).content.review.description);
				CShakeActivity.getReviewLayout(shakeActivity).setOnClickListener(
						new ShakeTagClickListener(this));
				break;
			// Type 19 loads the post's image URL into the picture view and sets no text.
			case 19:
				shakeActivity.imageDownload.loadImage(shakeActivity, AppHelper.buildImageUrl(shakeActivity,
						CShakeActivity.getShakeItem(shakeActivity).content.post.imageUrl,
						CShakeActivity.getImageSize(shakeActivity), CShakeActivity.getImageSize(shakeActivity)),
						CShakeActivity.getPictureImage(shakeActivity), shakeActivity.graybmp, 0, 0, null, 0);
				CShakeActivity.getPictureLayout(shakeActivity).setOnClickListener(
						new ShakeMoreClickListener(this));
			}
			// Reached for every type once an item exists; it shows the result and then clears the
			// busy flag that ShakeRequestTask set.
			CShakeActivity.getResultView(shakeActivity).setVisibility(View.VISIBLE);
			CShakeActivity.setBusy(shakeActivity, false);
		}
	}
}
