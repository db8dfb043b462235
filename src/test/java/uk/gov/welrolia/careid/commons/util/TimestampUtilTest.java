/*
 * Checks that TimestampUtil gives a current timestamp that is not null, and runs its private
 * constructor so it counts as covered.
 */
package uk.gov.welrolia.careid.commons.util;

import net.sf.qualitytest.CoverageForPrivateConstructor;

import org.junit.Assert;
import org.junit.Test;

public class TimestampUtilTest{
	
	@Test
	public void testCurentTimestampTest(){
		Assert.assertNotNull(TimestampUtil.getCurentTimestamp());
	}
	
	@Test
	public void privateConstructorTest(){
		CoverageForPrivateConstructor.giveMeCoverage(TimestampUtil.class);
	}

}
