package cn.ralrotra.client168650.modulepage;

import java.util.ArrayList;

import unnamed.ModuleStyle;

/**
 * Runnable that steps a CarouselsAuto gallery back and forth until its thread is interrupted, so it
 * must run on its own thread.
 */
class AutoCarouselTask implements Runnable
{
	final ModulePageLayout pageLayout;
	final ArrayList items;
	final ModuleStyle moduleStyle;
	final CarouselsAuto carousels;

	/**
	 * moduleStyle is used only for its columnCount, which decides where the forward run turns
	 * back.
	 */
	AutoCarouselTask(final ModulePageLayout pageLayout, final CarouselsAuto carousels, final ArrayList items, final ModuleStyle moduleStyle)
	{
		this.pageLayout = pageLayout;
		this.carousels = carousels;
		this.items = items;
		this.moduleStyle = moduleStyle;
	}

	@Override
    public void run()
	{
		// Every 3 seconds move one step, reversing direction at either end
		while(true){
			try
			{
				// Sleeping before the step means the first move comes 3 seconds after the thread
				// starts.
				Thread.sleep(3000L);
			} catch (InterruptedException e)
			{
				// Interrupted when the page removes or detaches its blocks.
				return;
			}
			// The carousel starts moving backwards (see CarouselsAuto), so the first step
			// calls showPrevious.
			if (this.carousels.movingBackwards)
			{
				this.carousels.gallery.showPrevious();
				// The position is read after the step, so the direction flips as soon as position
				// 0 is shown.
				if (this.carousels.gallery.getSelectedItemPosition() <= 0)
				{
					this.carousels.movingBackwards = !this.carousels.movingBackwards;
				}
			} else
			{
				this.carousels.gallery.showNext();
				// With more than one column the last columnCount positions are not stepped into;
				// for 10 items and 3 columns the turn comes at position 6.
				if (this.carousels.gallery.getSelectedItemPosition() >= (this.items.size() - 1 - (this.moduleStyle.columnCount > 1 ? this.moduleStyle.columnCount : 0)))
				{
					this.carousels.movingBackwards = !this.carousels.movingBackwards;
				}
			}
		}
	}
}
