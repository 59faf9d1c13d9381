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
     * hasNext is checked before the onAdvance listeners run, so the index change made by
     * UpgradeAdvanceHandler does not end the sequence before its last item is finished.
     */
    public void run() {
        final boolean last = !this.sequence.hasNext();
        Iterator i = this.sequence.listeners.iterator();
        while (i.hasNext()) {
            ((UpgradeSequenceListener) i.next()).onAdvance();
        }
        
        if (last) {
            i = this.sequence.listeners.iterator();
            while (i.hasNext()) {
                ((UpgradeSequenceListener) i.next()).onComplete();
            }
        }
    }
}
