/*
 * Supplies tests with strings covering null, empty, blank and non-blank text, a ContextInfo for a
 * fixed user, and two helpers that check equals and hashCode together.
 */
package uk.gov.welrolia.careid.commons.test.base;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;

import uk.gov.welrolia.framework.context.ContextInfo;

/**
 * Shared test data and equality assertions.
 */
public abstract class BaseTestClass {

	protected final List<String> stringValuesToTest = Arrays.asList(null, "", " ", "value");

	protected ContextInfo getContextInfo() {
		ContextInfo contextInfo = new ContextInfo();
		contextInfo.setUserId("test-user");
		return contextInfo;
	}

	/**
	 * When both are null, the equality checks pass and the hash check throws NullPointerException.
	 */
	protected static void assertEqualsAndHashcodeAreSymmetric(final String message, final Object a, final Object b) {
		Assert.assertEquals(message, a, b);
		Assert.assertEquals(message, b, a);
		Assert.assertEquals(message, a.hashCode(), b.hashCode());
	}

	/**
	 * Each check is guarded against null, so two nulls pass as unequal; matching hash codes are
	 * rejected even though equals does not require them to differ.
	 */
	protected static void assertNotEqualsAndHashcodesDoNotMatch(final String message, final Object a, final Object b) {
		Assert.assertFalse(message, a != null && a.equals(b));
		Assert.assertFalse(message, b != null && b.equals(a));
		Assert.assertFalse(message, a != null && b != null && a.hashCode() == b.hashCode());
	}
}
