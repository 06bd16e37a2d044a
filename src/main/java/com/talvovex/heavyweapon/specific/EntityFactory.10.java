package com.talvovex.heavyweapon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.talvovex.common.G;
import com.talvovex.common.Helper;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.components.Armor;
import com.talvovex.heavyweapon.component.AttackComponent;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.Follow;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Motion;
import com.talvovex.heavyweapon.component.Points;
import com.talvovex.heavyweapon.component.ShotComponent;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.Velocity;

/**
 * Builds game entities in the Artemis world. Each method creates an entity or fills one passed in,
 * attaches its components, and adds it to the world last. Weapon and shot strength come from level
 * or weapon tables indexed by the current level.
 */
public class EntityFactory {

    private R.GameAtlas atlas;

    private WeaponValues weaponValues;
    private LevelValues levelValues;
    private World world;
    private LevelShare levelShared;

    // Weapons
    public Entity aliveWeaponRocket(Entity entity, Def def) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(
                new AttackComponent(levelValues.i(U.KI_ROCKETTRUCK_DAMAGE[def.getLevel()]),
                        levelValues.i(U.KF_ROCKETTRUCK_SHOT_SPEED[def.getLevel()])));
        weapon.addComponent(new Definition(def.getSide(), def));
        weapon.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(200));
        weapon.addComponent(new Armor(def.getAmorKind(), Armor.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Motion(20, 20));
        // Follow ties this weapon to the passed entity, the unit it belongs to, and gives it the
        // def's initial position.
        weapon.addComponent(new Follow(entity, def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(new SpriteComponent());
        // The entity is added to the world only after every component is attached. Artemis systems
        // decide membership from the components present at that point, and a component added later
        // would need a changed-in-world notice.
        weapon.addToWorld();
        return weapon;
    }

    public Entity aliveWeaponRocketTank(Entity entity, Def def) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(
                new AttackComponent(levelValues.i(U.KI_ROCKETTRUCK_DAMAGE[def.getLevel()]),
                        levelValues.i(U.KF_ROCKETTRUCK_SHOT_SPEED[def.getLevel()]))
                        .setTypeId((short) 3, 0.3f));
        weapon.addComponent(new Definition(def.getSide(), def));
        weapon.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setScale(200));
        weapon.addComponent(new Armor(def.getAmorKind(), Armor.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Motion(20, 20));
        weapon.addComponent(new Follow(entity, def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(new SpriteComponent());
        weapon.addToWorld();
        return weapon;
    }

    public Entity aliveWeaponSmallbomber(Entity entity, Def def) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(
                new AttackComponent(levelValues.i(U.KI_SMALLBOMBER_DAMAGE[def.getLevel()]),
                        levelValues.f(U.KF_SMALLBOMBER_SHOT_SPEED[def.getLevel()])));
        weapon.addComponent(new Definition(def.getSide(), def));
        // The small bomber's weapon gets a default Velocity and no scale, unlike the rocket
        // weapons.
        weapon.addComponent(new Velocity());
        weapon.addComponent(new Armor(def.getAmorKind(), Armor.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Motion(20, 20));
        weapon.addComponent(new Follow(entity, def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(new SpriteComponent());
        weapon.addToWorld();
        return weapon;
    }

    public Entity aliveWeaponSonic(Entity entity, Def def) {
        Entity weapon = world.createEntity();
        weapon.addComponent(new Kinematics(def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(
                new AttackComponent(levelValues.i(U.KI_B92BOMBER_DAMAGE[def.getLevel()]),
                        levelValues.f(U.KF_B92BOMBER_SHOT_SPEED[def.getLevel()])));
        weapon.addComponent(new Definition(def.getSide(), def));
        // This weapon ignores the speed in def. It always moves along (0, -1) at scale 300.
        weapon.addComponent(new Velocity(0, -1).setScale(300));
        weapon.addComponent(new Armor(def.getAmorKind(), Armor.TypeGroup.WEAPON_ENEMY));
        weapon.addComponent(new Motion(20, 20));
        weapon.addComponent(new Follow(entity, def.getPostionInit().x, def.getPostionInit().y));
        weapon.addComponent(new SpriteComponent());
        weapon.addToWorld();
        return weapon;
    }

    //####### Method create

    public void create(Def def) {
        // The entity is created here, before the dispatch, so each builder below fills in this
        // entity instead of creating its own.
        Entity entity = world.createEntity();
        switch (def.getAmorKind()) {
            case TRUCK_INFANTRY:
                aliveEnemyKamikaze(entity, def);
                break;

            case PLANE_F16:
                aliveEnemyF16Bomber(entity, def);
                break;

            case INFANTRY_NORMAL:
                // Only INFANTRY_NORMAL updates the level's enemy counters, and it does so before
                // its entity is built.
                levelShared.increaseInitEnimy();
                levelShared.increaseTotalEnimy(1);
                aliveEnemyMeleeDumb(entity, def);
                break;
            case TRUCK_ROCKET:
                aliveEnemyTruckRocket(entity, def);
                break;
            case TANK_ROCKET:
                aliveEnemyRocketTank(entity, def);
                break;
            case PLANE_AIRSHIP:
                aliveEnemyAirShipBomer(entity, def);
                break;
            case PLANE_B95:
                aliveEnemyB95Bomber(entity, def);
                break;
            case PLANE_JETFIGHTER:
                aliveEnemyJetFighter(entity, def);
                break;
            case PLANE_JETFIGHTER_AI:
                aliveEnemyJetFighterAI(entity, def);
                break;
            case PLANE_BIG_BOM:
                aliveEnemyBigbomber(entity, def);
                break;
            case PLANE_AXIT:
                aliveEnemyAxitBomber(entity, def);
                break;
            case PLANE_SMALL_BOM:
                aliveEnemySmallbomber(entity, def);
                break;
            case PLANE_TRANSFER:
                aliveEnemyTransfer(entity, def);
                break;
            case HELICOPTER_NORMAL:
                aliveEnemyHelecopter1(entity, def);
                break;
            case PLANE_SONIC:
                aliveEnemySonicBomber(entity, def);
                break;
            case AIR_TRANSFER:
                aliveEnemyAirTransfer(entity, def);
                break;
            case HELICOPTER_ROCKET_NORMAL:
                aliveEnemyMediumHelicopter(entity, def);
                break;
            case HELICOPTER_ROCKET_BIG:
                aliveEnemyBigHelicopter(entity, def);
                break;

            // Bullet
            case BULLET_BOM_NORMAL:
                createBulletBomNormal(entity, def);
                break;
            case BULLET_AIRSHIP:
                createBulletAirship(entity, def);
                break;
            case BULLET_F16BOM:
                createBulletF16bomber(entity, def);
                break;
            case BULLET_ROCKETTRUCK:
                createBulletTruckRocket(entity, def);
                break;
            case BULLET_TANKROCKET:
                createBulletRocketTank(entity, def);
                break;
            case BULLET_JETFIGHTER:
                createBulletJetfighter(entity, def);
                break;
            case BULLET_JETFIGHTER_AI:
                createBulletJetfighterAI(entity, def);
                break;
            case BULLET_BOM_BIG:
                createBulletBigBomber(entity, def);
                break;
            case BULLET_AXIT:
                createBulletAxitBom(entity, def);
                break;
            case BULLET_SMALL_BOM:
                createBulletSmallbomber(entity, def);
                break;
            case BULLET_NORMAL:
                // Because of the fall-through, BULLET_NORMAL gets both this builder and
                // createBulletNoneNormal applied to the same entity.
                createBulletNormal(entity, def);
                // falls through to BULLET_NONENORMALL
            case BULLET_NONENORMALL:
                createBulletNoneNormal(entity, def);
                break;
            case BULLET_SONIC:
                createBulletSonic(entity, def);
                break;
            case BULLET_HELICOPTER:
                createBulletHelicopter(entity, def);
                break;
            case BULLET_AIR_TRANSFER:
                createBulletAirTransfer(entity, def);
                break;
            case BULLET_HELICOPTER_ROCKET_NORMAL:
                createBulletHelicopterRocket(entity, def);
                break;
            case BULLET_HELICOPTER_ROCKET_BIG:
                createBulletMediumHelicopterRocket(entity, def);
                break;
            // Other
            case CRATER:
                aliveCrater(entity, def);
                break;
            case CRATER_LOW:
                aliveCraterLow(entity, def);
                break;
            // Item
            case ITEM_BOX_WEAPON:
                aliveItem(entity, def);
                break;
            // Boss
            case BOSS_HEADER:
                aliveBossHeader(entity, def);
                break;
            case BOSS_KIROV:
                aliveBossKirov(entity, def);
                break;
            case BOSS_DREADNOUGT:
                aliveBossDreadNought(entity, def);
                break;

            case BOSS_EVIL:
                aliveBossEvil(entity, def);
                break;
            case ALERT_BOSS_HEADER:
                aliveAlertBossHeader(entity, def);
                break;
            case BULLET_BOSS_HEADER_NORMAL:
                createBulletBossHeaderNomarl(entity, def);
                break;
            case BULLET_BOSS_HEADER_EYE:
                createBulletEysBossHeader(entity, def);
                break;
            case BULLET_BOSS_HEADER_ROCKET:
                createBulletBossHeaderRocket(entity, def);
                break;
            case BULLET_BOSS_KIROV_ELIPSE:
                createBulletBossKirovElipse(entity, def);
                break;
            case BULLET_BOSS_KIROV_FIRE:
                createBulletBossKirovFire(entity, def);
                break;
            case BULLET_BOSS_DREADNOUGT_ROCKET_LEFT:
                // Both Dreadnought rockets share one builder; the last argument is 0 for the left
                // rocket and 1 for the right.
                createBulletBossDreadNoughtRocket(entity, def, 0);
                break;
            case BULLET_BOSS_DREADNOUGT_ROCKET_RIGHT:
                createBulletBossDreadNoughtRocket(entity, def, 1);
                break;
            case BULLET_BOSS_PLANE_EVIL_ROCKET:
                createBulletBossPlaneEvilRocket(entity, def);
                break;
            case BULLET_BOSS_LIGHT:
                createBulletBossEvilLight(entity, def);
                break;
            case BULLET_BOSS_EVIL_GUN:
                createBulletBossEvilGun(entity, def);
                break;
            case BOSS_DEMONEYE:
                aliveBossDemonEye(entity, def);
                break;
            case BULLER_BOSS_DEMON_GUN:
                createBulletBossDemonGun(entity, def);
                break;
            case BULLET_BOSS_DEMON_ROCKET:
                createBulletBossDemonRocket(entity, def);
                break;
            default:
                break;
        }
    }

    //#################### Boss_big_daddy

    public void createBossBigDaddy(Def def) {
        // The body is built first because every part takes it as the entity to attach to. Unlike
        // the other bosses, the parts are not registered through Kinematics.addChild here.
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
        Entity entity = aliveBossBigHelicopter(def);
        // The parts below are registered as children of the body's Kinematics. The body therefore
        // has to exist and own a Kinematics before any part is made.
        Kinematics component = entity.getComponent(Kinematics.class);

        component.addChild(createFlameRightBossBigHelicopter(entity));
        component.addChild(createFlameLeftBossBigHelicopter(entity));
        component.addChild(createFlameBehindBossBigHelicopter(entity));
        component.addChild(aliveGunBossBigHelicopter(entity, def));
        component.addChild(aliveGunElectricBossBigHelicopter(entity, def));
    }

    //#################### Boss_boat
    public void createBossBoat(Def def) {
        Entity entity = aliveBossBoat(def);
        Kinematics component = entity.getComponent(Kinematics.class);

        component.addChild(createWheelBossBoat(entity, def));
        component.addChild(aliveGunRightBigBossBoat(entity, def));
        component.addChild(aliveGunLeftBigBossBoat(entity, def));
        component.addChild(aliveGunRightDownSmallBossBoat(entity, def));
        component.addChild(aliveGunRightUpSmallBossBoat(entity, def));
        component.addChild(aliveGunLeftDowmSmallBossBoat(entity, def));
        component.addChild(aliveGunLeftUpSmallBossBoat(entity, def));

        // The meteor gun gets only def, not the body entity, but it is still registered as a child
        // of the body.
        component.addChild(aliveGunMeteorBossBoat(def));
    }

    // ##################### Boss_iron
    public void createBossIron(Def def) {
        Entity entity = aliveBossIron(def);
        Kinematics component = entity.getComponent(Kinematics.class);

        component.addChild(createHeadBossIron(entity, def));
        component.addChild(aliveRocketRightBossIron(entity, def));
        component.addChild(aliveRocketLeftBossIron(entity, def));
        component.addChild(aliveMissleLeftBossIron(entity, def));
        component.addChild(aliveMissleRightBossIron(entity, def));
    }


    public Entity createBulletBossBigDaddy(Entity entity, int kind, float x, float y, float recoil, float drag,
                                           float lifetime, float gravity, float maxCharge) {
        Entity bullet = world.createEntity();
        bullet.addComponent(new Kinematics(x, y));
        bullet.addComponent(new Velocity());
        bullet.addComponent(
                new Armor(Armor.ArmorKind.BULLET_BOSS_BIG_DADDY, Armor.TypeGroup.BULLET_ENEMY));
        // Bullets made from explicit arguments have no Def, so Definition carries only the side
        // and a null def.
        bullet.addComponent(new Definition(U.ENEMY, null));
        bullet.addComponent(new SpriteComponent(atlas.bullet_normal[0]));
        ShotComponent shot = new ShotComponent(kind, entity);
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
    public Entity createBulletBossBigHelicopter(int kind, float x, float y, float angle, boolean locked) {
        Entity entity = world.createEntity();
        Kinematics kinematics = new Kinematics(x, y, angle);
        // The locked flag has to be on the Kinematics before the entity is added to the world.
        kinematics.setLocked(locked);
        entity.addComponent(kinematics);
        entity.addComponent(
                new Armor(Armor.ArmorKind.BULLET_BOSS_BIG_HELICOPTER, Armor.TypeGroup.BULLET_ENEMY));
        entity.addComponent(new Definition(U.ENEMY, null));
        SpriteComponent sprite = new SpriteComponent(atlas.bulletBossBigHelicopter);
        sprite.setType(1);
        // getRegionWidth returns an int, so this is integer division: a region 33 pixels wide
        // gives an origin of 16.
        sprite.setOriginX(atlas.bulletBossBigHelicopter.getRegionWidth() / 2);
        sprite.setOriginY(atlas.bulletBossBigHelicopter.getRegionHeight() / 2);
        entity.addComponent(sprite);
        // Angles are in radians, and angle 0 points along +y. A positive angle turns toward -x:
        // with angle = π/2 the velocity is (-1000, 0). The speed is folded into the vector rather
        // than set through setScale.
        entity.addComponent(new Velocity((float) (Math.sin(-angle) * 1000), (float) (Math.cos(angle) * 1000)));
        entity.addComponent(new Motion(-atlas.bulletBossBigHelicopter.getRegionWidth(), -atlas.bulletBossBigHelicopter.getRegionHeight()));
        entity.addComponent(new ShotComponent(kind));
        entity.addComponent(new Points(1));
        entity.addToWorld();
        return entity;
    }

    //------------------- Boss_boat
    public Entity createBulletBossBoat(int kind, float x, float y, float angle) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(x, y, angle));
        // The direction uses the same convention as the other bullets, but as a unit vector.
        // setScale(200) supplies the speed, so angle 0 gives (0, 1) scaled by 200.
        entity.addComponent(new Velocity((float) Math.sin(-angle), (float) Math.cos(angle)).setScale(200));
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.bulletBossBoat, 0).addAnimation(0, 0, 1).setFrameDuration(0.2f);
        sprite.flipX(true);
        entity.addComponent(sprite);
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Armor(Armor.ArmorKind.BULLET_BOSS_BOAT, Armor.TypeGroup.BULLET_ENEMY));
        entity.addComponent(new ShotComponent(kind).withReserve(0.1f));
        entity.addComponent(new Motion(atlas.bulletBossBoat[0].getRegionWidth(), atlas.bulletBossBoat[0].getRegionHeight()));
        entity.addComponent(new Points(150));
        entity.addToWorld();
        return entity;
    }

    //------------------------SteelMan
    public Entity createBulletBossSteelMan(int kind, float x, float y, float angle, Armor.ArmorKind type) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(x, y));
        entity.addComponent(new Armor(type, Armor.TypeGroup.BULLET_ENEMY));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new SpriteComponent(atlas.bullet_normal[0]));
        // The angle only steers the velocity. Kinematics is built without it.
        entity.addComponent(new Velocity((float) (Math.sin(-angle) * 200), (float) (Math.cos(angle) * 200)));
        entity.addComponent(new ShotComponent(kind).withTravel(0.25f));
        entity.addComponent(new Motion(atlas.bullet_normal[0].getRegionWidth(), atlas.bullet_normal[0].getRegionHeight()));
        entity.addToWorld();
        return entity;
    }

    //BULLET -PLAYER

    //Electric
    public Entity createBulletElectric(float x, float y, float angle) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(x, y, angle));
        entity.addComponent(new Velocity((float) (Math.sin(-angle) * 600), (float) (Math.cos(angle) * 600)));
        SpriteComponent sprite = new SpriteComponent();
        // Each result selects a block of four frames: 0 starts at frame 0, 1 starts at frame 4,
        // and any other value starts at frame 8. frameMissleElectric may be called twice, once per
        // test.
        if (Helper.frameMissleElectric() == 0) {
            sprite.createAnimator(atlas.bulletElectric, 0).addAnimation(0, 0, 1, 2, 3).setFrameDuration(0.2f);
        } else if (Helper.frameMissleElectric() == 1) {
            sprite.createAnimator(atlas.bulletElectric, 4).addAnimation(0, 4, 5, 6, 7).setFrameDuration(0.2f);
        } else {
            sprite.createAnimator(atlas.bulletElectric, 8).addAnimation(0, 8, 9, 10, 11).setFrameDuration(0.2f);
        }
        sprite.setType(1);
        // The origin is the centre of frame 0, and it holds for whichever frame block was chosen
        // above only while all frames share that size.
        sprite.setOriginX(atlas.bulletElectric[0].getRegionWidth() / 2);
        sprite.setOriginY(atlas.bulletElectric[0].getRegionHeight() / 2);
        entity.addComponent(sprite);
        entity.addComponent(new Armor(Armor.ArmorKind.BULLET_ELECTRIC, Armor.TypeGroup.BULLET_PLAYER));
        entity.addComponent(new Definition(U.PLAYER, null));
        entity.addComponent(new Motion(atlas.bulletElectric[0].getRegionWidth(), atlas.bulletElectric[0].getRegionHeight()));
        // Every electric bullet bumps this static counter and passes the new value to withBurst.
        // Consecutive bullets therefore get increasing values, and the count is shared by every
        // factory in the process. Nothing in this class ever resets it.
        Motion.DEFAULT_LEVEL++;
        int ia = G.config.getLevelElectric() + levelShared.getNumberElectric();
        // The combined level is capped at 69, so U.KI_ELECTRIC_POWER needs at least 70 entries.
        // For example, a config level of 60 plus 12 from this level gives 72, which reads entry
        // 69.
        ia = (ia > 69 ? 69 : ia);
        entity.addComponent(new ShotComponent(weaponValues.i(U.KI_ELECTRIC_POWER[ia])).withBurst(Motion.DEFAULT_LEVEL));
        entity.addComponent(new Points(105));
        entity.addToWorld();
        return entity;
    }

    //BULLET_ELECTRIC_BOSS_BIG_HELICOPTER
    public Entity createBulletElectricBossBigHelicopter(int kind, float x, float y, float angle) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(x, y, angle));
        entity.addComponent(new Velocity((float) (Math.sin(-angle) * 600), (float) (Math.cos(angle) * 600)));
        SpriteComponent sprite = new SpriteComponent();
        sprite.createAnimator(atlas.bulletElectricBossBigHelicopter, 0).addAnimation(0, 0, 1, 2, 3).setFrameDuration(0.25f);
        sprite.setType(1);
        sprite.setOriginX(atlas.bulletElectricBossBigHelicopter[0].getRegionWidth() / 2);
        sprite.setOriginY(atlas.bulletElectricBossBigHelicopter[0].getRegionHeight() / 2);
        entity.addComponent(sprite);
        entity.addComponent(
                new Armor(Armor.ArmorKind.BULLET_ELECTRIC_BOSS_BIG_HELICOPTER, Armor.TypeGroup.BULLET_ENEMY));
        entity.addComponent(new Definition(U.ENEMY, null));
        entity.addComponent(new Motion(atlas.bulletElectricBossBigHelicopter[0].getRegionWidth(),
                atlas.bulletElectricBossBigHelicopter[0].getRegionHeight()));
        entity.addComponent(new ShotComponent(kind));
        entity.addComponent(new Points(1));
        entity.addToWorld();
        return entity;
    }

    //BULLET_ELECTRIC_BOSS_IRON
    public Entity createBulletElectricBossIron(int kind, float x, float y, float angle) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(x, y));
        entity.addComponent(new Armor(Armor.ArmorKind.BULLET_ECLECTRIC_BOSS_IRON, Armor.TypeGroup.BULLET_ENEMY));
        entity.addComponent(new Definition(U.ENEMY, null));
        SpriteComponent sprite = new SpriteComponent();
        // Two animations are registered, with ids 0 and 3. Frame 1 appears twice in the first, so
        // that cycle plays 0, 1, 2, 1.
        sprite.createAnimator(atlas.bulletElectricBossIron, 0).addAnimation(0, 0, 1, 2, 1).addAnimation(3, 3, 4, 5, 6);
        entity.addComponent(sprite);
        entity.addComponent(new Velocity((float) Math.sin(-angle), (float) Math.cos(angle)).setScale(300));
        entity.addComponent(new ShotComponent(kind).withReserve(0.025f));
        entity.addComponent(new Motion(60, 60));
        entity.addComponent(new Points(150));
        entity.addToWorld();
        return entity;
    }

    //Flak
    public Entity createBulletFlak(float x, float y, float angle) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(x, y, angle));
        entity.addComponent(new Armor(Armor.ArmorKind.BULLET_FLAK, Armor.TypeGroup.BULLET_PLAYER));
        entity.addComponent(new Definition(U.PLAYER, null));
        // frameFlak is read once, so the sprite and the Motion size come from the same frame.
        int i = Helper.frameFlak();
        entity.addComponent(new SpriteComponent(atlas.bulletFlak[i]));
        entity.addComponent(new Motion(atlas.bulletFlak[i].getRegionWidth(), atlas.bulletFlak[i].getRegionHeight()));
        entity.addComponent(new Velocity((float) (Math.sin(-angle) * 900), (float) (Math.cos(angle) * 900)));
        int ia = G.config.getLevelFlak() + levelShared.getNumberFlak();
        // The flak index has the same cap at 69 as the electric one. A config level of 65 plus 8
        // gives 73, which reads entry 69.
        ia = (ia > 69 ? 69 : ia);
        entity.addComponent(new ShotComponent(weaponValues.i(U.KI_FLAK_POWER[ia])));
        entity.addComponent(new Points(105));
        entity.addToWorld();
        return entity;
    }

    //Gun
    public Entity createBulletGun(float x, float y, float angle) {
        Entity entity = world.createEntity();
        entity.addComponent(new Kinematics(x, y, angle));
        entity.addComponent(new Armor(Armor.ArmorKind.BULLET_GUN, Armor.TypeGroup.BULLET_PLAYER));
        entity.addComponent(new Definition(U.PLAYER, null));
        SpriteComponent sprite = new SpriteComponent(atlas.bullet);
        sprite.setType(1);
        sprite.setOriginX(atlas.bullet.getRegionWidth() / 2);
        sprite.setOriginY(atlas.bullet.getRegionHeight() / 2);
        entity.addComponent(sprite);
        entity.addComponent(new Velocity((float) (Math.sin(-angle) * 900), (float) (Math.cos(angle) * 900)));
        entity.addComponent(new Motion(atlas.bullet.getRegionWidth(), atlas.bullet.getRegionHeight()));
        // This index is the config gun level alone, with no cap. Unlike flak and electric, the
        // level must already lie within KI_GUN_POWER's length.
        entity.addComponent(new ShotComponent(weaponValues.i(U.KI_GUN_POWER[(G.config.getLevelGun())])));
        entity.addComponent(new Points(105));
        entity.addToWorld();
        return entity;
    }

}
