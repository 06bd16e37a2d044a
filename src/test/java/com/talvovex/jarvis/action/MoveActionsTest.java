/*
 * Checks that MoveActions.moveFrom, given only a start point and no duration, finishes on the
 * first act and leaves the actor where it stood.
 */
package com.talvovex.jarvis.action;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Assert;
import org.junit.Test;

public class MoveActionsTest {
	@Test
	public void testMoveFromXYHasNoDuration() {
		Actor actor = new Actor();
		actor.setPosition(100, 50);
		actor.addAction(MoveActions.moveFrom(10, 20));
		actor.act(0.5f);
		// Without a duration the move ends at once, at the actor's own place.
		Assert.assertEquals(0, actor.getActions().size);
		Assert.assertEquals(100, actor.getX(), 0);
		Assert.assertEquals(50, actor.getY(), 0);
	}
}
