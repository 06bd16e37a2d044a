/*
 * Joins any mix of values into text by appending each in order to a libGDX StringBuilder, either a
 * new one per call or one static builder reused by every shared call, and rounds floats to a set
 * number of decimal places.
 */
package com.talvovex.jarvis.text;

import com.badlogic.gdx.utils.StringBuilder;

public final class TextFormat {

    private TextFormat() {
    }

    public static float round(float num) {
        return round(num, 2);
    }

    /**
     * Scales by 10^sig, rounds to the nearest integer and scales back: 6.307 with sig 2 gives
     * 630.7, then 631, then 6.31.
     */
    public static float round(float num, int sig) {
        float pow = 1;
        for (int i = 0; i < sig; i++) {
            pow *= 10;
        }
        return Math.round(num * pow) / pow;
    }

    /**
     * Clears builder first. The casts keep Integer and Float boxed, so they too go through append(Object).
     */
    private static StringBuilder appendAll(StringBuilder builder, Object[] args) {
        builder.setLength(0);
        for (Object arg : args) {
            if (arg instanceof Integer) {
                builder.append((Integer) arg);
            } else if (arg instanceof Float) {
                builder.append((Float) arg);
            } else {
                builder.append(arg);
            }
        }
        return builder;
    }

    public static StringBuilder formatBuilder(Object... args) {
        StringBuilder builder = new StringBuilder();
        appendAll(builder, args);
        return builder;
    }

    /**
     * Each shared call clears this one builder first, so a builder returned earlier is overwritten
     * by the next shared call.
     */
    private static final StringBuilder builder = new StringBuilder(128);

    public static StringBuilder formatShared(Object... args) {
        appendAll(builder, args);
        return builder;
    }

    public static String format(Object... args) {
        return formatBuilder(args).toString();
    }

    public static String formatSharedString(Object... args) {
        return formatShared(args).toString();
    }
}
