/*
 * One search form whose behaviour depends on its type argument: 0 searches lab reports and 1 opens
 * the examination list. The submit button is enabled only while the barcode field has text, and
 * this is rechecked on every edit. On submit, type 0 runs a PhysicalAssayTask whose result arrives
 * in handleMessage, which opens ReportAssayActivity for the first report. Type 1 starts
 * ReportExaminationListActivity with the name and barcode as extras. When
 * ReportSearchActivity.rememberUser is set, the name is saved to and refilled from a private
 * preferences file, under a key chosen by type.
 */
package com.lanrelor.rubik.report;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.model.PhysicalMircoAssayModel;
import com.lanrelor.rubik.report.task.PhysicalAssayTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.activitys.base.BaseLoadingFragment;

/**
 *  报告搜索
 */
public class ReportSearchFragment extends BaseLoadingFragment implements View.OnClickListener {

    /**
     * Read from the arguments only on first creation. onViewCreated uses it to pick which help
     * links to wire, and onClick uses it to pick the submit action and preference key; any value
     * other than 0 or 1 wires no help links and uses no key.
     */
    int type;

    Button submitButton;

    EditText nameInput;
    EditText barcodeInput;

    TextView codeLink1;

    TextView codeLink2;

    TextView codeLink3;

    TextView codeLink4;

    TextView codeLink5;

    /**
     * One preferences file holds both names: assayUserKey is used for type 0 and
     * examinationUserKey for type 1.
     */
    private final String userPrefsName = "users";
    private final String assayUserKey = "assay_user";
    private final String examinationUserKey = "examition_users";


    @Override
    public final void handleMessage(Object data) {
        // The task's result is cast to a list of reports, and only the report at index 0 is
        // opened; any others are not shown.
        ArrayList<PhysicalMircoAssayModel> list = (ArrayList<PhysicalMircoAssayModel>) data;
        PhysicalMircoAssayModel report = list.get(0);

        Intent intent = new Intent();
        intent.setClass(getActivity(), ReportAssayActivity.class);
        intent.putExtra("report", report);
        startActivity(intent);
    }

    /**
     * type is 0 for the assay search and 1 for the examination search.
     */
    public static ReportSearchFragment newInstance(int type) {
        ReportSearchFragment fragment = new ReportSearchFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public ReportSearchFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; after that, the saved bundle is passed to
        // Icepick's Bundles.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                type = args.getInt("type");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        submitButton = BK.findById(view, R.id.submit);
        nameInput = BK.findById(view, R.id.name_input);
        barcodeInput = BK.findById(view, R.id.barcode_input);

        // 条码帮助
        if (this.type == 0) {
            codeLink1 = BK.findById(view, R.id.code_link1);
            codeLink1.setOnClickListener(this);
        } else if (this.type == 1) {
            codeLink2 = BK.findById(view, R.id.code_link2);
            codeLink3 = BK.findById(view, R.id.code_link3);
            codeLink4 = BK.findById(view, R.id.code_link4);
            codeLink5 = BK.findById(view, R.id.code_link5);
            codeLink2.setOnClickListener(this);
            codeLink3.setOnClickListener(this);
            codeLink4.setOnClickListener(this);
            codeLink5.setOnClickListener(this);
        }

        submitButton.setOnClickListener(this);
        // Set once before the watcher exists, so the button already matches whatever text the
        // inputs hold.
        submitButton.setEnabled(isInputValid());
        // 提交控制
        TextWatcher inputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                submitButton.setEnabled(isInputValid());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        nameInput.addTextChangedListener(inputTextWatcher);
        barcodeInput.addTextChangedListener(inputTextWatcher);

        // This runs after both watchers are attached, so setText re-evaluates the submit button.
        // It fills only the name, though, and the name does not affect validity.
        if (ReportSearchActivity.rememberUser) {
            SharedPreferences prefs = getActivity().
                    getSharedPreferences(userPrefsName, Context.MODE_PRIVATE);
            if (prefs != null) {
                switch (type) {
                    case 0:
                        nameInput.setText(prefs.getString(assayUserKey, null));
                        break;
                    case 1:
                        nameInput.setText(prefs.getString(examinationUserKey, null));
                        break;
                }
            }
        }
    }

    /**
     * Only the barcode counts: a null or zero-length barcode is invalid, any other text (even a
     * single space) is valid, and the name may be empty.
     */
    final boolean isInputValid() {
        return !TextUtils.isEmpty(barcodeInput.getText());
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.submit) {
            // The name is stored before the search starts, and commit() writes synchronously, so
            // the saved name reflects this submission even if the search then fails.
            if (ReportSearchActivity.rememberUser) {
                SharedPreferences prefs = getActivity().
                        getSharedPreferences(userPrefsName, Context.MODE_PRIVATE);
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    switch (type) {
                        case 0:
                            editor.putString(assayUserKey, nameInput.getText().toString());
                            break;
                        case 1:
                            editor.putString(examinationUserKey, nameInput.getText().toString());
                            break;
                    }
                    editor.commit();
                }
            }
            Intent intent = new Intent();
            switch (this.type) {
                case 0:
                    // The task reports back to this fragment, and its handleMessage opens the
                    // detail screen; nothing is started from this method for type 0.
                    PhysicalAssayTask task = new PhysicalAssayTask(getActivity(), this);
                    task.setPatientCode(barcodeInput.getText().toString());
                    task.request.request();
                    break;
                case 1:
                    // 检查报告
                    intent.setClass(getActivity(), ReportExaminationListActivity.class);

                    break;
            }
            // 化验单不跳转
            intent.putExtra("patientName", nameInput.getText().toString());
            intent.putExtra("patientCode", barcodeInput.getText().toString());
            if (type != 0) {
                startActivity(intent);
            }
        } else if (id == R.id.code_link1) {
            Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (id == R.id.code_link2) {
            Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (id == R.id.code_link3) {
            Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (id == R.id.code_link4) {
            Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
            intent.putExtra("type", 3);
            startActivity(intent);
        } else if (id == R.id.code_link5) {
            Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
            intent.putExtra("type", 4);
            startActivity(intent);
        }
    }
}
