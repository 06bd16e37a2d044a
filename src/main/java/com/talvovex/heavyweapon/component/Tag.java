/*
 * Empty marker component with no fields or behaviour.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;

public class Tag extends Component {
}
