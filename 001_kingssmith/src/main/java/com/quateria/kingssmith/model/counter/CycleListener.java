/*
 * Receives the work count and the limit from CycleCounter after each counted unit.
 */
package com.quateria.kingssmith.model.counter;

public interface CycleListener
{
   void onProgress(int currentValue, final int limit);
}
