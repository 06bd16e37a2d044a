/*
 * Orders entities for sprite rendering, first by Points value and then by Kinematics y, both
 * ascending, using component mappers read from the owning render system.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Entity;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Points;

import java.util.Comparator;

class EntityOrderComparator implements Comparator {

    /**
     * Source of both component mappers used in every comparison.
     */
    final SpriteRenderSystem owner;

    EntityOrderComparator(SpriteRenderSystem owner) {
        this.owner = owner;
    }

    public int compareEntities(Entity e1, Entity e2) {
        // A null result is treated as the entity having no Points component.
        Points points1 = owner.pointsMapper.getSafe(e1);
        Points points2 = owner.pointsMapper.getSafe(e2);

        // Lower points sort first; equal points fall through to the y comparison.
        if (points1 != null && points2 != null) {
            if (points1.points > points2.points) {
                return 1;
            } else if (points1.points < points2.points) {
                return -1;
            }
        } else {
            // entities with a Points component come before those without one
            if (points1 != null) return -1;
            if (points2 != null) return 1;
        }

        // Reached on tied points or when neither entity has Points; e.g. points 3 and 3 with y 1.5
        // and 4.0 returns negative.
        Kinematics kine1 = owner.positionMapper.get(e1);
        Kinematics kine2 = owner.positionMapper.get(e2);
        return Float.compare(kine1.getY(), kine2.getY());
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Arguments that are not Entity instances throw ClassCastException here.
        return compareEntities((Entity) o1, (Entity) o2);
    }
}
