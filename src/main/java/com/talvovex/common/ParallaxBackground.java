package com.talvovex.common;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class ParallaxBackground{
	private Camera camera;//camera doing the paralax effect background
	private ParallaxLayer[] layers;
	private Vector2 speed;
	private SpriteBatch batch;
	
	//constructor specifies camera speed, what layers to render and viewport size
	public ParallaxBackground(ParallaxLayer[] layers,
			float viewportWidth, float viewportHeight, Vector2 speed) {
		this.layers = layers;
		this.speed = new Vector2();
		this.speed.set(speed);
		camera = new OrthographicCamera(viewportWidth, viewportHeight);
		batch = new SpriteBatch();
	}


	 public void render() {
         float xpos, ypos;
		
         for (ParallaxLayer layer : layers) {
             batch.setProjectionMatrix(camera.projection);
             batch.begin();

             //this is to make it continue rendering sprite after it passed the screen boundary
             xpos = (-camera.position.x * layer.parallaxRatio.x) % (layer.region.getWidth() + layer.padding.x);
             if (speed.x < 0)
            	 xpos += -(layer.region.getWidth() + layer.padding.x);
             
             // Draws at least one tile per layer: a column of tiles at each x step, until both
             // cover the viewport.
             do {
                 //same as xpos but for the y axis
                 ypos = (-camera.position.y * layer.parallaxRatio.y) % (layer.region.getHeight() + layer.padding.y);
                 if (speed.y < 0)
                	 ypos += -(layer.region.getHeight() + layer.padding.y);
                 
                 do {
                     batch.draw(layer.region,
                         (-camera.viewportWidth / 2) + xpos + layer.startPosition.x ,
                         (-camera.viewportHeight / 2) + ypos + layer.startPosition.y);
                     ypos += layer.region.getHeight() + layer.padding.y;
                 } while (ypos < camera.viewportHeight);
                 xpos += layer.region.getWidth() + layer.padding.x;
             } while (xpos < camera.viewportWidth);

             batch.end();
         }
     }

 	public void update(float deltaTime) {
         // Only the camera moves; layers keep their start positions.
         camera.position.add(speed.x * deltaTime, speed.y * deltaTime, 0f);
     }

 	public void dispose() {
 		batch.dispose();
 	}
}
