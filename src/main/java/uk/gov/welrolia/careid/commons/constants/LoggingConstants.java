/*
 * Supplies the separators used when building log text: one goes between attributes, the other
 * between a name and its value.
 */
package uk.gov.welrolia.careid.commons.constants;

public interface LoggingConstants {

    public interface WhitespaceLiterals {
        public static final String ATTRIBUTES_SEPERATOR = " | ";
        public static final String NAME_VALUE_SEPERATOR = " : ";
        public static final String BLANK_SPACE = " ";
    }
}
