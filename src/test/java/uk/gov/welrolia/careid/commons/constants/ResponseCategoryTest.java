/*
 * Checks that valueOf resolves the name CREATE_ERROR to the matching ResponseCategory constant.
 */
package uk.gov.welrolia.careid.commons.constants;

import junit.framework.Assert;

import org.junit.Test;

public class ResponseCategoryTest {
	@Test
	public void testEnum() {
		Assert.assertEquals(ResponseCategory.CREATE_ERROR, ResponseCategory.valueOf("CREATE_ERROR"));
	}
}
