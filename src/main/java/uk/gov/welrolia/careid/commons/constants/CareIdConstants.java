/*
 * Groups general string constants for the application, with nested interfaces for task status
 * names, exception codes and method labels. As interface fields they are all implicitly public,
 * static and final.
 */
package uk.gov.welrolia.careid.commons.constants;

public interface CareIdConstants {

    public static final String START = "START";
    public static final String END = "END";

    public static final String UTF8 = "UTF-8";
    
    public static final String APPLICATION_JSON = "application/json";

    public static final String SCHEDULER_SERVICE = "SCHEDULER";

    /**
     * Holds a dash placeholder, not an empty string, so a check against "" will not match it.
     */
    public static final String EMPTY = "- - -";

    public static final String NO_MATCH = "No match";
    public static final String MATCH_FOUND = "Match found";

    public interface Status {
        public static final String SUCCESS = "SUCCESS";
        public static final String FAIL = "FAIL";
        public static final String ABANDONED = "ABANDONED";
    }

    public interface ExceptionCodes {
        public static final String SERVER_SIDE_EXCEPTION = "SERVER_SIDE_EXCEPTION";
    }

    public interface Methods {
        public static final String CREATE_EXCEPTION = "[createException]";
    }
}
