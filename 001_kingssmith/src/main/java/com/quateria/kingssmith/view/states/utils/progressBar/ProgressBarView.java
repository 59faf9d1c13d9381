/*
 * Pairs a progress bar with a LinearTimeline that drives it, because the timeline's updater writes
 * each value it produces into the bar. The timeline starts inactive and the bar at zero. Callers
 * configure and activate the timeline through getController, and must call update every frame for
 * the fill to move.
 */
package com.quateria.kingssmith.view.states.utils.progressBar;

import com.jme.renderer.ColorRGBA;

import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.ProgressBar;
import she.utils.scriptEvents.timeline.LinearTimeline;

public final class ProgressBarView
{
	/**
	 * Package-private so that ProgressUpdateListener can set its progress.
	 */
	ProgressBar bar;
	private LinearTimeline controller;
	
	public ProgressBarView()
	{
		bar = new ProgressBar("ProgressBar");
		bar.setSize(130, 30);
		bar.setPadding(8, 6);
		bar.setTexture("/resources/textures/gui/progressbarnewnoshadow.png");
		bar.setBackgroundColor(new ColorRGBA(0.40784314f, 0.29411766f, 0.14509805f, 1));
		bar.setFillColor(new ColorRGBA(0, 0.5f, 1, 1));
		bar.setProgress(0);
		
		controller = new LinearTimeline();
		controller.addUpdater(new ProgressUpdateListener(this));
		controller.setActive(false);
	}
	
	public GuiElement getBar()
	{
		return bar;
	}
	
	public LinearTimeline getController()
	{
		return controller;
	}
	
	public void update(float tpf)
	{
		controller.update(tpf);
	}
}
