/*
 * Formats and parses dates with SimpleDateFormat, creating a new formatter on each call and, in
 * every method but getTimeCompareSize, setting its zone to the one named by TIMEZONE. The pattern
 * and zone fields are public vars, so changing datePattern or TIMEZONE changes the defaults of
 * format, parse, stringFormat and getTimeCompareSize and the zone used by later formatters. Failed
 * parses print the stack trace and fall back: parse gives null, stringToLong 0, stringFormat an
 * empty string and getTimeCompareSize 0. The private stringToDate is the shared parser behind
 * stringToLong, stringFormat and longToString.
 */
package com.prinoza.baselibrary.utils

import android.annotation.SuppressLint

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Being an object, every field here is process-wide state shared by all callers.
 */
object DateUtils {

    /**
     * 日期格式
     */

    var FORMAT_FULL = "yyyy-MM-dd HH:mm:ss.S"
    /**
     * 长日期格式
     */
    var FORMAT_LONG_NEW = "yyyy-MM-dd HH:mm"

    /**
     * 日期格式
     */
    var FORMAT_FULL_SHORT = "yyyy-MM-dd HH:mm:ss"

    /**
     * 年月日时分秒(无下划线)
     */
    var FORMAT_SPEFULL = "yyyyMMddHHmmss"


    /**
     * 年月日(无下划线)
     */
    var FORMAT_SHORT_SPE = "yyyyMMdd"


    /**
     * 时分
     */
    var FORMAT_SHORT_SPE_ = "HH:mm"

    /**
     * 小时
     */
    var FORMAT_SHORT_SPE_HH = "HH"

    /**
     * 日期(无下划线)
     */
    var FORMAT_SHORT_SPE_DD = "dd"
    /**
     * 月份
     */
    var FORMAT_SHORT_SPE_MM = "MM"


    /**
     * 默认的日期格式
     */
    var FORMAT_SHORT = "yyyy-MM-dd"

    /**
     * 年月日时分秒毫秒(中文格式)
     */
    var FORMAT_FULL_CN = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒"

    /**
     * 年月日时分秒(中文格式)
     */
    var FORMAT_LONG_CN = "yyyy年MM月dd日  HH时mm分ss秒"

    /**
     * 年月日时分(中文格式)
     */
    var FORMAT_SPEFULL_CN = "yyyy年MM月dd日  HH:mm"
    /**
     * 月日时分(中文格式)
     */
    var FORMAT_SPEFULL_COMMENT = "MM月dd日  HH:mm"

    /**
     * 年月日(中文格式)
     */
    var FORMAT_SHORT_CN = "yyyy年MM月dd日"

    /**
     * 月日时分(中文格式)
     */
    var FORMAT_SHORT_CN_MINI = "MM月dd日 HH:mm"
    var FORMAT_MONTH_DAY = "MM-dd"


    /**
     * 北京时间时区 GMT+8
     */
    var TIMEZONE = "Asia/Shanghai"


    /**
     * Default pattern for format, parse and getTimeCompareSize; stringFormat always reads its
     * input with it.
     */
    var datePattern = "yyyy-MM-dd HH:mm:ss"

    /**
     * Current instant as text in datePattern and the TIMEZONE zone.
     */
    val now: String
        get() = format(Date())


    fun getNow(format: String): String {
        return format(Date(), format)

    }
    fun getFormatDate(format: String,time:Long): String {
        return format(Date(time), format)

    }
    /**
     * Looked up on every call, so a change to TIMEZONE applies to the next formatter created.
     */
    fun getDefTimeZone(): TimeZone {
        return TimeZone.getTimeZone(TIMEZONE)
    }


    @JvmOverloads
    fun format(date: Date?, pattern:String = datePattern): String {
        var returnValue = ""
        if (date != null) {
            val df = SimpleDateFormat(pattern)
            df.timeZone = getDefTimeZone()
            returnValue = df.format(date)

        }
        return returnValue
    }

    @JvmOverloads
    fun parse(strDate: String, pattern:String = datePattern): Date? {
        val df = SimpleDateFormat(pattern)
        df.timeZone = getDefTimeZone()
        try {
            return df.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }
    }

    fun convertTimeToString(time: Long, format: String): String {
        val simpleDateFormat = SimpleDateFormat(format)
        simpleDateFormat.timeZone = getDefTimeZone()
        // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so the
        // Long is formatted without being wrapped in a Date.
        return simpleDateFormat.format(time)
    }

    fun getBeforeDay(cl: Calendar): Calendar {
        // Mutates and returns the caller's own Calendar; a lenient calendar rolls day 0 back into
        // the previous month, so the first of a month becomes the last day of the month before.
        cl.set(Calendar.DATE, cl.get(Calendar.DATE) - 1)

        return cl
    }


    fun getAfterDay(cl: Calendar): Calendar {
        // Same in-place change; one past a month's last day rolls over to the first of the next
        // month.
        cl.set(Calendar.DATE, cl.get(Calendar.DATE) + 1)

        return cl
    }

    /**
     * Maps DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a Chinese weekday label; any other
     * value leaves the result empty.
     */
    fun getWeek(c: Calendar): String {
        var mWay = ""
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            mWay = mWay + "周天"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            mWay = mWay + "周一"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            mWay = mWay + "周二"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            mWay = mWay + "周三"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            mWay = mWay + "周四"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            mWay = mWay + "周五"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            mWay = mWay + "周六"
        }
        return mWay
    }

    /**
     * 将Date类型转换为字符串
     *
     * @param date
     * @param formatType
     * @return
     */
    fun dateToString(date: Date, formatType: String): String {
        val sdf = SimpleDateFormat(formatType)
        sdf.timeZone = getDefTimeZone()
        return sdf.format(date)
    }

    /**
     * 将毫秒Long类型转换为字符串
     *
     * @param currentTime
     * @param formatType
     * @return
     */
    @Throws(ParseException::class)
    fun longToString(currentTime: Long, formatType: String): String {
        // Formatting and reparsing drops whatever precision the pattern lacks, so with
        // FORMAT_SHORT the intermediate Date is midnight of that day in TIMEZONE, and the final
        // string matches the first formatting.
        val date = longToDate(currentTime, formatType) // long类型转成Date类型
        return dateToString(date, formatType) // date类型转成String
    }

    /**
     * 将字符串转为Date
     *
     * @param strTime
     * @param formatType
     * @return
     */
    @Throws(ParseException::class)
    private fun stringToDate(strTime: String, formatType: String): Date {
        val sdf = SimpleDateFormat(formatType)
        sdf.timeZone = getDefTimeZone()
        // SimpleDateFormat.parse throws ParseException on unreadable text, which @Throws exposes
        // to Java callers.
        return sdf.parse(strTime) as Date
    }

    /**
     * 将毫秒按给定格式转换为当地时区的时间
     *
     * @param currentTime
     * @param formatType
     * @return
     */
    @Throws(ParseException::class)
    private fun longToDate(currentTime: Long, formatType: String): Date {
        // Truncates the instant to the precision of formatType, read in TIMEZONE.
        val strTime = dateToString(Date(currentTime), formatType) // long类型转成String类型
        return stringToDate(strTime, formatType)

    }


    /**
     * 将字符串转为时间戳，解析失败时返回0
     *
     * @param strTime
     * @param formatType
     * @return
     */
    fun stringToLong(strTime: String, formatType: String): Long {
        var date: Date? = null
        try {
            date = stringToDate(strTime, formatType) // String类型转成date类型
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return if (date == null) {
            // The 0 returned on failure is also the timestamp of the epoch, so the value alone
            // cannot tell a failed parse from that instant.
            0
        } else {
            dateToLong(date)
        }
    }

    /**
     * 将Date类型转为时间戳
     *
     * @param date
     * @return
     */
    fun dateToLong(date: Date): Long {
        return date.time
    }


    /**
     * 将datePattern格式的字符串转换为指定格式，解析失败时返回空字符串
     *
     * @param strTime
     * @param formatType
     * @return
     */
    fun stringFormat(strTime: String, formatType: String =  DateUtils.FORMAT_SHORT): String {
        var date: Date? = null
        try {
            // Input must match datePattern whatever formatType is; text in "yyyy-MM-dd HH:mm:ss"
            // reformatted with the default FORMAT_SHORT keeps only the date part.
            date = stringToDate(strTime, DateUtils.datePattern)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return if (date == null) {
            ""
        } else format(date, formatType)
    }


    /**
     * 取得当前时间戳（精确到毫秒）
     *
     * @return
     */
    val curTime: Long
        get() {
            // The zone only affects the calendar's field values; timeInMillis is epoch
            // milliseconds either way.
            val c = Calendar.getInstance(DateUtils.getDefTimeZone())
            val time = c.timeInMillis
            return time
        }

    @SuppressLint("SimpleDateFormat")
    fun getTimeCompareSize(startTime: String, endTime: String): Int {

        // This formatter keeps the device's default zone rather than TIMEZONE; both strings are
        // read in that same zone before their instants are compared.
        val myFormatter = SimpleDateFormat(datePattern)

        try {
            val dt1 = myFormatter.parse(startTime)
            val dt2 = myFormatter.parse(endTime)
            // Result is 1 when end precedes start, 2 when equal, 3 when end is later; 0 appears
            // only after a parse failure.
            if (dt2.time < dt1.time) {
                // 前   1
                return 1
            } else if (dt2.time == dt1.time) {
                // 相等  2
                return 2
            } else if (dt2.time > dt1.time) {
                // 后   3
                return 3
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return 0
    }

    /** Function form of curTime, as some callers write it. */
    @JvmName("curTimeNow")
    fun getCurTime() = curTime

}
