/*
 * Shows one doctor's profile. newInstance puts the id in the arguments and onCreate copies it into
 * doctorId. onCreateView inflates a list layout and puts the doctor description block on top of
 * the list as a header. onActivityCreated then calls loadDetail, which shows the progress bar and
 * sends a DoctorDetailInfoTask keyed by that id. The task is handed the fragment itself, so
 * loadDetail must run after onCreateView has bound the public view fields.
 */
package com.lanrelor.rubik.online.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.task.DoctorDetailInfoTask;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.activitys.base.BaseFragment;

public class DoctorDetailInfoFragment extends BaseFragment {
    public ListView listView;
    public TextView doctorName;
    public TextView position;
    public RatingBar ratingBar;
    public TextView introduction;
    public NetworkedCacheableImageView photo;

    public LinearLayout contentLayout;
    public ProgressBar progressBar;
    int doctorId;

    /**
     * Passes the doctor id through the fragment arguments under "id", so it is still there when
     * the framework re-creates the fragment with the no-argument constructor.
     */
    public static DoctorDetailInfoFragment newInstance(int id) {
        DoctorDetailInfoFragment mFragment = new DoctorDetailInfoFragment();
        Bundle b = new Bundle();
        b.putInt("id", id);
        mFragment.setArguments(b);
        return mFragment;
    }

    int status = 0;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On re-creation the fields come from the icepick bundle written in onSaveInstanceState;
        // only a first start reads the id from the arguments.
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(this, savedInstanceState);
        } else {
            Bundle args = getArguments();
            doctorId = args.getInt("id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadDetail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.list_item_common_note, container, false);
        contentLayout = (LinearLayout) v.findViewById(R.id.content);
        progressBar = (ProgressBar) v.findViewById(R.id.progress);
        listView = (ListView) v.findViewById(android.R.id.list);
        // Inflated with no parent because it is not attached here; it becomes the list header
        // below.
        View view = inflater.inflate(R.layout.online_doctor_desc, null);
        doctorName = (TextView) view.findViewById(R.id.doctor_name);
        position = (TextView) view.findViewById(R.id.position);
        photo = (NetworkedCacheableImageView) view.findViewById(R.id.doctor_photo);
        introduction = (TextView) view.findViewById(R.id.doctot_introduction);
        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar1);
        // As a header, the description scrolls together with the list rows instead of staying
        // fixed above them.
        listView.addHeaderView(view);
        return v;
    }

    public final void loadDetail() {
        // With no activity the progress toggling is skipped, but the request below is still built
        // and sent.
        if (getActivity() != null) {
            contentLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
        DoctorDetailInfoTask task = new DoctorDetailInfoTask(getActivity(), this);
        task.request.add("id", doctorId);
        task.request.request();

    }

}
