/*
 * Draws four labelled circles around the centre and reports taps on them. onDraw and onTouchEvent
 * both take their geometry from getItemCircle, so drawing and hit-testing follow the view's
 * current size. Without a listener, touches are consumed and ignored.
 */
package com.lordalor.wrjkd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 首页圆形菜单：四项从顶部起顺时针围着圆心排开，单击某一项时回调它的序号
 */
public class RoundSpinView extends View {
	private static final String[] ITEMS = { "随机练习", "错题", "章节练习", "顺序练习" };
	private static final int[] COLORS = { 0xFF43A047, 0xFFE53935, 0xFF1E88E5, 0xFFFB8C00 };
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private onRoundSpinViewListener listener;

	public interface onRoundSpinViewListener {
		void onSingleTapUp(int position);
	}

	public RoundSpinView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setOnRoundSpinViewListener(onRoundSpinViewListener listener) {
		this.listener = listener;
	}

	/**
	 * 第 position 项的圆心 x、y 和半径
	 */
	private float[] getItemCircle(int position) {
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		// The angle is 90° × (position − 1). Item 0 is at −90°, the top, since y grows downward;
		// items 1, 2 and 3 are at right, bottom and left. In a 300×300 view, item 0 is centred at
		// (150, 75) with radius 50.
		double angle = Math.PI / 2 * (position - 1);
		return new float[] { getWidth() / 2f + radius / 2 * (float) Math.cos(angle),
				getHeight() / 2f + radius / 2 * (float) Math.sin(angle), radius / 3 };
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < ITEMS.length; i++) {
			float[] circle = getItemCircle(i);
			paint.setColor(COLORS[i]);
			canvas.drawCircle(circle[0], circle[1], circle[2], paint);
			paint.setColor(Color.WHITE);
			// drawText takes a baseline, so shifting down by a third of the text size roughly
			// centres the label vertically.
			canvas.drawText(ITEMS[i], circle[0], circle[1] + paint.getTextSize() / 3, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The method returns true even for DOWN, which keeps the later UP coming to this view.
		if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
			for (int i = 0; i < ITEMS.length; i++) {
				float[] circle = getItemCircle(i);
				// Adjacent centres are about 106 apart in the 300×300 example, more than two
				// radii, so a tap hits at most one item. The middle point is 75 from every centre
				// and hits none.
				if (Math.hypot(event.getX() - circle[0], event.getY() - circle[1]) <= circle[2]) {
					listener.onSingleTapUp(i);
				}
			}
		}
		return true;
	}
}
