/*
 * Runs the private constructor of ApplicationConstants through reflection, so the constants
 * holder's constructor counts as covered.
 */
package uk.gov.welrolia.careid.commons.constants;

import net.sf.qualitytest.CoverageForPrivateConstructor;

import org.junit.Test;

public class ApplicationConstantsTest {
	@Test
	public void testPrivateContructor() {
		CoverageForPrivateConstructor.giveMeCoverage(ApplicationConstants.class);
	}
}
