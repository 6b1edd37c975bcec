/*
 * Shows the user's question records: each row gives the point count, creation time, doctor and
 * question, a status label or a give-point button, and an unread-message icon. The adapter keeps
 * its Context so that the button's click listener, which reaches it through the holder's adapter
 * reference, can open QuestionCommentActivity for that record. Because list rows are reused, bind
 * resets the visibility of every view it may change before setting it for the new record.
 */
package com.lanrelor.rubik.online.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.activity.QuestionCommentActivity;
import com.lanrelor.rubik.online.model.MyRecordModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemMyRecordAdapter extends
        FactoryAdapter {
    /**
     * Stored here as well as in the base class so that GivePointClickListener can reach it through
     * holder.adapter.
     */
    Context context;

    public ListItemMyRecordAdapter(Context context, List<?> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        // Passing this adapter in is how each holder, and so each click listener, reaches the
        // stored context.
        return new ViewHolder(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_my_record;
    }

    static class ViewHolder implements
            FactoryAdapter.ViewHolderFactory {
        private LinearLayout askIcon;
        private TextView contentText;
        private TextView scoreText;
        private TextView statusText;
        private TextView createTimeText;
        private Button givePointButton;
        private ImageView msgIcon;
        private TextView infoText;
        final ListItemMyRecordAdapter adapter;

        public ViewHolder(ListItemMyRecordAdapter adapter, View view) {
            this.adapter = adapter;
            askIcon = (LinearLayout) BK.findById(view, R.id.icon_ask);
            contentText = (TextView) BK.findById(view, R.id.content);
            scoreText = (TextView) BK.findById(view, R.id.score);
            statusText = (TextView) BK.findById(view, R.id.online_statue);
            createTimeText = (TextView) BK.findById(view, R.id.create_time);
            givePointButton = (Button) BK.findById(view, R.id.give_point);
            msgIcon = (ImageView) BK.findById(view, R.id.msg_icon);
            infoText = (TextView) BK.findById(view, R.id.info_online);
        }

        @Override
        public void bind(Object bindModel) {
            MyRecordModel model = (MyRecordModel) bindModel;
            // The integer point count is turned into text, so 5 shows as "5"; setText with a raw
            // int would be read as a resource id.
            scoreText.setText(String.valueOf(model.point));
            createTimeText.setText(model.createTime);
            // The doctor's name and the question share one line, joined by a bar. For example,
            // "王建国" and "Cough" show as "王建国 | Cough".
            contentText.setText(model.doctorName + " | "
                    + model.content);

            // Status label, or the give-point button for status "1"
            // A recycled row first hides both, so nothing of the record bound before stays.
            statusText.setVisibility(View.GONE);
            givePointButton.setVisibility(View.GONE);
            if ("00".equals(model.status)) {
                // Codes "00", "01", "2", "3" and "4" each show a label, and "1" shows the button.
                // Any other or null status shows neither view.
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.showTime_adapter_common_type1);
            }

            else if ("01".equals(model.status)) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.showTime_adapter_common_type2);
            }

            else if ("1".equals(model.status)) {
                givePointButton.setVisibility(View.VISIBLE);
                // A new listener is set on each bind and replaces the one before, so a reused
                // row's button always opens the record now shown and not an older one.
                givePointButton.setOnClickListener(new GivePointClickListener(this, model));
            }

            else if ("2".equals(model.status)) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.showTime_adapter_common_type3);
            }

            else if ("3".equals(model.status)) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.showTime_adapter_common_type4);
            }

            else if ("4".equals(model.status)) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.showTime_adapter_common_type10);
            }

            // Only "1" shows the icon; any other value, including null, hides it with INVISIBLE,
            // which keeps its space so the row layout does not shift.
            if ("1".equals(model.isRead)) {
                msgIcon.setVisibility(View.VISIBLE);
            } else {
                msgIcon.setVisibility(View.INVISIBLE);
            }
        }

            /**
             * Holds the holder, for its adapter's context, and the record this button was bound
             * to.
             */
            static class GivePointClickListener implements
                    View.OnClickListener {
                final ViewHolder holder;
                private final MyRecordModel model;

                GivePointClickListener(ViewHolder holder, MyRecordModel model) {
                    this.holder = holder;
                    this.model = model;
                }

                @Override
                public void onClick(View v) {
                    // The activity is started from the adapter's context with type "1", the
                    // record's status (here always "1", since only that status shows the button)
                    // and its recordId as param_id.
                    Intent intent = new Intent(holder.adapter.context,
                            QuestionCommentActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("status", model.status);
                    intent.putExtra("param_id", model.recordId);
                    holder.adapter.context.startActivity(intent);
                }
            }
        }
    }
