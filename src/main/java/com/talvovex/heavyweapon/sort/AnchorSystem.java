/*
 * Keeps each entity that has a Follow component at a fixed offset from its target's Kinematics
 * position, and clears it away once the target is gone. A target counts as gone when it is null,
 * has no Kinematics or is not active. An entity with both a Definition and a TypeComponent then
 * has its Kinematics children removed through levelShare and is itself removed from levelShare by
 * side and group. One with neither is deleted from the world. One with only one of the two stays
 * put.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.talvovex.heavyweapon.component.AttackComponent;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.Follow;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.specific.LevelShare;

public class AnchorSystem extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<AttackComponent> attackMapper;

	@Mapper
	private ComponentMapper<TypeComponent> typeMapper;
	
	@Mapper
	private ComponentMapper<Definition> definitionMapper;
	
	@Mapper
	private ComponentMapper<Kinematics> positionMapper;
	
	@Mapper
	private ComponentMapper<Follow> followMapper;
	
	private LevelShare levelShare = null;
	
	public AnchorSystem(LevelShare levelShare) {
		super(Aspect.getAspectForAll(Follow.class));
		this.levelShare = levelShare;
	}

	@Override
	protected void process(Entity e) {

		Follow f = followMapper.get(e);
		if (f != null) {
			Kinematics po = positionMapper.getSafe(e);
			Definition definition = definitionMapper.getSafe(e);
			Entity target = f.getTarget();
			TypeComponent t = typeMapper.getSafe(e);
			Kinematics pt = target == null ? null : positionMapper.getSafe(target);
			
			if (target == null || pt == null || !target.isActive()) {
				if (definition != null && t != null) {
					po.removeChildren(levelShare);
					levelShare.removeEntity(e, definition.getSide(), t.getGroup());
				} else if (definition == null && t == null) {
					e.deleteFromWorld();
				}
				return;
			}		
			// Example: a target at (100, 50) with offsets 10 and -5 puts this entity at (110, 45).
			po.setXY(pt.getX() + f.getOffsetX(), pt.getY() + f.getOffsetY());

		}
	}
}
