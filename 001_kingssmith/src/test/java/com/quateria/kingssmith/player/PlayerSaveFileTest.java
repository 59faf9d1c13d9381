/*
 * Round-trips player data through PlayerSaveFile in a temporary home folder and checks that an
 * incomplete or absent save loads as null. user.home is pointed at the folder before each test and
 * restored after, so the saves land under the temporary folder instead of the real home.
 */
package com.quateria.kingssmith.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlayerSaveFileTest {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	private String oldHome;

	@Before
	public void pointHomeAtTemporaryFolder() {
		oldHome = System.getProperty("user.home");
		System.setProperty("user.home", home.getRoot().getPath());
	}

	@After
	public void restoreHome() {
		System.setProperty("user.home", oldHome);
	}

	@Test
	public void progressIsSavedAndReadBack() {
		PlayerData player = new PlayerData("Anna");
		player.setPoints(1234);
		player.advanceLevel();
		player.advanceLevel();
		player.setStar(1, LEVEL_STAR.GOLD);
		player.setStar(2, LEVEL_STAR.SILVER);
		player.setBonusStar1(LEVEL_STAR.BRONZE);
		player.setBlueprints(3);
		player.setSmithyUpgrade1(true);
		player.setEnchanter(true);
		player.setSaleUpgrade2(true);

		assertTrue(new PlayerSaveFile().saveGame(player));
		PlayerData loaded = new PlayerSaveFile().loadGame("Anna");

		assertEquals(1234, loaded.getPoints());
		// Compared with the saved player rather than a literal, since the value set by the two
		// advanceLevel calls is not fixed by this test.
		assertEquals(player.getLastLevel(), loaded.getLastLevel());
		assertEquals(LEVEL_STAR.GOLD, loaded.getStar(1));
		assertEquals(LEVEL_STAR.SILVER, loaded.getStar(2));
		assertEquals(LEVEL_STAR.BRONZE, loaded.getBonusStar1());
		// Bonus star 2 was never set, so it comes back null.
		assertNull(loaded.getBonusStar2());
		assertEquals(3, loaded.getBlueprints());
		assertTrue(loaded.isSmithyUpgrade1());
		assertFalse(loaded.isSmithyUpgrade2());
		assertTrue(loaded.isEnchanter());
		assertTrue(loaded.isSaleUpgrade2());
	}

	@Test
	public void aSaveLackingTheStarOfAPlayedLevelIsNotLoaded() throws Exception {
		File saves = new File(home.getRoot(), com.quateria.kingssmith.Game.getDataDirectory() + "/saves");
		saves.mkdirs();
		FileWriter writer = new FileWriter(new File(saves, "Bert.ini"));
		// lastLevel is 3 but only star1 is present, so the load finds a played level without its
		// star.
		writer.write("points=10\nlastLevel=3\nblueprints=1\nstar1=GOLD\n");
		writer.close();

		assertNull(new PlayerSaveFile().loadGame("Bert"));
		// A name with no save file also loads as null.
		assertNull(new PlayerSaveFile().loadGame("Nobody"));
	}
}
