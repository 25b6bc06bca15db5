/*
 * Encodes an integer grid as a digit string, queues it and decodes each queued grid, asking isWon
 * about it, which returns false. Two queues are meant to alternate through the queue1 flag. The
 * constructor runs doAlgo at once, so the grid must exist before the object is built.
 */
package com.renvavan.petrescue2013;

import com.renvavan.petrescue2013.Levels.LevelTemplate;

import java.util.ArrayList;

public class algoritmen {
	ArrayList<String> gridList =  new ArrayList<String>();
	ArrayList<String> gridQueue1 = new ArrayList<String>();
	ArrayList<String> gridQueue2 = new ArrayList<String>();

	boolean queue1;
	LevelTemplate parent;
	int[][] grid;

	int maxX, maxY;
	int colors;
	
	public algoritmen(LevelTemplate parent, int[][] grid,int colors){
		this.queue1 =true;
		this.parent=parent;
		this.grid=grid;
		gridQueue1.add(gridToString(grid));
		maxX =grid.length;
		// Reads grid[0], so the grid needs at least one column.
		maxY =grid[0].length;
		this.colors=colors;

		doAlgo();
		
	}

	/**
	 * queue1 chooses which list is read; the other is taken as queue2.
	 */
	private void doAlgo() {
		
		ArrayList<String> queue = queue1 ? gridQueue1:gridQueue2;
		ArrayList<String> queue2 = queue1 ? gridQueue2:gridQueue1;
		for(String e:queue){
			int[][] repr = gridToInt(e);
			boolean win = isWon(repr);
		}
		
	}

	private boolean isWon(int[][] repr) {
		// Tries to find each color
		for(int i=0;i<colors;i++){
			int[] cords = find(repr,i+1);
		}



		return false;
	}

	/**
	 * The break leaves only the inner loop, so the result is the match with the largest x and the
	 * smallest y within that column; no match gives -1, -1.
	 */
	private int[] find(int[][] repr, int i) {
		int[] result = new int[2];
		boolean changed = false;

		for(int x=0;x<maxX;x++){
			for(int y=0;y<maxY;y++){
				if(repr[x][y] == i){
					result[0] = x;
					result[1] = y;
					changed = true;
					break;
				}
			}
		}
		if(!changed){
			result[0] = -1;
			result[1] = -1;
		}
		return result;
	}

	/**
	 * Reads cell (x, y) from index maxX*y + x, with x running fastest; each cell must be a single
	 * digit 0 to 9.
	 */
	private int[][] gridToInt(String e) {
		int[][] intb = new int[maxX][maxY];

		for(int x=0;x<maxX;x++){
			for(int y=0;y<maxY;y++){
				intb[x][y] = e.charAt(maxX*(y)+(x)) - '0';
			}
		}
		return intb;
	}

	private String gridToString(int[][] grid2) {
		int maxX =grid2.length;
		int maxY =grid2[0].length;
		StringBuilder sb = new StringBuilder(maxX*maxY);

		for(int y=0;y<maxY;y++){
			for(int x=0;x<maxX;x++){
				sb.append(grid2[x][y]);
			}
		}
		return sb.toString();
	}

	/**
	 * Builds a reordered copy: each character, with about a one-third chance each, is appended,
	 * inserted at the middle or put at the front.
	 */
	public String shuffler(String string)
	{
		StringBuilder sb = new StringBuilder (string.length ());
		for (char c : string.toCharArray ())
		{
			double rnd = Math.random ();
			if (rnd < 0.34)
				sb.append (c);
			else if(rnd <0.67)
				sb.insert (sb.length () / 2, c);
			else
				sb.insert (0, c);
		}
		return (sb.toString ());
	}
}
