/*
 * Final order form for a registration. It shows the chosen doctor and schedule from a
 * RegisterInfoModel passed in the intent, pre-fills patient fields from AppConfig, and lets the
 * user pick a queue time range from a TitlePopup. The verify button sends the phone to
 * PhoneValidTask and starts a 60-second RegisterSubmitTimeCount that locks the button. Submit
 * validates the id card and phone, copies the form into the model and sends RegisterSubmitTask. A
 * result arriving at onLoadFinish is cast to String[] and forwarded to RegisterDetailActivity. The
 * back key and the header button both go through a confirmation dialog.
 */
package com.lanrelor.rubik.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.model.ListItemScheduleQueues;
import com.lanrelor.rubik.registration.model.RegisterInfoModel;
import com.lanrelor.rubik.registration.task.PhoneValidTask;
import com.lanrelor.rubik.registration.task.RegisterSubmitTask;
import com.yaming.valid.ValidUtils;
import com.yaming.widget.titlepup.ActionItem;
import com.yaming.widget.titlepup.TitlePopup;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.TextWatcherFactory;
import zj.health.patient.utils.Toaster;
import zj.health.patient.utils.UIHelper;

public class RegisterSubmitActivity extends BaseLoadingActivity
        implements DialogInterface.OnClickListener, View.OnClickListener,
        TitlePopup.OnItemOnClickListener {

    TitlePopup titlePopup;
    EditText nameEdit;
    EditText phoneEdit;
    EditText idCardEdit;
    EditText validEdit;
    EditText addressEdit;
    Button submitButton;
    Button verifyButton;
    Button admitDateButton;
    TextView admitDateView;
    TextView doctorTypeView;
    TextView doctorPriceView;
    TextView doctorTimeView;
    TextView doctorDeptView;
    TextView doctorNameView;
    EditText patientIdEdit;
    RadioButton maleRadio;
    RadioButton femaleRadio;
    /**
     * Index into model.queues of the chosen time range. It starts at 0, so the first queue is
     * preselected, and onItemClick updates it.
     */
    int selectedIndex;
    RegisterInfoModel model;
    private TextWatcherFactory textWatcherFactory;
    private RegisterSubmitTimeCount timeCount;

    /**
     * Written by RegisterSubmitTimeCount: true while the countdown ticks, false once it finishes.
     */
    boolean isCounting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_submit);

        new HeaderView(this)
                .setTitle(R.string.register_submit_order);

        doctorNameView = BK.findById(this, R.id.register_submit_doctor_name);
        doctorDeptView = BK.findById(this, R.id.register_submit_doctor_depart);
        doctorTimeView = BK.findById(this, R.id.register_submit_doctor_time);
        doctorPriceView = BK.findById(this, R.id.register_submit_doctor_price);
        doctorTypeView = BK.findById(this, R.id.register_submit_doctor_type);
        admitDateView = BK.findById(this, R.id.register_submit_doctor_admit_date);
        nameEdit = BK.findById(this, R.id.register_submit_name);
        phoneEdit = BK.findById(this, R.id.register_submit_phone);
        idCardEdit = BK.findById(this, R.id.register_submit_idcard);
        validEdit = BK.findById(this, R.id.register_submit_valid);
        addressEdit = BK.findById(this, R.id.register_submit_address);
        verifyButton = BK.findById(this, R.id.register_submit_v);
        submitButton = BK.findById(this, R.id.submit);
        admitDateButton = BK.findById(this, R.id.register_submit_doctor_admit_date);
        patientIdEdit = BK.findById(this, R.id.register_submit_patient_id);
        maleRadio = BK.findById(this, R.id.user_update_sex);
        femaleRadio = BK.findById(this, R.id.user_update_sex_1);

        BK.findById(this, R.id.register_submit_doctor_admit_date)
                .setOnClickListener(this);
        BK.findById(this, R.id.register_submit_v).setOnClickListener(this);
        BK.findById(this, R.id.submit).setOnClickListener(this);
        BK.findById(this, R.id.header_left_small).setOnClickListener(this);

        // model comes from the "model" extra on a fresh start, or from Bundles after recreation.
        // Everything below dereferences it, so it must be non-null here.
        if (savedInstanceState == null) {
            model = getIntent().getParcelableExtra("model");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        textWatcherFactory = new TextWatcherFactory();

        doctorDeptView.setText(model.deptName);
        doctorNameView.setText(model.doctorName);
        doctorTypeView.setText(model.doctorType);
        doctorPriceView.setText(getString(R.string.fee, model.fee));
        doctorTimeView.setText(model.admitDate);

        // Name, phone, id card and address come from this instance. The sex below is read through
        // the static AppConfig.get.
        AppConfig appConfig = AppConfig.getInstance(this);
        String real_name = appConfig.get("real_name");
        String phone = appConfig.getPhone();
        String id_card = appConfig.get("id_card");
        nameEdit.setText(real_name);
        phoneEdit.setText(phone);
        idCardEdit.setText(id_card);
        addressEdit.setText(appConfig.get("addresss"));
        // Only the stored value "1" checks the male radio. Any other value, including none, checks
        // female.
        if ("1".equals(AppConfig.get("user_sex"))) {
            maleRadio.setChecked(true);
        } else {
            femaleRadio.setChecked(true);
        }

        // The factory watches five edits and gets the submit button as its target. onResume calls
        // its check() after these fields are pre-filled.
        textWatcherFactory.watch(nameEdit);
        textWatcherFactory.watch(phoneEdit).watch(validEdit).watch(idCardEdit)
                .watch(addressEdit);
        textWatcherFactory.target = submitButton;
        // Enables verify whenever the phone text is non-empty. During a countdown, editing the
        // phone re-enables the button until the next onTick disables it again.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateVerifyButton();
            }
        });

        titlePopup = new TitlePopup(this, R.layout.layout_register_time);
        titlePopup.listener = this;
        titlePopup.lineCount = 4;
        titlePopup.listViewId = R.id.list_view;
        titlePopup.itemLayoutId = R.layout.list_item_symptom_age;
        titlePopup.itemTextId = R.id.symptom_list_item_age;
        int i = 0;
        // Labels are built in queue order, so a popup position is also an index into model.queues.
        // At least one queue is required: with an empty list, rangs[selectedIndex] below throws.
        String[] rangs = new String[model.queues.size()];
        for (ListItemScheduleQueues item : model.queues) {
            rangs[i] = item.admitRange;
            i++;
        }
        titlePopup.setItems(rangs);
        // Applies the current selection. With queues [A, B] and selectedIndex 0, admitRange
        // becomes A's range, queueNo becomes A's number, and the button shows A's range.
        model.admitRange = rangs[selectedIndex];
        model.queueNo = model.queues.get(selectedIndex).queueNo;
        admitDateButton.setText(rangs[selectedIndex]);
    }

    /**
     * Enabled exactly when the phone field is non-empty. The phone watcher and onResume call this.
     */
    final void updateVerifyButton() {
        verifyButton.setEnabled(!TextUtils.isEmpty(phoneEdit.getText()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so both checks see the pre-filled text, not empty fields.
        textWatcherFactory.check();
        updateVerifyButton();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public final void onLoadFinish(Object result) {
        showDetail((String[]) result);
    }

    /**
     * Builds an 11-slot array: slots 0 to 6 come from the model and slots 7 to 9 from data[0],
     * data[1] and data[3]. data[2] is not copied and slot 10 stays null, so data needs at least
     * four entries. Slot 2 joins date and range with a space, e.g. date "D" and range "R" give "D
     * R".
     */
    public final void showDetail(String[] data) {
        Intent intent = new Intent(this, RegisterDetailActivity.class);
        String[] ki = new String[11];
        ki[0] = model.deptName;
        ki[1] = model.doctorName;
        ki[2] = model.admitDate + " " + model.admitRange;
        ki[3] = model.name;
        ki[4] = model.idCard;
        ki[5] = model.phone;
        ki[6] = model.address;
        ki[7] = data[0];
        ki[8] = data[1];
        ki[9] = data[3];
        intent.putExtra("infos", ki);
        startActivity(intent);
    }

    /**
     * Consuming the back key (returning true) stops the default finish. Only the dialog's positive
     * button closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UIHelper.createBackDialog(this, this).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by both back paths. Any button other than positive leaves the activity open.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeCount is null when verify was never tapped. Cancelling stops ticks from writing to
        // this activity's views after it is gone.
        if (timeCount != null)
            timeCount.cancel();
    }

    @Override
    public final void onItemClick(ActionItem item, int position) {
        // position indexes model.queues because the popup items were built in queue order. The
        // item title equals rangs[position].
        admitDateButton.setText(item.title);
        model.admitRange = item.title.toString();
        model.queueNo = model.queues.get(position).queueNo;
        selectedIndex = position;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.register_submit_doctor_admit_date) {
            titlePopup.show(v, v);
        } else if (v.getId() == R.id.register_submit_v) {
            // The countdown starts before the request is sent and runs regardless of the request's
            // outcome. One timer instance is created lazily and reused on later taps.
            if (ValidUtils.isPhone(phoneEdit.getText().toString())) {
                if (timeCount == null) {
                    timeCount = new RegisterSubmitTimeCount(this);
                }
                timeCount.start();
                PhoneValidTask task = new PhoneValidTask(this, this);
                task.request.add("phone", phoneEdit.getText().toString());
                task.request.request();
            } else {
                Toaster.show(this, R.string.valid_phone);
            }
        } else if (v.getId() == R.id.submit) {
            // The id card is checked first, then the phone, and only the first failure is toasted.
            // Name, code and address are not validated here.
            if (!ValidUtils.isIdCard(idCardEdit)) {
                Toaster.show(this, R.string.valid_idcard);
            } else if (!ValidUtils.isPhone(phoneEdit.getText().toString())) {
                Toaster.show(this, R.string.valid_phone);
            } else {
                model.name = nameEdit.getText().toString();
                model.phone = phoneEdit.getText().toString();
                model.valid = validEdit.getText().toString();
                model.address = addressEdit.getText().toString();
                // "M" when the male radio is checked, otherwise "F".
                model.gender = maleRadio.isChecked() ? "M" : "F";
                model.idCard = idCardEdit.getText().toString();
                RegisterSubmitTask task = new RegisterSubmitTask(this, this);
                // scheduleId, dates, department and doctor fields come from the intent model.
                // queueNo and admitRange come from the popup selection, and the rest from the form
                // just copied.
                task.request.add("schedult_id", model.scheduleId);
                task.request.add("queue_no", model.queueNo);
                task.request.add("gender", model.gender);
                task.request.add("name", model.name);
                task.request.add("phone", model.phone);
                task.request.add("valid", model.valid);
                task.request.add("admit_range", model.admitRange);
                task.request.add("admit_date", model.admitDate);
                task.request.add("address", model.address);
                task.request.add("id_card", model.idCard);
                task.request.add("dept_code", model.deptCode);
                task.request.add("dept_name", model.deptName);
                task.request.add("doctor_id", model.doctorId);
                task.request.add("doctor_name", model.doctorName);
                task.request.request();
            }
        } else if (v.getId() == R.id.header_left_small) {
            UIHelper.createBackDialog(this, this).show();
        }
    }

}
