/*
 * A spawner factory that builds an effect entity at the given world position, with kinematics, a
 * sprite component, a tag and a lifetime of 3.0.
 */
package com.talvovex.heavyweapon.assembly;

import com.artemis.Entity;
import com.artemis.World;
import com.talvovex.heavyweapon.component.Lifetime;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.Spawner;
import com.talvovex.heavyweapon.component.Tag;

public class EffectFactory implements Spawner.Factory {
	@Override
	public Entity create(World world, float worldX, float worldY) {
		// Create entity
		Entity entity = world.createEntity();
		// Kinematics(x, y) turns followY on, so the effect's depth follows its y.
		entity.addComponent(new Kinematics(worldX, worldY));
		// The sprite component is created with null, so no linker or region is supplied here.
		entity.addComponent(new SpriteComponent(null));
		entity.addComponent(new Tag());
		entity.addComponent(new Lifetime(3.0F));
		System.out.println("Effec");
		return entity;
	}
}
