/*
 * Goal panel for a ThresholdGoal income target: a background, a label reading "Income
 * <threshold>$" and a progress bar that starts empty. It also implements BuildingListener, but
 * only setPopulation reacts; it turns the reported level into a fill fraction of the threshold,
 * and every other callback is empty. The offer dialog gets two lines naming the threshold.
 */
package com.quateria.kingssmith.view.goal;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.BuildingListener;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.goal.ThresholdGoal;
import com.quateria.kingssmith.model.products.IProduct;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.sprite.Workstation;
import com.quateria.kingssmith.model.treadmill.Treadmill;
import com.quateria.kingssmith.view.dialogue.OfferDialog;

import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.ProgressBar;
import she.jME.simpleGUI.widgets.TextLabel;

public final class IncomeGoalView extends BaseView implements BuildingListener
{
	private TextLabel goalLabel;
	private GuiImage goalBackground;
	private ProgressBar goalProgressBar;

	/**
	 * The constructor takes a ThresholdGoal because createWidgets, describeGoal and setPopulation
	 * all cast the goal to that type.
	 */
	public IncomeGoalView(ThresholdGoal goal) {
		super(goal);
	}

	@Override
	protected final void createWidgets() {
		this.goalBackground = new GuiImage("goalBackground");
		this.container.addChild(this.goalBackground, 0.0f);
		this.goalBackground.addTexture("", "/resources/textures/labelmedium.png");
		this.goalBackground.setSize(this.width, this.height);

		this.goalLabel = new TextLabel("goalLabel");
		this.goalLabel.setPosition(0.0f, 10.0f, 0.0f);
		this.container.addChild(this.goalLabel, 2.0f);
		this.goalLabel.setFont(this.font);
		this.goalLabel.setText(
				"Income " + ((ThresholdGoal) this.goal).getThreshold() + "$",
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
		// The bar stays empty until setPopulation reports a level.
		this.goalProgressBar.setProgress(0.0f);
	}
	
	@Override
	protected final void describeGoal(OfferDialog dialog) {
		dialog.getActionText().addLine(
				"I must have " + ((ThresholdGoal) this.goal).getThreshold()
						+ "$");
		dialog.getActionText().addLine("of income to fulfill this goal.");
	}

	public final void onBuildingArrived(Workstation building) {
	}

	public final void setLevel(int level) {
	}

	public final void addProduct(RepairableProduct product) {
	}

	public final void addResource(RESOURCE resource, int level) {
	}

	public final void setWorkerState(Treadmill worker, int claims) {
	}

	public final void setCapacity(int capacity) {
	}

	public final void setSpeed(final float speed) {
	}

	public final void setProductStatus(RepairableProduct product,
			IProduct.PRODUCT_STATUS status) {
	}

	public final void removeProduct(RepairableProduct product) {
	}

	public final void reset() {
	}

	public final void setPopulation(int level) {
		// The cast makes this a float division: level 150 with threshold 300 gives 0.5, and 450
		// gives 1.5, which the next line caps at 1 so the bar never overfills.
		float clamp = (float) level / ((ThresholdGoal) this.goal).getThreshold();
		clamp = Math.min(clamp, 1f);
		this.goalProgressBar.setProgress(clamp);
	}

	public final void setWorkers(int capacity) {
	}
}
