/*
 * Callback that receives a freshly recounted number of matching broken products.
 */
package com.quateria.kingssmith.model.productfilter;

public interface CountListener {
	public void onCountChanged(int value);
}
