/*
 * Shows a list of doctor rows: the FactoryAdapter base class is given this layout and a holder
 * factory, and each ViewHolder fills a row from an OnlineDoctorListItemModel. The fill loads the
 * doctor's photo from its URL into a caching image view, then sets the name, position, special
 * skill and star rating.
 */
package com.lanrelor.rubik.online.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.model.OnlineDoctorListItemModel;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemDoctorAdapter extends
        FactoryAdapter {

    public ListItemDoctorAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_ask_online_doctor_list_item;
    }

    /**
     * Extends ViewHolderFactoryAdapter, so it overrides onBind rather than implementing bind
     * directly as the comment and question holders do.
     */
    static class ViewHolder extends
            ViewHolderFactoryAdapter {
        NetworkedCacheableImageView photo;
        TextView nameText;
        RatingBar ratingBar;
        TextView positionText;
        TextView goodJobText;


        public ViewHolder(View view) {
            photo = (NetworkedCacheableImageView) BK.findById(view, R.id.doctor_photo);
            nameText = (TextView) BK.findById(view, R.id.doctor_name);
            ratingBar = (RatingBar) BK.findById(view, R.id.ratingBar1);
            positionText = (TextView) BK.findById(view, R.id.doctor_position);
            goodJobText = (TextView) BK.findById(view, R.id.good_job);
        }

        @Override
        public void onBind(Object bindModel) {
            OnlineDoctorListItemModel model = (OnlineDoctorListItemModel) bindModel;
            // New load options are built for each bind, tied to this row's image view.
            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            // The default doctor drawable is the placeholder for the image while it loads.
            options.placeholderResId = R.drawable.bg_default_doctor;
            photo.loadImage(model.photo, options);
            nameText.setText(model.name);
            positionText.setText(model.position);
            goodJobText.setText(model.specialSkill);
            // The numeric score is widened to float for the rating bar, so a score of 4 shows as
            // 4.0 stars.
            ratingBar.setRating((float) model.score);
        }
    }
}
