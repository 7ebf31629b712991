/*
 * Caches the title, subtitle and thumbnail views of one dashboard row, stored with the row through
 * setTag.
 */
package com.mivorio.dev302701.app296944;

import android.widget.ImageView;
import android.widget.TextView;

final class DashboardRowHolder {
    TextView title = null;
    TextView subtitle = null;
    ImageView thumbnail = null;
    @SuppressWarnings("unused")
    int spare = 0;
}
