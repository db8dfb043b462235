/*
 * Checks that valueOf resolves the name ERROR to the ResponseSeverity.ERROR constant.
 */
package uk.gov.welrolia.careid.commons.constants;

import junit.framework.Assert;

import org.junit.Test;

public class ResponseSeverityTest {
	@Test
	public void testEnum() {
		Assert.assertEquals(ResponseSeverity.ERROR, ResponseSeverity.valueOf("ERROR"));
	}
}
