/*
 * Holds float tuning values keyed by integer ids, loaded at construction from an encrypted JSON
 * resource whose object keys are numeric strings. Callers read entries through f, which fails
 * loudly on a missing id, or i, which truncates to int. A spreadsheet reader can fill the same map
 * from fixed sheets and cells, and private helpers scale or shift groups of entries in place.
 * After the first load a copy of the map is kept, so a later load restores it without reading the
 * file again.
 */
package com.talvovex.heavyweapon.specific;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.talvovex.common.G;
import com.talvovex.jarvis.filecrypt2.EncryptedFiles;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class LevelValues {

	private static final String EXCEL_FILE = "level_values.xls";

	private static final String JSON_FILE = "level_values";

	/**
	 * Live table read by f and i and changed in place by the increase, reduce and replace helpers.
	 */
	private HashMap<Integer, Float> values = new HashMap<Integer, Float>();

	/**
	 * Snapshot of values taken right after the JSON load; it stays null until then, so the
	 * constructor of every new instance reads the file.
	 */
	private HashMap<Integer, Float> values_cash;

	private Json json;

	public LevelValues() {
		json = new Json(JsonWriter.OutputType.json);
		// Registers "f" as the class tag for Float, so entries tagged that way in the JSON
		// deserialize as Float.
		json.addClassTag("f", Float.class);
		loadValue();
	}

	/**
	 * Takes an A1-style cell name such as "D2"; a cell that is not numeric fails the NumberCell
	 * cast with a ClassCastException.
	 */
	private float fast(Sheet sheet, String cell) {
		return (float) ((NumberCell) sheet.getCell(cell)).getValue();
	}

	private float fast(Sheet sheet, String column, int row) {
		return fast(sheet, column + row);
	}

	/**
	 * Turns a percentage cell into a fraction, so a cell holding 25 gives 0.25.
	 */
	private float fastPercent(Sheet sheet, String cell) {
		return fast(sheet, cell) / 100;
	}

	private float fastPercent(Sheet sheet, String column, int row) {
		return fast(sheet, column, row) / 100;
	}

	/**
	 * The percent is a fraction: 200 with 0.1 becomes 220, and with inInt set 10.9 becomes 10. An
	 * id that is not in the map makes the unboxing of get throw a NullPointerException.
	 */
	private void increaseArrayByPercent(int[] indexs, float percent,
			boolean inInt) {
		for (int i = 0; i < indexs.length; i++) {
			float v = values.get(indexs[i]) * (1 + percent);
			if (inInt)
				v = (int) v;
			values.put(indexs[i], v);
		}
	}

	/**
	 * Unlike reduceArrayByValue there is no clamp, so a negative value can push entries below
	 * zero.
	 */
	private void increaseArrayByValue(int[] indexs, float value, boolean inInt) {
		for (int i = 0; i < indexs.length; i++) {
			float v = values.get(indexs[i]) + value;
			if (inInt)
				v = (int) v;
			values.put(indexs[i], v);
		}
	}

	/**
	 * Single-id form of increaseArrayByPercent, with the same truncation and missing-id behavior.
	 */
	private void increaseByPercent(int index, float percent, boolean inInt) {
		float v = values.get(index) * (1 + percent);
		if (inInt)
			v = (int) v;
		values.put(index, v);
	}

	private void loadValue() {
		if (values_cash == null) {
			String contentJsonFile = EncryptedFiles.getFile(null, JSON_FILE)
					.readString();
			
			// JSON object keys are always strings, so the map is read with String keys and
			// converted below.
			@SuppressWarnings("unchecked")
			HashMap<String, Float> mapJson = json.fromJson(HashMap.class,
					contentJsonFile);

			for (Map.Entry<String, Float> entry : mapJson.entrySet()) {
				// A key that is not a plain integer throws NumberFormatException and aborts the
				// load.
				values.put(Integer.parseInt(entry.getKey()), entry.getValue());
			}
			// A separate copy, so later changes to values do not alter the snapshot.
			values_cash = new HashMap<Integer, Float>(values);
		} else {
			// Reached only on a repeat call on the same instance; it drops any helper changes by
			// restoring the snapshot.
			values = new HashMap<Integer, Float>(values_cash);
		}
	}

	private void readFromExcelFile() {
		Workbook wb = null;
		try {
			// Both read failures are swallowed and leave wb null, so they surface as the Error
			// thrown just below.
			wb = Workbook.getWorkbook(Gdx.files.local(EXCEL_FILE).read());
		} catch (BiffException e) {
		} catch (IOException e) {
		}
		if (wb == null) {
			throw new Error(G.t.message_cannot_readfile_excel);
		}
		Sheet monster_sheets = wb.getSheet("Mob_stats");

		Sheet boss_sheets = wb.getSheet("Boss_stats");

		Sheet item_sheets = wb.getSheet("Item");

		Sheet gold_sheet = wb.getSheet("Basic Resource Item Price");

		// Each monster type takes a block of 50 rows, one per index, and rows are 1-based sheet
		// rows: B92 Bomber uses 2 to 51, Air Ship 52 to 101, so index 0 of Air Ship reads D52.
		for (int i = 0; i < 50; i++) {
			// B92 Bomber
			values.put(U.KI_B92BOMBER_HP[i], fast(monster_sheets, "D", i + 2));
			values.put(U.KI_B92BOMBER_DAMAGE[i], fast(monster_sheets, "E", i + 2));
			values.put(U.KF_B92BOMBER_SHOT_SPEED[i],
					fast(monster_sheets, "F", i + 2));
			values.put(U.KI_B92BOMBER_QUANTITY[i],
					fast(monster_sheets, "G", i + 2));
			values.put(U.KF_B92BOMBER_GOLD_RATE[i],
					fast(monster_sheets, "H", i + 2));
			values.put(U.KI_B92BOMBER_GOLD_QUANTITY[i],
					fast(monster_sheets, "I", i + 2));

			// Air Ship Bomber
			values.put(U.KI_AIRSHIP_HP[i], fast(monster_sheets, "D", i + 52));
			values.put(U.KI_AIRSHIP_DAMAGE[i], fast(monster_sheets, "E", i + 52));
			values.put(U.KF_AIRSHIP_SHOT_SPEED[i],
					fast(monster_sheets, "F", i + 52));
			values.put(U.KI_AIRSHIP_QUANTITY[i],
					fast(monster_sheets, "G", i + 52));
			values.put(U.KF_AIRSHIP_GOLD_RATE[i],
					fast(monster_sheets, "H", i + 52));
			values.put(U.KI_AIRSHIP_GOLD_QUANTITY[i],
					fast(monster_sheets, "I", i + 52));

			// Rocket Truck
			values.put(U.KI_ROCKETTRUCK_HP[i],
					fast(monster_sheets, "D", i + 102));
			values.put(U.KI_ROCKETTRUCK_DAMAGE[i], fast(monster_sheets, "E", i
					+ 102));
			values.put(U.KF_ROCKETTRUCK_SHOT_SPEED[i], fast(monster_sheets, "F",
					i + 102));
			values.put(U.KI_ROCKETTRUCK_QUANTITY[i],
					fast(monster_sheets, "G", i + 102));
			values.put(U.KF_ROCKETTRUCK_GOLD_RATE[i],
					fast(monster_sheets, "H", i + 102));
			values.put(U.KI_ROCKETTRUCK_GOLD_QUANTITY[i],
					fast(monster_sheets, "I", i + 102));

			// Kamikaze
			values.put(U.KI_KAMIKAZE_HP[i], fast(monster_sheets, "D", i + 152));
			values.put(U.KI_KAMIKAZE_DAMAGE[i],
					fast(monster_sheets, "E", i + 152));
			values.put(U.KF_KAMIKAZE_GOLD_RATE[i],
					fast(monster_sheets, "H", i + 152));
			values.put(U.KI_KAMIKAZE_GOLD_QUANTITY[i],
					fast(monster_sheets, "I", i + 152));

			// F16 Bomber
			values.put(U.KI_F16BOMBER_HP[i], fast(monster_sheets, "D", i + 202));
			values.put(U.KI_F16BOMBER_DAMAGE[i],
					fast(monster_sheets, "E", i + 202));
			values.put(U.KF_F16BOMBER_SHOT_SPEED[i],
					fast(monster_sheets, "F", i + 202));
			values.put(U.KI_F16BOMBER_QUANTITY[i],
					fast(monster_sheets, "G", i + 202));
			values.put(U.KF_F16BOMBER_GOLD_RATE[i],
					fast(monster_sheets, "H", i + 202));
			values.put(U.KI_F16BOMBER_GOLD_QUANTITY[i],
					fast(monster_sheets, "I", i + 202));

			// Big Bomber
			values.put(U.KI_BIGBOMBER_HP[i], fast(monster_sheets, "D", i + 252));
			values.put(U.KI_BIGBOMBER_DAMAGE[i],
					fast(monster_sheets, "E", i + 252));
			values.put(U.KF_BIGBOMBER_SHOT_SPEED[i],
					fast(monster_sheets, "F", i + 252));
			values.put(U.KI_BIGBOMBER_QUANTITY[i],
					fast(monster_sheets, "G", i + 252));
			values.put(U.KF_BIGBOMBER_GOLD_RATE[i],
					fast(monster_sheets, "H", i + 252));
			values.put(U.KI_BIGBOMBER_GOLD_QUANTITY[i],
					fast(monster_sheets, "I", i + 252));

			// Small Bomber
			values.put(U.KI_SMALLBOMBER_HP[i], fast(monster_sheets, "D", i + 302));
			values.put(U.KI_SMALLBOMBER_DAMAGE[i],
					fast(monster_sheets, "E", i + 302));
			values.put(U.KF_SMALLBOMBER_SHOT_SPEED[i],
					fast(monster_sheets, "F", i + 302));
			values.put(U.KI_SMALLBOMBER_QUANTITY[i],
					fast(monster_sheets, "G", i + 302));
			values.put(U.KF_SMALLBOMBER_GOLD_RATE[i],
					fast(monster_sheets, "H", i + 302));
			values.put(U.KI_SMALLBOMBER_GOLD_QUANTITY[i],
					fast(monster_sheets, "I", i + 302));

			// Air Transfer
			values.put(U.KI_AIRTRANSFER_HP[i], fast(monster_sheets, "D", i + 352));
			values.put(U.KI_AIRTRANSFER_DAMAGE[i],
					fast(monster_sheets, "E", i + 352));
			values.put(U.KF_AIRTRANSFER_SHOT_SPEED[i],
					fast(monster_sheets, "F", i + 352));
			values.put(U.KI_AIRTRANSFER_QUANTITY[i],
					fast(monster_sheets, "G", i + 352));
			values.put(U.KF_AIRTRANSFER_GOLD_RATE[i],
					fast(monster_sheets, "H", i + 352));
			values.put(U.KI_AIRTRANSFER_GOLD_QUANTITY[i],
					fast(monster_sheets, "I", i + 352));

			// Transfer
			values.put(U.KI_TRANSFER_HP[i], fast(monster_sheets, "D", i + 452));
			values.put(U.KI_TRANSFER_DAMAGE[i],
					fast(monster_sheets, "E", i + 452));

			// Boss
			values.put(U.KI_BOSS_HP[i], fast(boss_sheets, "D", i + 2));
			values.put(U.KI_BOSS_DAMAGE[i], fast(boss_sheets, "E", i + 2));
			values.put(U.KF_BOSS_SPEED_BULLET[i], fast(boss_sheets, "F", i + 2));
			values.put(U.KF_BOSS_GOLD[i], fast(boss_sheets, "G", i + 2));
		}
		// Item
		for (int i = 0; i < 11; i++) {
			values.put(U.KF_TIME_LIFE_ITEM[i], fast(item_sheets, "C", i + 2));
			values.put(U.KF_PERCENT_DROP_ITEM[i], fast(item_sheets, "E", i + 2));
		}
		values.put(U.KI_SUM_PERCENT_RANDOM_ITEM, fast(item_sheets, "F11"));
		// Stored as a fraction through fastPercent, unlike the other item cells.
		values.put(U.KF_PERCENT_HP_ITEM, fastPercent(item_sheets, "B5"));

		values.put(U.KI_SHIELD_BLOOD_HP, fast(item_sheets, "D4"));

		// Monster Speed
		values.put(U.KI_B92BOMBER_SPEED, fast(monster_sheets, "S3"));
		values.put(U.KI_AIRSHIPBOMBER_SPEED, fast(monster_sheets, "S4"));
		values.put(U.KI_ROCKETTRUCK_SPEED, fast(monster_sheets, "S5"));
		values.put(U.KI_KAMIKAZE_SPEED, fast(monster_sheets, "S6"));
		values.put(U.KI_F16BOMBER_SPEED, fast(monster_sheets, "S7"));
		values.put(U.KI_JETFIGHTER_SPEED, fast(monster_sheets, "S8"));
		values.put(U.KI_JETFIGHTER2_SPEED, fast(monster_sheets, "S9"));
		values.put(U.KI_BIGBOMBER_SPEED, fast(monster_sheets, "S10"));
		values.put(U.KI_AXITBOMBER_SPEED, fast(monster_sheets, "S11"));
		values.put(U.KI_SMALLBOMBER_SPEED, fast(monster_sheets, "S12"));
		values.put(U.KI_AIRTRANSFER_SPEED, fast(monster_sheets, "S13"));
		values.put(U.KI_HELICOPTER_SPEED, fast(monster_sheets, "S14"));
		values.put(U.KI_SONICBOMBER_SPEED, fast(monster_sheets, "S15"));
		values.put(U.KI_AIRTRANSFERBOMBER_SPEED, fast(monster_sheets, "S16"));
		values.put(U.KI_MEDIUMHELICOPTER_SPEED, fast(monster_sheets, "S17"));
		values.put(U.KI_BIGHELICOPTER_SPEED, fast(monster_sheets, "S18"));
		values.put(U.KI_ROCKETTANK_SPEED, fast(monster_sheets, "S19"));
		values.put(U.KI_MELEEDUM_SPEED, fast(monster_sheets, "S20"));

		// golds save me
		for (int i = 0; i < 60; i++) {
			values.put(U.KI_GOLD_SAVE_ME[i], fast(gold_sheet, "C", i + 10));
		}
		// Not reached if any cell read above throws, since there is no finally block.
		wb.close();
	}

	/**
	 * 200 with 0.25 becomes 150; a percent above 1 makes the result negative, since nothing clamps
	 * it.
	 */
	private void reduceArrayByPercent(int[] indexs, float percent,
			boolean inInt) {
		for (int i = 0; i < indexs.length; i++) {
			float v = values.get(indexs[i]) * (1 - percent);
			if (inInt)
				v = (int) v;
			values.put(indexs[i], v);
		}
	}

	/**
	 * Clamped at zero, so 5 minus 8 stores 0 rather than -3.
	 */
	private void reduceArrayByValue(int[] indexs, float value, boolean inInt) {
		for (int i = 0; i < indexs.length; i++) {
			float v = Math.max(0, values.get(indexs[i]) - value);
			if (inInt)
				v = (int) v;
			values.put(indexs[i], v);
		}
	}

	/**
	 * Single-id form of reduceArrayByPercent, without a lower bound.
	 */
	private void reduceByPercent(int index, float percent, boolean inInt) {
		float v = values.get(index) * (1 - percent);
		if (inInt)
			v = (int) v;
		values.put(index, v);
	}

	@SuppressWarnings("unused")
	private void replace(int index, float value) {
		values.put(index, value);
	}

	/**
	 * The containsKey check turns a missing id into an Error carrying a message, instead of a
	 * NullPointerException from unboxing a null.
	 */
	public float f(int index) {
		if (!values.containsKey(index)) {
			throw new Error(G.t.message_cannot_found_key);
		}
		return values.get(index);
	}

	/**
	 * Casting truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
	 */
	public int i(int index) {
		return (int) f(index);
	}
}
