// A stand-in for the price server that RestProvider's BASE_URL names, which can't be had here.
// Run: java stubs/PriceServer.java PORT FILE. FILE is a properties file with kurs, arabika.tanggal,
// arabika.harga, robusta.tanggal and robusta.harga; it is read again on every request. The app
// reaches this server as its HTTP proxy (http.proxyHost/http.proxyPort), so only the path counts.

import com.sun.net.httpserver.HttpServer;

import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

public class PriceServer {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			Properties prices = new Properties();
			try (Reader in = Files.newBufferedReader(Paths.get(args[1]))) {
				prices.load(in);
			}
			String path = exchange.getRequestURI().getPath(), body = null;
			if (path.equals("/prices/kurs") && prices.getProperty("kurs") != null) {
				body = "{\"kurs\":\"" + prices.getProperty("kurs") + "\"}";
			} else if (path.equals("/prices/arabika") || path.equals("/prices/robusta")) {
				String bean = path.substring("/prices/".length());
				String tanggal = prices.getProperty(bean + ".tanggal"), harga = prices.getProperty(bean + ".harga");
				if (tanggal != null && harga != null) {
					body = "{\"tanggal\":\"" + tanggal + "\",\"harga\":" + harga + "}";
				}
			}
			byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json");
			exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		System.out.println("Price server on 127.0.0.1:" + args[0] + ", prices from " + args[1]);
	}
}
