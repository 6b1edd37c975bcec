/*
 * Sends a paged BG001002 request for a patient's examination reports, parses the answer's list
 * into PhysicalExaminationModel objects and hands them to the target's onDataLoaded. The three
 * paging methods delegate to the AppHttpPageRequest. The caller adds the patient code to request,
 * as ReportExaminationListFragment does.
 */
package com.lanrelor.rubik.report.task;

import android.app.Activity;

import com.lanrelor.rubik.report.ReportExaminationListFragment;
import com.lanrelor.rubik.report.model.PhysicalExaminationModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import java.util.ArrayList;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * Pages through the examination reports of a patient code from BG001002.
 */
public class PhysicalExaminationTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	public AppHttpPageRequest request;

	public PhysicalExaminationTask(Activity context, Object target) {
		super(context, target);
		request = new AppHttpPageRequest(context, this);
		// No session key is added, matching PhysicalAssayTask.
		request.api = "BG001002";
	}

	@Override
	public final Object parse(JSONObject result) {
		return ParseUtil.parseList(null, result.optJSONArray("list"), PhysicalExaminationModel.class);
	}

	/**
	 * The target must be a ReportExaminationListFragment; any other target makes the cast throw
	 * ClassCastException.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final void onResult(Object result) {
		((ReportExaminationListFragment) target).onDataLoaded((ArrayList<PhysicalExaminationModel>) result);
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
