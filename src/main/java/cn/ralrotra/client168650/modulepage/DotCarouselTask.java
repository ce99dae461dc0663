package cn.ralrotra.client168650.modulepage;

import java.util.ArrayList;

/**
 * Runnable that walks a dot carousel back and forth every 3 seconds until its thread is interrupted.
 */
class DotCarouselTask implements Runnable
{
	final ModulePageLayout pageLayout;
	final ArrayList items;
	final SingleCarousels_Dot dot;

	/**
	 * Unlike AutoCarouselTask, the forward turn uses the full item count and ignores the column
	 * count.
	 */
	DotCarouselTask(final ModulePageLayout pageLayout, final SingleCarousels_Dot dot, final ArrayList items)
	{
		this.pageLayout = pageLayout;
		this.dot = dot;
		this.items = items;
	}

	@Override
    public void run()
	{
		// Every 3 seconds move one step, reversing direction at either end
		while (true)
		{
			try
			{
				// Sleeping before the step delays the first move by 3 seconds after the thread
				// starts.
				Thread.sleep(3000L);
			} catch (InterruptedException e1)
			{
				// Interrupted when the page removes or detaches its blocks.
				return;
			}
			// The position is read before the step, so the turn happens one step later than in
			// AutoCarouselTask; the ends are reached, then the next move reverses.
			int selectedIndex = this.dot.gallery.getSelectedItemPosition();
			if (this.dot.movingBackwards)
			{
				this.dot.gallery.showPrevious();
				if (selectedIndex <= 0)
				{
					this.dot.movingBackwards = !this.dot.movingBackwards;
				}
			} else
			{
				this.dot.gallery.showNext();
				// With 5 items, the step taken while on position 4 flips the direction.
				if (selectedIndex >= this.items.size() - 1)
				{
					this.dot.movingBackwards = !this.dot.movingBackwards;
				}
			}
		}
	}
}
