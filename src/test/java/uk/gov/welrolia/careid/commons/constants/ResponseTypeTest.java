/*
 * Checks that valueOf maps the name ERROR back to ResponseType.ERROR.
 */
package uk.gov.welrolia.careid.commons.constants;

import junit.framework.Assert;

import org.junit.Test;

public class ResponseTypeTest {
	@Test
	public void testEnum() {
		Assert.assertEquals(ResponseType.ERROR, ResponseType.valueOf("ERROR"));
	}
}
