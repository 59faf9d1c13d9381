/*
 * Base for a goal panel: it builds a container holding widgets supplied by the subclass, attaches
 * a hidden offer dialog that the subclass fills with the goal text, and prepares two transformers
 * that slide the panel sideways. A click on the panel either starts the goal when the view is
 * locked or queues the dialog, a one-shot 5.0 delay timer and an instant script into a sequencer
 * that update advances. When that sequence calls back, the ThiefQuestListeners are notified. Goal
 * change and completion events switch which transformer is active.
 */
package com.quateria.kingssmith.view.goal;

import com.jme.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widget.text.LetterFactory;
import she.utils.scriptEvents.scripts.ScriptList;
import she.utils.scriptEvents.scripts.instant.InstantScript;
import she.utils.scriptEvents.plugins.timer.DelayTimer;
import she.utils.scriptEvents.plugins.spatialTransformers.REPEAT_TYPE;
import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;
import com.quateria.kingssmith.view.FinalFont;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.effect.GoalSpatialTransformer;
import com.quateria.kingssmith.view.goal.effect.SecondGoalSpatialTransformer;

public abstract class BaseView implements GoalListener, GoalView {
	protected Goal goal;
	/**
	 * Holds ThiefQuestListener instances added through addListener; DelayCompleteCallback casts
	 * each element back to that type.
	 */
	List listeners;
	protected Container container;
	protected final LetterFactory font;
	protected float height = 40.0f;
	protected float width = 120.0f;
	ScriptList sequencer;
	OfferDialog dialog;
	DelayTimer delayTimer;
	InstantScript timer;

	private GoalSpatialTransformer transformer;
	private SecondGoalSpatialTransformer secondTransformer;
	/**
	 * When true, a panel click starts the goal instead of showing the dialog;
	 * ContainerClickAdapter reads it directly.
	 */
	boolean locked = false;
	
	public BaseView(Goal goal) {
		this.goal = goal;
		this.goal.addListener(this);
		this.font = new FinalFont();
		this.listeners = new ArrayList();
		this.container = new Container("GoalViewContainer");
		this.container.addListener(new ContainerClickAdapter(this));
		// createWidgets runs inside this constructor, before any subclass field initializers or
		// constructor body, so fields set there must not have initializers. initDialog must come
		// before describeGoal, which writes into this.dialog.
		this.createWidgets();
		this.initDialog();;
		this.describeGoal(this.dialog);
		this.initTransformers();
	}

	public final void addListener(ThiefQuestListener l) {
		this.listeners.add(l);
	}

	private void initDialog() {
		this.dialog = new AnyaOffer();
		this.dialog.getContainer().setPosition(100.0f, -100.0f, 40.0f);
		this.container.addChild(this.dialog.getContainer(), 5.0f);
		this.dialog.getContainer().setEnabled(false);
		this.dialog.setVisible(false);
		this.dialog.getContainer().addListener(new DialogClickAdapter(this));
		this.delayTimer = new DelayTimer(5.0f);
		this.delayTimer.setOneShot(true);
		this.delayTimer.setActive(false);
		this.timer = new InstantScript();
		sequencer = new ScriptList();
		this.sequencer.addCallback(new DelayCompleteCallback(this));
		sequencer.setActive(false);
	}

	protected abstract void createWidgets();
	protected abstract void describeGoal(OfferDialog dialog);

	protected void initTransformers() {
		this.transformer = new GoalSpatialTransformer();
		this.transformer.setSpatial(this.container.getNode());
		// With the default width of 120 the start offset is -(120 - 20) = -100 on x, so this
		// transformer moves the panel from 100 units left back to its set position.
		this.transformer.setTranslation(0.0f,
				new Vector3f(-(this.getPanelWidth() - 20.0f), 0.0f, 0.0f));
		this.transformer.setTranslation(1.0f, new Vector3f());
		this.transformer.setRepeatMode(REPEAT_TYPE.ONCE);
		this.transformer.setActive(false);
		
		this.secondTransformer = new SecondGoalSpatialTransformer();
		this.secondTransformer.setSpatial(this.container.getNode());
		
		this.secondTransformer.setTranslation(0.0f, new Vector3f());
		// This is the reverse of the first transformer: it goes from the set position to -100 on
		// x.
		this.secondTransformer.setTranslation(1.0f,
				new Vector3f(-(this.getPanelWidth() - 20.0f), 0.0f, 0.0f));
		this.secondTransformer.setRepeatMode(REPEAT_TYPE.ONCE);
		this.secondTransformer.setActive(false);
	}

	public final void resetTransformers() {
		if (this.transformer != null)
			this.transformer.start();
		if (this.secondTransformer != null)
			this.secondTransformer.start();
	}

	public final GuiElement getElement() {
		return this.container;
	}

	public final float getPanelHeight() {
		return this.height;
	}

	public final float getPanelWidth() {
		return this.width;
	}
	
	public void update(float tpf)
	{
		// Only the sequencer advances here; the dialog, delay timer and instant script queued by a
		// click progress through it.
		this.sequencer.update(tpf);
	}
	
	public final void setLocked(boolean locked)
	{
		this.locked = locked;
	}
	
	public void onGoalChanged(Goal goal, boolean complete)
	{
		this.transformer.setActive(false);
		this.transformer.stop();
		this.secondTransformer.setActive(true);
	}
	
	public void onGoalComplete()
	{
		this.secondTransformer.setActive(false);
		this.secondTransformer.stop();
		this.transformer.setActive(true);
	}
}
