/*
 * Manages which spell button is selected and draws the overlays, reading charges and
 * once-per-round flags from myLevel.scoreHandler. clickedSpell selects or toggles off a spell only
 * if it has a charge and has not been used this round. justClicked ignores further clicks until
 * touchUp. spellUsed consumes the charge and clears the selection.
 */
package com.renvavan.petrescue2013;

import com.renvavan.petrescue2013.Levels.LevelTemplate;
import com.renvavan.petrescue2013.itemproperties.Item2;

public class SpellHandler {
	boolean justClicked = false;
	Item2[] spellItems;
	int selectedSpell = -1;
	boolean frenzyOn = false;
	LevelTemplate myLevel;
	public SpellHandler(LevelTemplate myLevel, Item2[] spellItem){
		this.spellItems = spellItem;
		this.myLevel = myLevel;
	}
	
	public void newGame() {
		selectedSpell = -1;
		justClicked = false;
		frenzyOn = false;
		
	}
	
	public void draw(NewCamera camera){
		Item2 item;
		// Greys out each spell with no charges or already used this round, then marks the selected
		// one on top.
		for(int i=0;i<myLevel.scoreHandler.spellsUsed.length;i++){
			if(myLevel.scoreHandler.spellsAvailable[i]<=0 
					|| myLevel.scoreHandler.spellUsed[i]){
				item  = spellItems[i];
				camera.drawScaled(Assets.spellUnavailable, item.x, item.y, item.w, item.h);
			}
		}
		if(selectedSpell >= 0 && selectedSpell < spellItems.length){
			item = spellItems[selectedSpell];
			camera.drawScaled(Assets.chosenSpell, item.x, item.y, item.w, item.h);
		}
		
		
	}
	
	public void clickedSpell(int spell){
		// justClicked ignores repeats until touchUp, so one press does not select and then
		// deselect the same spell.
		if(!justClicked  && spell >=0 && spell < spellItems.length){
			if(myLevel.scoreHandler.spellsAvailable[spell] > 0 && 
					!myLevel.scoreHandler.spellUsed[spell]){
				if(selectedSpell == spell){
					selectedSpell = -1;
					System.out.println("Spell deselected");
				}else{
					System.out.println("Spell selected: " + spell);
					selectedSpell = spell;
				}
				justClicked = true;
			}
		}
	}

	public void touchUp() {
		justClicked = false;
	}

	public boolean isSpellSelected() {
		return selectedSpell>=0;
	}

	public int getSpell() {
		return selectedSpell;
	}

	public void resetSoft(){
		selectedSpell = -1;
		justClicked = false;
		
	}

	/**
	 * Takes one charge, blocks the spell until scoreHandler.newGame clears spellUsed, and saves
	 * the new count.
	 */
	public void spellUsed(int spell) {
		resetSoft();
		myLevel.scoreHandler.spellsAvailable[spell]--;
		myLevel.scoreHandler.spellUsed[spell] = true;
		myLevel.scoreHandler.updatePrefsSpell(spell);
	}

	

}
