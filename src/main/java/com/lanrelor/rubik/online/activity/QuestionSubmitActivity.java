/*
 * Lets the user write a question for a doctor, attach up to three square-cropped photos and send
 * it. Tapping a photo slot stores its number in photoIndex and opens a chooser. The chooser either
 * takes a picture (request 1) or picks one from the gallery (PickUtils.PICK_IMAGE). Both results
 * go to Crop, which writes to tempUri, and the crop result is decoded into bitmaps at that slot,
 * saved as a JPEG under uploadDir and handed to UploadImageTask. bitmaps and imagePaths are kept
 * index-aligned, and refreshPhotoViews draws the slots from them. Submit checks the text and the
 * agreement box, then passes doctorId, the text and imagePaths to QuestionSubmitTask.
 */
package com.lanrelor.rubik.online.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.camera.Crop;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.task.QuestionSubmitTask;
import com.lanrelor.rubik.online.task.UploadImageTask;
import com.yaming.analytics.Analytics;
import com.yaming.utils.PickUtils;
import com.yaming.utils.ViewUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.Toaster;

/**
 * 提交问题
 */
public class QuestionSubmitActivity extends BaseLoadingActivity implements View.OnClickListener {

	EditText contentInput;// 问题内容
	// 图片链接显示
	NetworkedCacheableImageView photoView1, photoView2, photoView3;
	ImageView deleteView1, deleteView2, deleteView3;
	CheckBox agreeCheckBox;
	TextView aboutLawView;
	Button submitButton;

	/**
	 * Read from the "doctor_id" extra on first creation, with a default of 0; on recreation it
	 * comes back through Bundles instead.
	 */
	int doctorId;

	// 相机 相册开启
	private Dialog photoDialog;
	private View photoDialogView;
	private Button takePicButton, choosePicButton;
	/**
	 * One fixed file URI that the camera writes to and the crop overwrites, so every capture or
	 * pick passes through the same file.
	 */
	private Uri tempUri;

	/**
	 * Decoded crop results, one per filled slot; index i must describe the same photo as
	 * imagePaths index i.
	 */
	private List bitmaps = new ArrayList();
	/**
	 * Its size, not that of bitmaps, decides how many slots refreshPhotoViews treats as filled.
	 */
	public List imagePaths = new ArrayList();
	/**
	 * The slot (1 to 3) last tapped. Request 10 puts the new bitmap at photoIndex - 1, in place of
	 * the one a filled slot holds.
	 */
	public int photoIndex = 1;

	/**
	 * External-storage folder that saveBitmapToFile writes into and whose files onDestroy deletes.
	 */
	private final static String uploadDir = Environment
			.getExternalStorageDirectory() + File.separator + "wdf"
			+ File.separator + "upload" + File.separator;

	/**
	 * Does nothing with the loaded result.
	 */
	@Override
	public final void onLoadFinish(Object result) {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_ask_online_question_msg);
		new HeaderView(this).setTitle(R.string.online_ask_doctor_now);

		contentInput = (EditText) BK.findById(this, R.id.content);
		photoView1 = (NetworkedCacheableImageView) BK.findById(this, R.id.photo_1);
		photoView2 = (NetworkedCacheableImageView) BK.findById(this, R.id.photo_2);
		photoView3 = (NetworkedCacheableImageView) BK.findById(this, R.id.photo_3);
		deleteView1 = (ImageView) BK.findById(this, R.id.delete_1);
		deleteView2 = (ImageView) BK.findById(this, R.id.delete_2);
		deleteView3 = (ImageView) BK.findById(this, R.id.delete_3);
		agreeCheckBox = (CheckBox) BK.findById(this, R.id.list_item_check);
		aboutLawView = (TextView) BK.findById(this, R.id.about_law);
		submitButton = (Button) BK.findById(this, R.id.submit);

		// When the activity is recreated, the saved fields are restored and the intent extra is
		// not read again.
		if (savedInstanceState == null) {
			doctorId = getIntent().getIntExtra("doctor_id", 0);
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}

		// 照相，相册
		tempUri = Uri.parse("file:///sdcard/temp.jpg");

		// The chooser dialog is built once and reused; its two buttons come back into onClick
		// under the take_pic and choose_pic ids.
		photoDialogView = LayoutInflater.from(this).inflate(
				R.layout.layout_ask_online_take_picture, null);
		takePicButton = (Button) photoDialogView.findViewById(R.id.take_pic);
		takePicButton.setOnClickListener(this);
		choosePicButton = (Button) photoDialogView
				.findViewById(R.id.choose_pic);
		choosePicButton.setOnClickListener(this);
		photoDialog = new Dialog(this);

		takePicButton.setText(getResources().getText(
				R.string.online_ask_doctor_submit_photo_type_1).toString());
		choosePicButton.setText(getResources()
				.getText(R.string.online_ask_doctor_submit_photo_type_2)
				.toString());

		photoDialog.setContentView(photoDialogView);
		photoDialog.setTitle(getResources().getText(
				R.string.online_ask_doctor_submit_photo_type).toString());
		photoDialog.setCanceledOnTouchOutside(true);

		photoView1.setOnClickListener(this);
		photoView2.setOnClickListener(this);
		photoView3.setOnClickListener(this);
		deleteView1.setOnClickListener(this);
		deleteView2.setOnClickListener(this);
		deleteView3.setOnClickListener(this);

		aboutLawView.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		Analytics.track(this, this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	public void onClick(View v) {
		// One listener serves every clickable view on the screen and the chooser, dispatching on
		// the view id.
		if (v.getId() == R.id.about_law) {
			startActivity(new Intent(this, LawInfoActivity.class));
		} else if (v.getId() == R.id.photo_1) {
			// The slot number is stored before the chooser opens, so the later crop result knows
			// which position to fill.
			photoIndex = 1;
			photoDialog.show();
		} else if (v.getId() == R.id.photo_2) {
			photoIndex = 2;
			photoDialog.show();
		} else if (v.getId() == R.id.photo_3) {
			photoIndex = 3;
			photoDialog.show();
		} else if (v.getId() == R.id.delete_1) {
			// The same index is removed from both lists to keep them aligned; later photos shift
			// left, e.g. deleting slot 1 of three moves photos 2 and 3 into slots 1 and 2.
			bitmaps.remove(0);
			imagePaths.remove(0);
			refreshPhotoViews();
		} else if (v.getId() == R.id.delete_2) {
			bitmaps.remove(1);
			imagePaths.remove(1);
			refreshPhotoViews();
		} else if (v.getId() == R.id.delete_3) {
			bitmaps.remove(2);
			imagePaths.remove(2);
			refreshPhotoViews();
		} else if (v.getId() == R.id.take_pic) {
			if (tempUri == null) {
				Log.e("TakePic", "image uri can't be null");
			}
			// With EXTRA_OUTPUT set, the camera writes the full image to tempUri, and the result
			// returns under request code 1.
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, tempUri);
			startActivityForResult(intent, 1);
			if (photoDialog != null && photoDialog.isShowing())
				photoDialog.dismiss();
		} else if (v.getId() == R.id.choose_pic) {

			// The gallery result returns under PickUtils.PICK_IMAGE, with the chosen image's URI
			// in the result intent.
			PickUtils.pickImage(this);
			if (photoDialog != null && photoDialog.isShowing())
				photoDialog.dismiss();

		} else if (v.getId() == R.id.submit) {

			// Empty text is rejected first, then an unchecked agreement box; only when both pass
			// is the task built and its request sent.
			if (contentInput.getText().toString().equals("")) {
				Toaster.show(this, R.string.ask_online_content_null);
			} else if (!agreeCheckBox.isChecked()) {
				Toaster.show(this, R.string.ask_online_check_null);
			} else {
				QuestionSubmitTask task = new QuestionSubmitTask(this, this);
				task.setQuestionParams(doctorId, contentInput.getText()
						.toString(), imagePaths).httpRequest.request();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not RESULT_OK are ignored. Each success starts the next step: capture
		// or pick, then crop, then decode and upload.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// Crop reads the captured photo from tempUri and writes its square output back
				// over the same file.
				Crop cameraCrop = new Crop(this.tempUri);
				cameraCrop.output(this.tempUri).asSquare().start(QuestionSubmitActivity.this);
				break;
			case PickUtils.PICK_IMAGE:
				// The gallery URI is resolved to a file path so Crop reads the original, while its
				// output still goes to tempUri where the REQUEST_CROP case looks.
				String imagePath = PickUtils.getPath(this, data.getData());
				Crop galleryCrop = new Crop(Uri.fromFile(new File(imagePath)));
				galleryCrop.output(this.tempUri).asSquare().start(QuestionSubmitActivity.this);
				break;
			case Crop.REQUEST_CROP:
				if (tempUri != null) {
					Bitmap bitmap = BitmapFactory.decodeFile(tempUri.getPath());

					ViewUtils.hideSoftInput(this);
					// Example: with one bitmap stored, tapping slot 2 (2 > 1) adds at index 1,
					// while tapping slot 1 (1 ≤ 1) replaces index 0.
					if (photoIndex > bitmaps.size()) {
						bitmaps.add(photoIndex - 1, bitmap);
					} else {
						bitmaps.set(photoIndex - 1, bitmap);
					}
					// The JPEG is attached only when saving returned a file, but the upload
					// request is sent in both cases.
					File file = saveBitmapToFile(bitmap);
					UploadImageTask quesReqTask = new UploadImageTask(this,
							this);
					if (file != null) {
						quesReqTask.fileRequest.addFile(file);
					}
					quesReqTask.fileRequest.request();
				}
				break;
			}
		}
	}

	/**
	 * Writes the bitmap as a quality-90 JPEG to a fixed file named ".jpg" under uploadDir,
	 * creating the folder if needed, so each save replaces the previous one. Returns that file, or
	 * null if opening or writing the stream throws.
	 */
	private static File saveBitmapToFile(Bitmap bitmap) {
		File saveFile = null;
		String savePath = "";
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			savePath = uploadDir;
		}
		String filename = ".jpg";
		File filePath = new File(savePath);
		if (!filePath.exists()) {
			filePath.mkdirs();
		}
		String fileName = savePath + filename;
		boolean hasSavePic = false;
		saveFile = new File(fileName);
		try {
			FileOutputStream fos = new FileOutputStream(saveFile);
			// The stream is flushed only when compress reports success, and it is closed either
			// way.
			hasSavePic = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			if (hasSavePic) {
				fos.flush();
			}
			fos.close();
		} catch (FileNotFoundException e) {
			saveFile = null;
			e.printStackTrace();
		} catch (IOException e) {
			saveFile = null;
			e.printStackTrace();
		}
		return saveFile;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the bitmap references and deletes each file directly inside uploadDir;
		// listFiles gives null when the folder does not exist, hence the check.
		bitmaps.clear();
		File file = new File(uploadDir);
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	/**
	 * The question could not be sent: the user may leave the screen or stay and try again.
	 */
	public final void showQuit() {
		// The quit button finishes the activity; cancel has a null listener, so it only closes the
		// dialog.
		new AlertDialog.Builder(this).setMessage(R.string.ask_online_submit_fail)
				.setPositiveButton(R.string.app_quit, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setNegativeButton(R.string.tip_cancel, null).show();
	}

	/**
	 * Shows one more slot than there are images, up to three. With n images, slots 1..n show their
	 * bitmaps with delete buttons, slot n+1 shows the add icon and later slots are hidden. A size
	 * above 3 changes nothing. The count comes from imagePaths but the images come from bitmaps,
	 * so both lists must be the same length.
	 */
	public final void refreshPhotoViews() {

		switch (imagePaths.size()) {
		case 0:
			photoView1.setVisibility(View.VISIBLE);
			photoView1.setImageResource(R.drawable.ico_ask_online_photo_add);
			photoView2.setVisibility(View.GONE);
			photoView3.setVisibility(View.GONE);
			deleteView1.setVisibility(View.GONE);
			deleteView2.setVisibility(View.GONE);
			deleteView3.setVisibility(View.GONE);
			break;
		case 1:
			photoView1.setVisibility(View.VISIBLE);
			photoView2.setVisibility(View.VISIBLE);
			photoView2.setImageResource(R.drawable.ico_ask_online_photo_add);
			photoView3.setVisibility(View.GONE);
			deleteView1.setVisibility(View.VISIBLE);
			deleteView2.setVisibility(View.GONE);
			deleteView3.setVisibility(View.GONE);
			photoView1.setImageBitmap((Bitmap) bitmaps.get(0));
			break;
		case 2:
			photoView1.setVisibility(View.VISIBLE);
			photoView2.setVisibility(View.VISIBLE);
			photoView3.setVisibility(View.VISIBLE);
			photoView3.setImageResource(R.drawable.ico_ask_online_photo_add);
			deleteView1.setVisibility(View.VISIBLE);
			deleteView2.setVisibility(View.VISIBLE);
			deleteView3.setVisibility(View.GONE);
			photoView1.setImageBitmap((Bitmap) bitmaps.get(0));
			photoView2.setImageBitmap((Bitmap) bitmaps.get(1));
			break;
		case 3:
			photoView1.setVisibility(View.VISIBLE);
			photoView2.setVisibility(View.VISIBLE);
			photoView3.setVisibility(View.VISIBLE);
			deleteView1.setVisibility(View.VISIBLE);
			deleteView2.setVisibility(View.VISIBLE);
			deleteView3.setVisibility(View.VISIBLE);
			photoView1.setImageBitmap((Bitmap) bitmaps.get(0));
			photoView2.setImageBitmap((Bitmap) bitmaps.get(1));
			photoView3.setImageBitmap((Bitmap) bitmaps.get(2));
			break;
		default:
			break;
		}
	}

	/**
	 * Keeps a reference to the activity; its run method does nothing.
	 */
	public static class EmptyRunnable implements Runnable {
		final QuestionSubmitActivity activity;
		public EmptyRunnable(QuestionSubmitActivity activity) {
			this.activity = activity;
		}
		@Override
		public void run() {}
	}
}
