/*
 * Checks that a left press on an offer dialog's accept button, fed straight to the mouse
 * listeners, runs the dialog's callback once and deactivates the dialog. Setup uses a dummy
 * display, the AWT mouse provider and she.ini from the classpath. The test builds a GUI camera
 * whose frustum spans the configured resolution, so one GUI unit is one window pixel. It adds the
 * dialog to the GUI and presses at the button's pixel.
 */
package com.quateria.kingssmith.view.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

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

	@BeforeClass
	public static void headless() throws Exception {
		DisplaySystem.setSystemProvider(new DummySystemProvider());
		MouseInput.setProvider(MouseInput.INPUT_AWT);
		// she.ini comes from the classpath
		IniSettings.init(true, "");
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
		// The frustum runs from -width/2 to width/2 and -height/2 to height/2, so for 800 by 600
		// the edges are -400, 400, -300 and 300, with the origin at the window centre.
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
			// Button 0 is the left one. The dialog point (140, -70) becomes window pixel (width/2
			// + 140, height/2 - 70), e.g. (540, 230) for 800 by 600.
			listener.onButton(0, true, width / 2 + 140, height / 2 - 70);
		}

		// One log entry means the callback ran exactly once for the single press.
		assertEquals(1, log.size());
		assertFalse(dialog.isActive());
	}
}
