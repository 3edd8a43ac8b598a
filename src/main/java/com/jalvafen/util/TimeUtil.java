/*
 * Formats and parses dates, and turns millisecond or second timestamps into relative Chinese
 * phrases such as minutes, hours or days ago. The relative methods compute elapsed seconds against
 * the current clock, compare them with the second-based constants, and fall back to
 * getFormatTimeFromTimestamp for older values. getFormatTimeFromTimestamp, getCurrentTime,
 * getTimeFromString and getStringFromTime share one static SimpleDateFormat, each applying its
 * pattern before formatting or parsing. getStrTime, getTime and dataToTimestamp build their own
 * formatter per call.
 */
package com.jalvafen.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
	private static final int MINUTE = 60;// 定义一分钟有60秒
	private static final int HOUR = 60 * MINUTE;// 定义一小时有3600秒
	private static final int DAY = 24 * HOUR;// 定义一天有86400秒
	private static final int TWODAYS = 2 * DAY;// 定义两天有172800秒
	private static final int THREEDAYS = 3 * DAY;// 定义三天有259200秒
	private static final int MONTH = 30 * DAY;// 定义一个月有2592000秒
	private static final int YEAR = 365 * DAY;// 定义一年有31536000 秒

	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat sdf = new SimpleDateFormat();
    private static final SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy年MM月dd日");

	public static String dateToYMD(long time) {
        // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the long is
        // formatted directly.
        return dateFormater2.format(time);
    }
	public static final String FORMAT_Y_M_D_H_M_2 = "yyyy年MM月dd日 HH:mm";
	public static final String FORMAT_MONTH_DAY_TIME = "MM月dd日 HH:mm";
	public static final String FORMAT_MONTH_DAY_TIME_SHORT = "M-d HH:mm";
	public static final String FORMAT_YEAR_MONTH_DAY = "yyyy年MM月dd日";
	public static final String FORMAT_DATE = "yyyy-MM-dd";
	public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	public static final String FORMAT_DATE_TIME_SHORT = "yyyy-MM-dd HH:mm";
	public static final String FORMAT_DATE_TIME_SHORT2 = "MM-dd HH:mm";
	public static final String FORMAT_DATE2 = "yyyyMMdd";
	/**
	 * "hh" is the 12-hour clock in SimpleDateFormat, so 14:05 prints as 02:05.
	 */
	public static final String FORMAT_TIME = "hh:mm";
	public static final String FORMAT_YEAR_MONTH = "yyyy年MM月";
	public static final String FORMAT_DATE_PUSH = "yyyy年MM月dd日";
	/**
	 * Also uses 12-hour "hh", with no AM/PM marker.
	 */
	public static final String FORMAT_PICTURE ="yyyyMMdd_hhmm_ss";
	public static final String FORMAT_MONTH_DAY = "MM月dd日";
	public static final String FORMAT_H_M_S = " HH:mm:ss";
	public static final String FORMAT_H_M_S_SHORT = "HHmmss";

	/**
	 * 根据时间戳返回相对当前时间的描述
	 * 
	 * @param timestamp 时间戳 毫秒
	 */
	public static String getDescriptionTimeFromTimestamp(long timestamp) {
		long curTime = System.currentTimeMillis();
		// Dividing and then multiplying by 1000 drops the sub-second part of the input.
		timestamp = timestamp / 1000;
		long time = (curTime - timestamp * 1000) / 1000;
		try {
			if (time < 0) {
				return "";
			}

			// Example: 7200 s elapsed skips the date branches, hits time > HOUR and returns
			// "2小时前"; 100000 s gives 100000 / 86400 = 1, so "1天前".
			if (time > YEAR) {
				return getFormatTimeFromTimestamp(timestamp * 1000, FORMAT_DATE_TIME_SHORT);
			} else if (time > THREEDAYS && time < YEAR) {
				return getFormatTimeFromTimestamp(timestamp * 1000, FORMAT_DATE_TIME_SHORT2);
			} else if (time > DAY && time < THREEDAYS) {// 天前
				return time / DAY + "天前";
			} else if (time > HOUR) {// 小时前
				return time / HOUR + "小时前";
			} else if (time > MINUTE) {// 分钟前
				return time / MINUTE + "分钟前";
			}
			// Reached for elapsed times of 60 s or less.
			return "刚刚";
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 根据时间戳返回相对当前时间的描述
	 *
	 * @param timestamp 时间戳 毫秒
	 */
	public static String getDescriptionTimeSubcribeFromTimestamp(long timestamp) {
		long curTime = System.currentTimeMillis();
		timestamp = timestamp / 1000;
		long time = (curTime - timestamp * 1000) / 1000;
		try {
			if (time < 0) {
				return "";
			}

			if (time > YEAR) {
				return getFormatTimeFromTimestamp(timestamp * 1000, FORMAT_DATE_TIME_SHORT);
			} else if (time > THREEDAYS && time < YEAR) {
				// Differs from getDescriptionTimeFromTimestamp only here, using the short "M-d
				// HH:mm" format.
				return getFormatTimeFromTimestamp(timestamp * 1000, FORMAT_MONTH_DAY_TIME_SHORT);
			} else if (time > DAY && time < THREEDAYS) {// 天前
				return time / DAY + "天前";
			} else if (time > HOUR) {// 小时前
				return time / HOUR + "小时前";
			} else if (time > MINUTE) {// 分钟前
				return time / MINUTE + "分钟前";
			}
			return "刚刚";
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 根据时间戳返回今天的时间、昨天的时间或日期时间
	 * 
	 * @param timestamp 时间戳 毫秒
	 */
	public static String getDescriptionTime(long timestamp) {
		String time = null;
		Date date=new Date();
		// The deprecated setters zero hours, minutes and seconds of now but leave its
		// milliseconds.
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(0);
		long curTime = date.getTime();
		try {
			if (timestamp >= curTime) {
				time = getFormatTimeFromTimestamp(timestamp, "HH:mm");
			} else if (curTime - timestamp < DAY * 1000L) {// 消息发送为昨天
				time = "昨天 " + getFormatTimeFromTimestamp(timestamp, "HH:mm");
			} else {
				time = getFormatTimeFromTimestamp(timestamp, FORMAT_DATE_TIME_SHORT2);
			}
		} catch (Exception e) {
			time = "";
		}
		return time;
	}

	/**
	 * 根据时间戳转换为描述 今天
	 */
	public static String getDescriptionTimeForSubscirbeRecord(long oldtimestamp) {
		String time = null;
		long timestamp = oldtimestamp;
		Date date=new Date();
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(0);
		// Both values are compared in whole seconds, so only a timestamp whose second equals
		// today's cutoff gives "今天", and only one exactly 86400 s earlier gives "昨天".
		long curTime = date.getTime()/1000;
		timestamp = timestamp / 1000;
		try {
			if (timestamp == curTime) {
				time = "今天";
			} else if (curTime - timestamp == DAY) {// 消息发送为昨天
				time = "昨天";
			} else {
				// The original millisecond value is formatted, not the truncated one.
				time = getFormatTimeFromTimestamp(oldtimestamp, FORMAT_MONTH_DAY);
			}
		} catch (Exception e) {
			time = "";
		}
		return time;
	}

	/**
	 * 根据时间戳返回"今天"或"昨天"，其余返回null
	 * 
	 * @param timestamp 时间戳 毫秒
	 */
	public static String getVplusDescriptionTimeFromTimestamp(long timestamp) {
		String time = null;
		Date date=new Date();
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(0);
		long curTime = date.getTime();
		try {
			if (timestamp >= curTime) {
				time = "今天";
			} else if (curTime - timestamp < DAY * 1000L) {// 消息发送为昨天
				// The value carries a trailing space; anything older leaves time as null.
				time = "昨天 ";
			}
		} catch (Exception e) {
			time = "";
		}
		return time;
	}

	/**
	 * 日期时间转时间戳
	 * 
	 * @param dateTime
	 *            日期时间字符串
	 * @param format
	 *            格式
	 * @return 时间戳
	 * @throws ParseException
	 */
	public static long dataToTimestamp(String dateTime, String format) throws ParseException {
		long t1;
		try {
			// The result is in milliseconds; a bad pattern throws IllegalArgumentException, which
			// is not caught.
			t1 = new SimpleDateFormat(format).parse(dateTime).getTime();
		} catch (ParseException e) {
			// Parse failure gives 0 instead of propagating, despite the throws clause.
			return 0;
		}
		return t1;

	}

	/**
	 * 返回过期时间描述
	 * 
	 * @param timestamp 时间戳秒
	 */
	public static String getTimeAfter(long timestamp) {
		try {
			long curTime = System.currentTimeMillis();
			timestamp = timestamp * 1000;
			// Seconds remaining until expiry; a past timestamp is negative and ends in "刚刚过期".
			long time = (timestamp - curTime) / 1000;
			String result = "";
			if (time > YEAR) {
				result = getFormatTimeFromTimestamp(timestamp, "yyyy-MM-dd HH:mm:ss");
			} else if (time > THREEDAYS && time < YEAR) {
				result = getFormatTimeFromTimestamp(timestamp, "MM-dd");
			} else if (time > DAY && time < THREEDAYS) {// 天后
				// Example: 100000 s remaining gives 1 day, so the result is "1天后过期".
				result = time / DAY + "天后";
			} else if (time > HOUR) {// 小时后
				result = time / HOUR + "小时后";
			} else if (time > MINUTE) {// 分钟后
				result = time / MINUTE + "分钟后";
			} else {
				result = "刚刚";
			}
			return result + "过期";
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 根据时间戳转为指定格式
	 * 
	 * @param timestamp
	 *            时间戳毫秒
	 * @param pattern
	 *            指定格式
	 */
	public static String getFormatTimeFromTimestamp(long timestamp, String pattern) {
		if (pattern != null && !pattern.trim().equals("")) {
			sdf.applyPattern(pattern);
		} else {
			sdf.applyPattern("yyyy-MM-dd");
			// For a blank pattern, the year of the timestamp is read from the first four
			// characters of the yyyy-MM-dd output and compared with the current year.
			if(Calendar.getInstance().get(Calendar.YEAR)==Integer.valueOf(sdf.format(new Date(timestamp)).substring(0, 4))){
				sdf.applyPattern("MM月dd日 HH:mm");
			}else{
				sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
			}
		}
		Date date = new Date(timestamp);
		return sdf.format(date);
	}

	public static String getFormatTimeFromTimestamp(int timestamp, String pattern) {
		// 1000L keeps the multiplication in long: 3,000,000 s times int 1000 would overflow int.
		return getFormatTimeFromTimestamp(timestamp * 1000L, pattern);
	}

	/**
	 * 混合时间转换
	 * 
	 * @param timestamp
	 *            时间戳 毫秒
	 */
	public static String getMixTimeFromTimestamp(long timestamp, long time, String pattern) {
		String result = "";
		long curTime = System.currentTimeMillis();
		// timestamp now holds elapsed milliseconds, and curTime - timestamp below recovers the
		// original value.
		timestamp = curTime - timestamp;
		// time is a threshold in seconds: with 3600 and an event 30 minutes ago, the result is
		// "30分钟前", otherwise the date is formatted with pattern.
		if (timestamp / 1000 <= time) {
			result = getDescriptionTimeFromTimestamp(curTime - timestamp);
		} else {
			result = getFormatTimeFromTimestamp(curTime - timestamp, pattern);
		}
		return result;
	}

	/**
	 * 根据指定的格式返回当前时间
	 */
	public static String getCurrentTime(String pattern) {
		if (pattern != null && !pattern.trim().equals("")) {
			sdf.applyPattern(pattern);
		} else {
			sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
		}
		// Blank patterns fall back to the full date-time format; DesUtil reads its time and date
		// through this method.
		return sdf.format(new Date());
	}

	/**
	 * 将指定时间转为日期格式
	 * 
	 * @return Date
	 */
	public static Date getTimeFromString(String sTime, String pattern) {
		if (pattern != null && !pattern.trim().equals("")) {
			sdf.applyPattern(pattern);
		} else {
			sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
		}
		try {
			return sdf.parse(sTime);
		} catch (ParseException e) {
            // A parse failure yields the current date, which callers cannot tell apart from a real
            // parse.
            return new Date();
		}
	}

	/**
	 * 将日期按指定格式转为字符串
	 * 
	 * @param time
	 *            Date
	 * @return String
	 */
	public static String getStringFromTime(Date time, String pattern) {
		if (pattern != null && !pattern.trim().equals("")) {
			sdf.applyPattern(pattern);
		} else {
			sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
		}
		return sdf.format(time);

	}

	/**
	 * 将时间戳(秒)转为字符串时间
	 */
    public static String getStrTime(String timestamp, String type) {
		SimpleDateFormat format;
		
		if(TextUtils.isEmpty(type)){
			format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}else{
			try {
				format = new SimpleDateFormat(type);
			} catch (Exception e) {
				format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			}
		}

		// Input is seconds; a non-numeric string throws NumberFormatException, which is not
		// caught.
		long temp = Long.valueOf(timestamp);
        return format.format(new Date(temp * 1000L));
	}

	/**
	 * 时间(yyyy-MM-dd)转成时间戳(秒)
	 */
    public static int getTime(String strTime) {
        // Local formatter that shadows the shared static one.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Milliseconds become seconds cast to int; parse failure returns 0.
            return (int) (sdf.parse(strTime).getTime() / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }
}
