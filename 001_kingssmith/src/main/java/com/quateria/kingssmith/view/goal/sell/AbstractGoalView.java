/*
 * Goal panel for a CycleCounter goal. Its label comes from subclasses through setGoalText, and
 * onProgress feeds its progress bar. When onGoalChanged arrives, the view starts a
 * GoalExplosionEffect that follows it and arms a one-shot 1.5 delay. When the delay ends,
 * SellGoalTimerListener asks the GoalOwner to remove this view. The effect and the timer only
 * advance inside update, so the removal happens during an update call.
 */
package com.quateria.kingssmith.view.goal.sell;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.counter.CycleCounter;
import com.quateria.kingssmith.model.counter.CycleListener;
import com.quateria.kingssmith.view.goal.BaseView;
import com.quateria.kingssmith.view.goal.GoalOwner;
import com.quateria.kingssmith.view.goal.effect.GoalExplosionEffect;

import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.ProgressBar;
import she.jME.simpleGUI.widgets.TextLabel;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public abstract class AbstractGoalView extends BaseView implements CycleListener {

	private GuiImage backgroundImage;
	private TextLabel goalLabel;
	private GoalExplosionEffect goalTracker;
	private DelayTimer delayTimer;
	/**
	 * Package-visible so SellGoalTimerListener can reach the owner.
	 */
	GoalOwner owner;
	private ProgressBar goalProgressBar;

	public AbstractGoalView(CycleCounter goal, GoalOwner owner) {
		super(goal);
		this.owner = owner;

		// Removes this view from its owner once the timer runs out
		delayTimer = new DelayTimer(1.5f);
		delayTimer.setOneShot(true);
		delayTimer.setActive(false);
		delayTimer.addCallback(new SellGoalTimerListener(this));
	}

	@Override
	protected final void createWidgets() {

		backgroundImage = new GuiImage("goalBackground");
		backgroundImage.setSize(width, height);
		container.addChild(backgroundImage, 0f);
		backgroundImage.addTexture("", "/resources/textures/labelmedium.png");

		goalLabel = new TextLabel("goalLabel");
		goalLabel.setPosition(0f, 10f, 0f);
		container.addChild(goalLabel, 2f);
		goalLabel.setFont(font);
		// Subclasses receive the label after it is attached and given its font, so they only set
		// its text.
		setGoalText(goalLabel);
		

		goalProgressBar = new ProgressBar("goalProgressBar");
		goalProgressBar.setPosition(0, -8f, 0);
		container.addChild(goalProgressBar, 1.0f);
		goalProgressBar
				.setTexture("/resources/textures/gui/progress1024.png");
		goalProgressBar.setSize(width - 10, 20);
		goalProgressBar.setPadding(3, 3);
		goalProgressBar.setFillColor(new ColorRGBA(0f, .5f, 1f, 1f));
		goalProgressBar.setBackgroundColor(new ColorRGBA(.5f, 0f, 0f, 0f));
		goalProgressBar.rebuild();
		goalProgressBar.setProgress(0f);
	}

	protected abstract void setGoalText(TextLabel goalLabel);

	@Override
	protected final void initTransformers() {
		goalTracker = new GoalExplosionEffect();
		// The effect is tied to this view, so it plays where the panel is.
		goalTracker.followTarget(this);
	}
	
	@Override
	public final void update(float interpolation) {
		super.update(interpolation);
		goalTracker.update(interpolation);
		delayTimer.update(interpolation);
	}

	@Override
	public final void onGoalChanged(Goal newGoal, boolean complete) {
		goalTracker.activate();
		delayTimer.setActive(true);
	}

	@Override
	public final void onGoalComplete() {
		
	}

	/**
	 * Example: progress 3 of target 5 gives 0.6, and 7 of 5 is capped at 1.
	 */
	public final void onProgress(int progress, int target) {
		float progressFraction = (float)progress / (float)target;
		progressFraction = Math.min(progressFraction, 1f);
		goalProgressBar.setProgress(progressFraction);
	}
}
