/*
 * Shows one registration's details in one of two modes chosen by the int extra "type". Mode 0 has
 * a back arrow and a cancel button; mode 1 hides the back arrow and turns the button into a
 * go-home action. onCreate reads the type and registration id, sets the header and button text,
 * and requests the details. onLoadFinish passes the result to showDetail, which fills a key-value
 * list and, in mode 0, hides the cancel button unless the status allows it. Cancel goes through a
 * confirmation dialog whose positive button sends CancelRegisterTask, and the system back always
 * goes home.
 */
package com.lanrelor.rubik.registration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.adapter.RegisterDetailKeyValueAdapter;
import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.lanrelor.rubik.registration.task.CancelRegisterTask;
import com.lanrelor.rubik.registration.task.UserBookHistoryDetailTask;
import com.yaming.utils.ActivityUtils;
import com.yaming.widget.LinearListView;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.KeyValueModel;
import zj.health.patient.utils.UIHelper;

public class UserRegisterDetailActivity extends BaseLoadViewActivity implements
        DialogInterface.OnClickListener, View.OnClickListener {

    Button submitButton;
    TextView tipView;
    LinearListView listView;
    public String title;
    public String subtitle;
    /**
     * Only 0 and 1 are handled. With any other value no HeaderView is created, the button keeps
     * its layout text, and tapping it does nothing.
     */
    int type;
    /**
     * Defaults to 0 when the "id" extra is absent.
     */
    int registerId;

    @Override
    public final void onLoadFinish(Object result) {
        showDetail((UserRegisterDetailModel) result);
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.register_detail_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.register_detail_content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_detail);

        submitButton = BK.findById(this, R.id.submit);
        tipView = BK.findById(this, R.id.register_tip);
        listView = BK.findById(this, R.id.list_view);

        submitButton.setOnClickListener(this);
        if (savedInstanceState == null) {
            type = getIntent().getIntExtra("type", 0);
            registerId = getIntent().getIntExtra("id", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        switch (type) {
            case 0:
                new HeaderView(this)
                        .setTitle(R.string.register_info);
                submitButton.setText(R.string.register_cancle);
                break;
            case 1:
                new HeaderView(this)
                        .hideBackButton()
                        .setTitle(R.string.register_info);
                submitButton.setText(R.string.back_home);
                break;
        }

        tipView.setText(R.string.register_detail_tag);

        UserBookHistoryDetailTask task = new UserBookHistoryDetailTask(this, this);
        task.request.add("id", Long.valueOf(registerId));
        task.request.request();
    }

    /**
     * Back always leads home in both modes: goToHome starts the app's home class and finishes this
     * screen.
     */
    @Override
    public void onBackPressed() {
        goToHome();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    public final void showDetail(UserRegisterDetailModel model) {
        // Mode 0 keeps the button only when statusCode equals "Y". For example, "0", any other
        // code or null hides it. Mode 1 never hides it.
        switch (type) {
            case 0:
                showKeyValues(model);
                // Only cancelable registrations keep the cancel button
                if (!cancelableFlag.equals(model.statusCode) || notCancelableFlag.equals(model.statusCode)) {
                    submitButton.setVisibility(View.GONE);
                }
                break;
            case 1:
                showKeyValues(model);
                break;
        }
    }

    /**
     * Assigns the two final status flags declared at the end of the class.
     */
    public UserRegisterDetailActivity() {
        cancelableFlag = "Y";
        notCancelableFlag = "0";
    }

    private void showKeyValues(UserRegisterDetailModel model) {
        ArrayList<KeyValueModel> models = new ArrayList<>();
        KeyValueModel.add(models, getString(R.string.register_doctor_dept), model.deptName);
        KeyValueModel.add(models, getString(R.string.register_doctor_name), model.doctorName);
        KeyValueModel.add(models, getString(R.string.register_doctor_look_time), model.lookTime);
        // The fee gets a yuan suffix appended, e.g. 10 becomes "10元".
        KeyValueModel.add(models, getString(R.string.register_patient_fee), model.fee + "元");
        KeyValueModel.add(models, getString(R.string.register_seq_code), model.seqCode);
        KeyValueModel.add(models, getString(R.string.register_patient_name) + "  ", model.patientName);
        KeyValueModel.add(models, getString(R.string.user_treate_card_text), model.treateCard);
        KeyValueModel.add(models, getString(R.string.register_patient_idcard), model.idCard);
        KeyValueModel.add(models, getString(R.string.register_patient_phone), model.phone);
        KeyValueModel.add(models, getString(R.string.register_status) + "  ", model.status);
        RegisterDetailKeyValueAdapter adapter = new RegisterDetailKeyValueAdapter(this, models);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only mode 0 with the positive button sends the cancel request, using the same
        // registration id the details were loaded with.
        switch (type) {
            case 0:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    CancelRegisterTask task = new CancelRegisterTask(this, this);
                    task.request.add("id", Integer.valueOf(registerId));
                    task.request.request();
                }
                break;
            case 1:
                break;
        }
    }

    private void goToHome() {
        ActivityUtils.start(this, AppContext.getInstance().getHomeClass());
        finish();
    }

    @Override
    public void onClick(View v) {
        // The same button confirms a cancel in mode 0 and goes home in mode 1.
        if (v.getId() == R.id.submit) {
            switch (type) {
                case 0:
                    UIHelper.createCancelDialog(this, this).show();
                    break;
                case 1:
                    goToHome();
                    break;
            }
        }
    }

    /**
     * "Y" marks a registration that still shows the cancel button, and "0" always hides it.
     */
    private final String cancelableFlag;
    private final String notCancelableFlag;

}
