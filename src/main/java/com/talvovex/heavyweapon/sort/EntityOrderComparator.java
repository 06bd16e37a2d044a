package com.talvovex.heavyweapon.sort;

import com.artemis.Entity;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Points;

import java.util.Comparator;

class EntityOrderComparator implements Comparator {

    final SpriteRenderSystem owner;

    EntityOrderComparator(SpriteRenderSystem owner) {
        this.owner = owner;
    }

    public int compareEntities(Entity e1, Entity e2) {
        Points scroll1 = owner.scrollMapper.getSafe(e1);
        Points scroll2 = owner.scrollMapper.getSafe(e2);

        // Lower points sort first; equal points fall through to the y comparison.
        if (scroll1 != null && scroll2 != null) {
            if (scroll1.points > scroll2.points) {
                return 1;
            } else if (scroll1.points < scroll2.points) {
                return -1;
            }
        } else {
            // entities with a Points component come before those without one
            if (scroll1 != null) return -1;
            if (scroll2 != null) return 1;
        }

        // Reached when points tie or neither entity has Points.
        Kinematics kine1 = owner.positionMapper.get(e1);
        Kinematics kine2 = owner.positionMapper.get(e2);
        return Float.compare(kine1.getY(), kine2.getY());
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Non-Entity arguments throw ClassCastException.
        return compareEntities((Entity) o1, (Entity) o2);
    }
}
