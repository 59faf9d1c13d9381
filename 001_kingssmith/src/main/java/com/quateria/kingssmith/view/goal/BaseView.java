package com.quateria.kingssmith.view.goal;

import com.jme.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.font.GuiFont;
import she.utils.scriptEvents.sequence.EventSequencer;
import she.utils.scriptEvents.sequence.events.TriggerEvent;
import she.utils.scriptEvents.plugins.delay.DelayTimer;
import she.utils.scriptEvents.plugins.spatialTransformers.REPEAT_TYPE;
import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;
import com.quateria.kingssmith.view.FinalFont;
import com.quateria.kingssmith.view.dialogue.AnyaOffer;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.effect.GoalSpatialTransformer;
import com.quateria.kingssmith.view.goal.effect.SecondGoalSpatialTransformer;

/**
 * Abstract goal panel, 120 by 40 by default. When clicked while unlocked, it runs the offer
 * dialog, a delay and a trigger in sequence, then notifies its ThiefQuestListeners.
 */
public abstract class BaseView implements GoalListener, GoalView {
	protected Goal goal;
	List listeners;
	protected Container container;
	protected final GuiFont font;
	protected float height = 40.0f;
	protected float width = 120.0f;
	EventSequencer sequencer;
	OfferDialog dialog;
	DelayTimer delayTimer;
	TriggerEvent timer;

	private GoalSpatialTransformer transformer;
	private SecondGoalSpatialTransformer secondTransformer;
	boolean locked = false;
	
	/**
	 * createWidgets and setDialogText run here, before the subclass constructor body. Subclasses
	 * must not depend on their own field initializers, and the dialog must exist before
	 * setDialogText.
	 */
	public BaseView(Goal goal) {
		this.goal = goal;
		this.goal.addListener(this);
		this.font = new FinalFont();
		this.listeners = new ArrayList();
		this.container = new Container("GoalViewContainer");
		this.container.addClickListener(new ContainerClickAdapter(this));
		this.createWidgets();
		this.initDialog();;
		this.setDialogText(this.dialog);
		this.initTransformers();
	}

	public final void addListener(ThiefQuestListener l) {
		this.listeners.add(l);
	}

	private void initDialog() {
		this.dialog = new AnyaOffer();
		this.dialog.getContainer().setPosition(100.0f, -100.0f, 40.0f);
		this.container.attachChild(this.dialog.getContainer(), 5.0f);
		this.dialog.getContainer().setEnabled(false);
		this.dialog.setVisible(false);
		this.dialog.getContainer().addClickListener(new DialogClickAdapter(this));
		// The delay is 5.0 in the same units as the tpf passed to update. It resets itself on
		// finish so the next click starts from zero.
		this.delayTimer = new DelayTimer(5.0f);
		this.delayTimer.setResetOnFinish(true);
		this.delayTimer.setActive(false);
		this.timer = new TriggerEvent();
		sequencer = new EventSequencer();
		this.sequencer.setCallback(new DelayCompleteCallback(this));
		// Stays idle until a click on the container queues its events.
		sequencer.setActive(false);
	}

	protected abstract void createWidgets();
	protected abstract void setDialogText(OfferDialog dialog);

	protected void initTransformers() {
		this.transformer = new GoalSpatialTransformer();
		this.transformer.setTarget(this.container.getSpatial());
		// Slide in from a left offset of -(width - 20) to zero. With the default width that is
		// -100 to 0.
		this.transformer.addKeyFrame(0.0f,
				new Vector3f(-(this.getWidth() - 20.0f), 0.0f, 0.0f));
		this.transformer.addKeyFrame(1.0f, new Vector3f());
		this.transformer.setRepeatType(REPEAT_TYPE.ONCE);
		this.transformer.setActive(false);
		
		this.secondTransformer = new SecondGoalSpatialTransformer();
		this.secondTransformer.setTarget(this.container.getSpatial());
		
		this.secondTransformer.addKeyFrame(0.0f, new Vector3f());
		// Slide out, the reverse path of the first transformer.
		this.secondTransformer.addKeyFrame(1.0f,
				new Vector3f(-(this.getWidth() - 20.0f), 0.0f, 0.0f));
		this.secondTransformer.setRepeatType(REPEAT_TYPE.ONCE);
		this.secondTransformer.setActive(false);
	}

	/**
	 * Called after the container has been moved so both paths are recalculated for the new
	 * position. The null checks allow a call before initTransformers has run.
	 */
	public final void resetTransformers() {
		if (this.transformer != null)
			this.transformer.recalculate();
		if (this.secondTransformer != null)
			this.secondTransformer.recalculate();
	}

	public final GuiElement getElement() {
		return this.container;
	}

	public final float getHeight() {
		return this.height;
	}

	public final float getWidth() {
		return this.width;
	}
	
	/**
	 * Only the sequencer is advanced here.
	 */
	public void update(float tpf)
	{
		this.sequencer.update(tpf);
	}
	
	public final void setLocked(boolean locked)
	{
		this.locked = locked;
	}
	
	/**
	 * Rewind and stop the slide-in before starting the slide-out so the two never drive the
	 * spatial together.
	 */
	public void onGoalChanged(Goal goal, boolean complete)
	{
		this.transformer.setActive(false);
		this.transformer.restart();
		this.secondTransformer.setActive(true);
	}
	
	/**
	 * Mirror of onGoalChanged: stop and rewind the slide-out, then start the slide-in.
	 */
	public void onGoalComplete()
	{
		this.secondTransformer.setActive(false);
		this.secondTransformer.restart();
		this.transformer.setActive(true);
	}
}
