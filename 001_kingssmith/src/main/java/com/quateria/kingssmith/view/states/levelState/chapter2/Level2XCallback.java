/*
 * Relays UpgradeSequence events for Level2XState. On completion it triggers the stockpile goal. On
 * each advance it moves the treasure dialogue on, which requires shopController to be a
 * TreasureState.
 */
package com.quateria.kingssmith.view.states.levelState.chapter2;

import com.quateria.kingssmith.view.states.dialogue.TreasureState;
import com.quateria.kingssmith.view.states.utils.upgrade.UpgradeSequenceListener;

final class Level2XCallback implements UpgradeSequenceListener {
    private Level2XState state;

    Level2XCallback(Level2XState state) {
        this.state = state;
    }

    public final void onComplete() {
        this.state.stockpileModel.trigger();
    }

    public final void onAdvance() {
        ((TreasureState) this.state.shopController).advanceTreasure();
    }
}
