package com.talvovex.jarvis.scene;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.input.InputProcessorChain;

/**
 * Lifecycle as driven by SceneManager: createView, getProgress(true), view loading, onCreate,
 * onStart, added to the stack, enter delay, then input attached. On removal the view is disposed
 * before dispose(), and the manager is cleared.
 */
public abstract class Scene implements Disposable {

	// //////////////////////////////////////////////////////////////////////////
	// FIELDS
	// //////////////////////////////////////////////////////////////////////////

	/** Reference to the scene manager managing this scene */
	SceneManager manager;

	/** The way and all resources will be shown on screen */
	public ResourceBag view;

	/** The way to show all resources */
	protected SpriteBatch batch;

	/** List of input processors used by this screen */
	InputProcessorChain inputProcessors = new InputProcessorChain();

	// //////////////////////////////////////////////////////////////////////////
	// METHODS
	// //////////////////////////////////////////////////////////////////////////

	// ================================================================
	// ==== Supported callback


	/**
	 * Hook called when this scene is entered into the scene stack by the
	 * SceneManager. Any loading work load should be run in this method to make
	 * sure that the scene is transitted smoothly.
	 */
	public abstract void onCreate();

	/**
	 * Called after {@code onCreate}, and when this scene becomes the top scene
	 * again after the scene above it is closed.
	 */
	public void onStart() {
	}

	/**
	 * Only the top scene and overlay scenes below it are updated each frame, but every scene on
	 * the stack is rendered.
	 */
	public abstract void update(float delta);

	public abstract void render();

	/**
	 * Hook called on every scene when the scene manager is paused.
	 */
	public void onPause() {
	}

	/**
	 * Hook called on the top scene when the scene manager resumes or when
	 * another scene is placed over it.
	 */
	public void onResume() {
	}

	/**
	 * Hook called on every scene when the scene manager resumes.
	 */
	public void onHide() {
	}

	/**
	 * Hook when this scene is destroyed.
	 */
	public abstract void dispose();

	// ================================================================
	// ==== Supported properties


	/**
	 * Get a progress which progress of this scene itself.
	 * @param blend Informs whether it should estimate a blended progress which
	 * can be used to gradually processing the scene. It is up to the sub-class to use
	 * an estimation algorithm. The value parameter will not be always used.
	 * @return The current progress or a blended progress of a scene.
	 */
	public float getProgress(final boolean blend) {
		// The default of 1 lets the manager's wait on this scene end at once; returning less than
		// 1 holds the switch until it reaches 1.
		return 1.0f;
	}

	/**
	 * Get the delay time from playing all leaving animations, hiding this
	 * scene, disposing, etc. and the time that the next scene can start
	 * animations, showing itself, starting to play the game, etc. Its purpose
	 * is to make sure that there is no separated animation between 2 continuous
	 * scenes.
	 * 
	 * @return A delay time (float value) that the next scene must wait before
	 *         starting everything.
	 */
	public float getEnterDelay() {
		// After onStart the manager waits this long before attaching this scene's input
		// processors.
		return 0.0f;
	}

	/**
	 * Gets a delay time that this scene needs to wait between the time that it
	 * received play out event, it starts playing its exiting animations and the
	 * time that it finished. During this delay time, the scene still need to be
	 * updated and rendered like normal.
	 * 
	 * @return The total time the scene needs to wait before it finishes its
	 *         exiting animation, hide itself and be able to dispose.
	 */
	public float getExitDelay() {
		// Zero ends the exit step in the same step it starts; a positive value keeps it pending
		// while the scene is still updated and rendered.
		return 0.0f;
	}

	/**
	 * May return null; no view is then loaded and the manager skips loading it.
	 */
	public abstract ResourceBag createView();

	/**
	 * Whether this scene can be overlapped by another scene or not. The default
	 * value of this method is false. But a scene can use another scene for
	 * places like showing a game over dialog on top of the current playing
	 * screen.
	 * @return is an overlap type scene. By default, it returns false.
	 */
	public boolean isOverlay() {
		// Overlay scenes keep receiving update() while another scene sits above them.
		return false;
	}

	/**
	 * Allows a sub-scene to handle back key independently from its
	 * implementation. The default value of this method is false, and it means
	 * that the back key is allowed to be handled by the lower scene.
	 * 
	 * @return True if this scene allows handling back key, otherwise false.
	 */
	public boolean handlesBackKey() {
		// Scenes are asked from the top down. Any true consumes the back key.
		return false;
	}

	/**
	 * A scene can decide to use another scene as its transition scene. It will
	 * be used while the scene manager need to transit to this scene from lower
	 * scene, and this transition scene will be finished right at the time the
	 * user interaction can start working with this scene.
	 * 
	 * @return The transition scene which will be used if the scene manager tries
	 *         to transit to this scene
	 */
	public Transition getTransition() {
		// Null means the switch goes straight to this scene without a transition.
		return null;
	}

	/**
	 * Get a reference to the manager who is managing this scene
	 * 
	 * @return A reference to the manager who is managing this scene
	 */
	public SceneManager getManager() {
		return manager;
	}

	// ================================================================
	// ==== Supported methods

	/**
	 * Add a new input processor into this scene. All input processors will be
	 * removed right before the scene begins to exit, and it will be entered
	 * right after the scene is updated.
	 * 
	 * @param inputProcessor
	 *            the input processor which will be added
	 */
	public void addInputProcessor(InputProcessor inputProcessor) {
		inputProcessors.addProcessor(inputProcessor);
	}

	/**
	 * Send a play out event to this scene if it is managed by a manager.
	 */
	public void close() {
		// The manager is set by push or replace and cleared on disposal, so closing a scene before
		// it is pushed or after it is removed throws.
		if (manager == null) {
			throw new RuntimeException("Can not close a scene that not be managed by any scene manager");
		}
		// Only queued; the scene is removed later, during the manager's update.
		manager.closeScene(this);
	}
}
