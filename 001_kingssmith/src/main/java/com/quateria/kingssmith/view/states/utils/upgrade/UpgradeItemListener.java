package com.quateria.kingssmith.view.states.utils.upgrade;

import com.quateria.kingssmith.view.states.utils.construction.ActionCallback;

import java.util.Iterator;

/**
 * Notifies the sequence listeners when an item has been finished.
 */
final class UpgradeItemListener 
    implements ActionCallback {

    private UpgradeSequence sequence;

    UpgradeItemListener(final UpgradeSequence upgradeSequence) {
        this.sequence = upgradeSequence;
    }

    /**
     * onAdvance listeners run first. hasNext is checked only afterwards, so it sees any index
     * change they made, for example the one made by UpgradeAdvanceHandler.
     */
    public void run() {
        Iterator i = this.sequence.listeners.iterator();
        while (i.hasNext()) {
            ((UpgradeSequenceListener) i.next()).onAdvance();
        }
        
        if (!this.sequence.hasNext()) {
            i = this.sequence.listeners.iterator();
            while (i.hasNext()) {
                ((UpgradeSequenceListener) i.next()).onComplete();
            }
        }
    }
}
