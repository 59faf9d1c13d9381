/*
 * Models a slot that holds at most one RepairableProduct and reports changes to its
 * CounterListeners: placeProduct fills it and fires onPlaced, takeProduct empties it and fires
 * onRemoved, and setLocation stores x and y and fires onMove. The x and y are kept apart from the
 * position vector, and CustomerManager adds the two to find a customer's destination.
 */
package com.quateria.kingssmith.model.counter2;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Station
{
    private float x;
    private float y;
    /**
     * setPosition keeps the caller's vector itself, not a copy.
     */
    private Vector3f position;
    private RepairableProduct product = null;
    private List listeners;
    public Station() {
        listeners = new ArrayList();
        position = new Vector3f();
    }

    public final void addListener(CounterListener cc) {
        listeners.add(cc);
    }

    public final void setPosition(Vector3f position) {
        this.position = position;
    }

    public final Vector3f getPosition() {
        return position;
    }

    public final RepairableProduct getProduct() {
        return product;
    }

    public final boolean isEmpty() {
        if(product == null) return true;
        return false;
    }

    public final void placeProduct(RepairableProduct p) {
        // Placing onto an occupied station throws instead of replacing, so the product already
        // there keeps its modifier.
        if(!isEmpty()) throw new AgricolaException("Product can not be taken - SalePlace is not empty!");
        product = p;
        product.setModifier(this);

        for(Iterator i = listeners.iterator(); i.hasNext();) {
            CounterListener cl = (CounterListener)i.next();
            cl.onPlaced(this);
        }
    }

    public final void takeProduct() {
        // Taking from an empty station does nothing and notifies nobody.
        if(!isEmpty()) {
            product.clearModifier();
            product = null;

            for(Iterator i = listeners.iterator(); i.hasNext();) {
                CounterListener cl = (CounterListener)i.next();
                cl.onRemoved(this);
            }
        }
    }

    public final void setLocation(float x, float y) {
        this.x = x;
        this.y = y;

        for(Iterator i = listeners.iterator(); i.hasNext();) {
            CounterListener cl = (CounterListener)i.next();
            cl.onMove(this.x, this.y);
        }
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

}
