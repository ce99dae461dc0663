package cn.ralrotra.client168650.modulepage;

import java.util.ArrayList;

import unnamed.ModuleStyle;

/**
 * Runnable that steps a CarouselsAuto gallery back and forth until its thread is interrupted, so it
 * must run on its own thread.
 */
class ModulePageLayout$AutoCarouselTask implements Runnable
{
	final ModulePageLayout this$0;
	final ArrayList val$items;
	final ModuleStyle val$moduleStyle;
	final ModulePageLayout$CarouselsAuto val$carousels;

	ModulePageLayout$AutoCarouselTask(final ModulePageLayout arg1, final ModulePageLayout$CarouselsAuto carousels, final ArrayList items, final ModuleStyle moduleStyle)
	{
		this.this$0 = arg1;
		this.val$carousels = carousels;
		this.val$items = items;
		this.val$moduleStyle = moduleStyle;
	}

	@Override
    public void run()
	{
		// Every 3 seconds move one step, reversing direction at either end
		while(true){
			try
			{
				Thread.sleep(3000L);
			} catch (InterruptedException e)
			{
				// Interrupted when the page removes or detaches its blocks.
				return;
			}
			// flag true means moving backwards; it starts true in CarouselsAuto, so the first step
			// calls showPrevious.
			if (this.val$carousels.flag == true)
			{
				this.val$carousels.gallery.showPrevious();
				if (this.val$carousels.gallery.getSelectedItemPosition() <= 0)
				{
					this.val$carousels.flag = !this.val$carousels.flag;
				}
			} else
			{
				this.val$carousels.gallery.showNext();
				// With more than one column the last columnCount positions are not stepped into;
				// for 10 items and 3 columns the turn comes at position 6.
				if (this.val$carousels.gallery.getSelectedItemPosition() >= (-1 + this.val$items.size() - (this.val$moduleStyle.columnCount > 1 ? this.val$moduleStyle.columnCount : 0)))
				{
					this.val$carousels.flag = !this.val$carousels.flag;
				}
			}
		}
	}
}
