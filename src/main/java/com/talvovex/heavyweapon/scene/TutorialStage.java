/*
 * Overlay stage that takes the player through a fixed list of tutorial steps for one screen type.
 * It dims everything around a target rectangle and shows an animated pointer, an arrow and a text
 * panel. The constructor builds the actors, loads the steps for sceneName and hides them; act
 * counts remainingTime down and, at zero, shows the current step. Releasing a touch inside the
 * rectangle moves to the next step. Going past the last step hides the overlay and records the
 * tutorial as finished in G.config. While the overlay is shown, G.update is false.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.talvovex.common.G;
import com.talvovex.common.UIFactory;
import com.talvovex.heavyweapon.specific.UIGame;

public class TutorialStage extends Stage {
	/**
	 * Screen-type keys; sceneName is compared against them to choose the steps, the pointer
	 * direction and the finish flag that gets set.
	 */
	public static final String TYPE_MENU = "menu";
	public static final String TYPE_TIME_MISSION = "time_mission";
	public static final String TYPE_NUCLEAR = "nuclear";
	public static final String TYPE_UPGRADE = "upgrade";
	public static final String TYPE_INGAME = "ingame";
	public static final String TYPE_NOTHING = "nothing";
	public static final String TYPE_MAP = "map";
	public static final String TYPE_MISSION = "mission";
	private TextureRegion pointerRegion;
	private TextureRegion overlayRegion;
	private Image panelImage;
	private Image arrowImage;
	private Image dimOverlay;
	/**
	 * Four dim panels placed left of, above, below and right of the target rectangle, so only the
	 * rectangle stays undimmed; layoutHighlights positions them.
	 */
	Image[] highlightImages;
	private Group panel;
	/**
	 * Pointer image built from highlightTexture; it sits at the step's bubble position and slides
	 * back and forth.
	 */
	private Image highlightImage;
	/**
	 * Each slide leg moves the pointer slideDistance units and takes slideDuration seconds, so one
	 * full out-and-back cycle takes 1 second.
	 */
	private int slideDistance = 100;
	private float slideDuration = .5f;
	/**
	 * Delay in seconds before the first step appears. tickTimer counts it down, and it keeps going
	 * negative after the timer fires.
	 */
	private float remainingTime = 1.5f;
	/**
	 * Cleared once the delayed showStep fires, so the timer shows a step only once.
	 */
	private boolean timerRunning = true;
	/**
	 * Copy of the current step's dimmed flag; only setTutorialVisible applies it to dimOverlay.
	 */
	private boolean overlayVisible = false;
	private Array<TutorialStep> steps = new Array<TutorialStep>();
	private Label textLabel = null;
	/**
	 * While false, both touch handlers return false, so touches before the timer fires or after
	 * the last step are not claimed.
	 */
	private boolean active = false;
	/**
	 * The target rectangle of the current step, in 960x640 stage units, is used for the surround
	 * layout, touch hit tests and drawHighlight.
	 */
	private int highlightX = 500;
	private Texture highlightTexture;
	private int highlightY = 200;
	private int highlightWidth = 60;
	private int highlightHeight = 40;
	private Texture panelTexture;
	public int stepIndex = 0;
	public String sceneName = "";
	/**
	 * What a touch inside the rectangle reports as handled; it is copied from the step in
	 * showStep.
	 */
	private boolean stepConsumesTouch = false;
	private UIGame game = null;
	private Texture arrowTexture;
	private UIFactory uiFactory;

	/**
	 * Uses a 1 second delay before the first step.
	 */
	public TutorialStage(UIFactory uiFactory, TextureRegion pointerRegion, TextureRegion overlayRegion, Texture highlightTexture, Texture panelTexture, Texture arrowTexture, String sceneName, int stepIndex) {
		this(uiFactory,pointerRegion,overlayRegion,highlightTexture,panelTexture,arrowTexture,sceneName,stepIndex,1);
	}
	/**
	 * Order matters: buildChildren must create every actor before setTutorialVisible touches them,
	 * and loadSteps needs sceneName already set.
	 */
	public TutorialStage(UIFactory uiFactory, TextureRegion pointerRegion, TextureRegion overlayRegion, Texture highlightTexture, Texture panelTexture, Texture arrowTexture, String sceneName, int stepIndex,float remaining) {
		super(new StretchViewport(960, 640));
		this.highlightTexture = highlightTexture;
		this.panelTexture = panelTexture;
		this.arrowTexture = arrowTexture;
		this.overlayRegion = overlayRegion;
		this.pointerRegion = pointerRegion;
		this.uiFactory = uiFactory;
		this.sceneName = sceneName;
		this.stepIndex = stepIndex;
		remainingTime = remaining;
		buildChildren();
		loadSteps();
		setTutorialVisible(false);
	}
	/**
	 * Fires once when the countdown reaches zero and shows step stepIndex. For the ingame type it
	 * also calls game.sceneLostFocusTutorial directly, so setGame must have been called before
	 * then.
	 */
	private void tickTimer(float delta) {
		remainingTime -= delta;
		if (remainingTime <= 0 && timerRunning && sceneName.equals(TYPE_INGAME)) {
			timerRunning = false;
			showStep(stepIndex);
			game.sceneLostFocusTutorial();
		} else if (remainingTime <= 0 && timerRunning){
			timerRunning = false;
			showStep(stepIndex);
		}
	}
	/**
	 * Actors are added in draw order: dim overlay, the four surround panels, the text panel group,
	 * the pointer and then the arrow, so the pointer and arrow draw above the dimming.
	 */
	private void buildChildren() {
		dimOverlay = new Image(overlayRegion);
		dimOverlay.setSize(960, 640);
		dimOverlay.setColor(1, 1, 1, .6f);
		dimOverlay.setVisible(overlayVisible);
		addActor(dimOverlay);
		highlightImages = new Image[4];
		for (int i = 0; i < highlightImages.length; i++) {
			highlightImages[i] = new Image(overlayRegion);
			highlightImages[i].setSize(960, 640);
			highlightImages[i].setColor(1, 1, 1, .6f);
			addActor(highlightImages[i]);
		}
		// Until a step loads its own rectangle, the surround is laid out for the default 500, 200,
		// 60, 40 rectangle.
		layoutHighlights();
		panelImage = new Image(panelTexture);
		panel = new Group();
		panel.setSize(panelImage.getWidth(), panelImage.getHeight());
		addActor(panel);
		panel.addActor(panelImage);
		highlightImage = new Image(highlightTexture);
		// Grows the pointer by 20 on each axis and puts its origin X at its right edge, which the
		// -90 rotation in slideVertical turns about.
		highlightImage.setSize(highlightImage.getWidth() + 20, highlightImage.getHeight() + 20);
		highlightImage.setOriginX(highlightImage.getWidth());
		highlightImage.setPosition(highlightX, highlightY);
		addActor(highlightImage);
		arrowImage = new Image(arrowTexture);
		addActor(arrowImage);
		textLabel = new Label("", uiFactory.labelstyle20nostroke);
		textLabel.setSize(panel.getWidth() - 20, panel.getHeight() - 20);
		textLabel.setWrap(true);
		// Centres the label vertically in the panel; the label's x stays 0, so its box ends 20
		// short of the panel's right edge.
		textLabel.setY(panel.getHeight() / 2 - textLabel.getHeight() / 2);
		textLabel.setAlignment(Align.center, Align.center);
		panel.addActor(textLabel);
	}
	/**
	 * Calls begin and end on the shared shape renderer, so it must not run while that renderer is
	 * already drawing.
	 */
	private void drawHighlight() {
		G.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		G.shapeRenderer.rect(highlightX, highlightY, highlightWidth, highlightHeight);
		G.shapeRenderer.end();
	}
	/**
	 * stepIndex must be a valid index into steps.
	 */
	private void loadStepBounds() {
		highlightX = steps.get(stepIndex).getX();
		highlightY = steps.get(stepIndex).getY();
		highlightWidth = steps.get(stepIndex).getWidth();
		highlightHeight = steps.get(stepIndex).getHeight();
	}
	/**
	 * Example: for rectangle 216, 340, 113, 70, the left panel spans x 0-216, the above panel
	 * starts at y 410 with width 113, the below panel has height 340, and the right panel starts
	 * at x 329 with width 631. The left and right panels keep their full 640 height.
	 */
	private void layoutHighlights() {
		highlightImages[0].setX(0);
		highlightImages[0].setWidth(highlightX);
		highlightImages[1].setPosition(highlightImages[0].getX() + highlightImages[0].getWidth(),highlightY + highlightHeight);
		highlightImages[1].setWidth(highlightWidth);
		highlightImages[2].setPosition(highlightImages[0].getX() + highlightImages[0].getWidth(),0);
		highlightImages[2].setSize(highlightWidth, highlightY);
		highlightImages[3].setPosition(highlightImages[1].getX() + highlightImages[1].getWidth(),0);
		highlightImages[3].setWidth(960 - highlightImages[3].getX());
	}
	/**
	 * Moves the pointer left by its own width, then loops it slideDistance further left and back.
	 * The moveTo targets are read now, so this shifted spot is the loop's home; clearActions stops
	 * the previous step's loop first.
	 */
	public void slideHorizontal() {
		highlightImage.setRotation(0);
		highlightImage.setX(highlightImage.getX() - highlightImage.getWidth());
		highlightImage.clearActions();
		highlightImage.addAction(Actions.forever(Actions.sequence(Actions.moveTo(highlightImage.getX() - slideDistance, highlightImage.getY(), slideDuration), Actions.moveTo(highlightImage.getX(), highlightImage.getY(), slideDuration))));
	}
	
	/**
	 * An index past the end hides everything and deactivates the stage. Only the nuclear, map,
	 * mission and upgrade types record a finished flag; menu, ingame and time_mission record
	 * nothing here.
	 */
	public void showStep(int index) {
		if (steps != null && steps.size > index) {
			stepIndex = index;
			loadStepBounds();
			stepConsumesTouch = steps.get(index).isConsumesTouch();
			overlayVisible = steps.get(index).isDimmed();
			setActive(true);
			// Must run before the slide, which takes the pointer's new bubble position as its
			// animation home.
			updateBubble();
			// The ingame, map and nuclear types get the rotated, vertically sliding pointer.
			if (sceneName.equals(TYPE_INGAME) || sceneName.equals(TYPE_MAP) || sceneName.equals(TYPE_NUCLEAR)) {
				slideVertical();	
			} else {
				slideHorizontal();
			}
			layoutHighlights();
			setTutorialVisible(true);
		} else {
			// Cleared before setTutorialVisible so the dim overlay hides too.
			overlayVisible = false;
			setActive(false);
			setTutorialVisible(false);
			if (sceneName.equals(TYPE_NUCLEAR)) {
				G.config.setFinishTutorialNuclea(true);
			} else if (sceneName.equals(TYPE_MAP)) {
				G.config.setFinishTutorialMap(true);
			} else if (sceneName.equals(TYPE_MISSION)) {
				G.config.setFinishTutorialMission(true);
			} else if (sceneName.equals(TYPE_UPGRADE)) {
				G.config.setFinishTutorialUpgrade(true);
			}
		}
	}
	public void setGame(UIGame game) {
		this.game = game;
	}
	/**
	 * Shows the first step of the new type at once instead of waiting for the timer. If the type
	 * has no steps, showStep(0) ends the tutorial immediately.
	 */
	public void setSceneName(String sceneName) {
			steps.clear();
			stepIndex = 0;
			this.sceneName = sceneName;
			loadSteps();
			showStep(0);
	}
	/**
	 * dimOverlay follows overlayVisible rather than visible, so callers set that flag first.
	 * G.update becomes the inverse of visibility, and the game is notified on every call, whether
	 * showing or hiding.
	 */
	public void setTutorialVisible(boolean visible) {
		panelImage.setVisible(visible);
		highlightImage.setVisible(visible);
		arrowImage.setVisible(visible);
		for (int i = 0; i < highlightImages.length; i++) {
			highlightImages[i].setVisible(visible);
		}
		textLabel.setVisible(visible);
		dimOverlay.setVisible(overlayVisible);
		G.update = !visible;
		if (game != null)
			game.sceneLostFocusTutorial();
	}
	/**
	 * Runs actor actions, such as the pointer loop, before advancing the countdown.
	 */
	public void act(float delta) {
		super.act(delta);
		tickTimer(delta);
	}
	/**
	 * Rotates the pointer -90 degrees, moves it down by its height, and loops it slideDistance
	 * down and back. As in slideHorizontal, the targets are captured at call time.
	 */
	public void slideVertical() {
		highlightImage.setRotation(-90);
		highlightImage.setY(highlightImage.getY() - highlightImage.getHeight());
		highlightImage.clearActions();
		highlightImage.addAction(Actions.forever(Actions.sequence(Actions.moveTo(highlightImage.getX(), highlightImage.getY() - slideDistance, slideDuration), Actions.moveTo(highlightImage.getX(), highlightImage.getY(), slideDuration))));
	}

	/**
	 * One step: a target rectangle (default 100x100), a pointer (bubble) position, an arrow
	 * position, the panel's offset from the arrow's top-right corner, the text, and the touch and
	 * dim flags. The setters used in loadSteps return this so they can be chained.
	 */
	class TutorialStep {

		private int x = 0;
		private int y = 0;
		private int bubbleX = 0;
		private int bubbleY = 0;
		private int arrowX = 0;
		private int arrowY = 0;
		private int offsetX = 0;
		private int offsetY = 0;
		private String text = "";
		private boolean consumesTouch = false;
		private boolean dimmed = false;
		private int width = 100;
		private int height = 100;
		private int[] extraValues = null;

		public TutorialStep(int x, int y, int arrowX, int arrowY, int offsetX, int offsetY, String text, int... extraValues) {
			this.x = x;
			this.y = y;
			this.arrowX = arrowX;
			this.arrowY = arrowY;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
			this.text = text;
			this.extraValues = extraValues;
			// By default the pointer sits at the target's lower-left corner; setBubblePosition can
			// override it later.
			setBubblePosition(x, y);
		}

		public int getX() {
			return x;
		}

		public TutorialStep setConsumesTouch(boolean touchable) {
			consumesTouch = touchable;
			return this;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		public TutorialStep setSize(int width, int height) {
			setWidth(width);
			setHeight(height);
			return this;
		}

		public int getY() {
			return y;
		}

		public TutorialStep setDimmed(boolean dim) {
			dimmed = dim;
			return this;
		}

		public void setHeight(int height) {
			this.height = height;
		}

		public TutorialStep setBubblePosition(int x, int y) {
			setBubbleX(x);
			setBubbleY(y);
			return this;
		}

		public int getArrowX() {
			return arrowX;
		}

		public void setBubbleX(int bubbleX) {
			this.bubbleX = bubbleX;
		}

		public int getArrowY() {
			return arrowY;
		}

		public void setBubbleY(int bubbleY) {
			this.bubbleY = bubbleY;
		}

		public int getOffsetX() {
			return offsetX;
		}

		public int getOffsetY() {
			return offsetY;
		}

		public String getText() {
			return text;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}

		public boolean isConsumesTouch() {
			return consumesTouch;
		}

		public int getBubbleX() {
			return bubbleX;
		}

		public int getBubbleY() {
			return bubbleY;
		}

		public boolean isDimmed() {
			return dimmed;
		}
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * The panel goes just past the arrow's top-right corner, shifted by the step offset. For
	 * example, an arrow at (480, 0) of size w by h with offset (-300, 50) puts the panel at (180 +
	 * w, 50 + h).
	 */
	public void updateBubble() {
		highlightImage.setPosition(steps.get(stepIndex).getBubbleX(),steps.get(stepIndex).getBubbleY());
		arrowImage.setPosition(steps.get(stepIndex).getArrowX(), steps.get(stepIndex).getArrowY());
		panel.setPosition(arrowImage.getX() + arrowImage.getWidth() + steps.get(stepIndex).getOffsetX(),arrowImage.getY() + arrowImage.getHeight() + steps.get(stepIndex).getOffsetY());
		textLabel.setText(steps.get(stepIndex).getText());
	}

	/**
	 * Appends to steps, so callers clear the list first, as setSceneName does. Text comes from
	 * G.t, using index 1 when G.isMoga and index 0 otherwise. Unknown types, including nothing,
	 * load no steps, so the first showStep ends the tutorial.
	 */
	protected void loadSteps() {
		if (sceneName.equals(TYPE_MENU)) {
			steps.add(new TutorialStep(720, 40, 0, 0, 0, 0, !G.isMoga?G.t.content_tutorial_menu[0]:G.t.content_tutorial_menu[1]).setSize(210, 150).setConsumesTouch(false));
		} else if (sceneName.equals(TYPE_INGAME)) {
			// These rectangles are 960x960, larger than the stage, so any tap counts as inside,
			// advances the step and is consumed.
			steps.add(new TutorialStep(0, 0, 480, 0, -480, 0,!G.isMoga?G.t.content_tutorial_ingame[0][0]:G.t.content_tutorial_ingame[1][0]).setSize(960, 960).setConsumesTouch(true).setDimmed(true).setBubblePosition(63,400));
			steps.add(new TutorialStep(0, 0, 430, 0, -480, 0,!G.isMoga?G.t.content_tutorial_ingame[0][1]:G.t.content_tutorial_ingame[1][1]).setSize(960, 960).setConsumesTouch(true).setDimmed(true).setBubblePosition(750,300));
		} else if (sceneName.equals(TYPE_UPGRADE)) {
			// The first five upgrade steps cover the whole 960x640 stage, so any tap advances
			// them. Only the first of them dims the screen.
			steps.add(new TutorialStep(0, 0, 0, 0, 0, 50,!G.isMoga?G.t.content_tutorial_upgrade[0][0]:G.t.content_tutorial_upgrade[1][0]).setSize(960, 640).setConsumesTouch(true).setDimmed(true));
			steps.add(new TutorialStep(0, 0, 480, 0, -300, 50,!G.isMoga?G.t.content_tutorial_upgrade[0][1]:G.t.content_tutorial_upgrade[1][1]).setSize(960, 640).setConsumesTouch(true).setDimmed(false).setBubblePosition(100,450));
			steps.add(new TutorialStep(0, 0, 480, 0, -300, 50,!G.isMoga?G.t.content_tutorial_upgrade[0][2]:G.t.content_tutorial_upgrade[1][2]).setSize(960, 640).setConsumesTouch(true).setDimmed(false).setBubblePosition(100,335));
			steps.add(new TutorialStep(0, 0, 480, 0, -300, 50,!G.isMoga?G.t.content_tutorial_upgrade[0][3]:G.t.content_tutorial_upgrade[1][3]).setSize(960, 640).setConsumesTouch(true).setDimmed(false).setBubblePosition(100,220));
			steps.add(new TutorialStep(0, 0, 480, 0, -300, 50,!G.isMoga?G.t.content_tutorial_upgrade[0][4]:G.t.content_tutorial_upgrade[1][4]).setSize(960, 640).setConsumesTouch(true).setDimmed(false).setBubblePosition(100,110));
			// The last upgrade step needs a tap on the 113x70 box at (216, 340) and does not
			// consume it.
			steps.add(new TutorialStep(216, 340, 480, 0, -300, 50,!G.isMoga?G.t.content_tutorial_upgrade[0][5]:G.t.content_tutorial_upgrade[1][5]).setSize(113, 70).setConsumesTouch(false));
		} else if (sceneName.equals(TYPE_MISSION)) {
			steps.add(new TutorialStep(0, 0, 200, 0, -200, 0,G.t.content_tutorial_mission[0]).setSize(960, 640).setConsumesTouch(true).setDimmed(true));
		} else if (sceneName.equals(TYPE_MAP)) {
			steps.add(new TutorialStep(0,0,0,0,0,0,!G.isMoga?G.t.content_tutorial_map[0]:G.t.content_tutorial_map[1]).setSize(960, 640).setConsumesTouch(false).setBubblePosition(230,230));
		} else if (sceneName.equals(TYPE_NUCLEAR)) {
			steps.add(new TutorialStep(710, 25, 0, 0, 0, 0,!G.isMoga?G.t.content_tutorial_nuclear[0]:G.t.content_tutorial_nuclear[1]).setSize(100, 60).setConsumesTouch(false).setBubblePosition(620,280));
		} else if (sceneName.equals(TYPE_TIME_MISSION)) {
			steps.add(new TutorialStep(760, 350, 0, 0, 0, 100,!G.isMoga?G.t.content_tutorial_time_mission[0]:G.t.content_tutorial_time_mission[1]).setSize(175, 125).setConsumesTouch(false).setBubblePosition(760,380).setDimmed(false));
		}
	}

	public void draw() {
		super.draw();
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Screen coordinates are unprojected into stage units before the inclusive rectangle test.
	 * When active, a touch outside the rectangle returns true and a touch inside returns
	 * stepConsumesTouch; when inactive, it returns false.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		Vector3 click = new Vector3(screenX, screenY, 0);
		getCamera().unproject(click);
		boolean retVal = true;
		if (isActive()) {
			if (!(click.x >= highlightX && click.x <= highlightX + highlightWidth && click.y >= highlightY && click.y <= highlightY + highlightHeight)) {
			} else {
				if (sceneName.equals(TYPE_MAP)) {

				}
				retVal = stepConsumesTouch;
			}
		} else {
			retVal = false;
		}
		return retVal;
	}

	/**
	 * Same test as touchDown, but a release inside the rectangle advances the step. The result is
	 * the new step's stepConsumesTouch, or the last shown step's flag when the tutorial has just
	 * ended, because showStep leaves that flag unchanged in that case.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Vector3 click = new Vector3(screenX, screenY, 0);
		getCamera().unproject(click);
		boolean retVal = true;
		if (isActive()) {
			if (!(click.x >= highlightX && click.x <= highlightX + highlightWidth && click.y >= highlightY && click.y <= highlightY + highlightHeight)) {
			} else {
				stepIndex++;
				showStep(stepIndex);
				retVal = stepConsumesTouch;
			}
		} else {
			retVal = false;
		}
		return retVal;
	}
}
