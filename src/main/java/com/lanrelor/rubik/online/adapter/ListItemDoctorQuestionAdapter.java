/*
 * Shows a list of patient question rows: the FactoryAdapter base class is given this layout and a
 * holder factory. Each ViewHolder, created with a reference to its owning adapter, fills a row
 * from an OnlineQuestionListItemModel with the patient name, question text and star score.
 */
package com.lanrelor.rubik.online.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.model.OnlineQuestionListItemModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemDoctorQuestionAdapter extends
        zj.health.patient.adapter.FactoryAdapter {
    public ListItemDoctorQuestionAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        // The holder is given this adapter, unlike the comment and doctor holders, which take only
        // the view.
        return new ViewHolder(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_online_doctor_question;
    }

    static class ViewHolder implements
            FactoryAdapter.ViewHolderFactory {
        private TextView titleText;
        private TextView contentText;
        private RatingBar ratingBar;

        final ListItemDoctorQuestionAdapter adapter;

        public ViewHolder(ListItemDoctorQuestionAdapter adapter, View view) {
            this.adapter = adapter;
            titleText = (TextView) BK.findById(view, R.id.text1);
            contentText = (TextView) BK.findById(view, R.id.text2);
            ratingBar = (RatingBar) BK.findById(view, R.id.ratingBar1);
        }

        @Override
        public void bind(Object bindModel) {
            // Every item in the data list must be an OnlineQuestionListItemModel, or this cast
            // throws ClassCastException.
            OnlineQuestionListItemModel model = (OnlineQuestionListItemModel) bindModel;
            titleText.setText(model.patientName);
            // If the score has a fraction, the int cast drops it before the rating bar sees it, so
            // 3.7 shows as 3 stars.
            ratingBar.setRating((int) model.score);
            contentText.setText(model.question);
        }
    }
}
