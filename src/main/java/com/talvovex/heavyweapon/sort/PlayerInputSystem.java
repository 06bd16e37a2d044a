/*
 * Turns touch input into horizontal steering for entities with a Trigger component. touchDown and
 * touchDragged unproject the screen point through the camera into touchPosition, clamp its x, and
 * set public static flags. process reads those flags on the next tick and sets velocity x to plus
 * or minus moveSpeed toward the touch x. It zeroes the velocity once the entity reaches the target
 * or comes within half a player sprite width of it. All input state lives in static fields, so any
 * code can read it or set moveCommand. Key, mouse-move and scroll events return false and so go on
 * to other processors.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Trigger;
import com.talvovex.heavyweapon.component.Velocity;

public class PlayerInputSystem extends EntityProcessingSystem implements InputProcessor {
	public static Vector3 touchPosition = new Vector3(350.0f, 1294.5f, 0);
	public static float	  lastPressX	= 0.0f;
	public static float	  lastPressY	= 0.0f;
	
	public static boolean touchHeld		= false;
	public static boolean pressStarted 	= false;
	public static boolean dragging		= false;
	public static boolean touchMoved	= false;
	public static boolean touchActive	= false;
	public static boolean moveCommand   = false;
	
	public static boolean paused 		= false;
	
	public static float   moveSpeed 	= 400.0f;
	// x speed a revived tank drives in with, the same as moveSpeed
	public static final float DEFAULT_VELOCITY_X = 400.0f;
	// MOGA stick axes, written by the platform's MOGA listener
	public static float   mogaAxisX		= 0.0f;
	public static float   mogaAxisY		= 0.0f;

	@Mapper
	private ComponentMapper<Kinematics> positionMapper;

	@Mapper
	private ComponentMapper<Velocity> velocityMapper;
	
	/**
	 * Holds the last chosen direction and decides when the entity has reached its target. It is a
	 * single field shared by every entity this system processes.
	 */
	private boolean facingRight = true;
	private R.GameAtlas atlas = null;
	private OrthographicCamera camera;
	
	public PlayerInputSystem(OrthographicCamera camera, R.GameAtlas atlas) {
		super(Aspect.getAspectForAll(Trigger.class));
		this.camera = camera;
		this.atlas = atlas;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	protected void process(Entity e) {
		Kinematics p = positionMapper.get(e);
		Velocity v = velocityMapper.getSafe(e);
		// The flag is cleared once read, so each touch event sets the direction once. moveCommand
		// asks for the same steering without a touch. When dx is 0, the velocity is left as it
		// was.
		if(touchMoved){
			touchMoved = false;
			float dx = touchPosition.x-p.getX();
			if(dx > 0){
				facingRight = true;
				v.setX(moveSpeed);
			}else if (dx < 0){
				facingRight = false;
				v.setX(-moveSpeed);
			}
		}else if (moveCommand){
			moveCommand = false;
			float dx = touchPosition.x-p.getX();
			if(dx > 0){
				facingRight = true;
				v.setX(moveSpeed);
			}else if (dx < 0){
				facingRight = false;
				v.setX(-moveSpeed);
			}
		}
		// With neither the touch pad nor MOGA, a target above y 100 stops the entity as soon as it
		// reaches or passes the touch x. Lower targets, and every target in the other modes, stop
		// it half a sprite width early. For example, with a region width of 64, touch x 500 and
		// facing right, it stops once x exceeds 468.
		if(!G.config.isTouchPadEnable() && !G.isMoga){
			if(!G.config.isTouchPadEnable()){
				if(touchPosition.y > 100){
					if((p.getX() >= touchPosition.x && facingRight) || (p.getX() <= touchPosition.x && !facingRight)){
						v.setX(0);
					}
				}else{
					if((p.getX() > touchPosition.x-atlas.player[0].getRegionWidth()/2 && facingRight) || (p.getX() < touchPosition.x+atlas.player[0].getRegionWidth()/2 && !facingRight)){
						v.setX(0);
					}
				}
			}
		}else{
			if((p.getX() > touchPosition.x-atlas.player[0].getRegionWidth()/2 && facingRight) || (p.getX() < touchPosition.x+atlas.player[0].getRegionWidth()/2 && !facingRight)){
				v.setX(0);
			}
		}
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		camera.unproject(touchPosition.set(screenX, screenY, 0));
		// Keeps the target so half a player sprite fits inside 0 to 960: a region width of 64
		// limits x to 32 to 928.
		if(touchPosition.x < atlas.player[0].getRegionWidth()/2)
			touchPosition.x = atlas.player[0].getRegionWidth()/2;
		else if (touchPosition.x >960-atlas.player[0].getRegionWidth()/2)
			touchPosition.x = 960-atlas.player[0].getRegionWidth()/2;		
		lastPressX = touchPosition.x;
		lastPressY = touchPosition.y;
		// Only touchDown sets pressStarted, and touchUp does not clear it.
		touchMoved = true;
		touchActive = true;
		pressStarted = true;
		touchHeld = true;
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		camera.unproject(touchPosition.set(screenX, screenY, 0));
		if(touchPosition.x < atlas.player[0].getRegionWidth()/2)
			touchPosition.x = atlas.player[0].getRegionWidth()/2;
		else if (touchPosition.x >960-atlas.player[0].getRegionWidth()/2)
			touchPosition.x = 960-atlas.player[0].getRegionWidth()/2;
		touchMoved = true;
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Velocity is not zeroed here. The entity keeps moving until process stops it at the
		// target.
		touchMoved = false;
		touchActive = false;
		touchHeld = false;
		return true;
	}

}
