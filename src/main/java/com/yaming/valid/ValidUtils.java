package com.yaming.valid;

import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Checks of what users type.
 */
public final class ValidUtils {

	private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
	private static final Pattern ID_15 = Pattern.compile("\\d{15}");
	private static final Pattern ID_18 = Pattern.compile("\\d{17}[\\dXx]");
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_DIGITS = "10X98765432";

	private ValidUtils() {
	}

	/**
	 * A mainland mobile number: 11 digits starting with 13 to 19.
	 */
	public static boolean isPhone(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}

	/**
	 * A resident ID card number: 15 digits, or 18 characters whose last one is the check digit of
	 * the first 17 (weighted sum modulo 11).
	 */
	public static boolean isIdCard(TextView view) {
		String id = view.getText().toString().trim();
		if (ID_15.matcher(id).matches()) {
			return true;
		}
		if (!ID_18.matcher(id).matches()) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * WEIGHTS[i];
		}
		return Character.toUpperCase(id.charAt(17)) == CHECK_DIGITS.charAt(sum % 11);
	}
}
