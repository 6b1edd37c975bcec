/*
 * Drives the question form through its photo slots and its submit checks against the test server,
 * and checks that the legal statement opens. The first test fills slot one from the camera and
 * slot two from the gallery. It then refills slot one and submits, with two refusals before the
 * accepted submit. Every picture goes through writePicture and then crop: a capture or pick result
 * comes back, a crop request follows, and the crop's answer is handed back. After the upload
 * finishes, the activity's imagePaths holds each picture's server URL, which the test compares
 * with what the server kept.
 */
package com.lanrelor.rubik.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.camera.CropImageActivity;
import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.activity.MyRecordsPagerActivity;
import com.lanrelor.rubik.online.activity.QuestionSubmitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import zj.health.patient.ServerTest;

public class QuestionSubmitActivityTest extends ServerTest {

	static void writePicture(File file, int width, int height) throws Exception {
		// The camera's output URI can point into a directory that does not exist yet, so the
		// parents are created first; the boolean result is ignored because an existing directory
		// is fine.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A blank ARGB_8888 bitmap is enough for decoding and cropping; PNG is lossless, so
			// the quality argument of 100 has no effect.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Runs the crop that the activity asked for and hands its answer back. */
	static void crop(Activity activity) {
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		// 10 is the request code the activity uses for cropping, unlike 5 for the gallery pick
		// checked in the test.
		assertEquals(10, request.requestCode);
		ActivityController<CropImageActivity> crop = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup();
		// The crop screen finishes its work during setup, so its result code is already RESULT_OK
		// when the controller returns.
		assertEquals(Activity.RESULT_OK, shadowOf(crop.get()).getResultCode());
		// Null data is handed back, so the test relies on the activity finding the cropped image
		// without the crop's result intent.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
	}

	@Test
	public void photosFromCameraAndGalleryAreUploadedAndSentWithTheQuestion() throws Exception {
		// External storage is marked as mounted before the activity is built, so code that checks
		// the storage state finds it available.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		login();
		// The doctor id goes in as an int extra and later comes back from the server's kept record
		// as a Long.
		QuestionSubmitActivity activity = Robolectric.buildActivity(QuestionSubmitActivity.class,
				new Intent().putExtra("doctor_id", 101)).setup().get();

		activity.findViewById(R.id.photo_1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.take_pic).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePicture(new File(shot.getPath()), 80, 60);
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
		crop(activity);
		// Uploading runs in the background, so the slot counts as filled only when its URL lands
		// in imagePaths.
		waitUntil(() -> activity.imagePaths.size() == 1);
		// Filling slot one reveals the next slot and the delete button of slot one.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.photo_2).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.delete_1).getVisibility());

		activity.findViewById(R.id.photo_2).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.choose_pic).performClick();
		ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(5, gallery.requestCode);
		File picked = new File(activity.getCacheDir(), "picked.png");
		writePicture(picked, 40, 90);
		shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		crop(activity);
		waitUntil(() -> activity.imagePaths.size() == 2);

		// a new picture in the filled first slot takes that slot's place
		String replaced = (String) activity.imagePaths.get(0);
		activity.findViewById(R.id.photo_1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.choose_pic).performClick();
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picked)));
		crop(activity);
		// Refilling uploads a new file under a new name, so the first entry changes while the list
		// size stays at two.
		waitUntil(() -> !replaced.equals(activity.imagePaths.get(0)));
		assertEquals(2, activity.imagePaths.size());

		// Reading the count first lets the test index this submission as get(before), whatever
		// earlier tests left on the server.
		int before = server.kept("questions").size();
		activity.findViewById(R.id.submit).performClick();
		assertEquals(activity.getString(R.string.ask_online_content_null), ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.content)).setText("咳嗽两周了");
		activity.findViewById(R.id.submit).performClick();
		assertEquals(activity.getString(R.string.ask_online_check_null), ShadowToast.getTextOfLatestToast());
		// Neither refusal, for empty content or for the unchecked agreement, reaches the server.
		assertEquals(before, server.kept("questions").size());

		((CheckBox) activity.findViewById(R.id.list_item_check)).setChecked(true);
		activity.findViewById(R.id.submit).performClick();
		waitUntil(activity::isFinishing);
		assertEquals(MyRecordsPagerActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		Map<String, Object> sent = server.kept("questions").get(before);
		assertEquals("咳嗽两周了", sent.get("question"));
		assertEquals(101L, sent.get("doctor_id"));
		assertEquals(activity.imagePaths.get(0), sent.get("pic1"));
		assertEquals(activity.imagePaths.get(1), sent.get("pic2"));
		// The kept pictures are server URLs under files/upload_, not local paths, so the upload
		// step must have finished before submitting.
		assertTrue(((String) sent.get("pic1")).startsWith(server.url() + "files/upload_"));
	}

	@Test
	public void agreementOpensTheStatement() {
		// No login is needed to open the agreement.
		QuestionSubmitActivity activity = Robolectric.buildActivity(QuestionSubmitActivity.class).setup().get();
		activity.findViewById(R.id.about_law).performClick();
		Intent law = shadowOf(activity).getNextStartedActivity();
		com.lanrelor.rubik.online.activity.LawInfoActivity screen = OnlineBrowseTest.open(
				com.lanrelor.rubik.online.activity.LawInfoActivity.class, law);
		assertEquals("嘉善县第一人民医院在嘉善医院上提供的在线咨询仅供参考。", OnlineBrowseTest.text(screen, R.id.law_1));
	}
}
