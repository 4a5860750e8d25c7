/*
 * Lets the user pick a date range with three checkboxes: an all-time box, plus start and end boxes
 * that each open a date picker. Every click goes through onCheckChanged. For all time it resets
 * the range. For the other boxes it shows a picker whose listeners reconcile the two boxes after a
 * pick, or restore the box text on cancel. updateTimeText then turns the box texts into startTime
 * and endTime, builds the display text and calls OnDateChangeListener. While onCheckChanged runs,
 * checkedId still names the previously clicked box, because each click handler updates it only
 * afterwards.
 */
package com.soltebex.common.view;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.DensityUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.StyleableIds;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.LogUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * 日期选择框
 */
public class DateSelectView extends FrameLayout {
	private static final String TAG = "DateSelectView";
	CheckBox allTimeBox, startTimeBox, endTimeBox;
	/**
	 * An empty value means no bound and is passed to the callback as it is.
	 */
	private String startTime = "";
	private String endTime = "";
	String pickedStartDate, pickedEndDate;// 打开对话框前的开始、结束时间文本

	boolean startIsPast = false, endIsOpen = false;// 打开对话框时是否为默认文本，取消时据此还原
	/**
	 * Each click handler sets this after onCheckChanged returns, so inside onCheckChanged it still
	 * holds the previous selection.
	 */
	private int checkedId=R.id.cb_all_time;
	private OnDateChangeListener callback;

	/**
	 * 布局类型：0 普通，1 大号
	 */
	private int layoutType = 0;

	public interface OnDateChangeListener {
		void onDateSelected(String startTime, String endTime);
	}

	public void setCallback(OnDateChangeListener callback) {
		this.callback = callback;
	}

	/**
	 * showDatePicker receives this. It comes from the constructor context when that is an Activity
	 * and is otherwise null until setActivity is called.
	 */
	private Activity activity;
	/**
	 * 显示的时间字符串
	 */
	private String timeText;

	public DateSelectView(Context context) {
		this(context, null);
	}

	public DateSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DateSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		View view = null;
		if (context instanceof Activity) {
			activity = (Activity) context;
		} else {
			Log.e(TAG, "请为控件设置activity");
			activity = null;
		}
		timeText = getLocalString(R.string.all_time);
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.Styleables.DateSelectView,
				defStyleAttr, 0);
		layoutType = typedArray.getInt(0, 0);
		typedArray.recycle();
		LayoutInflater inflater = LayoutInflater.from(context);
		// layoutType must be 0 or 1; any other value leaves view null, and the findViewById below
		// throws NullPointerException.
		if (layoutType == 0) {
			view = inflater.inflate(R.layout.view_date_select, this, true);
		} else if (layoutType == 1) {
			view = inflater.inflate(R.layout.view_date_select_large, this, true);
		}
		allTimeBox = view.findViewById(R.id.cb_all_time);
		startTimeBox = view.findViewById(R.id.cb_start_time);
		endTimeBox = view.findViewById(R.id.cb_end_time);
		int vPadding = DensityUtils.dp2px(context, 2.0F);
		int hPadding = DensityUtils.dp2px(context, 2.0F);
		view.setPadding(hPadding, vPadding, hPadding, vPadding);
		// This replaces the resource text set above with the all-time box's own label, the same
		// text updateTimeText uses.
		timeText = allTimeBox.getText().toString();
		bindClickListeners();
	}

	/**
	 * Only checks the box and refreshes timeText; the other boxes, checkedId, startTime, endTime
	 * and the callback are left alone, unlike resetToAllTime.
	 */
	public void selectAllTime() {
		allTimeBox.setChecked(true);
		timeText=allTimeBox.getText().toString();
	}

	/**
	 * 设置当前activity
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 绑定点击事件
	 */
	private void bindClickListeners() {
		allTimeBox.setOnClickListener(v -> {
			onCheckChanged(v.getId());
			checkedId = R.id.cb_all_time;
		});
		endTimeBox.setOnClickListener(v -> {
			onCheckChanged(v.getId());
			checkedId = R.id.cb_end_time;
		});
		startTimeBox.setOnClickListener(v -> {
			onCheckChanged(v.getId());
			checkedId = R.id.cb_start_time;
		});
	}

	/**
	 * 按钮选中状态变化后执行的操作
	 */
	private void onCheckChanged(int checkedId) {
		CheckBox pickerBox = null;
		DatePickerUtils.DateSelectListener selectListener = null;
		DatePickerUtils.DialogCancelListener cancelListener = null;
		// The parameter shadows the field: the parameter is the box just clicked, and
		// this.checkedId is the one clicked before it.
		switch (checkedId) {
			case R.id.cb_all_time:
				allTimeBox.setChecked(true);
				// The start and end boxes return to their placeholder labels only when coming from
				// another box, so repeated all-time clicks leave them unchanged.
				if (checkedId != this.checkedId) {
					endTimeBox.setChecked(false);
					endTimeBox.setText(R.string.end_time);
					startTimeBox.setChecked(false);
					startTimeBox.setText(R.string.start_time);
				}
				updateTimeText(checkedId);
				// Returns before any picker is shown; the callback has already fired with both
				// bounds empty.
				return;
			case R.id.cb_end_time:
				endTimeBox.setChecked(true);
				if (endTimeBox.isChecked()) {
					// The flag and the saved label record whether the end box showed a placeholder
					// before the picker opened, so a cancel can put it back and uncheck the box.
					if (endTimeBox.getText().equals(getLocalString(R.string.end_time)) ||
							endTimeBox.getText().equals(getLocalString(R.string.up_to_now))) {
						pickedEndDate = TextViewUtils.getText(endTimeBox);//获取结束时间
						endIsOpen = true;
					} else {
						endIsOpen = false;
					}
					pickerBox = endTimeBox;

					// The date is read back from endTimeBox's text rather than from year, month
					// and day.
					selectListener = (datePicker, year, month, day) -> {
						try {//时间到今天为止
							// A date for which isUpcoming holds is shown as up_to_now; if the
							// start box also shows up_to_now, both boxes return to their
							// placeholders and all time is checked.
							if (DateUtils.isUpcoming(DateUtils.parseDateAuto(TextViewUtils.getText(endTimeBox)))) {
								endTimeBox.setText(getLocalString(R.string.up_to_now));
								if (TextViewUtils.getText(startTimeBox).equals(TextViewUtils.getText(endTimeBox)) &&
										TextViewUtils.getText(startTimeBox).equals(getLocalString(R.string.up_to_now))) {
									startTimeBox.setText(R.string.start_time);
									endTimeBox.setText(R.string.end_time);
									startTimeBox.setChecked(false);
									endTimeBox.setChecked(false);
									allTimeBox.setChecked(true);
								} else {
									startTimeBox.setChecked(true);
									allTimeBox.setChecked(false);
								}
							} else {
								allTimeBox.setChecked(false);
								// An end before the start swaps the two: a start of day B with an
								// earlier end day A becomes start A and end B. startTime is set
								// here because updateTimeText for the end box only recomputes
								// endTime.
								if (DateUtils.isBeforeDay(DateUtils.parseDateAuto(TextViewUtils.getText(endTimeBox)),
										DateUtils.parseDateAuto(TextViewUtils.getText(startTimeBox)))) {
									String st = TextViewUtils.getText(endTimeBox);
									String ed = TextViewUtils.getText(startTimeBox);
									startTime = st;
									// When the start box still shows its placeholder, the picked
									// date becomes the start and the end becomes up_to_now.
									if (TextViewUtils.getText(startTimeBox).equals(getLocalString(R.string.start_time))) {
										startTimeBox.setText(st);
										endTimeBox.setText(getLocalString(R.string.up_to_now));
										startTimeBox.setChecked(true);
										endTimeBox.setChecked(true);
									} else {
										startTimeBox.setText(st);
										endTimeBox.setText(ed);
										startTimeBox.setChecked(true);
										endTimeBox.setChecked(true);
									}
								} else {
									endTimeBox.setChecked(true);
									startTimeBox.setChecked(true);
								}
							}
						} catch (ParseException e) {
							// On a parse failure the boxes keep the state reached so far, and
							// updateTimeText still runs below.
							LogUtils.errorWithTag(TAG, "解析结束时间出错");
							ThrowableExtension.printStackTrace(e);
						}
						updateTimeText(checkedId);
					};
					cancelListener = dialogInterface -> {
						// The placeholder is restored only when endIsOpen is set; a box that
						// already held a date keeps its current text and checked state.
						if (endIsOpen) {
							endTimeBox.setText(pickedEndDate);
							endTimeBox.setChecked(false);
						}
					};

				} else {
					return;
				}
				break;
			case R.id.cb_start_time:
				startTimeBox.setChecked(true);
				if (startTimeBox.isChecked()) {//获取开始时间
					// startIsPast marks a start box that showed start_time or past_time before the
					// picker opened, and pickedStartDate keeps that label for a cancel.
					if (startTimeBox.getText().equals(getLocalString(R.string.start_time)) || TextViewUtils.getText(startTimeBox).equals(getLocalString(R.string.past_time))) {
						startIsPast = true;
						pickedStartDate = TextViewUtils.getText(startTimeBox);
					} else {
						startIsPast = false;
					}
					pickerBox = startTimeBox;

					selectListener = (datePicker, year, month, day) -> {
						try {

							// If the end also shows up_to_now, both reset to all time; otherwise
							// the range becomes past_time to up_to_now. endTime is set to today's
							// formatted date here because updateTimeText for the start box only
							// recomputes startTime.
							if (DateUtils.isUpcoming(DateUtils.parseDateAuto(TextViewUtils.getText(startTimeBox)))) {

								startTimeBox.setText(getLocalString(R.string.up_to_now));
								if (TextViewUtils.getText(startTimeBox).equals(TextViewUtils.getText(endTimeBox))
										&& TextViewUtils.getText(startTimeBox).equals(getLocalString(R.string.up_to_now))) {
									startTimeBox.setText(R.string.start_time);
									endTimeBox.setText(R.string.end_time);
									startTimeBox.setChecked(false);
									endTimeBox.setChecked(false);
									allTimeBox.setChecked(true);
								} else {
									startTimeBox.setChecked(false);
									endTimeBox.setChecked(true);
									startTimeBox.setText(R.string.past_time);
									allTimeBox.setChecked(false);
									endTimeBox.setText(getLocalString(R.string.up_to_now));
									endTime = DateUtils.formatDate(new Date());
								}
							} else {
								allTimeBox.setChecked(false);
								// An end that is still a placeholder or up_to_now becomes
								// up_to_now, giving a range from the picked start to today.
								if (TextViewUtils.getText(endTimeBox).equals(getLocalString(R.string.end_time)) ||
										TextViewUtils.getText(endTimeBox).equals(getLocalString(R.string.up_to_now))) {
									endTimeBox.setText(getLocalString(R.string.up_to_now));
									endTimeBox.setChecked(true);
								} else {
									// This is the same swap as for the end box; endTime takes the
									// later date here for the same reason startTime does there.
									if (DateUtils.isBeforeDay(DateUtils.parseDateAuto(TextViewUtils.getText(endTimeBox)),
											DateUtils.parseDateAuto(TextViewUtils.getText(startTimeBox)))) {
										String st = TextViewUtils.getText(endTimeBox);
										String ed = TextViewUtils.getText(startTimeBox);
										endTime = ed;
										startTimeBox.setText(st);
										endTimeBox.setText(ed);
										startTimeBox.setChecked(true);
										endTimeBox.setChecked(true);
									} else {
										startTimeBox.setChecked(true);
										endTimeBox.setChecked(true);
									}
								}
							}
						} catch (ParseException e) {
							// As on the end side, updateTimeText still runs after a parse failure.
							LogUtils.errorWithTag(TAG, "解析开始时间出错");
							ThrowableExtension.printStackTrace(e);
						}
						//成功选择

						updateTimeText(checkedId);
					};
					cancelListener = dialogInterface -> {
						if (this.checkedId == R.id.cb_all_time) {
							allTimeBox.setChecked(true);
						}
						if (startIsPast) {
							startTimeBox.setText(pickedStartDate);
							startTimeBox.setChecked(false);
						}
					};
				} else {
					return;
				}
				break;
			default:
				return;
		}
		// Only the start and end cases reach this call, each with the listeners built for the
		// clicked box.
		DatePickerUtils.showDatePicker(activity, pickerBox, selectListener, cancelListener);
	}

	@NonNull
	private String getLocalString(int allTime) {
		// Falls back to an empty string when there is no context.
		return getContext()!=null?getContext().getString(allTime):"";
	}

	/**
	 * 更新显示的时间控件上的文本
	 */
	private void updateTimeText(int checkedId) {
		// Only the bound of the clicked box is recomputed; the other keeps its last value.
		switch (checkedId) {
			case R.id.cb_start_time:
				String text = TextViewUtils.getText(startTimeBox);
				// Both the start_time placeholder and past_time map to an empty start, meaning no
				// lower bound.
				if (getLocalString(R.string.start_time).equals(text)) {
					startTime = "";
				} else if (getLocalString(R.string.past_time).equals(text)) {
					startTime = "";
				} else {
					startTime = text;
				}
				// The all-time label is used only when both boxes show placeholders; otherwise the
				// text is "start ~ end" built from the box labels. A past_time start with an
				// up_to_now end gives those two labels joined by " ~ ", while startTime is empty
				// and endTime is today's date.
				if (TextViewUtils.getText(startTimeBox).equals(getLocalString(R.string.start_time))
						&& TextViewUtils.getText(endTimeBox).equals(getLocalString(R.string.end_time))) {
					timeText = allTimeBox.getText().toString();
				} else {
					timeText = TextViewUtils.getText(startTimeBox) + " ~ " + TextViewUtils.getText(endTimeBox);
				}
				break;
			case R.id.cb_end_time:
				String sub = TextViewUtils.getText(endTimeBox);
				if (getLocalString(R.string.end_time).equals(sub)) {
					endTime = "";
				} else if (getLocalString(R.string.up_to_now).equals(sub)) {
					// up_to_now is sent as today's date formatted by DateUtils.formatDate, not as
					// an empty bound.
					endTime = DateUtils.formatDate(new Date());
				} else {
					endTime = sub;
				}
				if (TextViewUtils.getText(startTimeBox).equals(getLocalString(R.string.start_time))
						&& TextViewUtils.getText(endTimeBox).equals(getLocalString(R.string.end_time))) {
					timeText = allTimeBox.getText().toString();
				} else {
					timeText = TextViewUtils.getText(startTimeBox) + " ~ " + TextViewUtils.getText(endTimeBox);
				}
				break;
			case R.id.cb_all_time:
				timeText = allTimeBox.getText().toString();
				startTime = "";
				endTime = "";
				break;
			default:
				break;
		}
		// The callback runs on every update, including the default branch where nothing changed.
		if (callback != null) {
			callback.onDateSelected(startTime, endTime);
		}
	}

	/**
	 * 获取控件上的时间字符串
	 */
	public String getTimeStrChecked() {
		return timeText;
	}

	/**
	 * 设置被选择的时间字符串
	 */
	public void setTimeStrChecked(String timeStrChecked) {
		// Only replaces the display text; the boxes are unchanged, and the next updateTimeText
		// overwrites it.
		this.timeText = timeStrChecked;
	}

	/**
	 * 重置到全时间状态
	 */
	public void resetToAllTime() {
		// Follows the same path as an all-time click: the other boxes reset if the previous
		// selection was not all time, both bounds clear and the callback fires, then all time is
		// recorded.
		onCheckChanged(R.id.cb_all_time);
		checkedId = R.id.cb_all_time;
	}
}
