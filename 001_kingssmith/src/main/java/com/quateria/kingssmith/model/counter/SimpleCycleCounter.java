/*
 * Concrete CycleCounter that adds nothing, so it keeps the inherited default limit of 1.
 */
package com.quateria.kingssmith.model.counter;

public final class SimpleCycleCounter extends CycleCounter
{
}
