/*
 * Shows a read-only summary of a finished registration, built from the "infos" string array extra.
 * Indexes 0 to 9 are paired with fixed labels: department, doctor, visit time, patient name, id
 * card, phone, address, sequence code, fee and a second address. The bottom button is relabelled
 * to go home, and both it and the back key start the home activity instead of returning.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppContext;
import com.yaming.utils.ActivityUtils;
import com.yaming.widget.LinearListView;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.DetailKeyValueNoArrowAdapter;
import zj.health.patient.model.KeyValueModel;

public class RegisterDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Needs at least ten entries. A shorter array makes onCreate throw
     * ArrayIndexOutOfBoundsException. On recreation it is restored through Bundles instead of the
     * intent.
     */
    String[] infos;
    Button submitButton;
    TextView tipView;
    LinearListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_detail);
        BK.inject(this);
        // The header's back button is hidden, so the only ways out are the submit button and the
        // back key.
        new HeaderView(this).setTitle(R.string.register_info).hideBackButton();
        if(savedInstanceState == null) {
            infos = getIntent().getStringArrayExtra("infos");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        submitButton = (Button) BK.findById(this, R.id.submit);
        tipView = (TextView) BK.findById(this, R.id.register_tip);
        listView = (LinearListView) BK.findById(this, R.id.list_view);
        submitButton.setOnClickListener(this);
        submitButton.setText(R.string.back_home);
        tipView.setText(R.string.register_tag_1);
        // The order in which models are added is the order of the rows in the list.
        ArrayList<KeyValueModel> models = new ArrayList<KeyValueModel>();
        KeyValueModel model1 = new KeyValueModel();
        model1.value = infos[0];
        model1.setKey(R.string.register_doctor_dept);
        models.add(model1);
        KeyValueModel model2 = new KeyValueModel();
        model2.value = infos[1];
        model2.setKey(R.string.register_doctor_name);
        models.add(model2);
        KeyValueModel model3 = new KeyValueModel();
        model3.value = infos[2];
        model3.setKey(R.string.register_doctor_look_time);
        models.add(model3);
        KeyValueModel model4 = new KeyValueModel();
        model4.value = infos[3];
        model4.setKey(R.string.register_patient_name);
        models.add(model4);
        KeyValueModel model5 = new KeyValueModel();
        model5.value = infos[4];
        model5.setKey(R.string.register_patient_idcard);
        models.add(model5);
        KeyValueModel model6 = new KeyValueModel();
        model6.value = infos[5];
        model6.setKey(R.string.register_patient_phone);
        models.add(model6);
        KeyValueModel model7 = new KeyValueModel();
        model7.value = infos[6];
        model7.setKey(R.string.register_address);
        models.add(model7);

        KeyValueModel model8 = new KeyValueModel();
        model8.value = infos[7];
        model8.setKey(R.string.register_seq_code);
        models.add(model8);

        KeyValueModel model9 = new KeyValueModel();
        model9.value = infos[8];
        model9.setKey(R.string.register_fee);
        models.add(model9);
        KeyValueModel model10 = new KeyValueModel();
        model10.value = infos[9];
        model10.setKey(R.string.register_address_1);
        models.add(model10);
        listView.setAdapter(new DetailKeyValueNoArrowAdapter(this, models));

    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        Bundles.saveInstanceState(this, savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sends the user home. Other keys return false without
        // reaching super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ActivityUtils.start(this, AppContext.getInstance().getHomeClass());
                return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            ActivityUtils.start(this, AppContext.getInstance().getHomeClass());
        }
    }
}
