/*
 * A final class that declares no members.
 */
package com.quateria.kingssmith.player;

public final class PlayerUtils {
}
