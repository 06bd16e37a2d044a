package com.talvovex.heavyweapon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.math.Vector2;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.AttackComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TypeComponent.TypeGroup;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.component.HealthComponent;
import com.talvovex.heavyweapon.component.DurationComponent;
import com.talvovex.heavyweapon.component.ChildSpawns;
import com.talvovex.heavyweapon.component.ChildSpawns.Spawn;
import com.talvovex.heavyweapon.component.Owner;
import com.talvovex.heavyweapon.component.Follow;
import com.talvovex.heavyweapon.component.Motion;
import com.talvovex.heavyweapon.component.Points;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.Trigger;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.sort.PlayerInputSystem;

// Factory methods that build the player, its weapons and the enemy weapon entities
// of the game world, from their sprites and stats to their components.
public class EntityFactory {
	private World world                       = null;
	private LevelValues levelValues           = null;
	private WeaponValues weaponValues         = null;
	private R.GameAtlas atlas                 = null;
	/**
	 * Shared spawn x for the player and its laser, missile and rocket, so all start on the same
	 * column. Each gets its own y: 50, 110, 83.5 and 94.5.
	 */
	private float pXPlayer;
	private LevelShare levelShared;

	// Gun on the lower right of the small boss boat
	public Entity aliveGunRightDownSmallBossBoat(Entity owner, Def defs) {
		// Every component is added before addToWorld so systems match the entity with its full
		// set. In Artemis, adding a component after that point needs changedInWorld() before
		// systems see it.
		Entity e = world.createEntity();		
		
		e.addComponent(new Kinematics());
		SpriteComponent sprite = new SpriteComponent();
		sprite.setFrames(atlas.gunSmallBossBoat, 0).addAnimation(3, new int[]{0,1});
		e.addComponent(sprite);
		e.addComponent(new TypeComponent(UnitType.GUN_BOSS_BOAT, TypeGroup.WEAPON_ENEMY));
		e.addComponent(new Definition(U.ENEMY, null));
		// Damage is indexed by defs.getLevel(), so that level must lie within the bounds of
		// KI_BOSS_DAMAGE or the array access throws.
		e.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[defs.getLevel()]), 1.5f));
		e.addComponent(new Follow(owner, 174, 11));
		
		e.addComponent(new Points(-19));
		e.addToWorld();
		return e;
	}
	
	// Gun on the upper right of the small boss boat
	public Entity aliveGunRightUpSmallBossBoat(Entity owner, Def defs){
		Entity e = world.createEntity();		
		
		e.addComponent(new Kinematics());
		SpriteComponent sprite = new SpriteComponent();
		sprite.setFrames(atlas.gunSmallBossBoat, 0).addAnimation(3, new int[]{0,1});
		e.addComponent(sprite);
		e.addComponent(new TypeComponent(UnitType.GUN_BOSS_BOAT, TypeGroup.WEAPON_ENEMY));
		e.addComponent(new Definition(U.ENEMY, null));
		e.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[defs.getLevel()]), 1.5f));
		// Identical to the lower-right gun except for the Follow offsets, 126 and 160 here against
		// 174 and 11 there.
		e.addComponent(new Follow(owner, 126f, 160));
		
		e.addComponent(new Points(-19));
		e.addToWorld();
		return e;
	}
	
	public Entity aliveLaser(Entity mOwner) {
		final int MAX_LEVEL_LASER = 69;
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(pXPlayer, 110));
		
		int levelLaser;
		// A laser already present in levelShared raises the speed level by 10. For example, config
		// level 12 becomes 22, and config level 65 becomes 75, which is then clamped to 69.
		if(levelShared.getNumberLaser() > 0){
			levelLaser = G.config.getLevelLaser() + 10;
		}
		else{
			levelLaser = G.config.getLevelLaser();
		}
		// Levels up to MAX_LEVEL_LASER pass through unchanged and anything above is clamped, so
		// the speed lookup below never reads past index 69.
		if(levelLaser <= MAX_LEVEL_LASER){
			
		}
		else{
			levelLaser = MAX_LEVEL_LASER;	
		}
		e.addComponent(new AttackComponent(
				weaponValues.getIntValue(U.KI_LASER_POWER[G.config.getLevelLaser()]), 
				weaponValues.getFloatValue(U.KF_LASER_SPEED[levelLaser])
				)
		);
		e.addComponent(new Definition(U.PLAYER, null));
		e.addComponent(new TypeComponent(UnitType.GUN_LASER, TypeGroup.WEAPON_PLAYER));
		e.addComponent(new Owner(mOwner));
		e.addComponent(new Points(100));
		e.addToWorld();
		
		return e;
	}
	
	public Entity aliveMissle(Entity mOwner) {
		final int MAX_LEVEL_ELETRIC = 69;
		Entity e = world.createEntity();
		
		e.addComponent(new Kinematics(pXPlayer, 83.5f));
		e.addComponent(new SpriteComponent(atlas.gunMissle));
		e.addComponent(new TypeComponent(UnitType.GUN_MISSLE, TypeGroup.WEAPON_PLAYER));
		e.addComponent(new Definition(U.PLAYER, null));
		int levelEletric;
		// Same rule as the laser: one or more missiles in levelShared add 10 to the speed level,
		// capped at 69. For example, config level 3 gives 13.
		if(levelShared.getNumberMissle() > 0){
			levelEletric = G.config.getLevelMissle() + 10;
		}
		else{
			levelEletric = G.config.getLevelMissle();
		}
		if(levelEletric <= MAX_LEVEL_ELETRIC){
			
		}
		else{
			levelEletric = MAX_LEVEL_ELETRIC;	
		}
		e.addComponent(new AttackComponent(
				weaponValues.getIntValue(U.KI_MISSLE_POWER[G.config.getLevelMissle()]), 
				weaponValues.getFloatValue(U.KF_MISSLE_SPEED[levelEletric]))
		);
		e.addComponent(new Owner(mOwner));
		e.addComponent(new Points(101));
		e.addComponent(new DurationComponent(5 ));
		e.addToWorld();
		return e;
	}
	
	public Entity alivePlayer() {
	    Entity e = world.createEntity();
	    e.addComponent(new Kinematics(pXPlayer, 50));
	    
	    SpriteComponent scp = new SpriteComponent();
	    scp.setFrames(atlas.player, 0).addAnimation( 0, 0, 1, 2, 3, 4).update(0.4f);
        e.addComponent(scp);
        
        e.addComponent(new TypeComponent(UnitType.PLAYER, TypeGroup.PLAYER));
        // PlayerInputSystem.moveSpeed is read here and again for Velocity on the next line. Both
        // describe the same horizontal speed, and a later change to moveSpeed does not reach an
        // entity already built.
        e.addComponent(new Definition(U.PLAYER, new Def(new Vector2(PlayerInputSystem.moveSpeed, 0), G.config.getLevelPlayer(), U.PLAYER, UnitType.PLAYER)));
        e.addComponent(new Velocity(PlayerInputSystem.moveSpeed, 0));
        e.addComponent(new ChildSpawns(new Spawn(UnitType.SHIELD_ARMOR)));
        // The collision size comes from the first player frame, so atlas.player must hold at least
        // one region.
        e.addComponent(new Motion(atlas.player[0].getRegionWidth(),atlas.player[0].getRegionHeight()));	
        e.addComponent(new Points(100));
        e.addComponent(new Trigger());
        // HP uses the same player level as the Def above. That level must be a valid index into
        // KI_PLAYER_HP.
        e.addComponent(new HealthComponent(weaponValues.getIntValue(U.KI_PLAYER_HP[G.config.getLevelPlayer()])));
        e.addComponent(new DurationComponent(5));

        e.addToWorld();
        return e;
    }
	
	public Entity aliveRocket(Entity mOwner) {
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(pXPlayer, 94.5f));
		e.addComponent(new Velocity());
		
		// The rocket sprite is chosen by the rocket quantity, so getQuantityRocket() must stay a
		// valid index into atlas.gunRocket.
		SpriteComponent spc = new SpriteComponent(atlas.gunRocket[G.config.getQuantityRocket()]);
		spc.setType(1);   
		spc.setOriginX(44.5f);
		spc.setOriginY(7.0f);

		e.addComponent(spc);

		// Power and speed are both indexed by getLevelRocket(), with no bonus or cap as the laser
		// and missile have.
		AttackComponent weapon = new AttackComponent(
			weaponValues.getIntValue(U.KI_ROCKET_POWER[G.config.getLevelRocket()]), 
			weaponValues.getFloatValue(U.KF_ROCKET_SPEED[G.config.getLevelRocket()])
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

	public Entity aliveWeaponAirTransfer(Entity owner, Def mine){
		Entity e = world.createEntity();
		// The init point of mine is used twice: as the start position here and as the Follow
		// offsets below. Changing one without the other separates spawn point from follow point.
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_F16BOMBER_DAMAGE[mine.getLevel()]), 
				levelValues.getFloatValue(U.KF_F16BOMBER_SHOT_SPEED[mine.getLevel()])).setTypeId((short)3,0.3f));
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
	 * Same attack stats as aliveWeaponHelicopter: airship damage with air transfer shot speed.
	 * This one moves with the speeds of mine scaled by 300, where the helicopter gets a default
	 * Velocity.
	 */
	public Entity aliveWeaponAirTransferMob(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_AIRSHIP_DAMAGE[mine.getLevel()]), 
				levelValues.getFloatValue(U.KF_AIRTRANSFER_SHOT_SPEED[mine.getLevel()])));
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
	 * Damage, shot speed and quantity are all indexed by mine.getLevel(), so that level must be
	 * valid for all three airship tables.
	 */
	public Entity aliveWeaponAirshipBomber(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_AIRSHIP_DAMAGE[mine.getLevel()]), 
				levelValues.getFloatValue(U.KF_AIRSHIP_SHOT_SPEED[mine.getLevel()]))
				.setTypeId((short)levelValues.getIntValue(U.KI_AIRSHIP_QUANTITY[mine.getLevel()]), levelValues.getFloatValue(U.KF_AIRSHIP_SHOT_SPEED[mine.getLevel()])/levelValues.getIntValue(U.KI_AIRSHIP_QUANTITY[mine.getLevel()])));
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
	
	public Entity aliveWeaponAxitbomber(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		// Same attack setup as aliveWeaponIronBom. This one gets a default Velocity, while IronBom
		// moves with the speeds of mine scaled by 300.
		e.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_F16BOMBER_DAMAGE[mine.getLevel()]), 
				levelValues.getFloatValue(U.KF_F16BOMBER_SHOT_SPEED[mine.getLevel()]))
				.setTypeId((short)levelValues.getIntValue(U.KI_F16BOMBER_QUANTITY[mine.getLevel()]), 0.3f));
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
	public Entity aliveWeaponB95Bomer(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_B92BOMBER_DAMAGE[mine.getLevel()]), 
				levelValues.getFloatValue(U.KF_B92BOMBER_SHOT_SPEED[mine.getLevel()]))
				.setTypeId((short)levelValues.getFloatValue(U.KI_B92BOMBER_QUANTITY[mine.getLevel()]), 0.2f));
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
	public Entity aliveWeaponBigbomber(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_BIGBOMBER_DAMAGE[mine.getLevel()]), 
				levelValues.getFloatValue(U.KF_BIGBOMBER_SHOT_SPEED[mine.getLevel()]))
				.setTypeId((short)levelValues.getFloatValue(U.KI_BIGBOMBER_QUANTITY[mine.getLevel()]), 0.3f));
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
	 * Attack values are constants here, not read from levelValues, so the level in mine does not
	 * change them.
	 */
	public Entity aliveWeaponBomNormal(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		// The shot count of 3 and 0.3 are fixed, unlike the bomber variants that read quantity per
		// level.
		e.addComponent(new AttackComponent(100, 0.5f)
				.setTypeId((short)3, 0.3f));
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
	public Entity aliveWeaponHelicopter(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_AIRSHIP_DAMAGE[mine.getLevel()]), 
				levelValues.getFloatValue(U.KF_AIRTRANSFER_SHOT_SPEED[mine.getLevel()])));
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
	
	public Entity aliveWeaponHelicopterRocket(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_AIRTRANSFER_DAMAGE[mine.getLevel()]), 
				levelValues.getFloatValue(U.KF_AIRTRANSFER_SHOT_SPEED[mine.getLevel()])));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity(mine.getSpeedY(),mine.getSpeedY()).setScale(200f));
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
	}
	
	public Entity aliveWeaponIronBom(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_F16BOMBER_DAMAGE[mine.getLevel()]), 
				levelValues.getFloatValue(U.KF_F16BOMBER_SHOT_SPEED[mine.getLevel()]))
				.setTypeId((short)levelValues.getIntValue(U.KI_F16BOMBER_QUANTITY[mine.getLevel()]), 0.3f));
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
	public Entity aliveWeaponJetfighter(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_F16BOMBER_DAMAGE[mine.getLevel()]), 
				levelValues.getIntValue(U.KF_F16BOMBER_SHOT_SPEED[mine.getLevel()]))
				.setTypeId((short)levelValues.getIntValue(U.KI_F16BOMBER_QUANTITY[mine.getLevel()]), 0.3f));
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
	 * Same damage and shot speed tables as aliveWeaponIronBom, but with no setTypeId, so no
	 * per-level shot quantity is applied.
	 */
	public Entity aliveWeaponJetfighterAI(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_F16BOMBER_DAMAGE[mine.getLevel()]), 
				levelValues.getFloatValue(U.KF_F16BOMBER_SHOT_SPEED[mine.getLevel()])));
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
	
	public Entity aliveWeaponMediumHelicopter(Entity owner, Def mine){
		Entity e = world.createEntity();
		e.addComponent(new Kinematics(mine.getPostionInit().x,mine.getPostionInit().y));
		e.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_AIRTRANSFER_DAMAGE[mine.getLevel()]), 
				levelValues.getFloatValue(U.KF_AIRTRANSFER_SHOT_SPEED[mine.getLevel()])));
		e.addComponent(new Definition(mine.getSide(),mine));
		e.addComponent(new Velocity(mine.getSpeedY(),mine.getSpeedY()).setScale(200f));
		e.addComponent(new TypeComponent(mine.getAmorKind(), TypeGroup.WEAPON_ENEMY));
		
		e.addComponent(new Motion(20,20));
		e.addComponent(new Follow(owner, mine.getPostionInit().x, mine.getPostionInit().y));
		SpriteComponent sprc = new SpriteComponent();
		e.addComponent(sprc);
		e.addToWorld();
		return e;
	}
	
	/**
	 * Fixed attack of 100 and 0.5 whatever the level. Velocity is zero but still scaled, so the
	 * entity holds its position apart from Follow.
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
	 * Same damage as aliveWeaponMissle but with 5.0 in place of 0.5, and a Velocity of (0, 1)
	 * scaled by 300.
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
	 * Fixed attack of 100 and 1.0, independent of the level in mine.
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
}
