/*
 * Contract for a product-processing station. canAccept filters products, accept hands a product
 * over, start begins the work, and update advances it; getTier and getResource classify the
 * station. The stations shown each accept exactly one product status.
 */
package com.quateria.kingssmith.model.sprite;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.treadmill.Treadmill;

public interface Workstation {

	float getBaseX();

	float getBaseY();

	void setPosition(Vector3f vector3f);

	Vector3f getPosition();

	Vector3f getOffset();

	void addListener(ProductListener workshopListener);

	void removeListener(ProductListener workshopListener);

	void attachTreadmill(Treadmill treadmill);

	void start();
	
	boolean canAccept(RepairableProduct thisProduct);

	void accept(RepairableProduct product);

	boolean isWorking();

	boolean isFinished();

	int getTier();

	RESOURCE getResource();

	void update(float f);

}
