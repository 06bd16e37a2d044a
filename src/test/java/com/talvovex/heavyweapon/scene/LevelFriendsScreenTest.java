/*
 * Drives the world map's friend avatar through the running game. With a played friend in the
 * config, the map shows an avatar. Tapping it opens the friends screen, and tapping that screen's
 * first actor must bring back the same map. The map reports progress over HTTP, so the test starts
 * a GameServer on a free port and points the JVM's HTTP proxy properties at it. The teardown stops
 * the server and clears both properties so they do not leak into later tests.
 */
package com.talvovex.heavyweapon.scene;

import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.talvovex.common.G;
import com.talvovex.common.MyFb;

import gameserver.GameServer;

public class LevelFriendsScreenTest {
	private GameServer server;

	@After
	public void tearDown() {
		Screens.stop();
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** The actor under the group that has a listener of the type */
	private static Actor withListener(Group group, Class<? extends EventListener> type) {
		// Depth first: an actor's own listeners are checked before its children, so the first
		// match in child order wins; null comes back when nothing in the tree has such a listener.
		for (Actor a : group.getChildren()) {
			for (EventListener l : a.getListeners()) {
				if (type.isInstance(l)) {
					return a;
				}
			}
			Actor found = a instanceof Group ? withListener((Group) a, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void friendAvatarOpensTheFriendsOverTheMapAndATapCloses() throws Exception {
		// The map reports progress to the game's server: the local one
		server = new GameServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getPort());
		MainMenuScene menu = Screens.start();
		G.config.loggedInFacebook = true;
		G.config.friendsPlayed.add(new MyFb.FriendInfo("7", "Ann", null, 0, 3));
		Screens.tap(menu, "worldMapButton");
		WorldMapScreen map = Screens.show(WorldMapScreen.class);
		Stage stage = (Stage) Screens.field(map, "stage");
		Screens.tap(withListener(stage.getRoot(), FriendAvatarClickListener.class));
		LevelFriendsScreen friends = Screens.show(LevelFriendsScreen.class);
		Screens.tap(((Stage) Screens.field(friends, "stage")).getActors().first());
		assertSame(map, Screens.show(WorldMapScreen.class));
	}
}
