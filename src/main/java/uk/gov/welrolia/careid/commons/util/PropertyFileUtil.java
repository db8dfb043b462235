/*
 * Reads key-value configuration into one static map that every instance and caller shares, then
 * serves lookups from it. The map is filled either by Spring, through processProperties while the
 * placeholder configurer runs, or by the static file loader, which only acts while the map is
 * still empty. getProperty reads the map, and the static strict flag decides whether an unknown
 * key fails or yields null. The instance loadPropertyFile is separate: it returns a fresh
 * Properties read from a servlet-context resource and leaves the shared map alone.
 */
package uk.gov.welrolia.careid.commons.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

import uk.gov.welrolia.framework.logger.service.impl.CareIdDiagnosticLogger;
import uk.gov.welrolia.framework.logger.service.impl.CareIdLogFactory;

public class PropertyFileUtil extends PropertyPlaceholderConfigurer {

    /**
     * Shared by every instance and static caller; a key written by either filling path replaces
     * any earlier value for it.
     */
    private static final Map<String, String> PROPERTIES_MAP = new HashMap<String, String>();
    /**
     * Mirrors the mode handed to the parent, so that processProperties resolves values under the
     * same rule; it starts as the fallback mode.
     */
    private int springSystemPropertiesMode = SYSTEM_PROPERTIES_MODE_FALLBACK;
    private static CareIdDiagnosticLogger diaLogger = CareIdLogFactory.getCareIdDiagnosticLogger(PropertyFileUtil.class);

    /**
     * Static, so switching it off for tests changes lookups for every caller until setStrictOn is
     * called.
     */
    private static boolean strict = true;

    /**
     * Method to load and return the properties from a property file.
     *
     * @param httpRequest
     *            - http request
     * @param propertyFileName
     *            - name of the property file.
     * @return Properties
     * @throws IOException
     *             - I/O Exception
     */
    public Properties loadPropertyFile(final HttpServletRequest httpRequest, final String propertyFileName) throws IOException {
        diaLogger.info("Loading and returning properties from " + propertyFileName);
        ServletContext context = httpRequest.getSession().getServletContext();
        Properties labelProperties = new Properties();
        try (InputStream inStream = context.getResourceAsStream(propertyFileName)) {
            labelProperties.load(inStream);
        }
        return labelProperties;
    }

    /**
     *
     * Method to load the properties from a property file once.
     *
     */
    public static final void loadPropertyFile(final String fileName) {

        diaLogger.info("Loading properties from " + fileName);

        // Once the map holds any entry, whether from Spring or an earlier call, later calls only
        // log. A failed load leaves the map empty, so the next call tries again.
        if (PROPERTIES_MAP.isEmpty()) {
            Properties properties = new Properties();
            try (InputStream inStream = new FileInputStream(fileName)) {
                properties.load(inStream);

                for (String key : properties.stringPropertyNames()) {
                    PROPERTIES_MAP.put(key, properties.getProperty(key));
                }
            } catch (final FileNotFoundException ex) {
                diaLogger.error("Exception: Missing file / No configuration found in " + fileName + ": " + ex.getMessage(), ex);
            } catch (final Exception ex) {
                diaLogger.error("Exception occurred while loading property file " + fileName + ": " + ex.getMessage(), ex);
            }
        }
    }

    @Override
    public void setSystemPropertiesMode(final int systemPropertiesMode) {
        super.setSystemPropertiesMode(systemPropertiesMode);
        springSystemPropertiesMode = systemPropertiesMode;

    }

    @Override
    protected void processProperties(final ConfigurableListableBeanFactory beanFactory, final Properties props) {
        diaLogger.info("Processing properties");
        // The parent handles the bean definitions first, then every key is copied into the shared
        // map.
        super.processProperties(beanFactory, props);
        for (Object key : props.keySet()) {
            String keyStr = key.toString();
            String valueStr = resolvePlaceholder(keyStr, props, springSystemPropertiesMode);
            PROPERTIES_MAP.put(keyStr, valueStr);
        }
    }

    @Deprecated
    public static final Map<String, String> getPropertiesMap() {
        // Returns a read-only view of the live map, so later loads show through it.
        return Collections.unmodifiableMap(PROPERTIES_MAP);
    }

    /**
     * A key that is present is returned even when its stored value is null.
     */
    public static final String getProperty(final String key) {
        if (PROPERTIES_MAP.containsKey(key)) {
            return PROPERTIES_MAP.get(key);
        } else if (strict) {
            // The key list is sorted, so map keys {b, a} are shown as [a, b].
            throw new IllegalArgumentException("Property '" + key + "' is not in the set of keys: "
                        + "Must be one of " + new TreeSet(PROPERTIES_MAP.keySet()));
        } else {
            return null;
        }
    }

    public static final void setStrictOffForTests() {
        strict = false;
    }

    public static final void setStrictOn() {

        strict = true;
    }

}
