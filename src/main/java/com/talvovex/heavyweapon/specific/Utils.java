/*
 * Flattens a two-dimensional TextureRegion grid into one array in row-major order, so a 2x3 grid
 * gives six entries, first row first.
 */
package com.talvovex.heavyweapon.specific;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Utils {
	public static TextureRegion[] join(TextureRegion[][] regions) {
		if (regions.length == 0)
			return new TextureRegion[0];

		TextureRegion[] flatten = new TextureRegion[regions.length
				* regions[0].length];

		int index = 0;
		for (int x = 0; x < regions.length; x++) {
			// Every row is read with the first row's length, so the grid must be rectangular.
			for (int y = 0; y < regions[0].length; y++) {
				flatten[index++] = regions[x][y];
			}
		}
		return flatten;
	}
}
