/*
 * Loading screen state: over its background it builds a text label and a progress bar, and on
 * activation it starts the LoadingTask given to setLoadingBatch. setLoadingBatch must be called
 * before activate(), since activation starts the batch and throws when none is set. The started
 * task ends by deactivating this state, whose GUI is then hidden through the render task queue.
 */
package com.quateria.kingssmith.view.states;

import com.jme.renderer.ColorRGBA;
import com.jme.util.GameTaskQueueManager;
import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.utils.loading.LoadingTask;
import she.jME.simpleGUI.widgets.ProgressBar;
import she.jME.simpleGUI.widgets.TextLabel;

public final class LoadingState extends BackgroundState {

	TextLabel loadingLabel;
	ProgressBar progressBar;
	private LoadingTask loadingBatch;
	
	public LoadingState() {
		super(LoadingState.class.getSimpleName());
	}
	
	@Override
	protected final void setupScene() {
		// Runs before any widget is added, since gui is used right after.
		super.setupScene();
		
		loadingLabel = new TextLabel("LoadingState-label");
		loadingLabel.setPosition(0f, 50f, 0f);
		gui.add(loadingLabel);
		loadingLabel.setFont(overlay);
		loadingLabel.setWidth(40);
		loadingLabel.setHeight(40);
		
		loadingLabel.setFontSize(20.0f);
		loadingLabel.setText("");
		
		progressBar = new ProgressBar("LoadingState-ProgressBar");
		gui.add(progressBar);
		progressBar.setSize(600f, 50f);
		progressBar.setPadding(32f, 13f);
		progressBar.setTexture("/resources/textures/gui/progressbarnew.png");
		progressBar.setBackgroundColor(new ColorRGBA(0.40784314f, 0.29411766f, 0.14509805f, 1.0f));
		progressBar.setFillColor(new ColorRGBA(0.0f, 0.5f, 1.0f, 1.0f));
		// Every showing starts from an empty bar and an empty label text.
		progressBar.setProgress(0f);
	}
	
	@Override
	protected final String getBackgroundPath() {
		return "/resources/textures/loadingStateBackground.png";
	}
	
	public final void setLoadingBatch(LoadingTask batch) {
		this.loadingBatch = batch;
		// Each call adds a new LoadingStateProgressListener bound to this state, so passing the
		// same batch twice registers two listeners on it.
		this.loadingBatch.addListener(new LoadingStateProgressListener(this));
	}
	
	@Override
	protected final void requestRefresh() {
		super.requestRefresh();
		// With no batch set, activation fails with AgricolaException before setActive, so the
		// state never becomes active.
		if (this.loadingBatch == null) {
			throw new AgricolaException("No loading batch was set!");
		}
		
		// super.requestRefresh has already flagged the GUI refresh; the batch is started last,
		// once the state is otherwise ready.
		this.loadingBatch.start();
	}
	
	/**
	 * The batch's worker deactivates this state, so its GUI is hidden on the render thread.
	 */
	@Override
	protected final void cleanupGui() {
		GameTaskQueueManager.getManager().update(new HideGuiTask(gui));
	}
}
