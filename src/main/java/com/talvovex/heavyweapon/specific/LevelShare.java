/*
 * Holds the shared state of one level: item ID slots, weapon and enemy counters, wave and boss
 * values, pause and energy flags, and references to the player's entities and the level scene.
 * Entities are also filed in a registry keyed first by a team int and then by a
 * TypeComponent.TypeGroup, each key leading to a LinkedList. The constructor seeds that registry
 * with every team and group key that the removal and counting methods look up, so entities are
 * added with receiveEntity and taken out with removeEntity, removeEntityAmorside or
 * removeAllEntity. Nearly every other member is a plain getter, setter or counter step.
 */
package com.talvovex.heavyweapon.specific;

import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.talvovex.heavyweapon.component.Definition;
import com.talvovex.heavyweapon.component.HealthComponent;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.scene.LevelScene;
import com.talvovex.jarvis.crypto.JEncryptedInteger;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Common resource and functionality for all stage.
 */
public class LevelShare {

	@Mapper
	private ComponentMapper<TypeComponent> teamMapper;

	/**
	 * Starts as CHAMPION in the constructor and changes only through setStyleMap.
	 */
	private LevelScene.MapStyle style_map;
	/**
	 * Eleven item slots, indexed 0 to 10; slot i is built from the int i by createIDItem, and each
	 * named getIDItem method reads one fixed slot.
	 */
	private JEncryptedInteger[] ITEM;
	/**
	 * Per-level counters kept in JEncryptedInteger objects and read with get(). They start at 0
	 * and change by one through the increaseNumberX methods, or take any value through the
	 * matching setters.
	 */
	private JEncryptedInteger numberElectric;
	private JEncryptedInteger goldCollectPlayLevel;
	private JEncryptedInteger numberFlak;
	private JEncryptedInteger numberGun;
	private JEncryptedInteger numberLaser;
	private JEncryptedInteger numberMissle;
	private JEncryptedInteger numberRocket;
	/**
	 * Held as an int counter rather than a boolean; it is only read and written through
	 * getIsUseNuclear and setIsUseNuclear.
	 */
	private JEncryptedInteger isUseNuclear;
	/**
	 * Wave bookkeeping held for callers; no method here checks the current index against
	 * totalWave.
	 */
	private int waveIndexCurrent;
	private int totalWave;
	private int mapCurreent;

	private UIGame gameUI;

	/**
	 * Registry from team key to group to the entities of that group. The constructor seeds three
	 * team keys with seven group lists, and the lookups in getTotalEntity, removeEntity and
	 * removeEntityAmorside expect those keys to exist.
	 */
	private HashMap<Integer, HashMap<TypeComponent.TypeGroup, LinkedList<Entity>>> receiveEntity;
	/**
	 * Player is chosen when the team passed is U.PLAYER, and Player_second for any other team.
	 * Player_Shild is the one shield reference.
	 */
	private Entity Player;
	private Entity Player_Shild;
	private Entity Player_second;
	private Entity flakPlayer;

	/**
	 * One counter per enemy kind, each starting at 0 and moved by one through its increase and
	 * reduce pair.
	 */
	private JEncryptedInteger numberEnimyAirshipbombermob;
	private JEncryptedInteger numberEnimyAirTransfer;
	private JEncryptedInteger numberEnimyAxitbomber;
	private JEncryptedInteger numberEnimyB95Bomber;
	private JEncryptedInteger numberEnimyBigHelicopter;
	private JEncryptedInteger numberEnimyBigBomber;
	private JEncryptedInteger numberEnimyF16Bomber;
	private JEncryptedInteger numberEnimyHelicopter1;
	private JEncryptedInteger numberEnimyJetfighter;
	private JEncryptedInteger numberEnimyJetfighterAi;
	private JEncryptedInteger numberEnimyKamikaze;
	private JEncryptedInteger numberEnimyMediumHelicopter;
	private JEncryptedInteger numberEnimyMileedum;
	private JEncryptedInteger numberEnimyRocketTank;
	private JEncryptedInteger numberEnimySmallBomber;
	private JEncryptedInteger numberEnimySonicBomber;
	private JEncryptedInteger numberEnimyTransfer;
	private JEncryptedInteger numberEnimyTruckRocket;
	/**
	 * Level-wide tallies: kills, init and hits move by one, the total moves by any amount, and
	 * hits can be reset with set0Hit.
	 */
	private JEncryptedInteger numberKillEnimy;
	private JEncryptedInteger numberInitEnimy;
	private JEncryptedInteger numberHits;
	private JEncryptedInteger numberTotalEnimy;

	/**
	 * References to the player's weapon and effect entities, stored and returned as given; no
	 * method here clears them or deletes the entities.
	 */
	private Entity electricPlayer;
	private Entity bulletLaserPlayer;
	private Entity bulletSpecialLaserPlayer;
	private Entity gunPlayer;
	private Entity laserPlayer;
	private Entity gunAnimation;
	private Entity laserGlare;
	private Entity rocketPlayer;
	private Entity misslePlayer;

	/**
	 * isUpdateSaveMe starts true and the other two start false; isSaveMe returns isUpdateSaveMe.
	 */
	private boolean isFullEnergy;
	private boolean isUpdateSaveMe;
	private boolean isPause;
	/**
	 * Wave timers stored as plain floats; nothing here advances them, so callers write them
	 * through the setTime setters.
	 */
	private float timeTotalWave;
	private float timeWaveCurrent;
	private float timeNextWave;

	/**
	 * Boss values start at 0.0f and false, and change only through their setters.
	 */
	private float maxHealthBoss;
	private float healthCurrentBoss;
	private boolean action_boss;

	/**
	 * Null until setUiGameScene is called, so getUiGameScene returns null before then.
	 */
	private LevelScene uiGameScene;

	/**
	 * Sets every counter to 0, fills the item slots and seeds the registry, so every getter and
	 * lookup has a value to read right after construction.
	 */
	public LevelShare() {
		style_map = LevelScene.MapStyle.CHAMPION;
		// The array length of 11 must match the loop bound in createIDItem, or the loop writes
		// past the array or leaves slots null.
		ITEM = new JEncryptedInteger[11];
		numberGun = new JEncryptedInteger(0);
		numberRocket = new JEncryptedInteger(0);
		goldCollectPlayLevel = new JEncryptedInteger(0);
		numberLaser = new JEncryptedInteger(0);
		numberMissle = new JEncryptedInteger(0);
		numberFlak = new JEncryptedInteger(0);
		isUseNuclear = new JEncryptedInteger(0);
		numberElectric = new JEncryptedInteger(0);

		waveIndexCurrent = 0;
		totalWave = 0;
		mapCurreent = 0;

		receiveEntity = new HashMap<Integer, HashMap<TypeComponent.TypeGroup, LinkedList<Entity>>>();

		numberEnimyAirshipbombermob = new JEncryptedInteger(0);
		numberEnimyAirTransfer = new JEncryptedInteger(0);
		numberEnimyAxitbomber = new JEncryptedInteger(0);
		numberEnimyB95Bomber = new JEncryptedInteger(0);
		numberEnimyBigHelicopter = new JEncryptedInteger(0);
		numberEnimyBigBomber = new JEncryptedInteger(0);
		numberEnimyF16Bomber = new JEncryptedInteger(0);
		numberEnimyHelicopter1 = new JEncryptedInteger(0);
		numberEnimyJetfighter = new JEncryptedInteger(0);
		numberEnimyJetfighterAi = new JEncryptedInteger(0);
		numberEnimyKamikaze = new JEncryptedInteger(0);
		numberEnimyMediumHelicopter = new JEncryptedInteger(0);
		numberEnimyMileedum = new JEncryptedInteger(0);
		numberEnimyRocketTank = new JEncryptedInteger(0);
		numberEnimySmallBomber = new JEncryptedInteger(0);
		numberEnimySonicBomber = new JEncryptedInteger(0);
		numberEnimyTransfer = new JEncryptedInteger(0);
		numberEnimyTruckRocket = new JEncryptedInteger(0);
		numberKillEnimy = new JEncryptedInteger(0);
		numberInitEnimy = new JEncryptedInteger(0);
		numberTotalEnimy = new JEncryptedInteger(0);
		numberHits = new JEncryptedInteger(0);

		isFullEnergy = false;
		isUpdateSaveMe = true;
		isPause = false;

		timeTotalWave = 0;
		timeWaveCurrent = 0;
		timeNextWave = 0;

		uiGameScene = null;

		action_boss = false;
		maxHealthBoss = 0.0f;
		healthCurrentBoss = 0.0f;

		// Must run after ITEM is allocated, because createIDItem writes into that array.
		createIDItem();

		HashMap<TypeComponent.TypeGroup, LinkedList<Entity>> group_player = new HashMap<TypeComponent.TypeGroup, LinkedList<Entity>>();
		LinkedList<Entity> list_player = new LinkedList<Entity>();
		group_player.put(TypeComponent.TypeGroup.PLAYER, list_player);
		LinkedList<Entity> list_weapon_player = new LinkedList<Entity>();
		group_player.put(TypeComponent.TypeGroup.WEAPON_PLAYER, list_weapon_player);
		LinkedList<Entity> list_bullet_player = new LinkedList<Entity>();
		group_player.put(TypeComponent.TypeGroup.BULLET_PLAYER, list_bullet_player);
		// The PLAYER and ENEMY keys each get their group, weapon and bullet lists here, so those
		// list lookups never return null.
		receiveEntity.put(U.PLAYER, group_player);

		HashMap<TypeComponent.TypeGroup, LinkedList<Entity>> group_enmy = new HashMap<TypeComponent.TypeGroup, LinkedList<Entity>>();
		LinkedList<Entity> list_enemy = new LinkedList<Entity>();
		group_enmy.put(TypeComponent.TypeGroup.ENEMY, list_enemy);
		LinkedList<Entity> list_weapon_enemy = new LinkedList<Entity>();
		group_enmy.put(TypeComponent.TypeGroup.WEAPON_ENEMY, list_weapon_enemy);
		LinkedList<Entity> list_bullet_enemy = new LinkedList<Entity>();
		group_enmy.put(TypeComponent.TypeGroup.BULLET_ENEMY, list_bullet_enemy);
		receiveEntity.put(U.ENEMY, group_enmy);

		HashMap<TypeComponent.TypeGroup, LinkedList<Entity>> group_none = new HashMap<TypeComponent.TypeGroup, LinkedList<Entity>>();
		LinkedList<Entity> list_decoration = new LinkedList<Entity>();
		group_none.put(TypeComponent.TypeGroup.DECORATION, list_decoration);
		LinkedList<Entity> list_none = new LinkedList<Entity>();
		group_none.put(TypeComponent.TypeGroup.NONE, list_none);
		// The DECORATION key holds both the DECORATION and NONE groups.
		receiveEntity.put(U.DECORATION, group_none);

	}

	/**
	 * Slot i is built from i, so for example ITEM[3] is created from 3, the HP slot that
	 * getIDItemHP reads.
	 */
	private void createIDItem() {
		for (int i = 0; i < 11; i++) {
			ITEM[i] = new JEncryptedInteger(i);
		}
	}

	/**
	 * Weapons are removed before their owners. The BULLET_ENEMY list is not touched here.
	 */
	private void removeAllEnemy() {
		removeEntityAmorside(U.ENEMY, TypeComponent.TypeGroup.WEAPON_ENEMY);
		removeEntityAmorside(U.ENEMY, TypeComponent.TypeGroup.ENEMY);
	}

	private void removeAllNone() {
		removeEntityAmorside(U.DECORATION, TypeComponent.TypeGroup.NONE);
		removeEntityAmorside(U.DECORATION, TypeComponent.TypeGroup.DECORATION);
	}

	/**
	 * Clears WEAPON_PLAYER and then PLAYER. BULLET_PLAYER is not touched, and the Player field
	 * keeps its reference after its list is emptied.
	 */
	private void removeAllPlayer() {
		removeEntityAmorside(U.PLAYER, TypeComponent.TypeGroup.WEAPON_PLAYER);
		removeEntityAmorside(U.PLAYER, TypeComponent.TypeGroup.PLAYER);
	}

	public boolean actionBoss() {
		return action_boss;
	}

	public void enableUpdateSaveMe(boolean isUpdateSaveMe) {
		this.isUpdateSaveMe = isUpdateSaveMe;
	}

	public Entity getBulletLaserPlayer() {
		return bulletLaserPlayer;
	}

	public Entity getBulletSpecialLaserPlayer() {
		return bulletSpecialLaserPlayer;
	}

	/**
	 * Returns 0 when there is no player or the player is disabled, so a disabled player with 40 of
	 * 100 health reports 0 here.
	 */
	public int getCurrentHealth() {
		if (Player != null && Player.isEnabled()) {
			return Player.getComponent(HealthComponent.class).getHealth();
		}
		return 0;
	}

	public float getCurrentHealthBoss() {
		return healthCurrentBoss;
	}

	public Entity getElectricPlayer() {
		return electricPlayer;
	}

	public int getEnemyF16Bomber() {
		return numberEnimyF16Bomber.get();
	}

	public int getEnemyHelicopter1() {
		return numberEnimyHelicopter1.get();
	}

	public int getEnemyJetfighter() {
		return numberEnimyJetfighter.get();
	}

	public int getEnemyJetfighterAi() {
		return numberEnimyJetfighterAi.get();
	}

	public int getEnemyKamikaze() {
		return numberEnimyKamikaze.get();
	}

	public int getEnemyMediumHelicopter() {
		return numberEnimyMediumHelicopter.get();
	}

	public int getEnemyMileedum() {
		return numberEnimyMileedum.get();
	}

	public int getEnemyRocketTank() {
		return numberEnimyRocketTank.get();
	}

	public int getEnemySmallBomber() {
		return numberEnimySmallBomber.get();
	}

	public int getEnemySonicBomber() {
		return numberEnimySonicBomber.get();
	}

	public int getEnemyTransfer() {
		return numberEnimyTransfer.get();
	}

	public int getEnemyTruckRocket() {
		return numberEnimyTruckRocket.get();
	}

	public int getEnimyAirTransfer() {
		return numberEnimyAirTransfer.get();
	}

	public int getEnimyAirshipbombermob() {
		return numberEnimyAirshipbombermob.get();
	}

	public int getEnimyAxitbomber() {
		return numberEnimyAxitbomber.get();
	}

	public int getEnimyB95Bomber() {
		return numberEnimyB95Bomber.get();
	}

	public int getEnimyBigBomber() {
		return numberEnimyBigBomber.get();
	}

	public int getEnimyBighelicopter() {
		return numberEnimyBigHelicopter.get();
	}

	/**
	 * Any team value other than U.PLAYER returns Player_second, which mirrors setEntityPlayer.
	 */
	public Entity getEntityPlayer(int team) {
		return (team == U.PLAYER ? Player : Player_second);
	}

	public Entity getEntityShield() {
		return Player_Shild;
	}

	public Entity getFlakPlayer() {
		return flakPlayer;
	}

	public UIGame getGameUi() {
		return gameUI;
	}

	public int getGoldCollectPlayLevel() {
		return goldCollectPlayLevel.get();
	}

	public Entity getGunAnimation() {
		return gunAnimation;
	}

	public Entity getGunPlayer() {
		return gunPlayer;
	}

	/**
	 * ID must be in 0 to 10; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public int getIDItem(int ID) {
		return ITEM[ID].get();
	}

	/**
	 * Slot map used by the named getters: energy 0, gold 1, shield 2, HP 3, nuclear 4, homing
	 * missile 5, flak 6, rocket 7, laser 8, lighting 9, normal gun 10.
	 */
	public int getIDItemEnergy() {
		return ITEM[0].get();
	}

	public int getIDItemFlakhGun() {
		return ITEM[6].get();
	}

	public int getIDItemGold() {
		return ITEM[1].get();
	}

	public int getIDItemGunNormal() {
		return ITEM[10].get();
	}

	public int getIDItemHP() {
		return ITEM[3].get();
	}

	public int getIDItemHomingMissle() {
		return ITEM[5].get();
	}

	public int getIDItemLazzer() {
		return ITEM[8].get();
	}

	public int getIDItemLighting() {
		return ITEM[9].get();
	}

	public int getIDItemNuclear() {
		return ITEM[4].get();
	}

	public int getIDItemRocket() {
		return ITEM[7].get();
	}

	public int getIDItemShield() {
		return ITEM[2].get();
	}

	public int getIndexCurrentWave() {
		return waveIndexCurrent;
	}

	public int getInitEnimy() {
		return numberInitEnimy.get();
	}

	public int getIsUseNuclear() {
		return isUseNuclear.get();
	}

	public int getKilledEnimy() {
		return numberKillEnimy.get();
	}

	public Entity getLaserGlare() {
		return laserGlare;
	}

	public Entity getLaserPlayer() {
		return laserPlayer;
	}

	public int getMapCurrent() {
		return mapCurreent;
	}

	/**
	 * Unlike getCurrentHealth, this checks only for null, so a disabled player with max 100 still
	 * returns 100 while current health reads 0.
	 */
	public int getMaxHealth() {
		if (Player != null) {
			return Player.getComponent(HealthComponent.class).getMaxHealth();
		}
		return 0;
	}

	public float getMaxHealthBoss() {
		return maxHealthBoss;
	}

	public Entity getMisslePlayer() {
		return misslePlayer;
	}

	public int getNumberElectric() {
		return numberElectric.get();
	}

	public int getNumberFlak() {
		return numberFlak.get();
	}

	public int getNumberGun() {
		return numberGun.get();
	}

	public int getNumberHits() {
		return numberHits.get();
	}

	public int getNumberLaser() {
		return numberLaser.get();
	}

	public int getNumberMissle() {
		return numberMissle.get();
	}

	public int getNumberRocket() {
		return numberRocket.get();
	}

	/**
	 * Uses the same enabled check as getCurrentHealth, so a missing or disabled player yields
	 * 0.0f.
	 */
	public float getRatioOfHealth() {
		if (Player != null && Player.isEnabled()) {
			return Player.getComponent(HealthComponent.class).getHealthRatio();
		}
		return 0.0f;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes show up in the registry. A team
	 * key never registered causes a NullPointerException on the inner get, and a missing group
	 * returns null.
	 */
	public LinkedList<Entity> getReceiveEntity(int team, TypeComponent.TypeGroup group) {
		return receiveEntity.get(team).get(group);
	}

	public Entity getRocketPlayer() {
		return rocketPlayer;
	}

	public LevelScene.MapStyle getStyleMap() {
		return style_map;
	}

	public float getTimeCurrentWave() {
		return timeWaveCurrent;
	}

	public float getTimeNextWave() {
		return timeNextWave;
	}

	public int getTotalEnimy() {
		return numberTotalEnimy.get();
	}

	/**
	 * Sums seven of the seeded lists. The DECORATION group is not counted, so three enemies, one
	 * player and two decoration entities give 4.
	 */
	public int getTotalEntity() {
		return getReceiveEntity(U.ENEMY, TypeComponent.TypeGroup.BULLET_ENEMY).size()
				+ getReceiveEntity(U.ENEMY, TypeComponent.TypeGroup.WEAPON_ENEMY).size()
				+ getReceiveEntity(U.ENEMY, TypeComponent.TypeGroup.ENEMY).size()
				+ getReceiveEntity(U.PLAYER, TypeComponent.TypeGroup.WEAPON_PLAYER).size()
				+ getReceiveEntity(U.PLAYER, TypeComponent.TypeGroup.BULLET_PLAYER).size()
				+ getReceiveEntity(U.PLAYER, TypeComponent.TypeGroup.PLAYER).size()
				+ getReceiveEntity(U.DECORATION, TypeComponent.TypeGroup.NONE).size();
	}

	public float getTotalTimeWave() {
		return timeTotalWave;
	}

	public int getTotalWave() {
		return totalWave;
	}

	public LevelScene getUiGameScene() {
		return uiGameScene;
	}

	/**
	 * The enemy-kind increase methods each add exactly 1 to their own counter, and their reduce
	 * counterparts below each subtract exactly 1.
	 */
	public void increaseEnemyAirTransfer() {
		numberEnimyAirTransfer.increase(1);
	}

	public void increaseEnemyAirshipbombermob() {
		numberEnimyAirshipbombermob.increase(1);
	}

	public void increaseEnemyAxitbomber() {
		numberEnimyAxitbomber.increase(1);
	}

	public void increaseEnemyB95Bomber() {
		numberEnimyB95Bomber.increase(1);
	}

	public void increaseEnemyBighelicopter() {
		numberEnimyBigHelicopter.increase(1);
	}

	public void increaseEnemyF16Bomber() {
		numberEnimyF16Bomber.increase(1);
	}

	public void increaseEnemyHelicopter1() {
		numberEnimyHelicopter1.increase(1);
	}

	public void increaseEnemyJetfighter() {
		numberEnimyJetfighter.increase(1);
	}

	public void increaseEnemyJetfighterAi() {
		numberEnimyJetfighterAi.increase(1);
	}

	public void increaseEnemyKamikaze() {
		numberEnimyKamikaze.increase(1);
	}

	public void increaseEnemyMediumHelicopter() {
		numberEnimyMediumHelicopter.increase(1);
	}

	public void increaseEnemyMileedum() {
		numberEnimyMileedum.increase(1);
	}

	public void increaseEnemyRocketTank() {
		numberEnimyRocketTank.increase(1);
	}

	public void increaseEnemySmallBomber() {
		numberEnimySmallBomber.increase(1);
	}

	public void increaseEnemySonicBomber() {
		numberEnimySonicBomber.increase(1);
	}

	public void increaseEnemyTransfer() {
		numberEnimyTransfer.increase(1);
	}

	public void increaseEnemyTruckRocket() {
		numberEnimyTruckRocket.increase(1);
	}

	public void increaseEnimyBigBomber() {
		numberEnimyBigBomber.increase(1);
	}

	/**
	 * Adds the given amount, which may be any int, to the gold collected in this level.
	 */
	public void increaseGoldCollectPlayLevel(int number) {
		goldCollectPlayLevel.increase(number);
	}

	public void increaseInitEnimy() {
		numberInitEnimy.increase(1);
	}

	public void increaseKillEnimy() {
		numberKillEnimy.increase(1);
	}

	public void increaseNumberElectric() {
		numberElectric.increase(1);
	}

	public void increaseNumberFlak() {
		numberFlak.increase(1);
	}

	public void increaseNumberGun() {
		numberGun.increase(1);
	}

	public void increaseNumberHit() {
		numberHits.increase(1);
	}

	public void increaseNumberLaser() {
		numberLaser.increase(1);
	}

	public void increaseNumberMissle() {
		numberMissle.increase(1);
	}

	public void increaseNumberRocket() {
		numberRocket.increase(1);
	}

	/**
	 * Changes the total by an arbitrary amount, unlike the one-step init and kill counters.
	 */
	public void increaseTotalEnimy(int number) {
		numberTotalEnimy.increase(number);
	}

	public boolean isFullEnergy() {
		return isFullEnergy;
	}

	public boolean isPause() {
		return isPause;
	}

	public boolean isSaveMe() {
		return isUpdateSaveMe;
	}

	/**
	 * Creates any missing level lazily, so a new team or group can be registered. Duplicates are
	 * not filtered: adding the same entity twice stores it twice in the list.
	 */
	public void receiveEntity(int team, TypeComponent.TypeGroup group, Entity e) {
		if (!receiveEntity.containsKey(team)) {
			HashMap<TypeComponent.TypeGroup, LinkedList<Entity>> groups = new HashMap<TypeComponent.TypeGroup, LinkedList<Entity>>();
			LinkedList<Entity> entities = new LinkedList<Entity>();
			entities.add(e);
			groups.put(group, entities);

			receiveEntity.put(team, groups);
		} else if (!receiveEntity.get(team).containsKey(group)) {
			// The team exists but the group does not, so a new list holding e is placed under that
			// group.
			LinkedList<Entity> entities = new LinkedList<Entity>();
			entities.add(e);
			receiveEntity.get(team).put(group, entities);
		} else {
			// Both keys exist, so e is appended to the end of the list, which is the end that
			// removeEntityAmorside removes from first.
			receiveEntity.get(team).get(group).add(e);
		}
	}

	/**
	 * These reduce methods carry no lower bound here, so calling one with its counter at 0 passes
	 * the value straight to decrease(1).
	 */
	public void reduceEnemyF16Bomber() {
		numberEnimyF16Bomber.decrease(1);
	}

	public void reduceEnemyHelicopter1() {
		numberEnimyHelicopter1.decrease(1);
	}

	public void reduceEnemyJetfighter() {
		numberEnimyJetfighter.decrease(1);
	}

	public void reduceEnemyJetfighterAi() {
		numberEnimyJetfighterAi.decrease(1);
	}

	public void reduceEnemyKamikaze() {
		numberEnimyKamikaze.decrease(1);
	}

	public void reduceEnemyMediumHelicopter() {
		numberEnimyMediumHelicopter.decrease(1);
	}

	public void reduceEnemyMileedum() {
		numberEnimyMileedum.decrease(1);
	}

	public void reduceEnemyRocketTank() {
		numberEnimyRocketTank.decrease(1);
	}

	public void reduceEnemySmallBomber() {
		numberEnimySmallBomber.decrease(1);
	}

	public void reduceEnemySonicBomber() {
		numberEnimySonicBomber.decrease(1);
	}

	public void reduceEnemyTransfer() {
		numberEnimyTransfer.decrease(1);
	}

	public void reduceEnemyTruckRocket() {
		numberEnimyTruckRocket.decrease(1);
	}

	public void reduceEnimyAirTransfer() {
		numberEnimyAirTransfer.decrease(1);
	}

	public void reduceEnimyAirshipbombermob() {
		numberEnimyAirshipbombermob.decrease(1);
	}

	public void reduceEnimyAxitbomber() {
		numberEnimyAxitbomber.decrease(1);
	}

	public void reduceEnimyB95Bomber() {
		numberEnimyB95Bomber.decrease(1);
	}

	public void reduceEnimyBigBomber() {
		numberEnimyBigBomber.decrease(1);
	}

	public void reduceEnimyBighelicopter() {
		numberEnimyBigHelicopter.decrease(1);
	}

	public void reduceInitEnimy() {
		numberInitEnimy.decrease(1);
	}

	public void reduceKillEnimy() {
		numberKillEnimy.decrease(1);
	}

	public void reduceTotalEnimy(int number) {
		numberTotalEnimy.decrease(number);
	}

	/**
	 * Only the three known team keys do anything; any other value returns without change.
	 */
	public void removeAllEntity(int team) {
		if (team == U.PLAYER) {
			removeAllPlayer();
		} else if (team == U.ENEMY) {
			removeAllEnemy();
		} else if (team == U.DECORATION) {
			removeAllNone();
		}
	}

	/**
	 * The team and group must both be registered, or the nested get throws a NullPointerException
	 * before anything is removed.
	 */
	public void removeEntity(Entity e, int team, TypeComponent.TypeGroup group) {
		// LinkedList.remove(Object) drops only the first equal element, so an entity registered
		// twice stays in the list once.
		if (receiveEntity.get(team).get(group).contains(e)) {
			receiveEntity.get(team).get(group).remove(e);
		}
		// Deletion runs even when e was not found in the list, but only when e is active.
		if (e.isActive()) {
			e.deleteFromWorld();
		}
	}

	/**
	 * Empties the list from its tail, deleting each entity from the world as it is taken off. It
	 * recurses once per entity, so stack depth grows with the list length. Unlike removeEntity, it
	 * calls deleteFromWorld without checking isActive first. An empty list returns at once.
	 */
	public void removeEntityAmorside(int team, TypeComponent.TypeGroup group) {
		if (receiveEntity.get(team).get(group).size() > 0) {
			Entity e = receiveEntity.get(team).get(group).removeLast();
			e.deleteFromWorld();
			removeEntityAmorside(team, group);
		}
	}

	/**
	 * Needs exactly U.PLAYER or U.PLAYER_SECOND; any other team value, or an inactive entity,
	 * leaves the field untouched.
	 */
	public void removeEntityPlayer(int team) {
		if (team == U.PLAYER && Player != null && Player.isActive()) {
			// The registry key here is the entity's Definition side and its TypeComponent group.
			// They must equal the pair the entity was registered under, or removeEntity looks up a
			// missing team or group.
			removeEntity(Player, Player.getComponent(Definition.class).getSide(), Player.getComponent(TypeComponent.class).getGroup());
			// Cleared so that getEntityPlayer returns null and getCurrentHealth returns 0
			// afterwards, and a repeat call does nothing.
			Player = null;
		} else if (team == U.PLAYER_SECOND && Player_second != null && Player_second.isActive()) {
			removeEntity(Player_second, Player_second.getComponent(Definition.class).getSide(), Player_second.getComponent(TypeComponent.class).getGroup());
			Player_second = null;
		}
	}

	/**
	 * Same pattern as removeEntityPlayer for the shield: registry removal, world deletion, then
	 * the field is cleared to null.
	 */
	public void removeShilePlayer() {
		if (Player_Shild != null && Player_Shild.isActive()) {
			removeEntity(Player_Shild, Player_Shild.getComponent(Definition.class).getSide(), Player_Shild.getComponent(TypeComponent.class).getGroup());
			Player_Shild = null;
		}
	}

	/**
	 * Resets the hit tally to 0 directly, rather than stepping it down one at a time.
	 */
	public void set0Hit() {
		numberHits.set(0);
	}

	public void setActionBoss(boolean action) {
		action_boss = action;
	}

	public void setBulletLaserPlayer(Entity bulletLaserPlayer) {
		this.bulletLaserPlayer = bulletLaserPlayer;
	}

	public void setBulletSpecialLaserPlayer(Entity bulletSpecialLaserPlayer) {
		this.bulletSpecialLaserPlayer = bulletSpecialLaserPlayer;
	}

	public void setElectricPlayer(Entity electricPlayer) {
		this.electricPlayer = electricPlayer;
	}

	/**
	 * Every team other than U.PLAYER stores into Player_second, while removeEntityPlayer only
	 * clears it when given U.PLAYER_SECOND.
	 */
	public void setEntityPlayer(Entity player, int team) {
		if (team == U.PLAYER) {
			Player = player;
		} else
			Player_second = player;
	}

	public void setEntityShieldPlayer(Entity shield) {
		Player_Shild = shield;
	}

	public void setFlakPlayer(Entity flakPlayer) {
		this.flakPlayer = flakPlayer;
	}

	public void setFullEnergy(boolean isFull) {
		isFullEnergy = isFull;
	}

	/**
	 * Until this is called, getGameUi returns null, since the constructor never sets gameUI.
	 */
	public void setGameUI(UIGame ui) {
		gameUI = ui;
	}

	public void setGoldCollectPlayLevel(int gold) {
		goldCollectPlayLevel.set(gold);
	}

	public void setGunAnimation(Entity gunAnimation) {
		this.gunAnimation = gunAnimation;
	}

	public void setGunPlayer(Entity gunPlayer) {
		this.gunPlayer = gunPlayer;
	}

	public void setHealthCurrentBoss(float health) {
		healthCurrentBoss = health;
	}

	public void setIndexCurrentWave(int index) {
		waveIndexCurrent = index;
	}

	/**
	 * Stores any int; getIsUseNuclear returns it unchanged.
	 */
	public void setIsUseNuclear(int number) {
		this.isUseNuclear.set(number);
	}

	public void setLaserGlare(Entity laserGlare) {
		this.laserGlare = laserGlare;
	}

	public void setLaserPlayer(Entity laserPlayer) {
		this.laserPlayer = laserPlayer;
	}

	public void setMapCurrent(int mapCurrent) {
		mapCurreent = mapCurrent;
	}

	public void setMaxHealthBoss(float maxHealth) {
		maxHealthBoss = maxHealth;
	}

	public void setMisslePlayer(Entity misslePlayer) {
		this.misslePlayer = misslePlayer;
	}

	public void setNumberElectric(int number) {
		numberElectric.set(number);
	}

	public void setNumberFlak(int number) {
		numberFlak.set(number);
	}

	public void setNumberGun(int number) {
		numberGun.set(number);
	}

	public void setNumberLaser(int number) {
		numberLaser.set(number);
	}

	public void setNumberMissle(int number) {
		numberMissle.set(number);
	}

	public void setNumberRocket(int number) {
		numberRocket.set(number);
	}

	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}

	public void setRocketPlayer(Entity rocketPlayer) {
		this.rocketPlayer = rocketPlayer;
	}

	public void setStyleMap(LevelScene.MapStyle style_map) {
		this.style_map = style_map;
	}

	/**
	 * The timers accept any float, with no check against each other or against the wave count.
	 */
	public void setTimeNextWave(float time) {
		timeNextWave = time;
	}

	public void setTimeTotalWave(float time) {
		timeTotalWave = time;
	}

	public void setTimeWaveCurrent(float time) {
		timeWaveCurrent = time;
	}

	public void setTotalWave(int totalWave) {
		this.totalWave = totalWave;
	}

	public void setUiGameScene(LevelScene uiGameScene) {
		this.uiGameScene = uiGameScene;
	}

	/**
	 * Orders entities by Kinematics y, highest first.
	 */
	public class comparator implements Comparator<Entity> {

		/**
		 * Used by compare to read each entity's Kinematics.
		 */
		@Mapper
		private ComponentMapper<Kinematics> depthMapper;

		/**
		 * The larger y sorts first: with y values 5 and 2, compare returns -1, so the entity at 5
		 * comes before the one at 2, and equal y values return 0.
		 */
		@Override
		public int compare(Entity arg0, Entity arg1) {
			Kinematics c1 = depthMapper.getSafe(arg0);
			Kinematics c2 = depthMapper.getSafe(arg1);
			if (c1.getY() < c2.getY())
				return 1;
			else if (c1.getY() > c2.getY())
				return -1;
			else
				return 0;
		}
	}

}
