/*
 * Severity levels for responses, listed from FATAL down to INFO.
 */
package uk.gov.welrolia.careid.commons.constants;

public enum ResponseSeverity {

	FATAL, ERROR, WARNING, INFO;
}
