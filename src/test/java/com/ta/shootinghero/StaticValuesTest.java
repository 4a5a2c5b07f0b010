/*
 * Checks that options default to on when nothing has been saved, and that saved rankings keep the
 * ten best by score and read back from storage.
 */
package com.ta.shootinghero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StaticValuesTest {
	final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void optionsDefaultToOnWithNoFile() {
		StaticValues.soundOn = StaticValues.vibOn = false;
		StaticValues.loadOptionState(context);
		assertTrue(StaticValues.soundOn && StaticValues.vibOn);
	}

	@Test
	public void saveRankingKeepsTheBestTenByScoreAndLoadRankingReadsThemBack() {
		StaticValues.ranking = new int[11][2];
		int[] scores = { 300, 50, 900, 10, 700, 20, 400, 800, 100, 600, 500, 200 };
		for (int i = 0; i < scores.length; i++)
			StaticValues.saveRanking(context, i % 6 + 1, scores[i]);
		// Clearing memory makes loadRanking read the saved table.
		StaticValues.ranking = new int[11][2];
		StaticValues.loadRanking(context);
		int[][] best = { { 3, 900 }, { 2, 800 }, { 5, 700 }, { 4, 600 }, { 5, 500 }, { 1, 400 }, { 1, 300 }, { 6, 200 }, { 3, 100 }, { 2, 50 } };
		for (int i = 0; i < 10; i++)
			assertArrayEquals(best[i], StaticValues.ranking[i]);
	}
}
