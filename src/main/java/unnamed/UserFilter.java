/*
 * Word-prefix filter for SimpleListAdapter. On first use it copies the adapter's list as the
 * unfiltered source. It keeps each row map in which any word of a mapped field starts with the
 * query, ignoring case. publishResults then replaces the adapter's list with the result and
 * notifies the adapter.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserFilter extends Filter
{
	private SimpleListAdapter owner;

	UserFilter(SimpleListAdapter simplelistadapter)
	{
		owner = simplelistadapter;
	}

	protected final android.widget.Filter.FilterResults performFiltering(CharSequence charsequence)
	{
		android.widget.Filter.FilterResults filterresults = new android.widget.Filter.FilterResults();
		// The snapshot is taken once, so each later query searches all original rows, not the
		// previous result.
		if (owner.originalList == null)
		{
			owner.originalList = new ArrayList(owner.list);
		}
		// A null or empty query returns the whole original list.
		if (charsequence == null || charsequence.length() == 0)
		{
			filterresults.values = owner.originalList;
			filterresults.count = owner.originalList.size();
		}
		else
		{
			String prefix = charsequence.toString().toLowerCase();
			int count = owner.originalList.size();
			ArrayList matches = new ArrayList(count);
			for (int j = 0; j < count; j++)
			{
				Map map = (Map)owner.originalList.get(j);
				if (map == null)
				{
					continue;
				}
				// fromKeys must hold at least toIds.length keys, and each looked-up value must be
				// a String.
				int k = owner.toIds.length;
				fields:
				for (int l = 0; l < k; l++)
				{
					// Fields are split on single spaces; e.g. query "jo" matches "Mary Jones"
					// through "Jones". The labelled break adds a row once even if several fields
					// match.
					for (String word : ((String)map.get(owner.fromKeys[l])).split(" "))
					{
						if (word.toLowerCase().startsWith(prefix))
						{
							matches.add(map);
							break fields;
						}
					}

				}

			}

			filterresults.values = matches;
			filterresults.count = matches.size();
		}
		return filterresults;
	}

	protected final void publishResults(CharSequence charsequence, android.widget.Filter.FilterResults filterresults)
	{
		owner.list = (List)filterresults.values;
		// Zero matches invalidate the adapter instead of only signalling a change.
		if (filterresults.count > 0)
		{
			owner.notifyDataSetChanged();
		}
		else
		{
			owner.notifyDataSetInvalidated();
		}
	}
}
