/*
 * Hands out distinct integer ids from the one counter `next` as the class initializes. The actor
 * kinds and every K-prefixed field or array slot each take the counter's next value. They do so in
 * the order Java runs static initializers, which is textual order with the static block last. The
 * A_ fields are fixed literals outside this numbering. Each id depends on how many were drawn
 * before it, so adding, removing or reordering any counter-fed field or loop step shifts every
 * later id.
 */
package com.talvovex.heavyweapon.specific;

public class U {
	/**
	 * Shared counter that starts at 1, so no id drawn from it is 0, while an array slot that no
	 * loop reaches keeps its default 0. It must stay declared above every field that reads it,
	 * because static initializers run top to bottom.
	 */
	private static int next = 1;
	
	//Actors config	
	public final static int PLAYER = next++;		
	/**
	 * With PLAYER drawing 1 just above, these three take 2, 3 and 4, which leaves the counter at 5
	 * for the scalar ids further down.
	 */
	public final static int PLAYER_SECOND = next++;		
	public final static int ENEMY = next++;		
	public final static int DECORATION = next++;
	/**
	 * Fixed literals 0 to 7 that neither read nor advance the counter. Their numbers overlap the
	 * actor ids 1 to 4, so the two groups are separate ranges.
	 */
	public final static int A_IDLE = 0;
	public final static int A_WALK = 1;
	public final static int A_ATTACK = 2;
	public final static int A_MANUAL_AIM = 3;
	public final static int A_JUMP_UP = 4;
	public final static int A_JUMP_DOWN = 5;
	public final static int A_OPEN = 6;
	public final static int A_CLOSE = 7;
	
	//TODO: add more constants for design which cannot be put in txt
	//should start with "K_"
	
	//Player config
	public static final int[] KI_PLAYER_HP = new int[70];
	/**
	 * These arrays start zero-filled and get their ids only in the static block below, so they
	 * must stay declared before that block.
	 */
	public static final int[] KI_PLAYER_HP_PRICE = new int[70];

	public static final int[] KI_GUN_POWER = new int[70];
	public static final int[] KF_GUN_SPEED = new int[70];
	public static final int[] KF_GUN_QUANTITY = new int[70];
	public static final int[] KI_GUN_PRICE = new int[70];

	public static final int[] KI_MISSLE_POWER = new int[70];
	public static final int[] KF_MISSLE_SPEED = new int[70];
	public static final int[] KI_MISSLE_PRICE = new int[70];

	public static final int[] KI_FLAK_POWER = new int[70];
	public static final int[] KF_FLAK_SPEED = new int[70];
	public static final int[] KF_FLAK_QUANTITY = new int[70];
	public static final int[] KI_FLAK_PRICE = new int[70];

	public static final int[] KI_ROCKET_POWER = new int[70];
	public static final int[] KF_ROCKET_SPEED = new int[70];
	public static final int[] KF_ROCKET_QUANTITY = new int[70];
	public static final int[] KI_ROCKET_PRICE = new int[70];

	public static final int[] KI_LASER_POWER = new int[70];
	public static final int[] KF_LASER_SPEED = new int[70];
	public static final int[] KF_LASER_QUANTITY = new int[70];
	public static final int[] KI_LASER_PRICE = new int[70];

	public static final int[] KI_ELECTRIC_POWER = new int[70];
	public static final int[] KF_ELECTRIC_SPEED = new int[70];
	public static final int[] KI_ELECTRIC_PRICE = new int[70];

	// Enemy config

	public static final int[] KI_B92BOMBER_HP = new int[50];
	/**
	 * Enemy arrays have 50 slots, matching the bound of the enemy loop in the static block.
	 */
	public static final int[] KI_B92BOMBER_DAMAGE = new int[50];
	public static final int[] KF_B92BOMBER_SHOT_SPEED = new int[50];
	public static final int[] KI_B92BOMBER_QUANTITY = new int[50];
	public static final int[] KF_B92BOMBER_GOLD_RATE = new int[50];
	public static final int[] KI_B92BOMBER_GOLD_QUANTITY = new int[50];

	public static final int[] KI_AIRSHIP_HP = new int[50];
	public static final int[] KI_AIRSHIP_DAMAGE = new int[50];
	public static final int[] KF_AIRSHIP_SHOT_SPEED = new int[50];
	public static final int[] KI_AIRSHIP_QUANTITY = new int[50];
	public static final int[] KF_AIRSHIP_GOLD_RATE = new int[50];
	public static final int[] KI_AIRSHIP_GOLD_QUANTITY = new int[50];

	public static final int[] KI_ROCKETTRUCK_HP = new int[50];
	public static final int[] KI_ROCKETTRUCK_DAMAGE = new int[50];
	public static final int[] KF_ROCKETTRUCK_SHOT_SPEED = new int[50];
	public static final int[] KI_ROCKETTRUCK_QUANTITY = new int[50];
	public static final int[] KF_ROCKETTRUCK_GOLD_RATE = new int[50];
	public static final int[] KI_ROCKETTRUCK_GOLD_QUANTITY = new int[50];

	public static final int[] KI_KAMIKAZE_HP = new int[50];
	public static final int[] KI_KAMIKAZE_DAMAGE = new int[50];
	public static final int[] KF_KAMIKAZE_GOLD_RATE = new int[50];
	public static final int[] KI_KAMIKAZE_GOLD_QUANTITY = new int[50];

	public static final int[] KI_F16BOMBER_HP = new int[50];
	public static final int[] KI_F16BOMBER_DAMAGE = new int[50];
	public static final int[] KF_F16BOMBER_SHOT_SPEED = new int[50];
	public static final int[] KI_F16BOMBER_QUANTITY = new int[50];
	public static final int[] KF_F16BOMBER_GOLD_RATE = new int[50];
	public static final int[] KI_F16BOMBER_GOLD_QUANTITY = new int[50];

	public static final int[] KI_BIGBOMBER_HP = new int[50];
	public static final int[] KI_BIGBOMBER_DAMAGE = new int[50];
	public static final int[] KF_BIGBOMBER_SHOT_SPEED = new int[50];
	public static final int[] KI_BIGBOMBER_QUANTITY = new int[50];
	public static final int[] KF_BIGBOMBER_GOLD_RATE = new int[50];
	public static final int[] KI_BIGBOMBER_GOLD_QUANTITY = new int[50];

	public static final int[] KI_SMALLBOMBER_HP = new int[50];
	public static final int[] KI_SMALLBOMBER_DAMAGE = new int[50];
	public static final int[] KF_SMALLBOMBER_SHOT_SPEED = new int[50];
	public static final int[] KI_SMALLBOMBER_QUANTITY = new int[50];
	public static final int[] KF_SMALLBOMBER_GOLD_RATE = new int[50];
	public static final int[] KI_SMALLBOMBER_GOLD_QUANTITY = new int[50];

	public static final int[] KI_AIRTRANSFER_HP = new int[50];
	public static final int[] KI_AIRTRANSFER_DAMAGE = new int[50];
	public static final int[] KF_AIRTRANSFER_SHOT_SPEED = new int[50];
	public static final int[] KI_AIRTRANSFER_QUANTITY = new int[50];
	public static final int[] KF_AIRTRANSFER_GOLD_RATE = new int[50];
	public static final int[] KI_AIRTRANSFER_GOLD_QUANTITY = new int[50];

	public static final int[] KI_TRANSFER_HP = new int[50];
	public static final int[] KI_TRANSFER_DAMAGE = new int[50];
	
	public static final int[] KI_BOSS_DAMAGE = new int[50];
	public static final int[] KI_BOSS_HP = new int[50];
	public static final int[] KF_BOSS_SPEED_BULLET = new int[50];
	public static final int[] KF_BOSS_GOLD = new int[50];

	/**
	 * Sized 11 to match the item loop at the end of the static block.
	 */
	public static final int[] KF_TIME_LIFE_ITEM = new int[11];
	public static final int[] KF_PERCENT_DROP_ITEM = new int[11];
	/**
	 * These 21 scalar ids take 5 through 25 in declaration order, so KI_MELEEDUM_SPEED is 25 and
	 * the counter stands at 26 when the static block starts.
	 */
	public static final int KI_SUM_PERCENT_RANDOM_ITEM = next++;
	public static final int KF_PERCENT_HP_ITEM = next++;
	public static final int KI_SHIELD_BLOOD_HP = next++;
	public static final int KI_B92BOMBER_SPEED = next++;
	public static final int KI_AIRSHIPBOMBER_SPEED = next++;
	public static final int KI_ROCKETTRUCK_SPEED = next++;
	public static final int KI_KAMIKAZE_SPEED = next++;
	public static final int KI_F16BOMBER_SPEED = next++;
	public static final int KI_JETFIGHTER_SPEED = next++;
	public static final int KI_JETFIGHTER2_SPEED = next++;
	public static final int KI_BIGBOMBER_SPEED = next++;
	public static final int KI_AXITBOMBER_SPEED = next++;
	public static final int KI_SMALLBOMBER_SPEED = next++;
	public static final int KI_AIRTRANSFER_SPEED = next++;
	public static final int KI_HELICOPTER_SPEED = next++;
	public static final int KI_SONICBOMBER_SPEED = next++;
	public static final int KI_AIRTRANSFERBOMBER_SPEED = next++;
	public static final int KI_MEDIUMHELICOPTER_SPEED = next++;
	public static final int KI_BIGHELICOPTER_SPEED = next++;
	public static final int KI_ROCKETTANK_SPEED = next++;
	public static final int KI_MELEEDUM_SPEED = next++;
	/**
	 * Allocated here but filled first in the static block, with ids 26 through 85.
	 */
	public static final int[] KI_GOLD_SAVE_ME = new int[60];

	static {
		// The bound 60 must equal the array length. A larger bound throws
		// ArrayIndexOutOfBoundsException during class initialization, and a smaller one leaves
		// trailing slots at 0.
		for (int i = 0; i < 60; i++) {
			KI_GOLD_SAVE_ME[i] = next++;
		}
		// Each pass draws 24 ids, one for each player array, so ids interleave by index rather
		// than running per array. For example, KI_PLAYER_HP[0] is 86, KI_PLAYER_HP_PRICE[0] is 87
		// and KI_PLAYER_HP[1] is 110. The 70 passes use 1680 ids, leaving the counter at 1766.
		for (int i = 0; i < 70; i++) {
			KI_PLAYER_HP[i] = next++;
			KI_PLAYER_HP_PRICE[i] = next++;

			KI_GUN_POWER[i] = next++;
			KF_GUN_SPEED[i] = next++;
			KF_GUN_QUANTITY[i] = next++;
			KI_GUN_PRICE[i] = next++;

			KI_MISSLE_POWER[i] = next++;
			KF_MISSLE_SPEED[i] = next++;
			KI_MISSLE_PRICE[i] = next++;

			KI_FLAK_POWER[i] = next++;
			KF_FLAK_SPEED[i] = next++;
			KF_FLAK_QUANTITY[i] = next++;
			KI_FLAK_PRICE[i] = next++;

			KI_ROCKET_POWER[i] = next++;
			KF_ROCKET_SPEED[i] = next++;
			KF_ROCKET_QUANTITY[i] = next++;
			KI_ROCKET_PRICE[i] = next++;

			KI_LASER_POWER[i] = next++;
			KF_LASER_SPEED[i] = next++;
			KF_LASER_QUANTITY[i] = next++;
			KI_LASER_PRICE[i] = next++;

			KI_ELECTRIC_POWER[i] = next++;
			KF_ELECTRIC_SPEED[i] = next++;
			KI_ELECTRIC_PRICE[i] = next++;
		}
		// Each pass draws 52 ids across all enemy arrays, 2600 in total, leaving the counter at
		// 4366. Ids follow this assignment order, which differs from the declaration order above.
		for (int i = 0; i < 50; i++) {
			// B92bomber
			KI_B92BOMBER_DAMAGE[i] = next++;
			// Damage draws before HP within each enemy, so KI_B92BOMBER_DAMAGE[0] is 1766, this
			// slot is 1767 and KI_B92BOMBER_HP[0] is 1769.
			KI_B92BOMBER_GOLD_QUANTITY[i] = next++;
			KF_B92BOMBER_GOLD_RATE[i] = next++;
			KI_B92BOMBER_HP[i] = next++;
			KI_B92BOMBER_QUANTITY[i] = next++;
			KF_B92BOMBER_SHOT_SPEED[i] = next++;
			// Airship
			KI_AIRSHIP_DAMAGE[i] = next++;
			KI_AIRSHIP_GOLD_QUANTITY[i] = next++;
			KF_AIRSHIP_GOLD_RATE[i] = next++;
			KI_AIRSHIP_HP[i] = next++;
			KI_AIRSHIP_QUANTITY[i] = next++;
			KF_AIRSHIP_SHOT_SPEED[i] = next++;

			// Rockettruck
			KI_ROCKETTRUCK_DAMAGE[i] = next++;
			KI_ROCKETTRUCK_GOLD_QUANTITY[i] = next++;
			KF_ROCKETTRUCK_GOLD_RATE[i] = next++;
			KI_ROCKETTRUCK_HP[i] = next++;
			KI_ROCKETTRUCK_QUANTITY[i] = next++;
			KF_ROCKETTRUCK_SHOT_SPEED[i] = next++;

			// Kamikaze
			KI_KAMIKAZE_DAMAGE[i] = next++;
			KI_KAMIKAZE_GOLD_QUANTITY[i] = next++;
			KF_KAMIKAZE_GOLD_RATE[i] = next++;
			KI_KAMIKAZE_HP[i] = next++;

			// F16 Bomber
			KI_F16BOMBER_DAMAGE[i] = next++;
			KI_F16BOMBER_GOLD_QUANTITY[i] = next++;
			KF_F16BOMBER_GOLD_RATE[i] = next++;
			KI_F16BOMBER_HP[i] = next++;
			KI_F16BOMBER_QUANTITY[i] = next++;
			KF_F16BOMBER_SHOT_SPEED[i] = next++;

			// Big bomber
			KI_BIGBOMBER_DAMAGE[i] = next++;
			KI_BIGBOMBER_GOLD_QUANTITY[i] = next++;
			KF_BIGBOMBER_GOLD_RATE[i] = next++;
			KI_BIGBOMBER_HP[i] = next++;
			KI_BIGBOMBER_QUANTITY[i] = next++;
			KF_BIGBOMBER_SHOT_SPEED[i] = next++;

			// Small bomber
			KI_SMALLBOMBER_DAMAGE[i] = next++;
			KI_SMALLBOMBER_GOLD_QUANTITY[i] = next++;
			KF_SMALLBOMBER_GOLD_RATE[i] = next++;
			KI_SMALLBOMBER_HP[i] = next++;
			KI_SMALLBOMBER_QUANTITY[i] = next++;
			KF_SMALLBOMBER_SHOT_SPEED[i] = next++;

			// Air transfer
			KI_AIRTRANSFER_DAMAGE[i] = next++;
			KI_AIRTRANSFER_GOLD_QUANTITY[i] = next++;
			KF_AIRTRANSFER_GOLD_RATE[i] = next++;
			KI_AIRTRANSFER_HP[i] = next++;
			KI_AIRTRANSFER_QUANTITY[i] = next++;
			KF_AIRTRANSFER_SHOT_SPEED[i] = next++;

			// Transfer
			KI_TRANSFER_HP[i] = next++;
			KI_TRANSFER_DAMAGE[i] = next++;

			// Boss ids come last in each pass, at offsets 48 to 51, so KI_BOSS_DAMAGE[0] is 1814
			// and KF_BOSS_GOLD[0] is 1817.
			KI_BOSS_DAMAGE[i] = next++;
			KI_BOSS_HP[i] = next++;
			KF_BOSS_SPEED_BULLET[i] = next++;
			KF_BOSS_GOLD[i] = next++;
		}
		// Final draws: 22 ids from 4366 to 4387. KF_TIME_LIFE_ITEM[i] is 4366 + 2i and
		// KF_PERCENT_DROP_ITEM[i] is one above it, and the counter ends at 4388.
		for (int i = 0; i < 11; i++) {
			KF_TIME_LIFE_ITEM[i] = next++;
			KF_PERCENT_DROP_ITEM[i] = next++;
			
		}
	}
}
