/*
 * Component holding an entity's motion state: scalar position, depth, angle, friction, damping,
 * gravity, drag, wind, velocity, acceleration, origin, target and muzzle values, plus separate
 * Vector2 position, velocity and acceleration objects. Depth is derived from y while followY is on
 * and taken from the stored field otherwise, and setDepth refuses to run in that mode. Child
 * entities sit in a list that removeChildren empties, first taking each active child out of a
 * LevelShare by its Definition side and TypeComponent group. A separate budget starts at 360 and
 * is drawn down by consume.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.artemis.Entity;
import com.badlogic.gdx.math.Vector2;
import com.talvovex.heavyweapon.specific.LevelShare;

import java.util.ArrayList;

/**
 * Motion state for an entity: position, depth, forces, angle, muzzle point, and parent and child
 * links.
 */
public class Kinematics extends Component {
	public static final float SPEED_SLOW = 20;
	public static final float SPEED_MEDIUM = 40;
	public static final float SPEED_FAST = 400;

	/**
	 * getChildren returns this list itself, so changes made through it show here; addChild accepts
	 * duplicates.
	 */
	private ArrayList<Entity> children = new ArrayList<Entity>();
	/**
	 * Set only through setParent; addChild does not touch the child's parent link.
	 */
	private Entity parent = null;

	private boolean followY = false;
	private float x = 0;
	private float y = 0;

	// depth is the same as "z"; while following y it is derived from y
	private float depth = 0;

	private float friction = 0;

	private float damping = 0;

	private float angle = 0;

	private boolean locked = false;
	private float gravity = 0;
	
	private float drag = 0;
	
	/**
	 * Budget used by consume: it starts at 360 and is clamped so it never drops below 0.
	 */
	private float remaining = 360;
	
	private float muzzleX = 0;
	
	float muzzleY = 0;

	private float velocityX;
	private float originY = 0;
	private float velocityY;
	private float accelerationX = 0;
	private float windX;
	private float maxSpeed = 0;
	private float accelerationY = 0;
	private float targetX;
	private float targetY = 0;
	/**
	 * These vectors are kept apart from x, y, velocityX and velocityY, and their setters store the
	 * passed Vector2 itself, so later changes the caller makes to it show here.
	 */
	private Vector2 position;
	private Vector2 velocity;
	private Vector2 acceleration;
	private float originX;
	/**
	 * Scale starts at 0 unless setScale is called.
	 */
	private float scale = 0;

	/**
	 * Gives three zero vectors, followY off and depth 0; every other constructor reaches this one.
	 */
	public Kinematics() {
		this.position = new Vector2();
		this.velocity = new Vector2();
		this.acceleration = new Vector2();
	}
	
	/**
	 * Angle 0 and followY on; for example Kinematics(5, 30) reports depth -30.
	 */
	public Kinematics(float x, float y) {
		this(x, y, 0);
	}

	public Kinematics(float x, float y, float angle) {
		// Depth is set to y here, but with followY on getDepth ignores it.
		this(true, x, y, y, angle);
	}

	public Kinematics(boolean followY, float x, float y, float depth) {
		this(followY, x, y, depth, 0);
	}

	public Kinematics(boolean followY, float x, float y, float depth,
			float angle) {
		// Runs the no-argument constructor first so the three vectors exist, then sets the scalar
		// fields.
		this();
		this.followY = followY;
		this.x = x;
		this.y = y;
		this.depth = depth;
		this.angle = angle;
	}

	public ArrayList<Entity> getChildren() {
		return children;
	}

	public boolean hasChildren() {
		return children.size() > 0;
	}

	public Entity getParent() {
		return parent;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	/**
	 * Changes only the scalar x and y, not the position vector.
	 */
	public void setXY(float x, float y) {
		setX(x);
		setY(y);
	}

	public void addChild(Entity child) {
		children.add(child);
	}

	public void setPosition(Vector2 v) {
		position = v;
	}

	/**
	 * Each active child must carry Definition and TypeComponent, because its side and group are
	 * read with no check. Inactive children are not passed to the share.
	 */
	public void removeChildren(LevelShare share) {
		for (int i = 0; i < children.size(); i++) {
			Entity e = children.get(i);
			if (e.isActive()) {
				share.removeEntity(
						e, 
						e.getComponent(Definition.class).getSide(), 
						e.getComponent(TypeComponent.class).getGroup());
			}
		}
		// Clearing comes after the loop, so every child leaves the list, active or not.
		children.clear();
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setGravity(float g) {
		gravity = g;
	}

	public void setVelocity(Vector2 v) {
		velocity = v;
	}

	public void setFollowY(boolean followY) {
		this.followY = followY;
	}

	public boolean isFollowY() {
		return this.followY;
	}

	/**
	 * Returns true only when the entity was listed, and then removes its first occurrence.
	 */
	public boolean removeChild(Entity entity) {
		if (children.contains(entity)) {
			children.remove(entity);
			return true;
		} else {
			return false;
		}
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setParent(Entity parent) {
		this.parent = parent;
	}

	public void setAcceleration(Vector2 a) {
		acceleration = a;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getDepth() {
		// With followY on, depth is minus y, for example y 30 gives depth -30.
		return this.followY ? -this.y : this.depth;
	}

	/**
	 * Throws Error, not an exception, while followY is on, so setFollowY(false) must come first.
	 */
	public void setDepth(float depth) {
		if (this.followY)
			throw new Error("Cannot set Z while Z following Y");
		this.depth = depth;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public boolean isLocked() {
		return this.locked;
	}

	public float getGravity() {
		return gravity;
	}

	/**
	 * Unlike the setters, which return nothing, this returns this so it can be chained after a
	 * constructor.
	 */
	public Kinematics withDrag(float drag) {
		this.drag = drag;
		return this;
	}

	public float getAngle() {
		return angle;
	}

	public void setFriction(float friction) {
		this.friction = friction;
	}

	public float getDrag() {
		return this.drag;
	}

	public void setDamping(float damping) {
		this.damping = damping;
	}

	public float getFriction() {
		return this.friction;
	}

	public void setMuzzleX(float muzzleX) {
		this.muzzleX = muzzleX;
	}

	public float getDamping() {
		return this.damping;
	}

	public void setMuzzleY(float muzzleY) {
		this.muzzleY = muzzleY;
	}

	public float getMuzzleX() {
		return muzzleX;
	}

	public void setVelocityX(float velocityX) {
		this.velocityX = velocityX;	
	}

	public float getMuzzleY() {
		return muzzleY;
	}

	public void setAccelerationX(float accelerationX) {
		this.accelerationX = accelerationX;	
	}

	public float getVelocityX() {
		return velocityX;
	}

	public void setVelocityY(float velocityY) {
		this.velocityY = velocityY;	
	}

	public float getAccelerationX() {
		return accelerationX;
	}

	public float getVelocityY() {
		return velocityY;
	}

	public void setAccelerationY(float accelerationY) {
		this.accelerationY = accelerationY;
	}

	public void setOriginX(float originX) {
		this.originX = originX;
	}

	public float getAccelerationY() {
		return accelerationY;
	}

	public void setOriginY(float originY) {
		this.originY = originY;
	}

	public float getOriginX() {
		return originX;
	}

	public void setWindX(float windX) {
		this.windX = windX;
	}

	public float getOriginY() {
		return originY;
	}

	public void setMaxSpeed(float maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public float getWindX() {
		return windX;
	}

	public void setTargetX(float targetX) {
		this.targetX = targetX;
	}

	public float getMaxSpeed() {
		return maxSpeed;
	}

	public void setTargetY(float targetY) {
		this.targetY = targetY;
	}

	public float getTargetX() {
		return targetX;
	}

	public float getTargetY() {
		return targetY;
	}

	/**
	 * Subtracts v and clamps at 0, returning what is left; from 360, consume(100) gives 260 and a
	 * following consume(400) gives 0. A negative v raises the budget with no upper limit.
	 */
	public float consume(float v) {
		remaining -= v;
		if (remaining < 0) remaining = 0;
		return remaining;
	}

	public Vector2 getPosition() {
		return position;
	}

	public Vector2 getVelocity() {
		return velocity;
	}

	public Vector2 getAcceleration() {
		return acceleration;
	}
}
