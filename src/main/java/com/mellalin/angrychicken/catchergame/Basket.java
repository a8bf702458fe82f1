package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.math.Rectangle;

/**
 * basketRec1 follows bask and bask1 only after update() runs, so call it after moving the basket
 * and before testing collisions.
 */
public class Basket {
	public static final float BASKET_WIDTH = 91;
	public static final float BASKET_HEIGHT = 68;
	
	Rectangle basketRec;
	/**
	 * b and b1 start at the same point, 340 and 80, as bask and bask1.
	 */
	int type,b = 340,b1 = 80;
	boolean baskt;
	float bask = 340;
	float bask1 = 80;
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
		basketRec1.set(bask, bask1, BASKET_WIDTH, BASKET_HEIGHT);
	}
}
