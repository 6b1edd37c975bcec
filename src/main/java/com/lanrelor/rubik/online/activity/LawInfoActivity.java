/*
 * Fills eight text views with statement paragraphs from string resources, putting the hospital
 * name and the app label in place of the literal words "hospital" and "app". Paragraphs 1 and 2
 * take both values, 3 and 4 only the hospital, and 5 to 8 only the app label.
 */
package com.lanrelor.rubik.online.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lanrelor.expertonline.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Utils;

public class LawInfoActivity extends BaseActivity {

    private HeaderView header;
    private TextView law1Text;
    private TextView law2Text;
    private TextView law3Text;
    private TextView law4Text;
    private TextView law5Text;
    private TextView law6Text;
    private TextView law7Text;
    private TextView law8Text;
    /**
     * These are the literal placeholder words searched for. String.replace swaps every occurrence
     * as plain text, not as a regex.
     */
    public final String hospitalKey = "hospital";
    public final String appKey = "app";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ask_online_statement_detail);
        header = new HeaderView(this);
        header.setTitle(R.string.ask_online_law_info);
        // The hospital name is resolved from the theme's hospital_name attribute, so it depends on
        // the activity's theme.
        String hospital = getString(Utils.getAttrResId(this, R.attr.hospital_name));
        String app = getString(getApplicationInfo().labelRes);
        law1Text = BK.findById(this, R.id.law_1);
        // The hospital is replaced before the app. Any "app" text inside the substituted hospital
        // name is therefore also replaced by the app label.
        law1Text.setText(getString(R.string.ask_online_law_content_1).replace(hospitalKey, hospital).replace(appKey, app));
        law2Text = BK.findById(this, R.id.law_2);
        law2Text.setText(getString(R.string.ask_online_law_content_1_1).replace(hospitalKey, hospital).replace(appKey, app));
        law3Text = BK.findById(this, R.id.law_3);
        law3Text.setText(getString(R.string.ask_online_law_content_3_1).replace(hospitalKey, hospital));
        law4Text = BK.findById(this, R.id.law_4);
        law4Text.setText(getString(R.string.ask_online_law_content_4_2).replace(hospitalKey, hospital));
        law5Text = BK.findById(this, R.id.law_5);
        law5Text.setText(getString(R.string.ask_online_law_content_2_1).replace(appKey, app));
        law6Text = BK.findById(this, R.id.law_6);
        law6Text.setText(getString(R.string.ask_online_law_content_4).replace(appKey, app));
        law7Text = BK.findById(this, R.id.law_7);
        law7Text.setText(getString(R.string.ask_online_law_content_5_1).replace(appKey, app));
        law8Text = BK.findById(this, R.id.law_8);
        law8Text.setText(getString(R.string.ask_online_law_content_7_1).replace(appKey, app));
    }

}
