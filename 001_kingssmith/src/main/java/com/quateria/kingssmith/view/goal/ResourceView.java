/*
 * Goal panel driven by an ObservedInt: the label and dialog show the observed value as a gold
 * target, and the progress bar is refilled from value and range notifications. describeGoal keeps
 * the dialog so that onValueRangeChanged can clear and rewrite its text together with the label.
 */
package com.quateria.kingssmith.view.goal;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.observable.ObservedInt;
import com.quateria.kingssmith.model.observable.ObservedIntListener;
import com.quateria.kingssmith.view.dialogue.OfferDialog;

import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.ProgressBar;
import she.jME.simpleGUI.widgets.TextLabel;

public final class ResourceView extends BaseView implements ObservedIntListener {
	private TextLabel goalLabel;
	private GuiImage goalBackground;
	private ProgressBar goalProgressBar;
	/**
	 * This hides BaseView's dialog field but holds the same object, assigned in describeGoal
	 * during the BaseView constructor. It must stay without an initializer, because an initializer
	 * would run after that call and overwrite it.
	 */
	private OfferDialog dialog;

	public ResourceView(ObservedInt goal) {
		super(goal);
		goal.addListener((ObservedIntListener) this);
	}

	@Override
	protected final void createWidgets() {
		this.goalBackground = new GuiImage("goalBackground");
		this.goalBackground.setSize(this.width, this.height);
		this.container.addChild(this.goalBackground, 0.0f);
		this.goalBackground.addTexture("", "/resources/textures/labelmedium.png");

		this.goalLabel = new TextLabel("goalLabel");
		this.goalLabel.setPosition(0.0f, 10.0f, 0.0f);
		this.container.addChild(this.goalLabel, 2.0f);
		this.goalLabel.setFont(this.font);
		this.goalLabel.setText(
				"Gold " + ((ObservedInt)this.goal).getValue() + "$",
				18, 18, 9.0f);

		this.goalProgressBar = new ProgressBar("goalProgressBar");
		this.goalProgressBar.setPosition(0.0f, -8.0f, 0.0f);
		this.container.addChild(this.goalProgressBar, 1.0f);
		this.goalProgressBar.setTexture("/resources/textures/gui/progress1024.png");
		this.goalProgressBar.setSize(this.width - 10.0f, 20.0f);
		this.goalProgressBar.setPadding(3.0f, 3.0f);
		this.goalProgressBar.setFillColor(new ColorRGBA(0.0f, 0.5f, 1.0f, 1.0f));
		this.goalProgressBar.setBackgroundColor(new ColorRGBA(0.5f, 0.0f, 0.0f, 0.0f));
		this.goalProgressBar.rebuild();
	}

	@Override
	protected final void describeGoal(OfferDialog dialog) {
		this.dialog = dialog;
		dialog.getActionText().addLine(
				"I must have " + ((ObservedInt) this.goal).getValue()
						+ "$");
		dialog.getActionText().addLine("to fulfill this goal.");
	}

	@Override
	public void onValueChanged(int newValue) {
		// The goal's current value is the whole here: newValue 50 against a value of 200 gives
		// 0.25, and anything above the value is capped at 1.
		float clamp = (float)newValue / (float)((ObservedInt)goal).getValue();
		clamp = Math.min(clamp, 1f);
		this.goalProgressBar.setProgress(clamp);
	}

	@Override
	public void onValueRangeChanged(int newMax, int newMin) {
		goalLabel.setText(
				"Gold " + ((ObservedInt)this.goal).getValue() + "$",
				18, 18, 9.0f);
		
		// The text is cleared first so that repeated range changes replace the two description
		// lines instead of appending more.
		dialog.getActionText().clear();
		dialog.getActionText().addLine(
				"I must have " + ((ObservedInt) this.goal).getValue()
						+ "$");
		dialog.getActionText().addLine("to fulfill this goal.");
		
		float curFill = goalProgressBar.getProgress();
		
		// rescale the current fill to the new range
		float clamp = (float)curFill * (float)newMax / (float)newMin;
		// Example: fill 0.5 with newMax 100 and newMin 200 gives 0.25; results outside 0 to 1 are
		// clamped to the nearer end.
		clamp = Math.max(0f, Math.min(1f, clamp));
		this.goalProgressBar.setProgress(clamp);
		
	}
}
