package com.talvovex.heavyweapon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.talvovex.common.G;
import com.talvovex.common.Helper;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TimerComponent;
import com.talvovex.heavyweapon.component.ShotComponent;
import com.talvovex.heavyweapon.component.Owner;
import com.talvovex.heavyweapon.component.Follow;
import com.talvovex.heavyweapon.component.Motion;
import com.talvovex.heavyweapon.component.Points;
import com.talvovex.heavyweapon.component.Tasks;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.SoundTimer;
import com.talvovex.heavyweapon.component.Kinematics;

/**
 * Builds every bullet, weapon part and decoration entity and adds each to the world before
 * returning it. world, weaponValues, atlas and levelShared start unset, and every factory method
 * reads at least one of them, so all must be assigned before the first call.
 */
public class EntityFactory {
	
	private World world = null;
	private WeaponValues weaponValues = null;
	private R.GameAtlas atlas = null;
	private LevelShare levelShared;
	
	public Entity createBulletLaser(float x, float y, Entity owner, float angle) {
		final int maxlevel = 69;
		Entity bulletLaser = world.createEntity();
		// The beam's anchor sits 500 - 32 above y, and the sprite origin below uses that same 32,
		// so change both together. Example: y = 100 puts the anchor at 568.
		Kinematics kinematics = new Kinematics(x, 500 + y - 32);
		kinematics.setTurnRate(0);
		bulletLaser.addComponent(kinematics);

		SpriteComponent sr = new SpriteComponent(atlas.bulletLaser[Helper
				.frameLaser() - 1]);
		sr.setFlagR(true);
		sr.setOriginX(32);
		sr.setOriginY(32);
		sr.setType(2);
		sr.setWidth(atlas.bulletLaser[0].getRegionWidth());
		// The beam height is fixed at 1000 whatever the region's height; only the width comes from
		// the first laser frame.
		sr.setHeight(1000);
		bulletLaser.addComponent(sr);

		bulletLaser.addComponent(new Definition(HeavyWeaponConstants.PLAYER,
				null));
		bulletLaser.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_LASER, TypeComponent.TypeGroup.BULLET_PLAYER));
		bulletLaser.addComponent(new Owner(owner));
		// the power table level is capped at its highest index
		final int level = G.config.getLevelLaser() + levelShared.getNumberLaser();
		// The literal 69 and maxlevel must stay equal. Only the upper side is clamped, so a
		// negative sum would still fail. Example: config level 60 plus 15 extra lasers gives 75,
		// which reads KI_LASER_POWER[69].
		final int levelSpecial = level <= 69 ? level : maxlevel;
		bulletLaser
				.addComponent(new ShotComponent(
						weaponValues.getIntValue(
								HeavyWeaponConstants.KI_LASER_POWER[levelSpecial]),
						owner).withTimerPeriod(0.1f));
		bulletLaser.addComponent(new Points(98));
		bulletLaser.addToWorld();

		// Registered after addToWorld. The glare may not exist yet, so it is enabled only when
		// createLaserGlare has already run.
		levelShared.setBulletLaserPlayer(bulletLaser);
		if (levelShared.getLaserGlare() != null) {
			levelShared.getLaserGlare().enable();
		}
		return bulletLaser;

	}


	public Entity createBulletMeteorBossBoat(int power,float playerX, float playerY) {
		Entity bullet = world.createEntity();
		bullet.addComponent(new Kinematics(playerX, playerY));
		bullet.addComponent(new Velocity(0,-400));
		bullet.addComponent(new SpriteComponent(atlas.bulletMeteorBossBoat));
		bullet.addComponent(new Definition(HeavyWeaponConstants.ENEMY, null));
		bullet.addComponent(new TypeComponent(
				TypeComponent.UnitType.BULLET_METEOR_BOSS_BOAT,TypeComponent.TypeGroup.BULLET_ENEMY));
		bullet.addComponent(new ShotComponent(power));
		bullet.addComponent(new Motion(atlas.bulletMeteorBossBoat.getRegionWidth(), atlas.bulletMeteorBossBoat.getRegionHeight()));
		bullet.addComponent(new Points(150));
		bullet.addToWorld();
		return bullet;
	}

	public Entity createBulletMissle(float x, float y) {
		final int maxlevel = 69;
		Entity bulletMissle = world.createEntity();
		// 1.013417 here must match the angle used for the velocity below, or the sprite and its
		// path disagree.
		bulletMissle.addComponent(new Kinematics(x, y, 1.013417f));
		bulletMissle.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_MISSLE, TypeComponent.TypeGroup.BULLET_PLAYER));
		bulletMissle.addComponent(new Definition(HeavyWeaponConstants.PLAYER,
				null));
		SpriteComponent sr = new SpriteComponent();
		// Frame blocks start at 0, 3 and 6. Any value other than 0 or 1 falls through to the third
		// block.
		if (Helper.frameMissleElectric() == 0) {
			sr
					.createAnimator(atlas.bulletMissle,
							0).setFrames(0, 1, 2)
					.update(0.2f);
		} else if (Helper.frameMissleElectric() == 1) {
			sr
					.createAnimator(atlas.bulletMissle,
							3).setFrames(0, 4, 5)
					.update(0.2f);
		} else {
			sr
					.createAnimator(atlas.bulletMissle,
							6).setFrames(0, 7, 8)
					.update(0.2f);
		}
		bulletMissle.addComponent(sr);
		// Uses the same sin(-a), cos(a) direction rule as the other bullets. For a = 1.0134 the
		// direction is about (-0.849, 0.529), and createBulletRocketPlayer shows the same pattern
		// with the 500 multiplied in directly.
		bulletMissle.addComponent(new Velocity((float) Math.sin(-1.0134170055389404), (float) Math.cos(1.0134170055389404)).setScale(500));
		bulletMissle.addComponent(new Motion(
				atlas.bulletMissle[0].getRegionWidth(),
				atlas.bulletMissle[0].getRegionHeight()));
		// the power table level is capped at its highest index
		final int level = G.config.getLevelMissle() + levelShared.getNumberMissle();
		// Same clamp as the laser: the literal 69 and maxlevel must match, and only the upper side
		// is capped.
		final int levelSpecial = level <= 69 ? level : maxlevel;

		bulletMissle
				.addComponent(new ShotComponent(weaponValues.getIntValue(
						HeavyWeaponConstants.KI_MISSLE_POWER[levelSpecial]))
						.withReserve(0.2f));
		bulletMissle.addComponent(new Points(105));
		bulletMissle.addToWorld();

		return bulletMissle;
	}

	public Entity createBulletMissleBossBoat(int power) {
		Entity bullet = world.createEntity();
		// The spawn point is fixed, not taken from the caller, and 1.1023133 must match the angle
		// used for the velocity.
		bullet.addComponent(new Kinematics(370, 475, 1.1023133f));
		bullet.addComponent(new Velocity((float)Math.sin(-1.1023133f), (float)Math.cos(1.1023133f)).setScale(200));
		SpriteComponent sr = new SpriteComponent();
		sr
		.createAnimator(atlas.bulletMissleBossBoat,
				0).setFrames(0, 0, 1).update(0.2f);
		sr.flipX(true);
		bullet.addComponent(sr);
		bullet.addComponent(new Definition(HeavyWeaponConstants.ENEMY, null));
		bullet.addComponent(new TypeComponent(
				TypeComponent.UnitType.BULLET_MISSLE_BOSS_BOAT, TypeComponent.TypeGroup.BULLET_ENEMY));
		bullet.addComponent(new ShotComponent(power).withReserve(0.05f));
		bullet.addComponent(new Motion(atlas.bulletMissleBossBoat[0].getRegionWidth(), atlas.bulletMissleBossBoat[0].getRegionHeight()));
		bullet.addComponent(new Points(150));
		bullet.addToWorld();
		return bullet;
	}

	public Entity createBulletMissleBossIron(int power, float x, float y,
			float angle) {
		Entity bulletMissleBossIron = world.createEntity();
		bulletMissleBossIron.addComponent(new Kinematics(x, y));
		bulletMissleBossIron.addComponent(new TypeComponent(
				TypeComponent.UnitType.BULLET_MISSLE_BOSS_IRON,
				TypeComponent.TypeGroup.BULLET_ENEMY));
		bulletMissleBossIron.addComponent(new Definition(
				HeavyWeaponConstants.ENEMY, null));
		SpriteComponent sr = new SpriteComponent();
		sr
				.createAnimator(atlas.bulletMissleBossIron,
						0).setFrames(0, 0, 1)
				.update(0.2f);
		bulletMissleBossIron.addComponent(sr);
		// The direction rule in this file is (sin(-angle), cos(angle)). Angle 0 points along +y,
		// and a positive angle tilts toward -x.
		bulletMissleBossIron.addComponent(new Velocity((float)Math.sin(-angle), (float)Math.cos(angle)).setScale(400));
		bulletMissleBossIron
				.addComponent(new ShotComponent(power).withReserve(0.025f));
		bulletMissleBossIron.addComponent(new Motion(atlas.bulletMissleBossIron[0].getRegionWidth(), atlas.bulletMissleBossIron[0].getRegionHeight()));
		bulletMissleBossIron.addComponent(new Points(150));
		bulletMissleBossIron.addToWorld();
		return bulletMissleBossIron;
	}

	public Entity createBulletMissleBossSteelMan(Entity target,int power, float x,
			float y,int direction) {
		Entity bullet = world.createEntity();
		bullet.addComponent(new Kinematics(x, y));
		bullet.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_BOSS_ROCKET_STEEL_MAN, TypeComponent.TypeGroup.BULLET_ENEMY));
		bullet.addComponent(new Definition(HeavyWeaponConstants.ENEMY, null));
		SpriteComponent sr = new SpriteComponent();
		// The sprite is flipped only for direction 1; any other value keeps the default facing.
		if(direction==1){
			sr.flipX(true);
		}
		sr
				.createAnimator(atlas.bulletRocketBossSteelMan,
						0).setFrames(0, 1,2)
				.update(0.2f);
		bullet.addComponent(sr);
		// direction is used as the x component directly, so +1 or -1 gives 400 along x. Any other
		// magnitude scales the speed with it.
		bullet.addComponent(new Velocity(direction,0).setScale(400));
		bullet.addComponent(new ShotComponent(power,target));
		bullet.addComponent(new Motion(atlas.bulletRocketBossSteelMan[0].getRegionWidth(), atlas.bulletRocketBossSteelMan[0].getRegionHeight()));
		bullet.addToWorld();
		return bullet;
	}

	public Entity createBulletMissleLeftBossBigDaddy(Entity target,int power, float x,
			float y,float angle,float reserve) {
		Entity bullet = world.createEntity();
		// The spawn height is offset by half the gun sprite's height, not the bullet's. The
		// right-side variant uses the same offset and differs only in its unit type.
		bullet.addComponent(new Kinematics(x-7, atlas.gunMissleBossBigDaddy[0].getRegionHeight()/2 + y, angle));
		bullet.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_ROCKET_LEFT_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
		bullet.addComponent(new Definition(HeavyWeaponConstants.ENEMY, null));
		SpriteComponent sr = new SpriteComponent();
		sr
				.createAnimator(atlas.bulletRocketBossBigDaddy,
						0).setFrames(0, 1,2)
				.update(0.2f);
		bullet.addComponent(sr);
		bullet.addComponent(new Velocity((float)Math.sin(-angle), (float)Math.cos(angle)).setScale(400));
		bullet.addComponent(new ShotComponent(power,target).withReserve(reserve));
		bullet.addComponent(new Motion(atlas.bulletRocketBossBigDaddy[0].getRegionWidth(), atlas.bulletRocketBossBigDaddy[0].getRegionHeight()));
		bullet.addToWorld();
		return bullet;
	}
	
	public Entity createBulletMissleRightBossBigDaddy(Entity target,int power, float x,
			float y,float angle,float reserve) {
		Entity bullet = world.createEntity();
		bullet.addComponent(new Kinematics(x-7, atlas.gunMissleBossBigDaddy[0].getRegionHeight()/2 + y, angle));
		bullet.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_ROCKET_RIGHT_BOSS_BIG_DADDY,TypeComponent.TypeGroup.BULLET_ENEMY));
		bullet.addComponent(new Definition(HeavyWeaponConstants.ENEMY, null));
		SpriteComponent sr = new SpriteComponent();
		sr
				.createAnimator(atlas.bulletRocketBossBigDaddy,
						0).setFrames(0, 1,2)
				.update(0.2f);
		bullet.addComponent(sr);
		bullet.addComponent(new Velocity((float)Math.sin(-angle), (float)Math.cos(angle)).setScale(400));
		bullet.addComponent(new ShotComponent(power,target).withReserve(reserve));
		bullet.addComponent(new Motion(atlas.bulletRocketBossBigDaddy[0].getRegionWidth(), atlas.bulletRocketBossBigDaddy[0].getRegionHeight()));
		bullet.addToWorld();
		return bullet;
	}
	
	public Entity createBulletRocketBossIron(Entity target,int power, float x, float y) {
		Entity bulletRocketBossIron = world.createEntity();
		bulletRocketBossIron.addComponent(new Kinematics(x, y));
		bulletRocketBossIron.addComponent(new TypeComponent(
				TypeComponent.UnitType.BULLET_ROCKET_BOSS_IRON,
				TypeComponent.TypeGroup.BULLET_ENEMY));
		bulletRocketBossIron.addComponent(new Definition(
				HeavyWeaponConstants.ENEMY, null));
		SpriteComponent sr = new SpriteComponent();
		sr
				.createAnimator(atlas.bulletRocketBossIron,
						0).setFrames(0, 0, 1)
				.update(0.15f);
		bulletRocketBossIron.addComponent(sr);
		bulletRocketBossIron.addComponent(new Velocity(0, 400));
		bulletRocketBossIron.addComponent(new ShotComponent(power,target));
		bulletRocketBossIron.addComponent(new Motion(-atlas.bulletRocketBossIron[0].getRegionWidth(), -atlas.bulletRocketBossIron[0].getRegionHeight()));
		bulletRocketBossIron.addComponent(new Points(150));
		bulletRocketBossIron.addToWorld();
		return bulletRocketBossIron;
	}

	public Entity createBulletRocketPlayer(float x, float y, float radian) {
		Entity bulletRocket = world.createEntity();
		bulletRocket.addComponent(new Kinematics(x, y, radian));
		bulletRocket.addComponent(new TypeComponent(
				TypeComponent.UnitType.BULLET_ROCKET,
				TypeComponent.TypeGroup.BULLET_PLAYER));
		bulletRocket.addComponent(new Definition(HeavyWeaponConstants.PLAYER,
				null));
		SpriteComponent sr = new SpriteComponent();
		// Frame blocks start at 0, 3 and 6. Any quantity other than 0 or 1 uses the third block.
		if (G.config.getQuantityRocket() == 0) {
			sr
					.createAnimator(atlas.bulletRocket, 0)
					.setFrames(0, 1, 2).update(0.2f);
		} else if (G.config.getQuantityRocket() == 1) {
			sr
					.createAnimator(atlas.bulletRocket, 3)
					.setFrames(0, 4, 5).update(0.2f);
		} else {
			sr
					.createAnimator(atlas.bulletRocket, 6)
					.setFrames(0, 7, 8).update(0.2f);
		}
		sr.setType(1);
		sr.setOriginX(atlas.bulletRocket[0].getRegionWidth() / 2);
		sr.setOriginY(atlas.bulletRocket[0].getRegionHeight() / 2);

		bulletRocket.addComponent(sr);

		bulletRocket.addComponent(new Velocity((float) (Math.sin(-radian) * 500), (float) (Math.cos(radian) * 500)));
		bulletRocket.addComponent(new Motion(
				atlas.bulletRocket[0].getRegionWidth(),
				atlas.bulletRocket[0].getRegionHeight()));
		// Unlike the laser and missile, this level is not clamped, so getLevelRocket() must be a
		// valid index into KI_ROCKET_POWER or the array access throws.
		bulletRocket.addComponent(new ShotComponent(
				weaponValues.getIntValue(HeavyWeaponConstants.KI_ROCKET_POWER[
						G.config.getLevelRocket()])));
		bulletRocket.addComponent(new Points(105));
		bulletRocket.addToWorld();
		return bulletRocket;
	}

	public Entity createBulletSpecialLaser(float x, float y, Entity owner,
			 float angle) {
		Entity specialLaser = world.createEntity();
		// The 64 subtracted here matches origin Y 64 below. Unlike the plain laser, this one takes
		// angle as its turn rate.
		Kinematics kinematics = new Kinematics(x, 500 + y - 64);
		kinematics.setTurnRate(angle);
		specialLaser.addComponent(kinematics);
		SpriteComponent sr = new SpriteComponent();

		sr.createAnimator(atlas.specialLaser, 0).setFrames(
				0, 0, 1, 2).update(0.1f);

		sr.setOriginX(atlas.specialLaser[0].getRegionWidth() / 2);
		sr.setOriginY(64);
		sr.setType(1);
		sr.setWidth(atlas.specialLaser[0].getRegionWidth());
		sr.setHeight(atlas.specialLaser[0].getRegionHeight());
		
		specialLaser.addComponent(sr);
		specialLaser.addComponent(new Definition(HeavyWeaponConstants.PLAYER, null));
		specialLaser.addComponent(new TypeComponent(
				TypeComponent.UnitType.BULLET_SPECIAL_LASER,
				TypeComponent.TypeGroup.BULLET_PLAYER));
		specialLaser.addComponent(new Owner(owner));
		// Damage is 12 times the gun power at the current gun level. Example: a gun entry worth 15
		// gives 180.
		specialLaser.addComponent(new ShotComponent(weaponValues.getIntValue(
				HeavyWeaponConstants.KI_GUN_POWER[G.config.getLevelGun()]) * 12, owner)
				.withTimerPeriod(0.1f).withTravel(15f));
		specialLaser.addComponent(new Points(105));
		specialLaser.addComponent(new SoundTimer(3, levelShared.getUiGameScene().getAssets().get(G.r.soundBiglaser, Sound.class)));
		specialLaser.addToWorld();

		// Stored in levelShared after addToWorld, so whatever reads it there gets an entity that
		// is already live.
		levelShared.setBulletSpecialLaserPlayer(specialLaser);
		return specialLaser;
	}


	/**
	 * A null parent raises an Error, not an exception. def must be non-null because getAmorKind is
	 * called on it. Kinds without a case return null, so callers must handle a null child.
	 */
	public Entity createChildren(Entity parent, Def def) {
		if (parent == null)
			throw new Error("Entity parent is null");
		Entity weapon = null;
		switch (def.getAmorKind()) {
		
		case SONIC:
			weapon = aliveWeaponSonic(parent, def);
			break;
		case AIR_TRANSFER:
			weapon = aliveWeaponAirTransfer(parent, def);
			break;
		case B95BOMER:
			weapon = aliveWeaponB95Bomer(parent, def);
			break;
		case IRONBOM:
			weapon = aliveWeaponIronBom(parent, def);
			break;
		case AIR_MOB:
			weapon = aliveWeaponAirTransferMob(parent, def);
			break;
		case MISSLE_AI:
			weapon = aliveWeaponMissleAI(parent, def);
			break;
		case ROCKET:
			weapon = aliveWeaponRocket(parent, def);
			break;
		case ROCKET_TANK:
			weapon = aliveWeaponRocketTank(parent, def);
			break;
		case JETFIGHTER:
			weapon = aliveWeaponJetfighter(parent, def);
			break;
		case JETFIGHTER_AI:
			weapon = aliveWeaponJetfighterAI(parent, def);
			break;
		case BIGBOMBER:
			weapon = aliveWeaponBigbomber(parent, def);
			break;
		case AXITBOMBER:
			weapon = aliveWeaponAxitbomber(parent, def);
			break;
		case SMALLBOMBER:
			weapon = aliveWeaponSmallbomber(parent, def);
			break;
		case NORMAL_WEAPON:
			weapon = aliveWeaponNormal(parent, def);
			break;
		case HELICOPTER:
			weapon = aliveWeaponHelicopter(parent, def);
			break;
		case HELICOPTER_ROCKET:
			weapon = aliveWeaponHelicopterRocket(parent, def);
			break;
		case MEDIUM_HELICOPTER:
			weapon = aliveWeaponMediumHelicopter(parent, def);
			break;
		case COMPONENT:
			weapon = aliveComponent(parent, def);
			break;
		case FOG:
			weapon = aliveDecorationFog(parent, def);
			break;
		case COMPONENT_PARACHUTE:
			weapon = aliveComponentParachute(parent, def);
			break;
		case SHIELD:
			weapon = aliveShield(parent, def);
			break;
		case SHIELD_ROTATION:
			weapon = aliveShieldRotation(parent, def);
			break;
		case ALERT:
			weapon = aliveLightingEffect(parent, def);
			break;
		case NUCLEAR:
			weapon = aliveLightingEffectNurclear(parent, def);
			break;
		case BOSS_ENEMY_DREADNOUGHT_0:
			weapon = aliveWeaponBossDreadNought0(parent, def);
			break;
		case BOSS_ENEMY_DREADNOUGHT_1:
			weapon = aliveWeaponBossDreadNought1(parent, def);
			break;
		case BOSS_ENEMY_DREADNOUGHT_2:
			weapon = aliveWeaponBossDreadNought2(parent, def);
			break;
		case BOSS_BOAT_DEAD_LIGHT:
			weapon = aliveDecorateLight(parent, def);
			break;
		case BOSS_BOAT_ALERT_STRAING:
			weapon = aliveAlertStraing(parent, def);
			break;
		case FAN:
			weapon = aliveDecorateFan(parent, def);
			break;
		case AIRSHIP_BOMMER:
			weapon = aliveWeaponAirshipBomber(parent, def);
			break;	
		case BOSS_ENEMY_KIROV_FIRE:
			weapon = aliveWeaponBossKirovFire(parent, def);
			break;
		case BOSS_ENEMY_KIROV_ELIPSE:
			weapon = aliveWeaponBossKirovElipse(parent, def);
			break;
			
		case BOSS_ENEMY_NOMARL:
			weapon = aliveWeaponBossNomarl(parent, def);
			break;
		case BOSS_ENEMY_HEADER_ROCKET:
			weapon = aliveWeaponBossHeaderRocket(parent, def);
			break;
		case BOSS_ENEMY_HEADER_NOMARL_EYE:
			weapon = aliveWeaponBossNomarlEye(parent, def);
			break;
		case BOSS_ENEMY_HEADER:
			weapon = aliveDecorationBossHeader(parent, def);
			break;
		case BOSS_ENEMY_EVIL_ROCKET:
			weapon = aliveWeaponBossEvilRocket(parent, def);
			break;
		case BOSS_ENEMY_EVIL_GUN:
			weapon = aliveWeaponBossEvilGun(parent, def);
			break;
		case BOSS_ENEMY_EVIL_LIGHT:
			weapon = aliveWeaponBossEvilLight(parent, def);
			break;
		case BOSS_ENEMY_DEMON_LASER:
			weapon = aliveWeaponBossDemonLaser(parent, def);
			break;
		case BOSS_ENEMY_DEMON_FIRE:
			weapon = aliveWeaponBossDemonRocket(parent, def);
			break;
		case BOSS_ENEMY_DEMON_GUN:
			weapon = aliveWeaponBossDemonGun(parent, def);
			break;
		case BOSS_ENEMY_DEMON_SON:
			weapon = aliveBulletBossDemonLaser(parent, def);
			break;
		case BOSS_ENEMY_DEMON_EYE:
			weapon = aliveDecorationBossDemonEye(parent, def);
			break;
		default:
			break;
		}
		return weapon;
	}


	public Entity createGroundParallaxBackGround(TextureRegion parallax) {
		Entity parallaxBackground = world.createEntity();
		parallaxBackground.addComponent(new Kinematics(0, 0));
		SpriteComponent sr = new SpriteComponent(parallax);
		sr.setFlagS(true);
		parallaxBackground.addComponent(sr);
		parallaxBackground.addComponent(new Points(-10));

		parallaxBackground.addToWorld();
		return parallaxBackground;
	}


	public Entity createGunAnimation(float x, float y, Entity owner) {
		Entity gunAnimation = world.createEntity();
		gunAnimation.addComponent(new Kinematics(x, y));
		// final so the anonymous Task below can capture it.
		final SpriteComponent sr = new SpriteComponent();
		sr.setType(1);
		sr.setOriginX(28.5f);
		sr.setOriginY(27.5f);
		// Frame 4 is shown between each of frames 0 to 3.
		sr.createAnimator(atlas.gunAnimation, 0).setFrames(
				0, 0, 4, 1, 4, 2, 4, 3, 4).update(0.2f);
		gunAnimation.addComponent(sr);
		gunAnimation.addComponent(new TypeComponent(
				TypeComponent.UnitType.GUN_ANIMATION,
				TypeComponent.TypeGroup.WEAPON_PLAYER));
		gunAnimation.addComponent(new Owner(owner));
		gunAnimation.addComponent(new Definition(HeavyWeaponConstants.PLAYER,
				null));
		Tasks task = new Tasks();
		task.addTask(new Task() {

			@Override
			protected boolean action(float delta) {
				// Once the animation has finished, only the sprite is disabled. This method does
				// not remove the entity, and levelShared still refers to it.
				if (sr.isAnimationFinished()) {
					sr.enable(false);
					return true;
				}
				return false;
			}
		});
		gunAnimation.addComponent(task);
		gunAnimation.addComponent(new Points(100));
		gunAnimation.addToWorld();
		levelShared.setGunAnimation(gunAnimation);
		return gunAnimation;
	}


	public Entity createLaserGlare() {
		Entity laserGlare = world.createEntity();
		laserGlare.addComponent(new Kinematics());
		SpriteComponent sr = new SpriteComponent();
		// Only values 1 to 3 create an animator, each from a block of five frames starting at 0, 5
		// or 10. Any other value leaves the sprite without one. No update() call is made here,
		// unlike the other animators in this file.
		if (Helper.frameLaser() == 1) {
			sr
					.createAnimator(atlas.laserGlare,
							0)
					.setFrames(0, 0, 1, 2, 3, 4);
		} else if (Helper.frameLaser() == 2) {
			sr
					.createAnimator(atlas.laserGlare,
							5).setFrames(0, 5, 6, 7,
							8, 9);
		} else if (Helper.frameLaser() == 3) {
			sr.createAnimator(atlas.laserGlare,
							10).
							setFrames(0, 10, 11, 12, 13, 14);
		}

		laserGlare.addComponent(sr);
		laserGlare.addComponent(new Definition(HeavyWeaponConstants.PLAYER,
				null));
		// No unit type is given, only the player weapon group.
		laserGlare.addComponent(new TypeComponent(null,
				TypeComponent.TypeGroup.WEAPON_PLAYER));
		laserGlare.addComponent(new Points(106));
		laserGlare.addToWorld();
		levelShared.setLaserGlare(laserGlare);
		return laserGlare;
	}

	public Entity createWheelBossBoat(Entity parent, Def def) {
		Entity wheel = world.createEntity();
		wheel.addComponent(new Kinematics());
		SpriteComponent srWheel = new SpriteComponent();
		srWheel.createAnimator(atlas.wheelBossBoat,0)
		.setFrames(0,0,1).setFrames(3,0,1).update(0.2F);
		wheel.addComponent(srWheel);
		wheel.addComponent(new TypeComponent(null, TypeComponent.TypeGroup.WEAPON_ENEMY));
		wheel.addComponent(new Definition(HeavyWeaponConstants.ENEMY, null));

		// The wheel is offset (-218, -220) from the parent it follows.
		wheel.addComponent(new Follow(parent, -218, -220));
		wheel.addComponent(new Points(-19));
		wheel.addToWorld();
		// The parent must already carry a TimerComponent, or the next line throws. The wheel is
		// set as its owner only after the wheel is in the world.
		TimerComponent timerParent = parent.getComponent(TimerComponent.class);
		timerParent.setOwner(wheel);
		return wheel;
	}
}
