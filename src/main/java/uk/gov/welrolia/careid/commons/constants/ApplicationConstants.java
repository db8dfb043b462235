/*
 * Holds shared string constants: LDAP distinguished-name fragments and the key names of user
 * profile fields. The private constructor stops the class from being instantiated.
 */
package uk.gov.welrolia.careid.commons.constants;

@SuppressWarnings(PlatformConstants.DEPRECATION)
public final class ApplicationConstants {
	private ApplicationConstants() {

	}

	// Ldap related constants.
	public static final String O_NHS = "o=nhs";
	public static final String OU_PEOPLE = "ou=people";
	/**
	 * UID and UNIQUE_IDENTIFIER end in '=' so that a value can be appended directly to form an
	 * attribute-value pair.
	 */
	public static final String UID = "uid=";
	public static final String UNIQUE_IDENTIFIER = "uniqueidentifier=";

	// User Profile
	public static final String UUID = "uuid";
	public static final String FIRST_NAME = "firstName";
	public static final String LAST_NAME = "lastName";
	public static final String PREVIOUS_FAMILY_NAME = "previousFamilyName";
	public static final String MIDDLE_NAME = "middleName";
	public static final String PREFERED_NAME = "preferedName";
	public static final String DOB = "dob";
	public static final String PHOTOFILE_NAME = "photoFileName";
}
