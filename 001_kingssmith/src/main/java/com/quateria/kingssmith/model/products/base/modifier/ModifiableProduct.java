/*
 * Contract for products holding one clearable Station modifier and reporting whether they are
 * repairable or enchanted.
 */
package com.quateria.kingssmith.model.products.base.modifier;

import com.quateria.kingssmith.model.counter2.Station;

public interface ModifiableProduct {

    public boolean isRepairable();

    public boolean isEnchanted();

    public void setModifier(Station modifier);

    public void clearModifier();

    public Station getModifier();
}
