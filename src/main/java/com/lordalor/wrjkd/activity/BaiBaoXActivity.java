/*
 * Shows a one-row list labelled with the tab_item_3 string and opens IActivity when the row is
 * tapped. The head title is set after setContentView because BaseActivity looks the title view up
 * in the layout already inflated.
 */
package com.lordalor.wrjkd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lordalor.wrjkd.R;

/**
 * 百宝箱：唯一的一项打开 IActivity
 */
public class BaiBaoXActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		setHeadTitle("百宝箱");
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				new String[] { getString(R.string.tab_item_3) }));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position and id are ignored, since the list holds a single row.
		startActivity(new Intent(this, IActivity.class));
	}
}
