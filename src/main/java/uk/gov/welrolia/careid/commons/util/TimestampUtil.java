package uk.gov.welrolia.careid.commons.util;

import java.sql.Timestamp;

/**
 * Util to do all Timestamps related operations.
 */
public final class TimestampUtil {

    /** Stops any instantiation of the class. */
    private TimestampUtil() {
    }

    /**
     * Method to generate a timestamp from the current clock time.
     *
     * @return Timestamp
     */
    public static Timestamp getCurentTimestamp() {

        // Precision is milliseconds from the system clock, so nanos hold only whole milliseconds.
        return new Timestamp(System.currentTimeMillis());

    }

}
