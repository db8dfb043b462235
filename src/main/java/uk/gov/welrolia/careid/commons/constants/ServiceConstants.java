/*
 * Groups string constants for the service layer into nested interfaces: an exception code,
 * response and request attribute names, and controller and method mapping names. All fields are
 * implicitly public, static and final.
 */
package uk.gov.welrolia.careid.commons.constants;

public interface ServiceConstants {

	public interface ServiceExceptionConstants{
		public static final String APP_SERVER_ERROR="APP_SERVER_ERROR";
	}
	
	public interface ServiceResponseConstants {
		public static final String ORGANISATION_HIERARCHY="organisationHierarchy";
		public static final String SEARCH_ORGANISATION_RESULTS="searchOrganisationResults";
	}
	
	public interface ServiceRequestConstants {
		public static final String OWN_ORGANISATION="ownOrganisation";
		public static final String SEARCH_ORGANISATION_INPUT="searchOrganisationInput";
		public static final String WORKGROUP_TXN="ursWorkGroupTxn";
		public static final String USER_ACTION_DETAILS="userActionDetails";
	}

	public interface ServiceControllerMethodMappings {
		/**
		 * Has the same text as ServiceResponseConstants.ORGANISATION_HIERARCHY but is a separate
		 * constant, so changing one leaves the other alone.
		 */
		public static final String ORGANISATION_HIERARCHY="organisationHierarchy";
	}
	
	public interface ServiceControllerMappings {
		public static final String ORGANISATION_CONTROLLER="organisation";
	}
}
