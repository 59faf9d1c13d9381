package she.utils.scriptEvents.plugins.spatialTransformers;

/**
 * How keyframes repeat once the last one is passed; each setRepeatMode maps it to the
 * transformer's constant.
 */
public enum REPEAT_TYPE {
    CLAMP,
    WRAP
}
