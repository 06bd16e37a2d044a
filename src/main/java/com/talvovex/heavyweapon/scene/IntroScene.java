/*
 * Plays a timed intro slideshow on a 960x640 stretched stage. Four story images fade in on a fixed
 * schedule, story text is typed out one character at a time, and the scene finally fades to white.
 * onCreate builds every actor and queues all timing as actions up front, so update only advances
 * the stage and runs the typewriter, and render only draws. update fills storyLabels from
 * G.t.stories by matching index and skips slots that are still null. The white fade ends by
 * running BackRunnable, and the listener set in onStart is cleared in getExitDelay.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.talvovex.common.C;
import com.talvovex.common.G;
import com.talvovex.jarvis.filecrypt2.EncryptedFiles;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.scene.Scene;
import com.talvovex.jarvis.action.MoveActions;

public class IntroScene extends Scene {

	private Stage stage;

	/**
	 * Filled in onCreate from data/intro/s0.png through s3.png, so the array length decides how
	 * many files are read.
	 */
	private Texture storyImages[] = new Texture[4];

	/**
	 * Slot i is typed out from G.t.stories[i]. Only slot 0 is set in onCreate, and update skips
	 * any slot that is still null, so a slot can be filled later while the intro runs.
	 */
	Label storyLabels[] = new Label[4];
	private Texture whiteTexture;

	/**
	 * Seconds per revealed character, which is 12.5 characters per second.
	 */
	private static final float typeInterval = 0.08f;

	/**
	 * Counts down by frame time, and one character is revealed each time it reaches zero or below.
	 */
	private float typeTimer = 0;

	/**
	 * Width is divided by the 1.2 font scale, so a requested 480 is stored as 400. The 500-unit
	 * height with bottom-left alignment anchors the text at the label's bottom, so wrapped lines
	 * grow upward as characters are added.
	 */
	static void setupStoryLabel(Label label, float width) {
		label.setFontScale(1.2f);
		label.setWrap(true);
		label.setWidth(width / label.getFontScaleX());
		label.setHeight(500);
		label.setAlignment(Align.bottom, Align.left);
		label.setAlignment(Align.bottom | Align.left);
	}

	/**
	 * onCreate reads this font back from view to build the label style, so it must stay in this
	 * group.
	 */
	@Override
	public ResourceBag createView() {
		ResourceGroup rg = new ResourceGroup();
		rg.add(G.r.font20NoStroke);
		return G.resourceManager.load(rg);
	}

	@Override
	public void update(float deltaTime) {

		stage.act(deltaTime);

		// typewriter effect: reveal one more character of each story label per interval
		typeTimer -= deltaTime;
		// Adding the interval back instead of resetting keeps leftover time: a timer at 0.01 with
		// a 0.016 frame drops to -0.006 and becomes 0.074. A long frame reveals only one
		// character, and a timer that is still negative lets the next frames catch up one
		// character each.
		if (typeTimer <= 0) {
			typeTimer += typeInterval;
		} else {
			return;
		}

		// i walks G.t.stories in step with the label array, so both must keep the same order.
		int i = 0;
		for (Label label : storyLabels) {

			// Each pass extends the text by one character of its story and stops at the full
			// length. A null slot is skipped but still advances i.
			if (label != null && label.getText().length() < G.t.stories[i].length()) {
				label.setText(G.t.stories[i].substring(0, label.getText()
						.length() + 1));
			}

			i++;
		}

	}

	@Override
	public void onCreate() {
		whiteTexture = new Texture(
				EncryptedFiles.decrypt(C.RESOURCE_KEY,
						"data/intro/white.png"));

		whiteTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		for (int i = 0; i < storyImages.length; i++) {
			storyImages[i] = new Texture(EncryptedFiles.decrypt(
					C.RESOURCE_KEY,
					"data/intro/s" + i + ".png"));
			storyImages[i]
					.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

		LabelStyle ls = new LabelStyle(
				view.get(G.r.font20NoStroke, BitmapFont.class), Color.WHITE);
		Color invisibleColor = new Color(1, 1, 1, 0);
		

		// create stage

		stage = new Stage(new StretchViewport(960, 640));
		// All positions below are in this viewport's 960x640 virtual space, and the stage takes
		// input so the Skip label can be clicked.
		addInputProcessor(stage);

		// story group 0
		Group group0 = new Group();
		stage.addActor(group0);
		{
			Image storyImage0 = new Image(storyImages[0]);
			storyImage0.setPosition(10, 10);
			group0.addActor(storyImage0);
			storyLabels[0] = new Label(null, ls);
			setupStoryLabel(storyLabels[0], 480);
			storyLabels[0].setPosition(15, 15);
			group0.addActor(storyLabels[0]);

			Image storyImage1 = new Image(storyImages[1]);
			storyImage1.setPosition(545, 10);
			storyImage1.setColor(1, 1, 1, 0);
			// Image 1 waits 5 s, fades in over 0.8 s, and only then runs LabelAdder.
			storyImage1.addAction(MoveActions.sequence(//
					MoveActions.delay(5),//
					MoveActions.parallel(
							MoveActions.color(Color.WHITE, 0.8f)
					),
					MoveActions.run(new LabelAdder(this, ls, group0))
					
					));
			group0.addActor(storyImage1);

		}
		// The first group fades out from 12 s to 12.8 s.
		group0.addAction(MoveActions.sequence(//
				MoveActions.delay(12),//
				MoveActions.color(invisibleColor, 0.8f)));

		
		Group group1 = new Group();
		stage.addActor(group1);
		{
			Image storyImage2 = new Image(storyImages[2]);
			storyImage2.setColor(1, 1, 1, 0);
			storyImage2.setPosition(10, 10);
			// The 12.8 s delay is group 0's 12 s delay plus its 0.8 s fade, so image 2 appears
			// just as the first group is gone.
			storyImage2.addAction(MoveActions.sequence(//	
					MoveActions.delay(12.8f),
					MoveActions.color(Color.WHITE, 0.8f),
					MoveActions.run(new LabelAdder(this, ls, group1, 2, 400, 15, 15))
					));
			group1.addActor(storyImage2);
			
			Image storyImage3 = new Image(storyImages[3]);
			// Starts at x=960, just past the right edge. At 17 s a zero-length moveTo puts it at
			// x=430 while it fades in, and LastStoryLabelTask runs after that.
			storyImage3.setPosition(960, 10);
			storyImage3.setColor(1, 1, 1, 0);
			storyImage3.addAction(MoveActions.sequence(//
					MoveActions.delay(17),//
					MoveActions.parallel(
							MoveActions
									.moveTo(430, 10, 0),
							MoveActions.color(Color.WHITE, 0.8f)
							), MoveActions.run(new LastStoryLabelTask(this, ls, group1))
					));
			group1.addActor(storyImage3);
		}
		
		Label label = new Label("Skip", ls);
		// Placed from its own width, so its right edge sits 30 units from the stage's right side.
		label.setPosition(960 - label.getWidth() - 30, 590);
		label.addListener(new BackClickListener(this));
		stage.addActor(label);
		
		// Added last, so it draws over every other actor, the Skip label included.
		Image whiteImage = new Image(whiteTexture);
		whiteImage.setSize(960, 640);
		whiteImage.setColor(1, 1, 1, 0);
		stage.addActor(whiteImage);
		
		

		// Hidden for 24 s, then shown and faded from transparent to white over 0.5 s before
		// BackRunnable runs, so the timeline ends at 24.5 s.
		whiteImage.addAction(MoveActions.sequence(//
				MoveActions.visible(false),//
				MoveActions.delay(24),//
				MoveActions.visible(true),//
				MoveActions.color(Color.WHITE, 0.5f), //
				MoveActions.run(new BackRunnable(this))
		));
	}

	/**
	 * Returns true to mark the back key as handled, after giving a new MainMenuScene to pushScene.
	 */
	@Override
	public boolean handlesBackKey() {
		G.sceneManager.pushScene(new MainMenuScene());
		return true;
	}

	@Override
	public void render() {
		stage.draw();
	}

	@Override
	public void dispose() {
		// The white and story textures are built in onCreate, not through the asset loader, so
		// they are disposed here.
		stage.dispose();
		whiteTexture.dispose();
		for (Texture texture : storyImages) {
			texture.dispose();
		}

	}

	/**
	 * The listener is set only when G.isMoga is true and is cleared again in getExitDelay.
	 */
	@Override
	public void onStart() {
		if(G.isMoga){
			G.flatformNative.setMogaListener(new MogaBackListener(this));
		}
		
	}

	/**
	 * No exit delay is returned, so clearing the listener is the only work done on exit.
	 */
	@Override
	public float getExitDelay() {
		G.flatformNative.setMogaListener(null);
		return 0;
	}

}
