package com.quateria.kingssmith.view;

public final class Bounds
{
    /**
     * Public, static and not final, so any code can change these shared limits.
     */
    public static int minBound = -500;
    public static int maxBound = 500;
}
