/*
 * Checks the rules of play on a PlayView that is already past character select. It covers the caps
 * on HP, charge and level, how hero mode starts and ends, what a hit does to shield, speed and
 * vibration, potion healing, monster entry and removal, and the boss that closes each stage.
 */
package com.ta.shootinghero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class PlayRulesTest extends ScreenTest {
	@Before
	public void optionsAsTheMenuLoadsThem() {
		StaticValues.loadOptionState(app);
	}

	@Test
	public void hpIsCappedAt60AndGameIsOverAt0() throws Exception {
		PlayView v = play(0);
		v.player.setHP(70);
		assertEquals(60, v.player.getHP());
		v.player.setHP(1);
		assertFalse(v.isGameOver);
		v.player.setHP(0);
		assertTrue(v.isGameOver);
	}

	@Test
	public void cpStaysWithin0To100AndLevelWithinTheMaximum() throws Exception {
		PlayView v = play(0);
		v.player.setCP(150);
		assertEquals(100, v.player.getCP());
		v.player.setCP(-5);
		assertEquals(0, v.player.getCP());
		v.player.setPlayerLevel(5);
		// Level 6 is over the maximum, so the level stays at the 5 set just before.
		v.player.setPlayerLevel(6);
		assertEquals(5, v.player.getPlayerLevel());
	}

	@Test
	public void heroModeNeedsAFullChargeAndGivesBackTheOldLevelAt0EvenAfterABomb() throws Exception {
		PlayView v = play(0);
		v.player.setPlayerLevel(2);
		v.player.setCP(99);
		// A tap with charge 99 must not start hero mode; the tap at 100 does.
		tap(240, 400);
		assertFalse(v.player.isHeroMode);
		v.player.setCP(100);
		tap(240, 400);
		assertTrue(v.player.isHeroMode);
		v.player.setCP(5);
		// The bomb control at (416, 62) empties the charge, so the next update ends hero mode and
		// restores level 2, the level held before.
		tap(416, 62);
		assertEquals(0, v.player.getCP());
		v.onUpdateGame(0.1f);
		assertFalse(v.player.isHeroMode);
		assertEquals(0, v.player.getCP());
		assertEquals(2, v.player.getPlayerLevel());
	}

	@Test
	public void enemyHitsObeyShieldSpiderSlowAndTheVibrationOption() throws Exception {
		// Two right-arrow taps pick CalixPlayer, whose shield count is checked below.
		PlayView v = play(2);
		StaticValues.vibOn = false;
		v.items.add(new LevelUpItem(v, v.player.getX(), v.player.getY()));
		v.onUpdateGame(0.01f);
		assertEquals(2, v.player.getPlayerLevel());
		assertEquals(1, ((CalixPlayer) v.player).shieldCount);
		// The shield takes the spider hit: HP stays 60, the shield count drops to 0, speed becomes
		// 37, and with vibOn false no vibration is recorded.
		v.bullets.add(new SpiderBullet(v, v.player.getX(), v.player.getY(), 0, 15));
		v.onUpdateGame(0.01f);
		assertEquals(60, v.player.getHP());
		assertEquals(0, ((CalixPlayer) v.player).shieldCount);
		assertEquals(37, v.player.speed);
		assertEquals(0, phone.vibrated());
	}

	@Test
	public void potionHealsUpToTheCap() throws Exception {
		PlayView v = play(0);
		// HP 55 plus the potion passes the cap, so HP ends at 60.
		v.player.setHP(55);
		v.items.add(new PotionItem(v, v.player.getX(), v.player.getY()));
		v.onUpdateGame(0.01f);
		assertEquals(60, v.player.getHP());
		assertEquals(20, v.score);
		assertTrue(v.items.isEmpty());
	}

	@Test
	public void monstersEnterByTheirPatternAndLeaveTheBankPastTheField() throws Exception {
		PlayView v = play(0);
		v.monsters.clear();
		// Each row holds a pattern's start x and y, then the sign of its x and y movement; pattern
		// 5, for example, starts at (-40, 200) and moves only right.
		float[][] start = { { 100, -40, 0, 1 }, { 380, -40, 0, 1 }, { 240, -40, 0, 1 }, { -40, -40, 1, 1 }, { 520, -40, -1, 1 }, { -40, 200, 1, 0 }, { 520, 200, -1, 0 } };
		for (int p = 0; p < 7; p++) {
			Monster m = new ChickEnermy(v, p, 0);
			assertEquals(start[p][0], m.getX(), 0);
			assertEquals(start[p][1], m.getY(), 0);
			v.monsters.add(m);
			m.onUpdateGame(0.1f);
			// Rounding first makes any drift under half a pixel count as no movement.
			assertEquals(start[p][2], Math.signum(Math.round(m.getX() - start[p][0])), 0);
			assertEquals(start[p][3], Math.signum(Math.round(m.getY() - start[p][1])), 0);
		}
		Monster gone = v.monsters.get(0);
		// Y 841 is below the 800-pixel screen, so the next update takes the monster out of the
		// bank.
		gone.setY(841);
		gone.onUpdateGame(0.01f);
		assertFalse(v.monsters.contains(gone));
		Monster dead = v.monsters.get(0);
		dead.setHP(0);
		dead.onUpdateGame(0.01f);
		assertFalse(v.monsters.contains(dead));
		assertTrue(played(R.raw.chick));
	}

	@Test
	public void eachStageEndsWithItsBoss() throws Exception {
		PlayView v = play(0);
		Class<?>[] bosses = { ChickenBoss.class, OrientalisBoss.class, SharkBoss.class, SpiderBoss.class, KomodoBoss.class, UFOBoss.class };
		for (int stage = 1; stage <= 6; stage++) {
			// Each monster is released as the bank empties, so after initStage the last element is
			// the boss it adds.
			while (!v.monsters.isEmpty())
				v.monsters.remove(0).release();
			v.initStage(stage);
			assertEquals(bosses[stage - 1], v.monsters.lastElement().getClass());
		}
	}
}
