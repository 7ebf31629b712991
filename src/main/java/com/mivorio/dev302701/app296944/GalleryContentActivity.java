package com.mivorio.dev302701.app296944;

import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;

/**
 * A gallery's viewer: a pager of PhotoViewerFragment pages, fed by the gallery's pager adapter and
 * opened at the index_position extra. A tap on a photo shows or hides the titles and captions;
 * a long press offers the photo menu for the page shown.
 */
abstract class GalleryContentActivity extends PhotoScreen {
	/** Whether titles and captions show; the pager adapters hand it to each new page. */
	boolean visible = true;
	/** Handed to each new page by the pager adapters. */
	int viewerOption = 0;
	ViewPager pager;

	GalleryContentActivity(int photoFilesId, String assetFolder) {
		super(photoFilesId, assetFolder);
	}

	abstract FragmentStatePagerAdapter createPagerAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_content);
		ActionBarHelper.setupHomeButton(getSupportActionBar(), true);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(createPagerAdapter());
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
	}

	/** Flips the visible state and applies it to the pages the pager holds now. */
	void toggleVisible() {
		visible = !visible;
		for (int i = 0; i < pager.getChildCount(); i++) {
			final View text = pager.getChildAt(i).findViewById(R.id.photo_text);
			if (text != null) {
				text.setVisibility(visible ? View.VISIBLE : View.GONE);
			}
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		addPhotoMenu(menu, pager.getCurrentItem());
	}
}
