/*
 * Sends a paged BG001001 request and parses the answer's list into PhysicalMircoAssayModel
 * objects. onResult routes that list by the kind of target: a PagedItemFragment gets onDataLoaded,
 * and any other target is cast to OnLoadingDialogListener, which gets handleMessage for a
 * non-empty list and only a toast for an empty one. The three ListPagerRequestListener methods
 * hand paging straight to the AppHttpPageRequest.
 */
package com.lanrelor.rubik.report.task;

import android.app.Activity;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.PhysicalMircoAssayModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import java.util.ArrayList;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.utils.ParseUtil;
import zj.health.patient.utils.Toaster;

/**
 * The assay reports of a patient code (or barcode) from BG001001. A paged list gets its pages; a
 * search screen gets the list in handleMessage, or the no-result tip when there is none.
 */
public class PhysicalAssayTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	public AppHttpPageRequest request;

	public PhysicalAssayTask(Activity context, Object target) {
		super(context, target);
		request = new AppHttpPageRequest(context, this);
		// Unlike the registration tasks, no session key is added; setPatientCode is the only
		// parameter set from this class.
		request.api = "BG001001";
	}

	/**
	 * Returns this so it can be chained after the constructor; it must be called before the first
	 * page is requested.
	 */
	public final PhysicalAssayTask setPatientCode(String patientCode) {
		request.add("patient_code", patientCode);
		return this;
	}

	@Override
	public final Object parse(JSONObject result) {
		return ParseUtil.parseList(null, result.optJSONArray("list"), PhysicalMircoAssayModel.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onResult(Object result) {
		ArrayList<PhysicalMircoAssayModel> list = (ArrayList<PhysicalMircoAssayModel>) result;
		// A fragment target gets even an empty list and applies its own empty handling; the toast
		// is only for other targets.
		if (target instanceof PagedItemFragment) {
			((PagedItemFragment<PhysicalMircoAssayModel>) target).onDataLoaded(list);
		} else if (list.isEmpty()) {
			Toaster.show(context, R.string.tip_no_searh_result);
		} else {
			((OnLoadingDialogListener) target).handleMessage(list);
		}
	}

	@Override
	public final void loadNextPage() {
		// Paging is delegated whole to AppHttpPageRequest: loadNextPage sends it, resetPage resets
		// it and hasMorePages asks it.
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
