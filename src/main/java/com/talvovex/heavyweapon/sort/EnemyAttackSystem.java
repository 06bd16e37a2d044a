/*
 * Runs the firing cycle of every enemy-side attacker and spawns its shots aimed at the player.
 * process() finds the carrier, whose FireControlComponent gates firing, advances the
 * AttackComponent timers and calls fire() inside a burst. fire() either picks a bullet type from
 * the weapon's UnitType for the generic factory path or calls a dedicated EntityFactory builder
 * for boss guns, and then plays the firing clip. Owned entities are excluded, so the player's guns
 * never pass through here. The whole system idles while the player is missing or disabled.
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
import com.talvovex.heavyweapon.component.AttackComponent;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.FireControlComponent;
import com.talvovex.heavyweapon.component.Follow;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Owner;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.specific.Def;
import com.talvovex.heavyweapon.specific.EntityFactory;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.LevelValues;
import com.talvovex.heavyweapon.specific.U;
import com.talvovex.jarvis.assets.Resource;

/**
 * Fires the enemies' weapons, the boss parts and the bosses that carry their own gun at the
 * player in bursts: after each cooldown a burst of burstSize shots, one every reload time. Nothing
 * fires while the player is down or while the carrier's FireControlComponent holds fire (a boss
 * flying in).
 */
public class EnemyAttackSystem extends EntityProcessingSystem {
	// speed of the boss bullets that are built without one
	public static final float BOSS_BULLET_SPEED = 300;

	@Mapper
	private ComponentMapper<FireControlComponent> fireMapper;

	@Mapper
	private ComponentMapper<Velocity> velocityMapper;

	@Mapper
	private ComponentMapper<AttackComponent> attackMapper;

	@Mapper
	private ComponentMapper<Follow> followMapper;

	@Mapper
	private ComponentMapper<TypeComponent> typeMapper;

	@Mapper
	private ComponentMapper<Kinematics> positionMapper;

	@Mapper
	private ComponentMapper<Definition> sideMapper;

	@Mapper
	private ComponentMapper<SpriteComponent> spriteMapper;

	private LevelShare levelShare = null;
	private EntityFactory entityFactory = null;
	private LevelValues levelValues = null;

	public EnemyAttackSystem(LevelShare levelShare, EntityFactory entityFactory, LevelValues levelValues) {
		super(Aspect.getAspectForAll(AttackComponent.class, TypeComponent.class, Kinematics.class).exclude(Owner.class));
		this.levelShare = levelShare;
		this.entityFactory = entityFactory;
		this.levelValues = levelValues;
	}

	@Override
	protected boolean checkProcessing() {
		Entity player = levelShare.getEntityPlayer(U.PLAYER);
		// DestroySystem disables a destroyed player, so firing and every attack timer pause until
		// the player is enabled again.
		return player != null && player.isEnabled();
	}

	@Override
	protected void process(Entity e) {
		// a weapon fires for the unit it follows; a boss without parts (steel man, boat) for itself
		Follow follow = followMapper.getSafe(e);
		// A weapon whose followed target is gone is skipped; it does not fire from its own
		// position instead.
		Entity carrier = follow == null ? e : follow.getTarget();
		if (carrier == null || !carrier.isActive()) {
			return;
		}
		FireControlComponent control = fireMapper.getSafe(carrier);
		if (control != null && !control.isEnabled()) {
			return;
		}
		AttackComponent attack = attackMapper.get(e);
		// The cooldown shrinks every frame, during bursts too.
		attack.reduceCooldown(world.getDelta());
		// The ready flag marks the wait between bursts. Once tryResetCooldown reports the cooldown
		// over, the flag drops and the shot count restarts at 0, and no shot is fired that frame.
		if (attack.isReady()) {
			if (attack.tryResetCooldown()) {
				attack.setReady(false);
				attack.resetShotCount();
			}
			return;
		}
		// Inside a burst, each passed reload fires one shot. Example with burstSize 3: three shots
		// one reload apart, then the flag is set and the weapon waits for the next cooldown.
		if (attack.tryResetReload()) {
			fire(e, carrier, attack);
			attack.incrementShotCount();
			if (attack.getShotCount() >= attack.getBurstSize()) {
				attack.setReady(true);
			}
		}
	}

	/**
	 * Takes the level from the weapon's own definition, falls back to the carrier's, and returns 0
	 * when neither has one.
	 */
	private int levelOf(Entity weapon, Entity carrier) {
		Definition d = sideMapper.getSafe(weapon);
		if (d == null || d.getDef() == null) {
			d = sideMapper.getSafe(carrier);
		}
		return d == null || d.getDef() == null ? 0 : d.getDef().getLevel();
	}

	private void playSound(Resource sound) {
		AudioManager.playSound(levelShare.getUiGameScene().getAssetList().get(sound, Sound.class));
	}

	private void fire(Entity weapon, Entity carrier, AttackComponent attack) {
		UnitType type = typeMapper.get(weapon).getType();
		if (type == null) {
			return;
		}
		Kinematics p = positionMapper.get(weapon);
		Kinematics target = positionMapper.get(levelShare.getEntityPlayer(U.PLAYER));
		float x = p.getX();
		float y = p.getY();
		float dx = target.getX() - x;
		float dy = target.getY() - y;
		// Floored at 1 so that a player sitting on the weapon's position gives a zero heading
		// instead of a division by zero. Example: dx 30 and dy -40 give len 50 and aim (0.6,
		// -0.8).
		float len = Math.max(1, (float) Math.sqrt(dx * dx + dy * dy));
		Vector2 aim = new Vector2(dx / len, dy / len);
		// 0 means straight up and positive turns to the left, the same convention
		// PlayerWeaponSystem.aim uses.
		float angle = (float) Math.atan2(-dx, dy);
		Velocity carrierSpeed = velocityMapper.getSafe(carrier);
		// Bombs fall along the carrier's horizontal heading: (-1, 0) when it moves left, and (1,
		// 0) when it moves right, stands still or has no Velocity.
		Vector2 drop = new Vector2(carrierSpeed == null || carrierSpeed.getX() >= 0 ? 1 : -1, 0);
		int level = levelOf(weapon, carrier);
		int power = attack.getDamage();
		UnitType bullet = null;
		Vector2 speed = aim;
		// Cases that set bullet go through the generic create below; the other cases build their
		// shots with EntityFactory here and leave bullet null.
		switch (type) {
		case WEAPON_B95_BOM:
			bullet = UnitType.BULLET_NORMAL_BOM;
			break;
		case WEAPON_AIRSHIP_BOMBER:
			bullet = UnitType.BULLET_AIRSHIP;
			break;
		case WEAPON_F16BOMBER:
			bullet = UnitType.BULLET_F16BOMBER;
			break;
		case WEAPON_AXITBOMBER:
			bullet = UnitType.BULLET_AXITBOMBER;
			break;
		case WEAPON_BIGBOMBER:
			bullet = UnitType.BULLET_BIGBOMBER;
			break;
		case WEAPON_SMALLBOMBER:
			bullet = UnitType.BULLET_SMALLBOMBER;
			break;
		case WEAPON_SONIC_BOMBER:
			bullet = UnitType.BULLET_SONIC;
			break;
		case WEAPON_AIRTRANSFER:
			bullet = UnitType.BULLET_AIRTRANSFER;
			break;
		case WEAPON_TRANSFER:
			// The transport releases an ENEMY_MELEE_DUMB unit instead of a bullet; the unit keeps
			// the aim heading and plays the drop sound below.
			bullet = UnitType.ENEMY_MELEE_DUMB;
			break;
		case WEAPON_ROCKET:
			bullet = UnitType.BULLET_TRUCK_ROCKET;
			// Truck rockets fly level toward the player's side: dx -5 gives (-1, 0).
			speed = new Vector2(dx < 0 ? -1 : 1, 0);
			break;
		case WEAPON_ROCKET_TANK:
			bullet = UnitType.BULLET_TRUCK_ROCKET_TANK;
			speed = new Vector2(dx < 0 ? -1 : 1, 0);
			break;
		case WEAPON_JETFIGHTER:
			bullet = UnitType.BULLET_JETFIGHTER;
			break;
		case WEAPON_JETFIGHTER_AI:
			bullet = UnitType.BULLET_JETFIGHTER_AI;
			break;
		case WEAPON_NORMAL:
			bullet = UnitType.BULLET_NORMAL;
			break;
		case WEAPON_HELICOPTER:
			bullet = UnitType.BULLET_HELICOPTER;
			break;
		case WEAPON_BIG_HELICOPTER_ROCKET:
			bullet = UnitType.BULLET_BIGHELICOPTER_ROCKET;
			break;
		case WEAPON_MEDIUM_HELICOPTER_ROCKET:
			bullet = UnitType.BULLET_MEDIUMELICOPTER_ROCKET;
			break;
		case WEAPON_DREADNOUGHT0:
			bullet = UnitType.BULLET_DREADNOUGHT0;
			break;
		case WEAPON_DREADNOUGHT1:
			bullet = UnitType.BULLET_DREADNOUGHT1;
			break;
		case WEAPON_DREADNOUGHT2:
			bullet = UnitType.BULLET_NONE_NORMAL;
			break;
		case WEAPON_BOSS_KIROV:
			bullet = UnitType.BULLET_BOSS_KIROV_FIRE;
			break;
		case WEAPON_BOSS_KIROV_ELIPSE:
			bullet = UnitType.BULLET_BOSS_KIROV_ELIPSE;
			break;
		case WEAPON_NORMAL_BOSS_HEADER:
			bullet = UnitType.BULLET_NORMAL_BOSS_HEADER;
			break;
		case WEAPON_ROCKET_BOSS_HEADER:
			bullet = UnitType.BULLET_ROCKET_BOSS_HEADER;
			break;
		case WEAPON_EYE_BOSS_HEADER:
			bullet = UnitType.BULLET_NORMAL_EYE_BOSS_HEADER;
			break;
		case WEAPON_BOSS_PLANE_EVIL_ROCKET:
			bullet = UnitType.BULLET_BOSS_PLANE_EVIL_ROCKET;
			break;
		case WEAPON_BOSS_PLANE_EVIL_GUN:
			bullet = UnitType.BULLET_BOSS_PLANE_EVIL_GUN;
			break;
		case WEAPON_BOSS_PLANE_EVIL_LIGHT:
			bullet = UnitType.BULLET_BOSS_PLANE_EVIL_LIGHT;
			break;
		case WEAPON_DEMON_NORMAL:
			bullet = UnitType.BULLET_DEMON_NORMAL;
			break;
		case WEAPON_DEMON_ROCKET:
			bullet = UnitType.BULLET_DEMON_ROCKET;
			break;
		case WEAPON_DEMON_LASER:
			// The laser is created as a child of the weapon at zero offset, heading at the player.
			entityFactory.createChildren(weapon, new Def(new Vector2(0, 0), aim, level, U.ENEMY,
					UnitType.BULLET_DEMON_LASER));
			break;
		case GUN_BOSS_BOAT:
			// Boss shots get the aim heading only if their builder left their velocity at zero;
			// see aim().
			aim(entityFactory.createBulletBossBoat(power, x, y, angle), aim);
			break;
		case GUN_METEOR_BOSS_BOAT:
			// The meteor starts at the player's current x, not at the gun.
			entityFactory.createBulletMeteorBossBoat(power, target.getX(), 700);
			break;
		case GUN_BOSS_BIG_HELICOPTER:
			aim(entityFactory.createBulletBossBigHelicopter(power, x, y, angle, false), aim);
			break;
		case GUN_ELECTRIC_BOSS_BIG_HELICOPTER:
			entityFactory.createBulletElectricBossBigHelicopter(power, x, y, angle);
			break;
		case GUN_ROCKET_BOSS_IRON:
			entityFactory.createBulletRocketBossIron(levelShare.getEntityPlayer(U.PLAYER), power, x, y);
			break;
		case GUN_MISSLE_LEFT_BOSS_IRON:
		case GUN_MISSLE_RIGHT_BOSS_IRON:
			aim(entityFactory.createBulletMissleBossIron(power, x, y, angle), aim);
			break;
		case HEAD_BOSS_IRON:
			aim(entityFactory.createBulletElectricBossIron(power, x, y, angle), aim);
			break;
		case GUN_MISSLE_LEFT_BOSS_BIG_DADDY:
			entityFactory.createBulletMissleLeftBossBigDaddy(levelShare.getEntityPlayer(U.PLAYER), power, x, y, angle, 0.5f);
			break;
		case GUN_MISSLE_RIGHT_BOSS_BIG_DADDY:
			entityFactory.createBulletMissleRightBossBigDaddy(levelShare.getEntityPlayer(U.PLAYER), power, x, y, angle, 0.5f);
			break;
		case GUN_LEFT_0_BOSS_BIG_DADDY:
		case GUN_LEFT_1_BOSS_BIG_DADDY:
		case GUN_RIGHT_0_BOSS_BIG_DADDY:
		case GUN_RIGHT_1_BOSS_BIG_DADDY:
			aim(entityFactory.createBulletBossBigDaddy(weapon, power, x, y, 0, 0, 0, 0, 0), aim);
			break;
		case BOSS_STEEL_MAN:
			// The steel man's missile gets only the player's side as its direction: -1 for left, 1
			// for right.
			entityFactory.createBulletMissleBossSteelMan(levelShare.getEntityPlayer(U.PLAYER), power, x, y, dx < 0 ? -1 : 1);
			break;
		case BOSS_BOAT:
			entityFactory.createBulletMissleBossBoat(power);
			break;
		default:
			break;
		}
		if (bullet != null) {
			if (isBomb(bullet)) {
				speed = drop;
				playSound(G.r.soundDropBom);
			} else if (bullet == UnitType.ENEMY_MELEE_DUMB) {
				playSound(G.r.soundEnemyDrop);
			}
			// Generic shots spawn at the weapon's position on the enemy side, at the weapon's
			// level.
			entityFactory.create(new Def(new Vector2(x, y), speed, level, U.ENEMY, bullet));
		}
		// the weapon's firing clip, when it has one
		SpriteComponent sprite = spriteMapper.getSafe(weapon);
		// Plays after every shot fired, whichever path built it.
		if (sprite != null && sprite.getAnimator() != null && sprite.getAnimator().hasClip(3)) {
			sprite.getAnimator().playClip3(0.3f);
		}
	}

	/**
	 * The eight bomber bullets; the ENEMY_MELEE_DUMB from WEAPON_TRANSFER is not among them, so it
	 * keeps the aim heading.
	 */
	private static boolean isBomb(UnitType bullet) {
		return bullet == UnitType.BULLET_NORMAL_BOM || bullet == UnitType.BULLET_AIRSHIP
				|| bullet == UnitType.BULLET_F16BOMBER || bullet == UnitType.BULLET_AXITBOMBER
				|| bullet == UnitType.BULLET_BIGBOMBER || bullet == UnitType.BULLET_SMALLBOMBER
				|| bullet == UnitType.BULLET_SONIC || bullet == UnitType.BULLET_AIRTRANSFER;
	}

	/**
	 * Gives a bullet built with no speed of its own a heading at the player.
	 */
	private void aim(Entity bullet, Vector2 aim) {
		Velocity v = velocityMapper.getSafe(bullet);
		// The test is for exact zero, so a builder that set any speed keeps it. Example: aim (0.6,
		// -0.8) becomes (180, -240).
		if (v != null && v.getX() == 0 && v.getY() == 0) {
			v.set(aim.x * BOSS_BULLET_SPEED, aim.y * BOSS_BULLET_SPEED);
		}
	}
}
