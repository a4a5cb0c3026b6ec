/*
 * Gives action-bar activities the list helpers of a ListActivity: the list view with the platform
 * list id is looked up on first use, then cached for setListAdapter.
 */
package com.garnolio.qanda;

import android.support.v7.app.ActionBarActivity;
import android.widget.ListAdapter;
import android.widget.ListView;

public abstract class ActionBarListActivity extends ActionBarActivity {

	private ListView listView;

	protected final void setListAdapter(ListAdapter adapter) {
		getListView().setAdapter(adapter);
	}

	protected final ListView getListView() {
		// The lookup needs setContentView to have run; before that findViewById returns null.
		if (listView == null) {
			listView = (ListView)findViewById(android.R.id.list);
		}
		return listView;
	}
	
}
