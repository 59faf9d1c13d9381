/*
 * Shows a goal that asks the player to build a workshop: a background panel, a "Build" label and
 * the building's icon, whose path each subclass supplies. When the goal changes, onGoalChanged
 * starts the explosion highlight and arms a one-shot timer. update ticks the highlight and the
 * timer every frame. When the timer fires, BuildingGoalClickListener asks the GoalOwner to remove
 * this view, so the removal only happens while update keeps being called. initTransformers must
 * have run before the first update, because it is what creates the highlight.
 */
package com.quateria.kingssmith.view.buildinggoal;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.workshop.Workshop;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.BaseView;
import com.quateria.kingssmith.view.goal.GoalOwner;
import com.quateria.kingssmith.view.goal.effect.GoalExplosionEffect;

import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public abstract class BuildingGoal extends BaseView
{
  private GuiImage background;
  private TextLabel label;
  private GuiImage buildingImage;

  private GoalExplosionEffect highlight;

  private DelayTimer fader;

  /**
   * Package-private so that BuildingGoalClickListener can reach the owner and remove this view.
   */
  GoalOwner controller;

  public BuildingGoal(Workshop workshop, GoalOwner controller)
  {
    super(workshop);
    this.controller = controller;

    // The timer starts inactive, so nothing fires until onGoalChanged switches it on; 1.5 is the
    // delay, measured in the tpf values passed to update.
    fader = new DelayTimer(1.5f);
    fader.setOneShot(true);
    fader.setActive(false);
    fader.addCallback(new BuildingGoalClickListener(this));
  }

  @Override
  protected final void createWidgets()
  {
    background = new GuiImage("goalBackground");
    background.setSize(width, height);
    container.addChild(background, 0);
    background.addTexture("", "/resources/textures/labelmedium.png");

    label = new TextLabel("goalLabel");
    label.setPosition(-20, 0, 0);
    container.addChild(label, 2);
    label.setFont(font);
    label.setText("Build", 18, 18, 9);

    buildingImage = new GuiImage("goalBuildingImage");
    buildingImage.setPosition(40, 0, 0);
    container.addChild(buildingImage, 1);
    buildingImage.setSize(50, 50);
    buildingImage.addTexture("", getIconPath());
  }

  protected abstract String getIconPath();

  @Override
  protected final void describeGoal(OfferDialog offerdialog)
  {
    offerdialog.getActionText().addLine("I have to build");
    // Casts the inherited goal to Workshop, which relies on it holding the workshop given to the
    // constructor.
    offerdialog.getActionText().addLine("a " + ((Workshop) goal).getName() + " to");
    offerdialog.getActionText().addLine("accomplish this goal.");
  }

  @Override
  protected final void initTransformers()
  {
    highlight = new GoalExplosionEffect();
    highlight.followTarget(this);
  }

  @Override
  public final void update(float tpf)
  {
    super.update(tpf);
    highlight.update(tpf);
    fader.update(tpf);
  }

  @Override
  public final void onGoalChanged(Goal goal, boolean completed)
  {
    highlight.activate();
    fader.setActive(true);
  }

  @Override
  public final void onGoalComplete() {
  }
}
