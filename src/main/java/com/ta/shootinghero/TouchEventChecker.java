/*
 * Holds one touch pointer's id, position and state value.
 */
package com.ta.shootinghero;

class TouchEventChecker {
	int id;
	float x, y;
	int state;
}
