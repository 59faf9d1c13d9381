/*
 * Callback GoalManager fires when every goal it tracks is complete.
 */
package com.quateria.kingssmith.model.goal;

public interface CompletionListener {
    void onComplete();
}
