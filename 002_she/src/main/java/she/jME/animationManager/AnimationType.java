/*
 * Kinds of recorded setup: whole texture, fixed tile, played tiles.
 */
package she.jME.animationManager;

enum AnimationType {
    STATIC_SIMPLE,
    STATIC_GRID,
    DYNAMIC
}
