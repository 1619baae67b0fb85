/*
 * Pages through questions loaded from DBManager, chosen by the QuestionType extra, and writes each
 * question's collection and wrong-answer flags back to the database. onCreate turns the extra into
 * a SQL where clause, builds the pager and adapter, finds the header views and sets up both ads.
 * Only then does it call loadData, which needs the adapter, the pager and the header views to
 * exist. PAGEID follows the pager through PageChangeListener and is saved in preferences under a
 * key built from QuestionType and ClassId, so each list reopens at its last page. Answer clicks
 * may show the interstitial ad and advance the pager.
 */
package com.lordalor.wrjkd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.lordalor.wrjkd.R;
import com.lordalor.wrjkd.adapter.ViewPagerAdapter;
import com.lordalor.wrjkd.common.MyConstants;
import com.lordalor.wrjkd.db.DBManager;
import com.lordalor.wrjkd.entity.QuestionEntity;
import com.lordalor.wrjkd.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QuestionActivity extends Activity implements View.OnClickListener {

	ViewPagerAdapter myadapter;
	ViewPager mPager = null;
	/**
	 * Index into lists of the question on screen; it is changed only by onPageSelected and by
	 * loadData.
	 */
	public int PAGEID = 0;
	/**
	 * The default filter excludes type 3; the error and collect types replace it, and the chapter
	 * type appends a classId test.
	 */
	public String Where = " where QuestionBank.type!=3 ";
	public int QuestionType = 0;
	/**
	 * Raw extra string, used in the page key; the SQL uses its parsed number instead.
	 */
	public String ClassId = "0";
	public LinearLayout mCollectonLv;
	ImageView mImagesc;
	TextView mTxtsc;
	public LinearLayout mAdsBannerLy;
	public TextView pages;
	DBManager dbHelper;
	/**
	 * Shared with the adapter, which receives it in InitViewPager before loadData fills it.
	 */
	List<QuestionEntity> lists = new ArrayList<QuestionEntity>();
	AdView adView;
	InterstitialAd interAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		dbHelper = new DBManager(this);
		dbHelper.openDatabase();
		if (this.getIntent().getExtras() != null) {
			QuestionType = this.getIntent().getExtras()
					.getInt("QuestionType", 0);
			if (QuestionType == MyConstants.EnumQuestionType.Error.getValue()) {
				Where = " where inWrongFlag=1 ";
			} else if (QuestionType == MyConstants.EnumQuestionType.Collect
					.getValue()) {
				Where = " where collectedFlag=1 ";
			} else if (QuestionType == MyConstants.EnumQuestionType.Chapter
					.getValue()) {
				ClassId = this.getIntent().getExtras()
						.getString("QuestionClassId", "0");
				// A non-numeric class id falls back to 0; for "12 ", trim and parse give 12, so
				// the clause ends in " and classId=12 ".
				long classIdValue = 0;
				try {
					classIdValue = Long.parseLong(ClassId.trim());
				} catch (NumberFormatException e) {
					classIdValue = 0;
				}
				Where += " and classId=" + classIdValue + " ";
			}
		}
		InitViewPager(0);
		initView();
		showBanner();
		interstitialAds();
		loadData();
	}

	public void initView() {
		mAdsBannerLy = (LinearLayout) findViewById(R.id.ads_banner_rl);
		pages = (TextView) findViewById(R.id.txt_question_total);
		mCollectonLv = (LinearLayout) findViewById(R.id.layout_collection);
		mImagesc = (ImageView) findViewById(R.id.img_shouchang);
		mTxtsc = (TextView) findViewById(R.id.txt_shoucang_count);
		mCollectonLv.setOnClickListener(this);
	}

	/**
	 * 加载数据
	 */
	public void loadData() {
		List<QuestionEntity> list;
		// The random type ignores Where and takes DBManager's random selection instead.
		if (QuestionType == MyConstants.EnumQuestionType.Ramdom.getValue()) {
			list = dbHelper.selectRandomQuestion("");
		} else {
			list = dbHelper.selectQuestion(Where);
		}
		lists.addAll(list);
		PAGEID = getPage();// 跳转到上次阅读位置
		// An empty list shows "0/0" through page -1 and leaves the adapter as it is.
		if (lists.size() == 0) {
			initPagebyPageID(-1);
		} else {
			// A saved index past the end, for example 5 when only 3 wrong questions remain,
			// restarts at 0.
			if (PAGEID >= lists.size()) {
				PAGEID = 0;
			}
			myadapter.setListData(lists);
			initPagebyPageID(PAGEID);
			mPager.setCurrentItem(PAGEID);
		}
	}

	/**
	 * 初始化
	 */
	private void InitViewPager(int pageId) {
		myadapter = new ViewPagerAdapter(QuestionActivity.this, lists);
		myadapter
				.setOnClickAnswerItem(new ViewPagerAdapter.OnAnswerItemListener() {

					@Override
					public void onClickAnswerItem(View view, boolean statu) {
						// Shows the interstitial when the answered index is a multiple of 30:
						// pages 0, 30, 60 and so on.
						if (PAGEID % 30 == 0) {
							interAd.showAd(QuestionActivity.this);
						}
						// Taken before goNextpage moves PAGEID, so the flag is written for the
						// answered question: 0 when correct, 1 when wrong.
						QuestionEntity _qEntity = lists.get(PAGEID);
						int value = 0;
						if (statu) {
							goNextpage();
						} else {
							value = 1;
						}
						dbHelper.updateWrongFlag(
								Integer.parseInt(_qEntity.getId()), value);
					}
				});
		mPager = (ViewPager) findViewById(R.id.my_pager);
		mPager.setAdapter(myadapter);
		mPager.setOnPageChangeListener(new PageChangeListener());
	}

	/**
	 * 根据参数来对PageView 上面的分页进行设置
	 * 
	 * @param pageId
	 */
	private void initPagebyPageID(int pageId) {
		// 当前试题页/总页数
		pages.setText(String.valueOf((pageId + 1)) + "/" + lists.size());
		// Guards the lookup, because loadData passes -1 for an empty list.
		if (lists.size() > 0) {
			QuestionEntity _qEntity = lists.get(pageId);
			String collectedFlag = _qEntity.getCollectedFlag();
			if ("1".equals(collectedFlag)) {
				mImagesc.setSelected(true);
				mTxtsc.setText("已收藏");
			} else {
				mImagesc.setSelected(false);
				mTxtsc.setText("收藏");
			}
		}
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int pageId) {

		}

		@Override
		public void onPageScrolled(int pageId, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int pageId) {
			// Keeps PAGEID, the header and the saved position in step with each page change,
			// whether from a swipe or from code.
			PAGEID = pageId;
			initPagebyPageID(pageId);
			savePage(pageId);
		}
	}

	/**
	 * 下一页
	 */
	public void goNextpage() {
		// Stops at the last question instead of calling setCurrentItem out of range.
		if (PAGEID < lists.size() - 1) {
			mPager.setCurrentItem(PAGEID + 1);
		} else {
			Log.e("", "这是最后一题！");
		}
	}

	/**
	 * 上一页
	 */
	public void goPrepage() {
		if (PAGEID > 0) {
			mPager.setCurrentItem(PAGEID - 1);
		} else {
			Log.e("", "这是第一题！");
		}
	}

	/**
	 * 保存页码
	 * 
	 * @param pageId
	 */
	public void savePage(int pageId) {
		// Key example: QuestionType 0 with ClassId "0" gives "CurrentIndex00", so chapter lists
		// with different class ids keep separate positions.
		PrefUtils.putInt(this,
				"CurrentIndex" + QuestionType + ClassId, pageId);
	}

	public int getPage() {
		return PrefUtils.getInt(this, "CurrentIndex"
				+ QuestionType + ClassId, 0);
	}

	/**
	 * 离开页面
	 * 
	 * @param view
	 */
	public void onBack(View view) {
		finish();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dbHelper != null) {
			dbHelper.closeDatabase();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_collection:
			if (lists.size() > 0) {
				QuestionEntity _qEntity = lists.get(PAGEID);
				int value = 0;
				// Only an exact "0" becomes 1, while "1" or any other value becomes 0; the entity
				// in memory is updated to match, so the header refresh below shows the new state.
				if ("0".equals(_qEntity.getCollectedFlag())) {
					value = 1;
				}
				dbHelper.updateCollectedFlag(
						Integer.parseInt(_qEntity.getId()), value);
				lists.get(PAGEID).setCollectedFlag(String.valueOf(value));
				if ("1".equals(lists.get(PAGEID).getCollectedFlag())) {
					mImagesc.setSelected(true);
					mTxtsc.setText("已收藏");
				} else {
					mImagesc.setSelected(false);
					mTxtsc.setText("收藏");
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 显示底部广告条
	 */
	public void showBanner() {
		// 设置ActionBar主题颜色
		AppActivity
				.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_WHITE_THEME);
		adView = new AdView(this, "BAIDU_BANNER_AD_PLACE_ID");
		adView.setListener(new AdViewListener() {
			public void onAdSwitch() {
				Log.w("", "onAdSwitch");
			}

			public void onAdShow(JSONObject info) {
				Log.w("", "onAdShow " + info.toString());
				// The banner container is shown only once an ad displays, and hidden again on
				// failure.
				mAdsBannerLy.setVisibility(View.VISIBLE);
			}

			public void onAdReady(AdView adView) {
				Log.w("", "onAdReady " + adView);
			}

			public void onAdFailed(String reason) {
				Log.w("", "onAdFailed " + reason);
				mAdsBannerLy.setVisibility(View.GONE);
			}

			public void onAdClick(JSONObject info) {
			}
		});
		// 广告条布局参数
		LinearLayout.LayoutParams rllp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// 添加到APP主视图中
		mAdsBannerLy.addView(adView, rllp);
	}
	/**
	 * 插屏广告
	 */
	public void interstitialAds() {
		interAd = new InterstitialAd(this, "BAIDU_INTERSTITIAL_AD_PLACE_ID");
		interAd.setListener(new InterstitialAdListener() {

			@Override
			public void onAdClick(InterstitialAd ad) {
				Log.i("InterstitialAd", "onAdClick");
			}

			@Override
			public void onAdDismissed() {
				Log.i("InterstitialAd", "onAdDismissed");
				// Starts loading the next interstitial after each dismissal, ready for the next
				// 30-question mark.
				interAd.loadAd();
			}

			@Override
			public void onAdFailed(String reason) {
				Log.i("InterstitialAd", "onAdFailed");
			}

			@Override
			public void onAdPresent() {
				Log.i("InterstitialAd", "onAdPresent");
			}

			@Override
			public void onAdReady() {
				Log.i("InterstitialAd", "onAdReady");
			}
		});

		// 加载插屏广告数据
		interAd.loadAd();

	}

}
