/*
 * Shared static state for the whole game: the Config instance and its saver, rendering objects,
 * the camera, executors, scene and resource managers, and one Random. The fields have no setup
 * here, so each keeps its default (null, false or 0) until other code assigns it. Helper reads
 * config and rand directly.
 */
package com.talvovex.common;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.talvovex.heavyweapon.specific.EffectManager;
import com.talvovex.jarvis.task.TaskExecutor;
import com.talvovex.jarvis.input.InputProcessorChain;
import com.talvovex.jarvis.localsaving.JLocalSaver;
import com.talvovex.jarvis.assets.ResourceManager;
import com.talvovex.jarvis.scene.SceneManager;

import java.util.Random;
import java.util.concurrent.ExecutorService;

public class G {
	public static final boolean HD = true;

	/**
	 * Must be assigned before any Helper method that reads G.config runs.
	 */
	public static Config config;

	public static TaskExecutor codeExecutor;
	public static ExecutorService backgroundExecutorService;
	public static InputProcessorChain inputMultiplexer;
	public static T t;
	public static R r;
	public static boolean isMoga = false;
	public static boolean isShowMoga = false;
	public static NativeFlatform flatformNative;
	public static JLocalSaver<Config> configSaver;

	public static SpriteBatch spriteBatch;
	public static boolean update = true;

	public static boolean stopupdatebg = false;

	public static OrthographicCamera camera = null;

	/**
	 * Seeded with the current time, so each run gives a different sequence. Helper.getXRandom and
	 * getYRandom draw from it.
	 */
	public static Random rand = new Random(System.currentTimeMillis());

	public static ShapeRenderer shapeRenderer = null;

	public static RunSpecific runSpecific;

	public static EffectManager effManager;
	
	public static ResourceManager resourceManager;
	
	public static SceneManager sceneManager;
}
