package com.quateria.kingssmith.view.levelsummary;

import she.jME.simpleGUI.widgets.TextLabel;
import she.utils.particles.ParticlePool;
import she.utils.scriptEvents.ScriptEvent;
import she.utils.scriptEvents.plugins.counter.Interpolation;
import she.utils.scriptEvents.plugins.counter.ValueTween;
import she.utils.scriptEvents.plugins.particlePlugins.emitter.ParticleEvent;
import she.utils.scriptEvents.plugins.timer.DelayTimer;
import she.utils.scriptEvents.sequence.EventSequence;
import she.utils.scriptEvents.sequence.groups.AllFinishedGroup;
import she.utils.scriptEvents.sequence.groups.FirstFinishedGroup;

/**
 * One animated row. Its own label counts from a start value down to 0 while the fed label counts
 * over the matching range, so the amount seems to move across. Both counts take 3 s.
 */
public final class ValueCounter
{
    TextLabel valueLabel;
    private EventSequence script;
    private ValueTween tween;
    private ValueTween chainedTween;
    private ParticleEvent particles;
    
    public ValueCounter(final TextLabel a_LabelToCount, final TextLabel a_LabelToPushTo) {
        this();
        this.valueLabel = a_LabelToCount;
        this.tween.setLabel(a_LabelToCount);
        this.chainedTween.setLabel(a_LabelToPushTo);
    }
    
    public ValueCounter() {
        super();
        this.tween = new ValueTween();
        this.tween.setInterpolation(new Interpolation());
        this.tween.setDuration(3.0f);
        this.tween.setDelay(0.0f);
        this.chainedTween = new ValueTween();
        this.chainedTween.setInterpolation(new Interpolation());
        this.chainedTween.setDuration(3.0f);
        this.chainedTween.setDelay(0.0f);
        // With the no-argument constructor valueLabel stays null, and so does the particle node.
        this.particles = new ParticleEvent(new ParticleEmitterSource(this));
        this.particles.setDuration(5.0f);
        this.particles.setLooping(false);
    }
    
    public final ScriptEvent getScript() {
        // Built once and cached. Later calls return the same sequence.
        if (this.script == null) {
            (this.script = new EventSequence()).setRunning(false);
            // This group ends when its first member finishes. The decisive 0.2 s timer lets
            // counting start without waiting for the 5 s particle effect.
            final FirstFinishedGroup n_IntermediateAnimation = new FirstFinishedGroup();
            final DelayTimer n_DelayTimer = new DelayTimer(0.2f);
            n_DelayTimer.setDecisive(true);
            n_IntermediateAnimation.add(n_DelayTimer);
            n_IntermediateAnimation.add(this.particles);
            this.script.addEvent("timer-firstFinished", n_IntermediateAnimation, false);
            final AllFinishedGroup n_Counter = new AllFinishedGroup();
            n_Counter.add(this.tween);
            n_Counter.add(this.chainedTween);
            this.script.addEvent("allFinished-counters", n_Counter, true);
        }
        return this.script;
    }
    
    public final void setStartValue(final float n_StartValue) {
        this.tween.setFrom(n_StartValue);
    }
    
    public final void resetValue(final float n_Value) {
        this.tween.setTo(0.0f);
    }
    
    /**
     * Value the fed label counts from.
     */
    public final void setDelay(final float n_delay) {
        this.chainedTween.setFrom(n_delay);
    }
    
    /**
     * Value the fed label counts to.
     */
    public final void setDuration(final float n_Duration) {
        this.chainedTween.setTo(n_Duration);
    }
    
    public final void setEmitterSettings(final ParticlePool n_Settings) {
        this.particles.setPool(n_Settings);
    }
}
