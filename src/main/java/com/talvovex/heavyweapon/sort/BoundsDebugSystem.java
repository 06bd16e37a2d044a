/*
 * Draws an outline rectangle for each entity that has both Motion and Kinematics. inserted and
 * removed keep boundsEntities matched to the system's members, and process does nothing. Drawing
 * happens only when drawBounds is called from elsewhere.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.talvovex.common.G;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Motion;

import java.util.LinkedList;

public class BoundsDebugSystem extends EntityProcessingSystem {
	
	@Mapper
	private ComponentMapper<Kinematics> positionMapper;
	
	@Mapper
	private ComponentMapper<Motion> boundsMapper;
	
	private LinkedList<Entity> boundsEntities = new LinkedList<Entity>();

	public BoundsDebugSystem() {
		super(Aspect.getAspectForAll(Motion.class, Kinematics.class));
	}
	
	public void drawBounds() {
		for (Entity e: boundsEntities) {
			Motion b = boundsMapper.get(e);
			Kinematics p = positionMapper.getSafe(e);
			// Each rectangle gets its own begin and end pair.
			G.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			// The rectangle is centred on the position: width 40 and height 20 at (100, 100) give
			// a corner at (80, 90).
			G.shapeRenderer.rect(p.getX() - b.getWidth()/2.0f,
					p.getY() - b.getHeight()/2.0f, b.getWidth(), b.getHeight());
			G.shapeRenderer.end();
		}
	}
	
	@Override
	protected void inserted(Entity e) {
		boundsEntities.add(e);
	}
	
	@Override
	protected void process(Entity e) {
	}

	@Override
	protected void removed(Entity e) {
		boundsEntities.remove(e);
	}
}
