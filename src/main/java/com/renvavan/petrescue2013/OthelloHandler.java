/*
 * Plays 6 by 6 Othello between the player, whose pieces are 2, and the computer, whose pieces are
 * 1, on a board stored as list[y*6+x]. Every cell write goes through setList, which mirrors it to
 * the parent level's bricks. Touches arrive through sendNumber, while update runs each frame, lets
 * the computer reply after a cooldown and restarts a finished game. gameOver both detects the end
 * of play and passes the turn when one side has no legal move.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.renvavan.petrescue2013.RealLevels.RealLevel30;

import java.util.ArrayList;

public class OthelloHandler {
	/**
	 * Cells hold 0 for empty, 1 for a computer piece and 2 for a player piece.
	 */
	int list[] = new int[36];
	ArrayList<Vector3> aiMoves = new ArrayList<Vector3>(); 
	private int winner = -1;
	public boolean playerTurn;
	/**
	 * Number of update ticks the computer waits after the last move before replying.
	 */
	int cooldown = 60;
	int timeSinceAction = 0;
	Texture texXBase = new Texture(Gdx.files.internal("data/realAssets/bothello.png"));
	public TextureRegion texX;
	Texture texOBase;
	public TextureRegion texO;
	RealLevel30 parent;
	public OthelloHandler(RealLevel30 rl){
		texXBase.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		texX = new TextureRegion(texXBase,0,0,128,128);
		texOBase = new Texture(Gdx.files.internal("data/realAssets/wothello.png"));
		texOBase.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		texO = new TextureRegion(texOBase,0,0,128,128);
		parent = rl;
	}
	public void init(){
		for(int i = 0; i < 36; i++){
			setList(i, 0);
		}
		winner = -1;
		setList(2, 2, 1);
		setList(3, 2, 2);
		setList(2, 3, 2);
		setList(3, 3, 1);		
		playerTurn = true;
	}
	private void setList(int x, int y, int i){
		setList(y*6+x, i);
	}
	private void setList(int x, int i){
		list[x] = i;
		parent.setBrick(x, i);
	}
	private int getList(int i){
		if(i < 0 || i >= 36)
			return -1;
		else
			return list[i];
	}
	/**
	 * Row and column are bounded separately, so an x of 6 reads as off board instead of wrapping
	 * onto the next row; off-board cells read -1, which the move logic never treats as a piece.
	 */
	private int getList(int i, int k){
		if(i < 0 || i >= 6 || k < 0 || k >= 6)
			return -1;
		else
			return getList(k*6+i);
	}
	private int get(int x, int y){
		return getList(x, y);
	}
	
	public void sendNumber(int i){
		if(winner != -1){
			init();
			return;
		}
		if(i >= 0 && i < 36 && playerTurn){
			if(getList(i) == 0){
				// A move that flips nothing changes no cell, and gameOver(2) then checks whether
				// the player can move at all.
				if(doMove(i, 2)){
					playerTurn = false;
					timeSinceAction = 0;
					if(gameOver(1))
						setWinner();
				}else if(gameOver(2))
					setWinner();
			}
		}else if(gameOver(1))
			setWinner();
	}
	/**
	 * Equal piece counts give winner 0.
	 */
	private void setWinner(){
		int b = 0;
		int w = 0;
		for(int x = 0; x < 6; x++){
			for(int y = 0; y < 6; y++){
				int place = get(x, y);
				if(place == 1)
					b++;
				if(place == 2)
					w++;
			}
		}
		if(b > w){
			winner = 1;
			lost();
		}else if(w > b){
			winner = 2;
			won();
		}else{
			winner = 0;
			itsADraw();
		}
		System.out.println("And the winner is: " + winner + "!");
	}

	public void update() {
		// The counter is capped at 3000 and reset by each move, so a finished game restarts once
		// more than 2700 ticks have passed since the last move.
		timeSinceAction = Math.min(3000, ++timeSinceAction);
		if(winner != -1){
			if(timeSinceAction > 3000-300)
				init();
			return;
		}
		if(playerTurn){
			if(gameOver(2))
				setWinner();
		}else if(gameOver(1)){
			setWinner();
		}
		if(winner == -1)
			if(!playerTurn)
				if(timeSinceAction > cooldown){
					doComputerMove(1);
				}
	}
	/**
	 * Returns false as soon as num has a legal move. Otherwise playerTurn is handed to the other
	 * side, and the result is true only when that side cannot move either.
	 */
	private boolean gameOver(int num) {
		boolean result = false;
		for(int x = 0; x < 6; x++){
			for(int y = 0; y < 6; y++){
				if(get(x, y) == 0){
					if(isValidMove(x, y, num)){
						return result;
					}
				}
			}
		}
		int i;
		if(num == 1){
			i = 2;
			playerTurn = true;
		}else{
			i = 1;
			playerTurn = false;
		}
		for(int x = 0; x < 6; x++){
			for(int y = 0; y < 6; y++){
				if(get(x, y) == 0){
					if(isValidMove(x, y, i)){
						return result;
					}
				}
			}
		}
		return true;
	}
	private void doComputerMove(int i) {
		populateMoveList(i);
		// Every heuristic score stays above -15, so the first candidate always beats -1000, and
		// the strict comparison keeps the earliest of equal scores.
		int max = -1000;
		Vector3 temp = null;
		for(int k = 0; k < aiMoves.size(); k++){
			Vector3 temp2 = aiMoves.get(k);
			if(temp2.z > max){
				temp = temp2;
				max = (int) temp.z;
			}
		}
		if(temp != null)
		if(doMove((int)temp.x,(int)temp.y,i))
			playerTurn = i == 1;
	}
	private void populateMoveList(int num){
		aiMoves.clear();
		for(int x = 0; x < 6; x++){
			for(int y = 0; y < 6; y++){
				if(get(x, y) == 0){
					if(isValidMove(x, y, num)){
						aiMoves.add(new Vector3(x, y, heuristic(x, y, num)));
					}
				}
			}
		}
	}
	/**
	 * A random 0.0 to 1.0, plus 5 per coordinate on an edge, minus a penalty per coordinate next
	 * to an edge: 2 for the computer via heuristic2 and 7 otherwise. For the computer, (0,0)
	 * scores 10, (0,1) scores 3 and (1,1) scores -4, each plus the random part.
	 */
	private float heuristic(int x, int y, int num) {
		System.out.println(num);
		float val;
		if(num == 1){
			 val = heuristic2(x,y);
		}else{
			val = MathUtils.random(10)*0.1f;
			if(x == 0 || x == 5)
				val += 5;
			if(y == 0 || y == 5)
				val += 5;
			if(y == 1 || y == 4)
				val -= 7;
			if(x == 1 || x == 4)
				val -= 7;
		}
		return val;
	}
	private float heuristic2(int x, int y){
		float val;
		val = MathUtils.random(10)*0.1f;
		if(x == 0 || x == 5)
			val += 5;
		if(y == 0 || y == 5)
			val += 5;
		if(y == 1 || y == 4)
			val -= 2;
		if(x == 1 || x == 4)
			val -= 2;
		return val;
	}
	private float heuristic3(int x, int y){
		return MathUtils.random(10)*0.1f;
	}
	private boolean doMove(int x, int y, int i) {
		return doMove(y*6+x, i);
	}
	/**
	 * All eight directions are tested from the still-empty cell, and each one that brackets
	 * opponent pieces is flipped; the cell itself is set only if something flipped.
	 */
	private boolean doMove(int i, int num){
		boolean moved = false;
		for(int k = -1; k < 2; k++){
			for(int j = -1; j < 2; j++){
				if(k != 0 || j != 0)
					if(validDir(getX(i),getY(i), num, 0, k,j)){
						swapDir(getX(i),getY(i), num, 0, k,j);
						moved = true;
					}
			}
		}
		if(moved){
			timeSinceAction = 0;
			setList(i,num);
		}
		return moved;
	}
	private boolean isValidMove(int i, int num){
		int x = getX(i);
		int y = getY(i);
		return isValidMove(x,y,num);
	}
	private boolean isValidMove(int x, int y, int num) {
		return validDir(x,y,num,0, 0,1) || validDir(x,y,num,0, 0, -1) ||
				validDir(x,y,num,0, 1,0) || validDir(x,y,num,0, -1,0) || 
				validDir(x,y,num,0, 1,1) || validDir(x,y,num,0, -1,1) ||
				validDir(x,y,num,0, 1,-1) || validDir(x,y,num,0, -1,-1);
	}
	/**
	 * s is 0 on the first step, which must land on an opponent piece, and 1 afterwards, where
	 * opponent pieces continue the walk and a num piece ends it as valid; an empty or off-board
	 * cell fails. For num 2 from (1,2), (2,2)=1 followed by (3,2)=2 makes direction (1,0) valid.
	 */
	private boolean validDir(int x, int y, int num, int s, int xp, int yp){
		boolean valid = true;
		int nx = x + xp;
		int ny = y + yp;
		int place = get(nx,ny);
		if(s == 0){
			valid = ((place != num) && (place > 0)) ? validDir(nx, ny, num, 1, xp, yp) : false;
		}else if(s == 1){
			if(place != num){
				valid = (place > 0) ? validDir(nx, ny, num, 1, xp, yp) : false;
			}
		}else{
			valid = false;
		}
		return valid;
	}
	/**
	 * Flips opponent pieces outward until a cell that is not an opponent piece; callers check
	 * validDir first, so the run ends on a num piece.
	 */
	private void swapDir(int x, int y, int num, int s, int xp, int yp){
		int nx = x + xp;
		int ny = y + yp;
		int place = get(nx,ny);
		if(place > 0 && place != num){
			swap(nx,ny);
			swapDir(nx,ny,num,1,xp,yp);
		}
	}
	private void swap(int x, int y){
		int place = get(x,y);
		if(place == 1){
			setList(x,y,2);
		}else if(place == 2){
			setList(x,y,1);
		}
	}
	private int getY(int i) {
		return i/6;
	}
	private int getX(int i) {
		return i%6;
	}
	private void lost(){
		parent.lost();
	}
	private void itsADraw() {
		
	}
	private boolean checkIfEnded(){
		for(int i = 0; i < 9; i++){
			if(list[i] == 0)
				return false;
		}
		return true;
	}
	private void won() {
		parent.setOpen(true);
		System.out.println("You win!");
	}
	private boolean checkIfWon(int i){
		boolean won = false;
		for(int k = 0; k < 3; k++){
			int nrR = 0; 
			int nrR2 = 0;
			for(int j = 0; j < 3; j++){
				if(list[j*3+k]==i)
					nrR++;
				if(list[k*3+j]==i)
					nrR2++;
			}
			if(nrR == 3 || nrR2 == 3)
				won = true;
		}
		if(!won){
			if(list[4] == i)
				if(list[0] == i && list[8] == i)
					won = true;
				else if(list[2] == i && list[6] == i)	
					won = true;
		}
		return won;
	}
}
