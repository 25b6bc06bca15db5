/*
 * Turns the tile model in grid into falling, drawable tiles and applies the special crush effects
 * that change that model. Each column of gridDrawing holds one GridDrawer per row, indexed
 * bottom-up like grid, and update runs each frame in a fixed order. First it removes drawers
 * queued by reportChange, then updateGrid retargets the survivors so they slide down into the
 * gaps, then fillGrid tops each column back up, and finally it draws tiles, particles, point
 * popups and the slagord banner. The crush methods only write new states into grid through
 * changeGrid or changeTo; the visible tiles follow on later frames.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.math.MathUtils;
import com.renvavan.petrescue2013.Jewels.GridDrawer;
import com.renvavan.petrescue2013.items.GridTile;

import java.util.ArrayList;

public class GridDrawingHandler { //This class is a sort of master for all the functions

	float dt;
	private ArrayList<ArrayList<GridDrawer>> gridDrawing = new ArrayList<ArrayList<GridDrawer>>();
	private ArrayList<GridDrawer> deleteList = new ArrayList<GridDrawer>();
	
	int maxX = ScoreHandler.maxX;
	int maxY = ScoreHandler.maxY;
	
	boolean hasChangedThisFrame = false;
	
	ArrayList<PointDrawer> pointList = new ArrayList<PointDrawer>();
	ArrayList<PointDrawer> pointDeleteList = new ArrayList<PointDrawer>();
	
	SlagOrdDrawer slagord = new SlagOrdDrawer();
	
	boolean ready = false;
	
	Maxish parent;
	
	ScoreHandler scoreHandler;
	
	GridTile[][] grid;
	private boolean[][] gridReady = new boolean[maxX][maxY];
	float sizeX,sizeY;
	int startX, stopX, startY, stopY;	

	Particles particles;
	
	public FontHandler fontHandler;
	
	public GridDrawingHandler(Maxish parent, ScoreHandler scoreHandler, GridTile[][] grid,float sizeX, float sizeY, int startX, int startY, int stopX, int stopY) {
		this.parent = parent;
		this.scoreHandler = scoreHandler;
		this.grid = grid;
		this.gridReady = new  boolean[maxX][maxY];
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.startX = startX;
		this.stopX = stopX;
		this.startY = startY;
		this.stopY = stopY;	
		CreateGrid();
		System.out.println("Creating grid");
		particles = new Particles();
		fontHandler = new FontHandler(parent, parent.xScaleAds);
	}
	
	public void newGame(GridTile[][] grid){
		this.grid = grid;
		CreateGrid();
		System.out.println("New game?");
	}
	
	private void setGridReady(boolean[][] arr){
		
	}
	

	public void update(NewCamera batch){
		for(GridDrawer e: deleteList){
			for(int i = 0; i<maxX;i++){
				ArrayList<GridDrawer> a = gridDrawing.get(i);
				
				if(a.remove(e)){
					break;
				}
			}
		}
		
		//Update grid
		updateGrid();
		
		//Adding new elements
		fillGrid();
				
		
		//Drawing
		System.out.println("Drawing grid "+gridDrawing.get(0).size());
		for(ArrayList<GridDrawer> a: gridDrawing){
			for(GridDrawer e: a){
				System.out.println("Drawing gridaa");
				e.update(0f);
				e.draw(batch);
			}
		}
		particles.drawParticles(batch.sp, 0.016666667f);
		
		for(PointDrawer e:pointList){
			if(!e.draw(batch, fontHandler)){
				pointDeleteList.add(e);
			}
		}
		for(PointDrawer e: pointDeleteList){
			pointList.remove(e);
		}
		slagord.draw(batch);
	}
	
	
	
	private void updateGrid() {
		ready = true;
		for(int i = 0; i<maxX; i++){
			ArrayList<GridDrawer> tmp = gridDrawing.get(i);
			int yNow = tmp.size();
			for(int j = 0; j<yNow; j++){
				GridDrawer tmpE = tmp.get(j);
				// A drawer's goal comes from its index in the column list, so after a removal the
				// drawers above shift down one index and get a lower goal. For example, if index 2
				// is removed, the old index 3 now aims for startY+2*sizeY. A true result from
				// changeGoal marks the cell, and the whole grid, as not yet settled.
				if(tmpE.changeGoal(-1,startY+j*sizeY)){
					ready = false;
					gridReady[i][j] = false;
				}else{
					gridReady[i][j] = true;
				}
				tmpE.stateChange(grid[i][j]);
			}
		}
		
	}

	/**
	 * Each column is refilled to maxY drawers, so every row index of the column again has a drawer
	 * for updateGrid and getState.
	 */
	private void fillGrid(){
		for (int i = 0; i<maxX; i++){
			ArrayList<GridDrawer> a = gridDrawing.get(i);
			int b = a.size();
			
			addDrawer(i, maxY-b);
		}
	}
	
	/**
	 * The pair is ordered so that the helper always receives the higher special value first.
	 */
	public void specialCrash(int x, int y, int spec, int x2, int y2, int spec2) {
		if(spec2>spec){
			specialCrashHelper(x2,y2,spec2, x,y, spec);
		}else{
			specialCrashHelper(x,y,spec, x2,y2, spec2);
		}
	}
	
	private void specialCrashHelper(int x, int y, int spec, int x2, int y2, int spec2){
		if(spec==4){
			if(spec2>0){
				SpecialCrushAll();
			}else{
				// Both colors are read before changeGrid clears the two cells below, because
				// clearing them would change the state these lookups return.
				int state = grid[x2][y2].getGridStateState();
				int state2 = grid[x][y].getGridStateState(); 
				SpecialCrushColor(state,0,0);
				SpecialCrushColor(state2,0,0);
			}
		}
		scoreHandler.addSpecial(spec, 1);
		scoreHandler.addSpecial(spec2, 1);
		changeGrid(x2, y2, 0,0);
		changeGrid(x, y, 0);
		slagord.startRand(startY+270);
	}	
	
	private void SpecialCrushBurnColor(int state, int newState, int newSpec){
		for (int i = 0; i < maxX; i++){
			for(int j = 0; j < maxY; j++){
				if(grid[i][j].getGridStateState() == state){
					SpecialCrushCrissCross(i, j);
				}
			}
		}
	}

	private void SpecialCrushAll(){
		for(int i = 0; i<maxX; i++){
			for(int j = 0; j<maxY; j++){
				changeGrid(i, j, 0,0);
			}
		}
		slagord.startRand(startY+270);
		
	}
	
	public void SpecialCrushVert(int x){
		for(int j = 0; j<maxY;j++){
			grid[x][j].changeTo(0);
		}
		slagord.startRand(startY+270);
	}
	
	public void SpecialCrushHoris(int y){
		for(int i = 0; i<maxX;i++){
			grid[i][y].changeTo(0);
		}
		slagord.startRand(startY+270);
	}
	
	public void SpecialCrushCrissCross(int x, int y){
		SpecialCrushHoris(y);
		SpecialCrushVert(x);
	}
	
	
	/**
	 * The board effect is not applied directly: cells are rewritten in grid, and the affected
	 * drawers react later through reportChange and stateChange.
	 */
	public void SpecialCrushCross(int x, int y, int state){
		System.out.println("Crush-Cross!");
		// Both diagonals through (x,y): the rising one from its lowest cell, then the falling one
		// from column 0; cells off the board are dropped by changeGrid.
		int i = x - Math.min(x, y);
		int j = y - Math.min(x, y);
		while(i < maxX && j < maxX ){
			changeGrid(i, j,state);
			i++;
			j++;
		}
		j = x + y;
		i = 0;
		while(i < maxX){
			changeGrid(i, j, state);
			i++;
			j--;
		}
		slagord.startRand(startY+270);
		
	}
	
	public void SpecialCrushColor(int state, int newState, int newSpec){
		for (int i = 0; i < maxX; i++){
			for(int j = 0; j < maxY; j++){
				if(grid[i][j].getGridStateState() == state){
					changeGrid(i, j, newState, newSpec);
				}
			}
		}
		slagord.startRand(startY+270);
	}
	
	public void SpecialCrushBomb(int x, int y, int size, int state){
		System.out.println("Crush-Bomb!");
		// Covers a size by size square centred on (x,y). For example, size 3 gives midSize 1 and a
		// 3x3 block; cells past the edge are ignored by changeGrid.
		int midSize = (size-1)/2;
		for(int tmpX = x -midSize; tmpX <= x + midSize; tmpX++)
			for(int tmpY = y - midSize; tmpY <= y + midSize; tmpY++)
				changeGrid(tmpX,tmpY,state);
		slagord.startRand(startY+270);
	}
	
	public void SpecialCrushBomb(int x, int y, int size){
		SpecialCrushBomb(x,y,size,0);
		slagord.startRand(startY+270);
	}
	
	/**
	 * Drawers start at stopY plus their row offset and get a goal at startY plus the same offset,
	 * so a new board visibly slides into place.
	 */
	private void CreateGrid(){
		gridDrawing.clear();
		
		for(int i = 0; i<maxX;i++){
			ArrayList<GridDrawer> tmp = new ArrayList<GridDrawer>();
			for(int j = 0; j<maxY;j++){
				State state = getState(i,j);
				GridDrawer tmpgd = new GridDrawer(this,state,startX+i*sizeX,stopY+j*sizeY,sizeX,sizeY);
				System.out.println("StartX: "+ (startX+i*sizeX) + " StartY: " + (startY+j*sizeY) + " W: " + sizeX + " H: " + sizeY);
				tmpgd.changeGoal(-1,startY+j*sizeY);
				tmp.add(tmpgd);
			}
			gridDrawing.add(tmp);
		}
	}

	private State getState(int i, int j) {
		return grid[i][j].getGridState();
		
	}
	
	public void addDrawer(int x,int num){
		ArrayList<GridDrawer> tmpAList = gridDrawing.get(x);
		
		for(int i = 0; i<num; i++){
			// The new drawers take the top num rows. For example, with maxY 8 and num 2 they take
			// places 6 and 7, above the drawers already in the column.
			int place = maxY + i-num;
			State state = getState(x,place);
			GridDrawer tmpgd = new GridDrawer(this,state,startX+x*sizeX,stopY+place*sizeY,sizeX,sizeY);
			tmpgd.changeGoal(-1,startY+place*sizeY);
			tmpAList.add(tmpgd);
			
		}
		
	}

	
	/**
	 * Called when a cell's tile is cleared, with the tile's former state and special. It awards
	 * points and particles at the cell centre, fires the matching special effect (1 row or column,
	 * 2 diagonals, 3 a 3x3 bomb, 4 all tiles of that color), and queues the cell's drawer for
	 * removal on the next update.
	 */
	public void reportChange(int gridX, int gridY, int state, int spec) {
		ArrayList<GridDrawer> tmpList = gridDrawing.get(gridX);
		float x = gridX*sizeX+startX;
		x += sizeX/2;
		float y = gridY*sizeY+startY;
		y += sizeY/2;
		
		parent.currentLevel.checkSwap(gridX, gridY);
		
		pointList.add(new PointDrawer(100,x-sizeX/4,y));
		// Particles use screen coordinates, so the virtual centre is scaled and shifted up by the
		// banner height.
		particles.createRandomEffect(x*parent.xScaleAds, parent.batch.bannerSize+y*parent.yScaleAds);
		
		scoreHandler.addPet(state,1);
		scoreHandler.addScore(100);
		
		if(spec==1){
			if(MathUtils.randomBoolean()){
				SpecialCrushVert(gridX);
			}else{
				SpecialCrushHoris(gridY);
			}
			scoreHandler.addSpecial(1, 1);
		}else if(spec==2){
			SpecialCrushCross(gridX,gridY,0);
			scoreHandler.addSpecial(2, 1);
		}else if (spec==3){
			SpecialCrushBomb(gridX,gridY,3);
			scoreHandler.addSpecial(3, 1);
		}else if(spec==4){
			SpecialCrushColor(state, 0,0);
			scoreHandler.addSpecial(4, 1);
		}
		if(gridY<tmpList.size())
		deleteList.add(tmpList.get(gridY));
	}

	public boolean isReady() {
		return ready;
	}
	
	/**
	 * Cells off the board always report false.
	 */
	public boolean getGridReady(int x, int y){
		if(x>=0 && x<maxX && y>=0 && y<maxY){
			return gridReady[x][y];
		}
		return false;
	}
	
	/**
	 * The bounds check lets area effects pass cells outside the board without any clipping of
	 * their own.
	 */
	public void changeGrid(int x, int y, int state, int special){
		if(x>=0 && x<maxX && y>=0 && y<maxY){
			grid[x][y].changeTo(state,special);
		}
	}
	
	public void changeGrid(int x, int y, int state){
		if(x>=0 && x<maxX && y>=0 && y<maxY){
			grid[x][y].changeTo(state);
		}
	}
}
