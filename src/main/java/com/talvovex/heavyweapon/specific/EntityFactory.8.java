package com.talvovex.heavyweapon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.G;
import com.talvovex.common.Helper;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.component.AttackComponent;
import com.talvovex.heavyweapon.component.DurationComponent;
import com.talvovex.heavyweapon.component.FireControlComponent;
import com.talvovex.heavyweapon.component.Follow;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Motion;
import com.talvovex.heavyweapon.component.Owner;
import com.talvovex.heavyweapon.component.Points;
import com.talvovex.heavyweapon.component.SoundTimer;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.Timer;
import com.talvovex.heavyweapon.component.TimerComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.Velocity;

/**
 * Builds every entity type in a level by attaching a fixed component set to a new Artemis entity.
 * world, atlas and the value tables start null and are used without checks, so they must be set
 * before any create or alive method runs.
 */
public class EntityFactory {

    private World                world                             = null;
    private LevelValues          levelValues                       = null;
    private WeaponValues         weaponValues                      = null;
    private R.GameAtlas          atlas                             = null;
    /**
     * X coordinate shared by every player weapon, so all guns are placed on one vertical line.
     */
    private float                pXPlayer;
    /**
     * aliveGun and aliveElectric read this without a null check, so it must be set before either
     * is called.
     */
    private LevelShare  levelShared;

    
    
    private Entity createFlameRightBossBigHelicopter(Entity parent) {
        Entity unit = world.createEntity();
        unit.addComponent(new Kinematics());
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.flameBossBigHelicopter, 0).setFrames(0, 0, 1).update(0.1f);
        unit.addComponent(sprite);

        // Null unit type, no Attack or Motion: this flame is drawn and follows its parent but
        // carries no damage or hit area of its own.
        unit.addComponent(new TypeComponent(null, TypeComponent.TypeGroup.WEAPON_ENEMY));
        unit.addComponent(new Definition(U.ENEMY, null));
        unit.addComponent(new Points(-1));
        unit.addComponent(new Follow(parent, 116, -115));
        unit.addToWorld();
        return unit;
    }

    private Entity createHeadBossIron(Entity parent, Def definition) {
        Entity unit = world.createEntity();
        unit.addComponent(new Kinematics());
        unit.addComponent(new SpriteComponent(atlas.headBossIron));
        unit.addComponent(new Definition(U.ENEMY, definition));
        unit.addComponent(new Velocity());

        // Every boss damage lookup indexes KI_BOSS_DAMAGE by definition.getLevel(). The definition
        // must be non-null and its level must be a valid index into that array.
        unit.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[definition.getLevel()]), 2));
        unit.addComponent(new TypeComponent(TypeComponent.UnitType.HEAD_BOSS_IRON, TypeComponent.TypeGroup.ENEMY));
        unit.addComponent(new Points(-19));
        // The head is built with its own Velocity, Motion and attack, so it can be hit and can
        // deal damage apart from the body it follows.
        unit.addComponent(new Follow(parent, 18, 55));
        unit.addComponent(new Motion(atlas.headBossIron.getRegionWidth(), atlas.headBossIron.getRegionHeight()));
        unit.addComponent(new FireControlComponent());
        unit.addComponent(new DurationComponent());
        unit.addToWorld();

        return unit;
    }

    private void createSmallFanLeftBossBigDaddy(Entity parent) {
        Entity smallfan1 = world.createEntity();
        smallfan1.addComponent(new Kinematics());
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.smallFanBossBigDaddy, 0).setFrames(0, 0, 1, 2, 3).update(0.1f);
        smallfan1.addComponent(sprite);
        smallfan1.addComponent(new Points(1));
        smallfan1.addComponent(new Follow(parent, -95, -25));
        smallfan1.addToWorld();
    }

    private void createSmallFanRightBossBigDaddy(Entity parent) {
        Entity smallfan1 = world.createEntity();
        smallfan1.addComponent(new Kinematics());
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.smallFanBossBigDaddy, 0).setFrames(0, 0, 1, 2, 3).update(0.1f);
        smallfan1.addComponent(sprite);
        smallfan1.addComponent(new Points(1));
        smallfan1.addComponent(new Follow(parent, 90, -25));
        smallfan1.addToWorld();
    }
    
    /**
     * The player is created first because every weapon takes it as its Owner. The gun always comes
     * up. Each other weapon is gated by its own lock index: laser 2, missile 1, rocket 3, flak 4,
     * electric 5. A true flag ignores all locks and creates every weapon.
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
            Entity player = alivePlayer();
            aliveGun(player);
            aliveLaser(player);
            aliveMissle(player);
            aliveFlak(player);
            aliveRocket(player);
            aliveElectric(player);
        }
    }
    public Entity aliveBossBigHelicopter(Def definition) {
        Entity unit = world.createEntity();

        unit.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        // Both speed components come from the definition, scaled by 300.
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

    public Entity aliveBossBoat(Def definition) {
        Entity unit = world.createEntity();
        unit.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        // Y speed is forced to 0, so the boat only moves horizontally whatever speedY the
        // definition holds.
        unit.addComponent(new Velocity(definition.getSpeedX(), 0).setScale(300));
        unit.addComponent(new SpriteComponent(atlas.bossBoat));
        unit.addComponent(new TypeComponent(TypeComponent.UnitType.BOSS_BOAT, TypeComponent.TypeGroup.ENEMY));
        unit.addComponent(new Definition(U.ENEMY, definition));
        unit.addComponent(new Points(-20));

        AttackComponent attack = new AttackComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[definition.getLevel()]),
                0.2f);
        unit.addComponent(attack);

        // Hit size is the region shrunk by 50 in width and 400 in height. The boat region must be
        // taller than 400, or the height becomes zero or negative.
        unit.addComponent(new Motion(atlas.bossBoat.getRegionWidth() - 50, atlas.bossBoat.getRegionHeight() - 400));
        unit.addComponent(new TimerComponent());
        unit.addComponent(new Timer(1, 2));
        unit.addComponent(new FireControlComponent());
        unit.addComponent(new DurationComponent());
        unit.addToWorld();

        return unit;
    }

    public Entity aliveBossIron(Def definition) {
        Entity unit = world.createEntity();
        unit.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        // The iron boss scales its speed by 400, unlike the 300 used by the other bosses.
        unit.addComponent(new Velocity(definition.getSpeedX(), definition.getSpeedY()).setScale(400));
        unit.addComponent(new SpriteComponent(atlas.bossIron));
        unit.addComponent(new TypeComponent(TypeComponent.UnitType.BOSS_IRON, TypeComponent.TypeGroup.ENEMY));
        unit.addComponent(new Definition(U.ENEMY, definition));
        unit.addComponent(new Points(-20));

        AttackComponent attack = new AttackComponent(levelValues
                .getIntValue(U.KI_BOSS_DAMAGE[definition.getLevel()]), 1);
        unit.addComponent(attack);

        unit.addComponent(new TimerComponent());
        // The only boss here with a 1.4 second Timer value; the others use 2 or 3.
        unit.addComponent(new Timer(1, 1.4f));
        unit.addToWorld();
        return unit;
    }

    public Entity aliveBossSteelMan(Def definition) {
        Entity unit = world.createEntity();

        // Only x comes from the definition. Y is half the height of the first frame, so the boss
        // always starts at that height whatever y the definition holds.
        unit.addComponent(new Kinematics(definition.getPostionInit().x, atlas.bossSteelMan[0].getRegionHeight() / 2));
        unit.addComponent(new Velocity(definition.getSpeedX(), definition.getSpeedY()).setScale(135));

        SpriteComponent sprite = new SpriteComponent();
        // The first argument of each setFrames call selects the sequence (3, 4 or 5). The rest are
        // frame indices into atlas.bossSteelMan, and sequence 3 ends back on frame 9.
        sprite.createAnimator(atlas.bossSteelMan, 0).setFrames(3, 9, 10, 11, 12, 13, 14, 15, 16, 17, 9).setFrames(4, 0, 1, 2, 3, 4)
                .setFrames(5, 5, 6, 7, 1, 0);

        unit.addComponent(sprite);
        unit.addComponent(new TypeComponent(TypeComponent.UnitType.BOSS_STEEL_MAN,
                TypeComponent.TypeGroup.ENEMY));
        unit.addComponent(new Definition(U.ENEMY, definition));
        unit.addComponent(new Points(0));
        unit.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[definition.getLevel()]), 1.5f));
        // The hit size is fixed at 200 by 400 rather than taken from a region, because the sprite
        // is animated.
        unit.addComponent(new Motion(200, 400));
        unit.addComponent(new FireControlComponent());
        unit.addComponent(new Timer(1, 3));
        unit.addComponent(new DurationComponent());
        unit.addToWorld();
        return unit;
    }

    public Entity aliveComponent(Entity follow, Def definition) {
        Entity component = world.createEntity();
        component.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        component.addComponent(new Definition(definition.getSide(), definition));
        // Velocity is a fixed -1 on x, scaled by 300. The definition's speed is ignored for this
        // part.
        component.addComponent(new Velocity(-1, 0).setScale(300));
        // Side and armor kind both come from the definition, so one method serves either side.
        component.addComponent(new TypeComponent(definition.getAmorKind(), TypeComponent.TypeGroup.NONE));
        component.addComponent(new Motion(20, 20));
        // The same initial position is used both as the Kinematics start and as the Follow values.
        component.addComponent(new Follow(follow, definition.getPostionInit().x, definition.getPostionInit().y));
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.componentcopterblades, 0).setFrames(0, 0, 1, 2, 3, 4).setFrames(3, 0, 1, 2, 3, 4).update(0.5f);
        component.addComponent(sprite);
        component.addToWorld();
        return component;
    }

    public Entity aliveComponentParachute(Entity follow, Def definition) {
        Entity component = world.createEntity();
        component.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        component.addComponent(new Definition(definition.getSide(), definition));
        // Same fixed velocity as aliveComponent; only the parachute art differs.
        component.addComponent(new Velocity(-1, 0).setScale(300));
        component.addComponent(new TypeComponent(definition.getAmorKind(), TypeComponent.TypeGroup.NONE));
        component.addComponent(new Motion(20, 20));
        component.addComponent(new Follow(follow, definition.getPostionInit().x, definition.getPostionInit().y));
        SpriteComponent sprite = new SpriteComponent();
        // Both sequences hold the single frame 0, so the parachute never changes image.
        sprite.createAnimator(atlas.componentparachute, 0).setFrames(0, 0).setFrames(3, 0).update(0.5f);
        component.addComponent(sprite);
        component.addToWorld();
        return component;
    }

    public Entity aliveDecorationBossDemonEye(Entity follow, Def definition) {
        Entity decoration = world.createEntity();
        decoration.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        decoration.addComponent(new Definition(definition.getSide(), definition));
        decoration.addComponent(new Velocity(definition.getSpeedX(), definition.getSpeedY()).setScale(300));
        decoration.addComponent(new TypeComponent(definition.getAmorKind(), TypeComponent.TypeGroup.DECORATION));
        decoration.addComponent(new Motion(20, 20));
        decoration.addComponent(new Follow(follow, definition.getPostionInit().x, definition.getPostionInit().y));
        // The decoration shows the last laser frame but takes its origin from frame 0. Both frames
        // need equal size for the pivot to sit at the centre.
        SpriteComponent sprite = new SpriteComponent(atlas.bossDemonEyeWeaponLaser[atlas.bossDemonEyeWeaponLaser.length - 1]);
        // getRegionWidth returns an int, so the half is truncated. For example, a width of 75
        // gives an origin of 37.
        sprite.setOriginX(atlas.bossDemonEyeWeaponLaser[0].getRegionWidth() / 2);
        sprite.setOriginY(atlas.bossDemonEyeWeaponLaser[0].getRegionHeight() / 2);
        decoration.addComponent(sprite);
        decoration.addComponent(new Points(61));
        decoration.addToWorld();
        return decoration;
    }

    public Entity aliveDecorationBossDemonGun(Entity follow, Def definition) {
        Entity decoration = world.createEntity();
        decoration.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        decoration.addComponent(new Definition(definition.getSide(), definition));
        decoration.addComponent(new Velocity(definition.getSpeedX(), definition.getSpeedY()).setScale(300));
        decoration.addComponent(new TypeComponent(definition.getAmorKind(), TypeComponent.TypeGroup.DECORATION));
        decoration.addComponent(new Motion(20, 20));
        decoration.addComponent(new Follow(follow, definition.getPostionInit().x, definition.getPostionInit().y));
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.bossDemonEyeBulletGun, 0).setFrames(3, 0, 1, 2);
        decoration.addComponent(sprite);
        decoration.addComponent(new Points(61));
        // Disabled before it joins the world, so Artemis systems skip it until something enables
        // it.
        decoration.disable();
        decoration.addToWorld();
        return decoration;
    }

    public Entity aliveDecorationBossHeader(Entity follow, Def definition) {
        Entity decoration = world.createEntity();
        decoration.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        decoration.addComponent(new Definition(definition.getSide(), definition));
        decoration.addComponent(new Velocity(definition.getSpeedX(), definition.getSpeedY()).setScale(300));
        decoration.addComponent(new TypeComponent(definition.getAmorKind(), TypeComponent.TypeGroup.DECORATION));
        decoration.addComponent(new Motion(20, 20));
        decoration.addComponent(new Follow(follow, definition.getPostionInit().x, definition.getPostionInit().y));
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.decorationBossHeader, 0).setFrames(0, 0, 1).setFrames(3, 0, 1).update(0.1f);
        // Mirrored whenever isMoveRight() is false.
        sprite.flipX(!definition.isMoveRight());
        decoration.addComponent(sprite);
        decoration.addComponent(new Points(61));
        decoration.addToWorld();
        return decoration;
    }

    public Entity aliveDecorationFog(Entity follow, Def definition) {
        Entity decoration = world.createEntity();
        decoration.addComponent(new Kinematics(definition.getPostionInit().x, definition.getPostionInit().y));
        decoration.addComponent(new Definition(definition.getSide(), definition));
        decoration.addComponent(new Velocity(definition.getSpeedX(), definition.getSpeedY()).setScale(300));
        decoration.addComponent(new TypeComponent(definition.getAmorKind(), TypeComponent.TypeGroup.DECORATION));
        decoration.addComponent(new Motion(20, 20));
        decoration.addComponent(new Follow(follow, definition.getPostionInit().x, definition.getPostionInit().y));
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.decoration_fog, 0).setFrames(0, 0, 1).setFrames(3, 0, 1).update(0.1f);
        // Same mirroring rule as the boss header decoration.
        sprite.flipX(!definition.isMoveRight());
        decoration.addComponent(sprite);
        decoration.addComponent(new Points(79));
        decoration.addToWorld();
        return decoration;
    }

    /**
     * Power and fire speed use different indices. Power uses the configured electric level; speed
     * uses the boosted and capped levelN. Example: configured level 62 with charges left gives 72,
     * which is above 69, so the speed index stays 69 and the power index stays 62.
     */
    public Entity aliveElectric(Entity owner) {
        // Starting value doubles as the cap. It is kept whenever the computed level exceeds 69, so
        // KF_ELECTRIC_SPEED needs at least 70 entries.
        int levelN = 69;
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics(pXPlayer, 59));
        // The sprite frame comes from Helper.frameMissleElectric(). The atlas.gunElectric array
        // must have that many frames.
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
        // The power index is the configured level without the +10 boost.
        weapon.addComponent(new AttackComponent(weaponValues.getIntValue(U.KI_ELECTRIC_POWER[G.config.getLevelElectric()]),
                weaponValues.getFloatValue(U.KF_ELECTRIC_SPEED[levelN])));
        weapon.addComponent(new Definition(U.PLAYER, null));
        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_ELECTRIC, TypeComponent.TypeGroup.WEAPON_PLAYER));
        weapon.addComponent(new Owner(owner));
        weapon.addComponent(new Points(104));
        weapon.addComponent(new DurationComponent(5));
        weapon.addToWorld();
        return weapon;
    }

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
        // Flak power and speed both index by the configured flak level. Both tables need an entry
        // for it.
        weapon.addComponent(new AttackComponent(weaponValues.getIntValue(U.KI_FLAK_POWER[G.config.getLevelFlak()]),
                weaponValues.getFloatValue(U.KF_FLAK_SPEED[G.config.getLevelFlak()])));
        weapon.addComponent(new Points(102));
        weapon.addComponent(new Owner(owner));
        weapon.addComponent(new DurationComponent(5));
        weapon.addToWorld();
        return weapon;
    }
    public Entity aliveGun(Entity owner) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics(pXPlayer, 94.5f));
        int level = 0;
        // Gun art follows the same lock index 2 that gates the laser in CreateWeaponToLevel. While
        // it is locked, frame 0 of atlas.gun is used.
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
        // Gun power and speed index by the configured gun level. This is separate from the art
        // frame chosen above.
        weapon.addComponent(new AttackComponent(weaponValues.getIntValue(U.KI_GUN_POWER[G.config.getLevelGun()]),
                weaponValues.getFloatValue(U.KF_GUN_SPEED[G.config.getLevelGun()])));
        weapon.addComponent(new Velocity());
        weapon.addComponent(new Owner(owner));
        weapon.addComponent(new Points(99));
        // The gun sound is fetched from the scene's assets while the entity is built. The scene
        // and the sound must already be available at that point.
        weapon.addComponent(new SoundTimer(0.12f, levelShared.getUiGameScene().getAssets().get(G.r.soundGun, Sound.class)));
        weapon.addComponent(new DurationComponent(5));
        weapon.addToWorld();
        return weapon;
    }

    public Entity aliveGunElectricBossBigHelicopter(Entity follow, Def definition) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics());
        weapon.addComponent(new Velocity());
        SpriteComponent sprite = new SpriteComponent(atlas.gunElectricBossBigHelicopter);
        sprite.setType(1);
        // Integer halving truncates odd widths. The y origin is the full region height, not half
        // of it.
        sprite.setOriginX(atlas.gunElectricBossBigHelicopter.getRegionWidth() / 2);
        sprite.setOriginY(atlas.gunElectricBossBigHelicopter.getRegionHeight());
        weapon.addComponent(sprite);
        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_ELECTRIC_BOSS_BIG_HELICOPTER, TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Definition(U.ENEMY, null));
        weapon.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[definition.getLevel()]),
                0.2f));
        weapon.addComponent(new Follow(follow, 51, -125));
        weapon.addComponent(new Points(-1));
        weapon.addToWorld();
        return weapon;
    }

    public Entity aliveGunLeftBigBossBoat(Entity follow, Def definition) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics());
        SpriteComponent sprite = new SpriteComponent();
        // Frames 0 and 1 form sequence 3, with no update call. The first image shown is decided
        // later by the animator.
        sprite.createAnimator(atlas.gunBigBossBoat, 0).setFrames(3, 0, 1);
        weapon.addComponent(sprite);
        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_BOSS_BOAT, TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Definition(U.ENEMY, null));
        weapon.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[definition.getLevel()]),
                1.5f));
        weapon.addComponent(new Follow(follow, 34, -42));
        weapon.addComponent(new Points(-19));
        weapon.addToWorld();
        return weapon;
    }

    public Entity aliveGunLeftDowmSmallBossBoat(Entity follow, Def definition) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics());
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.gunSmallBossBoat, 0).setFrames(3, 0, 1);
        weapon.addComponent(sprite);
        // The small left-bottom gun is mirrored, like the left-top one. The big guns are not
        // mirrored.
        sprite.flipX(true);
        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_BOSS_BOAT, TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Definition(U.ENEMY, null));
        weapon.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[definition.getLevel()]),
                1.5f));
        // The left-bottom and left-top small guns share type, damage and art and differ only in
        // these Follow values and in when flipX is called.
        weapon.addComponent(new Follow(follow, -275, -2));
        weapon.addComponent(new Points(-19));
        weapon.addToWorld();
        return weapon;
    }

    public Entity aliveGunLeftUpSmallBossBoat(Entity follow, Def definition) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics());
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.gunSmallBossBoat, 0).setFrames(3, 0, 1);
        sprite.flipX(true);
        weapon.addComponent(sprite);
        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_BOSS_BOAT, TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Definition(U.ENEMY, null));
        weapon.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[definition.getLevel()]),
                1.5f));
        weapon.addComponent(new Follow(follow, -202, 53));
        weapon.addComponent(new Points(-19));
        weapon.addToWorld();
        return weapon;
    }

    public Entity aliveGunMeteorBossBoat(Def definition) {
        Entity weapon = world.createEntity();
        // No sprite, Follow or Motion is attached. This weapon only carries attack values at the
        // fixed point (480, 640).
        weapon.addComponent(new Kinematics(480, 640));

        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_METEOR_BOSS_BOAT, TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Definition(U.ENEMY, null));
        // The definition is read here only for its level. The entity itself stores a null
        // definition.
        weapon.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[definition.getLevel()]),
                0.5f));

        weapon.addToWorld();
        return weapon;
    }

    public Entity aliveGunRightBigBossBoat(Entity follow, Def definition) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics());
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.gunBigBossBoat, 0).setFrames(3, 0, 1);
        weapon.addComponent(sprite);
        weapon.addComponent(new TypeComponent(TypeComponent.UnitType.GUN_BOSS_BOAT, TypeComponent.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Definition(U.ENEMY, null));
        weapon.addComponent(new AttackComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[definition.getLevel()]),
                1.5f));
        // The right big gun matches the left big gun except for these Follow values.
        weapon.addComponent(new Follow(follow, 262, 57));
        weapon.addComponent(new Points(-19));
        weapon.addToWorld();
        return weapon;
    }
}
