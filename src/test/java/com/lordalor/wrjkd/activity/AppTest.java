/*
 * Robolectric tests that start the launcher activity, work the home wheel and buttons, and check
 * which screen opens and what it shows. Helper methods tap the wheel at fractions of its size,
 * follow the last started intent into a new activity, collect shown question ids, read raw
 * database columns and click option buttons. launch builds a fresh HomeActivity before each test.
 * The expected ids come from the question data bundled with the app.
 */
package com.lordalor.wrjkd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobads.InterstitialAd;
import com.lordalor.wrjkd.R;
import com.lordalor.wrjkd.entity.PageEntity;
import com.lordalor.wrjkd.entity.QuestionEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	HomeActivity home;

	@Before
	public void launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lordalor.wrjkd");
		// The launch intent comes from the manifest, and the cast requires the launcher activity
		// to be HomeActivity.
		home = (HomeActivity) Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		// Runs any tasks posted during setup before the test steps begin.
		ShadowLooper.idleMainLooper();
	}

	/** Taps the wheel at a point given as fractions of its size. */
	void tap(float fx, float fy) {
		View wheel = home.findViewById(R.id.rsv_test);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// DOWN is sent before UP because the wheel acts only on UP. For example, (.5, .25) is
			// the top item's centre.
			wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, wheel.getWidth() * fx, wheel.getHeight() * fy, 0));
		}
	}

	/** Opens the screen that from started last, checking its class. */
	<T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so a later call gives null unless
		// something new has started.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	List<String> ids(QuestionActivity question) {
		List<String> ids = new ArrayList<String>();
		for (QuestionEntity entity : question.lists) {
			ids.add(entity.getId());
		}
		return ids;
	}

	List<String> column(String sql) {
		// Opens the same database file directly, outside DBManager, to read what the app stored.
		SQLiteDatabase db = home.openOrCreateDatabase("wrjkd.db", 0, null);
		Cursor cursor = db.rawQuery(sql, null);
		List<String> values = new ArrayList<String>();
		while (cursor.moveToNext()) {
			values.add(cursor.getString(0));
		}
		cursor.close();
		return values;
	}

	String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks option i of the shown question. */
	void answer(QuestionActivity question, int i) {
		// Builds a fresh page for the current PAGEID in a throwaway container. The offset 1
		// assumes the question text is the only child before the options.
		ViewGroup page = (ViewGroup) question.myadapter.instantiateItem(new FrameLayout(question), question.PAGEID);
		page.getChildAt(1 + i).performClick();
	}

	@Test
	public void homeShowsNativeAdAndOpensEachEntry() {
		ViewGroup adBar = (ViewGroup) home.findViewById(R.id.banner_lv);
		assertTrue(adBar.getChildAt(adBar.getChildCount() - 1) instanceof WebView);
		// The wheel's centre lies outside every item circle.
		tap(.5f, .5f);
		assertNull(shadowOf(home).getNextStartedActivity());
		tap(.5f, .25f);
		// The top, right, bottom and left items give type 1, type 3, the chapter list and type 0.
		assertEquals(1, next(home, QuestionActivity.class).QuestionType);
		tap(.75f, .5f);
		assertEquals(3, next(home, QuestionActivity.class).QuestionType);
		tap(.5f, .75f);
		next(home, ChapterExercisesActivity.class);
		tap(.25f, .5f);
		assertEquals(0, next(home, QuestionActivity.class).QuestionType);
		home.findViewById(R.id.layout_sc).performClick();
		assertEquals(4, next(home, QuestionActivity.class).QuestionType);
		home.findViewById(R.id.layout_tj).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
		// Once the activity is destroyed its database is closed, so a query on it throws.
		final HomeActivity destroyed = Robolectric.buildActivity(HomeActivity.class).setup().destroy().get();
		assertThrows(IllegalStateException.class, () -> destroyed.dbHelper.selectChapter());
	}

	@Test
	public void sequentialPracticeListsAllButType3BySortno() {
		tap(.25f, .5f);
		QuestionActivity question = next(home, QuestionActivity.class);
		// Sequential practice orders by sortno, so the ids come back in the order 2, 1, 3, 4.
		assertEquals(Arrays.asList("2", "1", "3", "4"), ids(question));
		assertEquals("1/4", text(question, R.id.txt_question_total));
		assertEquals(View.VISIBLE, question.findViewById(R.id.ads_banner_rl).getVisibility());
		question.findViewById(R.id.txt_back).performClick();
		assertTrue(question.isFinishing());
	}

	@Test
	public void answersAndCollectionsAreStoredAndListed() {
		tap(.25f, .5f);
		QuestionActivity question = next(home, QuestionActivity.class);
		final int[] shown = { 0 };
		// The replacement ad only counts how often showAd is called.
		question.interAd = new InterstitialAd(question, "") {
			@Override
			public void showAd(Activity activity) {
				shown[0]++;
			}
		};
		answer(question, 1);
		assertEquals(1, question.PAGEID);
		// After the first answer PAGEID is 1. A second answer leaves it at 1, and the ad has been
		// shown once.
		answer(question, 1);
		assertEquals(1, question.PAGEID);
		assertEquals(1, shown[0]);
		View collect = question.findViewById(R.id.layout_collection);
		collect.performClick();
		assertEquals("已收藏", text(question, R.id.txt_shoucang_count));
		assertTrue(question.findViewById(R.id.img_shouchang).isSelected());
		collect.performClick();
		assertEquals("收藏", text(question, R.id.txt_shoucang_count));
		// Back on page 0, the third click collects question 2, the first in sortno order.
		question.mPager.setCurrentItem(0);
		collect.performClick();

		tap(.75f, .5f);
		// The wrong-answer list holds only question 1, the one shown on page 1.
		assertEquals(Arrays.asList("1"), ids(next(home, QuestionActivity.class)));
		home.findViewById(R.id.layout_sc).performClick();
		assertEquals(Arrays.asList("2"), ids(next(home, QuestionActivity.class)));
	}

	@Test
	public void pageIsResumedPerTypeAndResetWhenListShrinks() {
		tap(.25f, .5f);
		// Leaving the session on the fourth page makes the next sequential session reopen at 4/4.
		// After all but two questions are deleted, it restarts at 1/2.
		next(home, QuestionActivity.class).mPager.setCurrentItem(3);
		tap(.25f, .5f);
		assertEquals("4/4", text(next(home, QuestionActivity.class), R.id.txt_question_total));
		home.openOrCreateDatabase("wrjkd.db", 0, null).execSQL("delete from questionBank where id>2");
		tap(.25f, .5f);
		assertEquals("1/2", text(next(home, QuestionActivity.class), R.id.txt_question_total));
	}

	@Test
	public void emptyBankGivesToastsAndEmptyCounter() {
		// With no questions no random set can be built, so random practice and the exam each show
		// a toast and start nothing. Sequential practice still opens, with 0/0.
		home.openOrCreateDatabase("wrjkd.db", 0, null).execSQL("delete from questionBank");
		tap(.5f, .25f);
		assertEquals("无法创建随机试题！", ShadowToast.getTextOfLatestToast());
		home.findViewById(R.id.layout_mnks).performClick();
		assertEquals("无法创建考试试题！！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
		tap(.25f, .5f);
		assertEquals("0/0", text(next(home, QuestionActivity.class), R.id.txt_question_total));
	}

	@Test
	public void chapterPracticeShowsOneChapter() {
		tap(.5f, .75f);
		ListView chapters = (ListView) next(home, ChapterExercisesActivity.class).findViewById(R.id.list);
		// Position 1 is the second chapter; its row id becomes QuestionClassId and selects
		// questions 3 and 4.
		chapters.performItemClick(null, 1, chapters.getItemIdAtPosition(1));
		assertEquals(Arrays.asList("3", "4"), ids(next((Activity) chapters.getContext(), QuestionActivity.class)));
	}

	@Test
	public void randomPracticeAndExamShowTheBuiltSet() {
		tap(.5f, .25f);
		List<String> random = ids(next(home, QuestionActivity.class));
		// The shown order must match the stored randomQuestion order. Practice draws all four
		// questions; the exam's filter leaves only 1, 3 and 4.
		assertEquals(column("select questionId from randomQuestion order by id"), random);
		assertEquals(new HashSet<String>(Arrays.asList("1", "2", "3", "4")), new HashSet<String>(random));
		home.findViewById(R.id.layout_mnks).performClick();
		List<String> exam = ids(next(home, ExamActivity.class));
		assertEquals(column("select questionId from randomQuestion order by id"), exam);
		assertEquals(new HashSet<String>(Arrays.asList("1", "3", "4")), new HashSet<String>(exam));
	}

	@Test
	public void toolboxOpensTheIPage() {
		home.findViewById(R.id.layout_baibaox).performClick();
		BaiBaoXActivity toolbox = next(home, BaiBaoXActivity.class);
		((ListView) toolbox.findViewById(R.id.list)).performItemClick(null, 0, 0);
		assertEquals("我的", text(next(toolbox, IActivity.class), R.id.txt_head_title));
	}

	@Test
	public void pageEntityRoundsPagesUpAndOffsetsRecords() {
		PageEntity page = new PageEntity();
		page.setPageSize(10);
		page.setTotalCount(21L);
		page.setCurrentPage(2);
		// 21 records at 10 per page round up to 3 pages, and current page 2 gives offset 20, which
		// is 2 × 10.
		assertEquals(3, page.getTotalPage());
		assertEquals(20, page.getCurrentRecord());
	}
}
