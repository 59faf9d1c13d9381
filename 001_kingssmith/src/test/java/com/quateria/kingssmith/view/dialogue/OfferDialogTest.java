/*
 * Checks how offer dialogs behave inside cutscenes and script groups without a display. Two queued
 * dialogs show one at a time, and the scene's callback fires only after the last accept. A scene's
 * pause and unpause events keep its level paused around a dialog. A dialog without accept shows
 * only while its group is active, and again on a new run. Levels are built with blank, which
 * allocates an object without running any constructor, and filled with set, which writes private
 * fields by reflection. ProductPressHandlerTest also imports blank and set.
 */
package com.quateria.kingssmith.view.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jme.scene.Node;
import com.jme.system.DisplaySystem;
import com.quateria.kingssmith.grab.view.GrabView;
import com.quateria.kingssmith.view.caravan.CaravanController;
import com.quateria.kingssmith.view.caravan.CaravanView;
import com.quateria.kingssmith.view.customer.CustomerManager;
import com.quateria.kingssmith.view.offerView.OfferView;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;
import com.quateria.kingssmith.view.states.levelState.levels2.Level45State;
import com.quateria.kingssmith.view.states.utils.controlpanel.ControlPanel;
import com.quateria.kingssmith.view.thief.ThiefView;

import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.scripts.ScriptList;

public class OfferDialogTest {

	@BeforeClass
	public static void headless() {
		DisplaySystem.setSystemProvider(new com.jme.system.dummy.DummySystemProvider());
	}

	/**
	 * Attaches the dialog to a scene node and hides it, as the scenes do with their gui.
	 */
	private static void addHidden(OfferDialog dialog) {
		// The throwaway node gives the container a parent. Hiding it lets the tests see each
		// dialog become visible.
		new Node("gui").attachChild(dialog.getContainer().getNode());
		dialog.getContainer().setVisible(false);
	}

	/**
	 * Two dialogs queued one after the other, the way the game's scenes queue them.
	 */
	private static final class TwoDialogScene extends CutsceneBase {
		final OfferDialog first = new GrandpaOffer();
		final OfferDialog second = new AnyaOffer();
		/**
		 * Counts the calls of the callback added after both dialogs.
		 */
		int ended;

		@Override
		protected void buildScene() {
			addHidden(first);
			first.getActionText().addLine("first");
			addHidden(second);
			second.getActionText().addLine("second");
		}

		@Override
		protected void startScene() {
			first.enableAccept();
			timer.addEvent("first", first, true);
			second.enableAccept();
			timer.addEvent("second", second, true);
			timer.addCallback(new Callback() {
				public void call() {
					ended++;
				}
			});
		}
	}

	@Test
	public void sceneShowsItsDialogsInOrderAndEndsWithTheLastAccept() {
		TwoDialogScene scene = new TwoDialogScene();
		// The scene is paused right after play. The test then steps its timer itself with
		// updateTimer, 0.1 s at a time.
		scene.play();
		scene.pause();

		scene.updateTimer(0.1f);
		assertTrue(scene.first.getContainer().isVisible());
		assertFalse(scene.second.getContainer().isVisible());

		// After the first accept, one more 0.1 s step must hide the first dialog and show the
		// second, while the end callback has still not run.
		scene.first.accept();
		scene.updateTimer(0.1f);
		assertFalse(scene.first.getContainer().isVisible());
		assertTrue(scene.second.getContainer().isVisible());
		assertEquals(0, scene.ended);

		// The last accept alone, with no further timer step, hides the second dialog and runs the
		// end callback once.
		scene.second.accept();
		assertFalse(scene.second.getContainer().isVisible());
		assertEquals(1, scene.ended);
	}

	/**
	 * A scene that pauses its level around one dialog, as every scene of the game does.
	 */
	private static final class PausingScene extends CutsceneBase {
		final OfferDialog dialog = new AnyaOffer();

		@Override
		protected void buildScene() {
			addHidden(dialog);
		}

		@Override
		protected void startScene() {
			// The pauseGame and unpauseGame events wrap the dialog, so the level is paused while
			// it shows and unpaused after the accept and the next step.
			timer.addEvent("pauseGame", showDialogEvent(), true);
			dialog.enableAccept();
			timer.addEvent("anyaAction", dialog, true);
			timer.addEvent("unpauseGame", hideDialogEvent(), true);
		}
	}

	@Test
	public void levelIsPausedWhileADialogShows() throws Exception {
		LevelStateBase level = levelWithViews();
		PausingScene scene = new PausingScene();
		scene.setLevel(level);
		scene.play();
		scene.pause();

		scene.updateTimer(0.1f);
		assertTrue(scene.dialog.getContainer().isVisible());
		assertTrue(paused(level));

		scene.dialog.accept();
		scene.updateTimer(0.1f);
		assertFalse(paused(level));
	}

	/**
	 * A level of the game with only the views that pausing touches; a real level needs a display
	 * to be built.
	 */
	private static LevelStateBase levelWithViews() throws Exception {
		// Allocated blank, so every instance field starts at null, zero or false. Only these
		// fields are then filled: buildingViews, inputController, toolbar, eventPanel, workerView
		// and dialogLayer.
		LevelStateBase level = blank(Level45State.class);
		level.buildingViews = new ArrayList();
		level.inputController = blank(GrabView.class);
		// The toolbar gets a rotator over a bare clock arrow node.
		ControlPanel toolbar = blank(ControlPanel.class);
		set(toolbar, "clockArrowRotator", new she.utils.scriptEvents.plugins.spatialTransformers.SpatialRotator(new Node("clockArrow")));
		set(level, LevelStateBase.class, "toolbar", toolbar);
		CustomerManager customers = blank(CustomerManager.class);
		set(customers, "customers", new HashMap());
		set(level, LevelStateBase.class, "eventPanel", customers);
		// The caravan view gets its own offer view, container and product list. It is then placed
		// in the controller's view field, which the level holds as workerView.
		CaravanView caravanView = blank(CaravanView.class);
		set(caravanView, "offer", new OfferView());
		set(caravanView, "container", new she.jME.simpleGUI.widgets.Container("caravan"));
		set(caravanView, "productViews", new ArrayList());
		CaravanController caravans = blank(CaravanController.class);
		set(caravans, "view", caravanView);
		set(level, LevelStateBase.class, "workerView", caravans);
		// The thief view, with its own offer view and container, goes into the level's dialogLayer
		// field.
		ThiefView thief = blank(ThiefView.class);
		set(thief, "offerView", new OfferView());
		set(thief, "container", new she.jME.simpleGUI.widgets.Container("thief"));
		set(level, LevelStateBase.class, "dialogLayer", thief);
		return level;
	}

	private static boolean paused(LevelStateBase level) throws Exception {
		// getDeclaredField finds only fields declared on the class itself, so the paused flag is
		// looked up on LevelStateBase, not on Level45State.
		Field f = LevelStateBase.class.getDeclaredField("paused");
		f.setAccessible(true);
		return f.getBoolean(level);
	}

	public static <T> T blank(Class<T> type) throws Exception {
		// theUnsafe is the JDK's private static instance of sun.misc.Unsafe. allocateInstance
		// creates the object with no constructor or field initializer run.
		Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		return type.cast(((sun.misc.Unsafe) f.get(null)).allocateInstance(type));
	}

	/**
	 * Uses the object's runtime class, so fields declared on a superclass need the four-argument
	 * form.
	 */
	private static void set(Object target, String name, Object value) throws Exception {
		set(target, target.getClass(), name, value);
	}

	public static void set(Object target, Class<?> owner, String name, Object value) throws Exception {
		// getDeclaredField sees only fields declared on owner, which is why inherited level fields
		// are set with LevelStateBase.class.
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		f.set(target, value);
	}

	@Test
	public void dialogWithoutAcceptShowsWhileItsGroupRunsAndAgainOnRestart() {
		OfferDialog hint = new AnyaOffer();
		addHidden(hint);
		// Each of the two runs uses a fresh ScriptList, so the second run checks that the same
		// dialog shows again for a new group.
		for (int run = 0; run < 2; run++) {
			ScriptList group = new ScriptList();
			// The group is switched off before the dialog is added and on after. The dialog must
			// then be visible while the group is on and hidden once it is off.
			group.setActive(false);
			group.addEvent(hint, false);
			group.setActive(true);
			assertTrue(hint.getContainer().isVisible());
			group.setActive(false);
			assertFalse(hint.getContainer().isVisible());
		}
	}
}
