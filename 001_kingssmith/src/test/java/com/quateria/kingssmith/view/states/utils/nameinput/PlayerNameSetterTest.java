/*
 * Types keys through every registered AWT key listener to check that the name setter keeps an
 * inner space and drops a trailing one. Setup uses a dummy display, the AWT key provider and
 * she.ini from the classpath. show is called before typing, and each key is sent as a press
 * followed by a release.
 */
package com.quateria.kingssmith.view.states.utils.nameinput;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jme.input.KeyInput;
import com.jme.input.KeyInputListener;
import com.jme.system.DisplaySystem;
import com.jme.system.dummy.DummySystemProvider;

import she.IniSettings;

public class PlayerNameSetterTest {

	@BeforeClass
	public static void headless() {
		DisplaySystem.setSystemProvider(new DummySystemProvider());
		KeyInput.setProvider(KeyInput.INPUT_AWT);
		IniSettings.init(true, "");
	}

	private static void type(char character, int keyCode) {
		// The listener list is copied, so listeners that register or unregister while a key is
		// handled do not disturb the loop.
		for (KeyInputListener listener : new ArrayList<KeyInputListener>(KeyInput.get().getListeners())) {
			listener.onKey(character, keyCode, true);
			listener.onKey(character, keyCode, false);
		}
	}

	/**
	 * A space between two words stays in the name; one typed last is not part of it.
	 */
	@Test
	public void aNameKeepsTheSpaceBetweenItsWords() {
		PlayerNameSetter setter = new PlayerNameSetter();
		final List<String> names = new ArrayList<String>();
		setter.addListener(new NameListener() {
			public void onNameEntered(String name) {
				names.add(name);
			}
		});
		setter.show();

		type('A', KeyInput.KEY_A);
		type(' ', KeyInput.KEY_SPACE);
		type('B', KeyInput.KEY_B);
		type(' ', KeyInput.KEY_SPACE);
		// Return ends the entry. The listener must then have received exactly one name, "A B",
		// with the trailing space gone.
		type('\r', KeyInput.KEY_RETURN);

		assertEquals("[A B]", names.toString());
	}
}
