/*
 * Shows one doctor in a two-tab pager: tab 0 holds a DoctorDetailInfoFragment and tab 1 a
 * DoctorQuestionListFragment, both built by the adapter from the doctor model. The model comes
 * from the intent or is restored from saved state through Bundles, and onSaveInstanceState writes
 * it back. Selecting a tab reloads that tab's fragment and toggles the header icon and the submit
 * button, which belong to the question tab. Both controls are handled in onClick, which sends a
 * logged-out user to the login screen instead.
 */
package com.lanrelor.rubik.online.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.expertonline.R;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.adapter.PagerFragmentDotorItemAdapter;
import com.lanrelor.rubik.online.fragment.DoctorDetailInfoFragment;
import com.lanrelor.rubik.online.fragment.DoctorQuestionListFragment;
import com.lanrelor.rubik.online.model.OnlineDoctorListItemModel;
import com.yaming.widget.HackyViewPager;
import com.yaming.widget.PagerSlidingTabStrip;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DoctorItemPagerActivity extends BaseFragmentActivity implements View.OnClickListener {
    OnlineDoctorListItemModel doctorModel;
    private PagerSlidingTabStrip tabStrip;
    private HackyViewPager viewPager;
    ImageView headerRightImage;
    PagerFragmentDotorItemAdapter adapter;
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_online_doctor_item);
        // On a fresh start the doctor comes from the "doctor_model" extra, otherwise the saved
        // bundle goes to Bundles.restoreInstanceState. The header title below dereferences doctorModel, so it must be
        // set by then.
        if (savedInstanceState == null) {
            doctorModel = (OnlineDoctorListItemModel)getIntent().getSerializableExtra("doctor_model");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        HeaderView header = new HeaderView(this);
        header.setTitle(doctorModel.name).setRightIcon(R.drawable.btn_my_online);
        headerRightImage = BK.findById(this, R.id.header_right_small);
        // Starts hidden because the pager opens on the detail tab; onPageSelected shows it only
        // for position 1.
        headerRightImage.setVisibility(View.INVISIBLE);
        headerRightImage.setOnClickListener(this);
        headerRightImage.setContentDescription(getString(R.string.my_question_record));

        submitButton = BK.findById(this, R.id.submit);
        submitButton.setOnClickListener(this);

        viewPager = BK.findById(this, R.id.pager);
        tabStrip = BK.findById(this, R.id.tabs);

        // The adapter receives doctorModel, so the branch above must already have set it.
        adapter = new PagerFragmentDotorItemAdapter(this.getSupportFragmentManager(), doctorModel);
        tabStrip.setShouldExpand(true);
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);

        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // called with the position of the newly selected page
            @Override
            public void onPageSelected(int position) {
                // Positions follow the adapter's tab order. The casts below throw
                // ClassCastException if the adapter returns another fragment type at either index.
                // Any other position leaves the views unchanged.
                switch (position) {
                    case 0:
                        headerRightImage.setVisibility(View.INVISIBLE);
                        submitButton.setVisibility(View.GONE);
                        ((DoctorDetailInfoFragment) adapter.getItem(position)).loadDetail();
                        break;
                    case 1:
                        headerRightImage.setVisibility(View.VISIBLE);
                        submitButton.setVisibility(View.VISIBLE);
                        ((DoctorQuestionListFragment) adapter.getItem(position)).refresh();
                        break;
                    default:

                        break;
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onClick(View v) {
        // Both branches check AppContext.isLogin at click time. Logged-out users go to
        // LoginActivity, named by class, with "from" set to -1, and the requested screen is not
        // opened.
        if (v.getId() == R.id.header_right_small) {
            if (AppContext.isLogin) {
                Intent intent = new Intent(this, MyRecordsPagerActivity.class);
                startActivity(intent);
            } else {
                Intent loginIntent = new Intent();
                loginIntent.setComponent(new ComponentName(this, "com.lanrelor.rubik.user.LoginActivity"));
                loginIntent.putExtra("from", -1);
                startActivity(loginIntent);
            }

        } else if (v.getId() == R.id.submit) {
            if (AppContext.isLogin) {
                Intent intent = new Intent(this, QuestionSubmitActivity.class);
                // QuestionSubmitActivity identifies the doctor by userId, passed under
                // "doctor_id".
                intent.putExtra("doctor_id", doctorModel.userId);
                startActivity(intent);
            } else {
                Intent loginIntent = new Intent();
                loginIntent.setComponent(new ComponentName(this, "com.lanrelor.rubik.user.LoginActivity"));
                loginIntent.putExtra("from", -1);
                startActivity(loginIntent);
            }
        }
    }
}
