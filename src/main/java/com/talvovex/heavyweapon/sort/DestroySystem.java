/*
 * Turns the damage queued on each entity's HealthComponent into health loss, hit feedback and
 * destruction, once a frame. begin() first applies a pending nuclear strike by queuing a killing
 * hit on every enemy, so process() destroys those enemies in the same pass. A destroyed enemy is
 * deleted from the world after its effects and drops, and its health is left at 0, which is how
 * ScoreSystem counts the kill on removal. A destroyed player is disabled with its guns instead,
 * and that stops EnemyAttackSystem until a revive.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.artemis.utils.Bag;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.DurationComponent;
import com.talvovex.heavyweapon.component.HealthComponent;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.ScaledCountComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TypeComponent.TypeGroup;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.specific.Def;
import com.talvovex.heavyweapon.specific.EntityFactory;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.U;

/**
 * Applies the hits queued on each HealthComponent. An enemy at 0 HP explodes, may drop gold and a
 * random item, and leaves the world; the shield breaks; the player is destroyed and, with its
 * guns, disabled until a revive. Also carries out the nuclear skill the game UI asks for.
 */
public class DestroySystem extends EntityProcessingSystem {
	// below this height a destroyed enemy counts as on the ground
	public static final float GROUND_HEIGHT = 100;
	// share of the boss pool one nuclear strike takes
	public static final float NUCLEAR_BOSS_SHARE = 0.1f;

	@Mapper
	private ComponentMapper<HealthComponent> healthMapper;

	@Mapper
	private ComponentMapper<Kinematics> positionMapper;

	@Mapper
	private ComponentMapper<TypeComponent> typeMapper;

	@Mapper
	private ComponentMapper<DurationComponent> blinkMapper;

	@Mapper
	private ComponentMapper<ScaledCountComponent> goldMapper;

	@Mapper
	private ComponentMapper<Definition> sideMapper;

	private R.GameAtlas atlas = null;
	private EntityFactory entityFactory = null;

	public DestroySystem(R.GameAtlas atlas, EntityFactory entityFactory) {
		super(Aspect.getAspectForAll(HealthComponent.class, Kinematics.class, TypeComponent.class));
		this.atlas = atlas;
		this.entityFactory = entityFactory;
	}

	private LevelShare levelShare() {
		return entityFactory.getLevelShare();
	}

	private void playSound(com.talvovex.jarvis.assets.Resource sound) {
		AudioManager.playSound(levelShare().getUiGameScene().getAssetList().get(sound, Sound.class));
	}

	@Override
	protected void begin() {
		LevelShare levelShare = levelShare();
		// The UI sets the flag to 1; it is cleared before anything else so that one request
		// strikes exactly once.
		if (levelShare.getIsUseNuclear() != 1) {
			return;
		}
		levelShare.setIsUseNuclear(0);
		levelShare.getGameUi().createTextWhite(1.0f);
		G.effManager.playEffect("nuclear", 480, 320);
		for (Entity e : levelShare.getReceiveEntity(U.ENEMY, TypeGroup.ENEMY)) {
			HealthComponent h = healthMapper.getSafe(e);
			if (h != null) {
				// A hit equal to the current health brings the enemy to exactly 0 when process()
				// sums it.
				h.addHit(null, h.getHealth(), UnitType.EFFECT_NURCLEAR, 0);
			}
		}
		if (levelShare.actionBoss()) {
			// Example: a boss with max 5000 loses 500; a boss at 300 is floored at 0.
			levelShare.setHealthCurrentBoss(Math.max(0, levelShare.getCurrentHealthBoss()
					- levelShare.getMaxHealthBoss() * NUCLEAR_BOSS_SHARE));
		}
	}

	@Override
	protected void process(Entity e) {
		HealthComponent h = healthMapper.get(e);
		Bag<HealthComponent.Hit> hits = h.getHits();
		// Hits on an entity already at 0, such as a broken shield still in the world, are dropped
		// so that it is never destroyed twice.
		if (hits.isEmpty() || h.getHealth() <= 0) {
			hits.clear();
			return;
		}
		int sum = 0;
		for (int i = 0; i < hits.size(); i++) {
			sum += hits.get(i).getDamage();
		}
		hits.clear();
		// Example: health 30 with hits of 10 and 25 sums to 35 and clamps to 0.
		h.setHealth(Math.max(0, h.getHealth() - sum));
		UnitType type = typeMapper.get(e).getType();
		DurationComponent blink = blinkMapper.getSafe(e);
		if (type == UnitType.PLAYER) {
			if (blink != null) {
				blink.setDuration(1.0f);
			}
			// As AudioManager does for sound, vibration follows the player's setting.
			if (G.config.isVibrateEnable()) {
				G.flatformNative.vibrate();
			}
		} else if (blink != null) {
			blink.reset();
		}
		// Only hits that leave 0 health go on to destruction.
		if (h.getHealth() > 0) {
			return;
		}
		if (type == UnitType.PLAYER) {
			destroyPlayer(e, h);
		} else if (type == UnitType.SHIELD_ARMOR) {
			levelShare().removeShilePlayer();
		} else {
			destroyEnemy(e);
		}
	}

	private void destroyPlayer(Entity player, HealthComponent h) {
		LevelShare levelShare = levelShare();
		Kinematics p = positionMapper.get(player);
		G.effManager.playEffect("eff_destroy_player", p.getX(), p.getY());
		// A revive enables the player again, so it starts with full health.
		h.setHealth(h.getMaxHealth());
		// Disabling rather than deleting keeps the player and its guns in LevelShare's lists,
		// because ScoreSystem.removed skips disabled entities.
		player.disable();
		for (Entity gun : levelShare.getReceiveEntity(U.PLAYER, TypeGroup.WEAPON_PLAYER)) {
			gun.disable();
		}
		if (levelShare.getGunAnimation() != null) {
			levelShare.getGunAnimation().disable();
		}
	}

	private void destroyEnemy(Entity e) {
		LevelShare levelShare = levelShare();
		Kinematics p = positionMapper.get(e);
		float x = p.getX();
		float y = p.getY();
		// Example: an enemy at y 80 counts as grounded and leaves a crater decoration; at y 150 it
		// gets the air explosion instead.
		if (y < GROUND_HEIGHT) {
			G.effManager.playEffect("destroyground", x, y);
			playSound(G.r.soundDestroyGround);
			entityFactory.create(new Def(new Vector2(x, y), -1, 1, U.DECORATION, UnitType.FOGCRATER));
		} else {
			G.effManager.playEffect("destroycomponent", x, y);
			playSound(G.r.soundDestroyEnemy);
		}
		ScaledCountComponent gold = goldMapper.getSafe(e);
		// Gold and an item never drop together: with getScaled() 30, a roll of 0..29 drops gold
		// worth getCount(); any other roll leads to a fresh roll for ItemSystem.pickItem, where -1
		// means nothing drops.
		if (gold != null && G.rand.nextInt(100) < gold.getScaled()) {
			entityFactory.create(new Def(new Vector2(x, y), new Vector2(-1, -1), levelShare.getIDItemGold(),
					UnitType.ICON_ITEM, U.DECORATION, gold.getCount()));
		} else {
			int item = world.getSystem(ItemSystem.class).pickItem(G.rand.nextInt(100));
			if (item >= 0) {
				entityFactory.create(new Def(new Vector2(x, y), new Vector2(-1, -1), item, UnitType.ICON_ITEM,
						U.DECORATION, 0));
			}
		}
		// Children are removed through LevelShare before the entity itself is deleted.
		p.removeChildren(levelShare);
		e.deleteFromWorld();
	}
}
