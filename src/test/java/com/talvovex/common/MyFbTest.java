/*
 * Tests MyFb's HTTP exchanges on the plain JVM, with HeadlessFiles for Gdx.files and a new config
 * file in a temporary folder for each test. Requests go through the http.proxy properties either
 * to a GameServer or to this class's own HttpServer, whose handle() answers from the answers queue
 * in order. A single-thread background executor keeps that order equal to the order of the MyFb
 * calls. pump() runs only codeExecutor, as there is no Android looper here. Every wait gives up
 * after 500 pumps.
 */
package com.talvovex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.files.FileHandle;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.talvovex.jarvis.localsaving.JLocalSaver;
import com.talvovex.jarvis.task.TaskExecutor;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.LinkedList;
import java.util.concurrent.Executors;

/** MyFb and the game's server, with no Android: the server stand-in, or this test's own answers. */
public class MyFbTest implements HttpHandler {
	/**
	 * Queued replies, each a three-digit status, one space, then the body.
	 */
	final LinkedList<String> answers = new LinkedList<String>();
	HttpServer answering;

	@Before
	public void setUp() throws Exception {
		Gdx.files = new HeadlessFiles();
		File dir = Files.createTempDirectory("myfb").toFile();
		G.configSaver = new JLocalSaver<Config>(Config.class, new FileHandle(new File(dir, "config")));
		G.configSaver.load();
		G.config = G.configSaver.getData();
		G.config.loggedInFacebook = true;
		G.config.userFacebookUid = "100001";
		G.codeExecutor = new TaskExecutor();
		// one request at a time, so their handlers run in the order they were sent
		G.backgroundExecutorService = Executors.newSingleThreadExecutor();
		answering = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		answering.createContext("/", this);
		answering.start();
		// By default requests reach the answering server; a test may point them at a GameServer
		// with proxy().
		proxy(answering.getAddress().getPort());
	}

	@After
	public void tearDown() {
		answering.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		G.backgroundExecutorService.shutdown();
	}

	void proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
	}

	/** Answers each request with the next "code body" of answers. */
	public void handle(HttpExchange exchange) throws java.io.IOException {
		String answer = answers.poll();
		// For "500 1 9" the status is 500 and the body is "1 9".
		byte[] body = answer.substring(4).getBytes("UTF-8");
		exchange.sendResponseHeaders(Integer.parseInt(answer.substring(0, 3)), body.length);
		OutputStream output = exchange.getResponseBody();
		output.write(body);
		output.close();
	}

	void pump() throws InterruptedException {
		G.codeExecutor.update(0);
		Thread.sleep(10);
	}

	@Test
	public void progressAndConfigReachTheServer() throws Exception {
		GameServer server = new GameServer(0);
		proxy(server.getPort());
		G.config.setStarLevel(0, 3);
		MyFb.sendProgress(G.codeExecutor);
		// A fresh server hands out uid 1 for the first progress upload.
		for (int i = 0; i < 500 && G.config.divUid == 0; i++) pump();
		assertEquals(1, G.config.divUid);
		MyFb.submitConfigData(G.codeExecutor);
		for (int i = 0; i < 500 && G.config.lastSubmitConfig == 0; i++) pump();
		server.stop();
		assertTrue(G.config.lastSubmitConfig > 0);
		// The server keeps the submitted config as JSON, which carries the new divUid.
		assertTrue(server.getConfig(1).contains("\"divUid\":1"));
	}

	@Test
	public void negativeStatusOrHttpErrorChangesNothing() throws Exception {
		G.config.divUid = 5;
		answers.add("200 -1");
		answers.add("200 -3");
		answers.add("500 1 9");
		// the last answer has no uid: divUid becomes 0
		answers.add("200 1");
		MyFb.submitConfigData(G.codeExecutor);
		MyFb.sendProgress(G.codeExecutor);
		MyFb.sendProgress(G.codeExecutor);
		MyFb.sendProgress(G.codeExecutor);
		// Answers are taken in call order: submitConfigData gets -1 and sendProgress gets -3, then
		// the HTTP 500 whose body starts with 1; none of these changes anything. Only the final
		// "200 1" moves divUid off 5, ending the wait.
		for (int i = 0; i < 500 && G.config.divUid == 5; i++) pump();
		assertEquals(0, G.config.divUid);
		// lastSubmitConfig stays 0 because the config upload got a negative status.
		assertEquals(0, G.config.lastSubmitConfig);
	}

	@Test
	public void friendsRowsAreFilteredByFacebookFriendsAndSortedByStars() throws Exception {
		// The test fills allFriends itself and marks the list as just fetched; the one queued
		// answer covers the single server request.
		G.config.lastGetFriends = System.currentTimeMillis();
		G.config.allFriends.add(new MyFb.FriendInfo("111", "Ann", null));
		G.config.allFriends.add(new MyFb.FriendInfo("222", "Bob", null));
		G.config.allFriends.add(new MyFb.FriendInfo("333", "Cy", null));
		// 999 is no Facebook friend; 222's level is no number
		answers.add("200 1 ok\n111,4,1\n999,2,2\n222,x,3\n333,7,3\n");
		assertEquals(false, MyFb.updateFriendsProgress(G.codeExecutor, false));
		// lastFriendsCheck turns non-zero once the reply has been handled.
		for (int i = 0; i < 500 && G.config.lastFriendsCheck == 0; i++) pump();
		StringBuilder rows = new StringBuilder();
		for (MyFb.FriendInfo f : G.config.friendsPlayed) {
			rows.append(f.name).append(f.completedLevelIndex).append(f.stars).append(' ');
		}
		// 999 is dropped as no friend and Bob's non-numeric row gives level 0 and 0 stars; sorted
		// by stars that is Cy (3), Ann (1), Bob (0).
		assertEquals("Cy73 Ann41 Bob00 ", rows.toString());
	}

	@Test
	public void statusOnlyOrShortRowStillRebuildsTheFriends() throws Exception {
		G.config.lastGetFriends = System.currentTimeMillis();
		G.config.allFriends.add(new MyFb.FriendInfo("111", "Ann", null));
		G.config.friendsPlayed.add(new MyFb.FriendInfo("111", "Ann", null, 2, 2));
		// no friend has played: the status alone
		answers.add("200 1");
		MyFb.updateFriendsProgress(G.codeExecutor, false);
		for (int i = 0; i < 500 && G.config.lastFriendsCheck == 0; i++) pump();
		// A bare status clears the list of friends who played, even the entry set before.
		assertEquals(0, G.config.friendsPlayed.size());
		// a short row ends the rows; the rows before it count
		G.config.lastFriendsCheck = 0;
		answers.add("200 1\n111,4,1\n111,4\n");
		MyFb.updateFriendsProgress(G.codeExecutor, false);
		for (int i = 0; i < 500 && G.config.lastFriendsCheck == 0; i++) pump();
		// The short row "111,4" stops the parsing, and the full row before it gives level 4.
		assertEquals(4, G.config.friendsPlayed.get(0).completedLevelIndex);
	}
}
