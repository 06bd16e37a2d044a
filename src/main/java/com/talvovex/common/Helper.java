/*
 * Static helpers for the game. They mark missions complete by checking Config counters, turn
 * strings into numbers with -1 on failure, and draw texture regions centred on a point with the
 * angle given in radians. Others map upgrade levels to sprite frame numbers, pick random screen
 * positions, read one line of a mission file and return a mission type's raw progress count.
 */
package com.talvovex.common;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.talvovex.heavyweapon.specific.DataMission;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Scanner;

public class Helper {
	/**
	 * Skips null and already completed missions. For types 2 to 7, the first field of slitMission
	 * is the target, and the mission completes once the matching Config counter reaches it. For
	 * example, target "3" with 3 upgrades completes. Type 0 holds a 1-based level number: "5"
	 * checks level index 4 and completes if that level is unlocked.
	 */
	public static void completeMission(DataMission mission) {
		if (mission != null && mission.isCompleteMission() != G.config.MISSION_COMPLTED.get()) {
			if (mission.getStypeMissionCurrent() == 0) {
				// complete level
				int index = converInt(mission.slitMission()[0]);
				index = index - 1;
				if (!G.config.isLockLevel(index)) {
					mission.setCompleteMission(1);
				}

			} else if (mission.getStypeMissionCurrent() == 1) {
				// kill enemy
				String[] data = mission.slitMission();
				String nameEnemy = data[0];
				// Only the total kill count is checked, and only when the first field is "all".
				// data[1] is trimmed but data[0] is not.
				if (nameEnemy.equals("all") && converInt(data[1].trim()) <= G.config.allEnemyKilled()) {
					mission.setCompleteMission(G.config.MISSION_COMPLTED.get());
				}
			} else if (mission.getStypeMissionCurrent() == 2) {
				// upgrade
				int timeUpgrade = converInt(mission.slitMission()[0]);
				if (G.config.getTimeUpgrade() >= timeUpgrade) {
					mission.setCompleteMission(G.config.MISSION_COMPLTED.get());
				}
			} else if (mission.getStypeMissionCurrent() == 3) {
				// timeSpecialSkillMission
				int timeSpecialSkill = converInt(mission.slitMission()[0]);
				if (G.config.getTimeUseSpecialSkill() >= timeSpecialSkill) {
					mission.setCompleteMission(G.config.MISSION_COMPLTED.get());
				}
			} else if (mission.getStypeMissionCurrent() == 4) {
				// numberFinishMission
				int numberFinishMisission = converInt(mission.slitMission()[0]);
				if (G.config.getTimeCompleteMap() >= numberFinishMisission) {
					mission.setCompleteMission(G.config.MISSION_COMPLTED.get());
				}
			} else if (mission.getStypeMissionCurrent() == 5) {
				// numbergoldCollectionMission
				int numbergoldCollection = converInt(mission.slitMission()[0]);
				if (G.config.getNumberGoldCollection() >= numbergoldCollection) {
					mission.setCompleteMission(G.config.MISSION_COMPLTED.get());
				}
			} else if (mission.getStypeMissionCurrent() == 6) {
				// timeKillBossMission
				int timeKillBossMission = converInt(mission.slitMission()[0]);
				if (G.config.getTimeKillBoss() >= timeKillBossMission) {
					mission.setCompleteMission(G.config.MISSION_COMPLTED.get());
				}
			} else if (mission.getStypeMissionCurrent() == 7) {
				// timeComboMission
				int timeComboMission = converInt(mission.slitMission()[0]);
				if (G.config.getTimeComboHit() >= timeComboMission) {
					mission.setCompleteMission(G.config.MISSION_COMPLTED.get());
				}
			}
		}
	}

	/**
	 * Returns -1 for null or badly formed text, so a parsed -1 looks the same as a failure.
	 */
	public static float converFloat(String s) {
		float f = -1;
		try {
			f = Float.parseFloat(s);
		} catch (NullPointerException e) {
			return -1;
		} catch (NumberFormatException e) {
			return -1;
		}
		return f;
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null as well as bad text, so both give -1.
	 */
	public static int converInt(String s) {
		int value = -1;
		try {
			value = Integer.parseInt(s);
		} catch (NumberFormatException e) {
		}
		return value;
	}

	public static void drawR(SpriteBatch spriteBatch, TextureRegion tex, float x, float y) {
		drawR(spriteBatch, tex, x, y, 1, 1, 0);
	}

	// angle is in radians
	public static void drawR(SpriteBatch spriteBatch, TextureRegion tex, float x, float y, float scaleX, float scaleY,
			float angle) {
		// Shifts by half the region's size so (x, y) is the centre and rotation turns about that
		// centre. A 64x32 region at (100, 100) is drawn from (68, 84).
		float width = tex.getRegionWidth();
		float height = tex.getRegionHeight();
		spriteBatch.draw(tex, x - width / 2, y - height / 2, width / 2, height / 2, width, height, scaleX, scaleY,
				angle * MathUtils.radiansToDegrees);
	}

	/**
	 * Same centring as drawR, but the rotation origin is given by the caller, measured from the
	 * region's bottom-left corner.
	 */
	public static void drawRCoordinates(SpriteBatch spriteBatch, TextureRegion tex, float x, float y, float originX,
			float originY, float scaleX, float scaleY, float angle) {
		float width = tex.getRegionWidth();
		float height = tex.getRegionHeight();
		spriteBatch.draw(tex, x - width / 2, y - height / 2, originX, originY, width, height, scaleX, scaleY, angle
				* MathUtils.radiansToDegrees);
	}

	public static void drawRWH(SpriteBatch spriteBatch, TextureRegion tex, float x, float y, float width, float height,
			float originX, float originY, float scaleX, float scaleY, float angle) {
		// Uses the caller's width and height instead of the region's own size, for both centring
		// and drawing.
		spriteBatch.draw(tex, x - width / 2, y - height / 2, originX, originY, width, height, scaleX, scaleY, angle
				* MathUtils.radiansToDegrees);
	}

	/**
	 * Levels 0 to 9 give frame 0, 10 to 19 give 1, and 20 or more give 2. For example, level 15
	 * gives 15 / 10 = 1.
	 */
	public static int frameFlak() {
		int flakFrame = 0;
		if (G.config.getLevelFlak() >= 20) {
			flakFrame = 2;
		} else {
			flakFrame = G.config.getLevelFlak() / 10;
		}
		return flakFrame;
	}

	/**
	 * Unlike frameFlak, this starts at frame 1: levels below 9 give 1, 9 to 18 give 2, and 19 or
	 * more give 3.
	 */
	public static int frameLaser() {
		int laserFrame = 0;
		int laserLevel = G.config.getLevelLaser();
		if (laserLevel > 18) {
			laserFrame = 3;
		} else if (laserLevel < 9) {
			laserFrame = 1;
		} else {
			laserFrame = 2;
		}
		return laserFrame;
	}

	public static int frameMissleElectric() {
		int electricFrame = 0;
		if (G.config.getLevelElectric() >= 20) {
			electricFrame = 2;
		} else {
			electricFrame = G.config.getLevelElectric() / 10;
		}
		return electricFrame;
	}

	public static int getXRandom() {
		// Returns 0 to 959.
		return G.rand.nextInt(960);
	}

	public static int getYRandom() {
		// Returns 300 to 579.
		return 300 + G.rand.nextInt(280);
	}

	/**
	 * Reads lines until it reaches the zero-based line index. Index 2 stops on the third line. If
	 * the file is shorter, the last line read is returned. An empty file, or an exception before
	 * any line is read, gives "".
	 */
	public static String loadFileMission(FileHandle readFile, int index) {
		Scanner scanner;
		String value = "";
		try {
			InputStream inputStream = readFile.read();
			BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
			scanner = new Scanner(bf);
			scanner.useLocale(Locale.US);
			int inx = 0;
			while (scanner.hasNextLine()) {
				value = scanner.nextLine();
				if (inx == index) {
					break;
				} else {
					inx++;
				}
			}
			scanner.close();
			bf.close();
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Returns the counter itself, not scaled to a percentage. Type 0 or any type outside 1 to 7
	 * gives -1.
	 */
	public static int percentMissionComple(int type_mission) {
		int percent = -1;
		if (type_mission == 1) {
			percent = G.config.allEnemyKilled();
		} else if (type_mission == 2) {
			percent = G.config.getTimeUpgrade();
		} else if (type_mission == 3) {
			percent = G.config.getTimeUseSpecialSkill();
		} else if (type_mission == 4) {
			percent = G.config.getTimeCompleteMap();

		} else if (type_mission == 5) {
			percent = G.config.getNumberGoldCollection();

		} else if (type_mission == 6) {
			percent = G.config.getTimeKillBoss();
		} else if (type_mission == 7) {
			percent = G.config.getTimeComboHit();
		}
		return percent;
	}
}
