/*
 * Checks that a value set through CustomThreadLocal is visible only on the thread that set it, and
 * that remove clears it.
 */
package uk.gov.welrolia.careid.commons.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class CustomThreadLocalTest {

	@Test
	public void testAttributesAreKeptPerThread() throws Exception {
		Map<String, String> attributes = Collections.singletonMap("userId", "test-user");
		CustomThreadLocal.set(attributes);
		final List<Map<String, String>> seenByOtherThread = new ArrayList<>();
		Thread otherThread = new Thread(() -> seenByOtherThread.add(CustomThreadLocal.get()));
		otherThread.start();
		// Joining before the assertions makes sure the other thread has added its value; without
		// it, get(0) could throw.
		otherThread.join();

		Assert.assertSame(attributes, CustomThreadLocal.get());
		Assert.assertNull(seenByOtherThread.get(0));
		CustomThreadLocal.remove();
		Assert.assertNull(CustomThreadLocal.get());
	}
}
