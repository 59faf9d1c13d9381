/*
 * Checks that the save list names every .ini file in the saves folder but loads only the saves
 * that read back as players. user.home is pointed at a per-test temporary folder before each test
 * and restored after it. The test writes one real save, an empty .ini file and a .txt file. It
 * then expects both .ini names in the list but only the real player among the loaded ones.
 */
package com.quateria.kingssmith.player;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SaveFileListTest {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	private String oldHome;

	@Before
	public void pointHomeAtTemporaryFolder() {
		// The old value is kept so restoreHome can put it back once the test ends.
		oldHome = System.getProperty("user.home");
		System.setProperty("user.home", home.getRoot().getPath());
	}

	@After
	public void restoreHome() {
		System.setProperty("user.home", oldHome);
	}

	@Test
	public void thePlayerListHoldsOnlyTheSavesThatLoad() throws Exception {
		new PlayerSaveFile().saveGame(new PlayerData("Anna"));
		// createNewFile needs this folder to exist, so the real save is written first and the
		// stray files go next to it.
		File saves = new File(home.getRoot(), com.quateria.kingssmith.Game.getDataDirectory() + "/saves");
		new File(saves, "Broken.ini").createNewFile();
		new File(saves, "notes.txt").createNewFile();

		List names = new SaveFileList().listSaveNames();
		// Sorted because the order in which a directory lists its files is not fixed.
		Collections.sort(names);
		assertEquals("[Anna, Broken]", names.toString());

		List players = new SaveFileList().loadAllPlayers();
		assertEquals(1, players.size());
		assertEquals("Anna", ((PlayerData) players.get(0)).getName());
	}
}
