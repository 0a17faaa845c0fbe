// Stand-in for an Elasticsearch server: its index API, in memory.
package elasticsearch;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ElasticsearchServer {

	public final Map<String, String> documents = new ConcurrentHashMap<>();

	private final Map<String, Integer> versions = new ConcurrentHashMap<>();

	private int seqNo;

	public final HttpServer httpServer;

	public ElasticsearchServer(int port) throws IOException {
		httpServer = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		httpServer.createContext("/", this::handle);
		httpServer.start();
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String[] parts = path.split("/");
		String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		// Only PUT or POST to /index/type/id is stored. Anything else, including POST to
		// /index/type/ with no id, gets {} and 400 in this stub, unlike Elasticsearch, which
		// generates ids and serves its other APIs.
		boolean index = exchange.getRequestMethod().matches("PUT|POST") && parts.length == 4;
		int version = index ? versions.merge(path, 1, Integer::sum) : 0;
		byte[] answer = (index ? String.format("{\"_index\":\"%s\",\"_type\":\"%s\",\"_id\":\"%s\",\"_version\":%d,\"result\":\"%s\","
				+ "\"_shards\":{\"total\":1,\"successful\":1,\"failed\":0},\"_seq_no\":%d,\"_primary_term\":1}",
				parts[1], parts[2], parts[3], version, version == 1 ? "created" : "updated", seqNo++) : "{}").getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(index ? version == 1 ? 201 : 200 : 400, answer.length);
		exchange.getResponseBody().write(answer);
		exchange.close();
		if (index) {
			documents.put(path, body);
			System.out.println(exchange.getRequestMethod() + " " + path + " " + body);
		}
	}

	public static void main(String[] args) throws IOException {
		new ElasticsearchServer(args.length > 0 ? Integer.parseInt(args[0]) : 9200);
	}
}
