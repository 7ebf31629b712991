package com.mivorio.dev302701.app296944;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * What the gallery screens built on it share, as Gallery27855 does it: the wallpaper receiver's
 * registration, the options menu with About, the ad panel, and the photo menu, set as wallpaper
 * (group 1) and share (group 3) with the item id carrying the photo's position.
 */
abstract class PhotoScreen extends SherlockFragmentActivity {
	private final int photoFilesId;
	private final String assetFolder;
	boolean isSettingWallpaper = false;
	private BroadcastReceiver wallpaperReceiver;

	PhotoScreen(int photoFilesId, String assetFolder) {
		this.photoFilesId = photoFilesId;
		this.assetFolder = assetFolder;
	}

	/** The receiver written for this screen, told when the wallpaper has changed. */
	abstract BroadcastReceiver createWallpaperReceiver();

	/** Ends the pending wallpaper request once the wallpaper-changed broadcast has arrived. */
	void stopProgressDialog() {
		isSettingWallpaper = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wallpaperReceiver = createWallpaperReceiver();
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		AdManager.attachAds(this, (LinearLayout) findViewById(R.id.contentLayout));
		AnalyticsTracker.trackActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wallpaperReceiver);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return id == 0 ? DialogFactory.createDialog(this) : super.onCreateDialog(id);
	}

	void addPhotoMenu(ContextMenu menu, int position) {
		menu.setHeaderTitle(R.string.photo_context_menu_title);
		if (!DeviceHelper.isWallpaperUnsupported()) {
			menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
		}
		menu.add(3, position, 0, R.string.photo_context_menu_share);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getGroupId()) {
			case 1:
				setWallpaper(assetPath(item.getItemId()));
				return true;
			case 3:
				share(assetPath(item.getItemId()));
				return true;
			default:
				return super.onContextItemSelected(item);
		}
	}

	/** The asset path of the photo at position, or "" when its entry in the files array is empty. */
	String assetPath(int position) {
		final String file = getResources().getStringArray(photoFilesId)[position];
		return "".equals(file) ? "" : assetFolder + file;
	}

	/**
	 * Copies the photo to Pictures/Imagenes De Amor and offers it through ACTION_ATTACH_DATA; where
	 * no app takes it, sets it through WallpaperManager, and only then is the request pending.
	 */
	private void setWallpaper(String assetPath) {
		if ("".equals(assetPath)) {
			return;
		}
		final Uri picUri = mediaStoreUri(copyToPictures(assetPath));
		if (picUri == null) {
			return;
		}
		final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
		intent.setDataAndType(picUri, "image/*");
		intent.putExtra("mimeType", "image/*");
		final Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(chooser);
		} catch (ActivityNotFoundException e) {
			isSettingWallpaper = true;
			try (InputStream in = getAssets().open(assetPath)) {
				WallpaperManager.getInstance(this).setStream(in);
			} catch (IOException ex) {
				isSettingWallpaper = false;
				Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
			}
		}
	}

	private void share(String assetPath) {
		if ("".equals(assetPath)) {
			return;
		}
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		// The receiving app reads the asset through FileAssetProvider; nothing is copied.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.mivorio.dev302701.app296944.provider.FileAssetProvider/" + assetPath));
		startActivity(Intent.createChooser(intent, getString(R.string.share_using)));
	}

	/**
	 * Copies the asset to wallpaper.ext in Pictures/Imagenes De Amor, or wallpaper1.ext and on
	 * when that name is taken, and asks the media scanner for it; when the copy fails, null, and
	 * the partial file is removed as in Gallery27855.
	 */
	private File copyToPictures(String assetPath) {
		final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Imagenes De Amor");
		dir.mkdirs();
		final Uri uri = Uri.parse(Gallery27855.uniqueFilePath(dir.getAbsolutePath(), "wallpaper", assetPath.substring(assetPath.lastIndexOf('.'))));
		final File file = new File(uri.getPath());
		try {
			Gallery27855.copyAssetToFile(getAssets().openFd(assetPath), file);
		} catch (IOException e) {
			file.delete();
			return null;
		}
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
		return file;
	}

	/** The file's MediaStore uri: its row when the scanner has one, else a new row. */
	private Uri mediaStoreUri(File file) {
		if (file == null) {
			return null;
		}
		final Cursor cursor = getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
				new String[] { BaseColumns._ID }, Media.DATA + "=? ", new String[] { file.getAbsolutePath() }, null);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				return Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)) + "");
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		final ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		return getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
	}
}
