/*
 * Builds and drives the in-game heads-up display as a scene2d Stage on a 960x640 stretched
 * viewport: health and MP frames, a wave progress bar, nuclear charge icons and button, a pause
 * button, a hit counter and an optional on-screen touchpad with a shoot button. The constructor
 * lays out every actor once. After that, update must run each frame to advance actions, refresh
 * health and progress from LevelShare, steer the aiming target from the touchpad or controller
 * axes, and end the nuclear cooldown. Touch input goes through the overridden touchDown and
 * touchUp, and controller input goes through the listener that sceneFocus installs. All of these
 * write static flags on PlayerInputSystem, which is the state shared with the rest of the game.
 */
package com.talvovex.heavyweapon.specific;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.NativeFlatform;
import com.talvovex.common.R;
import com.talvovex.common.UIFactory;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.scene.LevelScene;
import com.talvovex.heavyweapon.scene.TutorialStage;
import com.talvovex.heavyweapon.sort.PlayerInputSystem;
import com.talvovex.jarvis.action.MoveActions;

/**
 * Extending Stage lets touchDown and touchUp inspect raw touches before passing them on to the
 * normal actor hit-testing in super.
 */
public class UIGame extends Stage {
	/**
	 * These two values only size the viewport; many positions below hardcode 960 and 640, so
	 * changing these alone would not move those actors.
	 */
	private final static int height = 640;
	private final static int width = 960;


	/**
	 * Full pixel width of the MP icon region when elapsed is zero in currentFrameMPIconToDelta.
	 */
	public static final int iconMPWidth=95;

	/**
	 * Seconds added up by update since construction; it feeds the wave progress bar and is not
	 * reset anywhere here.
	 */
	private float countTime=0;

	public boolean isStopBackGround=false;

	/**
	 * Target speed in virtual pixels per second on each axis; at 60 fps (delta about 0.0167) one
	 * frame moves it about 33 px.
	 */
	private final int blockSpeed=2000;

	/**
	 * Scratch vector reused by touchDown and touchUp for unprojecting, so no allocation happens
	 * per touch.
	 */
	private Vector3 v3tmp = new Vector3(0, 0, 0);

	/**
	 * Always three slots; slot i is shown while i is below the nuclear count, and useNuclear hides
	 * slot count-1, so with 3 charges slot 2 goes first.
	 */
	private Image [] iconNuclear= new Image[3];

	/**
	 * Cooldown timer and flag: useNuclear sets the flag, and update counts the timer up until the
	 * button can reappear.
	 */
	private float countTimeEnableNuclear=0;
	private boolean isDisableNuclear=false;

	/**
	 * Ensures animate and stop run once per low-health threshold crossing instead of every frame.
	 */
	private boolean isAnimationHpFrame=false;

	/**
	 * When non-null, controller buttons advance its steps; the two flags let each step advance
	 * once, the shooter step before the nuclear step.
	 */
	public TutorialStage tutorial=null;
	boolean isTutorialShooter =false;
	boolean isTutorialNuclear=false;

	/**
	 * Recomputed every update from whether the touchpad sits at the hidden coordinate.
	 */
	private boolean isTouched=false;

	/**
	 * Off-screen parking coordinate; update treats the pad as inactive only when its x equals
	 * exactly this value, so hiding code must use it unchanged.
	 */
	private final int positionToHideTouchpad=-300;

	private R.GameAtlas atlas;
	
	private LevelShare levelShare;

    LevelScene uiGameScene;
	
	private UIFactory UIfactory;


	private Label.LabelStyle labelStyleItems ;

	// Show Heathbar
	private AnimatedSprite hPFrame;
	private Image hPBar;
	private Label labelCurrentHealth;
	private AnimatedSprite mPFrame;
    private Label labelMP;
	private Image MPIcon;
	// Procress Bar
	private Image progressFrame,
	                     progressBar,
	                     progressCursor;

	// Button Pause

    TextureRegionDrawable drawableButtonPauseUp,
                          drawableButtonPauseDown;

	Button buttonPause;


	// NumberEnemytHit
	private Group  groupNumberHit;
    Group group;

	private Label labelNumberHit;

    private AnimatedSprite labelHit;


	// touchPad

	private Image target ;
	private Touchpad touchpad;
	private Image buttonShooter;

    // button nuclear
    TextureRegionDrawable drawableButtonNuclearUp,
                          drawableButtonNuclearDown;

	Button buttonNuclear;


	public UIGame(LevelScene uiGameScene, LevelShare levelShare,
			R.GameAtlas atlas, final UIFactory factory) {

        // StretchViewport scales 960x640 to fill the window with no letterboxing, so the aspect
        // ratio can stretch.
        super(new StretchViewport(width, height));


		this.atlas = atlas;
        this.levelShare = levelShare;
        this.uiGameScene = uiGameScene;
        this.UIfactory=factory;

		UIfactory.createLabelStyleFontButton(uiGameScene.getAssetList().get(G.r.fontNumber,
                BitmapFont.class));

        labelStyleItems=UIfactory.createLabelStype(uiGameScene.getAssetList().
                get(G.r.fontButton, BitmapFont.class), Color.WHITE);

		// ***** HPFrame
	    hPFrame = new AnimatedSprite(atlas.HPFrame, 2, 1);
		// Frame 0 is the resting frame; update starts animating it when health drops low.
		hPFrame.setCurrentFrame(0);
		hPFrame.setPosition(10, height - 60);
		addActor(hPFrame);

		// ****HPBar
		hPBar = new Image(atlas.hpBar);
		hPBar.setPosition(24, height - 48);
		addActor(hPBar);

		    // The text is rewritten each update with the current health.
		    labelCurrentHealth = new Label("HP  ", UIfactory.labelstyle20nostroke);
			labelCurrentHealth.setPosition(40, height - 48);
			addActor(labelCurrentHealth);

		// MPframe

		mPFrame = new AnimatedSprite(atlas.MPFrame, 2, 1);
		mPFrame.setCurrentFrame(0);
		mPFrame.setPosition(195, height - 60);
		addActor(mPFrame);

    	labelMP=new Label("MP", UIfactory.labelstyle20nostroke);
        labelMP.setPosition(210, height - 50);
	    addActor(labelMP);

		MPIcon=new Image(this.atlas.MPIcon);
		MPIcon.setPosition(250, height - 48);
		MPIcon.setVisible(false);
		addActor(this.MPIcon);

		// MP icon width is energy times 19 px (5 energy gives 95, equal to iconMPWidth); the
		// shared atlas region is resized in place, pushed back into the drawable, and pack resizes
		// the Image to match.
		if(G.config.getNumberEnergy()>0){
			MPIcon.setVisible(true);
			this.atlas.MPIcon.setRegionWidth(G.config.getNumberEnergy()*19);
			((TextureRegionDrawable)MPIcon.getDrawable()).setRegion(this.atlas.MPIcon);
			MPIcon.pack();
		}

		// Icons are spaced by the region width plus a 27 px margin and scaled to 0.7; all start
		// hidden and only the first getNumberNuclear are then shown.
		for (int i = 0; i < 3; i++) {
            iconNuclear[i] = new Image(this.atlas.icon_item[4]);
			iconNuclear[i].setPosition(this.atlas.icon_item[4].getRegionWidth() * i + 27, 550);
            iconNuclear[i].setScale(0.7f);
			iconNuclear[i].setVisible(false);
			addActor(iconNuclear[i]);
		}
		for (int i = 0; i < G.config.getNumberNuclear(); i++) {
			iconNuclear[i].setVisible(true);
		}

		// Process Bar
			progressFrame = new Image(atlas.progressFrame);
			progressFrame.setPosition(400, height - 68);
			addActor(progressFrame);

			// The bar starts 3 px inside the frame; update trims its region width and moves the
			// cursor to 399 plus that width.
			progressBar = new Image(atlas.progressBar);
			progressBar.setPosition(403, height - 64);
			addActor(progressBar);

			progressCursor = new Image(atlas.progressCursor);
			progressCursor.setPosition(399, height - 73);
			addActor(progressCursor);

		// Button Pause
		drawableButtonPauseUp = new TextureRegionDrawable(atlas.buttonPauseUp);
		drawableButtonPauseDown = new TextureRegionDrawable(atlas.buttonPauseDown);

		// Clears the paused flag and then hands off to the scene's back-key handling; releasing
		// the controller Start button follows the same path.
		buttonPause = UIfactory.createButton(drawableButtonPauseUp, drawableButtonPauseDown, new Runnable(){

			@Override
			public void run() {
                PlayerInputSystem.paused=false;
               UIGame.this.uiGameScene.handlesBackKey();
			}

		});
		buttonPause.setPosition(820, height - 70);
		addActor(buttonPause);
		
		// Number Hit
		groupNumberHit = new Group();
		// The inner group holds only the digits, so effectGroup can shift its x to keep numbers of
		// any length right-aligned beside the hit sprite.
		groupNumberHit.setPosition(-10, -8);
		addActor(groupNumberHit);

		// Group Hit
		group = new Group();
		group.setPosition(800, 350);
		addActor(group);

		labelNumberHit = new Label("0", UIfactory.labelstyleButton);
		labelNumberHit.setPosition(0, 5);
		groupNumberHit.addActor(labelNumberHit);
		groupNumberHit.setScale(1.4f);
		group.addActor(groupNumberHit);
		

		// Two frames: effectGroup shows frame 0 for more than one hit and frame 1 for a single
		// hit.
		labelHit = new AnimatedSprite(atlas.hit, 1, 2);
		labelHit.setCurrentFrame(1);
		labelHit.setPosition(-5, -16);
		group.addActor(labelHit);
        // Stays hidden until effectGroup shows it; GruopSetVisible hides it again.
        group.setVisible(false);
		
		// Touch pad
		target = new Image(this.atlas.targetAnimation);
		target.setVisible(false);
		target.setPosition((960-target.getWidth())/2,(640-target.getHeight())/2);
		addActor(target);

		if (G.config.isTouchPadEnable()) {
			// Converts physical pixels to virtual units: on a 1920-wide screen it is 0.5, so the
			// 205-unit pad becomes 102.5 virtual units, which is still 205 physical pixels on any
			// screen.
			final float ScaleDefinition=960f/Gdx.graphics.getWidth();

		    Touchpad.TouchpadStyle style= new Touchpad.TouchpadStyle();

			TextureRegionDrawable background=new TextureRegionDrawable(this.atlas.touchpadBackground);
			TextureRegionDrawable knob=new TextureRegionDrawable(this.atlas.touchpadKnob);
			knob.setMinWidth(this.atlas.touchpadKnob.getRegionWidth()*ScaleDefinition);
			knob.setMinHeight(this.atlas.touchpadKnob.getRegionHeight()*ScaleDefinition);

			style.background=background;
			style.knob=knob;

			touchpad = new Touchpad(10*ScaleDefinition, style);
			touchpad.setSize(205*ScaleDefinition, 205*ScaleDefinition);
			// setBounds replaces the size just set (the height becomes 204 scaled) and parks the
			// pad off-screen until a touch on the left half.
			touchpad.setBounds(positionToHideTouchpad,positionToHideTouchpad,205*ScaleDefinition,204*ScaleDefinition);
			addActor(touchpad);
			
			buttonShooter = new Image(this.atlas.buttonShooter);
			// Parked at x 960, just past the right edge; touchDown moves it under the finger.
			buttonShooter.setPosition(960, 0);
			addActor(buttonShooter);
		}

        drawableButtonNuclearUp = new TextureRegionDrawable(this.atlas.buttonNuclearUp);
        drawableButtonNuclearDown = new TextureRegionDrawable(this.atlas.buttonNuclearDown);

		// Runs useNuclear, which checks the charge count and cooldown itself; releasing controller
		// X takes the same route.
		buttonNuclear = UIfactory.createButton(drawableButtonNuclearUp, drawableButtonNuclearDown, new Runnable(){

			@Override
			public void run() {
			   useNuclear();
			}

		});
			
		buttonNuclear.setPosition(700, 20);
		addActor(buttonNuclear);

		// With no charges left, the button stays hidden from the start.
		if(G.config.getNumberNuclear()==0){
			buttonNuclear.setVisible(false);
		}
	}

	public void GruopSetVisible(){
		this.group.setVisible(false);
	}
	
	/**
	 * Builds a red-tinted full-screen overlay that cannot be touched, so buttons below still
	 * respond. Its alpha goes from 1 to 0.2 and then to 0.6 over 1.5 s each, then to 0 over 1 s,
	 * and the overlay removes itself after about 4 s.
	 */
	public void createAlertColor() {
		final Image overlay = new Image(atlas.black);
		overlay.setSize(960, 640);
		overlay.setTouchable(Touchable.disabled);
		overlay.setColor(Color.RED);
		overlay.setPosition(0, 0);

		overlay.addAction(Actions.sequence(
				Actions.sequence(
						Actions.alpha(0.2f, 1.5f, Interpolation.exp10Out),
						Actions.alpha(0.6f, 1.5f, Interpolation.exp10Out),
						Actions.alpha(0, 1)),
				Actions.run(new Runnable() {

					@Override
					public void run() {
						overlay.clearActions();
						overlay.clear();
						overlay.remove();
					}

				})));

		addActor(overlay);
	}
	
	/**
	 * Yellow label that rises 150 px over 0.75 s, fades over 0.25 s and removes itself, one second
	 * in all.
	 */
	public void createText(float x, float y, String content) {
		Label label = new Label(content, labelStyleItems);
		label.setColor(Color.YELLOW);
		label.setPosition(x, y);
		label.addAction(Actions.sequence(Actions.moveTo(x, y + 150, 0.75f,
				Interpolation.exp10Out), Actions.alpha(0, 0.25f),
				Actions.removeActor()));
		 
		addActor(label);
	}

	/**
	 * Full-screen white flash; both alpha actions run in parallel, and the image removes itself
	 * once the longer of 0.1 s and duration has passed.
	 */
	public void createTextWhite(float duration) {

		final Image text = new Image(atlas.white);
		text.setSize(960, 640);
		text.setTouchable(Touchable.disabled);
		text.setPosition(0, 0);

		text.addAction(Actions.sequence(Actions.parallel(
				Actions.alpha(0.8f, 0.1f, Interpolation.exp10Out),
				Actions.alpha(0.0f, duration)), Actions.run(new Runnable() {

			@Override
			public void run() {
				text.clearActions();
				text.clear();
				text.remove();
			}

		})));

		addActor(text);

	}

	/**
	 * Shrinks the MP icon as elapsed approaches total. With elapsed 1 and total 4, the width is
	 * 95 - 23 = 72. total must not be zero.
	 */
	public void currentFrameMPIconToDelta(float elapsed, float total){
		// The cast below needs a TextureRegionDrawable; Image built from a TextureRegion creates
		// one.
		this.MPIcon.setVisible(true);
		atlas.MPIcon.setRegionWidth(iconMPWidth - (int)(iconMPWidth*elapsed/total));
		((TextureRegionDrawable)MPIcon.getDrawable()).setRegion(atlas.MPIcon);
		MPIcon.pack();
	}
	
	/**
	 * Resets the icon to energy times 19 px; with zero energy the icon is visible but zero wide.
	 */
	public void currentFrameMPIconToEnergy(){
		this.MPIcon.setVisible(true);
		atlas.MPIcon.setRegionWidth(G.config.getNumberEnergy()*19);
		((TextureRegionDrawable)MPIcon.getDrawable()).setRegion(atlas.MPIcon);
		MPIcon.pack();
	}
	
	
	@Override
	public void dispose(){
		// Removes all actors and their actions before the Stage releases its batch.
		this.clear();

		super.dispose();
	}
	/**
	 * Effect HIT
	 */
	public void effectGroup(int numberHit) {
				
		group.setVisible(true);
		labelNumberHit.setText("" + (numberHit));
		if (numberHit > 1) {
			groupNumberHit.setX(-10-(labelNumberHit.getText().length()-1)*25);
			labelHit.setCurrentFrame(0);
		}

		else{
			groupNumberHit.setX(-10);
			labelHit.setCurrentFrame(1);
		}

		group.addAction(MoveActions.sequence(MoveActions.scaleTo(1.5f, 1.5f,0.25f,
				Interpolation.circleOut), MoveActions.run(new Runnable() {

			@Override
			public void run() {
				group.setScale(1f);
			}

		})));
		
	}

	/**
	 * Parks both controls off-screen; they exist only when the touchpad option was on at
	 * construction.
	 */
	public void hideButtonShooterAndTouchPad(){
		//set gone button
		buttonShooter.setPosition(960, 0);
		touchpad.setPosition(positionToHideTouchpad, positionToHideTouchpad);
	
	}

	/**
	 * Only draws; actions advance in update, so update must run each frame for anything to
	 * animate.
	 */
	public void render(){
		// Render
		draw();
	}

    /**
     * Installs a controller listener only when G.isMoga holds; each call installs a new listener
     * instance.
     */
    public void sceneFocus(){
        if(G.isMoga)
            G.flatformNative.setMogaListener(new NativeFlatform.MogaListener() {

                @Override
                public void onButtonADown() {
                    // A press holds fire; the first press during a started tutorial also advances
                    // the shooter step once and re-asserts both flags after the controls are
                    // parked.
                    PlayerInputSystem.touchHeld=true;
                    PlayerInputSystem.pressStarted=true;
                    if(tutorial!=null&&!isTutorialShooter&&uiGameScene.tutorialStarted){
                        isTutorialShooter=true;
                        tutorial.stepIndex+=1;
                        tutorial.showStep(tutorial.stepIndex);
                        hideButtonShooterAndTouchPad();
                        PlayerInputSystem.touchHeld=true;
                        PlayerInputSystem.pressStarted=true;
                    }
                }

                @Override
                public void onButtonAUp() {
                    PlayerInputSystem.touchHeld=false;
                    PlayerInputSystem.pressStarted=false;

                }

                @Override
                public void onButtonBDown() {

                }

                @Override
                public void onButtonBUp() {

                }

                @Override
                public void onButtonXDown() {
                    // Swapping the up and down drawables makes the button look pressed without a
                    // touch; X up swaps them back.
                    buttonNuclear.getStyle().up= drawableButtonNuclearDown;
                    buttonNuclear.getStyle().down= drawableButtonNuclearUp;

                }

                @Override
                public void onButtonXUp() {
                    buttonNuclear.getStyle().up= drawableButtonNuclearUp;
                    buttonNuclear.getStyle().down= drawableButtonNuclearDown;
                    // The nuclear tutorial step advances only after the shooter step and only
                    // while a charge remains; useNuclear then runs either way and applies its own
                    // checks.
                    if(tutorial!=null&&isTutorialShooter&&!isTutorialNuclear&&G.config.getNumberNuclear()>0){
                        isTutorialNuclear=true;
                        tutorial.stepIndex+=1;
                        tutorial.showStep(tutorial.stepIndex);
                        hideButtonShooterAndTouchPad();
                    }
                    useNuclear();
                }

                @Override
                public void onButtonYDown() {


                }

                @Override
                public void onButtonYUp() {

                }

                @Override
                public void onDPadDownDown() {

                }

                @Override
                public void onDPadDownUp() {

                }

                @Override
                public void onDPadLeftDown() {

                }

                @Override
                public void onDPadLeftUp() {

                }

                @Override
                public void onDPadRightDown() {

                }

                @Override
                public void onDPadRightUp() {

                }

                @Override
                public void onDPadUpDown() {

                }

                @Override
                public void onDPadUpUp() {

                }

                @Override
                public void onButtonStartDown() {
                    // Same drawable swap for the pause button while Start is held.
                    buttonPause.getStyle().up= drawableButtonPauseDown;
                    buttonPause.getStyle().down= drawableButtonPauseUp;

                }

                @Override
                public void onButtonStartUp() {
                    buttonPause.getStyle().up= drawableButtonPauseUp;
                    buttonPause.getStyle().down= drawableButtonPauseDown;

                    // Matches the pause button's Runnable, so Start and a tap behave alike.
                    PlayerInputSystem.paused=false;
                    uiGameScene.handlesBackKey();

                }

            });
    }

    /**
     * Clears the held and moved flags and parks both controls so no input stays stuck after focus
     * is lost.
     */
    public void sceneLostFocus(){
        if(G.config.isTouchPadEnable()){
            PlayerInputSystem.touchMoved=false;
            PlayerInputSystem.touchHeld=false;
            touchpad.setPosition(positionToHideTouchpad, positionToHideTouchpad);
            buttonShooter.setPosition(960, 0);
        }
    }

	/**
	 * Like sceneLostFocus, but puts the pad and shoot button at fixed visible spots instead of
	 * hiding them.
	 */
	public void sceneLostFocusTutorial(){
        if(G.config.isTouchPadEnable()){
            PlayerInputSystem.touchMoved=false;
            PlayerInputSystem.touchHeld=false;
            touchpad.setPosition(100, 50);
            buttonShooter.setPosition(840, 50);
        }
    }

	public void startAnimationMPFrame(){
		mPFrame.animate(0.25f);
	}

    public void stopAnimationMPFrame(){
        // Frame 0 is set after stopping so the frame always returns to its resting look.
        mPFrame.stopAnimation();
        mPFrame.setCurrentFrame(0);
    }

    @Override
    public boolean touchDown (int screenX, int screenY, int pointer, int button) {
       if(G.config.isTouchPadEnable()){
		   getCamera().unproject(v3tmp.set(screenX, screenY, 0));
		   // the press the in-game tutorial waits for, as PlayerInputSystem records it without the pad
		   PlayerInputSystem.lastPressX = v3tmp.x;
		   PlayerInputSystem.lastPressY = v3tmp.y;
		   if(v3tmp.x<960/2)
			   touchpad.setPosition(v3tmp.x - touchpad.getWidth() / 2, v3tmp.y - touchpad.getHeight() / 2);
		   else if(v3tmp.x>buttonPause.getX()&&v3tmp.x<buttonPause.getX()+buttonPause.getWidth()&&
				   v3tmp.y>buttonPause.getY()&&v3tmp.y<buttonPause.getY()+buttonPause.getHeight()){

		   }
		   else if(v3tmp.x>buttonNuclear.getX()&&v3tmp.x<buttonNuclear.getX()+buttonNuclear.getWidth()&&
				   v3tmp.y>buttonNuclear.getY()&&v3tmp.y<buttonNuclear.getY()+buttonNuclear.getHeight()){

		   }
           else{
			   PlayerInputSystem.touchHeld=true;
			   PlayerInputSystem.pressStarted=true;
               buttonShooter.setPosition(v3tmp.x - buttonShooter.getWidth() / 2, v3tmp.y - buttonShooter.getHeight()/2);
               buttonShooter.setVisible(true);
		   }
       }	 
       return super.touchDown(screenX, screenY, pointer, button);
    }

   @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button){
	if(G.config.isTouchPadEnable()){
	   getCamera().unproject(v3tmp.set(screenX, screenY, 0));
	   if(v3tmp.x<960/2){
           touchpad.setPosition(positionToHideTouchpad, positionToHideTouchpad);
           if (levelShare.getEntityPlayer(U.PLAYER) != null)
               levelShare.getEntityPlayer(U.PLAYER)
                       .getComponent(Velocity.class).setX(0);
	   }
	   else{
           buttonShooter.setPosition(960, 0);
           PlayerInputSystem.touchHeld=false;
		   PlayerInputSystem.pressStarted=false;
	   }
	}
        return super.touchUp(screenX, screenY, pointer, button);
    }
 
	public void update(float delta){
		
		// Actions advance first, so the values set below are drawn this frame.
		act(delta);

		countTime += delta;

        // Update Heath Bar
        hPBar.setScaleX(levelShare.getRatioOfHealth());
        labelCurrentHealth.setText("HP  " + levelShare.getCurrentHealth());

        mPFrame.act(delta);
        hPFrame.act(delta);
		// The threshold is a fifth of max health: with max 100, health 20 starts the flashing and
		// 21 stops it; the max-above-zero check skips the case with no maximum.
		if(levelShare.getCurrentHealth()<=levelShare.getMaxHealth()/5&&levelShare.getMaxHealth()>0&&!isAnimationHpFrame){
			isAnimationHpFrame=true;
            hPFrame.animate(0.25f);
		}
		else if(levelShare.getCurrentHealth()>levelShare.getMaxHealth()/5&&isAnimationHpFrame){
            isAnimationHpFrame=false;
            hPFrame.setCurrentFrame(0);
            hPFrame.stopAnimation();
        }

		// Full width is 343 px: with a 60 s wave at 30 s the width is 171. Once it reaches 343 the
		// bar stops updating and keeps its last width.
		int progressWidth=(int) (343*countTime/levelShare.getTotalTimeWave());
		if(progressWidth<343){
			atlas.progressBar.setRegionWidth(progressWidth);
			((TextureRegionDrawable) progressBar.getDrawable()).setRegion(atlas.progressBar);
			progressBar.pack();
			progressCursor.setX(399 + progressWidth);
		}

		// Touchpad is active unless parked at the hidden position

		if (G.config.isTouchPadEnable()) {
			if(touchpad.getX()==positionToHideTouchpad){
				isTouched=false;
			}
			else isTouched=true;
		}

		// Only the sign of the knob offset is used, so the target moves at the full blockSpeed
		// whatever the deflection; touchMoved mirrors whether the pad is being touched.
		if (G.config.isTouchPadEnable()&&isTouched) {

			int dirX = touchpad.getKnobPercentX() > 0 ? 1 : (touchpad
					.getKnobPercentX() < 0 ? -1 : 0);
			int dirY = touchpad.getKnobPercentY() > 0 ? 1 : (touchpad
					.getKnobPercentY() < 0 ? -1 : 0);

			PlayerInputSystem.touchMoved = touchpad.isTouched();

			target.setX(dirX*blockSpeed* delta+ target.getX());
			target.setY(dirY * blockSpeed * delta + target.getY());

			// x is kept in 0 to 960 and y in 0 to 640 minus the target height.
			if (target.getX() < 0)
				target.setX(0);
			else if (target.getX() > 960)
				target.setX(960);

			if (target.getY() < 0)
				target.setY(0);
			else if (target.getY() > 640 - target.getHeight())
				target.setY(640 - target.getHeight());

			PlayerInputSystem.touchPosition.set(target.getX(), target.getY(), 0);

		}
        else if(G.isMoga && !PlayerInputSystem.paused){
            int dirX = PlayerInputSystem.mogaAxisX > 0 ? 1 : (PlayerInputSystem.mogaAxisX < 0 ? -1 : 0);
            int dirY = PlayerInputSystem.mogaAxisY < 0 ? 1 : (PlayerInputSystem.mogaAxisY > 0? -1: 0);

            if(PlayerInputSystem.mogaAxisX==0&&PlayerInputSystem.mogaAxisY==0) PlayerInputSystem.moveCommand = false;
            else PlayerInputSystem.moveCommand = true;

            target.setX(dirX*blockSpeed* delta+ target.getX());
            target.setY(dirY * blockSpeed * delta + target.getY());

            if (target.getX() < 0)
                target.setX(0);
            else if (target.getX() > 960)
                target.setX(960);

            if (target.getY() < 0)
                target.setY(0);
            else if (target.getY() > 640 - target.getHeight())
                target.setY(640 - target.getHeight());

            PlayerInputSystem.touchPosition.set(target.getX(), target.getY(), 0);
        }
		// Effect ICON NUKE
		if(isDisableNuclear){
			countTimeEnableNuclear+=delta;
			if(countTimeEnableNuclear>3.0f
					&&G.config.getNumberNuclear()>0){
				countTimeEnableNuclear=0;
				buttonNuclear.setVisible(true);
				isDisableNuclear=false;
			}
		}
		
	}

    /**
     * Needs 1 to 3 charges and no cooldown. It hides the icon for the current count before
     * decrementing (2 charges hides slot 1), starts the cooldown, reports the use to LevelShare,
     * updates the counts in config and plays the sound. The closing zero check keeps the button
     * hidden when no charges are left.
     */
    public void useNuclear(){
        if(G.config.getNumberNuclear() > 0
           && G.config.getNumberNuclear() <= 3
           && !isDisableNuclear){
            isDisableNuclear=true;
            buttonNuclear.setVisible(false);
            levelShare.setIsUseNuclear(1);
            iconNuclear[G.config.getNumberNuclear() - 1].
                    setVisible(false);

	G.config.decreaseNumberSpecialSkill();
            G.config.increaseTimeUseSpecialSkill();
                            AudioManager.playSoundQueue(uiGameScene.getAssetList().get(G.r.soundNuclear,
                                    Sound.class));
 }
			if(G.config.getNumberNuclear()==0){
				buttonNuclear.setVisible(false);
			}
    }

    public void visibleButtonNuclear(){
        buttonNuclear.setVisible(true);
    }

    /**
     * index must be 0 to 2, the size of iconNuclear.
     */
    public void visibleIconNuclear(int index){
        this.iconNuclear[index].setVisible(true);
    }
	
}
