/*
 * Static helpers that all draw from one shared Random, so every caller advances the same sequence.
 */
package she.utils;

import java.util.Random;

/**
 * Shared random generator, seeded with the current time.
 */
public final class RandomSource {

    /**
     * Seeded with the wall-clock time, so each run gives a different sequence.
     */
    public static Random random = new Random(System.currentTimeMillis());

    public static int nextInt(int n) {
        return random.nextInt(n);
    }

    public static float nextFloat() {
        return random.nextFloat();
    }

    public static boolean nextBoolean() {
        return random.nextBoolean();
    }

}
