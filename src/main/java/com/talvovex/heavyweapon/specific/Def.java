/*
 * Holds the spawn settings for one unit: start position, velocity, level, side, armor kind and a
 * gold percentage. The facing flag is derived from the horizontal speed once, in the constructor.
 */
package com.talvovex.heavyweapon.specific;

import com.badlogic.gdx.math.Vector2;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.jarvis.crypto.JEncryptedInteger;

public class Def {

    private Vector2 vPos = new Vector2(0, 0);
    private Vector2 vSpeed = new Vector2(0, 0);
    private TypeComponent.UnitType amorKind = TypeComponent.UnitType.NONE;
    /**
     * Overwritten by every constructor: true only when speed x is above 0, so zero speed faces
     * left. After construction only setMoveRight changes it; setSpeed and setSpeedX do not.
     */
    private boolean moveRight = true; // direction move default
    private int side = U.PLAYER;
    private int level = 0;
    private JEncryptedInteger encryt_gold = new JEncryptedInteger(0);

    public Def(Vector2 vPos, float speedX, int level, int side, TypeComponent.UnitType ak) {
        this(vPos, new Vector2(speedX, 0), level, side, ak);
    }

    public Def(Vector2 vPos, int level, int side, TypeComponent.UnitType ak) {
        this(vPos, new Vector2(0, 0), level, side, ak);
    }

    public Def(Vector2 vPos, Vector2 vSpeed, int level, int side, TypeComponent.UnitType ak) {
        this.amorKind = ak;
        // Both vectors are stored as given, so setPostionInit, setSpeedX and setSpeedY change the
        // caller's Vector2 objects.
        this.vPos = vPos;
        this.vSpeed = vSpeed;
        this.side = side;
        this.level = level;
        checkMoveRight();
    }

    /**
     * Takes unitType before side, unlike the other constructors.
     */
    public Def(Vector2 vPos, Vector2 vSpeed, int level, TypeComponent.UnitType unitType, int side, int goldPer) {
        this(vPos, vSpeed, level, side, unitType);
        // Only this constructor sets the gold percentage; the others leave it at 0.
        this.encryt_gold.set(goldPer);
    }

    private void checkMoveRight() {
        if (vSpeed.x > 0) setMoveRight(true);
        else setMoveRight(false);
    }

    public TypeComponent.UnitType getAmorKind() {
        return amorKind;
    }

    public int getGoldPercent() {
        return encryt_gold.get();
    }

    public int getLevel() {
        return level;
    }

    public Vector2 getPostionInit() {
        return vPos;
    }

    public int getSide() {
        return side;
    }

    public Vector2 getSpeed() {
        return vSpeed;
    }

    public float getSpeedX() {
        return vSpeed.x;
    }

    public float getSpeedY() {
        return vSpeed.y;
    }

    public boolean isMoveRight() {
        return moveRight;
    }

    public void setAmorKind(TypeComponent.UnitType unitType) {
        this.amorKind = unitType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMoveRight(boolean moveRight) {
        this.moveRight = moveRight;
    }

    public void setPostionInit(float x, float y) {
        this.vPos.x = x;
        this.vPos.y = y;
    }

    public void setSpeed(Vector2 speed) {
        vSpeed = speed;
    }

    public void setSpeedX(float x) {
        this.vSpeed.x = x;
    }

    public void setSpeedY(float y) {
        this.vSpeed.y = y;
    }
}
