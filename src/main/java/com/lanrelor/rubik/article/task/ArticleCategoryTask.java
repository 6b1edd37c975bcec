/*
 * Requests the category list through api A001001 and hands it to the activity that asked. parse
 * turns the response's "list" array into ArticleCategoryModel objects. onResult casts target to
 * ArticleTabCategroryActivity and calls its onLoadFinish.
 */
package com.lanrelor.rubik.article.task;

import android.app.Activity;

import com.lanrelor.rubik.article.ArticleTabCategroryActivity;
import com.lanrelor.rubik.article.model.ArticleCategoryModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import java.util.List;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * The article categories (A001001).
 */
public class ArticleCategoryTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public ArticleCategoryTask(Activity context, Object target) {
		super(context, target);
		// The request reports back to this task, which both parses the response and delivers it.
		request = new AppHttpRequest(context, this);
		request.api = "A001001";
	}

	@Override
	public final Object parse(JSONObject result) {
		return ParseUtil.parseList(null, result.optJSONArray("list"), ArticleCategoryModel.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onResult(Object result) {
		((ArticleTabCategroryActivity) target).onLoadFinish((List<ArticleCategoryModel>) result);
	}
}
