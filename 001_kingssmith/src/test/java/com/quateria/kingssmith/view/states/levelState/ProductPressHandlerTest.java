/*
 * Checks that pressing a product's main sprite, with a ProductPressHandler listening, hides the
 * sprite, which stands for picking the product up. The level is a blank Level45State with a blank
 * toolbar and a GrabView over a new GameModel, built with OfferDialogTest's blank and set helpers.
 * The headless display setup is taken from ProductPositionReturnerTest.
 */
package com.quateria.kingssmith.view.states.levelState;

import static com.quateria.kingssmith.view.dialogue.OfferDialogTest.blank;
import static com.quateria.kingssmith.view.dialogue.OfferDialogTest.set;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jme.scene.Node;
import com.quateria.kingssmith.grab.ProductGrabHandler;
import com.quateria.kingssmith.grab.ProductPositionReturnerTest;
import com.quateria.kingssmith.grab.view.GrabView;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.products.Sword;
import com.quateria.kingssmith.view.product.Weapon1View;
import com.quateria.kingssmith.view.states.levelState.levels2.Level45State;
import com.quateria.kingssmith.view.states.utils.controlpanel.ControlPanel;

public class ProductPressHandlerTest {

	@BeforeClass
	public static void headless() {
		ProductPositionReturnerTest.headless();
	}

	/**
	 * Level 1 tells the player to drag the rusty sword onto the smithy: the press on the sword
	 * picks it up, so its sprite leaves its place and follows the pointer.
	 */
	@Test
	public void pressingAProductPicksItUp() throws Exception {
		LevelStateBase level = blank(Level45State.class);
		set(level, LevelStateBase.class, "toolbar", blank(ControlPanel.class));
		level.inputController = new GrabView(new ProductGrabHandler(new GameModel()));
		Weapon1View sword = new Weapon1View(new Sword());
		// The sprite is put under a throwaway gui node, so it has a parent before the handler is
		// attached.
		new Node("gui").attachChild(sword.getMainSprite().getNode());
		sword.getMainSprite().addListener(new ProductPressHandler(level, sword));

		// The click at (0, 0) reaches the handler through the sprite's listener list. Afterwards
		// the sprite must no longer be visible.
		sword.getMainSprite().onClick(0, 0);

		assertFalse(sword.getMainSprite().isVisible());
	}
}
