/*
 * Base view for goals that count owned products against a threshold and show the ratio on a
 * progress bar. The tracker is handed to BaseView as the goal and cast back to ProductCountTracker
 * whenever the threshold is needed. createWidgets builds the background, the "own Nx" label, the
 * product image and the bar. onCountChanged then redraws the bar on each count change.
 */
package com.quateria.kingssmith.view.goal.product;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.productfilter.CountListener;
import com.quateria.kingssmith.model.productfilter.ProductCountTracker;
import com.quateria.kingssmith.view.goal.BaseView;

import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.ProgressBar;
import she.jME.simpleGUI.widgets.TextLabel;

public abstract class ProductGoal extends BaseView implements CountListener {
	private ProgressBar progressBar;
	private GuiImage background;
	private TextLabel label;
	private GuiImage productImage;

	public ProductGoal(ProductCountTracker tracker) {
		super(tracker);
	}

	protected abstract String getTexturePath();

	protected abstract int getWidth();

	protected abstract int getHeight();

	@Override
	public final void onCountChanged(int productCount) {
		// Example: a count of 3 against a threshold of 5 gives 0.6. The ratio is not clamped, so
		// counts above the threshold give values over 1. A threshold of 0 gives Infinity, or NaN
		// for a count of 0, since float division does not throw. progressBar is only set in
		// createWidgets, which must run first.
		float progress = (float) productCount / (float) ((ProductCountTracker) this.goal).getThreshold();
		progressBar.setProgress(progress);
	}

	@Override
	protected final void createWidgets() {
		background = new GuiImage("goalBackground");
		background.setSize(width, height);
		container.addChild(background, 0);
		background.addTexture("", "/resources/textures/labelmedium.png");

		label = new TextLabel("goalLabel");
		label.setPosition(-10, 10, 0);
		container.addChild(label, 2);
        label.setFont(font);
		// With a threshold of 5 the label reads "own 5x".
		label.setText("own " + ((ProductCountTracker) this.goal).getThreshold() + "x", 18, 18, 9f);

		productImage = new GuiImage("goalProductImage");
		productImage.setPosition(50, 0, 0);
		container.addChild(productImage, 3);
		productImage.setSize(getWidth(), getHeight());
		productImage.addTexture("", getTexturePath());

		progressBar = new ProgressBar("goalProgressBar");
		progressBar.setPosition(-15, -8, 0);
		container.addChild(progressBar, 1);
		progressBar.setTexture("/resources/textures/gui/progress1024.png");
		progressBar.setSize(80, 20);
		progressBar.setPadding(3, 3);
		progressBar.setFillColor(new ColorRGBA(0, 0.5f, 1f, 1f));
		// The background colour has alpha 0, so only the blue fill shows over the texture.
		progressBar.setBackgroundColor(new ColorRGBA(0.5f, 0, 0, 0));
		progressBar.rebuild();
		// The bar starts empty whatever the current count until the first onCountChanged.
		progressBar.setProgress(0);
	}

}
