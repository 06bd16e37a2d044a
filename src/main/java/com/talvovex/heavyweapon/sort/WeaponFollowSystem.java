/*
 * Positions each entity that has an Owner relative to its owner's Kinematics on every tick, chosen
 * by UnitType. GUN_ANIMATION and the laser types take the owner's muzzle point and angle. Gun
 * types copy only the owner's x. Any other type is left untouched.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Owner;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;

public class WeaponFollowSystem extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<Kinematics> positionMapper;

	@Mapper
	private ComponentMapper<Owner> ownerMapper;
	
	@Mapper
	private ComponentMapper<TypeComponent> typeMapper;
	
	@Mapper
	private ComponentMapper<SpriteComponent> spriteMapper;

	public WeaponFollowSystem() {
		super(Aspect.getAspectForAll(Owner.class));
	}

	@Override
	protected void process(Entity e) {
		Kinematics p = positionMapper.get(e);
		Owner owner = ownerMapper.get(e);
		UnitType type = typeMapper.get(e).getType();
		Entity re = owner.getOwner();
		Kinematics rp = re == null ? null : positionMapper.get(re);
		SpriteComponent s = spriteMapper.get(e);

		// Returning here keeps the later branches from reading rp while the owner is null or
		// disabled.
		if (re == null || !re.isEnabled()) return;
		if (type == UnitType.GUN_ANIMATION){
			p.setXY(rp.getMuzzleX(), rp.getMuzzleY());
			p.setAngle(rp.getAngle());
		}
		else if (type == UnitType.BULLET_LASER){
			// The laser's y is raised by half its sprite height minus 32: a height of 200 puts it
			// 68 above the muzzle.
			p.setXY(rp.getMuzzleX(), rp.getMuzzleY() + s.getHeight() / 2.0f - 32);
			p.setAngle(rp.getAngle());
		}
		else if(type == UnitType.BULLET_SPECIAL_LASER && PlayerInputSystem.touchHeld==true){
			// While the touch is held, the offset uses 64 instead: a height of 200 puts it 36
			// above the muzzle.
			p.setXY(rp.getMuzzleX(), rp.getMuzzleY() + s.getHeight() / 2.0f - 64);
			p.setAngle(rp.getAngle());
		}
		else if(type== UnitType.BULLET_SPECIAL_LASER &&  PlayerInputSystem.touchHeld==false){
			// On release, the special laser is parked at -5000,-5000 with zero angle instead
			// of being removed.
			p.setXY(-5000, -5000);
			// When the touch is released, the special laser is parked off-screen with a zero
			// angle.
			p.setAngle(0);
		}
		else if (type == UnitType.GUN)
			p.setX(rp.getX());
		else if (type == UnitType.GUN_ELECTRIC){
			p.setX(rp.getX());
		}
		else if (type == UnitType.GUN_LASER){
			p.setX(rp.getX());
		}
		else if (type == UnitType.GUN_MISSLE){
			p.setX(rp.getX());
		}
		else if (type == UnitType.GUN_ROCKET) {
			p.setX(rp.getX());
		}
		else if (type == UnitType.GUN_FLAK) {
			p.setX(rp.getX());
		}
	}
}
