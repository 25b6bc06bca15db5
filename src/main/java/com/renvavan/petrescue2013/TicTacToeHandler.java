/*
 * Plays tic-tac-toe on nine cells, where 0 is empty, 1 the computer and 2 the player, mirroring
 * each change to the parent through setBrick. init clears the board and puts the computer in the
 * centre. Each sendNumber places the player's mark and checks for a win, then makes a random
 * computer move and checks for a loss. A full board restarts. A win opens the parent via
 * setOpen(true) and a loss calls parent.lost, and both reset the board.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.renvavan.petrescue2013.RealLevels.RealLevel10;

public class TicTacToeHandler {
	 public TextureRegion texX;
	 public TextureRegion texO;
	boolean playerTurn;
	int[] list = new int[9];
	Texture texOBase,texXBase;
	RealLevel10 parent;
	
	public TicTacToeHandler(RealLevel10 realLevel10){
		texXBase = new Texture(Gdx.files.internal("data/realAssets/kryss.png"));
		texXBase.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        texX = new TextureRegion(texXBase,0,0,64,64);
        
        texOBase = new Texture(Gdx.files.internal("data/realAssets/cirkel.png"));
        texOBase.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        texO = new TextureRegion(texOBase,0,0,64,64);
        parent = realLevel10;
	}
	
	public void init(){
		for(int i=0;i<9;i++){
			list[i] = 0;
			parent.setBrick(i,0);
		}
		list[4] = 1;
		parent.setBrick(4,1);
		playerTurn = true;
		
	}
	public void sendNumber(int i){
		if(i>=0&&i<9&&playerTurn){
			if(list[i]==0){
				playerTurn= false;
				list[i] = 2;
				parent.setBrick(i,2);
				
				if(checkIfWon(2)){
					won();
				}else{
					doComputerMove();
					if(checkIfWon(1)){
						lost();
					}else if(checkIfEnded()){
						init();
					}
				}
			}
			// playerTurn is false only while a move is processed; it is set true again before
			// returning, including when the tapped cell was taken.
			playerTurn = true;
		}
		
	}
	private void lost() {
		init();
		parent.lost();
		
	}
	/**
	 * Tries up to 10 random cells (MathUtils.random(8) includes 8), then falls back to the first
	 * empty cell from index 0; on a full board nothing is placed.
	 */
	private void doComputerMove() {
		int rand = 0;
		boolean hasMoved = false;
		for(int i=0;i<10;i++){
			rand=MathUtils.random(8);
			if(list[rand] == 0){
				list[rand] = 1;
				parent.setBrick(rand,1);
				hasMoved = true;
				break;
			}
			
		}
		if(!hasMoved){
			for(int i=0;i<9;i++){
				if(list[i] == 0){
					list[i] = 1;
					parent.setBrick(i,1);
					break;
				}
			}
		}
		
	}
	private boolean checkIfEnded() {
		for(int i=0;i<9;i++){
			if(list[i]==0)
				return false;
		}
		return true;
	}
	private void won() {
		parent.setOpen(true);
		init();
		System.out.println("You win!");
		
	}
	/**
	 * For each i, nrR counts cells i, 3+i, 6+i and nrR2 counts 3i to 3i+2, covering all three
	 * columns and rows; diagonals 0-4-8 and 2-4-6 are checked only when the player holds the
	 * centre.
	 */
	private boolean checkIfWon(int player) {
		boolean won = false;
		for(int i=0;i<3;i++){
			int nrR=0,nrR2 = 0;
			for(int j=0;j<3;j++){
				if(list[(j*3)+i] == player) nrR++;
				if(list[(i*3)+j] == player) nrR2++;
			}
			if(nrR == 3 || nrR2 == 3) won = true;
		}
		if(!won && list[4] == player){
			if(list[0] == player  && list[8] == player ) won = true;
			else if(list[2] == player  && list[6]== player) won = true;
			
		}
		return won;
	}

}
