package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.EntitySystem;
import com.artemis.annotations.Mapper;
import com.artemis.utils.ImmutableBag;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talvovex.common.G;
import com.talvovex.heavyweapon.component.DurationComponent;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.Points;
import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.U;
import com.talvovex.heavyweapon.specific.WeaponValues;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

/**
 * System to render the sprites components.
 */
public class SpriteRenderSystem extends EntitySystem {

	public static float fadeRate = 5;

	@Mapper
	ComponentMapper<Kinematics> positionMapper;

	@Mapper
	private ComponentMapper<SpriteComponent> spriteMapper;

	@Mapper
	private ComponentMapper<DurationComponent> timerMapper;

	@Mapper
	ComponentMapper<Points> pointsMapper;

	private OrthographicCamera camera = null;
	private WeaponValues weaponValues = null;
	private SpriteBatch batch = null;
	private LinkedList<Entity> drawList = new LinkedList<Entity>();
	private Comparator<Entity> depthComparator = null;
	private float timerThreshold = 0.2f;
	private LevelShare levelShare;

	/**
	 * @param camera
	 *            the viewport camera
	 */
	public SpriteRenderSystem(OrthographicCamera camera,
			WeaponValues weaponValues, LevelShare levelShare, SpriteBatch batch) {
		super(Aspect.getAspectForAll(SpriteComponent.class, Kinematics.class));
		this.camera = camera;
		this.weaponValues = weaponValues;
		this.levelShare = levelShare;
		this.batch = batch;
	}

	/**
	 * Does all drawing between its own batch.begin and batch.end, so it must not be called inside
	 * another begin. processEntities only advances the sprites.
	 */
	public void render() {
		float delta = world.getDelta();
		// Start by putting the camera into the correct position
		batch.setProjectionMatrix(camera.combined);
		batch.begin();

		// And render all cached sprites
		for (Entity e : drawList) {
			SpriteComponent s = spriteMapper.get(e);
			DurationComponent d = timerMapper.getSafe(e);

			// A fading sprite's alpha is 1 - t², where t grows by delta. For example, t 0.5 gives
			// alpha 0.75. Once t passes the laser quantity value, it is capped there and fadeDone is
			// set.
			if (s.isFading() == true) {
				Color c = new Color(Color.WHITE);
				float newAlpha = 1.0f - s.getFadeTime() * s.getFadeTime();
				
				c.a = newAlpha;
				batch.setColor(c);
				
				s.setFadeTime(s.getFadeTime() + delta);
				
				if (s.getFadeTime() > weaponValues.f(
						U.KF_LASER_QUANTITY[G.config
								.getLevelLaser()])) {
					s.setFadeDone(true);
					s.setFadeTime(weaponValues
							.f(U.KF_LASER_QUANTITY[G.config
									.getLevelLaser()]));
				}
				renderEntity(e);
				batch.setColor(Color.WHITE);
			} else if (d != null && !d.isExpired() && !levelShare.isPause()) {
				s.setBlinkTime(s.getBlinkTime() + delta);
				if (s.getBlinkTime() < timerThreshold) {
					Color c = new Color(Color.rgba8888(189.0f / 255.0f,
							60.0f / 255.0f, 16.0f / 255.0f, 1));
					batch.setColor(c);
				} else {
					batch.setColor(Color.WHITE);
					if (s.getBlinkTime() > 2 * timerThreshold) {
						s.setBlinkTime(0.0f);
					}
				}
				s.setFadeTime(s.getFadeTime() + delta);
				renderEntity(e);
				batch.setColor(Color.WHITE);
			} else {
				// A scrolling sprite moves left at 135 units per second, drawing the region twice so it
				// wraps. With a 1200-wide region, overhang is 240. Below x -240 a second copy fills the
				// right edge, and below -1200, x jumps to x + 1200.
				if (s.isScrolling() == true) {
					Kinematics p = positionMapper.get(e);
					float overhang = s.getRegion().getRegionWidth() - 960;
					p.setX(p.getX() - 135.0f * delta);
					batch.draw(s.getRegion(), p.getX(), 0);
					if (p.getX() < -overhang)
						batch.draw(s.getRegion(), overhang + (960 + p.getX()), 0);
					if (p.getX() < -s.getRegion().getRegionWidth()) {
						p.setX(s.getRegion().getRegionWidth()
								+ p.getX());
					}
				} else {
					batch.setColor(Color.WHITE);
					renderEntity(e);
				}
			}
		}

		batch.end();
	}

	protected void renderEntity(Entity e) {
		Kinematics p = positionMapper.get(e);
		SpriteComponent s = spriteMapper.get(e);
		renderSprite(s, p);
	}

	protected void renderSprite(SpriteComponent s, Kinematics p) {
		SpriteComponent n = s.getNext();
		SpriteComponent o = s.getOther();
		// The next chain is drawn before this sprite and the other chain after it, so next sits
		// behind and other in front.
		if (n != null) {
			renderSprite(n, p);
		}
		if (s.isVisible()) {
			s.draw(batch, p.getX(), p.getY(), p.getAngle());
		}
		if (o != null) {
			renderSprite(o, p);
		}
	}

	@Override
	protected boolean checkProcessing() {
		// always attempt to process
		return true;
	}

	@Override
	protected void finalize() throws Throwable {
		// The batch passed in is disposed when this system is finalized, on the game thread: GL
		// calls from the finalizer's thread abort the desktop game.
		new BatchDisposeTask(G.codeExecutor, batch).addToExecutor();
	}

	@Override
	protected void initialize() {
		depthComparator = new EntityOrderComparator(this);
	}

	@Override
	protected void inserted(Entity e) {
		drawList.add(e);
		// Sorting on every insert keeps drawList in depth order. Removals do not disturb that
		// order.
		Collections.sort(drawList, depthComparator);
	}

	@Override
	protected void processEntities(ImmutableBag<Entity> entities) {
		float delta = world.getDelta();
		for (Entity e : drawList) {
			SpriteComponent s = spriteMapper.get(e);
			s.update(delta);
		}
	}

	@Override
	protected void removed(Entity e) {
		drawList.remove(e);
	}
}
