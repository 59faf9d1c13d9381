/*
 * Base view for repair goals, driven by a StatusGoal, that plays an explosion and then asks its
 * owner to remove it. Subclasses supply the label, the image path and the integer image size, and
 * createWidgets lays out the background, the label and the image. Each onGoalChanged call
 * activates the explosion and a 1.5 one-shot delay timer. update advances both, and
 * RepairGoalCallback then passes this view to controller.removeGoal.
 */
package com.quateria.kingssmith.view.goal.repair;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.StatusGoal;
import com.quateria.kingssmith.view.goal.BaseView;
import com.quateria.kingssmith.view.goal.GoalOwner;
import com.quateria.kingssmith.view.goal.effect.GoalExplosionEffect;

import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public abstract class RepairGoal extends BaseView {
    private GuiImage background;
    private TextLabel label;
    private GuiImage productImage;
    private GoalExplosionEffect explosion;
    private DelayTimer timer;

    /**
     * Package-private so RepairGoalCallback can reach the owner once the delay ends.
     */
    GoalOwner controller;

    protected abstract String getTexturePath();

    protected abstract int getWidth();

    protected abstract int getHeight();

    protected abstract String getLabelText();

    public RepairGoal(StatusGoal goal, GoalOwner controller) {
        super(goal);
        this.controller = controller;
        // Starts inactive, so the countdown only begins when onGoalChanged activates it.
        timer = new DelayTimer(1.5f);
        timer.setOneShot(true);
        timer.setActive(false);
        timer.addCallback(new RepairGoalCallback(this));
    }

    @Override
    public final void onGoalChanged(Goal productGoal, boolean complete) {
        // The goal and the complete flag are not read, so every change triggers removal. explosion
        // is only created in initTransformers, which must run before this and before update.
        explosion.activate();
        timer.setActive(true);
    }

    @Override
    public final void onGoalComplete() {

    }

    @Override
    public final void update(float timePerFrame) {
        super.update(timePerFrame);
        explosion.update(timePerFrame);
        // The removal callback fires from inside this call, in the frame in which the delay
        // expires.
        timer.update(timePerFrame);
    }

    @Override
    protected final void initTransformers() {
        explosion = new GoalExplosionEffect();
        explosion.followTarget(this);
    }

    @Override
    protected final void createWidgets() {
        background = new GuiImage("goalBackground");
        background.setSize(width, height);
        container.addChild(background, 0);
        background.addTexture("", "/resources/textures/labelmedium.png");

        label = new TextLabel("goalLabel");
        label.setPosition(-10, 0, 0);
        container.addChild(label, 2);
        label.setFont(font);
        label.setText(getLabelText(), 18, 18, 9f);

        productImage = new GuiImage("goalProductImage");
        productImage.setPosition(50, 0, 0);
        container.addChild(productImage, 3);
        productImage.setSize(getWidth(), getHeight());
        productImage.addTexture("", getTexturePath());
    }
}
