package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.math.Rectangle;

/**
 * basketRec1 follows x and y only after update() runs, so call it after moving the basket
 * and before testing collisions.
 */
public class Basket {
	public static final float BASKET_WIDTH = 91;
	public static final float BASKET_HEIGHT = 68;
	
	Rectangle basketRec;
	/**
	 * b and b1 start at the same point, 340 and 80, as x and y.
	 */
	int type,b = 340,b1 = 80;
	boolean baskt;
	float x = 340;
	float y = 80;
	World world;
	Rectangle basketRec1;
	boolean checkBasket;
	long checkExtraBasket;
	
	public Basket(int type){
		this.type = type;
		baskt = false;
		basketRec1 = new Rectangle(); 
	}
	
	public void update(){
		basketRec1.set(x, y, BASKET_WIDTH, BASKET_HEIGHT);
	}
}
