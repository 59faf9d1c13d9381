/*
 * Holds a three-state cycle, READY to ACTIVE to DISABLED and back, driven by two one-shot timers
 * that update ticks. start() acts only in READY: it switches the first timer on, sets ACTIVE, sets
 * a game speed and notifies listeners. When that timer ends, ActiveFinishedHandler sets DISABLED
 * and arms the second timer, which runs for boostValue; when it ends, CooldownFinishedHandler
 * restores READY. The package-private fields are shared with those two handlers.
 */
package com.quateria.kingssmith.utils.incomeBoost;

import com.quateria.kingssmith.model.GameModel;

import she.utils.scriptEvents.plugins.timer.DelayTimer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IncomeBoostModel
{
    public enum INCOME_BOOST_STATE
    {
        READY,
        ACTIVE,
        DISABLED,
    }

    /**
     * Package-private so the timer handlers can change it directly; nothing else in this class
     * writes it except start().
     */
    INCOME_BOOST_STATE state = INCOME_BOOST_STATE.READY;
    int boostValue = 180;
    /**
     * Length of the first timer; start() also passes it to listeners as the counter's start value,
     * so the display and the timer begin from the same number.
     */
    private int cooldownSeconds = 15;
    /**
     * Not a duration: start() hands it to player.setSpeed while the boost runs.
     */
    private int activeSeconds = 5;
    private DelayTimer cooldownTimer;
    DelayTimer activeTimer;
    List listeners = new ArrayList();
    GameModel player;

    public IncomeBoostModel(GameModel model)
    {
        player = model;
        // runs while the boost is on; when it ends, activeTimer is started
        cooldownTimer = new DelayTimer(cooldownSeconds);
        cooldownTimer.setOneShot(true);
        cooldownTimer.setActive(false);
        cooldownTimer.addCallback(new ActiveFinishedHandler(this));

        // runs after the boost; when it ends, the boost is ready again
        activeTimer = new DelayTimer(boostValue);
        activeTimer.setOneShot(true);
        activeTimer.setActive(false);
        activeTimer.addCallback(new CooldownFinishedHandler(this));
    }

    public void addListener(IncomeBoostListener listener)
    {
        listeners.add(listener);
    }

    public void start()
    {
        // A click during ACTIVE or DISABLED does nothing, so a running boost cannot be restarted
        // or stacked.
        if (state == INCOME_BOOST_STATE.READY) {
            cooldownTimer.setActive(true);
            state = INCOME_BOOST_STATE.ACTIVE;
            player.setSpeed(activeSeconds);

            for (Iterator i = listeners.iterator(); i.hasNext(); ) {
                IncomeBoostListener assignment = (IncomeBoostListener) i.next();
                assignment.onBoostActivated(cooldownSeconds);
            }
        }
    }

    public INCOME_BOOST_STATE getState()
    {
        return state;
    }

    public void setBoostValue(int value)
    {
        boostValue = value;
        // Keeps the second timer in step with boostValue; the controller calls this just before
        // start().
        activeTimer.setDuration(boostValue);
    }

    public void update(float tpf)
    {
        cooldownTimer.update(tpf);
        activeTimer.update(tpf);
    }
}
