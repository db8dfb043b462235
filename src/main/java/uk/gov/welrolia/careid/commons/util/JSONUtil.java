package uk.gov.welrolia.careid.commons.util;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.type.TypeFactory;

/**
 * Util to convert objects to and from JSON.
 */
public final class JSONUtil {

    /**
     * One shared mapper serves every call, as ObjectMapper is thread-safe once configured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** Stops any instantiation of the class. */
    private JSONUtil() {
    }

    /**
     * @return the object as JSON text.
     */
    public static String createJSON(final Object object) throws IOException {
        return MAPPER.writeValueAsString(object);
    }

    /**
     * @return the object of the given class read from the JSON text.
     */
    public static Object fromJSON(final String json, final Class<?> clazz) throws IOException {
        return MAPPER.readValue(json, clazz);
    }

    /**
     * @return the object converted to the given class, as through JSON.
     */
    public static Object fromObject(final Object object, final Class<?> clazz) {
        return MAPPER.convertValue(object, clazz);
    }

    /**
     * @return the list of objects of the given class read from the JSON array text.
     */
    public static <T> List<T> fromJSONToList(final String json, final Class<T> clazz) throws IOException {
        // The collection type tells Jackson the element class. With List.class alone the elements
        // would come back as maps.
        return MAPPER.readValue(json, TypeFactory.defaultInstance().constructCollectionType(List.class, clazz));
    }

    /**
     * Scans the message, which need not be whole JSON, for the key.
     *
     * @return the quoted value that follows the key, or null when the key is not there.
     */
    public static String getAttributeValueFromJSON(final String message, final String key) {
        // The key is matched anywhere in the text, and the first match wins. For key messagetype"
        // in "messagetype":"manage_org_request", the text after the key is
        // :"manage_org_request",... and the first quoted part is manage_org_request.
        int keyIndex = message.indexOf(key);
        return keyIndex < 0 ? null : StringUtils.substringBetween(message.substring(keyIndex + key.length()), "\"");
    }
}
