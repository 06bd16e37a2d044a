/*
 * Runs one game level. The constructor picks a background style from the map style and level
 * index. createView loads every asset the level uses, and onCreate builds the parallax background,
 * an Artemis world with its systems, the UI, particle effects and an optional tutorial from that
 * loaded view. While G.update is set, update advances background, camera, UI, world and effects,
 * and creates, feeds or removes the boss health bar from the shared LevelShare state. render draws
 * the layers back to front and uses frameUpdated to zero the world delta when no background update
 * preceded it. The back key and pause both replace the scene with a PauseScene.
 */
package com.talvovex.heavyweapon.scene;

import com.artemis.World;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.ParallaxBackground;
import com.talvovex.common.ParallaxLayer;
import com.talvovex.common.ProcessBar;
import com.talvovex.common.R;
import com.talvovex.common.UIFactory;
import com.talvovex.heavyweapon.sort.AnchorSystem;
import com.talvovex.heavyweapon.sort.BossSystem;
import com.talvovex.heavyweapon.sort.BoundsDebugSystem;
import com.talvovex.heavyweapon.sort.BulletSystem;
import com.talvovex.heavyweapon.sort.CollisionSystem;
import com.talvovex.heavyweapon.sort.DeferredWorld;
import com.talvovex.heavyweapon.sort.DestroySystem;
import com.talvovex.heavyweapon.sort.EnemyAttackSystem;
import com.talvovex.heavyweapon.sort.ChargeSystem;
import com.talvovex.heavyweapon.sort.ItemSystem;
import com.talvovex.heavyweapon.sort.MovementSystem;
import com.talvovex.heavyweapon.sort.PlayerInputSystem;
import com.talvovex.heavyweapon.sort.LifetimeSystem;
import com.talvovex.heavyweapon.sort.PlayerWeaponSystem;
import com.talvovex.heavyweapon.sort.ScoreSystem;
import com.talvovex.heavyweapon.sort.SpawnChildrenSystem;
import com.talvovex.heavyweapon.sort.SpriteRenderSystem;
import com.talvovex.heavyweapon.sort.TweenSystem;
import com.talvovex.heavyweapon.sort.WaveSystem;
import com.talvovex.heavyweapon.sort.WeaponFireSystem;
import com.talvovex.heavyweapon.sort.WeaponFollowSystem;
import com.talvovex.heavyweapon.specific.EntityFactory;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.LevelValues;
import com.talvovex.heavyweapon.specific.UIGame;
import com.talvovex.heavyweapon.specific.WeaponValues;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.scene.Scene;
import com.talvovex.jarvis.scene.Transition;

public class LevelScene extends Scene {
	/**
	 * Chooses the background style in the constructor: CHAMPION groups levels by six, ENLESS
	 * always uses style 9, and TUTORIAL uses style 0.
	 */
	public enum MapStyle {
		ENLESS, CHAMPION, TUTORIAL
	}
	private R.GameAtlas gameAtlas;
	private UIFactory uiFactory;
	private int levelIndex = 0;
	private ParallaxBackground background = null;
	public TutorialStage tutorial = null;
	/* Entity factory */
	private EntityFactory entityFactory = null;

	/* UI game scene */
	public UIGame gameUI = null;

	/* Values for levels */
	private LevelValues levelValues = null;

	/* Values for weapons */
	private WeaponValues weaponValues = null;
	private SpriteRenderSystem renderSystem = null;
	private BoundsDebugSystem boundsDebugSystem = null;
	/* Artemis World */
	private World world = null;
	/**
	 * Index into G.r.backgrounds; each entry is read as three textures: parallax layers [0] and
	 * [1], and the ground layer [2].
	 */
	private int styleIndex = 0;
	private ProcessBar bossHealthBar = null;
	/**
	 * Set by update only when the background moved, and cleared by render, so render can tell
	 * whether this frame had a background update.
	 */
	private boolean frameUpdated = false;
	public boolean tutorialStarted = false;
	private SpriteBatch spriteBatch;
	private LevelShare levelShare;

	/**
	 * constructor in champion mode
	 */
	public LevelScene(int level) {
		// Defaults the map style to CHAMPION.
		this(level, MapStyle.CHAMPION);
	}

	public LevelScene(int level, MapStyle style) {
		this.levelIndex = level;
		// Clears the global background-stop flag and every particle left by an earlier scene
		// before the new level shares them.
		G.stopupdatebg = false;
		G.effManager.removeParticleAll();
		levelShare = new LevelShare();
		levelShare.setMapCurrent(levelIndex);
		levelShare.setUiGameScene(this);
		levelShare.setStyleMap(style);

		if (levelShare.getStyleMap() == LevelScene.MapStyle.CHAMPION) {
			// Integer division groups levels by six, e.g. level 13 gives 13 / 6 = 2, so levels 0–5
			// use style 0 and levels 6–11 use style 1.
			styleIndex = levelIndex / 6;
		} else if (levelShare.getStyleMap() == LevelScene.MapStyle.ENLESS) {
			styleIndex = 9;
		} else {
			styleIndex = 0;
		}
	}

	@Override
	public ResourceBag createView() {
		// The returned bag becomes view, which onCreate reads with view.get, so every asset used
		// there must be added to this group.
		ResourceGroup g = new ResourceGroup();
		g.add(G.r.backgrounds[styleIndex]);
		g.add(G.r.fontButton);
		g.add(G.r.fontNumber);
		g.add(G.r.font20NoStroke);
		g.add(G.r.soundAlertWarring);
		g.add(G.r.soundClick);
		g.add(G.r.soundCollectCoin);
		g.add(G.r.soundDestroyBoss);
		g.add(G.r.soundDestroyEnemy);
		g.add(G.r.soundDropBom);
		g.add(G.r.soundGun);
		g.add(G.r.soundFlak);
		g.add(G.r.soundItem);
		g.add(G.r.soundLaser);
		g.add(G.r.soundMissle);
		g.add(G.r.soundNuclear);
		g.add(G.r.soundPlan);
		g.add(G.r.soundWin);
		g.add(G.r.soundLose);
		g.add(G.r.soundDestroyGround);
		g.add(G.r.soundEnemyDrop);
		g.add(G.r.soundShield);
		g.add(G.r.soundHelicopter);
		g.add(G.r.musicBoss);
		g.add(G.r.soundRocketNormal);
		g.add(G.r.musicPlaying0);
		g.add(G.r.soundBiglaser);
		g.add(G.r.gameAtlas);
		g.add(G.r.eff_destroycomponent);
		g.add(G.r.eff_destroyground);
		g.add(G.r.eff_destroyshoter);
		g.add(G.r.eff_collect_item);
		g.add(G.r.eff_shot_gun);
		g.add(G.r.eff_nuclear);
		g.add(G.r.eff_thunder);
		g.add(G.r.eff_hit);
		g.add(G.r.eff_destroy_boss);
		g.add(G.r.eff_destroy_player);
		g.add(G.r.eff_destroy_hit_bullet);
		g.add(G.r.tutorial_NPC);
		g.add(G.r.tutorialBoard);
		g.add(G.r.tutorialIndicator);

		return G.resourceManager.load(g);
	}

	@Override
	public void update(float deltaTime) {

		// The whole simulation is gated on G.update; the tutorial below still acts when it is off.
		if (G.update) {
			if (!G.stopupdatebg) {
				background.update(deltaTime);
			}
			G.camera.update();
			// The delta is set before gameUI.update and world.process so the systems see this
			// frame's time.
			world.setDelta(deltaTime);
			gameUI.update(deltaTime);
			world.process();
			if (!G.stopupdatebg) {
				frameUpdated = true;
			}
			G.effManager.update(deltaTime);
			AudioManager.update();
			// The bar is built with the boss's max health on the first active frame, fed current
			// health on later frames, and removed once the boss is no longer active.
			if (levelShare.actionBoss() && bossHealthBar == null) {
				bossHealthBar = new ProcessBar((int) (levelShare
						.getMaxHealthBoss()), gameAtlas.processHealthBoss[1],
						gameAtlas.processHealthBoss[0],
						gameAtlas.processHealthBoss_BG);
			} else if (levelShare.actionBoss() && bossHealthBar != null) {
				bossHealthBar.updateHorizontal(levelShare.getCurrentHealthBoss());
			} else if (!levelShare.actionBoss() && bossHealthBar != null) {
				bossHealthBar.remove();
				bossHealthBar = null;
			}
		}

		if (tutorial != null) {
			tutorial.act(deltaTime);
			// The first tutorial step advances once, on the first recorded press with a positive
			// coordinate; onCreate zeroes lastPressX and lastPressY so that a press from an
			// earlier scene does not count.
			if (tutorialStarted == false
					&& (PlayerInputSystem.lastPressX > 0 || PlayerInputSystem.lastPressY > 0)) {
				tutorialStarted = true;
				tutorial.stepIndex += 1;
				tutorial.showStep(tutorial.stepIndex);
			}
		}
	}

	@Override
	public void onCreate() {
		gameAtlas = (R.GameAtlas) view.getUserData(G.r.gameAtlas);
		spriteBatch = new SpriteBatch();
		// Two layers from backgrounds[styleIndex][0] and [1] with x ratios 0.1 and 0.5, sized 960
		// by 640; the ground layer [2] is made by the entity factory below.
		background = new ParallaxBackground(
				new ParallaxLayer[] {
						new ParallaxLayer(view.get(
								G.r.backgrounds[styleIndex][0],
								Texture.class), new Vector2(0.1f, 1),
								new Vector2(0, 0)),
						new ParallaxLayer(view.get(
								G.r.backgrounds[styleIndex][1],
								Texture.class), new Vector2(0.5f, 1),
								new Vector2(0, 0)), }, 960, 640,
				new Vector2(150, 0));

		world = new DeferredWorld();

		// These input flags are static and outlive scenes, so they are reset here; otherwise
		// touch, drag or pause state from the previous level would carry over.
		PlayerInputSystem.touchHeld = false;
		PlayerInputSystem.pressStarted = false;
		PlayerInputSystem.dragging = false;
		PlayerInputSystem.touchMoved = false;
		PlayerInputSystem.paused = false;
		PlayerInputSystem.moveCommand = false;
		PlayerInputSystem.touchActive = false;
		PlayerInputSystem.lastPressX = 0;
		PlayerInputSystem.lastPressY = 0;
		levelValues = new LevelValues();
		weaponValues = new WeaponValues();
		entityFactory = new EntityFactory(world, levelValues, weaponValues,
				levelShare, gameAtlas);

		uiFactory = new UIFactory(view.get(G.r.font20NoStroke,
				BitmapFont.class), view.get(G.r.soundClick,
				Sound.class));

		// Related to creating game scene
		// ---------------------------------------------------
		gameUI = new UIGame(this, levelShare, gameAtlas, uiFactory);
		levelShare.setGameUI(gameUI);
		// Kept in a field because render() calls it directly, outside world.process.
		renderSystem = world.setSystem(new SpriteRenderSystem(G.camera,
				weaponValues, levelShare, spriteBatch));
		PlayerInputSystem playerInputSystem = new PlayerInputSystem(
				G.camera, gameAtlas);

		// Artemis processes systems in the order they are set, so this order decides, for example,
		// that movement runs before anchoring and collision.
		world.setSystem(new PlayerWeaponSystem(levelShare, weaponValues,
				entityFactory, gameAtlas));
		world.setSystem(new WeaponFireSystem(entityFactory, weaponValues,
				levelShare, gameAtlas));
		world.setSystem(new WaveSystem(entityFactory, levelShare,
				levelValues, levelIndex));
		world.setSystem(new BulletSystem(levelShare, weaponValues, gameAtlas,
				entityFactory));
		world.setSystem(new MovementSystem());
		// places the followers (weapons, boss parts, shield, effects) after their targets moved
		world.setSystem(new AnchorSystem(levelShare));
		world.setSystem(new EnemyAttackSystem(levelShare, entityFactory,
				levelValues));
		world.setSystem(new SpawnChildrenSystem(entityFactory));
		world.setSystem(new ChargeSystem(levelShare));
		world.setSystem(new CollisionSystem(levelShare, levelValues,
				weaponValues, entityFactory, gameAtlas));
		world.setSystem(new LifetimeSystem(levelShare));
		world.setSystem(new DestroySystem(gameAtlas, entityFactory));
		world.setSystem(new BossSystem(levelShare));
		world.setSystem(new ItemSystem(levelValues));
		world.setSystem(new TweenSystem());
		world.setSystem(new ScoreSystem(levelShare));
		world.setSystem(new WeaponFollowSystem());
		// ----------------------------
		world.setSystem(playerInputSystem);
		world.initialize();

		// The input system takes input directly only when the touch pad is disabled; gameUI always
		// receives input.
		if (!G.config.isTouchPadEnable()) {
			addInputProcessor(playerInputSystem);
		}
		addInputProcessor(gameUI);

		/* create player */
		entityFactory.CreateWeaponToLevel(G.config.isFirstPlayGame());
		entityFactory.createGroundParallaxBackGround(new TextureRegion(
				view.get(
						G.r.backgrounds[styleIndex][2],
						Texture.class)));

		// Each effect is registered under a string key that can differ from its resource name,
		// e.g. eff_shot_gun is stored as shot_head_gun.
		G.effManager.addParticle(
				"destroycomponent",
				(ParticleEffect) view.get(
						G.r.eff_destroycomponent));
		G.effManager.addParticle(
				"destroyground",
				(ParticleEffect) view.get(
						G.r.eff_destroyground));
		G.effManager.addParticle(
				"destroyshoter",
				(ParticleEffect) view.get(
						G.r.eff_destroyshoter));
		G.effManager.addParticle(
				"collect_item",
				(ParticleEffect) view.get(
						G.r.eff_collect_item));
		G.effManager.addParticle(
				"shot_head_gun",
				(ParticleEffect) view.get(
						G.r.eff_shot_gun));
		G.effManager.addParticle(
				"nuclear",
				(ParticleEffect) view.get(
						G.r.eff_nuclear));
		G.effManager.addParticle(
				"eff_hit",
				(ParticleEffect) view.get(
						G.r.eff_hit));
		G.effManager.addParticle(
				"eff_thunder",
				(ParticleEffect) view.get(
						G.r.eff_thunder));
		G.effManager.addParticle(
				"eff_destroy_boss",
				(ParticleEffect) view.get(
						G.r.eff_destroy_boss));
		G.effManager.addParticle(
				"eff_destroy_player",
				(ParticleEffect) view.get(
						G.r.eff_destroy_player));
		G.effManager.addParticle(
				"eff_destroy_bullet_hit",
				(ParticleEffect) view.get(
						G.r.eff_destroy_hit_bullet));
		AudioManager.setMusic(view.get(G.r.musicPlaying0,
				Music.class));

		// A first play gets the TYPE_INGAME tutorial. Otherwise an unfinished nuclear tutorial
		// gets TYPE_NOTHING. If neither holds, tutorial stays null and the null checks in update,
		// render, onResume and dispose skip it.
		if (G.config.isFirstPlayGame()) {
			tutorial = new TutorialStage(
					uiFactory,
					gameAtlas.black,
					gameAtlas.black,
					view.get(G.r.tutorialIndicator,
							Texture.class),
					view.get(G.r.tutorialBoard,
							Texture.class),
					view.get(G.r.tutorial_NPC,
							Texture.class), TutorialStage.TYPE_INGAME, 0);
			addInputProcessor(tutorial);
			tutorial.setGame(gameUI);

		} else if (G.config.isFinishTutorialNuclea() == false) {
			tutorial = new TutorialStage(
					uiFactory,
					gameAtlas.black,
					gameAtlas.black,
					view.get(G.r.tutorialIndicator,
							Texture.class),
					view.get(G.r.tutorialBoard,
							Texture.class),
					view.get(G.r.tutorial_NPC,
							Texture.class), TutorialStage.TYPE_NOTHING, 0);
			addInputProcessor(tutorial);
			tutorial.setGame(gameUI);
		}
		// Assigned in every case, so gameUI may receive null.
		gameUI.tutorial = tutorial;
		G.flatformNative.analytic("start_level", "level_index",
				levelIndex);
	}

	@Override
	public boolean handlesBackKey() {
		// Passes the level index and shared state so the pause scene works on this level's data.
		G.sceneManager.replaceScene(new PauseScene(levelIndex, levelShare));
		return true;
	}

	@Override
	public Transition getTransition() {
		// The loading screen is skipped when a LevelScene is already held by the scene manager.
		return G.sceneManager.containsSceneOfType(LevelScene.class) ? null
				: new LoadingScreen();
	}

	@Override
	public void render() {
		// A render with no update since the last one sets the world delta to 0; otherwise it
		// consumes the flag for the next frame.
		if (!frameUpdated) {
			world.setDelta(0);
		} else {
			frameUpdated = false;
		}

		// Drawn back to front: background, sprites, effects, tutorial overlay, UI, then the boss
		// bar on top.
		background.render();
		renderSystem.render();
		G.effManager.render();
		if (tutorial != null) {
			tutorial.draw();
		}
		gameUI.render();
		if (bossHealthBar != null) {
			bossHealthBar.renderHealth();
		}
	}

	@Override
	public void onResume() {
		// Without a tutorial, resuming tells the UI it lost focus; the controller listener is
		// always cleared.
		if (tutorial == null) {
			gameUI.sceneLostFocus();
		}
		G.flatformNative.setMogaListener(null);
	}

	@Override
	public void dispose() {
		if (tutorial != null) {
			tutorial.dispose();
		}
		gameUI.dispose();
		background.dispose();
	}

	@Override
	public void onStart() {
		// Applies the configured music setting each time the scene starts, then gives the UI
		// focus.
		AudioManager.toogleMusic(G.config.isMusicEnable());
		gameUI.sceneFocus();
	}

	@Override
	public float getExitDelay() {
		G.flatformNative.setMogaListener(null);
		return 0;
	}

	public ResourceBag getAssetList() {
		return this.view;
	}

	@Override
	public void onPause() {
		// Opens the pause scene only when this scene is topmost, so no pause is opened while
		// another scene covers it.
		if (G.sceneManager.isTopScene(this)) {
			handlesBackKey();
		}
	}
}
