/*
 * Serves one PhotoViewerFragment per page. The pages are built from three parallel string arrays
 * of files, titles and captions, plus the content screen's visible flag and viewer option. Each
 * fragment created or reused is recorded as a weak reference by position, so the content screen
 * can reach a live page through getCachedFragment. destroyItem clears that record.
 */
package com.mivorio.dev302701.app296944;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter used by the gallery content pager to hold and display the pages.
 *
 */
public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
	final Gallery27854_Content content;
	private Map fragmentRefs = new HashMap();	// Weak references to the fragments the pager has instantiated, by position
	
	public PhotoPagerAdapter(Gallery27854_Content content, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.content = content;
	}

	/**
	 * Returns null for a page never instantiated, one whose record destroyItem cleared, or one the
	 * collector has already reclaimed.
	 */
	public final Fragment getCachedFragment(int pageNum) {
		WeakReference cacheEntry = (WeakReference) fragmentRefs.get(pageNum);
		if (null != cacheEntry) {
			return (Fragment) cacheEntry.get();
		}
		return null;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		// The entry stays in the map but now reads null, so getCachedFragment(position) returns
		// null until instantiateItem records that page again.
		WeakReference fragCacheEntry = (WeakReference) fragmentRefs.get(position);
		if (null != fragCacheEntry) {
			fragCacheEntry.clear();
		}
	}

	@Override
	public final int getCount() {
		Resources localResources = content.getResources();
		// The array is read on each call, so the page count always follows the current resources.
		return localResources.getStringArray(R.array.Gallery27854_photo_files).length;
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment fragment = null;
		Resources localResources = content.getResources();
		if (localResources != null) {
		    String[] photoFiles = localResources.getStringArray(R.array.Gallery27854_photo_files);
		    String[] photoTitles = localResources.getStringArray(R.array.Gallery27854_photo_titles);
		    // Titles and captions are indexed by the file's position, so each must be at least as
		    // long as the files array.
		    String[] photoCaptions = localResources.getStringArray(R.array.Gallery27854_photo_captions);
		    if (photoFiles != null && photoTitles != null && photoCaptions != null) {
		    	String photoFile = "Gallery27854/gallery_296944_302701_27854/" + photoFiles[position];
		    	fragment = PhotoViewerFragment.newInstance(photoFile, photoTitles[position], photoCaptions[position], content.visible, content.viewerOption);
		    }
		}
		return fragment;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {


		// Super returns either the fragment it already holds for this position or a new one from
		// getItem, so recording here covers both; the cast holds because getItem only builds
		// PhotoViewerFragment pages.
		Object tempObj = super.instantiateItem(container, position);
		if (tempObj != null) {	// Should always be adding a valid fragment.
			PhotoViewerFragment fragment = (PhotoViewerFragment)tempObj;

			// Replace any previous record for this position with a weak reference to the new fragment.
			WeakReference fragCacheEntry = (WeakReference) fragmentRefs.get(position);
			if (null != fragCacheEntry) {
				fragCacheEntry.clear();
			}
			fragmentRefs.put(position, new WeakReference(fragment));
		}

		return tempObj;
	}
}
