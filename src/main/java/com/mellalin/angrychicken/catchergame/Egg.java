/*
 * Holds an egg's position, speeds, type and flags; update copies x and y into rec for collision
 * tests and then raises both speeds, leaving movement to code that reads speedX and speedY.
 */
package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

public class Egg {
	public static final float EGG_WIDTH = 58;
	public static final float EGG_HEIGHT = 53;
	
	Rectangle rec;
	float x = 900,y = 490;
	Array<Rectangle> eggrec;
	float speedX = 1,speedY = 1;
	int type = 1;
	int rand;
	boolean checkegg,checkNegEgg;
	World world;
	
	public Egg(int typ){
		
		type = typ;
		speedX = 1;
		speedY = 1;
		rand = 1;
		checkegg = false;
		checkNegEgg = true;
		rec = new Rectangle();
		
		
	}
	
	public void update(){
		// Starting from 1, after 100 calls speedX is about 2 and speedY about 4, since they grow
		// by 0.01 and 0.03 per call.
		rec.set(x, y, EGG_WIDTH, EGG_HEIGHT);
		// the egg speeds up a little every frame
		speedX += 0.01f;
		speedY += 0.03f;
	}
}
