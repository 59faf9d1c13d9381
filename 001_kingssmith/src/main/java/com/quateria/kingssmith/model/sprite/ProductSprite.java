/*
 * Workstation base that holds one product and parks treadmills until its work is committed.
 * accept() hides the product and marks the station working. attachTreadmill() deactivates each
 * treadmill at a jittered spot, and commitActions() restarts them and hands them to listeners.
 * setPosition must run before getPosition or attachTreadmill, since both copy origin.
 */
package com.quateria.kingssmith.model.sprite;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.treadmill.Treadmill;
import she.utils.RandomSource;

import java.util.ArrayList;
import java.util.List;

public abstract class ProductSprite implements Workstation {
    
    /**
     * Half-width of the random offset getPosition adds on each axis.
     */
    private int jitterRange = 30;
    private List<ProductListener> listeners = new ArrayList<>();
    /**
     * Treadmills parked here between attachTreadmill and commitActions.
     */
    private List<Treadmill> attachedItems = new ArrayList<>();
    private float offsetX;
    private float offsetY;
    private Vector3f origin;
    
    private boolean active = false;
    /**
     * Set by accept and cleared by GoldenStatusTask; isWorking reports it.
     */
    protected boolean productAttached;
    
    private Vector3f anchor;
    private RepairableProduct product;
    
    public final void addListener(ProductListener l) {
        listeners.add(l);
    }
    
    public final void removeListener(ProductListener l) {
        listeners.remove(l);
    }
    
    protected final void startProgress(float tpf) {
        for (ProductListener l : listeners) {
            l.update4(tpf);
        }
    }
    
    protected final void notifyProductChanged(RepairableProduct p) {
        for (ProductListener l : listeners) {
            l.onProductChanged();
        }
    }
    
    public final boolean isFinished() {
        return active;
    }
    
    public final void setActive(boolean value) {
        active = true;
    }

    protected final void commitActions() {
        active = false;
        // Treadmills are restarted before listeners get the list, and the list is cleared right
        // after, so a listener that keeps it must copy it.
        for (Treadmill t : attachedItems) {
            t.setRunning(true);
            t.setActive(true);
        }
        for (ProductListener l : listeners) {
            l.onItemsAttached(attachedItems);
        }
        attachedItems.clear();
    }
    
    public void update(float tpf) {
        
    }
    
    public final void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
        for (ProductListener l : listeners) {
            l.onOffsetChanged(x, y);
        }
    }
    
    public final float getBaseX() {
        return offsetX;
    }
    
    public final float getBaseY() {
        return offsetY;
    }
    
    public void attachTreadmill(Treadmill t) {
        attachedItems.add(t);
        t.setActive(false);
        // Each treadmill gets its own jitter draw, so each lands at its own random spot near the
        // station.
        Vector3f p = getPosition();
        t.setX(p.x);
        t.setY(p.y);
    }
    
    public final void setAnchor(Vector3f p) {
        anchor = p;
    }
    
    /**
     * Returns the vector stored by setAnchor, not offsetX and offsetY.
     */
    public final Vector3f getOffset() {
        return anchor;
    }
    
    public final void setPosition(Vector3f p) {
        origin = p;
    }
    
    public final Vector3f getPosition() {
        // Copies origin so callers cannot move it. Jitter is redrawn on each call: origin
        // (100,200), offset (10,0) and draws 5 and -12 give (115,188).
        Vector3f result = new Vector3f(origin);
        result.x += offsetX;
        result.y += offsetY;
        result.x += randomJitter();
        result.y += randomJitter();
        return result;
    }
    
    private int randomJitter() {
        // Subtracting jitterRange centres the draw from nextInt(2 * jitterRange) on zero.
        return RandomSource.random.nextInt(2 * jitterRange) - jitterRange;
    }
    
    public final void accept(RepairableProduct p) {
        product = p;
        // A null product only clears the field; productAttached and listeners are left unchanged.
        if (product != null) {
            product.applyEffect(this);
            product.setVisible(false);
            
            productAttached = true;
            RepairableProduct finalProduct = product;
            ProductSprite finalSprite = this;
            for (ProductListener l : listeners) {
                l.onProductSet(finalSprite, finalProduct);
            }
        }
    }
    
    public final RepairableProduct getProduct() {
        return product;
    }
    
    /**
     * Defaults for subclasses to override: accepts nothing, tier 1, no resource.
     */
    public boolean canAccept(RepairableProduct item) {
        return false;
    }
    
    public final boolean isWorking() {
        return productAttached;
    }
    
    public int getTier() {
        return 1;
    }
    
    public RESOURCE getResource() {
        return null;
    }
}
