/*
 * Artemis system over entities that have a ShotComponent, Kinematics and TypeComponent; it skips
 * any in the ENEMY group. Each frame it branches on the unit type. The laser waits for its sprite
 * fade. The special laser runs down its travel time and drives the energy icon. Every other bullet
 * may home through home and nearestEnemy, then goes through the ground and bounds checks. Bullets
 * are removed through LevelShare.removeEntity, with their side and group.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.ShotComponent;
import com.talvovex.heavyweapon.component.SoundTimer;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TypeComponent.TypeGroup;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.specific.Def;
import com.talvovex.heavyweapon.specific.EntityFactory;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.U;
import com.talvovex.heavyweapon.specific.WeaponValues;

/**
 * Steers and ends the bullets. A bullet with a reserve homes in (enemy rockets on the player, the
 * player's missile on the nearest enemy) after its delay, turning faster the larger the reserve.
 * Bombs burst on the ground, bullets leaving the screen are dropped, the laser goes when its fade
 * is over and the special laser when its travel time is used up.
 */
public class BulletSystem extends EntityProcessingSystem {
	// height at which a falling bomb hits the ground
	public static final float GROUND_Y = 50;
	// turn rate per unit of reserve, per second
	public static final float HOMING_RATE = 10;

	@Mapper
	private ComponentMapper<Definition> sideMapper;

	@Mapper
	private ComponentMapper<ShotComponent> shotMapper;

	@Mapper
	private ComponentMapper<Kinematics> positionMapper;

	@Mapper
	private ComponentMapper<TypeComponent> typeMapper;

	@Mapper
	private ComponentMapper<Velocity> velocityMapper;

	@Mapper
	private ComponentMapper<SpriteComponent> spriteMapper;

	@Mapper
	private ComponentMapper<SoundTimer> soundMapper;

	private LevelShare levelShare = null;
	private WeaponValues weaponValues = null;
	private R.GameAtlas atlas = null;
	private EntityFactory entityFactory = null;

	public BulletSystem(LevelShare levelShare, WeaponValues weaponValues, R.GameAtlas atlas, EntityFactory entityFactory) {
		super(Aspect.getAspectForAll(ShotComponent.class, Kinematics.class, TypeComponent.class));
		this.levelShare = levelShare;
		this.weaponValues = weaponValues;
		this.atlas = atlas;
		this.entityFactory = entityFactory;
	}

	/**
	 * Needs a Definition on the bullet, since its side picks the LevelShare list.
	 */
	private void remove(Entity e) {
		levelShare.removeEntity(e, sideMapper.getSafe(e).getSide(), typeMapper.get(e).getGroup());
	}

	@Override
	protected void process(Entity e) {
		float delta = world.getDelta();
		TypeComponent t = typeMapper.get(e);
		// Enemies that carry a ShotComponent match the aspect too; CollisionSystem steers them.
		if (t.getGroup() == TypeGroup.ENEMY) {
			return;
		}
		ShotComponent shot = shotMapper.get(e);
		Kinematics p = positionMapper.get(e);
		if (t.getType() == UnitType.BULLET_LASER) {
			// The laser is not moved here; it lasts until its sprite fade ends, and its glare is
			// turned off with it.
			if (spriteMapper.get(e).isFadeDone()) {
				remove(e);
				if (levelShare.getLaserGlare() != null) {
					levelShare.getLaserGlare().disable();
				}
			}
			return;
		}
		if (t.getType() == UnitType.BULLET_SPECIAL_LASER) {
			special(e, shot, delta);
			return;
		}
		Velocity v = velocityMapper.getSafe(e);
		if (v == null) {
			return;
		}
		// a bullet built with only a heading takes its direction from the angle
		if (v.getX() == 0 && v.getY() == 0) {
			// Gives a unit velocity; angle 0 yields (0, 1), straight up, and a positive angle
			// leans to negative x.
			v.set((float) Math.sin(-p.getAngle()), (float) Math.cos(p.getAngle()));
		}
		// The delay ticks every frame, so homing waits until it has run out.
		shot.tickDelay(delta);
		if (shot.hasReserve() && !shot.isDelaying()) {
			// Enemy bullets chase the player, while player bullets chase whichever enemy is
			// closest, picked again every frame.
			Entity target = t.getGroup() == TypeGroup.BULLET_ENEMY ? levelShare.getEntityPlayer(U.PLAYER) : nearestEnemy(p);
			if (target != null && target.isEnabled()) {
				// The share grows with reserve and frame time: reserve 2 at delta 0.02 gives 2 *
				// 10 * 0.02 = 0.4 of the turn toward the target this frame.
				home(p, v, positionMapper.get(target), shot.getReserve() * HOMING_RATE * delta);
			}
		}
		float x = p.getX();
		float y = p.getY();
		// Only enemy bullets falling to GROUND_Y or below burst, leaving a crater at ground
		// height; everything else goes on to the bounds check.
		if (t.getGroup() == TypeGroup.BULLET_ENEMY && v.getY() < 0 && y <= GROUND_Y) {
			G.effManager.playEffect("destroyground", x, y);
			AudioManager.playSound(levelShare.getUiGameScene().getAssetList().get(G.r.soundDestroyGround, Sound.class));
			entityFactory.create(new Def(new Vector2(x, GROUND_Y), -1, 1, U.DECORATION, UnitType.LOWCRATER));
			remove(e);
		} else if (x < -100 || x > 1060 || y < -100 || y > 740) {
			remove(e);
		}
	}

	/**
	 * Turns the velocity toward the target by the given share, keeping its length, and the sprite
	 * with it.
	 */
	static void home(Kinematics p, Velocity v, Kinematics target, float share) {
		float speed = (float) Math.sqrt(v.getX() * v.getX() + v.getY() * v.getY());
		float dx = target.getX() - p.getX();
		float dy = target.getY() - p.getY();
		float len = (float) Math.sqrt(dx * dx + dy * dy);
		// A bullet sitting on its target, or one with no speed, has no direction to blend and is
		// left unchanged.
		if (len == 0 || speed == 0) {
			return;
		}
		// Capped at 1, where the bullet points straight at the target.
		share = Math.min(1, share);
		// Blends the unit heading with the unit direction to the target; heading (0, 1), target
		// along (1, 0) and share 0.5 give (0.5, 0.5), which is scaled to about (0.71, 0.71) times
		// the speed.
		float nx = v.getX() / speed * (1 - share) + dx / len * share;
		float ny = v.getY() / speed * (1 - share) + dy / len * share;
		float n = (float) Math.sqrt(nx * nx + ny * ny);
		// Opposite directions at share 0.5 cancel to zero, and there is nothing to scale.
		if (n == 0) {
			return;
		}
		v.set(nx / n * speed, ny / n * speed);
		// Inverts the heading rule used in process, (sin(-a), cos(a)), so the sprite faces the new
		// velocity.
		p.setAngle((float) Math.atan2(-v.getX(), v.getY()));
	}

	private Entity nearestEnemy(Kinematics p) {
		Entity nearest = null;
		// Compares squared distances, so no root is taken; an empty list gives null, which process
		// treats as having no target.
		float best = Float.MAX_VALUE;
		for (Entity enemy : levelShare.getReceiveEntity(U.ENEMY, TypeGroup.ENEMY)) {
			Kinematics q = positionMapper.getSafe(enemy);
			if (q == null) {
				continue;
			}
			float dx = q.getX() - p.getX();
			float dy = q.getY() - p.getY();
			// Strict less-than keeps the first of several equally near enemies.
			if (dx * dx + dy * dy < best) {
				best = dx * dx + dy * dy;
				nearest = enemy;
			}
		}
		return nearest;
	}

	private void special(Entity e, ShotComponent shot, float delta) {
		// Travel time counts down each frame that the special laser exists.
		shot.reduceTravel(delta);
		SoundTimer sound = soundMapper.getSafe(e);
		if (sound != null) {
			sound.tick(delta);
			// The sound plays each time its timer reports that it may fire.
			if (sound.tryFire()) {
				AudioManager.playSound(sound.getSound());
			}
		}
		// When travel ends, the beam is removed, the full-energy flag is cleared, and the energy
		// icon stops animating and is reset.
		if (shot.isTravelDone()) {
			remove(e);
			levelShare.setFullEnergy(false);
			levelShare.getGameUi().stopAnimationMPFrame();
			levelShare.getGameUi().currentFrameMPIconToEnergy();
		} else {
			// Otherwise the icon shows the time used out of SPECIAL_LASER_TIME; with 5 in all and
			// 2 left, it gets 3 of 5.
			levelShare.getGameUi().currentFrameMPIconToDelta(WeaponFireSystem.SPECIAL_LASER_TIME - shot.getTravel(),
					WeaponFireSystem.SPECIAL_LASER_TIME);
		}
	}
}
