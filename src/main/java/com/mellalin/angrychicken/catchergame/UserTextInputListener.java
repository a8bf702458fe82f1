/*
 * Receives text from a libGDX text input dialog and saves it as the user name through a new
 * PrefrencesLevel; cancelling does nothing.
 */
package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Input;

public class UserTextInputListener implements Input.TextInputListener {
    private PrefrencesLevel settingCls;

    @Override
    public void input(String text) {
        settingCls = new PrefrencesLevel();
        settingCls.setUserName(text);
    }

    @Override
    public void canceled() {

    }
}
