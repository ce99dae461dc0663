package unnamed;

import cn.ralrotra.client168650.PaylistActivity;

/**
 * One payment option row. The constructor ignores its int argument.
 */
public final class PayItem
{
  String name;
  int logoIndex;
  
  public PayItem(PaylistActivity paramPaylistActivity, String paramString, int paramInt)
  {
    this.name = paramString;
    // The index picks the logo and the branch in PayItemClickListener.
    this.logoIndex = paramInt;
  }
}
