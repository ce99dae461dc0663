package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.PersonDetailPageActivity;
import cn.ralrotra.client168650.component.MyListView;
import cn.ralrotra.client168650.component.MyScrollView;

/**
 * Detail page layout. Building it wires every view into the activity, sets up navigation, and
 * starts the first load.
 */
public final class PersonDetailView extends RelativeLayout
{
  final PersonDetailPageActivity activity;
  
  public PersonDetailView(PersonDetailPageActivity paramPersonDetailPageActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramPersonDetailPageActivity;
    inflate(paramContext, 2130903061, this);
    // Inner mode must be read first, because the branch below and ShowDetailRunnable depend on it.
    PersonDetailPageActivity.setInnerMode(paramPersonDetailPageActivity, paramPersonDetailPageActivity.getIntent().getBooleanExtra("InnerMode", false));
    PersonDetailPageActivity.setScrollView(paramPersonDetailPageActivity, (MyScrollView)findViewById(2131296323));
    PersonDetailPageActivity.setInfoLayout(paramPersonDetailPageActivity, (RelativeLayout)findViewById(2131296378));
    PersonDetailPageActivity.setAvatarView(paramPersonDetailPageActivity, (ImageView)findViewById(2131296379));
    PersonDetailPageActivity.setNameView(paramPersonDetailPageActivity, (TextView)findViewById(2131296380));
    PersonDetailPageActivity.setPrimaryButton(paramPersonDetailPageActivity, (TextView)findViewById(2131296381));
    PersonDetailPageActivity.setSecondaryButton(paramPersonDetailPageActivity, (TextView)findViewById(2131296382));
    PersonDetailPageActivity.setGenderView(paramPersonDetailPageActivity, (ImageView)findViewById(2131296383));
    PersonDetailPageActivity.setSignatureView(paramPersonDetailPageActivity, (TextView)findViewById(2131296384));
    PersonDetailPageActivity.setRemarkView(paramPersonDetailPageActivity, (TextView)findViewById(2131296385));
    PersonDetailPageActivity.setFirstStatLayout(paramPersonDetailPageActivity, (RelativeLayout)findViewById(2131296386));
    PersonDetailPageActivity.setFirstStatCountView(paramPersonDetailPageActivity, (TextView)findViewById(2131296387));
    PersonDetailPageActivity.setFirstStatLabelView(paramPersonDetailPageActivity, (TextView)findViewById(2131296388));
    PersonDetailPageActivity.setSecondStatLayout(paramPersonDetailPageActivity, (RelativeLayout)findViewById(2131296389));
    PersonDetailPageActivity.setSecondStatCountView(paramPersonDetailPageActivity, (TextView)findViewById(2131296390));
    PersonDetailPageActivity.setSecondStatLabelView(paramPersonDetailPageActivity, (TextView)findViewById(2131296391));
    PersonDetailPageActivity.setThirdStatLayout(paramPersonDetailPageActivity, (RelativeLayout)findViewById(2131296392));
    PersonDetailPageActivity.setThirdStatCountView(paramPersonDetailPageActivity, (TextView)findViewById(2131296393));
    PersonDetailPageActivity.setThirdStatLabelView(paramPersonDetailPageActivity, (TextView)findViewById(2131296394));
    PersonDetailPageActivity.setRelatedListView(paramPersonDetailPageActivity, (MyListView)findViewById(2131296395));
    // A 1px divider between related items.
    PersonDetailPageActivity.getRelatedListView(paramPersonDetailPageActivity).setDividerHeight(1);
    PersonDetailPageActivity.setMoreButton(paramPersonDetailPageActivity, (Button)findViewById(2131296396));
    // In inner mode the page sits inside ContentActivityGroup. It has no title bar of its own, and
    // touching the scroll view hides the group's menu.
    if (PersonDetailPageActivity.isInnerMode(paramPersonDetailPageActivity))
    {
      PersonDetailPageActivity.getScrollView(paramPersonDetailPageActivity).setOnTouchListener(new HideMenuTouchListener(this, paramPersonDetailPageActivity));
    }
    else
    {
      // In standalone mode the activity's title bar, back button and menu toggle are set up.
      // Touching the title or the scroll area hides the menu.
      paramPersonDetailPageActivity.initView();
      paramPersonDetailPageActivity.leftLayout.setVisibility(0);
      paramPersonDetailPageActivity.titlebar.setVisibility(0);
      paramPersonDetailPageActivity.btn_left.setImageDrawable(getResources().getDrawable(2130837558));
      paramPersonDetailPageActivity.btn_left.setOnClickListener(new BackClickListener6(this, paramPersonDetailPageActivity));
      paramPersonDetailPageActivity.btn_menu.setOnClickListener(new MenuClickListener8(this, paramPersonDetailPageActivity));
      paramPersonDetailPageActivity.titlebar.setOnTouchListener(new TitleTouchListener3(this, paramPersonDetailPageActivity));
      PersonDetailPageActivity.getScrollView(paramPersonDetailPageActivity).setOnTouchListener(new PersonDetailTouchListener(this, paramPersonDetailPageActivity));
    }
    // The dialog is created before the load starts, because the load task and its runnables
    // dismiss it.
    PersonDetailPageActivity.setProgressDialog(paramPersonDetailPageActivity, new ProgressDialog(paramPersonDetailPageActivity));
    PersonDetailPageActivity.getProgressDialog(paramPersonDetailPageActivity).setProgressStyle(0);
    PersonDetailPageActivity.getProgressDialog(paramPersonDetailPageActivity).setMessage(paramPersonDetailPageActivity.getString(2131165363));
    // The dialog can be cancelled, but cancelling does not stop the running load.
    PersonDetailPageActivity.getProgressDialog(paramPersonDetailPageActivity).setCancelable(true);
    PersonDetailPageActivity.getProgressDialog(paramPersonDetailPageActivity).setCanceledOnTouchOutside(true);
    PersonDetailPageActivity.getProgressDialog(paramPersonDetailPageActivity).show();
    // The first load runs off the UI thread. Results come back through the activity's handler.
    new Thread(PersonDetailPageActivity.getLoadTask(paramPersonDetailPageActivity)).start();
  }
}
