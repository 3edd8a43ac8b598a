/*
 * Shows a brushing-score history screen for the current sub-user. It has a day view with a
 * calendar and morning/evening score bars, and month, quarter and year views drawn as a line
 * chart. Every view asks the presenter's getResultList for a start date and the start of the next
 * period. The one callback, onResultResult, picks how to read the records from the shared curType
 * field, so each tab must set curType before it sends its request. The day path filters records to
 * curTime, marks calendar days and fills the bars; chart paths sum points into buckets and pass
 * Entry lists to setData.
 */
package com.jalvafen.activity

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.DateUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.BrushPersonalData
import com.jalvafen.data.entity.BrushResultListData
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.ResultData
import com.jalvafen.data.entity.ShowData
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomResultPresenter
import com.jalvafen.presenter.view.BlossomResultView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_blossom_history_result.*

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class BlossomHistoryResultActivity : BaseMvpActivity<BlossomResultPresenter>(), BlossomResultView {
    /**
     * Builds the Dagger component for this screen and injects the presenter. It then points the
     * presenter's mView at this activity, so results come back through the BlossomResultView
     * callbacks below; without that step the presenter would have no view to reply to.
     */
    override fun injectComponent() {
        DaggerBlossomComponent.builder()
                .activityComponent(mActivityComponent)
                .blossomModule(BlossomModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    //当前统计类型:0 天 1月 2 三个月 3 一年
    var curType = 0

    /**
     * curYear, curMonth and curDay hold the date shown in the day view. curMonth is 1-based
     * (January is 1), unlike java.util.Calendar.MONTH. The date listener overwrites all three when
     * the user picks a day.
     */
    var curYear = 0
    var curMonth = 0
    var curDay = 0
    /**
     * Selected date as short-format text. The date listener compares calendarToString output with
     * it to skip a reselected day, and processResultData compares each record's formatted time
     * with it. Both checks only match if DateUtils.FORMAT_SHORT yields the same zero-padded
     * yyyy-MM-dd text.
     */
    var curTime: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_history_result)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        // Captures today's date as the starting selection; Calendar.MONTH is 0-based, hence the +1
        // below.
        curTime = DateUtils.getNow(DateUtils.FORMAT_SHORT)
        curYear = Calendar.getInstance().get(Calendar.YEAR)
        curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        curDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)


        mTvDate.text = curTime + "刷牙得分"
        // This label takes its date from the calendar widget's own current fields, not from the
        // curYear/curMonth/curDay values set above.
        tvCurDay.text = "${calendarView.curYear}年${calendarView.curMonth}月${calendarView.curDay}日"


        // With no sub-user selected, nothing is requested, so no day gets a calendar mark and
        // onResultResult is never called. curType is still 0 at this point, so the reply is read
        // as day-view data.
        if (GlobalBaseInfo.subUser != null) {
            // 请求当月的数据
            var year = curYear
            var month = curMonth
            // The end date is the first day of the next month, with December rolling into January
            // of the next year. For example, curYear Y with curMonth 12 requests Y-12-1 to
            // (Y+1)-1-1, and curMonth 5 requests Y-5-1 to Y-6-1.
            if (curMonth == 12) {
                year++
                month = 1
            } else {
                month++
            }
            mPresenter.getResultList(GlobalBaseInfo.subUser!!.id, "$curYear-$curMonth-1", "$year-$month-1")
        }

        //初始化折现图
        mLineChar.setTouchEnabled(false)
        // All touch, drag, zoom and highlight gestures are switched off, so the chart only
        // displays data.
        mLineChar.isDragEnabled = false
        mLineChar.setScaleEnabled(false)
        mLineChar.setScaleXEnabled(false)
        mLineChar.setScaleYEnabled(false)
        mLineChar.setPinchZoom(false)
        mLineChar.setDoubleTapToZoomEnabled(false)
        mLineChar.setHighlightPerDragEnabled(false)
        mLineChar.setHighlightPerTapEnabled(false)

        val xAxis = mLineChar.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(true)
        xAxis.textColor = resources.getColor(R.color.blue_s)
        // Labels are chosen by curType each time the axis is drawn, not when the formatter is
        // created. The month view shows day numbers, the quarter view shows the start dates of
        // ten-day periods, the year view shows month numbers, and any other type uses the default
        // format.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                when (curType) {
                    0 -> return super.getFormattedValue(value)
                    1 -> {
                        return "${value.toInt()}日"
                    }
                    2 -> {
                        return getDateFromIndex(value)
                    }
                    3 -> {
                        return "${value.toInt()}月"
                    }
                    else -> return super.getFormattedValue(value)
                }
            }
        }


        // An empty Description removes the chart's default corner text.
        val desc = Description()
        desc.text = ""
        mLineChar.description = desc


        val leftAxis = mLineChar.axisLeft
        // Both y axes start at zero, so the zero entries added for days without records sit on the
        // baseline.
        leftAxis.setStartAtZero(true)
        leftAxis.setDrawAxisLine(true)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = resources.getColor(R.color.blue_s)

        val rightAxis = mLineChar.axisRight
        rightAxis.setStartAtZero(true)
        rightAxis.setDrawAxisLine(true)
        rightAxis.setDrawGridLines(true)
        rightAxis.textColor = resources.getColor(R.color.blue_s)

        initListener()
    }


    /**
     * Builds one calendar-widget marker for the given day with a color and a short label.
     * processResultData collects these markers and passes them to setSchemeDate.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int,
                                  text: String): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    private fun initListener() {
        // Does nothing when the chosen date equals curTime. Otherwise it moves the day fields and
        // both labels to the new date and requests that date's whole month. For example, picking a
        // day in month 12 of year Y requests Y-12-1 to (Y+1)-1-1. curType is not changed here.
        calendarView.setOnDateSelectedListener { calendar, isClick ->
            val strDate = calendarToString(calendar)

            if (strDate != curTime) {
                curTime = strDate
                curYear = calendar.year
                curMonth = calendar.month
                curDay = calendar.day
                tvCurDay.text = "${calendar.year}年${calendar.month}月${calendar.day}日"
                mTvDate.text = curTime + "刷牙得分"

                if (GlobalBaseInfo.subUser != null) {
                    // 请求所选月份的数据
                    var year = curYear
                    var month = curMonth
                    if (curMonth == 12) {
                        year++
                        month = 1
                    } else {
                        month++
                    }
                    mPresenter.getResultList(GlobalBaseInfo.subUser!!.id, "$curYear-$curMonth-1", "$year-$month-1")
                }
            }

        }


        // The day tab fetches nothing; it only swaps the chart back out for the calendar. The
        // other tabs set curType before fetching, because onResultResult reads it when the reply
        // arrives.
        mTvDay.setOnClickListener {
            changeView(0)
            curType = 0
            mLytCalendarView.visibility = View.VISIBLE
            mLytChart.visibility = View.GONE
        }

        mTvMonth.setOnClickListener {
            changeView(1)
            curType = 1
            mLytCalendarView.visibility = View.GONE
            mLytChart.visibility = View.VISIBLE
            // The month, quarter and year tabs always use the system clock's current date for
            // their titles and requests, not the date picked in the calendar.
            mTvChartTitle.text = "${Calendar.getInstance().get(Calendar.YEAR)}年${Calendar.getInstance().get(Calendar.MONTH) + 1}月刷牙报告"
            getMonthResult()
        }

        mTvThree.setOnClickListener {
            changeView(2)
            curType = 2
            mLytCalendarView.visibility = View.GONE
            mLytChart.visibility = View.VISIBLE
            mTvChartTitle.text = "${Calendar.getInstance().get(Calendar.YEAR)}年${getThreeMonth()}刷牙报告"
            getThreeResult()
        }

        mTvYear.setOnClickListener {
            changeView(3)
            curType = 3
            mLytCalendarView.visibility = View.GONE
            mLytChart.visibility = View.VISIBLE
            mTvChartTitle.text = "${Calendar.getInstance().get(Calendar.YEAR)}年刷牙报告"
            getYearResult()
        }
    }

    /**
     * Pads month and day to two digits. For example, year Y, month 3, day 7 gives Y-03-07, the
     * padded form that curTime is compared against.
     */
    private fun calendarToString(calendar: com.haibin.calendarview.Calendar): String {
        return "${calendar.year}-" +
                "${if (calendar.month < 10) "0${calendar.month}" else calendar.month}-" +
                "${if (calendar.day < 10) "0${calendar.day}" else calendar.day}"
    }


    /**
     * Maps the current month to a quarter label. For example, month 8 falls in 7..9 and gives the
     * third-quarter text.
     */
    private fun getThreeMonth(): String {
        var strThreeMonth = ""
        when (Calendar.getInstance().get(Calendar.MONTH) + 1) {
            1, 2, 3 -> strThreeMonth = "一季度"
            4, 5, 6 -> strThreeMonth = "二季度"
            7, 8, 9 -> strThreeMonth = "三季度"
            10, 11, 12 -> strThreeMonth = "四季度"
        }
        return strThreeMonth
    }

    /**
     * Requests the current quarter, from its first day up to the first day of the next quarter.
     * For months 10 to 12 the end is January 1 of the next year.
     */
    private fun getThreeResult() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        if (month <= 3) {
            if (GlobalBaseInfo.subUser != null) {
                mPresenter.getResultList(GlobalBaseInfo.subUser!!.id, "$year-1-1", "$year-4-1")
            }
        } else if (month <= 6) {
            if (GlobalBaseInfo.subUser != null) {
                mPresenter.getResultList(GlobalBaseInfo.subUser!!.id, "$year-4-1", "$year-7-1")
            }
        } else if (month <= 9) {
            if (GlobalBaseInfo.subUser != null) {
                mPresenter.getResultList(GlobalBaseInfo.subUser!!.id, "$year-7-1", "$year-10-1")
            }
        } else {
            if (GlobalBaseInfo.subUser != null) {
                mPresenter.getResultList(GlobalBaseInfo.subUser!!.id, "$year-10-1", "${year + 1}-1-1")
            }
        }

    }

    /**
     * Requests the whole current year, from January 1 up to January 1 of the next year.
     */
    private fun getYearResult() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        if (GlobalBaseInfo.subUser != null) {
            mPresenter.getResultList(GlobalBaseInfo.subUser!!.id, "$year-1-1", "${year + 1}-1-1")
        }
    }

    /**
     * Requests the current month. The end date rolls over to next January when the month is 12.
     */
    private fun getMonthResult() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        if (GlobalBaseInfo.subUser != null) {
            mPresenter.getResultList(GlobalBaseInfo.subUser!!.id, "$year-$month-1",
                    if (month == 12) "${year + 1}-1-1" else "$year-${month + 1}-1")
        }
    }

    /**
     * On the first call the chart has no data, so a dashed-line data set is styled and wrapped in
     * a new LineData. On later calls only the values and color of the existing first data set are
     * replaced, and both the data and the chart are notified so the new entries are drawn. Either
     * way, the dataSet field ends up pointing at the chart's first data set.
     */
    private fun setData(values: ArrayList<Entry>) {
        if (mLineChar.data != null && mLineChar.data.dataSetCount > 0) {
            dataSet = mLineChar.data.getDataSetByIndex(0) as LineDataSet
            dataSet!!.values = values
            dataSet!!.setColors(resources.getColor(R.color.blue_s))
            mLineChar.data.notifyDataChanged()
            mLineChar.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            dataSet = LineDataSet(values, "刷牙得分")

            // Dash pattern of 10 on and 5 off with no phase. The same pattern is used for the
            // highlight line and the legend form below.
            dataSet!!.enableDashedLine(10f, 5f, 0f)
            dataSet!!.enableDashedHighlightLine(10f, 5f, 0f)
            dataSet!!.setCircleColor(resources.getColor(R.color.blue_s))
            dataSet!!.lineWidth = 1f
            dataSet!!.circleRadius = 3f
            dataSet!!.setDrawCircleHole(false)
            dataSet!!.valueTextSize = 9f
            dataSet!!.setDrawFilled(false)
            dataSet!!.formLineWidth = 1f
            dataSet!!.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            dataSet!!.formSize = 15f

            dataSet!!.setColors(resources.getColor(R.color.blue_s))

            if (Utils.getSDKInt() >= 18) {
                dataSet!!.fillColor = Color.YELLOW
            } else {
                dataSet!!.fillColor = Color.BLACK
            }

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(dataSet!!) // add the datasets

            // create a data object with the datasets
            val data = LineData(dataSets)

            // set data
            mLineChar.data = data
        }
    }


    /**
     * Reads the same record list in a different way for each curType. Type 0 updates the day view;
     * types 1 to 3 bucket the records' points, fill gaps with zeros up to the current period, and
     * animate the result along x.
     */
    override fun onResultResult(result: List<ResultData>) {
        super.onResultResult(result)
        when (curType) {
            0 -> {
                processResultData(result)
            }
            1 -> {
                // Sets the x axis maximum to the length of the current month before plotting.
                updateMonthMaxNum()
                // Points are summed per day of the month. For example, two brushes on day 5
                // scoring 80 and 90 plot as 170 at x=5.
                val monthResult = HashMap<Int, Float>()
                result.let {
                    it.forEach {
                        val day = getDayFromTime(it.add_time)
                        if (monthResult.containsKey(day)) {
                            monthResult[day] = monthResult[day]!! + it.points.toFloat()
                        } else
                            monthResult[day] = it.points.toFloat()
                    }
                }

                val values = ArrayList<Entry>()
                // This local curDay is today's day of the month and hides the field of the same
                // name.
                val curDay = Calendar.getInstance().get(Calendar.DATE)

                // Days without records get a zero entry only up to today, so the line stops at
                // today. For example, on day 12, with records on days 3 and 20, the entries are
                // 1..12 (day 3 holds its score, the rest are zero) plus day 20.
                for (i in 1..31) {
                    if (monthResult.containsKey(i)) {
                        values.add(Entry(i.toFloat(), monthResult[i]!!))
                    } else {
                        if (i <= curDay)
                            values.add(Entry(i.toFloat(), 0f))
                    }
                }
                setData(values)
                mLineChar.animateX(2000)
                mLineChar.invalidate()
            }
            2 -> {
                val xAxis = mLineChar.xAxis
                xAxis.setAxisMaxValue(getThreeMonthDays().toFloat())
                xAxis.setAxisMaxValue(9f)
                // Nine evenly forced labels match the nine ten-day periods of a quarter.
                xAxis.setLabelCount(9, true)

                val threeResult = HashMap<Int, Float>()
                // Today's period index limits the zero-filled entries, the way today's date does
                // in the month view.
                val curPeriod = getDayNum(System.currentTimeMillis())
                result.let {
                    it.forEach {
                        // add_time is in seconds, so it is multiplied by 1000 before it is turned
                        // into a period index.
                        val period = getDayNum(it.add_time * 1000)
                        if (threeResult.containsKey(period)) {
                            threeResult[period] = threeResult[period]!! + it.points.toFloat()
                        } else
                            threeResult[period] = it.points.toFloat()
                    }
                }

                val values = ArrayList<Entry>()

                for (i in 1..9) {
                    if (threeResult.containsKey(i)) {
                        values.add(Entry(i.toFloat(), threeResult[i]!!))
                    } else {
                        if (i <= curPeriod)
                            values.add(Entry(i.toFloat(), 0f))
                    }
                }
                setData(values)
                mLineChar.animateX(2000)
                mLineChar.invalidate()
            }
            3 -> {

                val xAxis = mLineChar.xAxis
                // Twelve evenly forced labels, one per month.
                xAxis.setAxisMaxValue(12f)
                xAxis.setLabelCount(12, true)

                val yearResult = HashMap<Int, Float>()
                result.let {
                    it.forEach {
                        // Points are summed per month of the record, so each x value from 1 to 12
                        // holds that month's total.
                        val month = getMonthFromTime(it.add_time)
                        if (yearResult.containsKey(month)) {
                            yearResult[month] = yearResult[month]!! + it.points.toFloat()
                        } else
                            yearResult[month] = it.points.toFloat()
                    }
                }

                val values = ArrayList<Entry>()
                // The current month, 1-based. Later months get no zero entry.
                val curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

                for (i in 1..12) {
                    if (yearResult.containsKey(i)) {
                        values.add(Entry(i.toFloat(), yearResult[i]!!))
                    } else {
                        if (i <= curMonth)
                            values.add(Entry(i.toFloat(), 0f))
                    }
                }
                setData(values)
                mLineChar.animateX(2000)
                mLineChar.invalidate()
            }
        }

    }

    /**
     * For a non-empty list, only records whose formatted date equals curTime go to the score bars,
     * while every record's day is marked on the calendar. A null or empty list goes straight to
     * processResultCurData and leaves the existing calendar marks as they were.
     */
    private fun processResultData(result: List<ResultData>?) {

        result?.takeIf {
            result.size != 0
        }?.let {
            val curTList = ArrayList<ResultData>()
            val calendarList = ArrayList<com.haibin.calendarview.Calendar>()
            result.forEach {
                if (DateUtils.convertTimeToString(it.add_time*1000, DateUtils.FORMAT_SHORT).equals(curTime)) {
                    curTList.add(it)
                }
                // The marker takes curYear and curMonth and only the record's day. This works
                // because the request covers exactly the month of curTime. The color is a fixed
                // ARGB int.
                val schemeCalendar = getSchemeCalendar(curYear, curMonth, getDay(it.add_time * 1000), -1194643,
                        "记")
                calendarList.add(schemeCalendar)
            }
            processResultCurData(curTList)
            calendarView.setSchemeDate(calendarList)
        } ?: run {
            processResultCurData(result)
        }
    }

    /**
     * Formats the millisecond time as yyyy-MM-dd and parses it back, then reads the day of the
     * month in the default time zone. If parsing fails, d1 keeps the current date, so today's day
     * is returned.
     */
    fun getDay(time: Long?): Int {
        val format = SimpleDateFormat("yyyy-MM-dd")
        var d1 = Date()
        val sd = format.format(time)
        try {
            d1 = format.parse(sd)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val cal = Calendar.getInstance()
        cal.time = d1
        return cal.get(Calendar.DATE)
    }

    /**
     * 处理特定天数的一条数据：
     */
    private fun processResultCurData(result: List<ResultData>?) {
        //如果为空直接不显示或者显示为暂无
        //如果是1个的话：看他在上午和下午
        //两个的话：上午下午各一个

        (result ?: ArrayList<ResultData>()).let {
            // Lists of 0 and 1 records have their own branches. Longer lists pick a morning and an
            // afternoon or evening record by hour.
            when (it.size) {
                0 -> {
                    upProgressBar.progress = 0
                    mTvUpDesc.text = "暂无得分"
                    mTvUpDesc.textSize = 14f

                    downProgressBar.progress = 0
                    mTvDownDesc.text = "暂无得分"
                    mTvDownDesc.textSize = 14f
                }
                1 -> {
                    //判断为上午下午
                    val hour = DateUtils.getFormatDate(DateUtils.FORMAT_SHORT_SPE_HH, it[0].add_time*1000).toInt()
                    if (hour < 12) {
                        // points is text: it is converted to Double and then truncated to Int for
                        // the bar, so 87.6 gives progress 87 while the label keeps the original
                        // text.
                        upProgressBar.progress = it[0].points.toDouble().toInt()
                        mTvUpDesc.text = it[0].points
                        mTvUpDesc.textSize = 18f

                        downProgressBar.progress = 0
                        mTvDownDesc.text = "暂无得分"
                        mTvDownDesc.textSize = 14f
                    } else {
                        upProgressBar.progress = 0
                        mTvUpDesc.text = "暂无得分"
                        mTvUpDesc.textSize = 14f

                        downProgressBar.progress = it[0].points.toDouble().toInt()
                        mTvDownDesc.text = it[0].points
                        mTvDownDesc.textSize = 18f
                    }
                }
                else -> {
                    // With two or more records, the first morning record fills the upper bar and
                    // the first afternoon or evening record fills the lower one.
                    val up = it.firstOrNull { r -> DateUtils.getFormatDate(DateUtils.FORMAT_SHORT_SPE_HH, r.add_time*1000).toInt() < 12 }
                    val down = it.firstOrNull { r -> DateUtils.getFormatDate(DateUtils.FORMAT_SHORT_SPE_HH, r.add_time*1000).toInt() >= 12 }
                    upProgressBar.progress = up?.points?.toDouble()?.toInt() ?: 0
                    mTvUpDesc.text = up?.points ?: "暂无得分"
                    mTvUpDesc.textSize = if (up != null) 18f else 14f

                    downProgressBar.progress = down?.points?.toDouble()?.toInt() ?: 0
                    mTvDownDesc.text = down?.points ?: "暂无得分"
                    mTvDownDesc.textSize = if (down != null) 18f else 14f
                }
            }
        }
    }

    // 季度内的旬序号（1-9），无法解析时为 0
    private fun getDayNum(time: Long): Int {
        // Splits the short-format date on "-". A month's position in its quarter adds an offset of
        // 0, 3 or 6 to the ten-day period from getDateThree. For example, the 15th of the second
        // month of a quarter gives 2 + 3 = 5.
        val date = DateUtils.getFormatDate(DateUtils.FORMAT_SHORT, time)
        date?.let {
            val arrayDate = date.split("-")
            if (arrayDate.size == 3) {
                val month = arrayDate[1].toInt()
                when (month) {
                    1, 4, 7, 10 -> {
                        return getDateThree(arrayDate[2].toInt())
                    }
                    2, 5, 8, 11 -> {
                        return getDateThree(arrayDate[2].toInt()) + 3
                    }
                    3, 6, 9, 12 -> {
                        return getDateThree(arrayDate[2].toInt()) + 6
                    }
                    else -> {
                    }
                }
            }
        }
        return 0
    }

    /**
     * Turns a quarter-view x value from 1 to 9 into a month.day label for the start of that
     * ten-day period in the current quarter. For example, in month 8, mon is 7 and index 5 gives
     * 8.10. Any other value gives an empty label.
     */
    private fun getDateFromIndex(value: Float): String {
        var mon = 1
        when (Calendar.getInstance().get(Calendar.MONTH) + 1) {
            4, 5, 6 -> mon = 4
            7, 8, 9 -> mon = 7
            10, 11, 12 -> mon = 10
        }
        var strDay = ""
        when (value.toInt()) {
            1 -> {
                strDay = "$mon.1"
            }
            2 -> {
                strDay = "$mon.10"
            }
            3 -> {
                strDay = "$mon.20"
            }
            4 -> {
                strDay = "${mon + 1}.1"
            }
            5 -> {
                strDay = "${mon + 1}.10"
            }
            6 -> {
                strDay = "${mon + 1}.20"
            }
            7 -> {
                strDay = "${mon + 2}.1"
            }
            8 -> {
                strDay = "${mon + 2}.10"
            }
            9 -> {
                strDay = "${mon + 2}.20"
            }
            else -> {
            }
        }
        return strDay
    }

    /**
     * Picks a fixed day count for the quarter that holds the current month. Only the first quarter
     * depends on whether the year is divisible by 4.
     */
    private fun getThreeMonthDays(): Int {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        when (month) {
            1, 2, 3 -> {
                return if (year % 4 == 0) {
                    90
                } else {
                    91
                }
            }

            4, 5, 6 -> {
                return 91
            }
            7, 8, 9 -> {
                return 92
            }
            10, 11, 12 -> {
                return 92
            }
            else -> {
                return 90
            }
        }
    }


    /**
     * Called from the month branch before plotting, so the x axis ends at the last day of the
     * current month.
     */
    private fun updateMonthMaxNum() {
        val xAxis = mLineChar.xAxis
        xAxis.setAxisMaxValue(getDaysFromCurMonth(Calendar.getInstance().get(Calendar.MONTH) + 1).toFloat())
        xAxis.setLabelCount(6, false)
    }

    /**
     * Returns the length of a 1-based month. For example, 4 gets the default 30, while 2 gets 29
     * when the current year (not a parameter) is divisible by 4, otherwise 28.
     */
    private fun getDaysFromCurMonth(curMonth: Int): Int {
        var res = 30
        val curYear = Calendar.getInstance().get(Calendar.YEAR)
        when (curMonth) {
            1, 3, 5, 7, 8, 10, 12 -> res = 31
            2 -> {
                res = if (curYear % 4 == 0) 29 else 28
            }
            else -> {
            }
        }
        return res
    }

    /**
     * add_time is in seconds. It is multiplied by 1000, formatted with DateUtils' day pattern and
     * parsed as an Int, which throws if the formatted text is not numeric.
     */
    private fun getDayFromTime(addTime: Long): Int {
        return DateUtils.getFormatDate(DateUtils.FORMAT_SHORT_SPE_DD, addTime * 1000).toInt()
    }

    /**
     * Same conversion as getDayFromTime, but with the month pattern; the year view uses it to pick
     * a bucket from 1 to 12.
     */
    private fun getMonthFromTime(addTime: Long): Int {
        return DateUtils.getFormatDate(DateUtils.FORMAT_SHORT_SPE_MM, addTime * 1000).toInt()
    }

    /**
     * Resets all four tabs to the plain color with no background, then highlights the tab for num
     * (0 day, 1 month, 2 quarter, 3 year). Any other value leaves all four plain.
     */
    private fun changeView(num: Int) {
        mTvDay.setTextColor(resources.getColor(R.color.tooth_color))
        mTvMonth.setTextColor(resources.getColor(R.color.tooth_color))
        mTvThree.setTextColor(resources.getColor(R.color.tooth_color))
        mTvYear.setTextColor(resources.getColor(R.color.tooth_color))

        mTvDay.background = null
        mTvMonth.background = null
        mTvThree.background = null
        mTvYear.background = null

        when (num) {
            0 -> {
                mTvDay.setTextColor(resources.getColor(R.color.white))
                mTvDay.background = resources.getDrawable(R.drawable.sp_brush_result_bg)
            }
            1 -> {
                mTvMonth.setTextColor(resources.getColor(R.color.white))
                mTvMonth.background = resources.getDrawable(R.drawable.sp_brush_result_bg)
            }
            2 -> {
                mTvThree.setTextColor(resources.getColor(R.color.white))
                mTvThree.background = resources.getDrawable(R.drawable.sp_brush_result_bg)
            }
            3 -> {
                mTvYear.setTextColor(resources.getColor(R.color.white))
                mTvYear.background = resources.getDrawable(R.drawable.sp_brush_result_bg)
            }
        }
    }

    /**
     * Gives the ten-day period within a month: days 1 to 10 give 1, days 11 to 20 give 2, and day
     * 21 or later gives 3.
     */
    private fun getDateThree(day: Int): Int {
        return if (day <= 10) 1 else if (day <= 20) 2 else 3
    }

    // mpAndoird

    var dataSet: LineDataSet? = null

    /**
     * This and the overrides below only forward to the interface's default implementations; this
     * screen adds nothing to those callbacks.
     */
    override fun onDataResult(result: LoginData) {
        super.onDataResult(result)
    }

    override fun getShowList(token: String) {
        super.getShowList(token)
    }

    override fun onShowListResult(result: ShowData) {
        super.onShowListResult(result)
    }

    override fun unBindBrushResult(result: BaseData) {
        super.unBindBrushResult(result)
    }

    override fun onGetBrushPersonalDataResult(result: BrushPersonalData) {
        super.onGetBrushPersonalDataResult(result)
    }

    override fun onSetBrushMode(result: BaseData) {
        super.onSetBrushMode(result)
    }

    override fun onGetResultNoticeListResult(result: BrushResultListData) {
        super.onGetResultNoticeListResult(result)
    }
}
