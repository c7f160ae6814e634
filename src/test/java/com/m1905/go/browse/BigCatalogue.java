/*
 * Builds a larger catalogue from the stock catalogue file and writes it to a temp file. It then
 * starts an ApiServer on a free port that reads that file, and points the app's API base property
 * at it. close puts the previous base back and stops the server, so use it in try-with-resources
 * to keep later tests on the usual server.
 */
package com.m1905.go.browse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m1905.stub.ApiServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * An API stand-in on its own port serving the stock catalogue grown to several pages: each film
 * seven times (titles "星港夜航 2", ...) and each home section four times. The app is pointed at
 * it until close().
 */
final class BigCatalogue implements AutoCloseable {
    private final ApiServer server;
    /**
     * Read before the constructor overrides the property, so close can restore it.
     */
    private final String before = System.getProperty("m1905.api");

    BigCatalogue() throws Exception {
        JsonObject cat = JsonParser.parseString(new String(Files.readAllBytes(
                new File("stubs/com/m1905/stub/catalogue.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray films = new JsonArray(), home = new JsonArray();
        for (int k = 1; k <= 7; k++) {
            for (JsonElement e : cat.getAsJsonArray("films")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                // Copy 1 keeps the stock id and title. Copy k adds 10*k to the id and appends " k"
                // to the title, so for k = 2 an id of 1001 becomes 1021.
                if (k > 1) {
                    f.addProperty("id", f.get("id").getAsInt() + 10 * k);
                    f.addProperty("title", f.get("title").getAsString() + " " + k);
                }
                films.add(f);
            }
        }
        for (int k = 0; k < 4; k++) {
            // Four copies of the home section list, in the same order, one after another.
            home.addAll(cat.getAsJsonArray("home"));
        }
        cat.add("films", films);
        cat.add("home", home);
        File file = File.createTempFile("catalogue", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), cat.toString().getBytes(StandardCharsets.UTF_8));
        // The catalogue path is set only while the server starts, and it is cleared in finally
        // even if start fails.
        System.setProperty("m1905.catalogue", file.getPath());
        try {
            // Port 0 lets the system pick a free port, which is read back through port().
            server = ApiServer.start(0);
        } finally {
            System.clearProperty("m1905.catalogue");
        }
        System.setProperty("m1905.api", "http://127.0.0.1:" + server.port() + "/");
    }

    @Override
    public void close() {
        System.setProperty("m1905.api", before);
        server.stop();
    }
}
