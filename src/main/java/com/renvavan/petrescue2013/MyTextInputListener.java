/*
 * Holds the result of the name dialog: input stores the text in lastText and as
 * ScoreHandler.defaultName, and canceled clears lastText.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.Input;

public class MyTextInputListener implements Input.TextInputListener {
	public String lastText = null;
	public int score=0;

	@Override
	public void input(String text) {
		lastText = text;
		ScoreHandler.defaultName=text;
		System.out.println(text);
	}

	@Override
	public void canceled() {
		lastText=null;
		System.out.println("asa");
	}
	
	public void setScore(int score) {
		this.score=score;
	}

}
