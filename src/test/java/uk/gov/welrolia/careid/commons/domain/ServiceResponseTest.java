/*
 * Tests ServiceResponse, which carries a ResponseData plus a keyed store of values. It is built
 * with the data alone or with one key and value, and each value stored with add must come back
 * from get under its key.
 */
package uk.gov.welrolia.careid.commons.domain;

import junit.framework.Assert;

import org.junit.Test;

import uk.gov.welrolia.careid.commons.constants.ResponseType;

public class ServiceResponseTest {

    @Test
    public void testConstructors() {

        ServiceResponse serviceResponse = new ServiceResponse(new ResponseData(ResponseType.ERROR, "message"));
        Assert.assertNotNull(serviceResponse);

        // The three-argument form takes the response data, then a key and its value, here both the
        // same string.
        serviceResponse = new ServiceResponse(new ResponseData(ResponseType.ERROR, "message"), "newString", "newString");
        Assert.assertNotNull(serviceResponse);
    }

    @Test
    public void testAccessors() {

        ResponseData responseData = new ResponseData(ResponseType.ERROR, "message");
        ServiceResponse serviceResponse = new ServiceResponse(responseData);

        String testString = new String("Test String");
        String newString = new String("New String");

        serviceResponse.add("testString", testString);
        serviceResponse.add("newString", newString);

        Assert.assertNotNull(serviceResponse);
        // The ResponseData passed to the constructor must come back from getResponseData.
        Assert.assertEquals(responseData, serviceResponse.getResponseData());
        Assert.assertEquals(testString, serviceResponse.get("testString"));
        Assert.assertEquals(newString, serviceResponse.get("newString"));
    }
}
