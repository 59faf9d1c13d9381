/*
 * Base view for bonus goals that plays an explosion and then asks its owner to remove it.
 * Subclasses supply an image path, a size and a label, and createWidgets layers a fixed
 * background, that image and the label in the inherited container. A call to onGoalChanged starts
 * the explosion and a one-shot 1.5 delay timer. update advances both, and when the timer fires
 * BonusGoalCallback passes this view to controller.removeGoal.
 */
package com.quateria.kingssmith.view.goal.bonus;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.trigger.ActivationTrigger;
import com.quateria.kingssmith.view.goal.BaseView;
import com.quateria.kingssmith.view.goal.GoalOwner;
import com.quateria.kingssmith.view.goal.effect.GoalExplosionEffect;

import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public abstract class BonusGoal extends BaseView {
    private GuiImage background;
    private GuiImage productImage;
    private TextLabel label;
    private GoalExplosionEffect explosion;
    private DelayTimer timer;

    /**
     * Package-private so BonusGoalCallback can reach the owner when the delay ends.
     */
    GoalOwner controller;

    protected abstract String getTexturePath();

    protected abstract float getWidth();

    protected abstract float getHeight();

    protected abstract String getLabelText();

    public BonusGoal(ActivationTrigger trigger, GoalOwner controller) {
        super(trigger);
        this.controller = controller;
        // Starts inactive, so the delay only begins once onGoalChanged activates it.
        timer = new DelayTimer(1.5f);
        timer.setOneShot(true);
        timer.setActive(false);
        timer.addCallback(new BonusGoalCallback(this));
    }

    @Override
    public final void onGoalChanged(Goal productGoal, boolean complete) {
        // Both arguments are ignored: any change, complete or not, starts the explosion and the
        // removal countdown. explosion is only set in initTransformers, so that must run before
        // this and before update.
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
        // The timer's callback runs inside this call, so removeGoal is invoked during the frame in
        // which the 1.5 delay runs out.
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

        productImage = new GuiImage("constructiongoalimage");
        productImage.setPosition(40, 0, 0);
        container.addChild(productImage, 1);
        productImage.setSize(getWidth(), getHeight());
        productImage.addTexture("", getTexturePath());

        label = new TextLabel("constructiongoallabel");
        label.setPosition(-20, 0, 0);
        container.addChild(label, 2);
        label.setFont(font);
        label.setText(getLabelText(), 18, 18, 9f);
    }
}
