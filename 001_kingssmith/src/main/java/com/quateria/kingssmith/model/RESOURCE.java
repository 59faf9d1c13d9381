/*
 * The four resource kinds; BuildingListener.addResource pairs one of them with a quantity.
 */
package com.quateria.kingssmith.model;

public enum RESOURCE
{
	IRON, GOLD, GEMS, DUST
}
