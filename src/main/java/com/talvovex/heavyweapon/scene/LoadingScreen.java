/*
 * Loading transition that shows a dimmed background, two spinning loading images, a centred
 * progress number and one random tip. update advances the stage, writes the progress from
 * getBlendedTime as a whole percent, spins the two images in opposite directions and counts down
 * remainingTime. canFinish turns true once that countdown reaches zero, so the screen stays up for
 * at least about one second of updates. Its only resources are the UI background, the 20-point
 * font and the button atlas.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.scene.Transition;

public class LoadingScreen extends Transition {

    @Override
    public ResourceBag createView() {
        return G.resourceManager.load(
                G.r.bgUI,
                G.r.font20NoStroke,
                G.r.buttonAtlas);
    }

    @Override
    public void update(float delta) {
        stage.act(delta);
        // The blended time is scaled by 100 and rounded; a value of 0.425 gives 42.5, which
        // Math.round turns into 43.
        progressLabel.setText("" + Math.round((getBlendedTime() * 100)));
        // The turns are per update, not scaled by delta: at 60 updates a second the first image
        // turns 240 degrees a second clockwise and the second 120 degrees a second
        // counter-clockwise.
        loadingImage1.setRotation(loadingImage1.getRotation() - 4);
        loadingImage2.setRotation(loadingImage2.getRotation() + 2);
        // Counts down from 1 second; canFinish compares it with zero.
        remainingTime -= delta;
    }

    @Override
    public void onCreate() {
        // The atlas is stored as user data on the loaded resource, not fetched with get, and
        // supplies the black, loading and loading2 regions.
        buttonAtlas = (R.ButtonAtlas) view.getUserData(G.r.buttonAtlas);
        stage = new Stage(new StretchViewport(960f, 640f));

        Image bg = new Image(view.get(G.r.bgUI, Texture.class));
        stage.addActor(bg);
        // dims the background
        Image black = new Image(buttonAtlas.black);
        black.setSize(960f, 640f);
        // Alpha 0.6 on a black region darkens the background under the spinners and text.
        black.setColor(1f, 1f, 1f, 0.6f);
        stage.addActor(black);
        LabelStyle labelStyle = new LabelStyle(view.get(G.r.font20NoStroke, BitmapFont.class), Color.ORANGE);
        // Starts with no text; update fills in the percentage on each frame.
        progressLabel = new Label(null, labelStyle);
        progressLabel.setWrap(true);
        progressLabel.setAlignment(Align.center);
        progressLabel.setWidth(960f);
        progressLabel.setPosition(0f, 265f);

        stage.addActor(progressLabel);
        loadingImage1 = new Image(buttonAtlas.loading);
        // Centres the image on the stage middle, 480 by 320.
        loadingImage1.setPosition(480f - loadingImage1.getWidth() / 2, 320f
                - loadingImage1.getHeight() / 2);
        // The origin at the image centre makes setRotation spin it in place instead of around its
        // corner.
        loadingImage1.setOrigin(loadingImage1.getWidth() / 2, loadingImage1
                .getHeight() / 2);
        stage.addActor(loadingImage1);
        loadingImage2 = new Image(buttonAtlas.loading2);
        loadingImage2.setPosition(480f - loadingImage2.getWidth() / 2, 320f
                - loadingImage2.getHeight() / 2);
        loadingImage2.setOrigin(loadingImage2.getWidth() / 2, loadingImage2
                .getHeight() / 2);
        stage.addActor(loadingImage2);
        // Recentres the label on the middle line using its preferred height, after the spinners
        // are placed, so the number sits inside them.
        progressLabel.setPosition(0f, 320f - progressLabel.getPrefHeight()
                / 2);

        LabelStyle style = new LabelStyle(view.get(G.r.font20NoStroke, BitmapFont.class), Color.WHITE);
        // Picks one tip at random for this screen; it does not change while the screen is shown.
        Label tips = new Label(G.t.tips[G.rand.nextInt(G.t.tips.length)], style);
        tips.setWidth(940f);
        tips.setWrap(true);
        // A width of 940 centred at 480 gives x = 480 - 470 = 10, leaving 10 pixels on each side.
        tips.setPosition(480f - tips.getWidth() / 2f, 100f);
        tips.setAlignment(Align.center, Align.center);
        stage.addActor(tips);
    }

    @Override
    public void render() {
        stage.draw();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    @Override
    public boolean canFinish() {
        return remainingTime <= 0;
    }
    private R.ButtonAtlas buttonAtlas = null;
    private Stage stage;
    private Label progressLabel;
    private Image loadingImage1;
    private Image loadingImage2;
    /**
     * Minimum display time in seconds; reduced by delta in update.
     */
    private float remainingTime = 1f;
}
