package com.talvovex.heavyweapon.specific;
import com.artemis.World;
import com.talvovex.common.R;

public class EntityFactory {
    /**
     * Compile-time constant, so classes that use it copy the value in and must be recompiled when
     * it changes.
     */
    public static final int speedBulletBoss = 400;

    private World world = null;

    private LevelValues levelValues = null;
    private WeaponValues weaponValues = null;

    private R.GameAtlas atlas = null;

    /**
     * Blank finals: every constructor must assign each speed exactly once.
     */
    private final int speedGun;
    private final int speedElectric;
    private final int speedRocket;
    private final int speedMissle;
    private float pXPlayer;
    float i;
    float ro;
    int xlip;

    private LevelShare levelShared;
}
