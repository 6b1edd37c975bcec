/*
 * Stand-in (stubs/): the crop library's screen. It writes the centre square of the source picture
 * to the output as a JPEG and answers RESULT_OK, or RESULT_CANCELED when it cannot.
 */
package com.android.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Bitmap source = BitmapFactory.decodeFile(getIntent().getData().getPath());
		setResult(RESULT_CANCELED);
		if (source != null && output != null) {
			int side = Math.min(source.getWidth(), source.getHeight());
			Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
					(source.getHeight() - side) / 2, side, side);
			File file = new File(output.getPath());
			file.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(file)) {
				square.compress(Bitmap.CompressFormat.JPEG, 90, out);
				setResult(RESULT_OK);
			} catch (IOException e) {
				setResult(RESULT_CANCELED);
			}
		}
		finish();
	}
}
