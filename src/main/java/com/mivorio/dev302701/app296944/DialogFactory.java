package com.mivorio.dev302701.app296944;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

final class DialogFactory {

	/** The About dialog: the app's name and what it does. */
	static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(R.string.about_message)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
