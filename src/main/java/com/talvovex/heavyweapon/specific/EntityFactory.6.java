package com.talvovex.heavyweapon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.component.AttackComponent;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.Follow;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Motion;
import com.talvovex.heavyweapon.component.Points;
import com.talvovex.heavyweapon.component.ShotComponent;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TypeComponent.TypeGroup;
import com.talvovex.heavyweapon.component.Velocity;

/**
 * Builds the boss weapons, boss decorations and enemy bullets as Artemis entities. Each builder
 * attaches all of its components first and calls addToWorld last. Artemis matches an entity to its
 * systems when the entity is added, so a component attached after that would not be seen until the
 * entity is flagged as changed.
 */
public class EntityFactory {

    /**
     * Every builder uses world, levelValues and atlas without a null check. All three must be
     * assigned before any builder is called, or the call throws a NullPointerException.
     */
    private World world = null;
    private LevelValues levelValues = null;
    private R.GameAtlas atlas = null;

    private Entity aliveWeaponBossDreadNought2(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        // def.getLevel() indexes the per-level key arrays. A level outside the array bounds throws
        // ArrayIndexOutOfBoundsException before the entity is added, and the created entity is
        // then left outside the world.
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 1f).setTypeId((short) 5, 0.2f));
        ent.addComponent(new Definition(def.getSide(), def));
        ent.addComponent(new SpriteComponent());
        ent.addComponent(new Points(100));
        // The direction comes from def and the magnitude is fixed at 300. A def speed of (0.5, 0)
        // therefore moves at 150 along x.
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(10, 10));
        // The Follow offset is the same point used as the initial position. Kinematics and Follow
        // start from one value.
        ent.addComponent(new Follow(parent, def.getPostionInit().x, def.getPostionInit().y));
        ent.addToWorld();
        return ent;
    }

    private Entity aliveWeaponBossEvilGun(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 2f).setTypeId((short) 6, 0.2f).setCapacity(0, 1));
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(atlas.bossPlaneEvillEffGunNormal, 0);
        spC.getAnimator().setFrames(3, 0, 1, 0, 1, 0, 1);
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

    private Entity aliveWeaponBossEvilLight(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 1f).setTypeId((short) 3, 0.1f).setCapacity(0.1f, 1));
        SpriteComponent spC = new SpriteComponent();
        // The animator starts at the last frame index, which is length - 1, so gunAnimation must
        // not be empty.
        spC.createAnimator(atlas.gunAnimation, atlas.gunAnimation.length -1);
        spC.getAnimator().setFrames(3, 0, 1, 2, 3, 4);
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

    private Entity aliveWeaponBossEvilRocket(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 0.5f).setTypeId((short) 1, 0f));
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(atlas.gunAnimation, atlas.gunAnimation.length -1);
        spC.getAnimator().setFrames(3, 0, 1, 2, 3, 4);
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
    float i = 0;
    /**
     * The field i is never reset in this class, so the value keeps rising across every boss built
     * by this factory instance. The first header rocket gets 1.5, the second 3.0 and the third
     * 4.5.
     */
    private Entity aliveWeaponBossHeaderRocket(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), i+= 1.5f));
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

    private Entity aliveWeaponBossKirovElipse(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 2f).setTypeId((short) 20, 0.1f));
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

    private Entity aliveWeaponBossKirovFire(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 3f).setTypeId((short) 40, 0.2f).setCapacity(0.1f, 1));
        SpriteComponent spC = new SpriteComponent(atlas.weaponBossKirov[0]);
        spC.flipX(def.isMoveRight());
        ent.addComponent(spC);
        ent.addComponent(new Definition(def.getSide(), def));
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.WEAPON_ENEMY));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.weaponDreadnought1[0].getRegionWidth(), atlas.weaponDreadnought1[0].getRegionHeight()));
        ent.addComponent(new Follow(parent, def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new Points(-2));
        ent.addToWorld();
        return ent;
    }

    private Entity aliveWeaponBossNomarl(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 3f).setTypeId((short) 25, 0.15f));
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

    private Entity aliveWeaponBossNomarlEye(Entity parent, Def def){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
        ent.addComponent(new AttackComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), 1f).setTypeId((short) 15, 0.05f).setCapacity(0, 1));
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
     * This is a decoration only. It has no Definition, TypeComponent, Velocity or attack, and its
     * position comes entirely from following parent.
     */
    private void createBigFanLeftBossBigDaddy(Entity parent){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics());
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(atlas.bigFanBossBigDaddy, 0).setFrames(0, 0, 1, 2, 3).setFrameDuration(0.1f);
        ent.addComponent(spC);
        ent.addComponent(new Points(1));
        // The left fan sits 140 units left of and 33 below the parent. The right fan uses 135 and
        // -33, so the pair is not mirrored exactly.
        ent.addComponent(new Follow(parent, -140, -33));
        ent.addToWorld();
    }

    private void createBigFanRightBossBigDaddy(Entity parent){
        Entity ent = world.createEntity();
        ent.addComponent(new Kinematics());
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(atlas.bigFanBossBigDaddy, 0).setFrames(0, 0, 1, 2, 3).setFrameDuration(0.1f);
        ent.addComponent(spC);
        ent.addComponent(new Points(1));
        ent.addComponent(new Follow(parent, 135, -33));
        ent.addToWorld();
    }

    /**
     * Like the other createBullet builders, this fills in an entity supplied by the caller instead
     * of creating one. The caller owns the entity and must pass one that has no components yet.
     */
    private Entity createBulletAirTransfer(Entity ent, Def def){
        Kinematics kine = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);
        // The turn direction follows the travel direction. Moving right gives -90 and moving left
        // gives 90, so the bomb rotates the same way relative to its heading.
        if (def.isMoveRight()) kine.setTurnRate(-90);
        else kine.setTurnRate(90);
        ent.addComponent(kine);
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        // Bullets are always tagged U.ENEMY, unlike the boss weapons, which take their side from
        // def.getSide().
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent(atlas.bullet_airtransfer[0]);
        spC.flipX(def.isMoveRight());
        ent.addComponent(spC);
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bullet_airtransfer[0].getRegionWidth(), atlas.bullet_airtransfer[0].getRegionHeight()));
        // Damage comes from the F16 bomber level table, not from a transfer-specific one.
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_F16BOMBER_DAMAGE[def.getLevel()]), 500).withReserve(0.1f).withDelay(0.2f).withCooldown(0.2f));
        ent.addToWorld();
        return ent;
    }

    private Entity createBulletAirship(Entity ent, Def def){
        ent.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent(atlas.bullet_airshipbomber[0]);
        spC.flipX(def.isMoveRight());
        ent.addComponent(spC);
        // This velocity is fixed and ignores def's speed. Only the sprite flip reacts to
        // def.isMoveRight().
        ent.addComponent(new Velocity(0.5f, -0.5f).setScale(200));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bullet_airshipbomber[0].getRegionWidth(), atlas.bullet_airshipbomber[0].getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_AIRSHIP_DAMAGE[def.getLevel()]), 500).withReserve(0f));
        ent.addToWorld();
        return ent;
    }

    private Entity createBulletAxitBom(Entity ent, Def def){
        ent.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent(atlas.bullet_axitbomber[0]);
        spC.flipX(def.isMoveRight());
        ent.addComponent(spC);
        // Horizontal speed is inherited from def. Vertical speed is a fixed -0.2, so this bomb
        // falls more slowly than the -0.5 bombs.
        ent.addComponent(new Velocity(def.getSpeedX(), -0.2f).setScale(200));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bullet_axitbomber[0].getRegionWidth(), atlas.bullet_axitbomber[0].getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_F16BOMBER_DAMAGE[def.getLevel()]), 500).withReserve(0f));
        ent.addToWorld();
        return ent;
    }

    private Entity createBulletBigBomber(Entity ent, Def def){
        ent.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent(atlas.bullet_bigbomber[0]);
        spC.flipX(def.isMoveRight());
        ent.addComponent(spC);
        // The inherited horizontal speed is halved. A def speedX of 0.6 becomes 0.3, which is 60
        // after the scale of 200.
        ent.addComponent(new Velocity(def.getSpeedX() / 2, -0.5f).setScale(200));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bullet_bigbomber[0].getRegionWidth(), atlas.bullet_bigbomber[0].getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_BIGBOMBER_DAMAGE[def.getLevel()]), 500).withReserve(0f));
        ent.addToWorld();
        return ent;
    }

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
        // The heading is taken from def's speed vector in radians. For speedX = 1 and speedY = 0,
        // atan2 gives π/2, which is negated to about -1.571.
        kine.setTurnRate((float) -Math.atan2(def.getSpeedX(), def.getSpeedY()));
        ent.addComponent(kine);
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(atlas.bossDemonEyeBulletGun, 0).setFrames(0,0,1,2).setFrameDuration(0.1f);
        ent.addComponent(spC);
        // The velocity components are zero here, so def's speed only feeds the turn rate above.
        // The level table supplies the scale.
        ent.addComponent(new Velocity(0,0).setScale(levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bossDemonEyeBulletGun[0].getRegionWidth(), atlas.bossDemonEyeBulletGun[0].getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
        ent.addComponent(new Points(150));
        ent.addToWorld();
        return ent;
    }

    private void createBulletBossDemonRocket(Entity ent, Def def){
        Kinematics kine = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);
        kine.setTurnRate((float) -Math.atan2(def.getSpeedX(), def.getPostionInit().y));
        ent.addComponent(kine);
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent();
        spC.createAnimator(atlas.bossDemonEyeBulletRocket, 0).setFrames(0, 0, 1, 2).setFrameDuration(0.1f);
        ent.addComponent(spC);
        ent.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bossDemonEyeBulletRocket[0].getRegionWidth(), atlas.bossDemonEyeBulletRocket[0].getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])).withReserve(0.3f));
        ent.addComponent(new Points(150));
        ent.addToWorld();
    }

    private Entity createBulletBossDreadNoughtRocket(Entity ent, Def def, int id){
        ent.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent();
        // An id of 0 selects bulletDreadnought0, and any other id selects bulletDreadnought1. The
        // Motion size below must use the same test so that the bounds match the sprite.
        spC.createAnimator(id == 0 ? atlas.bulletDreadnought0 : atlas.bulletDreadnought1, 0).setFrames(0, 0, 1, 2).setFrameDuration(0.2f);
        ent.addComponent(spC);
        // Vertical speed is fixed at 1 and horizontal speed comes from def.
        ent.addComponent(new Velocity(def.getSpeedX(), 1f).setScale(levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(id == 0 ? atlas.bulletDreadnought0[0].getRegionWidth() : atlas.bulletDreadnought1[0].getRegionWidth(),
                id == 0 ? atlas.bulletDreadnought0[0].getRegionHeight() : atlas.bulletDreadnought1[0].getRegionHeight()));
        // This builder has the largest reserve of the boss bullets, 0.8. The demon rocket uses 0.3
        // and the demon gun sets none.
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])).withReserve(0.8f));
        ent.addComponent(new Points(100));
        ent.addToWorld();
        return ent;
    }

    private Entity createBulletBossEvilGun(Entity ent, Def def){
        Kinematics kine = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);
        kine.setTurnRate((float) -Math.atan2(def.getSpeedX(), def.getSpeedY()));
        ent.addComponent(kine);
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent(atlas.bossPlaneEvillBulletNormal);
        ent.addComponent(spC);
        // This bullet is 100 faster than the level's bullet speed, while ShotComponent gets the
        // unboosted value. For a level speed of 400, the velocity scale is 500 and the shot speed
        // is 400.
        ent.addComponent(new Velocity(0,0).setScale(levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()]) + 100));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bossPlaneEvillBulletNormal.getRegionWidth(), atlas.bossPlaneEvillBulletNormal.getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]), levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
        ent.addComponent(new Points(61));
        ent.addToWorld();
        return ent;
    }

    private Entity createBulletBossEvilLight(Entity ent, Def def){
        Kinematics kine = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);
        kine.setTurnRate((float) -Math.atan2(def.getSpeedX(), def.getSpeedY()));
        ent.addComponent(kine);
        ent.addComponent(new TypeComponent(def.getAmorKind(), TypeGroup.BULLET_ENEMY));
        ent.addComponent(new Definition(U.ENEMY, def));
        SpriteComponent spC = new SpriteComponent();
        // Two frames alternate every 0.1 s.
        spC.createAnimator(atlas.bossPlaneEvillBulletLight, 0).setFrames(0, new int[]{0, 1}).setFrameDuration(0.1f);
        ent.addComponent(spC);
        // This speed is fixed at 800 for every level. The level bullet speed reaches only
        // ShotComponent.
        ent.addComponent(new Velocity(0, 0).setScale(800));
        ent.addComponent(new com.talvovex.heavyweapon.component.Motion(atlas.bossPlaneEvillBulletLight[0].getRegionWidth(), atlas.bossPlaneEvillBulletLight[0].getRegionHeight()));
        ent.addComponent(new ShotComponent(levelValues.i(U.KI_BOSS_DAMAGE[def.getLevel()]),levelValues.f(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
        ent.addComponent(new Points(61));
        ent.addToWorld();
        return ent;
    }

}
