/*
 * Empty component; carrying it is the only information it gives.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;

public class Marker extends Component {
}
