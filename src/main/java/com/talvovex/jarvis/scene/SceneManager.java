package com.talvovex.jarvis.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.talvovex.jarvis.task.ActionChainExecutor;
import com.talvovex.jarvis.task.TimedAction;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.input.InputProcessorChain;

import java.util.ArrayList;

/**
 * Every stack change is queued as a task and run in order from update(). The top scene is the last
 * element of the list.
 */
public class SceneManager implements Disposable {

	// //////////////////////////////////////////////////////////////////////////
	// FIELDS
	// //////////////////////////////////////////////////////////////////////////

	/** Shared sprite batch */
	private final SpriteBatch batch;

	/** List of scenes which is being updated and shown */
	ArrayList<Scene> scenes;

	/** Max amount of input processors in current input multiplexer */
	private static final int MAX_INPUT_PROCESSORS = 3;

	/** List of all input processors */
	final InputProcessorChain inputMultiplexer;

	/** Current input processor used by current scene */
	InputProcessorChain currentInput;

	/** The maximum deltatime which dt must not be bigger than it */
	private final float maxDeltaTime;

	/** The queue holding all commands */
	private final ActionChainExecutor taskQueue;

	/** Whether it accept to go to a new screen or not */
	private boolean acceptingScenes;

	/** Whether input is currently handled normally */
	private boolean inputEnabled;

	// //////////////////////////////////////////////////////////////////////////
	// INNER CLASSES
	// //////////////////////////////////////////////////////////////////////////

	private class SwitchSceneTask extends TimedAction {
		private final Scene scene;
		private final boolean replace;

		private SwitchSceneTask(final Scene scene, final boolean replace) {
			this.scene = scene;
			this.replace = replace;
		}

		@Override
		protected boolean act() {
			// Back keys are swallowed from here until the queued EnableInputTask runs.
			inputEnabled = false;

			// Prepare transition scene
			final Transition transition = scene.getTransition();
			if (transition != null) {
				// The batch and next scene are set before createView so the transition's view can
				// use them.
				transition.batch = batch;
				transition.nextScene = scene;
				transition.view = transition.createView();
			}

			// Create the new scene
			scene.batch = batch;
			scene.view = scene.createView();

			// Progress the scene to make sure that it is fully created, and it
			// starts to be animated
			scene.getProgress(true);

			// Remove input of current screen
			removeCurrentInput();

			// Progress the current running scene to prepare exit if the replace
			// option equals false until the transition is done loading
			if (!replace) {
				if (scenes.size() > 0) {
					final Scene top = scenes.get(scenes.size() - 1);
					// On push, the current top finishes its exit delay before any view loads.
					enqueue(new ExitDelayTask(top));
				}
			} else {
				if (scenes.size() > 0) {
					// With replace, the earlier scenes stay on the stack under the new scene; only
					// the transition is removed at the end.
					scenes.get(scenes.size() - 1).onResume();
				}
			}

			if (transition != null) {
				if (transition.view != null) {
					enqueue(new ViewTask(transition.view));
				}
				// The transition goes onto the stack here, so it is updated and rendered while the
				// new scene's view loads.
				enqueue(new EnterSceneTask(transition));
			}
			if (scene.view != null) {
				enqueue(new ViewTask(scene.view));
			}

			// Wait for all animations that exists when the scene is fully
			// loaded
			enqueue(new TransitionDoneTask(scene));

			// Let the transition finish and play out
			if (transition != null) {
				// Waits until the transition allows finishing. Its input is detached at that
				// point.
				enqueue(new TransitionEndTask(transition));
				enqueue(new ExitDelayTask(transition));
			}

			// Switch to the new scene
			enqueue(new EnterSceneTask(scene));

			if (!replace) {
				// After the new scene has entered, every other scene, the transition included, is
				// disposed and the stack holds only the new scene.
				enqueue(new PopSceneTask().prepareReplace(scene));
			} else {
				if (transition != null) {
					enqueue(new PopSceneTask().prepareRemove(transition));
				}
			}
			// Enable input
			enqueue(new EnableInputTask());
			return true;
		}
	}

	class CloseSceneTask extends TimedAction {

		private final Scene scene;

		private CloseSceneTask(final Scene scene) {
			this.scene = scene;
		}

		@Override
		protected boolean act() {
			inputEnabled = false;
			// Remove input of current screen. Only the top scene's input is attached, so closing a
			// lower scene leaves it in place.
			if (isTopScene(scene)) {
				removeCurrentInput();
			}

			// Run removing scene for a while to progress it into playing out
			// state
			enqueue(new ExitDelayTask(scene));

			// Pop the removing scene
			enqueue(new PopSceneTask().prepareRemove(scene));

			// Start the scene which is on top after the removal again
			if (isTopScene(scene)) {
				// Checked when this task runs, before the pop, so the next top is restarted only
				// if the closing scene was on top.
				enqueue(new TimedAction() {
					@Override
					protected boolean act() {
						if (scenes.size() > 0) {
							final Scene top = scenes.get(scenes.size() - 1);
							top.onStart();
							// Input processor may have been removed so we need to
							// re-enqueue them
							inputMultiplexer.addProcessor(top.inputProcessors);
							currentInput = top.inputProcessors;
						}
						return true;
					}
				});
			}

			// Enable input again after everything has been done
			enqueue(new EnableInputTask());
			return true;
		}
	}

	private class TransitionDoneTask extends TimedAction {
		private final Scene scene;

		private TransitionDoneTask(final Scene scene) {
			this.scene = scene;
		}

		@Override
		protected boolean act() {
			// Polled every step until the scene reports full progress.
			return (scene.getProgress(false) >= 1);
		}
	}

	private class TransitionEndTask extends TimedAction {
		private final Transition transition;

		private TransitionEndTask(final Transition transition) {
			this.transition = transition;
		}

		@Override
		protected boolean act() {
			final boolean canFinish = transition.canFinish();
			if (canFinish) {
				removeCurrentInput();
			}
			return canFinish;
		}
	}

	private class ExitDelayTask extends TimedAction {
		private final Scene scene;
		private boolean started;

		private ExitDelayTask(final Scene scene) {
			this.scene = scene;
			started = false;
		}

		@Override
		protected boolean act() {
			boolean finished = true;

			if (!started) {
				// The exit delay is read only on the first call. If it is positive, that call
				// reports unfinished; otherwise the task ends at once.
				delay = scene.getExitDelay();
				started = true;

				if (delay > 0) {
					finished = false;
				}
			}
			return finished;
		}
	}

	private class EnterSceneTask extends TimedAction {
		private final Scene scene;
		private boolean entered;

		private EnterSceneTask(final Scene scene) {
			this.scene = scene;
			entered = false;
		}

		@Override
		protected boolean act() {
			boolean finished = true;
			if (!entered) {
				scene.onCreate();
				scene.onStart();
				delay = scene.getEnterDelay();

				// Added to the stack before the enter delay, so the scene is already rendered
				// while it waits.
				scenes.add(scene);
				entered = true;

				// Wait for the enter delay before taking over the input
				if (delay > 0) {
					return false;
				}
			}
			// BackKeyListener is always first, so at most one other chain may already be attached.
			// More means an earlier input was never removed.
			if (inputMultiplexer.size() > MAX_INPUT_PROCESSORS - 1) {
				throw new RuntimeException("Wrong amount of input processors in scene manager");
			}
			// This runs on the first call when there is no enter delay, otherwise on a later call.
			inputMultiplexer.addProcessor(scene.inputProcessors);
			currentInput = scene.inputProcessors;
			return finished;
		}
	}

	private class EnableInputTask extends TimedAction {
		@Override
		protected boolean act() {
			inputEnabled = true;
			return true;
		}
	}

	private class ViewTask extends TimedAction {
		private final ResourceBag view;

		private ViewTask(final ResourceBag view) {
			this.view = view;
		}

		@Override
		protected boolean act() {
			// Polled until load() reports completion.
			return view.load();
		}
	}

	private class BackKeyListener implements InputProcessor {
		@Override
		public boolean keyUp(int keycode) {
			if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
				if (inputEnabled) {
					// Asked from the top scene down; the first scene that handles the key consumes
					// it.
					for (int i = scenes.size() - 1; i >= 0; i--) {
						if (scenes.get(i).handlesBackKey()) {
							return true;
						}
					}
					// Back key is not handled by any scene, we return false so
					// that other input processors can handle it
					return false;
				} else {
					// While a switch or close is running, the back key is consumed so no scene
					// reacts to it.
					return true;
				}
			}
			return false;
		}

		@Override
		public boolean touchDragged(int screenX, int screenY, int pointer) {
			return false;
		}

		@Override
		public boolean touchDown(int screenX, int screenY, int pointer, int button) {
			return false;
		}

		@Override
		public boolean touchUp(int screenX, int screenY, int pointer, int button) {
			return false;
		}

		@Override
		public boolean scrolled(float amountX, float amountY) {
			return false;
		}

		@Override
		public boolean mouseMoved(int screenX, int screenY) {
			return false;
		}

		@Override
		public boolean keyTyped(char character) {
			return false;
		}

		@Override
		public boolean keyDown(int keycode) {
			return false;
		}
	}

	/**
	 * A task that removes one scene, replaces the stack with one scene or
	 * clears all scenes on stack
	 */
	private class PopSceneTask extends TimedAction {
		private Scene scene;
		private boolean replace = false;

		private PopSceneTask prepareRemove(Scene scene) {
			this.scene = scene;
			replace = false;
			return this;
		}

		private PopSceneTask prepareReplace(Scene scene) {
			this.scene = scene;
			replace = true;
			return this;
		}

		@Override
		protected boolean act() {
			// A scene with replace keeps only that scene, a scene alone removes just it, and no
			// scene disposes everything.
			if (replace && scene != null) {
				replaceAll(scene);
			} else if (scene != null) {
				disposeScene(scene, true);
			} else {
				disposeAll();
			}
			return true;
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	// METHODS
	// //////////////////////////////////////////////////////////////////////////

	// ===============================================================
	// ==== Constructors and initializers


	/**
	 * Class constructor
	 */
	public SceneManager(final float updateRate, final InputProcessorChain inputRouter, final Scene firstScene) {
		this(null, updateRate, inputRouter, firstScene);
	}

	public SceneManager(final SpriteBatch batch, final float updateRate, final InputProcessorChain inputRouter,
			final Scene firstScene) {
		this.batch = batch;

		// Example: an update rate of 30 caps each step at about 0.033 s.
		maxDeltaTime = 1.0f / updateRate;
		inputMultiplexer = new InputProcessorChain();
		inputRouter.addProcessor(inputMultiplexer);
		// The back-key listener is added before any scene input, so it sees keys first.
		inputMultiplexer.addProcessor(new BackKeyListener());

		taskQueue = new ActionChainExecutor();

		scenes = new ArrayList<Scene>();
		currentInput = null;
		acceptingScenes = true;
		inputEnabled = true;

		// Only queued; the first scene appears on the first update().
		if (firstScene != null)
			pushScene(firstScene);
	}

	// ===============================================================
	// ==== Accessors

	/**
	 * Whether it is accepting new scene or not.
	 * 
	 * @return is accepting new scene or not.
	 */
	public boolean isAcceptingScenes() {
		return acceptingScenes;
	}

	public void setAcceptingScenes(boolean acceptingScenes) {
		this.acceptingScenes = acceptingScenes;
	}

	/**
	 * Check whether a scene is on the top of this scene manager or not
	 * 
	 * @param scene
	 *            The scene which will be checked
	 * @return true if the scene is on top of this scene manager, otherwise false
	 */
	public boolean isTopScene(final Scene scene) {
		// On an empty stack, indexOf gives -1, which equals size - 1, so any scene counts as top.
		return scenes.indexOf(scene) == scenes.size() - 1;
	}

	public boolean containsScene(final Scene scene) {
		return scenes.indexOf(scene) != -1;
	}

	public boolean containsSceneOfType(final Class<? extends Scene> sceneType) {
		boolean contains = false;
		for (int i = 0, len = scenes.size(); i < len; i++) {
			// Exact class match; subclasses of the given type do not count.
			if (scenes.get(i).getClass() == sceneType) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	// ===============================================================
	// ==== Supported operations

	/**
	 * Update current scene
	 */
	public void update() {
		float dt = Gdx.graphics.getDeltaTime();

		// A long frame is cut to one step at most, so scenes never receive a larger delta.
		if (dt > maxDeltaTime) {
			dt = maxDeltaTime;
		}

		// Execute all commands in queue
		taskQueue.update(dt);

		// Update all remaining scenes - Maybe some scenes need to be updated
		for (int i = 0, len = scenes.size(); i < len; i++) {
			final Scene scene = scenes.get(i);
			if (i == scenes.size() - 1 || (i < scenes.size() - 1 && scene.isOverlay())) {
				scene.update(dt);
			}
			// Drawn bottom to top, so higher scenes draw over lower ones.
			scene.render();
		}
	}

	/**
	 * Show the next screen, replacing all scenes on stack
	 * 
	 * @param scene
	 *            The scene which will be shown
	 */
	public void pushScene(Scene scene) {
		// Only pushScene checks this flag; replaceScene does not.
		if (!acceptingScenes) {
			throw new RuntimeException("Can not goto scene, it is not allowed by this scene manager");
		}
		scene.manager = this;
		taskQueue.add(new SwitchSceneTask(scene, false));
	}

	public void replaceScene(Scene scene) {
		scene.manager = this;
		taskQueue.add(new SwitchSceneTask(scene, true));
	}

	public <T> void replaceSceneWithCallback(ResultScene<T> scene, SceneCallback<T> callback) {
		// The callback runs when the manager disposes the scene, after its dispose().
		scene.callback = callback;
		replaceScene(scene);
	}

	/**
	 * Send a play out event to a scene which is being managed by this manager.
	 * 
	 * @param scene
	 *            The scene which will be removed
	 */
	void closeScene(final Scene scene) {
		taskQueue.add(new CloseSceneTask(scene));
	}

	/**
	 * Re-enable the top scene
	 */
	public void resume() {
		// Hide all scenes
		for (int i = scenes.size() - 1; i >= 0; --i) {
			scenes.get(i).onHide();
		}

		// Resume top scene
		if (scenes.size() > 0) {
			scenes.get(scenes.size() - 1).onResume();
		}
	}

	/**
	 * Disable current screen without disposing
	 */
	public void pause() {
		// Pause all scenes
		for (int i = scenes.size() - 1; i >= 0; --i) {
			scenes.get(i).onPause();
		}

		// Start top scene
		if (scenes.size() > 0) {
			final Scene top = scenes.get(scenes.size() - 1);
			top.onStart();
		}
	}

	/**
	 * Clear all scenes on stack
	 */
	private void disposeAll() {
		for (int i = scenes.size() - 1; i >= 0; i--) {
			disposeScene(scenes.get(i), false);
		}
		// Scenes are not removed one by one, so the list is cleared once after all are disposed.
		scenes.clear();
	}

	private void replaceAll(Scene scene) {
		for (int i = scenes.size() - 1; i >= 0; i--) {
			Scene currentScene = scenes.get(i);
			// The kept scene is skipped so it survives the clear and is added back.
			if (currentScene != scene) {
				disposeScene(currentScene, false);
			}
		}
		scenes.clear();
		scenes.add(scene);
	}

	/**
	 * Dispose this manager
	 */
	@Override
	public void dispose() {
		// Clear all input processors
		inputMultiplexer.clearProcessors();

		// Dispose all scenes
		for (int i = scenes.size() - 1; i >= 0; i--) {
			// Calls only dispose() on each scene, so views are not disposed here and no result
			// callbacks fire.
			scenes.get(i).dispose();
		}
		scenes.clear();

		// Dispose the queue of commands
		taskQueue.dispose();
	}

	private void removeCurrentInput() {
		if (currentInput != null) {
			inputMultiplexer.removeProcessor(currentInput);
			currentInput = null;
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void disposeScene(Scene scene, boolean removeFromStack) {
		// Order matters: the view is disposed before the scene, the scene is removed from the
		// stack, then the result is read and passed to the callback.
		scene.batch = null;
		if (scene.view != null) {
			scene.view.dispose();
			scene.view = null;
		}
		scene.dispose();
		scene.manager = null;

		if (removeFromStack) {
			scenes.remove(scene);
		}
		if (scene instanceof ResultScene) {
			ResultScene resultScene = (ResultScene) scene;
			if (resultScene.callback != null) {
				resultScene.callback.onResult(resultScene.getResult());
			}
		}
	}

}
