package com.mivorio.dev302701.app296944;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

/**
 * Static helpers shared by activities for the ActionBarSherlock title, home button, list
 * navigation and menu items.
 */
final class ActionBarHelper {
	
	/**
	 * Returns the position of the context's class in the activity_classes array, or -1.
	 */
	static int getActivityIndex(Context context) {
		
		int i = -1;
		final String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
		final String clzName = context.getClass().getName();
		final String name = context.getPackageName() + ".";
		final int size = activityClasses.length;
		// Entries are relative to the package name. For package p, the entry Main matches only the
		// class p.Main. The first match wins.
		for (i=0;i<size;i++) {
			final String temp = name + activityClasses[i];
			if (clzName.equals(temp)) {
				return i;
			}
		}
		return -1;		
	}
	
	static void selectNavigationItem(ActionBar actionBar, int index) {
		// set the dropdown menu next to the ActionBar title to display the
		// correct index menu item
		if (actionBar != null) {
			// The index refers to the activity_titles list installed by setupNavigationList.
			actionBar.setSelectedNavigationItem(index);
		}
	}

	static void setActionBarTitle(ActionBar actionBar,String title) {
		if (actionBar != null) {
			actionBar.setTitle(title);
		}
	}

	static void setupHomeButton(ActionBar actionBar,boolean showTitle) {
		if (actionBar != null) {
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowCustomEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setDisplayShowTitleEnabled(showTitle);			
		}
	}

	static boolean handleOptionsItem(Activity context, MenuItem item) {

		boolean handled = true;
		// Returns true only for about, and for home when there is a launcher to go to. Every other
		// item is reported as unhandled so the caller can deal with it.
		switch (item.getItemId()) {
		case android.R.id.home:
			final Intent launcherIntent = getLauncherIntent(context);
			if (launcherIntent != null) {
				context.startActivity(launcherIntent);
			} else {
				handled = false;
			}
			break;
		case R.id.about:
			// Uses dialog id 0, so the activity's dialog creation must map that id to its about
			// dialog.
			context.showDialog(0);
			break;
		default:
			handled = false;
			break;
		}
		return handled;
	}

	/**
	 * Builds an intent for the launcher activity, or returns null if there is none
	 * or the context already is that activity.
	 */
	private static Intent getLauncherIntent(Context context) {
		Intent launcherIntent = null;
		final String packageName = context.getPackageName();
		final String clzName = context.getClass().getName();
		final Class<Activity> activityBase = Activity.class;
		final String launcherName = context.getResources().getString(R.string.activity_launcher_name);
		// A blank launcher name skips the lookup, so home is left unhandled.
		if (!launcherName.equals("")) {
			final String name = packageName + "." + launcherName;
			try {
				final Class<?> launcherClass = Class.forName(name);
				// Only Activity subclasses are launched. Any other class with that name yields
				// null.
				if (activityBase.isAssignableFrom(launcherClass)) {
					// On the launcher itself no intent is built, so home does not relaunch the
					// current screen.
					if (!clzName.equals(launcherClass.getName())) {
						launcherIntent = new Intent(context, launcherClass);
						// Finishes any activities above an existing launcher instance in the task
						// instead of stacking a new one.
						launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					}
				}
			} catch (ClassNotFoundException cE) {
				cE.printStackTrace();
			}
		}
		return launcherIntent;
	}
	
    static void setupNavigationList(ActionBar actionBar,final int currentIndex) {
        
        // Throws AssertionFailedError for a negative index, such as the -1 from getActivityIndex
        // for a class that is not listed.
        Assert.assertTrue(currentIndex >= 0);
        // load array of names for the select menu items
        if (actionBar != null) {
	        // The themed context makes the dropdown items follow the action bar's theme.
	        final Context context = actionBar.getThemedContext();
	        final ArrayAdapter<CharSequence> navAdapter = ArrayAdapter.createFromResource(context, 
	                                                                                      R.array.activity_titles, 
	                                                                                      R.layout.sherlock_spinner_dropdown_item);
	        navAdapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
	        
	        // enable list navigation next to the ActionBar title
	        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
	        
	        final ActionBar.OnNavigationListener navListener = new ActionBarNavigationListener(context,currentIndex,actionBar);
	        
	        // add a listener to the drop down menu so we can respond to when the user selects a menu item
	        actionBar.setListNavigationCallbacks(navAdapter,navListener);
        }
    }        
}
