package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserFilter extends Filter
{
	private SimpleListAdapter owner;

	private UserFilter(SimpleListAdapter simplelistadapter)
	{
		owner = simplelistadapter;
	}

	UserFilter(SimpleListAdapter simplelistadapter, byte unused)
	{
		this(simplelistadapter);
	}

	protected final android.widget.Filter.FilterResults performFiltering(CharSequence charsequence)
	{
		android.widget.Filter.FilterResults filterresults = new android.widget.Filter.FilterResults();
		if (owner.originalList == null)
		{
			owner.originalList = new ArrayList(owner.list);
		}
		if (charsequence == null || charsequence.length() == 0)
		{
			ArrayList arraylist = owner.originalList;
			filterresults.values = arraylist;
			filterresults.count = arraylist.size();
		}
		else
		{
			String s = charsequence.toString().toLowerCase();
			ArrayList arraylist1 = owner.originalList;
			int i = arraylist1.size();
			ArrayList arraylist2 = new ArrayList(i);
			for (int j = 0; j < i; j++)
			{
				Map map = (Map)arraylist1.get(j);
				if (map == null)
				{
					continue;
				}
				int k = owner.toIds.length;
				fields:
				for (int l = 0; l < k; l++)
				{
					for (String s1 : ((String)map.get(owner.fromKeys[l])).split(" "))
					{
						if (s1.toLowerCase().startsWith(s))
						{
							arraylist2.add(map);
							break fields;
						}
					}

				}

			}

			filterresults.values = arraylist2;
			filterresults.count = arraylist2.size();
		}
		return filterresults;
	}

	protected final void publishResults(CharSequence charsequence, android.widget.Filter.FilterResults filterresults)
	{
		owner.list = (List)filterresults.values;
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
