package com.talvovex.heavyweapon.specific;

import static com.talvovex.heavyweapon.component.TypeComponent.Kind.*;
import static com.talvovex.heavyweapon.specific.U.*;

import com.artemis.Entity;
import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.AttackComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TypeComponent.TypeGroup;
import com.talvovex.heavyweapon.component.ShotComponent;
import com.talvovex.heavyweapon.component.SpawnComponent;
import com.talvovex.heavyweapon.component.ScaledCountComponent;
import com.talvovex.heavyweapon.component.HealthComponent;
import com.talvovex.heavyweapon.component.DurationComponent;
import com.talvovex.heavyweapon.component.ChildSpawns;
import com.talvovex.heavyweapon.component.ChildSpawns.Spawn;
import com.talvovex.heavyweapon.component.Motion;
import com.talvovex.heavyweapon.component.Points;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.SoundTimer;
import com.talvovex.heavyweapon.component.Kinematics;

/**
 * Builds enemy entities from a Def. Each method adds its components, then calls addToWorld last,
 * so the entity joins the world with its full component set.
 */
public class EntityFactory {

	/**
	 * Every method reads levelValues, atlas and levelShared without a null check, so all three
	 * must be set before any method runs. levelValues and atlas start as null.
	 */
	private LevelValues levelValues = null;
	private R.GameAtlas atlas = null;
	private LevelShare levelShared;

	/**
	 * Big helicopter. It takes HP and gold from the air-transfer tables, so changing those tables
	 * also changes the transfer and the small and medium helicopters.
	 */
	private void aliveEnemyBigHelicopter(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemybighelicopter, 0).addSequence(0, 0, 1, 2, 3).addSequence(1, 0, 1, 2, 3).setStateDuration(0.1f);
		e.addComponent(sprite);
		// d.getLevel() indexes the per-level key arrays, so it must lie within each array's bounds
		// or the lookup throws.
		e.addComponent(new HealthComponent(levelValues.getIntValue(KI_AIRTRANSFER_HP[d.getLevel()])));
		// Fires two child spawns, the big-helicopter rocket and the normal weapon.
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_BIG_HELICOPTER_ROCKET)).add(
				new Spawn(WEAPON_NORMAL)));
		// The vertical speed is fixed at 0 here, while SpawnComponent below still receives
		// d.getSpeedY().
		e.addComponent(new Velocity(d.getSpeedX(), 0.0f).setScale(levelValues.getIntValue(KI_BIGHELICOPTER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.getFloatValue(KF_AIRTRANSFER_GOLD_RATE[d.getLevel()]),
				levelValues.getIntValue(KI_AIRTRANSFER_GOLD_QUANTITY[d.getLevel()])));
		// The collision size comes from frame 0, so this atlas array must not be empty.
		e.addComponent(new Motion(atlas.enemybighelicopter[0].getRegionWidth(), atlas.enemybighelicopter[0].getRegionHeight()));
		// Four speed factors are paired with four durations. The counts match in every
		// SpawnComponent call in this class.
		e.addComponent(new SpawnComponent(d.getSpeedX(), d.getSpeedY()).setSpeedFactors(1f, 2f, 3f, 3f).setDurations(1f, 1f, 1f, 1f));
		// Repeats the helicopter sound every 3 seconds.
		e.addComponent(new SoundTimer(3.0f, levelShared.getUiGameScene().getAssets()
				.get(G.r.soundHelicopter, Sound.class)));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}
	
	/**
	 * Big bomber. It uses a single-frame animation and is one of the three types that give
	 * Points(80).
	 */
	private void aliveEnemyBigbomber(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemy_bigbomber, 0).addSequence(0, new int[] { 0 });
		e.addComponent(new HealthComponent(levelValues.getIntValue(KI_BIGBOMBER_HP[d.getLevel()])));
		e.addComponent(sprite);
		// The fog offset flips sign with the heading. A right-moving bomber gets -80, a
		// left-moving one gets +80.
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_BIGBOMBER)).add(
				new Spawn(DECORATION_FOG, d.isMoveRight() ? -80 : 80, 0.0f)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.getIntValue(KI_BIGBOMBER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.getFloatValue(KF_BIGBOMBER_GOLD_RATE[d.getLevel()]),
				levelValues.getIntValue(KI_BIGBOMBER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemy_bigbomber[0].getRegionWidth(), atlas.enemy_bigbomber[0].getRegionHeight()));
		e.addComponent(new Points(80));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * F16 bomber. The jet fighter and the AI jet fighter share its HP and gold tables.
	 */
	private void aliveEnemyF16Bomber(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemyf16bomber, 0).addSequence(0, 0, 1, 2, 3).setFrameDuration(0.1f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.getIntValue(KI_F16BOMBER_HP[d.getLevel()])));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.getIntValue(KI_F16BOMBER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.getFloatValue(KF_F16BOMBER_GOLD_RATE[d.getLevel()]),
				levelValues.getIntValue(KI_F16BOMBER_GOLD_QUANTITY[d.getLevel()])));
		// The fog offset is -70 when moving right and +80 when moving left, so it is not mirrored
		// exactly.
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_F16BOMBER)).add(
				new Spawn(DECORATION_FOG, d.isMoveRight() ? -70 : 80, 0.0f)));
		e.addComponent(new Motion(atlas.enemyf16bomber[0].getRegionWidth(), atlas.enemyf16bomber[0].getRegionHeight()));
		// The plane sound repeats every 2 seconds, faster than the 3 seconds used for helicopters.
		e.addComponent(new SoundTimer(2.0f, levelShared.getUiGameScene().getAssets()
				.get(G.r.soundPlan, Sound.class)));
		e.addComponent(new Points(80));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Small helicopter. It uses the air-transfer HP and gold tables but has its own speed key.
	 */
	private void aliveEnemyHelecopter1(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemymhelicopter, 0).addSequence(0, 0, 1, 2, 3).setFrameDuration(0.1f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.getIntValue(KI_AIRTRANSFER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_HELICOPTER)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.getIntValue(KI_HELICOPTER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.getFloatValue(KF_AIRTRANSFER_GOLD_RATE[d.getLevel()]),
				levelValues.getIntValue(KI_AIRTRANSFER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemymhelicopter[0].getRegionWidth(), atlas.enemymhelicopter[0].getRegionHeight()));
		e.addComponent(new SoundTimer(3.0f, levelShared.getUiGameScene().getAssets()
				.get(G.r.soundHelicopter, Sound.class)));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Jet fighter. It takes HP and gold from the F16 bomber tables and its speed from
	 * KI_JETFIGHTER_SPEED.
	 */
	private void aliveEnemyJetFighter(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemy_jetfighter, 0).addSequence(0, new int[] { 0 });
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.getIntValue(KI_F16BOMBER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_JETFIGHTER)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.getIntValue(KI_JETFIGHTER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.getFloatValue(KF_F16BOMBER_GOLD_RATE[d.getLevel()]),
				levelValues.getIntValue(KI_F16BOMBER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemy_jetfighter[0].getRegionWidth(), atlas.enemy_jetfighter[0].getRegionHeight()));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * AI jet fighter. It has the same stats as the jet fighter apart from its atlas, weapon spawn
	 * and the KI_JETFIGHTER2_SPEED key.
	 */
	private void aliveEnemyJetFighterAI(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemy_jetfighter_ai, 0).addSequence(0, new int[] { 0 });
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.getIntValue(KI_F16BOMBER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_JETFIGHTER_AI)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(
				levelValues.getIntValue(KI_JETFIGHTER2_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.getFloatValue(KF_F16BOMBER_GOLD_RATE[d.getLevel()]),
				levelValues.getIntValue(KI_F16BOMBER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemy_jetfighter_ai[0].getRegionWidth(), atlas.enemy_jetfighter_ai[0]
				.getRegionHeight()));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Kamikaze. It has no ChildSpawns. It deals damage itself through ShotComponent, with its
	 * damage taken from KI_KAMIKAZE_DAMAGE.
	 */
	private void aliveEnemyKamikaze(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		// Sequence 0 holds frame 6 alone, at 0.5 seconds per frame.
		sprite.createAnimator(atlas.enemykamikaze, 0).addSequence(0, new int[] { 6 }).setFrameDuration(0.5f);
		// Sequence 3 plays the frames in reverse, from 6 down to 0, so the atlas needs at least 7
		// frames.
		sprite.getAnimator().addSequence(3, 6, 5, 4, 3, 2, 1, 0);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.getIntValue(KI_KAMIKAZE_HP[d.getLevel()])));
		e.addComponent(new ShotComponent(levelValues.getIntValue(KI_KAMIKAZE_DAMAGE[d.getLevel()]), 0.0f));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.getIntValue(KI_KAMIKAZE_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.getFloatValue(KF_KAMIKAZE_GOLD_RATE[d.getLevel()]),
				levelValues.getIntValue(KI_KAMIKAZE_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemykamikaze[0].getRegionWidth(), atlas.enemykamikaze[0].getRegionHeight()));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Medium helicopter. Like the big helicopter, it is locked to horizontal movement.
	 */
	private void aliveEnemyMediumHelicopter(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemymediumhelicopter, 0).addSequence(0, 0, 1, 2, 3).addSequence(1, 0, 1, 2, 3).setStateDuration(0.1f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.getIntValue(KI_AIRTRANSFER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_MEDIUM_HELICOPTER_ROCKET)));
		e.addComponent(new Velocity(d.getSpeedX(), 0.0f).setScale(levelValues.getIntValue(KI_MEDIUMHELICOPTER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.getFloatValue(KF_AIRTRANSFER_GOLD_RATE[d.getLevel()]),
				levelValues.getIntValue(KI_AIRTRANSFER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemymediumhelicopter[0].getRegionWidth(), atlas.enemymediumhelicopter[0]
				.getRegionHeight()));
		// Three phases take 5, 4 and 3 seconds, with speed factors of 1, 2 and 3. The phases get
		// shorter as the speed rises.
		e.addComponent(new SpawnComponent(d.getSpeedX(), d.getSpeedY()).setSpeedFactors(1f, 2f, 3f).setDurations(5f, 4f, 3f));
		e.addComponent(new SoundTimer(3.0f, levelShared.getUiGameScene().getAssets()
				.get(G.r.soundHelicopter, Sound.class)));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Melee dumb. It ignores the Def's speeds and has no ScaledCountComponent, so it yields no
	 * gold reward.
	 */
	private void aliveEnemyMeleeDumb(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		// Sequences 1 and 0 both cycle frames 0 to 2. Sequence 1 is added first, but that does not
		// change the frame order of either.
		sprite.createAnimator(atlas.enemymeleedumb, 0).addSequence(1, 0, 1, 2).addSequence(0, 0, 1, 2).setFrameDuration(0.5f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.getIntValue(KI_TRANSFER_HP[d.getLevel()])));
		// It attacks through AttackComponent with transfer damage, unlike the kamikaze's
		// ShotComponent.
		e.addComponent(new AttackComponent(levelValues.getIntValue(KI_TRANSFER_DAMAGE[d.getLevel()]), 0.0f));
		// The parachute spawns 50 units above the entity.
		e.addComponent(new ChildSpawns(new Spawn(PARACHUTE, 0.0f, 50.0f)));
		// It drifts straight down at -0.5 before scaling. For example, with a speed value of 4 the
		// downward speed is 2.
		e.addComponent(new Velocity(0.0f, -0.5f).setScale(levelValues.getIntValue(KI_MELEEDUM_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new Motion(atlas.enemymeleedumb[0].getRegionWidth(), atlas.enemymeleedumb[0].getRegionHeight()));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Rocket tank. It shares HP and gold with the truck rocket but uses its own speed key and
	 * weapon.
	 */
	private void aliveEnemyRocketTank(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		// Sequence 0 is an idle frame. Sequence 1 plays frames 2, 1 and 0 in reverse.
		sprite.createAnimator(atlas.enemyrockettruck, 0).addSequence(0, new int[] { 0 }).addSequence(1, 2, 1, 0).setStateDuration(0.1f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.getIntValue(KI_ROCKETTRUCK_HP[d.getLevel()])));
		// The rocket spawns 60 units above the entity, while the truck rocket uses 50.
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_ROCKET_TANK, 0.0f, 60.0f)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.getIntValue(KI_ROCKETTANK_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.getFloatValue(KF_ROCKETTRUCK_GOLD_RATE[d.getLevel()]),
				levelValues.getIntValue(KI_ROCKETTRUCK_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemyrockettruck[0].getRegionWidth(), atlas.enemyrockettruck[0].getRegionHeight()));
		// Speed factors of 1, -1 and -1 reverse the direction after the first phase. Each phase
		// lasts 50.
		e.addComponent(new SpawnComponent(d.getSpeedX(), d.getSpeedY()).setSpeedFactors(1f, -1f, -1f).setDurations(50f, 50f, 50f));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Small bomber. It is built the same way as the big bomber but with its own tables and atlas.
	 */
	private void aliveEnemySmallbomber(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemymsmallbomber, 0).addSequence(0, new int[] { 0 });
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.getIntValue(KI_SMALLBOMBER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_SMALLBOMBER)).add(
				new Spawn(DECORATION_FOG, d.isMoveRight() ? -80 : 80, 0.0f)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.getIntValue(KI_SMALLBOMBER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.getFloatValue(KF_SMALLBOMBER_GOLD_RATE[d.getLevel()]),
				levelValues.getIntValue(KI_SMALLBOMBER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemymsmallbomber[0].getRegionWidth(), atlas.enemymsmallbomber[0].getRegionHeight()));
		e.addComponent(new Points(80));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Sonic bomber. It reads HP and gold from the B92 bomber tables.
	 */
	private void aliveEnemySonicBomber(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemysonicbomber, 0).addSequence(0, 0, 1, 2, 3).setFrameDuration(0.1f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.getIntValue(KI_B92BOMBER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_SONIC_BOMBER)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.getIntValue(KI_SONICBOMBER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.getFloatValue(KF_B92BOMBER_GOLD_RATE[d.getLevel()]),
				levelValues.getIntValue(KI_B92BOMBER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemysonicbomber[0].getRegionWidth(), atlas.enemysonicbomber[0].getRegionHeight()));
		e.addComponent(new SoundTimer(2.0f, levelShared.getUiGameScene().getAssets()
				.get(G.r.soundPlan, Sound.class)));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Air transfer. The weapon spawns 50 units below the entity, unlike the positive offsets used
	 * elsewhere.
	 */
	private void aliveEnemyTransfer(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemymairtransfer, 0).addSequence(0, new int[] { 0 });
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.getIntValue(KI_AIRTRANSFER_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_TRANSFER, 0.0f, -50.0f)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.getIntValue(KI_AIRTRANSFER_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.getFloatValue(KF_AIRTRANSFER_GOLD_RATE[d.getLevel()]),
				levelValues.getIntValue(KI_AIRTRANSFER_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemymairtransfer[0].getRegionWidth(), atlas.enemymairtransfer[0].getRegionHeight()));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

	/**
	 * Truck rocket. It is set up the same way as the rocket tank, apart from its atlas, speed key,
	 * weapon and a 50-unit spawn height.
	 */
	private void aliveEnemyTruckRocket(Entity e, Def d) {
		e.addComponent(new Kinematics(d.getPostionInit().x, d.getPostionInit().y)).addComponent(
				new TypeComponent(d.getAmorKind(), TypeGroup.ENEMY));
		SpriteComponent sprite = new SpriteComponent();
		sprite.flipX(d.isMoveRight());
		sprite.createAnimator(atlas.enemytruckrocket, 0).addSequence(0, new int[] { 0 }).addSequence(1, 0, 1, 2).setStateDuration(0.1f);
		e.addComponent(sprite);
		e.addComponent(new HealthComponent(levelValues.getIntValue(KI_ROCKETTRUCK_HP[d.getLevel()])));
		e.addComponent(new ChildSpawns(new Spawn(WEAPON_ROCKET, 0.0f, 50.0f)));
		e.addComponent(new Velocity(d.getSpeedX(), d.getSpeedY()).setScale(levelValues.getIntValue(KI_ROCKETTRUCK_SPEED)));
		e.addComponent(new Definition(d.getSide(), d));
		e.addComponent(new ScaledCountComponent(levelValues.getFloatValue(KF_ROCKETTRUCK_GOLD_RATE[d.getLevel()]),
				levelValues.getIntValue(KI_ROCKETTRUCK_GOLD_QUANTITY[d.getLevel()])));
		e.addComponent(new Motion(atlas.enemytruckrocket[0].getRegionWidth(), atlas.enemytruckrocket[0].getRegionHeight()));
		e.addComponent(new SpawnComponent(d.getSpeedX(), d.getSpeedY()).setSpeedFactors(1f, -1f, -1f).setDurations(50f, 50f, 50f));
		e.addComponent(new DurationComponent());
		e.addToWorld();
	}

}
