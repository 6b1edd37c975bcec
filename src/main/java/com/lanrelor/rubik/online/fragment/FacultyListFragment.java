/*
 * Shows the list of faculties. A FacultyListTask with no extra request parameters loads pages
 * through the inherited PagedItemFragment, and ListItemFacultyAdapter renders them. Tapping a
 * faculty starts DoctorListActivity with that faculty's id.
 */
package com.lanrelor.rubik.online.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.online.activity.DoctorListActivity;
import com.lanrelor.rubik.online.adapter.ListItemFacultyAdapter;
import com.lanrelor.rubik.online.model.OnlineFacultyListItemModel;
import com.lanrelor.rubik.online.task.FacultyListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class FacultyListFragment extends PagedItemFragment {


    /**
     * Sets an empty arguments bundle; the fragment reads no arguments.
     */
    public static FacultyListFragment newInstance() {
        FacultyListFragment mFragment = new FacultyListFragment();
        Bundle b = new Bundle();
        mFragment.setArguments(b);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // No parameters are added, so the request is the same on every load.
        return new FacultyListTask(getActivity(), this);
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new ListItemFacultyAdapter(getActivity(), items);
    }


    @Override
    public final void handleItemClick(ListView l, View v, int position, long id) {
        super.handleItemClick(l, v, position, id);
        // The tap only acts when the base class reports items as clickable after its own handling.
        if (isItemClickable()) {
            OnlineFacultyListItemModel facultyListModel = (OnlineFacultyListItemModel) l.getItemAtPosition(position);
            Intent mIntent = new Intent(getActivity(), DoctorListActivity.class);
            // Sent under "faculty_id", the same key DoctorListFragment reads from its arguments.
            mIntent.putExtra("faculty_id", facultyListModel.facultyId);
            startActivity(mIntent);
        }

    }

}
