/*
 * Stores player progress in the libGDX preferences store named "Prefrences": the chosen character,
 * lives, unlock status and star count for levels 1 to 15, an in-app flag, whether to show help, a
 * user name and a three-entry high-score table. Each setter writes one key and flushes it at once,
 * and each getter gives a default for a key never written. Ranking a score needs the stored top
 * three in the int fields, so setHighScore reloads them through GetHighScore before asking
 * GetPosition.
 */
package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PrefrencesLevel {

    /**
     * Opened when the object is created, so every instance reads and writes the same named store.
     */
    Preferences pref = Gdx.app.getPreferences("Prefrences");
    /**
     * Filled by getCounterHelp rather than returned, and static so other code can read the last
     * loaded value.
     */
    static boolean gethelpbool;
    /**
     * Copy of the stored top three, valid only after GetHighScore; 0 marks an empty slot.
     */
    int firstScore, secondScore, thirdScore;
    /**
     * Static and only ever incremented, so once one score has been placed, later setHighScore
     * calls in the same run write nothing.
     */
    static int counter = 0;

    PrefrencesLevel() {

    }

    public void setCharacter(int Character) {
        pref.putInteger("Character", Character);
        pref.flush();
    }

    /**
     * Character 1 and three lives are the defaults until values are stored.
     */
    public int getCharacter() {
        return pref.getInteger("Character", 1);
    }

    public void setLife(int Life_Num) {
        pref.putInteger("Life_Num", Life_Num);
        pref.flush();
    }

    public int getLife() {
        return pref.getInteger("Life_Num", 3);
    }

    /**
     * Stored as "heyZap" in this store, separate from the "heyzap" flag that MainScreen writes to
     * the "chicken" store.
     */
    public void setheyZap(boolean heyZap) {
        pref.putBoolean("heyZap", heyZap);
        pref.flush();
    }

    public boolean getheyZap() {
        return pref.getBoolean("heyZap", false);
    }

    public void setLevel1Status(boolean Level1Status) {
        pref.putBoolean("Level1status", Level1Status);
        pref.flush();
    }

    public boolean getLevel1Status() {
        // Level 1 is the only level status that defaults to true, so a fresh install starts with
        // just level 1 open; every star count defaults to 0.
        return pref.getBoolean("Level1status", true);
    }

    public void setLevel1Star(int Level1Star) {
        pref.putInteger("Level1star", Level1Star);
        pref.flush();
    }

    public int getLevel1Star() {
        return pref.getInteger("Level1star", 0);
    }

    public void setLevel2Status(boolean Level2Status) {
        pref.putBoolean("Level2status", Level2Status);
        pref.flush();
    }

    public boolean getLevel2Status() {
        return pref.getBoolean("Level2status", false);
    }

    public void setLevel2Star(int Level2Star) {
        pref.putInteger("Level2star", Level2Star);
        pref.flush();
    }

    public int getLevel2Star() {
        return pref.getInteger("Level2star", 0);
    }

    public void setLevel3Status(boolean Level3Status) {
        pref.putBoolean("Level3status", Level3Status);
        pref.flush();
    }

    public boolean getLevel3Status() {
        return pref.getBoolean("Level3status", false);
    }

    public void setLevel3Star(int Level3Star) {
        pref.putInteger("Level3star", Level3Star);
        pref.flush();
    }

    public int getLevel3Star() {
        return pref.getInteger("Level3star", 0);
    }

    public void setLevel4Status(boolean Level4Status) {
        pref.putBoolean("Level4status", Level4Status);
        pref.flush();
    }

    public boolean getLevel4Status() {
        return pref.getBoolean("Level4status", false);
    }

    public void setLevel4Star(int Level4Star) {
        pref.putInteger("Level4star", Level4Star);
        pref.flush();
    }

    public int getLevel4Star() {
        return pref.getInteger("Level4star", 0);
    }

    public void setLevel5Status(boolean Level5Status) {
        pref.putBoolean("Level5status", Level5Status);
        pref.flush();
    }

    public boolean getLevel5Status() {
        return pref.getBoolean("Level5status", false);
    }

    public void setLevel5Star(int Level5Star) {
        pref.putInteger("Level5star", Level5Star);
        pref.flush();
    }

    public int getLevel5Star() {
        return pref.getInteger("Level5star", 0);
    }

    public void setLevel6Status(boolean Level6Status) {
        pref.putBoolean("Level6status", Level6Status);
        pref.flush();
    }

    public boolean getLevel6Status() {
        return pref.getBoolean("Level6status", false);
    }

    public void setLevel6Star(int Level6Star) {
        pref.putInteger("Level6star", Level6Star);
        pref.flush();
    }

    public int getLevel6Star() {
        return pref.getInteger("Level6star", 0);
    }

    public void setLevel7Status(boolean Level7Status) {
        pref.putBoolean("Level7status", Level7Status);
        pref.flush();
    }

    public boolean getLevel7Status() {
        return pref.getBoolean("Level7status", false);
    }

    public void setLevel7Star(int Level7Star) {
        pref.putInteger("Level7star", Level7Star);
        pref.flush();
    }

    public int getLevel7Star() {
        return pref.getInteger("Level7star", 0);
    }

    public void setLevel8Status(boolean Level8Status) {
        pref.putBoolean("Level8status", Level8Status);
        pref.flush();
    }

    public boolean getLevel8Status() {
        return pref.getBoolean("Level8status", false);
    }

    public void setLevel8Star(int Level8Star) {
        pref.putInteger("Level8star", Level8Star);
        pref.flush();
    }

    public int getLevel8Star() {
        return pref.getInteger("Level8star", 0);
    }

    public void setLevel9Status(boolean Level9Status) {
        pref.putBoolean("Level9status", Level9Status);
        pref.flush();
    }

    public boolean getLevel9Status() {
        return pref.getBoolean("Level9status", false);
    }

    public void setLevel9Star(int Level9Star) {
        pref.putInteger("Level9star", Level9Star);
        pref.flush();
    }

    public int getLevel9Star() {
        return pref.getInteger("Level9star", 0);
    }

    /**
     * Stored under "Level11InApp", a key separate from Level11status, and read as true when unset.
     */
    public void setLevelInApp(boolean setLevel11InApp) {
        pref.putBoolean("Level11InApp", setLevel11InApp);
        pref.flush();


    }

    public boolean getLevelInApp() {
        return pref.getBoolean("Level11InApp", true);
    }

    public void setLevel10Status(boolean Level10Status) {
        pref.putBoolean("Level10status", Level10Status);
        pref.flush();
    }

    public boolean getLevel10Status() {
        return pref.getBoolean("Level10status", false);
    }

    public void setLevel10Star(int Level10Star) {
        pref.putInteger("Level10star", Level10Star);
        pref.flush();
    }

    public int getLevel10Star() {
        return pref.getInteger("Level10star", 0);
    }

    public void setLevel11Status(boolean Level11Status) {
        pref.putBoolean("Level11status", Level11Status);
        pref.flush();
    }

    public boolean getLevel11Status() {
        return pref.getBoolean("Level11status", false);
    }

    public void setLevel11Star(int Level11Star) {
        pref.putInteger("Level11star", Level11Star);
        pref.flush();
    }

    public int getLevel11Star() {
        return pref.getInteger("Level11star", 0);
    }

    public void setLevel12Status(boolean Level12Status) {
        pref.putBoolean("Level12status", Level12Status);
        pref.flush();
    }

    public boolean getLevel12Status() {
        return pref.getBoolean("Level12status", false);
    }

    public void setLevel12Star(int Level12Star) {
        pref.putInteger("Level12star", Level12Star);
        pref.flush();
    }

    public int getLevel12Star() {
        return pref.getInteger("Level12star", 0);
    }

    public void setLevel13Status(boolean Level13Status) {
        pref.putBoolean("Level13status", Level13Status);
        pref.flush();
    }

    public boolean getLevel13Status() {
        return pref.getBoolean("Level13status", false);
    }

    public void setLevel13Star(int Level13Star) {
        pref.putInteger("Level13star", Level13Star);
        pref.flush();
    }

    public int getLevel13Star() {
        return pref.getInteger("Level13star", 0);
    }

    public void setLevel14Status(boolean Level14Status) {
        pref.putBoolean("Level14status", Level14Status);
        pref.flush();
    }

    public boolean getLevel14Status() {
        return pref.getBoolean("Level14status", false);
    }

    public void setLevel14Star(int Level14Star) {
        pref.putInteger("Level14star", Level14Star);
        pref.flush();
    }

    public int getLevel14Star() {
        return pref.getInteger("Level14star", 0);
    }

    public void setLevel15Status(boolean Level15Status) {
        pref.putBoolean("Level15status", Level15Status);
        pref.flush();
    }

    public boolean getLevel15Status() {
        return pref.getBoolean("Level15status", false);
    }

    public void setLevel15Star(int Level15Star) {
        pref.putInteger("Level15star", Level15Star);
        pref.flush();
    }

    public int getLevel15Star() {
        return pref.getInteger("Level15star", 0);
    }

    public void setShowHelp(boolean ShowHelp) {
        pref.putBoolean("ShowHelp10", ShowHelp);
        pref.flush();
    }

    /**
     * Defaults to true, so MainScreen's play button opens help until false is stored here.
     */
    public boolean getShowHelp() {
        return pref.getBoolean("ShowHelp10", true);
    }

    public void setHighScore(int score) {
        Gdx.app.log("score", "score in to highscore with score" + score);
        System.out.println("cming in highscore");
        // The reload must come first, because GetPosition compares against the fields it fills.
        GetHighScore();
        int pos = GetPosition(score);
        // the static counter lets only one score be stored per run
        if (counter < 1) {
            // Entries shift down. A new first pushes the old first to second and the old second to
            // third, dropping the old third; a new second pushes the old second to third. With 50,
            // 30, 0 stored, a score of 40 gets position 2 and leaves 50, 40, 30. Position 0
            // matches no case, so nothing is written or counted.
            switch (pos) {
                case 1:
                    pref.putInteger("first", score);
                    pref.putInteger("second", firstScore);
                    pref.putInteger("third", secondScore);
                    pref.flush();
                    counter++;
                    break;

                case 2:
                    pref.putInteger("second", score);
                    pref.putInteger("third", secondScore);
                    pref.flush();
                    counter++;
                    break;

                case 3:
                    pref.putInteger("third", score);
                    pref.flush();
                    counter++;
                    break;
            }
        }
    }

    // rank of the score among the top three, 0 if it does not place
    public int GetPosition(int score) {
        // A score equal to a stored one ranks below it, and an empty slot (0) accepts any score.
        // With 50, 30, 0 stored, a score of 30 does not beat second and third is empty, so it
        // returns 3; with 50, 30, 20 stored, a score of 20 returns 0.
        if (firstScore != 0 && score <= firstScore)
            if (secondScore != 0 && score <= secondScore)
                if (thirdScore != 0 && score <= thirdScore)
                    return 0;
                else
                    return 3;
            else
                return 2;
        else
            return 1;
    }

    public void GetHighScore() {
        if (pref == null)
            pref = Gdx.app.getPreferences("alienGame");

        // A missing key reads as 0, the value GetPosition treats as an empty slot.
        firstScore = pref.getInteger("first", 0);
        secondScore = pref.getInteger("second", 0);
        thirdScore = pref.getInteger("third", 0);
    }

    public void setCounterHelp(boolean helpCount) {
        if (pref == null)
            pref = Gdx.app.getPreferences("alienGame");

        // Written under "help"; getCounterHelp reads it back with a default of true.
        pref.putBoolean("help", helpCount);
        pref.flush();
    }

    public void getCounterHelp() {
        if (pref == null)
            pref = Gdx.app.getPreferences("alienGame");

        gethelpbool = pref.getBoolean("help", true);
    }

    public String getUserName() {
        // Gives the prompt text "Enter Your Name" when no name is saved, so a saved name equal to
        // that text looks the same as no name.
        return pref.getString("USER_NAME", "Enter Your Name");
    }

    public void setUserName(String name) {
        pref.putString("USER_NAME", name);
        pref.flush();
    }
}
