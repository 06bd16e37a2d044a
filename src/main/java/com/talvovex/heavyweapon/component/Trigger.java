/*
 * Component with no state that declares a Listener callback receiving the trigger.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;

public class Trigger extends Component {

	public static interface Listener {
		
		void onTrigger(Trigger trigger);
		
	}

	
}
