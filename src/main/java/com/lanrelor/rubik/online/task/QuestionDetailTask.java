/*
 * Loads a question and its consult items and shows them on one of two screens. parse puts the rows
 * synthesized from the "data" object first and appends the rows parsed from the "consult" array,
 * so the question leads the list. onResult then hands the list to QuestionDetailActivity or wraps
 * it in an adapter for QuestionCommentActivity. withQuestionId adds the question and user ids to
 * the page request and returns the task for chaining.
 */
package com.lanrelor.rubik.online.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.activity.QuestionCommentActivity;
import com.lanrelor.rubik.online.activity.QuestionDetailActivity;
import com.lanrelor.rubik.online.adapter.ListItemAskOnlineQustionAnswerListAdapter;
import com.lanrelor.rubik.online.model.OnlineQustionDetailModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class QuestionDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpPageRequest request;

    public QuestionDetailTask(Activity context, Object target) {
        super(context, target);
        request = new AppHttpPageRequest(context, this);
        request.api = "HT002005";
        request.add("S", AppContext.sessionKey);
    }

    @Override
    public final Object parse(JSONObject result) {
        JSONObject questionObject = result.optJSONObject("data");
        JSONArray array = result.optJSONArray("consult");
        ArrayList<OnlineQustionDetailModel> list = new ArrayList<>();
        // The check also keeps null away from addAll; a missing or empty "data" object yields only
        // consult rows.
        if (questionObject != null && questionObject.length() > 0) {
            list.addAll(OnlineQustionDetailModel.parseQuestionList(questionObject));
        }
        // Consult rows are appended to the same list, and parseList's return value is not used.
        ParseUtil.parseList(list, array, OnlineQustionDetailModel.class);
        return list;
    }

    @Override
    public final void onResult(Object result) {
        @SuppressWarnings("unchecked")
        ArrayList<OnlineQustionDetailModel> list = (ArrayList<OnlineQustionDetailModel>) result;
        // A target of any other type receives nothing.
        if (target instanceof QuestionDetailActivity) {
            ((QuestionDetailActivity) target).showAnswers(list);
        } else if (target instanceof QuestionCommentActivity) {
            QuestionCommentActivity activity = (QuestionCommentActivity) target;
            // The adapter also receives the activity's type field alongside the rows.
            activity.list.setAdapter(new ListItemAskOnlineQustionAnswerListAdapter(activity, list, activity.type));
        }
    }

    @Override
    public final int getLoadingTextId() {
        return 0;
    }

    @Override
    public final int getErrorTextId() {
        return -1;
    }

    @Override
    public final void loadNextPage() {
        request.loadPageQuietly();
    }

    @Override
    public final void resetPage() {
        request.reset();
    }

    @Override
    public final boolean hasMorePages() {
        return request.hasMore();
    }

    public final QuestionDetailTask withQuestionId(long id) {
        // user_id is read from the AppConfig instance for this context each time the method is
        // called.
        request.add("id", id);
        request.add("user_id", AppConfig.getInstance(context).get("user_id"));
        return this;
    }
}
