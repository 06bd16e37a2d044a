/*
 * Lists the friends in G.config.friendsPlayed whose completed level equals the constructor's level
 * index, in a centred scroll pane over a dimmed backdrop. Each friend shows as a picture read
 * through EncryptedFiles at fb/<uid>.jpg beside their name. Textures loaded here are kept in a
 * list this screen owns and frees in dispose. The back key closes the screen.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.talvovex.common.G;
import com.talvovex.common.MyFb;
import com.talvovex.common.R;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.filecrypt2.EncryptedFiles;
import com.talvovex.jarvis.log.Logger;
import com.talvovex.jarvis.scene.Scene;

import java.util.ArrayList;

public class LevelFriendsScreen extends Scene {

	private R.ButtonAtlas buttonAtlas;
	private Stage stage;
	
	private final int levelIndex;
	
	private ArrayList<Texture> textures = new ArrayList<Texture>();
	
	public LevelFriendsScreen(int levelIndex) {
		this.levelIndex = levelIndex;
	}
	
	/**
	 * Returns null instead of throwing when the file is missing or cannot be decoded, after
	 * logging it; only textures that were created are recorded for disposal.
	 */
	private Texture loadTexture(FileHandle file)
	{
		Texture tex;
		try {
			tex = new Texture(file);
			textures.add(tex);
		} catch (Exception ex) {
			tex = null;
			Logger.error("texture file does not exist or corrupt", ex);
		}
		return tex;
	}
	
	@Override
	public ResourceBag createView() {
		ResourceGroup assets = new ResourceGroup();
		assets.add(G.r.buttonAtlas);
		assets.add(G.r.font20NoStroke);
		return G.resourceManager.load(assets);
	}
	
	@Override
	public void update(float delta) {
		stage.act(delta);
	}
	
	@Override
	public void onCreate() {
		
		buttonAtlas = (R.ButtonAtlas) view.getUserData(G.r.buttonAtlas);
		Label.LabelStyle labelStyle = new Label.LabelStyle(view.get(G.r.font20NoStroke, BitmapFont.class), Color.WHITE);
		
		stage = new Stage(new StretchViewport(960, 640));
		addInputProcessor(stage);
		
		Image img;
		
		img = new Image(buttonAtlas.black);
		img.setColor(1, 1, 1, 0.6f);
		stage.addActor(img);
		
		Table table = new Table();
		Texture tex;
		for (MyFb.FriendInfo info : G.config.friendsPlayed) {
			if (info.completedLevelIndex == this.levelIndex) {
				tex = loadTexture(EncryptedFiles.getFile("fb/" + info.uid + ".jpg"));
				// A failed load still adds an empty image, so each row keeps its picture and name
				// columns aligned.
				if (tex != null)
					table.add(new Image(tex)).align(Align.right);
				else
					table.add(new Image()).align(Align.right);
				table.add(new Label(info.name, labelStyle)).align(Align.left);
				// Ends the row; the next friend's row is padded 30 above.
				table.row().padTop(30f);
			}
		}
		
		// Packing first gives the table its preferred width, which the scroll pane size below
		// depends on.
		table.pack();
		ScrollPane scrollPane = new ScrollPane(table);
		scrollPane.setScrollingDisabled(false, false);
		// The pane is the table width plus 100 and full height; for a 400-wide table it is 500
		// wide, centred at x 230.
		scrollPane.setSize(table.getWidth() + 100f, 640f);
		scrollPane.setPosition((960f - scrollPane.getWidth()) / 2f, 0f);
		stage.addActor(scrollPane);
		
		// The backdrop, added first so it draws behind, is sized to the pane, so only the list
		// area is dimmed.
		img.setPosition(scrollPane.getX(), scrollPane.getY());
		img.setSize(scrollPane.getWidth(), scrollPane.getHeight());
		
		stage.addListener(new ButtonClickListener(this));
	}

	@Override
	public boolean handlesBackKey() {
		this.close();
		return true;
	}
	
	@Override
	public void render() {
		stage.draw();
	}

	@Override
	public void dispose() {
		stage.dispose();
		for (Texture tex : textures)
			tex.dispose();
		textures.clear();
	}

}
