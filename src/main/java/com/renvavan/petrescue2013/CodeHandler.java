/*
 * Shows a keypad panel that slides in from the right edge, collects touched digits, and checks
 * them against a secret code. setCode sizes the digit slots; startShowing begins the slide-in,
 * sendTouch turns a touch into a digit, and sendNumber stores it and checks once every slot is
 * filled. Any full entry slides the panel out, and when the entry matched, update opens the
 * current level after the slide-out ends and resets the panel. draw must be called every frame
 * because it also drives the animation.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CodeHandler {
	int[] code;
	int[] currentDigits;
	int nextDigit; //what position in the array the next digit should be stored at
	Maxish parent;
	TextureRegion texCalc;
	public boolean isShowing;
	/**
	 * 1 while sliding in, -1 while sliding out, 0 when still.
	 */
	int animating;
	int x,y,w,h;
	float xMul,yMul;
	float xStart;
	private boolean levelCleared;
	CodeHandler(Maxish parent){
		isShowing=false;
		animating=0;
		currentDigits= new int[1];
		nextDigit=0;
		this.parent=parent;
		levelCleared=false;
		
		xMul=1.5f*parent.xScale;
		yMul=1.5f*parent.yScale;
		
		// Starts just past the right edge, hidden; xStart keeps this position for startShowing.
		x=parent.wVirt;
		y=400;
		w=256;
		h=304;
		
		w=(int)(w*xMul);
		y=(int)(y*parent.yScale);
		h=(int)(h*yMul);

		xStart=x;
		animating=0;

	}
	/*
	 * This will set the code and reset animation and everything
	 */
	public void setCode(int[] code){
		currentDigits= new int[code.length];
		for(int i=0;i<currentDigits.length;i++){
			currentDigits[i]=-1;
		}
		this.code=code.clone();
		
		nextDigit=0;
		animating=0;

	}
	public void sendNumber(int nbr){
		System.out.println(nbr);
		if(nextDigit<currentDigits.length){
			currentDigits[nextDigit++]=nbr;
		}
		// Both right and wrong entries close the panel; only a full match sets levelCleared.
		if(nextDigit==currentDigits.length && code.length!=0){
			boolean correct=true;
			for(int i=0;i<currentDigits.length;i++){
				if(code[i]!=currentDigits[i]) {
					correct=false;
					break;
				}
			}
			if(correct) levelCleared=true;
			stopShowing();
		}
	
	}

	public void startShowing(){
		if(animating==0){
			// Only starts when the panel has fully left the screen, within 10 units of its start.
			if(x>xStart-10){ 
				x=(int) xStart;
				isShowing=true;
				animating=1;
				for(int i=0;i<currentDigits.length;i++){
					currentDigits[i]=-1;
				}
			}
		}
	}
	public void stopShowing(){
		animating=-1;
		nextDigit=0;
	}
	public void draw(NewCamera cam){
		
		update();
		
		if(isShowing==false) return;
		
		cam.drawScaled(texCalc,x,y,w,h);
		
		drawNumbers(cam);
	}
	private void drawNumbers(NewCamera cam) {
		int n=currentDigits.length;
		float startx=x+50*xMul;
		float starty=y+240*yMul;
		float decrement = xMul* 122;
		// Spreads the digits over 122*xMul across n-1 gaps; with 3 digits and xMul 1.5, each digit
		// sits 91.5 after the last.
		if(n>1) decrement /= n-1;
	
		for(int i=0;i<n;i++){
			if(currentDigits[i]!=-1)
				cam.drawScaled(Assets.texNumber[currentDigits[i]],startx+i*decrement,starty,60*parent.xScale,60*parent.yScale);
			else cam.drawScaled(Assets.texNumber[10],startx+i*decrement,starty,60*parent.xScale,60*parent.yScale);
		}
		
	}
	
	private void reset(){
		x=parent.wVirt;
		nextDigit=0;
		isShowing=false;
		animating=0;
		levelCleared=false;
	}
	private void update() {
		if(animating==1){
			x-=10*parent.xScale;
			// Stops once the panel's right edge is inside the screen, pinning it flush to the
			// edge.
			if(w+x<parent.wVirt){
				x=parent.wVirt-w;
				animating=0;
				for(int i=0;i<currentDigits.length;i++){
					currentDigits[i]=-1;
				}
			}
		}
		if(animating==-1){
			x+=10*parent.xScale;
			if(x>parent.wVirt){
				x=parent.wVirt;
				animating=0;
				isShowing=false;
				for(int i=0;i<currentDigits.length;i++){
					currentDigits[i]=-1;
				}
				// reset clears levelCleared, so the level is opened only once per solve.
				if(levelCleared) {
					parent.currentLevel.setOpen(true);
					reset();
				}
			}
		}
	}
	public void addTexture(TextureRegion t){
		// Disposes the whole texture behind the old region, so a shared texture must not be passed
		// here.
		if(texCalc!=null) texCalc.getTexture().dispose();
		texCalc=t;
	}
	
	public void addStandardTexture(){
		Texture texBase= new Texture(Gdx.files.internal("doorsfloors/assets/calculator.png"));
		texBase.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		TextureRegion t= new TextureRegion(texBase,0,0,414,512);
		addTexture(t);
	}
	
	public void sendTouch(float screenX, float screenY){
		int chosen=0;
		
		// Keypad origin is offset 25*xMul by 35*yMul from the panel; a touch left of or below it
		// closes the panel.
		float xx=(int)(screenX-x-25*xMul);
		float yy=(int)(screenY-y-35*yMul);
		if(isShowing && (xx<0 || yy<0)) {
			stopShowing();
		}
		else if(animating!=0 || isShowing==false || xx<=0 || yy<=0 || xx>=208*xMul || yy>=170*yMul ) ;
		else {
			// Columns are 70*xMul wide; with scale 1, xx 150 gives column 3.
			chosen+=(int)(Math.floor((xx)/(70*xMul))+1);
			
			yy=(int)(170*yMul-yy);
			// Rows are counted from the top, 55*yMul tall; with scale 1, yy 20 flips to 150, row
			// 2, so 3 plus 6 gives 9.
			chosen+=(int)Math.floor(yy/(55*yMul))*3;
		}
		
		// A chosen of 0 means no key was hit; only digits 1 to 9 are ever sent.
		if(chosen>0 && chosen<10)sendNumber(chosen);
	}
}
