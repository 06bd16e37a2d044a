/*
 * Draws a bar whose fill image sits under a frame image and shrinks to match a value out of
 * maxValue, set through updateHorizontal or updateVertical. The bar takes the frame's size and is
 * centered on x 480 at y 520.
 */
package com.talvovex.common;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ProcessBar extends Group {
	
	private TextureRegion frame = null;
	private TextureRegion fillFrame = null;
	private Image frameImage;
	private Image fillFrameImage;
	private int maxValue = 100;
	private int width = 0;
	private int heigh = 0;
	
	public ProcessBar(int maxValue, TextureRegion frame, TextureRegion fillFrame, TextureRegion icon){
		this.maxValue = maxValue;
		this.frame = frame;
		this.fillFrame = fillFrame;
		this.width = frame.getRegionWidth();
		this.heigh = frame.getRegionHeight();
		this.setSize(width, heigh);
		this.setPosition(480-this.width/2, 520);
		if(icon != null){
			Image imageIcon = new Image(icon);
			// The icon sits 90 units left of the bar, centered vertically on it.
			imageIcon.setPosition(-90, heigh/2-icon.getRegionHeight()/2);
			this.addActor(imageIcon);
		}
		create();
	}
	
	public void create() {
		// Added before the frame so the frame draws on top of the fill.
		fillFrameImage = new Image(fillFrame);
		this.addActor(fillFrameImage);
		
		frameImage = new Image(frame);
		this.addActor(frameImage);
	}	
	
	public void renderHealth() {
		G.spriteBatch.begin();
		draw(G.spriteBatch, 1.0f);
		G.spriteBatch.end();
	}
	 
	public void updateHorizontal(float newHealth) {
		// The ratio is truncated to a whole percent: maxValue 100, width 200 and newHealth 37.5
		// give 37% and a fill 74 wide. The fill region passed in is resized as well.
		int resultPercen = (int) ((newHealth/maxValue)*100);
		int widht = resultPercen*width/100;
		fillFrameImage.setWidth(widht);
		
		fillFrame.setRegionWidth(widht);
	}
	
	public void updateVertical(float newHeight) {
		int resultPercen = (int) ((newHeight/maxValue)*100);
		int heightResult = resultPercen*heigh/100;
		fillFrameImage.setHeight(heightResult);
		
		fillFrame.setRegionHeight(heightResult);
	}	
}
