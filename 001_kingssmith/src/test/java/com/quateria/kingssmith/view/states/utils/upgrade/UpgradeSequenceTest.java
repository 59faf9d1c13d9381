/*
 * Checks that an upgrade sequence item shows up in the GUI as an image with the texture, width and
 * height passed to addItem. The test builds an 800 by 600 GUI, then calls start, setGui,
 * resetPosition and restart in that order before looking the image up. findImage searches a scene
 * tree for a shown GUI image by width, and RoundCompleteListenerTest uses it too.
 */
package com.quateria.kingssmith.view.states.utils.upgrade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jme.input.MouseInput;
import com.jme.renderer.AbstractCamera;
import com.jme.scene.Node;
import com.jme.scene.Spatial;
import com.jme.scene.shape.Quad;
import com.jme.scene.state.RenderState;
import com.jme.system.DisplaySystem;
import com.jme.system.dummy.DummySystemProvider;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.ParticleManager;

import she.IniSettings;
import she.jME.simpleGUI.SimpleGUI;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.SavableWeakRef;

public class UpgradeSequenceTest {

	@BeforeClass
	public static void headless() throws Exception {
		DisplaySystem.setSystemProvider(new DummySystemProvider());
		MouseInput.setProvider(MouseInput.INPUT_AWT);
		// she.ini comes from the classpath
		IniSettings.init(true, "");
		if (ParticleManager.getInstance().getPools() == null) {
			ParticleManager.getInstance().initPools();
		}
	}

	/**
	 * The bonus carriage of level 4X: each tier shows the texture and size given to addItem.
	 */
	@Test
	public void anItemShowsTheTextureAndSizeItWasAddedWith() {
		Node root = new Node("root");
		SimpleGUI gui = new SimpleGUI(root, new AbstractCamera() {
			public int getWidth() { return 800; }
			public int getHeight() { return 600; }
			public void apply() {}
			public void resize(int w, int h) {}
			public void onViewPortChange() {}
		});
		gui.show();

		UpgradeSequence carriage = new UpgradeSequence(new GameModel());
		// The width 153.6 is the key findImage uses below, and the first image of that width in
		// tree order is returned.
		carriage.addItem("/resources/textures/misc/bonusCarriage/bonuswagon1.png", 153.6f, 108.6f, 0, 0, 250, 0, 0);
		carriage.start();
		carriage.setGui(gui);
		carriage.resetPosition(0, 0, 0);
		carriage.restart();

		GuiImage wagon = findImage(root, 153.6f);
		assertNotNull(wagon);
		// Compared with ==, so the height must come through as exactly 108.6f.
		assertTrue(wagon.getHeight() == 108.6f);
		// The first child of the image's node must carry a texture render state, which shows the
		// texture was applied.
		assertNotNull(((Spatial) wagon.getNode().getChild(0)).getRenderState(RenderState.RS_TEXTURE));
	}

	/**
	 * The shown GUI image of the given width under s, or null.
	 */
	public static GuiImage findImage(Spatial s, float width) {
		// A GUI quad holds its widget in user data under ISimpleGUIObject through a
		// SavableWeakRef, as Button sets it, and get() returns that widget. A quad of another
		// width gives null, so the caller goes on with its siblings.
		if (s instanceof Quad && s.getUserData("ISimpleGUIObject") != null) {
			GuiImage image = (GuiImage) ((SavableWeakRef) s.getUserData("ISimpleGUIObject")).get();
			return image.getWidth() == width ? image : null;
		}
		// Children are searched depth first in list order, and the first match wins; a node whose
		// children list is null is skipped.
		if (s instanceof Node && ((Node) s).getChildren() != null) {
			for (Spatial child : ((Node) s).getChildren()) {
				GuiImage found = findImage(child, width);
				if (found != null) {
					return found;
				}
			}
		}
		// Null when neither s nor anything under it is a GUI quad of that width.
		return null;
	}
}
