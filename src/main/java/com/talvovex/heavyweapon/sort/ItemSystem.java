/*
 * Holds dropped items on a ground line and deletes each one once its TimedValueComponent runs out;
 * it also gives DestroySystem pickItem() for random drops.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.TimedValueComponent;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.specific.LevelValues;
import com.talvovex.heavyweapon.specific.U;

/**
 * Lets dropped items fall to the ground and ride it, and removes each when its life time is over.
 * Also picks the random item a destroyed enemy leaves: KI_SUM_PERCENT_RANDOM_ITEM percent of the
 * time, an item picked by its KF_PERCENT_DROP_ITEM weight.
 */
public class ItemSystem extends EntityProcessingSystem {
	// resting height of an item on the ground
	public static final float GROUND_Y = 60;
	public static final int ITEM_KINDS = 11;

	@Mapper
	private ComponentMapper<TimedValueComponent> valueMapper;

	@Mapper
	private ComponentMapper<Kinematics> positionMapper;

	@Mapper
	private ComponentMapper<Velocity> velocityMapper;

	private LevelValues levelValues = null;

	public ItemSystem(LevelValues levelValues) {
		super(Aspect.getAspectForAll(TimedValueComponent.class, Kinematics.class));
		this.levelValues = levelValues;
	}

	/**
	 * The item id for a roll in 0..99, or -1 for no item.
	 */
	public int pickItem(int roll) {
		// Example: with a sum percent of 40 and weights 10, 15, ..., roll 45 gives -1, roll 5
		// gives item 0 and roll 12 gives item 1, the first kind whose running total exceeds the
		// roll.
		if (roll >= levelValues.i(U.KI_SUM_PERCENT_RANDOM_ITEM)) {
			return -1;
		}
		float weight = 0;
		for (int k = 0; k < ITEM_KINDS; k++) {
			weight += levelValues.f(U.KF_PERCENT_DROP_ITEM[k]);
			if (roll < weight) {
				return k;
			}
		}
		// Reached when the weights add up to no more than the roll.
		return -1;
	}

	@Override
	protected void process(Entity e) {
		float delta = world.getDelta();
		Kinematics p = positionMapper.get(e);
		Velocity v = velocityMapper.getSafe(e);
		// Only a falling item is caught, so an item moving up passes the line; an item with no
		// Velocity is never clamped.
		if (v != null && p.getY() <= GROUND_Y && v.getY() < 0) {
			p.setY(GROUND_Y);
			v.setY(0);
		}
		TimedValueComponent value = valueMapper.get(e);
		value.tick(delta);
		if (value.isExpired()) {
			// ScoreSystem takes it off LevelShare's list, AnchorSystem removes its effect
			e.deleteFromWorld();
		}
	}
}
