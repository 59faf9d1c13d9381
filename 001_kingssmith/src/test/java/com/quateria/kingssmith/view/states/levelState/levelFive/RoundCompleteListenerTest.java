package com.quateria.kingssmith.view.states.levelState.levelFive;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.quateria.kingssmith.view.states.utils.upgrade.UpgradeSequenceTest.findImage;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jme.input.MouseInput;
import com.jme.renderer.AbstractCamera;
import com.jme.renderer.Renderer;
import com.jme.scene.Node;
import com.jme.system.DisplaySystem;
import com.jme.system.dummy.DummySystemProvider;
import com.jmex.audio.AudioSystem;
import com.quateria.kingssmith.SilentAudio;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.trigger.ActivationTrigger;
import com.quateria.kingssmith.view.states.utils.upgrade.UpgradeSequence;

import she.IniSettings;
import she.jME.simpleGUI.SimpleGUI;
import she.jME.sound.SoundManager;

public class RoundCompleteListenerTest {

	@BeforeClass
	public static void headless() throws Exception {
		DisplaySystem.setSystemProvider(new DummySystemProvider());
		// the dummy renderer has no camera; the level sets up the renderer's one
		Field camera = Renderer.class.getDeclaredField("camera");
		camera.setAccessible(true);
		camera.set(DisplaySystem.getDisplaySystem().getRenderer(), new TestCamera());
		// no OpenAL without natives, and no clips loaded: a build plays no sound
		Field audio = AudioSystem.class.getDeclaredField("system");
		audio.setAccessible(true);
		audio.set(null, new SilentAudio());
		MouseInput.setProvider(MouseInput.INPUT_AWT);
		// she.ini comes from the classpath
		IniSettings.init(true, "");
		SoundManager.getInstance().setSoundEnabled(false);
		if (ParticleManager.getInstance().getPools() == null) {
			ParticleManager.getInstance().initPools();
		}
	}

	/**
	 * Level 5-X: the statue goal is reached when the last of the four statue stages is built.
	 */
	@Test
	public void theStatueGoalWaitsForTheSequenceToEnd() {
		Node root = new Node("root");
		SimpleGUI gui = new SimpleGUI(root, new TestCamera());
		gui.show();
		GameModel model = new GameModel();
		model.setMoney(1000000);
		for (RESOURCE resource : new RESOURCE[] { RESOURCE.IRON, RESOURCE.GOLD, RESOURCE.GEMS, RESOURCE.DUST }) {
			model.addResource(resource, 10000);
		}
		Level5XState level = new Level5XState();
		level.statueProducer = new ActivationTrigger();

		// As Level5XState.prepareBoard joins them.
		UpgradeSequence statue = new UpgradeSequence(model);
		for (int stage = 1; stage <= 4; stage++) {
			statue.addItem("/resources/textures/misc/bonusStatue/statue" + stage + ".png", 72.4f, 99.6f,
					12000, 1200, 0, 0, 0);
		}
		statue.start();
		statue.setGui(gui);
		statue.resetPosition(0.0f, 0.0f, 0.0f);
		statue.restart();
		statue.addListener(new RoundCompleteListener(level));

		for (int stage = 1; stage <= 3; stage++) {
			buildShownStage(root, statue);
			assertFalse(level.statueProducer.isComplete());
		}
		buildShownStage(root, statue);
		assertTrue(level.statueProducer.isComplete());
	}

	/**
	 * Clicks the shown stage and then its buy button, and lets its 5 s build run out.
	 */
	private static void buildShownStage(Node root, UpgradeSequence statue) {
		findImage(root, 72.4f).onClick(0, 0);
		findImage(root, 80f).onClick(0, 0);
		statue.update(0f);
		statue.update(5.1f);
	}

	private static final class TestCamera extends AbstractCamera {
		public int getWidth() { return 800; }
		public int getHeight() { return 600; }
		public void apply() {}
		public void resize(int w, int h) {}
		public void onViewPortChange() {}
	}
}
