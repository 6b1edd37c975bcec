/*
 * Binds rows of the question-and-answer list for every view type the adapter does not give to the
 * voice holder. The constructor looks up only the views that each type's layout provides, and
 * bindItem switches on the same stored type. Text rows fill content and send time. Image rows load
 * fileAddress as a 66×66 thumbnail that opens ShowImgActivity when tapped. Type 6 and unknown
 * types bind nothing.
 */
package com.lanrelor.rubik.online.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.activity.ShowImgActivity;
import com.lanrelor.rubik.online.model.OnlineQustionDetailModel;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

class ListItemAskOnlineQustionAnswerListAdapter$ViewHolder implements MultiTypeFactoryAdapter$MultiTypeViewHolderFactory {

    /**
     * Fixed at construction; bindItem relies on it matching the views that were looked up, since
     * contentView stays null for types 1 and 3.
     */
    private int viewType;
    TextView contentView;
    TextView sendTimeView;
    NetworkedCacheableImageView imageView;
    /**
     * Looked up only for type 4, and bindItem never sets it.
     */
    RatingBar ratingBar;

    public ListItemAskOnlineQustionAnswerListAdapter$ViewHolder(View view, int viewType) {
        // Types 1 and 3 are image rows with no content view. Type 4 gets the rating bar besides
        // content and send time, and every other type gets content and send time.
        if (viewType == 1 || viewType == 3) {
            sendTimeView = (TextView) view.findViewById(R.id.send_time);
            imageView = (NetworkedCacheableImageView) view
                    .findViewById(R.id.show_img);
        } else if (viewType == 4) {
            ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
            sendTimeView = (TextView) view.findViewById(R.id.send_time);
            contentView = (TextView) view.findViewById(R.id.content);
        } else {
            sendTimeView = (TextView) view.findViewById(R.id.send_time);
            contentView = (TextView) view.findViewById(R.id.content);
        }

        this.viewType = viewType;
    }

    @Override
    public final void bindItem(Object typeModel, int position,
                           final MultiTypeFactoryAdapter adapter) {
        // The cast requires every item in the list to be an OnlineQustionDetailModel.
        final OnlineQustionDetailModel model = (OnlineQustionDetailModel) typeModel;
        switch (viewType) {
            case 0:// 提问 文字
                contentView.setText(model.content);
                sendTimeView.setText(model.createTime);
                break;
            case 1: {// 提问 图片
                sendTimeView.setText(model.createTime);
                PicassoBitmapOptions options = new PicassoBitmapOptions(imageView);
                options.placeholderResId = R.drawable.ico_image_default;
                // Width and height request a 66×66 load, and every image row uses the same tag
                // string.
                options.width(66).height(66).tag = "ListItemAskOnlineQustionAnswerListAdapter";
                imageView.loadImage(model.fileAddress, options);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Before starting ShowImgActivity, the click handler checks the adapter's
                        // type and its context. It passes the same fileAddress the thumbnail
                        // loaded as "img_url".
                        if (adapter instanceof ListItemAskOnlineQustionAnswerListAdapter) {
                            ListItemAskOnlineQustionAnswerListAdapter answerAdapter = (ListItemAskOnlineQustionAnswerListAdapter) adapter;
                            if (answerAdapter.context != null) {
                                answerAdapter.context.startActivity(new Intent(answerAdapter.context,
                                        ShowImgActivity.class).putExtra(
                                        "img_url", model.fileAddress));
                            }
                        }
                    }
                });
                break;
            }
            case 2:// 回复 文字
                contentView.setText(model.content);
                sendTimeView.setText(model.createTime);
                break;
            case 3: {// 回复 图片
                sendTimeView.setText(model.createTime);
                // Same as the question-image case, for images in replies.
                PicassoBitmapOptions options = new PicassoBitmapOptions(imageView);
                options.placeholderResId = R.drawable.ico_image_default;
                options.width(66).height(66).tag = "ListItemAskOnlineQustionAnswerListAdapter";
                imageView.loadImage(model.fileAddress, options);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapter instanceof ListItemAskOnlineQustionAnswerListAdapter) {
                            ListItemAskOnlineQustionAnswerListAdapter answerAdapter = (ListItemAskOnlineQustionAnswerListAdapter) adapter;
                            if (answerAdapter.context != null) {
                                answerAdapter.context.startActivity(new Intent(answerAdapter.context,
                                        ShowImgActivity.class).putExtra(
                                        "img_url", model.fileAddress));
                            }
                        }
                    }
                });
                break;
            }
            // Scored rows bind only text and time here, like the text types.
            case 4:// 提问 解答 评分
                contentView.setText(model.content);
                sendTimeView.setText(model.createTime);
                break;
            case 5:
                contentView.setText(model.content);
                sendTimeView.setText(model.createTime);
                break;
            // The default layout needs no data, so type 6 and unknown types keep their views as
            // inflated.
            case 6:// 提问内容 默认
                break;
            default:
                break;
        }
    }
}
