/*
 * Records a target entity, an index that reads NO_INDEX until set, a lock flag and a counter.
 * setTarget returns this for chaining.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.artemis.Entity;

public class TargetComponent extends Component {

    public static final int NO_INDEX = -1;

    private Entity target = null;
    private int index = NO_INDEX;
    private boolean locked = false;
    private int count = 0;

    public Entity getTarget() {
        return target;
    }

    public TargetComponent setTarget(Entity target) {
        this.target = target;
        return this;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getIndex() {
        return index;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getCount() {
        return count;
    }

    /**
     * Nothing in this class resets the count, so it only grows for the life of the component.
     */
    public void incrementCount() {
        count++;
    }

}
