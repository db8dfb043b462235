/*
 * Holds the outcome of a service call as four values; type and message can only be set through a
 * constructor, while severity and category also have setters. Each narrower constructor passes
 * null for the values it omits to the four-argument constructor, which Jackson also uses to read
 * JSON, matching properties by name. Jackson writes instances out through the getters, and
 * toString gives a one-line form for printing or logging.
 */
package uk.gov.welrolia.careid.commons.domain;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

import uk.gov.welrolia.careid.commons.constants.ResponseCategory;
import uk.gov.welrolia.careid.commons.constants.ResponseSeverity;
import uk.gov.welrolia.careid.commons.constants.ResponseType;

/**
 * The outcome of a service call: its type, severity, category and message.
 */
public class ResponseData {

    private ResponseType type;
    private ResponseSeverity severity;
    private ResponseCategory category;
    private String message;

    public ResponseData(ResponseType type, String message) {
        this(type, null, null, message);
    }

    public ResponseData(ResponseType type, ResponseSeverity severity, String message) {
        this(type, severity, null, message);
    }

    public ResponseData(ResponseType type, ResponseCategory category, String message) {
        this(type, null, category, message);
    }

    /**
     * Gives a null message, which getMessage returns and toString prints as "message=null".
     */
    public ResponseData(ResponseType type, ResponseCategory category) {
        this(type, null, category, null);
    }

    /**
     * A property missing from the JSON arrives here as null, so a read instance may lack any of
     * the four values, type included.
     */
    @JsonCreator
    public ResponseData(@JsonProperty("type") ResponseType type, @JsonProperty("severity") ResponseSeverity severity,
            @JsonProperty("category") ResponseCategory category, @JsonProperty("message") String message) {
        this.type = type;
        this.severity = severity;
        this.category = category;
        this.message = message;
    }

    /**
     * The accessors are final, so a subclass cannot change what Jackson reads or writes for these
     * properties.
     */
    public final ResponseType getType() {
        return type;
    }

    public final ResponseSeverity getSeverity() {
        return severity;
    }

    public final void setSeverity(ResponseSeverity severity) {
        this.severity = severity;
    }

    public final ResponseCategory getCategory() {
        return category;
    }

    public final void setCategory(ResponseCategory category) {
        this.category = category;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Any unset value is printed as null, for example "ResponseData [type=X, severity=null,
        // category=null, message=m]".
        return "ResponseData [type=" + type + ", severity=" + severity + ", category=" + category + ", message=" + message + "]";
    }
}
