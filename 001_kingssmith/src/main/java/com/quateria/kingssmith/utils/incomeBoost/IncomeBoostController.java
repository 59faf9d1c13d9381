/*
 * Joins clicks on the boost widget to the model, and model events back to the view and a particle
 * effect. The constructor registers this object as a listener on both the model and the view's
 * container. A click while READY picks the wait length and starts the boost; the three listener
 * methods then switch image, label and countdown. update must run each frame so the particles
 * advance.
 */
package com.quateria.kingssmith.utils.incomeBoost;

import com.jme.scene.Node;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.player.PlayerManager;

import she.jME.simpleGUI.widgets.ClickAdapter;
import she.utils.scriptEvents.plugins.particlePlugins.timed.TimedCombustionPlugin;

public final class IncomeBoostController extends ClickAdapter implements IncomeBoostListener
{

    private IncomeBoostModel model;
    private IncomeBoostView view;
    private TimedCombustionPlugin particleEffect;

    public IncomeBoostController(IncomeBoostModel incomeBoostModel, IncomeBoostView boostView,
                          Node bridge) {
        model = incomeBoostModel;
        model.addListener(this);

        view = boostView;
        view.getContainer().addListener(this);

        particleEffect = new TimedCombustionPlugin();
        particleEffect.setDuration(3.0f);

        particleEffect.setParentNode(bridge);
        particleEffect.setPool(ParticleManager.getInstance().getPool("saleExplosion"));
        // Left off until onBoostActivated switches it on when a boost starts.
        particleEffect.setActive(false);
    }

    public void update(float tpf) {
        particleEffect.update(tpf);
    }

    @Override
    public void onBoostReset() {
        view.showEnabledImage();
        view.hideLabel();
    }

    @Override
    public void onBoostValueChanged(int value) {
        // Reached when the boost ends: grey image, and the counter restarts from the wait length
        // passed in.
        view.showDisabledImage();
        view.showBoost(value);
    }

    @Override
    public void onBoostActivated(int seconds) {
        view.showEnabledImage();
        view.showBoost(seconds);
        view.showLabel();
        particleEffect.setActive(true);
    }

    @Override
    public void onClick(int mouseX, int mouseY) {
        if (model.getState() == IncomeBoostModel.INCOME_BOOST_STATE.READY) {
            // Gives 180 when the player's isIncomeBoost2 flag is set, otherwise 300. It is stored
            // before start(), so it is in place before the wait timer is armed when the boost
            // ends.
            int incomeValue = (PlayerManager.getInstance().getPlayer().isIncomeBoost2()) ? 180 : 300;
            model.setBoostValue(incomeValue);
            model.start();
        }
    }
}
