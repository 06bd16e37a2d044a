/*
 * Provides the game's fixed text: messages, format strings, tutorial lines, tips, and the names of
 * effects and in-app purchase items. Construction goes through create, which sets the language in
 * the LangSupport base before building the object, because the field initializers read it at that
 * moment. Only the fields that test en switch between English and Vietnamese, and all other text
 * is English whatever the language.
 */
package com.talvovex.common;

import com.talvovex.jarvis.text.LangSupport;
import com.talvovex.jarvis.text.TextFormat;

public class T extends LangSupport {
	
	/**
	 * Computed once when the object is built, from the lang value held by LangSupport. Any code
	 * other than "en", such as "vn", picks the Vietnamese branch, and a null lang makes
	 * construction throw NullPointerException.
	 */
	public final boolean en = lang.equals("en");
	
	/**
	 * Product identifiers for the seven purchase packages, the same for every language.
	 */
	public final String IAP_KEY_ITEM_PACKAGE_ONE099 = "com.talvovex.tankbattle.099";
	public final String IAP_KEY_ITEM_PACKAGE_ONE199 = "com.talvovex.tankbattle.199";
	public final String IAP_KEY_ITEM_PACKAGE_ONE399 = "com.talvovex.tankbattle.399";
	public final String IAP_KEY_ITEM_PACKAGE_ONE799 = "com.talvovex.tankbattle.799";
	public final String IAP_KEY_ITEM_PACKAGE_ONE999 = "com.talvovex.tankbattle.999";
	public final String IAP_KEY_ITEM_PACKAGE_ONE1299 = "com.talvovex.tankbattle.1299";
	public final String IAP_KEY_ITEM_PACKAGE_ONE1999 = "com.talvovex.tankbattle.1999";
	
	
	
	/**
	 * Filled with one integer, so 50 gives "You have earned 50 coins".
	 */
	public final String TAPJOY_EARNED_MESSAGE = "You have earned %d coins"; 
	public final String STRING_CONFIG_FILE_ERROR = en ? "Config file error. Create new config file." : "Lỗi file config";
	/**
	 * Relative path with one number, so 3 gives Tank Battle/pic3.png; the Facebook variant below
	 * uses one fixed file name every time.
	 */
	public final String CAPTURE_SCREEN_FILE_PATH_FORMAT = "Tank Battle/pic%d.png";
	public final String CAPTURE_SCREEN_TO_PUBLISH_FACEBOOK_TEMPORARY_FILE_PATH_FORMAT = "Tank Battle/pic_fb.png";
	public final String post_image_to_fb_sucess = en ? "Image posted to Facebook successfully." : "Đăng hình lên facebook thành công";
	
	public final String hack_detached = en ? "Illegal activity detected" : "Phát hiện gian lận";
	/**
	 * This title and message do not test en, so they stay English in every language.
	 */
	public final String cheat_installed_cant_start_title = "Error";
	public final String cheat_installed_cant_start_game = "Sorry, but some cheat tools are installed on your device. Please uninstall them to continue playing this game.";
	
	
	public final String message_cannot_readfile_excel = en ? "Cannot read excel file about level values" : "Lỗi đọc file excel";
	public final String message_cannot_found_key = en ? "The need key does not available" : "Mã không tồn tại";
	
	/**
	 * Takes the current and total wave, so 3 and 10 give "Wave", a line break, then " 3 / 10".
	 */
	public final String infor_curretn_wave = "Wave\n %d / %d";
	
	/**
	 * Mission descriptions, each with one %d for the target count, such as 20 giving "Kill 20
	 * enemies".
	 */
	public final String[] str_misstion = { "Complete level %d",
											"Kill %d enemies",
											"Use upgrade %d times",
											"Use special skill %d times",
											"Win %d level",
											"Collect %d gold",
											"Kill %d bosses",
											"Get %d combo hits"};
	
	/**
	 * Effect names below are identifiers, not shown text, and do not change with the language.
	 */
	public final String name_eff_destroycomponent = "destroycomponent";
	public final String name_eff_destroyshoter = "destroyshoter";
	public final String name_eff_destroyground = "destroyground";
	public final String name_eff_collect_item = "collect_item";
	public final String name_eff_shot_head_gun = "shot_head_gun";
	public final String name_eff_nuclear = "nuclear";
	public final String name_eff_victory =  "eff_victory";
	public final String name_eff_lose = "eff_lose";
	public final String name_eff_thunder = "eff_thunder";
	public final String name_eff_fire_menu  = "eff_fire_menu";
	public final String name_eff_hit = "eff_hit";
	public final String name_eff_destroy_boss  = "eff_destroy_boss";
	public final String name_eff_destroy_player  = "eff_destroy_player";
	public final String name_eff_destroy_bullet_hit  = "eff_destroy_bullet_hit";
	
	public final String name_button_sound_setting = "Sound";
	public final String name_button_music_setting = "Music";
	public final String name_button_vibration_setting = "Vibration";
	public final String name_button_touchpad_setting = "Touch Pad";
	
	public final String label_killed_enemy = "Killed ";
	public final String label_gold_collect = "Gold ";
	/**
	 * One %d for the gold price, for example 200 gives "Spend 200 gold to revive?".
	 */
	public final String label_content_save_me = "Spend %d gold to revive?";
	
	public final String rate_dialog_yes_no_title = "Rate";
	public final String rate_dialog_yes_no_yes = "Yes";
	public final String rate_dialog_yes_no_No = "No";
	public final String rate_dialog_yes_no_message = "It seems that you love our game. Can you please rate it 5 star ?";
	
	/**
	 * In the tutorial arrays below, index 0 is the touch wording and index 1 the button wording,
	 * except content_tutorial_mission, which has a single line. These arrays are not final, so
	 * they can be swapped at run time.
	 */
	public  String[] content_tutorial_menu =  new String[] { 
			"Tap here to start your journey!",
			"Press button A to start your journey!",
	};
	
	public  String[] content_tutorial_time_mission = new String[] { 
			"Tap here to claim your reward.",
			"Press button A to claim your reward.",
	};
	
	public  String[] content_tutorial_nuclear = new String[] {
			"Tap here to use your nuclear bomb. You have maximun 3 nuclear slots.",
			"Press button X to use your nuclear bomb. You have maximun 3 nuclear slots.",
	};
	
	public  String[] content_tutorial_mission = new String[] {
			"Complete missions to earn gold. Then use gold to upgrade your ultimate tank.",
	};
	
	public  String[] content_tutorial_map = new String[] { 
			"Tap here to continue your journey!",
			"Press button A to continue your journey!",			
	};
	
	/**
	 * The outer index picks touch (0) or button (1) controls, and the inner array lists the steps
	 * in order: two here, six in the upgrade tutorial.
	 */
	public  String[][] content_tutorial_ingame = new String[][] {
			{
				"Tap and hold this control to move your tank.",
				"Tap and hold this button to fire enemies.",
			},
			{
				"Use analog left stick to move your tank.",
				"Use button A to fire enemies.",
				}	
	};
	
	public  String[][] content_tutorial_upgrade = new String[][] {
			{
				"In Upgrade, you can upgrade your ultimate tank",
				"Tap here to upgrade your tank HP",
				"Tap here to upgrade your main tank gun",
				"Tap here to add more nuclear bomb . Your can have maximun 3 nuclear bombs at time. When you need more, come back here!",
				"Tap here to upgrade tank missile.",
				"Now, let try to upgrade your main gun!",	
			},
			{
				"In Upgrade, you can upgrade your ultimate tank",
				"Use button A to upgrade your tank HP",
				"Use button A upgrade your main tank gun",
				"Use button A add more nuclear bomb . Your can have maximun 3 nuclear bombs at time. When you need more, come back here!",
				"Use button A upgrade tank missile.",
				"Now, let try to upgrade your main gun!",	
			},
	};
	
	
	public  String[] tips = new String[] { 
		"Items collected in the battle will not be saved. Upgrade your tank to make it stronger.",
			"If you can not pass a level, try to make your tank stronger by upgrading it.",
			"Check your mission frequently to claim your reward.",
				"You can perform mission in World map or Endless mode.",
				"If you need more gold to upgrade your tank, try to complete missions or go to shop to get gold for free.",
					"Your enemies are too strong? Try to upgrade your weapon.",
						"If you want to play by one hand, go to setting and disable Touch Pad"
	};

		
	/**
	 * Four story lines; the third and fourth read as one sentence split across two entries.
	 */
	public final String[] stories = new String[] { 
			"The world is at war! All nations is fail before general Mortal",
			"The world decided to restart a secret project to against general Mortal",
			"Upgrade, config your unique ultimate tank",		
			"and equip your tank with super weapons to battle with your enemies!",
	};
	
	/**
	 * Takes one integer, for example 2 gives "MEGALASER 2 COMPLETE"; the other item messages are
	 * plain text.
	 */
	public final String itemsEnergy = "MEGALASER %d COMPLETE";
	public final String itemsGun = "ULTRA MARCHINE GUN +1";
	public final String itemsGunLaser = "LASER +1";
	public final String itemsGunMissle = "HOMING MISSILE +1";
	public final String itemsGunRocket = "ROCKET +1";
	public final String itemsHp = "HP +10%";
	public final String itemsShield = "SHIELD ACTIVED";
	public final String itemsGunElectric = "LIGHTNING BALL +1";
	public final String itemsGunFlak = "FLASH GUN +1";
	public final String itemsNuclear = "NUCLEAR BOMB +1";
	
	
	/**
	 * Passes the fixed prefix and the number to TextFormat.formatShared and returns the libGDX
	 * StringBuilder it produces.
	 */
	public com.badlogic.gdx.utils.StringBuilder loading(int i) {
		return  TextFormat.formatShared("Loading ", i);
	}
	
	/**
	 * setupLang must run before new T(), because the en field and every text chosen by it are
	 * fixed during construction and never re-read.
	 */
	public static T create(String lang) {
		setupLang(lang);
		return new T();
	}

}
