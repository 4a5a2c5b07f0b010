/*
 * Counts milliseconds from per-frame seconds; checkTimer becomes true once delay is reached, and
 * getTolerance gives the overshoot.
 */
package com.ta.shootinghero;

/**
 * 타이머 클래스
 *
 */
public class Timer {
	int elapsed;
	int delay;

	public Timer(int _delay) {
		delay = _delay;
		reset();
	}

	public void reset() {
		elapsed = 0;
	}

	public void update(float d) {
		elapsed += d * 1000;
	}

	public boolean checkTimer() {
		return delay <= elapsed;
	}

	public int getTolerance() {
		return elapsed - delay;
	}
}
