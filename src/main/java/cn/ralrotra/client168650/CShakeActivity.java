/*
 * Shows a ShakeLayout as its content and runs a shake detector only between onResume and onPause.
 * The launching ActionItem supplies the result kind and the parts of the request URL that
 * getShakeUrl assembles. Request state (busy flag, loaded result, chosen item) is private and read
 * or written through static accessors. Results and errors reach the screen by posting
 * ShakeResultUpdater or ShakeErrorDialog to a main-looper handler. The view accessors pair setters
 * used while binding the layout with getters named by result kind, and several getters return the
 * same view.
 */
package cn.ralrotra.client168650;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.analytics.NdAnalytics;

import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.ContentLoader;
import unnamed.FeedItem2;
import unnamed.LoginSession;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialog;
import unnamed.ShakeLayout;
import unnamed.ShakeResultUpdater;
import unnamed.SoundPlayer;

/**
 * Shake screen: a shake of the device asks the server for one result of the action's kind (11
 * article, 12 post, 18 review, 19 picture) and shows it as a card; a tap on the card runs its action.
 */
public class CShakeActivity extends BaseActivity
{
	/**
	 * The intent's "ActionItem". Its actionType picks the result kind, and its server, actionId,
	 * zid, sourceId and extraParams form the request URL.
	 */
	private ActionItem shakeAction;
	/**
	 * Stays 0 until setImageSize is called.
	 */
	private int imageSize = 0;
	private SoundPlayer soundPlayer;
	private ShakeDetector shakeDetector;
	private AnimationDrawable shakeAnimation;
	private Animation rotateAnimation;
	/**
	 * Set through setBusy and cleared by onShakeFailed.
	 */
	private boolean busy = false;
	private ContentLoader shakeResult;
	private FeedItem2 shakeItem;
	/**
	 * Bound to the main looper, so runnables posted from the request thread run on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private RelativeLayout shakeContainer, shakeAnimationLayout, shakeTextsLayout, resultLayout, noItemLayout, failedLayout, mainLayout;
	private ImageView shakeImage, imageView01, imageView02, imageView03, imageViewLa;
	private ImageView cardImage, usImage, previewImage, tagImage, resultPreview, morePicture;
	private TextView cardTitle, positionText, usTitle, usDescription, tagsText, tagDescription, distanceText;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (this.getString(R.string.StatModuleType).equals("2"))
			AppHelper.onCreate(this);
		MyApplication.activityManager.addActivity(this);
		shakeAction = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		mainview.removeAllViews();
		// ShakeLayout gets this activity and binds the views through the setters. shakeDetector
		// must be set through setShakeDetector before onResume, which starts it without a null
		// check.
		mainview.addView(new ShakeLayout(this, this));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (this.getString(R.string.StatModuleType).equals("1"))
			NdAnalytics.onStartSession(this);
		else if (this.getString(R.string.StatModuleType).equals("2"))
			AppHelper.onResume(this);
		// The detector listens only while the screen is in front.
		shakeDetector.start();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Stops listening before the analytics session ends.
		shakeDetector.stop();
		if (this.getString(R.string.StatModuleType).equals("1"))
			NdAnalytics.onStopSession(this);
		else if (this.getString(R.string.StatModuleType).equals("2"))
			AppHelper.onPause(this);
	}

	/** Called on the request thread when the server gives no result. */
	public void onShakeFailed()
	{
		// busy is cleared at once so a new shake can start. The error dialog is posted because
		// this runs off the UI thread.
		busy = false;
		handler.post(new ShakeErrorDialog(this));
	}

	/**
	 * The kinds in use are 11, 12, 18 and 19, as listed for the class.
	 */
	public static int getShakeType(CShakeActivity a) { return a.shakeAction.actionType; }

	/** Shake.aspx for the launching action; ShakeRequestTask's loadItemList adds the page, image size and login. */
	public static String getShakeUrl(CShakeActivity a)
	{
		ActionItem item = a.shakeAction;
		// sourceId is encoded with Uri.encode, but extraParams is appended as it stands, so it
		// must begin with "&" to add parameters. Example: actionId 5, zid 2, sourceId "a b" and
		// extraParams "&k=1" give "…/content/Shake.<pageExt>?ActionID=5&ZID=2&SourceID=a%20b&k=1".
		return LoginSession.getServerUrl(a, item.server) + "/content/Shake." + LoginSession.pageExt + "?ActionID=" + item.actionId
				+ "&ZID=" + item.zid + "&SourceID=" + Uri.encode(item.sourceId) + item.extraParams;
	}

	public static void setImageSize(CShakeActivity a, int size) { a.imageSize = size; }
	public static int getImageSize(CShakeActivity a) { return a.imageSize; }
	public static void setSoundPlayer(CShakeActivity a, SoundPlayer player) { a.soundPlayer = player; }
	public static SoundPlayer getSoundPlayer(CShakeActivity a) { return a.soundPlayer; }
	public static void setShakeDetector(CShakeActivity a, ShakeDetector detector) { a.shakeDetector = detector; }
	public static ShakeDetector getShakeDetector(CShakeActivity a) { return a.shakeDetector; }
	public static void setShakeAnimation(CShakeActivity a, AnimationDrawable animation) { a.shakeAnimation = animation; }
	public static AnimationDrawable getShakeAnimation(CShakeActivity a) { return a.shakeAnimation; }
	public static void setRotateAnimation(CShakeActivity a, Animation animation) { a.rotateAnimation = animation; }
	public static void setBusy(CShakeActivity a, boolean busy) { a.busy = busy; }
	public static boolean isBusy(CShakeActivity a) { return a.busy; }
	public static void setShakeResult(CShakeActivity a, ContentLoader result) { a.shakeResult = result; }
	public static ContentLoader getShakeResult(CShakeActivity a) { return a.shakeResult; }
	public static void setShakeItem(CShakeActivity a, FeedItem2 item) { a.shakeItem = item; }
	public static FeedItem2 getShakeItem(CShakeActivity a) { return a.shakeItem; }
	public static Handler getHandler(CShakeActivity a) { return a.handler; }
	/**
	 * Returns a new ShakeResultUpdater on each call, ready to be posted to the handler.
	 */
	public static Runnable getShowResultRunnable(CShakeActivity a) { return new ShakeResultUpdater(a); }

	// Views of layout_shake. ShakeLayout binds them with the set* names, the shake result is written
	// through the get* names of its kind: 11 card_*, 12 us_*, 18 tag_*, 19 more_pic.
	public static void setShakeContainer(CShakeActivity a, RelativeLayout v) { a.shakeContainer = v; }
	public static void setShakeAnimationLayout(CShakeActivity a, RelativeLayout v) { a.shakeAnimationLayout = v; }
	public static void setNoItemLayout(CShakeActivity a, RelativeLayout v) { a.noItemLayout = v; }
	public static void setFailedLayout(CShakeActivity a, RelativeLayout v) { a.failedLayout = v; }
	public static void setMainLayout(CShakeActivity a, RelativeLayout v) { a.mainLayout = v; }
	public static void setImageView01(CShakeActivity a, ImageView v) { a.imageView01 = v; }
	public static void setImageView02(CShakeActivity a, ImageView v) { a.imageView02 = v; }
	public static void setShakeImage(CShakeActivity a, ImageView v) { a.shakeImage = v; }
	public static ImageView getShakeImage(CShakeActivity a) { return a.shakeImage; }
	public static void setResultLayout(CShakeActivity a, RelativeLayout v) { a.resultLayout = v; }
	public static RelativeLayout getResultView(CShakeActivity a) { return a.resultLayout; }
	/**
	 * getResultView and all four per-kind layout getters return the same resultLayout, so a change
	 * through one is seen through the others.
	 */
	public static RelativeLayout getArticleLayout(CShakeActivity a) { return a.resultLayout; }
	public static RelativeLayout getPostLayout(CShakeActivity a) { return a.resultLayout; }
	public static RelativeLayout getReviewLayout(CShakeActivity a) { return a.resultLayout; }
	public static RelativeLayout getPictureLayout(CShakeActivity a) { return a.resultLayout; }
	public static void setShakeTextsLayout(CShakeActivity a, RelativeLayout v) { a.shakeTextsLayout = v; }
	/**
	 * The general hint is the shakeTextsLayout view.
	 */
	public static RelativeLayout getGeneralHintView(CShakeActivity a) { return a.shakeTextsLayout; }
	public static void setImageView03(CShakeActivity a, ImageView v) { a.imageView03 = v; }
	public static ImageView getCardHintView(CShakeActivity a) { return a.imageView03; }
	public static void setImageViewLa(CShakeActivity a, ImageView v) { a.imageViewLa = v; }
	public static ImageView getCardHintImage(CShakeActivity a) { return a.imageViewLa; }
	public static void setCardImage(CShakeActivity a, ImageView v) { a.cardImage = v; }
	/**
	 * Article getters map to the card fields, with positionText serving as the description.
	 */
	public static ImageView getArticleImage(CShakeActivity a) { return a.cardImage; }
	public static void setCardTitle(CShakeActivity a, TextView v) { a.cardTitle = v; }
	public static TextView getArticleTitle(CShakeActivity a) { return a.cardTitle; }
	public static void setPositionText(CShakeActivity a, TextView v) { a.positionText = v; }
	public static TextView getArticleDescription(CShakeActivity a) { return a.positionText; }
	public static void setUsTitle(CShakeActivity a, TextView v) { a.usTitle = v; }
	/**
	 * Post getters map to the us fields, with previewImage serving as the avatar.
	 */
	public static TextView getPostName(CShakeActivity a) { return a.usTitle; }
	public static void setUsDescription(CShakeActivity a, TextView v) { a.usDescription = v; }
	public static TextView getPostText(CShakeActivity a) { return a.usDescription; }
	public static void setUsImage(CShakeActivity a, ImageView v) { a.usImage = v; }
	public static ImageView getPostImage(CShakeActivity a) { return a.usImage; }
	public static void setPreviewImage(CShakeActivity a, ImageView v) { a.previewImage = v; }
	public static ImageView getPostAvatar(CShakeActivity a) { return a.previewImage; }
	public static void setTagImage(CShakeActivity a, ImageView v) { a.tagImage = v; }
	/**
	 * Review getters map to the tag fields, with distanceText as the subtitle and resultPreview as
	 * the stars.
	 */
	public static ImageView getReviewImage(CShakeActivity a) { return a.tagImage; }
	public static void setTagsText(CShakeActivity a, TextView v) { a.tagsText = v; }
	public static TextView getReviewTitle(CShakeActivity a) { return a.tagsText; }
	public static void setTagDescription(CShakeActivity a, TextView v) { a.tagDescription = v; }
	public static TextView getReviewDescription(CShakeActivity a) { return a.tagDescription; }
	public static void setDistanceText(CShakeActivity a, TextView v) { a.distanceText = v; }
	public static TextView getReviewSubtitle(CShakeActivity a) { return a.distanceText; }
	public static void setResultPreview(CShakeActivity a, ImageView v) { a.resultPreview = v; }
	public static ImageView getReviewStars(CShakeActivity a) { return a.resultPreview; }
	public static void setMorePicture(CShakeActivity a, ImageView v) { a.morePicture = v; }
	/**
	 * The picture kind has one view, morePicture.
	 */
	public static ImageView getPictureImage(CShakeActivity a) { return a.morePicture; }
}
