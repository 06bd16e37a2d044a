/*
 * Mirrors the world's membership into LevelShare. inserted() files each entity that has a
 * Definition and a TypeComponent under its side and group and publishes the player's units;
 * removed() takes the entity out again and counts kills. processEntities() ignores the entities
 * and runs the combo from LevelShare's hit counter. Disabled entities stay filed, which lets the
 * destroyed player and its guns be enabled again without being added twice.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.EntitySystem;
import com.artemis.annotations.Mapper;
import com.artemis.utils.ImmutableBag;
import com.talvovex.common.G;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.HealthComponent;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.TypeComponent.TypeGroup;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.U;

/**
 * Keeps LevelShare's registry: every entity with a side and a type goes into its side's group list
 * when it enters the world and leaves it when it is deleted. Publishes the player, its shield and
 * guns, counts killed enemies and runs the hit combo shown by the game UI.
 */
public class ScoreSystem extends EntitySystem {
	// seconds without a hit before the combo ends
	public static final float COMBO_TIME = 1.5f;
	// combo length that counts once for the combo mission
	public static final int COMBO_MISSION_HITS = 10;

	@Mapper
	private ComponentMapper<Definition> sideMapper;

	@Mapper
	private ComponentMapper<TypeComponent> typeMapper;

	@Mapper
	private ComponentMapper<HealthComponent> healthMapper;

	private LevelShare levelShare = null;
	private int shownHits = 0;
	private float comboTimer = 0;

	public ScoreSystem(LevelShare levelShare) {
		super(Aspect.getAspectForAll(Definition.class, TypeComponent.class));
		this.levelShare = levelShare;
	}

	@Override
	protected void inserted(Entity e) {
		int side = sideMapper.get(e).getSide();
		TypeComponent t = typeMapper.get(e);
		// A disabled entity keeps its place, so enabling it again adds nothing.
		if (levelShare.getReceiveEntity(side, t.getGroup()) != null
				&& levelShare.getReceiveEntity(side, t.getGroup()).contains(e)) {
			return;
		}
		levelShare.receiveEntity(side, t.getGroup(), e);
		UnitType type = t.getType();
		// Only typed entities are published; the group filing above has already happened.
		if (type == null) {
			return;
		}
		switch (type) {
		case PLAYER:
			levelShare.setEntityPlayer(e, U.PLAYER);
			break;
		case SHIELD_ARMOR:
			levelShare.setEntityShieldPlayer(e);
			break;
		case GUN:
			levelShare.setGunPlayer(e);
			break;
		case GUN_LASER:
			levelShare.setLaserPlayer(e);
			break;
		case GUN_MISSLE:
			levelShare.setMisslePlayer(e);
			break;
		case GUN_ROCKET:
			levelShare.setRocketPlayer(e);
			break;
		case GUN_FLAK:
			levelShare.setFlakPlayer(e);
			break;
		case GUN_ELECTRIC:
			levelShare.setElectricPlayer(e);
			break;
		default:
			break;
		}
	}

	@Override
	protected void removed(Entity e) {
		// a disabled entity (the destroyed player and its guns) waits for a revive in its list
		if (!e.isEnabled()) {
			return;
		}
		int side = sideMapper.get(e).getSide();
		TypeComponent t = typeMapper.get(e);
		levelShare.getReceiveEntity(side, t.getGroup()).remove(e);
		if (t.getGroup() == TypeGroup.ENEMY) {
			HealthComponent h = healthMapper.getSafe(e);
			// Only an enemy removed at 0 health counts as a kill, so one deleted for leaving the
			// screen does not.
			if (h != null && h.getHealth() <= 0) {
				levelShare.increaseKillEnimy();
				G.config.increaseKiledEnemy();
			}
		}
	}

	@Override
	protected void processEntities(ImmutableBag<Entity> entities) {
		int hits = levelShare.getNumberHits();
		if (hits > shownHits) {
			levelShare.getGameUi().effectGroup(hits);
			// The mission counts once per combo, on the frame the count crosses 10: going from 8
			// to 12 counts, going from 12 to 15 does not.
			if (shownHits < COMBO_MISSION_HITS && hits >= COMBO_MISSION_HITS) {
				G.config.increaseTimeComboHit();
			}
			shownHits = hits;
			// Every new hit restarts the full 1.5 second window.
			comboTimer = COMBO_TIME;
		} else if (shownHits > 0) {
			comboTimer -= world.getDelta();
			// Example: with the last hit at time 0 and no new ones, the combo ends in the first
			// frame at or past 1.5 seconds; that resets LevelShare's counter and hides the group
			// display.
			if (comboTimer <= 0) {
				shownHits = 0;
				levelShare.set0Hit();
				levelShare.getGameUi().GruopSetVisible();
			}
		}
	}

	@Override
	protected boolean checkProcessing() {
		// Runs every frame, also while the player is down.
		return true;
	}
}
