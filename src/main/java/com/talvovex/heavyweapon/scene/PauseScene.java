/*
 * Shows a pause overlay over a running level. Constructing it stops the music and sets the shared
 * LevelShare pause flag, and closing it through the back key or resume clears that flag. onCreate
 * builds a 960x640 stretched stage with a dimmed backdrop, the pause board and three buttons
 * (resume, restart, main menu), and each button is wired to a Runnable that holds this scene. With
 * a Moga gamepad, onStart installs PauseInputListener, which drives selectedButton and
 * refreshButtonStyles. onResume and getExitDelay remove that listener. A button is highlighted by
 * swapping its up and down drawables.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.common.AdsHelper;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.common.UIFactory;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.jarvis.action.MoveActions;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.scene.Scene;

public class PauseScene extends Scene {

	private R.ButtonAtlas atlas;
	private Texture pauseBoard;
	private Stage stage;
	private Group panel;
	private UIFactory uiFactory;

	private TextureRegionDrawable resumeUpDrawable;
	private TextureRegionDrawable resumeDownDrawable;
	private TextureRegionDrawable restartUpDrawable;
	private TextureRegionDrawable restartDownDrawable;
	private TextureRegionDrawable mainMenuUpDrawable;
	private TextureRegionDrawable mainMenuDownDrawable;

	private Button resumeButton;
	private Button restartButton;
	private Button mainMenuButton;

	/**
	 * level is what restart uses for ordinary maps; selectedButton is the gamepad focus, 0 resume,
	 * 1 restart, 2 main menu.
	 */
	int level = 0;
	int selectedButton = 0;
	/**
	 * Shared with the running level; its pause flag is set in the constructor and cleared when the
	 * overlay closes.
	 */
	LevelShare levelShare;

	@Override
	public boolean handlesBackKey() {
		// Clears the flag before closing so the level continues; ResumeGameAction also goes
		// through here.
		levelShare.setPause(false);
		this.close();
		return true;
	}

	@Override
	public void onStart() {
		// The gamepad focus starts at resume (selectedButton 0), so its drawables are swapped
		// here; this needs buildButtons to have run in onCreate.
		if (G.isMoga) {
			G.flatformNative
							.setMogaListener(new PauseInputListener(this));
			resumeButton.getStyle().up = resumeDownDrawable;
			resumeButton.getStyle().down = resumeUpDrawable;
		}
	}

	public PauseScene(int level, LevelShare levelShare) {
		// These side effects happen at construction, before any view is loaded: music off and
		// level paused.
		AudioManager.toogleMusic(false);
		this.level = level;
		this.levelShare = levelShare;
		levelShare.setPause(true);
	}

	@Override
	public ResourceBag createView() {
		ResourceGroup resourceGroup = new ResourceGroup();
		resourceGroup.add(G.r.buttonAtlas);
		resourceGroup.add(G.r.boarPause);
		resourceGroup.add(G.r.soundClick);
		resourceGroup.add(G.r.font20NoStroke);
		return G.resourceManager.load(resourceGroup);
	}

	private void buildBackdrop() {
		Image bg = new Image(atlas.black);
		bg.setSize(960, 640);
		// Dims the level behind the overlay at 40% alpha.
		bg.setColor(1, 1, 1, 0.4f);
		stage.addActor(bg);

		float w = pauseBoard.getWidth();
		float h = pauseBoard.getHeight();

		panel = new Group();
		panel.setSize(w, h);
		// Same centering as the message dialog; e.g. a 400x300 board lands at (280, 210).
		panel.setPosition(480 - w / 2, 320 - h / 2 + 40);

		stage.addActor(panel);

		Image boardImage = new Image(pauseBoard);
		panel.addActor(boardImage);
	}

	private void buildButtons() {
		float w;
		float h;
		float x;
		w = atlas.button_resume[0].getRegionWidth();
		h = atlas.button_resume[0].getRegionHeight();
		resumeUpDrawable = new TextureRegionDrawable(atlas.button_resume[0]);
		resumeDownDrawable = new TextureRegionDrawable(atlas.button_resume[1]);

		resumeButton = uiFactory.createButton(resumeUpDrawable,
				resumeDownDrawable, new ResumeGameAction(this));
		resumeButton.setSize(w, h);
		// Resume is centered horizontally, with its bottom at the panel's vertical middle.
		resumeButton.setPosition(panel.getWidth() / 2 - resumeButton.getWidth()
				/ 2, panel.getHeight() / 2);
		panel.addActor(resumeButton);

		{
			// Restart starts 30 units left of resume's left edge; its top sits 10 units below
			// resume's bottom.
			x = resumeButton.getX() - 30;
			w = atlas.button_restart[0].getRegionWidth();
			h = atlas.button_restart[0].getRegionHeight();
			restartUpDrawable = new TextureRegionDrawable(
					atlas.button_restart[0]);
			restartDownDrawable = new TextureRegionDrawable(
					atlas.button_restart[1]);
			restartButton = uiFactory.createButton(restartUpDrawable,
					restartDownDrawable, new RestartLevelAction(this));
			restartButton.setSize(w, h);
			restartButton.setPosition(x, panel.getHeight() / 2 - restartButton.getHeight()
					- 10);
			panel.addActor(restartButton);
		}

		{
			// w still holds restart's width, so main menu starts at restart's right edge; e.g.
			// resume at x 150 with restart 120 wide gives restart x 120 and main menu x 240.
			x += w;
			w = atlas.button_main_game[0].getRegionWidth();
			h = atlas.button_main_game[0].getRegionHeight();
			mainMenuUpDrawable = new TextureRegionDrawable(
					atlas.button_main_game[0]);
			mainMenuDownDrawable = new TextureRegionDrawable(
					atlas.button_main_game[1]);
			mainMenuButton = uiFactory.createButton(mainMenuUpDrawable,
					mainMenuDownDrawable, new ExitToMainMenuAction(this));
			mainMenuButton.setSize(w, h);
			mainMenuButton.setPosition(x, panel.getHeight() / 2 - mainMenuButton.getHeight()
					- 10);
			panel.addActor(mainMenuButton);
		}
	}

	@Override
	public void update(float delta) {
		stage.act(delta);

	}

	// Restores the old button's drawables and swaps up/down on the new one to highlight it
	public void refreshButtonStyles(int oldIndex, int newIndex) {
		// An index outside 0–2 matches no case and is ignored. So oldIndex -1 only highlights newIndex.
		switch (oldIndex) {
			case 0:
				resumeButton.getStyle().up = resumeUpDrawable;
				resumeButton.getStyle().down = resumeDownDrawable;
				break;
			case 1:
				restartButton.getStyle().up = restartUpDrawable;
				restartButton.getStyle().down = restartDownDrawable;
				break;
			case 2:
				mainMenuButton.getStyle().up = mainMenuUpDrawable;
				mainMenuButton.getStyle().down = mainMenuDownDrawable;
				break;
		}
		// The highlight is applied after the restore, so when both indices are equal the button
		// ends up highlighted.
		switch (newIndex) {
			case 0:
				resumeButton.getStyle().up = resumeDownDrawable;
				resumeButton.getStyle().down = resumeUpDrawable;
				break;
			case 1:
				restartButton.getStyle().up = restartDownDrawable;
				restartButton.getStyle().down = restartUpDrawable;
				break;
			case 2:
				mainMenuButton.getStyle().up = mainMenuDownDrawable;
				mainMenuButton.getStyle().down = mainMenuUpDrawable;
				break;
		}
	}

	@Override
	public float getEnterDelay() {
		float duration = 0.5f;
		// Starts the slide-in as a side effect and returns its length; panel must already exist.
		panel.addAction(MoveActions.moveFromY(640, duration,
						Interpolation.exp10Out));
		return duration;
	}

	@Override
	public void onCreate() {
		atlas = (R.ButtonAtlas) view.getUserData(G.r.buttonAtlas);
		pauseBoard = (Texture) view.get(G.r.boarPause);
		stage = new Stage(new StretchViewport(960, 640));
		// Lets the three buttons receive touches.
		addInputProcessor(stage);

		uiFactory = new UIFactory((BitmapFont) view
						.get(G.r.font20NoStroke),
						view.get(G.r.soundClick,
										Sound.class));
		buildBackdrop();
		buildButtons();

		// Ad handling starts once the layout is built; dispose hides all ads again.
		AdsHelper.calculateToShowAds();
	}

	@Override
	public void render() {
		stage.draw();
	}

	@Override
	public void onResume() {
		// Detaches the gamepad listener so D-pad input no longer moves this scene's focus.
		G.flatformNative.setMogaListener(null);
	}

	@Override
	public void dispose() {
		stage.dispose();
		AdsHelper.hideAllAds();
	}

	@Override
	public float getExitDelay() {
		// Detaches the gamepad listener first, so presses stop reaching this scene while it slides
		// out.
		G.flatformNative.setMogaListener(null);
		float duration = 0.2f;
		panel.addAction(MoveActions.moveTo(panel.getX(), 640, duration,
						Interpolation.exp5In));
		return duration;
	}

}
