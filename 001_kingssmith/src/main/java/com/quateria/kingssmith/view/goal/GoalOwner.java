/*
 * Stacks goal views top to bottom in one container and drives their per-frame updates. addView
 * places each new panel below the combined height of those already added. removeGoal only queues a
 * removal, which is applied at the end of update, after which panels below the removed one are
 * raised. The lock flag is pushed to existing views and applied to views added later.
 */
package com.quateria.kingssmith.view.goal;

import com.jme.math.Vector3f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.utils.NamedList;
import com.quateria.kingssmith.model.goal.CompletionListener;
import com.quateria.kingssmith.model.goal.GoalManager;

public final class GoalOwner implements CompletionListener
{
	private GoalManager goalManager;
	private List goalViews;
	private Container container;
	private boolean locked = false;
	private List pendingRemovals = new ArrayList();

	public GoalOwner(final GoalManager goalManager) {
		this.goalManager = goalManager;
		this.goalManager.addCompletionListener(this);
		this.goalViews = new NamedList("GoalViewManager-goalViews", 5);
		this.container = new Container("GoalsContainer");
	}

	public final GuiElement getElement() {
		return this.container;
	}

	public final void addView(final GoalView gv) {
		float offsetY = 0.0f;
		for (final GoalView gv2 : (List<GoalView>) this.goalViews) {
			offsetY -= gv2.getPanelHeight();
		}
		// Example: two 40-high views already added give offsetY -80, so a new 40-high, 120-wide
		// panel is centred at (60, -100).
		final float posY = offsetY - gv.getPanelHeight() / 2.0f;
		final float posX = gv.getPanelWidth() / 2.0f;
		this.goalViews.add(gv);
		gv.getElement().setPosition(posX, posY, 0.0f);
		this.container.addChild(gv.getElement(), 0.0f);
		gv.resetTransformers();
		gv.setLocked(locked);
	}

	public final void update(float tpf)
	{
		for (final GoalView gv : (List<GoalView>) this.goalViews) {
			gv.update(tpf);
		}
		
		// views below a removed one move up by its height
		final Iterator it = this.pendingRemovals.iterator();
		while (it.hasNext()) {
			final GoalView gv2 = (GoalView) it.next();
			this.container.removeChild(gv2.getElement());
			this.goalViews.remove(gv2);
			final float removedY = gv2.getElement().getPosition().y;
			final float removedHeight = gv2.getPanelHeight();
			for (final GoalView gv3 : (List<GoalView>) this.goalViews) {
				final Vector3f pos = gv3.getElement().getPosition();
				if (pos.y < removedY) {
					gv3.getElement().setPosition(pos.x, pos.y + removedHeight, pos.z);
					gv3.resetTransformers();
				}
			}
		}
		this.pendingRemovals.clear();
	}

	public final void removeGoal(GoalView view)
	{
		pendingRemovals.add(view);
	}

	public final void onComplete() {
	}

	public final void setLocked(boolean locked) {
		// The flag is stored so that addView gives later views the same state.
		this.locked = locked;
		
		for (final GoalView gv : (List<GoalView>) this.goalViews) {
			gv.setLocked(locked);
		}
	}
}
