/*
 * Tests JSONUtil, which turns objects into JSON text and back using the Jackson 1 library whose
 * exceptions it declares. setUp builds one ResponseData and its expected JSON. The tests then
 * serialise it, parse it back, convert object to object and round-trip a list, comparing fields
 * one by one through checkObjectEquality. Two tests cover getAttributeValueFromJSON on raw text,
 * and two round-trip ServiceRequest and ServiceResponse carrying a keyed value.
 */
package uk.gov.welrolia.careid.commons.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import net.sf.qualitytest.CoverageForPrivateConstructor;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.junit.Before;
import org.junit.Test;

import uk.gov.welrolia.careid.commons.constants.ResponseCategory;
import uk.gov.welrolia.careid.commons.constants.ResponseSeverity;
import uk.gov.welrolia.careid.commons.constants.ResponseType;
import uk.gov.welrolia.careid.commons.domain.ResponseData;
import uk.gov.welrolia.careid.commons.domain.ServiceRequest;
import uk.gov.welrolia.careid.commons.domain.ServiceResponse;
import uk.gov.welrolia.careid.commons.test.base.BaseTestClass;

public class JSONUtilTest extends BaseTestClass {

    /**
     * Rebuilt by setUp before each test, together with its expected JSON.
     */
    private ResponseData responseData;
    private String responseDataJSON;

    @Before
    public void setUp() {
        responseData = new ResponseData(ResponseType.SUCCESS, ResponseSeverity.WARNING, ResponseCategory.SUCCESS, "message");
        // The exact string is compared with createJSON output, so the field order type, severity,
        // category, message and the absence of spaces are part of what is tested.
        responseDataJSON = "{\"type\":\"SUCCESS\",\"severity\":\"WARNING\",\"category\":\"SUCCESS\",\"message\":\"message\"}";
    }

    @Test
    public void testMethods() throws JsonGenerationException, JsonMappingException, IOException {

        Assert.assertEquals(responseDataJSON, JSONUtil.createJSON(responseData));
        ResponseData convertedResponseData = (ResponseData) JSONUtil.fromJSON(responseDataJSON, ResponseData.class);
        // Fields are compared one by one, not with assertEquals on the objects, so the check does
        // not rely on ResponseData defining equals.
        checkObjectEquality(responseData, convertedResponseData);

        // fromObject converts one object into the given class; here source and target are the same
        // type.
        convertedResponseData = (ResponseData) JSONUtil.fromObject(responseData, ResponseData.class);
        checkObjectEquality(responseData, convertedResponseData);

        List<ResponseData> responseDataList = new ArrayList<>();
        responseDataList.add(responseData);

        // The list goes out through createJSON and back through fromJSONToList with the element
        // class. The result must hold real ResponseData elements, or the getter calls in
        // checkObjectEquality would fail.
        List<ResponseData> convertedResponseDataList = JSONUtil.fromJSONToList(JSONUtil.createJSON(responseDataList), ResponseData.class);
        Assert.assertEquals(1, convertedResponseDataList.size());
        checkObjectEquality(responseData, convertedResponseDataList.get(0));

        CoverageForPrivateConstructor.giveMeCoverage(JSONUtil.class);
    }

    private void checkObjectEquality(ResponseData responseData, ResponseData convertedResponseData) {
        Assert.assertEquals(responseData.getCategory(), convertedResponseData.getCategory());
        Assert.assertEquals(responseData.getSeverity(), convertedResponseData.getSeverity());
        Assert.assertEquals(responseData.getType(), convertedResponseData.getType());
        Assert.assertEquals(responseData.getMessage(), convertedResponseData.getMessage());
    }

    @Test
    public void testExtractMessageType() throws Exception {
        // The input is a bare fragment with no braces, and msgKey carries the closing quote of the
        // key, e.g. messagetype\". The expected result is the quoted text that follows it,
        // manage_org_request.
        String    requestMsg     = "\"messagetype\":\"manage_org_request\",\"messageid\":\"1234\"";
        String    msgKey         = "messagetype\"";
        String    actual         = JSONUtil.getAttributeValueFromJSON(requestMsg, msgKey);
        String    expected       = "manage_org_request";
        org.junit.Assert.assertEquals(expected, actual);
    }

    @Test
    public void testExtractInvalidMessageType() throws Exception {
        String    requestMsg     = "\"messagetype\":\"manage_org_request\",\"messageid\":\"1234\"";
        // A key that does not occur in the text must give null, not an exception or an empty
        // string.
        String    msgKey         = "messageType1234\"";
        String    actual         = JSONUtil.getAttributeValueFromJSON(requestMsg, msgKey);
        org.junit.Assert.assertEquals(null, actual);
    }
    
    @Test
    public void testServiceRequestResponse() throws JsonGenerationException, JsonMappingException, IOException {
    	ServiceRequest serviceRequest = getServiceRequest();
    	
    	// The request is serialised and parsed back, so its keyed values must survive JSON; only
    	// the key's value is checked, not the context info.
    	ServiceRequest newServiceRequest = (ServiceRequest) JSONUtil.fromJSON(
    			JSONUtil.createJSON(serviceRequest), ServiceRequest.class);
    	
    	Assert.assertNotNull(newServiceRequest);
    	Assert.assertEquals("keyValue", newServiceRequest.get("key"));
    }
    
    @Test
    public void testServiceResponseRoundTrip() throws IOException {
        // Round-trips a ServiceResponse built with responseData and one key, checking that both
        // the nested ResponseData and the keyed value survive.
        ServiceResponse serviceResponse = (ServiceResponse) JSONUtil.fromJSON(
                JSONUtil.createJSON(new ServiceResponse(responseData, "key", "keyValue")), ServiceResponse.class);
        checkObjectEquality(responseData, serviceResponse.getResponseData());
        Assert.assertEquals("keyValue", serviceResponse.get("key"));
    }

    private ServiceRequest getServiceRequest() {
    	// Uses the context info from BaseTestClass with one entry, key mapped to keyValue.
    	return new ServiceRequest(getContextInfo(), "key", "keyValue");
    }
    
}
