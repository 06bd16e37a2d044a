/*
 * Artemis system over entities that have a Timer, Kinematics and TypeComponent. inserted records
 * each boss's starting Timer.life as its turn period and raises the boss flags in LevelShare and
 * G.stopupdatebg. process checks the boss health, keeps fire off during the entry, then patrols
 * between PATROL_MIN_X and PATROL_MAX_X. destroy clears those flags and resets the pool.
 * CollisionSystem fills and drains the health pool that process reads.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.heavyweapon.component.FireControlComponent;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Motion;
import com.talvovex.heavyweapon.component.Timer;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.specific.LevelShare;

import java.util.HashMap;

/**
 * Runs the boss phase. The bosses are the entities with a Timer: while one is in the world the
 * waves and the ground stop. It flies in for Timer.delay seconds and until it is on screen, then
 * its weapons open fire and it patrols, turning every Timer.life seconds or at the screen edges.
 * When LevelShare's boss pool is empty the boss explodes and the level goes on.
 */
public class BossSystem extends EntityProcessingSystem {
	public static final float PATROL_MIN_X = 150;
	public static final float PATROL_MAX_X = 810;

	@Mapper
	private ComponentMapper<Timer> timerMapper;

	@Mapper
	private ComponentMapper<Kinematics> positionMapper;

	@Mapper
	private ComponentMapper<Velocity> velocityMapper;

	@Mapper
	private ComponentMapper<FireControlComponent> fireMapper;

	@Mapper
	private ComponentMapper<Motion> sizeMapper;

	private LevelShare levelShare = null;
	// each boss's turn period, as Timer.life counts down
	private HashMap<Entity, Float> turnPeriods = new HashMap<Entity, Float>();

	public BossSystem(LevelShare levelShare) {
		super(Aspect.getAspectForAll(Timer.class, Kinematics.class, TypeComponent.class));
		this.levelShare = levelShare;
	}

	@Override
	protected void inserted(Entity e) {
		// Captured before process starts counting life down; a later capture would store a partly
		// spent period for the turns.
		turnPeriods.put(e, timerMapper.get(e).life);
		levelShare.setActionBoss(true);
		G.stopupdatebg = true;
	}

	@Override
	protected void removed(Entity e) {
		// Drops the entry so the map keeps no deleted entity.
		turnPeriods.remove(e);
	}

	private boolean onScreen(Kinematics p, Velocity v, Motion m) {
		float halfHeight = m == null ? 0 : Math.abs(m.getHeight()) / 2;
		// Off screen means still coming in from outside: right of 810 heading left, left of 150
		// heading right, or top edge above 640 heading down. E.g. x 900 with v.x -1 is off screen,
		// and x 900 with v.x +1 counts as on screen. Without a Motion the half height is 0.
		return !(p.getX() > PATROL_MAX_X && v.getX() < 0 || p.getX() < PATROL_MIN_X && v.getX() > 0
				|| p.getY() + halfHeight > 640 && v.getY() < 0);
	}

	@Override
	protected void process(Entity e) {
		float delta = world.getDelta();
		Timer timer = timerMapper.get(e);
		Kinematics p = positionMapper.get(e);
		Velocity v = velocityMapper.getSafe(e);
		FireControlComponent fire = fireMapper.getSafe(e);
		// Max health 0 means the pool is not filled yet, which keeps a fresh boss from being
		// destroyed before CollisionSystem sets its health.
		if (levelShare.getMaxHealthBoss() > 0 && levelShare.getCurrentHealthBoss() <= 0) {
			destroy(e, p);
			return;
		}
		if (v == null) {
			return;
		}
		// Both the delay running out and being on screen are needed before fire opens; until then
		// the delay keeps counting down.
		if (timer.hasDelay() || !onScreen(p, v, sizeMapper.getSafe(e))) {
			timer.reduceDelay(delta);
			if (fire != null) {
				fire.setEnabled(false);
			}
			return;
		}
		if (fire != null) {
			fire.setEnabled(true);
			fire.tickCooldown(delta);
		}
		// entered from above: from now on it patrols sideways
		if (v.getY() != 0) {
			// Keeps the sideways direction, or heads left if it came straight down, and from then
			// on moves only on x.
			v.set(v.getX() == 0 ? -1 : v.getX(), 0);
		}
		timer.reduceLife(delta);
		// Life is refilled from the recorded period and the boss reverses, e.g. a period of 3
		// turns it every 3 seconds.
		if (!timer.hasLife()) {
			timer.setLife(turnPeriods.get(e));
			v.setX(-v.getX());
		}
		// Flips only when past a bound and still heading outward, so a boss that is still outside
		// after turning is not flipped back on the next frame.
		if (p.getX() < PATROL_MIN_X && v.getX() < 0 || p.getX() > PATROL_MAX_X && v.getX() > 0) {
			v.setX(-v.getX());
		}
	}

	private void destroy(Entity e, Kinematics p) {
		G.effManager.playEffect("eff_destroy_boss", p.getX(), p.getY());
		AudioManager.playSound(levelShare.getUiGameScene().getAssetList().get(G.r.soundDestroyBoss, Sound.class));
		G.config.increaseTimeKillBoss();
		levelShare.increaseKillEnimy();
		// Children go before the boss entity itself; then the flags, the pool and background
		// scrolling are restored and the playing music resumes.
		p.removeChildren(levelShare);
		e.deleteFromWorld();
		levelShare.setActionBoss(false);
		levelShare.setMaxHealthBoss(0);
		G.stopupdatebg = false;
		AudioManager.setMusic(levelShare.getUiGameScene().getAssetList().get(G.r.musicPlaying0, Music.class));
	}
}
