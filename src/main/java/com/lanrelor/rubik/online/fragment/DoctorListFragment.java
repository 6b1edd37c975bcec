/*
 * Lists the doctors of one faculty as a paged list. The inherited PagedItemFragment calls the
 * create methods to get an empty item list, an adapter over it, and a DoctorListTask that fetches
 * pages filtered by faculty_id. Tapping a row opens DoctorItemPagerActivity with the tapped
 * doctor's model.
 */
package com.lanrelor.rubik.online.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.online.activity.DoctorItemPagerActivity;
import com.lanrelor.rubik.online.adapter.ListItemDoctorAdapter;
import com.lanrelor.rubik.online.model.OnlineDoctorListItemModel;
import com.lanrelor.rubik.online.task.DoctorListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DoctorListFragment extends PagedItemFragment {
    /**
     * Stays zero when the fragment was created without arguments, and is then sent as faculty_id
     * 0.
     */
    long facultyId;

    public static DoctorListFragment newInstance(long facultyId) {
        DoctorListFragment mFragment = new DoctorListFragment();

        Bundle b = new Bundle();
        b.putLong("faculty_id", facultyId);
        mFragment.setArguments(b);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(this, savedInstanceState);
        } else {
            Bundle args = getArguments();
            // Arguments are absent if the fragment was built directly rather than through
            // newInstance; facultyId then keeps its default.
            if (args != null) {
                facultyId = args.getLong("faculty_id");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final List createItemList() {
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createRequestListener() {
        // The task is returned as the request listener for the base class; the faculty filter is
        // added to its request once, when the listener is created.
        DoctorListTask task = new DoctorListTask(getActivity(), this);
        task.request.add("faculty_id", facultyId);
        return task;
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new ListItemDoctorAdapter(getActivity(), items);
    }


    @Override
    public final void handleItemClick(ListView l, View v, int position, long id) {
        super.handleItemClick(l, v, position, id);
        // getItemAtPosition resolves the position through the ListView's own adapter, so header
        // rows are counted. The model is put in the intent whole, so its type must be Serializable
        // or Parcelable for putExtra to accept it.
        if (isItemClickable()) {
            OnlineDoctorListItemModel doctorInfo = (OnlineDoctorListItemModel) l.getItemAtPosition(position);
            Intent mIntent = new Intent(getActivity(), DoctorItemPagerActivity.class);
            mIntent.putExtra("doctor_model", doctorInfo);
            startActivity(mIntent);
        }
    }
}
