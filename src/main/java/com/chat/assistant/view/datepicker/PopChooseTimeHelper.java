/*
 * Shows a bottom popup of wheel pickers for date and time parts, with a text preview of the chosen
 * value that is handed back when OK is pressed. Each constructor inflates the layout, wraps it in
 * a PopupWindow and calls initView, initPop and initData in that order. initData creates every
 * wheel set to the current moment and wires the buttons. setTimeEnums then picks which wheels
 * become visible and the order in which setText joins their values. Every wheel shares one scroll
 * listener, which rebuilds the preview after each scroll from the wheel indexes or from the
 * scrolled wheel's label.
 */
package com.chat.assistant.view.datepicker;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chat.assistant.R;
import com.chat.assistant.util.DensityUtil;
import com.chat.assistant.util.ScreenUtils;
import com.chat.assistant.view.datepicker.wheelview.OnWheelScrollListener;
import com.chat.assistant.view.datepicker.wheelview.WheelView;
import com.chat.assistant.view.datepicker.wheelview.adapter.ArrayWheelAdapter;
import com.chat.assistant.view.datepicker.wheelview.adapter.NumericWheelAdapter;

import java.util.Calendar;

public class PopChooseTimeHelper {
    private WheelView year;
    private WheelView month;
    private WheelView day;

    /**
     * min is the hour wheel (0 to 23, shown by HOUR), sec is the minute wheel (0 to 59, shown by
     * SEX) and seconds is the second wheel; for each of them the wheel index equals the value.
     */
    private WheelView seconds;
    private WheelView min;
    private WheelView sec;
    /**
     * Label wheel shown by TIME; showing it also hides the preview, which switches the scroll
     * listener to copying label text.
     */
    private WheelView time;

    private Context context;
    private View view;
    private PopupWindow pop;
    private OnClickOkListener onClickOkListener;

    /**
     * 类型枚举
     */
    public TimeEnum[] mTimeEnums;

    private Button btnOK;
    private Button btnCancel;
    private Button btnClear;
    private TextView tv_show_time;
    private int mYear = 2016;
    private int mMonth = 6;
    private int mDay = 13;



    /**
     * The array order is also the order setText appends the parts in. Wheels shown by an earlier
     * call stay visible, because setAttribute only ever sets VISIBLE.
     */
    public void setTimeEnums(TimeEnum... timeEnums) {
        mTimeEnums = timeEnums;
        setAttribute();
    }

    /**
     * 是否显示清除按钮
     */
    public void setClear(boolean clear) {
        // btnClear is set by initView, which both constructors run, so this is only valid on a
        // constructed helper.
        if (clear) {
            btnClear.setVisibility(View.VISIBLE);
        } else {
            btnClear.setVisibility(View.GONE);
        }
    }

    public PopupWindow getPop() {
        return pop;
    }

    /**
     * Must run before initData, which attaches click listeners to these three buttons.
     */
    public void initView() {
        btnOK = (Button) view.findViewById(R.id.btnOK);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnClear = (Button) view.findViewById(R.id.btnClear);
    }

    /**
     * A background drawable is set together with focus and outside touch so that touches outside
     * the popup and the back key can dismiss it.
     */
    private void initPop() {
        pop.setAnimationStyle(R.style.AnimBottom);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 判断属性  显示
     */
    public void setAttribute() {
        // With no enums set, no wheel is shown and the preview text is left as it is.
        if (mTimeEnums == null) {
            return;
        }

        for (TimeEnum e : mTimeEnums) {
            switch (e) {
                case YEAR:
                    year.setVisibility(View.VISIBLE);
                    break;

                case MONTH:
                    month.setVisibility(View.VISIBLE);
                    break;
                case DAY:
                    day.setVisibility(View.VISIBLE);
                    break;
                case HOUR:
                    min.setVisibility(View.VISIBLE);
                    break;
                case SEX:
                    sec.setVisibility(View.VISIBLE);
                    break;
                case SECONDS:
                    seconds.setVisibility(View.VISIBLE);
                    break;
                case TIME:
                    time.setVisibility(View.VISIBLE);
                    tv_show_time.setVisibility(View.GONE);
                    break;
            }
        }

        // Wheel indexes map to values as year index + 1990, month and day index + 1, and the time
        // wheels unchanged. For example, year index 34 with month index 2 gives 2024 and 3.
        String text = setText(year.getCurrentItem() + 1990
                , month.getCurrentItem() + 1
                , day.getCurrentItem() + 1
                , min.getCurrentItem()
                , sec.getCurrentItem()
                , seconds.getCurrentItem());

        tv_show_time.setText("" + text);
    }


    /**
     * The popup is the screen width minus leftWidth converted from dp. If leftWidth converts to
     * 180 px on a 1080 px wide screen, the popup is 900 px wide.
     */
    public PopChooseTimeHelper(Context context, int leftWidth) {
        int width = ScreenUtils.getScreenWidth(context);
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.wheel_date_picker, null);
        this.pop = new PopupWindow(view,
                width - DensityUtil.dip2px(context, leftWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initView();
        initPop();
        initData();
    }

    /**
     * Same setup as the other constructor, but the popup spans the full parent width.
     */
    public PopChooseTimeHelper(Context context) {
        this.context = context;

        this.view = LayoutInflater.from(context).inflate(R.layout.wheel_date_picker, null);
        this.pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initView();
        initPop();
        initData();
    }

    /**
     * 滑动事件监听
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // The preview is hidden when TIME was requested. The label under the scrolled wheel is
            // then stored in the hidden preview so OK still returns it. Numeric wheels fail the
            // ArrayWheelAdapter cast; the exception is caught and the text stays unchanged.
            if (!tv_show_time.isShown()) {
                try {
                    tv_show_time.setText("" + ((ArrayWheelAdapter) wheel.getViewAdapter()).getItemText(wheel.getCurrentItem()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            if (mTimeEnums == null) {
                return;
            }

            // If OTHER is among the enums, the preview shows the scrolled wheel's label and the
            // date formatting below is skipped.
            for (TimeEnum e : mTimeEnums) {
                switch (e) {
                    case OTHER:
                        try {
                            tv_show_time.setText("" + ((ArrayWheelAdapter) wheel.getViewAdapter()).getItemText(wheel.getCurrentItem()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        return;
                }
            }

            int n_year = year.getCurrentItem() + 1990;// 年
            int n_month = month.getCurrentItem() + 1;// 月

            // initDay rebuilds the day adapter for the chosen year and month after every scroll,
            // whichever wheel moved, and returns its length. For example, with day index 30 (the
            // 31st) and February 2023 chosen, n_day is 28 and n_day2 is 31, so 28 goes into the
            // text.
            int n_day = initDay(n_year, n_month);
            int n_day2 = day.getCurrentItem() + 1;// 日


            int hours_of_day = 0;
            int minute = 0;
            int second = 0;
            hours_of_day = min.getCurrentItem();
            minute = sec.getCurrentItem();
            second = seconds.getCurrentItem();

            // clamp the day to the length of the selected month
            String text = setText(n_year, n_month, n_day2 > n_day ? n_day : n_day2, hours_of_day, minute, second);

            tv_show_time.setText("" + text);
        }
    };


    /**
     * Appends one piece per enum in mTimeEnums order and ignores TIME and OTHER. YEAR and MONTH
     * add a trailing dash, HOUR adds a leading space and a colon, and SEX adds a colon. For YEAR,
     * MONTH, DAY, HOUR, SEX, SECONDS with 2024, 3, 5, 9, 7, 0 the result is "2024-3-5 09:07:00".
     */
    public String setText(int n_year, int n_month, int n_day2, int hours_of_day, int minute, int second) {
        StringBuffer sb = new StringBuffer();

        if (mTimeEnums == null) {
            return "";
        }

        for (TimeEnum e : mTimeEnums) {
            switch (e) {
                case YEAR:
                    sb.append(n_year + "" + "-");
                    break;

                case MONTH:
                    sb.append(n_month + "" + "-");
                    break;
                case DAY:
                    sb.append(n_day2 + "");
                    break;
                case HOUR:
                    // A value whose decimal text has one character gets a leading zero: 9 becomes
                    // "09" and 12 stays "12".
                    sb.append(" " + (("" + hours_of_day).length() == 1 ? "0" + hours_of_day
                            : hours_of_day) + ":");
                    break;
                case SEX:
                    sb.append((("" + minute).length() == 1 ? "0" + minute
                            : minute) + ":");
                    break;
                case SECONDS:
                    sb.append((("" + second).length() == 1 ? "0" + second
                            : second) + "");
                    break;
            }
        }

        // Only a single trailing dash is removed. For example, YEAR and MONTH alone build
        // "2024-3-" and return "2024-3".
        if (sb.length() > 0 && sb.substring(sb.length() - 1, sb.length()).equals("-")) {
            return sb.substring(0, sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * 初始化wheel
     */
    public void initData() {
        // Seeds every wheel from the current local date and time.
        Calendar calendar = Calendar.getInstance();
        int n_year = calendar.get(Calendar.YEAR);// 获取年份
        int n_month = calendar.get(Calendar.MONTH) + 1;// 获取月份
        int n_day = calendar.get(Calendar.DAY_OF_MONTH);// 获取日
        int hours_of_day = calendar.get(Calendar.HOUR_OF_DAY);// 时
        int minute = calendar.get(Calendar.MINUTE);// 分
        int second = calendar.get(Calendar.SECOND);//秒

        year = (WheelView) view.findViewById(R.id.year);
        // The year range runs from 1990 to fifty years past the current year. Index = year - 1990,
        // which is the same offset that setAttribute, the scroll listener and setCurrentItem below
        // use.
        NumericWheelAdapter numericWheelAdapterYear = new NumericWheelAdapter(context, 1990, n_year + 50);
        numericWheelAdapterYear.setLabel("");
        year.setViewAdapter(numericWheelAdapterYear);
        year.setCyclic(true);
        year.addScrollingListener(scrollListener);

        month = (WheelView) view.findViewById(R.id.month);
        NumericWheelAdapter numericWheelAdapterMonth = new NumericWheelAdapter(context, 1, 12, "%02d");
        numericWheelAdapterMonth.setLabel("");
        month.setViewAdapter(numericWheelAdapterMonth);
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);

        // day
        day = (WheelView) view.findViewById(R.id.day);
        // Sizes the day wheel to the current month before day.setCurrentItem(n_day - 1) runs, so
        // that the index is within range.
        initDay(n_year, n_month);
        day.setCyclic(true);
        day.addScrollingListener(scrollListener);


        time = (WheelView) view.findViewById(R.id.time);
        // A fixed, non-cyclic three-label list with its own text size. setOther can replace these
        // labels.
        String[] strings = new String[]{"未知", "男", "女"};
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(context, strings);
        adapter.setTextSize(DensityUtil.sp2px(context, 12));
        time.setViewAdapter(adapter);
        time.setCyclic(false);
        time.addScrollingListener(scrollListener);

        min = (WheelView) view.findViewById(R.id.min);
        NumericWheelAdapter numericWheelAdapterMin = new NumericWheelAdapter(context, 0, 23, "%02d");
        numericWheelAdapterMin.setLabel("时");
        min.setViewAdapter(numericWheelAdapterMin);
        min.setCyclic(true);
        min.addScrollingListener(scrollListener);

        sec = (WheelView) view.findViewById(R.id.sec);
        NumericWheelAdapter numericWheelAdapterSec = new NumericWheelAdapter(context, 0, 59, "%02d");
        numericWheelAdapterSec.setLabel("分");
        sec.setViewAdapter(numericWheelAdapterSec);
        sec.setCyclic(true);
        sec.addScrollingListener(scrollListener);

        seconds = (WheelView) view.findViewById(R.id.seconds);
        NumericWheelAdapter numericWheelAdapterSeconds = new NumericWheelAdapter(context, 0, 59, "%02d");
        numericWheelAdapterSeconds.setLabel("秒");
        seconds.setViewAdapter(numericWheelAdapterSeconds);
        seconds.setCyclic(true);
        seconds.addScrollingListener(scrollListener);


        // Each wheel displays six rows at a time.
        year.setVisibleItems(6);
        month.setVisibleItems(6);
        day.setVisibleItems(6);
        min.setVisibleItems(6);
        sec.setVisibleItems(6);
        seconds.setVisibleItems(6);

        year.setCurrentItem(n_year - 1990);
        month.setCurrentItem(n_month - 1);
        day.setCurrentItem(n_day - 1);
        min.setCurrentItem(hours_of_day);
        sec.setCurrentItem(minute);
        seconds.setCurrentItem(second);




        // The preview is looked up here, before any caller can run setAttribute or setText on it.
        tv_show_time = (TextView) view.findViewById(R.id.tv_show_time);

        // OK passes the preview text as it stands, which may be empty if nothing has filled it
        // yet, and then closes the popup.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickOkListener != null) {
                    onClickOkListener.onClickOk("" + tv_show_time.getText().toString());
                }
                pop.dismiss();
            }
        });
        // Cancel and Clear both report an empty string through the same listener, so a receiver
        // cannot tell them apart.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickOkListener != null) {
                    onClickOkListener.onClickOk("");
                }
                pop.dismiss();
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickOkListener != null) {
                    onClickOkListener.onClickOk("");
                }
                pop.dismiss();
            }
        });


    }

    /**
     * Swaps in a new 1-to-days adapter for the day wheel without moving its current index. Callers
     * clamp the day themselves, as the scroll listener does.
     */
    private int initDay(int year, int month) {
        int days = getDay(year, month);
        NumericWheelAdapter numericWheelAdapterDay = new NumericWheelAdapter(context, 1, days, "%02d");
        numericWheelAdapterDay.setLabel("");
        day.setViewAdapter(numericWheelAdapterDay);
        return days;
    }


    /**
     * Returns the number of days in the given month (1 to 12). Any other month number falls to the
     * default of 30.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        // February gets 29 days whenever the year is divisible by 4. For example, 2024 gives 29
        // and 2023 gives 28.
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }


    /**
     * 显示
     */
    public void show(View parent) {
        // Anchors the popup to the bottom of the parent's window with no offset; the other
        // overload lets the caller choose the gravity.
        pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void show(View parent, int gravity) {
        pop.showAtLocation(parent, gravity, 0, 0);
    }

    /**
     * 是否正在显示
     */
    public boolean isShowing() {
        return pop.isShowing();
    }

    public void dismiss() {
        // The null check comes first, so isShowing() is never called on a missing popup.
        if (pop != null && isShowing()) {
            pop.dismiss();
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        pop.setOnDismissListener(onDismissListener);
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    /**
     * Receives the preview text from OK, or an empty string from Cancel or Clear.
     */
    public interface OnClickOkListener {
        void onClickOk(String resultTime);
    }

    public interface OnClickCancelListener {
        void onClickCancel();
    }

    public void setYear(int mYear) {
        this.mYear = mYear;
    }

    public void setMonth(int mMonth) {
        this.mMonth = mMonth;
    }

    public void setDay(int mDay) {
        this.mDay = mDay;
    }


    /**
     * Replaces the year wheel's numbers with the given labels and shows the wheel. The listener is
     * added again on each call. These labels are read only in the scroll listener's label-copy
     * mode, while date formatting still treats the index as year - 1990.
     */
    public void setYearAdapter(String[] strings) {

        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(context, strings);
        year.setViewAdapter(arrayWheelAdapter);
        year.setCyclic(true);
        year.addScrollingListener(scrollListener);
        year.setVisibility(View.VISIBLE);
    }

    /**
     * Same as setYearAdapter, but for the month wheel; formatting still treats its index as month
     * - 1.
     */
    public void setMonthAdapter(String[] strings) {
        month.setVisibility(View.VISIBLE);
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(context, strings);
        month.setViewAdapter(arrayWheelAdapter);
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);
    }

    /**
     * Same as setYearAdapter, but for the day wheel. A later scroll outside label mode restores a
     * numeric day adapter through initDay.
     */
    public void setDayAdapter(String[] strings) {

        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(context, strings);
        day.setViewAdapter(arrayWheelAdapter);
        day.setCyclic(true);
        day.addScrollingListener(scrollListener);
        day.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the labels on the wheel shown by TIME and makes that wheel cyclic. The scroll
     * listener attached in initData stays on the wheel.
     */
    public void setOther(String[] strings) {
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(context, strings);
        time.setViewAdapter(arrayWheelAdapter);
        time.setCyclic(true);
    }
    /**
     * Writes the preview directly. When TIME hides the preview, this sets the value that OK
     * returns until the next scroll overwrites it.
     */
    public void setHide(String s){
        tv_show_time.setText(s);
    }
}
