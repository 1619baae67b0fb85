/*
 * Base for plain screens: setHeadTitle writes into the current layout's txt_head_title, and
 * onBack(View) finishes, fitting an onClick handler.
 */
package com.lordalor.wrjkd.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lordalor.wrjkd.R;

/**
 * 普通页面的基类：页面布局引入 layout/head，页头显示标题，返回键关闭页面
 */
public class BaseActivity extends Activity {
	public void setHeadTitle(String title) {
		((TextView) findViewById(R.id.txt_head_title)).setText(title);
	}

	public void onBack(View view) {
		finish();
	}
}
