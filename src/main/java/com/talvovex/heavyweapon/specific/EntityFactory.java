/*
 * Builds the game's entities on an Artemis World: the player and its six weapons, enemies, bosses
 * with their attached parts, bullets, items, decorations and the scrolling ground. Each builder
 * creates an entity, or takes one a caller created, attaches position, type group, sprite, motion,
 * damage and lifetime components, and then calls addToWorld. create dispatches on
 * def.getAmorKind() to the enemy, bullet, item and single-entity boss builders. createChildren
 * builds the kinds that the ChildSpawns lists here name, and each result follows the parent it is
 * given. Enemy and boss stats come from levelValues indexed by def.getLevel(), and player stats
 * come from weaponValues indexed by G.config levels. Three fields carry counters between calls, so
 * successive demon-eye rockets, header rockets and header rocket bullets come out different.
 */
package com.talvovex.heavyweapon.specific;

import static com.talvovex.heavyweapon.component.TypeComponent.UnitType.*;
import static com.talvovex.heavyweapon.specific.U.*;

import com.artemis.World;
import com.talvovex.common.R;
import com.artemis.Entity;
import com.talvovex.common.G;
import com.talvovex.heavyweapon.component.Timer;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.AttackComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.ShotComponent;
import com.talvovex.heavyweapon.component.ScaledCountComponent;
import com.talvovex.heavyweapon.component.Lifetime;
import com.talvovex.heavyweapon.component.HealthComponent;
import com.talvovex.heavyweapon.component.DurationComponent;
import com.talvovex.heavyweapon.component.FireControlComponent;
import com.talvovex.heavyweapon.component.ChildSpawns;
import com.talvovex.heavyweapon.component.Follow;
import com.talvovex.heavyweapon.component.Motion;
import com.talvovex.heavyweapon.component.Points;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.Kinematics;
import com.badlogic.gdx.audio.Sound;
import com.talvovex.heavyweapon.component.TypeComponent.TypeGroup;
import com.talvovex.heavyweapon.component.SpawnComponent;
import com.talvovex.heavyweapon.component.ChildSpawns.Spawn;
import com.talvovex.heavyweapon.component.SoundTimer;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.component.TimedValueComponent;
import com.talvovex.common.Helper;
import com.talvovex.heavyweapon.component.Owner;
import com.talvovex.heavyweapon.component.TimerComponent;
import com.badlogic.gdx.math.Vector2;
import com.talvovex.heavyweapon.component.Trigger;
import com.talvovex.heavyweapon.sort.PlayerInputSystem;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.talvovex.heavyweapon.component.Tasks;

/**
 * An instance keeps demonRocketSide, rocketOffsetY and headerRocketCooldown for its whole life, so
 * reusing one factory across bosses or levels continues those sequences rather than restarting
 * them. Most builders index the U level tables with def.getLevel(); a level outside a table's
 * bounds throws ArrayIndexOutOfBoundsException at the lookup, before any component is attached.
 */
public class EntityFactory {
    public static final int speedBulletBoss = 400;

	/**
	 * Every entity made here comes from this world's createEntity, either inside the builder or
	 * earlier in create before the builder runs.
	 */
	private World world = null;

	/**
	 * Per-level enemy and boss numbers. i(...) results feed damage, HP and speed scales, and
	 * f(...) results feed rates, gold rates and shot speeds, mostly indexed by def.getLevel().
	 */
	private LevelValues levelValues = null;

	/**
	 * Player-side numbers, read with the G.config weapon levels or with the charge-boosted, capped
	 * levels that the player weapon and bullet builders compute.
	 */
	private WeaponValues weaponValues = null;

	/**
	 * Source of every texture region used below. The constructor already reads atlas.player, so
	 * the atlas must be loaded before the factory is built.
	 */
	private R.GameAtlas atlas = null;

	/**
	 * The values 900, 600 and 500 are the same multipliers that createBulletGun,
	 * createBulletElectric and createBulletRocketPlayer write as literals in their Velocity; those
	 * builders use the literals, so editing these fields alone leaves those bullets as they are.
	 */
	private final int speedGun = 900;

	private final int speedElectric = 600;

	private final int speedRocket = 500;

	private final int speedMissle = 500;

	/**
	 * Start x shared by the player and all six player weapons, so they line up on one column. It
	 * is set once in the constructor.
	 */
	private float pXPlayer = 0;
	
	/**
	 * Vertical speed offset for header boss rocket bullets. createBulletBossHeaderRocket flips it
	 * between 0.3 and -0.3 before each use; since it starts at 0.3, the first rocket gets -0.3.
	 */
	float rocketOffsetY = 0.3f;
	
	/**
	 * Side selector for demon-eye rocket weapons. aliveWeaponBossDemonRocket reads it only as 0 or
	 * 1 and increments it after each build.
	 */
	int demonRocketSide = 0;

	/**
	 * Shared level state: enemy counters, item ids, weapon charge counts, the UI scene whose asset
	 * list supplies sounds, and the laser, special laser, glare and gun animation entities that
	 * the builders below register.
	 */
	private LevelShare levelShared;

	/**
	 * Stores the collaborators and derives pXPlayer. atlas.player must hold at least one region,
	 * or the index-0 read in the body throws.
	 */
	public EntityFactory(World world, LevelValues levelValues,
			WeaponValues weaponValues, LevelShare levelShared,
			R.GameAtlas atlas) {
		super();
		this.world = world;
		this.levelValues = levelValues;
		this.weaponValues = weaponValues;
		this.levelShared = levelShared;
		this.atlas = atlas;

		// getRegionWidth returns an int, so the halving is integer division before the sign
		// change. A width of 85 gives 42, stored as -42.0, which puts the start x half a frame
		// width to the left of 0.
		pXPlayer = -this.atlas.player[0].getRegionWidth() / 2;

	}

	/**
	 * Returns the same LevelShare passed to the constructor, so callers see the counters and
	 * registered entities this factory updates.
	 */
	public LevelShare getLevelShare() {
		return levelShared;
	}

	/**
	 * Turns the entity that create passed in into the boss alert header decoration at def's start
	 * position. Its ChildSpawns asks for one DECORATING_ALERT_STRAING at offset (110, 0).
	 * createChildren builds that triangle through aliveAlertStraing with this entity as the
	 * followed parent. Lifetime 6 is the largest Lifetime value in this class; craters use 3.
	 */
	private void aliveAlertBossHeader(Entity entity, Def def) {
		Entity alertBoss =entity.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
				.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.DECORATION));
			SpriteComponent top =new SpriteComponent();
			// Clip 0 cycles frames 0, 1 and 2 of alertHeaderBoss, and playClip0 starts it with the
			// value 0.5.
			top.createAnimator(atlas.alertHeaderBoss, 0).addClip(0, 0,1,2).playClip0(
					0.5f);
			// The header faces by def.isMoveRight. aliveAlertStraing flips its triangle by the
			// same test, so the two stay mirrored together.
			top.flipX(def.isMoveRight());
			alertBoss.addComponent(top)
			.addComponent(new ChildSpawns(new ChildSpawns.Spawn(
					TypeComponent.UnitType.DECORATING_ALERT_STRAING, 110, 0)))
				.addComponent(new Velocity())
				.addComponent(new Definition(def.getSide(), def))
				.addComponent(new Motion(10, 10))
				.addComponent(new Points(100))
				.addComponent(new Lifetime(6f));
		// All components go on before addToWorld. In this Artemis API, components added to an
		// entity already in the world are not seen by systems until changedInWorld is called.
		alertBoss.addToWorld();
	}

	/**
	 * Builds the triangle that hangs off the alert header. Unlike the header it creates its own
	 * entity, uses sprite type 1 with a custom origin, and faces def's direction through its
	 * Kinematics angle. It returns the entity so createChildren can hand it back.
	 */
	private Entity aliveAlertStraing(Entity alertBoss, Def def) {
		Entity strainingBoss = world.createEntity();
		strainingBoss.addComponent(new TypeComponent(def.getAmorKind(),TypeComponent.TypeGroup.DECORATION));
		SpriteComponent spr=new SpriteComponent();
			spr.createAnimator(atlas.alertTriangleBoss, 0).addClip(0,
					new int[] { 0, 1 }).playClip0(0.5f);
			// Type 1 is the sprite type this class pairs with an explicit origin, as on the player
			// gun, flak and rocket and on the angled player bullets.
			spr.setType(1);
			// The origin sits 60 px left of the region and halfway up its height. Rotation from
			// the angle below pivots there.
			spr.setOriginX(-60);
			spr.setOriginY(atlas.alertTriangleBoss[0].getRegionHeight()/2);
			spr.flipX(def.isMoveRight());
			// Follow binds the triangle to alertBoss and passes def's start position as its offset
			// values. Points 101 is one above the header's 100.
			strainingBoss.addComponent(spr)
			.addComponent(new Velocity())
				.addComponent(new Definition(def.getSide(), def))
				.addComponent(new Motion(0, 0))
				.addComponent(
						new Follow(alertBoss, def.getPostionInit().x, def
								.getPostionInit().y))
				.addComponent(new Points(101));
		// Only exact unit directions match these branches. A diagonal, zero or larger speed leaves
		// the Kinematics angle at whatever its constructor set. Left stores 0 radians and
		// right stores 2π (about 6.283), so the two are distinct values even though they name the
		// same angle.
		Kinematics kin=new Kinematics(def.getPostionInit().x, def.getPostionInit().y);
		
		// orient the alert triangle by the direction of travel
		if (def.getSpeedX() == 0 && def.getSpeedY() == 1) {
			kin.setAngle((float) Math.toRadians(-90));
		} else if (def.getSpeedX() == 0 && def.getSpeedY() == -1) {
			kin.setAngle((float) Math.toRadians(90));
		} else if (def.getSpeedX() == -1 && def.getSpeedY() == 0) {
			kin.setAngle((float) Math.toRadians(0));
		} else if (def.getSpeedX() == 1 && def.getSpeedY() == 0) {
			kin.setAngle((float) Math.toRadians(360));
		}
		// The Kinematics is attached after the direction checks so the chosen angle is already set
		// when systems first see the entity.
		strainingBoss.addComponent(kin);
		strainingBoss.addToWorld();
		return strainingBoss;
	}

	/**
	 * Creates the Big Daddy hull; createBossBigDaddy then hangs fans, flames, missiles and guns on
	 * it. Unlike the other bosses it ignores def's start position. x is fixed at 480, and y starts
	 * one sprite height above 640, so a sprite 300 px tall starts at y 940. Only def's speeds and
	 * level are used.
	 */
	private Entity aliveBossBigDaddy(Def def) {
		Entity bossBigDaddy = world.createEntity();
		bossBigDaddy
				.addComponent(
						new Kinematics(480, 640+atlas.bossBigDaddy.getRegionHeight()))
				.addComponent(
						new Velocity(def.getSpeedX(), def.getSpeedY())
								.setScale(100))
				.addComponent(new SpriteComponent(atlas.bossBigDaddy))
				.addComponent(
						new TypeComponent(TypeComponent.UnitType.BOSS_BIG_DADDY,
								TypeComponent.TypeGroup.ENEMY))
				.addComponent(
						new Definition(U.ENEMY, def))
				.addComponent(new Points(0))
				.addComponent(
						new Motion(atlas.bossBigDaddy.getRegionWidth(),
								atlas.bossBigDaddy.getRegionHeight()))
				.addComponent(new Timer(2f, 4f))
				.addComponent(new FireControlComponent())
				.addComponent(new DurationComponent());
		bossBigDaddy.addToWorld();
		return bossBigDaddy;
	}
	
	/**
	 * Fills the entity handed in by create with the demon-eye boss. Its ChildSpawns names five
	 * parts: a laser weapon at offset (0, -160), a normal weapon with no offsets, two rockets
	 * mirrored at (±98, 115), and a laser decoration at (0, 2). createChildren turns each into its
	 * own entity following this one.
	 */
	private void aliveBossDemonEye(Entity parent, Def def) {
		parent.addComponent(
				new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
				.addComponent(
						new TypeComponent(def.getAmorKind(),
								TypeComponent.TypeGroup.ENEMY));
		SpriteComponent sp=new SpriteComponent(atlas.bossDemonEye);
		parent.addComponent(sp);
		// Both WEAPON_DEMON_ROCKET entries go through aliveWeaponBossDemonRocket. When they are
		// built back to back, its alternating side counter gives one of the pair side 0 and the
		// other side 1, whichever comes first.
		parent.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DEMON_LASER, 0,-160))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DEMON_NORMAL))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DEMON_ROCKET, 98, 115))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DEMON_ROCKET, -98, 115))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.DECORATION_DEMON_LASER, 0, 2)));
		 // Velocity uses def's x and y speeds at scale 120, and Motion is smaller than the sprite.
		 // A 300 × 200 sprite gives a 200 × 50 box, since the width is divided by 1.5f and the int
		 // height by 4.
		 parent.addComponent(
						new Velocity(def.getSpeedX(), def.getSpeedY())
								.setScale(120))
			.addComponent(new Definition(def.getSide(), def))
			.addComponent(
						new Motion(atlas.bossDemonEye.getRegionWidth() / 1.5f,
								atlas.bossDemonEye.getRegionHeight() / 4))
			.addComponent(new Points(60))
			.addComponent(new Timer(1f, 4f))
			.addComponent(new FireControlComponent())
			.addComponent(new DurationComponent());
		parent.addToWorld();
	}
	
	

	/**
	 * Fills the passed entity with the dreadnought boss. Its ChildSpawns lists two distinct
	 * cannons, a light decoration and two WEAPON_DREADNOUGHT2 weapons at x 110 and 170, all at
	 * fixed offsets.
	 */
	private void aliveBossDreadNought(Entity parent, Def def) {
		parent.addComponent(
				new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
				.addComponent(
						new TypeComponent(def.getAmorKind(),
								TypeComponent.TypeGroup.ENEMY));
		SpriteComponent sp=new SpriteComponent(atlas.bossDreadnought);
		sp.flipX(def.isMoveRight());
		parent.addComponent(sp);
		// The WEAPON_DREADNOUGHT0 and WEAPON_DREADNOUGHT1 entries become
		// aliveWeaponBossDreadNought0 and aliveWeaponBossDreadNought1 through createChildren. The
		// light becomes aliveDecorateLight.
		parent.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DREADNOUGHT0, -80,-15)) 
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DREADNOUGHT1,45,-35))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.DECORATING_LIGHT_DREADNOUGHT,-3,130))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DREADNOUGHT2,110,10))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DREADNOUGHT2,170,10)));
		// Velocity's y is fixed at 0, so the dreadnought moves only horizontally, at scale 150.
		// Motion shrinks the sprite: 360 × 240 becomes 300 × 80, from width / 1.2f and int height
		// / 3.
		parent.addComponent(
						new Velocity(def.getSpeedX(), 0)
								.setScale(150))
								.addComponent(new Definition(def.getSide(), def))
								.addComponent(
										new Motion(atlas.bossDreadnought.getRegionWidth() /1.2f,
										atlas.bossDreadnought.getRegionHeight()/3))
										.addComponent(new Timer(1f,5f))
										.addComponent(new Points(60))
			.addComponent(new FireControlComponent())
			.addComponent(new Points(60))
			.addComponent(new DurationComponent());
		parent.addToWorld();
	}
	
	/**
	 * Fills the passed entity with the evil plane boss. Two WEAPON_BOSS_PLANE_EVIL_ROCKET parts
	 * sit at (-170, -140) and (-120, -140), a gun at (265, -133) and a light weapon at (100, -60).
	 * It moves with both of def's speeds at scale 120.
	 */
	private void aliveBossEvil(Entity parent, Def def) {
		parent.addComponent(
				new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
				.addComponent(
						new TypeComponent(def.getAmorKind(),
								TypeComponent.TypeGroup.ENEMY));
		SpriteComponent sp=new SpriteComponent(atlas.bossPlaneEvill);
		sp.flipX(def.isMoveRight());
		parent.addComponent(sp);
		parent.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_BOSS_PLANE_EVIL_ROCKET, -170,-140))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_BOSS_PLANE_EVIL_ROCKET, -120,-140))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_BOSS_PLANE_EVIL_GUN, 265,-133))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_BOSS_PLANE_EVIL_LIGHT, 100,-60)));
		// Motion is the sprite width over 1.5f and the int sprite height over 4, the same shrink
		// as the demon eye.
		parent.addComponent(
						new Velocity(def.getSpeedX(), def.getSpeedY())
								.setScale(120))
			.addComponent(new Definition(def.getSide(), def))
			.addComponent(
						new Motion(
								atlas.bossPlaneEvill.getRegionWidth() / 1.5f,
						atlas.bossPlaneEvill.getRegionHeight() / 4))
			.addComponent(new Points(60))
			.addComponent(new Timer(1f, 4f))
			.addComponent(new FireControlComponent())
			.addComponent(new DurationComponent());
		parent.addToWorld();
	}
	
	/**
	 * Fills the passed entity with the header boss. Its two WEAPON_ROCKET_BOSS_HEADER spawns each
	 * add 1.5 to headerRocketCooldown inside aliveWeaponBossHeaderRocket. The first header boss
	 * from a factory therefore gets rocket values 1.5 and 3.0, and a second one gets 4.5 and 6.0.
	 */
	private void aliveBossHeader(Entity parent, Def def) {
		parent.addComponent(
				new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
				.addComponent(
						new TypeComponent(def.getAmorKind(),
								TypeComponent.TypeGroup.ENEMY));
		SpriteComponent sp=new SpriteComponent(atlas.bossHeader);
		sp.flipX(def.isMoveRight());
		parent.addComponent(sp);
		parent.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_ROCKET_BOSS_HEADER, -30,130))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_NORMAL_BOSS_HEADER, -10,-150))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_ROCKET_BOSS_HEADER, 40,140))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.DECORATION_BOSS_HEADER, def.isMoveRight()?-35:35,-10))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_EYE_BOSS_HEADER, 80,0)));
		// Horizontal only: y speed 0 at scale 120. Motion is the full sprite size, and Timer(1, 2)
		// is the shortest second Timer value among these bosses.
		parent.addComponent(
						new Velocity(def.getSpeedX(), 0)
								.setScale(120))
			.addComponent(new Definition(def.getSide(), def))
			.addComponent(
						new Motion(
								atlas.bossHeader.getRegionWidth(),
								atlas.bossHeader.getRegionHeight()))
			.addComponent(new Points(60))
			.addComponent(new Timer(1f, 2f))
			.addComponent(new FireControlComponent())
			.addComponent(new DurationComponent());
		parent.addToWorld();
	}

	/**
	 * Fills the passed entity with the Kirov airship boss. Two weapons sit near (-10, 130) and
	 * (-10, 110), and four FAN_BOSS_KIROV decorations, built by aliveDecorateFan, spin at the
	 * corners. It moves horizontally only at scale 120.
	 */
	private void aliveBossKirov(Entity parent, Def def) {
		parent.addComponent(
				new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
				.addComponent(
						new TypeComponent(def.getAmorKind(),
								TypeComponent.TypeGroup.ENEMY));
		SpriteComponent sp=new SpriteComponent(atlas.bossKirov);
		sp.flipX(def.isMoveRight());
		parent.addComponent(sp);
		parent.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_BOSS_KIROV, -10,130))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_BOSS_KIROV_ELIPSE, -10,110))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.FAN_BOSS_KIROV,-180,116))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.FAN_BOSS_KIROV, 50,112))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.FAN_BOSS_KIROV, -165,40))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.FAN_BOSS_KIROV,48,42)));
		parent.addComponent(
						new Velocity(def.getSpeedX(), 0)
								.setScale(120))
		.addComponent(new Definition(def.getSide(), def))
		.addComponent(
						new Motion(
								atlas.bossKirov.getRegionWidth() / 1.5f,
								atlas.bossKirov.getRegionHeight() / 2))
		.addComponent(new Points(-1))
		.addComponent(new Timer(1f, 4f))
		.addComponent(new FireControlComponent())
		.addComponent(new DurationComponent());
		parent.addToWorld();
	}
	

/**
 * Builds the BULLET_DEMON_LASER child for createChildren. It is a bullet-group entity that also
 * carries an AttackComponent, follows the parent, and moves with def's speeds at scale 300. Both
 * the attack and the shot take their damage from KI_BOSS_DAMAGE at def's level, and the shot speed
 * comes from KF_BOSS_SPEED_BULLET.
 */
private Entity aliveBulletBossDemonLaser(Entity parent, Def def){
		Entity e=world.createEntity();
		SpriteComponent sp=new SpriteComponent();
		// AttackComponent gets value 1 with a burst of one shot, interval 0, and capacity (0.2,
		// 1).
		e.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
		.addComponent(
				new AttackComponent(levelValues
						.i(U.KI_BOSS_DAMAGE[def
								.getLevel()]),
								1f)
								.setBurst(
										(short) 1, 0f)
										.setCapacity(0.2f,1));
		// createAnimator runs first because getAnimator on the next line returns the animator it
		// made. Clip 0 then cycles frames 0, 1 and 2.
		sp.createAnimator(atlas.bossDemonEyeBulletLaser, 0);
		sp.getAnimator().addClip(0, 0, 1, 2).playClip0(0.1f);
		e.addComponent(sp);
		e.addComponent(new Definition(def.getSide(), def));
		e.addComponent(
				new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(300));
		e.addComponent(new TypeComponent(def
				.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));                                 
		e.addComponent(
				new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),
                                  levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()]))
		);
		Motion m=new  Motion(
				atlas.bossDemonEyeBulletLaser[0].getRegionWidth(),
				atlas.bossDemonEyeBulletLaser[0].getRegionHeight());
		e.addComponent(m);
		e.addComponent(
				new Follow(parent, def.getPostionInit().x, def.getPostionInit().y))
			.addComponent(new Points(62));				
		e.addToWorld();
		return e;
	}


	/**
	 * Turns the passed entity into a crater decoration 20 units below def's start y. Its first
	 * frame is chosen with G.rand.nextInt over the destroycrater length, so successive craters
	 * vary. Lifetime 3 bounds its life, and it returns nothing.
	 */
	private void aliveCrater(Entity e, Def def) {
		e.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y-20))
				.addComponent(new TypeComponent(def.getAmorKind(),TypeComponent.TypeGroup.DECORATION));
				SpriteComponent sp=new SpriteComponent();
				sp.createAnimator(atlas.destroycrater,
					G.rand.nextInt(atlas.destroycrater.length));
				// With G.stopupdatebg set, the crater keeps def's y speed but drops the x speed;
				// otherwise both apply, scaled by 135. aliveItem follows the same rule.
				e.addComponent(sp)
				.addComponent(
						new Velocity(G.stopupdatebg?0:def.getSpeedX(), def.getSpeedY()).setScale(135))
				.addComponent(new Definition(U.DECORATION, def))
				.addComponent(new Points(0))
				.addComponent(new Lifetime(3f));

	e.addToWorld();
	}

	/**
	 * Same as aliveCrater, with the same 20-unit drop, the same G.stopupdatebg x-speed rule and
	 * Lifetime 3, but a single bulletGlow sprite instead of a random crater frame.
	 */
	private void aliveCraterLow(Entity e, Def def) {
		e.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y-20))
				.addComponent(new TypeComponent(def.getAmorKind(),TypeComponent.TypeGroup.DECORATION))
				.addComponent(new SpriteComponent(atlas.bulletGlow))
				.addComponent(
						new Velocity(G.stopupdatebg?0:def.getSpeedX(), def.getSpeedY()).setScale(135))
				.addComponent(new Definition(U.DECORATION, def))
				.addComponent(new Points(0))
				.addComponent(new Lifetime(3f));

	e.addToWorld();
	}
	/**
	 * Kirov fan decoration. It is a new entity that follows parent at def's start position, has a
	 * 20 × 20 Motion and loops a four-frame clip. Points is 0, below the boss body's -1? No:
	 * Points 0 is one above the Kirov body's -1.
	 */
	private Entity aliveDecorateFan(Entity parent, Def def) {
		Entity gun=world.createEntity();
		gun.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
		gun.addComponent(
				new Definition(def.getSide(), def))
			.addComponent(new TypeComponent(def.getAmorKind(),TypeComponent.TypeGroup.DECORATION))
			.addComponent(
					new Motion(20, 20));
		gun.addComponent(
				new Follow(parent, def.getPostionInit().x, def.getPostionInit().y));
		SpriteComponent spr= new SpriteComponent();
		spr.createAnimator(atlas.fanBossKirov, 0)
				.addClip(0, 0,1, 2,3)
				.playClip0(0.1f);
		gun.addComponent(new Points(0))
				.addComponent(
						spr);
		gun.addToWorld();
		return gun;
	}	
	/**
	 * Dreadnought light decoration: a new entity following parent, with a 20 × 20 Motion and a
	 * two-frame clip started with 0.5. Unlike the Kirov fan it gets no Points component.
	 */
	private Entity aliveDecorateLight(Entity parent, Def def) {
		Entity gun=world.createEntity();
		gun.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
		gun.addComponent(
				new Definition(def.getSide(), def))
		.addComponent(new TypeComponent(def.getAmorKind(),TypeComponent.TypeGroup.DECORATION))
		.addComponent(
				new Motion(20, 20));
		gun.addComponent(
				new Follow(parent, def.getPostionInit().x, def.getPostionInit().y));
		SpriteComponent spr= new SpriteComponent();
		  spr.createAnimator(atlas.lightDreadnought, 0)
			.addClip(0, new int[]{0, 1})
			.playClip0(0.5f);
		gun.addComponent(
				  spr);
		gun.addToWorld();
		return gun;
	}	
	/**
	 * Fills the passed entity with the airship bomber. HP, gold rate and gold quantity come from
	 * the KI_AIRSHIP and KF_AIRSHIP tables at def's level. The speed scale comes from
	 * KI_AIRSHIPBOMBER_SPEED, a single entry that is not indexed by level. It lists two
	 * WEAPON_AIRSHIP_BOMBER children, the second at offset (50, 0).
	 */
	private void aliveEnemyAirShipBomer(Entity parent, Def def) {
	parent.addComponent(
				new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
	    .addComponent(
			new TypeComponent(def.getAmorKind(),TypeComponent.TypeGroup.ENEMY));
	   SpriteComponent sp=new SpriteComponent();
		sp.flipX(def.isMoveRight());
		sp.createAnimator(atlas.enemyairshipbomer, 0)
				.addClip(0, new int[]{0})
				.playClip0(0.5f);	
		parent.addComponent(sp);
		parent.addComponent(
				new HealthComponent(
						levelValues
						.i(U.KI_AIRSHIP_HP[def
								.getLevel()])))
		.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_AIRSHIP_BOMBER)).addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_AIRSHIP_BOMBER,50,0)))	
		.addComponent(
				new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(levelValues.i(U.KI_AIRSHIPBOMBER_SPEED)))
		.addComponent(new Definition(def.getSide(), def))
		.addComponent(
				new ScaledCountComponent(
						levelValues
								.f(U.KF_AIRSHIP_GOLD_RATE[def
										.getLevel()]),levelValues
										.i(U.KI_AIRSHIP_GOLD_QUANTITY[def
												.getLevel()])))
		.addComponent(
				new Motion(atlas.enemyairshipbomer[0].getRegionWidth(),
						atlas.enemyairshipbomer[0].getRegionHeight()))
		.addComponent(new DurationComponent());
		parent.addToWorld();
	}

	/**
	 * Fills the passed entity with the air transfer bomber. HP, gold rate and gold quantity reuse
	 * the F16 bomber tables, while the speed scale is the unindexed KI_AIRTRANSFERBOMBER_SPEED.
	 * Its one WEAPON_AIRTRANSFER child becomes aliveWeaponAirTransfer, which fires bursts of
	 * three.
	 */
	private void aliveEnemyAirTransfer(Entity parent, Def def) {
		parent.addComponent(
				new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
				.addComponent(
						new TypeComponent(def.getAmorKind(),
								TypeComponent.TypeGroup.ENEMY));
		SpriteComponent spr=new SpriteComponent();
		spr.flipX(def.isMoveRight());
		spr.createAnimator(atlas.enemymairtransferbomber, 0)
				.addClip(0, new int[]{0})
				.playClip0(0.5f);
	     parent.addComponent(spr)
				.addComponent(new HealthComponent(
						levelValues
								.i(U.KI_F16BOMBER_HP[def
										.getLevel()])))
				.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_AIRTRANSFER)))
				.addComponent(
						new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(levelValues.i(U.KI_AIRTRANSFERBOMBER_SPEED)))
				.addComponent(new Definition(def.getSide(), def))
				.addComponent(
						new ScaledCountComponent(
								levelValues
										.f(U.KF_F16BOMBER_GOLD_RATE[def
												.getLevel()]),levelValues
										.i(U.KI_F16BOMBER_GOLD_QUANTITY[def
										      		.getLevel()])))
				.addComponent(
						new Motion(atlas.enemymairtransferbomber[0].getRegionWidth(),
								atlas.enemymairtransferbomber[0].getRegionHeight()))
				.addComponent(new DurationComponent());
		parent.addToWorld();
	}

	/**
	 * Fills the passed entity with the acid bomber, again on the F16 HP and gold tables. Only clip
	 * 0 with frame 0 is added and no playClip0 call follows, unlike the animated planes. A fog
	 * decoration trails 70 units behind: x -70 when moving right and 70 otherwise.
	 */
	private void aliveEnemyAxitBomber(Entity parent, Def def) {
		parent.addComponent(
				new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
				.addComponent(
						new TypeComponent(def.getAmorKind(),
								TypeComponent.TypeGroup.ENEMY));
	    SpriteComponent spr=new SpriteComponent();
	    spr.flipX(def.isMoveRight());
	    spr.createAnimator(atlas.enemymeaxitbomber,0)
				.addClip(0, new int[]{0});
	    parent.addComponent(new HealthComponent(
						levelValues
								.i(U.KI_F16BOMBER_HP[def
										.getLevel()]))).addComponent(spr)
				.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_AXITBOMBER))
				.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.DECORATION_FOG,def.isMoveRight()?-70:70,0)))
				.addComponent(
						new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(levelValues.i(U.KI_AXITBOMBER_SPEED)))
				.addComponent(new Definition(def.getSide(), def))
				.addComponent(
						new ScaledCountComponent(
								levelValues
										.f(U.KF_F16BOMBER_GOLD_RATE[def
												.getLevel()]),levelValues
										.i(U.KI_F16BOMBER_GOLD_QUANTITY[def
										      		.getLevel()])))
				.addComponent(
						new Motion(atlas.enemymeaxitbomber[0].getRegionWidth(),
								atlas.enemymeaxitbomber[0].getRegionHeight()))
				.addComponent(new Points(80))
				.addComponent(new DurationComponent());
		parent.addToWorld();
	}

	/**
	 * Fills the passed entity with the B95 bomber on the B92 HP, gold and speed tables. Its single
	 * WEAPON_B95_BOM child becomes aliveWeaponB95Bomer. It gets no Points component, unlike the
	 * bombers that add 80.
	 */
	private void aliveEnemyB95Bomber(Entity parent, Def def) {
		parent.addComponent(
				new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
				.addComponent(
						new TypeComponent(def.getAmorKind(),
								TypeComponent.TypeGroup.ENEMY));
		SpriteComponent spr=new SpriteComponent();
		spr.flipX(def.isMoveRight());
		spr.createAnimator(atlas.enemyb92bomber, 0)
				.addClip(0, new int[]{0})
				.playClip0(0.5f);
		parent.addComponent(spr)
				.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_B95_BOM)))
				.addComponent(
						new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(levelValues.i(U.KI_B92BOMBER_SPEED)))
				.addComponent(new Definition(def.getSide(), def))
				.addComponent(
						new ScaledCountComponent(
								levelValues
										.f(U.KF_B92BOMBER_GOLD_RATE[def
												.getLevel()]),levelValues
										.i(U.KI_B92BOMBER_GOLD_QUANTITY[def
										      		.getLevel()])))
				.addComponent(
						new HealthComponent(
							levelValues
									.i(U.KI_B92BOMBER_HP[def
											.getLevel()])))
				.addComponent(
						new Motion(atlas.enemyb92bomber[0].getRegionWidth(),
								atlas.enemyb92bomber[0].getRegionHeight()))
				.addComponent(new DurationComponent());
		parent.addToWorld();
	}
	
	


	/**
	 * Fills the passed entity with the big helicopter. It uses the air transfer HP and gold tables
	 * and moves horizontally only, since Velocity y is 0. It spawns a rocket and a normal weapon,
	 * and its SpawnComponent gets four x and four y choice values. The helicopter sound plays
	 * through a SoundTimer with value 3.0.
	 */
	private void aliveEnemyBigHelicopter(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		// Clips 0 and 1 list the same frames 0 to 3, so switching between them keeps the rotor
		// frames.
		sprite.createAnimator(atlas.enemybighelicopter, 0).addClip(0, 0, 1, 2, 3).addClip(1, 0, 1, 2, 3).playClip0(0.1f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.i(KI_AIRTRANSFER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_BIG_HELICOPTER_ROCKET)).addSpawn(
				new Spawn(WEAPON_NORMAL)));
		e.addComponent(new Velocity(d.getSpeedX(), 0.0f).setScale(levelValues.i(KI_BIGHELICOPTER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.f(KF_AIRTRANSFER_GOLD_RATE[d.getLevel()]),
				levelValues.i(KI_AIRTRANSFER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemybighelicopter[0].getRegionWidth(), atlas.enemybighelicopter[0].getRegionHeight()));
		e.addComponent(new SpawnComponent(d.getSpeedX(), d.getSpeedY()).setXChoices(1f, 2f, 3f, 3f).setYChoices(1f, 1f, 1f, 1f));
		// The Sound is fetched once here from the UI scene's asset list and held by the
		// SoundTimer. The same soundHelicopter asset is used by the other two helicopters.
		e.addComponent(new SoundTimer(3.0f, levelShared.getUiGameScene().getAssetList()
				.get(G.r.soundHelicopter, Sound.class)));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}
	
	/**
	 * Fills the passed entity with the big bomber on its own KI_BIGBOMBER tables. Fog trails at x
	 * -80 when moving right and 80 otherwise. Points 80 matches the other bombers that set it.
	 */
	private void aliveEnemyBigbomber(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemy_bigbomber, 0).addClip(0, new int[] { 0 });
		e.addComponent(new HealthComponent(levelValues.i(KI_BIGBOMBER_HP[d.getLevel()])));
		e.addComponent(sprite);
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_BIGBOMBER)).addSpawn(
				new Spawn(DECORATION_FOG, d.isMoveRight() ? -80 : 80, 0.0f)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.i(KI_BIGBOMBER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.f(KF_BIGBOMBER_GOLD_RATE[d.getLevel()]),
				levelValues.i(KI_BIGBOMBER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemy_bigbomber[0].getRegionWidth(), atlas.enemy_bigbomber[0].getRegionHeight()));
		e.addComponent(new Points(80));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Fills the passed entity with the F16 bomber. Its fog offset is not symmetric: -70 when
	 * moving right but 80 otherwise. It plays soundPlan through a SoundTimer with value 2.0, like
	 * the sonic bomber.
	 */
	private void aliveEnemyF16Bomber(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemyf16bomber, 0).addClip(0, 0, 1, 2, 3).playClip0(0.1f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.i(KI_F16BOMBER_HP[d.getLevel()])));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.i(KI_F16BOMBER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.f(KF_F16BOMBER_GOLD_RATE[d.getLevel()]),
				levelValues.i(KI_F16BOMBER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_F16BOMBER)).addSpawn(
				new Spawn(DECORATION_FOG, d.isMoveRight() ? -70 : 80, 0.0f)));
		e.addComponent(new Motion(atlas.enemyf16bomber[0].getRegionWidth(), atlas.enemyf16bomber[0].getRegionHeight()));
		e.addComponent(new SoundTimer(2.0f, levelShared.getUiGameScene().getAssetList()
				.get(G.r.soundPlan, Sound.class)));
		e.addComponent(new Points(80));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Fills the passed entity with the basic helicopter on the air transfer HP and gold tables and
	 * the KI_HELICOPTER_SPEED scale. It spawns one WEAPON_HELICOPTER and has no SpawnComponent,
	 * unlike the medium and big helicopters.
	 */
	private void aliveEnemyHelecopter1(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemymhelicopter, 0).addClip(0, 0, 1, 2, 3).playClip0(0.1f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.i(KI_AIRTRANSFER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_HELICOPTER)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.i(KI_HELICOPTER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.f(KF_AIRTRANSFER_GOLD_RATE[d.getLevel()]),
				levelValues.i(KI_AIRTRANSFER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemymhelicopter[0].getRegionWidth(), atlas.enemymhelicopter[0].getRegionHeight()));
		e.addComponent(new SoundTimer(3.0f, levelShared.getUiGameScene().getAssetList()
				.get(G.r.soundHelicopter, Sound.class)));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Fills the passed entity with the jet fighter on the F16 HP and gold tables and the
	 * KI_JETFIGHTER_SPEED scale. It has a single static frame and one WEAPON_JETFIGHTER child,
	 * built by aliveWeaponJetfighter with per-level bursts.
	 */
	private void aliveEnemyJetFighter(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemy_jetfighter, 0).addClip(0, new int[] { 0 });
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.i(KI_F16BOMBER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_JETFIGHTER)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.i(KI_JETFIGHTER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.f(KF_F16BOMBER_GOLD_RATE[d.getLevel()]),
				levelValues.i(KI_F16BOMBER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemy_jetfighter[0].getRegionWidth(), atlas.enemy_jetfighter[0].getRegionHeight()));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Same layout as aliveEnemyJetFighter, but with the jetfighter_ai sprite, the
	 * KI_JETFIGHTER2_SPEED scale and a WEAPON_JETFIGHTER_AI child, whose weapon has no burst
	 * setting.
	 */
	private void aliveEnemyJetFighterAI(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemy_jetfighter_ai, 0).addClip(0, new int[] { 0 });
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.i(KI_F16BOMBER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_JETFIGHTER_AI)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(
				levelValues.i(KI_JETFIGHTER2_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.f(KF_F16BOMBER_GOLD_RATE[d.getLevel()]),
				levelValues.i(KI_F16BOMBER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemy_jetfighter_ai[0].getRegionWidth(), atlas.enemy_jetfighter_ai[0]
				.getRegionHeight()));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Fills the passed entity with the kamikaze. Besides HealthComponent it carries a
	 * ShotComponent with KI_KAMIKAZE_DAMAGE and speed 0, so the plane itself is set up as a
	 * damaging shot. It has no ChildSpawns.
	 */
	private void aliveEnemyKamikaze(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		// Clip 0 holds only frame 6. Clip 3 plays frames 6 down to 0, the full reverse sequence.
		sprite.createAnimator(atlas.enemykamikaze, 0).addClip(0, new int[] { 6 }).playClip0(0.5f);
		sprite.getAnimator().addClip(3, 6, 5, 4, 3, 2, 1, 0);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.i(KI_KAMIKAZE_HP[d.getLevel()])));
		e.addComponent(new ShotComponent(levelValues.i(KI_KAMIKAZE_DAMAGE[d.getLevel()]), 0.0f));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.i(KI_KAMIKAZE_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.f(KF_KAMIKAZE_GOLD_RATE[d.getLevel()]),
				levelValues.i(KI_KAMIKAZE_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemykamikaze[0].getRegionWidth(), atlas.enemykamikaze[0].getRegionHeight()));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Fills the passed entity with the medium helicopter: horizontal-only Velocity at
	 * KI_MEDIUMHELICOPTER_SPEED and one rocket weapon child. Its SpawnComponent gets three x
	 * values (1, 2, 3) and three y values (5, 4, 3).
	 */
	private void aliveEnemyMediumHelicopter(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemymediumhelicopter, 0).addClip(0, 0, 1, 2, 3).addClip(1, 0, 1, 2, 3).playClip0(0.1f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.i(KI_AIRTRANSFER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_MEDIUM_HELICOPTER_ROCKET)));
		e.addComponent(new Velocity(d.getSpeedX(), 0.0f).setScale(levelValues.i(KI_MEDIUMHELICOPTER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.f(KF_AIRTRANSFER_GOLD_RATE[d.getLevel()]),
				levelValues.i(KI_AIRTRANSFER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemymediumhelicopter[0].getRegionWidth(), atlas.enemymediumhelicopter[0]
				.getRegionHeight()));
		e.addComponent(new SpawnComponent(d.getSpeedX(), d.getSpeedY()).setXChoices(1f, 2f, 3f).setYChoices(5f, 4f, 3f));
		e.addComponent(new SoundTimer(3.0f, levelShared.getUiGameScene().getAssetList()
				.get(G.r.soundHelicopter, Sound.class)));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Fills the passed entity with the paratrooper-style melee enemy. It ignores def's speeds, so
	 * Velocity is fixed at (0, -0.5) times KI_MELEEDUM_SPEED. HP and the AttackComponent damage
	 * come from the TRANSFER tables. It has no ScaledCountComponent, so no gold values are set,
	 * and a PARACHUTE child sits at (0, 50).
	 */
	private void aliveEnemyMeleeDumb(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		// Clip 1 is added before clip 0; both list frames 0, 1 and 2, and playClip0 starts clip 0.
		sprite.createAnimator(atlas.enemymeleedumb, 0).addClip(1, 0, 1, 2).addClip(0, 0, 1, 2).playClip0(0.5f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.i(KI_TRANSFER_HP[d.getLevel()])));
		e.addComponent(new AttackComponent(levelValues.i(KI_TRANSFER_DAMAGE[d.getLevel()]), 0.0f));
		e.addComponent(new ChildSpawns(new Spawn(PARACHUTE, 0.0f, 50.0f)));
		e.addComponent(new Velocity(0.0f, -0.5f).setScale(levelValues.i(KI_MELEEDUM_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new Motion(atlas.enemymeleedumb[0].getRegionWidth(), atlas.enemymeleedumb[0].getRegionHeight()));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Fills the passed entity with the rocket tank. Clip 0 shows frame 0 and clip 1 plays 2, 1, 0,
	 * the reverse of the truck's clip. Its WEAPON_ROCKET_TANK child at (0, 60) fires bursts of
	 * three, and the SpawnComponent x values are 1, -1, -1 with y 50 for each.
	 */
	private void aliveEnemyRocketTank(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemyrockettruck, 0).addClip(0, new int[] { 0 }).addClip(1, 2, 1, 0).playClip0(0.1f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.i(KI_ROCKETTRUCK_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_ROCKET_TANK, 0.0f, 60.0f)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.i(KI_ROCKETTANK_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.f(KF_ROCKETTRUCK_GOLD_RATE[d.getLevel()]),
				levelValues.i(KI_ROCKETTRUCK_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemyrockettruck[0].getRegionWidth(), atlas.enemyrockettruck[0].getRegionHeight()));
		e.addComponent(new SpawnComponent(d.getSpeedX(), d.getSpeedY()).setXChoices(1f, -1f, -1f).setYChoices(50f, 50f, 50f));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Fills the passed entity with the small bomber on the KI_SMALLBOMBER tables, with fog at ±80
	 * mirrored by direction and Points 80.
	 */
	private void aliveEnemySmallbomber(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemymsmallbomber, 0).addClip(0, new int[] { 0 });
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.i(KI_SMALLBOMBER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_SMALLBOMBER)).addSpawn(
				new Spawn(DECORATION_FOG, d.isMoveRight() ? -80 : 80, 0.0f)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.i(KI_SMALLBOMBER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.f(KF_SMALLBOMBER_GOLD_RATE[d.getLevel()]),
				levelValues.i(KI_SMALLBOMBER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemymsmallbomber[0].getRegionWidth(), atlas.enemymsmallbomber[0].getRegionHeight()));
		e.addComponent(new Points(80));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Fills the passed entity with the sonic bomber on the B92 HP and gold tables and the
	 * KI_SONICBOMBER_SPEED scale, with one WEAPON_SONIC_BOMBER child and the soundPlan SoundTimer.
	 */
	private void aliveEnemySonicBomber(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemysonicbomber, 0).addClip(0, 0, 1, 2, 3).playClip0(0.1f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.i(KI_B92BOMBER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_SONIC_BOMBER)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.i(KI_SONICBOMBER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.f(KF_B92BOMBER_GOLD_RATE[d.getLevel()]),
				levelValues.i(KI_B92BOMBER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemysonicbomber[0].getRegionWidth(), atlas.enemysonicbomber[0].getRegionHeight()));
		e.addComponent(new SoundTimer(2.0f, levelShared.getUiGameScene().getAssetList()
				.get(G.r.soundPlan, Sound.class)));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Fills the passed entity with the ground transfer unit on the air transfer tables. Its
	 * WEAPON_TRANSFER child at (0, -50) becomes aliveWeaponAirTransferMob.
	 */
	private void aliveEnemyTransfer(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemymairtransfer, 0).addClip(0, new int[] { 0 });
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.i(KI_AIRTRANSFER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_TRANSFER, 0.0f, -50.0f)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.i(KI_AIRTRANSFER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.f(KF_AIRTRANSFER_GOLD_RATE[d.getLevel()]),
				levelValues.i(KI_AIRTRANSFER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemymairtransfer[0].getRegionWidth(), atlas.enemymairtransfer[0].getRegionHeight()));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Fills the passed entity with the rocket truck. HP and gold come from the ROCKETTRUCK tables,
	 * and the speed scale is KI_ROCKETTRUCK_SPEED rather than the tank's. Its WEAPON_ROCKET child
	 * at (0, 50) becomes aliveWeaponRocket, which has no burst. Clip 1 runs 0, 1, 2.
	 */
	private void aliveEnemyTruckRocket(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemytruckrocket, 0).addClip(0, new int[] { 0 }).addClip(1, 0, 1, 2).playClip0(0.1f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.i(KI_ROCKETTRUCK_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_ROCKET, 0.0f, 50.0f)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.i(KI_ROCKETTRUCK_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.f(KF_ROCKETTRUCK_GOLD_RATE[d.getLevel()]),
				levelValues.i(KI_ROCKETTRUCK_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemytruckrocket[0].getRegionWidth(), atlas.enemytruckrocket[0].getRegionHeight()));
		e.addComponent(new SpawnComponent(d.getSpeedX(), d.getSpeedY()).setXChoices(1f, -1f, -1f).setYChoices(50f, 50f, 50f));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}


   
    
    /**
     * Gun part of the big helicopter boss. Kinematics starts from the no-argument constructor, and
     * Follow places the gun at (75, 90) from the boss. createBossBigHelicopter also registers it
     * as a Kinematics child of the boss. Clip 3 alternates frames 0 and 1, and the AttackComponent
     * has boss damage with value 0.2 but no Motion.
     */
    private Entity aliveGunBossBigHelicopter(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.gunBossBigHelicopter, 0).addClip(3, 0, 1);
        entity.addComponent(spriteCompt);
        entity.addComponent(new TypeComponent(UnitType.GUN_BOSS_BIG_HELICOPTER, TypeGroup.WEAPON_ENEMY));
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.2F));
        // Definition here carries a null Def, unlike the def-driven children, so code reading this
        // entity's Def must allow null.
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Points(1));
        entity.addComponent(new Follow(boss, 75, 90));
        entity.addToWorld();
        return entity;
    }
    /**
     * First of four Big Daddy guns that share sprite, clip and attack value 0.7 and differ only in
     * type and offset. This one is the outermost left, at (-140, 35). Their type group is
     * BULLET_ENEMY, not WEAPON_ENEMY.
     */
    private void aliveGunLeft0BossBigDaddy(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        // Clip 3 plays frames 0, 1, 2 and returns to 0, so the gun ends on its first frame.
        spriteCompt.createAnimator(atlas.gunBossBigDaddy, 0).addClip(3, 0, 1, 2, 0);
        entity.addComponent(spriteCompt);
        entity.addComponent(new TypeComponent(UnitType.GUN_LEFT_0_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.7f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Points(-1));
        entity.addComponent(new Follow(boss, -140, 35));
        entity.addToWorld();
    }
    /**
     * Inner left Big Daddy gun at (-100, 35), 40 units inward from the outer one and otherwise
     * identical.
     */
    private void aliveGunLeft1BossBigDaddy(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.gunBossBigDaddy, 0).addClip(3, 0, 1, 2, 0);
        entity.addComponent(spriteCompt);
        entity.addComponent(new TypeComponent(
                UnitType.GUN_LEFT_1_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.7f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Points(-1));
        entity.addComponent(new Follow(boss, -100, 35));
        entity.addToWorld();
    }
    /**
     * Inner right Big Daddy gun at (100, 35), mirroring the inner left's x.
     */
    private void aliveGunRight0BossBigDaddy(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.gunBossBigDaddy, 0).addClip(3, 0, 1, 2, 0);
        entity.addComponent(spriteCompt);
        entity.addComponent(new TypeComponent(
                UnitType.GUN_RIGHT_0_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.7f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Points(-1));
        entity.addComponent(new Follow(boss, 100, 35));
        entity.addToWorld();
    }
    /**
     * Outer right Big Daddy gun at (140, 35), mirroring the outer left's -140.
     */
    private void aliveGunRight1BossBigDaddy(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.gunBossBigDaddy, 0).addClip(3, 0, 1, 2, 0);
        entity.addComponent(spriteCompt);
        entity.addComponent(new TypeComponent(
                UnitType.GUN_RIGHT_1_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.7f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Points(-1));
        entity.addComponent(new Follow(boss, 140, 35));
        entity.addToWorld();
    }
    /**
     * Turns the passed entity into an item instead of creating a new one, so entity must be a live
     * entity that does not already carry these components. The item starts at the def's initial
     * position with y reduced by 20.
     */
    private Entity aliveItem(Entity entity, Def def) {
        entity.addComponent(new Kinematics(def.getPostionInit().x, (def.getPostionInit().y) - 20))
        		.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.NONE));
        // Exactly one of these two lines adds a Velocity. With G.stopupdatebg set, the item keeps
        // only def's y speed; otherwise both speeds apply. Both are scaled by 135.
        if (G.stopupdatebg) entity.addComponent(new Velocity(0, def.getSpeedY()).setScale(135));
        if (!G.stopupdatebg) entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(135));
        entity.addComponent(new Definition(def.getSide(), def));
        SpriteComponent spriteCompt = new SpriteComponent();

        // def.getLevel() doubles as the item id here. It is compared with the gold id and used as
        // the KF_TIME_LIFE_ITEM index, and for other items it is also the icon_item frame. Gold
        // items pass def.getGoldPercent() as a third TimedValueComponent value and spawn no effect
        // child.
        if (def.getLevel() == levelShared.getIDItemGold()) {
            spriteCompt.createAnimator(atlas.item_gold, 0).addClip(0, 0, 1, 2, 3, 4, 5)
                    .playClip0(0.5f);
            entity.addComponent(new TimedValueComponent(def.getLevel(), levelValues
                    .f(U.KF_TIME_LIFE_ITEM[def.getLevel()]), def.getGoldPercent()));
        } else {
            entity.addComponent(new TimedValueComponent(def.getLevel(), levelValues
                    .f(U.KF_TIME_LIFE_ITEM[def.getLevel()])));
            // Non-gold items show icon_item frame def.getLevel() with no clip played, so every
            // non-gold item id must also be a valid icon frame.
            spriteCompt.createAnimator(atlas.icon_item, def.getLevel());
            // set dong hieu ung
            entity.addComponent(new ChildSpawns(new ChildSpawns.Spawn(
                    def.getLevel() == levelShared.getIDItemNuclear() ?
                    UnitType.EFFECT_NURCLEAR : // don dich
                            UnitType.EFFECT_LITTING))); // lightting
        }
        entity.addComponent(spriteCompt);
        // Motion reads the sprite's width and height only after createAnimator has run in either
        // branch, so both paths size it from the chosen animation.
        entity.addComponent(new Motion(spriteCompt.getWidth(), spriteCompt.getHeight()));
        entity.addComponent(new Points(100));
        entity.addToWorld();
        return entity;
    }
    /**
     * Glow that follows an item. It gets its own entity, a two-frame eff_item clip, and the same
     * scale-135 Velocity from def as the item. Motion is frame 0's size multiplied by the sprite's
     * current scale values.
     */
    private Entity aliveLightingEffect(Entity item, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
                .addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.NONE));
        SpriteComponent spriteCompt = new SpriteComponent();

        {
            spriteCompt.createAnimator(atlas.eff_item, 0).addClip(0, 0, 1)
                    .playClip0(0.5f);
        }

        entity.addComponent(spriteCompt);
        entity.addComponent(new Motion((atlas.eff_item[0].getRegionWidth()*spriteCompt.getScaleX()),(atlas.eff_item[0].getRegionHeight()*spriteCompt.getScaleY())));
        entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(135));
        entity.addComponent(new Definition(def.getSide(), def));
          // tu luc khoi tao item da spawn ra hieu ung
        entity.addComponent(new Follow(item, def.getPostionInit().x, def.getPostionInit().y));
        entity.addComponent(new Points(99));
        entity.addToWorld();
        return entity;
    }
    /**
     * Nuclear variant of aliveLightingEffect. It is identical except that the eff_item_nuclear
     * frames feed both the clip and the Motion size.
     */
    private Entity aliveLightingEffectNurclear(Entity item, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
                .addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.NONE));
        SpriteComponent spriteCompt = new SpriteComponent();

        {
            spriteCompt.createAnimator(atlas.eff_item_nuclear, 0)
                .addClip(0, 0, 1).playClip0(0.5f);
        }

        entity.addComponent(spriteCompt);
        entity.addComponent(new Motion((atlas.eff_item_nuclear[0].getRegionWidth()*spriteCompt.getScaleX()),(atlas.eff_item_nuclear[0].getRegionHeight()*spriteCompt.getScaleY())));
        entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(135));
        entity.addComponent(new Definition(def.getSide(), def));
          // tu luc khoi tao item da spawn ra hieu ung
        entity.addComponent(new Follow(item, def.getPostionInit().x, def.getPostionInit().y));
        entity.addComponent(new Points(99));
        entity.addToWorld();
        return entity;
    }
    /**
     * Left missile launcher of Big Daddy at (-50, 35). Clip 3 plays frames 0, 1 and 2, and the
     * AttackComponent value is 1.2, higher than the guns' 0.7. The sprite is not flipped; the
     * right launcher's is.
     */
    private void aliveMissleLeftBossBigDaddy(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.gunMissleBossBigDaddy, 0).addClip(3, 0, 1, 2);
        entity.addComponent(spriteCompt);
        entity.addComponent(new TypeComponent(
                UnitType.GUN_MISSLE_LEFT_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), 1.2f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Points(-1));
        entity.addComponent(new Follow(boss, -50, 35));
        entity.addToWorld();
    }
    /**
     * Left missile mount of the iron boss at (-35, 40). It has no sprite, only attack data with
     * value 1.5, a WEAPON_ENEMY type and Points -19. createBossIron registers it as a Kinematics
     * child of the boss.
     */
    private Entity aliveMissleLeftBossIron(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), 1.5f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new TypeComponent(
                UnitType.GUN_MISSLE_LEFT_BOSS_IRON, TypeComponent.TypeGroup.WEAPON_ENEMY));
        entity.addComponent(new Follow(boss, -35, 40));
        entity.addComponent(new Points(-19));
        entity.addToWorld();
        return entity;
    }
    /**
     * Right missile launcher of Big Daddy at (50, 35). flipX is set before createAnimator, and the
     * attack value 1.2 matches the left launcher's.
     */
    private void aliveMissleRightBossBigDaddy(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.flipX(true);
        spriteCompt.createAnimator(atlas.gunMissleBossBigDaddy, 0).addClip(3, 0, 1, 2);
        entity.addComponent(spriteCompt);
        entity.addComponent(new TypeComponent(
                UnitType.GUN_MISSLE_RIGHT_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), 1.2f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Points(-1));
        entity.addComponent(new Follow(boss, 50, 35));
        entity.addToWorld();
    }
    /**
     * Right missile mount of the iron boss at (90, 40), again spriteless. Its attack value is 2
     * against the left mount's 1.5, so the two do not share one number.
     */
    private Entity aliveMissleRightBossIron(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), 2f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new TypeComponent(
                UnitType.GUN_MISSLE_RIGHT_BOSS_IRON, TypeComponent.TypeGroup.WEAPON_ENEMY));
        entity.addComponent(new Follow(boss, 90, 40));
        entity.addComponent(new Points(-19));
        entity.addToWorld();
        return entity;
    }
    /**
     * Left rocket pod of the iron boss at (-135, 80). Its animator starts on frame 3 of
     * effectRocketBossIron and clip 3 plays 0 to 3. The attack value is 0.3, much lower than the
     * missile mounts'.
     */
    private Entity aliveRocketLeftBossIron(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.effectRocketBossIron, 3).addClip(3, 0, 1, 2, 3);
        entity.addComponent(spriteCompt);
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.3f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new TypeComponent(
                UnitType.GUN_ROCKET_BOSS_IRON, TypeComponent.TypeGroup.WEAPON_ENEMY));
        entity.addComponent(new Follow(boss, -135, 80));
        entity.addComponent(new Points(-19));
        entity.addToWorld();
        return entity;
    }
    /**
     * Right rocket pod of the iron boss at (170, 80). It matches the left pod apart from the
     * offset, with Points added before Follow.
     */
    private Entity aliveRocketRightBossIron(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.effectRocketBossIron, 3).addClip(3, 0, 1, 2, 3);
        entity.addComponent(spriteCompt);
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.3f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new TypeComponent(
                UnitType.GUN_ROCKET_BOSS_IRON, TypeComponent.TypeGroup.WEAPON_ENEMY));
        entity.addComponent(new Points(-19));
        entity.addComponent(new Follow(boss, 170, 80));
        entity.addToWorld();
        return entity;
    }
    
    /**
     * Player shield. alivePlayer lists SHIELD_ARMOR, createChildren routes it here with the player
     * as item, and this shield in turn lists SHIELD_ROTATION. The chain is player, shield,
     * rotating ring. It sits 20 below def's y with HP from KI_SHIELD_BLOOD_HP and a BULLET_PLAYER
     * type group.
     */
    private Entity aliveShield(Entity item, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y - 20))
                .addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_PLAYER));
        entity.addComponent(new SpriteComponent(atlas.skill_shield[0]));
        entity.addComponent(new HealthComponent(levelValues
                .i(U.KI_SHIELD_BLOOD_HP)));

        entity.addComponent(new Motion(atlas.skill_shield[0].getRegionWidth(),
                atlas.skill_shield[0].getRegionHeight()));
        entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(135));
        entity.addComponent(new Definition(def.getSide(), def));
        {
            // The rotation ring is offset (5, -40) from the shield. createChildren builds it
            // through aliveShieldRotation.
            entity.addComponent(new ChildSpawns(new ChildSpawns.Spawn(
                    UnitType.SHIELD_ROTATION, 5, -40))); // shield_roation
        }
        // tu luc khoi tao item da spawn ra shield renew
        entity.addComponent(new Follow(item, def.getPostionInit().x, def.getPostionInit().y));
        entity.addComponent(new Points(101));
        entity.addToWorld();
        return entity;
    }
    /**
     * Rotating ring on the shield. Its origin is the horizontal centre at the full region height,
     * sprite type 1 allows the rotation, and it has a 10 × 10 Motion and a zero Velocity. It sits
     * in the DECORATION group, unlike the shield's BULLET_PLAYER.
     */
    private Entity aliveShieldRotation(Entity item, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y - 20))
                .addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.DECORATION));
        SpriteComponent spriteCompt = new SpriteComponent(atlas.skill_shield_rotaion);
        spriteCompt.setOriginX(atlas.skill_shield_rotaion.getRegionWidth() / 2);
        spriteCompt.setOriginY(atlas.skill_shield_rotaion.getRegionHeight());
        spriteCompt.setType(1);
        entity.addComponent(spriteCompt);
        entity.addComponent(new Motion(10, 10));
        entity.addComponent(new Velocity());
        entity.addComponent(new Definition(def.getSide(), def));
  // tu luc khoi tao shield da spawn ra rotation
        entity.addComponent(new Follow(item, def.getPostionInit().x, def.getPostionInit().y));
        entity.addComponent(new Points(102));
        entity.addToWorld();
        return entity;
    }
    
    /**
     * Demon-eye normal weapon: attack value 3.0 with bursts of 5 at interval 0.3 and capacity
     * (0.05, 1). Its sprite comes from bossDemonEyeWeaponLaser, with clip 4 playing frames 0 to 4
     * and clip 5 playing them back. Points is 62.
     */
    private Entity aliveWeaponBossDemonGun(Entity enemy, Def def) {
        Entity bulletF = world.createEntity();
        bulletF.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), 3.0f)
                .setBurst((short) 5, 0.3f).setCapacity(0.05f,1));
        SpriteComponent spriteComp = new SpriteComponent();
        spriteComp.createAnimator(atlas.bossDemonEyeWeaponLaser, 0);
        spriteComp.getAnimator().addClip(4, 0, 1, 2, 3, 4);
        spriteComp.getAnimator().addClip(5, 4, 3, 2, 1, 0);
        bulletF.addComponent(spriteComp);
        bulletF.addComponent(new Definition(def.getSide(), def));
        bulletF.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(300));
        bulletF.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        bulletF.addComponent(new Motion(10, 10));
        bulletF.addComponent(new Follow(enemy, def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new Points(62));
        bulletF.addToWorld();
        return bulletF;
    }
    /**
     * Demon-eye laser weapon: attack value 3.0 with bursts of 10 at 0.3 and capacity (0.2, 1). The
     * animator draws from bossDemonEyeWeaponGun starting on frame 3, with clip 0 on frames 0 to 2
     * and clip 3 on 0 to 3.
     */
    private Entity aliveWeaponBossDemonLaser(Entity enemy, Def def) {
        Entity bulletF = world.createEntity();
        bulletF.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), 3.0f)
                .setBurst((short) 10, 0.3f).setCapacity(0.2f, 1));
        SpriteComponent spriteComp = new SpriteComponent();
        spriteComp.createAnimator(atlas.bossDemonEyeWeaponGun, 3);
        spriteComp.getAnimator().addClip(0, 0, 1, 2);
        spriteComp.getAnimator().addClip(3, 0, 1, 2, 3);
        bulletF.addComponent(spriteComp);
        bulletF.addComponent(new Definition(def.getSide(), def));
        bulletF.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(300));
        bulletF.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        bulletF.addComponent(new Motion(10, 10));
        bulletF.addComponent(new Follow(enemy, def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new Points(61));
        bulletF.addToWorld();
        return bulletF;
    }
    /**
     * Rockets alternate on each call through demonRocketSide. Call one gets AttackComponent value
     * 1, no flip and x speed 0. Call two gets value 2, a flipped sprite and x speed 1. The third call starts
     * the cycle again.
     */
    private Entity aliveWeaponBossDemonRocket(Entity enemy, Def def) {
        Entity bulletF = world.createEntity();
        // Resetting before use keeps demonRocketSide at 0 or 1 everywhere below.
        if (demonRocketSide>=2)  demonRocketSide=0;
        bulletF.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        // The rocket's AttackComponent gets demonRocketSide + 1 as its second value, with bursts
        // of 3 at 0.3 and capacity (0.01, 1).
        bulletF.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), demonRocketSide+1)
                .setBurst((short) 3, 0.3f).setCapacity(0.01f, 1));
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.flipX(demonRocketSide>=1);
        spriteCompt.createAnimator(atlas.bossDemonEyeWeaponRocket, 2).addClip(3, 0, 1, 2);
        bulletF.addComponent(spriteCompt);
        bulletF.addComponent(new Definition(def.getSide(), def));
        // Horizontal speed comes from demonRocketSide, not def.getSpeedX(), before the scale of 300
        // is applied.
        bulletF.addComponent(new Velocity(demonRocketSide, def.getSpeedY()).setScale(300));
        bulletF.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        bulletF.addComponent(new Motion(10, 10));
        bulletF.addComponent(new Follow(enemy, def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new Points(61));
        bulletF.addToWorld();
        // The increment comes after the build, so the next call sees the other side. The reset at
        // the top turns the resulting 2 back into 0.
        demonRocketSide++;
        return bulletF;
    }
    /**
     * First dreadnought cannon: attack value 0.5 with a burst of one shot at interval 0. Its
     * three-frame clip starts with 1.5 and is flipped by direction, and Motion is frame 0's size.
     * It follows parent at def's offset with scale-300 Velocity.
     */
    private Entity aliveWeaponBossDreadNought0(Entity enemy, Def def) {
        Entity bulletF = world.createEntity();
        bulletF.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.5f)
                .setBurst((short) 1,.0f));
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.weaponDreadnought0, 2).addClip(0, 0, 1, 2)
                .playClip0(1.5f);
        spriteCompt.flipX(def.isMoveRight());
        bulletF.addComponent(spriteCompt);
        bulletF.addComponent(new Definition(def.getSide(), def));
        bulletF.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(300));
        bulletF.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        bulletF.addComponent(new Motion(atlas.weaponDreadnought0[0].getRegionWidth(),
                atlas.weaponDreadnought0[0].getRegionHeight()));
        bulletF.addComponent(new Follow(enemy, def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new Points(100));
        bulletF.addToWorld();
        return bulletF;
    }
    /**
     * Second dreadnought cannon. It has the same attack value 0.5 and a single-shot burst, but the
     * interval is 0.5 and the clip starts with 1.6, on the weaponDreadnought1 frames.
     */
    private Entity aliveWeaponBossDreadNought1(Entity enemy, Def def) {
        Entity bulletF = world.createEntity();
        bulletF.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.5f)
                .setBurst((short) 1, 0.5f));
        SpriteComponent spriteComp = new SpriteComponent();
        spriteComp.createAnimator(atlas.weaponDreadnought1, 2).addClip(0, 0, 1, 2)
                .playClip0(1.6f);
        spriteComp.flipX(def.isMoveRight());
        bulletF.addComponent(spriteComp);
        bulletF.addComponent(new Definition(def.getSide(), def));
        bulletF.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(300));
        bulletF.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        bulletF.addComponent(new Motion(atlas.weaponDreadnought1[0].getRegionWidth(),
                atlas.weaponDreadnought1[0].getRegionHeight()));
        bulletF.addComponent(new Follow(enemy, def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new Points(100));
        bulletF.addToWorld();
        return bulletF;
    }


    /**
     * Third dreadnought weapon, built twice per dreadnought at x 110 and 170. It has an empty
     * SpriteComponent, a 10 × 10 Motion, and attack value 1 with bursts of 5 at 0.2.
     */
    private Entity aliveWeaponBossDreadNought2(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 1f).setBurst((short) 5, 0.2f));
        ent.addComponent(new Definition(def.getSide(), def));
        ent.addComponent(new SpriteComponent());
        ent.addComponent(new Points(100));
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(10, 10));
        ent.addComponent(new Follow(parent, def.getPostionInit().x, def.getPostionInit().y));
        ent.addToWorld();
        return ent;
    }

    /**
     * Evil plane gun: attack value 2 with bursts of 6 at 0.2 and capacity (0, 1). Clip 3
     * alternates frames 0 and 1 three times.
     */
    private Entity aliveWeaponBossEvilGun(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 2f).setBurst((short) 6, 0.2f).setCapacity(0, 1));
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(atlas.bossPlaneEvillEffGunNormal, 0);
        spC.getAnimator().addClip(3, 0, 1, 0, 1, 0, 1);
        ent.addComponent(spC);
        ent.addComponent(new Definition(def.getSide(), def));
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(10, 10));
        ent.addComponent(new Follow(parent, def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new Points(61));
        ent.addToWorld();
        return ent;
    }

    /**
     * Evil plane light weapon: attack value 1 with bursts of 3 at 0.1 and capacity (0.1, 1). The
     * animator starts on the last gunAnimation frame, and clip 3 runs frames 0 to 4.
     */
    private Entity aliveWeaponBossEvilLight(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 1f).setBurst((short) 3, 0.1f).setCapacity(0.1f, 1));
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(atlas.gunAnimation, atlas.gunAnimation.length -1);
        spC.getAnimator().addClip(3, 0, 1, 2, 3, 4);
        ent.addComponent(spC);
        ent.addComponent(new Definition(def.getSide(), def));
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(10, 10));
        ent.addComponent(new Follow(parent, def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new Points(61));
        ent.addToWorld();
        return ent;
    }

    /**
     * Evil plane rocket weapon, built twice per boss. It uses the same gunAnimation sprite setup
     * as the light weapon but a slower single-shot burst with attack value 0.5.
     */
    private Entity aliveWeaponBossEvilRocket(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.5f).setBurst((short) 1, 0f));
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(atlas.gunAnimation, atlas.gunAnimation.length -1);
        spC.getAnimator().addClip(3, 0, 1, 2, 3, 4);
        ent.addComponent(spC);
        ent.addComponent(new Definition(def.getSide(), def));
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(10, 10));
        ent.addComponent(new Follow(parent, def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new Points(61));
        ent.addToWorld();
        return ent;
    }

    // grows by 1.5 with every header rocket weapon created
    float headerRocketCooldown = 0;
    /**
     * The field headerRocketCooldown is never reset in this class, so the value keeps rising
     * across every boss built by this factory instance. The first header rocket gets 1.5, the second 3.0 and the third
     * 4.5.
     */
    private Entity aliveWeaponBossHeaderRocket(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        // The compound assignment runs before the constructor receives its argument, so the first
        // rocket already gets 1.5 rather than 0.
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), headerRocketCooldown+= 1.5f));
        SpriteComponent spC = new SpriteComponent();
        ent.addComponent(spC);
        ent.addComponent(new Definition(def.getSide(), def));
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(10, 10));
        ent.addComponent(new Follow(parent, def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new Points(59));
        ent.addToWorld();
        return ent;
    }

    /**
     * Kirov ellipse weapon: attack value 2 with bursts of 20 at 0.1, an empty sprite and Points
     * -2.
     */
    private Entity aliveWeaponBossKirovElipse(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 2f).setBurst((short) 20, 0.1f));
        SpriteComponent spC = new SpriteComponent();
        ent.addComponent(spC);
        ent.addComponent(new Definition(def.getSide(), def));
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(10, 10));
        ent.addComponent(new Follow(parent, def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new Points(-2));
        ent.addToWorld();
        return ent;
    }

    /**
     * Kirov fire weapon: the longest burst here, 40 shots at 0.2, with attack value 3 and capacity
     * (0.1, 1). Its static weaponBossKirov[0] sprite is flipped by direction, and Motion is that
     * frame's size.
     */
    private Entity aliveWeaponBossKirovFire(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 3f).setBurst((short) 40, 0.2f).setCapacity(0.1f, 1));
        SpriteComponent spC = new SpriteComponent(atlas.weaponBossKirov[0]);
        spC.flipX(def.isMoveRight());
        ent.addComponent(spC);
        ent.addComponent(new Definition(def.getSide(), def));
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.weaponBossKirov[0].getRegionWidth(), atlas.weaponBossKirov[0].getRegionHeight()));
        ent.addComponent(new Follow(parent, def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new Points(-2));
        ent.addToWorld();
        return ent;
    }

    /**
     * Header boss normal weapon: attack value 3 with bursts of 25 at 0.15 and an empty sprite.
     */
    private Entity aliveWeaponBossNomarl(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 3f).setBurst((short) 25, 0.15f));
        SpriteComponent spC = new SpriteComponent();
        ent.addComponent(spC);
        ent.addComponent(new Definition(def.getSide(), def));
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(10, 10));
        ent.addComponent(new Follow(parent, def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new Points(59));
        ent.addToWorld();
        return ent;
    }

    /**
     * Header boss eye weapon: attack value 1 with bursts of 15 at 0.05, the shortest burst
     * interval here, and capacity (0, 1).
     */
    private Entity aliveWeaponBossNomarlEye(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 1f).setBurst((short) 15, 0.05f).setCapacity(0, 1));
        SpriteComponent spC = new SpriteComponent();
        ent.addComponent(spC);
        ent.addComponent(new Definition(def.getSide(), def));
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(10, 10));
        ent.addComponent(new Follow(parent, def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new Points(59));
        ent.addToWorld();
        return ent;
    }

    /**
     * Purely visual Big Daddy fan. It has no TypeComponent, Definition or Motion, only a sprite,
     * Points 1 and Follow at (-140, -33).
     */
    private void createBigFanLeftBossBigDaddy(Entity parent){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics());
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(atlas.bigFanBossBigDaddy, 0).addClip(0, 0, 1, 2, 3).playClip0(0.1f);
        ent.addComponent(spC);
        ent.addComponent(new Points(1));
        ent.addComponent(new Follow(parent, -140, -33));
        ent.addToWorld();
    }

    /**
     * Right big fan, mirroring the left at x 135 rather than 140.
     */
    private void createBigFanRightBossBigDaddy(Entity parent){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics());
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(atlas.bigFanBossBigDaddy, 0).addClip(0, 0, 1, 2, 3).playClip0(0.1f);
        ent.addComponent(spC);
        ent.addComponent(new Points(1));
        ent.addComponent(new Follow(parent, 135, -33));
        ent.addToWorld();
    }

    /**
     * Fills the passed entity with an air transfer bullet. setAngle gets -90 when moving right and
     * 90 otherwise, and the sprite flip uses the same test. It moves with def's speeds at scale
     * 300, with F16 damage and shot speed 500, reserve 0.1, delay 0.2 and cooldown 0.2.
     */
    private Entity createBulletAirTransfer(Entity ent, Def def){
        Kinematics kine = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);
        if (def.isMoveRight()) kine.setAngle(-90);
        else kine.setAngle(90);
        ent.addComponent(kine);
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent(atlas.bullet_airtransfer[0]);
        spC.flipX(def.isMoveRight());
        ent.addComponent(spC);
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bullet_airtransfer[0].getRegionWidth(), atlas.bullet_airtransfer[0].getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_F16BOMBER_DAMAGE[def.getLevel()]), 500).withReserve(0.1f).withDelay(0.2f).withCooldown(0.2f));
        ent.addToWorld();
        return ent;
    }

    /**
     * Airship bullet. It ignores def's speeds, so Velocity is fixed at (0.5, -0.5) times 200, and
     * only the sprite flip follows direction. Damage comes from KI_AIRSHIP_DAMAGE with reserve 0.
     */
    private Entity createBulletAirship(Entity ent, Def def){
        ent.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent(atlas.bullet_airshipbomber[0]);
        spC.flipX(def.isMoveRight());
        ent.addComponent(spC);
        ent.addComponent(new Velocity(0.5f, -0.5f).setScale(200));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bullet_airshipbomber[0].getRegionWidth(), atlas.bullet_airshipbomber[0].getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_AIRSHIP_DAMAGE[def.getLevel()]), 500).withReserve(0f));
        ent.addToWorld();
        return ent;
    }

    /**
     * Acid bomb bullet: def's x speed with a fixed y of -0.2 at scale 200, the slowest fall of the
     * bomber bullets. It takes F16 damage.
     */
    private Entity createBulletAxitBom(Entity ent, Def def){
        ent.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent(atlas.bullet_axitbomber[0]);
        spC.flipX(def.isMoveRight());
        ent.addComponent(spC);
        ent.addComponent(new Velocity(def.getSpeedX(), -0.2f).setScale(200));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bullet_axitbomber[0].getRegionWidth(), atlas.bullet_axitbomber[0].getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_F16BOMBER_DAMAGE[def.getLevel()]), 500).withReserve(0f));
        ent.addToWorld();
        return ent;
    }

    /**
     * Big bomber bullet. The x speed is half of def's, so speedX 1 becomes 0.5, and y is fixed at
     * -0.5 at scale 200.
     */
    private Entity createBulletBigBomber(Entity ent, Def def){
        ent.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent(atlas.bullet_bigbomber[0]);
        spC.flipX(def.isMoveRight());
        ent.addComponent(spC);
        ent.addComponent(new Velocity(def.getSpeedX() / 2, -0.5f).setScale(200));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bullet_bigbomber[0].getRegionWidth(), atlas.bullet_bigbomber[0].getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_BIGBOMBER_DAMAGE[def.getLevel()]), 500).withReserve(0f));
        ent.addToWorld();
        return ent;
    }

    /**
     * Normal bomb bullet with B92 damage. bullet_b92bomber is a single region here, not an array,
     * so no [0] index is used.
     */
    private Entity createBulletBomNormal(Entity ent, Def def){
        ent.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent(atlas.bullet_b92bomber);
        spC.flipX(def.isMoveRight());
        ent.addComponent(spC);
        ent.addComponent(new Velocity(def.getSpeedX(), -0.5f).setScale(200));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bullet_b92bomber.getRegionWidth(), atlas.bullet_b92bomber.getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_B92BOMBER_DAMAGE[def.getLevel()]), 500).withReserve(0f));
        ent.addToWorld();
        return ent;
    }

    private Entity createBulletBossDemonGun(Entity ent, Def def){
        Kinematics kine = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);
        // -atan2(x, y) is the angle whose sin(-angle) and cos(angle) pair points along (x, y), the
        // pattern the player bullets use for their Velocity. speedX 1 and speedY 1 give atan2 =
        // π/4, so the angle is about -0.785.
        kine.setAngle((float) -Math.atan2(def.getSpeedX(), def.getSpeedY()));
        ent.addComponent(kine);
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(atlas.bossDemonEyeBulletGun, 0).addClip(0,0,1,2).playClip0(0.1f);
        ent.addComponent(spC);
        // The velocity components are zero here, so def's speed only feeds the angle above.
        // The level table supplies the scale.
        ent.addComponent(new Velocity(0,0).setScale(levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bossDemonEyeBulletGun[0].getRegionWidth(), atlas.bossDemonEyeBulletGun[0].getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
        ent.addComponent(new Points(150));
        ent.addToWorld();
        return ent;
    }

    /**
     * Demon-eye rocket bullet. Unlike createBulletBossDemonGun, its Velocity uses def's speeds, so
     * the angle and the travel agree. It uses the boss speed table as scale, reserve 0.3, and
     * returns nothing.
     */
    private void createBulletBossDemonRocket(Entity ent, Def def){
        Kinematics kine = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);
        kine.setAngle((float) -Math.atan2(def.getSpeedX(), def.getSpeedY()));
        ent.addComponent(kine);
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(atlas.bossDemonEyeBulletRocket, 0).addClip(0, 0, 1, 2).playClip0(0.1f);
        ent.addComponent(spC);
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bossDemonEyeBulletRocket[0].getRegionWidth(), atlas.bossDemonEyeBulletRocket[0].getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])).withReserve(0.3f));
        ent.addComponent(new Points(150));
        ent.addToWorld();
    }

    /**
     * Dreadnought bullet for either cannon. An id of 0 picks the bulletDreadnought0 frames for
     * both sprite and Motion, and any other id picks set 1. Velocity keeps def's x but fixes y at
     * 1, at the level's boss bullet speed.
     */
    private Entity createBulletBossDreadNoughtRocket(Entity ent, Def def, int id){
        ent.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(id == 0 ? atlas.bulletDreadnought0 : atlas.bulletDreadnought1, 0).addClip(0, 0, 1, 2).playClip0(0.2f);
        ent.addComponent(spC);
        ent.addComponent(new Velocity(def.getSpeedX(), 1f).setScale(levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(id == 0 ? atlas.bulletDreadnought0[0].getRegionWidth() : atlas.bulletDreadnought1[0].getRegionWidth(),
                id == 0 ? atlas.bulletDreadnought0[0].getRegionHeight() : atlas.bulletDreadnought1[0].getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])).withReserve(0.8f));
        ent.addComponent(new Points(100));
        ent.addToWorld();
        return ent;
    }

    /**
     * Evil plane gun bullet. Velocity components are 0, and the scale is the level's boss bullet
     * speed plus 100, so 250 becomes 350. The angle is derived from def's speeds as in the demon
     * gun.
     */
    private Entity createBulletBossEvilGun(Entity ent, Def def){
        Kinematics kine = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);
        kine.setAngle((float) -Math.atan2(def.getSpeedX(), def.getSpeedY()));
        ent.addComponent(kine);
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent(atlas.bossPlaneEvillBulletNormal);
        ent.addComponent(spC);
        ent.addComponent(new Velocity(0,0).setScale(levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()]) + 100));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bossPlaneEvillBulletNormal.getRegionWidth(), atlas.bossPlaneEvillBulletNormal.getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
        ent.addComponent(new Points(61));
        ent.addToWorld();
        return ent;
    }

    /**
     * Evil plane light bullet: an angle from def's speeds, a zero Velocity with a fixed scale of
     * 800, and a two-frame animation.
     */
    private Entity createBulletBossEvilLight(Entity ent, Def def){
        Kinematics kine = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);
        kine.setAngle((float) -Math.atan2(def.getSpeedX(), def.getSpeedY()));
        ent.addComponent(kine);
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(atlas.bossPlaneEvillBulletLight, 0).addClip(0, new int[]{0, 1}).playClip0(0.1f);
        ent.addComponent(spC);
        ent.addComponent(new Velocity(0, 0).setScale(800));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bossPlaneEvillBulletLight[0].getRegionWidth(), atlas.bossPlaneEvillBulletLight[0].getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
        ent.addComponent(new Points(61));
        ent.addToWorld();
        return ent;
    }


	
	//bulletBossHeaderNomarl
	private void createBulletBossHeaderNomarl(Entity e, Def def) {
		// Header boss normal bullet. Its Velocity uses def's speeds at the level's
		// KF_BOSS_SPEED_BULLET scale, the same value passed to ShotComponent, with reserve 0.8. No
		// angle is set; only the sprite flip follows isMoveRight.
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.flipX(def.isMoveRight());
		spriteComp.createAnimator(atlas.bulletBossHeaderNomarl, 0).addClip(0, new int[] {0, 1}).playClip0(0.2f);
		e.addComponent(spriteComp);
		e.addComponent(new Velocity(def.getSpeedX() ,def.getSpeedY()).setScale(levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
		e.addComponent(new Motion(atlas.bulletBossHeaderNomarl[0].getRegionWidth(), atlas.bulletBossHeaderNomarl[0].getRegionHeight()));
		
		e.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),
				levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()]))
			.withReserve(0.8f));

		e.addComponent(new Points(150));
		
		e.addToWorld();
	}
	//createBulletBossHeaderRocket
	private void createBulletBossHeaderRocket(Entity e, Def def) {
		// Shares rocketOffsetY with every header rocket this factory builds, so successive rockets
		// tilt alternately no matter which header boss fired them.
		Kinematics kinematicsComp = new Kinematics(def.getPostionInit().x,def.getPostionInit().y);
		// flip the vertical offset to the opposite side once it reaches +/-0.3
		if(rocketOffsetY <= -0.3 ){
			// Starting from 0.3, the else-if runs first and gives -0.3; the next call hits this
			// branch and restores 0.3. A value strictly between -0.3 and 0.3 would pass through
			// both tests unchanged.
			rocketOffsetY = 0.3f;
		} else if ( rocketOffsetY >= 0.3){
			rocketOffsetY = -0.3f;
		}
		// Math.atan2 takes (x, y) here, so the angle is measured from the +Y axis, in radians, and
		// then negated. The same rocketOffsetY is added to the Y speed on the Velocity below so
		// heading and travel agree. For example speedX 1, speedY 0, rocketOffsetY 0.3 gives
		// atan2(1, 0.3) ≈ 1.279, so the angle is ≈ -1.279.
		kinematicsComp.setAngle((float)( - Math.atan2(def.getSpeedX(), def.getSpeedY() + rocketOffsetY)));
		e.addComponent(kinematicsComp);
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bulletBossHeaderRocket, 0).addClip(0, new int[] {0, 1}).playClip0(0.2f);
		e.addComponent(spriteComp);
		e.addComponent(new Velocity(def.getSpeedX() ,def.getSpeedY() + rocketOffsetY).setScale(levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
		e.addComponent(new Motion(atlas.bulletBossHeaderRocket[0].getRegionWidth(), atlas.bulletBossHeaderRocket[0].getRegionHeight()));
		
		e.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),
				levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()]))
			.withReserve(1.0f));

		e.addComponent(new Points(150));
		
		e.addToWorld();

	}
	//createBulletBossKirovElipse
		private Entity createBulletBossKirovElipse(Entity e, Def def) {
			// Kirov ellipse bullet: def's x speed with a fixed y of 1.0 at the level's boss bullet
			// speed. The shot has reserve 0.2, cooldown 0.5 and delay 0.5. It returns e so callers
			// can hold the bullet.
			e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
			
			e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
			e.addComponent(new Definition(U.ENEMY, def));
			e.addComponent(new SpriteComponent(atlas.bulletBossKirov));
			
			e.addComponent(new Velocity(def.getSpeedX() ,1.0f).setScale(
					levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
			e.addComponent(new Motion(atlas.bulletBossKirov.getRegionWidth(), atlas.bulletBossKirov.getRegionHeight()));
			
			e.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),
					levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()]))
				.withReserve(0.2f)
				.withCooldown(0.5f)
				.withDelay(0.5f));

			e.addComponent(new Points(100));
			
			e.addToWorld();
			
			return e;
	}
	//createBulletBossKirovFire
	private Entity createBulletBossKirovFire(Entity e, Def def) {
		// Kirov fire bullet. The angle and the Velocity both come from def's speeds, so heading
		// and travel agree. It has a two-frame clip and reserve 0.8.
		Kinematics kinematicsComp = new Kinematics(def.getPostionInit().x,def.getPostionInit().y);
		kinematicsComp.setAngle(-(float) Math.atan2(def.getSpeedX(), def.getSpeedY()));
		
		e.addComponent(kinematicsComp);
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bulletBossKirov_fire, 0).addClip(0, new int[] {0, 1}).playClip0(0.1f);
		e.addComponent(spriteComp);
		e.addComponent(new Velocity(def.getSpeedX() ,def.getSpeedY()).setScale(levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
		e.addComponent(new Motion(atlas.bulletBossKirov_fire[0].getRegionWidth(), atlas.bulletBossKirov_fire[0].getRegionHeight()));
		
		e.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),
				levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()]))
			.withReserve(0.8f));

		e.addComponent(new Points(100));
		
		e.addToWorld();
		
		return e;
	}
	//createBulletBossPlaneEvilRocket
	private void createBulletBossPlaneEvilRocket(Entity e, Def def) {
		// The evil plane rocket's heading uses -1.0 in place of def's y speed, while Velocity uses
		// def.getSpeedY(). speedX 0 gives atan2(0, -1) = π and an angle of -π. speedX 1 gives
		// atan2(1, -1) ≈ 2.356 and an angle of about -2.356.
		Kinematics kinematicsComp = new Kinematics(def.getPostionInit().x,def.getPostionInit().y);
		kinematicsComp.setAngle(-(float) Math.atan2(def.getSpeedX(), -1.0));
		
		e.addComponent(kinematicsComp);
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bossPlaneEvillBulletRocket, 0).addClip(0, new int[] {0, 1}).playClip0(0.1f);
		e.addComponent(spriteComp);
		e.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
		e.addComponent(new Motion(atlas.bossPlaneEvillBulletRocket[0].getRegionWidth(), atlas.bossPlaneEvillBulletRocket[0].getRegionHeight()));
		
		e.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),
				levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()]))
			.withReserve(1.0f));

		e.addComponent(new Points(150));
		
		e.addToWorld();
	}
	
	//createBulletEysBossHeader
	private Entity createBulletEysBossHeader(Entity e, Def def) {
		Kinematics kinematicsComp = new Kinematics(def.getPostionInit().x,def.getPostionInit().y);
		// The angle comes from def speeds, but the Velocity below is zero on both axes. The
		// level speed scale therefore multiplies zero and this bullet gets no velocity from here.
		kinematicsComp.setAngle(-(float) Math.atan2(def.getSpeedX(), def.getSpeedY()));
		e.addComponent(kinematicsComp);
		
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		// The eye bullet loops a two-frame clip started with 0.2, and its Points is 61, below the
		// other header bullets' 150.
		spriteComp.createAnimator(atlas.bulletEyeBossHeader, 0).addClip(0, new int[] {0, 1}).playClip0(0.2f);
		e.addComponent(spriteComp);
		
		e.addComponent(new Velocity(0.0f,0.0f).setScale(levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
		e.addComponent(new Motion(atlas.bulletEyeBossHeader[0].getRegionWidth(), atlas.bulletEyeBossHeader[0].getRegionHeight()));
		
		e.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),
				levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
		
		e.addComponent(new Points(61));
		
		e.addToWorld();
		
		return e;
	}
	
	//createBulletF16bomber
	private Entity createBulletF16bomber(Entity e, Def def) {
		Kinematics kinematicsComp = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);

		if (def.isMoveRight()) {
			// The angle and the sprite flip below are both chosen by isMoveRight, so they must
			// stay in step.
			kinematicsComp.setAngle(-90);
		
		} else {
			kinematicsComp.setAngle(90);
		}

		e.addComponent(kinematicsComp);
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		e.addComponent(new SpriteComponent(atlas.bullet_f16bomber[0]).flipX(def.isMoveRight()));
		// Falls with a fixed y of -0.5 and def's x speed at scale 200. The shot uses the F16
		// damage table with reserve 0.3, delay 0.2 and cooldown 0.2.
		e.addComponent(new Velocity(def.getSpeedX(),-0.5f).setScale(200));
		e.addComponent(new Motion(atlas.bullet_f16bomber[0].getRegionWidth(), atlas.bullet_f16bomber[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.i(U.KI_F16BOMBER_DAMAGE[def.getLevel()]), 500).withReserve(0.3f).withDelay(0.2f).withCooldown(0.2f));

		e.addToWorld();
		
		return e;
	}
	
	//createBulletHelicopter
	private Entity createBulletHelicopter(Entity e, Def def) {
		// Helicopter bullet on a single region, flipped by direction. It moves with def's speeds
		// at scale 300 and uses the airship damage table with shot speed 500.
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		e.addComponent(new SpriteComponent(atlas.bullet_helicopter).flipX(def.isMoveRight()));
		e.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
		e.addComponent(new Motion(atlas.bullet_helicopter.getRegionWidth(), atlas.bullet_helicopter.getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.i(U.KI_AIRSHIP_DAMAGE[def.getLevel()]), 500));
		
		e.addToWorld();
		
		return e;
	}
	
	//createBulletHelicopterRocket
	
	private Entity createBulletHelicopterRocket(Entity e, Def def) {
		// Big helicopter rocket. Velocity is fixed at (0, 1) times 200, ignoring def's speeds. It
		// uses the air transfer damage table with reserve 0.5 and a three-frame clip.
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bullet_bighelicopterrocket, 0).addClip(0,new int[] {0,1,2}).playClip0(0.5f);
		e.addComponent(spriteComp);
		e.addComponent(new Velocity(0,1).setScale(200));
		e.addComponent(new Motion(atlas.bullet_bighelicopterrocket[0].getRegionWidth(), atlas.bullet_bighelicopterrocket[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.i(U.KI_AIRTRANSFER_DAMAGE[def.getLevel()]), 500).withReserve(0.5f));
		
		e.addToWorld();
		
		return e;
	}
	
	//createBulletJetfighter
	private Entity createBulletJetfighter(Entity e, Def def) {
		
		// Jet fighter bullet with def's speeds at scale 300 and F16 damage. Its sprite is not
		// flipped by direction, unlike most bomber bullets.
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));
		
		e.addComponent(new SpriteComponent(atlas.bullet_jsetfighter));
		e.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
		e.addComponent(new Motion(atlas.bullet_jsetfighter.getRegionWidth(), atlas.bullet_jsetfighter.getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.i(U.KI_F16BOMBER_DAMAGE[def.getLevel()]), 500));
		
		e.addToWorld();
		
		return e;
	}
	
	//createBulletJetfighterAI
	private Entity createBulletJetfighterAI(Entity e, Def def) {
		// AI jet bullet: a four-frame clip, def's speeds at scale 300, F16 damage and a delay of
		// 0.5 on the shot.
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bullet_jetfighter_ai, 0).addClip(0,new int[] {0,1,2,3}).playClip0(0.5f);
		e.addComponent(spriteComp);
		e.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
		e.addComponent(new Motion(atlas.bullet_jetfighter_ai[0].getRegionWidth(), atlas.bullet_jetfighter_ai[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.i(U.KI_F16BOMBER_DAMAGE[def.getLevel()]), 500).withDelay(0.5f));
		
		e.addToWorld();
		
		return e;
	}
	
	//createBulletMediumHelicopterRocket
	private Entity createBulletMediumHelicopterRocket(Entity e, Def def) {
		// Medium helicopter rocket. It matches the big helicopter rocket apart from its four-frame
		// sprite: fixed (0, 1) at scale 200, air transfer damage and reserve 0.5.
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));

		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bullet_mediumhelicopterrocket, 0).addClip(0,new int[] {0,1,2,3}).playClip0(0.5f);
		e.addComponent(spriteComp);
		e.addComponent(new Velocity(0,1).setScale(200));
		e.addComponent(new Motion(atlas.bullet_mediumhelicopterrocket[0].getRegionWidth(), atlas.bullet_mediumhelicopterrocket[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.i(U.KI_AIRTRANSFER_DAMAGE[def.getLevel()]), 500).withReserve(0.5f));
		
		e.addToWorld();
		
		return e;
	}
	//createBulletNoneNormal
	private Entity createBulletNoneNormal(Entity e, Def def) {
		
		// Same as createBulletNormal except that the shot gets reserve 0.5.
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));
		
		e.addComponent(new SpriteComponent(atlas.bullet_normal[0]).flipX(def.isMoveRight()));
		e.addComponent(new Velocity(def.getSpeedX() ,def.getSpeedY()).setScale(300));
		e.addComponent(new Motion(atlas.bullet_normal[0].getRegionWidth(), atlas.bullet_normal[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.i(U.KI_AIRTRANSFER_DAMAGE[def.getLevel()]), 500).withReserve(0.5f));
	
		e.addToWorld();
		
		return e;
	}
	
	//createBulletNormal
	private Entity createBulletNormal(Entity e, Def def) {
		// Plain enemy bullet on bullet_normal[0], flipped by direction, with def's speeds at scale
		// 300, air transfer damage and no reserve.
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		e.addComponent(new SpriteComponent(atlas.bullet_normal[0]).flipX(def.isMoveRight()));
		e.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
		e.addComponent(new Motion(atlas.bullet_normal[0].getRegionWidth(), atlas.bullet_normal[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.i(U.KI_AIRTRANSFER_DAMAGE[def.getLevel()]), 500));
	
		e.addToWorld();
		
		return e;
	}
	
		
	//createBulletRocketTank
	private Entity createBulletRocketTank(Entity e, Def def) {
		// Rocket tank bullet: def's x speed with a fixed rising y of 0.6 at scale 200, rocket
		// truck damage and reserve 1.0.
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bullet_rockettank, 0).addClip(0,new int[] {0,1,2,3}).playClip0(0.2f);
		e.addComponent(spriteComp);
		e.addComponent(new Velocity(def.getSpeedX(),0.6f).setScale(200));
		e.addComponent(new Motion(atlas.bullet_rockettank[0].getRegionWidth(), atlas.bullet_rockettank[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.i(U.KI_ROCKETTRUCK_DAMAGE[def.getLevel()]), 500).withReserve(1.0f));
		
		e.addToWorld();
		
		return e;
	}
	//createBulletSmallbomber
	private Entity createBulletSmallbomber(Entity e, Def def) {

		// Small bomber bullet, built like the F16 bullet: angle and flip by direction, fixed y of
		// -0.5 at scale 200, small bomber damage, reserve 0.1, delay 0.2 and cooldown 0.2.
		Kinematics kinematicsComp = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);

		if (def.isMoveRight()) {
			kinematicsComp.setAngle(-90);
		
		} else {
			kinematicsComp.setAngle(90);
		}

		e.addComponent(kinematicsComp);

		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		e.addComponent(new SpriteComponent(atlas.bullet_smallbomber[0]).flipX(def.isMoveRight()));
		e.addComponent(new Velocity(def.getSpeedX(), -0.5f).setScale(200));
		e.addComponent(new Motion(atlas.bullet_smallbomber[0].getRegionWidth(), atlas.bullet_smallbomber[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.i(U.KI_SMALLBOMBER_DAMAGE[def.getLevel()]), 500).withReserve(0.1f).withDelay(0.2f).withCooldown(0.2f));
		
		e.addToWorld();
		
		return e;
	}
	
	//createBulletSonic
	private Entity createBulletSonic(Entity e, Def def) {

		// Sonic bomber bullet with B92 damage. The angle and the flip use the same direction test
		// as the F16 and small bomber bullets.
		Kinematics kinematicsComp = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);

		if (def.isMoveRight()) {
			kinematicsComp.setAngle(-90);
		
		} else {
			kinematicsComp.setAngle(90);
		}

		e.addComponent(kinematicsComp);

		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		e.addComponent(new SpriteComponent(atlas.bullet_sonicbomber).flipX(def.isMoveRight()));
		// Both velocity components are fixed, so X stays +0.5 even when isMoveRight is false. Only
		// the angle and the sprite flip follow direction.
		e.addComponent(new Velocity(0.5f,-0.5f).setScale(200));
		e.addComponent(new Motion(atlas.bullet_sonicbomber.getRegionWidth(), atlas.bullet_sonicbomber.getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.i(U.KI_B92BOMBER_DAMAGE[def.getLevel()]), 500).withReserve(0.1f).withDelay(0.2f).withCooldown(0.2f));
		
		e.addToWorld();
		
		return e;
	}
	
	//createBulletTruckRocket
	private Entity createBulletTruckRocket(Entity e, Def def) {
		// Truck rocket bullet. It matches createBulletRocketTank except for the
		// bullet_truck_rocket frames.
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bullet_truck_rocket, 0).addClip(0,new int[] {0,1,2,3}).playClip0(0.2f);
		e.addComponent(spriteComp);
		e.addComponent(new Velocity(def.getSpeedX(),0.6f).setScale(200));
		e.addComponent(new Motion(atlas.bullet_truck_rocket[0].getRegionWidth(), atlas.bullet_truck_rocket[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.i(U.KI_ROCKETTRUCK_DAMAGE[def.getLevel()]), 500).withReserve(1.0f));
		
		e.addToWorld();
		
		return e;
	}
	
	/**
	 * Flame behind the big helicopter at (-120, -115). It has a TypeComponent with a null unit
	 * type in the WEAPON_ENEMY group and a null Def, so code that switches on its type must allow
	 * null.
	 */
	private Entity createFlameBehindBossBigHelicopter(Entity parent) {
		Entity e = world.createEntity();
		e.addComponent(new Kinematics());
		SpriteComponent s = new SpriteComponent();
		s.createAnimator(atlas.flameBossBigHelicopter, 0).addClip(0, new int[] { 0, 1 }).playClip0(0.1f);
		e.addComponent(s);
		e.addComponent(new TypeComponent(null, TypeComponent.TypeGroup.WEAPON_ENEMY));
		e.addComponent(new Definition(U.ENEMY, null));
		e.addComponent(new Points(-1));

		e.addComponent(new Follow(parent , -120, -115));
		e.addToWorld();
		
		return e;
	}
	
	/**
	 * Left flame of the big helicopter at (-27, -140). It matches the rear flame apart from the
	 * offset.
	 */
	private Entity createFlameLeftBossBigHelicopter(Entity parent) {
		Entity e = world.createEntity();
		e.addComponent(new Kinematics());
		SpriteComponent s = new SpriteComponent();
		s.createAnimator(atlas.flameBossBigHelicopter, 0).addClip(0, new int[] { 0, 1 }).playClip0(0.1f);
		e.addComponent(s);
		e.addComponent(new TypeComponent(null, TypeComponent.TypeGroup.WEAPON_ENEMY));
		e.addComponent(new Definition(U.ENEMY, null));
		e.addComponent(new Points(-1));
		e.addComponent(new Follow(parent, -27, -140));
		e.addToWorld();
		
		return e;
	}
	
	/**
	 * Big Daddy left exhaust flame at (-193, -55). It is purely visual, with no type or
	 * Definition, and plays three frames started with 0.15.
	 */
	private void createFlameLeftBossBigDaddy(Entity parent) {
		Entity e = world.createEntity();
		e.addComponent(new Kinematics());
		SpriteComponent s = new SpriteComponent();
		s.createAnimator(atlas.flameBossBigDaddy, 0).addClip(0, new int[] { 0, 1, 2 }).playClip0(0.15f);
		e.addComponent(s);
		e.addComponent(new Points(1));

		e.addComponent(new Follow(parent , -193, -55));
		e.addToWorld();
	}
	
	/**
	 * Right exhaust flame at (+193, -55), the exact mirror of the left one.
	 */
	private void createFlameRightBossBigDaddy(Entity parent) {
		Entity e = world.createEntity();
		e.addComponent(new Kinematics());
		SpriteComponent s = new SpriteComponent();
		s.createAnimator(atlas.flameBossBigDaddy, 0).addClip(0, new int[] { 0, 1, 2 }).playClip0(0.15f);
		e.addComponent(s);
		e.addComponent(new Points(1));

		e.addComponent(new Follow(parent, +193, -55));
		e.addToWorld();
	}


    
    
    /**
     * Right flame of the big helicopter at (116, -115). It uses the two-frame clip of the other
     * helicopter flames.
     */
    private Entity createFlameRightBossBigHelicopter(Entity parent) {
        Entity unit = world.createEntity();
        unit.addComponent(new Kinematics());
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.flameBossBigHelicopter, 0).addClip(0, 0, 1).playClip0(0.1f);
        unit.addComponent(sprite);

        unit.addComponent(new TypeComponent(null, TypeComponent.TypeGroup.WEAPON_ENEMY));
        unit.addComponent(new Definition(U.ENEMY, null));
        unit.addComponent(new Points(-1));
        unit.addComponent(new Follow(parent, 116, -115));
        unit.addToWorld();
        return unit;
    }

    /**
     * Iron boss head. Unlike the pods and mounts it is in the ENEMY group with its own Motion,
     * FireControlComponent, DurationComponent and a zero Velocity. Its attack value is 2, and it
     * follows the boss at (18, 55).
     */
    private Entity createHeadBossIron(Entity parent, Def definition) {
        Entity unit = world.createEntity();
        unit.addComponent(new Kinematics());
        unit.addComponent(new SpriteComponent(atlas.headBossIron));
        unit.addComponent(new Definition(U.ENEMY, definition));
        unit.addComponent(new Velocity());

        unit.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[definition.getLevel()]), 2));
        unit.addComponent(new TypeComponent(TypeComponent.UnitType.HEAD_BOSS_IRON, TypeComponent.TypeGroup.ENEMY));
        unit.addComponent(new Points(-19));
        unit.addComponent(new Follow(parent, 18, 55));
        unit.addComponent(new Motion(atlas.headBossIron.getRegionWidth(), atlas.headBossIron.getRegionHeight()));
        unit.addComponent(new FireControlComponent());
        unit.addComponent(new DurationComponent());
        unit.addToWorld();

        return unit;
    }

    /**
     * Left small Big Daddy fan at (-95, -25), purely visual with a four-frame clip.
     */
    private void createSmallFanLeftBossBigDaddy(Entity parent) {
        Entity smallFan = world.createEntity();
        smallFan.addComponent(new Kinematics());
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.smallFanBossBigDaddy, 0).addClip(0, 0, 1, 2, 3).playClip0(0.1f);
        smallFan.addComponent(sprite);
        smallFan.addComponent(new Points(1));
        smallFan.addComponent(new Follow(parent, -95, -25));
        smallFan.addToWorld();
    }

    /**
     * Right small Big Daddy fan at (90, -25).
     */
    private void createSmallFanRightBossBigDaddy(Entity parent) {
        Entity smallFan = world.createEntity();
        smallFan.addComponent(new Kinematics());
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.smallFanBossBigDaddy, 0).addClip(0, 0, 1, 2, 3).playClip0(0.1f);
        smallFan.addComponent(sprite);
        smallFan.addComponent(new Points(1));
        smallFan.addComponent(new Follow(parent, 90, -25));
        smallFan.addToWorld();
    }
    
    /**
     * Creates the player and attaches its guns. The gun is always created. Unless
     * isForceCreateAllWeapon is true, each other weapon needs its G.config level unlocked: laser
     * 2, missile 1, flak 4, rocket 3 and electric 5. Every weapon gets the new player as its
     * Owner.
     */
    public void CreateWeaponToLevel(boolean isForceCreateAllWeapon){
        if(!isForceCreateAllWeapon){
            Entity player = alivePlayer();
            aliveGun(player);
            if(!G.config.isLockLevel(2)){
                aliveLaser(player);
            }
            if(!G.config.isLockLevel(1)){
                aliveMissle(player);
            }
            if(!G.config.isLockLevel(4)){
                aliveFlak(player);
            }
            if(!G.config.isLockLevel(3)){
                aliveRocket(player);
            }
            if(!G.config.isLockLevel(5)){
                aliveElectric(player);
            }
        }else{
            // The forced path skips every lock check and builds all six weapons.
            Entity player = alivePlayer();
            aliveGun(player);
            aliveLaser(player);
            aliveMissle(player);
            aliveFlak(player);
            aliveRocket(player);
            aliveElectric(player);
        }
    }
    /**
     * Big helicopter boss body at def's position, moving with def's speeds at scale 300.
     * createBossBigHelicopter attaches its flames and guns. It returns the entity so that method
     * can reach its Kinematics.
     */
    public Entity aliveBossBigHelicopter(Def definition) {
        Entity unit = world.createEntity();

        unit.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        unit.addComponent(new Velocity(definition.getSpeedX(), definition.getSpeedY()).setScale(300));
        unit.addComponent(new SpriteComponent(atlas.bossBigHelicopter));
        unit.addComponent(new TypeComponent(TypeComponent.UnitType.BOSS_BIG_HELICOPTER, TypeComponent.TypeGroup.ENEMY));
        unit.addComponent(new Definition(U.ENEMY, definition));
        unit.addComponent(new Points(0));
        unit.addComponent(new Motion(atlas.bossBigHelicopter.getRegionWidth(), atlas.bossBigHelicopter.getRegionHeight()));
        unit.addComponent(new Timer(1, 2));
        unit.addComponent(new FireControlComponent());
        unit.addComponent(new DurationComponent());
        unit.addToWorld();
        return unit;
    }

    /**
     * Boat boss body that moves horizontally only at scale 300. Its Motion is 50 narrower and 400
     * shorter than the sprite, so a 900 × 700 region gives 850 × 300. The AttackComponent has boss
     * damage with value 0.2.
     */
    public Entity aliveBossBoat(Def definition) {
        Entity unit = world.createEntity();
        unit.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        unit.addComponent(new Velocity(definition.getSpeedX(), 0).setScale(300));
        unit.addComponent(new SpriteComponent(atlas.bossBoat));
        unit.addComponent(new TypeComponent(TypeComponent.UnitType.BOSS_BOAT, TypeComponent.TypeGroup.ENEMY));
        unit.addComponent(new Definition(U.ENEMY, definition));
        unit.addComponent(new Points(-20));

        AttackComponent attack = new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[definition.getLevel()]),
                0.2f);
        unit.addComponent(attack);

        unit.addComponent(new Motion(atlas.bossBoat.getRegionWidth() - 50, atlas.bossBoat.getRegionHeight() - 400));
        // createWheelBossBoat reads this TimerComponent back and sets the wheel as its owner.
        // Without it, getComponent returns null and that call fails.
        unit.addComponent(new TimerComponent());
        unit.addComponent(new Timer(1, 2));
        unit.addComponent(new FireControlComponent());
        unit.addComponent(new DurationComponent());
        unit.addToWorld();

        return unit;
    }

    /**
     * Iron boss body at def's position with scale-400 Velocity, attack value 1, a TimerComponent
     * and Timer(1, 1.4). Unlike the other boss bodies it gets no Motion, FireControlComponent or
     * DurationComponent; its head carries the last two.
     */
    public Entity aliveBossIron(Def definition) {
        Entity unit = world.createEntity();
        unit.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        unit.addComponent(new Velocity(definition.getSpeedX(), definition.getSpeedY()).setScale(400));
        unit.addComponent(new SpriteComponent(atlas.bossIron));
        unit.addComponent(new TypeComponent(TypeComponent.UnitType.BOSS_IRON, TypeComponent.TypeGroup.ENEMY));
        unit.addComponent(new Definition(U.ENEMY, definition));
        unit.addComponent(new Points(-20));

        AttackComponent attack = new AttackComponent(levelValues
                .i(U.KI_BOSS_DAMAGE[definition.getLevel()]), 1);
        unit.addComponent(attack);

        unit.addComponent(new TimerComponent());
        unit.addComponent(new Timer(1, 1.4f));
        unit.addToWorld();
        return unit;
    }

    /**
     * Steel Man boss. Its x comes from def, but y is half the height of its first frame, so the
     * int division turns 401 into 200. Motion is a fixed 200 × 400 regardless of sprite size.
     */
    public Entity aliveBossSteelMan(Def definition) {
        Entity unit = world.createEntity();

        unit.addComponent(new Kinematics(definition.getPostionInit().x, atlas.bossSteelMan[0].getRegionHeight() / 2));
        unit.addComponent(new Velocity(definition.getSpeedX(), definition.getSpeedY()).setScale(135));

        SpriteComponent sprite = new SpriteComponent();
        // The first argument of each addClip call selects the sequence (3, 4 or 5). The rest are
        // frame indices into atlas.bossSteelMan, and sequence 3 ends back on frame 9.
        sprite.createAnimator(atlas.bossSteelMan, 0).addClip(3, 9, 10, 11, 12, 13, 14, 15, 16, 17, 9).addClip(4, 0, 1, 2, 3, 4)
                .addClip(5, 5, 6, 7, 1, 0);

        unit.addComponent(sprite);
        unit.addComponent(new TypeComponent(TypeComponent.UnitType.BOSS_STEEL_MAN,
                TypeComponent.TypeGroup.ENEMY));
        unit.addComponent(new Definition(U.ENEMY, definition));
        unit.addComponent(new Points(0));
        unit.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[definition.getLevel()]), 1.5f));
        unit.addComponent(new Motion(200, 400));
        unit.addComponent(new FireControlComponent());
        unit.addComponent(new Timer(1, 3));
        unit.addComponent(new DurationComponent());
        unit.addToWorld();
        return unit;
    }

    /**
     * Rotor-blade part that follows its entity at def's position. It has Velocity (-1, 0) at scale
     * 300, and clips 0 and 3 list the same five frames.
     */
    public Entity aliveComponent(Entity follow, Def definition) {
        Entity component = world.createEntity();
        component.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        component.addComponent(new Definition(definition.getSide(), definition));
        component.addComponent(new Velocity(-1, 0).setScale(300));
        component.addComponent(new TypeComponent(definition.getAmorKind(), TypeComponent.TypeGroup.NONE));
        component.addComponent(new Motion(20, 20));
        component.addComponent(new Follow(follow, definition.getPostionInit().x, definition.getPostionInit().y));
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.componentcopterblades, 0).addClip(0, 0, 1, 2, 3, 4).addClip(3, 0, 1, 2, 3, 4).playClip0(0.5f);
        component.addComponent(sprite);
        component.addToWorld();
        return component;
    }

    /**
     * Parachute part, matching aliveComponent but with a single frame 0 in both clips.
     */
    public Entity aliveComponentParachute(Entity follow, Def definition) {
        Entity component = world.createEntity();
        component.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        component.addComponent(new Definition(definition.getSide(), definition));
        component.addComponent(new Velocity(-1, 0).setScale(300));
        component.addComponent(new TypeComponent(definition.getAmorKind(), TypeComponent.TypeGroup.NONE));
        component.addComponent(new Motion(20, 20));
        component.addComponent(new Follow(follow, definition.getPostionInit().x, definition.getPostionInit().y));
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.componentparachute, 0).addClip(0, 0).addClip(3, 0).playClip0(0.5f);
        component.addComponent(sprite);
        component.addToWorld();
        return component;
    }

    /**
     * Demon-eye laser decoration. It shows the last bossDemonEyeWeaponLaser frame as a still
     * sprite, with the origin at the centre of frame 0.
     */
    public Entity aliveDecorationBossDemonEye(Entity follow, Def definition) {
        Entity decoration = world.createEntity();
        decoration.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        decoration.addComponent(new Definition(definition.getSide(), definition));
        decoration.addComponent(new Velocity(definition.getSpeedX(), definition.getSpeedY()).setScale(300));
        decoration.addComponent(new TypeComponent(definition.getAmorKind(), TypeComponent.TypeGroup.DECORATION));
        decoration.addComponent(new Motion(20, 20));
        decoration.addComponent(new Follow(follow, definition.getPostionInit().x, definition.getPostionInit().y));
        SpriteComponent sprite = new SpriteComponent(atlas.bossDemonEyeWeaponLaser[atlas.bossDemonEyeWeaponLaser.length - 1]);
        sprite.setOriginX(atlas.bossDemonEyeWeaponLaser[0].getRegionWidth() / 2);
        sprite.setOriginY(atlas.bossDemonEyeWeaponLaser[0].getRegionHeight() / 2);
        decoration.addComponent(sprite);
        decoration.addComponent(new Points(61));
        decoration.addToWorld();
        return decoration;
    }

    /**
     * Demon-eye gun decoration. disable() before addToWorld keeps Artemis systems from processing
     * it until enable() is called on it.
     */
    public Entity aliveDecorationBossDemonGun(Entity follow, Def definition) {
        Entity decoration = world.createEntity();
        decoration.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        decoration.addComponent(new Definition(definition.getSide(), definition));
        decoration.addComponent(new Velocity(definition.getSpeedX(), definition.getSpeedY()).setScale(300));
        decoration.addComponent(new TypeComponent(definition.getAmorKind(), TypeComponent.TypeGroup.DECORATION));
        decoration.addComponent(new Motion(20, 20));
        decoration.addComponent(new Follow(follow, definition.getPostionInit().x, definition.getPostionInit().y));
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.bossDemonEyeBulletGun, 0).addClip(3, 0, 1, 2);
        decoration.addComponent(sprite);
        decoration.addComponent(new Points(61));
        decoration.disable();
        decoration.addToWorld();
        return decoration;
    }

    /**
     * Header boss decoration. Its flip is !isMoveRight, the opposite of the body's flip, and clips
     * 0 and 3 share frames 0 and 1.
     */
    public Entity aliveDecorationBossHeader(Entity follow, Def definition) {
        Entity decoration = world.createEntity();
        decoration.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        decoration.addComponent(new Definition(definition.getSide(), definition));
        decoration.addComponent(new Velocity(definition.getSpeedX(), definition.getSpeedY()).setScale(300));
        decoration.addComponent(new TypeComponent(definition.getAmorKind(), TypeComponent.TypeGroup.DECORATION));
        decoration.addComponent(new Motion(20, 20));
        decoration.addComponent(new Follow(follow, definition.getPostionInit().x, definition.getPostionInit().y));
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.decorationBossHeader, 0).addClip(0, 0, 1).addClip(3, 0, 1).playClip0(0.1f);
        sprite.flipX(!definition.isMoveRight());
        decoration.addComponent(sprite);
        decoration.addComponent(new Points(61));
        decoration.addToWorld();
        return decoration;
    }

    /**
     * Bomber exhaust fog with the same inverted flip as the header decoration. Its Points 79 is
     * one below the 80 of the bombers that trail it.
     */
    public Entity aliveDecorationFog(Entity follow, Def definition) {
        Entity decoration = world.createEntity();
        decoration.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        decoration.addComponent(new Definition(definition.getSide(), definition));
        decoration.addComponent(new Velocity(definition.getSpeedX(), definition.getSpeedY()).setScale(300));
        decoration.addComponent(new TypeComponent(definition.getAmorKind(), TypeComponent.TypeGroup.DECORATION));
        decoration.addComponent(new Motion(20, 20));
        decoration.addComponent(new Follow(follow, definition.getPostionInit().x, definition.getPostionInit().y));
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.decoration_fog, 0).addClip(0, 0, 1).addClip(3, 0, 1).playClip0(0.1f);
        sprite.flipX(!definition.isMoveRight());
        decoration.addComponent(sprite);
        decoration.addComponent(new Points(79));
        decoration.addToWorld();
        return decoration;
    }

    /**
     * Player electric gun. The shot speed index is the config electric level, plus 10 when any
     * electric charge is held, capped at 69. The power index stays the raw config level.
     */
    public Entity aliveElectric(Entity owner) {
        // Fallback speed index. It stays 69 whenever the boosted level is above 69, so config 62
        // with a charge gives 72 and the speed index remains 69.
        int levelN = 69;
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics(pXPlayer, 59));
        weapon.addComponent(new SpriteComponent(atlas.gunElectric[Helper.frameMissleElectric()]));
        // extra electric charges raise the fire-rate level by 10, capped at 69
        int level;
        if(levelShared.getNumberElectric() > 0){
            level = G.config.getLevelElectric() + 10;
        }else{
            level = G.config.getLevelElectric();
        }
        
        if(level <= 69){
            levelN = level;
        }
        // Config level 30 with one charge gives power index 30 and speed index 40.
        weapon.addComponent(new AttackComponent(weaponValues.i(U.KI_ELECTRIC_POWER[G.config.getLevelElectric()]),
                weaponValues.f(U.KF_ELECTRIC_SPEED[levelN])));
        weapon.addComponent(new Definition(U.PLAYER, null));
        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_ELECTRIC, TypeComponent.TypeGroup.WEAPON_PLAYER));
        weapon.addComponent(new Owner(owner));
        weapon.addComponent(new Points(104));
        weapon.addComponent(new DurationComponent(5));
        weapon.addToWorld();
        return weapon;
    }

    /**
     * Player flak gun. Both power and speed use the raw config flak level, with no charge boost.
     * Its frame comes from Helper.frameFlak, and origin (40, 8) with type 1 sets its pivot.
     */
    public Entity aliveFlak(Entity owner) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics(pXPlayer, 95.5f));
        weapon.addComponent(new Velocity());
        SpriteComponent sprite = new SpriteComponent(atlas.gunFlak[Helper.frameFlak()]);
        sprite.setType(1);
        sprite.setOriginX(40);
        sprite.setOriginY(8);
        weapon.addComponent(sprite);
        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_FLAK, TypeComponent.TypeGroup.WEAPON_PLAYER));
        weapon.addComponent(new Definition(U.PLAYER, null));
        weapon.addComponent(new AttackComponent(weaponValues.i(U.KI_FLAK_POWER[G.config.getLevelFlak()]),
                weaponValues.f(U.KF_FLAK_SPEED[G.config.getLevelFlak()])));
        weapon.addComponent(new Points(102));
        weapon.addComponent(new Owner(owner));
        weapon.addComponent(new DurationComponent(5));
        weapon.addToWorld();
        return weapon;
    }
    /**
     * Player main gun. Its frame is Helper.frameLaser() once laser level 2 is unlocked, else frame
     * 0, so atlas.gun must hold every value frameLaser can return. It plays the gun sound through
     * a SoundTimer with value 0.12.
     */
    public Entity aliveGun(Entity owner) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics(pXPlayer, 94.5f));
        int level = 0;
        if (!G.config.isLockLevel(2)) {
            level = Helper.frameLaser();
        }
        SpriteComponent sprite = new SpriteComponent(atlas.gun[level]);
        sprite.setType(1);
        sprite.setOriginX(22.5f);
        sprite.setOriginY(44);
        weapon.addComponent(sprite);
        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN, TypeComponent.TypeGroup.WEAPON_PLAYER));
        weapon.addComponent(new Definition(U.PLAYER, null));
        weapon.addComponent(new AttackComponent(weaponValues.i(U.KI_GUN_POWER[G.config.getLevelGun()]),
                weaponValues.f(U.KF_GUN_SPEED[G.config.getLevelGun()])));
        weapon.addComponent(new Velocity());
        weapon.addComponent(new Owner(owner));
        weapon.addComponent(new Points(99));
        weapon.addComponent(new SoundTimer(0.12f, levelShared.getUiGameScene().getAssetList().get(G.r.soundGun, Sound.class)));
        weapon.addComponent(new DurationComponent(5));
        weapon.addToWorld();
        return weapon;
    }

    /**
     * Electric gun of the big helicopter at (51, -125). Its origin is the horizontal centre at the
     * full region height, and sprite type 1 lets it rotate about that point.
     */
    public Entity aliveGunElectricBossBigHelicopter(Entity follow, Def definition) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics());
        weapon.addComponent(new Velocity());
        SpriteComponent sprite = new SpriteComponent(atlas.gunElectricBossBigHelicopter);
        sprite.setType(1);
        sprite.setOriginX(atlas.gunElectricBossBigHelicopter.getRegionWidth() / 2);
        sprite.setOriginY(atlas.gunElectricBossBigHelicopter.getRegionHeight());
        weapon.addComponent(sprite);
        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_ELECTRIC_BOSS_BIG_HELICOPTER, TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Definition(U.ENEMY, null));
        weapon.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[definition.getLevel()]),
                0.2f));
        weapon.addComponent(new Follow(follow, 51, -125));
        weapon.addComponent(new Points(-1));
        weapon.addToWorld();
        return weapon;
    }

    /**
     * Left big gun of the boat at (34, -42). Its attack value 1.5 matches every boat gun, and
     * Points -19 matches the boat's other parts.
     */
    public Entity aliveGunLeftBigBossBoat(Entity follow, Def definition) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics());
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.gunBigBossBoat, 0).addClip(3, 0, 1);
        weapon.addComponent(sprite);
        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_BOSS_BOAT, TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Definition(U.ENEMY, null));
        weapon.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[definition.getLevel()]),
                1.5f));
        weapon.addComponent(new Follow(follow, 34, -42));
        weapon.addComponent(new Points(-19));
        weapon.addToWorld();
        return weapon;
    }

    /**
     * Lower-left small boat gun at (-275, -2). flipX is called after the sprite was added to the
     * entity.
     */
    public Entity aliveGunLeftDowmSmallBossBoat(Entity follow, Def definition) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics());
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.gunSmallBossBoat, 0).addClip(3, 0, 1);
        weapon.addComponent(sprite);
        sprite.flipX(true);
        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_BOSS_BOAT, TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Definition(U.ENEMY, null));
        weapon.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[definition.getLevel()]),
                1.5f));
        weapon.addComponent(new Follow(follow, -275, -2));
        weapon.addComponent(new Points(-19));
        weapon.addToWorld();
        return weapon;
    }

    /**
     * Upper-left small boat gun at (-202, 53), flipped before being added.
     */
    public Entity aliveGunLeftUpSmallBossBoat(Entity follow, Def definition) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics());
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.gunSmallBossBoat, 0).addClip(3, 0, 1);
        sprite.flipX(true);
        weapon.addComponent(sprite);
        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_BOSS_BOAT, TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Definition(U.ENEMY, null));
        weapon.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[definition.getLevel()]),
                1.5f));
        weapon.addComponent(new Follow(follow, -202, 53));
        weapon.addComponent(new Points(-19));
        weapon.addToWorld();
        return weapon;
    }

    /**
     * Boat meteor launcher. It has no sprite and no Follow, with a fixed Kinematics at (480, 640)
     * and attack value 0.5. createBossBoat still registers it as a Kinematics child.
     */
    public Entity aliveGunMeteorBossBoat(Def definition) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics(480, 640));

        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_METEOR_BOSS_BOAT, TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Definition(U.ENEMY, null));
        weapon.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[definition.getLevel()]),
                0.5f));

        weapon.addToWorld();
        return weapon;
    }

    /**
     * Right big gun of the boat at (262, 57).
     */
    public Entity aliveGunRightBigBossBoat(Entity follow, Def definition) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics());
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.gunBigBossBoat, 0).addClip(3, 0, 1);
        weapon.addComponent(sprite);
        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_BOSS_BOAT, TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Definition(U.ENEMY, null));
        weapon.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[definition.getLevel()]),
                1.5f));
        weapon.addComponent(new Follow(follow, 262, 57));
        weapon.addComponent(new Points(-19));
        weapon.addToWorld();
        return weapon;
    }


	// Gun on the lower right of the small boss boat
	public Entity aliveGunRightDownSmallBossBoat(Entity owner, Def defs) {
		// Lower-right small boat gun at (174, 11), unflipped, with the two-frame clip 3.
		Entity e = world.createEntity();		
		
		e.addComponent(new Kinematics());
		SpriteComponent sprite = new SpriteComponent();
		sprite.createAnimator(atlas.gunSmallBossBoat, 0).addClip(3, new int[]{0,1});
		e.addComponent(sprite);
		e.addComponent(new TypeComponent(UnitType.GUN_BOSS_BOAT, TypeGroup.WEAPON_ENEMY));
		e.addComponent(new Definition(U.ENEMY, null));
		e.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[defs.getLevel()]), 1.5f));
		e.addComponent(new Follow(owner, 174, 11));
		
		e.addComponent(new Points(-19));
		e.addToWorld();
		return e;
	}
	
	// Gun on the upper right of the small boss boat
	public Entity aliveGunRightUpSmallBossBoat(Entity owner, Def defs){
		// Upper-right small boat gun at (126, 160).
		Entity e = world.createEntity();		
		
		e.addComponent(new Kinematics());
		SpriteComponent sprite = new SpriteComponent();
		sprite.createAnimator(atlas.gunSmallBossBoat, 0).addClip(3, new int[]{0,1});
		e.addComponent(sprite);
		e.addComponent(new TypeComponent(UnitType.GUN_BOSS_BOAT, TypeGroup.WEAPON_ENEMY));
		e.addComponent(new Definition(U.ENEMY, null));
		e.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[defs.getLevel()]), 1.5f));
		e.addComponent(new Follow(owner, 126f, 160));
		
		e.addComponent(new Points(-19));
		e.addToWorld();
		return e;
	}
	
	/**
	 * Player laser weapon. It has no sprite or DurationComponent. The speed index is the config
	 * laser level plus 10 when a laser charge is held, capped at MAX_LEVEL_LASER, and the power
	 * index is the raw level.
	 */
	public Entity aliveLaser(Entity mOwner) {
		final int MAX_LEVEL_LASER = 69;
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(pXPlayer, 110));
		
		int levelLaser;
		if(levelShared.getNumberLaser() > 0){
			levelLaser = G.config.getLevelLaser() + 10;
		}
		else{
			levelLaser = G.config.getLevelLaser();
		}
		// Only the else changes anything here: config 65 with a charge gives 75, which is cut to
		// 69.
		if(levelLaser <= MAX_LEVEL_LASER){
			
		}
		else{
			levelLaser = MAX_LEVEL_LASER;	
		}
		e.addComponent(new AttackComponent(
				weaponValues.i(U.KI_LASER_POWER[G.config.getLevelLaser()]), 
				weaponValues.f(U.KF_LASER_SPEED[levelLaser])
				)
		);
		e.addComponent(new Definition(U.PLAYER, null));
		e.addComponent(new TypeComponent(UnitType.GUN_LASER, TypeGroup.WEAPON_PLAYER));
		e.addComponent(new Owner(mOwner));
		e.addComponent(new Points(100));
		e.addToWorld();
		
		return e;
	}
	
	/**
	 * Player missile weapon on the gunMissle sprite. It uses the same level rule as the laser: the
	 * speed index is boosted by 10 with a charge and capped at 69, and the power index stays raw.
	 */
	public Entity aliveMissle(Entity mOwner) {
		final int MAX_LEVEL_MISSLE = 69;
		Entity e = world.createEntity();
		
		e.addComponent(new Kinematics(pXPlayer, 83.5f));
		e.addComponent(new SpriteComponent(atlas.gunMissle));
		e.addComponent(new TypeComponent(UnitType.GUN_MISSLE, TypeGroup.WEAPON_PLAYER));
		e.addComponent(new Definition(U.PLAYER, null));
		int levelMissle;
		if(levelShared.getNumberMissle() > 0){
			levelMissle = G.config.getLevelMissle() + 10;
		}
		else{
			levelMissle = G.config.getLevelMissle();
		}
		if(levelMissle <= MAX_LEVEL_MISSLE){
			
		}
		else{
			levelMissle = MAX_LEVEL_MISSLE;	
		}
		e.addComponent(new AttackComponent(
				weaponValues.i(U.KI_MISSLE_POWER[G.config.getLevelMissle()]), 
				weaponValues.f(U.KF_MISSLE_SPEED[levelMissle]))
		);
		e.addComponent(new Owner(mOwner));
		e.addComponent(new Points(101));
		e.addComponent(new DurationComponent(5 ));
		e.addToWorld();
		return e;
	}
	
	/**
	 * Creates the player entity at (pXPlayer, 50). Its Definition carries a fresh Def built from
	 * PlayerInputSystem.moveSpeed, the player level, the PLAYER side and the PLAYER type. HP comes
	 * from weaponValues at the player level, and SHIELD_ARMOR starts the shield chain through
	 * createChildren.
	 */
	public Entity alivePlayer() {
	    Entity e = world.createEntity();
	    e.addComponent(new Kinematics(pXPlayer, 50));
	    
	    SpriteComponent scp = new SpriteComponent();
	    scp.createAnimator(atlas.player, 0).addClip( 0, 0, 1, 2, 3, 4).playClip0(0.4f);
        e.addComponent(scp);
        
        e.addComponent(new TypeComponent(UnitType.PLAYER, TypeGroup.PLAYER));
        e.addComponent(new Definition(U.PLAYER, new Def(new Vector2(PlayerInputSystem.moveSpeed, 0), G.config.getLevelPlayer(), U.PLAYER, UnitType.PLAYER)));
        // The player's Velocity is moveSpeed on x with no setScale call, unlike the enemies.
        e.addComponent(new Velocity(PlayerInputSystem.moveSpeed, 0));
        e.addComponent(new ChildSpawns(new Spawn(UnitType.SHIELD_ARMOR)));
        e.addComponent(new Motion(atlas.player[0].getRegionWidth(),atlas.player[0].getRegionHeight()));	
        e.addComponent(new Points(100));
        e.addComponent(new Trigger());
        e.addComponent(new HealthComponent(weaponValues.i(U.KI_PLAYER_HP[G.config.getLevelPlayer()])));
        e.addComponent(new DurationComponent(5));

        e.addToWorld();
        return e;
    }
	
	/**
	 * Player rocket launcher. The frame comes from atlas.gunRocket indexed by
	 * G.config.getQuantityRocket(), the same value createBulletRocketPlayer uses to choose bullet
	 * frames. Power and speed use the raw rocket level.
	 */
	public Entity aliveRocket(Entity mOwner) {
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(pXPlayer, 94.5f));
		e.addComponent(new Velocity());
		
		SpriteComponent spc = new SpriteComponent(atlas.gunRocket[G.config.getQuantityRocket()]);
		spc.setType(1);   
		spc.setOriginX(44.5f);
		spc.setOriginY(7.0f);

		e.addComponent(spc);

		AttackComponent weapon = new AttackComponent(
			weaponValues.i(U.KI_ROCKET_POWER[G.config.getLevelRocket()]), 
			weaponValues.f(U.KF_ROCKET_SPEED[G.config.getLevelRocket()])
			);
		e.addComponent(weapon);
		e.addComponent(new Definition(U.PLAYER, null));
		e.addComponent(new TypeComponent(UnitType.GUN_ROCKET, TypeGroup.WEAPON_PLAYER));
		e.addComponent(new Owner(mOwner));
		e.addComponent(new Points(103));
		e.addComponent(new DurationComponent(5));
		
		e.addToWorld();
		return e;
	}

	/**
	 * Air transfer weapon: F16 damage and shot speed at def's level, bursts of 3 at 0.3, def's
	 * speeds at scale 300, and an empty sprite.
	 */
	public Entity aliveWeaponAirTransfer(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.i(U.KI_F16BOMBER_DAMAGE[mine.getLevel()]), 
				levelValues.f(U.KF_F16BOMBER_SHOT_SPEED[mine.getLevel()])).setBurst((short)3,0.3f));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity(mine.getSpeedX(),mine.getSpeedY()).setScale(300f));
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
		}
	
	/**
	 * Transfer weapon. It uses the airship damage table but the air transfer shot speed, and has
	 * no burst.
	 */
	public Entity aliveWeaponAirTransferMob(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.i(U.KI_AIRSHIP_DAMAGE[mine.getLevel()]), 
				levelValues.f(U.KF_AIRTRANSFER_SHOT_SPEED[mine.getLevel()])));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity(mine.getSpeedX(),mine.getSpeedY()).setScale(300f));
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
		}
	
	/**
	 * Airship bomber weapon. The burst count is KI_AIRSHIP_QUANTITY at def's level, and the burst
	 * interval is the shot speed divided by that count.
	 */
	public Entity aliveWeaponAirshipBomber(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.i(U.KI_AIRSHIP_DAMAGE[mine.getLevel()]), 
				levelValues.f(U.KF_AIRSHIP_SHOT_SPEED[mine.getLevel()]))
				.setBurst((short)levelValues.i(U.KI_AIRSHIP_QUANTITY[mine.getLevel()]), levelValues.f(U.KF_AIRSHIP_SHOT_SPEED[mine.getLevel()])/levelValues.i(U.KI_AIRSHIP_QUANTITY[mine.getLevel()])));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity());
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
		}
	
	/**
	 * Acid bomber weapon: F16 damage and shot speed, with the burst count from
	 * KI_F16BOMBER_QUANTITY at interval 0.3.
	 */
	public Entity aliveWeaponAxitbomber(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.i(U.KI_F16BOMBER_DAMAGE[mine.getLevel()]), 
				levelValues.f(U.KF_F16BOMBER_SHOT_SPEED[mine.getLevel()]))
				.setBurst((short)levelValues.i(U.KI_F16BOMBER_QUANTITY[mine.getLevel()]), 0.3f));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity());
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
		}
	/**
	 * B95 weapon. The burst count is read with f() and cast to short, which truncates, so 3.9
	 * becomes 3. Velocity is fixed at (0, 1) times 300.
	 */
	public Entity aliveWeaponB95Bomer(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.i(U.KI_B92BOMBER_DAMAGE[mine.getLevel()]), 
				levelValues.f(U.KF_B92BOMBER_SHOT_SPEED[mine.getLevel()]))
				.setBurst((short)levelValues.f(U.KI_B92BOMBER_QUANTITY[mine.getLevel()]), 0.2f));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity(0,1).setScale(300f));
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
		}
	/**
	 * Big bomber weapon, using the same float-to-short burst count cast as the B95 weapon at
	 * interval 0.3.
	 */
	public Entity aliveWeaponBigbomber(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.i(U.KI_BIGBOMBER_DAMAGE[mine.getLevel()]), 
				levelValues.f(U.KF_BIGBOMBER_SHOT_SPEED[mine.getLevel()]))
				.setBurst((short)levelValues.f(U.KI_BIGBOMBER_QUANTITY[mine.getLevel()]), 0.3f));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity());
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
		}
	/**
	 * Normal bomb weapon with fixed numbers, not level tables: damage 100, value 0.5, bursts of 3
	 * at 0.3.
	 */
	public Entity aliveWeaponBomNormal(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(100, 0.5f)
				.setBurst((short)3, 0.3f));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity(0,1).setScale(300f));
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
		}
	/**
	 * Helicopter weapon: airship damage, air transfer shot speed, no burst and a zero Velocity.
	 */
	public Entity aliveWeaponHelicopter(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.i(U.KI_AIRSHIP_DAMAGE[mine.getLevel()]), 
				levelValues.f(U.KF_AIRTRANSFER_SHOT_SPEED[mine.getLevel()])));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity());
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
	}
	
	/**
	 * Big helicopter rocket weapon: air transfer tables, with def's speeds at scale 200.
	 */
	public Entity aliveWeaponHelicopterRocket(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.i(U.KI_AIRTRANSFER_DAMAGE[mine.getLevel()]), 
				levelValues.f(U.KF_AIRTRANSFER_SHOT_SPEED[mine.getLevel()])));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity(mine.getSpeedX(),mine.getSpeedY()).setScale(200f));
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
	}
	
	/**
	 * Weapon used for the WEAPON_F16BOMBER kind. It has F16 damage, shot speed and per-level burst
	 * count at interval 0.3, and moves with def's speeds at scale 300.
	 */
	public Entity aliveWeaponIronBom(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.i(U.KI_F16BOMBER_DAMAGE[mine.getLevel()]), 
				levelValues.f(U.KF_F16BOMBER_SHOT_SPEED[mine.getLevel()]))
				.setBurst((short)levelValues.i(U.KI_F16BOMBER_QUANTITY[mine.getLevel()]), 0.3f));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity(mine.getSpeedX(),mine.getSpeedY()).setScale(300f));
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
		}
	/**
	 * Jet fighter weapon: F16 damage, speed and quantity, like aliveWeaponIronBom, but with a zero
	 * Velocity.
	 */
	public Entity aliveWeaponJetfighter(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.i(U.KI_F16BOMBER_DAMAGE[mine.getLevel()]), 
				levelValues.f(U.KF_F16BOMBER_SHOT_SPEED[mine.getLevel()]))
				.setBurst((short)levelValues.i(U.KI_F16BOMBER_QUANTITY[mine.getLevel()]), 0.3f));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity());
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
	}
	
	/**
	 * Same damage and shot speed tables as aliveWeaponIronBom, but with no setBurst, so no
	 * per-level shot quantity is applied.
	 */
	public Entity aliveWeaponJetfighterAI(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.i(U.KI_F16BOMBER_DAMAGE[mine.getLevel()]), 
				levelValues.f(U.KF_F16BOMBER_SHOT_SPEED[mine.getLevel()])));
		e.addComponent(new Definition(mine.getSide(),mine));
		// A zero Velocity, like the jet fighter weapon, so it rides on Follow alone.
		e.addComponent(new Velocity());
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
	}
	
	/**
	 * Medium helicopter weapon: air transfer tables, with def's speeds at scale 200 and no burst.
	 */
	public Entity aliveWeaponMediumHelicopter(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.i(U.KI_AIRTRANSFER_DAMAGE[mine.getLevel()]), 
				levelValues.f(U.KF_AIRTRANSFER_SHOT_SPEED[mine.getLevel()])));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity(mine.getSpeedX(),mine.getSpeedY()).setScale(200f));
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
	}
	
	/**
	 * Fixed-number missile weapon: damage 100, value 0.5, and Velocity (0, 0) at scale 300.
	 */
	public Entity aliveWeaponMissle(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(100, 0.5f));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity(0,0).setScale(300f));
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
		}
	/**
	 * AI missile weapon: damage 100 with value 5.0, the largest fixed value in these weapons, and
	 * Velocity (0, 1) at scale 300.
	 */
	public Entity aliveWeaponMissleAI(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(100, 5.0f));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity(0,1).setScale(300f));
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
		}
	
	/**
	 * Fixed-number normal weapon: damage 100, value 1.0 and a zero Velocity.
	 */
	public Entity aliveWeaponNormal(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(100, 1.0f));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity());
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
		}


    // Weapons
    public Entity aliveWeaponRocket(Entity entity, Def def) {
        // Rocket truck weapon: rocket truck damage and shot speed at def's level, with def's
        // speeds at scale 200 and no burst.
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(
                new AttackComponent(levelValues.i(U.KI_ROCKETTRUCK_DAMAGE[def.getLevel()]),
                        levelValues.f(U.KF_ROCKETTRUCK_SHOT_SPEED[def.getLevel()])));
        weapon.addComponent(new Definition(def.getSide(), def));
        weapon.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(200));
        weapon.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Motion(20, 20));
        weapon.addComponent(new Follow(entity, def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(new SpriteComponent());
        weapon.addToWorld();
        return weapon;
    }

    /**
     * Rocket tank weapon. It matches aliveWeaponRocket but adds bursts of 3 at 0.3.
     */
    public Entity aliveWeaponRocketTank(Entity entity, Def def) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(
                new AttackComponent(levelValues.i(U.KI_ROCKETTRUCK_DAMAGE[def.getLevel()]),
                        levelValues.f(U.KF_ROCKETTRUCK_SHOT_SPEED[def.getLevel()]))
                        .setBurst((short) 3, 0.3f));
        weapon.addComponent(new Definition(def.getSide(), def));
        weapon.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(200));
        weapon.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Motion(20, 20));
        weapon.addComponent(new Follow(entity, def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(new SpriteComponent());
        weapon.addToWorld();
        return weapon;
    }

    /**
     * Small bomber weapon: small bomber tables, a zero Velocity and no burst.
     */
    public Entity aliveWeaponSmallbomber(Entity entity, Def def) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(
                new AttackComponent(levelValues.i(U.KI_SMALLBOMBER_DAMAGE[def.getLevel()]),
                        levelValues.f(U.KF_SMALLBOMBER_SHOT_SPEED[def.getLevel()])));
        weapon.addComponent(new Definition(def.getSide(), def));
        weapon.addComponent(new Velocity());
        weapon.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Motion(20, 20));
        weapon.addComponent(new Follow(entity, def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(new SpriteComponent());
        weapon.addToWorld();
        return weapon;
    }

    /**
     * Sonic bomber weapon: B92 tables, with Velocity fixed at (0, -1) times 300.
     */
    public Entity aliveWeaponSonic(Entity entity, Def def) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(
                new AttackComponent(levelValues.i(U.KI_B92BOMBER_DAMAGE[def.getLevel()]),
                        levelValues.f(U.KF_B92BOMBER_SHOT_SPEED[def.getLevel()])));
        weapon.addComponent(new Definition(def.getSide(), def));
        weapon.addComponent(new Velocity(0, -1).setScale(300));
        weapon.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Motion(20, 20));
        weapon.addComponent(new Follow(entity, def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(new SpriteComponent());
        weapon.addToWorld();
        return weapon;
    }

    //####### Method create

    public void create(Def def) {
        // The entity is created before the switch, and the chosen builder fills it. For a kind
        // without a case, this entity gets no components and addToWorld is not called for it. The
        // multi-part bosses (Big Daddy, big helicopter, boat, iron) use their own create methods
        // instead.
        Entity entity = world.createEntity();
        switch (def.getAmorKind()) {
            case ENEMY_KAMIKAZE:
                aliveEnemyKamikaze(entity, def);
                break;

            case ENEMY_F16BOMBER:
                aliveEnemyF16Bomber(entity, def);
                break;

            case ENEMY_MELEE_DUMB:
                // ENEMY_MELEE_DUMB is the only kind here that bumps the level's enemy counters,
                // and it does so before the entity is built.
                levelShared.increaseInitEnimy();
                levelShared.increaseTotalEnimy(1);
                aliveEnemyMeleeDumb(entity, def);
                break;
            case ENEMY_TRUCK_ROCKET:
                aliveEnemyTruckRocket(entity, def);
                break;
            case ENEMY_ROCKET_TANK:
                aliveEnemyRocketTank(entity, def);
                break;
            case ENEMY_AIRSHIPBOMERMOB:
                aliveEnemyAirShipBomer(entity, def);
                break;
            case ENEMY_B95BOMER:
                aliveEnemyB95Bomber(entity, def);
                break;
            case ENEMY_JETFIGHTER:
                aliveEnemyJetFighter(entity, def);
                break;
            case ENEMY_JETFIGHTER_AI:
                aliveEnemyJetFighterAI(entity, def);
                break;
            case ENEMY_BIGBOMBER:
                aliveEnemyBigbomber(entity, def);
                break;
            case ENEMY_AXITBOMBER:
                aliveEnemyAxitBomber(entity, def);
                break;
            case ENEMY_SMALLBOMBER:
                aliveEnemySmallbomber(entity, def);
                break;
            case ENEMY_TRANSFER:
                aliveEnemyTransfer(entity, def);
                break;
            case ENEMY_HELICOPTER1:
                aliveEnemyHelecopter1(entity, def);
                break;
            case ENEMY_SONICBOMBER:
                aliveEnemySonicBomber(entity, def);
                break;
            case ENEMY_AIRTRANSFER:
                aliveEnemyAirTransfer(entity, def);
                break;
            case ENEMY_MEDIUM_HELICOPTER:
                aliveEnemyMediumHelicopter(entity, def);
                break;
            case ENEMY_BIG_HELICOPTER:
                aliveEnemyBigHelicopter(entity, def);
                break;

            // Bullet
            case BULLET_NORMAL_BOM:
                createBulletBomNormal(entity, def);
                break;
            case BULLET_AIRSHIP:
                createBulletAirship(entity, def);
                break;
            case BULLET_F16BOMBER:
                createBulletF16bomber(entity, def);
                break;
            case BULLET_TRUCK_ROCKET:
                createBulletTruckRocket(entity, def);
                break;
            case BULLET_TRUCK_ROCKET_TANK:
                createBulletRocketTank(entity, def);
                break;
            case BULLET_JETFIGHTER:
                createBulletJetfighter(entity, def);
                break;
            case BULLET_JETFIGHTER_AI:
                createBulletJetfighterAI(entity, def);
                break;
            case BULLET_BIGBOMBER:
                createBulletBigBomber(entity, def);
                break;
            case BULLET_AXITBOMBER:
                createBulletAxitBom(entity, def);
                break;
            case BULLET_SMALLBOMBER:
                createBulletSmallbomber(entity, def);
                break;
            case BULLET_NORMAL:
                createBulletNormal(entity, def);
                break;
            case BULLET_NONE_NORMAL:
                createBulletNoneNormal(entity, def);
                break;
            case BULLET_SONIC:
                createBulletSonic(entity, def);
                break;
            case BULLET_HELICOPTER:
                createBulletHelicopter(entity, def);
                break;
            case BULLET_AIRTRANSFER:
                createBulletAirTransfer(entity, def);
                break;
            case BULLET_BIGHELICOPTER_ROCKET:
                createBulletHelicopterRocket(entity, def);
                break;
            case BULLET_MEDIUMELICOPTER_ROCKET:
                createBulletMediumHelicopterRocket(entity, def);
                break;
            // Other
            case FOGCRATER:
                aliveCrater(entity, def);
                break;
            case LOWCRATER:
                aliveCraterLow(entity, def);
                break;
            // Item
            case ICON_ITEM:
                aliveItem(entity, def);
                break;
            // Boss
            case BOSS_HEADER:
                aliveBossHeader(entity, def);
                break;
            case BOSS_KIROV:
                aliveBossKirov(entity, def);
                break;
            case BOSS_DREADNOUGHT:
                aliveBossDreadNought(entity, def);
                break;

            case BOSS_PLANE_EVIL:
                aliveBossEvil(entity, def);
                break;
            case DECORATING_ALERT_HEADER:
                aliveAlertBossHeader(entity, def);
                break;
            case BULLET_NORMAL_BOSS_HEADER:
                createBulletBossHeaderNomarl(entity, def);
                break;
            case BULLET_NORMAL_EYE_BOSS_HEADER:
                createBulletEysBossHeader(entity, def);
                break;
            case BULLET_ROCKET_BOSS_HEADER:
                createBulletBossHeaderRocket(entity, def);
                break;
            case BULLET_BOSS_KIROV_ELIPSE:
                createBulletBossKirovElipse(entity, def);
                break;
            case BULLET_BOSS_KIROV_FIRE:
                createBulletBossKirovFire(entity, def);
                break;
            // Both dreadnought bullet kinds share one builder; the id argument picks the frame
            // set.
            case BULLET_DREADNOUGHT0:
                createBulletBossDreadNoughtRocket(entity, def, 0);
                break;
            case BULLET_DREADNOUGHT1:
                createBulletBossDreadNoughtRocket(entity, def, 1);
                break;
            case BULLET_BOSS_PLANE_EVIL_ROCKET:
                createBulletBossPlaneEvilRocket(entity, def);
                break;
            case BULLET_BOSS_PLANE_EVIL_LIGHT:
                createBulletBossEvilLight(entity, def);
                break;
            case BULLET_BOSS_PLANE_EVIL_GUN:
                createBulletBossEvilGun(entity, def);
                break;
            case BOSS_DEMON_EYE:
                aliveBossDemonEye(entity, def);
                break;
            case BULLET_DEMON_NORMAL:
                createBulletBossDemonGun(entity, def);
                break;
            case BULLET_DEMON_ROCKET:
                createBulletBossDemonRocket(entity, def);
                break;
            default:
                break;
        }
    }

    //#################### Boss_big_daddy

    public void createBossBigDaddy(Def def) {
        // Builds the hull first, because each part follows it, then six visual parts and six
        // weapon parts. Unlike the other multi-part bosses, none of the parts is registered
        // through Kinematics.addChild; they are held only by their Follow.
        Entity entity = aliveBossBigDaddy(def);
        createBigFanLeftBossBigDaddy(entity);
        createSmallFanLeftBossBigDaddy(entity);
        createBigFanRightBossBigDaddy(entity);
        createSmallFanRightBossBigDaddy(entity);
        createFlameLeftBossBigDaddy(entity);
        createFlameRightBossBigDaddy(entity);
        aliveMissleLeftBossBigDaddy(entity, def);
        aliveMissleRightBossBigDaddy(entity, def);
        aliveGunRight0BossBigDaddy(entity, def);
        aliveGunRight1BossBigDaddy(entity, def);
        aliveGunLeft0BossBigDaddy(entity, def);
        aliveGunLeft1BossBigDaddy(entity, def);
    }

    //#################### Boss_big_helicopter
    public void createBossBigHelicopter(Def def) {
        // The parts are registered as Kinematics children of the boss as well as following it, so
        // each builder called here must return its entity.
        Entity entity = aliveBossBigHelicopter(def);
        Kinematics component = entity.getComponent(Kinematics.class);

        component.addChild(createFlameRightBossBigHelicopter(entity));
        component.addChild(createFlameLeftBossBigHelicopter(entity));
        component.addChild(createFlameBehindBossBigHelicopter(entity));
        component.addChild(aliveGunBossBigHelicopter(entity, def));
        component.addChild(aliveGunElectricBossBigHelicopter(entity, def));
    }

    //#################### Boss_boat
    public void createBossBoat(Def def) {
        // The wheel comes first, and its builder needs the TimerComponent that aliveBossBoat
        // attached. The meteor launcher is registered as a child even though it does not follow
        // the boat.
        Entity entity = aliveBossBoat(def);
        Kinematics component = entity.getComponent(Kinematics.class);

        component.addChild(createWheelBossBoat(entity, def));
        component.addChild(aliveGunRightBigBossBoat(entity, def));
        component.addChild(aliveGunLeftBigBossBoat(entity, def));
        component.addChild(aliveGunRightDownSmallBossBoat(entity, def));
        component.addChild(aliveGunRightUpSmallBossBoat(entity, def));
        component.addChild(aliveGunLeftDowmSmallBossBoat(entity, def));
        component.addChild(aliveGunLeftUpSmallBossBoat(entity, def));

        component.addChild(aliveGunMeteorBossBoat(def));
    }

    // ##################### Boss_iron
    public void createBossIron(Def def) {
        // Builds the iron boss body, then registers its head, two rocket pods and two missile
        // mounts as Kinematics children.
        Entity entity = aliveBossIron(def);
        Kinematics component = entity.getComponent(Kinematics.class);

        component.addChild(createHeadBossIron(entity, def));
        component.addChild(aliveRocketRightBossIron(entity, def));
        component.addChild(aliveRocketLeftBossIron(entity, def));
        component.addChild(aliveMissleLeftBossIron(entity, def));
        component.addChild(aliveMissleRightBossIron(entity, def));
    }


    public Entity createBulletBossBigDaddy(Entity entity, int power, float x, float y, float recoil, float drag,
                                           float lifetime, float gravity, float maxCharge) {
        // Shared Big Daddy bullet at (x, y) on bullet_normal[0]. ShotComponent gets the power and
        // the entity passed in, then recoil, drag, lifetime, gravity and max charge exactly as
        // given. Velocity starts at zero.
        Entity bullet = world.createEntity();
        bullet.addComponent(new Kinematics(x, y));
        bullet.addComponent(new Velocity());
        bullet.addComponent(
                new TypeComponent(TypeComponent.UnitType.BULLET_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
        bullet.addComponent(new Definition(U.ENEMY, null));
        bullet.addComponent(new SpriteComponent(atlas.bullet_normal[0]));
        ShotComponent shot = new ShotComponent(power, entity);
        shot.setSpread(x);
        shot.setSpeed(y);
        shot.setRecoil(recoil);
        shot.setDrag(drag);
        shot.setLifetime(lifetime);
        shot.setGravity(gravity);
        shot.setMaxCharge(maxCharge);
        bullet.addComponent(shot);
        bullet.addComponent(new Motion(atlas.bullet_normal[0].getRegionWidth(), atlas.bullet_normal[0].getRegionHeight()));
        bullet.addToWorld();
        return bullet;
    }

    //------------------- Boss_big_helicopter
    public Entity createBulletBossBigHelicopter(int power, float x, float y, float angle, boolean locked) {
        // Big helicopter bullet at (x, y) with the given angle. locked is copied onto Kinematics.
        // Velocity bakes in a magnitude of 1000 with no setScale: angle 0 gives (0, 1000), and
        // angle π/2 gives about (-1000, 0).
        Entity entity = world.createEntity();
        Kinematics kinematics = new Kinematics(x, y, angle);
        kinematics.setLocked(locked);
        entity.addComponent(kinematics);
        entity.addComponent(
                new TypeComponent(TypeComponent.UnitType.BULLET_BOSS_BIG_HELICOPTER, TypeComponent.TypeGroup.BULLET_ENEMY));
        entity.addComponent(new Definition(U.ENEMY, null));
        SpriteComponent sprite = new SpriteComponent(atlas.bulletBossBigHelicopter);
        sprite.setType(1);
        sprite.setOriginX(atlas.bulletBossBigHelicopter.getRegionWidth() / 2);
        sprite.setOriginY(atlas.bulletBossBigHelicopter.getRegionHeight() / 2);
        entity.addComponent(sprite);
        entity.addComponent(new Velocity((float) (Math.sin(-angle) * 1000), (float) (Math.cos(angle) * 1000)));
        entity.addComponent(new Motion(-atlas.bulletBossBigHelicopter.getRegionWidth(), -atlas.bulletBossBigHelicopter.getRegionHeight()));
        entity.addComponent(new ShotComponent(power));
        entity.addComponent(new Points(1));
        entity.addToWorld();
        return entity;
    }

    //------------------- Boss_boat
    public Entity createBulletBossBoat(int power, float x, float y, float angle) {
        // Boat bullet. The angle sets both the Kinematics angle and a unit direction (sin(-angle),
        // cos(angle)) scaled by 200. The sprite is always flipped, with reserve 0.1.
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(x, y, angle));
        entity.addComponent(new Velocity((float) Math.sin(-angle), (float) Math.cos(angle)).setScale(200));
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.bulletBossBoat, 0).addClip(0, 0, 1).playClip0(0.2f);
        sprite.flipX(true);
        entity.addComponent(sprite);
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_BOSS_BOAT, TypeComponent.TypeGroup.BULLET_ENEMY));
        entity.addComponent(new ShotComponent(power).withReserve(0.1f));
        entity.addComponent(new Motion(atlas.bulletBossBoat[0].getRegionWidth(), atlas.bulletBossBoat[0].getRegionHeight()));
        entity.addComponent(new Points(150));
        entity.addToWorld();
        return entity;
    }

    //------------------------SteelMan
    public Entity createBulletBossSteelMan(int power, float x, float y, float angle, TypeComponent.UnitType type) {
        // Steel Man bullet with its unit type chosen by the caller. Velocity has magnitude 200
        // along the angle, and the angle itself is not stored on Kinematics. The shot has travel
        // 0.25.
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(x, y));
        entity.addComponent(new TypeComponent(type, TypeComponent.TypeGroup.BULLET_ENEMY));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new SpriteComponent(atlas.bullet_normal[0]));
        entity.addComponent(new Velocity((float) (Math.sin(-angle) * 200), (float) (Math.cos(angle) * 200)));
        entity.addComponent(new ShotComponent(power).withTravel(0.25f));
        entity.addComponent(new Motion(atlas.bullet_normal[0].getRegionWidth(), atlas.bullet_normal[0].getRegionHeight()));
        entity.addToWorld();
        return entity;
    }

    //BULLET -PLAYER

    //Electric
    public Entity createBulletElectric(float x, float y, float angle) {
        // Player electric bullet. Velocity has magnitude 600 along the angle, with angle 0.5
        // giving about (-288, 527). The frame set and the power level are chosen from the current
        // charge state.
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(x, y, angle));
        entity.addComponent(new Velocity((float) (Math.sin(-angle) * 600), (float) (Math.cos(angle) * 600)));
        SpriteComponent sprite = new SpriteComponent();
        // Helper.frameMissleElectric() may be called twice. 0 and 1 choose frames 0–3 and 4–7, and
        // any other value falls through to 8–11.
        if (Helper.frameMissleElectric() == 0) {
            sprite.createAnimator(atlas.bulletElectric, 0).addClip(0, 0, 1, 2, 3).playClip0(0.2f);
        } else if (Helper.frameMissleElectric() == 1) {
            sprite.createAnimator(atlas.bulletElectric, 4).addClip(0, 4, 5, 6, 7).playClip0(0.2f);
        } else {
            sprite.createAnimator(atlas.bulletElectric, 8).addClip(0, 8, 9, 10, 11).playClip0(0.2f);
        }
        sprite.setType(1);
        sprite.setOriginX(atlas.bulletElectric[0].getRegionWidth() / 2);
        sprite.setOriginY(atlas.bulletElectric[0].getRegionHeight() / 2);
        entity.addComponent(sprite);
        entity.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_ELECTRIC, TypeComponent.TypeGroup.BULLET_PLAYER));
        entity.addComponent(new Definition(U.PLAYER, null));
        entity.addComponent(new Motion(atlas.bulletElectric[0].getRegionWidth(), atlas.bulletElectric[0].getRegionHeight()));
        // Motion.electricShotCount is static, so it is shared by all electric bullets. Each new
        // bullet increments it and passes the new total to withBurst.
        Motion.electricShotCount++;
        // Unlike aliveElectric's +10, here each held electric charge adds one level. Config 65
        // with 6 charges gives 71, which is capped to 69.
        int level = G.config.getLevelElectric() + levelShared.getNumberElectric();
        level = (level > 69 ? 69 : level);
        entity.addComponent(new ShotComponent(weaponValues.i(U.KI_ELECTRIC_POWER[level])).withBurst(Motion.electricShotCount));
        entity.addComponent(new Points(105));
        entity.addToWorld();
        return entity;
    }

    //BULLET_ELECTRIC_BOSS_BIG_HELICOPTER
    public Entity createBulletElectricBossBigHelicopter(int power, float x, float y, float angle) {
        // Big helicopter electric bullet. It uses the player electric's magnitude of 600 along the
        // angle and a four-frame clip started with 0.25.
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(x, y, angle));
        entity.addComponent(new Velocity((float) (Math.sin(-angle) * 600), (float) (Math.cos(angle) * 600)));
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.bulletElectricBossBigHelicopter, 0).addClip(0, 0, 1, 2, 3).playClip0(0.25f);
        sprite.setType(1);
        sprite.setOriginX(atlas.bulletElectricBossBigHelicopter[0].getRegionWidth() / 2);
        sprite.setOriginY(atlas.bulletElectricBossBigHelicopter[0].getRegionHeight() / 2);
        entity.addComponent(sprite);
        entity.addComponent(
                new TypeComponent(TypeComponent.UnitType.BULLET_ELECTRIC_BOSS_BIG_HELICOPTER, TypeComponent.TypeGroup.BULLET_ENEMY));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Motion(atlas.bulletElectricBossBigHelicopter[0].getRegionWidth(),
                atlas.bulletElectricBossBigHelicopter[0].getRegionHeight()));
        entity.addComponent(new ShotComponent(power));
        entity.addComponent(new Points(1));
        entity.addToWorld();
        return entity;
    }

    //BULLET_ELECTRIC_BOSS_IRON
    public Entity createBulletElectricBossIron(int power, float x, float y, float angle) {
        // Iron boss electric bullet. The angle only steers the Velocity, scaled by 300, and
        // Kinematics gets no angle. It has a fixed 60 × 60 Motion and two clips: 0 bounces 0, 1,
        // 2, 1 and 3 runs 3 to 6.
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(x, y));
        entity.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_ECLECTRIC_BOSS_IRON, TypeComponent.TypeGroup.BULLET_ENEMY));
        entity.addComponent(new Definition(U.ENEMY, null));
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.bulletElectricBossIron, 0).addClip(0, 0, 1, 2, 1).addClip(3, 3, 4, 5, 6);
        entity.addComponent(sprite);
        entity.addComponent(new Velocity((float) Math.sin(-angle), (float) Math.cos(angle)).setScale(300));
        entity.addComponent(new ShotComponent(power).withReserve(0.025f));
        entity.addComponent(new Motion(60, 60));
        entity.addComponent(new Points(150));
        entity.addToWorld();
        return entity;
    }

    //Flak
    public Entity createBulletFlak(float x, float y, float angle) {
        // Player flak bullet with magnitude 900 along the angle. The frame index i is read once so
        // that sprite and Motion use the same frame. Power comes from the flak level plus charges,
        // capped at 69.
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(x, y, angle));
        entity.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_FLAK, TypeComponent.TypeGroup.BULLET_PLAYER));
        entity.addComponent(new Definition(U.PLAYER, null));
        int i = Helper.frameFlak();
        entity.addComponent(new SpriteComponent(atlas.bulletFlak[i]));
        entity.addComponent(new Motion(atlas.bulletFlak[i].getRegionWidth(), atlas.bulletFlak[i].getRegionHeight()));
        entity.addComponent(new Velocity((float) (Math.sin(-angle) * 900), (float) (Math.cos(angle) * 900)));
        int level = G.config.getLevelFlak() + levelShared.getNumberFlak();
        level = (level > 69 ? 69 : level);
        entity.addComponent(new ShotComponent(weaponValues.i(U.KI_FLAK_POWER[level])));
        entity.addComponent(new Points(105));
        entity.addToWorld();
        return entity;
    }

    //Gun
    public Entity createBulletGun(float x, float y, float angle) {
        // Player gun bullet with magnitude 900, the origin at the sprite centre, and power at the
        // raw config gun level with no charge boost.
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(x, y, angle));
        entity.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_GUN, TypeComponent.TypeGroup.BULLET_PLAYER));
        entity.addComponent(new Definition(U.PLAYER, null));
        SpriteComponent sprite = new SpriteComponent(atlas.bullet);
        sprite.setType(1);
        sprite.setOriginX(atlas.bullet.getRegionWidth() / 2);
        sprite.setOriginY(atlas.bullet.getRegionHeight() / 2);
        entity.addComponent(sprite);
        entity.addComponent(new Velocity((float) (Math.sin(-angle) * 900), (float) (Math.cos(angle) * 900)));
        entity.addComponent(new Motion(atlas.bullet.getRegionWidth(), atlas.bullet.getRegionHeight()));
        entity.addComponent(new ShotComponent(weaponValues.i(U.KI_GUN_POWER[(G.config.getLevelGun())])));
        entity.addComponent(new Points(105));
        entity.addToWorld();
        return entity;
    }


	
	/**
	 * Player laser beam. It is raised 468 above y (500 - 32), so y 110 gives 578. The frame comes
	 * from Helper.frameLaser() - 1, which only works while frameLaser returns at least 1. Height
	 * is forced to 1000, the beam fades, and it uses sprite type 2.
	 */
	public Entity createBulletLaser(float x, float y, Entity owner, float angle) {
		final int maxlevel = 69;
		Entity bulletLaser = world.createEntity();
		Kinematics kinematics = new Kinematics(x, 500 + y - 32);
		kinematics.setAngle(0);
		bulletLaser.addComponent(kinematics);

		SpriteComponent sr = new SpriteComponent(atlas.bulletLaser[Helper
				.frameLaser() - 1]);
		sr.setFading(true);
		sr.setOriginX(32);
		sr.setOriginY(32);
		sr.setType(2);
		sr.setWidth(atlas.bulletLaser[0].getRegionWidth());
		sr.setHeight(1000);
		bulletLaser.addComponent(sr);

		bulletLaser.addComponent(new Definition(U.PLAYER,
				null));
		bulletLaser.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_LASER, TypeComponent.TypeGroup.BULLET_PLAYER));
		bulletLaser.addComponent(new Owner(owner));
		// the power table level is capped at its highest index
		final int level = G.config.getLevelLaser() + levelShared.getNumberLaser();
		// Laser level plus charges, capped at maxlevel, so config 60 with 12 charges gives 72,
		// which becomes 69.
		final int levelSpecial = level <= 69 ? level : maxlevel;
		bulletLaser
				.addComponent(new ShotComponent(
						weaponValues.i(
								U.KI_LASER_POWER[levelSpecial]),
						owner).withTimerPeriod(0.1f));
		bulletLaser.addComponent(new Points(98));
		bulletLaser.addToWorld();

		// The beam is registered in levelShared, and an existing glare is enabled.
		// createLaserGlare must have run earlier for the glare to appear.
		levelShared.setBulletLaserPlayer(bulletLaser);
		if (levelShared.getLaserGlare() != null) {
			levelShared.getLaserGlare().enable();
		}
		return bulletLaser;

	}


	/**
	 * Boss boat meteor, dropped at the given player position with Velocity (0, -400) and no
	 * setScale.
	 */
	public Entity createBulletMeteorBossBoat(int power,float playerX, float playerY) {
		Entity bullet = world.createEntity();
		bullet.addComponent(new Kinematics(playerX, playerY));
		bullet.addComponent(new Velocity(0,-400));
		bullet.addComponent(new SpriteComponent(atlas.bulletMeteorBossBoat));
		bullet.addComponent(new Definition(U.ENEMY, null));
		bullet.addComponent(new TypeComponent(
				TypeComponent.UnitType.BULLET_METEOR_BOSS_BOAT,TypeComponent.TypeGroup.BULLET_ENEMY));
		bullet.addComponent(new ShotComponent(power));
		bullet.addComponent(new Motion(atlas.bulletMeteorBossBoat.getRegionWidth(), atlas.bulletMeteorBossBoat.getRegionHeight()));
		bullet.addComponent(new Points(150));
		bullet.addToWorld();
		return bullet;
	}

	/**
	 * Player missile bullet on a fixed heading of 1.013417 radians. The unit direction is about
	 * (-0.849, 0.529) before the scale of 500. Power uses the missile level plus charges, capped
	 * at 69.
	 */
	public Entity createBulletMissle(float x, float y) {
		final int maxlevel = 69;
		Entity bulletMissle = world.createEntity();
		bulletMissle.addComponent(new Kinematics(x, y, 1.013417f));
		bulletMissle.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_MISSLE, TypeComponent.TypeGroup.BULLET_PLAYER));
		bulletMissle.addComponent(new Definition(U.PLAYER,
				null));
		SpriteComponent sr = new SpriteComponent();
		// Each branch starts the animator on one frame (0, 3 or 6) and loops the next two, so each
		// set spans three frames.
		if (Helper.frameMissleElectric() == 0) {
			sr
					.createAnimator(atlas.bulletMissle,
							0).addClip(0, 1, 2)
					.playClip0(0.2f);
		} else if (Helper.frameMissleElectric() == 1) {
			sr
					.createAnimator(atlas.bulletMissle,
							3).addClip(0, 4, 5)
					.playClip0(0.2f);
		} else {
			sr
					.createAnimator(atlas.bulletMissle,
							6).addClip(0, 7, 8)
					.playClip0(0.2f);
		}
		bulletMissle.addComponent(sr);
		bulletMissle.addComponent(new Velocity((float) Math.sin(-1.0134170055389404), (float) Math.cos(1.0134170055389404)).setScale(500));
		bulletMissle.addComponent(new Motion(
				atlas.bulletMissle[0].getRegionWidth(),
				atlas.bulletMissle[0].getRegionHeight()));
		// the power table level is capped at its highest index
		final int level = G.config.getLevelMissle() + levelShared.getNumberMissle();
		final int levelSpecial = level <= 69 ? level : maxlevel;

		bulletMissle
				.addComponent(new ShotComponent(weaponValues.i(
						U.KI_MISSLE_POWER[levelSpecial]))
						.withReserve(0.2f));
		bulletMissle.addComponent(new Points(105));
		bulletMissle.addToWorld();

		return bulletMissle;
	}

	/**
	 * Boat missile from a fixed point (370, 475) on a fixed heading of 1.1023133 radians. The
	 * direction is about (-0.892, 0.452) before the scale of 200, and the sprite is flipped.
	 */
	public Entity createBulletMissleBossBoat(int power) {
		Entity bullet = world.createEntity();
		bullet.addComponent(new Kinematics(370, 475, 1.1023133f));
		bullet.addComponent(new Velocity((float)Math.sin(-1.1023133f), (float)Math.cos(1.1023133f)).setScale(200));
		SpriteComponent sr = new SpriteComponent();
		sr
		.createAnimator(atlas.bulletMissleBossBoat,
				0).addClip(0, 0, 1).playClip0(0.2f);
		sr.flipX(true);
		bullet.addComponent(sr);
		bullet.addComponent(new Definition(U.ENEMY, null));
		bullet.addComponent(new TypeComponent(
				TypeComponent.UnitType.BULLET_MISSLE_BOSS_BOAT, TypeComponent.TypeGroup.BULLET_ENEMY));
		bullet.addComponent(new ShotComponent(power).withReserve(0.05f));
		bullet.addComponent(new Motion(atlas.bulletMissleBossBoat[0].getRegionWidth(), atlas.bulletMissleBossBoat[0].getRegionHeight()));
		bullet.addComponent(new Points(150));
		bullet.addToWorld();
		return bullet;
	}

	/**
	 * Iron boss missile. The angle only steers its Velocity at scale 400, and Kinematics stays
	 * unangled at (x, y). Reserve is 0.025.
	 */
	public Entity createBulletMissleBossIron(int power, float x, float y,
			float angle) {
		Entity bulletMissleBossIron = world.createEntity();
		bulletMissleBossIron.addComponent(new Kinematics(x, y));
		bulletMissleBossIron.addComponent(new TypeComponent(
				TypeComponent.UnitType.BULLET_MISSLE_BOSS_IRON,
				TypeComponent.TypeGroup.BULLET_ENEMY));
		bulletMissleBossIron.addComponent(new Definition(
				U.ENEMY, null));
		SpriteComponent sr = new SpriteComponent();
		sr
				.createAnimator(atlas.bulletMissleBossIron,
						0).addClip(0, 0, 1)
				.playClip0(0.2f);
		bulletMissleBossIron.addComponent(sr);
		bulletMissleBossIron.addComponent(new Velocity((float)Math.sin(-angle), (float)Math.cos(angle)).setScale(400));
		bulletMissleBossIron
				.addComponent(new ShotComponent(power).withReserve(0.025f));
		bulletMissleBossIron.addComponent(new Motion(atlas.bulletMissleBossIron[0].getRegionWidth(), atlas.bulletMissleBossIron[0].getRegionHeight()));
		bulletMissleBossIron.addComponent(new Points(150));
		bulletMissleBossIron.addToWorld();
		return bulletMissleBossIron;
	}

	/**
	 * Steel Man rocket aimed at target. A direction of 1 flips the sprite and moves right at scale
	 * 400; any other value leaves it unflipped and uses that value as the x speed.
	 */
	public Entity createBulletMissleBossSteelMan(Entity target,int power, float x,
			float y,int direction) {
		Entity bullet = world.createEntity();
		bullet.addComponent(new Kinematics(x, y));
		bullet.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_BOSS_ROCKET_STEEL_MAN, TypeComponent.TypeGroup.BULLET_ENEMY));
		bullet.addComponent(new Definition(U.ENEMY, null));
		SpriteComponent sr = new SpriteComponent();
		if(direction==1){
			sr.flipX(true);
		}
		sr
				.createAnimator(atlas.bulletRocketBossSteelMan,
						0).addClip(0, 1,2)
				.playClip0(0.2f);
		bullet.addComponent(sr);
		bullet.addComponent(new Velocity(direction,0).setScale(400));
		bullet.addComponent(new ShotComponent(power,target));
		bullet.addComponent(new Motion(atlas.bulletRocketBossSteelMan[0].getRegionWidth(), atlas.bulletRocketBossSteelMan[0].getRegionHeight()));
		bullet.addToWorld();
		return bullet;
	}

	/**
	 * Left Big Daddy rocket. It starts 7 left of x and half a missile-launcher frame height above
	 * y, so a 30 px frame adds 15. It flies along the angle at scale 400 with the caller's
	 * reserve.
	 */
	public Entity createBulletMissleLeftBossBigDaddy(Entity target,int power, float x,
			float y,float angle,float reserve) {
		Entity bullet = world.createEntity();
		bullet.addComponent(new Kinematics(x-7, atlas.gunMissleBossBigDaddy[0].getRegionHeight()/2 + y, angle));
		bullet.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_ROCKET_LEFT_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
		bullet.addComponent(new Definition(U.ENEMY, null));
		SpriteComponent sr = new SpriteComponent();
		sr
				.createAnimator(atlas.bulletRocketBossBigDaddy,
						0).addClip(0, 1,2)
				.playClip0(0.2f);
		bullet.addComponent(sr);
		bullet.addComponent(new Velocity((float)Math.sin(-angle), (float)Math.cos(angle)).setScale(400));
		bullet.addComponent(new ShotComponent(power,target).withReserve(reserve));
		bullet.addComponent(new Motion(atlas.bulletRocketBossBigDaddy[0].getRegionWidth(), atlas.bulletRocketBossBigDaddy[0].getRegionHeight()));
		bullet.addToWorld();
		return bullet;
	}
	
	/**
	 * Right Big Daddy rocket, identical to the left one including the x - 7 shift. Only its unit
	 * type differs.
	 */
	public Entity createBulletMissleRightBossBigDaddy(Entity target,int power, float x,
			float y,float angle,float reserve) {
		Entity bullet = world.createEntity();
		bullet.addComponent(new Kinematics(x-7, atlas.gunMissleBossBigDaddy[0].getRegionHeight()/2 + y, angle));
		bullet.addComponent(new TypeComponent(TypeComponent.UnitType.BULLET_ROCKET_RIGHT_BOSS_BIG_DADDY,TypeComponent.TypeGroup.BULLET_ENEMY));
		bullet.addComponent(new Definition(U.ENEMY, null));
		SpriteComponent sr = new SpriteComponent();
		sr
				.createAnimator(atlas.bulletRocketBossBigDaddy,
						0).addClip(0, 1,2)
				.playClip0(0.2f);
		bullet.addComponent(sr);
		bullet.addComponent(new Velocity((float)Math.sin(-angle), (float)Math.cos(angle)).setScale(400));
		bullet.addComponent(new ShotComponent(power,target).withReserve(reserve));
		bullet.addComponent(new Motion(atlas.bulletRocketBossBigDaddy[0].getRegionWidth(), atlas.bulletRocketBossBigDaddy[0].getRegionHeight()));
		bullet.addToWorld();
		return bullet;
	}
	
	/**
	 * Iron boss rocket aimed at target, starting straight up with Velocity (0, 400) and no
	 * setScale.
	 */
	public Entity createBulletRocketBossIron(Entity target,int power, float x, float y) {
		Entity bulletRocketBossIron = world.createEntity();
		bulletRocketBossIron.addComponent(new Kinematics(x, y));
		bulletRocketBossIron.addComponent(new TypeComponent(
				TypeComponent.UnitType.BULLET_ROCKET_BOSS_IRON,
				TypeComponent.TypeGroup.BULLET_ENEMY));
		bulletRocketBossIron.addComponent(new Definition(
				U.ENEMY, null));
		SpriteComponent sr = new SpriteComponent();
		sr
				.createAnimator(atlas.bulletRocketBossIron,
						0).addClip(0, 0, 1)
				.playClip0(0.15f);
		bulletRocketBossIron.addComponent(sr);
		bulletRocketBossIron.addComponent(new Velocity(0, 400));
		bulletRocketBossIron.addComponent(new ShotComponent(power,target));
		bulletRocketBossIron.addComponent(new Motion(-atlas.bulletRocketBossIron[0].getRegionWidth(), -atlas.bulletRocketBossIron[0].getRegionHeight()));
		bulletRocketBossIron.addComponent(new Points(150));
		bulletRocketBossIron.addToWorld();
		return bulletRocketBossIron;
	}

	/**
	 * Player rocket bullet with magnitude 500 along radian. The frames follow
	 * G.config.getQuantityRocket(): 0, 1 or anything else picks frame sets 0–2, 3–5 or 6–8. Power
	 * uses the raw rocket level.
	 */
	public Entity createBulletRocketPlayer(float x, float y, float radian) {
		Entity bulletRocket = world.createEntity();
		bulletRocket.addComponent(new Kinematics(x, y, radian));
		bulletRocket.addComponent(new TypeComponent(
				TypeComponent.UnitType.BULLET_ROCKET,
				TypeComponent.TypeGroup.BULLET_PLAYER));
		bulletRocket.addComponent(new Definition(U.PLAYER,
				null));
		SpriteComponent sr = new SpriteComponent();
		if (G.config.getQuantityRocket() == 0) {
			sr
					.createAnimator(atlas.bulletRocket, 0)
					.addClip(0, 1, 2).playClip0(0.2f);
		} else if (G.config.getQuantityRocket() == 1) {
			sr
					.createAnimator(atlas.bulletRocket, 3)
					.addClip(0, 4, 5).playClip0(0.2f);
		} else {
			sr
					.createAnimator(atlas.bulletRocket, 6)
					.addClip(0, 7, 8).playClip0(0.2f);
		}
		sr.setType(1);
		sr.setOriginX(atlas.bulletRocket[0].getRegionWidth() / 2);
		sr.setOriginY(atlas.bulletRocket[0].getRegionHeight() / 2);

		bulletRocket.addComponent(sr);

		bulletRocket.addComponent(new Velocity((float) (Math.sin(-radian) * 500), (float) (Math.cos(radian) * 500)));
		bulletRocket.addComponent(new Motion(
				atlas.bulletRocket[0].getRegionWidth(),
				atlas.bulletRocket[0].getRegionHeight()));
		bulletRocket.addComponent(new ShotComponent(
				weaponValues.i(U.KI_ROCKET_POWER[
						G.config.getLevelRocket()])));
		bulletRocket.addComponent(new Points(105));
		bulletRocket.addToWorld();
		return bulletRocket;
	}

	/**
	 * Player special laser. Its power is the gun power times 12, so 20 becomes 240. The shot has
	 * timer period 0.1 and travel 15, and the big-laser sound plays through a SoundTimer with
	 * value 3.
	 */
	public Entity createBulletSpecialLaser(float x, float y, Entity owner,
			 float angle) {
		Entity specialLaser = world.createEntity();
		// The 64 subtracted here matches origin Y 64 below. Unlike the plain laser, this one takes
		// angle as its Kinematics angle.
		Kinematics kinematics = new Kinematics(x, 500 + y - 64);
		kinematics.setAngle(angle);
		specialLaser.addComponent(kinematics);
		SpriteComponent sr = new SpriteComponent();

		sr.createAnimator(atlas.specialLaser, 0).addClip(
				0, 0, 1, 2).playClip0(0.1f);

		sr.setOriginX(atlas.specialLaser[0].getRegionWidth() / 2);
		sr.setOriginY(64);
		sr.setType(1);
		sr.setWidth(atlas.specialLaser[0].getRegionWidth());
		sr.setHeight(atlas.specialLaser[0].getRegionHeight());
		
		specialLaser.addComponent(sr);
		specialLaser.addComponent(new Definition(U.PLAYER, null));
		specialLaser.addComponent(new TypeComponent(
				TypeComponent.UnitType.BULLET_SPECIAL_LASER,
				TypeComponent.TypeGroup.BULLET_PLAYER));
		specialLaser.addComponent(new Owner(owner));
		specialLaser.addComponent(new ShotComponent(weaponValues.i(
				U.KI_GUN_POWER[G.config.getLevelGun()]) * 12, owner)
				.withTimerPeriod(0.1f).withTravel(15f));
		specialLaser.addComponent(new Points(105));
		specialLaser.addComponent(new SoundTimer(3, levelShared.getUiGameScene().getAssetList().get(G.r.soundBiglaser, Sound.class)));
		specialLaser.addToWorld();

		// The special laser is registered in levelShared, like the plain laser. No glare is
		// enabled for it.
		levelShared.setBulletSpecialLaserPlayer(specialLaser);
		return specialLaser;
	}


	/**
	 * Builds the entity for one ChildSpawns kind and ties it to parent. It returns null for kinds
	 * with no case here.
	 */
	public Entity createChildren(Entity parent, Def def) {
		// A null parent throws Error here, before any entity is created.
		if (parent == null)
			throw new Error("Entity parent is null");
		Entity weapon = null;
		switch (def.getAmorKind()) {
		
		case WEAPON_SONIC_BOMBER:
			weapon = aliveWeaponSonic(parent, def);
			break;
		case WEAPON_AIRTRANSFER:
			weapon = aliveWeaponAirTransfer(parent, def);
			break;
		case WEAPON_B95_BOM:
			weapon = aliveWeaponB95Bomer(parent, def);
			break;
		case WEAPON_F16BOMBER:
			weapon = aliveWeaponIronBom(parent, def);
			break;
		case WEAPON_TRANSFER:
			weapon = aliveWeaponAirTransferMob(parent, def);
			break;
		case WEAPON_MISSLEAI:
			weapon = aliveWeaponMissleAI(parent, def);
			break;
		case WEAPON_ROCKET:
			weapon = aliveWeaponRocket(parent, def);
			break;
		case WEAPON_ROCKET_TANK:
			weapon = aliveWeaponRocketTank(parent, def);
			break;
		case WEAPON_JETFIGHTER:
			weapon = aliveWeaponJetfighter(parent, def);
			break;
		case WEAPON_JETFIGHTER_AI:
			weapon = aliveWeaponJetfighterAI(parent, def);
			break;
		case WEAPON_BIGBOMBER:
			weapon = aliveWeaponBigbomber(parent, def);
			break;
		case WEAPON_AXITBOMBER:
			weapon = aliveWeaponAxitbomber(parent, def);
			break;
		case WEAPON_SMALLBOMBER:
			weapon = aliveWeaponSmallbomber(parent, def);
			break;
		case WEAPON_NORMAL:
			weapon = aliveWeaponNormal(parent, def);
			break;
		case WEAPON_HELICOPTER:
			weapon = aliveWeaponHelicopter(parent, def);
			break;
		case WEAPON_BIG_HELICOPTER_ROCKET:
			weapon = aliveWeaponHelicopterRocket(parent, def);
			break;
		case WEAPON_MEDIUM_HELICOPTER_ROCKET:
			weapon = aliveWeaponMediumHelicopter(parent, def);
			break;
		case COMPONENT:
			weapon = aliveComponent(parent, def);
			break;
		case DECORATION_FOG:
			weapon = aliveDecorationFog(parent, def);
			break;
		case PARACHUTE:
			weapon = aliveComponentParachute(parent, def);
			break;
		case SHIELD_ARMOR:
			weapon = aliveShield(parent, def);
			break;
		case SHIELD_ROTATION:
			weapon = aliveShieldRotation(parent, def);
			break;
		case EFFECT_LITTING:
			weapon = aliveLightingEffect(parent, def);
			break;
		case EFFECT_NURCLEAR:
			weapon = aliveLightingEffectNurclear(parent, def);
			break;
		case WEAPON_DREADNOUGHT0:
			weapon = aliveWeaponBossDreadNought0(parent, def);
			break;
		case WEAPON_DREADNOUGHT1:
			weapon = aliveWeaponBossDreadNought1(parent, def);
			break;
		case WEAPON_DREADNOUGHT2:
			weapon = aliveWeaponBossDreadNought2(parent, def);
			break;
		case DECORATING_LIGHT_DREADNOUGHT:
			weapon = aliveDecorateLight(parent, def);
			break;
		case DECORATING_ALERT_STRAING:
			weapon = aliveAlertStraing(parent, def);
			break;
		case FAN_BOSS_KIROV:
			weapon = aliveDecorateFan(parent, def);
			break;
		case WEAPON_AIRSHIP_BOMBER:
			weapon = aliveWeaponAirshipBomber(parent, def);
			break;	
		case WEAPON_BOSS_KIROV:
			weapon = aliveWeaponBossKirovFire(parent, def);
			break;
		case WEAPON_BOSS_KIROV_ELIPSE:
			weapon = aliveWeaponBossKirovElipse(parent, def);
			break;
			
		case WEAPON_NORMAL_BOSS_HEADER:
			weapon = aliveWeaponBossNomarl(parent, def);
			break;
		case WEAPON_ROCKET_BOSS_HEADER:
			weapon = aliveWeaponBossHeaderRocket(parent, def);
			break;
		case WEAPON_EYE_BOSS_HEADER:
			weapon = aliveWeaponBossNomarlEye(parent, def);
			break;
		case DECORATION_BOSS_HEADER:
			weapon = aliveDecorationBossHeader(parent, def);
			break;
		case WEAPON_BOSS_PLANE_EVIL_ROCKET:
			weapon = aliveWeaponBossEvilRocket(parent, def);
			break;
		case WEAPON_BOSS_PLANE_EVIL_GUN:
			weapon = aliveWeaponBossEvilGun(parent, def);
			break;
		case WEAPON_BOSS_PLANE_EVIL_LIGHT:
			weapon = aliveWeaponBossEvilLight(parent, def);
			break;
		case WEAPON_DEMON_LASER:
			weapon = aliveWeaponBossDemonLaser(parent, def);
			break;
		case WEAPON_DEMON_ROCKET:
			weapon = aliveWeaponBossDemonRocket(parent, def);
			break;
		case WEAPON_DEMON_NORMAL:
			weapon = aliveWeaponBossDemonGun(parent, def);
			break;
		case BULLET_DEMON_LASER:
			weapon = aliveBulletBossDemonLaser(parent, def);
			break;
		case DECORATION_DEMON_LASER:
			weapon = aliveDecorationBossDemonEye(parent, def);
			break;
		default:
			break;
		}
		return weapon;
	}


	/**
	 * Scrolling ground layer at the origin. Points -10 is the lowest value given to any background
	 * entity here.
	 */
	public Entity createGroundParallaxBackGround(TextureRegion parallax) {
		Entity parallaxBackground = world.createEntity();
		parallaxBackground.addComponent(new Kinematics(0, 0));
		SpriteComponent sr = new SpriteComponent(parallax);
		sr.setScrolling(true);
		parallaxBackground.addComponent(sr);
		parallaxBackground.addComponent(new Points(-10));

		parallaxBackground.addToWorld();
		return parallaxBackground;
	}


	/**
	 * Player gun muzzle animation at (x, y), owned by owner. A Tasks component runs a
	 * VisualUpdateTask with this factory and the sprite. The entity is registered in levelShared.
	 */
	public Entity createGunAnimation(float x, float y, Entity owner) {
		Entity gunAnimation = world.createEntity();
		gunAnimation.addComponent(new Kinematics(x, y));
		final SpriteComponent sr = new SpriteComponent();
		sr.setType(1);
		sr.setOriginX(28.5f);
		sr.setOriginY(27.5f);
		// The clip interleaves frame 4 between frames 0 to 3: 0, 4, 1, 4, 2, 4, 3, 4.
		sr.createAnimator(atlas.gunAnimation, 0).addClip(
				0, 0, 4, 1, 4, 2, 4, 3, 4).playClip0(0.2f);
		gunAnimation.addComponent(sr);
		gunAnimation.addComponent(new TypeComponent(
				TypeComponent.UnitType.GUN_ANIMATION,
				TypeComponent.TypeGroup.WEAPON_PLAYER));
		gunAnimation.addComponent(new Owner(owner));
		gunAnimation.addComponent(new Definition(U.PLAYER,
				null));
		Tasks task = new Tasks();
		task.addTask(new VisualUpdateTask(this, sr));
		gunAnimation.addComponent(task);
		gunAnimation.addComponent(new Points(100));
		gunAnimation.addToWorld();
		levelShared.setGunAnimation(gunAnimation);
		return gunAnimation;
	}


	/**
	 * Laser glare, registered in levelShared so createBulletLaser can enable it.
	 * Helper.frameLaser() values 1, 2 and 3 pick frame groups starting at 0, 5 and 10. Any other
	 * value leaves the sprite without an animator.
	 */
	public Entity createLaserGlare() {
		Entity laserGlare = world.createEntity();
		laserGlare.addComponent(new Kinematics());
		SpriteComponent sr = new SpriteComponent();
		if (Helper.frameLaser() == 1) {
			sr
					.createAnimator(atlas.laserGlare,
							0)
					.addClip(0, 0, 1, 2, 3, 4);
		} else if (Helper.frameLaser() == 2) {
			sr
					.createAnimator(atlas.laserGlare,
							5).addClip(0, 5, 6, 7,
							8, 9);
		} else if (Helper.frameLaser() == 3) {
			sr.createAnimator(atlas.laserGlare,
							10).
							addClip(0, 10, 11, 12, 13, 14);
		}

		laserGlare.addComponent(sr);
		laserGlare.addComponent(new Definition(U.PLAYER,
				null));
		laserGlare.addComponent(new TypeComponent(null,
				TypeComponent.TypeGroup.WEAPON_PLAYER));
		laserGlare.addComponent(new Points(106));
		laserGlare.addToWorld();
		levelShared.setLaserGlare(laserGlare);
		return laserGlare;
	}

	/**
	 * Boat paddle wheel at (-218, -220) from parent, with clips 0 and 3 on the same two frames.
	 * After it is added, the parent's TimerComponent gets the wheel as its owner.
	 */
	public Entity createWheelBossBoat(Entity parent, Def def) {
		Entity wheel = world.createEntity();
		wheel.addComponent(new Kinematics());
		SpriteComponent srWheel = new SpriteComponent();
		srWheel.createAnimator(atlas.wheelBossBoat,0)
		.addClip(0,0,1).addClip(3,0,1).playClip0(0.2F);
		wheel.addComponent(srWheel);
		wheel.addComponent(new TypeComponent(null, TypeComponent.TypeGroup.WEAPON_ENEMY));
		wheel.addComponent(new Definition(U.ENEMY, null));

		wheel.addComponent(new Follow(parent, -218, -220));
		wheel.addComponent(new Points(-19));
		wheel.addToWorld();
		// parent must already carry a TimerComponent; aliveBossBoat adds one. Otherwise
		// getComponent returns null and setOwner fails.
		TimerComponent timerParent = parent.getComponent(TimerComponent.class);
		timerParent.setOwner(wheel);
		return wheel;
	}
}
