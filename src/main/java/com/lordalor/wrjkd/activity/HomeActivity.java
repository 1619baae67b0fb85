/*
 * Serves as the home screen: it opens the question database for the activity's lifetime, wires the
 * menu tiles and a RoundSpinView to the question, exam, chapter and toolbox screens, and requests
 * one native ad. Tiles that need generated questions call DBManager.createRandomQuestion and start
 * the next activity only when the MyListener.dbTransaction callback reports true. The ad callback
 * keeps the first response and, for HTML material, signals myHandler, which attaches the ad
 * WebView to adsParent. onDestroy closes the database that onCreate opened.
 */
package com.lordalor.wrjkd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdView;
import com.lordalor.wrjkd.R;
import com.lordalor.wrjkd.common.MyConstants;
import com.lordalor.wrjkd.common.MyListener;
import com.lordalor.wrjkd.db.DBManager;
import com.lordalor.wrjkd.view.RoundSpinView;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends Activity implements View.OnClickListener,
		RoundSpinView.onRoundSpinViewListener {
	DBManager dbHelper;
	private RoundSpinView rsv_test;
	ImageView img_banner;
	LinearLayout adsParent;
	LinearLayout mLayout_sc;
	LinearLayout mLayout_tj;
	LinearLayout mLayout_mnks;
	LinearLayout mLayout_bbx;
	FrameLayout mFramely_ads;
	AdView adView;
	/**
	 * Message code that myHandler checks before it attaches the HTML ad view.
	 */
	private final static int SHOW_HTML = 0;

	private DisplayMetrics metric;
	private float density;
	/**
	 * First response of the last successful ad load; it is set before SHOW_HTML is sent, so the
	 * handler can read it.
	 */
	private NativeResponse mNrAd;
	List<NativeResponse> nrAdList = new ArrayList<NativeResponse>();

	/**
	 * Created with the activity, so its messages run on the main looper; the ad view is added here
	 * rather than inside the ad callback.
	 */
	Handler myHandler = new Handler(){
		public void handleMessage(Message msg) {
			if(msg.what == SHOW_HTML){
                WebView webView = mNrAd.getWebView();
                adsParent.addView(webView);
            }
			super.handleMessage(msg);
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dbHelper = new DBManager(this);
		// Opened before any tile or spin handler can run, because the exam and random-question
		// handlers query through dbHelper.
		dbHelper.openDatabase();
		setContentView(R.layout.activity_home);
		metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Kept for fetchAd, which makes the ad 60 dp tall: at density 2.0 that is 120 pixels.
        density = metric.density;
		initView();
		fetchAd(this);
	}

	/**
	 * 初始化监听
	 */
	public void initView() {
		adsParent = (LinearLayout) findViewById(R.id.banner_lv);
		img_banner = (ImageView) findViewById(R.id.img_banner);
		mLayout_sc = (LinearLayout) findViewById(R.id.layout_sc);
		mLayout_tj = (LinearLayout) findViewById(R.id.layout_tj);
		mLayout_mnks = (LinearLayout) findViewById(R.id.layout_mnks);
		mLayout_bbx = (LinearLayout) findViewById(R.id.layout_baibaox);
		rsv_test = (RoundSpinView) findViewById(R.id.rsv_test);
		rsv_test.setOnRoundSpinViewListener(this);
		mLayout_sc.setOnClickListener(this);
		mLayout_tj.setOnClickListener(this);
		mLayout_mnks.setOnClickListener(this);
		mLayout_bbx.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the collection case uses this intent; the other cases build their own.
		Intent intent = new Intent(this, QuestionActivity.class);
		switch (v.getId()) {
		case R.id.layout_sc:
			intent.putExtra("QuestionType",
					MyConstants.EnumQuestionType.Collect.getValue());
			startActivity(intent);
			break;
		case R.id.layout_mnks:
			// Mock exam: builds questions from rows whose type is not 3, in sortno order, skipping
			// the first row and taking up to 100 (SQL LIMIT 1,100), then opens ExamActivity only
			// when the callback reports success.
			dbHelper.createRandomQuestion(" where questionBank.type!=3 order by sortno LIMIT 1,100 ", new MyListener() {
				@Override
				public void onItemClick(boolean bl) {

				}

				@Override
				public void dbTransaction(boolean bl) {
					if(bl)
					{
						Intent intentv = new Intent(HomeActivity.this,ExamActivity.class);
						startActivity(intentv);
					}else
					{
						Toast.makeText(HomeActivity.this, "无法创建考试试题！！",Toast.LENGTH_LONG).show();
					}
				}
			});
			break;
		case R.id.layout_baibaox:// 百宝箱
			Intent intentv = new Intent(this, BaiBaoXActivity.class);
			startActivity(intentv);
			break;
		default:
			break;
		}
	}

	@Override
	public void onSingleTapUp(int position) {
		Intent intent = new Intent(this, QuestionActivity.class);
		// Spin positions 0 to 3 open random practice, wrong questions, chapter exercises and the
		// default question list; other positions do nothing.
		switch (position) {
		case 0:
			 // Random practice needs a freshly generated set, so QuestionActivity starts only from
			 // the success callback and is marked with the Ramdom type.
			 dbHelper.createRandomQuestion(" where questionBank.type!=3 ", new MyListener() {
				
				@Override
				public void onItemClick(boolean bl) {
					
				}
				
				@Override
				public void dbTransaction(boolean bl) {
					if(bl)
					{
						Intent intentv = new Intent(HomeActivity.this,QuestionActivity.class);
						intentv.putExtra("QuestionType",MyConstants.EnumQuestionType.Ramdom.getValue());
						startActivity(intentv);
						
					}else
					{
						Toast.makeText(HomeActivity.this, "无法创建随机试题！",Toast.LENGTH_LONG).show();
					}
				}
			});

			break;
		case 1:
			intent.putExtra("QuestionType",
					MyConstants.EnumQuestionType.Error.getValue());
			startActivity(intent);
			break;
		case 2:
			intent = new Intent(this, ChapterExercisesActivity.class);
			startActivity(intent);
			break;
		case 3:
			// No QuestionType extra is added here, so QuestionActivity keeps type 0 and its
			// default type!=3 filter.
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with openDatabase in onCreate.
		dbHelper.closeDatabase();
	}
	/**
	 * 请求原生广告，HTML 类型的广告加入广告栏
	 */
	public void fetchAd(Activity activity) {
		 // The listener acts only on loads; a failure leaves the ad area untouched.
		 BaiduNative baidu = new BaiduNative(activity, "BAIDU_NATIVE_AD_PLACE_ID", new BaiduNative.BaiduNativeNetworkListener(){

			@Override
			public void onNativeFail(NativeErrorCode errorCode) {
				
			}

			@Override
			public void onNativeLoad(List<NativeResponse> responses) {
				if (responses != null && responses.size() >0) {
		        	nrAdList = responses;
		        	mNrAd = nrAdList.get(0);
		            // Only HTML material is shown; responses of other material types are stored
		            // but not attached.
		            if (mNrAd.getMaterialType() == NativeResponse.MaterialType.HTML) {
		                myHandler.sendEmptyMessage(SHOW_HTML);
		            }
		            	
		            }
		        
				
			}
    		   
           }
    		
    		);
           // Requests an ad as wide as the screen in pixels and 60 dp tall.
           RequestParameters requestParameters = new RequestParameters.Builder().setWidth(metric.widthPixels).setHeight((int) (60 * density))
            		.downloadAppConfirmPolicy(1).build();
            baidu.makeRequest(requestParameters);
	}
}
