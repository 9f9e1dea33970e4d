/*
 * Animates an on-screen alert in one of three styles. A drop-down alert slides down, pauses, and
 * slides back up until it is above its start height. A flashy alert blinks for a set number of
 * frames, and a static alert stays for a set number of frames. Each style sets isShowAlert and
 * isShowText for drawing, sets destroyMe when it ends, and can move a tooltip marker back and
 * forth. Only drop-down movement uses deltaTime; every other timer counts update calls.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.DynamicGameObject;
import com.zentedex.androidgames.framework.util.Rectangle;
import com.zentedex.androidgames.framework.util.Vector2;

public class Alerts extends DynamicGameObject {

	private int alertType;
	private String alertText;
	public boolean isShowText;
	public boolean isShowAlert;
	private int pauseTime;
	private int flashTime;
	private int flashVisibleTime;
	private int flashInVisibleTime;
	public boolean destroyMe;
	public boolean isGoingUp;
	float stateTime;
	private boolean isPause;
	private boolean isToolTip;
	private int toolTipType; 
	public Vector2 toolTipPosition;
	public Vector2 toolTipFinalPosition;
	public Rectangle toolTipBounds;
	private int toolTipToFroTime;

	public Alerts(int alertType, String alertText,boolean isToolTip) {
		// Drop-down alerts keep the start height of 8.4635 and are destroyed once they rise above
		// it again; flashy and static alerts sit lower, at 7.3615.
		super(7.5f, 8.4635f, Config.alerts.ALERT_WIDTH, Config.alerts.ALERT_HEIGHT);
		if(alertType ==Config.alerts.ALERT_TYPE_FLASHY || alertType == Config.alerts.ALERT_TYPE_STATIC)
			position.y = 7.3615f;
		this.destroyMe = false;
		this.alertType = alertType;
		this.alertText = alertText;
		this.stateTime = 0;
		this.isShowText = false;
		this.isShowAlert = false;
		if(alertType == Config.alerts.ALERT_TYPE_STATIC)
			this.pauseTime = Config.alerts.PAUSE_TIME_STATIC;
		else
			this.pauseTime = Config.alerts.PAUSE_TIME;
		this.flashVisibleTime = Config.alerts.FLASH_VISIBLE_TIME;
		this.flashInVisibleTime = Config.alerts.FLASH_INVISIBLE_TIME;
		this.flashTime = Config.alerts.FLASH_TIME;
		this.isGoingUp = false;
		this.isPause = false;
		this.isToolTip = isToolTip;
		toolTipType = Config.alerts.TOOLTIP_TYPE_HORIZONTAL;
		toolTipPosition = new Vector2();
		toolTipFinalPosition = new Vector2();
		toolTipBounds = new Rectangle(0, 0, Config.alerts.TOOLTIP_WIDTH, Config.alerts.TOOLTIP_HEIGHT);
		toolTipToFroTime =  Config.alerts.TOOLTIP_TO_FRO_TIME;
		velocity.y = Config.alerts.ALERT_VELOCITY;
		velocity.x = 0;
	}

	/***
	 * Updates the alert according to its type.
	 * 
	 * @param deltaTime
	 */
	public void update(float deltaTime) {

		switch (alertType) {
		case Config.alerts.ALERT_TYPE_DROPDOWN:
			/**
			 * Drop Down Alert
			 */
			updateDropDownAlert(deltaTime);
			break;
		case Config.alerts.ALERT_TYPE_FLASHY:
			/**
			 * Flash Alert
			 */
			updateFlashAlert(deltaTime);
			break;
		case Config.alerts.ALERT_TYPE_STATIC:
			/**
			 * Static Alert
			 */
			updateStaticAlert(deltaTime);
			break;

		}

	}

	private void updateStaticAlert(float deltaTime) {
		isShowAlert = true;
		isShowText = true;
		pauseTime--;
		if (pauseTime == 0) {
			isShowAlert = false;
			isShowText = false;
			destroyMe = true;
		}
		updateToolTip();
	}

	private void updateFlashAlert(float deltaTime) {
		// For example, with 3 visible and 2 invisible frames: frames 1 and 2 show, frame 3 hides,
		// frame 4 resets the visible counter while still hidden, and frame 5 shows again. The end
		// of flashTime destroys the alert in either phase.
		flashTime--;
		if (flashTime == 0)
			destroyMe = true;
		else{
			flashVisibleTime--;
			if(flashVisibleTime>0){
				isShowAlert = true;
				isShowText = true;
				flashInVisibleTime = Config.alerts.FLASH_INVISIBLE_TIME;
			}
			else{
				flashInVisibleTime--;
				if(flashInVisibleTime>0){
					isShowAlert = false;
					isShowText = false;
				}
				else{
					flashVisibleTime = Config.alerts.FLASH_VISIBLE_TIME;
				}
					
			}
			
		}
		updateToolTip();
	}
	
	private void updateDropDownAlert(float deltaTime) {
		if (showAlertDropDown()) {
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);
			bounds.lowerLeft.set(position).sub(bounds.width / 2,
					bounds.height / 2);
			stateTime += deltaTime;

			isShowAlert = true;
			// Text appears only once the alert has come down to 7.6125, so it stays hidden while
			// the box is still entering.
			if (position.y <= 7.6125f)
				isShowText = true;
			else
				isShowText = false;
			
			// Pause the Alert for a while 
			if(position.y <= 7.1615f){
				pauseTime--;
				if (pauseTime == 0) {
					velocity.y = -Config.alerts.ALERT_VELOCITY;
					isGoingUp = true;
				} else
					velocity.y = 0;
			}
			if(isGoingUp) velocity.y = -Config.alerts.ALERT_VELOCITY;

			updateToolTip();

		}

	}

	private void updateToolTip() {
		if(isToolTip){
			// Each cycle moves the tooltip TOOLTIP_TO_FRO_TIME steps one way and then back. The
			// return branch decrements twice per frame, so counts -1, -3 through -29 give 15
			// return steps before the tooltip snaps to toolTipFinalPosition and the cycle
			// restarts.
			if(toolTipToFroTime-- > 0 ){
				if(toolTipType == Config.alerts.TOOLTIP_TYPE_HORIZONTAL){
					toolTipPosition.add(-Config.alerts.TOOLTIP_TO_FRO_VELOCITY, 0);
				}else{
					toolTipPosition.add(0, -Config.alerts.TOOLTIP_TO_FRO_VELOCITY);
				}
			}else if(toolTipToFroTime-- >= -30) {
				if(toolTipType == Config.alerts.TOOLTIP_TYPE_HORIZONTAL){
					toolTipPosition.add(Config.alerts.TOOLTIP_TO_FRO_VELOCITY, 0);
				}else{
					toolTipPosition.add(0, Config.alerts.TOOLTIP_TO_FRO_VELOCITY);
				}
			}else{
				toolTipPosition.set(toolTipFinalPosition);
				toolTipToFroTime =  Config.alerts.TOOLTIP_TO_FRO_TIME;
			}
		}
	}

	private boolean showAlertDropDown() {
		// Returns true in both branches; its only effect is marking the alert for removal once it
		// has risen above its start height.
		if (position.y > (8.4635f)) {
			this.destroyMe = true;
			return true;
		}

		return true;
	}

	public String getAlertText() {
		return alertText;
	}

	public int getAlertType() {
		return alertType;
	}

	public void pauseAlert() {
		pauseTime = -1;
		isGoingUp = false;
		isPause = true;
	}

	public void resumeAlert() {
		if (isPause){
			pauseTime = 1;
			isGoingUp = true;
		}
	}
	
	public boolean isToolTip(){
		return isToolTip;
	}
	
	/**
	 * Horizontal tooltips sit left of (x, y) and vertical ones sit below it, with width and height
	 * swapped. The resulting position is saved as the resting point that updateToolTip snaps back
	 * to.
	 */
	public void setToolTip(float x, float y, int type){
		toolTipType = type;
		switch(type){
		case Config.alerts.TOOLTIP_TYPE_HORIZONTAL:
			toolTipBounds = new Rectangle(x - Config.alerts.TOOLTIP_WIDTH, y - 0.189f, Config.alerts.TOOLTIP_WIDTH, Config.alerts.TOOLTIP_HEIGHT);
			toolTipPosition.set(x - 0.3295f , y);
			break;
		case Config.alerts.TOOLTIP_TYPE_VERTICAL:
			toolTipBounds = new Rectangle(x - 0.189f, y - Config.alerts.TOOLTIP_WIDTH, Config.alerts.TOOLTIP_HEIGHT, Config.alerts.TOOLTIP_WIDTH);
			toolTipPosition.set(x , y - 0.3295f);
			break;
		}
		toolTipFinalPosition.set(toolTipPosition);
	}
	
	public int getToolTipType(){
		return toolTipType;
	}
	
	public void setPosition(float x,float y){
		if(alertType == Config.alerts.ALERT_TYPE_STATIC)
			position.set(x, y);
		
	}
	
	/**
	 * Only static alerts can be moved or resized, and the bounds are centred on the current
	 * position, so setPosition should come first.
	 */
	public void setSize(float width, float height){
		if(alertType == Config.alerts.ALERT_TYPE_STATIC){
			bounds.lowerLeft.set(position.x - (width/2), position.y - (height/2));
			bounds.width = width;
			bounds.height = height;
		}
	}

}
