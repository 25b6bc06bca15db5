/*
 * Animates one grid piece's on-screen position: a new lower goal or a new x marks it out of place,
 * each update then pulls yPos down with capped acceleration until it reaches goalY, and draw
 * renders its current state there.
 */
package com.renvavan.petrescue2013.Jewels;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renvavan.petrescue2013.GridDrawingHandler;
import com.renvavan.petrescue2013.NewCamera;
import com.renvavan.petrescue2013.State;
import com.renvavan.petrescue2013.items.GridTile;

public class GridDrawer {

	GridDrawingHandler parent;

	State state;
	
	boolean inPlace = true;

	float x;
	float yPos;
	float w;
	float h;
	float gravY;
	float velY;
	float maxVelY;
	float goalY;

	TextureRegion myTex = null;
	
	
	public GridDrawer(GridDrawingHandler parent, State state, float x, float y, float w, float h){
		this.state = state;
		this.parent = parent;
		this.goalY = y;
		this.yPos = this.goalY;
		this.x = x;
		this.w = w;
		this.h = h;
		
		inPlace = true;
		gravY = 2;
		velY = 0;
		maxVelY = 10;
	}
	
	public void update(float dt){
		if (!inPlace()){
			// Speed grows by gravY per call and ignores dt, so with gravY 2 and cap 10 the piece
			// moves 2, 4, 6, 8, then 10 units per update.
			velY += gravY;
			if (velY > maxVelY) velY = maxVelY;
			yPos -= velY;
			// Overshoot snaps back to goalY and speed resets, so the next fall starts from rest.
			if (yPos < goalY){
				yPos = goalY;
				velY = 0;
				inPlace = true;
			}
		}
	}

	private boolean inPlace(){
		return inPlace;
	}
	
	public void draw(NewCamera batch){
		batch.drawCandy(state, x, yPos, w, h);
	}

	public boolean changeGoal(float newX, float newGoalY) {
		boolean ret = false;
		// Only a goal more than 3 units lower is taken; a higher goal or a smaller drop is
		// ignored, and an x of -1 keeps the current x.
		if (goalY - newGoalY > 3){
			goalY = newGoalY;
			inPlace = false;
		}  
		if (newX != -1){
			x = newX;
			inPlace = false;
		}
		// True while the piece is moving, including from a fall started earlier.
		return !inPlace;
	}
	
	public void lowerYGoal(){
		// inPlace is left as is, so the piece moves only once something else starts a fall.
		goalY -= h;
	}

	public void changeState(State state2) {
		this.state = state2;
	}

	public void stateChange(State newState){
		changeState(newState);
	}
	
	public void stateChange(GridTile bindings){
		stateChange(bindings.getGridState());
	}
}
