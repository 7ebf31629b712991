/*
 * Feeds a view pager with photo viewer fragments, one per entry of the gallery's photo file array.
 * Each fragment gets the file's folder-prefixed path, the title and caption at the same index, and
 * the content screen's visible and viewerOption values as they are at creation. Weak references to
 * instantiated fragments are kept by position, so getFragment can reach a live page without
 * keeping it in memory.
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

public final class Gallery27857PagerAdapter extends FragmentStatePagerAdapter {
	final Gallery27857_Content content;
	/**
	 * Maps a boxed position to a WeakReference. destroyItem clears the reference but leaves the
	 * key, so getFragment returns null for that page.
	 */
	private Map fragmentRefs = new HashMap();
	
	public Gallery27857PagerAdapter(Gallery27857_Content fragmentActivity,FragmentManager fm) {
		super(fm);
		content = fragmentActivity;
	}
	
   
    public final Fragment getFragment(int position) {
	    Fragment f = null;
	    final WeakReference ref = (WeakReference)fragmentRefs.get(position);
	    if (ref != null) {
	    	f = (Fragment) ref.get();
	    }
		return f;
	}
	
	 @Override 
	 public final void destroyItem(ViewGroup container, int position, Object object) { 
	    super.destroyItem(container, position, object);
	    final WeakReference ref = (WeakReference)fragmentRefs.get(position);
	    if (ref != null) {
	    	ref.clear();
	    }
	 }
	
	@Override
	public final int getCount() {
		// Read again on each call; it must match the array that getItem indexes.
		final String[] fileNames = content.getResources().getStringArray(R.array.Gallery27857_photo_files);
		return fileNames.length;
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment f = null;
		final Resources resources = content.getResources();
		if (resources != null) {
			final String[] fileNames = resources.getStringArray(R.array.Gallery27857_photo_files);
			final String[] titles = resources.getStringArray(R.array.Gallery27857_photo_titles);
			final String[] captions = resources.getStringArray(R.array.Gallery27857_photo_captions);
											
			// titles and captions are indexed with the same position, so each needs at least as
			// many entries as fileNames.
			if ((fileNames != null) && (titles != null) && (captions != null)) {
			    /*
                 * Adds the dir path to the filename for the fragment to load
                 */
                String path = "Gallery27857/gallery_296944_302701_27857/";
                path += fileNames[position];
                f = PhotoViewerFragment.newInstance(path,titles[position],captions[position],content.visible,content.viewerOption);
			}
		}
		return f;
	}

	 @Override 
	 public final Object instantiateItem(ViewGroup container, int position) { 
		 // super reuses a fragment already held for this position or calls getItem; the cast
		 // assumes a PhotoViewerFragment.
		 final Object o = super.instantiateItem(container, position);
		 if (o != null) {
			 final PhotoViewerFragment f = (PhotoViewerFragment)o;
			 WeakReference ref = (WeakReference) fragmentRefs.get(position);
			 if (ref != null) {
			    	ref.clear();
			 }
			 ref = new WeakReference(f);
			 fragmentRefs.put(position, ref);
		 }
		 return o;
	 }	
}
