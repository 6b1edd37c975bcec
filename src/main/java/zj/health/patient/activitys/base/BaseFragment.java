package zj.health.patient.activitys.base;

import android.support.v4.app.Fragment;

/**
 * The app's plain fragment.
 */
public abstract class BaseFragment extends Fragment {
}
