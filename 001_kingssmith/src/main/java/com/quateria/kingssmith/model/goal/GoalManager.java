/*
 * Tracks the active goals, listens to each, and tells CompletionListeners when every tracked goal
 * is complete. A goal that reports with started false is queued in pendingGoals. It leaves the
 * goals list only at the start of the next update, so that list is not changed while it is
 * iterated.
 */
package com.quateria.kingssmith.model.goal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.jME.sound.SoundManager;
import she.utils.NamedList;

public final class GoalManager implements GoalListener {
    
    private List<Goal> goals;
    private List<Goal> pendingGoals;
    private List<CompletionListener> goalListeners;
    
    public GoalManager() {
        pendingGoals = new ArrayList<>();
        goals = new NamedList("GoalManager-goals", 5);
        goalListeners = new NamedList("GoalManager-listeners", 3);
    }
    
    public final void addCompletionListener(CompletionListener l) {
        goalListeners.add(l);
    }
    
    public final void addGoal(Goal task) {
        goals.add(task);
        task.addListener(this);
    }
    
    /**
     * Pending removals run before the per-frame updates, so a goal finished last frame gets no
     * further update call.
     */
    public final void update(float tpf) {
        for (Goal g : pendingGoals) {
            g.removeListener(this);
            goals.remove(g);
            for (Object l : goalListeners) {
                
            }
        }
        pendingGoals.clear();
        for (Goal g : goals) {
            g.update(tpf);
        }
    }
    
    public final void deferRemoval(Goal g) {
        pendingGoals.add(g);
    }

    public final void onGoalComplete() {
        
    }
    
    /**
     * The goal just queued is still in goals, so its own completed flag counts in the check below.
     * The loop stops at the first incomplete goal: with A complete and B not, no callback fires.
     */
    public final void onGoalChanged(Goal g, boolean isStarted) {
        SoundManager.getInstance().play("cink2");
        if (!isStarted) {
            pendingGoals.add(g);
        }
        
        boolean metCondition = true;
        Iterator i = goals.iterator();
        Goal checkGoal;
        while (i.hasNext() && metCondition) {
            checkGoal = (Goal)i.next();
            if (!checkGoal.isComplete()) {
                metCondition = false;
            }
        }
        if (metCondition) {
            for (CompletionListener l : goalListeners) {
                l.onComplete();
            }
        }
    }
}
