/*
 * The two response outcomes; SimpleTaskResult picks one based on its summary state.
 */
package uk.gov.welrolia.careid.commons.constants;

public enum ResponseType {

    SUCCESS, ERROR;
}
