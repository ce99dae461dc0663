/*
 * Builds the person detail screen: it inflates the layout into itself, hands each child view to
 * PersonDetailPageActivity through static setters, wires touch and click handlers, shows a
 * progress dialog and starts the load thread. The InnerMode intent extra, false when absent, picks
 * between two setups. Inner mode only makes scroll touches hide the shared ContentActivityGroup
 * menu. Standalone mode calls initView and sets up the activity's own title bar with back and menu
 * buttons. The load task later binds data into the views stored here.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.PersonDetailPageActivity;
import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.MyListView;
import cn.ralrotra.client168650.component.MyScrollView;

public final class PersonDetailView extends RelativeLayout
{
  /**
   * Read by the back, menu and title listeners to reach the activity's finish and menu bar.
   */
  final PersonDetailPageActivity activity;
  
  public PersonDetailView(PersonDetailPageActivity personDetailPageActivity, Context context)
  {
    super(context);
    this.activity = personDetailPageActivity;
    // Inflating with this as the root makes the findViewById calls below search the layout just
    // added.
    inflate(context, R.layout.person_detail, this);
    // Inner mode is stored before the branch below reads it back through isInnerMode.
    PersonDetailPageActivity.setInnerMode(personDetailPageActivity, personDetailPageActivity.getIntent().getBooleanExtra("InnerMode", false));
    PersonDetailPageActivity.setScrollView(personDetailPageActivity, (MyScrollView)findViewById(R.id.detail_scroll));
    PersonDetailPageActivity.setInfoLayout(personDetailPageActivity, (RelativeLayout)findViewById(R.id.pd_info_layout));
    PersonDetailPageActivity.setAvatarView(personDetailPageActivity, (ImageView)findViewById(R.id.pd_avatar));
    PersonDetailPageActivity.setNameView(personDetailPageActivity, (TextView)findViewById(R.id.pd_name));
    PersonDetailPageActivity.setPrimaryButton(personDetailPageActivity, (TextView)findViewById(R.id.pd_primary));
    PersonDetailPageActivity.setSecondaryButton(personDetailPageActivity, (TextView)findViewById(R.id.pd_secondary));
    PersonDetailPageActivity.setGenderView(personDetailPageActivity, (ImageView)findViewById(R.id.pd_gender));
    PersonDetailPageActivity.setSignatureView(personDetailPageActivity, (TextView)findViewById(R.id.pd_signature));
    PersonDetailPageActivity.setRemarkView(personDetailPageActivity, (TextView)findViewById(R.id.pd_remark));
    PersonDetailPageActivity.setFirstStatLayout(personDetailPageActivity, (RelativeLayout)findViewById(R.id.pd_stat1));
    PersonDetailPageActivity.setFirstStatCountView(personDetailPageActivity, (TextView)findViewById(R.id.pd_stat1_count));
    PersonDetailPageActivity.setFirstStatLabelView(personDetailPageActivity, (TextView)findViewById(R.id.pd_stat1_label));
    PersonDetailPageActivity.setSecondStatLayout(personDetailPageActivity, (RelativeLayout)findViewById(R.id.pd_stat2));
    PersonDetailPageActivity.setSecondStatCountView(personDetailPageActivity, (TextView)findViewById(R.id.pd_stat2_count));
    PersonDetailPageActivity.setSecondStatLabelView(personDetailPageActivity, (TextView)findViewById(R.id.pd_stat2_label));
    PersonDetailPageActivity.setThirdStatLayout(personDetailPageActivity, (RelativeLayout)findViewById(R.id.pd_stat3));
    PersonDetailPageActivity.setThirdStatCountView(personDetailPageActivity, (TextView)findViewById(R.id.pd_stat3_count));
    PersonDetailPageActivity.setThirdStatLabelView(personDetailPageActivity, (TextView)findViewById(R.id.pd_stat3_label));
    PersonDetailPageActivity.setRelatedListView(personDetailPageActivity, (MyListView)findViewById(R.id.pd_related));
    // A one-pixel divider between related rows.
    PersonDetailPageActivity.getRelatedListView(personDetailPageActivity).setDividerHeight(1);
    PersonDetailPageActivity.setMoreButton(personDetailPageActivity, (Button)findViewById(R.id.pd_more));
    if (PersonDetailPageActivity.isInnerMode(personDetailPageActivity))
    {
      PersonDetailPageActivity.getScrollView(personDetailPageActivity).setOnTouchListener(new HideMenuTouchListener(this, personDetailPageActivity));
    }
    else
    {
      // initView runs before leftLayout, titlebar, btn_left and btn_menu are read on the next
      // lines.
      personDetailPageActivity.initView();
      personDetailPageActivity.leftLayout.setVisibility(View.VISIBLE);
      personDetailPageActivity.titlebar.setVisibility(View.VISIBLE);
      // Back arrow on the left title bar button, which BackClickListener6 makes finish the
      // activity.
      personDetailPageActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.android_40_light_nav_back));
      personDetailPageActivity.btn_left.setOnClickListener(new BackClickListener6(this, personDetailPageActivity));
      personDetailPageActivity.btn_menu.setOnClickListener(new MenuClickListener8(this, personDetailPageActivity));
      personDetailPageActivity.titlebar.setOnTouchListener(new TitleTouchListener3(this, personDetailPageActivity));
      PersonDetailPageActivity.getScrollView(personDetailPageActivity).setOnTouchListener(new PersonDetailTouchListener(this, personDetailPageActivity));
    }
    // The dialog is created and shown before the load starts, because the load task and its posted
    // runnables dismiss it; being cancelable, the user can also close it while loading goes on.
    PersonDetailPageActivity.setProgressDialog(personDetailPageActivity, new ProgressDialog(personDetailPageActivity));
    PersonDetailPageActivity.getProgressDialog(personDetailPageActivity).setProgressStyle(0);
    PersonDetailPageActivity.getProgressDialog(personDetailPageActivity).setMessage(personDetailPageActivity.getString(R.string.activity_clistgrid_waiting));
    PersonDetailPageActivity.getProgressDialog(personDetailPageActivity).setCancelable(true);
    PersonDetailPageActivity.getProgressDialog(personDetailPageActivity).setCanceledOnTouchOutside(true);
    PersonDetailPageActivity.getProgressDialog(personDetailPageActivity).show();
    // Started last, after every view reference and the progress dialog are stored, since the task
    // and the runnables it posts read them.
    new Thread(PersonDetailPageActivity.getLoadTask(personDetailPageActivity)).start();
  }
}
