/*
 * Runs one match-three board level. The constructor builds the background, a home button, four
 * spell slots and a maxX by maxY grid of tiles, queues them as items and wires them to score,
 * drawing and spell handlers that share the same grid array. Each draw paints the background and
 * timer, applies queued item changes, then updateGrid finds runs of equal settled pieces, clears
 * them while placing specials, lets pieces fall, refills the top row and may revert the last swap.
 * Input events go to items by capability, while sendComboNumber turns a combo number into a cell
 * mark, swap or spell use.
 */
package com.renvavan.petrescue2013.Levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.renvavan.petrescue2013.Assets;
import com.renvavan.petrescue2013.ComboHandler;
import com.renvavan.petrescue2013.FoundRow;
import com.renvavan.petrescue2013.GridDrawingHandler;
import com.renvavan.petrescue2013.LastSwap;
import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.NewCamera;
import com.renvavan.petrescue2013.ScoreHandler;
import com.renvavan.petrescue2013.SpellHandler;
import com.renvavan.petrescue2013.itemproperties.Item2;
import com.renvavan.petrescue2013.items.GridTile;
import com.renvavan.petrescue2013.items.door;

import java.util.ArrayList;

public class LevelTemplate {
	

	
	/**
	 * Becomes true only through setOpeningDone.
	 */
	private boolean doorOpen = false;
	public boolean doorLocked = false;

	public door finishDoor;

	public boolean levelCleared = false;

	public int selectedInventory = -1;

	protected boolean lastLevel = false;
	protected boolean drawDoor = true;

	boolean frenzyMode = false;
	/**
	 * Set after a normal-mode second tap; no new cell can be marked until onTouchUp clears it.
	 */
	boolean touchNeedUp = false;
	boolean playedSound = false;

	/**
	 * Holds the latest normal-mode swap so updateGrid can swap it back when LastSwap says so.
	 */
	LastSwap myLastSwap = new LastSwap();
	/**
	 * Filled by the run scan in each board step; checkFoundRows consumes and clears it.
	 */
	ArrayList<FoundRow> foundRows = new ArrayList<FoundRow>();
	ArrayList<FoundRow> foundRowsDel = new ArrayList<FoundRow>();
	
	/**
	 * Input loops iterate this list; addItem and removeItem only queue into the two lists below
	 * and update applies them, so the list is not changed mid-iteration.
	 */
	public ArrayList<Item2> items = new ArrayList<Item2>();
	public ArrayList<Item2> itemsToAdd = new ArrayList<Item2>();
	public ArrayList<Item2> itemsToDelete = new ArrayList<Item2>();
	/**
	 * Four fixed slots; addToInventory fills the first empty one.
	 */
	public Item2[] inventory = new Item2[4];

	int fadeIn = 0;

	int clickNr = 0;
	int clickMax = 5;
	boolean first = true;
	
	int maxX = ScoreHandler.maxX;
	int maxY = ScoreHandler.maxY;
	/**
	 * Crossing cell of the last two runs that overlap found crossing.
	 */
	int overlapX = 0;
	int overlapY = 0;
	/**
	 * Indexed grid[x][y] with y 0 at the bottom; the same array goes to GridDrawingHandler, so
	 * changes here are what it sees.
	 */
	GridTile[][] grid = new GridTile[maxX][maxY];
	
	Color[] colors = new Color[6];
	
	boolean marked = false;
	// The tile marked for a swap.
	int markX, markY;
	/**
	 * Counts board steps; it throttles the run scan and timestamps swaps for LastSwap.
	 */
	int frame = 0;
	
	
	public Maxish parent;
	
	public Texture texLevelBase;
	public TextureRegion texLevel;

	
	int startX;
	int stopX;
	int startY;
	int stopY;
	float sizeX;
	float sizeY;
	
	Item2[] spellPlaces;

	public ScoreHandler scoreHandler;

	public GridDrawingHandler gridHandler;

	SpellHandler spellHandler;
	protected ComboHandler myComboHandler;
	
	public LevelTemplate(Maxish parent, int levelNr, String nextLevel) {
		
		this.parent = parent;
		
		{
			texLevelBase = new Texture(Gdx.files.internal("candycrush/bg1.png"));
			texLevelBase.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
			texLevel = new TextureRegion(texLevelBase, 0, 0, 680, 1024);
	
		}
		
		Item2 newItem = new Item2(parent, 0, 0, 32, 32);
		newItem.isHomeButton = true;
		addItem(newItem);
		
		selectedInventory = -1;
		
		startX = ScoreHandler.startX;
		stopX = ScoreHandler.stopX;
		startY = ScoreHandler.startY;
		stopY = ScoreHandler.stopY;
		sizeX = ScoreHandler.sizeX;
		sizeY = ScoreHandler.sizeY;
		
		spellPlaces = new Item2[ScoreHandler.numSpells];
		// Assumes ScoreHandler.numSpells is 4: fewer overflow the array, and more leave null slots
		// that the loop below dereferences.
		spellPlaces[0] = new Item2(parent, 25, 24, 82, 72); 
		spellPlaces[1] = new Item2(parent, 111, 24, 82, 72); 
		spellPlaces[2] = new Item2(parent, 197, 24, 82, 72); 
		spellPlaces[3] = new Item2(parent, 283, 24, 82, 72);
		for (int i = 0; i < spellPlaces.length; i++) {
			// Spell slots get combo numbers 100 and up, which sendComboNumber routes to
			// clickedSpell.
			spellPlaces[i].setComboNumber(100+i);
			addItem(spellPlaces[i]);
		}
		
		for (int i = 0; i < maxX; i++) {
			for (int j = 0; j < maxY; j++) {
				// x truncates after scaling but y truncates sizeY first; with sizeX and sizeY
				// 70.5, tile (2, 2) sits at startX + 141 and startY + 140.
				grid[i][j] = new GridTile(parent, i, j, (int)(startX + sizeX*i), (int)(sizeY)*j + startY, (int)(sizeX), (int)(sizeY));
				// Row-major combo number; with maxX 8, tile (3, 2) gets 19, which sendComboNumber
				// decodes as 19 % 8 = 3 and 19 / 8 = 2.
				grid[i][j].setComboNumber(i + j*maxX);
				grid[i][j].setGridStateNew();

				addItem(grid[i][j]);
			}	
		}
		
		scoreHandler = new ScoreHandler(parent, ScoreHandler.roundTime);
		// Created after scoreHandler, which it receives.
		gridHandler = new GridDrawingHandler(parent, scoreHandler, grid, sizeX, sizeY, startX, startY, stopX, stopY);

		spellHandler = new SpellHandler(this, spellPlaces);
		
		//add gridhandler as reporter
		for (int i = 0; i < maxX; i++) {
			for (int j = 0; j < maxY; j++) {
				// A second pass, since the reporter can only be set once gridHandler exists.
				grid[i][j].setReporter(gridHandler);
			}	
		}
		
		colors[0] = Color.BLUE;
		colors[1] = Color.CYAN;
		colors[2] = Color.GREEN;
		colors[3] = Color.MAGENTA;
		colors[4] = Color.PINK;
		colors[5] = Color.DARK_GRAY;
		
		
	}

	/**
	 * Tiles are reset before the handlers, so gridHandler restarts from the fresh grid.
	 */
	public void newGame(){
		
		for (int i = 0; i < maxX; i++) {
			for (int j = 0; j < maxY; j++) {
				grid[i][j].setGridStateNew();
			}
		}

		scoreHandler.newGame(ScoreHandler.roundTime);
		gridHandler.newGame(grid);
		spellHandler.newGame();
	}


	/** Call frequently to update objects.
	 * Applies pending additions and removals to the item list.
	 */
	public void update(){
		// Nothing here assigns myComboHandler, so this runs only when a subclass sets it.
		if (myComboHandler != null) myComboHandler.update();
		
		if (itemsToAdd.size() > 0) {
			// Additions are applied before removals, so an item queued in both ends up removed.
			for (Item2 i: itemsToAdd) {
				items.add(i);
			}
			itemsToAdd.clear();
		}
		if (itemsToDelete.size() > 0) {
			for (Item2 i: itemsToDelete) {
				items.remove(i);
			}
			itemsToDelete.clear();
		}
		
	}


	/**
	 * Game logic advances only through this call: the item list and the board step both run once
	 * per draw.
	 */
	public void draw(NewCamera batch){
		batch.drawScaled(texLevel, 0, 0, parent.wVirt, parent.hVirt);
		
		drawTimeStuff(batch);
		
		update(); //Updates the item list., etc.
		
		updateGrid(batch);
	}

	private void drawTimeStuff(NewCamera batch) {
		// Draws the remaining time from scoreHandler at a fixed spot on the background.
		gridHandler.fontHandler.draw(batch, 427, 977, "" + scoreHandler.timeLeftS(), 2);
	}
	
	private void updateGrid(NewCamera batch) {
		frame++;
		
		// The step runs every frame while gridHandler reports ready, otherwise every 10th frame,
		// so runs among settled pieces are still caught while others fall.
		if (gridHandler.isReady() || frame % 10 == 0) {

			checkIf3Always();

			// Order matters: runs are found, then cleared to empty cells, then filled, so the next
			// scan sees the refilled board.
			checkFoundRows();
			
			pourDownAndFill();

			myLastSwap.check(-1, -1);
			
			// Outside frenzy only, the recorded pair is swapped again when shouldBack allows it
			// for this frame, which exchanges the two cells back.
			if (!scoreHandler.isFrenzyOn()) {
				if (myLastSwap.shouldBack(frame)){ 
					swap(myLastSwap);
				}
			}
			
		}

		gridHandler.update(batch);

		spellHandler.draw(batch);
		
		scoreHandler.draw(batch, gridHandler.fontHandler);
	}


	private void pourDownAndFill() {
		//Pour down candy!!!
		pourDown();
	
		//Fill the top!!!
		while (fill()) {
			// fill covers only the top row, so a column missing three pieces needs three fill and
			// pour rounds.
			pourDown();
		}
		
	}

	private boolean fill() {
		boolean filled = false;
		for (int x = 0; x < maxX; x++) {
			if (get(x, maxY-1) == 0) {
				// MathUtils.random(n) includes n, so this yields states 1 to numPets; 0 stays
				// reserved for an empty cell.
				setDirect(x, maxY-1, MathUtils.random(ScoreHandler.numPets-1)+1, 0);
				filled = true;
			}
		}
		return filled;
	}

	private void pourDown() {
		// Scans each column from the bottom; at every empty cell the stack above drops onto it.
		boolean foundOne = true; 
		while (foundOne){
			foundOne = false;
			for (int x = 0; x < maxX; x++) {
				for (int y = 0; y < maxY-1; y++) {
					if (get(x,y) == 0) {
						moveDown(x,y);
					}
				}
			}
		}
	}

	/**
	 * start counts the extra empty cells above (x, y) before the first piece; each cell from
	 * y+1+start up then moves down start+1 places and its source is emptied. E.g. y 2 with cells 3
	 * and 4 empty and 5 filled gives start 2, so 5 goes to 2, 6 to 3, and so on. With nothing
	 * above, start stays -1 and nothing moves.
	 */
	private void moveDown(int x, int y) {
		int start = -1;
		for (int i = 0; i + y < maxY-1;i++) {
			if (get(x,y+i+1) != 0){
				start = i;
				break;
			}
		}
		if (start != -1) {
			for (int i = 0; i + y < maxY-1-start;i++) {
				setDirect(x,y+i, get(x,y+1+i+start), getS(x, y+1+i+start));
				setDirect(x,y+1+i+start, 0, 0);
			}
		}
		
	}

	private void checkFoundRows() {
		for (int j = 0; j < foundRows.size(); j++) {
			FoundRow row = foundRows.get(j);		
			int x,y, size, state;
			x = row.x;
			y = row.y;
			size = row.size;
			state = row.state;
			if (row.vertical) {
				for (int n = 0; n < size; n++) {
					// The middle cell of a run longer than 3 goes to setStateAndSpecial, with
					// special 1 for length 4 and 4 for 5 or more; e.g. size 5 picks n 2.
					if (size > 3 && n == size/2) {
						int tmp;
						if (size == 4) tmp = 1;
						else           tmp = 4;
						setStateAndSpecial(x, y+n, get(x, y+n), tmp);
					}
					else {
						setState(x, y+n, 0);
					}
					setState(x, y+n, 0);
				}
			}
			else {
				for (int n = 0; n < size; n++) {
					
					if (size > 3 && n == size/2) {
						int tmp;
						if (size == 4) tmp = 1;
						else           tmp = 4;
						setStateAndSpecial(x + n, y, get(x + n, y), tmp);
					}
					else {
						setState(x + n, y, 0);
					}
					setState(x+n, y, 0);
				}
			}
			
			// Each later run of the other orientation and the same state is tested for a crossing;
			// an L gives special 3 and a T or cross gives 2, applied at this run's start cell.
			for (int k = j+1; k < foundRows.size(); k++) {
				FoundRow row2 = foundRows.get(k);
				int x2, y2, size2, state2;
				x2 = row2.x;
				y2 = row2.y;
				size2 = row2.size;
				state2 = row2.state;
				if (row2.vertical != row.vertical) {
					if (state == state2) {
						switch (overlap(y, y2, x, x2, size, size2, row.vertical)) {
						case 0: {
							System.out.println("No-shape!");
						}
							break;
						case 1: {
							setStateAndSpecial(x, y, state, 3);
							System.out.println("L-shape!");
						}
							break;
						case 2: {
							setStateAndSpecial(x, y, state, 2);
							System.out.println("T-shape!");
						}
							break;
						default:
							break;
						}
					}
				}
			}
		}
		
		// Cleared so runs are not applied twice; every tile's update then runs.
		foundRows.clear();
		
		for (int i = 0; i < maxX; i++) {
			for (int j = 0; j < maxY; j++) {
				grid[i][j].update();
			}	
		}
		
	}

	/**
	 * A vertical run from (x, y) and a horizontal one from (x2, y2) cross when y2 lies in
	 * y..y+size-1 and x in x2..x2+size2-1. corners counts whether the crossing is at an end of
	 * each run: both ends return 1, otherwise 2, and no crossing returns 0. E.g. vertical (2, 0)
	 * and horizontal (0, 2), both size 3, cross at (2, 2), the end of both, giving 1.
	 */
	private int overlap(int y, int y2, int x, int x2, int size, int size2, boolean vertical) {
		int result = 0;
		if (vertical) {
			if (y <= y2 && y+size>y2 && x2 <= x && x2 + size2 > x) {
				int corners = 0;
				if (y == y2 || y2 == y+size-1) {
					corners++;
				}
				if (x == x2 || x == x2+size2-1) {
					corners++;
				}
				overlapX = x;
				overlapY = y2;
				result = corners == 2 ? 1 : 2;
			}
		}
		else {
			// Swaps the arguments so the vertical run comes first.
			result = overlap(y2, y, x2, x, size2, size, true);
		}
		
		return result;
	}
	

	/** Goes through the board and detects any 3-in-a-row.
	 */
	private void checkIf3() {
		//vertical in row:
		for (int x = 0; x < maxX; x++) {
			for (int y = 0; y < maxY; y++) {
				// Same scan as checkIf3Always without the readiness test.
				int first = get(x, y);

				boolean fail = false;
				if (first != 0) {
					for (int i = 1; i < 3; i++) {
						if (get(x, y+i) != first) {
							fail = true;
							break;
						}
					}
				}
				else {
					fail = true;
				}
				if (!fail) {
					int i = 3;
					while(first == get(x, y+i)) {
						i++;
					}
					System.out.println("Found " + i + " in row! At: " + x + " " + (y + i/2));
					foundRows.add(new FoundRow(x, y, i, get(x,y), true));
					y = y + i - 1;
				}
			}	
		}
		
		//horisontal
		for (int y = 0; y < maxY; y++) {
			for (int x = 0; x < maxX; x++) {
				int first = get(x, y);
				
				boolean fail = false;
				if (first != 0) {
					for (int i = 1; i < 3; i++) {
						if (get(x+i, y) != first) {
							fail = true;
							break;
						}
					}
				}
				else {
					fail = true;
				}
				if (!fail) {
					int i = 3;
					while(first == get(x+i, y)) {
						i++;
					}
					System.out.println("Found " + i + " in row! (horis) At: " + (x + i/2) + " " + y);
					foundRows.add(new FoundRow(x, y, i, get(x,y), false));
					x = x + i - 1;
				}
			}	
		}
	}
	
	/** Goes through the board and detects any 3-in-a-row among tiles that are in place.
	 */
	private void checkIf3Always() {
		//vertical in row:
		for (int x = 0; x < maxX; x++) {
			for (int y = 0; y < maxY; y++) {
				int first = get(x, y);
				
				boolean fail = false;
				// A run needs three consecutive ready cells with the same nonzero state; get
				// returns -1 past the edge, which ends a run there.
				if (first != 0 && gridHandler.getGridReady(x, y)) {
					for (int i = 1; i < 3; i++) {
						if (!gridHandler.getGridReady(x, y+i) || get(x, y+i) != first) {
							fail = true;
							break;
						}
					}
				}
				else {
					fail = true;
				}
				if (!fail) {
					int i = 3;
					// Extends while cells stay ready and equal; states 2, 2, 2, 2, 5 upward from y
					// give i 4.
					while(gridHandler.getGridReady(x, y+i) && first == get(x, y+i)) {
						i++;
					}
					System.out.println("Found " + i + " in row! At: " + x + " " + (y + i/2));
					foundRows.add(new FoundRow(x, y, i, get(x,y), true));
					// Jumps past the run so its tail is not reported again as a shorter run; the
					// loop's y++ lands on the first cell after it.
					y = y + i - 1;
				}
			}	
		}
		
		//horisontal
		for (int y = 0; y < maxY; y++) {
			for (int x = 0; x < maxX; x++) {
				int first = get(x, y);
				
				boolean fail = false;
				if (gridHandler.getGridReady(x, y) && first != 0) {
					for (int i = 1; i < 3; i++) {
						if (!gridHandler.getGridReady(x+i, y) || get(x+i, y) != first) {
							fail = true;
							break;
						}
					}
				}
				else {
					fail = true;
				}
				if (!fail) {
					int i = 3;
					while(gridHandler.getGridReady(x+i, y) && first == get(x+i, y)) {
						i++;
					}
					System.out.println("Found " + i + " in row! (horis) At: " + (x + i/2) + " " + y);
					foundRows.add(new FoundRow(x, y, i, get(x,y), false));
					x = x + i - 1;
				}
			}	
		}
	}
	
	private int get(int x, int y) {
		// Off-board coordinates give -1, so callers can probe past edges without their own bounds
		// checks.
		if (x < 0 || x >= maxX || y < 0 || y >= maxY) return -1;
		return grid[x][y].getGridStateState();
	}
	
	private int getS(int x, int y) {
		if (x < 0 || x >= maxX || y < 0 || y >= maxY) return -1;
		return grid[x][y].getGridState().getSpecial();
	}
	
	private void setState(int x, int y, int val) {
		if (x < 0 || x >= maxX || y < 0 || y >= maxY) return;
		// Unlike setDirect, this goes through the tile's changeTo.
		grid[x][y].changeTo(val);
		if (val == 0) { 
			myLastSwap.check(x, y); //when removing anything, remove the lastswap-stuff!
		}
	}
	
	private void setStateAndSpecial(int x, int y, int val, int special) {
		if (x < 0 || x >= maxX || y < 0 || y >= maxY) return;
		   grid[x][y].changeTo(val, special);
		   if (special != 0) { 
		   	myLastSwap.check(x, y); //when removing anything, remove the lastswap-stuff!
		   }
	}
	
	private void setDirect(int x, int y, int val, int special) {
		if (x < 0 || x >= maxX || y < 0 || y >= maxY) return;
		// Writes state and special directly without changeTo; used for falls, refills and swaps.
		grid[x][y].setGridState(val);
		{
			grid[x][y].getGridState().setSpecial(special);
		}
	}

	/** Receives combo-detections.
	 * 
	 * @param comboNumber grid index below 100, spell slot from 100
	 */
	public void sendComboNumber(int comboNumber){
		if (comboNumber < 100) {
			// Only grid tiles are decoded here, which assumes the grid has fewer than 100 cells.
			int x = comboNumber % maxX;
			int y = comboNumber / maxX;
			
			// A selected spell takes priority: it is marked used, then applied at the tapped cell;
			// spells 2 and 3 pass that cell's state to SpecialCrushColor.
			if (spellHandler.isSpellSelected()){
				int spell = spellHandler.getSpell();
				spellHandler.spellUsed(spell);
				
				if (spell == 0) {
					gridHandler.SpecialCrushBomb(x, y, 3);
				}
				else if (spell == 1) {
					scoreHandler.goFrenzy();
				}
				else if (spell == 2) {
					gridHandler.SpecialCrushColor(get(x, y), get(x, y), 4);
				}
				else if (spell == 3) {
					gridHandler.SpecialCrushColor(get(x, y), get(x, y), 1);
				}
			}
			else {
				if (scoreHandler.isFrenzyOn()) {
					// In frenzy, each later tap swaps with an adjacent mark and becomes the new
					// mark, so swaps chain without lifting; they are not recorded for reverting.
					if (!marked || (x == markX && y == markY)) {
						marked = true;
						markX = x;
						markY = y;
					}
					else {
						if (adjacent(markX, markY, x, y)) {
							swap(markX, markY, x, y);
						}
						marked = true;
						markX = x;
						markY = y;
					}
				}
				else {
					//normal mode
					if (!marked || (x == markX && y == markY)) {
						// A first tap, or tapping the mark again, marks only when no release is
						// pending and myLastSwap allows moving.
						if (!touchNeedUp) {
							if (myLastSwap.canMove()) {
								marked = true;
								markX = x;
								markY = y;
							}
						}
					}
					else {
						// A second tap swaps only adjacent cells and records the pair, but always
						// drops the mark and waits for touch-up.
						if (adjacent(markX, markY, x, y)) {
							swap(markX, markY, x, y);
							
							myLastSwap.start(frame, x, y, markX, markY);
							
						}
						marked = false;
						touchNeedUp = true;
					}
					
				}
			}
		}
		else if (comboNumber < 110) {
			spellHandler.clickedSpell(comboNumber - 100);
		}
		
	}

	private void touchUp() {
		spellHandler.touchUp();
		marked = false;
		touchNeedUp = false;
	}

	private void swap(int markedX, int markedY, int x, int y) {
		int tmp1 = get(x, y);
		int tmp1S = getS(x, y);
		int tmp2 = get(markedX, markedY);
		int tmp2S = getS(markedX, markedY);
		boolean swap = true;
		
		// Two specials, or either with special 4, are not exchanged; gridHandler.specialCrash gets
		// both cells instead.
		if ((tmp1S > 0 && tmp2S > 0) || tmp1S == 4 || tmp2S == 4) {
			swap = false;
			
			gridHandler.specialCrash(x, y, tmp1S, markedX, markedY, tmp2S);
		}
		if (swap) {
			setDirect(x, y, get(markedX, markedY), getS(markedX, markedY));
			setDirect(markedX, markedY, tmp1, tmp1S);
		}
		
	}
	
	private void swap(LastSwap lastSwap) {
		swap(lastSwap.x1, lastSwap.y1, lastSwap.x2, lastSwap.y2);
	}

	private boolean adjacent(int markedX, int markedY, int x, int y) {
		// Manhattan distance at most 1 rejects diagonals and accepts the same cell; (2, 3) and (3,
		// 4) give 2.
		return (Math.abs(markedX - x) + Math.abs(markedY - y) <= 1);
	}
	




	public void onTouch(float touchX, float touchY) {
		for (Item2 i: items) {
			if (i.touchable()) {
				i.onTouch(touchX, touchY);
			}
		}
	}

	public void onTouchUp(){
		// Drops the board mark and pending-release flag before draggable items get the release.
		touchUp();
		for (Item2 i: items) {
			if (i.dragable()) {
				i.onTouchUp();
			}
		}
	}

	public void onDrag(float dragX, float dragY){
		for (Item2 i: items) {
			if (i.dragable()) {
				i.onDrag(dragX, dragY);
			}
		}
	}

	public void onTilt(float tiltX, float tiltY, float tiltRot){
		for (Item2 i: items) {
			if (i.tiltable()) {
				// tiltRot is not passed on.
				i.onTilt(tiltX, tiltY);
			}
		}
	}
	
	public void onShake(float shakeAmount){
		for (Item2 i: items) {
			if (i.shakeable()) {
				i.onShake(shakeAmount);
			}
		}
	}





	public boolean levelCleared() {
		return levelCleared;
	}

	public void setLevelCleared(boolean b) {
		levelCleared = b;
	}

	public boolean isOpen() {
		return doorOpen;
	}

	public void setOpen(boolean bo) {
		
	}

	public void setOpeningDone() {
		doorOpen = true;
	}

	public void dispose() {
		for (Item2 i: items) {
			i.dispose();
		}
		
		texLevelBase.dispose();
	}
	
	public void sendTouchedItem(Item2 item){
	}
	
	/** Override to implement global grab of touchEvent.
	 * 
	 * @param touchX
	 * @param touchY
	 */
	public void onTouchAlways(float touchX, float touchY){
		onTouch(touchX, touchY);
	}

	public void addItem(Item2 item) {
		itemsToAdd.add(item);
	}
	public void removeItem(Item2 item) {
		itemsToDelete.add(item);
	}

	public void addToInventory(Item2 item) {
		// With all four slots full, nothing changes.
		for (int i = 0; i < inventory.length; i++) {
			if (inventory[i] == null) {
				inventory[i] = item;
				break;
			}
		}
	}
	
	private void drawNr(NewCamera batch, int nr, int x, int y) {
		int[] arr = getNrArr(nr);
		for (int i = 0; i < arr.length; i++) {
			System.out.println(arr[i]);
			int w,h;
			w = 64; h = 64;
			// A single digit is nudged right by 0.3 of the width; longer numbers step 0.6 per
			// digit, so 125 draws at x, x+38.4 and x+76.8.
			if (arr.length == 1) {
				batch.drawNonScaled(Assets.texNumber2[arr[i]], x+w*0.3f, y, w, h);
			}
			else {
				if (arr[i] >= 0 && arr[i] < 10) {
					batch.drawNonScaled(Assets.texNumber2[arr[i]], x+i*w*0.6f, y, w, h);
				}
			}
			
		}
		
	}
	
	private int[] getNrArr(int nr) {
		int length = 1;
		
		// Tests 1000, 100, then 10 to get the digit count, capped at 4; 125 fails 1000 and passes
		// 100, so length 3 and arr {1, 2, 5}. 12345 keeps only 2345, and 0 or negatives give
		// length 1.
		for (int i = 3; i > 0; i--) {
			System.out.println(nr + "   " + i + "   " + nr/Math.pow(10, i));
			if (nr/(Math.pow(10, i)) >= 1) {
				length = i+1;
				break;
			}
		}
		
		int[] arr = new int[length];
		
		for (int i = 0; i < length; i++) {
			arr[length-1-i] = nr%10;
			nr = nr/10;
		}
	
		return arr;
	}
	
	/** Passes a grid position on to the last-swap check.
	 * 
	 * @param x
	 * @param y
	 */
	public void checkSwap(int x, int y){
		// Reports a cell to myLastSwap the same way clearing it through setState does.
		myLastSwap.check(x, y);
	}
	

	
	
	

}
