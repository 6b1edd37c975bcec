/*
 * Loads one category's articles page by page through api A001002 and serves as the fragment's
 * pager. loadNextPage, resetPage and hasMorePages each pass straight to the paged request. parse
 * makes ArticleModel objects from the "list" array, and onResult hands them to the
 * ArticleListFragment in target. The caller adds "category_id" to request before the first page is
 * asked for.
 */
package com.lanrelor.rubik.article.task;

import android.app.Activity;

import com.lanrelor.rubik.article.ArticleListFragment;
import com.lanrelor.rubik.article.model.ArticleModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import java.util.List;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * Pages through the articles of a category (A001002).
 */
public class ArticleListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	public AppHttpPageRequest request;

	public ArticleListTask(Activity context, Object target) {
		super(context, target);
		request = new AppHttpPageRequest(context, this);
		request.api = "A001002";
	}

	@Override
	public final Object parse(JSONObject result) {
		return ParseUtil.parseList(null, result.optJSONArray("list"), ArticleModel.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onResult(Object result) {
		((ArticleListFragment) target).onDataLoaded((List<ArticleModel>) result);
	}

	@Override
	public final void loadNextPage() {
		request.request();
	}

	@Override
	public final void resetPage() {
		request.reset();
	}

	@Override
	public final boolean hasMorePages() {
		return request.hasMore();
	}
}
