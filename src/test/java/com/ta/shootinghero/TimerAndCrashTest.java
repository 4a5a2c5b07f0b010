/*
 * Checks how Timer counts toward its delay and how GameObject.isCrashed tests two circles.
 */
package com.ta.shootinghero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimerAndCrashTest {
	@Test
	public void firesAtItsDelayCountingWholeMillisecondsUntilReset() {
		Timer timer = new Timer(100);
		for (int i = 0; i < 6; i++)
			timer.update(0.0166f);
		assertFalse(timer.checkTimer());
		// Each 16.6 ms step counts as 16 whole ms, so six steps make 96, which is 4 short of 100;
		// 4 ms more fires it.
		assertEquals(-4, timer.getTolerance());
		timer.update(0.004f);
		assertTrue(timer.checkTimer());
		timer.update(0.05f);
		assertEquals(50, timer.getTolerance());
		timer.reset();
		assertFalse(timer.checkTimer());
	}

	@Test
	public void circlesThatJustTouchHaveCrashed() {
		GameObject a = new GameObject(null), b = new GameObject(null);
		a.setRadius(10);
		b.setRadius(25);
		b.setX(21);
		b.setY(28);
		// The centres are 35 apart, exactly 10 plus 25, so circles that just touch count as
		// crashed.
		assertTrue(a.isCrashed(b));
		b.setY(28.01f);
		assertFalse(a.isCrashed(b));
	}
}
