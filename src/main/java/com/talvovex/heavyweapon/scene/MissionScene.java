/*
 * Builds the mission board: a dimmed background, a board that slides in from the top with a
 * vertical scroll list of three mission rows, and a money bar from the bottom with the gold total
 * and back and shop buttons. Each row comes from G.config's mission data. A completed mission gets
 * an accept button that pays gold and rerolls the slot, and an unfinished one gets a Go button to
 * a game mode. An optional tutorial stage is updated and drawn on top. swapButtonStyles shows a
 * controller highlight by swapping button drawables.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.common.AdsHelper;
import com.talvovex.common.G;
import com.talvovex.common.Helper;
import com.talvovex.common.R;
import com.talvovex.common.UIFactory;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.scene.Scene;
import com.talvovex.jarvis.action.MoveActions;

public class MissionScene extends Scene {
	private R.ButtonAtlas atlas;
	private Stage stage;
	private UIFactory uiFactory;

	private Texture background;
    private Texture boardTexture;
    private Texture missionContentTexture;

    private Group boardGroup;
    private Group moneyGroup;
    private Table missionTable;

    private Label goldLabel;

    /**
     * Null once the mission tutorial is finished, and every use checks for null.
     */
    TutorialStage tutorial;
    Button backButton;
    private Button shopButton;

    TextureRegionDrawable backUpDrawable;
    TextureRegionDrawable backDownDrawable;
    private TextureRegionDrawable shopUpDrawable;
    private TextureRegionDrawable shopDownDrawable;

    /**
     * Reassigned each time a completed row is built, and the Go pair below each time an unfinished
     * row is built. swapButtonStyles restores the latest instances, which wrap the same atlas
     * regions as every earlier one.
     */
    private TextureRegionDrawable acceptUpDrawable;
    private TextureRegionDrawable acceptDownDrawable;

    private NinePatchDrawable goUpDrawable;
    private NinePatchDrawable goDownDrawable;

    /**
     * Slot i holds row i's accept or Go button. The array is rebuilt whenever populateMissions
     * runs and is read by swapButtonStyles and onStart.
     */
    private Button[] missionButtons = new Button[3];
    /**
     * True where slot i shows an accept button. swapButtonStyles uses it to pick the accept or Go
     * drawables.
     */
    boolean[] missionCompleted = new boolean[3];
    int selectedIndex = 0;
    /**
     * The slot that createMissionRow writes into. populateMissions sets it before each call, so a
     * call made without setting it first overwrites whichever slot was used last.
     */
    private int currentIndex = 0;

    /**
     * For completed slots, the mission id the row was built with.
     */
    int[] completedMission = new int[3];

    /**
     * For unfinished slots, the mission type and target count the Go button was built with.
     */
    int[] goMissionType = new int[3];
    int[] goMissionCount = new int[3];



	
	
	public MissionScene() {
		G.config.setLockTimeMission(false);
	}
	
    /**
     * Builds one row sized to the content texture. The mission icon sits at the left with the
     * wrapped description from G.t.str_misstion[icon] formatted with the target count. At the
     * right is either an accept button or a Go button with a progress label, and both show the
     * gold reward beside a shrunken money icon above the button. Writes slot currentIndex of the
     * button and state arrays.
     */
    private Group createMissionRow(int id,int icon, int textnumber , int gold) {
        int buttonWidth = atlas.buttonMissionAccept[0].getRegionWidth();
        int iconMoneyWidth = atlas.iconMoney.getRegionWidth();
        int iconMoneyHeight = atlas.iconMoney.getRegionHeight();

        Group rowGroup = new Group();


        Image contentImage = new Image(missionContentTexture);
        rowGroup.setSize(contentImage.getWidth(),contentImage.getHeight());
        rowGroup.addActor(contentImage);





        // The mission icon takes the money icon's size and is centered vertically, so every
        // mission type fills the same space.
        Image icon_misstion = new Image(view.get(G.r.icon_misstion[icon],Texture.class));
        icon_misstion.setSize(iconMoneyWidth, iconMoneyHeight);
        icon_misstion.setPosition(10, rowGroup.getHeight() / 2 - iconMoneyHeight / 2);
        rowGroup.addActor(icon_misstion);

        Image iconMoney = new Image(atlas.iconMoney);
        // Shrunk by 15 units each way; its position is set later, once the button it sits above
        // exists.
        iconMoney.setSize(iconMoney.getWidth()-15f,iconMoney.getHeight()-15f);
        rowGroup.addActor(iconMoney);

        Label contentLabel = new Label(String.format(G.t.str_misstion[icon], textnumber), uiFactory.labelstyle20nostroke);
        contentLabel.setWrap(true);
        // The text width leaves room for the money icon, the button and 35 units of gaps.
        contentLabel.setSize(rowGroup.getWidth() - (iconMoney.getWidth() + buttonWidth + 35) , rowGroup.getHeight() - 10);
        contentLabel.setPosition(icon_misstion.getX() + icon_misstion.getWidth(), 10);
        rowGroup.addActor(contentLabel);

        if(G.config.isCompleteMission(id))
        {
            acceptUpDrawable = new TextureRegionDrawable(atlas.buttonMissionAccept[0]);
            acceptDownDrawable = new TextureRegionDrawable(atlas.buttonMissionAccept[1]);
            missionCompleted[currentIndex] = true;

            completedMission[currentIndex] = id;

            // Tapping it runs MissionRewardAction, which pays gold, rerolls and rebuilds the rows.
            missionButtons[currentIndex] = uiFactory.createButton(acceptUpDrawable, acceptDownDrawable, new MissionRewardAction(this, id));
            missionButtons[currentIndex].setPosition(rowGroup.getWidth() - (buttonWidth + 10), 5);
            rowGroup.addActor(missionButtons[currentIndex]);


            // The money icon sits on the accept button's top edge, 10 units in from its left.
            iconMoney.setPosition(missionButtons[currentIndex].getX()+10,missionButtons[currentIndex].getY()+missionButtons[currentIndex].getHeight());

            Label rewardLabel = new Label(""+gold, uiFactory.labelstyle20nostroke);
            rewardLabel.setPosition(iconMoney.getX() + iconMoney.getWidth() + 10, iconMoney.getY() + 5);
            rowGroup.addActor(rewardLabel);
        } else
        {
            goUpDrawable = uiFactory.createNinePatchDrawable(atlas.buttonshop[0]);
            goDownDrawable = uiFactory.createNinePatchDrawable(atlas.buttonshop[1]);
            missionCompleted[currentIndex] = false;

            goMissionType[currentIndex] = icon;
            goMissionCount[currentIndex] = textnumber;

            // MissionGoAction gets the mission type as its mode and the target count as its level,
            // so a type-0 mission with count 3 opens LevelScene(2).
            missionButtons[currentIndex] = uiFactory.createTextButton("Go", goUpDrawable, goDownDrawable, view.get(G.r.font20NoStroke, BitmapFont.class), new MissionGoAction(this, icon, textnumber));
            missionButtons[currentIndex].setPosition(rowGroup.getWidth() - (buttonWidth + 10), 5);
            rowGroup.addActor(missionButtons[currentIndex]);

            int playerPercent = Helper.percentMissionComple(icon);

            // A result of -1 gives an empty label; otherwise it reads progress/target, such as
            // 2/5.
            Label percent = new Label(playerPercent != -1 ? playerPercent + "/" + textnumber: "", uiFactory.labelstyle20stroke);

            // Right-aligned against the Go button: its preferred width plus a 10-unit gap is
            // subtracted from the button's x.
            percent.setPosition(missionButtons[currentIndex].getX()-(percent.getPrefWidth() + 10), 5);
            rowGroup.addActor(percent);


            // Unlike the completed case, the icon is lowered 10 units into the button's top edge.
            iconMoney.setPosition(missionButtons[currentIndex].getX() + 10, missionButtons[currentIndex].getY() + missionButtons[currentIndex].getHeight() - 10);

            Label rewardLabel = new Label(""+gold, uiFactory.labelstyle20nostroke);
            rewardLabel.setPosition(iconMoney.getX() + iconMoney.getWidth() + 10, iconMoney.getY() + 5);
            rowGroup.addActor(rewardLabel);
        }

        return rowGroup;
    }

    /**
     * Draws a new mission for the slot using the finish level and passes it to
     * Helper.completeMission. It then clears and rebuilds all three rows, so the buttons and state
     * arrays match the data, and shows the current gold. Gold must already be added, as
     * MissionRewardAction does, for the label to be up to date.
     */
    void rerollMission(int selectedIndex) {
        G.config.getDataMission()[selectedIndex].randomMission(false, G.config.getFinishMissionLevel());
        Helper.completeMission(G.config.getDataMission()[selectedIndex]);
        missionTable.clearChildren();
        populateMissions();
        goldLabel.setText("" + G.config.getGold());
    }

    /**
     * The board is centered horizontally and flush with the top of the stage. The money bar shares
     * its x and sits 20 units above the bottom. The table is created here but attached only by
     * initScrollPane.
     */
    private void buildBoard() {
        Image blackBG = new Image(atlas.black);
        blackBG.setSize(960, 640);
        // A half-transparent black layer dims the background image behind the board.
        blackBG.setColor(1, 1, 1, 0.5f);
        stage.addActor(blackBG);

        float boardWidth = boardTexture.getWidth();
        float boardHeight = boardTexture.getHeight();
        boardGroup = new Group();
        boardGroup.setSize(boardWidth, boardHeight);
        boardGroup.setPosition(480 - boardWidth / 2, 640 - boardHeight);
        stage.addActor(boardGroup);
        Image boardContentImage = new Image(boardTexture);
        boardGroup.addActor(boardContentImage);

        float moneyBGHeight = atlas.boardMoney.getRegionHeight();
        moneyGroup = new Group();
        moneyGroup.setSize(boardWidth, moneyBGHeight);
        moneyGroup.setPosition(480 - boardWidth / 2, 20);
        stage.addActor(moneyGroup);
        Image moneyBGImage = new Image(atlas.boardMoney);
        // The money background hugs the bar's right edge, and the gold label is centered
        // vertically in the bar.
        moneyBGImage.setPosition(boardWidth - moneyBGImage.getWidth(), 0);
        moneyGroup.addActor(moneyBGImage);
        Image iconMoney = new Image(atlas.iconMoney);
        iconMoney.setPosition(moneyBGImage.getX() + 10, moneyBGImage.getY() + 10);
        moneyGroup.addActor(iconMoney);
        goldLabel = new Label("" + G.config.getGold(), uiFactory.labelstyleButton);
        goldLabel.setPosition(iconMoney.getX() + iconMoney.getWidth() + 10, moneyGroup.getHeight() / 2 - goldLabel.getPrefHeight() / 2);
        moneyGroup.addActor(goldLabel);

        
        missionTable = new Table();
    }

    private void initScrollPane() {
        // Keeps 15-unit side margins, 10 at the bottom and 115 at the top, so a 600x500 board
        // gives a 570x375 pane at (15, 10).
        float boardWidth = boardGroup.getWidth() - 15 - 15;
        float boardHeight = boardGroup.getHeight() - 115 - 10;

        ScrollPane scrollPaneMission = new ScrollPane(missionTable);
        scrollPaneMission.setSize(boardWidth, boardHeight);
        scrollPaneMission.setPosition(15, 10);
        // Only vertical scrolling is allowed.
        scrollPaneMission.setScrollingDisabled(true, false);
        boardGroup.addActor(scrollPaneMission);
    }

    /**
     * The back button sits 5 units from the bar's left edge and the shop button flush with its
     * right edge, both centered vertically. The drawables stored here are what swapButtonStyles
     * restores for indices 3 and 4.
     */
    private void initButtons() {
        // Back button
        float buttonWidth = atlas.buttonBackUp.getRegionWidth();
        float buttonHeight = atlas.buttonBackUp.getRegionHeight();
        backUpDrawable = new TextureRegionDrawable(atlas.buttonBackUp);
        backDownDrawable = new TextureRegionDrawable(atlas.buttonBackDown);
        backButton = uiFactory.createButton(backUpDrawable, backDownDrawable, new MissionBackAction(this));
        backButton.setSize(buttonWidth, buttonHeight);
        backButton.setPosition(5, moneyGroup.getHeight() / 2 - buttonHeight / 2);
        moneyGroup.addActor(backButton);

        //Shop button
        buttonWidth = atlas.buttonShopUp.getRegionWidth();
        buttonHeight = atlas.buttonShopUp.getRegionHeight();
        shopUpDrawable = new TextureRegionDrawable(atlas.buttonShopUp);
        shopDownDrawable = new TextureRegionDrawable(atlas.buttonShopDown);
        shopButton = uiFactory.createButton(shopUpDrawable, shopDownDrawable, new MissionShopAction(this));
        shopButton.setSize(buttonWidth, buttonHeight);
        shopButton.setPosition(moneyGroup.getWidth() - buttonWidth , moneyGroup.getHeight() / 2 - buttonHeight / 2);
        moneyGroup.addActor(shopButton);
    }

    /**
     * Adds one row for each slot from 0 to 2, each forced to the content texture's size with 5
     * units of padding and placed on its own table row. getDataMission() must have at least three
     * entries.
     */
    private void populateMissions() {

        float messionBGWidth = missionContentTexture.getWidth();
        float messionBGHeight = missionContentTexture.getHeight();
        for (int i = 0; i < 3; i++) {
            currentIndex = i;
            Group missionRowGroup = createMissionRow(G.config.getDataMission()[i].getID(),G.config.getDataMission()[i].getStypeMissionCurrent(), G.config.getDataMission()[i].getNumberMission(), G.config.getDataMission()[i].getGoldMission());
            missionTable.add(missionRowGroup).size(messionBGWidth, messionBGHeight).pad(5);
            missionTable.row();

        }
    }

	/**
	 * Everything here is read back from view in onCreate, in createMissionRow or in the tutorial
	 * setup.
	 */
	@Override
	public ResourceBag createView() {
		ResourceGroup rg = new ResourceGroup();
		rg.add(G.r.buttonAtlas);
		rg.add(G.r.bgUI);
		rg.add(G.r.boarMission);
		rg.add(G.r.font20NoStroke);
		rg.add(G.r.font20Stroke);
		rg.add(G.r.fontButton);
		rg.add(G.r.soundClick);
        rg.add(G.r.boarContentMission);
        rg.add(G.r.icon_misstion);


        rg.add(G.r.tutorialBoard);
        rg.add(G.r.tutorial_NPC);
        rg.add(G.r.tutorialIndicator);


		return G.resourceManager.load(rg);
	}

	/**
	 * The tutorial is its own stage, so it is advanced here next to the main stage.
	 */
	@Override
	public void update(float deltaTime) {
		stage.act(deltaTime);
		if(tutorial != null){
			tutorial.act(deltaTime);
		}
	}
	
	// Moves the controller highlight: restores the button at index and swaps up/down on the one at newIndex
	// (0-2 mission buttons, 3 shop, 4 back)
	public void swapButtonStyles(int index, int newIndex){
		// A value outside 0-4 leaves everything unchanged in either switch.
		switch(index) {
		case 0:
			missionButtons[0].getStyle().up = missionCompleted[0]? acceptUpDrawable : goUpDrawable;
			missionButtons[0].getStyle().down = missionCompleted[0]? acceptDownDrawable : goDownDrawable;
			break;
		case 1:
			missionButtons[1].getStyle().up = missionCompleted[1]? acceptUpDrawable : goUpDrawable;
			missionButtons[1].getStyle().down = missionCompleted[1]? acceptDownDrawable : goDownDrawable;
			break;
		case 2:
			missionButtons[2].getStyle().up = missionCompleted[2]? acceptUpDrawable : goUpDrawable;
			missionButtons[2].getStyle().down = missionCompleted[2]? acceptDownDrawable : goDownDrawable;
			break;
		case 3:
			shopButton.getStyle().up = shopUpDrawable;
			shopButton.getStyle().down = shopDownDrawable;
			break;
		case 4:
			backButton.getStyle().up = backUpDrawable;
			backButton.getStyle().down = backDownDrawable;
			break;
		}

		// The newly selected button gets its up and down drawables swapped, so it shows its
		// pressed image while idle. For example, moving from 0 to 3 restores mission button 0 and
		// inverts the shop button.
		switch(newIndex) {
		case 0:
			missionButtons[0].getStyle().down = missionCompleted[0]? acceptUpDrawable : goUpDrawable;
			missionButtons[0].getStyle().up = missionCompleted[0]? acceptDownDrawable : goDownDrawable;
			break;
		case 1:
			missionButtons[1].getStyle().down = missionCompleted[1]? acceptUpDrawable : goUpDrawable;
			missionButtons[1].getStyle().up = missionCompleted[1]? acceptDownDrawable : goDownDrawable;
			break;
		case 2:
			missionButtons[2].getStyle().down = missionCompleted[2]? acceptUpDrawable : goUpDrawable;
			missionButtons[2].getStyle().up = missionCompleted[2]? acceptDownDrawable : goDownDrawable;
			break;
		case 3:
			shopButton.getStyle().down = shopUpDrawable;
			shopButton.getStyle().up = shopDownDrawable;
			break;
		case 4:
			backButton.getStyle().down = backUpDrawable;
			backButton.getStyle().up = backDownDrawable;
			break;
		}
	}
	
	

	
	/**
	 * The board slides down from y=640 and the money bar rises from below its own height, both
	 * over 1 s. The returned 1 matches that length.
	 */
	@Override
	public float getEnterDelay() {
		boardGroup.addAction(MoveActions.moveFromY(640, 1, Interpolation.exp10Out));
        moneyGroup.addAction(MoveActions.moveFromY(-moneyGroup.getHeight(), 1, Interpolation.exp10Out));
		return 1;
	}

    @Override
    public void onCreate() {
	    atlas = (R.ButtonAtlas) view.getUserData(G.r.buttonAtlas);
	    background = (Texture) view.get(G.r.bgUI);
        boardTexture = (Texture) view.get(G.r.boarMission);
        missionContentTexture = (Texture) view.get(G.r.boarContentMission);

		stage = new Stage(new StretchViewport(960, 640));
		addInputProcessor(stage);
		
		uiFactory = new UIFactory(
				view.get(G.r.fontButton, BitmapFont.class),
				view.get(G.r.font20Stroke, BitmapFont.class),
				(BitmapFont) view.get(G.r.font20NoStroke),
				view.get(G.r.soundClick, Sound.class)
				);

        Image bgImage = new Image(background);
        bgImage.setSize(960, 640);
        stage.addActor(bgImage);

        // buildBoard must come first because initScrollPane, populateMissions and initButtons use
        // the groups and table it creates.
        buildBoard();

        initScrollPane();

        populateMissions();

        initButtons();


        // The tutorial is registered as a second input processor after the stage.
        if(!G.config.isFinishTutorialMission()){
            tutorial = new TutorialStage(uiFactory, atlas.black, atlas.black,
                    view.get(G.r.tutorialIndicator,Texture.class),
                    view.get(G.r.tutorialBoard,Texture.class),
                    view.get(G.r.tutorial_NPC,Texture.class),
                    TutorialStage.TYPE_MISSION, 0);
            addInputProcessor(tutorial);
        }

        // Show ads
        G.config.adsCounterMission++;
        // Counts every build of the scene. From the fifth build on, each build asks AdsHelper, and
        // the counter resets only when an ad was shown, so builds 5, 6 and later keep asking until
        // one shows.
        if (G.config.adsCounterMission >= 5)
        {
            boolean showed = AdsHelper.calculateToShowAds(20);
            if (showed) {
                G.config.adsCounterMission = 0;
            }
        }

	}
    /**
     * Also reached from the back button through MissionBackAction. After pushing MainMenuScene it
     * hides the tutorial, if there is one.
     */
    @Override
	public boolean handlesBackKey() {
		G.sceneManager.pushScene(new MainMenuScene());


        if(tutorial != null){
            tutorial.setTutorialVisible(false);
        }

		return true;
	}

	@Override
	public void render() {
		stage.draw();
		// The tutorial is drawn after the stage, so it overlays the board.
		if(tutorial != null){
			tutorial.draw();
		}
	}

	@Override
	public void onResume() {
		G.flatformNative.setMogaListener(null);
	}

	@Override
	public void dispose() {
		stage.dispose();
		if(tutorial != null){
			tutorial.dispose();
		}
		AdsHelper.hideAllAds();
	}

	/**
	 * Starts the controller highlight on mission button 0 with the same drawable swap that
	 * swapButtonStyles applies for a new index of 0.
	 */
	@Override
	public void onStart() {
		if(G.isMoga){
			G.flatformNative.setMogaListener(new StageMenuInputListener(this));
			if(missionCompleted[0]) {
				missionButtons[0].getStyle().up = acceptDownDrawable;
				missionButtons[0].getStyle().down = acceptUpDrawable;
			} else {
				missionButtons[0].getStyle().up = goDownDrawable;
				missionButtons[0].getStyle().down = goUpDrawable;
			}
		}
	}

	/**
	 * Reverses the entrance in 0.5 s, moving the board up to 640 and the money bar below the
	 * stage, and returns that same length.
	 */
	@Override
	public float getExitDelay() {
		G.flatformNative.setMogaListener(null);
        boardGroup.addAction(MoveActions.moveTo(boardGroup.getX(), 640, 0.5f, Interpolation.exp5In));
        moneyGroup.addAction(MoveActions.moveTo(moneyGroup.getX(), -moneyGroup.getHeight(), 0.5f, Interpolation.exp5In));
		return 0.5f;
	}

}
