/*
 * Uploads an image under the session key and parses the reply into an ImageUploadResultModel.
 * Callers add further fields to the public fileRequest and start it. On the submit screen the
 * returned path fills the current photo slot and the previews are redrawn. On the detail screen
 * only a success toast is shown.
 */
package com.lanrelor.rubik.online.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.activity.QuestionDetailActivity;
import com.lanrelor.rubik.online.activity.QuestionSubmitActivity;
import com.lanrelor.rubik.online.model.ImageUploadResultModel;
import com.yaming.httpclient.adapter.AppHttpFileRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.Toaster;

public class UploadImageTask extends RequestCallBackAdapter {

    public AppHttpFileRequest fileRequest;

    public UploadImageTask(Activity context, Object bindView) {
        super(context, bindView);
        fileRequest = new AppHttpFileRequest(context, this);
        fileRequest.api = "HT002011";
        fileRequest.add("S", AppContext.sessionKey);
    }

    @Override
    public final Object parse(JSONObject jo) {
        return new ImageUploadResultModel(jo);
    }

    @Override
    public final void onResult(Object data) {

        // The branch is chosen by the runtime type of the bound target. Any other target gets no
        // feedback.
        if(target instanceof QuestionSubmitActivity) {
            QuestionSubmitActivity activity = (QuestionSubmitActivity) target;

            ImageUploadResultModel result = (ImageUploadResultModel) data;

            if (result != null) {
                // Goes to photoIndex - 1 (photoIndex is 1-based and at most imagePaths.size() + 1),
                // replacing the path of a filled slot.
                if (activity.photoIndex > activity.imagePaths.size()) {
                    // For example, with two stored paths, photoIndex 3 appends at index 2, while
                    // photoIndex 1 overwrites index 0.
                    activity.imagePaths.add(activity.photoIndex - 1, result.path);
                } else {
                    activity.imagePaths.set(activity.photoIndex - 1, result.path);
                }

                activity.refreshPhotoViews();
            }
            // The success toast also appears when parsing gave a null result.
            Toaster.show(activity, "上传图片成功！");
        } else if (target instanceof QuestionDetailActivity) {
            QuestionDetailActivity activity = (QuestionDetailActivity) target;
            Toaster.show(activity, "上传图片成功！");
        }
    }
}
