/*
 * Plays the game screen through character select, tilt steering, automatic fire, hits both ways,
 * item drops, hero mode, each bomb, multi-finger touches, stage clear, game over and the pause
 * menu. Tests reach play through play(i), advance time with onUpdateGame, and read the next screen
 * from handOver.
 */
package com.ta.shootinghero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

public class PlayTest extends ScreenTest {
	@Before
	public void optionsAsTheMenuLoadsThem() {
		StaticValues.ranking = new int[11][2];
		StaticValues.loadOptionState(app);
	}

	@Test
	public void arrowsCycleTheCharactersAndATapOnTheStandingOneStartsPlay() throws Exception {
		PlayView v = open(GAME);
		// Left from character 0 wraps to 4, and right from 4 wraps back to 0.
		tap(60, 200);
		assertEquals(4, v.charSelectIndex);
		tap(420, 200);
		assertEquals(0, v.charSelectIndex);
		tap(420, 200);
		tap(420, 200);
		// Two more right taps reach index 2, and a tap on the standing character starts play as
		// CalixPlayer.
		tap(240, 200);
		assertFalse(v.isCharSelectMode);
		assertTrue(v.player instanceof CalixPlayer);
		open(GAME);
		activity.onBackPressed();
		assertEquals(MENU, handOver());
	}

	@Test
	public void playTiltsFiresSpawnsAndTradesHits() throws Exception {
		PlayView v = play(0);
		// A tilt of -2 on x brings the player to x 292 within half a second, while one
		// RemeinBullet is fired.
		phone.tilt(-2, 0);
		v.onUpdateGame(0.5f);
		assertEquals(292, v.player.getX(), 0.01);
		assertEquals(1, count(v, RemeinBullet.class));
		// After 1.1 seconds in all, the first chick has entered to y 20 while the third still
		// waits at -40.
		v.onUpdateGame(0.6f);
		Monster chick = v.monsters.get(0);
		assertEquals(20, chick.getY(), 0.01);
		assertEquals(-40, v.monsters.get(2).getY(), 0.01);

		// A bullet placed on the chick kills it, which gives a score of 20 and a charge of 5.
		v.bullets.add(new RemeinBullet(v, 1, chick.getX(), chick.getY()));
		v.onUpdateGame(0.01f);
		assertEquals(0, chick.getHP());
		assertEquals(20, v.score);
		assertEquals(5, v.player.getCP());

		// A monster bullet costs 10 HP, plays the damage sound and, with vibration on, vibrates
		// for 100 ms.
		v.bullets.add(new MonsterBullet(v, v.player.getX(), v.player.getY(), 0, 15));
		v.onUpdateGame(0.01f);
		assertEquals(50, v.player.getHP());
		assertTrue(played(R.raw.damage));
		assertEquals(100, phone.vibrated());

		Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		v.onDrawGame(new Canvas(frame), new Paint(), 0);
		assertEquals(0xffe03030, frame.getPixel(200, 30));
		assertEquals(0xff303030, frame.getPixel(200, 14));
	}

	@Test
	public void aKilledMonsterDropsAnItemThatThePlayerPicksUp() throws Exception {
		PlayView v = play(0);
		// With every nextInt fixed at 1, the kill drops an item of type 0, the bomb.
		v.rand = new Random() {
			@Override
			public int nextInt(int bound) {
				return 1;
			}
		};
		v.onUpdateGame(1.0f);
		Monster chick = v.monsters.get(0);
		v.bullets.add(new RemeinBullet(v, 1, chick.getX(), chick.getY()));
		v.onUpdateGame(0.01f);
		Item bomb = v.items.get(0);
		assertEquals(0, bomb.getMyType());
		bomb.setX(v.player.getX());
		bomb.setY(v.player.getY());
		// Moving the item onto the player collects it, which raises the score from 20 to 30.
		v.onUpdateGame(0.01f);
		assertTrue(v.haveBomb);
		assertTrue(v.items.isEmpty());
		assertEquals(30, v.score);
	}

	@Test
	public void fullChargeTapRaisesHeroModeUntilCharge0() throws Exception {
		PlayView v = play(0);
		v.player.setCP(100);
		tap(240, 400);
		assertTrue(v.player.isHeroMode && v.player.isHeroEffect);
		assertEquals(5, v.player.getPlayerLevel());
		// Each 0.1 s of hero mode costs 1 charge; with 1 charge left, the next 0.1 s ends hero
		// mode and gives level 1 back.
		v.onUpdateGame(0.1f);
		assertEquals(99, v.player.getCP());
		v.player.setCP(1);
		v.onUpdateGame(0.1f);
		assertFalse(v.player.isHeroMode);
		assertEquals(1, v.player.getPlayerLevel());
	}

	@Test
	public void theBombControlFiresEachCharactersOwnBomb() throws Exception {
		Class<?>[] bombs = { RemeinBullet.class, AirsellSpecialBullet.class, CalixBullet.class, SentrikDrone.class, GloriaBullet.class };
		// These are the bullets of each bomb's type after 0.4 s of player updates; character 2,
		// for example, leaves 79 CalixBullets.
		int[] fired = { 3, 3, 79, 5, 26 };
		for (int i = 0; i < 5; i++) {
			PlayView v = play(i);
			v.haveBomb = true;
			tap(416, 62);
			assertFalse(v.haveBomb);
			v.player.onUpdateGame(0.4f);
			assertEquals(bombs[i].getSimpleName(), fired[i], count(v, bombs[i]));
			handOver();
		}
	}

	/** A touch event of the fingers given as id, x, y triples, in index order. */
	static MotionEvent fingers(int action, float... idXY) {
		int n = idXY.length / 3;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = (int) idXY[3 * i];
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = idXY[3 * i + 1];
			coords[i].y = idXY[3 * i + 2];
		}
		return MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void fingersAreReadByIndexAfterTheFirstHasLifted() throws Exception {
		PlayView v = play(0);
		v.haveBomb = true;
		view.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 1, 416, 62));
		// The second finger, id 2, goes down at index 1 on the play area, and the bomb is not used
		// yet.
		view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 1, 416, 62, 2, 240, 400));
		assertTrue(v.haveBomb);
		// The pointer lifting at index 0 is the finger on the bomb control, and that release uses
		// the bomb.
		view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP, 1, 416, 62, 2, 240, 400));
		assertFalse(v.haveBomb);
	}

	@Test
	public void theScreenGoingOffMidFrameUnloadsTheSoundsOnlyAfterThatFrame() throws Exception {
		PlayView v = play(0);
		// The test has held the screen lock since open, so the loop thread waits for it in the
		// middle of a frame.
		while (!screen.lock.hasQueuedThread(v.thread))
			Thread.sleep(1);
		Thread off = new Thread(screen::turnOff);
		off.start();
		// join(100) lets turnOff start without waiting for it to end, so sounds can still play
		// here.
		off.join(100);
		v.playSound(R.raw.damage);
		assertTrue(played(R.raw.damage));
		// Releasing every hold on the reentrant lock lets the waiting frame finish; only after
		// that does the activity finish and the sound pool become null.
		while (screen.lock.isHeldByCurrentThread())
			screen.lock.unlock();
		off.join();
		assertTrue(activity.isFinishing());
		assertNull(v.sounds);
	}

	@Test
	public void anEmptyBankClearsTheStageAndTheLastStageSavesTheRanking() throws Exception {
		PlayView v = play(0);
		while (!v.monsters.isEmpty())
			v.monsters.remove(0).release();
		// An empty bank brings up the clear message; one second later stage index 1 is ready, with
		// OrientalisBoss last in its bank.
		v.onUpdateGame(0.01f);
		assertTrue(v.isClearMessage);
		v.onUpdateGame(1.0f);
		assertEquals(1, v.nowStage);
		assertTrue(v.isStageReady);
		assertTrue(v.monsters.lastElement() instanceof OrientalisBoss);

		v.initStage(6);
		v.score = 900;
		while (!v.monsters.isEmpty())
			v.monsters.remove(0).release();
		// These steps carry stage 6 through its clear to the saved entry, stage 6 with score 900,
		// and then to the menu.
		for (float dt : new float[] { 1.0f, 1.0f, 0.01f, 1.0f })
			v.onUpdateGame(dt);
		assertArrayEquals(new int[] { 6, 900 }, StaticValues.ranking[0]);
		assertEquals(MENU, handOver());
	}

	@Test
	public void hp0ShowsGameOverSavesTheRankingAndOpensTheMenu() throws Exception {
		PlayView v = play(0);
		v.score = 120;
		v.player.setHP(10);
		v.bullets.add(new MonsterBullet(v, v.player.getX(), v.player.getY(), 0, 15));
		v.onUpdateGame(0.01f);
		assertTrue(v.isGameOver);
		v.onUpdateGame(1.0f);
		assertEquals(MENU, handOver());
		// Clearing memory and reloading proves the entry was written to storage.
		StaticValues.ranking = new int[11][2];
		StaticValues.loadRanking(app);
		assertArrayEquals(new int[] { 1, 125 }, StaticValues.ranking[0]);
	}

	@Test
	public void backPausesPlayWithResumeOptionAndExit() throws Exception {
		PlayView v = play(0);
		activity.onBackPressed();
		v.onUpdateGame(1.0f);
		assertTrue(v.isPauseMenuMode);
		assertEquals(0, v.moveUnit, 0);
		tap(250, 390);
		assertFalse(v.isPauseMenuMode);

		activity.onBackPressed();
		tap(250, 470);
		assertTrue(v.pauseOptionMode);
		tap(280, 360);
		assertFalse(StaticValues.soundOn);
		activity.onBackPressed();
		assertFalse(v.pauseOptionMode);
		tap(250, 470);
		// The close box at (240, 550) returns to the pause menu, and its exit at (250, 550) opens
		// the menu.
		tap(240, 550);
		assertFalse(v.pauseOptionMode);
		assertTrue(v.isPauseMenuMode);
		tap(250, 550);
		assertEquals(MENU, handOver());
	}
}
