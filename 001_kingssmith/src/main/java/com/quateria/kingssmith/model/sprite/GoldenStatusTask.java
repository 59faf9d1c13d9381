/*
 * Script step that finishes a Foundry's job by releasing its treadmills and its product, which
 * turns golden.
 */
package com.quateria.kingssmith.model.sprite;

import com.quateria.kingssmith.model.products.IProduct;
import she.jME.sound.SoundManager;
import she.utils.scriptEvents.scripts.ScriptEvent;

/**
 * Finishes the foundry's work: the product turns golden and is released.
 */
final class GoldenStatusTask extends ScriptEvent {
    
    private Foundry owner;
    
    GoldenStatusTask(Foundry foundry) {
        owner = foundry;
    }

    /**
     * Treadmills are released before the product changes. The product reappears at the base offset
     * plus the anchor from getOffset(), so setAnchor must have run. productAttached is cleared
     * before listeners hear of the change.
     */
    protected final void execute() {
        owner.commitActions();
        SoundManager.getInstance().stopSound(owner.workSound);
        SoundManager.getInstance().play("dink");
        owner.getProduct().setStatus(IProduct.PRODUCT_STATUS.GOLDEN);
        owner.getProduct().setPosition(owner.getBaseX() + owner.getOffset().x, owner.getBaseY() + owner.getOffset().y);
        owner.getProduct().setVisible(true);
        owner.getProduct().startRepair();
        
        owner.productAttached = false;
        owner.notifyProductChanged(owner.getProduct());
    }
}
