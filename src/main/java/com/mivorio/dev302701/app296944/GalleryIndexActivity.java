package com.mivorio.dev302701.app296944;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A gallery's index screen as Gallery27855 shows it: a grid of square thumbnails whose tap opens
 * the gallery's viewer and whose long press offers the photo menu, and the action bar's list of
 * galleries. Each gallery gives its layout, arrays, asset folder, adapter, listener and receiver.
 */
abstract class GalleryIndexActivity extends PhotoScreen {
	private final int layoutId;
	int themeId = -1;
	int galleryItemSize = 0;

	GalleryIndexActivity(int layoutId, int photoFilesId, String assetFolder) {
		super(photoFilesId, assetFolder);
		this.layoutId = layoutId;
	}

	abstract ListAdapter createAdapter();

	abstract AdapterView.OnItemClickListener createItemClickListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		themeId = ActionBarHelper.getActivityIndex(this);
		ActionBarHelper.setupHomeButton(getSupportActionBar(), false);
		ActionBarHelper.setupNavigationList(getSupportActionBar(), themeId);

		// As in Gallery27855.onCreate: cells start at a third of the shorter side, the column count
		// is rounded up to fill the width, and the cells then share the width.
		final Display display = getWindowManager().getDefaultDisplay();
		galleryItemSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
		final int numGridColumns = (int) Math.ceil((double) display.getWidth() / galleryItemSize);
		galleryItemSize = (display.getWidth() / numGridColumns) - 4;

		final GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setNumColumns(numGridColumns);
		gridView.setAdapter(createAdapter());
		registerForContextMenu(gridView);
		gridView.setOnItemClickListener(createItemClickListener());
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActionBarHelper.selectNavigationItem(getSupportActionBar(), themeId);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		addPhotoMenu(menu, ((AdapterContextMenuInfo) menuInfo).position);
	}
}
