/*
 * Contract GoalManager drives: listener registration, completion query, per-frame update and
 * start, plus BuildingListener's callbacks.
 */
package com.quateria.kingssmith.model.goal;

import com.quateria.kingssmith.model.BuildingListener;

public interface Goal extends BuildingListener {
    void addListener(GoalListener l);
    void removeListener(GoalListener l);
    boolean isComplete();
    void update(float tpf);
    void start();
}
