/*
 * Holds a table of float values keyed by integer IDs, used for weapon and tank tuning. The
 * constructor fills it from a JSON resource opened through EncryptedFiles. Callers then read
 * entries with f, or with i for a truncated integer. A missing key raises an Error rather than
 * returning a default, so every key a caller uses must be present in the loaded data.
 */
package com.talvovex.heavyweapon.specific;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.talvovex.common.G;
import com.talvovex.jarvis.filecrypt2.EncryptedFiles;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class WeaponValues {

	private static final String EXCEL_FILE = "weapon_values.xls";
	private static final String JSON_FILE = "weapon_values";

	/**
	 * Live lookup table read by f and i.
	 */
	private HashMap<Integer, Float> values;
	/**
	 * Snapshot of the table taken after the first JSON load, so a later loadValue can restore
	 * values without reading the file again.
	 */
	private HashMap<Integer, Float> values_cash;
	private Json json;

	public WeaponValues() {
		values = new HashMap<Integer, Float>();
		json = new Json(JsonWriter.OutputType.json);
		// Registers "f" as the class tag for Float, so entries written with that tag are read back
		// as Float values.
		json.addClassTag("f", Float.class);

		loadValue();
	}

	private float fast(Sheet sheet, String cell) {
		return (float)((NumberCell) sheet.getCell(cell)).getValue();
	}

	private float fast(Sheet sheet, String colname, int row) {
		String cell = colname + row;
		return fast(sheet, cell);
	}

	private void loadValue() {
		// On the first load the JSON is parsed; on any later call, values is replaced with a fresh
		// copy of the snapshot, discarding any changes made since.
		if (values_cash == null) {
			String text = EncryptedFiles.getFileHandle(null, JSON_FILE).readString();
			@SuppressWarnings("unchecked")
			HashMap<String, Float> m = json.fromJson(HashMap.class, text);
			for (java.util.Map.Entry<String, Float> entry : m.entrySet()) {
				// Turns each string key back into the integer ID, so "105" becomes 105; a
				// non-numeric key throws NumberFormatException and aborts the load.
				int key = Integer.parseInt(entry.getKey());
				Float value = entry.getValue();
				this.values.put(key, value);
			}
			// The snapshot is a separate copy, so later changes to values do not reach it.
			values_cash = new HashMap<Integer, Float>(values);
		} else {
			values = new HashMap<Integer, Float>(values_cash);
		}
	}

	@SuppressWarnings("unused")
	private void readFromExcelFile() {
		Workbook workbook = null;

		try {
			InputStream is = Gdx.files.internal(EXCEL_FILE).read();
			workbook = Workbook.getWorkbook(is);
		} catch (BiffException | IOException e) {
		}

		if (workbook == null) {
			throw new Error(G.t.message_cannot_readfile_excel);
		}
		Sheet sheetGun = workbook.getSheet("Weapon");
		Sheet sheetTank = workbook.getSheet("Tank");

		for (int i = 0; i < 70; i++) {
			values.put(U.KI_PLAYER_HP[i],
					fast(sheetTank, "B", i + 2));
			values.put(U.KI_PLAYER_HP_PRICE[i],
					fast(sheetTank, "C", i + 2));

			values.put(U.KI_GUN_POWER[i],
					fast(sheetGun, "B", i + 3));
			values.put(U.KF_GUN_SPEED[i],
					fast(sheetGun, "C", i + 3));
			values.put(U.KF_GUN_QUANTITY[i],
					fast(sheetGun, "D", i + 3));
			values.put(U.KI_GUN_PRICE[i],
					fast(sheetGun, "F", i + 3));

			values.put(U.KI_MISSLE_POWER[i],
					fast(sheetGun, "G", i + 3));
			values.put(U.KF_MISSLE_SPEED[i],
					fast(sheetGun, "H", i + 3));
			values.put(U.KI_MISSLE_PRICE[i],
					fast(sheetGun, "K", i + 3));

			values.put(U.KI_FLAK_POWER[i],
					fast(sheetGun, "L", i + 3));
			values.put(U.KF_FLAK_SPEED[i],
					fast(sheetGun, "M", i + 3));
			values.put(U.KF_FLAK_QUANTITY[i],
					fast(sheetGun, "N", i + 3));
			values.put(U.KI_FLAK_PRICE[i],
					fast(sheetGun, "P", i + 3));

			values.put(U.KI_ROCKET_POWER[i],
					fast(sheetGun, "Q", i + 3));
			values.put(U.KF_ROCKET_SPEED[i],
					fast(sheetGun, "R", i + 3));
			values.put(U.KF_ROCKET_QUANTITY[i],
					fast(sheetGun, "S", i + 3));
			values.put(U.KI_ROCKET_PRICE[i],
					fast(sheetGun, "U", i + 3));

			values.put(U.KI_LASER_POWER[i],
					fast(sheetGun, "V", i + 3));
			values.put(U.KF_LASER_SPEED[i],
					fast(sheetGun, "W", i + 3));
			values.put(U.KF_LASER_QUANTITY[i],
					fast(sheetGun, "X", i + 3));
			values.put(U.KI_LASER_PRICE[i],
					fast(sheetGun, "Z", i + 3));

			values.put(U.KI_ELECTRIC_POWER[i],
					fast(sheetGun, "AA", i + 3));
			values.put(U.KF_ELECTRIC_SPEED[i],
					fast(sheetGun, "AB", i + 3));
			values.put(U.KI_ELECTRIC_PRICE[i],
					fast(sheetGun, "AE", i + 3));
		}

		workbook.close();
	}

	/**
	 * Checks the key before get, so an unknown key fails with a localized Error instead of a
	 * NullPointerException when the Float is unboxed.
	 */
	public float f(int key) {
		if (!values.containsKey(key)) {
			throw new Error(G.t.message_cannot_found_key);
		}
		return values.get(key);
	}

	/**
	 * The cast truncates toward zero: 12.9 gives 12 and -1.5 gives -1.
	 */
	public int i(int key) {
		return (int)f(key);
	}
}
