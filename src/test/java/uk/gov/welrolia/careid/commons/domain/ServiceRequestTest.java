/*
 * Tests ServiceRequest, which pairs the context info from BaseTestClass with a keyed store of
 * values. It is built either empty or with one key and value, then filled further with add and
 * read back with get.
 */
package uk.gov.welrolia.careid.commons.domain;

import junit.framework.Assert;

import org.junit.Test;

import uk.gov.welrolia.careid.commons.test.base.BaseTestClass;

public class ServiceRequestTest extends BaseTestClass {

    @Test
    public void testConstructors() {
    	ServiceRequest serviceRequest = new ServiceRequest(getContextInfo());
        Assert.assertNotNull(serviceRequest);

        // new String makes a distinct instance, and assertEquals compares with equals, so the
        // check below holds on content.
        String testString = new String("New String");

        serviceRequest = new ServiceRequest(getContextInfo(), "key", testString);
        Assert.assertNotNull(serviceRequest);

        Assert.assertEquals(testString, serviceRequest.get("key"));
    }

    @Test
    public void testAccessors() {

        String testString = new String("Test String");
        String newString = new String("New String");

        ServiceRequest serviceRequest = new ServiceRequest(getContextInfo(), "testString", testString);
        // A second key added after construction must sit beside the one from the constructor, and
        // both must be readable afterwards.
        serviceRequest.add("newString", newString);

        Assert.assertNotNull(serviceRequest.getContextInfo());
        Assert.assertNotNull(serviceRequest);
        Assert.assertEquals(testString, serviceRequest.get("testString"));
        Assert.assertEquals(newString, serviceRequest.get("newString"));

    }
}
