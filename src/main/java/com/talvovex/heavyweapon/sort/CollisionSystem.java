/*
 * VoidEntitySystem that runs once per frame over LevelShare's lists instead of an aspect.
 * processSystem first fills the boss pool from LevelValues when a boss has just appeared, then
 * runs the hits on enemies. Only when the player is present and enabled does it check hits on the
 * player and item pickups. Each pass collects the entities to remove in done and removes them
 * after its loop, and the next pass clears the list first.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.VoidEntitySystem;
import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.component.AttackComponent;
import com.talvovex.heavyweapon.component.ChildSpawns;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.DurationComponent;
import com.talvovex.heavyweapon.component.Follow;
import com.talvovex.heavyweapon.component.HealthComponent;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Motion;
import com.talvovex.heavyweapon.component.Owner;
import com.talvovex.heavyweapon.component.ShotComponent;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.TimedValueComponent;
import com.talvovex.heavyweapon.component.Timer;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.component.TypeComponent.TypeGroup;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.specific.EntityFactory;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.LevelValues;
import com.talvovex.heavyweapon.specific.U;
import com.talvovex.heavyweapon.specific.WeaponValues;
import com.talvovex.jarvis.assets.Resource;

import java.util.ArrayList;

/**
 * Overlap tests between LevelShare's lists, on boxes of Motion size centred on the position:
 * player bullets and lasers against enemies and boss parts, enemy bullets against the shield and
 * the player, kamikazes and infantry against the player, and items picked up by the player.
 * Damage is queued on HealthComponent for DestroySystem; bosses lose it from LevelShare's pool.
 */
public class CollisionSystem extends VoidEntitySystem {
	// a kamikaze dives at the player once it is this close along x
	public static final float KAMIKAZE_DIVE_RANGE = 200;

	@Mapper
	private ComponentMapper<AttackComponent> attackMapper;

	@Mapper
	private ComponentMapper<Definition> sideMapper;

	@Mapper
	private ComponentMapper<DurationComponent> blinkMapper;

	@Mapper
	private ComponentMapper<Follow> followMapper;

	@Mapper
	private ComponentMapper<HealthComponent> healthMapper;

	@Mapper
	private ComponentMapper<Kinematics> positionMapper;

	@Mapper
	private ComponentMapper<Motion> sizeMapper;

	@Mapper
	private ComponentMapper<Owner> ownerMapper;

	@Mapper
	private ComponentMapper<ShotComponent> shotMapper;

	@Mapper
	private ComponentMapper<SpriteComponent> spriteMapper;

	@Mapper
	private ComponentMapper<TimedValueComponent> valueMapper;

	@Mapper
	private ComponentMapper<Timer> timerMapper;

	@Mapper
	private ComponentMapper<TypeComponent> typeMapper;

	@Mapper
	private ComponentMapper<Velocity> velocityMapper;

	private LevelShare levelShare = null;
	private LevelValues levelValues = null;
	private WeaponValues weaponValues = null;
	private EntityFactory entityFactory = null;
	private R.GameAtlas atlas = null;
	/**
	 * Rebuilt each frame from the enemy list, with boss weapon parts added during a boss fight.
	 */
	private ArrayList<Entity> targets = new ArrayList<Entity>();
	/**
	 * Scratch list of entities to remove once a pass has finished iterating.
	 */
	private ArrayList<Entity> done = new ArrayList<Entity>();

	public CollisionSystem(LevelShare levelShare, LevelValues levelValues, WeaponValues weaponValues,
			EntityFactory entityFactory, R.GameAtlas atlas) {
		this.levelShare = levelShare;
		this.levelValues = levelValues;
		this.weaponValues = weaponValues;
		this.entityFactory = entityFactory;
		this.atlas = atlas;
	}

	boolean overlaps(Entity a, Entity b) {
		Kinematics pa = positionMapper.getSafe(a);
		Kinematics pb = positionMapper.getSafe(b);
		Motion ma = sizeMapper.getSafe(a);
		Motion mb = sizeMapper.getSafe(b);
		// An entity that lacks a position or a size never overlaps anything.
		if (pa == null || pb == null || ma == null || mb == null) {
			return false;
		}
		// Boxes overlap when the centre distance on each axis is below the sum of the half sizes;
		// doubling the distance avoids halving. Widths 40 and 20 overlap on x when the centres are
		// under 30 apart. Absolute values let negative sizes count.
		return Math.abs(pa.getX() - pb.getX()) * 2 < Math.abs(ma.getWidth()) + Math.abs(mb.getWidth())
				&& Math.abs(pa.getY() - pb.getY()) * 2 < Math.abs(ma.getHeight()) + Math.abs(mb.getHeight());
	}

	/**
	 * True when the target's box lies across a beam starting at the owner's muzzle, heading along
	 * the owner's angle, of the given width.
	 */
	boolean inBeam(Kinematics muzzle, float width, Entity target) {
		Kinematics p = positionMapper.getSafe(target);
		Motion m = sizeMapper.getSafe(target);
		if (p == null || m == null) {
			return false;
		}
		// along is the target centre's distance ahead of the muzzle on heading (sin(-a), cos(a)),
		// the same heading BulletSystem uses; across is its distance off the beam line.
		float a = muzzle.getAngle();
		float dx = p.getX() - muzzle.getMuzzleX();
		float dy = p.getY() - muzzle.getMuzzleY();
		float along = (float) (dx * Math.sin(-a) + dy * Math.cos(a));
		float across = (float) Math.abs(dx * Math.cos(a) + dy * Math.sin(a));
		// Only targets ahead count, with no length limit, and a target is widened to its larger
		// side: a beam 20 wide hits a 40 by 30 target whose centre is under 30 from the line.
		return along > 0 && across * 2 < width + Math.max(Math.abs(m.getWidth()), Math.abs(m.getHeight()));
	}

	private void playSound(Resource sound) {
		AudioManager.playSound(levelShare.getUiGameScene().getAssetList().get(sound, Sound.class));
	}

	Entity findBoss(LevelShare levelShare) {
		for (Entity e : levelShare.getReceiveEntity(U.ENEMY, TypeGroup.ENEMY)) {
			// The boss is the first enemy with a Timer, as in BossSystem's aspect; with two
			// bosses, only the first is found.
			if (timerMapper.getSafe(e) != null) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Queues the damage on the target, or takes it from the boss pool when the target is a boss
	 * or a boss part.
	 */
	private void damage(Entity target, Entity bullet, int damage, UnitType type, int index) {
		HealthComponent h = healthMapper.getSafe(target);
		// A target without its own HealthComponent loses health only while a boss fight is on.
		if (h != null) {
			h.addHit(bullet, damage, type, index);
		} else if (levelShare.actionBoss()) {
			// Clamped at 0, which BossSystem reads as a defeat; 50 left and a hit of 80 give 0.
			levelShare.setHealthCurrentBoss(Math.max(0, levelShare.getCurrentHealthBoss() - damage));
			Entity boss = findBoss(levelShare);
			// Resetting the boss's DurationComponent restarts its blink, the same component that
			// hurtPlayer checks on the player.
			if (boss != null && blinkMapper.getSafe(boss) != null) {
				blinkMapper.getSafe(boss).reset();
			}
		}
		// The hit count goes up even when neither branch took the damage.
		levelShare.increaseNumberHit();
	}

	private void remove(Entity e) {
		Definition d = sideMapper.getSafe(e);
		// Needs a Definition and a TypeComponent on the entity to find its LevelShare list.
		levelShare.removeEntity(e, d.getSide(), typeMapper.getSafe(e).getGroup());
	}

	@Override
	protected void processSystem() {
		Entity player = levelShare.getEntityPlayer(U.PLAYER);
		// The boss pool and the enemy hits run even without a live player, so shots already in
		// flight still land.
		initBossHealth();
		hitEnemies();
		if (player == null || !player.isEnabled()) {
			return;
		}
		hitPlayer(player);
		pickItems(player);
	}

	private void initBossHealth() {
		// Max health 0 marks an unfilled pool; BossSystem's destroy sets it back to 0 for the next
		// boss.
		if (levelShare.actionBoss() && levelShare.getMaxHealthBoss() == 0) {
			Entity boss = findBoss(levelShare);
			if (boss != null) {
				int level = sideMapper.getSafe(boss).getDef().getLevel();
				// The pool size comes from the boss's definition level; level 2 reads
				// KI_BOSS_HP[2].
				levelShare.setMaxHealthBoss(levelValues.i(U.KI_BOSS_HP[level]));
				levelShare.setHealthCurrentBoss(levelShare.getMaxHealthBoss());
			}
		}
	}

	private void hitEnemies() {
		targets.clear();
		targets.addAll(levelShare.getReceiveEntity(U.ENEMY, TypeGroup.ENEMY));
		if (levelShare.actionBoss()) {
			// Boss weapon parts can be hit only while a boss is active.
			targets.addAll(levelShare.getReceiveEntity(U.ENEMY, TypeGroup.WEAPON_ENEMY));
		}
		done.clear();
		float delta = world.getDelta();
		for (Entity bullet : levelShare.getReceiveEntity(U.PLAYER, TypeGroup.BULLET_PLAYER)) {
			ShotComponent shot = shotMapper.getSafe(bullet);
			if (shot == null) {
				continue;
			}
			UnitType type = typeMapper.getSafe(bullet).getType();
			boolean beam = type == UnitType.BULLET_LASER || type == UnitType.BULLET_SPECIAL_LASER;
			if (beam) {
				// Beams hit everything they cross, once per timer period.
				shot.tickTimer(delta);
				Entity owner = ownerMapper.getSafe(bullet).getOwner();
				// A beam is skipped when its owner is gone or the period has not passed;
				// checkAndRestartTimer comes last, so it restarts only for a live owner.
				if (owner == null || !owner.isActive() || !shot.checkAndRestartTimer()) {
					continue;
				}
				Kinematics muzzle = positionMapper.getSafe(owner);
				// The beam starts at the owner's muzzle, not at the bullet, and is as wide as the
				// bullet sprite.
				float width = spriteMapper.getSafe(bullet).getWidth();
				for (Entity target : targets) {
					if (sizeMapper.getSafe(target) != null && inBeam(muzzle, width, target)) {
						damage(target, bullet, shot.getPower(), type, shot.getBurst());
						Kinematics p = positionMapper.getSafe(target);
						// Beams are not added to done, so they hit every crossed target and stay;
						// BulletSystem ends them.
						G.effManager.playEffect("eff_hit", p.getX(), p.getY());
					}
				}
				continue;
			}
			for (Entity target : targets) {
				// A normal bullet damages only the first target it overlaps, in list order, and is
				// queued for removal.
				if (!done.contains(target) && overlaps(bullet, target)) {
					damage(target, bullet, shot.getPower(), type, shot.getBurst());
					Kinematics p = positionMapper.getSafe(bullet);
					// The effect plays at the bullet, with thunder for electric bullets.
					G.effManager.playEffect(type == UnitType.BULLET_ELECTRIC ? "eff_thunder" : "eff_hit",
							p.getX(), p.getY());
					done.add(bullet);
					break;
				}
			}
		}
		// Removal waits for the loop to end, so the LevelShare list is not changed while it is
		// iterated.
		for (Entity bullet : done) {
			remove(bullet);
		}
	}

	/**
	 * Damage to the player, unless it is still blinking from its last hit.
	 */
	private boolean hurtPlayer(Entity player, Entity attacker, int damage) {
		DurationComponent blink = blinkMapper.getSafe(player);
		// While the player's blink runs, the hit is ignored and false tells the caller that
		// nothing landed; with no DurationComponent, every hit counts.
		if (blink != null && !blink.isExpired()) {
			return false;
		}
		// Needs a HealthComponent on the player and a TypeComponent on the attacker.
		healthMapper.getSafe(player).addHit(attacker, damage,
				typeMapper.getSafe(attacker).getType(), 0);
		return true;
	}

	private void hitPlayer(Entity player) {
		Entity shield = levelShare.getEntityShield();
		// An inactive shield is treated as absent.
		if (shield != null && !shield.isActive()) {
			shield = null;
		}
		done.clear();
		for (Entity bullet : levelShare.getReceiveEntity(U.ENEMY, TypeGroup.BULLET_ENEMY)) {
			ShotComponent shot = shotMapper.getSafe(bullet);
			if (shot == null) {
				continue;
			}
			// The shield is tested first, so a bullet over both shield and player only damages the
			// shield, and it is removed either way.
			if (shield != null && overlaps(bullet, shield)) {
				healthMapper.getSafe(shield).addHit(bullet, shot.getPower(),
						typeMapper.getSafe(bullet).getType(), 0);
			} else if (!overlaps(bullet, player) || !hurtPlayer(player, bullet, shot.getPower())) {
				continue;
			}
			Kinematics p = positionMapper.getSafe(bullet);
			G.effManager.playEffect("eff_destroy_bullet_hit", p.getX(), p.getY());
			done.add(bullet);
		}
		for (Entity bullet : done) {
			remove(bullet);
		}
		// Needs a position on the player for the kamikaze dive.
		Kinematics pp = positionMapper.getSafe(player);
		for (Entity enemy : levelShare.getReceiveEntity(U.ENEMY, TypeGroup.ENEMY)) {
			ShotComponent shot = shotMapper.getSafe(enemy);
			AttackComponent melee = attackMapper.getSafe(enemy);
			HealthComponent h = healthMapper.getSafe(enemy);
			// Enemies with both a shot and health are kamikazes. Within range, their velocity is
			// set each frame to a unit vector toward the player: player at x 300 and kamikaze at
			// 450 on the same y give (-1, 0).
			if (shot != null && h != null) {
				// kamikaze: dives once close, and dies on the player
				Kinematics p = positionMapper.getSafe(enemy);
				if (Math.abs(p.getX() - pp.getX()) < KAMIKAZE_DIVE_RANGE && h.getHealth() > 0) {
					float dx = pp.getX() - p.getX();
					float dy = pp.getY() - p.getY();
					float len = (float) Math.sqrt(dx * dx + dy * dy);
					if (len > 0) {
						velocityMapper.getSafe(enemy).set(dx / len, dy / len);
					}
				}
				// On contact it hurts the player with its shot power and queues a hit of its full
				// remaining health, so it dies even when the player was blinking.
				if (overlaps(enemy, player) && h.getHealth() > 0) {
					hurtPlayer(player, enemy, shot.getPower());
					h.addHit(player, h.getHealth(), UnitType.PLAYER, 0);
				}
			} else if (melee != null && followMapper.getSafe(enemy) == null && overlaps(enemy, player)) {
				hurtPlayer(player, enemy, melee.getDamage());
			}
		}
	}

	private void pickItems(Entity player) {
		done.clear();
		// Items sit in the decoration list with group NONE; only those with a TimedValueComponent
		// can be picked up.
		for (Entity item : levelShare.getReceiveEntity(U.DECORATION, TypeGroup.NONE)) {
			TimedValueComponent value = valueMapper.getSafe(item);
			if (value != null && overlaps(item, player)) {
				pick(player, item, value);
				done.add(item);
			}
		}
		for (Entity item : done) {
			// The item's children are removed before the item itself.
			positionMapper.getSafe(item).removeChildren(levelShare);
			remove(item);
		}
	}

	private void pick(Entity player, Entity item, TimedValueComponent value) {
		// The primary value is the item kind, compared with LevelShare's item ids; for gold, the
		// secondary value is the amount.
		int id = value.getPrimary();
		Kinematics p = positionMapper.getSafe(item);
		G.effManager.playEffect("collect_item", p.getX(), p.getY());
		// Gold returns early, so it plays only the coin sound and not the item sound below.
		if (id == levelShare.getIDItemGold()) {
			levelShare.increaseGoldCollectPlayLevel(value.getSecondary());
			G.config.IncreaseGold(value.getSecondary());
			G.config.increaseNumberGoldCollection(value.getSecondary());
			levelShare.getGameUi().createText(p.getX(), p.getY(), "+" + value.getSecondary());
			playSound(G.r.soundCollectCoin);
			return;
		}
		playSound(G.r.soundItem);
		if (id == levelShare.getIDItemEnergy()) {
			G.config.increaseNumberEnergy();
			levelShare.getGameUi().currentFrameMPIconToEnergy();
		} else if (id == levelShare.getIDItemShield()) {
			// The old shield goes first; the player then gets a ChildSpawns request for a new
			// armor shield, and changedInWorld makes the systems look at the player's components
			// again.
			levelShare.removeShilePlayer();
			player.addComponent(new ChildSpawns(new ChildSpawns.Spawn(UnitType.SHIELD_ARMOR)));
			player.changedInWorld();
			playSound(G.r.soundShield);
		} else if (id == levelShare.getIDItemHP()) {
			HealthComponent h = healthMapper.getSafe(player);
			// Heals a share of max health, capped at the max: a share of 0.3 on 200 adds 60, so
			// 170 health ends at 200.
			int heal = (int) (levelValues.f(U.KF_PERCENT_HP_ITEM) * h.getMaxHealth());
			h.setHealth(Math.min(h.getMaxHealth(), h.getHealth() + heal));
		} else if (id == levelShare.getIDItemNuclear()) {
			G.config.increaseNumberNuclear();
			levelShare.getGameUi().visibleButtonNuclear();
			// Icons exist only for the first three charges; a fourth charge is counted but shows
			// no new icon.
			if (G.config.getNumberNuclear() <= 3) {
				levelShare.getGameUi().visibleIconNuclear(G.config.getNumberNuclear() - 1);
			}
		} else if (id == levelShare.getIDItemHomingMissle()) {
			// Each weapon item adds one to its count in LevelShare.
			levelShare.increaseNumberMissle();
		} else if (id == levelShare.getIDItemFlakhGun()) {
			levelShare.increaseNumberFlak();
		} else if (id == levelShare.getIDItemRocket()) {
			levelShare.increaseNumberRocket();
		} else if (id == levelShare.getIDItemLazzer()) {
			levelShare.increaseNumberLaser();
		} else if (id == levelShare.getIDItemLighting()) {
			levelShare.increaseNumberElectric();
		} else if (id == levelShare.getIDItemGunNormal()) {
			levelShare.increaseNumberGun();
		}
	}
}
