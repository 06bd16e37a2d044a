/*
 * Moves entities that neither follow nor are owned by their scaled velocity once a frame; a
 * SpawnComponent phase, when present, scales the x speed only. Infantry on the ground line is held
 * there and set walking, the player's horizontal speed is cut at the screen edges, and enemies
 * without a Timer that pass the margins are deleted.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.talvovex.common.AudioManager;
import com.talvovex.heavyweapon.component.Follow;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Owner;
import com.talvovex.heavyweapon.component.SoundTimer;
import com.talvovex.heavyweapon.component.SpawnComponent;
import com.talvovex.heavyweapon.component.Timer;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TypeComponent.TypeGroup;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.component.Velocity;

/**
 * Moves every free entity by its scaled velocity. Followers and owned guns are placed by
 * AnchorSystem and WeaponFollowSystem instead. The player stays within the 960 wide screen,
 * landed infantry walks on, and enemies that fly off screen leave the world.
 */
public class MovementSystem extends EntityProcessingSystem {
	// height of the ground line that infantry lands on
	public static final float GROUND_Y = 70;

	@Mapper
	private ComponentMapper<Timer> timerMapper;

	@Mapper
	private ComponentMapper<Kinematics> positionMapper;

	@Mapper
	private ComponentMapper<Velocity> velocityMapper;

	@Mapper
	private ComponentMapper<TypeComponent> typeMapper;

	@Mapper
	private ComponentMapper<SpawnComponent> phaseMapper;

	@Mapper
	private ComponentMapper<SoundTimer> soundMapper;

	public MovementSystem() {
		super(Aspect.getAspectForAll(Kinematics.class, Velocity.class).exclude(Follow.class, Owner.class));
	}

	@Override
	protected void process(Entity e) {
		float delta = world.getDelta();
		Kinematics p = positionMapper.get(e);
		Velocity v = velocityMapper.get(e);
		TypeComponent t = typeMapper.getSafe(e);
		SpawnComponent phase = phaseMapper.getSafe(e);
		float factor = 1;
		// Trucks and helicopters drive in phases: each lasts its y choice in seconds at its x
		// choice as speed factor.
		if (phase != null) {
			phase.advanceY(delta);
			if (!phase.hasRemainingY()) {
				// When a phase's time runs out, the next phase starts in the same frame.
				phase.nextSpawn();
			}
			factor = phase.getXChoice();
		}
		// Landed infantry walks across the screen, through the player's lane.
		if (t != null && t.getType() == UnitType.ENEMY_MELEE_DUMB && p.getY() <= GROUND_Y) {
			p.setY(GROUND_Y);
			v.setY(0);
			if (v.getX() == 0) {
				// Walks toward the far side: x 300 gives 0.5 to the right, x 700 gives -0.5.
				v.setX(p.getX() < 480 ? 0.5f : -0.5f);
			}
		}
		// Example: scaled x 100 with factor 1.5 and delta 0.02 moves the entity 3 units; the
		// factor never touches y.
		p.setX(p.getX() + v.getScaledX() * factor * delta);
		p.setY(p.getY() + v.getScaledY() * delta);

		SoundTimer sound = soundMapper.getSafe(e);
		if (sound != null) {
			sound.tick(delta);
			if (sound.tryFire()) {
				AudioManager.playSound(sound.getSound());
			}
		}
		if (t == null) {
			return;
		}
		if (t.getGroup() == TypeGroup.PLAYER) {
			// Checked after the move, so the player may end slightly past an edge; only outward
			// speed is zeroed, so the player can always move back in.
			if (p.getX() < 0 && v.getX() < 0 || p.getX() > 960 && v.getX() > 0) {
				v.setX(0);
			}
		} else if (t.getGroup() == TypeGroup.ENEMY && timerMapper.getSafe(e) == null) {
			// Enemies enter at -20 or 980, so only one already heading outward past the margin is
			// gone for good.
			if (p.getX() < -150 && v.getScaledX() * factor < 0 || p.getX() > 1110 && v.getScaledX() * factor > 0
					|| p.getY() > 900) {
				// The margins lie 150 past each edge (-150 and 960 + 150 = 1110), and any height
				// above 900 also removes the enemy. Enemies with a Timer are never removed here.
				e.deleteFromWorld();
			}
		}
	}
}
