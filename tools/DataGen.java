import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.TreeMap;

/**
 * Writes the game's plain data files into assets/: level_values and weapon_values (JSON keyed by
 * the ids of heavyweapon.specific.U), wave/<n>.wave and the mission lists file/*. Not part of the
 * game; its output is committed. Run from the repository root:
 *   javac -d /tmp/u src/main/java/com/talvovex/heavyweapon/specific/U.java
 *   java -cp /tmp/u tools/DataGen.java
 */
public class DataGen {

	static final String OUT = "assets/";

	public static void main(String[] args) throws Exception {
		TreeMap<Integer, String> level = new TreeMap<Integer, String>();
		TreeMap<Integer, String> weapon = new TreeMap<Integer, String>();
		// Ids of one index (one enemy or upgrade level) share a line of the JSON.
		TreeMap<Integer, Integer> line = new TreeMap<Integer, Integer>();
		Class<?> u = Class.forName("com.talvovex.heavyweapon.specific.U");
		for (Field f : u.getFields()) {
			String n = f.getName();
			if (!Modifier.isStatic(f.getModifiers()) || !n.startsWith("K"))
				continue;
			if (f.getType() == int.class) {
				level.put(f.getInt(null), num(value(n, 0)));
				line.put(f.getInt(null), -1);
				continue;
			}
			int[] ids = (int[]) f.get(null);
			// Upgrade tables have 70 levels and go to weapon_values; the rest to level_values.
			TreeMap<Integer, String> to = ids.length == 70 ? weapon : level;
			for (int i = 0; i < ids.length; i++) {
				to.put(ids[i], num(value(n, i)));
				line.put(ids[i], ids.length * 100 + (ids.length == 60 ? i / 20 : ids.length == 11 ? 0 : i));
			}
		}
		json("level_values", level, line);
		json("weapon_values", weapon, line);
		for (int n = 0; n < 60; n++)
			campaignWave(n);
		endlessWave();
		tutorialWave();
		missions();
	}

	/** Value of the field named n at index i (enemy level, upgrade level, item or revive count). */
	static double value(String n, int i) {
		switch (n) {
		// Enemy type speeds in pixels per second (the melee paratrooper falls at half of it).
		case "KI_B92BOMBER_SPEED": return 80;
		case "KI_AIRSHIPBOMBER_SPEED": return 60;
		case "KI_ROCKETTRUCK_SPEED": return 70;
		case "KI_KAMIKAZE_SPEED": return 150;
		case "KI_F16BOMBER_SPEED": return 120;
		case "KI_JETFIGHTER_SPEED": return 160;
		case "KI_JETFIGHTER2_SPEED": return 160;
		case "KI_BIGBOMBER_SPEED": return 50;
		case "KI_AXITBOMBER_SPEED": return 90;
		case "KI_SMALLBOMBER_SPEED": return 100;
		case "KI_AIRTRANSFER_SPEED": return 70;
		case "KI_HELICOPTER_SPEED": return 90;
		case "KI_SONICBOMBER_SPEED": return 180;
		case "KI_AIRTRANSFERBOMBER_SPEED": return 80;
		case "KI_MEDIUMHELICOPTER_SPEED": return 80;
		case "KI_BIGHELICOPTER_SPEED": return 60;
		case "KI_ROCKETTANK_SPEED": return 60;
		case "KI_MELEEDUM_SPEED": return 100;
		case "KI_SUM_PERCENT_RANDOM_ITEM": return 18;
		case "KF_PERCENT_HP_ITEM": return 0.3;
		case "KI_SHIELD_BLOOD_HP": return 100;
		case "KI_GOLD_SAVE_ME": return 50 + 25 * i;
		// Items by id (1 gold, 3 HP): seconds on the ground, and the percent of kills that leave
		// the item; KI_SUM_PERCENT_RANDOM_ITEM above is the sum of those percents.
		case "KF_TIME_LIFE_ITEM": return 8;
		case "KF_PERCENT_DROP_ITEM": return i == 1 ? 6 : i == 3 ? 3 : 1;
		// Player upgrades, level i = 0..69. *_SPEED is the cooldown between shots in seconds.
		case "KI_PLAYER_HP": return 100 + 20 * i;
		case "KI_PLAYER_HP_PRICE": return 100 + 50 * i;
		case "KI_GUN_POWER": return 10 + 3 * i;
		case "KF_GUN_SPEED": return 0.3 - 0.002 * i;
		case "KF_GUN_QUANTITY": return 1 + i / 30;
		case "KI_GUN_PRICE": return 80 + 40 * i;
		case "KI_MISSLE_POWER": return 30 + 6 * i;
		case "KF_MISSLE_SPEED": return 1.5 - 0.01 * i;
		case "KI_MISSLE_PRICE": return 120 + 50 * i;
		case "KI_FLAK_POWER": return 8 + 2 * i;
		case "KF_FLAK_SPEED": return 0.8 - 0.005 * i;
		case "KF_FLAK_QUANTITY": return 2 + i / 35;
		case "KI_FLAK_PRICE": return 120 + 50 * i;
		case "KI_ROCKET_POWER": return 40 + 8 * i;
		case "KF_ROCKET_SPEED": return 2 - 0.01 * i;
		// 1 to 3: the upgrade screen uses it less one as a frame of the 3-frame rocket gun.
		case "KF_ROCKET_QUANTITY": return 1 + i / 25;
		case "KI_ROCKET_PRICE": return 150 + 60 * i;
		case "KI_LASER_POWER": return 5 + i;
		case "KF_LASER_SPEED": return 3 - 0.01 * i;
		// Seconds the laser beam takes to fade.
		case "KF_LASER_QUANTITY": return 1;
		case "KI_LASER_PRICE": return 150 + 60 * i;
		case "KI_ELECTRIC_POWER": return 15 + 3 * i;
		case "KF_ELECTRIC_SPEED": return 1.2 - 0.006 * i;
		case "KI_ELECTRIC_PRICE": return 150 + 60 * i;
		// Boss, enemy level i = 0..49; bullet speed in pixels per second.
		case "KI_BOSS_DAMAGE": return 8 + i / 4;
		case "KI_BOSS_HP": return 500 + 80 * i;
		case "KF_BOSS_SPEED_BULLET": return 250 + 3 * i;
		case "KF_BOSS_GOLD": return 200 + 20 * i;
		case "KI_TRANSFER_HP": return 20 + 3 * i;
		case "KI_TRANSFER_DAMAGE": return 3 + i / 10;
		}
		// Enemy tables, level i = 0..49: base values per type, growing with the level.
		int hp = 30, dmg = 5, gold = 5;
		double rate = 0.5;
		if (n.contains("AIRSHIP")) { hp = 60; dmg = 6; gold = 8; rate = 0.6; }
		if (n.contains("ROCKETTRUCK")) { hp = 50; dmg = 5; gold = 6; }
		if (n.contains("KAMIKAZE")) { hp = 20; dmg = 10; gold = 4; rate = 0.4; }
		if (n.contains("F16")) { hp = 40; dmg = 6; gold = 6; }
		if (n.contains("BIGBOMBER")) { hp = 120; dmg = 10; gold = 15; rate = 0.8; }
		if (n.contains("SMALLBOMBER")) { hp = 25; dmg = 4; gold = 4; rate = 0.4; }
		if (n.contains("AIRTRANSFER")) { hp = 80; dmg = 6; gold = 10; rate = 0.6; }
		if (n.endsWith("_HP")) return hp + hp * i / 10;
		if (n.endsWith("_DAMAGE")) return dmg + (n.contains("KAMIKAZE") ? i / 2 : i * 3 / 20);
		if (n.endsWith("_GOLD_QUANTITY")) return gold + i;
		if (n.endsWith("_GOLD_RATE")) return rate;
		if (n.endsWith("_QUANTITY")) return 1 + i / 25;
		// Cooldown between shots in seconds; the rocket truck and F16 ones are also read as ints.
		if (n.endsWith("_SHOT_SPEED"))
			return n.contains("ROCKETTRUCK") ? 4 - i / 25 : n.contains("F16") ? 3 - i / 25 : 3 - 0.02 * i;
		throw new IllegalStateException("no value for " + n);
	}

	static String num(double v) {
		long r = Math.round(v);
		if (Math.abs(v - r) < 1e-9)
			return Long.toString(r);
		return String.format(java.util.Locale.US, "%.3f", v).replaceAll("0+$", "");
	}

	/** One JSON object of id: number, a new line where the line key changes. */
	static void json(String name, TreeMap<Integer, String> m, TreeMap<Integer, Integer> line) throws IOException {
		StringBuilder b = new StringBuilder("{");
		Integer last = null;
		for (Integer id : m.keySet()) {
			if (last != null)
				b.append(line.get(id).equals(line.get(last)) ? "," : ",\n");
			b.append('"').append(id).append("\":").append(m.get(id));
			last = id;
		}
		write(name, b.append("}\n").toString());
	}

	/** Bot types by zone: each zone of six levels brings new ones. */
	static final int[][] NEW_TYPES = { { 1, 2, 3 }, { 4, 5 }, { 6, 10 }, { 7, 12 }, { 8, 17 },
			{ 9, 11 }, { 13, 14 }, { 15 }, { 16 }, {} };

	static int[] pool(int zone) {
		int len = 0;
		for (int z = 0; z <= zone; z++)
			len += NEW_TYPES[z].length;
		int[] p = new int[len];
		int k = 0;
		for (int z = 0; z <= zone; z++)
			for (int t : NEW_TYPES[z])
				p[k++] = t;
		return p;
	}

	/**
	 * Level n: a few bot waves (header: duration; id; spawn entries "type count delay interval
	 * level"), more and stronger enemies as n grows; every sixth level ends with its zone's boss
	 * (header "kind duration", kind = boss type -1..-10; label; id; entries).
	 */
	static void campaignWave(int n) throws IOException {
		int zone = n / 6, step = n % 6, lv = n * 50 / 60 + 1;
		int[] p = pool(zone);
		StringBuilder b = new StringBuilder();
		int waves = 3 + n / 15;
		String interval = num(2.5 - n * 0.008);
		for (int w = 0; w < waves; w++) {
			// The newest types of the zone come first, then older ones.
			int t1 = p[(p.length - 1 - w + p.length * 4) % p.length];
			int t2 = p[(n + 2 * w) % p.length];
			if (t2 == t1)
				t2 = p[(n + 2 * w + 1) % p.length];
			b.append("15\nw").append(w + 1).append('\n');
			b.append(t1).append(' ').append(3 + n / 12).append(" 1 ").append(interval).append(' ').append(lv);
			b.append(' ').append(t2).append(' ').append(2 + n / 15).append(" 4 ").append(interval).append(' ')
					.append(lv).append('\n');
		}
		if (step == 5)
			b.append(-(zone + 1)).append(" 10\nboss\nb").append(zone + 1).append('\n').append(-(zone + 1))
					.append(" 1 2 1 ").append(lv).append('\n');
		write("wave/" + n + ".wave", b.toString());
	}

	/** Endless: every bot type in turn, stronger each wave, with a boss halfway and at the end. */
	static void endlessWave() throws IOException {
		StringBuilder b = new StringBuilder();
		for (int w = 0; w < 9; w++) {
			int lv = 1 + w * 3;
			b.append("15\ne").append(w + 1).append('\n');
			b.append(2 * w + 1).append(' ').append(4 + w).append(" 1 2 ").append(lv);
			b.append(' ').append(w == 8 ? 1 : 2 * w + 2).append(' ').append(3 + w).append(" 3 2 ").append(lv)
					.append('\n');
			if (w == 4)
				b.append("-3 10\nboss\nb1\n-3 1 2 1 ").append(lv).append('\n');
		}
		b.append("-10 10\nboss\nb2\n-10 1 2 1 25\n");
		write("wave/100.wave", b.toString());
	}

	/** First play: a few slow, weak enemies. */
	static void tutorialWave() throws IOException {
		write("wave/101.wave", "15\nt1\n1 3 2 3 1\n15\nt2\n3 2 1 3 1 1 2 4 3 1\n");
	}

	/**
	 * One mission a line: the first token is what Helper.completeMission tests, the second-last
	 * the number shown, the last the gold reward.
	 */
	static void missions() throws IOException {
		StringBuilder b = new StringBuilder();
		// "Complete level N" is done once level N + 1 is unlocked; level 60 unlocks nothing.
		for (int n = 1; n <= 60; n++)
			b.append(n < 60 ? n + 1 : 60).append(' ').append(n).append(' ').append(50 + 10 * n).append('\n');
		write("file/level_ms.mi", b.toString());
		b.setLength(0);
		for (int k : new int[] { 20, 40, 60, 80, 100, 150, 200, 250, 300, 400, 500 })
			b.append("all ").append(k).append(' ').append(50 + k).append('\n');
		write("file/kill_ms.mi", b.toString());
		list("file/up_ms.mi", new int[] { 1, 2, 3, 4, 5, 6, 8, 10, 12, 15 }, 50, 30);
		list("file/special_ms.mi", new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 }, 50, 30);
		list("file/cmap_ms.mi", new int[] { 1, 2, 3, 5, 8 }, 50, 40);
		list("file/usegold_ms.mi", new int[] { 100, 200, 300, 400, 500, 700, 900, 1200, 1500, 2000, 3000 }, 30, 0.25);
		list("file/kboss_ms.mi", new int[] { 1, 2, 3, 4, 5 }, 100, 100);
		list("file/combhit_ms", new int[] { 10, 20, 30, 40, 50 }, 50, 5);
	}

	static void list(String name, int[] counts, int base, double per) throws IOException {
		StringBuilder b = new StringBuilder();
		for (int k : counts)
			b.append(k).append(' ').append((int) (base + per * k)).append('\n');
		write(name, b.toString());
	}

	static void write(String name, String text) throws IOException {
		File f = new File(OUT + name);
		f.getParentFile().mkdirs();
		PrintWriter w = new PrintWriter(f, "UTF-8");
		w.print(text);
		w.close();
	}
}
