/*
 * Labels an entity with a UnitType naming its kind, a TypeGroup naming its side or role, and a
 * float scale. type and group have no setters, so they are fixed once constructed. setScale is the
 * only way to change anything afterwards.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;

public class TypeComponent extends Component {

    /**
     * Constants are compared by identity. Each ordinal follows declaration order, so inserting a
     * constant before existing ones shifts every later ordinal(), while appending at the end
     * leaves them unchanged. HealthComponent.Hit stores one of these as its attacker type.
     */
    public enum UnitType {
        /**
         * Default for this class's type field and for Hit's attackerType before its constructor
         * assigns one.
         */
        NONE,
        PLAYER,
        EFFECT_PLAYER,
        GUN,
        GUN_MISSLE,
        GUN_FLAK,
        GUN_ELECTRIC,
        GUN_LASER,
        GUN_SPECIAL_LASER,
        GUN_ROCKET,
        ENEMY_KAMIKAZE,
        ENEMY_F16BOMBER,
        ENEMY_MELEE_DUMB,
        ENEMY_TRUCK_ROCKET,
        ENEMY_ROCKET_TANK,
        ENEMY_AIRSHIPBOMERMOB,
        ENEMY_B95BOMER,
        ENEMY_JETFIGHTER,
        ENEMY_JETFIGHTER_AI,
        ENEMY_BIGBOMBER,
        ENEMY_AXITBOMBER,
        ENEMY_SMALLBOMBER,
        ENEMY_TRANSFER,
        ENEMY_HELICOPTER1,
        ENEMY_SONICBOMBER,
        ENEMY_AIRTRANSFER,
        ENEMY_MEDIUM_HELICOPTER,
        ENEMY_BIG_HELICOPTER,
        GUN_ANIMATION,
        BULLET_ROCKET,
        BULLET_GUN,
        BULLET_FLAK,
        BULLET_MISSLE,
        BULLET_LASER,
        BULLET_SPECIAL_LASER,
        BULLET_ELECTRIC,
        BULLET_MISSLEAI,
        BULLET_NORMAL_BOM,
        BULLET_AIRSHIP,
        BULLET_F16BOMBER,
        BULLET_TRUCK_ROCKET,
        BULLET_TRUCK_ROCKET_TANK,
        BULLET_JETFIGHTER,
        BULLET_JETFIGHTER_AI,
        BULLET_BIGBOMBER,
        BULLET_AXITBOMBER,
        BULLET_SMALLBOMBER,
        BULLET_NORMAL,
        BULLET_NONE_NORMAL,
        BULLET_SONIC,
        BULLET_HELICOPTER,
        BULLET_AIRTRANSFER,
        BULLET_BIGHELICOPTER_ROCKET,
        BULLET_MEDIUMELICOPTER_ROCKET,
        WEAPON_AIRSHIP_BOMBER,
        WEAPON_SONIC_BOMBER,
        WEAPON_AIRTRANSFER,
        WEAPON_B95_BOM,
        WEAPON_F16BOMBER,
        WEAPON_TRANSFER,
        WEAPON_MISSLEAI,
        WEAPON_ROCKET,
        WEAPON_ROCKET_TANK,
        WEAPON_JETFIGHTER,
        WEAPON_JETFIGHTER_AI,
        WEAPON_BIGBOMBER,
        WEAPON_AXITBOMBER,
        WEAPON_SMALLBOMBER,
        WEAPON_NORMAL,
        WEAPON_HELICOPTER,
        WEAPON_BIG_HELICOPTER_ROCKET,
        WEAPON_MEDIUM_HELICOPTER_ROCKET,
        COMPONENT,
        DECORATION_FOG,
        PARACHUTE,
        FOGCRATER,
        LOWCRATER,
        SHIELD_ARMOR,
        SHIELD_ROTATION,
        ICON_ITEM,
        ITEM_GOLD,
        ITEM_BLOOD,
        ITEM_ENERGY,
        EFFECT_LITTING,
        EFFECT_NURCLEAR,
        BOSS_DREADNOUGHT,
        WEAPON_DREADNOUGHT0,
        WEAPON_DREADNOUGHT1,
        WEAPON_DREADNOUGHT2,
        BULLET_DREADNOUGHT0,
        BULLET_DREADNOUGHT1,
        DECORATING_LIGHT_DREADNOUGHT,
        DECORATING_ALERT_STRAING,
        DECORATING_ALERT_HEADER,
        BOSS_KIROV,
        FAN_BOSS_KIROV,
        WEAPON_BOSS_KIROV,
        WEAPON_BOSS_KIROV_ELIPSE,
        BULLET_BOSS_KIROV_FIRE,
        BULLET_BOSS_KIROV_ELIPSE,
        BOSS_HEADER,
        WEAPON_NORMAL_BOSS_HEADER,
        WEAPON_ROCKET_BOSS_HEADER,
        WEAPON_EYE_BOSS_HEADER,
        BULLET_ROCKET_BOSS_HEADER,
        BULLET_NORMAL_BOSS_HEADER,
        BULLET_NORMAL_EYE_BOSS_HEADER,
        DECORATION_BOSS_HEADER,
        BOSS_BIG_DADDY,
        GUN_MISSLE_LEFT_BOSS_BIG_DADDY,
        GUN_MISSLE_RIGHT_BOSS_BIG_DADDY,
        BULLET_ROCKET_LEFT_BOSS_BIG_DADDY,
        BULLET_ROCKET_RIGHT_BOSS_BIG_DADDY,
        GUN_LEFT_0_BOSS_BIG_DADDY,
        GUN_LEFT_1_BOSS_BIG_DADDY,
        GUN_RIGHT_0_BOSS_BIG_DADDY,
        GUN_RIGHT_1_BOSS_BIG_DADDY,
        BULLET_BOSS_BIG_DADDY,
        BOSS_STEEL_MAN,
        BULLET_BOSS_ROCKET_STEEL_MAN,
        BULLET_BOSS_STEEL_MAN_0,
        BULLET_BOSS_STEEL_MAN_1,
        BULLET_BOSS_STEEL_MAN_2,
        BULLET_BOSS_STEEL_MAN_3,
        BULLET_BOSS_STEEL_MAN_4,
        BULLET_BOSS_STEEL_MAN_5,
        BOSS_PLANE_EVIL,
        WEAPON_BOSS_PLANE_EVIL_ROCKET,
        BULLET_BOSS_PLANE_EVIL_ROCKET,
        WEAPON_BOSS_PLANE_EVIL_GUN,
        BULLET_BOSS_PLANE_EVIL_GUN,
        WEAPON_BOSS_PLANE_EVIL_LIGHT,
        BULLET_BOSS_PLANE_EVIL_LIGHT,
        BOSS_IRON,
        HEAD_BOSS_IRON,
        GUN_ROCKET_BOSS_IRON,
        BULLET_ROCKET_BOSS_IRON,
        GUN_MISSLE_LEFT_BOSS_IRON,
        GUN_MISSLE_RIGHT_BOSS_IRON,
        BULLET_MISSLE_BOSS_IRON,
        BULLET_ECLECTRIC_BOSS_IRON,
        BOSS_BIG_HELICOPTER,
        GUN_BOSS_BIG_HELICOPTER,
        GUN_ELECTRIC_BOSS_BIG_HELICOPTER,
        BULLET_BOSS_BIG_HELICOPTER,
        BULLET_ELECTRIC_BOSS_BIG_HELICOPTER,
        BOSS_BOAT,
        BULLET_MISSLE_BOSS_BOAT,
        BULLET_BOSS_BOAT,
        GUN_BOSS_BOAT,
        GUN_METEOR_BOSS_BOAT,
        BULLET_METEOR_BOSS_BOAT,
        BOSS_DEMON_EYE,
        WEAPON_DEMON_LASER,
        WEAPON_DEMON_ROCKET,
        WEAPON_DEMON_NORMAL,
        BULLET_DEMON_NORMAL,
        BULLET_DEMON_LASER,
        BULLET_DEMON_ROCKET,
        DECORATION_DEMON_LASER,
    }

    /**
     * Each side has a weapon entry, a bullet entry and a unit entry, with DECORATION and NONE
     * covering everything else.
     */
    public enum TypeGroup {
        // PLAYER SIDE's FIERS
        WEAPON_PLAYER,
        // PLAYER SIDE's BULLETS
        BULLET_PLAYER,
        PLAYER,
        // ENEMY SIDE's FIERS
        WEAPON_ENEMY,
        // ENEMY SIDE's BULLETS
        BULLET_ENEMY,
        ENEMY,
        // OTHER
        DECORATION,
        /**
         * Default group held by the field before a constructor assigns one.
         */
        NONE
    }

    /**
     * These initial values are always replaced, because both constructors assign all three fields.
     */
    private UnitType type = UnitType.NONE;
    private TypeGroup group = TypeGroup.NONE;
    private float scale = 0f;
    
    /**
     * Delegates with a scale of 1f, so the field's 0 default is never what a caller sees.
     */
    public TypeComponent(UnitType type, TypeGroup group) {
        this(type, group, 1f);
    }

    public TypeComponent(UnitType type, TypeGroup group, float scale) {
        this.type = type;
        this.group = group;
        this.scale = scale;
    }    

    public UnitType getType() {
        return type;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public TypeGroup getGroup() {
        return group;
    }

    public float getScale() {
        return scale;
    }


}
