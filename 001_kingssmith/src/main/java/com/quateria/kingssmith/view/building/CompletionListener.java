/*
 * Callback run by BuildingView.notifyListeners, once for each registered listener.
 */
package com.quateria.kingssmith.view.building;

public interface CompletionListener {
	void onComplete();
}
