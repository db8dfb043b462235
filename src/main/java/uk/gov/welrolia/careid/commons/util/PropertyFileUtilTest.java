package uk.gov.welrolia.careid.commons.util;

import junit.framework.Assert;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PropertyFileUtilTest {
	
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
		propertyFileUtil.setSystemPropertiesMode(0);
		Assert.assertNotNull(PropertyFileUtil.getPropertiesMap());
	}
}
