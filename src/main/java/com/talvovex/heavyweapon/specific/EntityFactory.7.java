package com.talvovex.heavyweapon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.component.Follow;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Motion;
import com.talvovex.heavyweapon.component.Points;
import com.talvovex.heavyweapon.component.ShotComponent;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.Velocity;

/**
 * Builds enemy bullets and boss flame effects as Artemis entities. The bullet methods fill an
 * entity they are given; the flame methods create their own from world. world, levelValues and
 * atlas start as null and are dereferenced in every method, so they must be set before any create
 * call.
 */
public class EntityFactory {

	private World world = null;
	private LevelValues levelValues = null;
	private R.GameAtlas atlas = null;
	
	//bulletBossHeaderNomarl
	private void createBulletBossHeaderNomarl(Entity e, Def def) {
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.flipX(def.isMoveRight());
		spriteComp.createAnimator(atlas.bulletBossHeaderNomarl, 0).setFrames(0, new int[] {0, 1}).update(0.2f);
		e.addComponent(spriteComp);
		// def.getLevel() indexes the per-level key arrays. A level outside their bounds throws
		// ArrayIndexOutOfBoundsException. The same speed key is read again as the second
		// ShotComponent argument.
		e.addComponent(new Velocity(def.getSpeedX() ,def.getSpeedY()).setScale(levelValues.getFloatValue(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
		// Size is taken from frame 0 only, so the animation array must be non-empty. All frames
		// are treated as that size.
		e.addComponent(new Motion(atlas.bulletBossHeaderNomarl[0].getRegionWidth(), atlas.bulletBossHeaderNomarl[0].getRegionHeight()));
		
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]),
				levelValues.getFloatValue(U.KF_BOSS_SPEED_BULLET[def.getLevel()]))
			.withReserve(0.8f));

		e.addComponent(new Points(150));
		
		// Called last so every component is attached before the world first sees the entity.
		e.addToWorld();
	}
	//createBulletBossHeaderRocket
	private void createBulletBossHeaderRocket(Entity e, Def def) {
		Kinematics kinematicsComp = new Kinematics(def.getPostionInit().x,def.getPostionInit().y);
		// flip the vertical offset to the opposite side once it reaches +/-0.3
		if(ro <= -0.3 ){
			ro = 0.3f;
		} else if ( ro >= 0.3){
			ro = -0.3f;
		}
		// Math.atan2 takes (x, y) here, so the angle is measured from the +Y axis, in radians, and
		// then negated. The same ro is added to the Y speed on the Velocity below so heading and
		// travel agree. For example speedX 1, speedY 0, ro 0.3 gives atan2(1, 0.3) ≈ 1.279, so the
		// turn rate is ≈ -1.279.
		kinematicsComp.setTurnRate((float)( - Math.atan2(def.getSpeedX(), def.getSpeedY() + ro)));
		e.addComponent(kinematicsComp);
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bulletBossHeaderRocket, 0).setFrames(0, new int[] {0, 1}).update(0.2f);
		e.addComponent(spriteComp);
		e.addComponent(new Velocity(def.getSpeedX() ,def.getSpeedY() + ro).setScale(levelValues.getFloatValue(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
		e.addComponent(new Motion(atlas.bulletBossHeaderRocket[0].getRegionWidth(), atlas.bulletBossHeaderRocket[0].getRegionHeight()));
		
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]),
				levelValues.getFloatValue(U.KF_BOSS_SPEED_BULLET[def.getLevel()]))
			.withReserve(1.0f));

		e.addComponent(new Points(150));
		
		e.addToWorld();

	}
	//createBulletBossKirovElipse
		private Entity createBulletBossKirovElipse(Entity e, Def def) {
			e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
			
			e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
			e.addComponent(new Definition(U.ENEMY, def));
			e.addComponent(new SpriteComponent(atlas.bulletBossKirov));
			
			// Only X comes from def; Y is fixed at 1.0 before the level scale is applied.
			e.addComponent(new Velocity(def.getSpeedX() ,1.0f).setScale(
					levelValues.getFloatValue(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
			e.addComponent(new Motion(atlas.bulletBossKirov.getRegionWidth(), atlas.bulletBossKirov.getRegionHeight()));
			
			e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]),
					levelValues.getFloatValue(U.KF_BOSS_SPEED_BULLET[def.getLevel()]))
				.withReserve(0.2f)
				.withCooldown(0.5f)
				.withDelay(0.5f));

			e.addComponent(new Points(100));
			
			e.addToWorld();
			
			return e;
	}
	//createBulletBossKirovFire
	private Entity createBulletBossKirovFire(Entity e, Def def) {
		Kinematics kinematicsComp = new Kinematics(def.getPostionInit().x,def.getPostionInit().y);
		// Heading is derived from the unscaled def speeds. Scaling both components by the same
		// positive factor leaves the angle unchanged.
		kinematicsComp.setTurnRate(-(float) Math.atan2(def.getSpeedX(), def.getSpeedY()));
		
		e.addComponent(kinematicsComp);
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bulletBossKirov_fire, 0).setFrames(0, new int[] {0, 1}).update(0.1f);
		e.addComponent(spriteComp);
		e.addComponent(new Velocity(def.getSpeedX() ,def.getSpeedY()).setScale(levelValues.getFloatValue(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
		e.addComponent(new Motion(atlas.bulletBossKirov_fire[0].getRegionWidth(), atlas.bulletBossKirov_fire[0].getRegionHeight()));
		
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]),
				levelValues.getFloatValue(U.KF_BOSS_SPEED_BULLET[def.getLevel()]))
			.withReserve(0.8f));

		e.addComponent(new Points(100));
		
		e.addToWorld();
		
		return e;
	}
	//createBulletBossPlaneEvilRocket
	private void createBulletBossPlaneEvilRocket(Entity e, Def def) {
		Kinematics kinematicsComp = new Kinematics(def.getPostionInit().x,def.getPostionInit().y);
		// The heading uses a fixed -1 as the Y term, not def.getSpeedY(). So it depends only on
		// speedX, while the Velocity below still uses the real speedY. For example speedX 0 gives
		// atan2(0, -1) = π, so -π; speedX 1 gives 3π/4 ≈ 2.356, so ≈ -2.356.
		kinematicsComp.setTurnRate(-(float) Math.atan2(def.getSpeedX(), -1.0));
		
		e.addComponent(kinematicsComp);
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bossPlaneEvillBulletRocket, 0).setFrames(0, new int[] {0, 1}).update(0.1f);
		e.addComponent(spriteComp);
		e.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(levelValues.getFloatValue(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
		e.addComponent(new Motion(atlas.bossPlaneEvillBulletRocket[0].getRegionWidth(), atlas.bossPlaneEvillBulletRocket[0].getRegionHeight()));
		
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]),
				levelValues.getFloatValue(U.KF_BOSS_SPEED_BULLET[def.getLevel()]))
			.withReserve(1.0f));

		e.addComponent(new Points(150));
		
		e.addToWorld();
	}
	
	//createBulletEysBossHeader
	private Entity createBulletEysBossHeader(Entity e, Def def) {
		Kinematics kinematicsComp = new Kinematics(def.getPostionInit().x,def.getPostionInit().y);
		// The turn rate comes from def speeds, but the Velocity below is zero on both axes. The
		// level speed scale therefore multiplies zero and this bullet gets no velocity from here.
		kinematicsComp.setTurnRate(-(float) Math.atan2(def.getSpeedX(), def.getSpeedY()));
		e.addComponent(kinematicsComp);
		
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bulletEyeBossHeader, 0).setFrames(0, new int[] {0, 1}).update(0.2f);
		e.addComponent(spriteComp);
		
		e.addComponent(new Velocity(0.0f,0.0f).setScale(levelValues.getFloatValue(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
		e.addComponent(new Motion(atlas.bulletEyeBossHeader[0].getRegionWidth(), atlas.bulletEyeBossHeader[0].getRegionHeight()));
		
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_BOSS_DAMAGE[def.getLevel()]),
				levelValues.getFloatValue(U.KF_BOSS_SPEED_BULLET[def.getLevel()])));
		
		e.addComponent(new Points(61));
		
		e.addToWorld();
		
		return e;
	}
	
	//createBulletF16bomber
	private Entity createBulletF16bomber(Entity e, Def def) {
		Kinematics kinematicsComp = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);

		if (def.isMoveRight()) {
			// The turn rate and the sprite flip below are both chosen by isMoveRight, so they must
			// stay in step.
			kinematicsComp.setTurnRate(-90);
		
		} else {
			kinematicsComp.setTurnRate(90);
		}

		e.addComponent(kinematicsComp);
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		e.addComponent(new SpriteComponent(atlas.bullet_f16bomber[0]).flipX(def.isMoveRight()));
		// The scale here is the constant 200 rather than a level value, and Y is fixed at -0.5
		// whatever def says.
		e.addComponent(new Velocity(def.getSpeedX(),-0.5f).setScale(200));
		e.addComponent(new Motion(atlas.bullet_f16bomber[0].getRegionWidth(), atlas.bullet_f16bomber[0].getRegionHeight()));
		// Damage comes from the F16 bomber table. The second ShotComponent argument is the literal
		// 500 rather than the level speed used by the boss bullets.
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_F16BOMBER_DAMAGE[def.getLevel()]), 500).withReserve(0.3f).withDelay(0.2f).withCooldown(0.2f));

		e.addToWorld();
		
		return e;
	}
	
	//createBulletHelicopter
	private Entity createBulletHelicopter(Entity e, Def def) {
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		e.addComponent(new SpriteComponent(atlas.bullet_helicopter).flipX(def.isMoveRight()));
		e.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
		e.addComponent(new Motion(atlas.bullet_helicopter.getRegionWidth(), atlas.bullet_helicopter.getRegionHeight()));
		// Damage is read from the airship table.
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_AIRSHIP_DAMAGE[def.getLevel()]), 500));
		
		e.addToWorld();
		
		return e;
	}
	
	//createBulletHelicopterRocket
	
	private Entity createBulletHelicopterRocket(Entity e, Def def) {
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bullet_bighelicopterrocket, 0).setFrames(0,new int[] {0,1,2}).update(0.5f);
		e.addComponent(spriteComp);
		// def speeds are ignored; the velocity is always (0, 1) × 200.
		e.addComponent(new Velocity(0,1).setScale(200));
		e.addComponent(new Motion(atlas.bullet_bighelicopterrocket[0].getRegionWidth(), atlas.bullet_bighelicopterrocket[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_AIRTRANSFER_DAMAGE[def.getLevel()]), 500).withReserve(0.5f));
		
		e.addToWorld();
		
		return e;
	}
	
	//createBulletJetfighter
	private Entity createBulletJetfighter(Entity e, Def def) {
		
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));
		
		e.addComponent(new SpriteComponent(atlas.bullet_jsetfighter));
		e.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
		e.addComponent(new Motion(atlas.bullet_jsetfighter.getRegionWidth(), atlas.bullet_jsetfighter.getRegionHeight()));
		// Shares the F16 bomber damage table with the F16 bomber and AI jet bullets, so editing
		// that table changes all three.
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_F16BOMBER_DAMAGE[def.getLevel()]), 500));
		
		e.addToWorld();
		
		return e;
	}
	
	//createBulletJetfighterAI
	private Entity createBulletJetfighterAI(Entity e, Def def) {
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bullet_jetfighter_ai, 0).setFrames(0,new int[] {0,1,2,3}).update(0.5f);
		e.addComponent(spriteComp);
		e.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
		e.addComponent(new Motion(atlas.bullet_jetfighter_ai[0].getRegionWidth(), atlas.bullet_jetfighter_ai[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_F16BOMBER_DAMAGE[def.getLevel()]), 500).withDelay(0.5f));
		
		e.addToWorld();
		
		return e;
	}
	
	//createBulletMediumHelicopterRocket
	private Entity createBulletMediumHelicopterRocket(Entity e, Def def) {
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));

		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bullet_mediumhelicopterrocket, 0).setFrames(0,new int[] {0,1,2,3}).update(0.5f);
		e.addComponent(spriteComp);
		// def speeds are ignored here too; the velocity is always (0, 1) × 200.
		e.addComponent(new Velocity(0,1).setScale(200));
		e.addComponent(new Motion(atlas.bullet_mediumhelicopterrocket[0].getRegionWidth(), atlas.bullet_mediumhelicopterrocket[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_AIRTRANSFER_DAMAGE[def.getLevel()]), 500).withReserve(0.5f));
		
		e.addToWorld();
		
		return e;
	}
	//createBulletNoneNormal
	private Entity createBulletNoneNormal(Entity e, Def def) {
		
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));
		
		e.addComponent(new SpriteComponent(atlas.bullet_normal[0]).flipX(def.isMoveRight()));
		e.addComponent(new Velocity(def.getSpeedX() ,def.getSpeedY()).setScale(300));
		e.addComponent(new Motion(atlas.bullet_normal[0].getRegionWidth(), atlas.bullet_normal[0].getRegionHeight()));
		// Same components as createBulletNormal except for withReserve(0.5f). Both read the
		// air-transfer damage table.
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_AIRTRANSFER_DAMAGE[def.getLevel()]), 500).withReserve(0.5f));
	
		e.addToWorld();
		
		return e;
	}
	
	//createBulletNormal
	private Entity createBulletNormal(Entity e, Def def) {
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		e.addComponent(new SpriteComponent(atlas.bullet_normal[0]).flipX(def.isMoveRight()));
		e.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setScale(300));
		e.addComponent(new Motion(atlas.bullet_normal[0].getRegionWidth(), atlas.bullet_normal[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_AIRTRANSFER_DAMAGE[def.getLevel()]), 500));
	
		e.addToWorld();
		
		return e;
	}
	
		
	//createBulletRocketTank
	private Entity createBulletRocketTank(Entity e, Def def) {
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bullet_rockettank, 0).setFrames(0,new int[] {0,1,2,3}).update(0.2f);
		e.addComponent(spriteComp);
		// Only X comes from def; Y is fixed at 0.6 before the constant 200 scale.
		e.addComponent(new Velocity(def.getSpeedX(),0.6f).setScale(200));
		e.addComponent(new Motion(atlas.bullet_rockettank[0].getRegionWidth(), atlas.bullet_rockettank[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_ROCKETTRUCK_DAMAGE[def.getLevel()]), 500).withReserve(1.0f));
		
		e.addToWorld();
		
		return e;
	}
	//createBulletSmallbomber
	private Entity createBulletSmallbomber(Entity e, Def def) {

		Kinematics kinematicsComp = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);

		if (def.isMoveRight()) {
			kinematicsComp.setTurnRate(-90);
		
		} else {
			kinematicsComp.setTurnRate(90);
		}

		e.addComponent(kinematicsComp);

		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		e.addComponent(new SpriteComponent(atlas.bullet_smallbomber[0]).flipX(def.isMoveRight()));
		e.addComponent(new Velocity(def.getSpeedX(), -0.5f).setScale(200));
		e.addComponent(new Motion(atlas.bullet_smallbomber[0].getRegionWidth(), atlas.bullet_smallbomber[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_SMALLBOMBER_DAMAGE[def.getLevel()]), 500).withReserve(0.1f).withDelay(0.2f).withCooldown(0.2f));
		
		e.addToWorld();
		
		return e;
	}
	
	//createBulletSonic
	private Entity createBulletSonic(Entity e, Def def) {

		Kinematics kinematicsComp = new Kinematics(def.getPostionInit().x, def.getPostionInit().y);

		if (def.isMoveRight()) {
			kinematicsComp.setTurnRate(-90);
		
		} else {
			kinematicsComp.setTurnRate(90);
		}

		e.addComponent(kinematicsComp);

		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		e.addComponent(new SpriteComponent(atlas.bullet_sonicbomber).flipX(def.isMoveRight()));
		// Both velocity components are fixed, so X stays +0.5 even when isMoveRight is false. Only
		// the turn rate and the sprite flip follow direction.
		e.addComponent(new Velocity(0.5f,-0.5f).setScale(200));
		e.addComponent(new Motion(atlas.bullet_sonicbomber.getRegionWidth(), atlas.bullet_sonicbomber.getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_B92BOMBER_DAMAGE[def.getLevel()]), 500).withReserve(0.1f).withDelay(0.2f).withCooldown(0.2f));
		
		e.addToWorld();
		
		return e;
	}
	
	//createBulletTruckRocket
	private Entity createBulletTruckRocket(Entity e, Def def) {
		e.addComponent(new Kinematics(def.getPostionInit().x,def.getPostionInit().y));
		
		e.addComponent(new TypeComponent(def.getAmorKind(), TypeComponent.TypeGroup.BULLET_ENEMY));
		e.addComponent(new Definition(U.ENEMY, def));

		SpriteComponent spriteComp = new SpriteComponent();
		spriteComp.createAnimator(atlas.bullet_truck_rocket, 0).setFrames(0,new int[] {0,1,2,3}).update(0.2f);
		e.addComponent(spriteComp);
		e.addComponent(new Velocity(def.getSpeedX(),0.6f).setScale(200));
		e.addComponent(new Motion(atlas.bullet_truck_rocket[0].getRegionWidth(), atlas.bullet_truck_rocket[0].getRegionHeight()));
		e.addComponent(new ShotComponent(levelValues.getIntValue(U.KI_ROCKETTRUCK_DAMAGE[def.getLevel()]), 500).withReserve(1.0f));
		
		e.addToWorld();
		
		return e;
	}
	
	private Entity createFlameBehindBossBigHelicopter(Entity parent) {
		// The flame is a separate entity tied to parent through Follow; its position starts from a
		// no-argument Kinematics.
		Entity e = world.createEntity();
		e.addComponent(new Kinematics());
		SpriteComponent s = new SpriteComponent();
		s.createAnimator(atlas.flameBossBigHelicopter, 0).setFrames(0, new int[] { 0, 1 }).update(0.1f);
		e.addComponent(s);
		// Armor kind and definition are null here, so code reading these components must accept
		// null. Points is -1, unlike the bullets.
		e.addComponent(new TypeComponent(null, TypeComponent.TypeGroup.WEAPON_ENEMY));
		e.addComponent(new Definition(U.ENEMY, null));
		e.addComponent(new Points(-1));

		// Offsets are relative to parent: (-120, -115) here, (-27, -140) for the left flame.
		e.addComponent(new Follow(parent , -120, -115));
		e.addToWorld();
		
		return e;
	}
	
	private Entity createFlameLeftBossBigHelicopter(Entity parent) {
		Entity e = world.createEntity();
		e.addComponent(new Kinematics());
		SpriteComponent s = new SpriteComponent();
		s.createAnimator(atlas.flameBossBigHelicopter, 0).setFrames(0, new int[] { 0, 1 }).update(0.1f);
		e.addComponent(s);
		e.addComponent(new TypeComponent(null, TypeComponent.TypeGroup.WEAPON_ENEMY));
		e.addComponent(new Definition(U.ENEMY, null));
		e.addComponent(new Points(-1));
		e.addComponent(new Follow(parent, -27, -140));
		e.addToWorld();
		
		return e;
	}
	
	private void createFlameLeftBossBigDaddy(Entity parent) {
		Entity e = world.createEntity();
		e.addComponent(new Kinematics());
		SpriteComponent s = new SpriteComponent();
		s.createAnimator(atlas.flameBossBigDaddy, 0).setFrames(0, new int[] { 0, 1, 2 }).update(0.15f);
		e.addComponent(s);
		// These flames get no TypeComponent or Definition, only Points(1).
		e.addComponent(new Points(1));

		e.addComponent(new Follow(parent , -193, -55));
		e.addToWorld();
	}
	
	private void createFlameRightBossBigDaddy(Entity parent) {
		Entity e = world.createEntity();
		e.addComponent(new Kinematics());
		SpriteComponent s = new SpriteComponent();
		s.createAnimator(atlas.flameBossBigDaddy, 0).setFrames(0, new int[] { 0, 1, 2 }).update(0.15f);
		e.addComponent(s);
		e.addComponent(new Points(1));

		// Mirrors the left flame: X +193 against -193, same Y -55.
		e.addComponent(new Follow(parent, +193, -55));
		e.addToWorld();
	}
	
	/**
	 * Shared by every call to createBulletBossHeaderRocket and read before it is written there. As
	 * an uninitialised float field it starts at 0.
	 */
	float ro;
}
