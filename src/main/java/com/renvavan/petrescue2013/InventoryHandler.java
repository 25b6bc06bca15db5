/*
 * Keeps a public list of Item2 inventory places together with the owning Maxish instance.
 */
package com.renvavan.petrescue2013;

import com.renvavan.petrescue2013.itemproperties.Item2;

import java.util.ArrayList;

public class InventoryHandler {

	public ArrayList<Item2> inventoryPlaces = new ArrayList<Item2>();
	Maxish parent;
	
	InventoryHandler(Maxish parent){
		this.parent = parent;
	}
	
	public void addInventorySpot(Maxish parent, int x, int y, int xSize, int ySize){
	}
}
