/*
 * Exercises the ResponseData value type. Each constructor overload is built once and must give an
 * instance. The accessor test then reads type and message given through the constructor, and
 * category and severity given afterwards through setters, so both routes into the object are
 * checked.
 */
package uk.gov.welrolia.careid.commons.domain;

import junit.framework.Assert;

import org.junit.Test;

import uk.gov.welrolia.careid.commons.constants.ResponseCategory;
import uk.gov.welrolia.careid.commons.constants.ResponseSeverity;
import uk.gov.welrolia.careid.commons.constants.ResponseType;

public class ResponseDataTest {

    @Test
    public void testConstructors() {

        ResponseData responseData = new ResponseData(ResponseType.ERROR, "message");
        Assert.assertNotNull(responseData);

        responseData = new ResponseData(ResponseType.ERROR, ResponseSeverity.ERROR, "message");
        Assert.assertNotNull(responseData);

        responseData = new ResponseData(ResponseType.ERROR, ResponseSeverity.ERROR, ResponseCategory.ERROR, "message");
        Assert.assertNotNull(responseData);

        responseData = new ResponseData(ResponseType.ERROR, ResponseCategory.ERROR, "message");
        Assert.assertNotNull(responseData);
        
        // This overload takes a category but no message, so only type and category are given.
        responseData = new ResponseData(ResponseType.ERROR, ResponseCategory.ERROR);
        Assert.assertNotNull(responseData);
        
        // toString is checked only on the last instance, the one built without a message.
        Assert.assertNotNull(responseData.toString()); 
    }

    @Test
    public void testAccessors() {

        ResponseData responseData = new ResponseData(ResponseType.ERROR, "message");
        Assert.assertNotNull(responseData);

        // Category and severity are set after construction, so the getter checks below cover the
        // setters as well as the values passed to the constructor.
        responseData.setCategory(ResponseCategory.ERROR);
        responseData.setSeverity(ResponseSeverity.ERROR);
        Assert.assertEquals(ResponseType.ERROR, responseData.getType());
        Assert.assertEquals(ResponseCategory.ERROR, responseData.getCategory());
        Assert.assertEquals(ResponseSeverity.ERROR, responseData.getSeverity());
        Assert.assertEquals("message", responseData.getMessage());

    }
}
