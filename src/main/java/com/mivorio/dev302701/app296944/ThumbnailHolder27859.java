/*
 * Holds a grid cell's thumbnail ImageView, kept in the cell's tag.
 */
package com.mivorio.dev302701.app296944;

import android.widget.ImageView;

final class ThumbnailHolder27859 {
	ImageView thumbnail = null;
}
