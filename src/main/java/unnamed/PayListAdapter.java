/*
 * Supplies rows for the payment list straight from the activity's payItems list, not a copy of it.
 * Each row shows a logo and a name and gets its own PayItemClickListener for its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client168650.PaylistActivity;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter
{
  final PaylistActivity activity;
  Context context;
  ArrayList items;
  private LayoutInflater inflater;
  
  public PayListAdapter(PaylistActivity paramPaylistActivity, Context paramContext)
  {
    this.activity = paramPaylistActivity;
    this.items = paramPaylistActivity.payItems;
    this.context = paramContext;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
  }
  
  @Override
  public final int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    // The row position doubles as the item id.
    return paramInt;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A new row is inflated on every call; the view passed in is replaced.
    paramView = this.inflater.inflate(2130903118, null);
    ImageView localImageView = (ImageView)paramView.findViewById(2131296420);
    TextView localTextView = (TextView)paramView.findViewById(2131296321);
    // The logo is found by name: logoIndex 2 gives the drawable "paylogo_2", and getIdentifier
    // returns 0 when no drawable has that name.
    localImageView.setImageResource(this.activity.getResources().getIdentifier("paylogo_" + ((PayItem)this.items.get(paramInt)).logoIndex, "drawable", this.activity.getPackageName()));
    localTextView.setText(((PayItem)this.items.get(paramInt)).name);
    paramView.setOnClickListener(new PayItemClickListener(this, paramInt));
    return paramView;
  }
}
