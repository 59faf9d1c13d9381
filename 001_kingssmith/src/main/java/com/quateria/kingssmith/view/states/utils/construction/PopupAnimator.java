/*
 * Lays out the popups that ResourcePopups registers through its setters. The money popup always
 * goes to a fixed base position. The iron, gold, gems and dust popups fill four fixed offsets in
 * that order, so a shown popup never leaves a gap. A popup is placed only if it has been set, and
 * its z is kept.
 */
package com.quateria.kingssmith.view.states.utils.construction;

import com.jme.math.Vector3f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import she.jME.simpleGUI.widgets.GuiElement;

public final class PopupAnimator {

	/**
	 * Only x and y are used, as a fixed place for the money popup.
	 */
	private final Vector3f basePosition = new Vector3f(0f, 25f, 0f);
	/**
	 * The slots step 10 right and 20 down each time, so shown popups form a diagonal.
	 */
	private final Vector3f firstSlot = new Vector3f(10f, 0f, 0f);
	private final Vector3f secondSlot = new Vector3f(20f, -20f, 0f);
	private final Vector3f thirdSlot = new Vector3f(30f, -40f, 0f);
	private final Vector3f fourthSlot = new Vector3f(40f, -60f, 0f);
	
	/**
	 * A raw list of Vector3f; animate rebuilds it on every call, because placing popups removes
	 * slots from its front.
	 */
	private List slots;

	private GuiElement moneyPopup = null;
	private GuiElement ironPopup = null;
	private GuiElement goldPopup = null;
	private GuiElement gemsPopup = null;
	private GuiElement dustPopup = null;
	
	private int activeCount = 0;

	public PopupAnimator() {
		this.slots = new ArrayList();
		this.slots.add(firstSlot);
		this.slots.add(secondSlot);
		this.slots.add(thirdSlot);
		this.slots.add(fourthSlot);
	}

	public final void setMoneyPopup(GuiElement popup) {
		this.moneyPopup = popup;
		activeCount++;
	}

	public final void setIronPopup(GuiElement popup) {
		this.ironPopup = popup;
		activeCount++;
	}

	public final void setGoldPopup(GuiElement popup) {
		this.goldPopup = popup;
		activeCount++;
	}

	public final void setGemsPopup(GuiElement popup) {
		this.gemsPopup = popup;
		activeCount++;
	}

	public final void setDustPopup(GuiElement popup) {
		this.dustPopup = popup;
		activeCount++;
	}

	/**
	 * Example: with gold and dust set, gold takes the first slot (10, 0) and dust the second (20,
	 * -20). The order of the checks is the priority, and four slots cover the four resource
	 * popups.
	 */
	public final void animate() {
		if (this.moneyPopup != null) {
			// The z keeps the element's current depth, so only x and y change.
			this.moneyPopup.setPosition(basePosition.x, basePosition.y, this.moneyPopup.getPosition().z);
		}

		// Each shown resource popup takes the next free slot
		this.slots = new ArrayList(Arrays.asList(new Vector3f[] { firstSlot, secondSlot, thirdSlot, fourthSlot }));
		if (this.ironPopup != null) {
			final Vector3f offset = (Vector3f) this.slots.get(0);
			this.slots.remove(0);
			this.ironPopup.setPosition(offset.x, offset.y, this.ironPopup.getPosition().z);
		}
		if (this.goldPopup != null) {
			final Vector3f offset = (Vector3f) this.slots.get(0);
			this.slots.remove(0);
			this.goldPopup.setPosition(offset.x, offset.y, this.goldPopup.getPosition().z);
		}
		if (this.gemsPopup != null) {
			final Vector3f offset = (Vector3f) this.slots.get(0);
			this.slots.remove(0);
			this.gemsPopup.setPosition(offset.x, offset.y, this.gemsPopup.getPosition().z);
		}
		if (this.dustPopup != null) {
			final Vector3f offset = (Vector3f) this.slots.get(0);
			this.slots.remove(0);
			this.dustPopup.setPosition(offset.x, offset.y, this.dustPopup.getPosition().z);
		}
	}
}
