package com.talvovex.heavyweapon.specific;

/**
 * Declares no members, so only the implicit public no-argument constructor exists.
 */
public class EntityFactory {
}
