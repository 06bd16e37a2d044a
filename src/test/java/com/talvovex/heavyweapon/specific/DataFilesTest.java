/*
 * Reads the data files through a headless file system and checks every entry the game looks up:
 * each value under U's K fields, the waves of every level, and every line of the mission lists
 * plus the level-completion chain. files() must run first, because the readers go through
 * Gdx.files, G.t and G.config.
 */
package com.talvovex.heavyweapon.specific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.talvovex.common.Config;
import com.talvovex.common.G;
import com.talvovex.common.Helper;
import com.talvovex.common.T;
import com.talvovex.heavyweapon.sort.WaveSystem;

/**
 * The game's readers read the data files in assets/ for every index the game uses.
 */
public class DataFilesTest {

	@BeforeClass
	public static void files() {
		Gdx.files = new HeadlessFiles();
		G.t = T.create("en");
		G.config = new Config();
	}

	@Test
	public void valuesHoldEveryIdOfU() throws Exception {
		LevelValues lv = new LevelValues();
		WeaponValues wv = new WeaponValues();
		// Only public fields whose names start with K are checked, and each holds either one id or
		// an array of ids.
		for (Field f : U.class.getFields()) {
			if (!f.getName().startsWith("K"))
				continue;
			int[] ids = f.getType() == int.class ? new int[] { f.getInt(null) } : (int[]) f.get(null);
			for (int id : ids) {
				// The 70-level upgrade tables are read through WeaponValues; f throws for a missing id.
				float v = ids.length == 70 ? wv.f(id) : lv.f(id);
				assertTrue(f.getName() + " " + id, v > 0);
			}
		}
		// The upgrade screen uses quantity - 1 as a frame of the 3-frame rocket gun.
		for (int id : U.KF_ROCKET_QUANTITY)
			assertTrue(wv.i(id) >= 1 && wv.i(id) <= 3);
	}

	@Test
	public void everyLevelHasWaves() {
		// Levels 0 to 59 plus the two extra indices 100 and 101 make 62 entries.
		int[] levels = new int[62];
		for (int i = 0; i < 60; i++)
			levels[i] = i;
		levels[60] = 100;
		levels[61] = 101;
		for (int n : levels) {
			// A new share for each level keeps one level's totals from carrying into the next; the
			// WaveSystem constructor alone must fill it.
			LevelShare share = new LevelShare();
			new WaveSystem(null, share, null, n);
			assertTrue("wave " + n, share.getTotalWave() > 0 && share.getTotalEnimy() > 0);
		}
	}

	@Test
	public void missionListsHoldEveryEntry() {
		String[] files = { "kill_ms.mi", "up_ms.mi", "special_ms.mi", "cmap_ms.mi", "usegold_ms.mi",
				"kboss_ms.mi", "combhit_ms" };
		// entries[k] is how many lines are read from files[k], and k + 1 goes to DataMission
		// alongside each line.
		int[] entries = { 11, 10, 10, 5, 11, 5, 5 };
		for (int k = 0; k < files.length; k++) {
			String last = null;
			for (int i = 0; i < entries[k]; i++) {
				String line = Helper.loadFileMission(Gdx.files.internal("file/" + files[k]), i);
				DataMission m = new DataMission(1, k + 1, line);
				// A short file would hand out its last line again.
				assertFalse(line, line.equals(last));
				// Each line must give a positive count and a positive last field once slitMission
				// splits it.
				assertTrue(line, m.getNumberMission() > 0 && Helper.converInt(m.slitMission()[m.slitMission().length - 1]) > 0);
				last = line;
			}
		}
		// The level chain: "Complete level N" for N = 1..60, done once level N is won and N + 1 opens.
		DataMission chain = new DataMission(0);
		for (int i = 0; i < 60; i++) {
			chain.randomMission(false, false);
			assertEquals(i + 1, chain.getNumberMission());
			assertTrue(chain.getGoldMission() > 0);
			Helper.completeMission(chain);
			// Not done before level N is won; level 60 opens nothing, so its entry is done at once.
			assertEquals(i == 59, chain.isCompleteMission() == 1);
			if (i < 59)
				G.config.setLockLevel(i + 1, false);
			Helper.completeMission(chain);
			assertEquals(1, chain.isCompleteMission());
		}
		// Once all 60 chain entries are done, G.config reports the level mission as finished.
		assertTrue(G.config.getFinishMissionLevel());
	}
}
