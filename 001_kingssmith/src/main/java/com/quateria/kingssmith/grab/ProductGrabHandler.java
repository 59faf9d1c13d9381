/*
 * Drives a product's drag and release. onGrabBegin records where the product sat, hides its sprite
 * and detaches it from a StoreUnit or Station; onDrag then moves it with the pointer, and onPress
 * marks the release point. On the next onUpdate, if the product has none of its placed states, a
 * ProductPositionReturner animates it from the press point back to its start, and a callback
 * reattaches it to the saved StoreUnit or Station. onUpdate then shows the sprite again and
 * forgets the product, so the calls must come in the order begin, drag, press, update.
 */
package com.quateria.kingssmith.grab;

import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.view.common.events.EventfulView;
import com.quateria.kingssmith.view.product.ProductView2;

public final class ProductGrabHandler extends GrabbedProductHandler
{
    /**
     * Set by onPress; the next onUpdate treats the grab as released and finishes it.
     */
    private boolean pressed;
    private ProductView2 product;
    private ProductPositionReturner movers;
    private EventfulView target;
    /**
     * StoreUnit taken from a broken product's record at grab start, or null; GrabCompleteAction
     * hands the product back to it.
     */
    private StoreUnit grabAction;
    /**
     * Station taken from an enchanted product's modifier, or null; it is used only when grabAction
     * is null.
     */
    private Station productAction;
    /**
     * Release point, used as the start of the return move.
     */
    private int pressX;
    private int pressY;
    /**
     * Product position at grab start, truncated to int and used as the return destination.
     */
    private int productX;
    private int productY;
    private boolean dragged;
    
    public ProductGrabHandler(final GameModel gameModel) {
        super(gameModel);
        this.movers = new ProductPositionReturner();
    }
    
    @Override
    public final void onGrabEnd(final ProductView2 productView2) {
        this.notifyGrabEnded(productView2);
    }
    
    @Override
    public final void onGrabBegin(final ProductView2 product) {
        this.product = product;
        this.pressed = false;
        this.dragged = false;
        this.productX = (int)product.getStatus().getPositionX();
        this.productY = (int)product.getStatus().getPositionY();
        product.getMainSprite().setVisible(false);
        // The record is saved before resetRecord so the product can reoccupy that StoreUnit when
        // it comes back.
        if (product.getStatus().isBroken()) {
            this.grabAction = product.getStatus().getRecord();
            product.getStatus().resetRecord();
        }
        else {
            this.grabAction = null;
        }
        // Checked independently of broken; if both states hold, both are saved, but onUpdate
        // prefers grabAction.
        if (product.getStatus().isEnchanted()) {
            this.productAction = product.getStatus().getModifier();
            product.getStatus().clearModifier();
        }
        else {
            this.productAction = null;
        }
        this.notifyGrabStarted(product);
    }
    
    @Override
    public final void onPress(final int pressX, final int pressY) {
        this.pressed = true;
        this.pressX = pressX;
        this.pressY = pressY;
    }
    
    @Override
    public final void onDrag(final int x, final int y) {
        if (this.product != null) {
            this.product.getStatus().setPosition(x, y);
        }
    }
    
    @Override
    public final void onUpdate(final float delta) {
        this.movers.update(delta);
        if (this.product != null) {
            if (this.target != null) {
                // Fires a selected event for the entered target on each update while the product
                // is held; target is cleared further down, so the event repeats only if
                // onTargetEnter is called again before the next update.
                this.target.getEvents().fireSelected(this.product);
            }
            if (this.pressed) {
                final RepairableProduct status = this.product.getStatus();
                // Released while the product has none of these states: move it back to where it was picked up
                if (!status.isAvailable() && !status.isBroken() && !status.isEnchanted() && !status.isRepairing()) {
                    // A product returns to one place only, the StoreUnit first and then the
                    // Station; otherwise it slides back with nothing reattached. For example, with
                    // the product at (100, 40) and a release at (300, 220), a mover runs from
                    // (300, 220) to (100, 40).
                    if (this.grabAction != null) {
                        // Locals capture the current fields, so the callback keeps these
                        // references after this.product is cleared below.
                        final ProductPositionReturner movers = this.movers;
                        final StoreUnit grabModel = this.grabAction;
                        final ProductView2 product = this.product;
                        movers.startReturn(product, this.pressX, this.pressY, this.productX, this.productY).addCallback(new GrabCompleteAction(movers, grabModel, product));
                    }
                    else if (this.productAction != null) {
                        final ProductPositionReturner movers2 = this.movers;
                        final Station productModel = this.productAction;
                        final ProductView2 product2 = this.product;
                        movers2.startReturn(product2, this.pressX, this.pressY, this.productX, this.productY).addCallback(new ProductReleaseAction(movers2, productModel, product2));
                    }
                    else {
                        this.movers.startReturn(this.product, this.pressX, this.pressY, this.productX, this.productY);
                    }
                }
            }
        }
        this.target = null;
        // Once released, the sprite is shown and the product is dropped from the handler whether
        // or not a return was started.
        if (this.pressed) {
            if (this.product != null) {
                this.product.getMainSprite().setVisible(true);
                this.notifyGrabUpdated(this.product);
            }
            this.product = null;
        }
    }
    
    @Override
    public final void onTargetEnter(final EventfulView eventfulView) {
        this.target = eventfulView;
    }
    
    @Override
    public final void onTargetExit(final EventfulView eventfulView) {
        // Exit and hover events are forwarded only while a product is held.
        if (this.product != null) {
            eventfulView.getEvents().fireExit(this.product);
        }
    }
    
    @Override
    public final void onTargetHover(final EventfulView eventfulView) {
        if (this.product != null) eventfulView.getEvents().fireHover(this.product);
    }
}
