/*
 * Tests DateUtil by formatting today's date and parsing it back, both with and without the
 * explicit pattern dd-MMM-yyyy. It also checks that text not matching the pattern raises a
 * RuntimeException.
 */
package uk.gov.welrolia.careid.commons.util;

import java.util.Date;

import junit.framework.Assert;

import net.sf.qualitytest.CoverageForPrivateConstructor;

import org.junit.Test;

public class DateUtilTest {
	@Test
	public void testDates() {
		Date now = new Date();
		String dateString = DateUtil.toDateString(now);
		
		Assert.assertNotNull(DateUtil.dateTodayString());
		Assert.assertEquals(dateString, DateUtil.dateTodayString());
		
		Assert.assertNotNull(DateUtil.toDate(dateString));
		// Equal results show that toDate without a pattern parses with the same dd-MMM-yyyy
		// pattern.
		Assert.assertEquals(DateUtil.toDate(dateString, "dd-MMM-yyyy"), DateUtil.toDate(dateString));
		
		Assert.assertNotNull(DateUtil.dateToday());
		
		CoverageForPrivateConstructor.giveMeCoverage(DateUtil.class);
	}
	
	@Test(expected = RuntimeException.class)
	public void testDateException() {
		final String faultDateString = "faultDateString";
		// The text has no day, month or year in the dd-MMM-yyyy form, so parsing must fail with a
		// RuntimeException rather than return null.
		DateUtil.toDate(faultDateString, "dd-MMM-yyyy");
	}
	
}
