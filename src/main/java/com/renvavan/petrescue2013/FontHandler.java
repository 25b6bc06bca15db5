package com.renvavan.petrescue2013;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FontHandler {
	private Maxish parent;
	BitmapFont font0;
	BitmapFont font1;
	BitmapFont font2;
	
	/**
	 * Each font loads its own copy of the page texture. font0 is red, font1 yellow, and font2
	 * yellow at 1.4 times fontscale.
	 */
	public FontHandler(Maxish parent, float fontscale){
		Texture texNotificatorBase = new Texture(Gdx.files.internal("candycrush/pro.png"));
		texNotificatorBase.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		TextureRegion texNotiFail = new TextureRegion(texNotificatorBase);
		
		font0=new BitmapFont(Gdx.files.internal("candycrush/pro.fnt"),texNotiFail,false);
		
		font0.setColor(Color.RED);
		font0.getData().setScale(fontscale);
		
		Texture texNotificatorBase2 = new Texture(Gdx.files.internal("candycrush/pro.png"));
		texNotificatorBase2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		TextureRegion texNotiFail2 = new TextureRegion(texNotificatorBase2);
		font1=new BitmapFont(Gdx.files.internal("candycrush/pro.fnt"),texNotiFail2,false);
		
		font1.setColor(Color.YELLOW);
		font1.getData().setScale(fontscale);
		
		Texture texNotificatorBase3 = new Texture(Gdx.files.internal("candycrush/pro.png"));
		texNotificatorBase3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		TextureRegion texNotiFail3 = new TextureRegion(texNotificatorBase3);
		font2=new BitmapFont(Gdx.files.internal("candycrush/pro.fnt"),texNotiFail3,false);
		font2.setColor(Color.YELLOW);
		font2.getData().setScale(1.4f*fontscale);
		
		this.parent=parent;
	}
	
	/**
	 * choice 0..2 picks the font, and any other value draws nothing. x and y go through the
	 * camera's getX and getY.
	 */
	public void draw(NewCamera cam,float x, float y, String string, int choice){
		if(choice==0){
			font0.draw(cam.sp,string,cam.getX(x),cam.getY(y));
		}
		else if(choice==1){
			font1.draw(cam.sp, string, cam.getX(x), cam.getY(y));
		}else if(choice==2){
			font2.draw(cam.sp, string, cam.getX(x), cam.getY(y));			
		}
	}
	
}
