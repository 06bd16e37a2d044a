package com.talvovex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.facebook.Session;
import com.talvovex.battletank.MainActivity;
import com.talvovex.jarvis.filecrypt2.EncryptedFiles;
import com.talvovex.jarvis.localsaving.JLocalSaver;
import com.talvovex.jarvis.task.TaskExecutor;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

/** Facebook through AndroidFlatform and the sign-in stand-in, the game's server stand-in behind the proxy. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest implements Runnable {
	GameServer server;
	int ran;

	@Before
	public void setUp() throws Exception {
		GdxNativesLoader.disableNativesLoading = true;
		Robolectric.buildActivity(MainActivity.class).setup();
		// As GameApplication.create would, which never runs without a GL surface
		G.configSaver = new JLocalSaver<Config>(Config.class, EncryptedFiles.open(null, "config"));
		G.configSaver.load();
		G.config = G.configSaver.getData();
		G.codeExecutor = new TaskExecutor();
		G.backgroundExecutorService = Executors.newCachedThreadPool();
		server = new GameServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		// getPort() gives the port the server actually listens on, so the proxy points at it.
		System.setProperty("http.proxyPort", "" + server.getPort());
	}

	@After
	public void tearDown() {
		server.stop();
		G.backgroundExecutorService.shutdown();
		Session.setActiveSession(null);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		while (Session.friends.length() > 0) Session.friends.remove(0);
	}

	public void run() {
		// Completion callback handed to MyFb; each finished request adds one.
		ran++;
	}

	/** Runs the UI thread's and then the GL thread's work a few times while the downloads go on. */
	void pump() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		G.codeExecutor.update(0);
		Thread.sleep(10);
	}

	@Test
	public void logsInWithTheAvatarThenShares() throws Exception {
		MyFb.requestMe(G.codeExecutor, this);
		// Waits for both the callback and a non-empty avatar file, since the picture download can
		// finish after the callback.
		for (int i = 0; i < 500 && !(ran == 1 && Gdx.files.local("fb/me.jpg").length() > 0); i++) pump();
		assertEquals("100001", G.config.userFacebookUid);
		assertTrue(Gdx.files.local("fb/me.jpg").length() > 0);
		MyFb.publish(G.codeExecutor, this);
		// The publish callback makes the second call, so ran reaching 2 means the post is done.
		for (int i = 0; i < 500 && ran < 2; i++) pump();
		assertEquals(2, ran);
		// The newest feed entry is the one just published.
		JSONObject post = Session.feed.getJSONObject(Session.feed.length() - 1);
		assertEquals("Tank Battle", post.getString("name"));
	}

	@Test
	public void friendsProgressComesFromFacebookAndTheServer() throws Exception {
		// friend 111 has played: level 3 done with 2 stars
		G.config.loggedInFacebook = true;
		G.config.userFacebookUid = "111";
		// Stars 2 for levels 0 to 3, so the progress sent says level 3 is done with 2 stars.
		for (int level = 0; level <= 3; level++) G.config.setStarLevel(level, 2);
		MyFb.sendProgress(G.codeExecutor);
		// divUid turns non-zero once the server has answered the progress upload.
		for (int i = 0; i < 500 && G.config.divUid == 0; i++) pump();
		Session.friends.put(new JSONObject("{uid:'111',name:'Ann',pic_square:'http://games.example/avatar/111.jpg'}"));
		Session.friends.put(new JSONObject("{uid:'222',name:'Bob',pic_square:'http://games.example/avatar/222.jpg'}"));
		assertTrue(MyFb.updateFriendsProgress(G.codeExecutor, true));
		for (int i = 0; i < 500 && Gdx.files.local("fb/111.jpg").length() == 0; i++) pump();
		// Both Facebook friends are listed, but only 111 has progress on the server, so Bob is not
		// among those who played.
		assertEquals(2, G.config.allFriends.size());
		assertEquals(1, G.config.friendsPlayed.size());
		MyFb.FriendInfo ann = G.config.friendsPlayed.get(0);
		assertEquals("Ann 3 2", ann.name + " " + ann.completedLevelIndex + " " + ann.stars);
		assertTrue(Gdx.files.local("fb/111.jpg").length() > 0);
	}
}
