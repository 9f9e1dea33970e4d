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
		super(7.5f, 8.4635f, 6.8125f, 1.302f);
		// Flash and static alerts start lower than drop-down alerts.
		if(alertType ==2 || alertType == 3)
			position.y = 7.3615f;
		this.destroyMe = false;
		this.alertType = alertType;
		this.alertText = alertText;
		this.stateTime = 0;
		this.isShowText = false;
		this.isShowAlert = false;
		// Counters are counted in update calls, not seconds; static alerts stay 300 updates.
		if(alertType == 3)
			this.pauseTime = 300;
		else
			this.pauseTime = 140;
		this.flashVisibleTime = 20;
		this.flashInVisibleTime = 8;
		this.flashTime = 220;
		this.isGoingUp = false;
		this.isPause = false;
		this.isToolTip = isToolTip;
		toolTipType = 1;
		toolTipPosition = new Vector2();
		toolTipFinalPosition = new Vector2();
		toolTipBounds = new Rectangle(0, 0, 0.659f, 0.378f);
		toolTipToFroTime =  15;
		velocity.y = -2.5f;
		velocity.x = 0;
	}

	/***
	 * Updates the alert according to its type.
	 * 
	 * @param deltaTime
	 */
	public void update(float deltaTime) {

		switch (alertType) {
		case 1:
			/**
			 * Drop Down Alert
			 */
			updateDropDownAlert(deltaTime);
			break;
		case 2:
			/**
			 * Flash Alert
			 */
			updateFlashAlert(deltaTime);
			break;
		case 3:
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
		// Only reaching exactly zero ends the alert, so a paused value of -1 keeps it shown
		// indefinitely.
		pauseTime--;
		if (pauseTime == 0) {
			isShowAlert = false;
			isShowText = false;
			destroyMe = true;
		}
		updateToolTip();
	}

	private void updateFlashAlert(float deltaTime) {
		flashTime--;
		if (flashTime == 0)
			destroyMe = true;
		else{
			// Alternates roughly 19 updates shown with 7 hidden until flashTime runs out after 220
			// updates.
			flashVisibleTime--;
			if(flashVisibleTime>0){
				isShowAlert = true;
				isShowText = true;
				flashInVisibleTime = 8;
			}
			else{
				flashInVisibleTime--;
				if(flashInVisibleTime>0){
					isShowAlert = false;
					isShowText = false;
				}
				else{
					flashVisibleTime = 20;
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
			// Text appears only once the box has dropped far enough to hold it.
			if (position.y <= 7.6125f)
				isShowText = true;
			else
				isShowText = false;
			
			// Pause the Alert for a while 
			if(position.y <= 7.1615f){
				{
					pauseTime--;
					if (pauseTime == 0) {
						velocity.y = 2.5f;
						isGoingUp = true;
					} else
						velocity.y = 0;
				}
			}
			// Keeps rising even though later updates pass the resting height check again.
			if(isGoingUp) velocity.y = 2.5f;

			updateToolTip();

		}

	}

	private void updateToolTip() {
		if(isToolTip){
			// The tooltip moves 15 steps out, about 15 back, then snaps to its rest position; each
			// branch test decrements the counter.
			if(toolTipToFroTime-- > 0 ){
				if(toolTipType == 1){
					toolTipPosition.add(-0.03f, 0);
				}else{
					toolTipPosition.add(0, -0.03f);
				}
			}else if(toolTipToFroTime-- >= -30) {
				if(toolTipType == 1){
					toolTipPosition.add(0.03f, 0);
				}else{
					toolTipPosition.add(0, 0.03f);
				}
			}else{
				toolTipPosition.set(toolTipFinalPosition);
				toolTipToFroTime =  15;
			}
		}
	}

	private boolean showAlertDropDown() {
		// Returns true either way, so updates continue on the frame the alert is marked for
		// removal above its start height.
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
		// A negative count never reaches zero, holding a drop-down alert in place.
		pauseTime = -1;
		isGoingUp = false;
		isPause = true;
	}

	public void resumeAlert() {
		if (isPause){
			// One more update reaches zero and sends the alert back up.
			pauseTime = 1;
			isGoingUp = true;
		}
	}
	
	public boolean isToolTip(){
		return isToolTip;
	}
	
	/**
	 * Type 1 places the tooltip to the left of the point, type 2 below it; other types keep the
	 * old bounds and position.
	 */
	public void setToolTip(float x, float y, int type){
		toolTipType = type;
		switch(type){
		case 1:
			toolTipBounds = new Rectangle(x - 0.659f, y - 0.189f, 0.659f, 0.378f);
			toolTipPosition.set(x - 0.3295f , y);
			break;
		case 2:
			toolTipBounds = new Rectangle(x - 0.189f, y - 0.659f, 0.378f, 0.659f);
			toolTipPosition.set(x , y - 0.3295f);
			break;
		}
		toolTipFinalPosition.set(toolTipPosition);
	}
	
	public int getToolTipType(){
		return toolTipType;
	}
	
	public void setPosition(float x,float y){
		// Only static alerts can be repositioned or resized.
		if(alertType == 3)
			position.set(x, y);
		
	}
	
	public void setSize(float width, float height){
		if(alertType == 3){
			bounds.lowerLeft.set(position.x - (width/2), position.y - (height/2));
			bounds.width = width;
			bounds.height = height;
		}
	}

}
