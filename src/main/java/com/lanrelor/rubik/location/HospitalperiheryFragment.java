/*
 * Shows a paged list of nearby hospitals for one flag and coordinate pair, and reports results and
 * taps on the shared event bus. The factory stores flag, longitude and latitude in the arguments,
 * onCreate copies them into fields, and createRequestListener copies the fields into the paged
 * request. Each loaded page and each handled message posts a HospitalPeriheryEvent tagged with the
 * flag. Tapping a row posts a LocationEvent with that row's coordinates, so listeners can tell by
 * the flag which list an event came from.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.location.adapter.ListItemHospitalPeriheryAdapter;
import com.lanrelor.rubik.location.event.HospitalPeriheryEvent;
import com.lanrelor.rubik.location.event.LocationEvent;
import com.lanrelor.rubik.location.model.ListItemHospitalPeriheryModel;
import com.lanrelor.rubik.location.task.HospitalPeriheryListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class HospitalperiheryFragment extends PagedItemFragment<ListItemHospitalPeriheryModel> {

    /**
     * Sent as a request parameter and carried in every posted event; it stays zero when no
     * arguments were set.
     */
    int flag;
    double longitude, latitude;

    public static HospitalperiheryFragment newInstance(int flag, double longitude,
            double latitude) {
        HospitalperiheryFragment fragment = new HospitalperiheryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putDouble("longitude", longitude);
        bundle.putDouble("latitude", latitude);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved bundle supplies the state and the arguments are not read
        // again; on first creation without arguments the fields keep their default zeros.
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(this, savedInstanceState);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                flag = bundle.getInt("flag");
                longitude = bundle.getDouble("longitude");
                latitude = bundle.getDouble("latitude");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final List<ListItemHospitalPeriheryModel> createItemList() {
        return new ArrayList<>();
    }

    @Override
    protected final ListPagerRequestListener createRequestListener() {
        // The task gets this fragment as its listener, and its onResult casts its target back to
        // HospitalperiheryFragment to call onDataLoaded.
        HospitalPeriheryListTask task = new HospitalPeriheryListTask(getActivity(), this);
        task.request.add("flag", Integer.valueOf(flag));
        task.request.add("longitude", Double.valueOf(longitude));
        task.request.add("latitude", Double.valueOf(latitude));
        return task;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Posts getItems(), the fragment's current item list, while onDataLoaded posts only the
        // list it was just given.
        BusProvider.getInstance().post(new HospitalPeriheryEvent(getItems(), flag));
    }

    @Override
    public final void onDataLoaded(List<ListItemHospitalPeriheryModel> items) {
        super.onDataLoaded(items);
        BusProvider.getInstance().post(new HospitalPeriheryEvent(items , flag));
    }

    @Override
    protected final FactoryAdapter createAdapter(
            List<ListItemHospitalPeriheryModel> items) {
        return new ListItemHospitalPeriheryAdapter(getActivity(), items);
    }

    @Override
    public final void handleItemClick(ListView parent, View view, int position,
            long id) {
        super.handleItemClick(parent, view, position, id);
        // The row model is read from the ListView at the clicked position, and its coordinates go
        // into the event with this list's flag.
        ListItemHospitalPeriheryModel item = (ListItemHospitalPeriheryModel) parent
                .getItemAtPosition(position);

        LocationEvent event = new LocationEvent(item.longitude,
                item.latitude, flag);
        BusProvider.getInstance().post(event);

    }

}
