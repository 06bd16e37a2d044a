/*
 * Tracks integer health against a maximum, display settings for a health bar, and a bag of hits
 * recorded against the entity. withBarOffset and withShowBar return this, so they can be chained
 * after the constructor. Each hit is kept as a Hit holding the attacker entity, the damage, the
 * attacker's UnitType and an index.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.artemis.Entity;
import com.artemis.utils.Bag;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;

public class HealthComponent extends Component {

    public static final float DEFAULT_BAR_OFFSET = 30f;

    private int maxHealth = 0;
    private int health = 0;
    private float barOffset = DEFAULT_BAR_OFFSET;
    private boolean showBar = false;
    private Bag<Hit> hits = new Bag<Hit>();

    /**
     * Starts at full health.
     */
    public HealthComponent(int maxHealth) {
        this.maxHealth = maxHealth;
        this.health = this.maxHealth;
    }

    public int getMaxHealth() {
        return maxHealth;
    }

    public HealthComponent withBarOffset(float barOffset) {
        this.barOffset = barOffset;
        return this;
    }

    public HealthComponent withShowBar(boolean showBar) {
        this.showBar = showBar;
        return this;
    }

    /**
     * Does not adjust health, so lowering the maximum can leave health above it until setHealth is
     * called.
     */
    public void setMaxHealth(int maxHealth) {
        this.maxHealth = maxHealth;
    }

    public void addHit(Entity attacker, int damage, UnitType attackerType, int index) {
        hits.add(new Hit(attacker, damage, attackerType, index));
    }

    public int getHealth() {
        return health;
    }

    /**
     * The value is assigned before the range check. When the Error is thrown for anything outside
     * 0..maxHealth, the field already holds the rejected value.
     */
    public void setHealth(int health) {
        this.health = health;
        if (this.health < 0 || this.health > this.maxHealth) {
            throw new Error("Wrong value for current health");
        }
    }

    /**
     * Multiplying by 1f forces float division: 30 of 40 gives 0.75 rather than integer 0. With
     * maxHealth 0 the result is NaN or infinity instead of an exception.
     */
    public float getHealthRatio() {
        return health * 1f / maxHealth;
    }

    public float getBarOffset() {
        return barOffset;
    }

    public boolean isShowBar() {
        return showBar;
    }

    /**
     * Returns the bag itself, so callers that clear it or remove from it change the hits recorded
     * here.
     */
    public Bag<Hit> getHits() {
        return hits;
    }

    public static class Hit {
        private Entity attacker = null;
        private int damage = 0;
        private UnitType attackerType = UnitType.NONE;
        private int index = 0;

        public Hit(Entity attacker, int damage, UnitType attackerType, int index) {
            this.attacker = attacker;
            this.damage = damage;
            this.attackerType = attackerType;
            this.index = index;
        }

        public Entity getAttacker() {
            return attacker;
        }

        public int getDamage() {
            return damage;
        }

        public UnitType getAttackerType() {
            return attackerType;
        }

        public int getIndex() {
            return index;
        }

    }
}
