/*
 * Shows a list of faculty names, one text line per row, by giving the FactoryAdapter base class a
 * single-key layout and a holder that copies each OnlineFacultyListItemModel's name into the row's
 * only text view.
 */
package com.lanrelor.rubik.online.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.model.OnlineFacultyListItemModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemFacultyAdapter extends
        FactoryAdapter {
    public ListItemFacultyAdapter(Context context,
            List<?> data) {
        super(context, data);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.list_item_singel_key;
    }

    /**
     * Overrides onBind from ViewHolderFactoryAdapter and holds just the one text view.
     */
    static class ViewHolder extends
            ViewHolderFactoryAdapter {
        TextView text;

        public ViewHolder(View view) {
            text = (TextView) BK.findById(view, R.id.list_item_single_key_text);
        }

        @Override
        public void onBind(Object bindModel) {
            // Every item in the data list must be an OnlineFacultyListItemModel, or this cast
            // throws ClassCastException.
            OnlineFacultyListItemModel model = (OnlineFacultyListItemModel) bindModel;
            text.setText(model.name);
        }
    }
}
