/*
 * Entry screen for registration: shows the notes and gates two start buttons behind login and
 * profile checks. Public static flags on this class shape the flow. isSequenceSubmitVisible
 * reveals the second button here, and RegisterDoctorScheduleActivity reads isBoundTreatecardMode.
 * Both start buttons call checkLoginAndProfile first, which either returns true or opens the login
 * or profile-edit screen and returns false. A third control folds and unfolds an extra section.
 */
package com.lanrelor.rubik.registration;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.yaming.utils.ViewUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Utils;

public class RegisterNoteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Process-wide mutable flags, written outside this class. needTreatCard and hideTime are not
     * read in this class.
     */
    public static boolean needTreatCard = false;
    public static boolean isBoundTreatecardMode = false;
    public static boolean hideTime = false;
    public static boolean isSequenceSubmitVisible = false;
    ImageView openImageView;
    View moreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_note);
        // The second button keeps its layout visibility unless the flag is set. Its click listener
        // is attached either way.
        if (isSequenceSubmitVisible)
            findViewById(R.id.register_note_submit_2).setVisibility(View.VISIBLE);
        moreView = BK.findById(this, R.id.register_note_more);
        openImageView = BK.findById(this, R.id.register_note_open);

        BK.findById(this, R.id.register_note_submit_1).setOnClickListener(this);
        BK.findById(this, R.id.register_note_submit_2).setOnClickListener(this);
        BK.findById(this, R.id.register_note_open).setOnClickListener(this);

        new HeaderView(this).hideBackButton().setTitle(Utils.resolveAttr(this, R.attr.register_title));
    }

    /**
     * Returns true only when the user is logged in and both "real_name" and "id_card" are stored
     * non-empty. Otherwise it opens the login screen (not logged in) or the profile-edit screen
     * (missing data) with extra from=1 and returns false, so the caller does not go on.
     */
    private boolean checkLoginAndProfile() {
        boolean loginFlag;
        if (AppContext.isLogin) {
            // The returned instance is discarded. The call is made before the static AppConfig.get
            // reads below.
            AppConfig.getInstance(this);
            loginFlag = !TextUtils.isEmpty(AppConfig.get("real_name"))
                    && !TextUtils.isEmpty(AppConfig.get("id_card"));
            if (!loginFlag) {
                Intent intent2 = new Intent();
                // The target is named by class string, so this module holds no compile-time
                // reference to the user screens.
                intent2.setComponent(new ComponentName(this,
                        "com.lanrelor.rubik.user.UpdateUserInfoActivity"));
                intent2.putExtra("from", 1);
                startActivity(intent2);
                Toast.makeText(this, "请先完成个人信息", Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(this,
                    "com.lanrelor.rubik.user.LoginActivity"));
            intent.putExtra("from", 1);
            startActivity(intent);
            loginFlag = false;
        }
        return loginFlag;
    }

    @Override
    public void onClick(View v) {
        // Both start buttons run the same check, and only its true result opens the next screen.
        if (v.getId() == R.id.register_note_submit_1) {
            if (checkLoginAndProfile()) {
                startActivity(new Intent(this, RegisterDepartListActivity.class));
            }
        } else if (v.getId() == R.id.register_note_submit_2) {
            if (checkLoginAndProfile()) {
                Intent intent = new Intent(this, SequenceNumListActivity.class);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.register_note_open) {
            // Toggle: a visible section is hidden and the icon becomes "open"; otherwise it is
            // shown and the icon becomes "close". The content description follows the icon.
            if (moreView.getVisibility() == View.VISIBLE) {
                ViewUtils.setGone(moreView, true);
                openImageView
                        .setImageResource(R.drawable.btn_register_note_open_selector);
                openImageView.setContentDescription(getString(R.string.word_open));
            } else {
                ViewUtils.setGone(moreView, false);
                openImageView
                        .setImageResource(R.drawable.btn_register_note_close_selector);
                openImageView.setContentDescription(getString(R.string.word_fold));
            }
        }
    }

}
