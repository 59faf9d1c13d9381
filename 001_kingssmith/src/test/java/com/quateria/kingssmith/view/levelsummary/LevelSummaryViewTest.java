package com.quateria.kingssmith.view.levelsummary;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jme.system.DisplaySystem;
import com.jme.system.dummy.DummySystemProvider;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.player.LEVEL_STAR;
import com.quateria.kingssmith.player.PlayerData;
import com.quateria.kingssmith.player.PlayerManager;

import she.IniSettings;

public class LevelSummaryViewTest {

	@BeforeClass
	public static void headless() {
		DisplaySystem.setSystemProvider(new DummySystemProvider());
		// the summary's particle counters are scaled by the combustionsScale of she.ini, on the classpath
		IniSettings.init(true, "");
		if (ParticleManager.getInstance().getPools() == null) {
			ParticleManager.getInstance().initPools();
		}
		PlayerManager.getInstance().setPlayer(new PlayerData("Anya"));
	}

	/**
	 * Starts a level day of the given length and lets the given seconds of it pass.
	 */
	private static LEVEL_STAR starAfter(int dayLength, int secondsPlayed) {
		GameModel game = new GameModel();
		game.setDayTime(dayLength);
		game.advanceTime();
		for (int i = 0; i < secondsPlayed; i++) {
			game.update(1f);
		}
		LevelSummaryView summary = new LevelSummaryView();
		summary.setLevelResult(game.getEvents());
		summary.showResults();
		return summary.star;
	}

	@Test
	public void theStarFollowsTheTimeLeftOfTheDay() {
		// at least half the day left: gold; at least a quarter: silver
		assertEquals(LEVEL_STAR.GOLD, starAfter(600, 0));
		assertEquals(LEVEL_STAR.SILVER, starAfter(4, 3));
	}

	@Test
	public void aDayThatRanOutGivesBronze() {
		assertEquals(LEVEL_STAR.BRONZE, starAfter(2, 3));
	}
}
