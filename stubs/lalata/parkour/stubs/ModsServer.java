// Stand-in for the mods server (a WordPress-style JSON API, not reachable here): serves the mod
// list at /wp-json/wp/v2/posts, the pictures it names at /images/NAME.png (solid-colour PNGs made
// here) and the files it offers at /files/NAME.mcpack (small zip packs), on this machine.
package lalata.parkour.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Serves the posts list as one fixed page, and sends none of the X-WP-Total or X-WP-TotalPages
 * headers that WordPress adds to collection answers.
 */
public class ModsServer {
    public static final int DEFAULT_PORT = 8765;
    public static final String LIST_PATH = "/wp-json/wp/v2/posts";
    private static final String NAME = "[A-Za-z0-9_-]+";

    private final HttpServer server;
    private final ExecutorService executor;
    private volatile String listJson;

    /** Binds to localhost on the given port (0: any free port); start() begins serving. */
    public ModsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "mods-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        listJson = defaultList();
    }

    public static ModsServer start(int port) throws IOException {
        ModsServer modsServer = new ModsServer(port);
        modsServer.server.start();
        return modsServer;
    }

    public static void main(String[] args) throws IOException {
        ModsServer modsServer = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Mods server at " + modsServer.getListUrl());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public String getListUrl() {
        return getBaseUrl() + LIST_PATH;
    }

    /** Serves the given JSON text as the mod list from now on. */
    public void setList(String json) {
        listJson = json;
    }

    public String getList() {
        return listJson;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Four mods; each content holds two pictures, the first one named without a scheme. */
    private String defaultList() {
        String[][] mods = {
                {"Sky Parkour", "sky"}, {"Lava Run", "lava"},
                {"Rainbow Jumps", "rainbow"}, {"Spiral Tower", "spiral"}};
        String host = "127.0.0.1:" + getPort();
        JsonArray list = new JsonArray();
        for (int i = 0; i < mods.length; i++) {
            String title = mods[i][0];
            String name = mods[i][1];
            JsonObject mod = new JsonObject();
            mod.addProperty("id", 101 + i);
            mod.add("title", rendered(title));
            mod.add("content", rendered("<p>" + title + ": a parkour map for Minecraft.</p>\n"
                    + "<figure><img src=\"" + host + "/images/" + name + "_1.png\"></figure>\n"
                    + "<p>Reach the top without falling.</p>\n<figure><img class=\"shot\" src=\"http://"
                    + host + "/images/" + name + "_2.png\" alt=\"\"></figure>"));
            mod.addProperty("jetpack_featured_media_url", "http://" + host + "/images/" + name + ".png");
            JsonObject file = new JsonObject();
            file.addProperty("name", name + ".mcpack");
            file.addProperty("title", title);
            file.addProperty("url", "http://" + host + "/files/" + name + ".mcpack");
            JsonArray files = new JsonArray();
            files.add(file);
            JsonObject meta = new JsonObject();
            meta.add("download_files", files);
            mod.add("meta_box", meta);
            list.add(mod);
        }
        return list.toString();
    }

    private static JsonObject rendered(String text) {
        JsonObject object = new JsonObject();
        object.addProperty("rendered", text);
        return object;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // Only the path is read, so query parameters such as page, per_page or search never
            // change the answer, whereas WordPress filters and pages the posts by them.
            String path = exchange.getRequestURI().getPath();
            // HEAD gets 405 here, though WordPress answers HEAD on its readable routes; POST to
            // the posts route, which WordPress treats as creating a post, also gets 405.
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
            } else if (path.equals(LIST_PATH) || path.equals(LIST_PATH + "/")) {
                send(exchange, 200, "application/json; charset=UTF-8",
                        listJson.getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/images/" + NAME + "\\.png")) {
                send(exchange, 200, "image/png", picture(path.substring(8, path.length() - 4)));
            } else if (path.matches("/files/" + NAME + "\\.mcpack")) {
                send(exchange, 200, "application/octet-stream",
                        pack(path.substring(7, path.length() - 7)));
            } else {
                // An unknown route under /wp-json gets plain text here, not the JSON error with
                // code rest_no_route that WordPress returns.
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A 64 x 64 PNG in one colour taken from the name. */
    static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.7f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A small .mcpack: a zip holding a manifest.json named after the pack; the same bytes on every fetch. */
    static byte[] pack(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry manifest = new ZipEntry("manifest.json");
            // A fixed time: the entry's default, the clock, changes the bytes between two fetches.
            manifest.setTime(0);
            zip.putNextEntry(manifest);
            zip.write(("{\"format_version\":2,\"header\":{\"name\":\"" + name + "\"}}")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
