/*
 * Draws a ring of up to five consecutive coloured arcs starting at twelve o'clock, each sized by
 * its share of a total, followed by an arc that closes the rest of the circle. Colours and stroke
 * width come from styled attributes in the constructor. setCurrentValue turns the five values into
 * sweep angles and requests a redraw. onDraw walks those angles in order, moving the start angle
 * forward by each sweep. Until setCurrentValue runs with a nonzero total the angle list is empty,
 * so only a full circle in the fifth colour is drawn.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.StyleableIds;
import com.soltebex.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆形进度条 可根据当前进度，设置前进
 */
public class CircleProgressView extends View {
	private int unitCount;
	/**
	 * Set from attribute index 2 and replaced on each setCurrentValue call; a zero total leaves
	 * progressAngles empty.
	 */
	private int total;
	private int strokeWidth;
	private int greenColor;
	private int blueColor;
	private int yellowColor;
	private int redColor;
	private int sizeHint;
	private Paint paint;
	private int grayColor;
	/**
	 * 各阶段角度
	 */
	private int firstAngle;
	private int secondAngle;
	private int thirdAngle;
	private int fourthAngle;
	private int fifthAngle;

	/**
	 * 各阶段进度值
	 */
	private int firstValue = 20;
	private int secondValue = 20;
	private int thirdValue = 20;
	private int fourthValue = 20;
	private int fifthValue = 20;

	private boolean enabled=false;

	/**
	 * Each instance keeps its own lists, so a new instance or a setCurrentValue call changes only
	 * what that instance draws.
	 */
	private List<Integer> progressAngles =new ArrayList<>();
	/**
	 * Position i holds the colour of segment i: green, yellow, red, blue, then gray. Gray is also
	 * the paint colour before any positive segment is drawn.
	 */
	private List<Integer> progressColors =new ArrayList<>();

	public CircleProgressView(Context context) {
		this(context, null);
	}

	public CircleProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
				StyleableIds.Styleables.CircleProgressView, defStyleAttr, 0);
		int indexCount = typedArray.getIndexCount();
		// Only attributes that have a value in the XML or style are visited, so any colour not
		// given keeps its field default of 0, which is fully transparent, rather than the fallback
		// passed to getColor.
		for (int i = 0; i < indexCount; i++) {
			int attr = typedArray.getIndex(i);
			switch (attr) {
				case 1:
					unitCount = typedArray.getInt(attr, 10);
					break;
				case 2:
					total = typedArray.getInt(attr, 100);
					break;
				case 3:
					strokeWidth = typedArray.getDimensionPixelSize(attr,
							(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 40, getResources().getDisplayMetrics()));
					break;
				case 4:
					greenColor = typedArray.getColor(attr, getResources().getColor(R.color.genset_green));
					break;
				case 6:
					blueColor = typedArray.getColor(attr, getResources().getColor(R.color.genset_blue));
					break;
				case 7:
					yellowColor = typedArray.getColor(attr, getResources().getColor(R.color.genset_yellow));
					break;
				case 8:
					redColor = typedArray.getColor(attr, getResources().getColor(R.color.genset_red));
					break;
				// 索引 0 与 5 都设置灰色
				case 0:
				case 5:
					grayColor = typedArray.getColor(attr, getResources().getColor(R.color.genset_gray));
					break;
			}
		}
		progressColors.clear();
		progressColors.add(greenColor);
		progressColors.add(yellowColor);
		progressColors.add(redColor);
		progressColors.add(blueColor);
		progressColors.add(grayColor);
		//释放
		typedArray.recycle();
		paint = new Paint();

	}

	/**
	 * 设置当前几项的各自进度/总进度
	 *
	 * @param firstValue  第 一阶段当前值　
	 * @param secondValue 第二阶段进度
	 * @param thirdValue  第三阶段进度
	 * @param fourthValue 第四阶段进度
	 * @param fifthValue  第五阶段进度
	 * @param total       总进度
	 */
	public void setCurrentValue(int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue, int total) {
		this.total = total;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.thirdValue = thirdValue;
		this.fourthValue = fourthValue;
		this.fifthValue = fifthValue;
		progressAngles.clear();
		//根据各阶段所占进度,转换成角度
		if (this.total != 0) {
			// Each angle is value × 360 / total, truncated: with total 100 the values 25, 25, 25,
			// 0, 0 give 90, 90, 90, 0, 0, and with total 7 a value of 1 gives 51.
			firstAngle = (int) (firstValue * (360f / (float) this.total));
			secondAngle = (int) (secondValue * (360f / (float) this.total));
			thirdAngle = (int) (thirdValue * (360f / (float) this.total));
			fourthAngle = (int) (fourthValue * (360f / (float) this.total));
			fifthAngle = (int) (fifthValue * (360f / (float) this.total));

			progressAngles.add(firstAngle);
			progressAngles.add(secondAngle);
			progressAngles.add(thirdAngle);
			progressAngles.add(fourthAngle);
			progressAngles.add(fifthAngle);
			LogUtils.debugWithTag("CircleProgressView", "============mFisrstProgeress================" + firstAngle + "=====mSecondProgeress=================" + secondAngle + "======mThirdProgeress======" + thirdAngle + "=========mFoutProgeress========" + fourthAngle + "==========mFiveProgeress=========" + fifthAngle);
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		int center = getWidth() / 2;
		// The radius is inset by half the stroke so the stroke stays inside the view: width 200
		// and stroke 40 give center 100, radius 80 and an oval from 20 to 180. Only the width is
		// used, for both axes.
		int radius = center - strokeWidth / 2;
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setColor(progressColors.get(4));
		//设置圆形的边界
		RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);
		//默认从12点位置开始
		int startProgress = -90;
		for (int i = 0; i < progressAngles.size();i++) {
			int currentAngle=progressAngles.get(i);
			// A zero-angle segment keeps the previous colour and draws nothing, so the next start
			// angle does not change.
			if (currentAngle > 0) paint.setColor(progressColors.get(i));
			canvas.drawArc(oval, startProgress, currentAngle, false, paint);
			startProgress = startProgress + currentAngle;
			//每画一段弧度，按新的开始角度设置
			LogUtils.debugWithTag("CircleProgressView", "============startProgress================" + startProgress);
		}
		//未画满整圆时，绘制剩余部分
		if (startProgress < 270) {
			// Starting at -90, a full circle ends at 270. With sweeps 90, 90, 90 the start reaches
			// 180 and this draws the remaining 90 degrees in the paint's current colour; with an
			// empty list it draws all 360.
			canvas.drawArc(oval, startProgress, 270 - startProgress, false, paint);
		}

	}
}
