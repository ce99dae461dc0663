/*
 * Builds the shake screen. It inflates the shake layout into itself, then hands each view the
 * activity uses for animation, results and failures to the activity through static setters. It
 * then configures hints, image size, sound, shake detection and the title bar. The activity's
 * shake type, read here, decides which hint is visible and how large result images are requested.
 * The order of steps matters, because later steps read views and objects that earlier ones stored
 * on the activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.CShakeActivity;
import cn.ralrotra.client168650.R;

import java.util.HashMap;

public final class ShakeLayout extends RelativeLayout
{
	final CShakeActivity shakeActivity;
	public ShakeLayout(CShakeActivity activity,Context context)
	{
		super(context);
		shakeActivity = activity;
		LayoutInflater.from(context).inflate(R.layout.layout_shake, this);//加载标准的布局文件
		// Runs right after inflation and before the activity's title-bar fields are touched near
		// the end of this constructor.
		shakeActivity.initView();
		CShakeActivity.setShakeContainer(shakeActivity, (RelativeLayout) findViewById(R.id.ShakeCon));
		CShakeActivity.setShakeAnimationLayout(shakeActivity, (RelativeLayout) findViewById(R.id.shake_annimation));
		CShakeActivity.setShakeImage(shakeActivity, (ImageView) findViewById(R.id.imageview));
		CShakeActivity.setShakeTextsLayout(shakeActivity, (RelativeLayout) findViewById(R.id.shake_txts));
		CShakeActivity.setResultLayout(shakeActivity, (RelativeLayout) findViewById(R.id.result));
		CShakeActivity.setNoItemLayout(shakeActivity, (RelativeLayout) findViewById(R.id.layout_noitem));
		CShakeActivity.setFailedLayout(shakeActivity, (RelativeLayout) findViewById(R.id.layout_failed));
		CShakeActivity.setMainLayout(shakeActivity, (RelativeLayout) findViewById(R.id.layout_main));
		CShakeActivity.setImageView01(shakeActivity, (ImageView) findViewById(R.id.ImageView01));
		CShakeActivity.setImageView02(shakeActivity, (ImageView) findViewById(R.id.ImageView02));
		CShakeActivity.setImageView03(shakeActivity, (ImageView) findViewById(R.id.ImageView03));
		CShakeActivity.setImageViewLa(shakeActivity, (ImageView) findViewById(R.id.imageview_la));
		// Depends on setShakeImage above, because the animation is that image view's background;
		// the layout must give it an AnimationDrawable background, or this cast throws.
		CShakeActivity.setShakeAnimation(shakeActivity, (AnimationDrawable)CShakeActivity.getShakeImage(shakeActivity).getBackground());
		CShakeActivity.setPreviewImage(shakeActivity, (ImageView) findViewById(R.id.image_prev));
		CShakeActivity.setDistanceText(shakeActivity, (TextView) findViewById(R.id.distance_prev));
		CShakeActivity.setPositionText(shakeActivity, (TextView) findViewById(R.id.position_prev));
		CShakeActivity.setRotateAnimation(shakeActivity, AnimationUtils.loadAnimation(shakeActivity, R.anim.rotate));
		CShakeActivity.setCardImage(shakeActivity, (ImageView) findViewById(R.id.card_picprev));
		CShakeActivity.setCardTitle(shakeActivity, (TextView) findViewById(R.id.card_title));
		CShakeActivity.setUsImage(shakeActivity, (ImageView) findViewById(R.id.us_picprev));
		CShakeActivity.setUsTitle(shakeActivity, (TextView) findViewById(R.id.us_title));
		CShakeActivity.setUsDescription(shakeActivity, (TextView) findViewById(R.id.us_description));
		CShakeActivity.setTagImage(shakeActivity, (ImageView) findViewById(R.id.tag_picprev));
		CShakeActivity.setTagsText(shakeActivity, (TextView) findViewById(R.id.tags));
		CShakeActivity.setTagDescription(shakeActivity, (TextView) findViewById(R.id.tag_description));
		CShakeActivity.setMorePicture(shakeActivity, (ImageView) findViewById(R.id.more_pic));
		CShakeActivity.setResultPreview(shakeActivity, (ImageView) findViewById(R.id.result_prev));
		// The card hint views and the general hint view are not assigned in this constructor, so
		// the activity must already hold them. Type 11 shows the card hints, and every other type
		// shows the general hint.
		if (CShakeActivity.getShakeType(shakeActivity) == 11)
		{
			CShakeActivity.getCardHintView(shakeActivity).setVisibility(View.VISIBLE);
			CShakeActivity.getCardHintImage(shakeActivity).setVisibility(View.VISIBLE);
			CShakeActivity.getGeneralHintView(shakeActivity).setVisibility(View.GONE);
		}
		else
		{
			CShakeActivity.getCardHintView(shakeActivity).setVisibility(View.GONE);
			CShakeActivity.getCardHintImage(shakeActivity).setVisibility(View.GONE);
			CShakeActivity.getGeneralHintView(shakeActivity).setVisibility(View.VISIBLE);
		}
		// Converts dp sizes to pixels for the current screen. For any type other than 11, 12 or
		// 19, the image size is left as it was.
		switch (CShakeActivity.getShakeType(shakeActivity))
		{
		case 11:
			CShakeActivity.setImageSize(shakeActivity, DensityUtil.dipToPx(context, 230.0f));
			break;
		case 12:
			CShakeActivity.setImageSize(shakeActivity, DensityUtil.dipToPx(context, 96.0f));
			break;
		case 19:
			CShakeActivity.setImageSize(shakeActivity, DensityUtil.dipToPx(context, 215.0f));
			break;
		}
		CShakeActivity.setSoundPlayer(shakeActivity, new SoundPlayer());
		SoundPlayer sound = CShakeActivity.getSoundPlayer(shakeActivity);
		sound.context = shakeActivity;
		// Allows up to four sounds to play at the same time.
		sound.soundPool = new SoundPool(4, 3, 0);
		sound.soundMap = new HashMap<Integer, Integer>();
		sound.audioManager = (AudioManager) sound.context.getSystemService(Context.AUDIO_SERVICE);
		sound = CShakeActivity.getSoundPlayer(shakeActivity);
		// SoundPool.load returns a sound ID, which is stored under key 1 so the player can find
		// the shake sound later.
		sound.soundMap.put(Integer.valueOf(1), sound.soundPool.load(sound.context, R.raw.n884, 1));
		CShakeActivity.setShakeDetector(shakeActivity, new ShakeDetector(shakeActivity));
		CShakeActivity.getShakeDetector(shakeActivity).setHandler(new ShakeHandler(shakeActivity));
		CShakeActivity.getShakeAnimation(shakeActivity).start();
		shakeActivity.leftLayout.setVisibility(View.VISIBLE);
		shakeActivity.titlebar.setVisibility(View.VISIBLE);
		
		shakeActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back_icon));
		shakeActivity.btn_left.setOnClickListener(new ShakeBackClickListener(this,shakeActivity));
		shakeActivity.btn_menu.setOnClickListener(new ShakeMenuClickListener(this,shakeActivity));
		shakeActivity.titlebar.setOnTouchListener(new ShakeTitleTouchListener(this,shakeActivity));
		setOnTouchListener(new ShakeLayoutTouchListener(this,shakeActivity));
		
		shakeActivity.menuBar.setListAdapter(shakeActivity, null);
	}
}
