/*
 * Ticks every DurationComponent by the world delta on entities that have one along with
 * Kinematics. When a player entity's duration has expired and its total duration is over 1 second,
 * the duration is set to 1 and remaining to -1.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.talvovex.heavyweapon.component.DurationComponent;
import com.talvovex.heavyweapon.component.HealthComponent;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TypeComponent.TypeGroup;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.U;

public class ChargeSystem extends EntityProcessingSystem {
	
	@Mapper
	private ComponentMapper<DurationComponent> chargeMapper;
	
	@Mapper
	private ComponentMapper<HealthComponent> healthMapper;
	
	@Mapper
	private ComponentMapper<TypeComponent> typeMapper;
	
	private LevelShare levelShare = null;
	
	public ChargeSystem (LevelShare levelShare) {
		super(Aspect.getAspectForAll(DurationComponent.class, Kinematics.class));
		this.levelShare = levelShare;
	}
	
	@Override
	protected void process(Entity e) {
		DurationComponent d = chargeMapper.get(e);
		TypeComponent t = typeMapper.getSafe(e);
		d.tick(world.getDelta());
		if (d.isExpired() && d.getTotalDuration() > 1.0f && t.getType() == UnitType.PLAYER) {
			d.setDuration(1.0f);
			d.setRemaining(-1.0f);
			// The same reset is applied to each entity that levelShare returns for the player
			// side's weapon group, skipping any without a DurationComponent.
			for (Entity a: levelShare.getReceiveEntity(U.PLAYER, TypeGroup.WEAPON_PLAYER)) {
				DurationComponent d2 = chargeMapper.getSafe(a);
				if (d2 != null) {
					d2.setDuration(1.0f);
					d2.setRemaining(-1.0f);
				}
			}
		}
	}
}
