/*
 * Holds the player's saved progress and settings: gold, weapon upgrade levels, the lock and star
 * value of each of 60 levels, three current missions with their progress counters, tutorial flags
 * and on/off options. Most numbers are kept in JEncryptedInteger rather than plain ints, and the
 * class extends JLocalSaving, the type G.configSaver is parameterised with. The constructor runs
 * init, which builds the missions and fills the level arrays, so every getter can be used right
 * after construction. Mission counters only grow while the missionEnableCount flag for their type
 * is set. Helper.completeMission and Helper.percentMissionComple read those counters through
 * G.config.
 */
package com.talvovex.common;

import com.talvovex.heavyweapon.specific.DataMission;
import com.talvovex.jarvis.crypto.JEncryptedInteger;
import com.talvovex.jarvis.localsaving.model.JLocalSaving;

import java.util.ArrayList;

public class Config extends JLocalSaving {
	// check mission complete or not
	public final JEncryptedInteger MISSION_COMPLTED = new JEncryptedInteger(1);
	public final JEncryptedInteger MISSION_NO_COMPLTED = new JEncryptedInteger(0);

	// check else tutorial
	private boolean finishTutorialMap = false;
	private boolean finishTutorialMission = false;
	private boolean finishTutorialUpgrade = false;
	private boolean finishTutorialIngame = false;
	private boolean finishTutorialNuclear = false;
	/**
	 * Allocated with 10 entries in init, so valid indices for the tutorial getter and setter are 0
	 * to 9.
	 */
	private boolean[] disableIndexTutorial;

	public int dynamicDataVersion = 0;

	// config
	private boolean enableTutorial = true;
	private boolean soundEnable = true;
	private boolean musicEnable = true;
	private boolean vibrateEnable = true;
	private boolean touchPadEnable = true;
	private boolean enableVote = true;

	// setEnable count
	// missionEnableCount[1] = killEnemyMission
	// missionEnableCount[2] = upgradeMission
	// missionEnableCount[3] = timeSpecialSkillMission
	// missionEnableCount[4] = numberFinishMission
	// missionEnableCount[5] = numbergoldCollectionMission
	// missionEnableCount[6] = timeKillBossMission
	// missionEnableCount[7] = timeComboMission
	private boolean mission_complete_level_finish = false;
	/**
	 * Eight flags, one per mission type 0 to 7, matching the type numbers Helper.completeMission
	 * tests. Only index 0 starts true. A type outside 0 to 7 makes setEnableCountMission or
	 * getEnableCount throw.
	 */
	private boolean[] missionEnableCount = { true, false, false, false, false, false, false, false };
	private int numberOpenGame = 0;
	// time lock mission
	private boolean lockTimeMission = false;
	private long time_mission_open = 0;

	public int time_show_note_mision = 0;

	// quantity upgrade player
	private JEncryptedInteger levelPlayer = new JEncryptedInteger(0);

	// lever upgrade gun
	private JEncryptedInteger levelGun = new JEncryptedInteger(0);
	// lever upgrade misslle
	private JEncryptedInteger levelMissle = new JEncryptedInteger(0);
	/**
	 * Raised one step at a time by setLevelFlak, and read by Helper.frameFlak to pick a sprite
	 * frame.
	 */
	private JEncryptedInteger levelFlak = new JEncryptedInteger(0);
	// lever upgrade rocket
	private JEncryptedInteger levelRocket = new JEncryptedInteger(0);
	// lever upgrade laser
	private JEncryptedInteger levelLaser = new JEncryptedInteger(0);
	// levelElectric
	private JEncryptedInteger levelElectric = new JEncryptedInteger(0);
	// numberNuclear player
	private JEncryptedInteger numberNuclear = new JEncryptedInteger(0);
	// energy life and power
	private JEncryptedInteger numberEnergy = new JEncryptedInteger(0);
	// min Price
	private JEncryptedInteger minPrice = new JEncryptedInteger(0);
	// price Nuclear
	private JEncryptedInteger priceNuclear = new JEncryptedInteger(500);
	// quatity rocket
	private JEncryptedInteger quantityRocket = new JEncryptedInteger(0);
	// encryt_gold
	private JEncryptedInteger encryt_gold = new JEncryptedInteger(150);
	// number complte mission upgrade
	private JEncryptedInteger encryt_number_upgrade = new JEncryptedInteger(0);
	// number complte gold collection mission
	private JEncryptedInteger encryt_number_gold_collect = new JEncryptedInteger(0);
	// number complete map mission
	private JEncryptedInteger encryt_number_complete_map = new JEncryptedInteger(0);
	// number complte special skill
	private JEncryptedInteger encryt_number_special_skill = new JEncryptedInteger(0);
	// number complte kill boss mission
	private JEncryptedInteger encryt_number_kill_boss = new JEncryptedInteger(0);
	// number complte combo hit mission
	private JEncryptedInteger encryt_number_combo_hit = new JEncryptedInteger(0);
	// encryt_lock_level
	private JEncryptedInteger[] encryt_lock_level = new JEncryptedInteger[60];
	// encryt_star_level
	private JEncryptedInteger[] encryt_star_level = new JEncryptedInteger[60];
	// saving number enemy kill in mission
	private JEncryptedInteger encryt_idenemyMission = new JEncryptedInteger(0);
	// saving number of tutorial;
	private JEncryptedInteger encryt_tutorial_index = new JEncryptedInteger(0);
	// save me index
	private JEncryptedInteger encryt_index_save_me = new JEncryptedInteger(0);

	/**
	 * Three slots, filled in init. getDataMission returns this array itself, so changes a caller
	 * makes to it change this state.
	 */
	private DataMission[] missionCurrent = new DataMission[3];

	public boolean loggedInFacebook = false;
	public String userFacebookUid = "";
	public JEncryptedInteger shareFacebook = new JEncryptedInteger(0);
	public long lastFriendsCheck = 0;
	public long lastGetFriends = 0;
	public ArrayList<MyFb.FriendInfo> allFriends = new ArrayList<MyFb.FriendInfo>();
	public ArrayList<MyFb.FriendInfo> friendsPlayed = new ArrayList<MyFb.FriendInfo>();
	public int divUid = 0;
	public long lastSubmitConfig = 0;
	public int numStartGame = 0;
	public int adsCounterMap = 0;
	public int adsCounterUpgrade = 0;
	public int adsCounterMission = 0;

	public Config() {
		// Field initializers have already run here, so init sees mission_complete_level_finish as
		// false and both level arrays as all null.
		init();
	}

	private void init() {
		for (int i = 0; i < 3; i++) {
			missionCurrent[i] = new DataMission(i);
		}
		// All three missions are created in the loop above before any is randomized. Each chosen
		// mission's type then gets its counter flag set, so progress toward it starts counting.
		// Flags for other types are left as they are.
		for (int i = 0; i < 3; i++) {
			missionCurrent[i].randomMission(true, getFinishMissionLevel());
			setEnableCountMission(missionCurrent[i].getStypeMissionCurrent(), true);
		}
		// Unlocks only level 0, locks levels 1 to 59 and clears all stars. The setters create the
		// missing JEncryptedInteger entries on this first pass.
		for (int i = 0; i < 60; i++) {
			if (i == 0)
				setLockLevel(i, false);
			else
				setLockLevel(i, true);
			setStarLevel(i, 0);
		}
		// The loop sets false, which a new boolean array already holds.
		disableIndexTutorial = new boolean[10];
		for (int i = 0; i < disableIndexTutorial.length; i++) {
			disableIndexTutorial[i] = false;
		}
	}

	public void IncreaseGold(int gold) {
		encryt_gold.increase(gold);
	}

	public int allEnemyKilled() {
		return encryt_idenemyMission.get();
	}

	public void decreaseIndexSaveMe() {

		// Floors the value at 0. increaseIndexSaveMe caps it at 59, so together they keep it in 0
		// to 59.
		if (encryt_index_save_me.get() > 0) {
			encryt_index_save_me.decrease(1);
		}
	}

	public void decreaseKiledEnemy() {
		// No floor here, so repeated calls can drive the kill count below zero.
		encryt_idenemyMission.decrease(1);
	}

	public void decreaseNumberSpecialSkill() {
		// Lowers numberNuclear by one with no check, so the stock can go negative.
		numberNuclear.decrease(1);
	}

	public DataMission[] getDataMission() {
		// Returns the live array, not a copy.
		return missionCurrent;
	}

	public boolean getEnableCount(int type) {
		return missionEnableCount[type];
	}

	public boolean getFinishMissionLevel() {
		return mission_complete_level_finish;
	}

	public int getGold() {
		return encryt_gold.get();
	}

	public int getIndexSaveMe() {
		return encryt_index_save_me.get();
	}

	/**
	 * Scans for the first level whose stars are 0 or less and returns the level before it. With
	 * stars {3, 2, 0, ...} the scan stops at i = 2 and returns 1. If level 0 has no stars it
	 * returns 0, the same as when only level 0 has stars.
	 */
	public int getLastCompletedLevelIndex() {
		int index = 0;
		for (int i = 0; i < encryt_star_level.length; i++) {
			if (getStarLevel(i) <= 0) {
				if (i != 0) {
					index = i - 1;
				}
				return index;
			}
		}
		// every level has stars
		return 59;
	}

	public int getLevelElectric() {
		return levelElectric.get();
	}

	public int getLevelFlak() {
		return levelFlak.get();
	}

	public int getLevelGun() {
		return levelGun.get();
	}

	public int getLevelLaser() {
		return levelLaser.get();
	}

	public int getLevelMissle() {
		return levelMissle.get();
	}

	public int getLevelPlayer() {
		return levelPlayer.get();
	}

	public int getLevelRocket() {
		return levelRocket.get();
	}

	public int getMinPrice() {
		return minPrice.get();
	}

	public int getNumberEnergy() {
		return numberEnergy.get();
	}

	public int getNumberGoldCollection() {
		return encryt_number_gold_collect.get();
	}

	public int getNumberNuclear() {
		return numberNuclear.get();
	}

	public int getNumberOpenGame() {
		return numberOpenGame;
	}

	public int getPriceNuclear() {
		return priceNuclear.get();
	}

	public int getQuantityRocket() {
		return quantityRocket.get();
	}

	public int getStarLevel(int inx) {
		// inx must be 0 to 59, the size of the array.
		return encryt_star_level[inx].get();
	}

	public int getTimeComboHit() {
		return encryt_number_combo_hit.get();
	}

	public int getTimeCompleteMap() {
		return encryt_number_complete_map.get();
	}

	public int getTimeKillBoss() {
		return encryt_number_kill_boss.get();
	}

	public long getTimeMission() {
		return time_mission_open;
	}

	public int getTimeUpgrade() {
		return encryt_number_upgrade.get();
	}

	public int getTimeUseSpecialSkill() {
		return encryt_number_special_skill.get();
	}

	public void increaseIndexSaveMe() {
		// Caps the value at 59, which matches the last level index.
		if (encryt_index_save_me.get() < 59) {
			encryt_index_save_me.increase(1);
		}
	}

	public void increaseKiledEnemy() {
		// Kills only count while the type 1 flag is set. Any other kill is dropped, not held for
		// later.
		if (missionEnableCount[1])
			encryt_idenemyMission.increase(1);
	}

	public void increaseNumberEnergy() {
		numberEnergy.increase(1);
	}

	public void increaseNumberGoldCollection(int gold) {
		// Adds the collected amount, not one, and only while the type 5 flag is set.
		if (missionEnableCount[5])
			encryt_number_gold_collect.increase(gold);
	}

	public void increaseNumberNuclear() {
		numberNuclear.increase(1);
	}

	public void increaseTimeComboHit() {
		if (missionEnableCount[7])
			encryt_number_combo_hit.increase(1);
	}

	public void increaseTimeCompleteMap() {
		if (missionEnableCount[4])
			encryt_number_complete_map.increase(1);
	}

	public void increaseTimeKillBoss() {
		if (missionEnableCount[6])
			encryt_number_kill_boss.increase(1);
	}

	public void increaseTimeUpgrade() {
		if (missionEnableCount[2])
			encryt_number_upgrade.increase(1);
	}

	public void increaseTimeUseSpecialSkill() {
		if (missionEnableCount[3])
			encryt_number_special_skill.increase(1);
	}

	public boolean isCompleteMission(int index) {
		// index must be 0 to 2.
		return missionCurrent[index].isCompleteMission() == MISSION_COMPLTED.get();
	}

	public boolean isDisableIndexTutorial(int inx) {
		return disableIndexTutorial[inx];
	}

	public boolean isEnableTutorial() {
		return enableTutorial;
	}

	public boolean isEnableVote() {
		return enableVote;
	}

	public boolean isFinishTutorialIngame() {
		return finishTutorialIngame;
	}

	public boolean isFinishTutorialMap() {
		return finishTutorialMap;
	}

	public boolean isFinishTutorialMission() {
		return finishTutorialMission;
	}

	public boolean isFinishTutorialNuclea() {
		return finishTutorialNuclear;
	}

	public boolean isFinishTutorialUpgrade() {
		return finishTutorialUpgrade;
	}

	// co phai lan dau choi game khong
	private boolean isFirstGame = true;

	public boolean isFirstPlayGame() {
		return isFirstGame;
	}

	public boolean isLockLevel(int inx) {
		// Follows the encoding in setLockLevel: a stored 0 reads as locked, any other value as
		// unlocked.
		if (encryt_lock_level[inx].get() == 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isLockTimeMission() {
		return lockTimeMission;
	}

	public boolean isMusicEnable() {
		return musicEnable;
	}

	public boolean isSoundEnable() {
		return soundEnable;
	}

	public boolean isTouchPadEnable() {
		return touchPadEnable;
	}

	public boolean isVibrateEnable() {
		return vibrateEnable;
	}

	/**
	 * The reset methods clear a counter without touching its enable flag, so counting goes on if
	 * the flag stays set.
	 */
	public void resetKiledEnemy() {
		encryt_idenemyMission.set(0);
	}

	public void resetNumberGoldCollection() {
		encryt_number_gold_collect.set(0);
	}

	public void resetTimeComboHit() {
		encryt_number_combo_hit.set(0);
	}

	public void resetTimeCompleteMap() {
		encryt_number_complete_map.set(0);
	}

	public void resetTimeKillBoss() {
		encryt_number_kill_boss.set(0);
	}

	public void resetTimeUpgrade() {
		encryt_number_upgrade.set(0);
	}

	public void resetTimeUseSpecialSkill() {
		encryt_number_special_skill.set(0);

	}

	public void setDisableIndexTutorial(int inx, boolean inxT) {
		disableIndexTutorial[inx] = inxT;
	}

	public void setEnableCountMission(int type, boolean count) {
		missionEnableCount[type] = count;
	}

	public void setEnableTutorial(boolean enableTutorial) {
		this.enableTutorial = enableTutorial;
	}

	public void setEnableVote(boolean enableVote) {
		this.enableVote = enableVote;
	}

	public void setFinishMissionLevel(boolean isFinish) {
		mission_complete_level_finish = isFinish;
	}

	public void setFinishTutorialIngame(boolean finishTutorialIngame) {
		this.finishTutorialIngame = finishTutorialIngame;
	}

	public void setFinishTutorialMap(boolean finishTutorialMap) {
		this.finishTutorialMap = finishTutorialMap;
	}

	public void setFinishTutorialMission(boolean finishTutorialMission) {
		this.finishTutorialMission = finishTutorialMission;
	}

	public void setFinishTutorialNuclea(boolean finishTutorialNuclear) {
		this.finishTutorialNuclear = finishTutorialNuclear;
	}

	public void setFinishTutorialUpgrade(boolean finishTutorialUpgrade) {
		this.finishTutorialUpgrade = finishTutorialUpgrade;
	}

	// dat check co lan dau an vao game ko
	public void setFirstGame(boolean isFirstGame) {
		this.isFirstGame = isFirstGame;
	}

	public void setGold(int gold) {
		encryt_gold.set(gold);
	}

	public void setLevelElectric() {
		// These level setters take no value. Each call raises its level by exactly one.
		levelElectric.increase(1);
	}

	public void setLevelFlak() {
		levelFlak.increase(1);
	}

	public void setLevelGun() {
		levelGun.increase(1);
	}

	public void setLevelLaser() {
		levelLaser.increase(1);
	}

	public void setLevelMissle() {
		levelMissle.increase(1);
	}

	public void setLevelPlayer() {
		levelPlayer.increase(1);
	}

	public void setLevelRocket() {
		levelRocket.increase(1);
	}

	public void setLockLevel(int inx, boolean lock) {
		// stored 0 means locked, 1 means unlocked
		int stored = lock ? 0 : 1;
		// The entry is null until the first call for that index, which init makes, so it is
		// created once and then reused.
		if (encryt_lock_level[inx] != null)
			encryt_lock_level[inx].set(stored);
		else
			encryt_lock_level[inx] = new JEncryptedInteger(stored);
	}

	public void setLockTimeMission(boolean lock) {
		lockTimeMission = lock;
	}

	public void setMinPrice(int min) {
		minPrice.set(min);
	}

	public void setMission(int index, int value) {
		// Stores value as given. Helper.completeMission writes 1, the value of MISSION_COMPLTED.
		missionCurrent[index].setCompleteMission(value);
	}

	public void setMusicEnable(boolean musicEnable) {
		this.musicEnable = musicEnable;
		// Unlike the other option setters, this one also passes the new state to AudioManager so
		// music changes at once.
		AudioManager.toogleMusic(musicEnable);
	}

	public void setNumberEnergy(int energy) {
		numberEnergy.set(energy);
	}

	public void setNumberOpenGame() {
		// Adds one to the count of game openings on every call. It takes no value.
		numberOpenGame++;
	}

	public void setQuantityRocket(int quatityRocket) {
		this.quantityRocket.set(quatityRocket);
	}

	public void setSoundEnable(boolean soundEnable) {
		this.soundEnable = soundEnable;
	}

	public void setStarLevel(int inx, int num) {
		if (encryt_star_level[inx] != null)
			encryt_star_level[inx].set(num);
		else
			encryt_star_level[inx] = new JEncryptedInteger(num);
	}

	public void setTimeComboHit(int comboHit) {
		// Keeps the highest value seen, so a smaller comboHit is ignored. Unlike
		// increaseTimeComboHit, this does not check missionEnableCount[7].
		if (encryt_number_combo_hit.get() < comboHit) {
			encryt_number_combo_hit.set(comboHit);
		}
	}

	public void setTimeMissionOpen(long time) {
		time_mission_open = time;
	}

	public void setTouchPadEnable(boolean touchPadEnable) {
		this.touchPadEnable = touchPadEnable;
	}

	public void setVibrateEnable(boolean vibrateEnable) {
		this.vibrateEnable = vibrateEnable;
	}

}
