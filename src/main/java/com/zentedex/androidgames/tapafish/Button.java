/*
 * Models a tappable rectangle that remembers its original size, so a tap can shrink its bounds to
 * 90% around the same centre and resetButton can restore them.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.GameObject;

public class Button extends GameObject{
	private static final float SCALING_FACTOR_BUTTON = 0.9f;
	private float originalWidth,originalHeight;
	public Button(float x, float y, float width, float height) {
		super(x, y, width, height);
		originalWidth=width;
		originalHeight=height;
	}
	
	/**
	 * For example, a 2 by 1 button becomes 1.8 by 0.9, with lowerLeft at position minus (0.9,
	 * 0.45); the position itself never moves.
	 */
	public void buttonTapped(){
		float t_width= originalWidth * SCALING_FACTOR_BUTTON;
		float t_height= originalHeight * SCALING_FACTOR_BUTTON;
		
		bounds.width=t_width;
		bounds.height=t_height;
		
		bounds.lowerLeft.x = position.x - t_width/2;
		bounds.lowerLeft.y = position.y - t_height/2;
	}
	
	public void resetButton(){
		bounds.height = originalHeight;
		bounds.width = originalWidth;
		
		bounds.lowerLeft.x = position.x - originalWidth/2;
		bounds.lowerLeft.y = position.y - originalHeight/2;
	}

}
