/*
 * Links the game to Facebook and to a game server: it posts a story, loads the player's and
 * friends' profiles through the native platform layer, and exchanges progress and saved config
 * with the server over HTTP. Results land in shared G.config fields and are persisted with
 * G.configSaver.save(). Each call hands its work to a callback. Facebook replies arrive in
 * FacebookRequest.sentOk and server replies in HttpResponseHandler.run, both built with the given
 * codeExecutor. updateFriendsProgress chains the others: an optional friend-list refresh, then a
 * server lookup of which friends played, then a merge and sort into friendsPlayed and an avatar
 * download through DownloadAsyncTask.
 */
package com.talvovex.common;

import com.talvovex.jarvis.task.AsyncTask;
import com.talvovex.jarvis.task.TaskExecutor;
import com.talvovex.jarvis.facebook2.FacebookRequest;
import com.talvovex.jarvis.filecrypt2.EncryptedFiles;
import com.talvovex.jarvis.http.HttpRequests;
import com.talvovex.jarvis.http.HttpResponseHandler;
import com.talvovex.jarvis.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.concurrent.Executor;

public class MyFb {
	private MyFb() {
	}

	/**
	 * One friend's profile plus progress. The server lookup builds these with only uid, level and
	 * stars, and updateFriendsProgress fills in name and avatar from allFriends. The
	 * three-argument constructor marks progress as unknown, with level -1 and 0 stars.
	 */
	public static class FriendInfo implements Comparable<FriendInfo> {
		public String uid;
		public String name;
		public String avatar;
		public int completedLevelIndex;
		public int stars;
		
		public FriendInfo() {
		}

		public FriendInfo(String uid, String name, String avatar) {
			this(uid, name, avatar, -1, 0);
		}

		public FriendInfo(String uid, String name, String avatar,
				int completedLevelIndex, int stars) {
			this.uid = uid;
			this.name = name;
			this.avatar = avatar;
			this.completedLevelIndex = completedLevelIndex;
			this.stars = stars;
		}

		// descending
		@Override
		public int compareTo(FriendInfo another) {
			// Star counts outside 1..3, including the default of 0, rank as 1. Subtracting this
			// from the other puts higher stars first: this with 3 and another with 1 gives 1 - 3 =
			// -2, so this sorts earlier.
			int thisStars = 
					this.stars <= 0 || this.stars > 3 ? 1 :
							this.stars;
			int otherStars = 
					another.stars <= 0 || another.stars > 3 ? 1 :
							another.stars;
			
			return otherStars - thisStars;
		}

		@Override
		public boolean equals(Object obj) {
			// Identity is the uid, compared ignoring case, and allFriends.indexOf relies on this
			// to match server rows to known friends. A null uid on this side is never equal to
			// anything, not even itself.
			if (!(obj instanceof FriendInfo) || this.uid == null)
				return false;
			else
				return this.uid.equalsIgnoreCase(((FriendInfo) obj).uid);
		}
	}

	/**
	 * Posts a fixed story through the platform layer. runnable may be null, and it runs only after
	 * the reply's first element reads without a JSONException.
	 */
	public static void publish(TaskExecutor codeExecutor, final Runnable runnable) {
		G.flatformNative.fbPublish("Tank Battle", // name
				"Heavy Weapon alike game", // caption
				"The world is at war! Upgrade and config your unique ultimate tank to battle with your enemies!", // description
				"https://play.google.com/store/apps/details?id=com.example.tankbattle", // link
				"http://games.example/wp-content/uploads/2014/01/200.png", // picture
				new FacebookRequest(codeExecutor) {

					@Override
					protected void sentOk(JSONArray result) {
						try {
							Logger.debug("publish ok ", result.getJSONObject(0));
							if(runnable != null)
								runnable.run();
						} catch (JSONException e) {
							Logger.error("read json error", e);
						}
					}
				});
	}

	public static void requestFriends(TaskExecutor codeExecutor, final Runnable runnable) {
		Logger.debug("fb: request friends");
		String fql = "SELECT uid, name, pic_square FROM user WHERE uid IN (SELECT uid2 from friend WHERE uid1 = me())";
		G.flatformNative.fbRequest(fql, new FacebookRequest(codeExecutor) {
					@Override
					protected void sentOk(JSONArray result) {
						try {
							Logger.debug("fb request respone: friends total: ",
									result.length());
							// The list is cleared before filling, so it mirrors this reply alone.
							// A JSONException midway leaves it partly filled, with lastGetFriends
							// unchanged and runnable not run.
							G.config.allFriends.clear();

							for (int i = 0, n = result.length(); i < n; i++) {
								JSONObject fInfo = result.getJSONObject(i);
								// toString turns a numeric uid in the reply into the string form
								// that equals and the server friend list use.
								String fUid = fInfo.get("uid").toString();
								String fName = fInfo.get("name").toString();
								String fAvatar = fInfo.get("pic_square")
										.toString();
								Logger.debug("fb friend: ", fUid, " | ", fName,
										" | ", fAvatar);
								FriendInfo info = new FriendInfo(fUid, fName, fAvatar);
								G.config.allFriends.add(info);
							}

							// Stamped only after every row has parsed; updateFriendsProgress
							// compares it with a five-day window to decide when to fetch the list
							// again.
							G.config.lastGetFriends = System.currentTimeMillis();
							G.configSaver.save();

							if(runnable != null)
								runnable.run();
						} catch (JSONException e) {
							Logger.error("read json error", e);
						}
					}
				});

	}
	
	public static void requestMe(TaskExecutor codeExecutor, final Runnable runnable) {
		
		String fql = "SELECT uid, name, pic_square FROM user WHERE uid = me()";
		G.flatformNative.fbRequest(fql, new FacebookRequest(codeExecutor) {
					@Override
					protected void sentOk(JSONArray result) {
						try {
							JSONObject fInfo = result.getJSONObject(0);
							Logger.debug("request user ok: ", fInfo);
							// The avatar url and the fixed target path fb/me.jpg go to a
							// DownloadAsyncTask as one url/path pair. The uid stored next is the
							// fbid that sendProgress and submitConfigData send.
							new DownloadAsyncTask(G.backgroundExecutorService, codeExecutor, fInfo.get("pic_square").toString(), "fb/me.jpg");
							G.config.userFacebookUid = fInfo.get("uid").toString();
							if(runnable != null)
								runnable.run();
						} catch (JSONException e) {
							Logger.error("read json error", e);
						}
					}
				});
	}

	/**
	 * Sends the last completed level and its star level, and does nothing unless logged in. The
	 * server's reply sets divUid, which submitConfigData requires to be non-zero.
	 */
	public static void sendProgress(TaskExecutor codeExecutor) {
		if (!G.config.loggedInFacebook) {
			return;
		}

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("fbid", G.config.userFacebookUid);
		params.put("levelindex", G.config.getLastCompletedLevelIndex());
		params.put("points", G.config.getStarLevel(G.config.getLastCompletedLevelIndex()));

		String url = "http://games.example/api/tankbattle/tank.php?func=update";
		Logger.debug(new Object[]{"fb send progress: ", url});
		HttpRequests.post(G.backgroundExecutorService,
				url, params, new HttpResponseHandler(codeExecutor) {
					@Override
					protected void run() {
						if (!requestSuccess || responseCode != 200) {
							Logger.debug("can not send current playing progress to server");
							return;
						}
						
						 Logger.debug(new Object[]{"fb send progress response: ",
                                 				response});

						// first value is the status (negative on error), the next one the user id
						Scanner scanner = new Scanner(response);
						// err code
						if (!scanner.hasNextInt() || scanner.nextInt() < 0) {
							Logger.debug("server error: " + response);
							return;
						}
						
						//success
						int newUid = 0;
						// A reply holding only a status, such as "1", leaves newUid at 0, while "1
						// 42" stores 42. A negative status such as "-3" has already returned above
						// without changing anything.
						try {
							if(scanner.hasNextInt()){
								newUid = scanner.nextInt();
							}
						}
						catch(NumberFormatException e){
							Logger.error("send progress response parse error", e);
						}

						Logger.debug("fb send progress response: ",
                				newUid);
						
						// Stored even when it is 0, and a 0 here keeps submitConfigData from
						// sending anything.
						G.config.divUid = newUid;
						G.configSaver.save();
					}
				});
	}
	
	
	public static void submitConfigData(TaskExecutor codeExecutor) {
		long now = System.currentTimeMillis();
		// Runs at most once per hour, since 3600000 ms is 60 minutes after the last accepted
		// submission. It also needs a login and a divUid from sendProgress.
		if (!G.config.loggedInFacebook || G.config.divUid == 0 || now - G.config.lastSubmitConfig < 3600000L
				) {
			return;
		}

		
		Logger.debug("submit config data");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", G.config.divUid);
		params.put("fbid", G.config.userFacebookUid);
		params.put("config", G.configSaver.getDataString());

		String url = "http://games.example/api/tankbattle/tank.php?func=saveconfig";
		HttpRequests.post(G.backgroundExecutorService,
				url, params, new HttpResponseHandler(codeExecutor) {
					@Override
					protected void run() {
						if (!requestSuccess || responseCode != 200) {
							Logger.debug("can not submit config data");
							return;
						}
						

						// a negative status is an error code
						Scanner scanner = new Scanner(response);
						// err code
						if (!scanner.hasNextInt() || scanner.nextInt() < 0) {
							Logger.debug(new Object[]{"submit config data server error: ", response});
							return;
						}
						
						// Stamped only when the server returns a non-negative status, so a failed
						// submission is tried again on a later call. This method calls no save
						// after it.
						G.config.lastSubmitConfig = System.currentTimeMillis();
						Logger.debug("submit config data ok");
					}
				});
	}

	public static boolean updateFriendsProgress(final TaskExecutor codeExecutor,
			final boolean force) {
		final long now = System.currentTimeMillis();
		// Skipped unless logged in and 30 minutes (1800000 ms) have passed since the last finished
		// check. force does not bypass this; it only forces the friend-list refresh below.
		if (!G.config.loggedInFacebook || now - G.config.lastFriendsCheck < 1800000L) {
			return false;
		}
		
		// Shared by the two runnables below: the server reply handler fills it and updateFriends
		// reads it.
		final ArrayList<FriendInfo> newFriendsPlayed = new ArrayList<FriendInfo>();

		Logger.debug("fb: update friends progress");

		// Rebuilds friendsPlayed from the server rows, taking name and avatar from allFriends and
		// level and stars from the server row. Rows whose uid is not in allFriends are dropped.
		final Runnable updateFriends = new Runnable() {
			
			@Override
			public void run() {
				ArrayList<FriendInfo> allFriends = G.config.allFriends;
				ArrayList<FriendInfo> friendsPlayed = G.config.friendsPlayed;
				

				friendsPlayed.clear();

				
				ArrayList<String> avatarUrls = new ArrayList<String>();
				for (FriendInfo nfp : newFriendsPlayed) {
					int index = allFriends.indexOf(nfp);
					if (index != -1) {
						FriendInfo fi = allFriends.get(index);
						String newUid = fi.uid,
							   newName = fi.name,
							   newAvatar = fi.avatar;
						int completedLevels = nfp.completedLevelIndex;
						int stars = nfp.stars;
						
						FriendInfo info = new FriendInfo(newUid, newName, newAvatar, completedLevels, stars);
						friendsPlayed.add(info);
						
						// A uid containing a slash or backslash stays in friendsPlayed but gets no
						// avatar download, because the uid becomes part of the file path
						// fb/<uid>.jpg.
						if (!isSingleNameSegment(newUid)) {
							Logger.debug("fb friend uid is not a file name: ", newUid);
							continue;
						}
						
						String fileName = "fb/" + newUid + ".jpg";
						
						// Urls and paths go in alternating order, which is the pair layout
						// DownloadAsyncTask.background reads.
						avatarUrls.add(newAvatar);
						avatarUrls.add(fileName);
					}
				}
				
				// Sorted by FriendInfo.compareTo, highest stars first. lastFriendsCheck is stamped
				// only here, so a failed server reply leaves the 30-minute window open for a
				// retry.
				Collections.sort(friendsPlayed);
				G.config.lastFriendsCheck = System.currentTimeMillis();
				G.configSaver.save();
				
				String[] urlsFiles = new String[avatarUrls.size()];
				avatarUrls.toArray(urlsFiles);
				
				// new data ready, start download avatar
				new DownloadAsyncTask(G.backgroundExecutorService, codeExecutor, urlsFiles);
			}
		};
		
		// Posts every known uid to the server. This runs either right away or after requestFriends
		// has refreshed allFriends.
		Runnable getFriendsProgress = new Runnable() {
			
			@Override
			public void run() {
				Logger.debug("fb: contact server for friends");

				StringBuilder sb = new StringBuilder();
				for (FriendInfo fInfo : G.config.allFriends) {
					sb.append(fInfo.uid).append(",");
				}
				// Drops the trailing comma, so uids a and b become "a,b". With no friends the list
				// is sent empty.
				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}

				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("friendlist", sb.toString());

				String url = "http://games.example/api/tankbattle/tank.php?func=getfriends";
				Logger.debug(new Object[]{"contact server for friend: ", url});
				HttpRequests.post(G.backgroundExecutorService,
						url , params,
						new HttpResponseHandler(codeExecutor) {
					@Override
					protected void run() {
						Logger.debug(new Object[]{"fb contact server for friends respone: ",
                                response});

						if (!requestSuccess || responseCode != 200) {
							return;
						}

						// first value is the status, negative on error
						Scanner scanner = new Scanner(response);
						// err code
						if (!scanner.hasNextInt() || scanner.nextInt() < 0) {
							Logger.debug("server error: ", response);
							return;
						}

						// skip the rest of the status line, if the reply has more than the status
						if (scanner.hasNextLine()) {
							// Consumes the rest of the status line so the loop starts at the first
							// friend row.
							scanner.nextLine();
						}

						// Rows from an earlier reply are discarded.
						newFriendsPlayed.clear();
						try {
							while (scanner.hasNextLine()) {
								// Each row is uid,completedLevels,stars, for example abc,5,3. A
								// field that is not a number leaves it and any field after it at
								// 0.
								String[] arr = scanner.nextLine().split(",");
								String fUid = arr[0];
								String sCompletedLevels = arr[1];
								String sStars = arr[2];

								int completedLevels = 0;
								int stars = 0;
								try {
									completedLevels = Integer.parseInt(sCompletedLevels);
									stars = Integer.parseInt(sStars);
								}
								catch(NumberFormatException e){
									Logger.error("convert error", e);
								}
								
								newFriendsPlayed.add(new FriendInfo(fUid, null, null, completedLevels, stars));

								Logger.debug("friend from server: ", fUid,
										" | ", completedLevels);
							}
						}
						catch(NoSuchElementException e){
							Logger.error("http response scanner error", e);
						}
						catch(ArrayIndexOutOfBoundsException e){
							// A row with fewer than three fields ends the loop here. Rows read
							// before it are kept and still merged below.
							Logger.error("http response short row", e);
						}

						// Runs for any reply with a non-negative status, even one with no rows,
						// which empties friendsPlayed.
						updateFriends.run();
					}
				});
			}
		};
		
		

		// 432000000 ms is five days. Only this branch returns true, after starting the friend-list
		// refresh; the other branch runs the lookup at once and returns false.
		if (force || now - G.config.lastGetFriends >= 432000000L) {
			MyFb.requestFriends(codeExecutor, getFriendsProgress);
			return true;
		}
		else
		{
			getFriendsProgress.run();
		}
		
		return false;
	}

	/**
	 * Rejects null and any name that holds a path separator, so the uid stays a single file name
	 * under fb/.
	 */
	private static boolean isSingleNameSegment(String name) {
		return name != null && name.indexOf('/') < 0 && name.indexOf('\\') < 0;
	}

	/**
	 * Downloads each url into a file written through EncryptedFiles and reports the number of
	 * finished pairs to done.
	 */
	static class DownloadAsyncTask extends AsyncTask<String, Integer, Integer> {
		private final static int TEMPORARY_BYTE_ARRAY_SIZE = 2048;

		public DownloadAsyncTask(Executor backgroundExecutor, TaskExecutor codeExecutor,
				String... params) {
			super(backgroundExecutor, codeExecutor, params);
		}

		// params holds pairs of source url and target file path
		@Override
		public Integer background(String... params) {
			int count = 0;
			// params are read as url, path pairs, stepping by two. Each pair succeeds or fails on
			// its own, and a failure is logged without stopping the rest. A trailing url with no
			// path fails on the index and is not counted.
			for (int i = 0, n = params.length; i < n; i += 2) {
				BufferedInputStream bis = null;
				OutputStream os = null;
				try {
					bis = new BufferedInputStream(new URL(params[i])
							.openStream());

					os = EncryptedFiles.file(params[i + 1]).write(false);

					byte buffer[] = new byte[TEMPORARY_BYTE_ARRAY_SIZE];
					// Copies in 2048-byte chunks until read returns -1 at the end of the stream.
					for (;;) {
						int readCount = bis.read(buffer);
						if (readCount != -1) {
							os.write(buffer, 0, readCount);
						} else {
							break;
						}
					}

					// count is the number of pairs copied in full, so three pairs with one bad url
					// give a result of 2.
					count++;
					Logger.debug("dowloaded: ", params[i], " | ", params[i + 1]);
				} catch (Exception e) {
					Logger.error("Error while download file from url", e);
				} finally {
					try {
						if (bis != null) {
							bis.close();
						}
						if (os != null) {
							os.close();
						}
					} catch (IOException e) {
						Logger.error("Error while closing stream", e);
					}
				}
			}
			return count;
		}

		@Override
		public void done(Integer result) {
			Logger.debug("download completed: " + result);
		}

		@Override
		public void updateProgress(Integer progress) {
		}
	}
}
