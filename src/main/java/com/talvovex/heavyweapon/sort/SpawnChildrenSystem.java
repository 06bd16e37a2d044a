package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.math.Vector2;
import com.talvovex.heavyweapon.component.AttackComponent;
import com.talvovex.heavyweapon.component.ChildSpawns;
import com.talvovex.heavyweapon.component.ChildSpawns.Spawn;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.specific.Def;
import com.talvovex.heavyweapon.specific.EntityFactory;

/**
 * Turns each pending ChildSpawns request into child entities linked to this entity, then drops the
 * request so the spawns happen only once.
 */
public class SpawnChildrenSystem extends EntityProcessingSystem {
	@Mapper
	private ComponentMapper<AttackComponent> attackMapper;

	@Mapper
	private ComponentMapper<Kinematics> positionMapper;

	@Mapper
	private ComponentMapper<ChildSpawns> spawnRequestMapper;

	@Mapper
	private ComponentMapper<Definition> definitionMapper;

	@Mapper
	private ComponentMapper<TypeComponent> typeMapper;
	private EntityFactory factory = null;
	
	public SpawnChildrenSystem(EntityFactory factory) {
		super(Aspect.getAspectForAll(ChildSpawns.class, Kinematics.class));
		this.factory = factory;
	}

	@Override
	protected void process(Entity e) {
		ChildSpawns spawnRequest = spawnRequestMapper.getSafe(e);
		Kinematics position = positionMapper.getSafe(e);
		Definition definition = definitionMapper.getSafe(e);
		if (spawnRequest != null && spawnRequest.hasSpawns()) {
			for (Spawn spawn: spawnRequest.getSpawns()) {
				// Each child's Def takes its offset from the Spawn, and its speed, level and side from
				// this entity's Definition.
				Entity child = factory.createChildren(e, new Def(new Vector2(spawn.getOffsetX(), spawn.getOffsetY()), new Vector2(definition.getDef().getSpeedX(), definition.getDef().getSpeedY()), definition.getDef().getLevel(), definition.getSide(), spawn.getType()));
				Kinematics childPosition = positionMapper.getSafe(child);
				// A child starts at the parent's current x and y. The link is
				// kept both ways: the parent on the child and the child in the parent's list.
				childPosition.setXY(position.getX(), position.getY());
				childPosition.setParent(e);
				position.addChild(child);
			}
			// Removing ChildSpawns and calling changedInWorld takes the entity out of this
			// system's aspect until a new request is added.
			e.removeComponent(ChildSpawns.class);
			e.changedInWorld();
		}
	}
}
