/*
 * Component holding a public, changeable point value, with named constants for award levels, a
 * bonus and two negative penalties.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;

public class Points extends Component {
	public static final int HIGH_POINTS = 100;
	public static final int MEDIUM_HIGH_POINTS = 80;
	public static final int MEDIUM_POINTS = 60;
	public static final int NO_POINTS = 0;
	
	public static final int BONUS_POINTS = 150;
	
	public static final int SMALL_PENALTY = -10;
	public static final int PENALTY = -20;
	
	/**
	 * Public and not final, so any code holding the component can change it directly.
	 */
	public int points;
	
	public Points(int points) {
		this.points = points;
	}
}
