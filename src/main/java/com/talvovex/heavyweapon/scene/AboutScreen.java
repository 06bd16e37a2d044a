/*
 * Shows three about-page images stacked in a vertically scrolling pane over a dimmed background,
 * with a back button in the lower-left corner, and scrolls them on its own. Each render calls
 * scheduleScroll, which attaches a delayed PageScrollAction to the pane when no step is pending.
 * update's stage.act runs that action, and advanceScroll moves the pane and clears scrolling at
 * the end. PageScrollListener pauses the auto-scroll through scrollEnabled while the pane is
 * touched. The back key, the back button and controller B all lead to handlesBackKey, which pushes
 * the main menu.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.common.UIFactory;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.scene.Scene;

public class AboutScreen extends Scene {

    @Override
    public ResourceBag createView() {
        ResourceGroup rs = new ResourceGroup();
        rs.add(G.r.bgUI);
        rs.add(G.r.buttonAtlas);
        // G.r.about is added as a whole; onCreate reads its first three entries as the pages.
        rs.add(G.r.about);
        rs.add(G.r.soundClick);
        rs.add(G.r.musicAbout);
        rs.add(G.r.font20NoStroke);
        return G.resourceManager.load(rs);
    }

    @Override
    public void update(float delta) {
        stage.act(delta);
    }

    @Override
    public void onCreate() {

        // Everything here reads from view, so the resources listed in createView must already be
        // loaded.
        buttonAtlas = (R.ButtonAtlas) view.getUserData(G.r.buttonAtlas);
        uiFactory = new UIFactory(view.get(G.r.font20NoStroke, BitmapFont.class),
                view.get(G.r.soundClick, Sound.class));
        aboutPage1 = (Texture) view.get(G.r.about[0]);
        aboutPage2 = (Texture) view.get(G.r.about[1]);
        aboutPage3 = (Texture) view.get(G.r.about[2]);
        background = (Texture) view.get(G.r.bgUI);

        // Sum of the three page heights, used by advanceScroll as the end point of the
        // auto-scroll.
        totalHeight = aboutPage1.getHeight() + aboutPage2.getHeight() + aboutPage3.getHeight();

        stage = new Stage(new StretchViewport(960f, 640f));
        // Registers the stage for input so touches reach the scroll pane and the back button.
        addInputProcessor(stage);

        // Order matters: createPages sets the view size and pageGroup that createScrollPane uses,
        // and the back button is added last so it is drawn above the pages.
        createPages();
        createScrollPane();
        createBackButton();

        AudioManager.setMusic(view.get(G.r.musicAbout, Music.class));
    }

    // scrolls one step; stops once the end of the pages is reached
    protected void advanceScroll() {
        // Each step moves the pane down by scrollStep pixels; with a step of 3 and a delay of 0.03
        // s that is at most about 100 pixels per second.
        float newScrollY = pageScroll.getScrollY() + scrollStep;
        // Once the next offset reaches the pages' total height, scrolling is cleared and
        // scheduleScroll adds no more steps.
        if (newScrollY >= totalHeight) {
            scrolling = false;
        } else {
            pageScroll.setScrollY(newScrollY);
            // Invalidating the pane makes it lay itself out again at the new offset.
            pageScroll.invalidate();
        }
    }

    @Override
    public boolean handlesBackKey() {
        // Reached from the back key, the back button's runnable and controller button B.
        G.sceneManager.pushScene(new MainMenuScene());
        return true;
    }

    @Override
    public void render() {
        stage.draw();
        // Scheduling runs once per frame after drawing; the queued delay itself is advanced by
        // stage.act in update.
        scheduleScroll();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    @Override
    public void onStart() {
        if (G.isMoga == true) {
            // Only set when a controller is present; getExitDelay clears it again.
            G.flatformNative.setMogaListener(new AboutMogaListener(this));
        }
    }

    @Override
    public float getExitDelay() {
        // Clears the listener so controller presses stop reaching this screen once it leaves; the
        // zero return adds no exit delay.
        G.flatformNative.setMogaListener(null);
        return 0f;
    }

    protected void createBackButton() {
        backUpDrawable = new TextureRegionDrawable(buttonAtlas.buttonBackUp);
        backDownDrawable = new TextureRegionDrawable(buttonAtlas.buttonBackDown);
        backButton = uiFactory.createButton(backUpDrawable, backDownDrawable,
                new AboutBackRunnable(this));
        // Places the button 10 pixels from the left and bottom edges of the 960 by 640 stage.
        backButton.setPosition(10f, 10f);
        stage.addActor(backButton);
    }
    protected void createPages() {
        // The view is as wide as the first page and as tall as the stage, so all three pages are
        // assumed to share that width.
        pageViewWidth = aboutPage1.getWidth();
        pageViewHeight = 640;
        Image bg = new Image(background);
        stage.addActor(bg);
        Image black = new Image(buttonAtlas.black);
        black.setSize(960f, 640f);
        // Alpha 0.6 lets the black layer darken the background image under the pages.
        black.setColor(1f, 1f, 1f, 0.6f);
        stage.addActor(black);
        pageGroup = new Group();
        pageGroup.setSize(pageViewWidth, pageViewHeight);
        // Centres the group on the stage with integer division; for a 700-pixel-wide page x is
        // (960 - 700) / 2 = 130 and y is 320 - 640 / 2 = 0.
        pageGroup.setPosition((960 - pageViewWidth) / 2,
                320 - pageViewHeight / 2);
        stage.addActor(pageGroup);
    }
    protected void createScrollPane() {
        Table table = new Table();
        table.add(new Image(aboutPage1));
        table.row();
        table.add(new Image(aboutPage2));
        table.row();
        table.add(new Image(aboutPage3));
        table.row();
        pageScroll = new ScrollPane(table);
        // Horizontal scrolling is off and vertical scrolling stays on, so the stacked pages move
        // only up and down.
        pageScroll.setScrollingDisabled(true, false);
        pageScroll.setSize(pageViewWidth, pageViewHeight);
        pageScroll.setY(0f);
        pageGroup.addActor(pageScroll);
        // Pauses the auto-scroll while the pane is held so it does not fight a drag.
        pageScroll.addListener(new PageScrollListener(this));
    }
    protected void scheduleScroll() {
        // A step is queued only when the pane has no action pending, so at most one delayed step
        // exists at a time; it also waits for scrolling to be true and for no touch to be held.
        if (pageScroll.getActions().size <= 0 && scrolling && scrollEnabled) {
            pageScroll.addAction(Actions.delay(scrollDelay, new PageScrollAction(this)));
        }
    }
    private Texture aboutPage1;
    private Texture aboutPage2;
    private Texture aboutPage3;
    private Texture background;
    private Group pageGroup = null;
    private ScrollPane pageScroll = null;
    /**
     * Package-visible with the two drawables below because AboutMogaListener swaps them on the
     * button's style.
     */
    Button backButton;
    /**
     * Set false on touch down and true on touch up by PageScrollListener.
     */
    boolean scrollEnabled = true;
    private int totalHeight = 0;
    /**
     * Pixels per step and seconds between steps of the auto-scroll.
     */
    private int scrollStep = 3;
    private float scrollDelay = 0.03f;
    private int pageViewHeight = 0;
    private int pageViewWidth = 0;
    float elapsed = 0;
    TextureRegionDrawable backUpDrawable = null;
    TextureRegionDrawable backDownDrawable = null;
    /**
     * Becomes false for good once advanceScroll reaches the end; nothing shown sets it back.
     */
    boolean scrolling = true;
    private R.ButtonAtlas buttonAtlas;
    private UIFactory uiFactory;
    private Stage stage;
}
