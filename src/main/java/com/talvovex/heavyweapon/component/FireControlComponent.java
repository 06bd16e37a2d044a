/*
 * Gates two fire rates and tracks a small health pool. tickCooldown lowers the primary cooldown
 * and tryFire consumes it. The secondary cooldown is lowered inside trySecondary itself, so one
 * call to it both ticks and tests.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;

public class FireControlComponent extends Component {
    private float health = 5f;
    private float interval = 0.2f;
    private float cooldown = interval;
    private boolean enabled = true;

    public float secondaryInterval = 0.05f;
    public float secondaryCooldown = secondaryInterval;

    public void tickCooldown(float amount) {
        cooldown -= amount;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Strictly below zero, so health of exactly 0 still counts as alive.
     */
    public boolean isDead() {
        return health < 0f;
    }

    public void takeDamage(float amount) {
        health -= amount;
    }

    /**
     * Fires only once the cooldown has gone below zero, then refills it to interval. With interval
     * 0.2, the ticks must total more than 0.2 before the next true.
     */
    public boolean tryFire() {
        if (cooldown < 0f) {
            cooldown = interval;
            return true;
        } else {
            return false;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The tick happens only on a false result, so the call that returns true does not subtract
     * amount.
     */
    public boolean trySecondary(float amount) {
        if (secondaryCooldown < 0f) {
            secondaryCooldown = secondaryInterval;
            return true;
        } else {
            secondaryCooldown -= amount;
            return false;
        }
    }

}
