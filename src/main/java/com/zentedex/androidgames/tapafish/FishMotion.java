/*
 * Drives one fish's wandering swim inside a world 15 units wide and 10 high. Each fish draws its
 * own random direction and acceleration factors once. Every update then calls fishMotion, which
 * clamps the position and picks an acceleration from the band the fish is in and its heading,
 * before velocity and position are integrated. Edge bands push the fish back toward the middle, so
 * it keeps turning around. The acceleration vector and the retardation factors are state that
 * fishMotion rewrites between updates.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.DynamicGameObject;
import com.zentedex.androidgames.framework.util.Vector2;

import java.util.Random;

public class FishMotion extends DynamicGameObject {

	private float accelerationFactorX;
	private float accelerationFactorY_down;
	private float accelerationFactorY_up;
	private float retardationFactorX;
	private float retardationFactorY_down;
	private float retardationFactorY_up;
	
	Random rand;
	private float randF;
	/**
	 * Fraction of the width or height that forms each edge band; 0.25 makes the left band run from
	 * 0 to 3.75 on x.
	 */
	private float screenDividerX = 0.25f;
	private float screenDividerY = 0.25f;
	
	public float stateTime;
	
	public Vector2 acceleration = new Vector2(Config.gameAttribute.GRAVITY);
	
	/**
	 * 1 only for the update in which the horizontal velocity changed sign, else 0.
	 */
	public int isTakingTurn=0;
	public FishMotion(float x, float y) {
		super(x, y, 0.80f, 0.80f);
		initialize();
	}

	public FishMotion(float x, float y, float width, float height){
		super(x, y, width, height);
		initialize();
				
	}
	
	private void initialize(){
		
		rand = new Random();
				
		// Both components share a sign, so the fish starts diagonally up-right or down-left.
		if(rand.nextBoolean()){
			velocity.x = 1.6500001f;
			velocity.y = 0.5f*0.615f;
		}
		else{
			velocity.x =-1.6500001f;
			velocity.y =-0.5f*0.615f;
		}
		
		randF = rand.nextFloat();
		// Only draws from 0.4 to 0.7 are scaled: 0.6 gives retardation 0.9 and acceleration 0.3.
		if(randF>=0.4f && randF<=0.7f){
			retardationFactorX = 3*randF/2;
			accelerationFactorX = randF/2;
		}
		else{
			retardationFactorX = 0.3f;
			accelerationFactorX = 0.2f;
		}		
		
		randF = rand.nextFloat();
		if(randF<=0.3f){
			retardationFactorY_up = randF/10;
			accelerationFactorY_up = randF/30;
		}	
		else{
			retardationFactorY_up = 0.03f;
			accelerationFactorY_up = 0.01f;
		}

		randF = rand.nextFloat();
		// Draws from 0.5 give 0.05 and 0.025, close to the fixed 0.06 and 0.03.
		if(randF>=0.5f){
			retardationFactorY_down = randF/10;
			accelerationFactorY_down = randF/20;
		}	
		else{
			retardationFactorY_down = 0.06f;
			accelerationFactorY_down = 0.03f;
		}
		
		
		
 	
		stateTime=0;
	}
	
	/**
	 * fishMotion must run first, because it sets the acceleration applied below from the position
	 * before this step.
	 */
	public void update(float deltaTime) {
		
		this.fishMotion();
		
		isTakingTurn = 0;
		
		float previous_vx = this.velocity.x;

		// 1. apply acceleration to change velocity
		this.velocity.add(this.acceleration.x * deltaTime, this.acceleration.y * deltaTime);

		float current_vx = this.velocity.x;
		
		// A change of sign in the horizontal velocity means the fish is turning around
		if(Math.signum(previous_vx)==Math.signum(current_vx)){
			isTakingTurn = 0;
		}
		else{
			isTakingTurn = 1;
		}
		
		// 2. apply velocity to change position
		this.position.add(this.velocity.x * deltaTime, this.velocity.y * deltaTime);
		
		
		// 3. apply velocity to move rectangle bounds
		this.bounds.lowerLeft.set(this.position).sub(this.bounds.width / 2, this.bounds.height / 2);	
		
		// Animation time advances with horizontal speed: at 1.65 units a second and a 0.1 step it
		// grows by 0.33.
		stateTime += deltaTime*2*Math.abs(velocity.x);
	}
		
	public void fishMotion(){
		
		if(position.x<Config.gameAttribute.WORLD_LEFT_BOUND+bounds.width/2)
			position.x = Config.gameAttribute.WORLD_LEFT_BOUND+bounds.width/2;		
		if(position.x>15f-0.01f-bounds.width/2)
			position.x = 15f-0.01f-bounds.width/2;		
		
		if(position.y<Config.gameAttribute.WORLD_LOWER_BOUND+bounds.height/2)
			position.y = Config.gameAttribute.WORLD_LOWER_BOUND+bounds.height/2;
		if(position.y>Config.gameAttribute.WORLD_UPPER_BOUND-bounds.height/2)
			position.y = Config.gameAttribute.WORLD_UPPER_BOUND-bounds.height/2;
		
		// Draws outside 0.2 to 0.4 keep the previous divider.
		randF = rand.nextFloat();		
		if(randF>=0.2f && randF<=0.4f)
			screenDividerX = randF;
		
		if(velocity.x<=0 && position.x>=0 && position.x<(screenDividerX*15)){
			acceleration.x = retardationFactorX;
		}
		
		// In the middle band a leftward fish gets a random leftward push, and half its speed is
		// stored as the braking it gets in the left band: -1.2 stores 0.6.
		if(velocity.x<=0 && position.x<=(15-(screenDividerX*15)) && position.x>=(screenDividerX*15)){
			acceleration.x = (rand.nextFloat()*-1)*accelerationFactorX;
			if(velocity.x!=0)
			retardationFactorX = (velocity.x*-1)/2;
		}

		if(velocity.x>=0 && position.x<=(15-(screenDividerX*15)) && position.x>=(screenDividerX*15)){
			acceleration.x = rand.nextFloat()*accelerationFactorX;
			if(velocity.x!=0)
			retardationFactorX = velocity.x/2;
		}

		if(velocity.x>=0 && position.x<=15 && position.x>(15-(screenDividerX*15))){
			acceleration.x = retardationFactorX*-1;
		}
		
		// Caps the speed but keeps the direction: with a cap of 2, -2.5 becomes -2.
		if(Math.abs(velocity.x)>=Config.fish.MAXIMUM_VELOCITY)
			velocity.x = Config.fish.MAXIMUM_VELOCITY*velocity.x/Math.abs(velocity.x);
			
				
		randF = rand.nextFloat();
		if(randF>=0.2f && randF<=0.4f)
			screenDividerY = randF;
		
		if(velocity.y<0 && position.y>=0 && position.y<(screenDividerY*10)){
			acceleration.y = retardationFactorY_down;
		}
		
		if(velocity.y<0 && position.y<=10 && position.y>(10-(screenDividerY*10))){
			acceleration.y = retardationFactorY_down*-1;
		}
		
		if(velocity.y<0 && position.y<=(10-(screenDividerY*10)) && position.y>=(screenDividerY*10)){
			acceleration.y = (rand.nextFloat()*-1)*accelerationFactorY_down;
		}
		
		if(velocity.y>0 && position.y>=0 && position.y<(screenDividerY*10)){
			acceleration.y = retardationFactorY_up;
		}
		
		if(velocity.y>0 && position.y<=(10-(screenDividerY*10)) && position.y>=(screenDividerY*10)){
			acceleration.y = (rand.nextFloat())*accelerationFactorY_up;
		}
		
		if(velocity.y>0 && position.y<=10 && position.y>(10-(screenDividerY*10))){
			acceleration.y = retardationFactorY_up*-1;
		}
		
		
			// Zero vertical speed matches no branch above, so it gets a random kick of the
			// starting size.
			if(velocity.y==0){
				if(rand.nextBoolean())
					velocity.y = 0.3075f;
				else
					velocity.y = -0.3075f;
			}
		
	}	
}
