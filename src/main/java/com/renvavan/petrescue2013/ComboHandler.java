package com.renvavan.petrescue2013;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renvavan.petrescue2013.Levels.LevelTemplate;
import com.renvavan.petrescue2013.itemproperties.Item2;

import java.util.ArrayList;

/**
 * Tracks an input sequence. Each correct number lights a notificator, and a completed sequence
 * sets done; update then opens the level.
 */
public class ComboHandler {
	
	/* Suppose one needs an input that is sent as 3-1-3-2.

	int[] combo = new int[]{3,1,3,2};
	ComboHandler handler = new ComboHandler(this,combo);

	//This will create one notificator per number with standard textures:
	handler.addStandardNotificatorsOverDoor();
	//OR a special case, suppose the first notificator should stand for 3-1 and the second for 3-2 then:

	int[] a = new int[]{2,2};
	handler.addStandardNotificatorsOverDoor(a);
	
	* */
	
	ArrayList<Item2> notificators;
	Maxish parent;
	public
	 int correct;
	public boolean done;
	public int timeSinceDone;		//How many frames since it was solved
	public int timeLimitAfterDone;	//Set after how many frames it should continue. 
	public int[] combo;
	TextureRegion texFail;
	TextureRegion texClear;
	boolean destroyOnDispose;
	int[] specialNotificators;
	
	boolean specialNotificatorsUse;
	public ComboHandler(Maxish parent, int[] combo){
		notificators = new ArrayList<Item2>();
		correct=0;
		done = false;
		specialNotificatorsUse=false;
		timeSinceDone=0;
		timeLimitAfterDone=1;
		this.parent=parent;
		// Copied so that later changes to the caller's array have no effect.
		this.combo=combo.clone();
		texFail=Assets.texNotiFail;
		texClear = Assets.texNotiClear;
		destroyOnDispose=false;
	}
	public void addNotificator(LevelTemplate currentLevel, int x,
			int y, int w, int h) {
		Item2 newItem=new Item2(parent,x,y,w,h);
		
		currentLevel.addItem(newItem);
		if(texFail!=null)newItem.addTexture(texFail,false);
		notificators.add(newItem);
		
	}
	/**
	 * Calculates how many notificators there are and adds them above the door 
	 * 
	 *
	 */
	public void addStandardNotificatorsOverDoor(){
		int end=combo.length;
		int w=20;
		int h=20;
		// Needs at least two numbers. Example: 4 numbers give a spacing of 46, at x 267, 313, 359
		// and 405.
		int space =139/(end-1);
		
		for(int i=0;i<end;i++){
			addNotificator(parent.currentLevel, 267+space*i, 708, w, h);
		}
	}
	public void addStandardNotificatorsOverDoor(int[] a){
		int end=a.length;
		specialNotificatorsUse=true;
		// The caller's array is kept as is, not copied.
		specialNotificators=a;
		int w=20;
		int h=20;
		int space =139/(end-1);
		
		for(int i=0;i<end;i++){
			addNotificator(parent.currentLevel, 267+space*i, 708, w, h);
		}
	}

	public void addStandardNotificatorsUnderDoor(){
		int end=combo.length;
		int w=20;
		int h=20;
		int space =139/(end-1);
		
		for(int i=0;i<end;i++){
			addNotificator(parent.currentLevel, 267+space*i, 348, w, h);
		}
	}
	public void addStandardNotificatorsOverFloor(){
		
		int end=combo.length;
		int w=20;
		int h=20;
		int space =139/(end-1);
		
		for(int i=0;i<end;i++){
			addNotificator(parent.currentLevel, 267+space*i, 173, w, h);
		}
	}
	/*
	 * Ex: combo = 3-1-6-2. Sending 3 first sets correct to 1 and, if there is a notificator, gives it the clear texture.
	 * A wrong number after a started combo sets correct to 0 and gives the notificators, if any, the fail texture.
	 */
	public void sendComboNumber(int nr){
		if(done) return;
		if(correct>=combo.length) return;
		if(nr==combo[correct]){
			if(specialNotificatorsUse){
				int tmp=-1;
				int tmp2 = correct;
				// Maps a combo position to a group. With a = {2,2}: correct 0 lights nothing,
				// correct 1 lights notificator 0, and correct 3 lights notificator 1.
				for(int i=0;i<specialNotificators.length;i++){
					if(tmp2+1>=specialNotificators[i]){
						tmp2-=specialNotificators[i];
						tmp++;
					}else break;
				}
				if(notificators.size()>tmp && tmp!=-1)notificators.get(tmp).addTexture(texClear,false);
			}
			else if(notificators.size()>correct)notificators.get(correct).addTexture(texClear,false);
			correct++;
			if(correct>=combo.length) done=true;
		}
		else if(correct==0){
			return;
		}else{
			if(specialNotificatorsUse){
				for(int i=0;i<notificators.size();i++){
					notificators.get(i).addTexture(texFail,false);
				}
			}
			// A wrong number resets progress and is not counted as a new start. Example: combo 3-1
			// with input 3-3 leaves correct at 0.
			if(notificators.size()>correct){
				for(int i=0;i<correct;i++){
					notificators.get(i).addTexture(texFail,false);
				}
			}
			correct=0;
		}
	}
	public void update() {
		if(done){
			timeSinceDone++;
		}
		// With the default limit of 1, setOpen first runs on the second update after done and then
		// on every update after that.
		if(timeSinceDone>timeLimitAfterDone){
			parent.currentLevel.setOpen(true);
		}
		
	}
	/**
	 * 
	 * @param fail A TextureRegion where the notificators will have a standard look before someone has solved it
	 * @param clear The TextureRegion where notificators will have a standard look once something is done 
	 * @param destroyOnDispose If true and the combohandler is disposed then the textures of fail and clear are also disposed.
	 */
	public void addTextures(TextureRegion fail, TextureRegion clear, boolean destroyOnDispose) {
		texClear=clear;
		texFail=fail;
		this.destroyOnDispose=destroyOnDispose;
		for(Item2 e:notificators){
			e.addTexture(texFail,false);
		}
		
	}
	public void dispose() {
		if(destroyOnDispose){
			// Disposes the whole Texture behind each region, not just the region.
			if(texFail.getTexture()!=null) texFail.getTexture().dispose();
			if(texClear.getTexture()!=null) texClear.getTexture().dispose();
		}
		
	}

}
