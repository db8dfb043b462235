package uk.gov.welrolia.careid.commons.util;

import java.util.Map;

/**
 * Holds a per-thread attribute map in a {@link ThreadLocal}.
 */
public final class CustomThreadLocal {

    /** Stops any instantiation of the class. */
    private CustomThreadLocal() {
    }

    /**
     * No initial value is given, so get returns null on any thread that has not called set.
     */
    private static final ThreadLocal<Map<String, String>> THREAD_LOCAL_MAP = new ThreadLocal<Map<String, String>>();

    /**
     * Method to set the attribute map to a ThreadLocal.
     *
     * @param attributeMap
     *            - the map of attributes.
     */
    public static void set(final Map<String, String> attributeMap) {
        THREAD_LOCAL_MAP.set(attributeMap);
    }

    /**
     * Method to remove the attribute map from a ThreadLocal.
     */
    public static void remove() {
        // Pooled threads keep their value until it is removed, so a later task on the same thread
        // would see this map.
        THREAD_LOCAL_MAP.remove();
    }

    /**
     * Method to get the attribute map from a ThreadLocal.
     *
     * @return Map<String, String>
     */
    public static Map<String, String> get() {
        return THREAD_LOCAL_MAP.get();
    }

}
