/*
 * Goal panel that compares two progress values: a 'Deliver Nx' label, an items icon, and two named
 * progress bars, blue for the player and red for the opponent. The constructor registers the view
 * with its ProgressTracker as a ProgressHandler. setFraction fills the player's bar and
 * setProgress the opponent's, while setPlayerName and setOpponentName set the labels beside them.
 * Subclasses add the offer-dialog text through describeGoal.
 */
package com.quateria.kingssmith.view.goal.deliver;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.progress.ProgressHandler;
import com.quateria.kingssmith.model.progress.ProgressTracker;
import com.quateria.kingssmith.view.goal.BaseView;

import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.ProgressBar;
import she.jME.simpleGUI.widgets.TextLabel;

public abstract class DeliverGoalView extends BaseView implements
		ProgressHandler {

	private GuiImage backgroundImage;
	private TextLabel goalLabel;
	private ProgressBar playerProgressBar;
	private ProgressBar opponentProgressBar;

	private GuiImage itemsImage;
	private TextLabel playerNameLabel;
	private TextLabel opponentNameLabel;
	

	public DeliverGoalView(ProgressTracker goal) {
		super(goal);
		// Registers this view with the tracker in its ProgressHandler role.
		goal.addListener((ProgressHandler) this);
	}
	
	@Override
	protected final void createWidgets() {
		// Sets the panel size here, before the background and the bars are sized from it; each bar
		// is width - 70 = 180 wide.
		height = 85;
		width = 250;
		
		backgroundImage = new GuiImage("goalBackground");
		container.addChild(backgroundImage, 0f);
		backgroundImage.addTexture("", "/resources/textures/labelmedium.png");
		backgroundImage.setSize(width, height);

		goalLabel = new TextLabel("goalLabel");
		goalLabel.setPosition(-20f, 20f, 0f);
		container.addChild(goalLabel, 2f);
		goalLabel.setFont(font);
		// goal is the ProgressTracker handed to the constructor, so the cast holds; a target of 3
		// reads 'Deliver 3x'.
		goalLabel.setText("Deliver " + ((ProgressTracker)goal).getTarget() + "x", 18, 18, 9f);
		
		itemsImage = new GuiImage("itemsImage");
		itemsImage.setPosition(60f, 20f, 0f);
		container.addChild(itemsImage, 3f);
		itemsImage.setSize(50, 50);
		itemsImage.addTexture("", "/resources/textures/gui/questitems.png");
				

		playerNameLabel = new TextLabel("PlayerNameLabel");
		playerNameLabel.setPosition(-90f, -8f, 0);
		container.addChild(playerNameLabel, 2f);
		playerNameLabel.setFont(font);
		
		// The player's row is at y = -8 and the opponent's at y = -28, each with its name label at
		// x = -90.
		playerProgressBar = new ProgressBar("playerProgressBar");
		playerProgressBar.setPosition(30f, -8f, 0);
		container.addChild(playerProgressBar, 1.0f);
		playerProgressBar.setTexture("/resources/textures/gui/progress1024.png");
		playerProgressBar.setSize(width - 70, 20);
		playerProgressBar.setPadding(3, 3);
		// The fill is blue here and red on the opponent's bar; the background colour has zero
		// alpha.
		playerProgressBar.setFillColor(new ColorRGBA(0f, .5f, 1f, 1f));
		playerProgressBar.setBackgroundColor(new ColorRGBA(.5f, 0f, 0f, 0f));
		// Texture, size, padding and colours are all set before rebuild, and progress starts at 0.
		playerProgressBar.rebuild();
		playerProgressBar.setProgress(0f);
		
		opponentNameLabel = new TextLabel("opponentNameLabel");
		opponentNameLabel.setPosition(-90f, -28f, 0);
		container.addChild(opponentNameLabel, 2f);
		opponentNameLabel.setFont(font);
		
		
		opponentProgressBar = new ProgressBar("opponentProgressBar");
		opponentProgressBar.setPosition(30f, -28f, 0);
		container.addChild(opponentProgressBar, 1.0f);
		opponentProgressBar.setTexture("/resources/textures/gui/progress1024.png");
		opponentProgressBar.setSize(width - 70, 20);
		opponentProgressBar.setPadding(3, 3);
		opponentProgressBar.setFillColor(new ColorRGBA(1f, 0f, 0f, 1f));
		opponentProgressBar.setBackgroundColor(new ColorRGBA(.5f, 0f, 0f, 0f));
		opponentProgressBar.rebuild();
		opponentProgressBar.setProgress(0f);
	}
	
	public final void setPlayerName(String playerName) {
		playerNameLabel.setText(playerName, 18, 18, 9f);
	}
	
	public final void setOpponentName(String opponentName) {
		opponentNameLabel.setText(opponentName, 18, 18, 9f);
	}
	
	/**
	 * The fraction is passed on unchanged; unlike the other goal views, there is no clamp to 1
	 * here.
	 */
	public final void setFraction(float fractionCompleted) {
		playerProgressBar.setProgress(fractionCompleted);
	}
	
	/**
	 * Despite its name, this drives the opponent's bar, not the player's.
	 */
	public final void setProgress(float fractionCompleted) {
		opponentProgressBar.setProgress(fractionCompleted);
	}
}
