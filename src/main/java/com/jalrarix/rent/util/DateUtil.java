/*
 * Formats timestamps into display strings and compares times of day. getFormatTime takes
 * milliseconds and compares calendar fields with the current moment. getBetween, getImBetween and
 * the toTime, toDate and toMDate helpers take seconds and multiply by 1000 before formatting,
 * while toDateAndTime(long) and isTheSameDay take milliseconds. The relative-label methods fall
 * back to the absolute helpers for older times. formatDuring splits a millisecond span into day,
 * hour, minute and second fields.
 */
package com.jalrarix.rent.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtil {
    /**
     * Milliseconds in one day, 86,400,000; only absDays reads it.
     */
    private final static long dayTimeMillis = 1000 * 60 * 60 * 24;

    public DateUtil() {

    }

    /**
     * 获取聊天记录里显示的格式化后的时间
     * 
     * @param time
     * @return
     */
    public static String getFormatTime(long time) {
        Date msgDate = new Date(time);
        Calendar msgCal = Calendar.getInstance();
        msgCal.setTime(msgDate);

        // currCal holds the current moment, and the branches below compare calendar fields rather
        // than elapsed milliseconds.
        Calendar currCal = Calendar.getInstance();
        SimpleDateFormat sdformat;
        // 不是同一年只显示：年-月-日 时：分
        if (msgCal.get(Calendar.YEAR) != currCal.get(Calendar.YEAR)) {
            sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdformat.format(msgDate).toString();
        } else {
            // 不是同一月只显示：月-日 时：分
            if (msgCal.get(Calendar.MONTH) != currCal.get(Calendar.MONTH)
                    || currCal.get(Calendar.DATE) - msgCal.get(Calendar.DATE) > 2) {
                // This branch is also reached within the same month when the day-of-month gap
                // exceeds two. For example, a current day of the 20th and a message on the 17th
                // gives 3, so the result is shown as MM-dd HH:mm.
                sdformat = new SimpleDateFormat("MM-dd HH:mm");
                return sdformat.format(msgDate).toString();
            } else {
                // 前天：前天 时：分
                if (currCal.get(Calendar.DATE) - msgCal.get(Calendar.DATE) == 2) {
                    sdformat = new SimpleDateFormat("HH:mm");
                    return "前天" + sdformat.format(msgDate).toString();
                }
                // 昨天：昨天 时：分
                else if (currCal.get(Calendar.DATE) - msgCal.get(Calendar.DATE) == 1) {
                    sdformat = new SimpleDateFormat("HH:mm");
                    return "昨天" + sdformat.format(msgDate).toString();
                } else {
                    // 不是同一小时
                    if (currCal.get(Calendar.HOUR_OF_DAY) != msgCal.get(Calendar.HOUR_OF_DAY)) {
                        // 分钟差大于0 多少分钟前
                        int minDiff = currCal.get(Calendar.MINUTE) - msgCal.get(Calendar.MINUTE);
                        // 小时差
                        int hourDiff = currCal.get(Calendar.HOUR_OF_DAY) - msgCal.get(Calendar.HOUR_OF_DAY);
                        // Borrow an hour when the minute difference is negative. For example, now
                        // 14:05 and a message at 12:50 give hourDiff 2 and minDiff -45, which
                        // become 1 and 15, so the text is 1小时15分前. A zero part is left out, e.g.
                        // 2小时.
                        if (minDiff < 0) {
                            hourDiff -= 1;
                            minDiff += 60;
                        }

                        return (hourDiff == 0 ? "" : hourDiff + "小时")
                                + (minDiff == 0 ? "" : minDiff + "分前");
                    }
                    // 同一小时
                    else {
                        // 不是同一分钟
                        if (currCal.get(Calendar.MINUTE) != msgCal.get(Calendar.MINUTE)) {
                            // 分钟差大于0 多少分钟前
                            int minDiff = currCal.get(Calendar.MINUTE) - msgCal.get(Calendar.MINUTE);
                            // A message minute later than the current minute gives a difference of
                            // zero or less, and that case is shown as 刚刚 too.
                            return minDiff <= 0 ? "刚刚" : minDiff + "分前";
                        } else {
                            return "刚刚";
                        }
                    }

                }
            }
        }
    }

    /**
     * Counts whole 86,400,000 ms day boundaries crossed since the epoch, not elapsed 24-hour
     * spans. For example, 23:00 and 01:00 of the next UTC day give 1, though only two hours
     * passed. The result is negative when endTime comes before startTime.
     */
    public static long absDays(long startTime, long endTime) {
        long startDay = startTime / dayTimeMillis;
        long endDay = endTime / dayTimeMillis;
        return endDay - startDay;
    }

    /**
     * 时间戳转成时间描述方式
     * 
     * @return
     */
    public static String getBetween(long pastTime) {
        // pastTime is in seconds, so times is the absolute gap in seconds.
        final long currentTime = System.currentTimeMillis() / 1000;
        long times = Math.abs(currentTime - pastTime);
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        // pastSeconds holds the milliseconds elapsed since local midnight today.
        int pastSeconds = (calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar
                .get(Calendar.SECOND)) * 1000;
        // lastTime is the number of milliseconds since pastTime. At 10:00, a pastTime three hours
        // ago gives 10,800,000, which is below pastSeconds of 36,000,000, so it counts as today.
        // Twelve hours ago exceeds pastSeconds but stays below pastSeconds plus one day, which
        // gives 昨天.
        long lastTime = now - 1000 * pastTime;
        if (lastTime < pastSeconds) {
            if (times < 60) {
                return "刚刚";
            } else if (times < 3600) {
                // times / 60 is long integer division, so the value is already floored: 125
                // seconds gives 2分钟前.
                return Math.round(times / 60) + "分钟前";
            }
            // A time earlier today but more than an hour ago is shown as its clock time.
            return toTime(pastTime);
        } else if (lastTime < pastSeconds + (1000 * 60 * 60 * 24)) {
            return "昨天";
        } else if (lastTime < pastSeconds + (1000 * 60 * 60 * 24 * 2)) {
            return "前天";
        } else {
            return toDateWithYear(pastTime);
        }
    }

    /**
     * 时间戳转成时间描述方式
     * 
     * @return
     */
    public static String getImBetween(long pastTime) {
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        int pastSeconds = (calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar
                .get(Calendar.SECOND)) * 1000;
        long lastTime = now - 1000 * pastTime;
        // Uses the same day buckets as getBetween, but today shows only the time, and yesterday
        // and the day before put their label in front of the time.
        if (lastTime < pastSeconds) {
            return toTime(pastTime);
        } else if (lastTime < pastSeconds + (1000 * 60 * 60 * 24)) {
            return "昨天" + toTime(pastTime);
        } else if (lastTime < pastSeconds + (1000 * 60 * 60 * 24 * 2)) {
            return "前天" + toTime(pastTime);
        } else {
            return toDateAndTime(pastTime);
        }
    }

    /**
     * 时间戳转时间 yyyy-MM-dd HH:mm:ss
     * 
     * @param time
     * @return
     */
    public static String toDateAndTime(long time) {
        return toDateAndTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时间戳转时间
     * 
     * @param time
     * @return
     */
    public static String toDateAndTime(long time, String format) {
        // SimpleDateFormat.format(Object) receives the boxed Long and reads it as milliseconds
        // since the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String str = sdf.format(time).toString();
        return str;
    }

    /**
     * 时间戳转时间
     * 
     * @param time
     * @return
     */
    public static String toDateAndTime(String time, String format) {
        // time must be a decimal string of seconds; a non-numeric string makes parseLong throw
        // NumberFormatException.
        long t = Long.parseLong(time);
        return toDateAndTime(t * 1000, format);
    }

    /**
     * 时间戳转时间
     * 
     * @param time
     * @return
     */
    public static String toDate(long time) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdfdate = new SimpleDateFormat("MM-dd");
        SimpleDateFormat sdfdate2 = new SimpleDateFormat("yyyy-MM-dd");
        long t = time * 1000;
        // Compares the formatted year of the timestamp with the current calendar year. A timestamp
        // in the current year gives MM-dd, and any other year keeps the year as yyyy-MM-dd.
        if (sdf.format(t).toString().equals(String.valueOf(calendar.get(Calendar.YEAR)))) {
            return sdfdate.format(t).toString();
        } else {
            return sdfdate2.format(t).toString();
        }
    }

    /**
     * 时间戳转yyyy-mm-dd
     * 
     * @param time
     * @return
     */
    public static String toDateWithYear(long time) {
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf2.format(time * 1000).toString();
        return str;
    }

    /**
     * 时间戳转 时间
     * 
     * @param time
     * @return
     */
    public static String toTime(long time) {
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        String str = sdf2.format(time * 1000).toString();
        return str;
    }

    /**
     * 是否同一天
     * 
     * @param a
     * @param b
     * @return
     */
    public static boolean isTheSameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        Calendar cb = Calendar.getInstance();
        // Both inputs are in milliseconds. Year, month and day are compared in the default time
        // zone.
        ca.setTimeInMillis(a);
        cb.setTimeInMillis(b);
        if (ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.MONTH) == cb.get(Calendar.MONTH)
                && ca.get(Calendar.DAY_OF_MONTH) == cb.get(Calendar.DAY_OF_MONTH)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 时间戳转中文日期
     * 
     * @param time
     * @return
     */
    public static String toMDate(long time) {
        String str = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(time * 1000)).toString();
        return str;
    }

    public static String toRightTime(Long time) {
        // The parameter is a boxed Long, so null returns null instead of failing when unboxed; a
        // non-null value is in seconds.
        if (time == null) {
            return null;
        }

        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time * 1000).toString();
    }

    public static String toFullDate(long time) {
        String str = new SimpleDateFormat("yyyy-MM-dd").format(time * 1000).toString();
        return str;
    }

    public static String formatCurrentDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String test = df.format(new Date());
        return test;
    }

    /**
     * 比较字符串型时间，判断时间B(start_date_B)是否在时间段A(start_date_A到end_date_A)内
     * 
     * @param start_date_A
     *            时间段A开始时间
     * @param end_date_A
     *            时间段A接收时间
     * @param start_date_B
     *            时间B开始时间
     * 
     * */
    public static boolean compare_date_string(String start_date_A, String end_date_A,
            String start_date_B) {
        // Each string is parsed as HH:mm on the same base day, so only the time of day counts. The
        // bounds are exclusive: with 08:00 to 18:00, B at 08:00 gives false and 08:01 gives true.
        // When end_date_A is not after start_date_A, as with 22:00 to 06:00, every B gives false.
        // Any unparsable string also returns false.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            Date startA = format.parse(start_date_A);
            Date endA = format.parse(end_date_A);
            Date dateB = format.parse(start_date_B);

            if (dateB.getTime() > startA.getTime() && dateB.getTime() < endA.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static String formatDuring(long mss) {
        return formatDuring("", mss);
    }

    public static String formatDuring(String prefix, long mss) {
        // Every field is always written, with days unpadded and the other fields zero-padded to
        // two digits. For example, 90,061,000 ms gives 1天01小时01分01秒, and 0 gives 0天00小时00分00秒.
        // Leftover milliseconds are dropped, and a negative span also prints all zeros.
        StringBuffer sb = new StringBuffer(prefix);
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        if (days > 0) {
            sb.append(days);
            sb.append("天");
        } else {
            sb.append("0天");
        }
        if (hours > 0) {
            if (hours < 10) {
                sb.append(0);
            }
            sb.append(hours);
            sb.append("小时");
        } else {
            sb.append("00小时");
        }
        if (minutes > 0) {
            if (minutes < 10) {
                sb.append(0);
            }
            sb.append(minutes);
            sb.append("分");
        } else {
            sb.append("00分");
        }
        if (seconds > 0) {
            if (seconds < 10) {
                sb.append(0);
            }
            sb.append(seconds);
            sb.append("秒");
        } else {
            sb.append("00秒");
        }
        return sb.toString();
    }
}
