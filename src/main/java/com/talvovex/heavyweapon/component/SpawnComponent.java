/*
 * Picks spawn parameters for a unit: a position with a derived movement direction, a table of six
 * spawn points, and lists of x and y choices that nextSpawn turns into remaining X and Y amounts.
 * nextSpawn either steps through the choices in order or draws them at random. Callers then drain
 * remainingX and remainingY with advanceX and advanceY while polling hasRemainingX and
 * hasRemainingY. setXChoices and setYChoices must be called before nextSpawn or getXChoice,
 * because both arrays start null.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.talvovex.common.G;

public class SpawnComponent extends Component {
    private float[] xChoices;
    private float[] yChoices;
    /**
     * Spawn coordinates as {x, y} pairs. Entries repeat, so the sequential walk visits 400,400 and
     * 500,310 twice per six-step cycle.
     */
    private int[][] spawnPoints = {
            {600, 400},
            {500, 310},
            {400, 400},
            {300, 310},
            {400, 400},
            {500, 310}};

    private float remainingX = 0;
    private float remainingY = 0f;

    private float posX = 0f;
    private float posY = 0f;

    private int xIndex = 0;
    private int yIndex = 0;
    private int spawnIndex = 0;

    private boolean sequential = false;

    private boolean facingRight = true;
    private boolean movingLeft = true;

    public SpawnComponent(float x, float y) {
        this.setPosition(x, y);
    }

    public SpawnComponent setSequential(boolean sequential) {
        this.sequential = sequential;
        return this;
    }

    public SpawnComponent setXChoices(float... xChoices) {
        this.xChoices = xChoices;
        return this;
    }

    public void advanceX(float distance) {
        remainingX -= distance;
    }

    /**
     * The direction comes only from the sign of x: a negative x sets movingLeft, and zero or
     * positive clears it. setMovingLeft can override it afterwards.
     */
    public void setPosition(float x, float y) {
        this.posX = x;
        this.posY = y;

        if (x < 0) {
            this.movingLeft = true;
        } else {
            this.movingLeft = false;
        }
    }

    public boolean hasRemainingX() {
        return remainingX > 0;
    }

    public SpawnComponent setYChoices(float... yChoices) {
        this.yChoices = yChoices;
        return this;
    }

    public void advanceY(float distance) {
        remainingY -= distance;
    }

    public void setFacingRight(boolean facingRight) {
        this.facingRight = facingRight;
    }

    public boolean hasRemainingY() {
        return remainingY > 0;
    }

    public void nextSpawn() {
        // Skips the advance when there is at most one y choice and xIndex is past the last x
        // choice.
        if (yChoices.length <= 1 && xIndex > xChoices.length - 1) {
            return;
        }

        // In sequential mode the three indices advance and wrap separately. With three x choices,
        // xIndex goes 0, 1, 2, 0, while spawnIndex cycles through all six points.
        if (sequential) {
            xIndex++;
            if (xIndex >= xChoices.length) {
                xIndex = 0;
            }

            spawnIndex++;
            if (spawnIndex >= spawnPoints.length) {
                spawnIndex = 0;
            }

            yIndex++;
            if (yIndex >= yChoices.length) {
                yIndex = 0;
            }
        } else {
            // nextInt needs a positive bound, so an empty choice array throws
            // IllegalArgumentException here.
            xIndex = G.rand.nextInt(xChoices.length);
            spawnIndex = G.rand.nextInt(spawnPoints.length);
            yIndex = G.rand.nextInt(yChoices.length);
        }

        // The remaining amounts are refilled from the new choices, discarding whatever was left.
        remainingX = xChoices[xIndex];
        remainingY = yChoices[yIndex];
    }

    public void setRemainingX(float remainingX) {
        this.remainingX = remainingX;
    }

    public void setMovingLeft(boolean movingLeft) {
        this.movingLeft = movingLeft;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    /**
     * Returns the table row itself, so writing into it changes that spawn point for later calls.
     */
    public int[] getSpawnPoint() {
        return spawnPoints[spawnIndex];
    }

    public boolean isFacingRight() {
        return facingRight;
    }

    public boolean isMovingLeft() {
        return movingLeft;
    }

    /**
     * The x choice of the current phase, used as the speed factor.
     */
    public float getXChoice() {
        return xChoices[xIndex];
    }

}
