/*
 * Callback attached to the mover of a returning product that came from a StoreUnit; when the move
 * finishes, it hands the product's status back to that StoreUnit through occupy.
 */
package com.quateria.kingssmith.grab;

import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.view.product.ProductView2;

import she.utils.scriptEvents.Callback;

final class GrabCompleteAction implements Callback
{
    private final StoreUnit grabModel;
    private final ProductView2 product;
    
    GrabCompleteAction(ProductPositionReturner returner, StoreUnit storeUnit, ProductView2 product) {
        super();
        this.grabModel = storeUnit;
        this.product = product;
    }
    
    public final void call() {
        this.grabModel.occupy(this.product.getStatus());
    }
}
