/*
 * Drives ConfigurationUtility's builder on a Target. Methods whose parameters carry @ConfigKey run
 * with the map's values by key. A failed run is retried every 0.1 s until it succeeds, update
 * reruns with new values, and stop ends pending retries. runs records each call in order; the
 * CopyOnWriteArrayList and the volatile counter let the retry thread and the test thread see the
 * same state.
 */
package com.dortanex.integration.supplier.utilities.osgi.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class ConfigurationUtilityTest {

	public static class Target {
		final List<String> runs = new CopyOnWriteArrayList<String>();
		volatile int failuresLeft;

		public void setup(@ConfigKey("a") String a, @ConfigKey("b") String b) {
			runs.add(a + "," + b);
			if (failuresLeft > 0) {
				failuresLeft--;
				throw new IllegalStateException("not yet");
			}
		}

		public void ignored(String notAKey) {
			runs.add("ignored");
		}

		public void deactivate() {
			runs.add("deactivate");
		}
	}

	private static Map<String, Object> values(String a, String b) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("a", a);
		m.put("b", b);
		return m;
	}

	private static ConfigurationUtility start(Target t, Map<String, Object> values) {
		return ConfigurationUtility.configure(t).usingValues(values).runningTasksFrom(t).retryOnFailureEvery("PT0.1S").start();
	}

	@Test
	public void runsConfigKeyMethodsOnlyWithTheMapsValues() {
		Target t = new Target();
		start(t, values("x", "y")).stop();
		assertEquals(List.of("x,y"), t.runs);
	}

	@Test
	public void retriesAFailedRunUntilItSucceeds() throws Exception {
		Target t = new Target();
		t.failuresLeft = 2;
		ConfigurationUtility u = start(t, values("x", "y"));
		// The first run has already happened by the time start returns.
		assertEquals(1, t.runs.size());
		// 600 ms leaves room for two retries at 0.1 s each, after which the third run succeeds and
		// retrying stops.
		Thread.sleep(600);
		assertEquals(3, t.runs.size());
		u.stop();
	}

	@Test
	public void updateRerunsWithNewValues() {
		Target t = new Target();
		ConfigurationUtility u = start(t, values("x", "y"));
		u.update(values("p", "q"));
		assertEquals(List.of("x,y", "p,q"), t.runs);
		u.stop();
	}

	@Test
	public void stopEndsRetries() throws Exception {
		Target t = new Target();
		t.failuresLeft = Integer.MAX_VALUE;
		ConfigurationUtility u = start(t, values("x", "y"));
		u.stop();
		Thread.sleep(300);
		// Only the first run happened. failuresLeft stays large because stop cancelled every
		// retry.
		assertEquals(1, t.runs.size());
		assertTrue(t.failuresLeft > 0);
	}
}
