/*
 * Callback for a returning product that was taken from a Station; when its move finishes, the
 * product's status is placed back on that Station with placeProduct.
 */
package com.quateria.kingssmith.grab;

import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.view.product.ProductView2;

import she.utils.scriptEvents.Callback;

final class ProductReleaseAction implements Callback
{
    private final Station productModel;
    private final ProductView2 product;
    
    ProductReleaseAction(ProductPositionReturner returner, Station station, ProductView2 product) {
        super();
        this.productModel = station;
        this.product = product;
    }
    
    public final void call() {
        this.productModel.placeProduct(this.product.getStatus());
    }
}
