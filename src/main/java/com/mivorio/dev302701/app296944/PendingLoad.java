package com.mivorio.dev302701.app296944;

/**
 * A queued request of the launcher loader: the row index and the callback that gets its thumbnail.
 */
final class PendingLoad {
	int index;
	/** May be null; the delivery tasks then skip this request. */
	IndexedImageCallback callback;
	final ImageLoader loader;

	PendingLoad(ImageLoader loader) {
		this.loader = loader;
	}
}
