/*
 * Builds the shop overlay in onCreate from the resources that createView loaded. It makes a dimmed
 * 960x640 stage, the board panel, seven item buttons in two rows with reward labels, an optional
 * OK button, close, a free gold button and the gold count. Clicks go to small action classes that
 * call back into the scene, and applyReward is where gold reaches the player and is saved. The
 * buttons, upDrawables and downDrawables arrays share one index space, so updateSelection can
 * highlight any control for the MOGA pad.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.common.UIFactory;
import com.talvovex.jarvis.action.MoveActions;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.scene.Scene;

/**
 * The shop, opened as an overlay: the seven in-app purchase items of T, the offers button, OK
 * (runs the callback given by the opener, shown only with one) and close. Gold is credited only
 * when the platform reports the purchase paid. Selection indices for the Moga pad: 0-6 items, 7
 * OK, 8 close.
 */
public class ConfirmDialogScene extends Scene {

	/**
	 * Order matters: index i picks packageShop[i] as the icon and the i-th cell of the grid.
	 */
	ShopItem[] items;
	/**
	 * Index into buttons of the control the pad has highlighted. It starts on the first item.
	 */
	int selectedIndex = 0;
	/**
	 * Null hides OK and leaves buttons[7] empty.
	 */
	Runnable okCallback;
	Button closeButton;
	Drawable closeButtonUp;
	Drawable closeButtonDown;

	/**
	 * Nine slots shared with upDrawables and downDrawables: 0-6 are items, 7 is OK and 8 is close.
	 * The free gold button has no slot.
	 */
	private final Button[] buttons = new Button[9];
	private final Drawable[] upDrawables = new Drawable[9];
	private final Drawable[] downDrawables = new Drawable[9];

	private Stage stage;
	private Group panel;
	private UIFactory uiFactory;
	private R.ButtonAtlas atlas;
	private Label goldLabel;

	public ConfirmDialogScene(Runnable okCallback) {
		this.okCallback = okCallback;
		// Seven items, matching the seven packageShop textures loaded in createView and the seven
		// slots before OK.
		items = new ShopItem[] {
				new ShopItem("package_099", G.t.IAP_KEY_ITEM_PACKAGE_ONE099, 1000),
				new ShopItem("package_199", G.t.IAP_KEY_ITEM_PACKAGE_ONE199, 2200),
				new ShopItem("package_399", G.t.IAP_KEY_ITEM_PACKAGE_ONE399, 5000),
				new ShopItem("package_799", G.t.IAP_KEY_ITEM_PACKAGE_ONE799, 11000),
				new ShopItem("package_999", G.t.IAP_KEY_ITEM_PACKAGE_ONE999, 15000),
				new ShopItem("package_1299", G.t.IAP_KEY_ITEM_PACKAGE_ONE1299, 21000),
				new ShopItem("package_1999", G.t.IAP_KEY_ITEM_PACKAGE_ONE1999, 35000) };
	}

	/**
	 * Opened so from the revive screen, over a running level; there is nothing to run on OK.
	 */
	public ConfirmDialogScene(boolean inGame) {
		// The cast picks the Runnable constructor with no callback, so OK is not shown.
		this((Runnable) null);
	}

	@Override
	public ResourceBag createView() {
		// Everything onCreate reads through view must be listed here.
		ResourceGroup group = new ResourceGroup();
		group.add(G.r.buttonAtlas);
		group.add(G.r.boarShop);
		group.add(G.r.boarListShop);
		// Loads exactly items.length icons, so packageShop needs at least seven entries.
		for (int i = 0; i < items.length; i++) {
			group.add(G.r.packageShop[i]);
		}
		group.add(G.r.font20NoStroke);
		group.add(G.r.soundClick);
		return G.resourceManager.load(group);
	}

	@Override
	public void onCreate() {
		atlas = (R.ButtonAtlas) view.getUserData(G.r.buttonAtlas);
		// A 960x640 virtual space stretched to the screen; every position below is in these units.
		stage = new Stage(new StretchViewport(960, 640));
		// Registers the stage so its buttons receive touch input.
		addInputProcessor(stage);
		uiFactory = new UIFactory((BitmapFont) view.get(G.r.font20NoStroke),
				view.get(G.r.soundClick, Sound.class));

		Image dim = new Image(atlas.black);
		dim.setSize(960, 640);
		// Alpha 0.6 dims the scene beneath without hiding it.
		dim.setColor(1, 1, 1, 0.6f);
		stage.addActor(dim);

		Texture board = (Texture) view.get(G.r.boarShop);
		panel = new Group();
		panel.setSize(board.getWidth(), board.getHeight());
		// Centres the board. Example: a 600-wide board sits at x = (960 - 600) / 2 = 180.
		panel.setPosition((960 - panel.getWidth()) / 2, (640 - panel.getHeight()) / 2);
		panel.addActor(new Image(board));
		stage.addActor(panel);

		Label title = new Label("SHOP", uiFactory.labelstyle20nostroke);
		// Centred horizontally, 50 units below the top of the panel.
		title.setPosition((panel.getWidth() - title.getPrefWidth()) / 2, panel.getHeight() - 50);
		panel.addActor(title);

		// Two rows of cells: items 0-3 above, items 4-6 centred below.
		Texture row = (Texture) view.get(G.r.boarListShop);
		float rowX = (panel.getWidth() - row.getWidth()) / 2;
		// The row texture holds four cells, so each cell is a quarter of its width.
		float cellWidth = row.getWidth() / 4f;
		for (int r = 0; r < 2; r++) {
			Image rowImage = new Image(row);
			// The top row sits at y 370 and the second 170 lower, at 200.
			rowImage.setPosition(rowX, 370 - r * 170);
			panel.addActor(rowImage);
		}
		for (int i = 0; i < items.length; i++) {
			TextureRegionDrawable icon = new TextureRegionDrawable(new TextureRegion(
					(Texture) view.get(G.r.packageShop[i])));
			upDrawables[i] = icon;
			// A grey tint of the same icon serves as the pressed look and, when swapped in, as the
			// pad highlight.
			downDrawables[i] = icon.tint(Color.GRAY);
			Button button = new Button(upDrawables[i], downDrawables[i]);
			// The index is passed so the click handler knows which item it belongs to.
			button.addListener(new ShopItemClick(this, i));
			// i % 4 picks the column and i / 4 the row, and the second row shifts half a cell
			// right so its three items sit centred under the four above. Example: i = 5 gives
			// column 1 plus 0.5, so the icon is 1.5 cells from rowX and then centred in its cell.
			float x = rowX + (i % 4 + i / 4 * 0.5f) * cellWidth + (cellWidth - button.getWidth()) / 2;
			// Each icon is centred vertically inside its row image, at 370 or 200.
			float y = 370 - (i / 4) * 170 + (row.getHeight() - button.getHeight()) / 2;
			button.setPosition(x, y);
			panel.addActor(button);
			buttons[i] = button;

			Label reward = new Label("+" + items[i].getReward(), uiFactory.labelstyle20nostroke);
			// Centred under the icon, 30 units below it.
			reward.setPosition(x + (button.getWidth() - reward.getPrefWidth()) / 2, y - 30);
			// Disabled so taps on the label pass through and the label takes no input.
			reward.setTouchable(Touchable.disabled);
			panel.addActor(reward);
		}

		// Without a callback, slot 7 stays null, and updateSelection skips it.
		if (okCallback != null) {
			upDrawables[7] = new TextureRegionDrawable(atlas.button_ok[0]);
			downDrawables[7] = new TextureRegionDrawable(atlas.button_ok[1]);
			buttons[7] = uiFactory.createButton((TextureRegionDrawable) upDrawables[7],
					(TextureRegionDrawable) downDrawables[7], new OptionalRunnable(this, okCallback));
			// In the bottom row, left of close.
			buttons[7].setPosition(panel.getWidth() - 2 * buttons[7].getWidth() - 50, 30);
			panel.addActor(buttons[7]);
		}

		closeButtonUp = new TextureRegionDrawable(atlas.button_cancel[0]);
		closeButtonDown = new TextureRegionDrawable(atlas.button_cancel[1]);
		closeButton = uiFactory.createButton((TextureRegionDrawable) closeButtonUp,
				(TextureRegionDrawable) closeButtonDown, new ShopBackAction(this));
		// Bottom-right, 30 units from the edge. OK's right edge leaves a 20-unit gap before close.
		closeButton.setPosition(panel.getWidth() - closeButton.getWidth() - 30, 30);
		panel.addActor(closeButton);
		// Close always fills slot 8, unlike OK.
		buttons[8] = closeButton;
		upDrawables[8] = closeButtonUp;
		downDrawables[8] = closeButtonDown;

		Button offerButton = uiFactory.createTextButton("FREE GOLD",
				uiFactory.createNinePatchDrawable(atlas.buttonshop[0]),
				uiFactory.createNinePatchDrawable(atlas.buttonshop[1]),
				(BitmapFont) view.get(G.r.font20NoStroke), new ShopOfferAction(this));
		// A fixed size, so the nine-patch stretches to 160x64 at the bottom-left.
		offerButton.setSize(160, 64);
		offerButton.setPosition(30, 30);
		panel.addActor(offerButton);

		Image money = new Image(atlas.iconMoney);
		// The coin icon sits just right of the free gold button, which ends at x 190.
		money.setPosition(215, 38);
		panel.addActor(money);
		// Read once here; applyReward refreshes the label after a purchase.
		goldLabel = new Label("" + G.config.getGold(), uiFactory.labelstyle20nostroke);
		goldLabel.setPosition(money.getX() + money.getWidth() + 10, 50);
		panel.addActor(goldLabel);
	}

	/**
	 * Gives the gold of a paid item, shows it and saves.
	 */
	void applyReward(int reward) {
		// Example: 1200 gold and a 2200 reward give 3400, which is shown at once and saved.
		G.config.IncreaseGold(reward);
		goldLabel.setText("" + G.config.getGold());
		// Saved right away so paid gold survives the app being killed.
		G.configSaver.save();
	}

	/**
	 * Index i gets its normal look back, index j the highlighted one (up and down swapped).
	 * Indices with no button (OK without a callback) do nothing.
	 */
	void updateSelection(int i, int j) {
		// With i equal to j, as in onStart, the reset runs first and the highlight second, so only
		// the highlight remains.
		if (buttons[i] != null) {
			buttons[i].getStyle().up = upDrawables[i];
			buttons[i].getStyle().down = downDrawables[i];
		}
		if (buttons[j] != null) {
			// Swapping up and down shows the grey look at rest, which marks the selection.
			buttons[j].getStyle().up = downDrawables[j];
			buttons[j].getStyle().down = upDrawables[j];
		}
	}

	@Override
	public boolean handlesBackKey() {
		// The back key closes the shop and is reported as handled, so it goes no further.
		close();
		return true;
	}

	@Override
	public void onStart() {
		// The pad listener is installed only when a pad is connected as the scene starts.
		if (G.isMoga) {
			G.flatformNative.setMogaListener(new MogaKeyHandler(this));
			updateSelection(selectedIndex, selectedIndex);
		}
	}

	@Override
	public void onResume() {
		G.flatformNative.setMogaListener(null);
	}

	@Override
	public void update(float delta) {
		// Advances the panel's move actions and the buttons' states.
		stage.act(delta);
	}

	@Override
	public void render() {
		stage.draw();
	}

	@Override
	public float getEnterDelay() {
		// The returned delay equals the action's 0.5 s, so the transition waits for the slide to
		// finish.
		panel.addAction(MoveActions.moveFromY(640, 0.5f, Interpolation.exp10Out));
		return 0.5f;
	}

	@Override
	public float getExitDelay() {
		// Cleared first, so no pad key reaches the scene while it leaves.
		G.flatformNative.setMogaListener(null);
		// Moves to y 640, off the top of the 640-high stage, in 0.2 s, matching the returned
		// delay.
		panel.addAction(MoveActions.moveTo(panel.getX(), 640, 0.2f, Interpolation.exp5In));
		return 0.2f;
	}

	@Override
	public void dispose() {
		// Releases the stage and the SpriteBatch it created.
		stage.dispose();
	}
}
