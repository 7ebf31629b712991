/*
 * Fills dashboard rows from two parallel string arrays, giving each position one title and one
 * subtitle, plus a thumbnail looked up by position in an ImageLoader. getView reuses row views
 * through a DashboardRowHolder tag. It shows a cached thumbnail at once, or it queues a
 * PendingLoad on the loader's shared queue and starts a worker thread. The owner calls release and
 * refreshResources to free or rebind the loader across its own lifecycle.
 */
package com.mivorio.dev302701.app296944;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DashboardAdapter extends BaseAdapter {
    private final Context context;
    protected final LayoutInflater inflater;
    /**
     * These are protected and set in the constructor, so a subclass can point rows at another
     * layout and other view ids before getView runs.
     */
    protected int rowLayoutId, thumbnailId, titleId, subtitleId;
    private String[] titles;
    private String[] subtitles;
    private int accentColor;
    private ImageLoader imageLoader = null;
    private Bitmap placeholder = null;
    private TypedArray typedArray;

    @SuppressWarnings("deprecation")
    public DashboardAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        rowLayoutId = R.layout.mivorio_dashboard_list_row;
        thumbnailId = R.id.dashboard_thumbnail;
        titleId = R.id.dashboard_title;
        subtitleId = R.id.dashboard_subtitle;

        Resources resources = context.getResources();
        if (null != resources) {
            titles = resources.getStringArray(R.array.activity_titles);
            subtitles = resources.getStringArray(R.array.activity_subtitles);
            imageLoader = new ImageLoader(new AssetBitmapCache(context), context);
            try {
                accentColor = resources.getColor(R.color.secondary_color);
            } catch (Resources.NotFoundException exception) {
                // A missing colour resource and missing Resources both fall back to the same fixed
                // constant.
                accentColor = 0xff0084c1;
            }
        } else {
            accentColor = 0xff0084c1;
        }
    }

    /**
     * Call this once the list is finished with; each part is skipped when it was never created.
     */
    public final void release() {
        if (typedArray != null) {
            typedArray.recycle();
        }
        if (imageLoader != null) {
            imageLoader.clear();
        }
    }

    /**
     * Does nothing for a null context or when the constructor had no Resources to build a loader
     * from.
     */
    public final void refreshResources(Context context) {
        if (null == context || null == imageLoader) {
        	return;
        }

        Resources resources = context.getResources();
        if (null != resources) {
            imageLoader.updateResources(resources);
        }
    }

    @Override
    public int getCount() {
        // The titles array sets the row count, and getView indexes subtitles by the same position,
        // so that array must be at least as long.
        return titles.length;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, which keeps the hasStableIds promise only while the string arrays do
        // not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = inflater.inflate(rowLayoutId, parent, false);
            if (null != convertView) {
                DashboardRowHolder holder = new DashboardRowHolder();
                holder.title = (TextView) convertView.findViewById(titleId);
                holder.subtitle = (TextView) convertView.findViewById(subtitleId);
                holder.thumbnail = (ImageView) convertView.findViewById(thumbnailId);
                convertView.setTag(holder);
            }
        }

        if (null != convertView) {
            DashboardRowHolder holder = (DashboardRowHolder) convertView.getTag();
            if (null != holder) {
                if (null != holder.thumbnail) {
                    IndexedImageCallback callback = new IndexedImageCallback(holder.thumbnail, position);
                    // The tag records the position this possibly recycled thumbnail now waits for;
                    // it is written before the request is queued and cleared below when a cached
                    // drawable is set directly.
                    holder.thumbnail.setTag(position);
                    ImageLoader loader = imageLoader;
                    Drawable drawable = null;
                    if (loader.cache.containsDrawable(position)) {
                        drawable = loader.cache.getDrawable(position);
                    }
                    // A null drawable, whether it is absent from the cache or read back as null,
                    // sends the position to the loader queue.
                    if (null == drawable) {
                        // Not cached yet: queue the request and make sure the loader thread runs
                        PendingLoad request = new PendingLoad(loader);
                        request.index = position;
                        request.callback = callback;
                        loader.pendingRequests.add(request);
                        // A Thread can be started only once: the first is started, and after it a new
                        // one for each request, which waits for a running worker and drains what is
                        // left, so a worker that has just found the queue empty leaves none behind.
                        if (loader.loaderThread.getState() == Thread.State.NEW) {
                            loader.loaderThread.start();
                        } else {
                            loader.loaderThread = new Thread(loader.loaderRunnable);
                            loader.loaderThread.start();
                        }
                    }
                    if (null != drawable) {
                        holder.thumbnail.setImageDrawable(drawable);
                        holder.thumbnail.setTag(null);
                    } else {
                        // This blanks a recycled row so it does not keep showing the previous
                        // position's image while this one loads.
                        holder.thumbnail.setImageBitmap(null);
                    }
                }

                if (null != holder.subtitle) {
                    String subtitle = subtitles[position];
                    holder.subtitle.setText(subtitle);
                    // An empty subtitle hides its view completely, so a row with "" shows only its
                    // title; any other text makes the view visible again after reuse.
                    if (subtitle.equals("")) {
                        holder.subtitle.setVisibility(View.GONE);
                    } else {
                        holder.subtitle.setVisibility(View.VISIBLE);
                    }
                }

                if (null != holder.title) {
                    holder.title.setText(titles[position]);
                }
            }
        }

        return convertView;
    }
}
