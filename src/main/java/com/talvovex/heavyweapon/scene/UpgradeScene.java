/*
 * Builds and runs the upgrade screen. onCreate lays out a 960x640 stage: a background, the player
 * sprite with an image for each unlocked gun, an upgrade panel of price and level rows, and a
 * money panel with back, shop and optional continue buttons. Each button hands this scene to a
 * small action class, so those classes reach back into the fields declared here. getEnterDelay
 * slides both panels in and getExitDelay slides them out, after storing the cheapest current
 * upgrade price in G.config. When G.isMoga is set, onStart installs a controller listener and
 * swapButtonStyles marks the selected button by swapping its up and down drawables.
 */
package com.talvovex.heavyweapon.scene;

import static com.talvovex.jarvis.action.MoveActions.moveTo;
import static com.talvovex.jarvis.action.MoveActions.parallel;
import static com.talvovex.jarvis.action.MoveActions.rotateTo;
import static com.talvovex.jarvis.action.MoveActions.run;
import static com.talvovex.jarvis.action.MoveActions.scaleTo;
import static com.talvovex.jarvis.action.MoveActions.sequence;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.common.AdsHelper;
import com.talvovex.common.G;
import com.talvovex.common.Helper;
import com.talvovex.common.MyFb;
import com.talvovex.common.R;
import com.talvovex.common.UIFactory;
import com.talvovex.heavyweapon.specific.U;
import com.talvovex.heavyweapon.specific.WeaponValues;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.scene.Scene;
import com.talvovex.jarvis.scene.Transition;

/**
 * A Scene whose lifecycle methods (createView, onCreate, onStart, update, render, getEnterDelay,
 * getExitDelay, dispose) share the actors built in onCreate, so onCreate must run before any of
 * the others touches stage or the panels.
 */
public class UpgradeScene extends Scene {

	Button backButton;

	R.ButtonAtlas buttonAtlas;

	private Stage stage;
	private Group upgradePanel;
	private Group moneyPanel;

	private UIFactory uiFactory;

	Image laserGunImage;
	private Image gunMissleImage;
	Image flakGunImage;
	Image rocketGunImage;
	Image electricGunImage;
	private Image playerImage;
	Image upgradeEffectImage;

	private TextureRegionDrawable weaponUpDrawable;
	private TextureRegionDrawable weaponDownDrawable;
	private Button hpButton;
	private Button gunButton;
	private Button skillButton;
	private Button missleButton;
	private Button laserButton;
	private Button rocketButton;
	private Button flakButton;
	private Button electricButton;
	private Button shopButton;
	private TextureRegionDrawable shopUpDrawable;
	private TextureRegionDrawable shopDownDrawable;

	/**
	 * Stays null once the upgrade tutorial is finished; update, render, handlesBackKey and dispose
	 * all check for null before using it.
	 */
	TutorialStage tutorial = null;

	TextureRegionDrawable backUpDrawable;
	TextureRegionDrawable backDownDrawable;

	private TextureRegionDrawable continueDownDrawable;
	private TextureRegionDrawable continueUpDrawable;
	private Button continueButton;
	Label hpLevelLabel;
	Label hpPriceLabel;

	Label gunLevelLabel;
	Label gunPriceLabel;
	Label nuclearLabel;

	Label missleLevelLabel;
	Label misslePriceLabel;

	Label laserLevelLabel;
	Label laserPriceLabel;

	Label rocketLevelLabel;
	Label rocketPriceLabel;

	Label flakLevelLabel;
	Label flakPriceLabel;

	Label electricLevelLabel;
	Label electricPriceLabel;

	/**
	 * When non-null, onCreate adds a continue button wired to an OptionalCallbackRunner; when
	 * null, no continue button exists and continueButton stays null.
	 */
	Runnable closeListener = null;
	/**
	 * Only read when closeListener is non-null; it picks the play-again art instead of the
	 * continue art for that button.
	 */
	boolean playAgain = false;

	/**
	 * Starts at 0; onStart highlights the hp button, which swapButtonStyles numbers 0.
	 */
	int selectedButtonIndex = 0;

	Label goldLabel;

	WeaponValues weaponValues = new WeaponValues();

	/**
	 * Delegates with playAgain false, so any continue button uses the continue art.
	 */
	public UpgradeScene(Runnable closeListener) {
		this(closeListener, false);
	}

	public UpgradeScene(Runnable closeListener, boolean playAgain) {
		this.closeListener = closeListener;
		this.playAgain = playAgain;
	}

	/**
	 * Picks one gun image at random and queues a rotation on it, followed by a RotateGunsTask
	 * built with this scene. Only the laser, flak and rocket images are candidates, and the four
	 * branches cover every combination of flak and rocket being present. laserGunImage is set in
	 * every onCreate path, so it is always a candidate.
	 */
	final void rotateGuns(){
		float tempAngle;
		// Only flak is unlocked here: a coin flip picks between the laser and the flak gun.
		if (flakGunImage != null && rocketGunImage == null){
			int rand = G.rand.nextInt(2);
			if (rand == 0){
				tempAngle = -70;
				if (!G.rand.nextBoolean()){
					tempAngle = -45;
				}
				// The duration is the angle's magnitude divided by 22.5 degrees per second: -70
				// takes about 3.11 s and -45 takes exactly 2 s.
				laserGunImage.addAction(sequence(rotateTo(tempAngle, Math.abs(tempAngle)/ 22.5f), run(new RotateGunsTask(this))));
			} else if (rand == 1){
				int sign = 1;
				if (G.rand.nextBoolean()){
					sign = -1;
				}
				// Target magnitude is 0, 15 or 30 degrees, and sign makes it negative half the time.
				float rotate = G.rand.nextInt(3)*15;
				// The duration is the angular distance divided by 22.5: from a current rotation of
				// 30 to a target of 15 gives 15 / 22.5, about 0.67 s, and a target equal to the
				// current rotation gives a zero-length action.
				float time = Math.abs(flakGunImage.getRotation() - rotate);
				flakGunImage.addAction(sequence(rotateTo(rotate*sign, time/22.5f), run(new RotateGunsTask(this))));
			}
		} else if (flakGunImage == null && rocketGunImage != null){
			int rand = G.rand.nextInt(2);
			if (rand == 0){
				tempAngle = -70;
				if (!G.rand.nextBoolean()){
					tempAngle = -45;
				}
				laserGunImage.addAction(sequence(rotateTo(tempAngle, Math.abs(tempAngle)/ 22.5f), run(new RotateGunsTask(this))));
			} else if (rand == 1){
				int sign = 1;
				if (G.rand.nextBoolean()){
					sign = -1;
				}
				float rotate = G.rand.nextInt(3)*15;
				float time = Math.abs(rocketGunImage.getRotation() - rotate);
				rocketGunImage.addAction(sequence(rotateTo(rotate*sign, time/22.5f), run(new RotateGunsTask(this))));
			}
		} else if (flakGunImage == null && rocketGunImage == null){
			tempAngle = -70;
			if (!G.rand.nextBoolean()){
				tempAngle = -45;
			}
			laserGunImage.addAction(sequence(rotateTo(tempAngle, Math.abs(tempAngle)/ 22.5f), run(new RotateGunsTask(this))));
		} else if (flakGunImage != null && rocketGunImage != null){
			// With both flak and rocket present, nextInt(3) gives the laser, the rocket and the
			// flak gun a one-in-three chance each.
			int rand = G.rand.nextInt(3);
			if (rand == 0){
				tempAngle = -70;
				if (!G.rand.nextBoolean()){
					tempAngle = -45;
				}
				laserGunImage.addAction(sequence(rotateTo(tempAngle, Math.abs(tempAngle)/ 22.5f), run(new RotateGunsTask(this))));
			} else if (rand == 1){
				int sign = 1;
				if (G.rand.nextBoolean()){
					sign = -1;
				}
				float rotate = G.rand.nextInt(3)*15;
				float time = Math.abs(rocketGunImage.getRotation() - rotate);
				rocketGunImage.addAction(sequence(rotateTo(rotate*sign, time/22.5f), run(new RotateGunsTask(this))));
			} else {
				int sign = 1;
				if (G.rand.nextBoolean()){
					sign = -1;
				}
				float rotate = G.rand.nextInt(3)*15;
				float time = Math.abs(flakGunImage.getRotation() - rotate);
				flakGunImage.addAction(sequence(rotateTo(rotate*sign, time/22.5f), run(new RotateGunsTask(this))));
			}
		}
	}

	@Override
	public ResourceBag createView() {
		ResourceGroup group = new ResourceGroup();
		group.add(G.r.buttonAtlas);
		group.add(G.r.font20NoStroke);
		group.add(G.r.fontButton);
		group.add(G.r.upgradeEffect);
		group.add(G.r.frameUpgrade);
		group.add(G.r.bgUI);
		group.add(G.r.soundClick);
		group.add(G.r.tutorial_NPC);
		group.add(G.r.tutorialBoard);
		group.add(G.r.tutorialIndicator);
		return G.resourceManager.load(group);
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
		if (tutorial != null) {
			tutorial.act(delta);
		}
	}

	/**
	 * Index i is restored to its normal look and index j gets its down drawable as its up state,
	 * which is how the selected button stands out. Both indices use one numbering: 0 hp, 1 gun, 2
	 * skill, 3 missile, 4 back, 5 laser, 6 rocket, 7 flak, 8 electric, 9 shop, 10 continue. The
	 * laser, rocket, flak and electric buttons are created only for unlocked weapons, and the
	 * continue button only when closeListener is set, so callers must pass only indices whose
	 * button exists. Any index outside 0 to 10 is ignored.
	 */
	public void swapButtonStyles(int i,int j){
		switch (i) {
		case 0:
			hpButton.getStyle().up = weaponUpDrawable;
			hpButton.getStyle().down = weaponDownDrawable;
			break;
		case 1:
			gunButton.getStyle().up = weaponUpDrawable;
			gunButton.getStyle().down = weaponDownDrawable;
			break;
		case 2:
			skillButton.getStyle().up = weaponUpDrawable;
			skillButton.getStyle().down = weaponDownDrawable;
			break;
		case 3:
			missleButton.getStyle().up = weaponUpDrawable;
			missleButton.getStyle().down = weaponDownDrawable;
			break;
		case 4:
			backButton.getStyle().up = backUpDrawable;
			backButton.getStyle().down = backDownDrawable;
			break;
		case 5:
			laserButton.getStyle().up = weaponUpDrawable;
			laserButton.getStyle().down = weaponDownDrawable;
			break;
		case 6:
			rocketButton.getStyle().up = weaponUpDrawable;
			rocketButton.getStyle().down = weaponDownDrawable;
			break;
		case 7:
			flakButton.getStyle().up = weaponUpDrawable;
			flakButton.getStyle().down = weaponDownDrawable;
			break;
		case 8:
			electricButton.getStyle().up = weaponUpDrawable;
			electricButton.getStyle().down = weaponDownDrawable;
			break;
		case 9:
			shopButton.getStyle().up = shopUpDrawable;
			shopButton.getStyle().down = shopDownDrawable;
			break;
		case 10:
			continueButton.getStyle().up = continueUpDrawable;
			continueButton.getStyle().down = continueDownDrawable;
			break;
		}
		
		// This switch runs after the first one, so passing the same index twice leaves that button
		// highlighted.
		switch (j) {
		case 0:
			hpButton.getStyle().up = weaponDownDrawable;
			hpButton.getStyle().down = weaponUpDrawable;
			break;
		case 1:
			gunButton.getStyle().up = weaponDownDrawable;
			gunButton.getStyle().down = weaponUpDrawable;
			break;
		case 2:
			skillButton.getStyle().up = weaponDownDrawable;
			skillButton.getStyle().down = weaponUpDrawable;
			break;
		case 3:
			missleButton.getStyle().up = weaponDownDrawable;
			missleButton.getStyle().down = weaponUpDrawable;
			break;
		case 4:
			backButton.getStyle().up = backDownDrawable;
			backButton.getStyle().down = backUpDrawable;
			break;
		case 5:
			laserButton.getStyle().up = weaponDownDrawable;
			laserButton.getStyle().down = weaponUpDrawable;
			break;
		case 6:
			rocketButton.getStyle().up = weaponDownDrawable;
			rocketButton.getStyle().down = weaponUpDrawable;
			break;
		case 7:
			flakButton.getStyle().up = weaponDownDrawable;
			flakButton.getStyle().down = weaponUpDrawable;
			break;
		case 8:
			electricButton.getStyle().up = weaponDownDrawable;
			electricButton.getStyle().down = weaponUpDrawable;
			break;
		case 9:
			shopButton.getStyle().up = shopDownDrawable;
			shopButton.getStyle().down = shopUpDrawable;
			break;
		case 10:
			continueButton.getStyle().up = continueDownDrawable;
			continueButton.getStyle().down = continueUpDrawable;
			break;
		}
	}

	@Override
	public float getEnterDelay() {
		upgradePanel.addAction(moveTo(0, 0, 1, Interpolation.exp10Out));
		// The money panel enters from below, starting one panel height under the stage bottom.
		moneyPanel.addAction(com.talvovex.jarvis.action.MoveActions.moveFromY(-moneyPanel.getHeight(), 1,
				Interpolation.exp10Out));
		return 1;
	}

	@Override
	public void onCreate() {

		buttonAtlas = (R.ButtonAtlas) view.getUserData(G.r.buttonAtlas);
		Texture bgTexture = (Texture) view.get(G.r.bgUI);

		// Create stage.
		stage = new Stage(new StretchViewport(960, 640));
		// The stage is registered before the tutorial's input processor, which is added at the end
		// of onCreate.
		addInputProcessor(stage);

		uiFactory = new UIFactory((BitmapFont) view.get(G.r.font20NoStroke),
				view.get(G.r.soundClick, Sound.class));
		uiFactory.createLabelStyleFontButton((BitmapFont) view
				.get(G.r.fontButton));

		// ----------------------------------------------------------------
		// Initialize view.
		// ----------------------------------------------------------------

		Image background = new Image(bgTexture);
		stage.addActor(background);

		// A tinted copy of the black region, stretched to full size at 60% alpha, darkens the
		// background.
		Image dimOverlay = new Image(buttonAtlas.black);
		dimOverlay.setColor(1, 1, 1, 0.6f);
		dimOverlay.setSize(960, 640);
		stage.addActor(dimOverlay);

		// player image
		playerImage = new Image(buttonAtlas.player);
		// Centers the player horizontally at y = 220: for a 200-wide sprite, x = (960 - 200) / 2 =
		// 380.
		playerImage.setPosition(
				(960 - playerImage.getWidth()) / 2,
				220);

		// player weapon

		if (!G.config.isLockLevel(2)) {
			laserGunImage = new Image(buttonAtlas.gun[Helper.frameLaser()]);
			// The gun is centered on the player horizontally, and its center sits 89 units above
			// the player's center: with the player at y 220 and 100 tall, and a 40-tall gun, y =
			// 220 + 89 - 20 + 50 = 339.
			laserGunImage.setPosition((playerImage.getWidth()-laserGunImage.getWidth())/2 +playerImage.getX(),playerImage.getY()+89-laserGunImage.getHeight()/2+playerImage.getHeight()/2);
			laserGunImage.setOrigin(44, 84);
			laserGunImage.setRotation(-70);
		} else {
			laserGunImage = new Image(buttonAtlas.gun[0]);
			laserGunImage.setPosition((playerImage.getWidth()-laserGunImage.getWidth())/2 +playerImage.getX(),playerImage.getY()+89-laserGunImage.getHeight()/2+playerImage.getHeight()/2);
			laserGunImage.setOrigin(44, 84);
			laserGunImage.setRotation(-70);

		}
		// Added before playerImage, so the laser draws behind the player; every gun added
		// afterwards draws on top.
		stage.addActor(laserGunImage);

		stage.addActor(playerImage);

		// isLockLevel(1) gates the missile. Its gun image is never rotated by rotateGuns.
		if (!G.config.isLockLevel(1)) {
			gunMissleImage = new Image(buttonAtlas.gunMissle);
			gunMissleImage.setPosition((playerImage.getWidth()-gunMissleImage.getWidth())/2 + playerImage.getX(), playerImage.getY()+67-gunMissleImage.getHeight()/2+playerImage.getHeight()/2);
			stage.addActor(gunMissleImage);
		}

		// isLockLevel(4) gates flak; leaving flakGunImage null here is what steers rotateGuns's
		// branches.
		if (!G.config.isLockLevel(4)) {
			flakGunImage = new Image(buttonAtlas.gunFlak[Helper.frameFlak()]);
			flakGunImage.setPosition((playerImage.getWidth()-flakGunImage.getWidth())/2 +playerImage.getX(),91+playerImage.getY()-flakGunImage.getHeight()/2+playerImage.getHeight()/2);
			flakGunImage.setOrigin(80, 16);
			stage.addActor(flakGunImage);
		}

		if (!G.config.isLockLevel(3)) {

			// The rocket frame is chosen by G.config.getQuantityRocket().
			rocketGunImage = new Image(buttonAtlas.gunRocket[G.config
					.getQuantityRocket()]);
			rocketGunImage.setPosition((playerImage.getWidth()-rocketGunImage.getWidth())/2 +playerImage.getX(),89+playerImage.getY()-rocketGunImage.getHeight()/2+playerImage.getHeight()/2);
			rocketGunImage.setOrigin(90, 14);
			stage.addActor(rocketGunImage);
		}

		// isLockLevel(5) gates electric. Its image sits 18 units above the player's center and is
		// never rotated.
		if (!G.config.isLockLevel(5)) {
			electricGunImage = new Image(
					buttonAtlas.gunElectric[Helper.frameMissleElectric()]);
			electricGunImage.setPosition((playerImage.getWidth()-electricGunImage.getWidth())/2 + playerImage.getX(), 18+playerImage.getY()-electricGunImage.getHeight()/2+playerImage.getHeight()/2);
			stage.addActor(electricGunImage);
		}

		upgradeEffectImage = new Image(
				(Texture) view.get(G.r.upgradeEffect));
		upgradeEffectImage.setPosition((960 - upgradeEffectImage.getWidth()) / 2,
				playerImage.getY()-(upgradeEffectImage.getHeight()-playerImage.getHeight())/2);
		upgradeEffectImage.setOrigin(upgradeEffectImage.getWidth() / 2,
				upgradeEffectImage.getHeight() / 2);
		// Starts invisible at scale 0 around its center, so playUpgradeEffect can grow and spin it
		// in place.
		upgradeEffectImage.setScale(0);
		upgradeEffectImage.setVisible(false);
		stage.addActor(upgradeEffectImage);

		upgradePanel = new Group();
		// Parked off the top of the stage until getEnterDelay slides it down.
		upgradePanel.setPosition(0, 640);
		upgradePanel.setWidth(960);
		upgradePanel.setHeight(640);

		stage.addActor(upgradePanel);

		Image upgradeFrame = new Image(
				(Texture) view.get(G.r.frameUpgrade));
		upgradeFrame.setPosition((960 - upgradeFrame.getWidth()) / 2,
				640 - upgradeFrame.getHeight());
		upgradePanel.addActor(upgradeFrame);

		// Created now but positioned later, once moneyImage exists inside the money panel.
		goldLabel = new Label("" + G.config.getGold(),
				uiFactory.labelstyleButton);

		Image hpImage = new Image(buttonAtlas.iconUpgradeHpPlayer);
		hpImage.setPosition(145, 470);
		upgradePanel.addActor(hpImage);

		hpLevelLabel = new Label("LV: "
				+ (G.config.getLevelPlayer() + 1),
				uiFactory.labelstyle20nostroke);
		// A level index of 69 shows MAX instead of LV: 70; the price label still reads the table
		// entry at index 69.
		if (G.config.getLevelPlayer() == 69) {
			hpLevelLabel.setText("MAX");
		}
		hpLevelLabel.setPosition(140, 438);
		upgradePanel.addActor(hpLevelLabel);

		hpPriceLabel = new Label(
				""
						+ weaponValues
								.i(U.KI_PLAYER_HP_PRICE[G.config
										.getLevelPlayer()]),
				uiFactory.labelstyle20nostroke);
		hpPriceLabel.setPosition(248, 452);
		// The price label is added after the button and sits on top of it; disabling touch lets
		// taps reach the button underneath.
		hpPriceLabel.setTouchable(Touchable.disabled);

		weaponDownDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonUpgradeWeaponDown);
		weaponUpDrawable = new TextureRegionDrawable(
				buttonAtlas.buttonUpgradeWeaponUp);

		hpButton = uiFactory.createButton(weaponUpDrawable, weaponDownDrawable,
				new UpgradeHpAction(this));
		hpButton.setPosition(207, 438);

		upgradePanel.addActor(hpButton);
		upgradePanel.addActor(hpPriceLabel);

		Image gunImage = new Image(buttonAtlas.iconUpgradeGun);
		gunImage.setPosition(120, 357);
		upgradePanel.addActor(gunImage);

		gunLevelLabel = new Label("LV: "
				+ (G.config.getLevelGun() + 1),
				uiFactory.labelstyle20nostroke);
		if (G.config.getLevelGun() == 69) {
			gunLevelLabel.setText("MAX");
		}
		gunLevelLabel.setPosition(140, 331);
		upgradePanel.addActor(gunLevelLabel);

		gunPriceLabel = new Label(
				""
						+ weaponValues
								.i(U.KI_GUN_PRICE[G.config
										.getLevelGun()]),
				uiFactory.labelstyle20nostroke);
		gunPriceLabel.setPosition(248, 345);
		gunPriceLabel.setTouchable(Touchable.disabled);

		gunButton = uiFactory.createButton(weaponUpDrawable, weaponDownDrawable,
				new GunUpgradeClick(this));
		gunButton.setPosition(207, 331);

		upgradePanel.addActor(gunButton);
		upgradePanel.addActor(gunPriceLabel);

		Image skillImage = new Image(buttonAtlas.iconUpgradeSpecialSkill);
		skillImage.setPosition(145, 248);
		upgradePanel.addActor(skillImage);

		nuclearLabel = new Label("X" + G.config.getNumberNuclear(),
				uiFactory.labelstyle20nostroke);
		nuclearLabel.setPosition(155, 223);
		upgradePanel.addActor(nuclearLabel);

		// The nuclear skill price is fixed text rather than a table lookup.
		Label priceNuclearLabel = new Label("500",
				uiFactory.labelstyle20nostroke);
		priceNuclearLabel.setPosition(255, 237);
		priceNuclearLabel.setTouchable(Touchable.disabled);

		skillButton = uiFactory.createButton(weaponUpDrawable, weaponDownDrawable,
				new SkillBuyClick(this));
		skillButton.setPosition(207, 223);

		upgradePanel.addActor(skillButton);
		upgradePanel.addActor(priceNuclearLabel);

		Image missleImage = new Image(buttonAtlas.iconUpgradeMissle);
		missleImage.setPosition(123, 135);
		upgradePanel.addActor(missleImage);

		missleLevelLabel = new Label("LV: "
				+ (G.config.getLevelMissle() + 1),
				uiFactory.labelstyle20nostroke);
		missleLevelLabel.setPosition(142, 114);

		upgradePanel.addActor(missleLevelLabel);
		misslePriceLabel = new Label(
				""
						+ weaponValues
								.i(U.KI_MISSLE_PRICE[G.config
										.getLevelMissle()]),
				uiFactory.labelstyle20nostroke);
		if (G.config.getLevelMissle() == 69) {
			missleLevelLabel.setText("MAX");
		}
		misslePriceLabel.setPosition(248, 128);
		misslePriceLabel.setTouchable(Touchable.disabled);

		// Unlike the other locked weapons, a locked missile still gets a real Button. It has
		// Touchable.disabled, so touches never reach its MissleLockedClick listener.
		if (!G.config.isLockLevel(1)) {

			missleButton = uiFactory.createButton(
					weaponUpDrawable,
					weaponDownDrawable,
					new MissleUpgradeClick(this));
			missleButton.setPosition(207, 114);

			upgradePanel.addActor(missleButton);
			upgradePanel.addActor(misslePriceLabel);

		} else {

			missleButton = uiFactory.createButton(
					weaponUpDrawable,
					weaponDownDrawable,
					new MissleLockedClick(this));
			missleButton.setTouchable(Touchable.disabled);
			missleButton.setPosition(207, 114);

			missleImage.setColor(Color.DARK_GRAY);

			misslePriceLabel.setColor(Color.DARK_GRAY);
			missleButton.setColor(Color.DARK_GRAY);
			missleLevelLabel.setColor(Color.DARK_GRAY);
			missleLevelLabel.setText("LV: 0");

			upgradePanel.addActor(missleButton);
			upgradePanel.addActor(misslePriceLabel);
		}

		Image laserImage = new Image(buttonAtlas.iconUpgradeLaser);
		laserImage.setPosition(628, 455);
		upgradePanel.addActor(laserImage);

		laserLevelLabel = new Label("LV: "
				+ (G.config.getLevelLaser() + 1),
				uiFactory.labelstyle20nostroke);
		if (G.config.getLevelLaser() == 69) {
			laserLevelLabel.setText("MAX");
		}
		laserLevelLabel.setPosition(650, 438);
		upgradePanel.addActor(laserLevelLabel);

		laserPriceLabel = new Label(
				""
						+ weaponValues
								.i(U.KI_LASER_PRICE[G.config
										.getLevelLaser()]),
				uiFactory.labelstyle20nostroke);
		laserPriceLabel.setPosition(762, 452);
		laserPriceLabel.setTouchable(Touchable.disabled);

		// Locked laser, rocket, flak and electric rows get a plain dark-gray Image instead of a
		// Button, so their button fields stay null.
		if (!G.config.isLockLevel(2)) {
			laserButton = uiFactory.createButton(weaponUpDrawable, weaponDownDrawable,
					new LaserUpgradeClick(this));
			laserButton.setPosition(721, 438);

			upgradePanel.addActor(laserButton);
			upgradePanel.addActor(laserPriceLabel);
		} else {

			Image laserLockButton = new Image(
					buttonAtlas.buttonUpgradeWeaponUp);

			laserLockButton.setPosition(721, 438);

			laserImage.setColor(Color.DARK_GRAY);
			laserPriceLabel.setColor(Color.DARK_GRAY);
			laserLockButton.setColor(Color.DARK_GRAY);
			laserLevelLabel.setColor(Color.DARK_GRAY);
			laserLevelLabel.setText("LV: 0");

			upgradePanel.addActor(laserLockButton);
			upgradePanel.addActor(laserPriceLabel);
		}

		Image rocketImage = new Image(buttonAtlas.iconUpgradeRocket);
		rocketImage.setPosition(630, 350);
		upgradePanel.addActor(rocketImage);

		rocketLevelLabel = new Label("LV: "
				+ (G.config.getLevelRocket() + 1),
				uiFactory.labelstyle20nostroke);
		if (G.config.getLevelRocket() == 69) {
			rocketLevelLabel.setText("MAX");
		}
		rocketLevelLabel.setPosition(650, 331);
		upgradePanel.addActor(rocketLevelLabel);

		rocketPriceLabel = new Label(
				""
						+ weaponValues
								.i(U.KI_ROCKET_PRICE[G.config
										.getLevelRocket()]),
				uiFactory.labelstyle20nostroke);
		rocketPriceLabel.setPosition(762, 345);
		rocketPriceLabel.setTouchable(Touchable.disabled);

		if (!G.config.isLockLevel(3)) {

			rocketButton = uiFactory.createButton(weaponUpDrawable, weaponDownDrawable,
					new RocketUpgradeClick(this));
			rocketButton.setPosition(721, 331);

			upgradePanel.addActor(rocketButton);
			upgradePanel.addActor(rocketPriceLabel);

		} else {

			Image rocketLockButton = new Image(
					buttonAtlas.buttonUpgradeWeaponUp);

			rocketLockButton.setPosition(721, 331);

			rocketImage.setColor(Color.DARK_GRAY);
			rocketLevelLabel.setColor(Color.DARK_GRAY);
			rocketPriceLabel.setColor(Color.DARK_GRAY);
			rocketLockButton.setColor(Color.DARK_GRAY);
			rocketLevelLabel.setText("LV: 0");

			upgradePanel.addActor(rocketLockButton);
			upgradePanel.addActor(rocketPriceLabel);
		}

		Image flakImage = new Image(buttonAtlas.iconUpgradeFlak);
		flakImage.setPosition(635, 250);
		upgradePanel.addActor(flakImage);

		flakLevelLabel = new Label("LV: "
				+ (G.config.getLevelFlak() + 1),
				uiFactory.labelstyle20nostroke);

		flakLevelLabel.setPosition(650, 223);
		upgradePanel.addActor(flakLevelLabel);

		flakPriceLabel = new Label(
				""
						+ weaponValues
								.i(U.KI_FLAK_PRICE[G.config
										.getLevelFlak()]),
				uiFactory.labelstyle20nostroke);

		if (G.config.getLevelFlak() == 69) {
			flakLevelLabel.setText("MAX");
		}
		flakPriceLabel.setPosition(762, 237);
		flakPriceLabel.setTouchable(Touchable.disabled);

		if (!G.config.isLockLevel(4)) {

			flakButton = uiFactory.createButton(weaponUpDrawable, weaponDownDrawable,
					new FlakUpgradeClick(this));
			flakButton.setPosition(721, 223);

			upgradePanel.addActor(flakButton);
			upgradePanel.addActor(flakPriceLabel);

		} else {
			Image flakLockButton = new Image(buttonAtlas.buttonUpgradeWeaponUp);

			flakLockButton.setPosition(721, 223);

			flakImage.setColor(Color.DARK_GRAY);
			flakLevelLabel.setColor(Color.DARK_GRAY);
			flakPriceLabel.setColor(Color.DARK_GRAY);
			flakLockButton.setColor(Color.DARK_GRAY);
			flakLevelLabel.setText("LV: 0");

			upgradePanel.addActor(flakLockButton);
			upgradePanel.addActor(flakPriceLabel);
		}

		Image electricImage = new Image(buttonAtlas.iconUpgradeElectric);
		electricImage.setPosition(652, 145);
		upgradePanel.addActor(electricImage);

		electricLevelLabel = new Label("LV: "
				+ (G.config.getLevelElectric() + 1),
				uiFactory.labelstyle20nostroke);

		if (G.config.getLevelElectric() == 69) {
			electricLevelLabel.setText("MAX");
		}
		electricLevelLabel.setPosition(650, 114);
		upgradePanel.addActor(electricLevelLabel);

		electricPriceLabel = new Label(
				""
						+ weaponValues
								.i(U.KI_ELECTRIC_PRICE[G.config
										.getLevelElectric()]),
				uiFactory.labelstyle20nostroke);
		electricPriceLabel.setPosition(762, 128);
		electricPriceLabel.setTouchable(Touchable.disabled);

		if (!G.config.isLockLevel(5)) {
			electricButton = uiFactory.createButton(weaponUpDrawable,
					weaponDownDrawable, new ElectricUpgradeClick(this)); // electric
			electricButton.setPosition(721, 114);

			upgradePanel.addActor(electricButton);
			upgradePanel.addActor(electricPriceLabel);

		} else {
			Image electricLockButton = new Image(
					buttonAtlas.buttonUpgradeWeaponUp);

			electricLockButton.setPosition(721, 114);

			electricImage.setColor(Color.DARK_GRAY);
			electricLevelLabel.setColor(Color.DARK_GRAY);
			electricPriceLabel.setColor(Color.DARK_GRAY);
			electricLockButton.setColor(Color.DARK_GRAY);
			electricLevelLabel.setText("LV: 0");

			upgradePanel.addActor(electricLockButton);
			upgradePanel.addActor(electricPriceLabel);
		}

		// The panel takes the size of the money board region so its children can be placed
		// relative to it.
		moneyPanel = new Group();
		moneyPanel.setSize(buttonAtlas.boardMoney.getRegionWidth(),
				buttonAtlas.boardMoney.getRegionHeight());
		// This position, 50 units left of center, applies when a continue button is added; the
		// else branch below recenters the panel when there is none.
		moneyPanel.setPosition(480 - moneyPanel.getWidth() / 2
				- 50, 20);

		stage.addActor(moneyPanel);

		Image boardImage = new Image(buttonAtlas.boardMoney);
		moneyPanel.addActor(boardImage);

		backDownDrawable = new TextureRegionDrawable(buttonAtlas.buttonBackDown);
		backUpDrawable = new TextureRegionDrawable(buttonAtlas.buttonBackUp);
		backButton = uiFactory.createButton(backUpDrawable,
				backDownDrawable,
				new GoToMainMenuAction(this));
		// The back button hangs outside the panel's left edge, 10 units away, at a negative local
		// x.
		backButton.setPosition(-(backButton.getWidth() + 10), 0);
		moneyPanel.addActor(backButton);

		if (closeListener != null) {
			if (playAgain) {
				continueUpDrawable = new TextureRegionDrawable(
						buttonAtlas.button_play_again[0]);
				continueDownDrawable = new TextureRegionDrawable(
						buttonAtlas.button_play_again[1]);
			} else {
				continueUpDrawable = new TextureRegionDrawable(
						buttonAtlas.buttoncontinues[0]);
				continueDownDrawable = new TextureRegionDrawable(
						buttonAtlas.buttoncontinues[1]);
			}
			continueButton = uiFactory.createButton(continueUpDrawable,
					continueDownDrawable, new OptionalCallbackRunner(this));
			// The continue button hangs 10 units past the panel's right edge, mirroring the back
			// button.
			continueButton.setPosition(moneyPanel.getWidth() + 10, 0);
			moneyPanel.addActor(continueButton);
		} else {
			// Without a continue button the panel is centered exactly: x = 480 - width / 2.
			moneyPanel.setPosition(480
					- moneyPanel.getWidth() / 2, 20);
		}

		Image moneyImage = new Image(buttonAtlas.iconMoney);
		moneyImage.setPosition(20, moneyPanel.getHeight() / 2
				- moneyImage.getHeight() / 2);
		moneyPanel.addActor(moneyImage);

		// The gold label sits 10 units right of the money icon and is vertically centered using
		// its preferred height.
		goldLabel.setPosition(moneyImage.getX() + moneyImage.getWidth() + 10,
				moneyPanel.getHeight() / 2 - goldLabel.getPrefHeight() / 2);
		moneyPanel.addActor(goldLabel);

		shopDownDrawable = new TextureRegionDrawable(buttonAtlas.buttonShopDown);
		shopUpDrawable = new TextureRegionDrawable(buttonAtlas.buttonShopUp);
		shopButton = uiFactory.createButton(shopUpDrawable,
				shopDownDrawable,
				new ReopenShopAction(this));
		// The shop button is right-aligned 2 units inside the panel and vertically centered.
		shopButton.setPosition(moneyPanel.getWidth()
				- (shopButton.getWidth() + 2), moneyPanel.getHeight() / 2
				- shopButton.getHeight() / 2);
		moneyPanel.addActor(shopButton);

		// Starts the gun animation only after every gun image that will exist has been created,
		// since rotateGuns branches on which ones are null.
		rotateGuns();

		// ----------------------------------------------------------------------
		// Tutorial
		// ----------------------------------------------------------------------

		if (!G.config.isFinishTutorialUpgrade()) {
			tutorial = new TutorialStage(uiFactory, buttonAtlas.black,
					buttonAtlas.black,
					view.get(G.r.tutorialIndicator, Texture.class),
					view.get(G.r.tutorialBoard, Texture.class),
					view.get(G.r.tutorial_NPC, Texture.class),
					TutorialStage.TYPE_UPGRADE, 0);
			addInputProcessor(tutorial);
		}

		// The counter rises on every visit. From the fifth visit on it asks
		// AdsHelper.calculateToShowAds(20), and it resets to 0 only when that call returns true;
		// otherwise the check repeats on the next visit.
		G.config.adsCounterUpgrade++;
		if (G.config.adsCounterUpgrade >= 5) {
			if (AdsHelper.calculateToShowAds(20)) {
				G.config.adsCounterUpgrade = 0;
			}
		}

	}

	@Override
	public boolean handlesBackKey() {
		// The config is saved before leaving, and the tutorial is deactivated so it stops reacting
		// while the main menu scene is pushed.
		G.configSaver.save();
		if (tutorial != null) {
			tutorial.setActive(false);
		}
		G.sceneManager.pushScene(new MainMenuScene());
		// Returning true marks the back key as handled by this scene.
		return true;
	}

	@Override
	public Transition getTransition() {
		// Keeps the base class transition unchanged.
		return super.getTransition();
	}

	@Override
	public void render() {
		// The tutorial is drawn after the stage so it overlays the upgrade UI.
		stage.draw();
		if (tutorial != null) {
			tutorial.draw();
		}
	}

	@Override
	public void onResume() {
		// Clears the controller listener; onStart is the only place here that sets one.
		G.flatformNative.setMogaListener(null);
	}

	@Override
	public void dispose() {
		// Both stages are disposed before config data is submitted and all ads are hidden.
		stage.dispose();
		if (tutorial != null) {
			tutorial.dispose();
		}
		MyFb.submitConfigData(G.codeExecutor);
		AdsHelper.hideAllAds();
	}

	@Override
	public void onStart() {
		if (G.isMoga) {
			// In Moga mode the hp button starts highlighted, matching selectedButtonIndex 0.
			G.flatformNative.setMogaListener(new UpgradeMogaListener(this));
			hpButton.getStyle().up = weaponDownDrawable;
		}
	}

	@Override
	public float getExitDelay() {

		// The controller listener is cleared first so no input reaches this scene while it slides
		// out.
		G.flatformNative.setMogaListener(null);
		// The current price of each upgradable weapon and of player hp, each read at that item's
		// current level; the nuclear skill and its fixed price are not included.
		int[] prices = {
				weaponValues
						.i(U.KI_ELECTRIC_PRICE[G.config
								.getLevelElectric()]),
				weaponValues
						.i(U.KI_GUN_PRICE[G.config
								.getLevelGun()]),
				weaponValues
						.i(U.KI_MISSLE_PRICE[G.config
								.getLevelMissle()]),
				weaponValues
						.i(U.KI_LASER_PRICE[G.config
								.getLevelLaser()]),
				weaponValues
						.i(U.KI_ROCKET_PRICE[G.config
								.getLevelRocket()]),
				weaponValues
						.i(U.KI_FLAK_PRICE[G.config
								.getLevelFlak()]),
				weaponValues
						.i(U.KI_PLAYER_HP_PRICE[G.config
								.getLevelPlayer()]) };

		// A linear scan for the smallest price: for prices of 300, 120 and 450, min ends at 120.
		// That value is what setMinPrice stores.
		int min = prices[0];
		for (int i = 1; i < prices.length; i++) {
			if (min > prices[i]) {
				min = prices[i];
			}
		}
		G.config.setMinPrice(min);

		// Reverses the enter slide, moving the upgrade panel back to y = 640 in half a second.
		upgradePanel.addAction(moveTo(0,
				640, 0.5f,
				Interpolation.exp10Out));
		// The money panel keeps its x and drops to one panel height below the stage; the returned
		// 0.5 matches both slides.
		moneyPanel.addAction(moveTo(moneyPanel.getX(), -moneyPanel.getHeight(),
				0.5f, Interpolation.exp5In));
		return  0.5f;
	}

	public void playUpgradeEffect() {
		// The effect starts only when upgradeEffectImage has no running actions, so taps made
		// while it plays do not stack a second spin.
		if (upgradeEffectImage.getActions().size == 0) {
			upgradeEffectImage.setVisible(true);

			// The image grows to full scale over 0.5 s while spinning 1080 degrees, three full
			// turns, in 0.35 s. After both finish, it runs an UpgradeEffectEnd built with this
			// scene.
			upgradeEffectImage.addAction(sequence(
                    parallel(scaleTo(1f, 1f, 0.5f),
                            rotateTo(1080, 0.35f)),
                    run(new UpgradeEffectEnd(this))));
		}

	}
}
