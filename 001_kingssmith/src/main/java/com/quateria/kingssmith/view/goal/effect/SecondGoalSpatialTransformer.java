/*
 * Extends SpatialTranslator unchanged, adding or overriding nothing, as a distinct type.
 */
package com.quateria.kingssmith.view.goal.effect;

import she.utils.scriptEvents.plugins.spatialTransformers.SpatialTranslator;

public final class SecondGoalSpatialTransformer extends SpatialTranslator {
}
