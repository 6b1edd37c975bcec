/*
 * Checks login and profile editing through their activities against the test server. typeLogin
 * fills in and submits the login form. Results are read back from the static AppContext session
 * fields and from the AppConfig key-value store, both of which outlive the activity.
 */
package com.lanrelor.rubik.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.jiashan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.ServerTest;

public class AccountTest extends ServerTest {

	/**
	 * Returns without waiting, because the request answers on another thread; callers wait for the
	 * activity to finish or for a toast.
	 */
	private static LoginActivity typeLogin(String name, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_name)).setText(name);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.login_submit).performClick();
		return login;
	}

	@Test
	public void loginKeepsSessionCredentialsAndProfile() {
		LoginActivity login = typeLogin("zhangsan", "123456");
		// The activity finishing is the signal that login succeeded.
		waitUntil(login::isFinishing);

		assertTrue(AppContext.isLogin);
		assertTrue(AppContext.sessionKey.endsWith("zhangsan"));
		// On success, the credentials are saved with auto_login set to "1", along with the profile
		// fields the server returned.
		assertEquals("1", AppConfig.get("auto_login"));
		assertEquals("zhangsan", AppConfig.get("user_name"));
		assertEquals("123456", AppConfig.get("pass_word"));
		assertEquals("张三", AppConfig.get("real_name"));
		assertEquals("330421198001010013", AppConfig.get("id_card"));
		assertEquals("13800138000", AppConfig.getInstance(login).getPhone());
		assertEquals("嘉善县罗星街道1号", AppConfig.get("addresss"));
		assertEquals("1", AppConfig.get("user_id"));
	}

	@Test
	public void wrongPasswordIsRefused() {
		// A wrong password leaves the activity open, shows the server's error toast, and saves no
		// auto_login value.
		LoginActivity login = typeLogin("zhangsan", "000000");
		waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(AppContext.isLogin);
		assertFalse(login.isFinishing());
		assertNull(AppConfig.get("auto_login"));
	}

	@Test
	public void profileNeedsAValidIdCard() {
		UpdateUserInfoActivity update = Robolectric.buildActivity(UpdateUserInfoActivity.class).setup().get();
		((EditText) update.findViewById(R.id.user_update_name)).setText("李四");
		((EditText) update.findViewById(R.id.user_update_idcard)).setText("33042119800101001X");
		// The first ID number is refused with the valid_idcard toast, and the screen stays open.
		update.findViewById(R.id.submit).performClick();
		assertEquals(update.getString(R.string.valid_idcard), ShadowToast.getTextOfLatestToast());
		assertFalse(update.isFinishing());

		((EditText) update.findViewById(R.id.user_update_idcard)).setText("11010519491231002X");
		// The second ID number is accepted; the screen finishes without any wait, and both the
		// name and the number are saved to AppConfig.
		update.findViewById(R.id.submit).performClick();
		assertTrue(update.isFinishing());
		assertEquals("李四", AppConfig.get("real_name"));
		assertEquals("11010519491231002X", AppConfig.get("id_card"));
	}
}
