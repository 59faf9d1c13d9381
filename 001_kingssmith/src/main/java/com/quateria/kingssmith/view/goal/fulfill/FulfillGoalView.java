/*
 * Goal panel for a ProductCountGoal: a label such as 'Gild 10 items', a progress bar, and matching
 * offer-dialog text. The verb comes from the goal's PRODUCT_STATUS through getActionVerb.
 * onCountChanged, from CountListener, turns count/target into a fill fraction capped at 1.
 */
package com.quateria.kingssmith.view.goal.fulfill;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.model.goal.counter.CountListener;
import com.quateria.kingssmith.model.goal.counter.ProductCountGoal;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.BaseView;

import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.ProgressBar;
import she.jME.simpleGUI.widgets.TextLabel;

public final class FulfillGoalView extends BaseView implements
		CountListener {

	private GuiImage backgroundImage;
	private TextLabel goalLabel;
	private ProgressBar goalProgressBar;

	public FulfillGoalView(ProductCountGoal goal) {
		super(goal);
	}
	
	@Override
	protected final void createWidgets() {

		// Uses the width and height left by BaseView; this class does not set them.
		backgroundImage = new GuiImage("goalBackground");
		container.addChild(backgroundImage, 0f);
		backgroundImage.addTexture("", "/resources/textures/labelmedium.png");
		backgroundImage.setSize(width, height);

		goalLabel = new TextLabel("goalLabel");
		goalLabel.setPosition(0f, 10f, 0f);
		container.addChild(goalLabel, 2f);
		goalLabel.setFont(font);
		// If the status is unsupported, getActionVerb throws here, so widget creation fails for
		// such goals.
		goalLabel.setText(getActionVerb(((ProductCountGoal)goal).getStatus()) + " " + ((ProductCountGoal)goal).getTarget() + " items", 18, 18, 9f);
		
		goalProgressBar = new ProgressBar("goalProgressBar");
		goalProgressBar.setPosition(0, -8f, 0);
		container.addChild(goalProgressBar, 1.0f);
		goalProgressBar
				.setTexture("/resources/textures/gui/progress1024.png");
		// The bar is 10 narrower than the panel.
		goalProgressBar.setSize(width - 10, 20);
		goalProgressBar.setPadding(3, 3);
		goalProgressBar.setFillColor(new ColorRGBA(0f, .5f, 1f, 1f));
		goalProgressBar.setBackgroundColor(new ColorRGBA(.5f, 0f, 0f, 0f));
		goalProgressBar.rebuild();
		goalProgressBar.setProgress(0f);
	}

	@Override
	protected final void describeGoal(OfferDialog offerDialog) {
		offerDialog.getActionText().addLine("I must " + getActionVerb(((ProductCountGoal)goal).getStatus()) + " " + ((ProductCountGoal)goal).getTarget() + " items");
		offerDialog.getActionText().addLine("to fulfill this goal.");
	}

	/**
	 * Only REPAIRED, GOLDEN, ORNATE and ENCHANTED have a verb; any other status, including null,
	 * throws AgricolaException.
	 */
	private static String getActionVerb(PRODUCT_STATUS status) {
		if (status == PRODUCT_STATUS.REPAIRED) {
			return "Repair";
		} else if (status == PRODUCT_STATUS.GOLDEN) {
			return "Gild";
		} else if (status == PRODUCT_STATUS.ORNATE) {
			return "Bejewel";
		} else if (status == PRODUCT_STATUS.ENCHANTED) {
			return "Enchant";
		} else {
			throw new AgricolaException("Unsupported PRODUCT_STATUS: " + status);
		}
	}

	/**
	 * Example: target 8, count 6 gives 0.75, and count 10 gives 1.25, which is capped to 1. With
	 * target 0, float division gives Infinity, which is capped to 1, or NaN for 0/0, which
	 * Math.min passes through.
	 */
	public final void onCountChanged(int target, int count) {
		float countFraction = (float)count / (float)target;
		countFraction = Math.min(countFraction, 1f);
		goalProgressBar.setProgress(countFraction);
	}
}
