/*
 * Pairs a caller's ContextInfo, fixed at construction, with a map of named values filled through
 * add and read through get. Jackson builds it through the contextInfo constructor and fills the
 * map through its annotated field.
 */
package uk.gov.welrolia.careid.commons.domain;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

import uk.gov.welrolia.framework.context.ContextInfo;

/**
 * What a CareID service is asked: the caller's context and named values.
 */
public class ServiceRequest {

    private final ContextInfo contextInfo;

    @JsonProperty
    private final Map<String, Object> values = new HashMap<String, Object>();

    @JsonCreator
    public ServiceRequest(@JsonProperty("contextInfo") ContextInfo contextInfo) {
        this.contextInfo = contextInfo;
    }

    public ServiceRequest(ContextInfo contextInfo, String key, Object value) {
        this(contextInfo);
        add(key, value);
    }

    public final void add(String key, Object value) {
        // A repeated key replaces its earlier value; get gives null both for an absent key and for
        // a stored null.
        values.put(key, value);
    }

    public final Object get(String key) {
        return values.get(key);
    }

    public final ContextInfo getContextInfo() {
        return contextInfo;
    }
}
