/*
 * Binds HomeActivity's views to its fields and wires the click handlers for the home screen. Each
 * id is looked up with findOptionalView and then checked for null, so every listed view is in fact
 * required. A missing view throws IllegalStateException naming the id and the field or method it
 * serves. Views found before the missing one stay assigned. Five views become fields and ten get
 * click listeners; home_login is both a field and clickable. reset undoes only the field
 * assignments.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.article.ArticleTabCategroryActivity;
import com.lanrelor.rubik.doctor.DepartmentListActivity;
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
import com.lanrelor.rubik.jiashan.R;
import com.lanrelor.rubik.location.HospitalDetailActivity;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;
import com.lanrelor.rubik.more.MoreMainActivity;
import com.lanrelor.rubik.online.activity.OnlineFacultyListActivity;
import com.lanrelor.rubik.registration.RegisterNoteActivity;
import com.lanrelor.rubik.report.ReportSearchActivity;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.yaming.widget.loop.viewpager.AutoLoopViewPager;

public class HomeActivity$$ViewInjector {
  /**
   * The finder searches source for each view, and activity receives the fields and is the context
   * for every Intent started by the listeners.
   */
  public static void inject(ButterKnife.Finder finder, final HomeActivity activity, Object source) {
    View finderChainView;
    // The lookup, null check and throw pattern repeats for every id below. The cast that follows
    // throws ClassCastException if the layout holds a different widget type.
    finderChainView = finder.findOptionalView(source, R.id.home_header_text);
    if (finderChainView == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.home_header_text + "' for field 'note' " + "was not found. If this view is optional"
        + " add '@Optional' annotation.");
    }
    // The activity later hands this text view to the pager, so it must be set before the activity
    // configures the pager.
    activity.note = (TextView) finderChainView;

    finderChainView = finder.findOptionalView(source, R.id.dots);
    if (finderChainView == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.dots + "' for field 'dotRow' " + "was not found. If this view is optional"
        + " add '@Optional' annotation.");
    }
    activity.dotRow = (TableRow) finderChainView;

    finderChainView = finder.findOptionalView(source, R.id.pager);
    if (finderChainView == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.pager + "' for field 'pager' " + "was not found. If this view is optional"
        + " add '@Optional' annotation.");
    }
    activity.pager = (AutoLoopViewPager) finderChainView;

    // This view is stored as a field for its icon and also gets the login click handler.
    finderChainView = finder.findOptionalView(source, R.id.home_login);
    if (finderChainView == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.home_login + "' for field 'home' and method " + "'login' was not found. If this "
        + "view is optional add '@Optional' annotation.");
    }
    activity.home = (ImageButton) finderChainView;
    finderChainView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View view
      ) {
        // The flags are read at click time, so a login that happens after inject still changes the
        // result. In limited mode a toast appears and nothing opens. Otherwise a logged-out user
        // goes to LoginActivity and a logged-in user goes to UserCenterActivity.
        if (AppConfig.isLimited) {
          Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
        } else {
          if (!AppContext.isLogin) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
          } else {
            activity.startActivity(new Intent(activity, UserCenterActivity.class));
          }
        }
      }
    });

    // Only the view reference is kept; no listener is attached here.
    finderChainView = finder.findOptionalView(source, R.id.home_header_dot_1);
    if (finderChainView == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.home_header_dot_1 + "' for field 'dot1' was not found. If this view is optional "
        + "add '@Optional' annotation.");
    }
    activity.dot1 = (ImageView) finderChainView;

    finderChainView = finder.findOptionalView(source, R.id.home_item_7);
    if (finderChainView == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.home_item_7 + "' for method " + "'article' was not found. If this view is optional"
        + " add '@Optional' annotation.");
    }
    // Each item below opens a fixed screen, with no flag checks.
    finderChainView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View view
      ) {
        activity.startActivity(new Intent(activity, ArticleTabCategroryActivity.class));
      }
    });

    finderChainView = finder.findOptionalView(source, R.id.home_item_8);
    if (finderChainView == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.home_item_8 + "' for method " + "'healthPedia' was not found. If this view is "
        + "optional add '@Optional' annotation.");
    }
    finderChainView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View view
      ) {
        activity.startActivity(new Intent(activity, HealthCategoryActivity.class));
      }
    });

    finderChainView = finder.findOptionalView(source, R.id.home_item_2);
    if (finderChainView == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.home_item_2 + "' for method " + "'report' was not found. If this view is optional "
        + "add '@Optional' annotation.");
    }
    finderChainView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View view
      ) {
        activity.startActivity(new Intent(activity, ReportSearchActivity.class));
      }
    });

    finderChainView = finder.findOptionalView(source, R.id.home_more);
    if (finderChainView == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.home_more + "' for method " + "'more' was not found. If this view is optional "
        + "add '@Optional' annotation.");
    }
    finderChainView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View view
      ) {
        activity.startActivity(new Intent(activity, MoreMainActivity.class));
      }
    });

    finderChainView = finder.findOptionalView(source, R.id.home_item_5);
    if (finderChainView == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.home_item_5 + "' for method " + "'depart' was not found. If this view is optional "
        + "add '@Optional' annotation.");
    }
    finderChainView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View view
      ) {
        activity.startActivity(new Intent(activity, DepartmentListActivity.class));
      }
    });

    finderChainView = finder.findOptionalView(source, R.id.home_item_1);
    if (finderChainView == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.home_item_1 + "' for method " + "'register' was not found. If this view is optional"
        + " add '@Optional' annotation.");
    }
    finderChainView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View view
      ) {
        activity.startActivity(new Intent(activity, RegisterNoteActivity.class));
      }
    });

    finderChainView = finder.findOptionalView(source, R.id.home_item_3);
    if (finderChainView == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.home_item_3 + "' for method " + "'selftest' was not found. If this view is optional"
        + " add '@Optional' annotation.");
    }
    // Unlike the other items, this one delegates to the activity's selftest method and passes the
    // clicked view.
    finderChainView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View view
      ) {
        activity.selftest(view);
      }
    });

    finderChainView = finder.findOptionalView(source, R.id.home_item_4);
    if (finderChainView == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.home_item_4 + "' for method " + "'online' was not found. If this view is optional"
        + " add '@Optional' annotation.");
    }
    finderChainView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View view
      ) {
        activity.startActivity(new Intent(activity, OnlineFacultyListActivity.class));
      }
    });

    finderChainView = finder.findOptionalView(source, R.id.home_item_6);
    if (finderChainView == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.home_item_6 + "' for method " + "'navigation' was not found. If this view is "
        + "optional add '@Optional' annotation.");
    }
    finderChainView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View view
      ) {
        // In limited mode this item still opens a screen, HospitalDetailActivity, rather than a
        // toast. Otherwise it opens HospitalWebDetailActivity.
        if (AppConfig.isLimited) {
          activity.startActivity(new Intent(activity, HospitalDetailActivity.class));
        } else {
          activity.startActivity(new Intent(activity, HospitalWebDetailActivity.class));
        }
      }
    });
  }

  /**
   * Only the five fields are cleared. The click listeners stay on the views and keep their
   * reference to the activity.
   */
  public static void reset(HomeActivity view) {
    view.note = null;
    view.dotRow = null;
    view.pager = null;
    view.home = null;
    view.dot1 = null;
  }
}
