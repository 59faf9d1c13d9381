package com.quateria.kingssmith.view.states.utils.upgrade;

/**
 * Called when an upgrade item is completed.
 */
public interface UpgradeSequenceListener {
    
    /**
     * Called when the seqeunce advances.
     */
    public void onAdvance();
    
    /**
     * Called when the sequence is complete.
     */
    public void onComplete();
}
