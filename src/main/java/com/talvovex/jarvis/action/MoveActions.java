package com.talvovex.jarvis.action;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MoveActions extends Actions {

	/**
	 * Sets the source location and moves the actor to the target location.
	 * @see com.badlogic.gdx.scenes.scene2d.actions.MoveToAction
	 */
	public static Action moveFrom (float x, float y) {
		// Linear interpolation is the default when none is given; without a duration the move is
		// instant, as in Actions.moveTo(x, y).
		return moveFrom(x, y, 0, Interpolation.linear);
	}

	/**
	 * Sets the source location and moves the actor to the target location.
	 * @see com.badlogic.gdx.scenes.scene2d.actions.MoveToAction
	 */
	public static Action moveFrom (float x, float y, float duration) {
		// Linear interpolation is the default when none is given.
		return moveFrom(x, y, duration, Interpolation.linear);
	}

	/**
	 * Sets the source location and moves the actor to the target location.
	 * @see com.badlogic.gdx.scenes.scene2d.actions.MoveToAction
	 */
	public static Action moveFrom (float x, float y, float duration, Interpolation interpolation) {
		MoveFromAction action = new MoveFromAction(x, y, duration);
		action.setInterpolation(interpolation);
		return action;
	}

	/**
	 * Sets the source location and moves the actor to the target location.
	 * @see com.badlogic.gdx.scenes.scene2d.actions.MoveToAction
	 */
	public static Action moveFromX(float x, float duration, Interpolation interpolation) {
		MoveFromAction action = new MoveFromAction(x, 0, duration);
		action.setInterpolation(interpolation);
		// Only x is animated. The 0 passed for y is replaced at begin by the actor's current y.
		action.setUseCurrentY(true);
		return action;
	}
	
	/**
	 * Sets the source location and moves the actor to the target location.
	 * @see com.badlogic.gdx.scenes.scene2d.actions.MoveToAction
	 */
	public static Action moveFromY(float y, float duration) {
		return moveFromY(y, duration, Interpolation.linear);
	}
		
	/**
	 * Sets the source location and moves the actor to the target location.
	 * @see com.badlogic.gdx.scenes.scene2d.actions.MoveToAction
	 */
	public static Action moveFromY(float y, float duration, Interpolation interpolation) {
		MoveFromAction action = new MoveFromAction(0, y, duration);
		action.setInterpolation(interpolation);
		// Only y is animated. The 0 passed for x is replaced at begin by the actor's current x.
		action.setUseCurrentX(true);		
		return action;
	}	
}
