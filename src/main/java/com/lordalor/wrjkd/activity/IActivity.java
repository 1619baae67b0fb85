/*
 * Shows the activity_i layout under BaseActivity, with the tab_item_3 string as its header title.
 */
package com.lordalor.wrjkd.activity;

import android.os.Bundle;

import com.lordalor.wrjkd.R;

public class IActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_i);
		setHeadTitle(getResources().getString(R.string.tab_item_3));
	}
}
