/*
 * Returns 1 for zero and positive inputs and -1 for negative ones; a float NaN also gives -1.
 */
package com.talvovex.jarvis.mathutil;

public class SignMath {

	public static float sign(float f) {
		return 0 <= f ? 1 : -1;
	}

	public static int sign(int f) {
		return 0 <= f ? 1 : -1;
	}

}
