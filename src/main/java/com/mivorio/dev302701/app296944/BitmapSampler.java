package com.mivorio.dev302701.app296944;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapSampler {
	
	/**
	 * Zero means the limit is unknown, and calculateSampleSize then uses 1024 for that side.
	 */
	static int maxTextureWidth = 0;
    static int maxTextureHeight = 0;
	
	/* Calculates a bitmap sample size for a requested width/height that
	 * is optimal for resizing.
	 * 
	 * @param ops				A valid instance of BitmapFactory.Options
	 * @param reqWidth		The width to be used when resizing
	 * @param reqHeight		The height to be used when resizing
	 * @return						The calculated sample size
	 * */
	static int calculateSampleSize(BitmapFactory.Options ops, int reqWidth, int reqHeight) {
		// Raw width and height of image
		final int height = ops.outHeight;
		final int width = ops.outWidth;
		int sampleSize = 1;
		int safeWidth = 0;
        int safeHeight = 0;
        
        // Default limit when no maximum texture size is known
        int glMaxTextureSize = 1024;

        if (BitmapSampler.maxTextureWidth > 0) {
            safeWidth = BitmapSampler.maxTextureWidth;
        } else {
            safeWidth = glMaxTextureSize;
        }

        if (BitmapSampler.maxTextureHeight > 0) {
            safeHeight = BitmapSampler.maxTextureHeight;
        } else {
            safeHeight = glMaxTextureSize;
        }
		
		// The request is capped at the texture limit so the sampled bitmap cannot exceed it.
		if (reqWidth > safeWidth) {
            reqWidth = safeWidth;
        }
        
        if (reqHeight > safeHeight) {
            reqHeight = safeHeight;
        }
		
		// Decrease image dimensions until they are smaller than those requested
		while ((height / sampleSize) > reqHeight || (width / sampleSize) > reqWidth) {
			sampleSize *= 2;
		}
		
		return sampleSize;
	}
	
	/* Decodes an input stream to a bitmap optimized for resizing. 
	 * In particular, the bitmap dimensions must be smaller than certain
	 * power-of-two
	 *  
	 * @param is		Contains (opens) a valid input stream to a supported image file 
	 * @return					A bitmap object of optimal dimensions for resizing
	 * */
	public static Bitmap decodeSampled(InputStream is) {
		final BitmapFactory.Options ops = new BitmapFactory.Options(); 
		// The mark lets the second decode rewind to the start; a stream without mark support is
		// buffered for it.
		if (!is.markSupported()) {
			is = new BufferedInputStream(is);
		}
		is.mark(Integer.MAX_VALUE);
		// This first pass fills only outWidth and outHeight and allocates no pixels.
		ops.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(is, null, ops);
		
		int safeWidth = 1024;
		int safeHeight = 1024;
		
		// Get the desired sample size for resizing
		ops.inSampleSize = calculateSampleSize(ops, safeWidth, safeHeight);
		
		ops.inJustDecodeBounds = false;
		// Reset input stream
		try {
			// The second decode needs the stream back at its start. A failed reset is only logged,
			// and decoding goes on from the current position.
			is.reset();
		} catch (IOException e) {
			Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
		}
		
		// Returns null if the data cannot be decoded.
		return BitmapFactory.decodeStream(is, null, ops);
	}

}
