/*
 * Keeps the settings in one shared object: load() replaces it from hot_deposit.json in the config
 * folder, or writes the defaults there when that file is absent, and get() returns the current
 * one.
 */
package com.example.hotdeposit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class HotDepositConfig {
    /**
     * Set at class load, so get() gives defaults before any load() and keeps the old values if the
     * file cannot be read.
     */
    private static HotDepositConfig instance = new HotDepositConfig();

    public int scanRadius = 5;
    public boolean includeHotbar = false;
    public boolean spawnParticles = true;
    public boolean playSound = true;
    public boolean showActionBarMessage = true;

    /** Reads the config file, or writes it with the defaults. */
    public static void load() {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        Path file = FabricLoader.getInstance().getConfigDir().resolve("hot_deposit.json");
        try {
            if (Files.exists(file)) {
                // Keys absent from the file keep their defaults, because Gson fills an object made
                // by the no-argument constructor.
                instance = gson.fromJson(Files.readString(file), HotDepositConfig.class);
            } else {
                instance = new HotDepositConfig();
                Files.createDirectories(file.getParent());
                Files.writeString(file, gson.toJson(instance));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static HotDepositConfig get() {
        return instance;
    }
}
