package com.mivorio.dev302701.app296944;

import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;

/**
 * Opens the activity_classes entry picked in the action bar's list; the current entry does nothing.
 */
final class ActionBarNavigationListener implements ActionBar.OnNavigationListener {
	final Context context;
	final int currentIndex;
	final ActionBar actionBar;

	ActionBarNavigationListener(Context context, int currentIndex, ActionBar actionBar) {
		this.context = context;
		this.currentIndex = currentIndex;
		this.actionBar = actionBar;
	}

	@Override
	public final boolean onNavigationItemSelected(int itemPosition, long itemId) {
		if (itemPosition == currentIndex) {
			return false;
		}
		final String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
		final Intent intent = new Intent();
		// Entries are relative to the package, as ActionBarHelper.getActivityIndex reads them.
		intent.setClassName(context.getPackageName(), context.getPackageName() + "." + activityClasses[itemPosition]);
		context.startActivity(intent);
		return true;
	}
}
