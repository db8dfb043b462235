/*
 * Names the warning tokens passed to @SuppressWarnings; because they are compile-time constants,
 * they can be used as annotation values.
 */
package uk.gov.welrolia.careid.commons.constants;

public final class PlatformConstants {
    
    public static final String DEPRECATION = "deprecation";
    public static final String UNCHECKED = "unchecked";
    public static final String RAW_TYPES = "rawtypes";
    
    private PlatformConstants() {
        
    }
}
