package com.selmelia.weike.fileserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the app's file server. A POST to /upload followed by the server path (such as
 * /upload/upload/chat/20261216/id/l.jpg) keeps the body as that path in its folder and answers
 * the path; a POST without a path is refused with 400.
 * Run: java stubs/com/selmelia/weike/fileserver/FileServer.java PORT FOLDER
 */
public class FileServer {

	private static final String CONTEXT = "/upload";

	public static HttpServer start(int port, final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(CONTEXT, new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath().substring(CONTEXT.length());
				InputStream body = exchange.getRequestBody();
				int code = 400;
				String answer = "no server path";
				if (path.length() > 1) {
					File file = new File(folder, path);
					file.getParentFile().mkdirs();
					Files.copy(body, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
					code = 200;
					answer = path;
				}
				body.close();
				byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(code, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("file server on port " + args[0] + ", keeping uploads in " + args[1]);
	}
}
