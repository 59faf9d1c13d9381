/*
 * Checks two mouse cases without a real display: a GUI hidden and shown again between a press and
 * its release must not treat that release as a click, and a camera input adapter must drop a press
 * whose release came while it was disabled. Both tests build their camera with camera(), and the
 * first drives SimpleGUI through the listeners MouseInput holds, fed by mouse().
 */
package she.jME.simpleGUI;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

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
import she.jME.input.CameraInputAdapter;
import she.jME.simpleGUI.widgets.ClickAdapter;
import she.jME.simpleGUI.widgets.GuiImage;

public class SimpleGUITest {

	/**
	 * Runs once before the tests; IniSettings must be initialised here because mouse() and
	 * camera() read the resolution from it.
	 */
	@BeforeClass
	public static void headless() {
		DisplaySystem.setSystemProvider(new DummySystemProvider());
		MouseInput.setProvider(MouseInput.INPUT_AWT);
		IniSettings.init(true, "");
	}

	/**
	 * Sends one event at the centre of the configured resolution to each registered listener: a
	 * move of one pixel on each axis when move is true, otherwise a press or release of button 0.
	 * The loop runs over a copy of the list, so a listener that changes the registrations while
	 * handling the event does not disturb it.
	 */
	private static void mouse(boolean move, boolean pressed) {
		int x = IniSettings.getInstance().getResolutionX() / 2;
		int y = IniSettings.getInstance().getResolutionY() / 2;
		for (MouseInputListener listener : new ArrayList<MouseInputListener>(MouseInput.get().getListeners())) {
			if (move) {
				listener.onMove(1, 1, x, y);
			} else {
				listener.onButton(0, pressed, x, y);
			}
		}
	}

	private static Camera camera() {
		final int width = IniSettings.getInstance().getResolutionX();
		final int height = IniSettings.getInstance().getResolutionY();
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
		// The frustum is centred on the origin and matches the resolution, e.g. a width of 800
		// spans -400 to 400.
		camera.setFrustum(1, 1000, -width / 2, width / 2, -height / 2, height / 2);
		return camera;
	}

	@Test
	public void guiShownAgainConfirmsNothingHoveredBeforeItWasHidden() {
		SimpleGUI gui = new SimpleGUI(new Node("root"), camera());
		GuiImage button = new GuiImage("button");
		button.setSize(100, 100);
		// Index 0 counts focus events and index 1 counts confirm events; an array lets the
		// anonymous listener update them.
		final int[] focusedConfirmed = new int[2];
		button.addListener(new ClickAdapter() {
			public void onFocus() {
				focusedConfirmed[0]++;
			}
			public void onConfirm() {
				focusedConfirmed[1]++;
			}
		});
		gui.add(button);
		gui.show();

		// Move to the centre, then press; the release only arrives after hide and show, and the
		// test expects one focus and no confirm.
		mouse(true, false);
		mouse(false, true);
		gui.hide();
		gui.show();
		mouse(false, false);

		assertEquals(1, focusedConfirmed[0]);
		assertEquals(0, focusedConfirmed[1]);
	}

	/**
	 * SimpleGUI.hide() disables its mouse catcher: a release that comes while it is disabled must
	 * not leave the press standing, or the next plain move drags from the old press point.
	 */
	@Test
	public void aReleaseMissedWhileDisabledStartsNoDrag() {
		final int[] dragStarts = new int[1];
		CameraInputAdapter adapter = new CameraInputAdapter() {
			protected void onLeftDragStart(int x, int y) {
				dragStarts[0]++;
			}
		};
		adapter.setCamera(camera());
		adapter.setEnabled(true);
		adapter.onButton(0, true, 400, 300);
		adapter.setEnabled(false);
		adapter.onButton(0, false, 400, 300);
		adapter.setEnabled(true);
		adapter.onMove(50, 0, 450, 300);

		assertEquals(0, dragStarts[0]);
	}
}
