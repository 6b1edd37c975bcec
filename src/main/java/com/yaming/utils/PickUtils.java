package com.yaming.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Picking a picture from the gallery.
 */
public final class PickUtils {

	/** The request code under which the gallery's answer comes back. */
	public static final int PICK_IMAGE = 5;

	private PickUtils() {
	}

	public static void pickImage(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, PICK_IMAGE);
	}

	/**
	 * The file path of a picked picture: a file uri's own path, or the media store's path of a
	 * content uri (null when it has none).
	 */
	public static String getPath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA },
				null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
