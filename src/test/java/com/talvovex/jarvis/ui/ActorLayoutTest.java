/*
 * Checks ActorLayout's placement helpers against actors given fixed bounds. It chains actors right
 * or left of a first actor with a gap, and places a target at offsets inside a container.
 */
package com.talvovex.jarvis.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Assert;
import org.junit.Test;

public class ActorLayoutTest {
	private static Actor actor(float x, float y, float width, float height) {
		Actor actor = new Actor();
		actor.setBounds(x, y, width, height);
		return actor;
	}

	@Test
	public void testChainsAndPlacement() {
		Actor first = actor(10, 7, 50, 10);
		Actor a = actor(0, 0, 20, 10);
		Actor b = actor(0, 0, 30, 10);
		ActorLayout.chainRight(first, 5, a, b);
		// first ends at 10 + 50 = 60, and the gap of 5 gives 65. b starts after a's width of 20
		// and another gap of 5, at 90, and takes first's y of 7.
		Assert.assertEquals(65, a.getX(), 0);
		Assert.assertEquals(90, b.getX(), 0);
		Assert.assertEquals(7, b.getY(), 0);
		ActorLayout.chainLeft(first, 5, a, b);
		// To the left: 10 - 5 - 20 = -15, then -15 - 5 - 30 = -50.
		Assert.assertEquals(-15, a.getX(), 0);
		Assert.assertEquals(-50, b.getX(), 0);

		Actor container = actor(0, 0, 200, 100);
		Actor target = actor(0, 0, 20, 10);
		ActorLayout.placeBottomRightOf(target, container, 5, 5);
		// 200 - 20 - 5 = 175 and 100 - 10 - 5 = 85.
		Assert.assertEquals(175, target.getX(), 0);
		Assert.assertEquals(85, target.getY(), 0);
		ActorLayout.placeBelow(target, container, 3, 5);
		Assert.assertEquals(3, target.getX(), 0);
		Assert.assertEquals(85, target.getY(), 0);
	}
}
