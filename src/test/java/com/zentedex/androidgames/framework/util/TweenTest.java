/*
 * Follows one non-looping tween from 0.7 to 1 over 200 ms through start, two steps and a restart,
 * checking values, completion and the run count.
 */
package com.zentedex.androidgames.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The mission strips grow with a tween, one strip for each run it counts. */
public class TweenTest {
	@Test
	public void aTweenRisesToItsEndAndCountsEachRun() {
		Tween tween = new Tween(0.7f, 1, 200, false);
		tween.start();
		assertEquals(1, tween.getCount());
		// 100 of 200 ms gives 0.7 + 0.3 * 0.5 = 0.85.
		assertEquals(0.85f, tween.getValue(0.1f), 1e-4);
		assertFalse(tween.isAnimComplete());
		// Elapsed reaches 300 ms, which is clamped to 200, so the value is exactly 1 and the run
		// is complete.
		assertEquals(1f, tween.getValue(0.2f), 1e-4);
		assertTrue(tween.isAnimComplete());

		tween.restart();
		assertEquals(2, tween.getCount());
		assertEquals(0.7f, tween.getValue(0), 1e-4);
		assertFalse(tween.isAnimComplete());
	}
}
