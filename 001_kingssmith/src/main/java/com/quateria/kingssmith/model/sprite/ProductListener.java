/*
 * Observer of ProductSprite: it gets per-frame progress, product changes, released treadmills,
 * offset moves and newly accepted products.
 */
package com.quateria.kingssmith.model.sprite;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;

import java.util.List;

public interface ProductListener {
    void update4(float tpf);
    void onProductChanged();
    void onItemsAttached(List items);
    void onOffsetChanged(float x, float y);
    void onProductSet(Workstation sprite, RepairableProduct p);
}
