package com.yd.yddashijie.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

/**
 * Stand-in for the app's back end and its SMS gateway, on this machine. It holds registered
 * phones, invitations and posts in memory, filled by the code that starts it, and answers the
 * requests of HttpInterface (GET query or POST form) with JSON. A sign-up code "sent" by SMS is
 * printed and kept as the phone's last code.
 */
public class StubServer {
	private final HttpServer server;
	private final Gson gson = new Gson();
	private final Random random = new Random();
	private final Set<String> phones = new HashSet<String>();
	private final Map<String, List<Map<String, String>>> invitees = new HashMap<String, List<Map<String, String>>>();
	private final List<Post> posts = new ArrayList<Post>();
	private final Map<String, String> codes = new HashMap<String, String>();

	private static class Post {
		String userName;
		String title;
		transient List<String> repliers;
	}

	/** Starts the server on port, 0 for a free one. */
	public StubServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		answer("/MyOffline", p -> {
			List<Map<String, String>> list = invitees.get(p.get("userName"));
			if (!"GetInviteByParentUserName".equals(p.get("action")) || list == null) {
				return Map.of("status", "0");
			}
			return Map.of("status", "1", "message", list);
		});
		answer("/MyInviton", p -> {
			List<Post> newList = new ArrayList<Post>();
			List<Post> reList = new ArrayList<Post>();
			for (Post post : posts) {
				if (post.userName.equals(p.get("userName"))) {
					newList.add(post);
				}
				if (post.repliers.contains(p.get("userName"))) {
					reList.add(post);
				}
			}
			return Map.of("NEWLIST", newList, "RELIST", reList);
		});
		answer("/Reg_Phone", p -> {
			String phone = p.get("phone");
			if (phones.contains(phone)) {
				return Map.of("State", "1");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(phone, code);
			System.out.println("SMS to " + phone + ": " + code);
			return Map.of("State", "0", "phone", phone);
		});
		answer("/Reg_VCode", p -> Map.of("State",
				p.get("code").equals(codes.get(p.get("phone"))) ? "0" : "1"));
		server.start();
	}

	private void answer(String path, Function<Map<String, String>, Object> answer) {
		server.createContext(path, exchange -> {
			String query = "GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI()
					.getRawQuery() : new String(exchange.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8);
			Map<String, String> params = new HashMap<String, String>();
			for (String pair : query.split("&")) {
				String[] nameValue = pair.split("=", 2);
				params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
						nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
			}
			byte[] body;
			synchronized (this) {
				body = gson.toJson(answer.apply(params)).getBytes(StandardCharsets.UTF_8);
			}
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
	}

	/** The address to point HttpInterface.HOST at. */
	public String getAddress() {
		return "http://localhost:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void register(String phone) {
		phones.add(phone);
	}

	public synchronized void invite(String parentUserName, String userName) {
		invitees.computeIfAbsent(parentUserName, k -> new ArrayList<Map<String, String>>())
				.add(Map.of("userName", userName));
	}

	/** A post that userName wrote and the repliers replied to. */
	public synchronized void post(String userName, String title, String... repliers) {
		Post post = new Post();
		post.userName = userName;
		post.title = title;
		post.repliers = Arrays.asList(repliers);
		posts.add(post);
	}

	/** The last code sent to phone, or null. */
	public synchronized String lastCode(String phone) {
		return codes.get(phone);
	}
}
