package she.utils;

import java.util.Random;

/**
 * Shared random generator, seeded with the current time.
 */
public final class SharedRandom {

    /**
     * This field is public and non-final, and every caller draws from one clock-seeded sequence.
     */
    public static Random random = new Random(System.currentTimeMillis());

}
