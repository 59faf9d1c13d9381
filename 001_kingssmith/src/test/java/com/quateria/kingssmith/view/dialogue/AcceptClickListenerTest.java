package com.quateria.kingssmith.view.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.jme.input.MouseInput;
import com.jme.input.MouseInputListener;
import com.jme.math.Vector3f;
import com.jme.renderer.AbstractCamera;
import com.jme.renderer.Camera;
import com.jme.scene.Node;
import com.jme.system.DisplaySystem;
import com.jme.system.dummy.DummySystemProvider;

import she.IniSettings;
import she.jME.simpleGUI.SimpleGUI;
import she.utils.scriptEvents.Callback;

public class AcceptClickListenerTest {

	@ClassRule
	public static TemporaryFolder home = new TemporaryFolder();

	@BeforeClass
	public static void headless() throws Exception {
		DisplaySystem.resetSystemProvider();
		DisplaySystem.setSystemProvider(new DummySystemProvider());
		MouseInput.setProvider(MouseInput.INPUT_AWT);
		if (IniSettings.getInstance() == null) {
			File dir = home.newFolder("kingssmith-test");
			FileWriter ini = new FileWriter(new File(dir, "she.ini"));
			ini.write("resolutionX=800\nresolutionY=600\ncombustionsScale=1\n");
			ini.close();
			String userHome = System.getProperty("user.home");
			System.setProperty("user.home", home.getRoot().getPath());
			try {
				IniSettings.init(true, "kingssmith-test");
			} finally {
				System.setProperty("user.home", userHome);
			}
		}
	}

	@AfterClass
	public static void releaseDisplay() {
		DisplaySystem.resetSystemProvider();
	}

	@Test
	public void leftClickOnTheAcceptButtonEndsTheDialog() {
		final int width = IniSettings.getInstance().getResolutionX();
		final int height = IniSettings.getInstance().getResolutionY();
		// One map unit per pixel, as BaseGameState sets up the GUI camera.
		Camera camera = new AbstractCamera() {
			public int getWidth() {
				return width;
			}
			public int getHeight() {
				return height;
			}
			public void apply() {
			}
			public void resize(int w, int h) {
			}
			public void onViewPortChange() {
			}
		};
		camera.setLocation(new Vector3f(0, 0, 0));
		camera.setFrustum(1, 1000, -width / 2, width / 2, -height / 2, height / 2);
		SimpleGUI gui = new SimpleGUI(new Node("root"), camera);
		gui.show();

		OfferDialog dialog = new AnyaOffer();
		final List<String> log = new ArrayList<String>();
		dialog.addCallback(new Callback() {
			public void call() {
				log.add("finished");
			}
		});
		dialog.enableAccept();
		dialog.setActive(true);
		gui.add(dialog.getContainer());

		// The accept button sits at (140, -70) in the dialog; MouseInput hands a left press to
		// its listeners in window pixels.
		for (MouseInputListener listener : new ArrayList<MouseInputListener>(MouseInput.get().getListeners())) {
			listener.onButton(0, true, width / 2 + 140, height / 2 - 70);
		}

		assertEquals(1, log.size());
		assertFalse(dialog.isActive());
	}
}
