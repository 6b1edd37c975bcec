/*
 * Pages through the questions linked to one doctor. docId arrives through the arguments and is
 * sent as "id" on a DoctorQusetionListTask, which serves as the base class's request listener.
 * ListItemDoctorQuestionAdapter draws the rows, and a tap opens QuestionDetailActivity for the
 * tapped question.
 */
package com.lanrelor.rubik.online.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.online.activity.QuestionDetailActivity;
import com.lanrelor.rubik.online.adapter.ListItemDoctorQuestionAdapter;
import com.lanrelor.rubik.online.model.OnlineQuestionListItemModel;
import com.lanrelor.rubik.online.task.DoctorQusetionListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DoctorQuestionListFragment extends PagedItemFragment {
    int docId;

    /**
     * Stores the doctor id under "doc_id"; onCreate reads it back on a first start.
     */
    public static DoctorQuestionListFragment newInstance(int docId) {
        DoctorQuestionListFragment mFragment = new DoctorQuestionListFragment();

        Bundle b = new Bundle();
        b.putInt("doc_id", docId);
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
            // There is no null check here, so the fragment must be created with arguments, as
            // newInstance does; a missing key yields 0.
            docId = args.getInt("doc_id");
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
        DoctorQusetionListTask task = new DoctorQusetionListTask(getActivity(), this);
        // The key sent with the request is "id", not "doc_id" as in the arguments.
        task.request.add("id", docId);

        return task;
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new ListItemDoctorQuestionAdapter(getActivity(), items);
    }


    @Override
    public final void handleItemClick(ListView l, View v, int position, long id) {
        // Unlike the other list fragments, this skips super.handleItemClick and the
        // isItemClickable check, and indexes the inherited items list directly with the list
        // position.
        OnlineQuestionListItemModel doctorInfo = (OnlineQuestionListItemModel) items.get(position);
        Intent detail = new Intent(getActivity(), QuestionDetailActivity.class);
        detail.putExtra("param_id", doctorInfo.questionId);
        // The status extra is the fixed string "2" here, whereas MyQuestionRecordFragment forwards
        // each record's own status.
        detail.putExtra("status", "2");
        startActivity(detail);
    }
}
