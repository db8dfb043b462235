package uk.gov.welrolia.careid.commons.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Util to do all Date related operations.
 */
public final class DateUtil {

    /**
     * MMM is a month name, so text is formatted and parsed in the default locale.
     */
    public static final String DEFAULT_DATE_PATTERN = "dd-MMM-yyyy";

    /** Stops any instantiation of the class. */
    private DateUtil() {
    }

    /**
     * @return the date as text in the default pattern.
     */
    public static String toDateString(final Date date) {
        // A new SimpleDateFormat on each call, because that class is not thread-safe and these
        // methods are static.
        return new SimpleDateFormat(DEFAULT_DATE_PATTERN).format(date);
    }

    /**
     * @return today's date as text in the default pattern.
     */
    public static String dateTodayString() {
        return toDateString(new Date());
    }

    /**
     * @return the date read from text in the default pattern.
     */
    public static Date toDate(final String date) {
        return toDate(date, DEFAULT_DATE_PATTERN);
    }

    /**
     * @return the date read from text in the given pattern.
     * @throws IllegalArgumentException
     *             where the text does not parse.
     */
    public static Date toDate(final String date, final String pattern) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over rather than
            // fail.
            return new SimpleDateFormat(pattern).parse(date);
        } catch (final ParseException ex) {
            throw new IllegalArgumentException("Date '" + date + "' does not match pattern " + pattern, ex);
        }
    }

    /**
     * @return today's date, without the time of day.
     */
    public static Date dateToday() {
        // Formatting today and parsing it back drops the time of day, giving local midnight.
        return toDate(dateTodayString());
    }
}
