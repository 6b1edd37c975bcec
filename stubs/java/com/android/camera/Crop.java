/*
 * Stand-in (stubs/): the crop library, which can't be had here. Its builder starts
 * CropImageActivity, which writes the centre square of the source picture to the output and
 * answers RESULT_OK; the answer comes back under request code 10.
 */
package com.android.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class Crop {

	public static final int REQUEST_CROP = 10;

	private final Uri source;
	private Uri output;

	public Crop(Uri source) {
		this.source = source;
	}

	/** Where the cropped picture is written. */
	public Crop output(Uri output) {
		this.output = output;
		return this;
	}

	/** Crops to a square (this stand-in always does). */
	public Crop asSquare() {
		return this;
	}

	/** Starts the crop; its answer comes back to the activity under REQUEST_CROP. */
	public void start(Activity activity) {
		Intent intent = new Intent(activity, CropImageActivity.class).setData(source)
				.putExtra(MediaStore.EXTRA_OUTPUT, output);
		activity.startActivityForResult(intent, REQUEST_CROP);
	}
}
