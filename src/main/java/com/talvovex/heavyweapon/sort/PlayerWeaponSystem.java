/*
 * Each frame, first swaps in boosted player guns when LevelShare's laser, missile or electric item
 * counts rise, then turns every owned gun toward the touch point shared in
 * PlayerInputSystem.touchPosition. The muzzle point written back to Kinematics is where shots
 * start, so a reader of muzzleX and muzzleY sees this frame's aim only if it runs after this
 * system.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.component.AttackComponent;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Owner;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.specific.EntityFactory;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.U;
import com.talvovex.heavyweapon.specific.WeaponValues;

/**
 * Aims the player's guns at the touch point (which the touch pad and MOGA move too), within 85
 * degrees of straight up, and keeps each gun's muzzle point in its Kinematics muzzleX and
 * muzzleY for the bullets and WeaponFollowSystem. A laser, missile or electric item
 * rebuilds that gun at its boosted level.
 */
public class PlayerWeaponSystem extends EntityProcessingSystem {
	public static final float MAX_AIM = (float) Math.toRadians(85);
	// distance from a gun's pivot to its muzzle
	public static final float MUZZLE = 40;

	@Mapper
	private ComponentMapper<Kinematics> positionMapper;

	@Mapper
	private ComponentMapper<TypeComponent> typeMapper;

	private LevelShare levelShare = null;
	private WeaponValues weaponValues = null;
	private EntityFactory entityFactory = null;
	private R.GameAtlas atlas = null;
	/**
	 * Item counts already applied; only growth beyond them triggers a rebuild.
	 */
	private int laserItems = 0;
	private int missleItems = 0;
	private int electricItems = 0;

	public PlayerWeaponSystem(LevelShare levelShare, WeaponValues weaponValues, EntityFactory entityFactory,
			R.GameAtlas atlas) {
		super(Aspect.getAspectForAll(Owner.class, AttackComponent.class, TypeComponent.class));
		this.levelShare = levelShare;
		this.weaponValues = weaponValues;
		this.entityFactory = entityFactory;
		this.atlas = atlas;
	}

	@Override
	protected void begin() {
		Entity player = levelShare.getEntityPlayer(U.PLAYER);
		// Nothing is rebuilt while the player is down. Because counts are compared rather than
		// pickups counted, items taken meanwhile apply after the revive, and several pickups in
		// one frame cause a single rebuild.
		if (player == null || !player.isEnabled()) {
			return;
		}
		if (levelShare.getNumberLaser() > laserItems) {
			laserItems = levelShare.getNumberLaser();
			// The old gun is handed to LevelShare.removeEntity before the boosted one is built.
			replace(levelShare.getLaserPlayer());
			entityFactory.aliveLaser(player);
		}
		if (levelShare.getNumberMissle() > missleItems) {
			missleItems = levelShare.getNumberMissle();
			replace(levelShare.getMisslePlayer());
			entityFactory.aliveMissle(player);
		}
		if (levelShare.getNumberElectric() > electricItems) {
			electricItems = levelShare.getNumberElectric();
			replace(levelShare.getElectricPlayer());
			entityFactory.aliveElectric(player);
		}
	}

	private void replace(Entity gun) {
		// A missing or inactive gun is skipped, and the new gun is still built.
		if (gun != null && gun.isActive()) {
			levelShare.removeEntity(gun, U.PLAYER, typeMapper.get(gun).getGroup());
		}
	}

	/**
	 * Angle from (x, y) to the target, 0 being straight up, clamped to MAX_AIM either side.
	 */
	static float aim(float x, float y, float targetX, float targetY) {
		// Example: a target straight above gives 0; a target level to the left gives 90 degrees,
		// clamped to 85; level to the right gives -85.
		float a = (float) Math.atan2(-(targetX - x), targetY - y);
		return Math.max(-MAX_AIM, Math.min(MAX_AIM, a));
	}

	@Override
	protected void process(Entity e) {
		Kinematics p = positionMapper.get(e);
		float a = aim(p.getX(), p.getY(), PlayerInputSystem.touchPosition.x, PlayerInputSystem.touchPosition.y);
		UnitType type = typeMapper.get(e).getType();
		// the missile and electric launchers are drawn upright
		if (type != UnitType.GUN_MISSLE && type != UnitType.GUN_ELECTRIC) {
			p.setAngle(a);
		}
		// With a at 0 the muzzle sits 40 above the pivot; with a at 30 degrees it is at (x - 20, y
		// + 34.6). Upright launchers still get the aimed muzzle.
		p.setMuzzleX(p.getX() + (float) Math.sin(-a) * MUZZLE);
		p.setMuzzleY(p.getY() + (float) Math.cos(a) * MUZZLE);
	}
}
