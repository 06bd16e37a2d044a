/*
 * Component that keeps an ordered list of child spawns, each a unit type with x and y offsets.
 * Spawns are added through the constructor or the chainable addSpawn, and hasSpawns tells whether
 * any are present.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;

import java.util.ArrayList;

/**
 * Component that lists child spawns, each a unit type plus an offset.
 */
public class ChildSpawns extends Component {
	
	public static class Spawn {
		private float offsetX = 0;
		private float offsetY = 0;
		private TypeComponent.UnitType type = null;
		
		/**
		 * With this constructor both offsets stay at 0.
		 */
		public Spawn(TypeComponent.UnitType type) {
			this.type = type;
		}
		
		public Spawn(TypeComponent.UnitType type, float offsetX, float offsetY) {
			this.type = type;
			this.setOffset(offsetX, offsetY);
		}
				
		public TypeComponent.UnitType getType() {
			return type;
		}
		
		public void setOffsetX(float offsetX) {
			this.offsetX = offsetX;
		}
		
		public void setOffset(float offsetX, float offsetY) {
			this.offsetX = offsetX;
			this.offsetY = offsetY;
		}
		
		public float getOffsetX() {
			return offsetX;
		}
		
		public void setOffsetY(float offsetY) {
			this.offsetY = offsetY;
		}
		
		public float getOffsetY() {
			return offsetY;
		}
	}

	/**
	 * The list is created with the component and getSpawns returns it directly, so a caller that
	 * changes that list changes this component.
	 */
	private ArrayList<Spawn> spawns = new ArrayList<Spawn>();
	
	public ChildSpawns() {
	}
	
	public ChildSpawns(Spawn spawn) {
		this.addSpawn(spawn);
	}
	
	public ChildSpawns addSpawn(Spawn spawn) {
		// Neither duplicates nor null are rejected, and order of addition is kept.
		this.spawns.add(spawn);
		return this;
	}
	
	public ArrayList<Spawn> getSpawns() {
		return spawns;
	}
	
	public boolean hasSpawns() {
		return spawns != null && !spawns.isEmpty();
	}
}
