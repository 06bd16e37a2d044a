// Stand-in for the game's server (tank.php?func=update|saveconfig|getfriends, as MyFb calls it) and
// for the host of the avatar pictures that the local Facebook graph's pic_square addresses name
// (/avatar/<uid>.jpg, a plain coloured square). A small JDK HttpServer on loopback; it keeps each
// player's level and points and the saved configs in memory. MyFb's URLs stay as written: the
// game's JVM is started with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
// Start: java -cp target/classes gameserver.GameServer [port]   (8099 when not given)
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Scanner;

import javax.imageio.ImageIO;

public class GameServer implements HttpHandler {
	private final HttpServer server;
	// fbid -> {uid, level index, points}
	private final HashMap<String, int[]> players = new HashMap<String, int[]>();
	// uid -> the config last saved
	private final HashMap<Integer, String> configs = new HashMap<Integer, String>();

	public GameServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
		System.out.println("game server stand-in on 127.0.0.1:" + server.getPort());
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized String getConfig(int uid) {
		return configs.get(uid);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		int code = 200;
		byte[] body;
		if (path.endsWith("/tank.php") && query != null && query.startsWith("func=")) {
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			body = tank(query.substring(5), form(exchange.getRequestBody())).getBytes("UTF-8");
		} else if (path.matches("/avatar/\\w+\\.jpg")) {
			exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
			body = avatar(path);
		} else {
			code = 404;
			body = "not found".getBytes("UTF-8");
		}
		exchange.sendResponseHeaders(code, body.length);
		OutputStream output = exchange.getResponseBody();
		output.write(body);
		output.close();
	}

	// a status line (negative on error), then for getfriends one "uid,level,stars" row a friend
	private String tank(String func, HashMap<String, String> form) {
		String fbid = form.get("fbid");
		int[] player = players.get(fbid);
		if ("update".equals(func) && fbid != null && fbid.length() > 0) {
			try {
				int level = Integer.parseInt(form.get("levelindex"));
				int points = Integer.parseInt(form.get("points"));
				if (player == null) {
					// The first update from an fbid gives it the next number, so the first fbid
					// seen gets 1 and the second gets 2; nothing is kept once the process stops.
					player = new int[] { players.size() + 1, 0, 0 };
					players.put(fbid, player);
				}
				player[1] = level;
				player[2] = points;
				return "1 " + player[0];
			} catch (NumberFormatException e) {
				return "-2";
			}
		} else if ("saveconfig".equals(func) && player != null
				&& String.valueOf(player[0]).equals(form.get("uid")) && form.get("config") != null) {
			configs.put(player[0], form.get("config"));
			return "1";
		} else if ("getfriends".equals(func) && form.get("friendlist") != null) {
			StringBuilder rows = new StringBuilder("1\n");
			for (String uid : form.get("friendlist").split(",")) {
				int[] friend = players.get(uid);
				if (friend != null) {
					rows.append(uid).append(',').append(friend[1]).append(',').append(friend[2]).append('\n');
				}
			}
			return rows.toString();
		}
		return "-1";
	}

	private static HashMap<String, String> form(InputStream input) throws IOException {
		HashMap<String, String> form = new HashMap<String, String>();
		Scanner scanner = new Scanner(input, "UTF-8").useDelimiter("&");
		while (scanner.hasNext()) {
			String pair = scanner.next();
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	// a 50x50 square in a colour of its own for each picture name
	private static byte[] avatar(String path) throws IOException {
		BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
		Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
		for (int x = 0; x < 50; x++) {
			for (int y = 0; y < 50; y++) {
				image.setRGB(x, y, color.getRGB());
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", bytes);
		return bytes.toByteArray();
	}
}
