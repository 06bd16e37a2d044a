/*
 * Runs real levels inside the headless game and checks gameplay rules through the level's own
 * objects: winning after all waves, touch driving, endless waves, revive and lose, the boss phase,
 * shield and blinking, pickups, the nuclear skill, the energy laser, factory details, depth
 * sorting, clip timing and where the render batch is disposed. start pushes a LevelScene over the
 * main menu, renders until its UI exists and caches its LevelShare. frames renders without
 * sleeping, and playUntil stops counting frames while a scene switch is queued. Private fields and
 * methods are reached by reflection.
 */
package com.talvovex.heavyweapon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.talvovex.common.G;
import com.talvovex.heavyweapon.component.DurationComponent;
import com.talvovex.heavyweapon.component.Follow;
import com.talvovex.heavyweapon.component.HealthComponent;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Owner;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TypeComponent.TypeGroup;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.sort.PlayerInputSystem;
import com.talvovex.heavyweapon.sort.SpriteRenderSystem;
import com.talvovex.heavyweapon.specific.Def;
import com.talvovex.heavyweapon.specific.EntityFactory;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.U;
import com.talvovex.jarvis.scene.Scene;

/**
 * Levels played headless through the game as it starts: GameApplication, its scene manager and a
 * LevelScene pushed over the main menu, as the world map does.
 */
public class LevelSceneTest {
	/**
	 * Set by start, which every test calls first; the helpers below read them.
	 */
	private LevelScene level;
	private LevelShare share;

	@After
	public void stop() {
		PlayerInputSystem.touchHeld = false;
		Screens.stop();
	}

	private LevelScene start(int index, LevelScene.MapStyle style) throws Exception {
		Screens.start();
		G.config.setFinishTutorialNuclea(true);
		level = new LevelScene(index, style);
		G.sceneManager.pushScene(level);
		// gameUI is built only once the level has loaded, so it is the sign the level is ready;
		// this loop has no time bound.
		while (level.gameUI == null) {
			Screens.game.render();
		}
		share = (LevelShare) Screens.field(level, "levelShare");
		frames(2);
		return level;
	}

	/** Frames of 1/30 s, as fast as the machine goes */
	private void frames(int n) {
		for (int i = 0; i < n; i++) {
			Screens.game.render();
		}
	}

	/** A finger held on the right half of the screen keeps the guns firing */
	private void holdFire() {
		// No touchUp is sent, so the finger stays down for the rest of the test.
		G.inputMultiplexer.touchDown(800, 320, 0, 0);
	}

	/** Plays on until a scene of the type is on top; false if it never is */
	private boolean playUntil(Class<? extends Scene> type, int maxFrames) throws Exception {
		// The 30 s deadline caps how long queued-switch frames may go uncounted; after it every
		// frame counts toward maxFrames.
		long end = System.currentTimeMillis() + 30000;
		for (int i = 0; i < maxFrames; i++) {
			frames(1);
			if (type.isInstance(Screens.top())) {
				return true;
			}
			// a scene switch waits for its files, which load in the background: those frames don't count
			if (!switches().isEmpty() && System.currentTimeMillis() < end) {
				// Undoing the increment makes this frame free, and the 1 ms sleep gives the
				// background loader time; with maxFrames 10 and a switch queued for 200 frames,
				// about 210 frames run.
				i--;
				Thread.sleep(1);
			}
		}
		return false;
	}

	/**
	 * Read from the private actions list of the scene manager's private taskQueue; empty means no
	 * switch is waiting.
	 */
	private List<?> switches() {
		Object queue = Screens.field(G.sceneManager, "taskQueue");
		return (List<?>) Screens.field(queue, "actions");
	}

	private Entity player() {
		return share.getEntityPlayer(U.PLAYER);
	}

	private EntityFactory factory() throws Exception {
		return (EntityFactory) Screens.field(level, "entityFactory");
	}

	private Vector2 playerAt() {
		Kinematics p = player().getComponent(Kinematics.class);
		return new Vector2(p.getX(), p.getY());
	}

	@Test
	public void campaignLevelIsWonAfterItsWaves() throws Exception {
		start(0, LevelScene.MapStyle.CHAMPION);
		holdFire();
		assertTrue(playUntil(LevelVictoryScreen.class, 20000));
		// The wave index reaching the total shows every wave ran, and an empty ENEMY group shows
		// none were left behind.
		assertEquals(share.getTotalWave(), share.getIndexCurrentWave());
		assertTrue(share.getKilledEnimy() > 0);
		assertTrue(share.getReceiveEntity(U.ENEMY, TypeGroup.ENEMY).isEmpty());
	}

	@Test
	public void touchPadDrivesTheTank() throws Exception {
		start(0, LevelScene.MapStyle.CHAMPION);
		frames(60);
		float x = playerAt().x;
		// A drag 60 px right of the touch point must move the tank more than 20 units right within
		// 30 frames. Dragging to 140, 60 px left, must then take it back past its starting x.
		G.inputMultiplexer.touchDown(200, 500, 0, 0);
		G.inputMultiplexer.touchDragged(260, 500, 0);
		frames(30);
		assertTrue(playerAt().x > x + 20);
		G.inputMultiplexer.touchDragged(140, 500, 0);
		frames(60);
		assertTrue(playerAt().x < x);
	}

	@Test
	public void endlessModeRunsItsWaves() throws Exception {
		start(100, LevelScene.MapStyle.ENLESS);
		holdFire();
		// Whether the lose screen appears within 3000 frames is not asserted; only the kill count
		// is.
		playUntil(LoseScreen.class, 3000);
		assertTrue(share.getKilledEnimy() > 0);
	}

	@Test
	public void endlessModeEndsOnTheResultScreen() throws Exception {
		start(100, LevelScene.MapStyle.ENLESS);
		// as WaveSystem does when the endless waves are done
		G.sceneManager.replaceScene(new LevelResultScreen(100, share));
		Screens.show(LevelResultScreen.class);
	}

	@Test
	public void downedPlayerIsOfferedOneReviveThenLoses() throws Exception {
		start(0, LevelScene.MapStyle.CHAMPION);
		HealthComponent hp = player().getComponent(HealthComponent.class);
		// A hit of the whole health disables the player and every one of its weapons while the
		// revive offer is up.
		hp.addHit(null, hp.getHealth(), UnitType.NONE, 0);
		Screens.show(ReviveScreen.class);
		assertFalse(player().isEnabled());
		for (Entity gun : share.getReceiveEntity(U.PLAYER, TypeGroup.WEAPON_PLAYER)) {
			assertFalse(gun.isEnabled());
		}
		// declining the offer leaves the player down: the lose screen follows
		Screens.top().handlesBackKey();
		Screens.show(LoseScreen.class);
	}

	@Test
	public void bossPhaseStopsWavesUntilTheBossPoolIsEmpty() throws Exception {
		start(5, LevelScene.MapStyle.CHAMPION);
		holdFire();
		int frame = 0;
		while (!share.actionBoss() && frame++ < 20000) {
			// the boss level's point is the boss: keep the tank up until it comes
			player().getComponent(HealthComponent.class).setHealth(player().getComponent(HealthComponent.class).getMaxHealth());
			frames(1);
		}
		assertTrue(share.actionBoss());
		// G.stopupdatebg stays set for the whole boss phase and is cleared when it ends.
		assertTrue(G.stopupdatebg);
		assertTrue(share.getMaxHealthBoss() > 0);
		int wave = share.getIndexCurrentWave();
		// With 1 health left, the held fire finishes the boss within a few frames; the loop below
		// ends as soon as the phase does, and the unchanged wave index shows waves were held while
		// it lasted.
		share.setHealthCurrentBoss(1);
		for (frame = 0; share.actionBoss() && frame < 2000; frame++) {
			frames(1);
		}
		assertFalse(share.actionBoss());
		assertFalse(G.stopupdatebg);
		assertEquals(wave, share.getIndexCurrentWave());
	}

	@Test
	public void enemyFireHitsTheShieldFirstThenThePlayerWhoBlinks() throws Exception {
		start(0, LevelScene.MapStyle.CHAMPION);
		frames(30);
		Entity shield = share.getEntityShield();
		assertNotNull(shield);
		HealthComponent shieldHp = shield.getComponent(HealthComponent.class);
		HealthComponent hp = player().getComponent(HealthComponent.class);
		int before = hp.getHealth();
		// A bullet made on the player's own position with zero speed hits within a few frames;
		// with the shield up, only the shield loses health.
		factory().create(new Def(playerAt(), 0, 0, U.ENEMY, UnitType.BULLET_NORMAL));
		frames(3);
		assertTrue(shieldHp.getHealth() < shieldHp.getMaxHealth());
		assertEquals(before, hp.getHealth());
		// With the shield gone and the player's remaining duration below zero, the next bullet
		// must hurt and cause exactly one vibration.
		share.removeShilePlayer();
		player().getComponent(DurationComponent.class).setRemaining(-1);
		G.config.setVibrateEnable(true);
		before = hp.getHealth();
		frames(2);
		factory().create(new Def(playerAt(), 0, 0, U.ENEMY, UnitType.BULLET_NORMAL));
		frames(3);
		int hit = hp.getHealth();
		assertTrue(hit < before);
		assertEquals(1, Screens.platform.vibrations);
		// blinking after a hit, the tank takes no more
		factory().create(new Def(playerAt(), 0, 0, U.ENEMY, UnitType.BULLET_NORMAL));
		frames(3);
		assertEquals(hit, hp.getHealth());
	}

	@Test
	public void playerPicksUpGoldAndHealth() throws Exception {
		start(0, LevelScene.MapStyle.CHAMPION);
		frames(30);
		HealthComponent hp = player().getComponent(HealthComponent.class);
		hp.setHealth(1);
		int gold = G.config.getGold();
		// Both items spawn on the player with zero speed, so they are picked up at once; the gold
		// item's 7 must reach both the level's tally and the config's gold.
		factory().create(new Def(playerAt(), new Vector2(0, 0), share.getIDItemGold(), UnitType.ICON_ITEM,
				U.DECORATION, 7));
		factory().create(new Def(playerAt(), new Vector2(0, 0), share.getIDItemHP(), UnitType.ICON_ITEM,
				U.DECORATION, 0));
		frames(5);
		assertEquals(7, share.getGoldCollectPlayLevel());
		assertEquals(gold + 7, G.config.getGold());
		assertTrue(hp.getHealth() > 1);
		assertTrue(share.getReceiveEntity(U.DECORATION, TypeGroup.NONE).isEmpty());
	}

	@Test
	public void nuclearSkillDestroysTheEnemiesOnScreen() throws Exception {
		start(0, LevelScene.MapStyle.CHAMPION);
		int frame = 0;
		// No fire is held while waiting, so the enemies counted are alive and no kills have
		// happened yet.
		while (share.getReceiveEntity(U.ENEMY, TypeGroup.ENEMY).isEmpty() && frame++ < 2000) {
			frames(1);
		}
		int enemies = share.getReceiveEntity(U.ENEMY, TypeGroup.ENEMY).size();
		assertTrue(enemies > 0);
		G.config.increaseNumberNuclear();
		level.gameUI.visibleButtonNuclear();
		Screens.tap(level.gameUI, "buttonNuclear");
		// Kills equal the enemies counted before the tap: every enemy on screen was destroyed by
		// the one tap.
		assertEquals(enemies, share.getKilledEnimy());
	}

	@Test
	public void fullEnergyFiresTheSpecialLaser() throws Exception {
		start(0, LevelScene.MapStyle.CHAMPION);
		// With 5 energy stored, ten frames of fire must leave the level reporting full energy,
		// fire the special laser and empty the stored count; playUntil's result is ignored and it
		// serves only as a bounded run.
		G.config.setNumberEnergy(5);
		holdFire();
		playUntil(LevelVictoryScreen.class, 10);
		assertTrue(share.isFullEnergy());
		assertTrue(share.getBulletSpecialLaserPlayer().isActive());
		assertEquals(0, G.config.getNumberEnergy());
	}

	@Test
	public void partsFollowTheirSpeedAndSortByHeight() throws Exception {
		start(0, LevelScene.MapStyle.CHAMPION);
		World world = (World) Screens.field(level, "world");
		Vector2 speed = new Vector2(-1, 0.5f);
		// the demon eye's rocket is drawn along its speed, wherever it starts
		Entity rocket = world.createEntity();
		// The factory method is private, so it is called by reflection on a fresh entity.
		Method build = EntityFactory.class.getDeclaredMethod("createBulletBossDemonRocket", Entity.class, Def.class);
		build.setAccessible(true);
		build.invoke(factory(), rocket, new Def(new Vector2(480, 500), speed, 0, U.ENEMY, UnitType.BULLET_DEMON_ROCKET));
		// atan2 gets the speed's x first and y second: -atan2(-1, 0.5) is about 1.107 radians,
		// matched within 1e-5.
		assertEquals(-Math.atan2(-1, 0.5f), rocket.getComponent(Kinematics.class).getAngle(), 1e-5);
		for (UnitType kind : new UnitType[] { UnitType.WEAPON_BIG_HELICOPTER_ROCKET, UnitType.WEAPON_MEDIUM_HELICOPTER_ROCKET }) {
			Entity weapon = factory().createChildren(player(), new Def(new Vector2(0, 0), speed, 0, U.ENEMY, kind));
			assertEquals(-1, weapon.getComponent(Velocity.class).getX(), 0);
		}
		// an entity sorts level with itself
		LevelShare.comparator byHeight = share.new comparator();
		Field mapper = LevelShare.comparator.class.getDeclaredField("depthMapper");
		mapper.setAccessible(true);
		mapper.set(byHeight, world.getMapper(Kinematics.class));
		assertEquals(0, byHeight.compare(player(), player()));
	}

	@Test
	public void followersWhoseTargetIsGoneDoNotStopTheLevel() throws Exception {
		start(0, LevelScene.MapStyle.CHAMPION);
		World world = (World) Screens.field(level, "world");
		// A Follow with a null target and an Owner with a null owner; two frames must run without
		// stopping the level.
		Entity follower = world.createEntity().addComponent(new Kinematics(10, 20))
				.addComponent(new Follow(null, 0, 0));
		follower.addToWorld();
		Entity gun = world.createEntity().addComponent(new Kinematics(10, 20)).addComponent(new Owner(null))
				.addComponent(new TypeComponent(UnitType.GUN, TypeGroup.NONE));
		gun.addToWorld();
		frames(2);
		// the follower of no target is removed; the gun of no owner keeps its place
		assertFalse(follower.isActive());
		assertEquals(10, gun.getComponent(Kinematics.class).getX(), 0);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void spritesAQuarterApartSortByHeight() throws Exception {
		start(0, LevelScene.MapStyle.CHAMPION);
		World world = (World) Screens.field(level, "world");
		List<Entity> sprites = new ArrayList<Entity>();
		for (int i = 0; i < 40; i++) {
			// Since 19 and 40 share no factor, i * 19 % 40 visits each of 0 to 39 once, so the
			// heights are every quarter from 0 to 9.75, scrambled: i = 1 gives 4.75, i = 2 gives
			// 9.5, i = 3 gives 4.25.
			sprites.add(world.createEntity().addComponent(new Kinematics(0, (i * 19 % 40) / 4f)));
		}
		// as the render system sorts its draw list on each insert
		Object render = Screens.field(level, "renderSystem");
		// After sorting with the render system's private depthComparator, the last entry must hold
		// the greatest height, 9.75.
		Collections.sort(sprites, (Comparator<Entity>) Screens.field(render, "depthComparator"));
		assertEquals(9.75f, sprites.get(39).getComponent(Kinematics.class).getY(), 0);
	}

	@Test
	public void pingPongClipPlaysBackAfterItsDuration() throws Exception {
		start(0, LevelScene.MapStyle.CHAMPION);
		SpriteComponent.Animator clip = new SpriteComponent.Animator(new TextureRegion[3], 0).addClip(0, 0, 1, 2);
		clip.playClip0(1);
		clip.update(1.9f);
		assertEquals(0, clip.getFrameIndex());
	}

	/** Its GL calls may run on the game thread only (elsewhere they abort the desktop game) */
	static class ThreadBatch extends SpriteBatch {
		/**
		 * Records the calling thread instead of disposing, so no GL call happens in the test.
		 */
		Thread disposedOn;

		@Override
		public void dispose() {
			disposedOn = Thread.currentThread();
		}
	}

	@Test
	public void collectedLevelFreesItsBatchOnTheGameThread() throws Exception {
		start(0, LevelScene.MapStyle.CHAMPION);
		final Object system = Screens.field(level, "renderSystem");
		ThreadBatch batch = new ThreadBatch();
		// The render system's batch is swapped for a ThreadBatch, and its finalize runs on another
		// thread as the collector would. The batch may not be disposed there: after one frame it
		// must have been disposed on the test thread, the one that renders.
		Field f = SpriteRenderSystem.class.getDeclaredField("batch");
		f.setAccessible(true);
		f.set(system, batch);
		final Method finalize = SpriteRenderSystem.class.getDeclaredMethod("finalize");
		finalize.setAccessible(true);
		// the garbage collector's finalizer thread
		Thread finalizer = new Thread() {
			@Override
			public void run() {
				try {
					finalize.invoke(system);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		finalizer.start();
		// join ensures finalize has returned before the frame that must carry out the dispose.
		finalizer.join();
		frames(1);
		assertSame(Thread.currentThread(), batch.disposedOn);
	}
}
