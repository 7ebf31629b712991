/*
 * Shows a grid of bundled asset images and lets the user set one as wallpaper or share it from a
 * long-press context menu. onCreate sizes the grid cells from the display, installs
 * Gallery27855IndexAdapter and registers the context menu. onCreateContextMenu encodes the action
 * as the group id and the grid position as the item id, and onContextItemSelected decodes both.
 * Each action turns the position into an asset path with getAssetPath. Before Gingerbread, the
 * wallpaper action streams the asset into WallpaperManager. On later versions it copies the asset
 * into public Pictures with saveAssetToGallery, finds or inserts a MediaStore row, and offers an
 * ACTION_ATTACH_DATA chooser.
 */
package com.mivorio.dev302701.app296944;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery27855 extends SherlockActivity {
	/**
	 * -1 means no navigation index has been chosen yet; onCreate fills it from
	 * ActionBarHelper.getActivityIndex, and onStart uses it to select the matching navigation
	 * entry.
	 */
	int themeId = -1;
	private int savedThemeId = -1;
	/**
	 * Computed once when the activity is constructed; when false, no wallpaper item is added to
	 * the context menu and group 1 does nothing.
	 */
	private boolean wallpaperEnabled = !DeviceHelper.isWallpaperUnsupported();
	private boolean shareEnabled = true;
	/**
	 * True from the start of a WallpaperManager write until that write fails with IOException or
	 * stopProgressDialog runs.
	 */
	boolean isSettingWallpaper = false;

	/** Broadcast receiver for wallpaper change intent */
	private final BroadcastReceiver wallpaperReceiver = new Gallery27855WallpaperReceiver(this);

	/**
	 * Pixel edge length of one grid cell; stays 0 until onCreate finds the grid view.
	 */
	int galleryItemSize = 0;
	private int numGridColumns = 0;

	/** Ends the pending wallpaper request once the wallpaper-changed broadcast has arrived. */
	void stopProgressDialog() {
		isSettingWallpaper = false;
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onContextItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean result = true;

		// The item id holds the adapter position and the group id holds the action, both set in
		// onCreateContextMenu; an id of -1 is passed to the superclass.
		int position = item.getItemId();
		if (position != -1) {
			int menuId = item.getGroupId();

			Intent outgoingIntent = null;

			switch (menuId) {
				case 1: // Wallpaper (Wallpaper Manager)
					if (wallpaperEnabled) {
						if (wallpaperEnabled) {	
							// Before Gingerbread the asset bytes go straight to WallpaperManager
							// and no copy is written to storage.
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
								// Set the wallpaper using the Wallpaper Manager
								String photoPath = getAssetPath(position);
	
								if (photoPath != "") {
									try {
										isSettingWallpaper = true;
										AssetManager assetManager = getResources().getAssets();
										InputStream istr = assetManager.open(photoPath);
	
										WallpaperManager wpm = WallpaperManager.getInstance(this);
	
										// If opening the asset or setStream throws IOException,
										// the catch clears the pending flag and shows a toast.
										wpm.setStream(istr);
										istr.close();
									}
									catch (IOException e) {
										isSettingWallpaper = false;
										Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
									}
								}
								break;
							}
							else {
								// Set the wallpaper using ACTION_ATTACH_DATA
		
								if (wallpaperEnabled) {
									String photoPath = getAssetPath(position);
	
									if (photoPath != "") {
										Uri uri = saveAssetToGallery(position, wallpaperEnabled);
		
										Uri picUri = null;
		
										File photoFile = new File(uri.getPath());
	
										String photoFileName = photoFile.getAbsolutePath();
	
										Cursor cursor = getContentResolver().query(
												Media.EXTERNAL_CONTENT_URI, new String[]{ BaseColumns._ID }, Media.DATA + "=? ",
												new String[]{ photoFileName }, null );
	
										// If found, then get the media scanned URI
										if (cursor != null && cursor.moveToFirst()) {
											int idIndex = cursor.getColumnIndex(BaseColumns._ID);
											int id = cursor.getInt(idIndex);
	
											picUri = Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, id + "");
										}
	
										// Otherwise, try to add new media scan entry if file exists
										else if (photoFile.exists()) {
											// The scan broadcast sent by saveAssetToGallery is
											// asynchronous and may not have produced a row yet, so
											// a row holding only DATA is inserted when the file
											// exists.
											ContentValues values = new ContentValues();
											values.put(MediaStore.MediaColumns.DATA, photoFileName);
											picUri = getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
										}
										if (cursor != null) {
											cursor.close();
										}
		
										// If no content URI was found or inserted, nothing further
										// happens and no message is shown.
										if (picUri != null) {
											Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
											intent.setDataAndType(picUri, "image/*");
											intent.putExtra("mimeType", "image/*");
											Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
											// The chooser is started as a new task, so the picking
											// app does not run inside this activity's task.
											chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											try {
												startActivity(chooser);
											}
											catch (ActivityNotFoundException e) {
												// Fall back to setting the wallpaper using the Wallpaper Manager
												if (photoPath != "") {
													// When no app handles ACTION_ATTACH_DATA, this falls
													// back to the same direct WallpaperManager write as
													// the pre-Gingerbread branch; the copy in Pictures
													// stays in place.
													try {
														try {
															isSettingWallpaper = true;
															AssetManager assetManager2 = getResources().getAssets();
															InputStream istr = assetManager2.open(photoPath);
				
															WallpaperManager wpm = WallpaperManager.getInstance(this);
				
															wpm.setStream(istr);
															istr.close();
														}
														catch (IOException ex2) {
															isSettingWallpaper = false;
															Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
														}
													}
													catch (NullPointerException ex) {
														// A NullPointerException from the fallback is only
														// logged, so the menu action still returns true.
														Log.w(getClass().getSimpleName(), "NullPointerException: " + ex);
													}
												}
											}
										}
									}
								}
							}
						}
					}
					break;

				// onCreateContextMenu never adds group 2, so this case only consumes the
				// selection.
				case 2:
					break;

				case 3: // Share
					if (shareEnabled) {
						if (shareEnabled) {
							Uri photoUri = null;
							Intent intent = new Intent(Intent.ACTION_SEND);
							// The MIME type is always image/jpeg, whatever the asset's extension.
							intent.setType("image/jpeg");
							String photoPath = getAssetPath(position);
	
							if (photoPath != "") {
								photoUri = Uri.parse("content://com.mivorio.dev302701.app296944.provider.FileAssetProvider/" + photoPath);
								Log.d(getClass().getSimpleName(), "URI to image: " + photoUri);
								intent.putExtra(Intent.EXTRA_STREAM, photoUri);
								outgoingIntent = Intent.createChooser(intent, getString(R.string.share_using));
							}
						}

						// When the asset path is empty, outgoingIntent stays null and nothing is
						// started.
						if (outgoingIntent != null) {
							startActivity(outgoingIntent);
						}
					}
					break;

				default:
					// Groups this activity did not add go to the superclass.
					result = super.onContextItemSelected(item);
					break;
			}
		}
		else {
			result = super.onContextItemSelected(item);
		}

		return result;
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout must be set before findViewById can return the grid or the ad container.
        setContentView(R.layout.photo_index_gallery27855);

        // Register wallpaper change broadcast receiver
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Registered here and unregistered in onDestroy; the two calls must stay paired for the
        // activity's lifetime.
        registerReceiver(wallpaperReceiver, iFilter);

        // Setup Action Bar
        if (themeId == -1) {
        	themeId = ActionBarHelper.getActivityIndex(this);
        }
    	final ActionBar actionBar = getSupportActionBar();
    	if (actionBar != null) {
    		ActionBarHelper.setupHomeButton(actionBar, false);
    		ActionBarHelper.setupNavigationList(actionBar, themeId);
    	}

        GridView gridView = (GridView) findViewById(R.id.gridview);
        if (gridView != null) {
        	// Calculate appropriate number of columns (has to be a whole number)
    		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    		Display display = wm.getDefaultDisplay();
        	// A cell is first a third of the shorter display side. For example, on a 1080×600
        	// display: min(360, 200) = 200.
        	galleryItemSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
        	numGridColumns = display.getWidth() / galleryItemSize;
        	// Integer division drops the remainder, so the column count is rounded up and cells
        	// shrink rather than leave a gap. For example: 1080/200 = 5 < 5.4, so there are 6
        	// columns.
        	if (numGridColumns < (double)display.getWidth() / galleryItemSize) {
        		numGridColumns++;
        	}
        	
        	// Re-calculate image width based on number of columns (to take up full available space without left-over margin)
        	galleryItemSize = (display.getWidth() / numGridColumns) - 4;

        	Log.d(getClass().getSimpleName(), "onCreate display.getWidth(): " + display.getWidth() + " display.getHeight(): " + display.getHeight() + " mGalleryItemSize: " + galleryItemSize + " mNumGridColumns: " + numGridColumns);

        	// Create the adapter that supplies the images to the grid view
            adapter = new Gallery27855IndexAdapter(this, this);

            gridView.setNumColumns(numGridColumns);

            gridView.setAdapter(adapter);

            // Register context menu for this gallery
            if (wallpaperEnabled || shareEnabled) {
            	// shareEnabled starts true and is never assigned again in this class, so the grid
            	// always gets a context menu.
            	registerForContextMenu(gridView);
            }

            // Plain taps are handled by a separate listener that receives this activity.
            gridView.setOnItemClickListener(new Gallery27855ItemClickListener(this));
        }

        // Ads are attached inside the contentLayout container of the inflated layout.
        AdManager.attachAds(this, (LinearLayout) findViewById(R.id.contentLayout));

        AnalyticsTracker.trackActivity(this);
    }

	Gallery27855IndexAdapter adapter;
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreateContextMenu(android.view.ContextMenu, android.view.View, android.view.ContextMenu.ContextMenuInfo)
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle(R.string.photo_context_menu_title);

		// The cast relies on the menu coming from the GridView registered in onCreate, whose
		// adapter view supplies AdapterContextMenuInfo.
		AdapterContextMenuInfo itemMenuInfo = (AdapterContextMenuInfo) menuInfo;

		if (wallpaperEnabled) {
			// Group 1 selects wallpaper and the item id carries the position, matching the switch
			// in onContextItemSelected.
			menu.add(1, itemMenuInfo.position, 0, R.string.photo_context_menu_wallpaper);
		}

        if (shareEnabled) {
            // Group 3 selects share with the same position encoding.
            menu.add(3, itemMenuInfo.position, 0, R.string.photo_context_menu_share);
        }
    }

    /* (non-Javadoc)
	 * @see android.app.Activity#onCreateDialog(int)
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
			case 0:
				// Dialog id 0 is built by DialogFactory; any other id is left to the superclass.
				dialog = DialogFactory.createDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}

	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onCreateOptionsMenu(com.actionbarsherlock.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate Action Bar menu resource using the Sherlock MenuInflater
		MenuInflater menuInflater = getSupportMenuInflater();
		if (menuInflater != null) {
			menuInflater.inflate(R.menu.default_options_menu, menu);
		}

        return super.onCreateOptionsMenu(menu);
    }

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		// The ad manager is told before the superclass tears the activity down.
		AdManager.onActivityDestroy(this);

		super.onDestroy();
		unregisterReceiver(wallpaperReceiver);
	}

	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onOptionsItemSelected(com.actionbarsherlock.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		// ActionBarHelper handles the item first; the superclass sees it only when the helper
		// returns false.
		return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		AdManager.onPause();
		
		AdManager.onActivityPause(this);

		super.onPause();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPrepareDialog(int, android.app.Dialog)
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AdManager.onActivityResume(this);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		AdManager.onStart();
		// The navigation list is re-selected on every start, so it shows this gallery again after
		// the user returns from another screen.
		ActionBarHelper.selectNavigationItem(getSupportActionBar(), themeId);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		AdManager.onStop();
	}

	@Override
	public void onBackPressed() {
    	AdManager.onBackPressed(this);

		super.onBackPressed();
	}

	private Uri saveAssetToGallery(int position, boolean forWallpaper) {
		Uri outputUri = null;
		File outputFile = null;
		
		String assetFilePath = getAssetPath(position);

		if (assetFilePath != "") {
			Uri assetUri = Uri.parse(assetFilePath);
	
			if (assetUri != null) {
				String baseFilename = null;
				String extension = null;
	
				baseFilename = assetUri.getLastPathSegment();
				// The extension keeps its dot. For example, "rose.png" gives ".png".
				extension = baseFilename.substring(baseFilename.lastIndexOf("."));

				// Wallpaper copies are renamed to "wallpaper" with the original extension, so
				// "rose.png" becomes wallpaper.png; other copies keep their own name.
				if (forWallpaper) {
					if ((baseFilename == null) || ("".equals(baseFilename))) {
						baseFilename = "wallpaper";
						extension = ".jpg";
					}
					else {
						extension = baseFilename.substring(baseFilename.lastIndexOf("."));
						baseFilename = "wallpaper";
					}
				}
				else {
					if ((baseFilename == null) || ("".equals(baseFilename))) {
						baseFilename = "image";
						extension = ".jpg";
					}
				}
	
				// We'll just store the image in a sub-folder
				File outputDirFile;
				// From Froyo onward the public Pictures directory comes from the platform API;
				// older builds build the same path under external storage by hand.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					outputDirFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Imagenes De Amor");
				}
				else {
					outputDirFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Imagenes De Amor");
				}
				// The sub-folder is created on the first save.
				if (!outputDirFile.exists()) {
					outputDirFile.mkdirs();
				}
				String outputUriString = outputDirFile.getAbsolutePath();
		
				// If the file already exists, we generate a new, uniquely-named output file for the new image
				if (outputUriString != null) {
					// Existing files are never overwritten. For example, if wallpaper.png exists,
					// the copy goes to wallpaper1.png.
					outputUriString = uniqueFilePath(outputUriString, baseFilename, extension);
				}
		
				if (outputUriString != null) {
					outputUri = Uri.parse(outputUriString);
					if (outputUri != null) {
						outputFile = new File(outputUri.getPath());
					}
				}
				if (outputFile != null) {
					// Copy the asset to the output file
					try {
						AssetManager am = getResources().getAssets();
						AssetFileDescriptor fd = am.openFd(assetFilePath);
						copyAssetToFile(fd, outputFile);

						// Ask the media scanner to add the image to the gallery
						Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, outputUri);
						sendBroadcast(mediaScanIntent);
					}
					catch (IOException e) {
						e.printStackTrace();
						Log.w("FileAssetProvider", "IOException: " + e);
						// A partial copy is removed, so the caller finds no file to set as wallpaper.
						outputFile.delete();
					}
				}
			}
		}

		return outputUri;
	}

	/**
	 * The position indexes the photo-files string array and must lie within it. An empty entry
	 * yields "", which every caller treats as "no image".
	 */
	private String getAssetPath(int position) {
		String photoPath = "";

		String[] files = getResources().getStringArray(R.array.Gallery27855_photo_files);

		if (!"".equals(files[position])) {
			// Paths are relative to the assets root. For example, "rose.jpg" becomes
			// "Gallery27855/gallery_296944_302701_27855/rose.jpg".
			photoPath = "Gallery27855/" + "gallery_296944_302701_27855/" + files[position];
		}

		return photoPath;
	}

	/**
	 * Creates a unique file path in the given directory by appending
	 * a number to the given base filename.
	 * @param directory the directory of the file
	 * @param baseFilename the filename without extension
	 * @param extension the file extension, including the dot
	 * @return a file:// URI string of a file that does not exist yet
	 */
	static String uniqueFilePath(String directory, String baseFilename, String extension) {
		String result = null;
		String filename = baseFilename + extension;
		
		File newFile = new File(directory, filename);
		int fileIndex = 0;
		// Numbering starts at 1 and is appended with no separator. For example, with wallpaper.jpg
		// and wallpaper1.jpg present, the loop stops at wallpaper2.jpg.
		while (newFile.exists()) {
			fileIndex++;
			filename = baseFilename + fileIndex + extension;
			newFile = new File(directory, filename);
		}
		result = "file://" + directory + File.separator + filename;

		return result;
	}
	
	static void copyAssetToFile(AssetFileDescriptor asset, File outputFile) throws IOException {
	    // The asset is copied in 8 KB chunks, and each write uses only the count that read
	    // returned, so a short final chunk is copied exactly.
	    byte[] buffer = new byte[8192];
	    InputStream in = null;
	    OutputStream out = null;
	 
	    try {
	        in = new BufferedInputStream(asset.createInputStream());
	        out = new BufferedOutputStream(new FileOutputStream(outputFile));
	 
	        int read;
	        while ((read = in.read(buffer)) != -1) {
	            out.write(buffer, 0, read);
	        }
	    }
	    catch (IOException e) {
	        e.printStackTrace();
	        // The exception is rethrown, so saveAssetToGallery can delete the partial file.
	        throw e;
	    }
	    finally {
	        try {
	            if (in != null) {
	                in.close();
	            }
	            if (out != null) {
	                // Closing the buffered output stream flushes its last chunk, so the file is
	                // complete only after this close.
	                out.close();
	            }
	        }
	        catch (IOException e) {
	            e.printStackTrace();
	            throw e;
	        }
	    }
	}
}
