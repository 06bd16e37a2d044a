package com.talvovex.heavyweapon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.AttackComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TypeComponent.TypeGroup;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.component.TimedValueComponent;
import com.talvovex.heavyweapon.component.HealthComponent;
import com.talvovex.heavyweapon.component.ChildSpawns;
import com.talvovex.heavyweapon.component.Follow;
import com.talvovex.heavyweapon.component.Motion;
import com.talvovex.heavyweapon.component.Points;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.Kinematics;

/**
 * Builds game entities in the Artemis world. Every builder attaches all of its components before
 * calling addToWorld. Artemis matches an entity to systems when it is added, so a component
 * attached afterwards stays unseen by systems until the entity is reported as changed.
 */
public class EntityFactory
{
    /**
     * world, levelValues, atlas and levelShared must all be set before any builder runs. Each
     * builder dereferences them and throws NullPointerException while they are null.
     */
    private World world = null;
    private LevelValues levelValues = null;
    private R.GameAtlas atlas = null;
    /**
     * Alternation counter for aliveWeaponBossDemonRocket, kept across calls. That builder resets
     * it to 0 once it reaches 2 and increments it after each rocket, so successive rockets see 0,
     * 1, 0, 1.
     */
    int xlip = 0;
    private LevelShare levelShared;
   
    
    /**
     * Helicopter gun that passes the boss and (75, 90) to Follow. def.getLevel() indexes
     * U.KI_BOSS_DAMAGE, so it must be a valid index there or the lookup throws
     * ArrayIndexOutOfBoundsException. The same holds for every boss weapon below. Unlike the Big
     * Daddy gun builders, this one returns its entity.
     */
    private Entity aliveGunBossBigHelicopter(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.gunBossBigHelicopter, 0).setFrames(3, 0, 1);
        entity.addComponent(spriteCompt);
        entity.addComponent(new TypeComponent(UnitType.GUN_BOSS_BIG_HELICOPTER, TypeGroup.WEAPON_ENEMY));
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.2F));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Points(1));
        entity.addComponent(new Follow(boss, 75, 90));
        entity.addToWorld();
        return entity;
    }
    /**
     * The four Big Daddy guns share the sprite, the damage lookup and 0.7 as the AttackComponent
     * value. They differ only in unit type and Follow x: -140 and -100 on the left, 100 and 140 on
     * the right, all with y 35. None of them returns its entity, so callers keep no handle to
     * these guns.
     */
    private void aliveGunLeft0BossBigDaddy(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.gunBossBigDaddy, 0).setFrames(3, 0, 1, 2, 0);
        entity.addComponent(spriteCompt);
        entity.addComponent(new TypeComponent(UnitType.GUN_LEFT_0_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.7f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Points(-1));
        entity.addComponent(new Follow(boss, -140, 35));
        entity.addToWorld();
    }
    private void aliveGunLeft1BossBigDaddy(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.gunBossBigDaddy, 0).setFrames(3, 0, 1, 2, 0);
        entity.addComponent(spriteCompt);
        entity.addComponent(new TypeComponent(
                UnitType.GUN_LEFT_1_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.7f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Points(-1));
        entity.addComponent(new Follow(boss, -100, 35));
        entity.addToWorld();
    }
    private void aliveGunRight0BossBigDaddy(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.gunBossBigDaddy, 0).setFrames(3, 0, 1, 2, 0);
        entity.addComponent(spriteCompt);
        entity.addComponent(new TypeComponent(
                UnitType.GUN_RIGHT_0_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.7f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Points(-1));
        entity.addComponent(new Follow(boss, 100, 35));
        entity.addToWorld();
    }
    private void aliveGunRight1BossBigDaddy(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.gunBossBigDaddy, 0).setFrames(3, 0, 1, 2, 0);
        entity.addComponent(spriteCompt);
        entity.addComponent(new TypeComponent(
                UnitType.GUN_RIGHT_1_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.7f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Points(-1));
        entity.addComponent(new Follow(boss, 140, 35));
        entity.addToWorld();
    }
    /**
     * Turns the passed entity into an item instead of creating a new one, so tower must be a live
     * entity that does not already carry these components. The item starts at the def's initial
     * position with y reduced by 20.
     */
    private Entity aliveItem(Entity tower, Def def) {
        Entity entity = tower;
        entity.addComponent(new Kinematics(def.getPostionInit().x, (def.getPostionInit().y) - 20))
        		.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.NONE));
        // If G.stopupdatebg does not change between the two checks, exactly one Velocity is added.
        // While the flag is set, the horizontal speed is forced to 0 and only def.getSpeedY()
        // applies.
        if (G.stopupdatebg) entity.addComponent(new Velocity(0, def.getSpeedY()).setScale(135));
        if (!G.stopupdatebg) entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(135));
        entity.addComponent(new Definition(def.getSide(), def));
        SpriteComponent spriteCompt = new SpriteComponent();

        // def.getLevel() serves as the item id here. It is compared with the gold and nuclear ids,
        // indexes U.KF_TIME_LIFE_ITEM, and selects the icon_item frame in the non-gold branch.
        if (def.getLevel() == levelShared.getIDItemGold()) {
            spriteCompt.createAnimator(atlas.item_gold, 0).setFrames(0, 0, 1, 2, 3, 4, 5)
                    .update(0.5f);
            // Only the gold item passes def.getGoldPercent() into its TimedValueComponent.
            entity.addComponent(new TimedValueComponent(def.getLevel(), levelValues
                    .getFloatValue(U.KF_TIME_LIFE_ITEM[def.getLevel()]), def.getGoldPercent()));
        } else {
            entity.addComponent(new TimedValueComponent(def.getLevel(), levelValues
                    .getFloatValue(U.KF_TIME_LIFE_ITEM[def.getLevel()])));
            spriteCompt.createAnimator(atlas.icon_item, def.getLevel());
            // set dong hieu ung
            entity.addComponent(new ChildSpawns(new ChildSpawns.Spawn(
                    def.getLevel() == levelShared.getIDItemNuclear() ?
                    UnitType.EFFECT_NURCLEAR : // don dich
                            UnitType.EFFECT_LITTING))); // lightting
        }
        entity.addComponent(spriteCompt);
        // Runs after the branch, so the sprite size is read only once the animator for either the
        // gold frames or the icon frame exists.
        entity.addComponent(new Motion(spriteCompt.getWidth(), spriteCompt.getHeight()));
        entity.addComponent(new Points(100));
        entity.addToWorld();
        return entity;
    }
    /**
     * Lighting effect that tracks the item it was spawned for. Velocity is scaled by 135, the same
     * as items and shields.
     */
    private Entity aliveLightingEffect(Entity item, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
                .addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.NONE));
        SpriteComponent spriteCompt = new SpriteComponent();

        {
            spriteCompt.createAnimator(atlas.eff_item, 0).setFrames(0, 0, 1)
                    .update(0.5f);
        }

        entity.addComponent(spriteCompt);
        // The hit box is the first eff_item region times the sprite scale. For example, a 40 x 30
        // region at scale 1.5 gives 60 x 45.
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
     * Same as aliveLightingEffect except that it uses the eff_item_nuclear frames and sizes the
     * hit box from eff_item_nuclear[0].
     */
    private Entity aliveLightingEffectNurclear(Entity item, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y))
                .addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.NONE));
        SpriteComponent spriteCompt = new SpriteComponent();

        {
            spriteCompt.createAnimator(atlas.eff_item_nuclear, 0)
                .setFrames(0, 0, 1).update(0.5f);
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
    private void aliveMissleLeftBossBigDaddy(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.gunMissleBossBigDaddy, 0).setFrames(3, 0, 1, 2);
        entity.addComponent(spriteCompt);
        entity.addComponent(new TypeComponent(
                UnitType.GUN_MISSLE_LEFT_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 1.2f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Points(-1));
        entity.addComponent(new Follow(boss, -50, 35));
        entity.addToWorld();
    }
    /**
     * The Iron missiles use Follow offsets (-35, 40) on the left and (90, 40) on the right, with
     * AttackComponent values 1.5 and 2.
     */
    private Entity aliveMissleLeftBossIron(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 1.5f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new TypeComponent(
                UnitType.GUN_MISSLE_LEFT_BOSS_IRON, TypeComponent.TypeGroup.WEAPON_ENEMY));
        entity.addComponent(new Follow(boss, -35, 40));
        entity.addComponent(new Points(-19));
        entity.addToWorld();
        return entity;
    }
    /**
     * Mirror of aliveMissleLeftBossBigDaddy. The sprite is flipped and Follow x is 50 instead of
     * -50.
     */
    private void aliveMissleRightBossBigDaddy(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.flipX(true);
        spriteCompt.createAnimator(atlas.gunMissleBossBigDaddy, 0).setFrames(3, 0, 1, 2);
        entity.addComponent(spriteCompt);
        entity.addComponent(new TypeComponent(
                UnitType.GUN_MISSLE_RIGHT_BOSS_BIG_DADDY, TypeComponent.TypeGroup.BULLET_ENEMY));
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 1.2f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Points(-1));
        entity.addComponent(new Follow(boss, 50, 35));
        entity.addToWorld();
    }
    private Entity aliveMissleRightBossIron(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 2f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new TypeComponent(
                UnitType.GUN_MISSLE_RIGHT_BOSS_IRON, TypeComponent.TypeGroup.WEAPON_ENEMY));
        entity.addComponent(new Follow(boss, 90, 40));
        entity.addComponent(new Points(-19));
        entity.addToWorld();
        return entity;
    }
    /**
     * Both Iron rockets use the GUN_ROCKET_BOSS_IRON type. Only Follow x differs: -135 on the left
     * and 170 on the right, both with y 80.
     */
    private Entity aliveRocketLeftBossIron(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.effectRocketBossIron, 3).setFrames(3, 0, 1, 2, 3);
        entity.addComponent(spriteCompt);
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.3f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new TypeComponent(
                UnitType.GUN_ROCKET_BOSS_IRON, TypeComponent.TypeGroup.WEAPON_ENEMY));
        entity.addComponent(new Follow(boss, -135, 80));
        entity.addComponent(new Points(-19));
        entity.addToWorld();
        return entity;
    }
    private Entity aliveRocketRightBossIron(Entity boss, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics());
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.effectRocketBossIron, 3).setFrames(3, 0, 1, 2, 3);
        entity.addComponent(spriteCompt);
        // chua tinh motion
        entity.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.3f));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new TypeComponent(
                UnitType.GUN_ROCKET_BOSS_IRON, TypeComponent.TypeGroup.WEAPON_ENEMY));
        entity.addComponent(new Points(-19));
        entity.addComponent(new Follow(boss, 170, 80));
        entity.addToWorld();
        return entity;
    }
    
    /**
     * Shield placed at the item position with y reduced by 20, with hit points from
     * U.KI_SHIELD_BLOOD_HP. It spawns one SHIELD_ROTATION child with the values 5 and -40.
     */
    private Entity aliveShield(Entity item, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y - 20))
                .addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_PLAYER));
        entity.addComponent(new SpriteComponent(atlas.skill_shield[0]));
        entity.addComponent(new HealthComponent(levelValues
                .getIntValue(U.KI_SHIELD_BLOOD_HP)));

        entity.addComponent(new Motion(atlas.skill_shield[0].getRegionWidth(),
                atlas.skill_shield[0].getRegionHeight()));
        entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(135));
        entity.addComponent(new Definition(def.getSide(), def));
        {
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
     * Decoration that follows the shield. Its Velocity is created with no arguments, unlike the
     * other builders, which take speed from def.
     */
    private Entity aliveShieldRotation(Entity item, Def def) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y - 20))
                .addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.DECORATION));
        SpriteComponent spriteCompt = new SpriteComponent(atlas.skill_shield_rotaion);
        // The origin sits at the horizontal centre and the bottom edge of the region. Width uses
        // integer division, so a 65 x 40 region gets origin (32, 40).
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
     * The animator gets two sequences: first argument 4 plays frames 0 to 4, and first argument 5
     * plays the same frames in reverse. Boss weapons scale Velocity by 300, against 135 for items
     * and effects.
     */
    private Entity aliveWeaponBossDemonGun(Entity enemy, Def def) {
        Entity bulletF = world.createEntity();
        bulletF.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 3.0f)
                .setTypeId((short) 5, 0.3f).setCapacity(0.05f,1));
        SpriteComponent spriteComp = new SpriteComponent();
        spriteComp.createAnimator(atlas.bossDemonEyeWeaponLaser, 0);
        spriteComp.getAnimator().setFrames(4, 0, 1, 2, 3, 4);
        spriteComp.getAnimator().setFrames(5, 4, 3, 2, 1, 0);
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
    private Entity aliveWeaponBossDemonLaser(Entity enemy, Def def) {
        Entity bulletF = world.createEntity();
        bulletF.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 3.0f)
                .setTypeId((short) 10, 0.3f).setCapacity(0.2f, 1));
        SpriteComponent spriteComp = new SpriteComponent();
        spriteComp.createAnimator(atlas.bossDemonEyeWeaponGun, 3);
        spriteComp.getAnimator().setFrames(0, 0, 1, 2);
        spriteComp.getAnimator().setFrames(3, 0, 1, 2, 3);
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
     * Rockets alternate on each call through xlip. Call one gets AttackComponent value 1, no flip
     * and x speed 0. Call two gets value 2, a flipped sprite and x speed 1. The third call starts
     * the cycle again.
     */
    private Entity aliveWeaponBossDemonRocket(Entity enemy, Def def) {
        Entity bulletF = world.createEntity();
        // Resetting before use keeps xlip at 0 or 1 everywhere below.
        if (xlip>=2)  xlip=0;
        bulletF.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), xlip+1)
                .setTypeId((short) 3, 0.3f).setCapacity(0.01f, 1));
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.flipX(xlip>=1);
        spriteCompt.createAnimator(atlas.bossDemonEyeWeaponRocket, 2).setFrames(3, 0, 1, 2);
        bulletF.addComponent(spriteCompt);
        bulletF.addComponent(new Definition(def.getSide(), def));
        // Horizontal speed comes from xlip, not def.getSpeedX(), before the scale of 300 is
        // applied.
        bulletF.addComponent(new Velocity(xlip, def.getSpeedY()).setScale(300));
        bulletF.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        bulletF.addComponent(new Motion(10, 10));
        bulletF.addComponent(new Follow(enemy, def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new Points(61));
        bulletF.addToWorld();
        // Incremented only after the rocket is built, so the next call takes the other side.
        xlip++;
        return bulletF;
    }
    private Entity aliveWeaponBossDreadNought0(Entity enemy, Def def) {
        Entity bulletF = world.createEntity();
        bulletF.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.5f)
                .setTypeId((short) 1,.0f));
        SpriteComponent spriteCompt = new SpriteComponent();
        spriteCompt.createAnimator(atlas.weaponDreadnought0, 2).setFrames(0, 0, 1, 2)
                .update(1.5f);
        // The sprite is mirrored when def.isMoveRight() is true.
        spriteCompt.flipX(def.isMoveRight());
        bulletF.addComponent(spriteCompt);
        bulletF.addComponent(new Definition(def.getSide(), def));
        bulletF.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(300));
        bulletF.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        // The hit box is the unscaled size of the first weaponDreadnought0 region.
        bulletF.addComponent(new Motion(atlas.weaponDreadnought0[0].getRegionWidth(),
                atlas.weaponDreadnought0[0].getRegionHeight()));
        bulletF.addComponent(new Follow(enemy, def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new Points(100));
        bulletF.addToWorld();
        return bulletF;
    }
    private Entity aliveWeaponBossDreadNought1(Entity enemy, Def def) {
        Entity bulletF = world.createEntity();
        bulletF.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.5f)
                .setTypeId((short) 1, 0.5f));
        SpriteComponent spriteComp = new SpriteComponent();
        spriteComp.createAnimator(atlas.weaponDreadnought1, 2).setFrames(0, 0, 1, 2)
                .update(1.6f);
        spriteComp.flipX(def.isMoveRight());
        bulletF.addComponent(spriteComp);
        bulletF.addComponent(new Definition(def.getSide(), def));
        bulletF.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(300));
        bulletF.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        // The hit box is the unscaled size of the first weaponDreadnought1 region.
        bulletF.addComponent(new Motion(atlas.weaponDreadnought1[0].getRegionWidth(),
                atlas.weaponDreadnought1[0].getRegionHeight()));
        bulletF.addComponent(new Follow(enemy, def.getPostionInit().x, def.getPostionInit().y));
        bulletF.addComponent(new Points(100));
        bulletF.addToWorld();
        return bulletF;
    }
}
