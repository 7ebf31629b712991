package com.mivorio.dev302701.app296944;

import android.widget.ImageView;

/**
 * Holds the thumbnail view of a cell in the gallery index. View.setTag() is used to store it with the cell.
 *
 */
final class GridThumbnailHolder {
	/**
	 * Null when the layout has no thumbnail id.
	 */
	ImageView thumbnail = null;
}
