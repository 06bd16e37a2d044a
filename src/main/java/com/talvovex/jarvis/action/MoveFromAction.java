/*
 * Moves an actor from a given start point to wherever it stands when the action begins. begin
 * records that spot as the target, and update blends start and target by the percent that
 * TemporalAction passes in.
 */
package com.talvovex.jarvis.action;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

class MoveFromAction extends TemporalAction {

	private float targetX;
	private float targetY;
	private float startX;
	private float startY;
	
	private boolean useCurrentX;
	private boolean useCurrentY;

	public MoveFromAction(float startX, float startY, float duration) {
		this.startX = startX;
		this.startY = startY;
		setDuration(duration);
		this.useCurrentX = false;
		this.useCurrentY = false;
	}

	public void setUseCurrentX(boolean useCurrentX) {
		this.useCurrentX = useCurrentX;
	}

	public void setUseCurrentY(boolean useCurrentY) {
		this.useCurrentY = useCurrentY;
	}

	protected void begin () {
		this.targetX = actor.getX();
		this.targetY = actor.getY();
		// With a flag set, that axis starts at its current value, so it never moves; moveFromY
		// sets useCurrentX, for example, so the actor slides only vertically.
		if (useCurrentX) startX = targetX;
		if (useCurrentY) startY = targetY;
	}

	protected void update (float percent) {
		actor.setPosition(startX + (targetX - startX) * percent, startY + (targetY - startY) * percent);
	}
}
