// Stand-in for the Facebook SDK 3.x com.facebook.HttpMethod: the two request methods the game uses.
package com.facebook;

/**
 * The real enum also has DELETE.
 */
public enum HttpMethod {
	GET, POST
}
