/*
 * Builds and runs the main menu scene. createView lists the assets to load, and onCreate reads
 * them back from view to build a fixed 960x640 stage. That stage holds a background, a tank whose
 * guns appear only for unlocked levels, and a zoomable root group of buttons, each wired to a
 * Runnable that gets this scene. onCreate also sets up badges, the gold label, an optional
 * tutorial and a one-time rate dialog. update and render drive the stage, effects and tutorial
 * each frame, and the enter and exit delays animate the root group's scale. swapButtonStyles and
 * selectedIndex support controller highlighting, which onStart sets up when G.isMoga holds.
 */
package com.talvovex.heavyweapon.scene;

import static com.talvovex.jarvis.action.MoveActions.rotateTo;
import static com.talvovex.jarvis.action.MoveActions.run;
import static com.talvovex.jarvis.action.MoveActions.scaleTo;
import static com.talvovex.jarvis.action.MoveActions.sequence;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.Helper;
import com.talvovex.common.R;
import com.talvovex.common.UIFactory;
import com.talvovex.heavyweapon.specific.AnimatedSprite;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.scene.Scene;
import com.talvovex.jarvis.text.TextFormat;

import java.util.Calendar;

public class MainMenuScene extends Scene {

	private Button rateButton;
	private Button infoButton;
	private Label moneyLabel;
	private TextureRegionDrawable worldMapUpDrawable;
	private TextureRegionDrawable worldMapDownDrawable;
	private TextureRegionDrawable facebookUpDrawable;
	private TextureRegionDrawable facebookDownDrawable;
	private TextureRegionDrawable missionUpDrawable;
	private TextureRegionDrawable missionDownDrawable;
	private TextureRegionDrawable endlessUpDrawable;
	private TextureRegionDrawable endlessDownDrawable;
	private TextureRegionDrawable upgradeUpDrawable;
	private TextureRegionDrawable upgradeDownDrawable;
	private TextureRegionDrawable moreGamesUpDrawable;
	private TextureRegionDrawable moreGamesDownDrawable;
	private TextureRegionDrawable shopUpDrawable;
	private TextureRegionDrawable shopDownDrawable;
	private TextureRegionDrawable settingUpDrawable;
	private TextureRegionDrawable settingDownDrawable;
	private TextureRegionDrawable rateUpDrawable;
	private TextureRegionDrawable rateDownDrawable;
	private TextureRegionDrawable infoUpDrawable;
	private TextureRegionDrawable infoDownDrawable;

	/**
	 * Package-visible and taken from the view's user data in onCreate, so it is null until
	 * onCreate runs.
	 */
	R.ButtonAtlas buttonAtlas;
	private Stage stage;
	private Group rootGroup;
	private UIFactory uiFactory;
	private Image laserGun;
	private Image missileGun;
	/**
	 * flakGun, rocketGun, missileGun and electricGun stay null while their level is locked;
	 * swingGuns branches on whether flakGun and rocketGun are null.
	 */
	private Image flakGun;
	private Image rocketGun;
	private Image electricGun;

	private AnimatedSprite missionBadge;
	private AnimatedSprite upgradeBadge;
	private AnimatedSprite missionSprite;
	Button facebookButton;
	private Button missionButton;
	private Button endlessButton;
	private Button upgradeButton;
	private Button moreGamesButton;
	private Button worldMapButton;
	private Button shopButton;
	private Button settingButton;
	
	/**
	 * Index in the numbering listed in swapButtonStyles; 6 is the world map button, which onStart
	 * highlights by default.
	 */
	int selectedIndex = 6;
	/**
	 * Null unless onCreate starts a first-play or time-mission tutorial; update, render and
	 * dispose all check for null.
	 */
	TutorialStage tutorial = null;

	public MainMenuScene() {
		// Clears any particle effects still registered before this menu adds its own fire effect.
		G.effManager.removeParticleAll();
		// Calls Helper.completeMission on every entry of getDataMission, fetching the array again
		// on each pass.
		for (int i = 0; i < G.config.getDataMission().length; i++) {
			Helper.completeMission(G.config.getDataMission()[i]);
		}
	}

	// Rotates one randomly chosen unlocked gun on the menu tank
	final void swingGuns() {

		// laserGun is always created in onCreate, so it is a candidate in every branch; the other
		// candidates depend on which of flakGun and rocketGun exist.
		if (flakGun != null && rocketGun == null) {
			int sel = G.rand.nextInt(2);
			if (sel == 0) {
				float deg = -70f;
				if (!G.rand.nextBoolean()) {
					deg = -45;
				}
				// Laser duration is the target angle over 22.5, so -70 takes about 3.11 s and -45
				// takes 2 s, whatever the current angle; SwingGunsTask runs only once the rotation
				// ends.
				laserGun.addAction(sequence(rotateTo(deg, Math.abs(deg) / 22.5f),
						run(new SwingGunsTask(this))));
			} else if (sel == 1) {
				// rd picks the sign and deg1 is 0, 15 or 30 degrees; the duration is the distance
				// from the current rotation at 22.5 degrees per second, e.g. from 0 to 30 takes
				// about 1.33 s.
				int rd = G.rand.nextBoolean() ? -1 : 1;
				float deg1 = G.rand.nextInt(3) * 15;
				float deg2 = Math.abs(flakGun.getRotation() - deg1);
				flakGun.addAction(sequence(rotateTo(deg1 * rd, deg2 / 22.5f),
						run(new SwingGunsTask(this))));
			}
			// Noflak
		} else if (flakGun == null && rocketGun != null) {
			// Only the laser and the rocket gun exist here, so each has an even chance.
			int sel = G.rand.nextInt(2);
			if (sel == 0) {
				float deg = -70f;
				if (!G.rand.nextBoolean()) {
					deg = -45;
				}
				laserGun.addAction(sequence(rotateTo(deg, Math.abs(deg) / 22.5f),
						run(new SwingGunsTask(this))));
			} else if (sel == 1) {
				int rd = G.rand.nextBoolean() ? -1 : 1;
				float deg1 = G.rand.nextInt(3) * 15;
				float deg2 = Math.abs(rocketGun.getRotation() - deg1);
				rocketGun.addAction(sequence(rotateTo(deg1 * rd, deg2 / 22.5f),
						run(new SwingGunsTask(this))));
			}
		} else if (flakGun == null && rocketGun == null) {

			// Only the laser exists, so it always gets the next swing.
			float deg = -70f;
			if (!G.rand.nextBoolean()) {
				deg = -45f;
			}
			laserGun.addAction(sequence(rotateTo(deg, Math.abs(deg) / 22.5f),
					run(new SwingGunsTask(this))));
			// Full
		} else if (flakGun != null && rocketGun != null) {
			// All three swinging guns exist, so each gets one chance in three.
			int sel = G.rand.nextInt(3);

			if (sel == 0) {
				float deg = -70f;
				if (!G.rand.nextBoolean()) {
					deg = -45f;
				}
				laserGun.addAction(sequence(rotateTo(deg, Math.abs(deg) / 22.5f),
						run(new SwingGunsTask(this))));
			} else if (sel == 1) {
				int rd = G.rand.nextBoolean() ? -1 : 1;
				float deg1 = G.rand.nextInt(3) * 15;
				float deg2 = Math.abs(rocketGun.getRotation() - deg1);
				rocketGun.addAction(sequence(rotateTo(deg1 * rd, deg2 / 22.5f),
						run(new SwingGunsTask(this))));
			} else {
				int rd = G.rand.nextBoolean() ? -1 : 1;
				float deg1 = G.rand.nextInt(3) * 15;
				float deg2 = Math.abs(flakGun.getRotation() - deg1);
				flakGun.addAction(sequence(rotateTo(deg1 * rd, deg2 / 22.5f),
						run(new SwingGunsTask(this))));
			}

		}

	}

	@Override
	public ResourceBag createView() {
		// Every asset onCreate reads from view by key is listed here; onCreate uses the same keys,
		// so an asset used there must be added to this group too.
		ResourceGroup group = new ResourceGroup();
		group.add(G.r.buttonAtlas);
		group.add(G.r.bgUI);
		group.add(G.r.logo_tank_batle);
		group.add(G.r.frameMenu);
		group.add(G.r.eff_menu);
		group.add(G.r.musicMenu);
		group.add(G.r.soundClick);
		group.add(G.r.fontButton);
		group.add(G.r.font20NoStroke);
		group.add(G.r.tutorialBoard);
		group.add(G.r.tutorialIndicator);
		group.add(G.r.tutorial_NPC);
		group.add(G.r.gamePad);
		
		return G.resourceManager.load(group);
	}

	@Override
	public void update(float dt) {

		// Effects advance before the stage; the badges and mission sprite are also acted directly,
		// and the tutorial only if one exists.
		G.effManager.update(dt);
		stage.act(dt);
		missionBadge.act(dt);
		upgradeBadge.act(dt);
		missionSprite.act(dt);
		if (tutorial != null) {
			tutorial.act(dt);
		}
	}

	// Restores the normal look of indexFrom and highlights indexTo
	public void swapButtonStyles(int indexFrom, int indexTo) {
		// index 0: setting, 1: rate, 2: info, 3: facebook, 4: more game, 5:
		// shop, 6: world map, 7: endless, 8:mission, 9: upgrade
		switch (indexFrom) {
		// Undoing the highlight puts each drawable back in its own slot; an index outside 0 to 9
		// matches no case and changes nothing.
		case 0:
			settingButton.getStyle().up = settingUpDrawable;
			settingButton.getStyle().down = settingDownDrawable;
			break;
		case 1:
			rateButton.getStyle().up = rateUpDrawable;
			rateButton.getStyle().down = rateDownDrawable;
			break;
		case 2:
			infoButton.getStyle().up = infoUpDrawable;
			infoButton.getStyle().down = infoDownDrawable;
			break;
		case 3:
			facebookButton.getStyle().up = facebookUpDrawable;
			facebookButton.getStyle().down = facebookDownDrawable;
			break;
		case 4:
			moreGamesButton.getStyle().up = moreGamesUpDrawable;
			moreGamesButton.getStyle().down = moreGamesDownDrawable;
			break;
		case 5:
			shopButton.getStyle().up = shopUpDrawable;
			shopButton.getStyle().down = shopDownDrawable;
			break;
		case 6:
			worldMapButton.getStyle().up = worldMapUpDrawable;
			worldMapButton.getStyle().down = worldMapDownDrawable;
			break;
		case 7:
			endlessButton.getStyle().up = endlessUpDrawable;
			endlessButton.getStyle().down = endlessDownDrawable;
			break;
		case 8:
			missionButton.getStyle().up = missionUpDrawable;
			missionButton.getStyle().down = missionDownDrawable;
			break;
		case 9:
			upgradeButton.getStyle().up = upgradeUpDrawable;
			upgradeButton.getStyle().down = upgradeDownDrawable;
			break;
		}

		switch (indexTo) {
		// Highlighting swaps the up and down drawables, so the chosen button shows its pressed
		// image at rest and its normal image while pressed.
		case 0:
			settingButton.getStyle().up = settingDownDrawable;
			settingButton.getStyle().down = settingUpDrawable;
			break;
		case 1:
			rateButton.getStyle().up = rateDownDrawable;
			rateButton.getStyle().down = rateUpDrawable;
			break;
		case 2:
			infoButton.getStyle().up = infoDownDrawable;
			infoButton.getStyle().down = infoUpDrawable;
			break;
		case 3:
			facebookButton.getStyle().up = facebookDownDrawable;
			facebookButton.getStyle().down = facebookUpDrawable;
			break;
		case 4:
			moreGamesButton.getStyle().up = moreGamesDownDrawable;
			moreGamesButton.getStyle().down = moreGamesUpDrawable;
			break;
		case 5:
			shopButton.getStyle().up = shopDownDrawable;
			shopButton.getStyle().down = shopUpDrawable;
			break;
		case 6:
			worldMapButton.getStyle().up = worldMapDownDrawable;
			worldMapButton.getStyle().down = worldMapUpDrawable;
			break;
		case 7:
			endlessButton.getStyle().up = endlessDownDrawable;
			endlessButton.getStyle().down = endlessUpDrawable;
			break;
		case 8:
			missionButton.getStyle().up = missionDownDrawable;
			missionButton.getStyle().down = missionUpDrawable;
			break;
		case 9:
			upgradeButton.getStyle().up = upgradeDownDrawable;
			upgradeButton.getStyle().down = upgradeUpDrawable;
			break;
		}

	}

	@Override
	public float getEnterDelay() {
		// rootGroup starts at scale 1.2 from onCreate and shrinks to 1 over 0.2 s before
		// ShowMogaRunnable runs; the returned 0.2 matches that duration.
		rootGroup.addAction(sequence(scaleTo(1, 1, 0.2f),
				run(new ShowMogaRunnable(this))));
		return 0.2f;

	}

	@Override
	public void onCreate() {
		buttonAtlas = (R.ButtonAtlas) view.getUserData(G.r.buttonAtlas);
		Texture textureBg = (Texture) view.get(G.r.bgUI);

		// All positions below are in this 960x640 space, stretched to the screen.
		stage = new Stage(new StretchViewport(960, 640));
		stage.getViewport().setCamera(G.camera);
		// Registers the stage for input so its buttons receive touches.
		addInputProcessor(stage);

		Image imageBg = new Image(textureBg);
		stage.addActor(imageBg);

		// ===== black ===== 
		Image imageBlack = new Image(buttonAtlas.black);
		imageBlack.setSize(960, 640);
		// A black overlay at 40 percent alpha over the whole 960x640 area dims the background.
		imageBlack.setColor(1, 1, 1, 0.4f);
		stage.addActor(imageBlack);
				
		Image playerMenu = new Image(buttonAtlas.player);
		// Centres the tank body horizontally at y 220; every gun below is centred on it
		// horizontally and placed by a vertical offset from its centre.
		playerMenu.setPosition((960 - playerMenu.getWidth()) / 2,
				220);

		// When level 2 is unlocked the laser frame comes from Helper.frameLaser; otherwise frame
		// 0. Both cases share the same position, pivot (44, 84) and starting angle of -70.
		if (!G.config.isLockLevel(2)) {
			laserGun = new Image(
					buttonAtlas.gun[Helper.frameLaser()]);
			laserGun.setPosition(playerMenu.getX()
					+ (playerMenu.getWidth() - laserGun.getWidth()) / 2f,
					playerMenu.getY() + 89 - laserGun.getHeight() / 2f
							+ playerMenu.getHeight() / 2f);
			laserGun.setOrigin(44, 84);
			laserGun.setRotation(-70);
		} else {
			laserGun = new Image(buttonAtlas.gun[0]);
			laserGun.setPosition(playerMenu.getX()
					+ (playerMenu.getWidth() - laserGun.getWidth()) / 2f,
					playerMenu.getY() + 89 - laserGun.getHeight() / 2f
							+ playerMenu.getHeight() / 2f);
			laserGun.setOrigin(44, 84);
			laserGun.setRotation(-70);
		}
		// The laser is added before the tank body so it is drawn behind it; the other guns are
		// added after and drawn on top.
		stage.addActor(laserGun);
		stage.addActor(playerMenu);

		if (!G.config.isLockLevel(1)) {
			// The missile gun gets no origin and is never rotated by swingGuns.
			missileGun = new Image(buttonAtlas.gunMissle);
			missileGun.setPosition(playerMenu.getX()
					+ (playerMenu.getWidth() - missileGun.getWidth()) / 2f,
					playerMenu.getY() + 67 - missileGun.getHeight() / 2f
							+ playerMenu.getHeight() / 2f);
			stage.addActor(missileGun);
		}

		if (!G.config.isLockLevel(4)) {
			flakGun = new Image(buttonAtlas.gunFlak[Helper.frameFlak()]);
			flakGun.setPosition(playerMenu.getX()
					+ (playerMenu.getWidth() - flakGun.getWidth()) / 2f,
					playerMenu.getY() + 91 - flakGun.getHeight() / 2f
							+ playerMenu.getHeight() / 2f);
			// Pivot for the flak rotations in swingGuns.
			flakGun.setOrigin(80, 16);
			stage.addActor(flakGun);
		}
		if (!G.config.isLockLevel(3)) {
			rocketGun = new Image(
					buttonAtlas.gunRocket[G.config
							.getQuantityRocket()]);
			rocketGun.setPosition(playerMenu.getX()
					+ (playerMenu.getWidth() - rocketGun.getWidth()) / 2f,
					playerMenu.getY() + 89 - rocketGun.getHeight() / 2f
							+ playerMenu.getHeight() / 2f);
			rocketGun.setOrigin(90, 14);
			stage.addActor(rocketGun);
		}
		if (!G.config.isLockLevel(5)) {
			electricGun = new Image(
					buttonAtlas.gunElectric[Helper.frameMissleElectric()]);
			electricGun.setPosition(
					playerMenu.getX()
							+ (playerMenu.getWidth() - electricGun.getWidth())
							/ 2f,
					playerMenu.getY() + 18 - electricGun.getHeight() / 2f
							+ playerMenu.getHeight() / 2f);
			stage.addActor(electricGun);
		}

		rootGroup = new Group();
		rootGroup.setPosition(0, 0);
		rootGroup.setWidth(960);
		rootGroup.setHeight(640);
		// With the origin at the centre (480, 320), the enter and exit scale actions zoom around
		// the middle of the screen; scale 1.2 is the starting point for getEnterDelay.
		rootGroup.setOrigin(960 / 2, 640 / 2);
		rootGroup.setScale(1.2f);
		stage.addActor(rootGroup);

		// The factory gets the small font and click sound here, and createLabelStyleFontButton
		// prepares labelstyleButton, which the reward and gold labels below use.
		uiFactory = new UIFactory((BitmapFont) view.get(G.r.font20NoStroke), view.get(G.r.soundClick, Sound.class));
		uiFactory.createLabelStyleFontButton((BitmapFont) view.get(G.r.fontButton));

		// ===== LOGO =====//
		Image logo = new Image(view.get(G.r.logo_tank_batle,
				Texture.class));
		logo.setPosition(30, 430);
		rootGroup.addActor(logo);

		Image frame = new Image((Texture) view.get(G.r.frameMenu));
		rootGroup.addActor(frame);

		// ===== button 01 MISSION =====//
		missionDownDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonMissionDown);
		missionUpDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonMissionUp);
		missionButton = uiFactory.createButton(missionUpDrawable,
				missionDownDrawable, new MissionOpenListener(this));
		missionButton.setPosition(760, 352);
		rootGroup.addActor(missionButton);

		// An animated copy of the mission button at the same spot, hidden until a mission is
		// complete.
		missionSprite = new AnimatedSprite(buttonAtlas.buttonMissionUp,
				buttonAtlas.buttonMissionDown);
		missionSprite.animate(0.5f);
		missionSprite
				.setPosition(760, 352);
		missionSprite.setVisible(false);
		rootGroup.addActor(missionSprite);

		// ===== button 01 ENDLESS =====//
		endlessDownDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonEndlessDown);
		endlessUpDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonEndlessUp);
		endlessButton = uiFactory.createButton(endlessUpDrawable,
				endlessDownDrawable, new StartEndlessRunnable(this));
		endlessButton.setPosition(765, 223);
		rootGroup.addActor(endlessButton);

		// ===== button 02 USEGRADE =====//
		upgradeDownDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonUpgradeDown);
		upgradeUpDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonUpgradeUp);

		upgradeButton = uiFactory.createButton(upgradeUpDrawable,
				upgradeDownDrawable, new OpenUpgradeRunnable(this));
		upgradeButton.setPosition(760, 484);

		rootGroup.addActor(upgradeButton);

		upgradeBadge = new AnimatedSprite(buttonAtlas.buttonCount, 2, 1);
		upgradeBadge.animate(0.5f);
		upgradeBadge.setPosition(740, 580);
		upgradeBadge.setVisible(false);
		rootGroup.addActor(upgradeBadge);

		// stays 1 only while every upgrade has reached level 69
		int allMaxed = G.config.getLevelPlayer() < 69 ? 0 : 1;
		allMaxed = G.config.getLevelGun() < 69 ? 0 : allMaxed;
		allMaxed = G.config.getLevelMissle() < 69 ? 0 : allMaxed;
		allMaxed = G.config.getLevelLaser() < 69 ? 0 : allMaxed;
		allMaxed = G.config.getLevelRocket() < 69 ? 0 : allMaxed;
		allMaxed = G.config.getLevelFlak() < 69 ? 0 : allMaxed;
		allMaxed = G.config.getLevelElectric() < 69 ? 0 : allMaxed;
		// The badge shows only while some upgrade is below 69 and gold is strictly greater than
		// getMinPrice; gold equal to the minimum does not show it.
		if (allMaxed == 0) {
			if (G.config.getGold() > G.config.getMinPrice()) {
				upgradeBadge.setVisible(true);
			}

		}

		missionBadge = new AnimatedSprite(buttonAtlas.buttonCount, 2, 1);
		missionBadge.animate(0.5f);
		missionBadge.setPosition(740, 445);
		missionBadge.setVisible(false);
		rootGroup.addActor(missionBadge);
		// Any of missions 0 to 2 being complete shows the badge and sprite; the open time is
		// recorded only while the lock is off, so later visits keep the first timestamp.
		for (int i = 0; i < 3; i++) {
			if (G.config.isCompleteMission(i)) {
				missionBadge.setVisible(true);
				missionSprite.setVisible(true);
				if (!G.config.isLockTimeMission()) {
					G.config.setTimeMissionOpen(System.currentTimeMillis());
					G.config.setLockTimeMission(true);
				}
			}
		}

		worldMapDownDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonWorldMapDown);
		worldMapUpDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonWorldMapUp);
		worldMapButton = uiFactory.createButton(worldMapUpDrawable,
				worldMapDownDrawable, new StartGameRunnable(this));
		worldMapButton.setPosition(713, 33);
		rootGroup.addActor(worldMapButton);

		moreGamesDownDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonMoreGamesDown);
		moreGamesUpDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonMoreGamesUp);

		moreGamesButton = uiFactory.createButton(moreGamesUpDrawable,
				moreGamesDownDrawable, new OpenWebsiteRunnable(this));
		moreGamesButton.setPosition(13, 28);
		rootGroup.addActor(moreGamesButton);

		shopDownDrawable = new TextureRegionDrawable(buttonAtlas.buttonShopDown);
		shopUpDrawable = new TextureRegionDrawable(buttonAtlas.buttonShopUp);

		shopButton = uiFactory.createButton(shopUpDrawable,
				shopDownDrawable, new OpenShopRunnable(this));
		shopButton.setPosition(548, 28);
		rootGroup.addActor(shopButton);

		// shareCount is read only for the zero-or-less test below.
		int shareCount = 0;

		// Not logged in gives a login button; logged in with shareFacebook at zero or less gives a
		// share button; otherwise facebookButton stays null and no button is added.
		if (!G.config.loggedInFacebook) {
			shareCount = 1;
			facebookDownDrawable = new TextureRegionDrawable(
					buttonAtlas.buttonFacebookDown);
			facebookUpDrawable = new TextureRegionDrawable(
					buttonAtlas.buttonFacebookUp);
			facebookButton = uiFactory.createButton(facebookUpDrawable,
					facebookDownDrawable, new RequestLoginRunnable(this));

		} else {
			shareCount = G.config.shareFacebook.get();

			if (shareCount <= 0) {
				TextureRegionDrawable drawableUp = new TextureRegionDrawable(
						buttonAtlas.buttonFacebookUp);
				TextureRegionDrawable drawableDown = new TextureRegionDrawable(
						buttonAtlas.buttonFacebookDown);

				facebookButton = uiFactory.createButton(drawableUp,
						drawableDown, new RequestShareRunnable(this));

			}
		}

		if (facebookButton != null) {
			// The reward label and icon are children of the button; the icon sits 2 px after the
			// label's packed width, and both ignore touches so taps reach the button.
			Label info = new Label("+" + 3000, uiFactory.labelstyleButton);
			info.setFontScale(0.7f);
			info.setColor(1, 1, 0, 1);
			info.pack();
			info.setPosition(50,
					(facebookButton.getHeight() - info.getHeight()) / 2f);
			facebookButton.addActor(info);
			Image money = new Image(buttonAtlas.iconMoney);
			money.setScale(0.5f);
			money.setPosition(
					info.getX() + info.getWidth() * info.getScaleX() + 2,
					(facebookButton.getHeight() - money.getHeight()
							* money.getScaleY()) / 2f);
			facebookButton.addActor(money);
			info.setTouchable(Touchable.disabled);
			money.setTouchable(Touchable.disabled);

			facebookButton.setPosition(210, 110);
			rootGroup.addActor(facebookButton);
		}

		settingDownDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonSettingDown);
		settingUpDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonSettingUp);
		settingButton = uiFactory.createButton(settingUpDrawable,
				settingDownDrawable, new OpenSettingsRunnable(this));
		settingButton.setPosition(13, 110);
		rootGroup.addActor(settingButton);

		rateDownDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonRateDown);
		rateUpDrawable = new TextureRegionDrawable(buttonAtlas.buttonRateUp);
		rateButton = uiFactory.createButton(rateUpDrawable, rateDownDrawable,
				new RateListener(this));
		rateButton.setPosition(85, 113);
		rootGroup.addActor(rateButton);

		infoDownDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonInfoDown);
		infoUpDrawable = new TextureRegionDrawable(buttonAtlas.buttonInfoUp);
		infoButton = uiFactory.createButton(infoUpDrawable, infoDownDrawable,
				new InfoListener(this));
		infoButton.setPosition(170, 115);
		rootGroup.addActor(infoButton);

		Image money = new Image(buttonAtlas.iconMoney);
		money.setPosition(300, 34);
		rootGroup.addActor(money);

		// Starts with no text; onStart fills in the gold amount.
		moneyLabel = new Label(null, uiFactory.labelstyleButton);
		moneyLabel.setPosition(390, 40);
		rootGroup.addActor(moneyLabel);

		// Starts the first gun rotation; each rotation's sequence then runs a SwingGunsTask.
		swingGuns();
		AudioManager.setMusic(view.get(G.r.musicMenu, Music.class));
		
		// Registers the fire effect under G.t.name_eff_fire_menu and plays it at (405, 440) and
		// (135, 440).
		G.effManager.addParticle(G.t.name_eff_fire_menu, (ParticleEffect) view.get(G.r.eff_menu));
		G.effManager.playEffect(G.t.name_eff_fire_menu, 405, 440);
		G.effManager.playEffect(G.t.name_eff_fire_menu, 135, 440);
		
		// The first-play tutorial wins over the time-mission one. Showing the time-mission note
		// clears the lock and raises time_show_note_mision, so isTimeMissionDue returns false once
		// it reaches 3.
		if (G.config.isFirstPlayGame()) {
			tutorial = new TutorialStage(uiFactory, buttonAtlas.black, buttonAtlas.black, view.get(G.r.tutorialIndicator,Texture.class),
					view.get(G.r.tutorialBoard,Texture.class),view.get(G.r.tutorial_NPC,Texture.class), TutorialStage.TYPE_MENU, 0, 0.2f);
			addInputProcessor(tutorial);
		} else if (isTimeMissionDue()) {
			tutorial = new TutorialStage(uiFactory, buttonAtlas.black, buttonAtlas.black,view.get(G.r.tutorialIndicator,Texture.class),
					view.get(G.r.tutorialBoard,Texture.class), view.get(G.r.tutorial_NPC,Texture.class),
					TutorialStage.TYPE_TIME_MISSION, 0, 0.2f);
			addInputProcessor(tutorial);
			G.config.setLockTimeMission(false);
			G.config.time_show_note_mision++;
		}
		// Voting is disabled before the dialog is shown, so it appears at most once; it appears
		// only when getNumberOpenGame is exactly 3, and RateDialogListener is the callback passed
		// with it.
		if (G.config.isEnableVote()) {
			if (G.config.getNumberOpenGame() == 3) {
				G.config.setEnableVote(false);
				G.flatformNative.showDialogYesNo("Rate",
						"It seems that you love our game. Can you please rate it 5 star ?", "Yes", "No",
						new RateDialogListener(this));
			}
		}

	}

	@Override
	public boolean handlesBackKey() {
		// Calls the platform exit hook and returns false.
		G.flatformNative.onExit();
		return false;
	}

	@Override
	public void render() {
		// Effects draw over the stage, and the tutorial draws last so it covers both.
		stage.draw();
		G.effManager.render();
		if (tutorial != null) {
			tutorial.draw();
		}
	}

	@Override
	public void onResume() {
		// Clears the controller listener; onStart installs it again.
		G.flatformNative.setMogaListener(null);
	}

	@Override
	public void dispose() {
		// Disposes the stage and any tutorial; the loaded assets are not disposed here.
		stage.dispose();
		if (tutorial != null) {
			tutorial.dispose();
		}
	}

	@Override
	public void onStart() {
		// Re-enables the facebook button, when there is one, each time onStart runs.
		if (facebookButton != null) {
			facebookButton.setDisabled(false);
		}
		// Refreshes the gold text from getGold each time onStart runs, then packs the label to fit
		// it.
		moneyLabel.setText(TextFormat.formatSharedString(G.config.getGold()));
		moneyLabel.pack();

		if (G.isMoga) {
			G.flatformNative.setMogaListener(new MogaMenuListener(this));
			if (tutorial != null) {
				// A time-mission tutorial moves the highlight to the mission button (index 8); any
				// other case highlights the world map, matching selectedIndex 6. Only the up
				// drawable is changed here.
				if (tutorial.sceneName.equals(TutorialStage.TYPE_TIME_MISSION)) {
					selectedIndex = 8;
					missionButton.getStyle().up = missionDownDrawable;
				} else if (tutorial.sceneName.equals(TutorialStage.TYPE_MENU))
					worldMapButton.getStyle().up = worldMapDownDrawable;
			} else {
				worldMapButton.getStyle().up = worldMapDownDrawable;
			}
		}
	}

	@Override
	public float getExitDelay() {
		// Drops the controller listener, zooms the root group to 3x over 0.18 s and clears
		// particles; the returned 0.18 matches the zoom.
		G.flatformNative.setMogaListener(null);
		rootGroup.addAction(scaleTo(3, 3, 0.18f));
		G.effManager.removeParticleAll();
		return 0.18f;
	}
	
	/**
	 * Due only while the lock is set, at least two whole days have passed since getTimeMission,
	 * and the note has been shown fewer than 3 times.
	 */
	public boolean isTimeMissionDue() {
		if (!G.config.isLockTimeMission()) {
			return false;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(G.config.getTimeMission());
		Calendar calendar2 = Calendar.getInstance();
		calendar2.setTimeInMillis(System.currentTimeMillis());
		long different = calendar2.getTime().getTime()
				- calendar.getTime().getTime();
		// Milliseconds over 86,400,000, truncated: 47 hours gives 1 (not due), and 49 hours gives
		// 2 (due).
		int date = (int) (different / (1000 * 60 * 60 * 24));
		if (date >= 2 && G.config.time_show_note_mision < 3) {
			return true;
		}
		return false;
	}
}
