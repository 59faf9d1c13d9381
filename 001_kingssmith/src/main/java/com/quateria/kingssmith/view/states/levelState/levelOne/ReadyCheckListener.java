/*
 * Goal listener on Level16State's armour goal. It marks the armour ready and, once the weapon and
 * shield flags are also set, moves the level on to the chain mail counter.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;
import com.quateria.kingssmith.view.states.dialogue.BruceQuestScene;

final class ReadyCheckListener implements GoalListener {

    private Level16State owner;

    ReadyCheckListener(Level16State owner) {
        this.owner = owner;
    }

    public void onGoalComplete() {
    }

    public void onGoalChanged(final Goal goal, final boolean isComplete) {
        // Set on any change notification, whether isComplete is true or false; only requestRefresh
        // clears it.
        this.owner.armourReady = true;

        // once weapon, shield and armour are done, the counter goal replaces the portrait
        if (this.owner.weaponReady && this.owner.shieldReady && this.owner.armourReady) {
            this.owner.portraitView.hide();
            this.owner.cards.addGoal(this.owner.enchantModel);
            this.owner.handView.addView(this.owner.enchantView);
            ((BruceQuestScene) this.owner.shopController).waitForQuest();
        }
    }
}
