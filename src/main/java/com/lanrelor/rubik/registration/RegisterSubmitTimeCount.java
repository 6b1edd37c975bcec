/*
 * A 60-second countdown, ticking each second, drives RegisterSubmitActivity's verify button: each
 * tick disables it and shows the seconds left, and finishing re-enables it with its default label,
 * while isCounting mirrors the state.
 */
package com.lanrelor.rubik.registration;

import android.os.CountDownTimer;

import com.lanrelor.resource.AppContext;

class RegisterSubmitTimeCount extends CountDownTimer {

    final RegisterSubmitActivity activity;

    public RegisterSubmitTimeCount(RegisterSubmitActivity activity) {
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.verifyButton.setEnabled(true);
        activity.verifyButton.setText(R.string.user_ver_tip);
        activity.isCounting = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.verifyButton.setEnabled(false);
        activity.isCounting = true;
        // Integer division truncates: 59500 ms left shows as "59".
        activity.verifyButton.setText(AppContext.getContext().getString(
                R.string.user_next_times, millisUntilFinished / 1000 + ""));
    }

}
