/*
 * Sets actor positions for simple layouts: lining actors up in a row right or left of a first
 * actor, copying a size, or placing a target at gaps from a container's or stage's edges. Only the
 * container's width and height are read, never its position, and the result is written straight
 * into the target's x and y.
 */
package com.talvovex.jarvis.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLayout {

    /**
     * Each actor goes spacing past the previous actor's right edge, at first's y: with first at x
     * 10 and width 50, spacing 5 and two actors 20 wide, they land at x 65 and 90.
     */
    public static void chainRight(Actor first, float spacing, Actor... actors) {
        float x = first.getX() + first.getWidth() + spacing;
        for (Actor actor : actors) {
            actor.setPosition(x, first.getY());
            x = actor.getX() + actor.getWidth() + spacing;
        }
    }

    public static void matchSize(Actor source, Actor target) {
        target.setSize(source.getWidth(), source.getHeight());
    }

    /**
     * Uses the gaps directly as x and y; the container is not read.
     */
    public static void placeAt(Actor target, Actor container, float inLeftGap, float inTopGap) {
        target.setPosition(inLeftGap, inTopGap);
    }

    public static void placeAtStage(Actor target, Stage container, float inLeftGap, float inTopGap) {
        target.setPosition(inLeftGap, inTopGap);
    }

    /**
     * Each actor's right edge ends spacing before the previous actor's left edge: from first at x
     * 100, a 30-wide actor with spacing 5 goes to x 65, and the next is measured from 65.
     */
    public static void chainLeft(Actor first, float spacing, Actor... actors) {
        float x = first.getX();
        for (Actor actor : actors) {
            actor.setPosition(x - actor.getWidth() - spacing, first.getY());
            x = actor.getX();
        }
    }

    /**
     * y is container height minus target height minus gap: with height 200, target height 40 and
     * gap 10, the target sits at y 150.
     */
    public static void placeBelow(Actor target, Actor container, float inLeftGap, float inBottomGap) {
        target.setPosition(inLeftGap, container.getHeight() - target.getHeight() - inBottomGap);
    }

    public static void placeAtBottom(Actor target, Stage container, float inLeftGap, float inBottomGap) {
        target.setPosition(inLeftGap, container.getHeight() - target.getHeight() - inBottomGap);
    }

    /**
     * x is container width minus target width minus gap, leaving the gap between the two right
     * edges: width 300, target 60, gap 10 gives x 230.
     */
    public static void placeRightOf(Actor target, Actor container, float inRightGap, float inTopGap) {
        target.setPosition(container.getWidth() - target.getWidth() - inRightGap, inTopGap);
    }

    public static void placeAtRight(Actor target, Stage container, float inRightGap, float inTopGap) {
        target.setPosition(container.getWidth() - target.getWidth() - inRightGap, inTopGap);
    }

    public static void placeBottomRightOf(Actor target, Actor container, float inRightGap, float inBottomGap) {
        target.setPosition(container.getWidth() - target.getWidth() - inRightGap, container.getHeight() - target.getHeight() - inBottomGap);
    }

    public static void placeBottomRight(Actor target, Stage container, float inRightGap, float inBottomGap) {
        target.setPosition(container.getWidth() - target.getWidth() - inRightGap, container.getHeight() - target.getHeight() - inBottomGap);
    }

}
