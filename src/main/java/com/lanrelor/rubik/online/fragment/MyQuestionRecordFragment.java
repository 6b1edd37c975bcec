/*
 * Lists the user's question records of one type, given as a string such as "1" or "3". The type
 * goes into the arguments, then onto a MyRecordListTask request, and ListItemMyRecordAdapter
 * renders the pages. Tapping a record opens QuestionDetailActivity for a result. When that
 * activity returns RESULT_OK the list is refreshed, so changes made in the detail screen show up.
 */
package com.lanrelor.rubik.online.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.online.activity.QuestionDetailActivity;
import com.lanrelor.rubik.online.adapter.ListItemMyRecordAdapter;
import com.lanrelor.rubik.online.model.MyRecordModel;
import com.lanrelor.rubik.online.task.MyRecordListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class MyQuestionRecordFragment extends PagedItemFragment {
    /**
     * Compared with string literals in handleItemClick, so it must equal "1" or "3" exactly for a
     * tap to open anything.
     */
    String type;

    public static MyQuestionRecordFragment newInstance(String type) {
        MyQuestionRecordFragment mFragment = new MyQuestionRecordFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        mFragment.setArguments(b);
        return mFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screens started below use request code 0; the code is not checked here, only
        // the result.
        if (resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(this, savedInstanceState);
        } else {
            Bundle args = getArguments();
            // Read only on a first start; after re-creation type comes from the icepick bundle.
            type = args.getString("type");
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
        MyRecordListTask task = new MyRecordListTask(getActivity(), this);
        task.request.add("type", type);
        return task;
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new ListItemMyRecordAdapter(getActivity(), items);
    }


    @Override
    public final void handleItemClick(ListView l, View v, int position, long id) {
        super.handleItemClick(l, v, position, id);
        MyRecordModel data = (MyRecordModel) items.get(position);
        // Types "1" and "3" lead to the same detail launch with the record's own status and id.
        // For any other type, for example "2", a tap does nothing beyond super.handleItemClick.
        if ("1".equals(type)) {
            Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
            intent.putExtra("status", data.status);
            intent.putExtra("param_id", data.recordId);
            startActivityForResult(intent, 0);
        } else if ("3".equals(type)) {
            Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
            intent.putExtra("param_id", data.recordId);
            intent.putExtra("status", data.status);
            startActivityForResult(intent, 0);
        }
    }

}
