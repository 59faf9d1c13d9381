package she.utils.scriptEvents.plugins.spatialTransformers;

/**
 * How keyframes repeat once the last one is passed; each setRepeatMode maps it to the
 * transformer's constant.
 */
public enum REPEAT_TYPE {
    CLAMP,
    WRAP,
    // ONCE and NONE clamp like CLAMP; LOOP and CYCLE wrap like WRAP (the transformers know no other)
    ONCE, NONE, LOOP, CYCLE
}
