/*
 * Shows a list of comment rows: the FactoryAdapter base class is given this row layout and a
 * factory that wraps each row view in a ViewHolder, whose bind copies an OnlineCommentModel's user
 * name, content, date and score into the row's widgets.
 */
package com.lanrelor.rubik.online.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.model.OnlineCommentModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemCommentAdapter extends
        FactoryAdapter {
    public ListItemCommentAdapter(Context context,
            List<?> data) {
        super(context, data);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.list_item_online_doctor_comment;
    }

    /**
     * Looks up the row's three text views and rating bar once, when it is built, so that each bind
     * only sets values.
     */
    static class ViewHolder implements
            FactoryAdapter.ViewHolderFactory {
        TextView titleText;

        TextView contentText;

        TextView dateText;

        RatingBar ratingBar;

        public ViewHolder(View view) {
            titleText = (TextView) BK.findById(view, R.id.text1);
            contentText = (TextView) BK.findById(view, R.id.text2);
            dateText = (TextView) BK.findById(view, R.id.text3);
            ratingBar = (RatingBar) BK.findById(view, R.id.ratingBar1);

        }

        @Override
        public void bind(Object bindModel) {
            // Every item in the data list must be an OnlineCommentModel, or this cast throws
            // ClassCastException.
            OnlineCommentModel model = (OnlineCommentModel) bindModel;
            titleText.setText(model.userName);
            contentText.setText(model.content);
            dateText.setText(model.date);
            // The score is kept as text and parsed as a whole number, so "4" shows four stars,
            // while a null, empty or fractional value such as "4.5" throws NumberFormatException.
            ratingBar.setRating(Integer.parseInt(model.score));
        }
    }
}
