// Stand-in for Minecraft's MutableText: a key read from the lang files, or a literal.
package net.minecraft;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import standin.Launch;

public record class_5250(String text, Object[] args) implements class_2561 {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    static {
        for (JsonObject mod : Launch.mods()) {
            InputStream in = class_5250.class.getResourceAsStream("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (in != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
        }
    }

    /**
     * Keys come only from the mods' own en_us files, while Minecraft also loads its own and the
     * chosen locale's.
     */
    public String getString() { return args == null ? text : String.format(LANGUAGE.getOrDefault(text, text), args); }
    public String toString() { return getString(); }
}
