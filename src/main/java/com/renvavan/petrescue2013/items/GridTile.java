package com.renvavan.petrescue2013.items;

import com.badlogic.gdx.math.MathUtils;
import com.renvavan.petrescue2013.GridDrawingHandler;
import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.ScoreHandler;
import com.renvavan.petrescue2013.State;
import com.renvavan.petrescue2013.itemproperties.Item2;

public class GridTile extends Item2 {
	private GridDrawingHandler myReporter;
	/**
	 * Changes are staged here and applied only in update(), so every change in one pass reads the
	 * old states.
	 */
	private State gridStateNext = new State(0);
	private State gridState = new State(0);
	boolean changed = false;
	int gridX, gridY;
	public GridTile(Maxish mainC, int _x, int _y, int xDraw, int yDraw, int w, int h) {
		super(mainC, xDraw, yDraw, w, h);
		gridX = _x;
		gridY = _y;
		
	}
	
	public void setReporter(GridDrawingHandler _handler) {
		myReporter = _handler;
	}
	
	public void update() {
		if(changed) {
			// Applies the staged state and special together, then clears the flag so the next pass
			// can stage again.
			setGridStateAndSpecial(gridStateNext.getState(), gridStateNext.getSpecial());
			changed = false;
		}
	}
	
	public void changeTo(int _state) {
		changeTo(_state, 0);
	}
	
	// Changing state to 0 means being removed
	// Special: 1:row or column 2:cross 3:bomb 4:color
	// makes certain you don't change to a lower state number if 
	// working on two of the same but with different specials
	public void changeTo(int _state, int _special) {
		// After a change is staged, only a higher state replaces it, so a removal (state 0) is
		// reported at most once per update.
		if(!changed || _state > gridStateNext.getState()) {
			gridStateNext.setStateAndSpecial(_state, _special);
			// This is the special held before removal; reportChange runs its crush once.
			int spec = gridState.getSpecial();
			changed = true;
			
			if(_state == 0) {
				myReporter.reportChange(gridX, gridY, gridState.getState(), spec);
			}
		}
	}
	
	public int getGridStateState() {
		return gridState.getState();
	}
	
	public State getGridState() {
		return gridState;
	}
	
	/**
	 * The special is left unchanged.
	 */
	public void setGridState(int _gridState) {
		gridState.setState(_gridState);
	}
	
	private void setGridStateAndSpecial(int _gridState, int _special) {
		gridState.setState(_gridState);
		gridState.setSpecial(_special);
	}
		
	public void setGridStateNew() {
		// random(n) is inclusive, so this gives 1 to numPets and keeps 0 for removed; for example,
		// numPets 5 gives 1 to 5.
		setGridState(MathUtils.random(ScoreHandler.numPets-1)+1);
	}
}
