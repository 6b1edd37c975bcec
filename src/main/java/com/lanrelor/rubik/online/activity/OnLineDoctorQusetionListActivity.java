/*
 * Displays one doctor's profile (photo, name, position, special skill and rating) with an ask
 * button. The doctor model comes from the "doctor_model" extra on a fresh start or is restored
 * through Bundles, and it must be in place before the views are filled below. The ask button opens
 * QuestionSubmitActivity for that doctor when the user is logged in, and the login screen
 * otherwise.
 */
package com.lanrelor.rubik.online.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.expertonline.R;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.model.OnlineDoctorListItemModel;
import com.yaming.analytics.Analytics;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class OnLineDoctorQusetionListActivity extends BaseFragmentActivity {
    OnlineDoctorListItemModel doctorModel;
    private HeaderView header;

    private NetworkedCacheableImageView doctorPhoto;
    private TextView doctorName;
    private RatingBar ratingBar;
    private TextView doctorPosition;
    private TextView especialSkill;
    private Button askButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            doctorModel = (OnlineDoctorListItemModel) getIntent().getSerializableExtra("doctor_model");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        setContentView(R.layout.layout_ask_online_qustion_list_fragment);

        doctorPhoto = BK.findById(this, R.id.doctor_photo);
        doctorName = BK.findById(this, R.id.doctor_name);
        ratingBar = BK.findById(this, R.id.ratingBar1);
        doctorPosition = BK.findById(this, R.id.doctor_position);
        especialSkill = BK.findById(this, R.id.doctor_especial_skill);

        askButton = BK.findById(this, R.id.ask_doctor);

        askButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at click time, not at creation, so a user who logs in and comes
                // back reaches the submit screen. Logged-out users go to LoginActivity, named by
                // class, with "from" set to 1.
                if (!AppContext.isLogin) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(OnLineDoctorQusetionListActivity.this, "com.lanrelor.rubik.user.LoginActivity"));
                    intent.putExtra("from", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(OnLineDoctorQusetionListActivity.this, QuestionSubmitActivity.class);
                    // doctorModel is read when the button is clicked, so after recreation the
                    // restored model is used.
                    intent.putExtra("doctor_id", doctorModel.userId);
                    startActivity(intent);
                }

            }
        });
        header = new HeaderView(this);
        header.setTitle(R.string.online_ask_doctor_title);
        PicassoBitmapOptions options = new PicassoBitmapOptions(doctorPhoto);
        // The default doctor drawable shows while the photo at doctorModel.photo loads.
        options.placeholderResId = R.drawable.bg_default_doctor;
        doctorPhoto.loadImage(doctorModel.photo, options);

        doctorName.setText(doctorModel.name);
        doctorPosition.setText(doctorModel.position);
        // The resource string is a fixed prefix, and specialSkill is concatenated directly, so a
        // null skill shows as the text "null".
        especialSkill.setText(AppContext.getInstance().getResources().getString(R.string.online_ask_doctor_especial_skill) + doctorModel.specialSkill);
        // score is cast because RatingBar.setRating takes a float.
        ratingBar.setRating((float) doctorModel.score);
        Analytics.track(this, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
