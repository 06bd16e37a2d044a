/*
 * Shows the level-failed overlay: a dimmed backdrop, and a board with three stars, kill and gold
 * stats and three buttons (replay, upgrade, main game). It also plays two particle effects and a
 * lose sound. onCreate must call the build helpers in order, since buildBoard creates the
 * contentGroup the others add to, and onStart later reads replayButton. Touch clicks run the
 * Runnables given to UIFactory. With a Moga pad, MogaLoseListener changes selectedButton and calls
 * swapButtonStyles to show the choice.
 */
package com.talvovex.heavyweapon.scene;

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
import com.talvovex.common.R;
import com.talvovex.common.UIFactory;
import com.talvovex.heavyweapon.specific.AnimatedSprite;
import com.talvovex.heavyweapon.specific.EffectManager;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.scene.Scene;
import com.talvovex.jarvis.action.MoveActions;

public class LoseScreen extends Scene {

	private R.ButtonAtlas buttonAtlas;
	private Stage stage;
	private UIFactory uiFactory;
	
	private Texture boardTexture;
	private Group contentGroup;

	private AnimatedSprite animatedSprite;
	private Button replayButton;
	private Button mainGameButton;
	private Button upgradeButton;
	
	private TextureRegionDrawable replayUpDrawable;
	private TextureRegionDrawable replayDownDrawable;
	private TextureRegionDrawable mainGameUpDrawable;
	private TextureRegionDrawable mainGameDownDrawable;
	private TextureRegionDrawable upgradeUpDrawable;
	private TextureRegionDrawable upgradeDownDrawable;
	
	/**
	 * Level index that replay passes back to LevelScene; copied from the LevelShare in the
	 * constructor.
	 */
	int mapIndex = 0;
	/**
	 * Moga selection: 0 replay, 1 upgrade, 2 main game; it starts on replay to match onStart's
	 * highlight.
	 */
	int selectedButton = 0;
	LevelShare levelShare;
	
	/**
	 * Side effects run at construction, before onCreate: Helper.completeMission is called for each
	 * entry of the config's mission array, all particle effects are removed and music is switched
	 * off.
	 */
	public LoseScreen(LevelShare levelShare) {
		this.mapIndex = levelShare.getMapCurrent();
		this.levelShare = levelShare;
		for (int i = 0; i < G.config.getDataMission().length; i++) {
			Helper.completeMission(G.config.getDataMission()[i]);
		}
		G.effManager.removeParticleAll();
		AudioManager.toogleMusic(false);
	}
	
	
	private void buildBoard() {
		
		Image img;
		
		img = new Image(buttonAtlas.black);
		img.setSize(960, 640);
		img.setColor(1, 1, 1, 0.6f);
		stage.addActor(img);
		
		// Content
		contentGroup = new Group();
		contentGroup.setSize(boardTexture.getWidth(), boardTexture.getHeight());
		// Texture widths are ints, so the half-width rounds down; a 500-wide board sits at x 230,
		// y 200.
		contentGroup.setPosition(480 - boardTexture.getWidth() / 2, 200);
		stage.addActor(contentGroup);
		
		// Board texture
		img = new Image(boardTexture);
		contentGroup.addActor(img);
	}
	
	private void buildButtons() {
		replayUpDrawable = new TextureRegionDrawable(buttonAtlas.button_play_again[0]);
		replayDownDrawable = new TextureRegionDrawable(buttonAtlas.button_play_again[1]);
		replayButton = uiFactory.createButton(
				replayUpDrawable, 
				replayDownDrawable, 
				new ReplayLevelRunnable(this));
		// Replay is centred on the board at y 70; main game sits 40 right of centre and upgrade at
		// x 130, both at y -5, just under the board's bottom edge.
		replayButton.setPosition((boardTexture.getWidth() - replayButton.getWidth()) / 2f, 70);
		contentGroup.addActor(replayButton);
		
		mainGameUpDrawable = new TextureRegionDrawable(buttonAtlas.button_main_game[0]);
		mainGameDownDrawable = new TextureRegionDrawable(buttonAtlas.button_main_game[1]);
		mainGameButton = uiFactory.createButton(
				mainGameUpDrawable, 
				mainGameDownDrawable, 
				new MainMenuRunnable(this));
		mainGameButton.setPosition(boardTexture.getWidth() / 2 + 40, -5);
		contentGroup.addActor(mainGameButton);
		
		upgradeUpDrawable = new TextureRegionDrawable(buttonAtlas.button_upgrade[0]);
		upgradeDownDrawable = new TextureRegionDrawable(buttonAtlas.button_upgrade[1]);
		upgradeButton = uiFactory.createButton(
				upgradeUpDrawable, 
				upgradeDownDrawable, 
				new UpgradeRunnable(this));
		upgradeButton.setPosition(130, -5);
		contentGroup.addActor(upgradeButton);
		
		// Built from the upgrade button's own frames and placed at the same spot, so it draws over
		// that button.
		animatedSprite = new AnimatedSprite(buttonAtlas.button_upgrade);
		animatedSprite.animate(0.5f);
		animatedSprite.setPosition(130, -5);
		contentGroup.addActor(animatedSprite);
	}
	
	private void buildStats() {
		Label lblStats;
		// Endless maps show the kill count alone; other maps show it as killed/total.
		if (levelShare.getStyleMap() == LevelScene.MapStyle.ENLESS)
			lblStats = new Label(
					"Killed " + levelShare.getKilledEnimy() + "\n" + 
					"Gold " + levelShare.getGoldCollectPlayLevel(), uiFactory.labelstyle20nostroke);
		else {
			lblStats = new Label(
					"Killed " + levelShare.getKilledEnimy() + "/" + levelShare.getTotalEnimy() + "\n" +
					"Gold " + levelShare.getGoldCollectPlayLevel(), uiFactory.labelstyle20nostroke);
		}
		// A fixed 200 width with wrap lets the label be centred on the board by subtracting half
		// of it.
		lblStats.setWidth(200f);
		lblStats.setWrap(true);
		lblStats.setAlignment(Align.center, Align.center);
		lblStats.setPosition(contentGroup.getWidth() / 2f - lblStats.getWidth() / 2f, 160);
		contentGroup.addActor(lblStats);
	}
	
	private void buildStars() {
		Image img;
		// Places three copies of the same star frame side by side: with a 60-wide frame on a
		// 500-wide board, startX is 150 and the stars land at x 170, 230 and 290, all at half the
		// board height plus 25.
		float startX = contentGroup.getWidth() / 2f - (buttonAtlas.stars[1].getRegionWidth() + 40);
		for (int i = 0; i < 3; i++) {
			img = new Image(buttonAtlas.stars[1]);
			img.setPosition(startX + buttonAtlas.stars[1].getRegionWidth() * i + 20, contentGroup.getHeight() / 2f + 25);
			contentGroup.addActor(img);
		}
	}
	
	@Override
	public ResourceBag createView() {
		ResourceGroup assets = new ResourceGroup();
		assets.add(G.r.buttonAtlas);
		assets.add(G.r.boardLose);
		assets.add(G.r.font20NoStroke);
		assets.add(G.r.fontButton);
		assets.add(G.r.soundClick);
		assets.add(G.r.soundLose);
		assets.add(G.r.eff_lose);
		return G.resourceManager.load(assets);
	}
	
	@Override
	public void update(float delta) {
		// The stage, the particle effects and the upgrade animation are each advanced here.
		stage.act(delta);
		G.effManager.update(delta);
		animatedSprite.act(delta);
	}
	
	/**
	 * Indices: 0 replay, 1 upgrade, 2 main game. oldIndex gets its normal drawables back, then
	 * newIndex is highlighted by swapping its up and down drawables. Other values are ignored, and
	 * passing the same index twice leaves it highlighted.
	 */
	public void swapButtonStyles(int oldIndex, int newIndex) {
		
		// The first switch restores the old button's drawables and the second swaps the new one's;
		// for example, (2, 0) gives main game back its normal look and shows replay highlighted.
		switch (oldIndex) {
		case 0:
			replayButton.getStyle().up = replayUpDrawable;
			replayButton.getStyle().down = replayDownDrawable;
			break;
		case 1:
			upgradeButton.getStyle().up = upgradeUpDrawable;
			upgradeButton.getStyle().down = upgradeDownDrawable;
			break;
		case 2:
			mainGameButton.getStyle().up = mainGameUpDrawable;
			mainGameButton.getStyle().down = mainGameDownDrawable;
			break;
		}
		
		switch (newIndex) {
		case 0:
			replayButton.getStyle().up = replayDownDrawable;
			replayButton.getStyle().down = replayUpDrawable;
			break;
		case 1:
			upgradeButton.getStyle().up = upgradeDownDrawable;
			upgradeButton.getStyle().down = upgradeUpDrawable;
			break;
		case 2:
			mainGameButton.getStyle().up = mainGameDownDrawable;
			mainGameButton.getStyle().down = mainGameUpDrawable;
			break;
		}
	}
	
	@Override
	public float getEnterDelay() {
		// Returns the same 0.5 s that the board's move from y 640 lasts.
		contentGroup.addAction(MoveActions.moveFromY(640f, 0.5f, Interpolation.exp10Out));
		return 0.5f;
	}
	
	@Override
	public void onCreate() {
		buttonAtlas = (R.ButtonAtlas) view.getUserData(G.r.buttonAtlas);
		boardTexture = (Texture) view.get(G.r.boardLose);
		stage = new Stage(new StretchViewport(960, 640));
		addInputProcessor(stage);
		uiFactory = new UIFactory((BitmapFont) view.get(G.r.font20NoStroke),
				view.get(G.r.soundClick, Sound.class));
		
		// Build UI
		buildBoard();
		buildStars();
		buildStats();
		buildButtons();
		
		// Particles
		EffectManager effManager = G.effManager;
		// The effect is registered under the name eff_lose, then played twice, at (260, 300) and
		// (700, 300).
		effManager.addParticle("eff_lose", (ParticleEffect) view.get(G.r.eff_lose));
		effManager.playEffect("eff_lose", 260, 300f);
		effManager.playEffect("eff_lose", 700, 300f);
		
		// Sounds
		AudioManager.playSound(view.get(G.r.soundLose, Sound.class));
		
		// Analytics
		G.flatformNative.analytic("lose_level", "level_index", mapIndex);
		
		AdsHelper.calculateToShowAds();
	}

	@Override
	public boolean handlesBackKey() {
		// Consumes the back key without closing, so the player leaves through one of the buttons.
		return true;
	}
	
	@Override
	public void render() {
		// Particles are drawn after the stage, so they appear over the board.
		stage.draw();
		G.effManager.render();
	}

	@Override
	public void onResume() {
		G.flatformNative.setMogaListener(null);
	}
	
	@Override
	public void dispose() {
		stage.dispose();
		// Besides freeing the stage, hides all ads through AdsHelper.
		AdsHelper.hideAllAds();
	}
	@Override
	public void onStart() {
		// With a Moga pad, installs the listener and highlights replay by swapping its drawables,
		// matching selectedButton 0.
		if (G.isMoga) {
			G.flatformNative.setMogaListener(new MogaLoseListener(this));
			replayButton.getStyle().up = replayDownDrawable;
			replayButton.getStyle().down = replayUpDrawable;
		}
	}
	
	@Override
	public float getExitDelay() {
		G.flatformNative.setMogaListener(null);
		// Slides the board up to y 640 in 0.2 s, the delay returned; the listener is cleared first
		// so pad input stops during the exit.
		contentGroup.addAction(MoveActions.moveTo(contentGroup.getX(), 640, 0.2f, Interpolation.exp5In));
		return 0.2f;
	}
}
