/*
 * onCreate builds the DashboardAdapter that fills the rows, a row tap starts the activity named at
 * the same position, and onDestroy releases the adapter.
 */
package com.mivorio.dev302701.app296944;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The launcher: one row per gallery in activity_titles; a tap opens that row's activity_classes
 * entry.
 */
public class DashboardActivity extends SherlockListActivity {
	private DashboardAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new DashboardAdapter(this);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		final String[] activityClasses = getResources().getStringArray(R.array.activity_classes);
		// Entries are package-relative, so "Gallery27856" opens <package>.Gallery27856; a row past
		// the array's end throws ArrayIndexOutOfBoundsException.
		startActivity(new Intent().setClassName(this, getPackageName() + "." + activityClasses[position]));
	}

	@Override
	public void onDestroy() {
		adapter.release();
		super.onDestroy();
	}
}
