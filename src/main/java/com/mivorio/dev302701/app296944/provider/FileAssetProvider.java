/*
 * Serves this app's assets to other apps through content uris. The uri path, minus its leading
 * slash, is opened as an asset descriptor, and only "r" mode is accepted. Every uri reports
 * image/jpeg as its type, and query, insert, update and delete do nothing.
 */
package com.mivorio.dev302701.app296944.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Lets other apps read this app's assets: content://&lt;authority&gt;/&lt;asset path&gt; opens that
 * asset, read-only.
 */
public class FileAssetProvider extends ContentProvider {

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
		if (!"r".equals(mode)) {
			throw new FileNotFoundException("Read-only: " + uri);
		}
		try {
			return getContext().getAssets().openFd(uri.getPath().substring(1));
		} catch (IOException e) {
			throw new FileNotFoundException(uri + ": " + e);
		}
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
}
