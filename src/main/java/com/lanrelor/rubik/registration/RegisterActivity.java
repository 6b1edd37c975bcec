/*
 * Collects patient details for one chosen doctor schedule and submits a registration. onCreate
 * takes the schedule and display names from intent extras, or restores them through Icepick
 * Bundles. It then shows the fee and time, prefills the fields from AppConfig, and lets
 * bindSchedule decide how the source slot is chosen. A shared text watcher gates the submit
 * button. onClick validates the fields and sends RegisterTask, and onLoadFinish opens the detail
 * screen with the returned id. Both the back key and the header's left button ask for confirmation
 * before going home.
 */
package com.lanrelor.rubik.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.model.DoctorScheduleTimePair;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.lanrelor.rubik.registration.task.RegisterTask;
import com.yaming.utils.ActivityUtils;
import com.yaming.valid.ValidUtils;
import com.yaming.widget.fonts.FontCheckbox;
import com.yaming.widget.titlepup.ActionItem;
import com.yaming.widget.titlepup.TitlePopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

/**
 * 预约挂号提交页面
 */
public class RegisterActivity extends BaseLoadingActivity implements View.OnClickListener {
    private TextView departView;
    private TextView nameView;
    private TextView priceView;
    private TextView timeView;
    Button admitDateButton;
    EditText nameEdit;
    FontCheckbox maleCheckBox;
    FontCheckbox femaleCheckBox;
    EditText treatCardEdit;
    EditText idCardEdit;
    EditText phoneEdit;
    private TextView serialView;
    Button submitButton;
    /**
     * Must be non-null once onCreate runs, since fee, time and bindSchedule all dereference it.
     */
    ListItemRegisterDoctorSchedule schedule;
    String doctorName;
    String doctorPosition;
    String deptName;
    /**
     * The source of the selected time pair, sent as "source". It stays null when the schedule has
     * no pairs.
     */
    String source;
    /**
     * Only created when there is more than one time pair. That is also the only case in which its
     * button stays visible and clickable.
     */
    private TitlePopup titlePopup;
    private AppConfig config;

    @Override
    public final void onLoadFinish(Object data) {
        // The result of RegisterTask arrives here as a RegisterResult.
        openRegisterDetail((RegisterResult) data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register);
        new HeaderView(this).setTitle(R.string.register_top_title2);
        if(savedInstanceState == null) {
            // On a first launch the extras must be present; the schedule must be non-null.
            schedule = (ListItemRegisterDoctorSchedule) getIntent().getExtras().getParcelable("schedule");
            doctorName = getIntent().getExtras().getString("doctorName");
            doctorPosition = getIntent().getExtras().getString("doctorPosition");
            deptName = getIntent().getExtras().getString("deptName");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        config = AppConfig.getInstance(this);
        findViewById(R.id.header_left_small).setOnClickListener(this);
        departView = (TextView) BK.findById(this, R.id.register_submit_doctor_depart);
        nameView = (TextView) BK.findById(this, R.id.register_submit_doctor_name);
        priceView = (TextView) BK.findById(this, R.id.register_submit_doctor_price);
        timeView = (TextView) BK.findById(this, R.id.register_submit_doctor_time);
        admitDateButton = (Button) BK.findById(this, R.id.register_submit_doctor_admit_date);
        nameEdit = (EditText) BK.findById(this, R.id.register_submit_name);
        maleCheckBox = (FontCheckbox) BK.findById(this, R.id.check_male);
        femaleCheckBox = (FontCheckbox) BK.findById(this, R.id.check_femal);
        maleCheckBox.setOnCheckedChangeListener(maleListener);
        femaleCheckBox.setOnCheckedChangeListener(femaleListener);
        treatCardEdit = (EditText) BK.findById(this, R.id.register_submit_treat_card);
        idCardEdit = (EditText) BK.findById(this, R.id.register_submit_idcard);
        phoneEdit = (EditText) BK.findById(this, R.id.register_submit_phone);
        serialView = (TextView) BK.findById(this, R.id.register_serial);
        submitButton = (Button) BK.findById(this, R.id.submit);

        admitDateButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        departView.setText(deptName);
        nameView.setText(doctorName);
        // Each fee is parsed on its own, and an unparseable one counts as 0. For example, fee "10"
        // with extraFee "abc" shows 10.0, as formatted by Double.toString.
        double price = parseAmount(schedule.fee) + parseAmount(schedule.extraFee);
        priceView.setText(getString(R.string.fee, Double.toString(price)));
        timeView.setText(schedule.scheduleDate + "   " + schedule.schedulePeriod);

        // Every setText that follows a listener runs the watcher. The phone field is set last, so
        // the final button state reflects all the prefilled values, including the treat card set
        // earlier.
        nameEdit.addTextChangedListener(watcher);
        nameEdit.setText(config.get("real_name"));

        treatCardEdit.setText(config.get("treate_card"));
        treatCardEdit.addTextChangedListener(watcher);

        idCardEdit.addTextChangedListener(watcher);
        idCardEdit.setText(config.get("id_card"));
        phoneEdit.addTextChangedListener(watcher);
        phoneEdit.setText(config.getPhone());
        // Only "1" checks male. Otherwise neither box is checked here.
        if ("1".equals(AppConfig.get("user_sex"))) {
            maleCheckBox.setChecked(true);
        } else {
            maleCheckBox.setChecked(false);
        }

        // The same static flag also makes the treat card mandatory in the watcher.
        if (RegisterNoteActivity.needTreatCard) {
            findViewById(R.id.treate_card_note).setVisibility(View.VISIBLE);
        }

        bindSchedule();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        Bundles.saveInstanceState(this, savedInstanceState);
    }

    /**
     * Three cases. With more than one pair, a popup is offered and the first pair is preselected.
     * With exactly one, its text is fixed and the picker button is hidden. With null or no pairs,
     * source stays null, titlePopup is never created and the picker button is hidden.
     */
    private void bindSchedule() {
        List<DoctorScheduleTimePair> pairs = schedule.timePairs;
        if (pairs == null || pairs.isEmpty()) {
            admitDateButton.setVisibility(View.GONE);
            return;
        }
        if (pairs.size() > 1) {
            titlePopup = new TitlePopup(RegisterActivity.this, R.layout.layout_register_time);
            titlePopup.lineCount = 4;
            titlePopup.listViewId = R.id.list_view;
            titlePopup.itemLayoutId = R.layout.list_item_symptom_age;
            titlePopup.itemTextId = R.id.symptom_list_item_age;
            titlePopup.listener = new TitlePopup.OnItemOnClickListener() {

                @Override
                public void onItemClick(ActionItem item, int position) {
                    admitDateButton.setText(item.title);
                    // Popup positions match schedule.timePairs, because the item labels were built
                    // from that list in the same order.
                    source = schedule.timePairs.get(position).source;
                }
            };
            String[] strings = new String[pairs.size()];
            // Append at most the first five characters of the time unless times are hidden
            for (int i = 0; i < pairs.size(); i++) {
                String str = pairs.get(i).time;
                if (RegisterNoteActivity.hideTime || TextUtils.isEmpty(str)) {
                    strings[i] = pairs.get(i).source;
                } else {
                    // Times longer than four characters are cut to five. For example, "08:30:00"
                    // becomes "08:30", while a four-character time is kept whole.
                    if (str.length() > 4) str = str.substring(0, 5);
                    strings[i] = pairs.get(i).source + "  " + str;
                }
            }
            titlePopup.setItems(strings);
            // The first pair is preselected, with a label built the same way as the popup items,
            // so source is never null in this branch.
            String str = pairs.get(0).time;
            if (RegisterNoteActivity.hideTime || TextUtils.isEmpty(str)) {
                admitDateButton.setText(pairs.get(0).source);
            } else {
                if (str.length() > 4) str = str.substring(0, 5);
                admitDateButton.setText(pairs.get(0).source + "  " + str);
            }
            source = pairs.get(0).source;
        } else if (pairs.size() == 1) {
            // With a single pair there is nothing to choose, so it is shown as fixed text in
            // serialView instead.
            serialView.setVisibility(View.VISIBLE);
            admitDateButton.setVisibility(View.GONE);

            String str = pairs.get(0).time;
            if (RegisterNoteActivity.hideTime || TextUtils.isEmpty(str)) {
                serialView.setText(pairs.get(0).source);
            } else {
                if (str.length() > 4) str = str.substring(0, 5);
                serialView.setText(pairs.get(0).source + "  " + str);
            }

            source = pairs.get(0).source;
        }
    }

    private TextWatcher watcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // Name, id card and phone must be non-empty. The treat card is required only when
            // needTreatCard is set. Format checks wait until submit.
            boolean can = !TextUtils.isEmpty(nameEdit.getText())
                    && !TextUtils.isEmpty(idCardEdit.getText())
                    && !TextUtils.isEmpty(phoneEdit.getText())
                    && (!RegisterNoteActivity.needTreatCard || !TextUtils.isEmpty(treatCardEdit.getText()));
            submitButton.setEnabled(can);
        }

    };

    /**
     * The two listeners clear each other, so at most one sex box is checked. Both may still be
     * unchecked.
     */
    private CompoundButton.OnCheckedChangeListener maleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked && femaleCheckBox.isChecked()) {
                femaleCheckBox.setChecked(false);
            }
        }
    };
    private CompoundButton.OnCheckedChangeListener femaleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked && maleCheckBox.isChecked()) {
                maleCheckBox.setChecked(false);
            }
        }
    };

    /**
     * The activity is not finished, so it stays on the stack under the detail screen.
     */
    public final void openRegisterDetail(RegisterResult result) {
        Intent intent = new Intent(this, UserRegisterDetailActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", result.id);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.register_submit_doctor_admit_date) {
            // titlePopup is non-null here, because this button is hidden whenever fewer than two
            // pairs exist.
            titlePopup.setWidth(120);
            titlePopup.show(v, v);
        } else if (v.getId() == R.id.submit) {
            if (schedule == null) {
                return;
            }

            // The id card is checked before the phone, so only the first failing field is toasted.
            if (!ValidUtils.isIdCard(idCardEdit)) {
                Toaster.show(this, R.string.valid_idcard);
                return;
            }

            if (!ValidUtils.isPhone(phoneEdit.getText().toString())) {
                Toaster.show(this, R.string.valid_phone);
                return;
            }

            RegisterTask task = new RegisterTask(this, this);
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", schedule.id);
            map.put("name", nameEdit.getText().toString());
            map.put("phone", phoneEdit.getText().toString());
            map.put("id_card", idCardEdit.getText().toString());
            map.put("card_no", treatCardEdit.getText().toString());
            // source is null when the schedule had no time pairs, and HashMap accepts that value.
            map.put("source", source);
            task.setParams(map);
            // The reply is delivered to onLoadFinish.
            task.httpRequest.request();
        } else if (v.getId() == R.id.header_left_small) {
            showQuitDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always goes through the confirm dialog.
        showQuitDialog();
    }

    /**
     * Null or non-numeric input makes parseDouble throw. The exception is caught and logged, and 0
     * is returned.
     */
    private static double parseAmount(String amount) {
        double result = 0;
        try {
            result = Double.parseDouble(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void showQuitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.register_quit);
        builder.setNegativeButton(R.string.tip_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog , int which) {
                        dialog.dismiss();
                    }
                }
        );
        builder.setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog , int which) {
                        // Confirming starts the home activity. Cancel only closes the dialog.
                        ActivityUtils.start(RegisterActivity.this, AppContext.getInstance().getHomeClass());
                        dialog.dismiss();
                    }
                }
        );
        builder.create().show();
    }
}
