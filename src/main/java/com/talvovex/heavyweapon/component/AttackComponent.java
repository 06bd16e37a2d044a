/*
 * Holds one entity's attack state: damage, the cooldown between attacks, bursts with a reload
 * timer, a continuous ammo amount and a count of uses, plus effects, owner and target. Setters
 * meant for setup return this, so they can be chained after the constructor. reduceCooldown counts
 * both timers down together. tryResetCooldown and tryResetReload each restart their timer only
 * once it has reached zero and report whether they did, so one call both tests and rearms.
 * Comparing shotCount with burstSize, and acting on the results, is left to callers.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.artemis.Entity;
import com.talvovex.heavyweapon.assembly.BuildStep;

import java.util.LinkedList;

public class AttackComponent extends Component {

    public static final float DEFAULT_RANGE = 30f;

    /**
     * None has code -1, so getCount counts only the real types: Shoot's code 1 plus 1 gives 2.
     */
    public enum AttackType {
        None(-1),
        Splash(0),
        Shoot(1);

        private int code = -1;

        private AttackType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static int getCount() {
            return Shoot.getCode() + 1;
        }
    }

    /**
     * Until setBurst is called, a burst is 1 shot and reload lasts 0.2.
     */
    private short burstSize = 1;
    /**
     * Incremented by incrementShotCount and zeroed by resetShotCount; nothing here checks it
     * against burstSize.
     */
    private short shotCount = 0;
    /**
     * Starts at 0, so the first tryResetReload succeeds at once.
     */
    private float reloadRemaining = 0;
    private float reloadTime = 0.2f;

    private int damage;
    private float cooldownTime = 0;
    private BuildStep projectileType = null;
    private AttackType attackType = AttackType.None;
    /**
     * The constructor sets this to the full cooldown, so the first attack waits a whole cooldown
     * unless setRemainingCooldown lowers it.
     */
    private float remainingCooldown = 0;
    private Entity owner = null;
    private Entity target = null;
    private LinkedList<EffectSource> effects = new LinkedList<AttackComponent.EffectSource>();
    private boolean ready = true;

    private int pierceCount = 0;

    /**
     * capacity and remaining form a continuous budget that reduceRemaining drains; maxUses and
     * uses form a separate count that tryConsume advances; refill restores both.
     */
    private float capacity = 0;
    private float remaining = 0;
    private int maxUses = 0;
    private int uses = 0;

    public AttackComponent(int damage, float cooldown) {
        setDamageAndCooldown(damage, cooldown);
    }

    public int getDamage() {
        return damage;
    }

    /**
     * Fills remaining to the new capacity but leaves uses as it is.
     */
    public AttackComponent setCapacity(float capacity, int maxUses) {
        this.capacity = capacity;
        this.remaining = capacity;
        this.maxUses = maxUses;
        return this;
    }

    public AttackComponent setDamage(int damage) {
        this.damage = damage;
        return this;
    }

    public AttackComponent addEffect(EffectSource effect) {
        effects.add(effect);
        return this;
    }

    public AttackComponent setAttackType(AttackType attackType) {
        this.attackType = attackType;
        return this;
    }

    public AttackComponent setProjectileType(BuildStep projectileType) {
        this.projectileType = projectileType;
        return this;
    }

    /**
     * Changes only the settings; a running reload and the current shotCount carry on.
     */
    public AttackComponent setBurst(short burstSize, float reloadTime) {
        this.reloadTime = reloadTime;
        this.burstSize = burstSize;
        return this;
    }

    public void setRemainingCooldown(float remainingCooldown) {
        this.remainingCooldown = remainingCooldown;
    }

    /**
     * Restarts the cooldown at full length, so changing stats also delays the next attack.
     */
    public void setDamageAndCooldown(int damage, float cooldown) {
        this.damage = damage;
        this.cooldownTime = cooldown;
        this.remainingCooldown = cooldownTime;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public float getRemainingCooldown() {
        return remainingCooldown;
    }

    /**
     * Neither timer is clamped, so both go negative. Example: cooldown 0.5, two deltas of 0.3
     * leave -0.1; tryResetCooldown then sets it back to 0.5 and drops the 0.1 overshoot.
     */
    public void reduceCooldown(float delta) {
        this.remainingCooldown -= delta;
        this.reloadRemaining -= delta;
    }


    public void setPierceCount(int pierceCount) {
        this.pierceCount = pierceCount;
    }

    public void setTarget(Entity target) {
        this.target = target;
    }

    public BuildStep getProjectileType() {
        return projectileType;
    }

    /**
     * May go below zero; hasRemaining then reports false until refill.
     */
    public void reduceRemaining(float amount) {
        this.remaining -= amount;
    }

    public AttackType getAttackType() {
        return attackType;
    }

    public LinkedList<EffectSource> getEffects() {
        return effects;
    }

    public Entity getOwner() {
        return owner;
    }

    public Entity getTarget() {
        return target;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isCooldownOver() {
        return remainingCooldown <= 0;
    }

    public boolean tryResetCooldown() {
        if (remainingCooldown <= 0) {
            remainingCooldown = cooldownTime;
            return true;
        }
        return false;
    }

    public boolean tryResetReload() {
        if (reloadRemaining <= 0) {
            reloadRemaining = reloadTime;
            return true;
        }
        return false;
    }

    public float getReloadRemaining() {
        return reloadRemaining;
    }
    public float getReloadTime() {
        return reloadTime;
    }
    public float getCooldownLeft() {
        return remainingCooldown;
    }

    public boolean hasRemaining() {
        return remaining > 0;
    }

    /**
     * maxUses defaults to 0, so this returns false until setCapacity gives a positive limit.
     */
    public boolean tryConsume() {
        if (uses < maxUses) {
            uses += 1;
            return true;
        }
        return false;
    }

    public void refill() {
        remaining = capacity;
        uses = 0;
    }

    /**
     * shotCount is a short, so past 32767 shots it wraps to negative.
     */
    public void incrementShotCount() {
        shotCount++;
    }

    public short getBurstSize() {
        return burstSize;
    }

    public short getShotCount() {
        return shotCount;
    }

    /**
     * Always returns 0, the value just stored.
     */
    public short resetShotCount() {
        shotCount = 0;
        return shotCount;
    }

    public int getPierceCount() {
        return pierceCount;
    }

    /**
     * A factory, so each attack can create a new Effect component instead of sharing one instance.
     */
    public static interface EffectSource {
        public Effect create();
    }

    public static abstract class Effect extends Component {
    }

}
