package com.quateria.kingssmith.view.states.utils.upgrade;

/**
 * Advances the sequence whenever an item is finished.
 */
final class UpgradeAdvanceHandler implements UpgradeSequenceListener {

    private UpgradeSequence sequence;

    /**
     * 
     * @param seq
     *      The upgrade sequence
     */
    UpgradeAdvanceHandler(final UpgradeSequence seq) {
        this.sequence = seq;
    }

    
    /**
     * Nothing is done on completion, and the last item stays attached.
     */
    public void onComplete() {
    }


    /**
     * Each finished item moves the sequence on by one item.
     */
    public void onAdvance() {
        this.sequence.advance();
    }
}
