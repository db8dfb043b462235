/*
 * Pairs a ResponseData, fixed at construction, with named values added through add and read
 * through get. For JSON, Jackson uses the responseData constructor and fills the values map
 * through its annotated field.
 */
package uk.gov.welrolia.careid.commons.domain;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * What a CareID service sends back: its ResponseData and named values.
 */
public class ServiceResponse {

    private final ResponseData responseData;

    @JsonProperty
    private final Map<String, Object> values = new HashMap<String, Object>();

    @JsonCreator
    public ServiceResponse(@JsonProperty("responseData") ResponseData responseData) {
        this.responseData = responseData;
    }

    public ServiceResponse(ResponseData responseData, String key, Object value) {
        this(responseData);
        add(key, value);
    }

    public final void add(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Gives null both for an absent key and for a key stored with null.
     */
    public final Object get(String key) {
        return values.get(key);
    }

    public final ResponseData getResponseData() {
        return responseData;
    }
}
