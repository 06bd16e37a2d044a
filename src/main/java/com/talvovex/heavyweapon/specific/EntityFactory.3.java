package com.talvovex.heavyweapon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.component.Timer;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.AttackComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.ShotComponent;
import com.talvovex.heavyweapon.component.ScaledCountComponent;
import com.talvovex.heavyweapon.component.ComponentMarker;
import com.talvovex.heavyweapon.component.HealthComponent;
import com.talvovex.heavyweapon.component.DurationComponent;
import com.talvovex.heavyweapon.component.FireControlComponent;
import com.talvovex.heavyweapon.component.ChildSpawns;
import com.talvovex.heavyweapon.component.Follow;
import com.talvovex.heavyweapon.component.Motion;
import com.talvovex.heavyweapon.component.Points;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.Kinematics;

/**
 * Builds game entities by attaching components. Methods that take an entity fill it in place; the
 * others create their own and return it. Each one calls addToWorld() only after its last
 * component, so systems see the full component set when the entity enters the world.
 */
public class EntityFactory {

	private World world = null;

	private LevelValues levelValues = null;

	private WeaponValues weaponValues = null;

	private R.GameAtlas atlas = null;

	private final int speedGun = 900;

	private final int speedElectric = 600;

	private final int speedRocket = 500;

	private final int speedMissle = 500;

	private float pXPlayer = 0;

	float i = 0.5f;
	
	float ro = 0.3f;
	
	int xlip = 0;

	private LevelShare levelShared;

	public EntityFactory(World world, LevelValues levelValues,
			WeaponValues weaponValues, LevelShare levelShared,
			R.GameAtlas atlas) {
		super();
		this.world = world;
		this.levelValues = levelValues;
		this.weaponValues = weaponValues;
		this.levelShared = levelShared;
		this.atlas = atlas;

		// Offset is minus half the width of the first player frame. For example, a 120 px wide
		// frame gives -60.
		pXPlayer = -this.atlas.player[0].getRegionWidth() / 2;

	}

	private void aliveAlertBossHeader(Entity player, Def def) {
		// The components go onto the entity passed in, so the caller owns its creation. The alert
		// straing is a child spawn 110 px along x.
		Entity alertBoss =player.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
				.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.DECORATION));
			SpriteComponent top =new SpriteComponent();
			top.createAnimator(atlas.alertHeaderBoss, 0).setFrames(0, 0,1,2).update(
					0.5f);
			top.flipX(def.isMoveRight());
			alertBoss.addComponent(top)
			.addComponent(new ChildSpawns(new ChildSpawns.Spawn(
					TypeComponent.UnitType.DECORATING_ALERT_STRAING, 110, 0)))
				.addComponent(new Velocity())
				.addComponent(new Definition(def.getSide(), def))
				.addComponent(new Motion(10, 10))
				.addComponent(new Points(100))
				.addComponent(new ComponentMarker(6f));
		alertBoss.addToWorld();
	}

	/**
	 * Creates a separate entity that follows alertBoss. The caller must pass an entity that is
	 * already set up as the alert header.
	 */
	private Entity aliveAlertStraing(Entity alertBoss, Def def) {
		Entity strainingBoss = world.createEntity();
		strainingBoss.addComponent(new TypeComponent(def.getAmorKind(),TypeComponent.TypeGroup.DECORATION));
		SpriteComponent spr=new SpriteComponent();
			spr.createAnimator(atlas.alertTriangleBoss, 0).setFrames(0,
					new int[] { 0, 1 }).update(0.5f);
			spr.setType(1);
			// The origin sits 60 px left of the region and halfway up its height. Rotation from
			// the turn rate below pivots there.
			spr.setOriginX(-60);
			spr.setOriginY(atlas.alertTriangleBoss[0].getRegionHeight()/2);
			spr.flipX(def.isMoveRight());
			strainingBoss.addComponent(spr)
			.addComponent(new Velocity())
				.addComponent(new Definition(def.getSide(), def))
				.addComponent(new Motion(0, 0))
				.addComponent(
						new Follow(alertBoss, def.getPostionInit().x, def
								.getPostionInit().y))
				.addComponent(new Points(101));
		// Only exact unit directions match these branches. A diagonal, zero or larger speed leaves
		// the Kinematics turn rate at whatever its constructor set. Left stores 0 radians and
		// right stores 2π (about 6.283), so the two are distinct values even though they name the
		// same angle.
		Kinematics kin=new Kinematics(def.getPostionInit().x, def.getPostionInit().y);
		
		// orient the alert triangle by the direction of travel
		if (def.getSpeedX() == 0 && def.getSpeedY() == 1) {
			kin.setTurnRate((float) Math.toRadians(-90));
		} else if (def.getSpeedX() == 0 && def.getSpeedY() == -1) {
			kin.setTurnRate((float) Math.toRadians(90));
		} else if (def.getSpeedX() == -1 && def.getSpeedY() == 0) {
			kin.setTurnRate((float) Math.toRadians(0));
		} else if (def.getSpeedX() == 1 && def.getSpeedY() == 0) {
			kin.setTurnRate((float) Math.toRadians(360));
		}
		strainingBoss.addComponent(kin);
		strainingBoss.addToWorld();
		return strainingBoss;
	}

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
	 * The boss is built on the entity passed in. Its weapons and laser decoration are attached as
	 * child spawns at offsets from its position.
	 */
	private void aliveBossDemonEye(Entity parent, Def def) {
		parent.addComponent(
				new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
				.addComponent(
						new TypeComponent(def.getAmorKind(),
								TypeComponent.TypeGroup.ENEMY));
		SpriteComponent sp=new SpriteComponent(atlas.bossDemonEye);
		parent.addComponent(sp);
		parent.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DEMON_LASER, 0,-160))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DEMON_NORMAL))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DEMON_ROCKET, 98, 115))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DEMON_ROCKET, -98, 115))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.DECORATION_DEMON_LASER, 0, 2)));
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
	 * The boss is built on the entity passed in. Its weapons and light decoration are attached as
	 * child spawns.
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
		parent.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DREADNOUGHT0, -80,-15)) 
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DREADNOUGHT1,45,-35))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.DECORATING_LIGHT_DREADNOUGHT,-3,130))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DREADNOUGHT2,110,10))
		.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_DREADNOUGHT2,170,10)));
		// y speed is forced to 0, so this boss moves only horizontally whatever def.getSpeedY()
		// holds. The same holds for the header and Kirov bosses.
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
	 * The boss is built on the entity passed in. Two rockets, a gun and a light are attached as
	 * child spawns.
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
	 * The boss is built on the entity passed in. Its weapons, eye and decoration are attached as
	 * child spawns.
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
	 * The boss is built on the entity passed in. Its weapons and four fans are attached as child
	 * spawns.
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
	

private Entity aliveBulletBossDemonLaser(Entity parent, Def def){
		Entity e=world.createEntity();
		SpriteComponent sp=new SpriteComponent();
		e.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
		.addComponent(
				new AttackComponent(levelValues
						.getIntValue(U.KI_BOSS_DAMAGE[def
								.getLevel()]),
								1f)
								.setTypeId(
										(short) 1, 0f)
										.setCapacity(0.2f,1));
		sp.createAnimator(atlas.bossDemonEyeBulletLaser, 0);
		sp.getAnimator().setFrames(0, 0, 1, 2).update(0.1f);
		SpriteComponent spr=sp;
		e.addComponent(spr);
		e.addComponent(new Definition(def.getSide(), def));
		e.addComponent(
				new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(300));
		e.addComponent(new TypeComponent(def
				.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));                                 
		// The same damage key feeds both AttackComponent and ShotComponent. A change to one lookup
		// should be matched in the other.
		e.addComponent(
				new ShotComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]),
                                  levelValues.getFloatValue(U.KF_BOSS_SPEED_BULLET[def.getLevel()]))
		);
		Motion m=new  Motion(
				atlas.bossDemonEyeBulletLaser[0].getRegionWidth(),
				atlas.bossDemonEyeBulletLaser[0].getRegionHeight());
		e.addComponent(m);
		// Follow keeps the laser tied to the demon eye. The initial position passed here matches
		// the one given to Kinematics.
		e.addComponent(
				new Follow(parent, def.getPostionInit().x, def.getPostionInit().y))
			.addComponent(new Points(62));				
		e.addToWorld();
		return e;
	}


	private void aliveCrater(Entity e, Def def) {
		// Craters sit 20 px below the Def position.
		e.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y-20))
				.addComponent(new TypeComponent(def.getAmorKind(),TypeComponent.TypeGroup.DECORATION));
				SpriteComponent sp=new SpriteComponent();
				// The starting animation frame is picked at random from the full destroycrater
				// array. This gives craters made at the same time different looks.
				sp.createAnimator(atlas.destroycrater,
					G.rand.nextInt(atlas.destroycrater.length));
				e.addComponent(sp)
				.addComponent(
						new Velocity(G.stopupdatebg?0:def.getSpeedX(), def.getSpeedY()).setScale(135))
				.addComponent(new Definition(U.DECORATION, def))
				.addComponent(new Points(0))
				.addComponent(new ComponentMarker(3f));

	e.addToWorld();
	}

	private void aliveCraterLow(Entity e, Def def) {
		e.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y-20))
				.addComponent(new TypeComponent(def.getAmorKind(),TypeComponent.TypeGroup.DECORATION))
				.addComponent(new SpriteComponent(atlas.buttlletlow))
				.addComponent(
						new Velocity(G.stopupdatebg?0:def.getSpeedX(), def.getSpeedY()).setScale(135))
				.addComponent(new Definition(U.DECORATION, def))
				.addComponent(new Points(0))
				.addComponent(new ComponentMarker(3f));

	e.addToWorld();
	}
	/**
	 * Creates a fan that follows the parent. It has a fixed 20 x 20 Motion size, whatever its
	 * sprite size.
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
				.setFrames(0, 0,1, 2,3)
				.update(0.1f);
		gun.addComponent(new Points(0))
				.addComponent(
						spr);
		gun.addToWorld();
		return gun;
	}	
	/**
	 * Creates a light that follows the parent. It uses the same fixed 20 x 20 Motion size as the
	 * fan.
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
			.setFrames(0, new int[]{0, 1})
			.update(0.5f);
		gun.addComponent(
				  spr);
		gun.addToWorld();
		return gun;
	}	
	/**
	 * The bomber is built on the entity passed in. Its HP, gold and speed come from levelValues.
	 */
	private void aliveEnemyAirShipBomer(Entity parent, Def def) {
	parent.addComponent(
				new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
	    .addComponent(
			new TypeComponent(def.getAmorKind(),TypeComponent.TypeGroup.ENEMY));
	   SpriteComponent sp=new SpriteComponent();
		sp.flipX(def.isMoveRight());
		sp.createAnimator(atlas.enemyairshipbomer, 0)
				.setFrames(0, new int[]{0})
				.update(0.5f);	
		parent.addComponent(sp);
		parent.addComponent(
				new HealthComponent(
						levelValues
						.getIntValue(U.KI_AIRSHIP_HP[def
								.getLevel()])))
		.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_AIRSHIP_BOMBER)).addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_AIRSHIP_BOMBER,50,0)))	
		.addComponent(
				new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(levelValues.getIntValue(U.KI_AIRSHIPBOMBER_SPEED)))
		.addComponent(new Definition(def.getSide(), def))
		.addComponent(
				new ScaledCountComponent(
						levelValues
								.getFloatValue(U.KF_AIRSHIP_GOLD_RATE[def
										.getLevel()]),levelValues
										.getIntValue(U.KI_AIRSHIP_GOLD_QUANTITY[def
												.getLevel()])))
		.addComponent(
				new Motion(atlas.enemyairshipbomer[0].getRegionWidth(),
						atlas.enemyairshipbomer[0].getRegionHeight()))
		.addComponent(new DurationComponent());
		parent.addToWorld();
	}

	private void aliveEnemyAirTransfer(Entity parent, Def def) {
		parent.addComponent(
				new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
				.addComponent(
						new TypeComponent(def.getAmorKind(),
								TypeComponent.TypeGroup.ENEMY));
		SpriteComponent spr=new SpriteComponent();
		spr.flipX(def.isMoveRight());
		spr.createAnimator(atlas.enemymairtransferbomber, 0)
				.setFrames(0, new int[]{0})
				.update(0.5f);
	     parent.addComponent(spr)
				.addComponent(new HealthComponent(
						levelValues
								.getIntValue(U.KI_F16BOMBER_HP[def
										.getLevel()])))
				.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_AIRTRANSFER)))
				.addComponent(
						new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(levelValues.getIntValue(U.KI_AIRTRANSFERBOMBER_SPEED)))
				.addComponent(new Definition(def.getSide(), def))
				.addComponent(
						new ScaledCountComponent(
								levelValues
										.getFloatValue(U.KF_F16BOMBER_GOLD_RATE[def
												.getLevel()]),levelValues
										.getIntValue(U.KI_F16BOMBER_GOLD_QUANTITY[def
										      		.getLevel()])))
				.addComponent(
						new Motion(atlas.enemymairtransferbomber[0].getRegionWidth(),
								atlas.enemymairtransferbomber[0].getRegionHeight()))
				.addComponent(new DurationComponent());
		parent.addToWorld();
	}

	private void aliveEnemyAxitBomber(Entity parent, Def def) {
		parent.addComponent(
				new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
				.addComponent(
						new TypeComponent(def.getAmorKind(),
								TypeComponent.TypeGroup.ENEMY));
	    SpriteComponent spr=new SpriteComponent();
	    spr.flipX(def.isMoveRight());
	    spr.createAnimator(atlas.enemymeaxitbomber,0)
				.setFrames(0, new int[]{0});
	    parent.addComponent(new HealthComponent(
						levelValues
								.getIntValue(U.KI_F16BOMBER_HP[def
										.getLevel()]))).addComponent(spr)
				.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_AXITBOMBER))
				.addSpawn(new ChildSpawns.Spawn(TypeComponent.UnitType.DECORATION_FOG,def.isMoveRight()?-70:70,0)))
				.addComponent(
						new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(levelValues.getIntValue(U.KI_AXITBOMBER_SPEED)))
				.addComponent(new Definition(def.getSide(), def))
				.addComponent(
						new ScaledCountComponent(
								levelValues
										.getFloatValue(U.KF_F16BOMBER_GOLD_RATE[def
												.getLevel()]),levelValues
										.getIntValue(U.KI_F16BOMBER_GOLD_QUANTITY[def
										      		.getLevel()])))
				.addComponent(
						new Motion(atlas.enemymeaxitbomber[0].getRegionWidth(),
								atlas.enemymeaxitbomber[0].getRegionHeight()))
				.addComponent(new Points(80))
				.addComponent(new DurationComponent());
		parent.addToWorld();
	}

	private void aliveEnemyB95Bomber(Entity parent, Def def) {
		parent.addComponent(
				new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
				.addComponent(
						new TypeComponent(def.getAmorKind(),
								TypeComponent.TypeGroup.ENEMY));
		SpriteComponent spr=new SpriteComponent();
		spr.flipX(def.isMoveRight());
		spr.createAnimator(atlas.enemyb92bomber, 0)
				.setFrames(0, new int[]{0})
				.update(0.5f);
		parent.addComponent(spr)
				.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.WEAPON_B95_BOM)))
				.addComponent(
						new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(levelValues.getIntValue(U.KI_B92BOMBER_SPEED)))
				.addComponent(new Definition(def.getSide(), def))
				.addComponent(
						new ScaledCountComponent(
								levelValues
										.getFloatValue(U.KF_B92BOMBER_GOLD_RATE[def
												.getLevel()]),levelValues
										.getIntValue(U.KI_B92BOMBER_GOLD_QUANTITY[def
										      		.getLevel()])))
				.addComponent(
						new HealthComponent(
							levelValues
									.getIntValue(U.KI_B92BOMBER_HP[def
											.getLevel()])))
				.addComponent(
						new Motion(atlas.enemyb92bomber[0].getRegionWidth(),
								atlas.enemyb92bomber[0].getRegionHeight()))
				.addComponent(new DurationComponent());
		parent.addToWorld();
	}
	
	
}
