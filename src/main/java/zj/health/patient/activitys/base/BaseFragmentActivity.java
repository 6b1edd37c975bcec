package zj.health.patient.activitys.base;

import android.support.v4.app.FragmentActivity;

/**
 * The app's screen that hosts fragments.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
}
