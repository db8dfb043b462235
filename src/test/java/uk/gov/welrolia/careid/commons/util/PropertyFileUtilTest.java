/*
 * Tests PropertyFileUtil, which keeps loaded properties in a static map read through static
 * getters and also acts as a Spring PropertyPlaceholderConfigurer. Strict mode is off for the
 * whole class and switched back on after it. With strict mode off an unknown key gives null; with
 * it on, the lookup throws IllegalArgumentException naming the known keys. Because the map is
 * static, loading from a file and loading as a placeholder configurer are checked in one ordered
 * test. A third test loads a file through a servlet context.
 */
package uk.gov.welrolia.careid.commons.util;

import static org.springframework.beans.factory.support.BeanDefinitionBuilder.genericBeanDefinition;

import java.lang.reflect.Field;
import java.util.Properties;

import junit.framework.Assert;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;

import uk.gov.welrolia.careid.commons.test.base.StubCareIdDiagnosticLogger;

public class PropertyFileUtilTest {
	
	/**
	 * JUnit creates a new test object for each test method, so each test gets its own instance,
	 * but the map it fills is static and shared.
	 */
	PropertyFileUtil propertyFileUtil = new PropertyFileUtil();
	
	@BeforeClass
	public static void setStrictOffForTests() {
		PropertyFileUtil.setStrictOffForTests();
	}
	
	@AfterClass
	public static void setStrictOn() {
		PropertyFileUtil.setStrictOn();
	}
	
	@Test
	public void testConstruction() {
		propertyFileUtil.setSystemPropertiesMode(PropertyPlaceholderConfigurer.SYSTEM_PROPERTIES_MODE_NEVER);
		// Only checks that the map getter returns a map; test order is not fixed, so the map may
		// already be filled.
		Assert.assertNotNull(PropertyFileUtil.getPropertiesMap());
	}

	/** One test, as PROPERTIES_MAP is static and loadPropertyFile(String) fills it only while it is empty. */
	@Test
	public void testLoadFromFileThenAsPlaceholderConfigurer() throws Exception {
		StubCareIdDiagnosticLogger stubLogger = new StubCareIdDiagnosticLogger();
		// The static diaLogger field is swapped for the stub through reflection so the
		// missing-file error can be read back. It is restored in finally so later code logs
		// through the real logger again.
		Field diaLogger = PropertyFileUtil.class.getDeclaredField("diaLogger");
		diaLogger.setAccessible(true);
		Object realLogger = diaLogger.get(null);
		diaLogger.set(null, stubLogger);
		try {
			PropertyFileUtil.loadPropertyFile("src/test/resources/no-such.properties");
		} finally {
			diaLogger.set(null, realLogger);
		}
		// The second recorded entry must be the error, with the Error prefix the stub adds,
		// followed by the missing-file text.
		Assert.assertTrue(stubLogger.allLoggedDataInOrder.get(1).startsWith("Error: Exception: Missing file"));
		// A missing file leaves the static map empty, which is what lets the next load fill it.
		Assert.assertTrue(PropertyFileUtil.getPropertiesMap().isEmpty());

		PropertyFileUtil.loadPropertyFile("src/test/resources/careid-test.properties");
		Assert.assertEquals("CareID", PropertyFileUtil.getProperty("careid.name"));
		Assert.assertNull(PropertyFileUtil.getProperty("careid.unknown"));
		// Strict mode is on only for this lookup and is switched off again in finally, as the
		// other tests run with it off.
		PropertyFileUtil.setStrictOn();
		try {
			PropertyFileUtil.getProperty("careid.unknown");
			Assert.fail("Expected an " + IllegalArgumentException.class);
		} catch (IllegalArgumentException expected) {
			// The message must end with the known keys in brackets, here [careid.mode,
			// careid.name], the keys loaded from careid-test.properties.
			Assert.assertTrue(expected.getMessage().endsWith("[careid.mode, careid.name]"));
		} finally {
			PropertyFileUtil.setStrictOffForTests();
		}

		DefaultListableBeanFactory beanFactory = new DefaultListableBeanFactory();
		// Two String beans whose constructor argument is a placeholder; postProcessBeanFactory
		// must replace each with its property value.
		beanFactory.registerBeanDefinition("name", genericBeanDefinition(String.class).addConstructorArgValue("${careid.name}").getBeanDefinition());
		beanFactory.registerBeanDefinition("mode", genericBeanDefinition(String.class).addConstructorArgValue("${careid.mode}").getBeanDefinition());
		propertyFileUtil.setLocation(new ClassPathResource("careid-test.properties"));
		// SYSTEM_PROPERTIES_MODE_OVERRIDE lets a system property win over the file, so careid.mode
		// resolves to system while careid.name, set only in the file, stays CareID.
		propertyFileUtil.setSystemPropertiesMode(PropertyPlaceholderConfigurer.SYSTEM_PROPERTIES_MODE_OVERRIDE);
		System.setProperty("careid.mode", "system");
		try {
			propertyFileUtil.postProcessBeanFactory(beanFactory);
		} finally {
			// The system property is cleared in finally so it cannot leak into other tests.
			System.clearProperty("careid.mode");
		}
		Assert.assertEquals("CareID", beanFactory.getBean("name"));
		Assert.assertEquals("system", beanFactory.getBean("mode"));
		// After processing, getProperty and the static map also report the overridden value, so
		// the configurer writes resolved values into the shared map.
		Assert.assertEquals("system", PropertyFileUtil.getProperty("careid.mode"));
		Assert.assertEquals("system", PropertyFileUtil.getPropertiesMap().get("careid.mode"));
	}

	@Test
	public void testLoadPropertyFileFromWebAppResources() throws Exception {
		// A mock request over a MockServletContext lets the request-based overload read the file
		// as a web application resource.
		MockHttpServletRequest request = new MockHttpServletRequest(new MockServletContext());
		// This overload returns its own Properties, which are checked directly rather than through
		// the static map.
		Properties properties = propertyFileUtil.loadPropertyFile(request, "/careid-test.properties");
		Assert.assertEquals("CareID", properties.getProperty("careid.name"));
	}
}
