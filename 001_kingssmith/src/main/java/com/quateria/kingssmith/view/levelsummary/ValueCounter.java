/*
 * Animates one summary row: a label counts down from its value to 0 while a second tween counts a
 * target label up over the matching range, after a short particle burst at the label. getScript
 * builds the burst-then-tweens queue once, and the setters only change tween start and end values.
 * This lets showResults re-prime the counter before each run without rebuilding its script.
 */
package com.quateria.kingssmith.view.levelsummary;

import she.jME.simpleGUI.widgets.TextLabel;
import she.utils.pool.Pool;
import she.utils.scriptEvents.Timeline;
import she.utils.scriptEvents.plugins.label.RoundingFormatter;
import she.utils.scriptEvents.plugins.particlePlugins.timed.TimedCombustionPlugin;
import she.utils.scriptEvents.plugins.timer.DelayTimer;
import she.utils.scriptEvents.scripts.ScriptQueue;
import she.utils.scriptEvents.scripts.groups.AllGroup;
import she.utils.scriptEvents.scripts.groups.RaceGroup;

public final class ValueCounter
{
    /**
     * Read by ParticleEmitterSource to place the burst, which is why it is package-visible.
     */
    TextLabel valueLabel;
    private ScriptQueue script;
    private she.utils.scriptEvents.plugins.label.TextLabel tween;
    /**
     * Drives the label this row pushes its amount into.
     */
    private she.utils.scriptEvents.plugins.label.TextLabel chainedTween;
    private TimedCombustionPlugin particles;
    
    /**
     * The no-argument constructor runs first, so both tweens exist before their sinks are set.
     */
    public ValueCounter(final TextLabel a_LabelToCount, final TextLabel a_LabelToPushTo) {
        this();
        this.valueLabel = a_LabelToCount;
        this.tween.setSink(a_LabelToCount);
        this.chainedTween.setSink(a_LabelToPushTo);
    }
    
    public ValueCounter() {
        super();
        this.tween = new she.utils.scriptEvents.plugins.label.TextLabel();
        this.tween.setFormatter(new RoundingFormatter());
        this.tween.setDuration(3.0f);
        this.tween.setInterval(0.0f);
        this.chainedTween = new she.utils.scriptEvents.plugins.label.TextLabel();
        this.chainedTween.setFormatter(new RoundingFormatter());
        this.chainedTween.setDuration(3.0f);
        this.chainedTween.setInterval(0.0f);
        // The emitter source keeps a reference to this counter and reads valueLabel only when
        // asked, so it works even though valueLabel is assigned after this point.
        this.particles = new TimedCombustionPlugin(new ParticleEmitterSource(this));
        this.particles.setDuration(5.0f);
    }
    
    /**
     * The queue is built once and cached, so every call returns the same instance and later setter
     * calls still affect what it plays.
     */
    public final Timeline getScript() {
        if (this.script == null) {
            (this.script = new ScriptQueue()).setActive(false);
            // A RaceGroup pairs a one-shot 0.2-second timer with the particle plugin, ahead of the
            // counting stage.
            final RaceGroup n_IntermediateAnimation = new RaceGroup();
            final DelayTimer n_DelayTimer = new DelayTimer(0.2f);
            n_DelayTimer.setOneShot(true);
            n_IntermediateAnimation.addChild(n_DelayTimer);
            n_IntermediateAnimation.addChild(this.particles);
            this.script.addEvent("timer-firstFinished", n_IntermediateAnimation, false);
            // Both tweens sit in one AllGroup, so the row counting down and the target counting up
            // move together.
            final AllGroup n_Counter = new AllGroup();
            n_Counter.addChild(this.tween);
            n_Counter.addChild(this.chainedTween);
            this.script.addEvent("allFinished-counters", n_Counter, true);
        }
        return this.script;
    }
    
    public final void setStartValue(final float n_StartValue) {
        this.tween.setStartValue(n_StartValue);
    }
    
    /**
     * Makes the count-down tween end at 0.
     */
    public final void resetValue(final float n_Value) {
        this.tween.setEndValue(0.0f);
    }
    
    /**
     * Sets where the target label's tween starts, which is the target's value before this row's
     * amount is added.
     */
    public final void setDelay(final float n_delay) {
        this.chainedTween.setStartValue(n_delay);
    }
    
    /**
     * Sets where the target label's tween ends, which is the target's value after this row's
     * amount is added.
     */
    public final void setDuration(final float n_Duration) {
        this.chainedTween.setEndValue(n_Duration);
    }
    
    public final void setEmitterSettings(final Pool n_Settings) {
        this.particles.setPool(n_Settings);
    }
}
