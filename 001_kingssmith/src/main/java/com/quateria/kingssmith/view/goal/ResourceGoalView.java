/*
 * Goal panel for a ResourceLevelWatcher: its label shows the resource and threshold, an icon is
 * chosen from the resource, and a progress bar follows level changes. The view registers twice on
 * the watcher, once as a goal listener in BaseView and once here as a ResourceLevelListener, so
 * onLevelChanged can update the fill. The offer dialog gets the threshold and resource as its
 * description.
 */
package com.quateria.kingssmith.view.goal;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.resource.ResourceLevelListener;
import com.quateria.kingssmith.model.resource.ResourceLevelWatcher;
import com.quateria.kingssmith.view.dialogue.OfferDialog;

import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.ProgressBar;
import she.jME.simpleGUI.widgets.TextLabel;

public final class ResourceGoalView extends BaseView implements ResourceLevelListener {
	private TextLabel goalLabel;
	private GuiImage goalBackground;
	private ProgressBar goalProgressBar;
	private GuiImage resourceImage;

	public ResourceGoalView(ResourceLevelWatcher goal) {
		super(goal);
		// Registration comes after BaseView's constructor has built the widgets, so onLevelChanged
		// finds the progress bar already in place.
		goal.addListener((ResourceLevelListener) this);
	}

	@Override
	protected final void createWidgets() {
		this.goalBackground = new GuiImage("goalBackground");
		this.goalBackground.setSize(this.width, this.height);
		this.container.addChild(this.goalBackground, 0.0f);
		this.goalBackground.addTexture("", "/resources/textures/labelmedium.png");

		this.goalLabel = new TextLabel("goalLabel");
		this.goalLabel.setPosition(-10.0f, 10.0f, 0.0f);
		this.container.addChild(this.goalLabel, 3.0f);
		this.goalLabel.setFont(this.font);
		this.goalLabel.setText(
				((ResourceLevelWatcher)this.goal).getResource() + " " + ((ResourceLevelWatcher)this.goal).getThreshold() + "x",
				18, 18, 9.0f);
		
		resourceImage = new GuiImage("resourceImage");
		resourceImage.setPosition(60f, 10f, 0.0f);
		resourceImage.setSize(45, 45);
		this.container.addChild(resourceImage, 5.0f);
		// getResourcestring throws AgricolaException for any resource other than IRON, GOLD, GEMS
		// or DUST, and that exception aborts construction of the view.
		resourceImage.addTexture("", getResourcestring(((ResourceLevelWatcher)this.goal).getResource()));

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
	
	private String getResourcestring(RESOURCE resource)
	{
		if (resource == RESOURCE.IRON)
			return "/resources/textures/gui/ironicon2.png";
		else if (resource == RESOURCE.GOLD)
			return "/resources/textures/gui/goldicon2.png";
		else if (resource == RESOURCE.GEMS)
			return "/resources/textures/gui/gemsicon2.png";
		else if (resource == RESOURCE.DUST)
			return "/resources/textures/gui/powdericon2.png";
		else throw new AgricolaException("Unknown resource: " + resource);
	}
	
	@Override
	protected final void describeGoal(OfferDialog dialog) {
		dialog.getActionText().addLine(
				"I must have " + ((ResourceLevelWatcher) this.goal).getThreshold()
						+ " " + ((ResourceLevelWatcher) this.goal).getResource());
		dialog.getActionText().addLine("to fulfill this goal.");
	}

	@Override
	public void onLevelChanged(int currentLevel, int maxLevel) {
		// Both levels are cast to float. currentLevel 3 of maxLevel 10 gives 0.3, and 12 of 10
		// gives 1.2, which is capped at 1. The bar follows maxLevel from the event, not the
		// threshold shown in the label.
		float amount = (float)currentLevel / (float)maxLevel;
		this.goalProgressBar.setProgress(Math.min(amount, 1f));
	}
}
