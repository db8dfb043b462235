/*
 * Stand-in for the CareID framework's ContextInfo, which can't be had here: a plain bean
 * for the caller's context that travels inside a ServiceRequest. See README.
 */
package uk.gov.welrolia.framework.context;

public class ContextInfo {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }
}
