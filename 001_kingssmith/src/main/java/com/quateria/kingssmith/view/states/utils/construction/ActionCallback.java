/*
 * A callback with no arguments and no result; LevelExitListener implements it.
 */
package com.quateria.kingssmith.view.states.utils.construction;

public interface ActionCallback {
	  public void run();
}
