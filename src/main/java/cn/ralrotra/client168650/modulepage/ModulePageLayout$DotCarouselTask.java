package cn.ralrotra.client168650.modulepage;

import java.util.ArrayList;

/**
 * Runnable that walks a dot carousel back and forth every 3 seconds until its thread is interrupted.
 */
class ModulePageLayout$DotCarouselTask implements Runnable
{
	final ModulePageLayout this$0;
	final ArrayList val$items;
	final ModulePageLayout$SingleCarousels_Dot val$dot;

	ModulePageLayout$DotCarouselTask(final ModulePageLayout arg1, final ModulePageLayout$SingleCarousels_Dot dot, final ArrayList items)
	{
		this.this$0 = arg1;
		this.val$dot = dot;
		this.val$items = items;
	}

	@Override
    public void run()
	{
		// Every 3 seconds move one step, reversing direction at either end
		while (true)
		{
			try
			{
				Thread.sleep(3000L);
			} catch (InterruptedException e1)
			{
				// Interrupted when the page removes or detaches its blocks.
				return;
			}
			// The position is read before the step, so the turn happens one step later than in
			// AutoCarouselTask; the ends are reached, then the next move reverses.
			int selectedIndex = this.val$dot.gallery.getSelectedItemPosition();
			if (this.val$dot.flag == true)
			{
				this.val$dot.gallery.showPrevious();
				if (selectedIndex <= 0)
				{
					this.val$dot.flag = !this.val$dot.flag;
				}
			} else
			{
				this.val$dot.gallery.showNext();
				if (selectedIndex >= (-1 + this.val$items.size()))
				{
					this.val$dot.flag = !this.val$dot.flag;
				}
			}
		}
	}
}
