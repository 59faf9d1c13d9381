/*
 * Refreshes the cost labels of its ConstructionButton when building events arrive. A worker change
 * rewrites the money label from populationCost with a dollar sign. Any resource addition rewrites
 * the iron, gold, gems and dust labels from the button's cost fields with an "x".
 */
package com.quateria.kingssmith.view.states.utils.construction;

import com.quateria.kingssmith.model.BuildingListenerAdapter;
import com.quateria.kingssmith.model.RESOURCE;

final class ResourceCounterListener extends BuildingListenerAdapter {

    private ConstructionButton owner;

    ResourceCounterListener(final ConstructionButton owner) {
        this.owner = owner;
    }

    @Override
    public final void setWorkers(int workers) {
        owner.costDisplay.setMoneyText(owner.populationCost + "$");
    }

    /**
     * The type and amount are ignored; all four labels are rewritten from the stored costs on
     * every call.
     */
    @Override
    public final void addResource(RESOURCE type, int amount) {
        owner.costDisplay.setIronText(owner.ironCost + "x");
        owner.costDisplay.setGoldText(owner.goldCost + "x");
        owner.costDisplay.setGemsText(owner.gemCost + "x");
        owner.costDisplay.setDustText(owner.dustCost + "x");
    }
}
