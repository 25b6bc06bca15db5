/*
 * Builds three bitmap fonts from one glyph sheet, red, yellow, and a larger yellow, and draws text
 * with the one picked by index. Positions go through the camera's coordinate mapping, and the
 * camera's sprite batch does the drawing. The size passed in scales all three fonts.
 */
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
	
	public FontHandler(Maxish parent, float fontscale){
		Texture texFontBase = new Texture(Gdx.files.internal("candycrush/pro.png"));
		texFontBase.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		TextureRegion texFont = new TextureRegion(texFontBase);
		
		font0=new BitmapFont(Gdx.files.internal("candycrush/pro.fnt"),texFont,false);
		
		font0.setColor(Color.RED);
		font0.getData().setScale(fontscale);
		
		// Each font loads its own copy of the sheet texture instead of sharing one.
		Texture texFontBase2 = new Texture(Gdx.files.internal("candycrush/pro.png"));
		texFontBase2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		TextureRegion texFont2 = new TextureRegion(texFontBase2);
		font1=new BitmapFont(Gdx.files.internal("candycrush/pro.fnt"),texFont2,false);
		
		font1.setColor(Color.YELLOW);
		font1.getData().setScale(fontscale);
		
		Texture texFontBase3 = new Texture(Gdx.files.internal("candycrush/pro.png"));
		texFontBase3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		TextureRegion texFont3 = new TextureRegion(texFontBase3);
		font2=new BitmapFont(Gdx.files.internal("candycrush/pro.fnt"),texFont3,false);
		font2.setColor(Color.YELLOW);
		// 1.4 times the base scale, so with fontscale 2 this font draws at 2.8.
		font2.getData().setScale(1.4f*fontscale);
		
		this.parent=parent;
	}
	
	/**
	 * choice 0 is red, 1 yellow, 2 large yellow; any other value draws nothing.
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
