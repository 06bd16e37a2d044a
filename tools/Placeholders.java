/*
 * Placeholder asset generator (a tool run by hand, not part of the game or its build).
 * Writes every art, font, sound and particle file the game loads into assets/ (and
 * res/drawable/ic_launcher.png): one plain shape each, a word on controls, fonts from Debian's
 * DejaVu, tones from Debian's sox. Atlas regions are listed in tools/regions.txt.
 * Run from the repository root (needs sox and fonts-dejavu-core):
 *   mvn -q -o dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt
 *   java -Djava.awt.headless=true -cp "$(cat /tmp/cp.txt):$HOME/.m2/repository/com/badlogicgames/gdx/gdx-tools/1.11.0/gdx-tools-1.11.0.jar" tools/Placeholders.java
 */
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.tools.bmfont.BitmapFontWriter;
import com.badlogic.gdx.tools.texturepacker.TexturePacker;
import com.badlogic.gdx.utils.Array;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import javax.imageio.ImageIO;

public class Placeholders extends ApplicationAdapter {
	static final String DEJAVU = "/usr/share/fonts/truetype/dejavu/";
	static final String A = "assets/";
	static Font bold;

	public static void main(String[] args) throws Exception {
		bold = Font.createFont(Font.TRUETYPE_FONT, new File(DEJAVU + "DejaVuSans-Bold.ttf"));
		atlases();
		images();
		sounds();
		new File(A + "font").mkdirs();
		Files.copy(new File(DEJAVU + "DejaVuSans.ttf").toPath(), new File(A + "font/uvn_van.ttf").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		Files.copy(new File("/usr/share/doc/fonts-dejavu-core/copyright").toPath(),
				new File(A + "font/uvn_van.LICENSE").toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Fonts and particles need libGDX's natives, so they are made inside a headless application.
		new HeadlessApplication(new Placeholders());
	}

	@Override
	public void create() {
		try {
			fonts();
			particles();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		Gdx.app.exit();
	}

	// One line of regions.txt: atlas(b|g) name rows cols frameW frameH shape(R|E|F) colours word.
	// A colour prefixed o is an outline, 8 digits carry an alpha; colours cycle over the frames; word "-" is made from the
	// name, "." is none, "a|b" gives one word per frame. One colour on 2+ frames adds the frame number.
	static void atlases() throws Exception {
		File tmp = Files.createTempDirectory("regions").toFile();
		List<String> lines = Files.readAllLines(new File("tools/regions.txt").toPath());
		for (String line : lines) {
			String[] p = line.split(" ", 9);
			int rows = Integer.parseInt(p[2]), cols = Integer.parseInt(p[3]);
			int fw = Integer.parseInt(p[4]), fh = Integer.parseInt(p[5]);
			String[] colours = p[7].split(",");
			String[] words = (p[8].equals("-") ? wordOf(p[1]) : p[8].equals(".") ? "" : p[8]).split("\\|");
			BufferedImage img = new BufferedImage(fw * cols, fh * rows, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = img.createGraphics();
			for (int k = 0; k < rows * cols; k++) {
				String c = colours[k % colours.length];
				String w = words[k % words.length];
				if (colours.length == 1 && rows * cols > 1) w = (w + " " + k).trim();
				g.translate(k % cols * fw, k / cols * fh);
				shape(g, p[6].charAt(0), c, fw, fh, w);
				g.translate(-(k % cols * fw), -(k / cols * fh));
			}
			File dir = new File(tmp, p[0]);
			dir.mkdirs();
			ImageIO.write(img, "png", new File(dir, p[1] + ".png"));
		}
		TexturePacker.Settings s = new TexturePacker.Settings();
		s.maxWidth = s.maxHeight = 2048;
		s.duplicatePadding = true;
		s.useIndexes = false;
		s.legacyOutput = false;
		s.filterMin = s.filterMag = com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;
		TexturePacker.process(s, new File(tmp, "b").getPath(), A + "data", "button");
		TexturePacker.process(s, new File(tmp, "g").getPath(), A + "data", "heavy_weapon");
		// The skin R declares (never used by a scene): one font, beside an atlas of one region.
		new File(tmp, "s").mkdirs();
		image(tmp + "/s/white.png", 8, 8, 'F', "FFFFFF", "");
		TexturePacker.process(s, new File(tmp, "s").getPath(), A + "data/skin", "uiskin");
		write(A + "data/skin/uiskin.json", "{\"com.badlogic.gdx.graphics.g2d.BitmapFont\": "
				+ "{\"default-font\": {\"file\": \"fn/font_20_no_stroke.fnt\"}}}\n");
	}

	// "buttonMissionUp" -> "MISSION", "bullet_demon_gun" -> "BULLET DEMON GUN", "item4" -> "ITEM 4".
	static String wordOf(String name) {
		String n = name.replaceAll("^button_?", "").replaceAll("(Up|Down)$", "").replaceAll("([a-zA-Z])(\\d+)$", "$1 $2");
		return n.replaceAll("([a-z])([A-Z])", "$1 $2").replaceAll("[_-]", " ").toUpperCase().trim();
	}

	static void shape(Graphics2D g, char kind, String colour, int w, int h, String word) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		boolean outline = colour.startsWith("o");
		// RRGGBB, or AARRGGBB for a see-through shape.
		String hex = colour.substring(outline ? 1 : 0);
		java.awt.Color c = new java.awt.Color((int) Long.parseLong(hex, 16), hex.length() == 8);
		g.setColor(c);
		int r = Math.min(w, h) / 4;
		if (outline) {
			int t = Math.max(2, Math.min(12, Math.min(w, h) / 10));
			g.setStroke(new BasicStroke(t));
			if (kind == 'E') g.drawOval(t / 2, t / 2, w - t, h - t);
			else g.drawRoundRect(t / 2, t / 2, w - t, h - t, r, r);
		} else if (kind == 'F') {
			g.fillRect(0, 0, w, h);
		} else if (kind == 'E') {
			g.fillOval(1, 1, w - 2, h - 2);
		} else if (kind == 'T') {
			// Points right (the tutorial's pointer; it turns it -90 degrees to point down).
			g.fillPolygon(new int[] {0, w, 0}, new int[] {0, h / 2, h}, 3);
		} else {
			g.fillRoundRect(1, 1, w - 2, h - 2, r, r);
		}
		if (word.isEmpty()) return;
		// A word prefixed > sits in the right half, ^ in the top part (the code draws a label on the rest).
		if (word.startsWith(">")) {
			g = (Graphics2D) g.create();
			g.translate(w / 2, 0);
			w -= w / 2;
		} else if (word.startsWith("^")) {
			h = h * 4 / 9;
		}
		// A word prefixed ~ reads upwards, for a tall narrow button.
		if (word.startsWith("~")) {
			g = (Graphics2D) g.create();
			g.translate(0, h);
			g.rotate(-Math.PI / 2);
			int t = w;
			w = h;
			h = t;
		}
		if (word.startsWith(">") || word.startsWith("^") || word.startsWith("~")) word = word.substring(1);
		// Black or white, whichever reads better on the shape.
		double lum = outline ? 0 : 0.299 * c.getRed() + 0.587 * c.getGreen() + 0.114 * c.getBlue();
		g.setColor(lum > 140 ? java.awt.Color.BLACK : java.awt.Color.WHITE);
		String[] lines = {word};
		float size = fit(g, lines, w, h);
		if (size < 11 && word.contains(" ")) {
			int cut = word.lastIndexOf(' ', word.length() / 2 + 1);
			if (cut < 0) cut = word.indexOf(' ');
			lines = new String[] {word.substring(0, cut), word.substring(cut + 1)};
			size = fit(g, lines, w, h);
		}
		if (size < 8) return;
		g.setFont(bold.deriveFont(size));
		FontMetrics fm = g.getFontMetrics();
		int y = (h - fm.getHeight() * lines.length) / 2 + fm.getAscent();
		for (String l : lines) {
			g.drawString(l, (w - fm.stringWidth(l)) / 2, y);
			y += fm.getHeight();
		}
	}

	// Largest font size (at most 40) at which the lines fit in 80% of w and h (small shapes: a 2 px margin).
	static float fit(Graphics2D g, String[] lines, int w, int h) {
		float size = 40;
		while (size >= 6) {
			FontMetrics fm = g.getFontMetrics(bold.deriveFont(size));
			int mw = 0;
			for (String l : lines) mw = Math.max(mw, fm.stringWidth(l));
			if (mw <= Math.max(w * 0.8, w - 4) && fm.getHeight() * lines.length <= h * 0.8) return size;
			size -= 1;
		}
		return 0;
	}

	static void image(String path, int w, int h, char kind, String colour, String word) throws Exception {
		boolean jpg = path.endsWith(".jpg");
		BufferedImage img = new BufferedImage(w, h, jpg ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
		shape(img.createGraphics(), kind, colour, w, h, word);
		new File(path).getParentFile().mkdirs();
		ImageIO.write(img, jpg ? "jpg" : "png", new File(path));
	}

	static void images() throws Exception {
		String d = A + "data/common/";
		// Ten background sets, one hue each: far sky, near band (lower third), ground strip.
		String[] sky = {"87CEEB", "F4C27A", "B0C4DE", "9ACD32", "E9967A", "708090", "D8BFD8", "FFDAB9", "5F9EA0", "483D8B"};
		String[] ground = {"556B2F", "C19A6B", "778899", "2E8B57", "8B4513", "2F4F4F", "8B668B", "CD853F", "2F6F6F", "2B2050"};
		for (int s = 0; s < 10; s++) {
			image(A + "data/common_bg/bg" + s + "0.png", 960, 640, 'F', sky[s], "");
			BufferedImage near = new BufferedImage(960, 640, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = near.createGraphics();
			g.translate(0, 440);
			shape(g, 'F', ground[s], 960, 200, "");
			ImageIO.write(near, "png", new File(A + "data/common_bg/bg" + s + "1.png"));
			image(A + "data/common_bg/bg" + s + "2.png", 1200, 120, 'F', ground[s], "");
		}
		image(d + "bgui.jpg", 960, 640, 'F', "2C3E50", "");
		String[] zone = {"6B8E23", "C2B280", "A9B8C8", "5A4A6A"};
		for (int i = 0; i < 4; i++) image(d + "worlddmap/worldMap" + i + ".jpg", 960, 1024, 'F', zone[i], "");
		image(d + "worldMapFrame.png", 960, 640, 'R', "o5C4033", "");
		image(d + "worldMapCurrent.png", 64, 64, 'E', "FFD700", "");
		image(d + "frameMenu.png", 960, 640, 'R', "oC07020", "");
		// An outline: the upgrade screen's tank stands behind its middle.
		image(d + "frameUpgrade.png", 900, 540, 'R', "o5C7A99", "");
		image(d + "upgradeEffect.png", 300, 300, 'E', "FFE680", "");
		for (int i = 0; i < 3; i++) image(d + i + ".png", 960, 640, 'R', "34495E", "ABOUT PAGE " + (i + 1));
		String[] mission = {"LEVEL", "KILL", "UPGRADE", "SKILL", "MAP", "GOLD", "BOSS"};
		String[] mc = {"2F6FD6", "D03A2F", "2E8B57", "40C8D8", "8B6914", "E6C229", "7B3FB5"};
		for (int i = 0; i < 7; i++) image(d + "icon_mission/icon_mission_" + i + ".png", 64, 64, 'R', mc[i], mission[i]);
		for (int i = 0; i < 10; i++) image(d + "icon_packgage/" + i + ".png", 96, 96, 'R', "C07020", "PACK " + (i + 1));
		for (String b : new String[] {"board_mission", "boardshop", "board_save_me", "board_pause", "board_setting",
				"board_victory", "board_death"}) {
			boolean big = b.equals("board_mission") || b.equals("boardshop");
			// The settings rows start 365 px up the board, 60 px icons.
			image(d + b + ".png", big ? 760 : 560, big ? 560 : b.equals("board_setting") ? 460 : 420, 'R', "34495E", "");
		}
		image(d + "tabel_content_mission.png", 700, 100, 'R', "4A6380", "");
		image(d + "boardlistshop.png", 700, 100, 'R', "4A6380", "");
		// The tutorial panel stands right of the 200 px guide (x 200) and stays clear of the menu's right column (x 760).
		image(d + "turorial_dialogframe.png", 540, 150, 'R', "1E2B38", "");
		image(d + "turorial_indicator.png", 64, 64, 'T', "FFD700", "");
		image(d + "tutorial_npc.png", 200, 260, 'E', "2E6BD6", "GUIDE");
		image(d + "gamePad.png", 800, 480, 'R', "34495E", "GAMEPAD");
		image(d + "logo_tank_battle.png", 480, 200, 'R', "C07020", "LOGO");
		// Splash: texture rows 0..h/2 are the frame drawn over the growing fill below it.
		BufferedImage logo = new BufferedImage(400, 160, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = logo.createGraphics();
		shape(g, 'R', "o333333", 400, 80, "");
		g.translate(0, 80);
		shape(g, 'F', "2E8B57", 400, 80, "LOADING");
		ImageIO.write(logo, "png", new File(d + "logo.png"));
		String[] laser = {"40C8D8", "60E0F0", "A0F4FF"};
		for (int i = 0; i < 3; i++) image(A + "data/specialLaser" + i + ".png", 128, 1024, 'R', laser[i], "");
		image(A + "data/intro/white.png", 16, 16, 'F', "FFFFFF", "");
		for (int i = 0; i < 4; i++) image(A + "data/intro/s" + i + ".png", 400, 600, 'R', "4A6380", "STORY " + (i + 1));
		image("res/drawable/ic_launcher.png", 48, 48, 'R', "2E8B57", "TANK");
	}

	// Sounds: a short tone, one pitch each; music: a soft longer tone.
	static void sounds() throws Exception {
		String[] sfx = {"click", "item", "shield", "coin", "alert_warning", "nuclear", "fire", "rocket", "explosion",
				"plane", "big_laser", "rocket_normal", "enemy_bomb_explosion", "gun_flak", "helicopter", "enemy_bomb",
				"boss_explosion", "win", "laser_gun", "plane_drop", "sound_lose"};
		new File(A + "sfx").mkdirs();
		for (int i = 0; i < sfx.length; i++) sox(sfx[i], 0.5, 220 + 40 * i, -12);
		String[] music = {"music_menu", "music_playing0", "music_boss", "music_about"};
		for (int i = 0; i < music.length; i++) sox(music[i], 2, 110 + 55 * i, -24);
	}

	static void sox(String name, double seconds, int hz, int gain) throws Exception {
		Process p = new ProcessBuilder("sox", "-R", "-n", "-r", "22050", "-c", "1", A + "sfx/" + name + ".ogg", "synth",
				String.valueOf(seconds), "sine", String.valueOf(hz), "fade", "0.02", String.valueOf(seconds), "0.1",
				"gain", String.valueOf(gain)).inheritIO().start();
		if (p.waitFor() != 0) throw new RuntimeException("sox failed for " + name);
	}

	static void fonts() throws Exception {
		font("font_20_no_stroke", "DejaVuSans.ttf", 20, 0);
		font("font_20_stroke", "DejaVuSans-Bold.ttf", 20, 2);
		font("font_button", "DejaVuSans-Bold.ttf", 26, 2);
		font("font_number", "DejaVuSans-Bold.ttf", 24, 2);
	}

	// White glyphs of ASCII 32-126 (the scenes tint them), with a dark border when stroke > 0.
	static void font(String name, String ttf, int size, int stroke) throws Exception {
		FreeTypeFontGenerator gen = new FreeTypeFontGenerator(new FileHandle(DEJAVU + ttf));
		FreeTypeFontGenerator.FreeTypeFontParameter p = new FreeTypeFontGenerator.FreeTypeFontParameter();
		p.size = size;
		p.kerning = false;
		p.characters = "";
		for (char ch = 32; ch < 127; ch++) p.characters += ch;
		p.borderWidth = stroke;
		p.borderColor = new Color(0.1f, 0.1f, 0.1f, 1);
		p.packer = new PixmapPacker(512, 512, Pixmap.Format.RGBA8888, 2, false);
		FreeTypeFontGenerator.FreeTypeBitmapFontData data = gen.generateData(p);
		FileHandle dir = new FileHandle(A + "fn");
		String[] pages = BitmapFontWriter.writePixmaps(p.packer.getPages(), dir, name);
		BitmapFontWriter.FontInfo info = new BitmapFontWriter.FontInfo();
		info.face = "DejaVu";
		info.size = size;
		FileHandle fnt = dir.child(name + ".fnt");
		BitmapFontWriter.writeFont(data, pages, fnt, info, 512, 512);
		// Single spaces and no optional page/chnl fields keep the text file small.
		fnt.writeString(fnt.readString().replaceAll(" +", " ").replaceAll(" page=0 chnl=0", "").replaceAll(" \n", "\n"), false);
		gen.dispose();
	}

	// One short burst emitter a file, each a tint of its own, all on one white disc image.
	static void particles() throws Exception {
		String[] names = {"eff_destroycomponent", "shotdestroy", "grounddestroy", "effect_collect_item", "effect_shot_gun",
				"eff_nuclear", "effect_victory", "eff_lose", "eff_thunder", "eff_menu", "eff_hit", "eff_destroy_boss",
				"eff_destroy_player", "eff_destroy_bullet_hit"};
		String[] tints = {"FF8C00", "FFA040", "8B5A2B", "3CB44B", "FFFFA0", "FFE000", "FFD700", "808080", "40E0FF",
				"FF6020", "FFFFFF", "B040FF", "2E6BD6", "F28C28"};
		image(A + "eff/particle.png", 32, 32, 'E', "FFFFFF", "");
		for (int i = 0; i < names.length; i++) {
			ParticleEmitter e = new ParticleEmitter();
			e.setName(names[i]);
			e.getDuration().setLow(500);
			e.setMaxParticleCount(40);
			e.getEmission().setHigh(60);
			e.getLife().setHigh(600);
			e.getXScale().setHigh(24);
			e.getVelocity().setActive(true);
			e.getVelocity().setHigh(60, 140);
			e.getAngle().setActive(true);
			e.getAngle().setHigh(0, 360);
			Color c = Color.valueOf(tints[i]);
			e.getTint().setColors(new float[] {c.r, c.g, c.b});
			e.getTransparency().setHigh(1);
			e.getTransparency().setScaling(new float[] {1, 0});
			e.getTransparency().setTimeline(new float[] {0, 1});
			e.setImagePaths(Array.with("particle.png"));
			ParticleEffect effect = new ParticleEffect();
			effect.getEmitters().add(e);
			FileWriter w = new FileWriter(A + "eff/" + names[i]);
			effect.save(w);
			w.close();
		}
	}

	static void write(String path, String text) throws Exception {
		FileWriter w = new FileWriter(path);
		w.write(text);
		w.close();
	}
}
