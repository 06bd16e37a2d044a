/*
 * Holds the per-shot and per-weapon numbers that a firing system reads and counts down: a fire
 * cooldown, a start delay, a repeating timer, an ammunition reserve, remaining travel and a capped
 * charge. Ballistic settings such as speed, spread, gravity and drag are only stored. Each
 * countdown follows one pattern: a tick or reduce method subtracts elapsed time or distance, and a
 * predicate reports when the value has run out. The class also carries a waypoint path chosen by
 * randomizePath, walked with advanceIfNear and read with getPointX and getPointY.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.artemis.Entity;
import com.talvovex.common.G;

public class ShotComponent extends Component {
    private int power = 0;

    private float reserve = 0;

    /**
     * Full cooldown and the part still to run. withCooldown sets both, and resetCooldown copies
     * the first into the second.
     */
    private float cooldown = 1f;
    private float cooldownLeft = cooldown;

    private float delay = 0f;
    private float delayLeft = 0f;

    private float damage = 0f;

    private Entity owner = null;

    private Entity target = null;

    private float aimAngle = 0f;
    private float fireInterval = 0f;
    private float timerPeriod = 0f;
    /**
     * Starts at 0, so the first checkAndRestartTimer call returns true at once. Only later calls
     * wait out timerPeriod.
     */
    private float timer = 0f;

    private boolean explosive = false;
    private boolean hasHit = false;

    private boolean active = false;
    private float travel = 0;

    private int burst = 0;

    private float spread = 0;
    private float speed = 0f;
    private float lifetime = 0f;
    private float gravity = 0f;
    private float recoil = 0f;
    private float drag = 0f;

    private float maxCharge = 0f;
    private float charge = 0f;

    private boolean piercing = false;

    public static final float DEFAULT_RANGE = 15f;

    /**
     * Three path slots of point coordinates. A row stays null until randomizePath fills the one it
     * selects.
     */
    int[][] xPositions = new int[3][];
    int[][] yPositions = new int[3][];
    /**
     * Half-width in pixels of the square around a waypoint that counts as reaching it.
     */
    int hitRadius = 5;
    int variant = 1;
    /**
     * Both indices stay -1 until randomizePath runs, so getPointX, getPointY and advanceIfNear
     * must not be called before it.
     */
    int pathIndex = -1;
    int pointIndex = -1;


    public boolean isTimerExpired() {
        return timer <= 0f;
    }

    /**
     * Refills the timer to timerPeriod instead of adding to it, so any overshoot below zero is
     * dropped.
     */
    public boolean checkAndRestartTimer() {
        if (timer <= 0f) {
            timer = timerPeriod;
            return true;
        } else {
            return false;
        }
    }

    public int getBurst() {
        return burst;
    }

    /**
     * Done only when strictly negative; exactly 0 is not done.
     */
    public boolean isTravelDone() {
        return travel < 0;
    }

    public float getTravel() {
        return travel;
    }

    public boolean isPiercing() {
        return piercing;
    }

    public int getPower() {
        return power;
    }

    /**
     * Setting a target also marks the shot as having hit.
     */
    public void setTarget(Entity target) {
        this.target = target;
        setHasHit(true);
    }

    public void setHasHit(boolean hasHit) {
        this.hasHit = hasHit;
    }

    public void setAimAngle(float aimAngle) {
        this.aimAngle = aimAngle;
    }

    /**
     * Tests a square, not a circle. With hitRadius 5 and the waypoint at (900, 100), the point
     * counts only if x is strictly between 895 and 905 and y strictly between 95 and 105. The
     * index never moves past the last waypoint, so on the final point this returns false even when
     * the position matches.
     */
    public boolean advanceIfNear(float x, float y) {
        boolean advanced;
        if (pointIndex < xPositions[pathIndex].length - 1) {
            if (x > xPositions[pathIndex][pointIndex] - this.hitRadius
                    && x < xPositions[pathIndex][pointIndex] + this.hitRadius
                    && y > yPositions[pathIndex][pointIndex] - this.hitRadius
                    && y < yPositions[pathIndex][pointIndex] + this.hitRadius) {
                this.pointIndex++;
                advanced = true;
            } else {
                advanced = false;
            }
        } else {
            advanced = false;
        }

        return advanced;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public float getDamage() {
        return this.damage;
    }

    public ShotComponent withExplosive(boolean explosive) {
        this.explosive = explosive;
        return this;
    }

    public void setFireInterval(float fireInterval) {
        this.fireInterval = fireInterval;
    }

    public ShotComponent withBurst(int burst) {
        this.burst = burst;
        return this;
    }

    public Entity getOwner() {
        return this.owner;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSpread(float spread) {
        this.spread = spread;
    }

    public Entity getTarget() {
        return target;
    }

    public void setPiercing(boolean piercing) {
        this.piercing = piercing;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getAimAngle() {
        return aimAngle;
    }

    public void setLifetime(float lifetime) {
        this.lifetime = lifetime;
    }

    public float getFireInterval() {
        return fireInterval;
    }

    public void setGravity(float gravity) {
        this.gravity = gravity;
    }

    public float getSpread() {
        return spread;
    }

    public void setRecoil(float recoil) {
        this.recoil = recoil;
    }

    public float getSpeed() {
        return speed;
    }

    public void setDrag(float drag) {
        this.drag = drag;
    }

    public float getLifetime() {
        return lifetime;
    }

    public void setMaxCharge(float maxCharge) {
        this.maxCharge = maxCharge;
    }

    public float getGravity() {
        return gravity;
    }

    public void addCharge(float amount) {
        charge += amount;
    }

    public float getRecoil() {
        return recoil;
    }

    public ShotComponent withReserve(float reserve) {
        this.reserve = reserve;
        return this;
    }

    public float getDrag() {
        return drag;
    }

    /**
     * Subtracts and returns the new reserve, which may go negative.
     */
    public float consumeReserve(float amount) {
        return this.reserve -= amount;
    }

    public float getMaxCharge() {
        return maxCharge;
    }

    public void tickCooldown(float amount) {
        cooldownLeft -= amount;
    }

    /**
     * Clamps on read and writes the clamp back, so charge added beyond maxCharge is lost for good
     * rather than kept.
     */
    public float getCharge() {
        if (charge > maxCharge)
            charge = maxCharge;
        return charge;
    }

    public ShotComponent withCooldown(float cooldown) {
        this.cooldown = cooldown;
        this.cooldownLeft = this.cooldown;
        return this;
    }

    /**
     * Sets both the delay and its running copy, so a newly built shot with delay above zero starts
     * out delaying.
     */
    public ShotComponent withDelay(float delay) {
        this.delay = delay;
        this.delayLeft = this.delay;
        return this;
    }

    public boolean isExplosive() {
        return explosive;
    }

    public void tickDelay(float amount) {
        delayLeft -= amount;
    }

    public boolean hasHit() {
        return hasHit;
    }

    public ShotComponent(int power) {
        this.power = power;
    }

    /**
     * Only this constructor picks a path; shots built with the other two constructors have no
     * waypoints.
     */
    public ShotComponent(int power, float damage) {
        this.power = power;
        this.damage = damage;
        randomizePath();

    }

    public ShotComponent(int power, Entity owner) {
        this.power = power;
        this.owner = owner;
    }

    public void randomizePath() {
        // Path 1 is always used
        this.pathIndex = 1;


        if (this.pathIndex == 0) {
            this.xPositions[0] = new int[] { 59, 56, 85, 82, 76, 81, 126, 132, 183, 190, 247, 242, 235, 245, 289, 284, 253, 246, 210, 202, 147, 139, 84, 75, 30, 27, 42, 52, 98, 109, 159, 170, 227, 240, 281, 292, 333, 342, 371, 380, 404 };
            this.yPositions[0] = new int[] { 388, 386, 358, 356, 320, 316, 291, 297, 309, 304, 284, 281, 242, 240, 214, 206, 163, 167, 153, 155, 160, 157, 143, 134, 114, 104, 60, 62, 54, 50, 40, 43, 50, 51, 46, 48, 49, 45, 25, 20, 0 };

        } else if (this.pathIndex == 1) {
            this.xPositions[1] = new int[] { 900, 500, 400, 300, 200, 100, 100 };
            this.yPositions[1] = new int[] { 100, 200, 300, 400, 500, 700, 800 };
        } else if (this.pathIndex == 2) {
            this.xPositions[2] = new int[] { 900, 850, 800, 700, 600, 500, 400, 300 };
            this.yPositions[2] = new int[] { 100, 100, 200, 300, 400, 500, 600, 800 };
        }

        // The bound is the point count, so pointIndex lands in 0..length-1. For the seven-point
        // path that is 0 to 6, and a start on the last point leaves advanceIfNear unable to move
        // on.
        this.pointIndex = G.rand.nextInt(this.yPositions[this.pathIndex].length);

    }

    public int getPointX() {
        return this.xPositions[pathIndex][pointIndex];
    }

    public void tickTimer(float amount) {
        timer -= amount;
    }

    public int getPointY() {
        return this.yPositions[pathIndex][pointIndex];
    }

    public ShotComponent withTimerPeriod(float timerPeriod) {
        this.timerPeriod = timerPeriod;
        return this;
    }

    public ShotComponent withTravel(float travel) {
        this.travel = travel;
        return this;
    }

    public float getReserve() {
        return reserve;
    }

    public void reduceTravel(float amount) {
        this.travel -= amount;
    }

    /**
     * Written as a negated <=, so any value above zero counts as having reserve, and so does NaN.
     */
    public boolean hasReserve() {
        return !(reserve <= 0.0f);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Ready at zero or below, while isDelaying counts only values above zero. Both checks
     * therefore flip on the same tick that brings their value to 0.
     */
    public boolean isCooldownReady() {
        return cooldownLeft <= 0;
    }

    public void resetCooldown() {
        this.cooldownLeft = cooldown;
    }

    public boolean isDelaying() {
        return delayLeft > 0;
    }

    public void resetDelay() {
        this.delayLeft = this.delay;
    }

}
