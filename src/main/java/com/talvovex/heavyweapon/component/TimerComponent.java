/*
 * Combines a repeating countdown with state flags, a hit count, a limit and an owner entity. tick
 * subtracts elapsed time, isExpired reports when the remainder reaches zero, and restartIfExpired
 * refills it from duration. The flags and counters are only stored and read; nothing in this class
 * links them.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.artemis.Entity;

public class TimerComponent extends Component {
    // TIMER FIELDS
    private boolean armed = false;
    private boolean firing = false;
    private boolean visible = false;
    private boolean enabled = true;
    private boolean paused = false;
    private float duration = 0f;
    private float remaining = 0f;
    private boolean dead = false;
    private int hits = 0;
    private int limit = 0;
    private boolean hidden = false;
    private Entity owner = null;
    private boolean started = false;

    public static final int MAX_SHOTS = 3;

    /**
     * With this constructor, duration and remaining are both 0. isExpired is true at once, and
     * restartIfExpired returns true on every call until setDuration gives a positive value.
     */
    public TimerComponent() {

    }

    public TimerComponent(float duration) {
        setDuration(duration);
    }

    public void tick(float amount) {
        remaining -= amount;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public void setArmed(boolean armed) {
        this.armed = armed;
    }

    public boolean isArmed() {
        return armed;
    }

    /**
     * Setting the duration also restarts the countdown.
     */
    public void setDuration(float duration) {
        this.duration = duration;
        remaining = this.duration;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setFiring(boolean firing) {
        this.firing = firing;
    }

    public boolean isFiring() {
        return firing;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    public int getHits() {
        return hits;
    }
    
    public void setDead(boolean dead) {
        this.dead = dead;
    }

    public int getLimit() {
        return limit;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isDead() {
        return dead;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Entity getOwner() {
        return owner;
    }

    public boolean isExpired() {
        return remaining <= 0;
    }

    /**
     * Refills to the full duration without carrying the overshoot. With duration 1 and remaining
     * -0.3 the result is 1, not 0.7, so each period starts late by the overshoot.
     */
    public boolean restartIfExpired() {
        if (remaining <= 0) {
            remaining = duration;
            return true;
        } else {
            return false;
        }
    }

    public float getRemaining() {
        return remaining;
    }

    public boolean isStarted() {
        return started;
    }

}
