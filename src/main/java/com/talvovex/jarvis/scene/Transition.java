package com.talvovex.jarvis.scene;

/**
 * A transition scene which will be used while transitting between 2 main
 * scenes.
 * 
 */
public abstract class Transition extends Scene {

	// //////////////////////////////////////////////////////////////////////////
	// FIELDS
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * The scene that will be shown next.
	 */
	Scene nextScene;

	// //////////////////////////////////////////////////////////////////////////
	// METHODS
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * Does not allow to get transition of a transition.
	 * 
	 * @return This method always return null, to avoid creating a recursive
	 *         loop.
	 */
	@Override
	public final Transition getTransition() {
		// Final and null so that a transition, even when pushed as a scene, never gets a
		// transition of its own.
		return null;
	}

	/**
	 * Default transition will handle back key by do nothing on it.
	 */
	@Override
	public boolean handlesBackKey() {
		// Returning true makes the back-key listener consume the back key while a transition is on
		// the stack, so lower scenes never receive it.
		return true;
	}

	/**
	 * Every transition has its own progress, so without blending options,
	 * progress of a transition is always 1.
	 * 
	 * @return Always return 1.0f
	 */
	@Override
	public final float getProgress(boolean blend) {
		return 1.0f;
	}

	/**
	 * A transition need to satisfy a custom condition to be able to
	 * successfully finish.
	 * 
	 * @return true if this transition can be finished, false otherwise. The
	 *         default value of this method is always true. Sub-class can
	 *         overwrite this method to apply more custom rules.
	 */
	public boolean canFinish() {
		return true;
	}

	/**
	 * Gets a blended time of this transition, built from the progress of the
	 * next scene and the progress of its view.
	 * 
	 * @return a blended time of this transition
	 */
	public final float getBlendedTime() {
		float currentSp = nextScene.getProgress(false);
		// Example: scene progress 0.4 and view progress 0.8 give 0.6; once the scene reaches 1,
		// only the view progress counts. The next scene is set only when the manager prepares the
		// switch.
		return currentSp < 1.0f ? (currentSp + nextScene.view.getProgress()) / 2.0f
				: nextScene.view.getProgress();
	}
}
