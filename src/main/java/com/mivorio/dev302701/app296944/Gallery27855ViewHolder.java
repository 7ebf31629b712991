/*
 * Holds one grid cell's thumbnail ImageView, stored as that cell's view tag.
 */
package com.mivorio.dev302701.app296944;

import android.widget.ImageView;

final class Gallery27855ViewHolder {
	ImageView thumbnail = null;		
}
