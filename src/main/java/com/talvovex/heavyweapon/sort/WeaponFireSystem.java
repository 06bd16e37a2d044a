/*
 * Fires the player's gun entities each frame, for every entity with an owner, an attack and a
 * type. Each gun's cooldown runs down every frame. While touch is held, the gun ticks its sound
 * timer, aims from its position toward the touch point and spawns the bullets for its type at the
 * muzzle through the entity factory. begin() runs once per frame before any gun and latches full
 * energy into levelShare; while that latch is set, the GUN type fires the special laser instead of
 * normal bullets.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.component.AttackComponent;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Owner;
import com.talvovex.heavyweapon.component.SoundTimer;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.specific.EntityFactory;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.U;
import com.talvovex.heavyweapon.specific.WeaponValues;
import com.talvovex.jarvis.assets.Resource;

/**
 * Fires the player's guns while the fire input is held, each on its own cooldown, from the muzzle
 * PlayerWeaponSystem keeps. A full energy bar (five energy items) turns the fire into the special
 * laser for SPECIAL_LASER_TIME seconds.
 */
public class WeaponFireSystem extends EntityProcessingSystem {
	public static final int FULL_ENERGY = 5;
	public static final float SPECIAL_LASER_TIME = 15;
	// angle between two flak shells or two rockets of one volley
	public static final float SPREAD = 0.08f;

	@Mapper
	private ComponentMapper<SpriteComponent> spriteMapper;

	@Mapper
	private ComponentMapper<AttackComponent> attackMapper;

	@Mapper
	private ComponentMapper<Kinematics> positionMapper;

	@Mapper
	private ComponentMapper<TypeComponent> typeMapper;

	@Mapper
	private ComponentMapper<SoundTimer> soundMapper;

	private EntityFactory entityFactory = null;
	private WeaponValues weaponValues = null;
	private LevelShare levelShare = null;
	private R.GameAtlas atlas = null;

	public WeaponFireSystem(EntityFactory entityFactory, WeaponValues weaponValues, LevelShare levelShare,
			R.GameAtlas atlas) {
		// Kinematics and SoundTimer are not part of the aspect: the sound timer is optional and
		// read with getSafe, while Kinematics is read directly.
		super(Aspect.getAspectForAll(Owner.class, AttackComponent.class, TypeComponent.class));
		this.entityFactory = entityFactory;
		this.weaponValues = weaponValues;
		this.levelShare = levelShare;
		this.atlas = atlas;
	}

	private void playSound(Resource sound) {
		AudioManager.playSound(levelShare.getUiGameScene().getAssetList().get(sound, Sound.class));
	}

	@Override
	protected boolean checkProcessing() {
		// When this returns false, Artemis skips begin() and process() for the frame, so gun
		// cooldowns do not run down during a pause.
		Entity player = levelShare.getEntityPlayer(U.PLAYER);
		return player != null && player.isEnabled() && !PlayerInputSystem.paused;
	}

	@Override
	protected void begin() {
		// Only the change to full starts the MP frame animation, so it is not restarted each frame
		// while energy stays at five or more.
		if (!levelShare.isFullEnergy() && G.config.getNumberEnergy() >= FULL_ENERGY) {
			levelShare.setFullEnergy(true);
			levelShare.getGameUi().startAnimationMPFrame();
		}
	}

	@Override
	protected void process(Entity gun) {
		AttackComponent attack = attackMapper.get(gun);
		// The cooldown runs down even when nothing is touched, so a gun left idle fires on the
		// first held frame.
		attack.reduceCooldown(world.getDelta());
		if (!PlayerInputSystem.touchHeld) {
			return;
		}
		SoundTimer sound = soundMapper.getSafe(gun);
		if (sound != null) {
			sound.tick(world.getDelta());
			if (sound.tryFire()) {
				AudioManager.playSound(sound.getSound());
			}
		}
		UnitType type = typeMapper.get(gun).getType();
		Kinematics p = positionMapper.get(gun);
		float mx = p.getMuzzleX();
		float my = p.getMuzzleY();
		// The angle is taken from the gun's position, while bullets spawn at the muzzle.
		float a = PlayerWeaponSystem.aim(p.getX(), p.getY(), PlayerInputSystem.touchPosition.x,
				PlayerInputSystem.touchPosition.y);
		// In special mode the main gun skips its cooldown and normal bullets. A special laser is
		// spawned only when none is active, and the energy count drops to zero at that moment.
		if (type == UnitType.GUN && levelShare.isFullEnergy()) {
			Entity special = levelShare.getBulletSpecialLaserPlayer();
			if (special == null || !special.isActive()) {
				G.config.setNumberEnergy(0);
				entityFactory.createBulletSpecialLaser(mx, my, gun, a);
			}
			return;
		}
		if (!attack.tryResetCooldown()) {
			return;
		}
		switch (type) {
		case GUN:
			entityFactory.createBulletGun(mx, my, a);
			if (levelShare.getGunAnimation() == null) {
				entityFactory.createGunAnimation(mx, my, gun);
			}
			break;
		case GUN_FLAK:
			// The shell count is the table value truncated, with a minimum of 1. The offsets
			// centre the volley on the aim: 3 shells get -0.08, 0 and +0.08, and 2 shells get
			// -0.04 and +0.04.
			int shells = Math.max(1, (int) weaponValues.f(U.KF_FLAK_QUANTITY[G.config.getLevelFlak()]));
			for (int i = 0; i < shells; i++) {
				entityFactory.createBulletFlak(mx, my, a + (i - (shells - 1) / 2f) * SPREAD);
			}
			playSound(G.r.soundFlak);
			break;
		case GUN_ELECTRIC:
			entityFactory.createBulletElectric(mx, my, a);
			break;
		case GUN_MISSLE:
			// The missile is created without the aim angle.
			entityFactory.createBulletMissle(mx, my);
			playSound(G.r.soundMissle);
			break;
		case GUN_ROCKET:
			// One rocket more than the stored quantity: 0 gives a single rocket on the aim, and 2
			// gives three rockets.
			int rockets = G.config.getQuantityRocket() + 1;
			for (int i = 0; i < rockets; i++) {
				entityFactory.createBulletRocketPlayer(mx, my, a + (i - (rockets - 1) / 2f) * SPREAD);
			}
			playSound(G.r.soundRocketNormal);
			break;
		case GUN_LASER:
			Entity laser = levelShare.getBulletLaserPlayer();
			// Only one ordinary laser exists at a time. The glare entity is made once, then moved
			// to the muzzle with its clip replayed for each new laser.
			if (laser == null || !laser.isActive()) {
				if (levelShare.getLaserGlare() == null) {
					entityFactory.createLaserGlare();
				}
				Entity glare = levelShare.getLaserGlare();
				positionMapper.getSafe(glare).setXY(mx, my);
				SpriteComponent s = spriteMapper.getSafe(glare);
				if (s.getAnimator() != null) {
					s.getAnimator().playClip0(0.3f);
				}
				entityFactory.createBulletLaser(mx, my, gun, a);
				playSound(G.r.soundLaser);
			}
			break;
		default:
			break;
		}
	}
}
