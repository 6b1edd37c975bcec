package com.yaming.httpclient.adapter;

import android.app.Activity;

import com.yaming.httpclient.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request for one page after another: each request() sends page_no and page_size and moves on
 * to the next page; the answer's total_page says whether more pages follow.
 */
public class AppHttpPageRequest extends AppHttpRequest {

	public static final int PAGE_SIZE = 10;

	private volatile int pageNo = 1;
	private volatile int totalPage = 1;

	public AppHttpPageRequest(Activity context, RequestCallback callback) {
		super(context, callback);
	}

	@Override
	protected void beforeSend(JSONObject sent) {
		try {
			sent.put("page_no", pageNo);
			sent.put("page_size", PAGE_SIZE);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onAnswer(JSONObject answer) {
		totalPage = answer.optInt("total_page", 1);
		pageNo = answer.optInt("page_no", pageNo) + 1;
	}

	/**
	 * The same page request, with no loading shown.
	 */
	public void loadPageQuietly() {
		request(false);
	}

	/**
	 * Starts again from the first page; the next request() loads it.
	 */
	public void reset() {
		pageNo = 1;
		totalPage = 1;
	}

	/**
	 * True while the pages loaded so far are fewer than the server has.
	 */
	public boolean hasMore() {
		return pageNo <= totalPage;
	}
}
