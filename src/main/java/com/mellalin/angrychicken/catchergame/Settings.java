/*
 * Persists the sound on/off flag as the text true or false on the first line of an external file
 * named .superjumper.
 */
package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
    public static boolean soundEnabled = true;
    public final static String file = ".superjumper";

    public static void load() {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(Gdx.files.external(Settings.file).read()));
            // An empty file gives a null line, which parses as false; a failure before this line
            // leaves soundEnabled unchanged.
            soundEnabled = Boolean.parseBoolean(in.readLine());
        } catch (Throwable e) {
            // file probably doesn't exist
        } finally {
            // in stays null when opening failed, so close is skipped; close errors are ignored.
            if (in != null) try { in.close(); } catch (IOException e) { }
        }
    }

    public static void save() {
        BufferedWriter out = null;
        try {
            // write(false) overwrites instead of appending, so the file holds only the latest
            // value; write errors are silently dropped.
            out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(Settings.file).write(false)));
            out.write(Boolean.toString(soundEnabled));
        } catch (Throwable e) {
        } finally {
            if (out != null) try { out.close(); } catch (IOException e) { }
        }
    }
    public static void addScore(int score) {
        for (int i = 0; i < 5; i++) {
        }
    }
}
