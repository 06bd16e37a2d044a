/*
 * Ticks each Lifetime by the graphics frame delta, not the world delta, so it follows real frame
 * time. Expiry is checked before the tick. An entity whose lifetime runs out during a tick is
 * handed to levelShare on the next call, and that call still ticks it once more. Both Definition
 * and TypeComponent must be present for removal.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.talvovex.heavyweapon.component.Lifetime;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.specific.LevelShare;

/**
 * Removes entities whose Lifetime has expired through levelShare, keyed by their Definition
 * side and TypeComponent group.
 */
public class LifetimeSystem extends EntityProcessingSystem {
	
	@Mapper
	private ComponentMapper<Lifetime> lifetimeMapper;
	
	@Mapper
	private ComponentMapper<TypeComponent> typeMapper;
	
	private LevelShare levelShare;


	public LifetimeSystem(LevelShare levelShare) {
		super(Aspect.getAspectForAll(Kinematics.class, Lifetime.class));
		this.levelShare = levelShare;
	}

	@Override
	protected void process(Entity e) {
		float delta = Gdx.graphics.getDeltaTime();
		Lifetime lifetime = lifetimeMapper.getSafe(e);
		if (lifetime.isExpired()) {
			levelShare.removeEntity(e, e.getComponent(Definition.class).getSide(), e.getComponent(TypeComponent.class).getGroup());
		}
		lifetime.tick(delta);
	}
}
