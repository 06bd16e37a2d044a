/*
 * Each entity with Kinematics and a Spawner has its factory and its Kinematics object recorded by
 * id when inserted. When the entity is removed, both are queued in two lists kept parallel by
 * index. checkProcessing lets processEntities run only while that queue is non-empty. It then
 * creates one entity per queued factory at the stored x and y, adds each to the world and clears
 * both lists. The position is read from the recorded Kinematics object at respawn time.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.EntitySystem;
import com.artemis.annotations.Mapper;
import com.artemis.utils.ImmutableBag;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Spawner;
import com.talvovex.heavyweapon.component.Spawner.Factory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Recreates an entity from its Spawner factory after it leaves this system, at the x and y of its
 * last Kinematics.
 */
public class RespawnSystem extends EntitySystem {

	@Mapper
	private ComponentMapper<Spawner> respawnMapper;

	@Mapper
	private ComponentMapper<Kinematics> positionMapper;

	private HashMap<Integer, Factory> respawnDataById =
			new HashMap<Integer, Spawner.Factory>();
	
	private HashMap<Integer, Kinematics> positionsById =
			new HashMap<Integer, Kinematics>();

	private ArrayList<Factory> pendingRespawns =
			new ArrayList<Spawner.Factory>();
	
	private ArrayList<Kinematics> pendingPositions =
			new ArrayList<Kinematics>();
	
	public RespawnSystem() {
		super(Aspect.getAspectForAll(Kinematics.class, Spawner.class));
	}

	@Override
	protected boolean checkProcessing() {
		return pendingRespawns.size() > 0;
	}

	@Override
	protected void inserted(Entity e) {
		respawnDataById.put(e.getId(), respawnMapper.get(e).getFactory());
		positionsById.put(e.getId(), positionMapper.get(e));
	}

	@Override
	protected void processEntities(ImmutableBag<Entity> entities) {
		for (int i = 0; i < pendingRespawns.size(); i++) {
			Kinematics p = pendingPositions.get(i);
			// create may return null, in which case nothing is added.
			Entity e = pendingRespawns.get(i).create(world, p.getX(), p.getY());
			if (e != null) {
				e.addToWorld();
			}
		}
		pendingRespawns.clear();
		pendingPositions.clear();
	}

	@Override
	protected void removed(Entity e) {
		int id = e.getId();
		Kinematics p = positionsById.get(id);
		Factory f = respawnDataById.get(id);
		if (f != null) {
			pendingRespawns.add(f);
			pendingPositions.add(p);
		}
		// Entries are set to null, not removed. A later removal of the same id without a new
		// insertion then finds no factory and queues nothing.
		positionsById.put(id, null);
		respawnDataById.put(id, null);
	}
}
