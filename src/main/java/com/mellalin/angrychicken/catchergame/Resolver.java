/*
 * Keeps the constructor's ActionResolver in a static field that the screens check for null before
 * use.
 */
package com.mellalin.angrychicken.catchergame;

class Resolver extends MyGdxGame{
    public static ActionResolver myActionResolver;
    public Resolver(ActionResolver actionResolver){
        myActionResolver = actionResolver;
    }
}
