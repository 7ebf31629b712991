/*
 * Supplies a FragmentStatePagerAdapter with one PhotoViewerFragment per entry of the gallery's
 * photo file array. Each fragment is built from the file's asset path, the title and caption at
 * the same index, and the content screen's visible and viewerOption state. instantiateItem records
 * a weak reference to each fragment by position, so getFragment can reach the live fragment later.
 * destroyItem clears that reference. Fragments held only weakly can be collected, so getFragment
 * may return null.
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

public final class PhotoPagerAdapter27858 extends FragmentStatePagerAdapter {
	
	/**
	 * Maps each Integer position to a WeakReference of the fragment shown there; destroyed entries
	 * are cleared but stay in the map.
	 */
	private Map fragmentRefs = new HashMap();
	final Gallery27858_Content content;
	
    public PhotoPagerAdapter27858(Gallery27858_Content content, FragmentManager fm) {
        super(fm);
        this.content = content;
    }
    
    /**
     * Returns null when the position was never instantiated, was destroyed, or its fragment was
     * collected.
     */
    public final Fragment getFragment(int pos) {
    	Fragment fragment = null;
    	WeakReference<Fragment> frag = (WeakReference<Fragment>) fragmentRefs.get(pos);
    	if (frag != null) {
    		fragment = frag.get();
    	}
    	return fragment;
    }
    
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
    	super.destroyItem(container, position, object);
    	
    	WeakReference<Fragment> frag = (WeakReference<Fragment>) fragmentRefs.get(position);
    	if (frag != null) {
    		frag.clear();
    	}
    }
    
    @Override
	public final int getCount() {
		// The count is read from resources on each call; the title and caption arrays must be at
		// least this long, since getItem indexes them by the same position.
		return content.getResources().getStringArray(R.array.Gallery27858_photo_files).length;
	}
    
    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = null;
        Resources res = content.getResources();
        if (res != null) {
            String[] photoFiles = res.getStringArray(R.array.Gallery27858_photo_files);
            String[] photoTitles = res.getStringArray(R.array.Gallery27858_photo_titles);
            String[] photoCaptions = res.getStringArray(R.array.Gallery27858_photo_captions);
            if (photoFiles != null && photoTitles != null && photoCaptions != null) {
                String assetPath = "Gallery27858/gallery_296944_302701_27858/" + photoFiles[position];
                fragment = PhotoViewerFragment.newInstance(assetPath, photoTitles[position], photoCaptions[position], content.visible, content.viewerOption);
            }
        }
        return fragment;
    }

    /* 
     * Using FragmentStatePagerAdapter this gets called every time the pager changes
     * */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
    	// The superclass may hand back a fragment restored from saved state instead of one from
    	// getItem, so the reference is refreshed on every call.
    	Object obj = super.instantiateItem(container, position);
    	
    	if (obj != null) {
            // obj is our PhotoViewerFragment
            PhotoViewerFragment pvf = (PhotoViewerFragment)obj;
        	
            // See if we have any references for this position as it may already exist.
        	WeakReference<Fragment> frag = (WeakReference<Fragment>) fragmentRefs.get(position);
        	// If so, then we don't really need it so clear it.
        	if (frag != null) {
        		frag.clear();
        	}
        	// Create a new weak reference to our new fragment at this position
        	frag = new WeakReference<Fragment>(pvf);
        	
        	// Replaces any earlier entry, leaving one reference per position.
        	fragmentRefs.put(position, frag);
        }

        return obj;
    }
}
