/*
 * Shows one consultation's message thread and lets the user reply with text or a cropped photo, or
 * close the question. onCreate takes the question id and status from a pending entry in the
 * "is_activi" preferences or from the launching intent, builds the views and the picture dialog,
 * then starts the detail load whose list arrives in onLoadFinish. A picked or captured photo is
 * cropped square into tempImageUri, decoded in onActivityResult, written under uploadDir and sent
 * with type "01"; text replies go with type "00". Receivers registered in onResume post codes to
 * the handler, and the "question" preference is true only between onResume and onPause.
 */
package com.lanrelor.rubik.online.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.camera.Crop;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.adapter.ListItemAskOnlineQustionAnswerListAdapter;
import com.lanrelor.rubik.online.model.OnlineQuestionModel;
import com.lanrelor.rubik.online.task.QuestionDetailTask;
import com.lanrelor.rubik.online.task.QuestionFinishTask;
import com.lanrelor.rubik.online.task.QuestionReplySubmitTask;
import com.yaming.utils.PickUtils;
import com.yaming.utils.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.MediaUtil;
import zj.health.patient.utils.Toaster;

public class QuestionDetailActivity extends BaseLoadingActivity implements View.OnClickListener {

    /**
     * The id that the load, reply and close requests send; it is recomputed on a fresh start and
     * restored through Bundles on recreation.
     */
    int paramId;
    /**
     * Replaced as a whole by showAnswers after each load; the adapter built there holds the same
     * list.
     */
    private ArrayList answers = new ArrayList();
    private ArrayList historyList = new ArrayList();
    EditText askAgainText;
    ListItemAskOnlineQustionAnswerListAdapter adapter;
    LinearLayout askBottomLayout;
    private LinearLayout aboutLayout;
    private Button selectorButton, inputImgButton;
    private LinearLayout chooseBottomLayout;
    private Button chooseImgButton, chooseCheckButton, chooseExaminButton;
    Button submitButton;
    private ListView listView;
    private OnlineQuestionModel questionModel = new OnlineQuestionModel();
    /**
     * Flips on each selector click and only changes that button's background.
     */
    private boolean symptomSelected = false;
    private ImageButton closeButton;
    private Button takePicButton, choosePicButton;
    private View pictureView;
    private Dialog dialog2;
    /**
     * Built once when the class loads; saveBitmap writes here and onDestroy empties the folder.
     */
    private static final String uploadDir = Environment.getExternalStorageDirectory() + File.separator + "wdf" + File.separator + "upload" + File.separator;
    /**
     * Stays -1 until the image chooser button sets it to 1; the take and choose buttons act only
     * for 1.
     */
    private int pictureSource = -1;
    String status;
    /**
     * One fixed file serves as both camera output and crop output, so each new photo overwrites
     * the last.
     */
    private Uri tempImageUri;
    private MyReceiver myReceiver;
    private ToastBroadcast toastReceiver;
    SharedPreferences preferences;
    int questionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_detail_talk);

        new HeaderView(this).setTitle(R.string.consult_history);

        preferences = getSharedPreferences("is_activi", Context.MODE_PRIVATE);

        // A saved id of -1 means no pending entry.
        int savedId = preferences.getInt("id", -1);
        String savedStatus = preferences.getString("status", "");
        tempImageUri = Uri.parse("file:///sdcard/temp.jpg");
        questionId = getIntent().getIntExtra("id", 0);
        status = getIntent().getStringExtra("status");
        // A pending entry wins over the intent and is removed, so it is used for one launch only.
        if (savedId != -1) {
            questionId = savedId;
            status = savedStatus;
            preferences.edit().remove("id").commit();
            preferences.edit().remove("status").commit();

        }
        // On a fresh start, a saved id and status stand; otherwise both come from the intent.
        // paramId is the id every request below sends; it is -1 when neither gives one.
        if (savedInstanceState == null) {
            // The request id comes from "param_id", not from "id": with no saved entry and an
            // intent holding id 7 and param_id 12, paramId is 12 and questionId is 7.
            paramId = savedId != -1 ? savedId : getIntent().getIntExtra("param_id", -1);
            status = savedId != -1 ? savedStatus : getIntent().getStringExtra("status");

        } else {
            // Puts back the fields that onSaveInstanceState stored through the same library.
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        closeButton = (ImageButton) BK.findById(this, R.id.header_right_small);
        closeButton.setVisibility(View.INVISIBLE);
        closeButton.setImageResource(R.drawable.btn_close);
        closeButton.setContentDescription(getString(R.string.word_close));
        closeButton.setOnClickListener(this);

        chooseImgButton = (Button) BK.findById(this, R.id.chooes_img);
        chooseImgButton.setOnClickListener(this);
        chooseCheckButton = (Button) BK.findById(this, R.id.chooes_check);
        chooseCheckButton.setOnClickListener(this);
        chooseExaminButton = (Button) BK.findById(this, R.id.chooes_examin);
        chooseExaminButton.setOnClickListener(this);
        chooseBottomLayout = (LinearLayout) BK.findById(this, R.id.chooes_buttom);
        askBottomLayout = (LinearLayout) BK.findById(this, R.id.ask_buttom);
        // Statuses "1", "2" and "3" hide the reply bar and leave the close button invisible; any
        // other status, null included, shows the close button.
        if ("1".equals(status) || "2".equals(status) || "3".equals(status)) {
            askBottomLayout.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
        aboutLayout = (LinearLayout) BK.findById(this, R.id.about);
        aboutLayout.setVisibility(View.GONE);
        listView = (ListView) BK.findById(this, android.R.id.list);
        askAgainText = (EditText) findViewById(R.id.ask_again_text);
        selectorButton = (Button) findViewById(R.id.selector);
        selectorButton.setOnClickListener(this);
        inputImgButton = (Button) findViewById(R.id.input_img);
        inputImgButton.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.submit_question);
        submitButton.setOnClickListener(this);

        // The picture dialog is inflated once here and reused for every photo pick.
        pictureView = LayoutInflater.from(QuestionDetailActivity.this).inflate(R.layout.take_picture, null);
        takePicButton = (Button) pictureView.findViewById(R.id.take_pic);
        takePicButton.setOnClickListener(this);
        choosePicButton = (Button) pictureView.findViewById(R.id.choose_pic);
        choosePicButton.setOnClickListener(this);

        dialog2 = new Dialog(QuestionDetailActivity.this);
        dialog2.setContentView(pictureView, new ViewGroup.LayoutParams(ListView.LayoutParams.FILL_PARENT, ListView.LayoutParams.WRAP_CONTENT));
        dialog2.setTitle(getResources().getText(R.string.ask_online_temp33).toString());
        dialog2.setCanceledOnTouchOutside(true);

        // The result comes back in onLoadFinish, which builds the adapter that handler code 0
        // relies on.
        loadQuestionDetail();
    }

    /**
     * Codes: 0 refreshes the list, 1 disables submit and sends the typed reply, 2 shows a toast
     * and enables submit again, 3 comes from MyReceiver, 4 from ToastBroadcast and hides the reply
     * bar, 5 shows a toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    // Submit is blocked while a reply is in flight; code 2 enables it again.
                    submitButton.setClickable(false);

                    submitReply();
                    askAgainText.setText("");
                    break;
                case 2:
                    Toaster.show(getApplicationContext(), R.string.ask_online_temp58);
                    submitButton.setClickable(true);
                    break;
                case 3:
                    // Rereads the pending id and clears it, so questionId becomes -1 when no entry
                    // is stored.
                    preferences = getSharedPreferences("is_activi", Context.MODE_PRIVATE);
                    questionId = preferences.getInt("id", -1);
                    if (questionId != -1) {
                        preferences.edit().remove("id").commit();

                        JSONObject json = new JSONObject();
                        try {
                            json.put("id", questionId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 4:
                    askBottomLayout.setVisibility(View.GONE);
                    break;
                case 5:
                    Toaster.show(getApplicationContext(), R.string.ask_online_temp59);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);

    }

    /**
     * The task is built with this activity in both places; the loaded list reaches onLoadFinish.
     */
    public final void loadQuestionDetail() {
        QuestionDetailTask task = new QuestionDetailTask(this, this);
        task.withQuestionId( paramId);
        task.request.request();
    }

    @Override
    public final void onLoadFinish(Object json) {
        // The result is cast straight to a list, so the task must deliver an ArrayList.
        showAnswers((ArrayList) json);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        // The chooser bar is hidden on every return, cancelled ones included.
        chooseBottomLayout.setVisibility(View.GONE);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A gallery pick is turned into a file URI and cropped square into tempImageUri;
                // the crop then comes back as REQUEST_CROP.
                case PickUtils.PICK_IMAGE:


                    String realpath = PickUtils.getPath(this, data.getData());

                    Uri u = Uri.fromFile(new File(realpath));
                    new Crop(u).output(tempImageUri).asSquare().start(this);
                    break;
                // Request code 1 is the camera launch in onClick; the photo is already in
                // tempImageUri and is cropped in place.
                case 1:
                    new Crop(tempImageUri).output(tempImageUri).asSquare().start(this);
                    break;
                // After cropping, the square image is decoded, saved as a JPEG and sent as a type
                // "01" reply for paramId; the file is attached only when saving worked.
                case Crop.REQUEST_CROP:

                    if (tempImageUri != null) {
                        {


                            Bitmap bm = BitmapFactory.decodeFile(tempImageUri.getPath());

                            // The keyboard is hidden before the upload starts.
                            ViewUtils.hideSoftInput(this);
                            File fileBitmap = saveBitmap(bm);
                            QuestionReplySubmitTask task = new QuestionReplySubmitTask(this, this);
                            task.request.add("id", Integer.valueOf(paramId));
                            task.request.add("type", "01");
                            if (fileBitmap != null) {
                                task.request.addFile(fileBitmap);
                            }
                            task.request.request();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Blank or whitespace-only text gives a toast and sends nothing; otherwise the untrimmed text
     * is sent, so "  hi " goes out as "  hi ".
     */
    void submitReply() {
        String consultationValue = askAgainText.getText().toString().trim();
        if (consultationValue.equals("")) {
            Toaster.show(this, R.string.ask_online_temp57);
        } else {
            QuestionReplySubmitTask task = new QuestionReplySubmitTask(this, this);
            task.request.add("id", Integer.valueOf(paramId));
            task.request.add("type", "00");
            task.request.add("content", askAgainText.getText().toString());
            task.request.request();
            // The field is cleared only after the request has been started.
            askAgainText.setText("");
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to a fixed file name under uploadDir, so each save
     * replaces the last one. The bitmap is recycled afterwards, so callers must not use it again.
     * Returns null when opening or writing the file throws.
     */
    private static File saveBitmap(Bitmap bitmap) {

        String f = "";
        String sdState = Environment.getExternalStorageState();
        if (sdState.equals(Environment.MEDIA_MOUNTED)) {
            f = uploadDir;
        }
        String fileName = ".jpg";
        File file = new File(f);
        // Creates the upload folder the first time it is needed.
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(f + fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                // Flushing is done only when compression reports success; the stream is closed
                // either way.
                fos.flush();
            }
            fos.close();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Returning from the camera, picker or crop screen leaves the chooser bar and picture
        // dialog closed.
        if (chooseBottomLayout != null) {
            chooseBottomLayout.setVisibility(View.GONE);
        }
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        // New receivers are made on each resume and paired with the unregister calls in onPause,
        // so they are live only while the screen is in front.
        myReceiver = new MyReceiver();
        toastReceiver = new ToastBroadcast();
        IntentFilter filter = new IntentFilter();
        IntentFilter filterToast = new IntentFilter();
        filter.addAction("android.intent.action.question");
        registerReceiver(myReceiver, filter);
        filterToast.addAction("android.intent.action.toast");
        registerReceiver(toastReceiver, filterToast);
        // Marks the screen as showing; onPause, onStop and onDestroy set the flag back to false.
        preferences.edit().putBoolean("question", true).commit();



    }

    @Override
    protected void onPause() {

        super.onPause();
        // Stops any media that is still playing when the screen leaves the front.
        MediaUtil.getInstance().stop();
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
        if (toastReceiver != null) {
            unregisterReceiver(toastReceiver);
        }
        preferences.edit().putBoolean("question", false).commit();

    }

    @Override
    protected void onStop() {

        super.onStop();
        preferences.edit().putBoolean("question", false).commit();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Removes every file in the upload folder, including the last saved photo; a missing
        // folder gives null and is skipped.
        File dir = new File(uploadDir);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        preferences.edit().putBoolean("question", false).commit();

    }

    /**
     * Receives "android.intent.action.question" and passes it to the handler as code 3 so the work
     * runs on the main thread.
     */
    public class MyReceiver extends BroadcastReceiver {

        public MyReceiver() {

            System.out.println("MyReceiver");
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            handler.sendEmptyMessage(3);
        }
    }

    /**
     * Receives "android.intent.action.toast" and sends code 4, which hides the reply bar.
     */
    public class ToastBroadcast extends BroadcastReceiver {

        public ToastBroadcast() {

            System.out.println("MyReceiver");
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            handler.sendEmptyMessage(4);
        }
    }

    /**
     * Each load builds a fresh adapter with mode 1 and scrolls to the newest entry; an empty list
     * asks for position -1.
     */
    public final void showAnswers(ArrayList answers) {

        this.answers = answers;
        adapter = new ListItemAskOnlineQustionAnswerListAdapter(QuestionDetailActivity.this, answers, 1);
        listView.setAdapter(adapter);
        listView.setSelection(answers.size() - 1);
    }

    @Override
    public void onClick(View v) {

        // The confirm dialog cannot be dismissed by back or an outside touch; OK sends a finish
        // request for paramId.
        if (v.getId() == R.id.header_right_small) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getResources().getText(R.string.ask_online_temp51).toString());
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setMessage(getResources().getText(R.string.ask_online_temp52).toString());
            builder.setPositiveButton(getResources().getText(R.string.tip_ok).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    QuestionFinishTask task = new QuestionFinishTask(QuestionDetailActivity.this, QuestionDetailActivity.this);
                    task.request.add("id", Integer.valueOf(paramId));
                    task.request.request();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getResources().getText(R.string.tip_cancel).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });
            Dialog d = builder.create();
            d.show();
        } else if (v.getId() == R.id.selector) {
            if (symptomSelected) {
                symptomSelected = false;
                selectorButton.setBackgroundResource(R.drawable.symptom_select_false);
            } else {
                symptomSelected = true;
                selectorButton.setBackgroundResource(R.drawable.symptom_select_true);
            }
        } else if (v.getId() == R.id.input_img) {

            // Each click on the image button shows the chooser bar if it is hidden and hides it if
            // it is shown.
            chooseBottomLayout.setVisibility(chooseBottomLayout.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
        }
        else if (v.getId() == R.id.chooes_img) {
            // Sets the photo source to 1 and relabels both dialog buttons before showing the
            // shared picture dialog.
            pictureSource = 1;
            takePicButton.setText(getResources().getText(R.string.ui_temp4).toString());
            choosePicButton.setText(getResources().getText(R.string.ask_online_temp32).toString());
            dialog2.show();
        } else if (v.getId() == R.id.chooes_check) {


        } else if (v.getId() == R.id.chooes_examin) {


        } else if (v.getId() == R.id.submit_question) {
            // Sends directly; unlike handler code 1, this path leaves the submit button clickable.
            submitReply();
        }  else if (v.getId() == R.id.take_pic) {
            // Only source 1 does anything: the camera writes to tempImageUri and returns with
            // request code 1.
            if (pictureSource == 3) {

            } else if (pictureSource == 2) {

            } else if (pictureSource == 1) {
                if (tempImageUri != null) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri);
                    startActivityForResult(intent, 1);
                }

            }
        } else if (v.getId() == R.id.choose_pic) {
            if (pictureSource == 3) {

            } else if (pictureSource == 2) {

            } else if (pictureSource == 1) {
                // The picked image returns to onActivityResult under PICK_IMAGE.
                PickUtils.pickImage(QuestionDetailActivity.this);
            }
        }
    }

}
