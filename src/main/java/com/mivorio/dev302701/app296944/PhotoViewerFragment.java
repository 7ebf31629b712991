/*
 * Builds one viewer page from the arguments newInstance stores. The inflated page shows the title
 * and caption, and hides their block when visible was false. It also decodes the asset into the
 * touch image view. A tap on the image calls the host's toggleVisible, and the image is registered
 * for the activity's context menu. The host must be a GalleryContentActivity, or the tap's cast
 * fails.
 */
package com.mivorio.dev302701.app296944;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One viewer page: the photo in an ImageViewTouch, with its title and caption shown or hidden
 * as the screen's visible state was when the page was made. A tap toggles that state; a long
 * press opens the screen's photo menu.
 */
public class PhotoViewerFragment extends Fragment {

	/**
	 * The values are kept in the arguments Bundle so the system can recreate the fragment with the
	 * same page; the keys must match the ones onCreateView reads.
	 */
	static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean visible, int viewerOption) {
		final Bundle args = new Bundle();
		args.putString("assetPath", assetPath);
		args.putString("title", title);
		args.putString("caption", caption);
		args.putBoolean("visible", visible);
		args.putInt("viewerOption", viewerOption);
		final PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Bundle args = getArguments();
		final View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
		((TextView) view.findViewById(R.id.photo_title)).setText(args.getString("title"));
		((TextView) view.findViewById(R.id.photo_caption)).setText(args.getString("caption"));
		view.findViewById(R.id.photo_text).setVisibility(args.getBoolean("visible") ? View.VISIBLE : View.GONE);

		final ImageViewTouch photo = (ImageViewTouch) view.findViewById(R.id.photo);
		photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GalleryContentActivity) getActivity()).toggleVisible();
			}
		});
		registerForContextMenu(photo);
		try {
			final InputStream stream = getActivity().getAssets().open(args.getString("assetPath"));
			try {
				photo.setImage(BitmapSampler.decodeSampled(stream), 0, true);
			} finally {
				stream.close();
			}
		} catch (IOException e) {
			Log.w("PhotoViewerFragment", "Cannot open " + args.getString("assetPath") + ": " + e);
		}
		return view;
	}
}
