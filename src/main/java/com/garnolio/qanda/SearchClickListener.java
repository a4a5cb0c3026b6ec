/*
 * Starts a question search when the search button is clicked, but only if the box holds at least
 * two characters. It clears the activity's result list, runs SearchTask with the text and an
 * exact-search flag, then hides the keyboard. Shorter input shows a toast instead.
 */
package com.garnolio.qanda;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

final class SearchClickListener implements View.OnClickListener {
	final QuestionsListActivity activity;
	private final EditText searchText;
	private final CheckBox searchCheckBox;

	SearchClickListener(QuestionsListActivity activity, EditText searchText, CheckBox searchCheckBox) {
		this.activity = activity;
		this.searchText = searchText;
		this.searchCheckBox = searchCheckBox;
	}

	@Override
	public final void onClick(final View v) {
		// The check is length greater than one, so "a" shows the toast while "ab" searches.
		if (searchText.length() > 1) {
			// A fresh list replaces the old one before the task starts, because SearchTask appends
			// to this field. The exact flag sent is the inverse of the checkbox: checked sends
			// "false" and unchecked sends "true".
			activity.searchResults = new ArrayList();
			// starting new Background Task
			new SearchTask(activity).execute(new String[] { searchText.getText()
					.toString(), String.valueOf(!searchCheckBox.isChecked()) });

			// to close keyboard forcefully
			final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is dismissed using the clicked button's window token.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		} else {
			Toast.makeText(activity.getApplicationContext(),
					"Please enter some text!", Toast.LENGTH_LONG).show();
		}
	}
}
