/*
 * Checks, without a display or sound device, that a building view ends its hover pulse at scale 1
 * once the hovered product leaves. Class setup installs a dummy display provider and puts a silent
 * audio system into AudioSystem's private static field. It also turns sound off and builds the
 * particle pools only if they are missing. The test hovers a proxy product, advances the scene
 * five frames, calls onExit and advances one more frame.
 */
package com.quateria.kingssmith.view.building;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jme.scene.Node;
import com.jme.system.DisplaySystem;
import com.jme.system.dummy.DummySystemProvider;
import com.jmex.audio.AudioSystem;
import com.quateria.kingssmith.SilentAudio;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.sprite.Blacksmith;
import com.quateria.kingssmith.view.product.ProductView2;

import she.IniSettings;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.sound.SoundManager;

public class BuildingViewTest {

	@BeforeClass
	public static void headless() throws Exception {
		DisplaySystem.setSystemProvider(new DummySystemProvider());
		// The private static system field is set by reflection, so later audio calls reach
		// SilentAudio.
		Field audio = AudioSystem.class.getDeclaredField("system");
		audio.setAccessible(true);
		audio.set(null, new SilentAudio());
		IniSettings.init(true, "");
		SoundManager.getInstance().setSoundEnabled(false);
		// The pools belong to the shared ParticleManager instance, so they are built only when no
		// earlier test class has built them.
		if (ParticleManager.getInstance().getPools() == null) {
			ParticleManager.getInstance().initPools();
		}
	}

	/**
	 * A product held over a building makes it pulse; once the product leaves, the building is
	 * back at its own size.
	 */
	@Test
	public void theBuildingShrinksBackWhenTheProductLeaves() {
		SmithyView view = new SmithyView(new Blacksmith());
		Node root = new Node("root");
		root.attachChild(view.getView().getNode());
		final GuiImage icon = new GuiImage("icon");
		// Every ProductView2 call goes to this handler: setIconVisible returns the test's icon
		// image and every other method returns null.
		ProductView2 product = (ProductView2) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { ProductView2.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return method.getName().equals("setIconVisible") ? icon : null;
					}
				});

		view.onHover(product);
		// Five updates of 0.05 s each run the pulse for 0.25 s in all before the product leaves.
		for (int i = 0; i < 5; i++) {
			root.updateGeometricState(0.05f, true);
		}
		view.onExit(product);
		root.updateGeometricState(0.05f, true);

		// One 0.05 s frame after onExit, the x scale must be back at 1 within 1e-4.
		assertEquals(1f, view.animatedImage.getNode().getLocalScale().x, 1e-4f);
	}
}
