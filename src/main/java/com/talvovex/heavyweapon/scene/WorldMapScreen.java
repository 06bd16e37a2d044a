/*
 * Builds the scrolling 60-level world map: four stacked background pieces with level markers,
 * stars, friends' avatars and the player's own avatar, in a vertical ScrollPane under a fixed
 * frame, zone title and back button on a 960x640 stage. The constructor finds the highest unlocked
 * level. onCreate needs the loaded view; it rewrites levelY in place into table coordinates and
 * builds every actor. update and render then act and draw the stage and an optional tutorial
 * overlay. Package-private fields such as selectedLevel, levelY, scrollPane and scrollTargetY are
 * shared with the gamepad listener and the delayed scroll runnable.
 */
package com.talvovex.heavyweapon.scene;

import static com.badlogic.gdx.math.Interpolation.pow4In;
import static com.talvovex.jarvis.action.MoveActions.color;
import static com.talvovex.jarvis.action.MoveActions.delay;
import static com.talvovex.jarvis.action.MoveActions.moveTo;
import static com.talvovex.jarvis.action.MoveActions.parallel;
import static com.talvovex.jarvis.action.MoveActions.repeat;
import static com.talvovex.jarvis.action.MoveActions.scaleTo;
import static com.talvovex.jarvis.action.MoveActions.sequence;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.common.AdsHelper;
import com.talvovex.common.G;
import com.talvovex.common.MyFb;
import com.talvovex.common.R;
import com.talvovex.common.UIFactory;
import com.talvovex.jarvis.filecrypt2.EncryptedFiles;
import com.talvovex.jarvis.log.Logger;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.scene.Scene;
import com.talvovex.jarvis.scene.Transition;

import java.util.ArrayList;
import java.util.HashMap;

public class WorldMapScreen extends Scene {
    /**
     * Levels come in zones of six. The sixth of each zone (indices 5, 11, 17, and so on) is a boss
     * level, and highestUnlockedLevel / 6 picks the zone name.
     */
    private static final int LEVELS_PER_ROW = 6;

    private static final float ME_AVATAR_X = 32;
    private static final float ME_AVATAR_Y = 30;
    /**
     * Seconds before the player's avatar walks to the new level in tutorial mode; addStars times
     * its star animation to end before this.
     */
    private static final float ME_AVATAR_DELAY = 2.5f;

    private static final float UNUSED_SCALE_ONE = 1;
    /**
     * Scale for every avatar frame; avatar photos are sized from the frame's unscaled size and
     * then given the same scale.
     */
    private static final float AVATAR_SCALE = 0.75f;
    private static final float AVATAR_PADDING = 4;

    /**
     * Offset of a friend's avatar from a level's marker point, before half the unscaled frame size
     * is subtracted.
     */
    private static final float FRIEND_AVATAR_X = 80;
    private static final float FRIEND_AVATAR_Y = -10;

    private static final float FRIEND_LABEL_X = 35;
    private static final float FRIEND_LABEL_Y = -5;

    private Stage stage;
    ScrollPane scrollPane;
    Button backButton;

    private R.ButtonAtlas buttonAtlas;

    /**
     * Raw heights measured within the background piece each level lies on. onCreate subtracts them
     * from that piece's top (1024, 2048, 3072 or 4096), so afterwards they are table y values
     * counted from the bottom.
     */
    final int[] levelY = new int[] { 946, 947, 866, 825, 737, 766,
            763, 797, 674, 607, 550, 439, 407, 277, 202, 155, 128, 113, 979,
            866, 747, 613, 489, 369, 302, 419, 571, 686, 757, 732, 587, 456,
            338, 294, 179, 129, 55, 975, 865, 782, 719, 766, 617, 570, 496,
            357, 297, 362, 455, 457, 385, 262, 134, 104, 884, 762, 635, 530,
            497, 409 };

    private final String[] zoneNames = new String[] {
            "Countryside",
            "Pooranis",
            "Antar",
            "Desahara",
            "Longisland",
            "Numken",
            "Jurras",
            "Vampynia",
            "Badland",
            "Killingrad",
    };

    /**
     * Table y that the pane scrolls to; onCreate sets it to the highest unlocked level and the
     * gamepad D-pad moves it.
     */
    float scrollTargetY = 0;

    private final ArrayList<Texture> loadedTextures = new ArrayList<Texture>();

    int selectedLevel = 0;
    /**
     * Stays -1 only if every level is locked; onCreate indexes levelX and levelY with it, so at
     * least one level must be unlocked.
     */
    int highestUnlockedLevel = -1;

    /**
     * Indexed by level. Only unlocked levels up to highestUnlockedLevel get a button; locked
     * levels are shown as plain images and leave their slot empty.
     */
    private Button[] levelButtons = null;

    /**
     * Drawables are created lazily and shared by all buttons of one kind. In every pair, atlas
     * frame [0] is the normal face and [1] the pressed face; only the checkpoint-unlock fields are
     * named the other way round, with checkpointUnlockDown holding frame [0].
     */
    private TextureRegionDrawable checkpointUnlockDown = null;
    private TextureRegionDrawable checkpointUnlockUp = null;
    private TextureRegionDrawable checkpointFinishUp = null;
    private TextureRegionDrawable checkpointFinishDown = null;
    private TextureRegionDrawable bossFinishUp = null;
    private TextureRegionDrawable bossFinishDown = null;
    private TextureRegionDrawable bossUnlockUp = null;
    private TextureRegionDrawable bossUnlockDown = null;
    TextureRegionDrawable backUpStyle = null;
    TextureRegionDrawable backDownStyle = null;

    /**
     * When true, the avatar walks from the previous level to the newly unlocked one, and the stars
     * of the last starred level before an unstarred one animate in; onCreate clears it when the
     * highest unlocked level is 0.
     */
    private boolean tutorialActive;

    /**
     * Created only while the map tutorial is unfinished and null otherwise, which update, render,
     * dispose and the gamepad listener each check.
     */
    TutorialStage tutorialOverlay = null;
    boolean tutorialHintUsed = false;

    // CHECKSTYLE:OFF
    private final int[] levelX = new int[] {

            // Region 1
            352, 592, 496, 303, 347, 508,
            // Region 2
            664, 796, 860, 770, 635, 519,
            // Region 3
            255, 204, 323, 463, 604, 778,
            // Region 4
            856, 855, 827, 833, 855, 824,
            // Region 5
            715, 642, 640, 565, 441, 258,
            // Region 6
            149, 117, 210, 334, 400, 245,
            // Region 7
            103, 38, 46, 111, 227, 405,
            // Region 8
            403, 262, 133, 31, 168, 350,
            // Region 9
            491, 636, 753, 806, 765, 592,
            // Region 10
            481, 445, 370, 444, 570, 675,

    };
    // CHECKSTYLE:ON

    public WorldMapScreen() {
        this(false);
    }

    public WorldMapScreen(boolean tutorialActive) {
        this.tutorialActive = tutorialActive;
        // Set currently unlocked level to maximum
        for (int i = 0; i < 60; ++i) {
            // Scans all 60 levels and keeps the last unlocked index, so a locked level below an
            // unlocked one does not end the scan.
            if (!G.config.isLockLevel(i)) {
                highestUnlockedLevel = i;
            }
        }

        selectedLevel = highestUnlockedLevel;

        // One slot per level up to the highest unlocked one; for example, highest 7 gives 8 slots.
        levelButtons = new Button[highestUnlockedLevel + 1];
    }

    /**
     * Textures loaded here are tracked so dispose can free them; textures from the view are not
     * added. On failure it logs and returns null, and both callers then show the frame without a
     * photo.
     */
    private Texture loadTexture(FileHandle file) {
        Texture result = null;
        try {
            result = new Texture(file);
            loadedTextures.add(result);
        } catch (Exception e) {
            Logger.error("texture file does not exist or corrupt", e);
            result = null;
        }
        return result;
    }

    /**
     * Puts up to three star images in a non-touchable group near a level marker; dx and dy hold
     * three offsets, so numberOfStars must be 0 to 3.
     */
    private void addStars(Table table, int numberOfStars, float x, float y, boolean animate) {
        int[] dx = new int[] { -20, 0, 20 };
        int[] dy = new int[] { -25, -22, -25 };

        Group group = new Group();
        group.setTouchable(Touchable.disabled);
        Image[] stars = new Image[numberOfStars];

        for (int i = 0; i < numberOfStars; ++i) {
            Image star = new Image(buttonAtlas.worldMapStar);
            // The middle star sits 3 units higher than the outer two (dy -22 against -25).
            star.setPosition(30 + dx[i], -20 + dy[i]);
            star.setOrigin(star.getWidth() / 2, star.getHeight() / 2);
            group.addActor(star);
            stars[i] = star;
        }
        group.setPosition(x - 20, 25 + y);
        table.addActor(group);

        if (animate) {
            // Stars pop in 0.2 s apart, and the last always starts at 1.8 s. Example: 3 stars
            // start at 1.4, 1.6 and 1.8 s, and the last finishes at 2.0 s, 0.5 s before the avatar
            // starts to move.
            float delay = ME_AVATAR_DELAY - 0.2f * numberOfStars - 0.5f;
            for (int i = 0; i < numberOfStars; ++i) {
                Image star = stars[i];
                // Each star starts five times larger and faint, then shrinks to normal size and
                // full opacity over 0.2 s.
                star.setScale(5);
                star.setColor(1, 1, 1, 0.3f);
                star.addAction(sequence(
                        delay(delay),
                        parallel(
                                scaleTo(1, 1, 0.2f, pow4In),
                                color(new Color(1, 1, 1, 1), 0.2f, pow4In)
                                )));
                delay += 0.2f;
            }
        }
    }

    /**
     * Example: index 5 gives 6 % 6 == 0, so the level shown as 6 is a boss; index 6 gives 7 % 6 ==
     * 1 and is not.
     */
    private static boolean isBossLevel(int indexLevel) {
        return (indexLevel + 1) % LEVELS_PER_ROW == 0;
    }

    /**
     * onCreate and the tutorial overlay read these assets through view, so this list must cover
     * every asset they use.
     */
    @Override
    public ResourceBag createView() {
        ResourceGroup group = new ResourceGroup();
        group.add(G.r.worldMapFrame);
        group.add(G.r.worldMap);
        group.add(G.r.buttonAtlas);
        group.add(G.r.font20NoStroke);
        group.add(G.r.font20Stroke);
        group.add(G.r.soundClick);
        group.add(G.r.worldMapCurrent);
        group.add(G.r.tutorial_NPC);
        group.add(G.r.tutorialBoard);
        group.add(G.r.tutorialIndicator);

        return G.resourceManager.load(group);
    }

    @Override
    public void update(float tpf) {
        // The tutorial overlay is acted separately after the stage because it is not one of the
        // stage's actors.
        stage.act(tpf);

        if (tutorialOverlay != null) {
            tutorialOverlay.act(tpf);
        }
    }

    /**
     * Gives newLevel's button the pressed look by putting its pressed face in up, and restores
     * oldLevel's normal faces. The face pair depends on boss or checkpoint and on whether the
     * level has stars. Both indices must hold a created button.
     */
    public void refreshButtonStyles(int oldLevel, int newLevel) {
        // show new level as pressed
        if (isBossLevel(newLevel)) {
            if (G.config.getStarLevel(newLevel) > 0) {
                levelButtons[newLevel].getStyle().up = bossFinishDown;
                levelButtons[newLevel].getStyle().down = bossFinishUp;
            } else {
                levelButtons[newLevel].getStyle().up = bossUnlockDown;
                levelButtons[newLevel].getStyle().down = bossUnlockUp;
            }
        } else {
            if (G.config.getStarLevel(newLevel) > 0) {
                levelButtons[newLevel].getStyle().up = checkpointFinishDown;
                levelButtons[newLevel].getStyle().down = checkpointFinishUp;
            } else {
                levelButtons[newLevel].getStyle().up = checkpointUnlockUp;
                levelButtons[newLevel].getStyle().down = checkpointUnlockDown;
            }
        }

        // restore old level
        if (isBossLevel(oldLevel)) {
            if (G.config.getStarLevel(oldLevel) > 0) {
                levelButtons[oldLevel].getStyle().up = bossFinishUp;
                levelButtons[oldLevel].getStyle().down = bossFinishDown;
            } else {
                levelButtons[oldLevel].getStyle().up = bossUnlockUp;
                levelButtons[oldLevel].getStyle().down = bossUnlockDown;
            }
        } else {
            if (G.config.getStarLevel(oldLevel) > 0) {
                levelButtons[oldLevel].getStyle().up = checkpointFinishUp;
                levelButtons[oldLevel].getStyle().down = checkpointFinishDown;
            } else {
                levelButtons[oldLevel].getStyle().up = checkpointUnlockDown;
                levelButtons[oldLevel].getStyle().down = checkpointUnlockUp;
            }
        }
    }

    @Override
    public void onCreate() {
        // The button atlas comes from the view's user data rather than as a plain asset.
        buttonAtlas = (R.ButtonAtlas) view.getUserData(G.r.buttonAtlas);

        // Coordinates below are in this 960x640 virtual size, stretched to the real screen.
        stage = new Stage(new StretchViewport(960, 640));
        addInputProcessor(stage);

        UIFactory uif = new UIFactory(
                (BitmapFont) view.get(G.r.font20Stroke),
                (BitmapFont) view.get(G.r.font20NoStroke),
                view.get(G.r.soundClick, Sound.class));

        // Background

        Table table = new Table();

        // Add background
        int backgroundHeight = 0;
        // Pieces are added from index 3 down to 0, one row each from the top, so worldMap[0] ends
        // at the bottom where table y starts. This matches the 1024 top used for the first levels
        // below.
        for (int i = 3; i >= 0; i--) {
            Texture zone = view.get(G.r.worldMap[i], Texture.class);
            backgroundHeight += zone.getHeight();

            Image piece = new Image(zone);
            table.add(piece).width(piece.getWidth());
            table.row();
        }
        table.setHeight(backgroundHeight);

        // Add "You're here" effect

        Image youAreHere = new Image(view.get(
                G.r.worldMapCurrent, Texture.class));
        // Added before the level markers so they draw over this pulsing image, since a group draws
        // its children in insertion order.
        table.addActor(youAreHere);

        // Turn level y coordinates into table coordinates, offset by the background piece they lie on
        for (int i = 0; i < 60; ++i) {
            // Levels 0–17 lie on the bottom piece, 18–36 on the second, 37–53 on the third and
            // 54–59 on the top. Example: level 0's raw 946 becomes 1024 - 946 = 78, and level 18's
            // raw 979 becomes 2048 - 979 = 1069.
            int part;
            if (i < 18) {
                part = 1024;
            } else if (i < 18 + 19) {
                part = 2048;
            } else if (i < 18 + 19 + 17) {
                part = 3072;
            } else if (i < 18 + 19 + 17 + 6) {
                part = 4096;
            } else {
                part = 1024;
            }
            // Written back into the field, so from here on levelY holds table values for the
            // gamepad listener and the scroll code.
            levelY[i] = part - levelY[i];
        }

        // Add levels

        for (int i = 0; i < 60; ++i) {
            // setup level
            float extraHeight;
            float extraWidth;
            // Boss markers are raised 50 units and their stars shifted 5 to the right.
            if (isBossLevel(i)) {
                extraHeight = 50f;
                extraWidth = 5f;
            } else {
                extraHeight = 0f;
                extraWidth = 0f;
            }

            // Add level

            if (G.config.isLockLevel(i)) {
                // Locked levels get a plain image with no listener, so they cannot be clicked.
                Image level = new Image(isBossLevel(i) ? buttonAtlas.buttonBossLevelLock
                        : buttonAtlas.buttonCheckPointLevelLock);

                // levelY is the top of the marker point; subtracting the image height hangs the
                // image below it.
                level.setPosition(levelX[i], levelY[i] - level.getHeight()
                        + extraHeight);
                table.addActor(level);

            } else {
                if (G.config.getStarLevel(i) > 0) {
                    if (isBossLevel(i)) {
                        // Created on first use and reused for every later button of this kind.
                        if (bossFinishUp == null) {
                            bossFinishUp = new TextureRegionDrawable(
                                    buttonAtlas.buttonBossLevelFinish[0]);
                            bossFinishDown = new TextureRegionDrawable(
                                    buttonAtlas.buttonBossLevelFinish[1]);
                        }
                        levelButtons[i] = uif.createButton(bossFinishUp,
                                bossFinishDown, null);
                    } else {
                        if (checkpointFinishDown == null) {
                            checkpointFinishUp = new TextureRegionDrawable(
                                    buttonAtlas.buttonCheckPointLevelFinish[0]);
                            checkpointFinishDown = new TextureRegionDrawable(
                                    buttonAtlas.buttonCheckPointLevelFinish[1]);
                        }
                        levelButtons[i] = uif.createButton(checkpointFinishUp,
                                checkpointFinishDown, null);
                    }
                } else {
                    if (isBossLevel(i)) {
                        if (bossUnlockDown == null) {
                            bossUnlockUp = new TextureRegionDrawable(
                                    buttonAtlas.buttonBossLevelUnlock[0]);
                            bossUnlockDown = new TextureRegionDrawable(
                                    buttonAtlas.buttonBossLevelUnlock[1]);
                        }
                        levelButtons[i] = uif.createButton(bossUnlockUp,
                                bossUnlockDown, null);
                    } else {
                        if (checkpointUnlockUp == null) {
                            checkpointUnlockDown = new TextureRegionDrawable(
                                    buttonAtlas.buttonCheckPointLevelUnlock[0]);
                            checkpointUnlockUp = new TextureRegionDrawable(
                                    buttonAtlas.buttonCheckPointLevelUnlock[1]);
                        }
                        levelButtons[i] = uif.createButton(checkpointUnlockDown,
                                checkpointUnlockUp, null);
                    }
                }

                // The button is wrapped in a group 15 units larger on each side, and the click
                // listener sits on the group, which widens the touch area around the marker.
                Group group = new Group();
                group.setPosition(levelX[i] - 15, levelY[i]
                        - levelButtons[i].getHeight() + extraHeight - 15);
                group.setSize(levelButtons[i].getWidth() + 30,
                        levelButtons[i].getHeight() + 30);

                levelButtons[i].setPosition(15, 15);

                group.addActor(levelButtons[i]);
                group.addListener(new LevelClickListener(this, i));
                table.addActor(group);

                // Stars
                if (G.config.getStarLevel(i) > 0) {
                    // Stars animate only in tutorial mode and only for the last starred level
                    // before one without stars; the i < 59 check keeps i + 1 in range.
                    boolean animate = tutorialActive
                            && i < 59
                            && G.config.getStarLevel(i + 1) == 0;

                    addStars(
                            table,
                            G.config.getStarLevel(i),
                            levelX[i] + extraWidth,
                            extraHeight
                            + (levelY[i] - levelButtons[i].getHeight()),
                            animate
                            );
                }
            }

            // Add level number
            Label levelNumber = new Label(String.valueOf(i + 1),
                    uif.labelstyle20nostroke);

            // The number is centred horizontally on levelX - 5 and vertically within a locked
            // checkpoint's height below levelY, for every level type including bosses.
            levelNumber.setPosition(
                    levelX[i] - 5 - levelNumber.getWidth() / 2,
                    levelY[i]
                            - buttonAtlas.buttonCheckPointLevelLock
                            .getRegionHeight()
                            + (buttonAtlas.buttonCheckPointLevelLock
                                    .getRegionHeight() - levelNumber.getHeight()) / 2);

            levelNumber.setTouchable(Touchable.disabled);
            table.addActor(levelNumber);

        }

        // Add home location
        Image home = new Image(buttonAtlas.worldMapHome);
        // The 1024 terms cancel, leaving the home image's top edge at y = 171 on the bottom piece.
        home.setPosition(207 - 21, 1024 - home.getHeight() - 1024 + 171);
        table.addActor(home);

        if (G.config.loggedInFacebook) {
            // Maps a level index to the count label of the avatar already placed there, so all
            // friends at one level share a single avatar with a count.
            HashMap<Integer, Label> countLabels = new HashMap<Integer, Label>();

            for (MyFb.FriendInfo fi : G.config.friendsPlayed) {
                // Friends with an index outside 0–59 have no marker and are skipped.
                if (fi.completedLevelIndex < 0
                        || fi.completedLevelIndex >= 60) {
                    continue;
                }
                if (!countLabels.containsKey(fi.completedLevelIndex)) {
                    // Only the first friend found at a level supplies the photo; later friends at
                    // that level just raise the count.
                    Texture tex = loadTexture(EncryptedFiles.resolve("fb/" + fi.uid
                            + ".jpg"));

                    Group group = new Group();
                    // childrenOnly, with the photo and label set untouchable, leaves the frame as
                    // the only click target.
                    group.setTouchable(Touchable.childrenOnly);
                    table.addActor(group);

                    Image frameImage = new Image(buttonAtlas.avatarFrame);
                    frameImage.setScale(AVATAR_SCALE);
                    group.addActor(frameImage);

                    if (tex != null) {
                        Image avatarImage = new Image(tex);
                        // The photo is sized from the frame's unscaled size less the padding on
                        // both sides, then scaled by the same factor as the frame.
                        avatarImage.setSize(frameImage.getWidth() - AVATAR_PADDING * 2,
                                frameImage.getHeight() - AVATAR_PADDING * 2);
                        avatarImage.setPosition(AVATAR_PADDING, AVATAR_PADDING);
                        avatarImage.setScale(frameImage.getScaleX());
                        avatarImage.setTouchable(Touchable.disabled);
                        group.addActor(avatarImage);
                    }

                    Label countLabel = new Label("1", uif.labelstyle20stroke);
                    countLabel.setPosition(FRIEND_LABEL_X, FRIEND_LABEL_Y);
                    countLabel.setFontScale(0.8f);
                    countLabel.setTouchable(Touchable.disabled);
                    group.addActor(countLabel);

                    float friendX = FRIEND_AVATAR_X - frameImage.getWidth() / 2;
                    float friendY = FRIEND_AVATAR_Y - frameImage.getHeight() / 2;
                    // Boss levels shift the friend avatar 15 units to the right.
                    float x = levelX[fi.completedLevelIndex] + friendX
                            + (isBossLevel(fi.completedLevelIndex) ? 15 : 0);
                    float y = friendY + levelY[fi.completedLevelIndex]
                            + (isBossLevel(fi.completedLevelIndex) ? 0 : 0);

                    group.setPosition(x, y);

                    countLabels.put(fi.completedLevelIndex, countLabel);
                    frameImage.addListener(new FriendAvatarClickListener(this,
                            fi.completedLevelIndex));
                } else {
                    Label countLabel = countLabels.get(fi.completedLevelIndex);
                    if (countLabel != null) {
                        // If the label text does not parse, counting restarts from 1 and the label
                        // becomes 2. Example: "3" parses to 3 and becomes "4".
                        int count = 1;
                        try {
                            count = Integer.valueOf(countLabel.getText().toString());
                        } catch (NumberFormatException ex) {
                        }
                        count++;
                        countLabel.setText(String.valueOf(count));
                    }
                }
            }
        }

        // youAreHere
        youAreHere.setOrigin(youAreHere.getWidth() / 2,
                youAreHere.getHeight() / 2);
        // Centres the pulsing marker on the highest unlocked level, offset 27 to the right and 25
        // down from its marker point.
        youAreHere.setPosition(
                levelX[highestUnlockedLevel] - youAreHere.getWidth() / 2 + 27,
                levelY[highestUnlockedLevel]
                        - youAreHere.getHeight() / 2 - 25);

        // One cycle snaps to 0.2 scale fully opaque, then grows to full size while fading to
        // transparent over 0.6 s, and repeats.
        youAreHere.addAction(repeat(-1, sequence(
                parallel(scaleTo(0.2f, 0.2f, 0),
                        color(new Color(1, 1, 1, 1), 0)), parallel(
                                scaleTo(1, 1, 0.6f), color(new Color(1, 1, 1, 0), 0.6f))
                                )));

        int currentLevel = highestUnlockedLevel;

        // At level 0 there is no previous level to walk from, so the tutorial animation is turned
        // off.
        if (tutorialActive && currentLevel == 0) {
            tutorialActive = false;
        }

        // Add me
        if (tutorialActive) {
            // In tutorial mode the avatar starts one level back and is moved forward further down.
            currentLevel--;
        }

        Group group = new Group();
        group.setTouchable(Touchable.disabled);
        group.toFront();
        table.addActor(group);

        Image frameImage = new Image(buttonAtlas.avatarFrame);
        frameImage.setScale(AVATAR_SCALE);
        group.addActor(frameImage);

        if (G.config.loggedInFacebook) {
            Texture tex = loadTexture(EncryptedFiles.resolve("fb/me.jpg"));
            if (tex != null) {
                Image avatarImage = new Image(tex);
                avatarImage.setSize(frameImage.getWidth() - AVATAR_PADDING * 2,
                        frameImage.getHeight() - AVATAR_PADDING * 2);
                avatarImage.setPosition(AVATAR_PADDING, AVATAR_PADDING);
                avatarImage.setScale(frameImage.getScaleX());
                group.addActor(avatarImage);
            }
        }

        float meX = ME_AVATAR_X - frameImage.getWidth() / 2;
        float meY = ME_AVATAR_Y - frameImage.getHeight() / 2;
        // Boss levels shift the avatar 10 to the right and 40 up, matching their raised markers.
        float x = levelX[currentLevel] + meX
                + (isBossLevel(currentLevel) ? 10 : 0);
        float y = levelY[currentLevel] + meY
                + (isBossLevel(currentLevel) ? 40 : 0);

        group.setPosition(x, y);

        if (tutorialActive) {
            DelayAction wait = delay(ME_AVATAR_DELAY);
            // After 2.5 s the avatar moves over 1 s to the same offsets at the highest unlocked
            // level.
            group.addAction(sequence(wait, moveTo(
                    meX + levelX[highestUnlockedLevel]
                            + (isBossLevel(highestUnlockedLevel) ? 10 : 0),
                    meY + levelY[highestUnlockedLevel]
                            + (isBossLevel(highestUnlockedLevel) ? 40 : 0),
                    1.f)));
        }

        // Add scrolling background
        scrollPane = new ScrollPane(table);
        // Horizontal scrolling and overscroll are both off, so the table scrolls only vertically
        // and stays within its bounds.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setOverscroll(false, false);
        scrollPane.setSize(960, 640);
        stage.addActor(scrollPane);

        // Add frame
        Image worldmapframe = new Image(
                view.get(G.r.worldMapFrame, Texture.class));
        worldmapframe.setSize(960, 640);
        worldmapframe.setTouchable(Touchable.disabled);
        // Added after the pane so the frame draws over the map, and untouchable so drags pass
        // through to the pane.
        stage.addActor(worldmapframe);

        // Add zone name
        int zone = highestUnlockedLevel / LEVELS_PER_ROW;
        // Six levels map to each zone name, and the clamp keeps the index within the ten names.
        // Example: highest level 59 gives zone 9.
        zone = (zone > zoneNames.length - 1) ? zoneNames.length - 1 : zone;
        Label zoneName = new Label(zoneNames[zone], uif.labelstyle20nostroke);
        zoneName.setWrap(true);
        zoneName.setAlignment(Align.center);
        zoneName.setWidth(960);
        zoneName.setPosition(-10, 640 - zoneName.getHeight() - 5);
        stage.addActor(zoneName);

        // Add back button
        backDownStyle = new TextureRegionDrawable(buttonAtlas.buttonBackDown);
        backUpStyle = new TextureRegionDrawable(buttonAtlas.buttonBackUp);
        // A tap reaches handlesBackKey through BackButtonRunnable, the same method the back key
        // and gamepad B use.
        backButton = uif.createButton(backUpStyle, backDownStyle,
                new BackButtonRunnable(this));
        backButton.setPosition(20, 20);
        stage.addActor(backButton);

        // Scroll to the highest unlocked level after a short delay
        scrollTargetY = levelY[highestUnlockedLevel];
        // ScrollPane clamps setScrollY to a maximum it knows only after layout, so the scroll runs
        // from an action 0.1 s later. Example: highest level 0 at y 78 gives 4096 - 78 - 300 =
        // 3718.
        scrollPane.addAction(Actions.sequence(Actions.delay(0.1f), Actions.run(new ScrollResetRunnable(this))));

        if (!G.config.isFinishTutorialMap()) {
            tutorialOverlay = new TutorialStage(
                    uif,
                    buttonAtlas.black,
                    buttonAtlas.black,
                    view.get(G.r.tutorialIndicator, Texture.class),
                    view.get(G.r.tutorialBoard, Texture.class),
                    view.get(G.r.tutorial_NPC, Texture.class),
                    TutorialStage.TYPE_MAP,
                    0,
                    1
                    );
            // The overlay gets its own input processor, added after the stage's; update acts it
            // and render draws it over the stage.
            addInputProcessor(tutorialOverlay);
        }

        // The increment runs before the && check, so the counter rises on every map build. It is
        // reset only once it reaches 3 and calculateToShowAds(40) returns true.
        if (++G.config.adsCounterMap >= 3 && AdsHelper.calculateToShowAds(40)) {
            G.config.adsCounterMap = 0;
        }
    }

    @Override
    public boolean handlesBackKey() {
        // Pushes the main menu and hides the tutorial overlay; returning true marks the key as
        // handled.
        G.sceneManager.pushScene(new MainMenuScene());
        if (tutorialOverlay != null) {
            tutorialOverlay.setTutorialVisible(false);
        }
        return true;
    }

    @Override
    public Transition getTransition() {
        // Each call builds a new LoadingScreen.
        return new LoadingScreen();
    }

    @Override
    public void render() {
        // The overlay draws after the stage so it appears on top.
        stage.draw();
        if (tutorialOverlay != null) {
            tutorialOverlay.draw();
        }
    }

    @Override
    public void onResume() {
        // Clears the gamepad listener; onStart is where it is installed again.
        G.flatformNative.setMogaListener(null);
    }

    @Override
    public void dispose() {
        // Frees the stage, the avatar textures from loadTexture and the overlay; view textures are
        // not disposed here.
        stage.dispose();
        for (Texture t : loadedTextures) {
            t.dispose();
        }
        if (tutorialOverlay != null) {
            tutorialOverlay.dispose();
        }
        loadedTextures.clear();
        AdsHelper.hideAllAds();
    }

    @Override
    public void onStart() {
        // Sends progress through G.codeExecutor, then installs the gamepad listener only when
        // G.isMoga is set.
        MyFb.sendProgress(G.codeExecutor);

        if (G.isMoga) {
            G.flatformNative.setMogaListener(new GamepadInputListener(this));
        }

    }

    @Override
    public float getExitDelay() {
        // Removes the gamepad listener as the scene exits so pad presses stop acting on this map,
        // and asks for no exit delay.
        G.flatformNative.setMogaListener(null);
        return 0f;
    }

}
