package com.lanrelor.rubik.registration;

import android.os.Bundle;

/**
 * The registration form of the bound treat card mode: the treat card is required.
 */
public class RegisterWithBoundTreatecardActivity extends RegisterActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		RegisterNoteActivity.needTreatCard = true;
		super.onCreate(savedInstanceState);
	}
}
