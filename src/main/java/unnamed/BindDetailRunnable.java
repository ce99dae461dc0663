/*
 * Copies one loaded person page into the views that PersonDetailPageActivity holds, and wires
 * their taps to action listeners. It fills the profile block first: avatar, name, gender,
 * signature, remark, three stat blocks and two buttons. Then it fills the related list and its
 * more button. Each listener it creates keeps this object so it can pass the stored context to
 * ActionHandler. Because it changes views, run must execute on the UI thread.
 */
package unnamed;

import android.app.Activity;

import android.view.View;
import cn.ralrotra.client168650.PersonDetailPageActivity;
import cn.ralrotra.client168650.R;

public final class BindDetailRunnable
  implements Runnable
{
  private PersonDetailPageActivity activity;
  private PersonPageData data;
  /**
   * The context that every listener built here hands to ActionHandler; also used for the avatar
   * size and image URL.
   */
  final Activity context;
  
  public BindDetailRunnable(PersonDetailPageActivity personDetailPageActivity, PersonPageData personPageData, Activity context)
  {
    this.activity = personDetailPageActivity;
    this.data = personPageData;
    this.context = context;
  }
  
  @Override
  public final void run()
  {
    // A null page leaves every view as it was.
    if (this.data != null)
    {
      // profile must be non-null; only the info inside it is checked. A null info hides the info
      // layout and skips the buttons, but the related list below is still handled.
      PersonInfo info = this.data.profile.info;
      if (info != null)
      {
        PersonDetailPageActivity.getInfoLayout(this.activity).setVisibility(View.VISIBLE);
        if (info != null)
        {
          // Every text field is compared with equals(""), so null values would throw. Empty text
          // hides the matching view with GONE. Non-empty text shows it with VISIBLE.
          if (!info.avatarUrl.equals(""))
          {
            PersonDetailPageActivity.getAvatarView(this.activity).setVisibility(View.VISIBLE);
            // 64 dp is turned into pixels once and passed as both size arguments to buildImageUrl.
            int i = DensityUtil.dipToPx(this.context, 64.0F);
            this.activity.imageDownload.loadImage(this.context, AppHelper.buildImageUrl(this.context, info.avatarUrl, i, i), PersonDetailPageActivity.getAvatarView(this.activity), this.activity.graybmp, 0, 0, null, 0);
          }
          else
          {
            PersonDetailPageActivity.getAvatarView(this.activity).setVisibility(View.GONE);
          }
          if (!info.name.equals(""))
          {
            PersonDetailPageActivity.getNameView(this.activity).setVisibility(View.VISIBLE);
            PersonDetailPageActivity.getNameView(this.activity).setText(info.name);
          }
          else
          {
            PersonDetailPageActivity.getNameView(this.activity).setVisibility(View.GONE);
          }
          // Gender has no hidden state: a false isMale always selects the female drawable.
          if (info.isMale) {
            PersonDetailPageActivity.getGenderView(this.activity).setBackgroundResource(R.drawable.gender_male);
          } else {
            PersonDetailPageActivity.getGenderView(this.activity).setBackgroundResource(R.drawable.gender_female);
          }
          if (!info.signature.equals(""))
          {
            PersonDetailPageActivity.getSignatureView(this.activity).setVisibility(View.VISIBLE);
            PersonDetailPageActivity.getSignatureView(this.activity).setText(info.signature);
          }
          else
          {
            PersonDetailPageActivity.getSignatureView(this.activity).setVisibility(View.GONE);
          }
          if (!info.remark.equals(""))
          {
            PersonDetailPageActivity.getRemarkView(this.activity).setVisibility(View.VISIBLE);
            PersonDetailPageActivity.getRemarkView(this.activity).setText(info.remark);
          }
          else
          {
            PersonDetailPageActivity.getRemarkView(this.activity).setVisibility(View.GONE);
          }
          // Each stat block gets a third of the screen width minus 10; with a width of 720 that is
          // 720 / 3 - 10 = 230, and integer division drops any remainder.
          PersonDetailPageActivity.getFirstStatLayout(this.activity).getLayoutParams().width = (PersonDetailPageActivity.getScreenWidth(this.activity) / 3 - 10);
          PersonDetailPageActivity.getSecondStatLayout(this.activity).getLayoutParams().width = (PersonDetailPageActivity.getScreenWidth(this.activity) / 3 - 10);
          PersonDetailPageActivity.getThirdStatLayout(this.activity).getLayoutParams().width = (PersonDetailPageActivity.getScreenWidth(this.activity) / 3 - 10);
          // Concatenating with "" turns the count into text before setText; every stat object must
          // be non-null.
          PersonDetailPageActivity.getFirstStatCountView(this.activity).setText(info.firstStat.count + "");
          PersonDetailPageActivity.getFirstStatLabelView(this.activity).setText(info.firstStat.label);
          PersonDetailPageActivity.getSecondStatCountView(this.activity).setText(info.secondStat.count + "");
          PersonDetailPageActivity.getSecondStatLabelView(this.activity).setText(info.secondStat.label);
          PersonDetailPageActivity.getThirdStatCountView(this.activity).setText(info.thirdStat.count + "");
          PersonDetailPageActivity.getThirdStatLabelView(this.activity).setText(info.thirdStat.label);
          // First, second and third stat blocks map to ActionIClickListener, ActionGClickListener
          // and ActionHClickListener, each dispatching its own stat's action.
          PersonDetailPageActivity.getFirstStatLayout(this.activity).setOnClickListener(new ActionIClickListener(this, info));
          PersonDetailPageActivity.getSecondStatLayout(this.activity).setOnClickListener(new ActionGClickListener(this, info));
          PersonDetailPageActivity.getThirdStatLayout(this.activity).setOnClickListener(new ActionHClickListener(this, info));
        }
        ActionButtonInfo button = this.data.profile.primaryButton;
        if (button != null)
        {
          PersonDetailPageActivity.getPrimaryButton(this.activity).setVisibility(View.VISIBLE);
          PersonDetailPageActivity.getPrimaryButton(this.activity).setText(button.text);
          // Only the drawable and text color depend on enabled; the listener is set in both cases,
          // so a disabled-looking primary button still dispatches its action.
          if (button.enabled)
          {
            PersonDetailPageActivity.getPrimaryButton(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.btn_primary));
            PersonDetailPageActivity.getPrimaryButton(this.activity).setTextColor(-1);
          }
          else
          {
            PersonDetailPageActivity.getPrimaryButton(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.btn_primary_disabled));
            PersonDetailPageActivity.getPrimaryButton(this.activity).setTextColor(this.activity.getResources().getColor(R.color.button_text_disabled));
          }
          PersonDetailPageActivity.getPrimaryButton(this.activity).setOnClickListener(new ActionBClickListener(this, button));
        }
        else
        {
          PersonDetailPageActivity.getPrimaryButton(this.activity).setVisibility(View.GONE);
        }
        ActionButtonInfo secondaryButton = this.data.profile.secondaryButton;
        if (secondaryButton != null)
        {
          PersonDetailPageActivity.getSecondaryButton(this.activity).setVisibility(View.VISIBLE);
          // The secondary button's text and listener are set only in the enabled branch.
          if (secondaryButton.enabled)
          {
            PersonDetailPageActivity.getSecondaryButton(this.activity).setEnabled(true);
            PersonDetailPageActivity.getSecondaryButton(this.activity).setText(secondaryButton.text);
            PersonDetailPageActivity.getSecondaryButton(this.activity).setOnClickListener(new ActionCClickListener(this, secondaryButton));
          }
          else
          {
            PersonDetailPageActivity.getSecondaryButton(this.activity).setEnabled(false);
          }
        }
        else
        {
          PersonDetailPageActivity.getSecondaryButton(this.activity).setVisibility(View.GONE);
        }
      }
      else
      {
        PersonDetailPageActivity.getInfoLayout(this.activity).setVisibility(View.GONE);
      }
      // A non-null related block shows the list and gives it a new FeedListAdapter over its items,
      // replacing any earlier adapter.
      RelatedListInfo related = this.data.related;
      if (related != null)
      {
        PersonDetailPageActivity.getRelatedListView(this.activity).setVisibility(View.VISIBLE);
        FeedListAdapter adapter = new FeedListAdapter(this.activity, this.context, related.items);
        PersonDetailPageActivity.getRelatedListView(this.activity).setAdapter(adapter);
        // The more button appears only when there is a moreAction, which RelatedItemClickListener
        // dispatches on tap.
        if (related.moreAction != null)
        {
          PersonDetailPageActivity.getMoreButton(this.activity).setVisibility(View.VISIBLE);
          PersonDetailPageActivity.getMoreButton(this.activity).setOnClickListener(new RelatedItemClickListener(this, related));
        }
        else
        {
          PersonDetailPageActivity.getMoreButton(this.activity).setVisibility(View.GONE);
        }
      }
      else
      {
        // Without related data both the list and the more button are hidden.
        PersonDetailPageActivity.getRelatedListView(this.activity).setVisibility(View.GONE);
        PersonDetailPageActivity.getMoreButton(this.activity).setVisibility(View.GONE);
      }
    }
  }
}
