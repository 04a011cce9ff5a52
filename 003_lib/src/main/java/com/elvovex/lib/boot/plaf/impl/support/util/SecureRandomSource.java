/*
 * Random source backed by java.security.SecureRandom and seeded at construction with 16 bytes from
 * generateSeed; instances come only from create. nextByte keeps the low 8 bits of nextInt.
 * nextLongBelow reduces a full-range long with floorMod, so a positive bound gives 0..bound-1; for
 * example, -7 with bound 5 gives 3.
 */
package com.elvovex.lib.boot.plaf.impl.support.util;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.random.AbstractRandomSource;

import java.security.SecureRandom;

public final class SecureRandomSource extends AbstractRandomSource {

    public static SecureRandomSource create() {
        return new SecureRandomSource();
    }

    private final SecureRandom random;
    private SecureRandomSource() {
        random = new SecureRandom();
        random.setSeed(random.generateSeed(16));
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
    }

    /**
     * Generates a new random byte.
     */
    @Override
    public byte nextByte() {
        return (byte) random.nextInt();
    }

    /**
     * Returns a random integer between 0 and bound (exclusive).
     */
    @Override
    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    @Override
    public long nextLong() {
        return random.nextLong();
    }

    @Override
    public long nextLongBelow(long bound) {
        long randomNum = random.nextLong();
        return MathUtil.floorMod(randomNum, bound);
    }

}
