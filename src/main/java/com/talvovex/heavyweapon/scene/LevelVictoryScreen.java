/*
 * Shows the victory overlay and records the won level. Unless this is the first play, the
 * constructor unlocks the next index, bumps the completion counter and passes each mission to
 * Helper.completeMission. In every case it then clears particles, switches music off and saves.
 * onCreate builds a dimmed stage with a board group holding the star rating, kill and gold stats
 * and two buttons, plays victory particles and sound, logs win_level and calls
 * AdsHelper.calculateToShowAds. Taps go to VictoryContinueButtonTask and MenuReturnRunnable, and
 * pad input goes to VictoryMogaListener, which shares selectedButton and calls swapButtonStyles;
 * these and the enter and exit methods need onCreate to have built content and the buttons.
 */
package com.talvovex.heavyweapon.scene;

import static com.talvovex.jarvis.action.MoveActions.moveFromY;
import static com.talvovex.jarvis.action.MoveActions.moveTo;
import static com.talvovex.jarvis.action.MoveActions.scaleTo;
import static com.talvovex.jarvis.action.MoveActions.sequence;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.common.AdsHelper;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.Helper;
import com.talvovex.common.MyFb;
import com.talvovex.common.R;
import com.talvovex.common.UIFactory;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;

public class LevelVictoryScreen extends com.talvovex.jarvis.scene.Scene {
    private Stage stage;
    private UIFactory uiFactory;
    private R.ButtonAtlas buttonAtlas;
    /**
     * Index of the won level; it keys the stored stars, picks which index to unlock and is sent to
     * analytics.
     */
    private int levelIndex = 0;
    private Group content;
    private Texture boardTexture;
    private Button mainMenuButton, continueButton;
    private TextureRegionDrawable mainMenuUp, mainMenuDown, continueUp, continueDown;
    private LevelShare levelShare;
    /**
     * Pad focus: 0 is continue, 1 is main menu. It is package-private so VictoryMogaListener can
     * read and flip it.
     */
    int selectedButton = 0;

    public LevelVictoryScreen(int levelIndex, LevelShare levelShare) {
        this.levelIndex = levelIndex;
        this.levelShare = levelShare;
        if (!G.config.isFirstPlayGame()) {
            // Unlocks levelIndex + 1 only if it is still locked; first plays skip this, the
            // counter and the missions.
            if (G.config.isLockLevel(this.levelIndex + 1)) {
                G.config.setLockLevel(this.levelIndex + 1, false);
            }
            G.config.increaseTimeCompleteMap();
            // Each mission entry goes to Helper.completeMission in order; an empty array does
            // nothing.
            for (int i = 0; i < G.config.getDataMission().length; i++) {
                Helper.completeMission(G.config.getDataMission()[i]);
            }
        }
        G.effManager.removeParticleAll();
        AudioManager.toogleMusic(false);
        // This save runs before onCreate, so the star rating is saved separately in addStars.
        G.configSaver.save();
    }

    private void buildBoard() {
        // Dim the whole screen with a translucent black image
        Image bar = new Image(buttonAtlas.black);
        // 960 by 640 fills the whole StretchViewport area, and the 0.6 alpha keeps it translucent.
        bar.setSize(960, 640);
        bar.setColor(1, 1, 1, 0.6f);
        stage.addActor(bar);

        content = new Group();
        content.setSize(boardTexture.getWidth(), boardTexture.getHeight());
        // Centers the board with integer math, so a 600-pixel board starts at x 180; its bottom
        // sits 150 up.
        content.setPosition(480 - boardTexture.getWidth() / 2, 150);
        stage.addActor(content);

        Image board = new Image(boardTexture);
        content.addActor(board);
    }

    private void addButtons() {
        // The drawables stay in fields so swapButtonStyles can exchange them to show pad focus.
        continueUp = new TextureRegionDrawable(buttonAtlas.buttoncontinues[0]);
        continueDown = new TextureRegionDrawable(buttonAtlas.buttoncontinues[1]);
        continueButton = uiFactory.createButton(continueUp, continueDown, new VictoryContinueButtonTask(this));
        continueButton.setPosition((boardTexture.getWidth() - continueButton.getWidth()) / 2, 70);
        content.addActor(continueButton);

        mainMenuUp = new TextureRegionDrawable(buttonAtlas.button_main_game[0]);
        mainMenuDown = new TextureRegionDrawable(buttonAtlas.button_main_game[1]);
        mainMenuButton = uiFactory.createButton(mainMenuUp, mainMenuDown, new MenuReturnRunnable(this));
        // At y -5 the main menu button sits slightly below the board's bottom edge.
        mainMenuButton.setPosition(boardTexture.getWidth() / 2 - mainMenuButton.getWidth() / 2, -5);
        content.addActor(mainMenuButton);
    }

    private void addStatsLabel() {
        Label statsLabel;
        // Endless mode shows only the kill count, while other styles show killed out of total.
        if (levelShare.getStyleMap() == LevelScene.MapStyle.ENLESS) {
            statsLabel = new Label("" + "Killed " + levelShare.getKilledEnimy() + "\n"
                    + "Gold " + levelShare.getGoldCollectPlayLevel(), uiFactory.labelstyle20nostroke);
        } else {
            statsLabel = new Label("" + "Killed " + levelShare.getKilledEnimy() + "/" + levelShare.getTotalEnimy() + "\n"
                    + "Gold " + levelShare.getGoldCollectPlayLevel(), uiFactory.labelstyle20nostroke);
        }

        statsLabel.setWidth(250);
        statsLabel.setWrap(true);
        statsLabel.setAlignment(Align.center, Align.center);
        // Centers the fixed 250-wide label inside the board, 150 above its bottom.
        statsLabel.setPosition(content.getWidth() / 2 - statsLabel.getWidth() / 2, 150);
        content.addActor(statsLabel);
    }

	private void addStars() {
        int starWidth = buttonAtlas.stars[0].getRegionWidth();
        // Left edge that centers the middle star; the neighbors sit 80 pixels to either side.
        int middleX = (boardTexture.getWidth() - starWidth) / 2;
        int[] xpos = new int[] { middleX - 80, middleX, middleX + 80 };
        // Truncated kill percent. A zero total gives NaN with no kills (cast to 0, 1 star) or
        // Infinity otherwise (cast to Integer.MAX_VALUE, 3 stars).
        int percent = (int) (levelShare.getKilledEnimy() * 1.0f / levelShare.getTotalEnimy() * 100);

        int stars;
        // 98 or more gives 3 stars and 80 to 97 gives 2; below that gives 1. So 45 of 50 is 90,
        // giving 2 stars, and 35 of 50 is 70, giving 1.
        if (percent >= 98) {
            stars = 3;
        } else {
            if (percent >= 80) {
                stars = 2;
            } else {
                stars = 1;
            }
        }

        // A stored rating is only raised, never lowered, and first plays store none.
        if (!G.config.isFirstPlayGame()) {
            if (stars > G.config.getStarLevel(levelIndex)) {
                G.config.setStarLevel(levelIndex, stars);
                // Saved at once, because the constructor's save ran before this rating was known.
                G.configSaver.save();
            }
        }
        for (int i = 0; i < 3; i++) {

            // The first stars slots use the earned image stars[0]; the rest use stars[1] with no
            // animation.
            if (i <= stars - 1) {
                Image star = new Image(buttonAtlas.stars[0]);
                star.setPosition(xpos[i], 220);
                // A centered origin keeps the scaling around the star's middle.
                star.setOrigin(star.getWidth() / 2, star.getHeight() / 2);
                star.setScale(10);
                // Earned stars shrink from 10x to full size in 0.3 s; the sequence has a single
                // step.
                star.addAction(sequence(scaleTo(1, 1, 0.3f)));
                content.addActor(star);
            } else {
                Image star = new Image(buttonAtlas.stars[1]);
                star.setPosition(xpos[i], 220);
                content.addActor(star);
            }
        }
	}

    @Override
    public ResourceBag createView() {
        ResourceGroup group = new ResourceGroup();
        group.add(G.r.buttonAtlas);
        group.add(G.r.boardVictory);
        group.add(G.r.font20NoStroke);
        group.add(G.r.soundClick);
        group.add(G.r.soundWin);
        group.add(G.r.eff_victory);
        return G.resourceManager.load(group);
    }

    @Override
    public void onCreate() {
        // Reads the atlas and board texture by the same keys createView loads.
        buttonAtlas = (R.ButtonAtlas) view.getUserData(G.r.buttonAtlas);
        boardTexture = (Texture) view.get(G.r.boardVictory);

        stage = new Stage(new StretchViewport(960, 640));
        // Registers the stage for input so the buttons receive taps.
        addInputProcessor(stage);

        // uiFactory must exist before addStatsLabel and addButtons use its label style and
        // buttons.
        uiFactory = new UIFactory((BitmapFont) view.get(G.r.font20NoStroke), view.get(G.r.soundClick,
                Sound.class));

        // buildBoard creates content, which the later builders add to, so it goes first.
        buildBoard();
        // addStars runs before the first-play flag is cleared, so it still sees a first play and
        // stores nothing.
        addStars();
        if (G.config.isFirstPlayGame()) {
            G.config.setFirstGame(false);
        }
        addStatsLabel();
        addButtons();
        // Registers eff_victory, then plays it at x 230 and 730, symmetric about the 480 center.
        G.effManager.addParticle("eff_victory", (ParticleEffect) view.get(G.r.eff_victory));
        G.effManager.playEffect("eff_victory", 230, 250);
        G.effManager.playEffect("eff_victory", 730, 250);
        AudioManager.playSound(view.get(G.r.soundWin, Sound.class));
        G.flatformNative.analytic("win_level", "level_index", levelIndex);
        // Runs after the analytics event, as the last step of building the screen.
        AdsHelper.calculateToShowAds();
    }
    
    @Override
    public boolean handlesBackKey() {
        return true;
    }
    
    @Override
    public void update(float delta) {
        // Advances the star and slide actions, then the particles.
        stage.act(delta);
        G.effManager.update(delta);
    }

    @Override
    public void render() {
        // Effects draw after the stage, so they appear over the board.
        stage.draw();
        G.effManager.render();
    }

    @Override
    public float getEnterDelay() {
        // Slides content down from y 640 over 0.5 s; the returned delay equals that duration.
        content.addAction(moveFromY(640, 0.5f, Interpolation.exp10Out));
        return 0.5f;
    }

    @Override
    public float getExitDelay() {
        // Removes the pad listener before the slide-out, so pad presses stop reaching this screen.
        G.flatformNative.setMogaListener(null);
        // Moves content up to y 640, off the top, in 0.2 s, matching the returned delay.
        content.addAction(moveTo(content.getX(), 640, 0.2f, Interpolation.exp5In));
        return 0.2f;
    }

    @Override
    public void onResume() {
        // Resuming clears the pad listener; only onStart sets one.
        G.flatformNative.setMogaListener(null);
    }

    @Override
    public void onStart() {
        // MyFb.sendProgress runs on every start, before the pad check.
        MyFb.sendProgress(G.codeExecutor);
        // A listener is set only when G.isMoga is true; swapButtonStyles(0, 0) highlights
        // continue, matching selectedButton's initial 0.
        if (G.isMoga) {
            G.flatformNative.setMogaListener(new VictoryMogaListener(this));
            swapButtonStyles(0, 0);
        }
    }

    /**
     * Shows focus by swapping up and down drawables: the previous index is restored, then the new
     * one inverted. Indices other than 0 and 1 are ignored, and equal indices leave that button
     * highlighted.
     */
    public void swapButtonStyles(int lastSelectedIndex, int newSelectedIndex) {

        switch (lastSelectedIndex) {
        case 0:
            continueButton.getStyle().up = continueUp;
            continueButton.getStyle().down = continueDown;
            break;
        case 1:
            mainMenuButton.getStyle().up = mainMenuUp;
            mainMenuButton.getStyle().down = mainMenuDown;
            break;
        }
        
        switch (newSelectedIndex) {
        case 0:
            continueButton.getStyle().up = continueDown;
            continueButton.getStyle().down = continueUp;
            break;
        case 1:
            mainMenuButton.getStyle().up = mainMenuDown;
            mainMenuButton.getStyle().down = mainMenuUp;
            break;
        }
    }

    @Override
    public void dispose() {
        stage.dispose();
        // Disposing the screen also hides all ads.
        AdsHelper.hideAllAds();
    }
}
