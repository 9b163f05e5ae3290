// Stand-in for the media server (media.example) that the app downloads its audio and video from,
// which can't be had here: a small HTTP file server over a folder. It answers GET of a path with
// that file under the folder and its real Content-Length, and 404 where the file is absent. The
// app reaches it as an HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=<port>): the request
// line then carries the whole url, and the server serves its path.
// Run: java stubs/media/MediaServer.java <folder> [port]
package media;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class MediaServer {
	private final HttpServer server;

	public MediaServer(File folder, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			if (!exchange.getRequestMethod().equals("GET") || !file.isFile()) {
				exchange.sendResponseHeaders(exchange.getRequestMethod().equals("GET") ? 404 : 405, -1);
			} else {
				exchange.sendResponseHeaders(200, file.length());
				try (OutputStream out = exchange.getResponseBody()) {
					Files.copy(file.toPath(), out);
				}
			}
			exchange.close();
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		MediaServer server = new MediaServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
		System.out.println("Serving " + args[0] + " on 127.0.0.1:" + server.port());
	}
}
