/*
 * Carries a primary and a secondary integer, each in a JEncryptedInteger, along with a countdown
 * that tick lowers and isExpired checks.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.talvovex.jarvis.crypto.JEncryptedInteger;

public class TimedValueComponent extends Component {
    private JEncryptedInteger primary = new JEncryptedInteger(0);
    private float timeLeft = 1f;
    private JEncryptedInteger secondary = new JEncryptedInteger(0);

    /**
     * The secondary value stays 0 with this constructor.
     */
    public TimedValueComponent(int primary, float timeLeft) {
        this.primary.set(primary);
        this.timeLeft = timeLeft;
    }

    public TimedValueComponent(int primary, float timeLeft, int secondary) {
        this.primary.set(primary);
        this.secondary.set(secondary);
        this.timeLeft = timeLeft;
    }

    public void tick(float amount) {
        timeLeft -= amount;
    }

    /**
     * Expiry includes zero: a timeLeft of 1 ticked by 0.5 twice reaches 0 and reports expired.
     */
    public boolean isExpired() {
        return timeLeft <= 0f;
    }

    public int getPrimary() {
        return primary.get();
    }

    public int getSecondary() {
        return secondary.get();
    }

}
