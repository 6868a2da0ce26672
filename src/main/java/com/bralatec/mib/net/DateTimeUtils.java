/*
 * Converts between "dd.MM.yyyy", "HH:mm:ss" and "dd.MM.yyyy HH:mm:ss" strings and epoch
 * milliseconds in the default time zone. The strict parsers read digits at fixed positions and
 * build a calendar. They then format the result back with the to* methods and reject any string
 * that does not come back identical. The *Simple parsers hand the text straight to the date-time
 * formatter. Formatters are kept one per thread because SimpleDateFormat instances must not be
 * shared between threads.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RetCode;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public class DateTimeUtils {

    /**
     * Appended by parseDateSimple to a string that has only a date, so such a date resolves to
     * noon; the leading space separates it from the date.
     */
    private static final String NULL_TIME = " 12:00:00";
    private static final ThreadLocal<DateFormat> dateFormatterThreadLocal =
            new ThreadLocal<DateFormat>() {

                protected DateFormat initialValue() {
                    return new SimpleDateFormat("dd.MM.yyyy");
                }

            };
    private static final ThreadLocal<DateFormat> timeFormatterThreadLocal =
            new ThreadLocal<DateFormat>() {

                protected DateFormat initialValue() {
                    return new SimpleDateFormat("HH:mm:ss");
                }

            };
    private static final ThreadLocal<DateFormat> dateTimeFormatterThreadLocal =
            new ThreadLocal<DateFormat>() {
                protected DateFormat initialValue() {
                    return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                }
            };

    /**
     * Digits come from fixed offsets: 0-1 day, 3-4 month, 6-9 year, then 11-12, 14-15 and 17-18
     * for the time. The calendar rolls out-of-range fields over, so the round trip through toDate
     * or toDateTime is what rejects bad input: "31.02.2021" becomes 03.03.2021, formats
     * differently and throws MIB_INVALID_ARG. The same happens with non-digits (Character.digit
     * gives -1) and wrong separators. A null argument fails in trim with an uncaught
     * NullPointerException.
     */
    public static long parseDate(String date) throws MibException {
        try {
            date = date.trim();
            int d = Character.digit(date.charAt(0), 10) * 10
                    + Character.digit(date.charAt(1), 10);
            int m = Character.digit(date.charAt(3), 10) * 10
                    + Character.digit(date.charAt(4), 10) - 1;
            int y = Character.digit(date.charAt(6), 10) * 1000
                    + Character.digit(date.charAt(7), 10) * 100
                    + Character.digit(date.charAt(8), 10) * 10
                    + Character.digit(date.charAt(9), 10);
            int h = 0;
            int mi = 0;
            int s = 0;
            if (date.length() > 10) {
                h = Character.digit(date.charAt(11), 10) * 10
                        + Character.digit(date.charAt(12), 10);
                mi = Character.digit(date.charAt(14), 10) * 10
                        + Character.digit(date.charAt(15), 10);
                s = Character.digit(date.charAt(17), 10) * 10
                        + Character.digit(date.charAt(18), 10);
            }
            long res = new GregorianCalendar(y, m, d, h, mi, s).getTimeInMillis();
            // A length over 10 selects the date-time form; lengths 11 to 18 fail on the offsets
            // and end in the catch below.
            if (date.length() > 10) {
                if (!(date.equals(toDateTime(res)))) {
                    throw new MibException(RetCode.MIB_INVALID_ARG);
                }
            } else {
                if (!(date.equals(toDate(res)))) {
                    throw new MibException(RetCode.MIB_INVALID_ARG);
                }
            }
            return res;
        } catch (IndexOutOfBoundsException ex) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
    }

    /**
     * Time alone is placed on 01.01.1970 local time, or on the next day where that falls before
     * the epoch (east of UTC), so the result is an offset from local midnight shifted by the zone
     * offset, not a plain millisecond-of-day, and never negative.
     */
    public static long parseTime(String time) throws MibException {
        try {
            time = time.trim();
            int d = 1;
            int m = 0;
            int y = 1970;
            int h = Character.digit(time.charAt(0), 10) * 10
                    + Character.digit(time.charAt(1), 10);
            int mi = Character.digit(time.charAt(3), 10) * 10
                    + Character.digit(time.charAt(4), 10);
            int s = Character.digit(time.charAt(6), 10) * 10
                    + Character.digit(time.charAt(7), 10);
            long res = new GregorianCalendar(y, m, d, h, mi, s).getTimeInMillis();
            if (res < 0) {
                res += 86400000L;
            }
            // Uses the same round trip as parseDate: "25:00:00" rolls to 01:00:00 the next day,
            // formats as "01:00:00" and is rejected.
            if (!(time.equals(toTime(res)))) {
                throw new MibException(RetCode.MIB_INVALID_ARG);
            }
            return res;
        } catch (IndexOutOfBoundsException ex) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
    }

    /**
     * Parses leniently with no round-trip check, so "31.02.2021" rolls into March instead of
     * failing. Text the formatter cannot parse makes parse return null and getTime throw
     * NullPointerException.
     */
    public static long parseDateSimple(String date) {
        date = date.trim();
        if (date.length() < 11) {
            date += NULL_TIME;
        }
        return dateTimeFormatterThreadLocal.get().parse(date, new ParsePosition(0)).getTime();
    }

    public static long parseTimeSimple(String time) {
        time = time.trim();
        // The epoch formatted in the local zone supplies the date, and substring(0, 11) keeps
        // "dd.MM.yyyy " with its trailing space. West of UTC this gives 31.12.1969, and unlike
        // parseTime no adjustment follows. An empty time leaves only the date, which
        // parseDateSimple then completes with noon.
        String epoch = toDateTime(0);
        String toParse = epoch.substring(0, 11) + time;
        return parseDateSimple(toParse);
    }

    /**
     * DateFormat.format accepts a Number and treats it as epoch milliseconds, so the long is boxed
     * and formatted directly.
     */
    public static String toDate(long date) {
        return dateFormatterThreadLocal.get().format(date);
    }

    public static String toDateTime(long date) {
        return dateTimeFormatterThreadLocal.get().format(date);
    }

    public static String toTime(long date) {
        return timeFormatterThreadLocal.get().format(date);
    }
}
