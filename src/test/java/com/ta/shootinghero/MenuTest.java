/*
 * Drives the logo, menu and synopsis screens with taps, back presses and direct onUpdateGame
 * calls. It then checks each screen's mode flags, the sounds played, the saved ranking and
 * options, and the action that the finished screen starts, as read by handOver.
 */
package com.ta.shootinghero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;

public class MenuTest extends ScreenTest {
	@Before
	public void freshProcess() {
		// Each test starts with an empty ranking and both options off, so nothing carries over
		// from an earlier test through the static fields.
		StaticValues.ranking = new int[11][2];
		StaticValues.soundOn = StaticValues.vibOn = false;
	}

	@Test
	public void launcherShowsTheLogoForTwoSecondsThenOpensTheMenu() throws Exception {
		LogoView logo = open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
		assertEquals(0xffe0e0e0, screen.bitmap.getPixel(240, 400));
		logo.onUpdateGame(1.0f);
		assertTrue(logo.isLiving);
		// The second one-second update brings the total to two seconds, which ends the logo and
		// starts the menu.
		logo.onUpdateGame(1.0f);
		assertEquals(MENU, handOver());
	}

	@Test
	public void playFinishesTheMenuAndOpensTheSynopsis() throws Exception {
		MenuView menu = open(MENU);
		int falling = menu.specials.size();
		menu.onUpdateGame(1.0f);
		assertEquals(falling + 1, menu.specials.size());
		// The play button is at (240, 280); pressing it plays the break sound before the synopsis
		// starts.
		tap(240, 280);
		assertTrue(played(R.raw.break_sound));
		assertEquals(SYNOPSIS, handOver());
	}

	@Test
	public void rankingShowsTheSavedTopTenAndBackClosesIt() throws Exception {
		StaticValues.saveRanking(app, 3, 500);
		// Clearing the table in memory means the entry seen after opening must have been loaded
		// from storage.
		StaticValues.ranking = new int[11][2];
		MenuView menu = open(MENU);
		assertArrayEquals(new int[] { 3, 500 }, StaticValues.ranking[0]);
		tap(240, 390);
		assertTrue(menu.isRankingMode);
		tap(240, 280);
		assertTrue(menu.isLiving);
		activity.onBackPressed();
		assertFalse(menu.isRankingMode);
		assertTrue(menu.isLiving);
	}

	@Test
	public void helpOpensItsPanelAndBackClosesIt() throws Exception {
		MenuView menu = open(MENU);
		tap(240, 500);
		assertTrue(menu.isHelpMode);
		activity.onBackPressed();
		assertFalse(menu.isHelpMode);
		assertTrue(menu.isLiving);
	}

	@Test
	public void optionTogglesAreSavedAndTheCloseBoxClosesTheWindow() throws Exception {
		MenuView menu = open(MENU);
		assertTrue(StaticValues.soundOn && StaticValues.vibOn);
		tap(240, 610);
		assertTrue(menu.isOptionMode && played(R.raw.break_sound));
		tap(280, 360);
		tap(280, 460);
		// Both options are set on and then reloaded, so reading false proves the two toggle taps
		// saved off.
		StaticValues.soundOn = StaticValues.vibOn = true;
		StaticValues.loadOptionState(app);
		assertFalse(StaticValues.soundOn || StaticValues.vibOn);
		tap(240, 550);
		assertFalse(menu.isOptionMode);
		// With sound off and the played list cleared, the ranking tap must make no sound.
		shadowOf(menu.getSoundPool()).clearPlayed();
		tap(240, 390);
		assertTrue(menu.isRankingMode);
		assertFalse(played(R.raw.break_sound));
	}

	@Test
	public void exitOrBackOnTheBareMenuEndsTheApp() throws Exception {
		open(MENU);
		tap(240, 720);
		// A null action means the menu finished without starting another screen.
		assertNull(handOver());
		open(MENU);
		activity.onBackPressed();
		assertNull(handOver());
	}

	@Test
	public void synopsisOpensTheGameAfterFiveSecondsOrOnBack() throws Exception {
		SynopsisView synopsis = open(SYNOPSIS);
		synopsis.onUpdateGame(4.0f);
		assertTrue(synopsis.isLiving);
		synopsis.onUpdateGame(1.0f);
		assertEquals(GAME, handOver());
		open(SYNOPSIS);
		activity.onBackPressed();
		assertEquals(GAME, handOver());
	}
}
