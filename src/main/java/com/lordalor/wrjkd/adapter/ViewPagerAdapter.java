/*
 * Builds one pager page per QuestionEntity: the question numbered from 1, then one Button per
 * option. Each button holds whether its index equals the stored answer and passes that to the
 * listener from setOnClickAnswerItem. setListData swaps the list and makes the pager refresh.
 */
package com.lordalor.wrjkd.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordalor.wrjkd.R;
import com.lordalor.wrjkd.entity.QuestionEntity;

import java.util.List;

/**
 * 试题分页：一页一道题，点选项时告诉监听者是否答对
 */
public class ViewPagerAdapter extends PagerAdapter {
	private Context mContext;
	private List<QuestionEntity> mList;
	private OnAnswerItemListener mListener;

	public interface OnAnswerItemListener {
		void onClickAnswerItem(View view, boolean statu);
	}

	public ViewPagerAdapter(Context context, List<QuestionEntity> list) {
		mContext = context;
		mList = list;
	}

	public void setListData(List<QuestionEntity> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public void setOnClickAnswerItem(OnAnswerItemListener listener) {
		mListener = listener;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity check matches
		// it.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		QuestionEntity entity = mList.get(position);
		LinearLayout page = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_question, container, false);
		((TextView) page.findViewById(R.id.txt_question)).setText((position + 1) + ". " + entity.getQuestion());
		// split takes a regex, so the bar is escaped; "A|B|C" gives three buttons with indices 0,
		// 1 and 2.
		String[] options = entity.getOptions().split("\\|");
		for (int i = 0; i < options.length; i++) {
			// The answer is a 0-based index held as text; with answer "1" only the second button
			// reports true.
			final boolean right = String.valueOf(i).equals(entity.getAnswer());
			Button option = new Button(mContext);
			option.setText(options[i]);
			option.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A listener must be set before any option is clicked.
					mListener.onClickAnswerItem(view, right);
				}
			});
			page.addView(option);
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
