package com.talvovex.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.talvovex.jarvis.assets.AssetDescriptorFactory;
import com.talvovex.jarvis.assets.Resource;

public class R extends AssetDescriptorFactory {

    // Fields --------------------------------------------------------------------

    private static String fontCharset = null;

    // Constructors --------------------------------------------------------------

    private R() {
    }

    public static R create(String fontCharset) {
        R.fontCharset = fontCharset;
        return new R();
    }

    public final Resource soundClick = new Resource(Sound.class, "sfx/click.ogg", true);
    public final Resource soundItem = new Resource(Sound.class, "sfx/item.ogg", true);
    public final Resource soundShield = new Resource(Sound.class, "sfx/shield.ogg", true);
    public final Resource soundCollectCoin = new Resource(Sound.class, "sfx/coin.ogg", true);

    public final Resource soundAlertWarring = new Resource(Sound.class, "sfx/alert_warning.ogg", true);
    public final Resource soundNuclear = new Resource(Sound.class, "sfx/nuclear.ogg", true);
    public final Resource soundGun = new Resource(Sound.class, "sfx/fire.ogg", true);
    public final Resource soundMissle = new Resource(Sound.class, "sfx/rocket.ogg", true);

    public final Resource soundDestroyEnemy = new Resource(Sound.class, "sfx/explosion.ogg", true);
    public final Resource soundPlan = new Resource(Sound.class, "sfx/plane.ogg", true);
    public final Resource soundBiglaser = new Resource(Sound.class, "sfx/big_laser.ogg", true);
    public final Resource soundRocketNormal = new Resource(Sound.class, "sfx/rocket_normal.ogg", true);

    public final Resource soundDestroyGround = new Resource(Sound.class, "sfx/enemy_bomb_explosion.ogg", true);
    public final Resource soundFlak = new Resource(Sound.class, "sfx/gun_flak.ogg", true);
    public final Resource soundHelicopter = new Resource(Sound.class, "sfx/helicopter.ogg", true);
    public final Resource soundDropBom = new Resource(Sound.class, "sfx/enemy_bomb.ogg", true);
    public final Resource soundDestroyBoss = new Resource(Sound.class, "sfx/boss_explosion.ogg", true);

    public final Resource soundWin = new Resource(Sound.class, "sfx/win.ogg", true);
    public final Resource soundLaser = new Resource(Sound.class, "sfx/laser_gun.ogg", true);
    public final Resource soundEnemyDrop = new Resource(Sound.class, "sfx/plane_drop.ogg", true);
    public final Resource soundLose = new Resource(Sound.class, "sfx/sound_lose.ogg", true);

    public final Resource musicMenu = new Resource(Music.class, "sfx/music_menu.ogg", true);
    public final Resource musicPlaying0 = new Resource(Music.class, "sfx/music_playing0.ogg", true);
    public final Resource musicBoss = new Resource(Music.class, "sfx/music_boss.ogg", true);
    public final Resource musicAbout = new Resource(Music.class, "sfx/music_about.ogg", true);

    public final Resource font_uvn_22 = fontTrueType("font/uvn_van.ttf", 24, R.fontCharset, false);
    public final Resource font20NoStroke = fontBitmap("fn/font_20_no_stroke.fnt", false);

    public final Resource font20Stroke = fontBitmap("fn/font_20_stroke.fnt", false);
    public final Resource fontButton = fontBitmap("fn/font_button.fnt", false);
    public final Resource fontNumber = fontBitmap("fn/font_number.fnt", false);
    public final Resource skin = skin("data/skin/uiskin.json");
    public final Resource gameAtlas = textureAtlas("data/heavy_weapon.atlas", true, R.GameAtlas.class);
    public final Resource buttonAtlas = textureAtlas("data/button.atlas", true, R.ButtonAtlas.class);

    public final Resource[][] backgrounds = sequence(10, 3, "data/common_bg/bg%d%d.png");
    public final Resource bgUI = texture("data/common/bgui.jpg", true);

    public final Resource[] worldMap = sequence(4, "data/common/worlddmap/worldMap%d.jpg");
    public final Resource worldMapFrame = texture("data/common/worldMapFrame.png", false);
    public final Resource worldMapCurrent = texture("data/common/worldMapCurrent.png", false);

    public final Resource boarMission = texture("data/common/board_mission.png", false);
    public final Resource boarContentMission = texture("data/common/tabel_content_mission.png", false);
    public final Resource frameMenu = texture("data/common/frameMenu.png", false);
    public final Resource frameUpgrade = texture("data/common/frameUpgrade.png", false);
    public final Resource upgradeEffect = texture("data/common/upgradeEffect.png", false);
    public final Resource[] about = sequence(3, "data/common/%d.png");

    public final Resource boarShop = texture("data/common/boardshop.png", false);
    public final Resource boarListShop = texture("data/common/boardlistshop.png", false);
    public final Resource[] packageShop = sequence(10, "data/common/icon_packgage/%d.png");
    public final Resource[] icon_misstion = sequence(7, "data/common/icon_mission/icon_mission_%d.png");
    public final Resource boarSaveMe = texture("data/common/board_save_me.png", false);
    public final Resource boarPause = texture("data/common/board_pause.png", false);

    public final Resource boardSetting = texture("data/common/board_setting.png", false);
    public final Resource boardVictory = texture("data/common/board_victory.png", false);
    public final Resource boardLose = texture("data/common/board_death.png", false);

    public final Resource tutorialBoard = texture("data/common/turorial_dialogframe.png", false);
    public final Resource tutorialIndicator = texture("data/common/turorial_indicator.png", false);
    public final Resource tutorial_NPC = texture("data/common/tutorial_npc.png", false);

    public final Resource gamePad = texture("data/common/gamePad.png", false);
    public final Resource logo_tank_batle = texture("data/common/logo_tank_battle.png", false);

    public final Resource eff_destroycomponent = particle("eff/eff_destroycomponent");
    public final Resource eff_destroyshoter = particle("eff/shotdestroy");
    public final Resource eff_destroyground = particle("eff/grounddestroy");
    public final Resource eff_collect_item = particle("eff/effect_collect_item");
    public final Resource eff_shot_gun = particle("eff/effect_shot_gun");
    public final Resource eff_nuclear = particle("eff/eff_nuclear");
    public final Resource eff_victory = particle("eff/effect_victory");
    public final Resource eff_lose = particle("eff/eff_lose");
    public final Resource eff_thunder = particle("eff/eff_thunder");
    public final Resource eff_menu = particle("eff/eff_menu");
    public final Resource eff_hit = particle("eff/eff_hit");
    public final Resource eff_destroy_boss = particle("eff/eff_destroy_boss");
    public final Resource eff_destroy_player = particle("eff/eff_destroy_player");
    public final Resource eff_destroy_hit_bullet = particle("eff/eff_destroy_bullet_hit");

    // Create TextureRegion for a name (ex: player to playerUp and playerDown)
    public static TextureRegion[] findUpDown(TextureAtlas atlas, String name) {
        return new TextureRegion[]{
                atlas.findRegion(name + "Up"),
                atlas.findRegion(name + "Down")
        };
    }

    public static void sequence(TextureAtlas atlas, TextureRegion[] array,
                                String name) {
        for (int i = 0; i < array.length; i++) {
            array[i] = atlas.findRegion(name + i);
        }
    }

    public static TextureRegion[] splitA(TextureRegion region, int row, int col, int numFrame) {
        TextureRegion[][] grid = region.split(region.getRegionWidth() / col, region.getRegionHeight() / row);
        int rowCount = grid.length;
        int colCount = grid[0].length;
        int index = 0;

        TextureRegion[] array = new TextureRegion[numFrame];

        for (int x = 0; x < rowCount; x++) {
            for (int y = 0; y < colCount; y++) {
                array[index++] = grid[x][y];
                if (index == numFrame) return array;
            }
        }

        return array;
    }

    public static TextureRegion[] createTextureRegion(String path, int numFrame) {
        TextureRegion[] array = new TextureRegion[numFrame];
        Texture texture;
        String name;
        for (int i = 0; i < numFrame; i++) {
            name = path + i + ".png";
            texture = new Texture(Gdx.files.internal(name));
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            array[i] = new TextureRegion(texture);
        }
        return array;
    }

    public Resource[] sequence(int num, String path) {
        Resource[] array = new Resource[num];
        for (int i = 0; i < array.length; i++) {
            array[i] = texture(String.format(path, i), false);
        }

        return array;
    }

    public Resource[][] sequence(int num1, int num2, String path) {
        Resource[][] array = new Resource[num1][num2];
        for (int i = 0; i < num1; i++) {
            for (int j = 0; j < num2; j++) {
                array[i][j] = texture(String.format(path, i, j), false);
            }
        }

        return array;
    }

    // Nested Classes ------------------------------------------------------------

    public static class ButtonAtlas {
        public TextureRegion buttonMissionDown;
        public TextureRegion buttonMissionUp;
        public TextureRegion buttonUpgradeDown;

        public TextureRegion[] button2;
        public TextureRegion[] buttonshop;
        public TextureRegion[] buttoncheckbox;
        public TextureRegion[] buttoncontinues;
        public TextureRegion[] stars;
        public TextureRegion[] button_play_again;

        public TextureRegion buttonEndlessDown;
        public TextureRegion buttonEndlessUp;
        public TextureRegion buttonUpgradeUp;
        public TextureRegion buttonRateDown;
        public TextureRegion buttonRateUp;
        public TextureRegion buttonInfoDown;
        public TextureRegion buttonInfoUp;
        public TextureRegion buttonWorldMapDown;
        public TextureRegion buttonCount;


        public TextureRegion buttonWorldMapUp;

        public TextureRegion buttonMoreGamesDown;
        public TextureRegion buttonMoreGamesUp;
        public TextureRegion buttonShopDown;
        public TextureRegion buttonShopUp;
        public TextureRegion buttonFacebookDown;

        public TextureRegion buttonFacebookUp;
        public TextureRegion buttonSettingDown;
        public TextureRegion buttonSettingUp;
        public TextureRegion player;
        public TextureRegion[] gun;
        public TextureRegion[] gunElectric;
        public TextureRegion[] gunFlak;
        public TextureRegion gunMissle;
        public TextureRegion[] gunRocket;
        public TextureRegion[] gunLaser;

        public TextureRegion buttonUpgradeWeaponDown;
        public TextureRegion buttonUpgradeWeaponUp;
        public TextureRegion buttonBackDown;
        public TextureRegion buttonBackUp;
        public TextureRegion iconUpgradeHpPlayer;

        public TextureRegion iconUpgradeElectric;
        public TextureRegion boardMoney;
        public TextureRegion iconMoney;
        public TextureRegion iconUpgradeFlak;
        public TextureRegion iconUpgradeGun;

        public TextureRegion iconUpgradeLaser;
        public TextureRegion iconUpgradeMissle;
        public TextureRegion iconUpgradeRocket;
        public TextureRegion iconUpgradeSpecialSkill;
        public TextureRegion[] buttonMissionAccept;

        public TextureRegion black;
        public TextureRegion gamepadPressA;

        public TextureRegion loading;
        public TextureRegion loading2;
        public TextureRegion buttonsettingsound;
        public TextureRegion buttonsettingmusic;

        public TextureRegion buttonsettingvibrate;
        public TextureRegion buttonsettingtouchpad;
        public TextureRegion[] button_ok;
        public TextureRegion[] button_cancel;
        public TextureRegion[] button_restart;

        public TextureRegion[] button_resume;
        public TextureRegion[] button_main_game;
        public TextureRegion[] button_upgrade;

        public TextureRegion[] buttonCheckPointLevelFinish;
        public TextureRegion[] buttonCheckPointLevelUnlock;
        public TextureRegion[] buttonBossLevelFinish;
        public TextureRegion[] buttonBossLevelUnlock;
        public TextureRegion buttonCheckPointLevelLock;

        public TextureRegion buttonBossLevelLock;
        public TextureRegion worldMapHome;
        public TextureRegion worldMapStar;
        public TextureRegion avatarFrame;


        public ButtonAtlas(TextureAtlas atlas) {
            black = atlas.findRegion("black");
            gamepadPressA = atlas.findRegion("gamepadPressA");
            loading = atlas.findRegion("loading");
            loading2 = atlas.findRegion("loading2");

            button2 = splitA(atlas.findRegion("button2"), 2, 1, 2);
            buttonshop = splitA(atlas.findRegion("button_shop"), 2, 1, 2);
            buttoncheckbox = splitA(atlas.findRegion("button_checkbox"), 2, 1, 2);
            buttoncontinues = splitA(atlas.findRegion("button_continunes"), 2, 1, 2);
            stars = splitA(atlas.findRegion("star"), 2, 1, 2);

            button_play_again = splitA(atlas.findRegion("button_playagain"), 2, 1, 2);
            buttonMissionDown = atlas.findRegion("buttonMissionDown");
            buttonMissionUp = atlas.findRegion("buttonMissionUp");
            buttonUpgradeDown = atlas.findRegion("buttonUpgradeDown");
            buttonEndlessDown = atlas.findRegion("buttonEndlessDown");

            buttonEndlessUp = atlas.findRegion("buttonEndlessUp");
            buttonUpgradeUp = atlas.findRegion("buttonUpgradeUp");
            buttonRateDown = atlas.findRegion("buttonRateDown");
            buttonRateUp = atlas.findRegion("buttonRateUp");
            buttonInfoDown = atlas.findRegion("buttonInfoDown");

            buttonInfoUp = atlas.findRegion("buttonInfoUp");
            buttonWorldMapDown = atlas.findRegion("buttonWorldMapDown");
            buttonCount = atlas.findRegion("buttonCount");
            buttonWorldMapUp = atlas.findRegion("buttonWorldMapUp");
            buttonMoreGamesDown = atlas.findRegion("buttonMoreGamesDown");

            buttonMoreGamesUp = atlas.findRegion("buttonMoreGamesUp");
            buttonShopDown = atlas.findRegion("buttonShopDown");
            buttonShopUp = atlas.findRegion("buttonShopUp");
            buttonFacebookDown = atlas.findRegion("buttonFacebookDown");
            buttonFacebookUp = atlas.findRegion("buttonFacebookUp");
            buttonSettingDown = atlas.findRegion("buttonSettingDown");
            buttonSettingUp = atlas.findRegion("buttonSettingUp");
            player = atlas.findRegion("player");
            gun = splitA(atlas.findRegion("gun"), 1, 4, 4);
            gunElectric = splitA(atlas.findRegion("gunElectric"), 1, 3, 3);
            gunFlak = splitA(atlas.findRegion("gunFlak"), 1, 3, 3);
            gunMissle = atlas.findRegion("gunMissle");
            gunRocket = splitA(atlas.findRegion("gunRocket"), 1, 3, 3);
            gunLaser = splitA(atlas.findRegion("gunLaser"), 1, 3, 3);
            buttonUpgradeWeaponDown = atlas.findRegion("buttonUpgradeWeaponDown");
            buttonUpgradeWeaponUp = atlas.findRegion("buttonUpgradeWeaponUp");
            buttonBackDown = atlas.findRegion("buttonBackDown");
            buttonBackUp = atlas.findRegion("buttonBackUp");
            iconUpgradeHpPlayer = atlas.findRegion("iconUpgradeHpPlayer");

            iconUpgradeElectric = atlas.findRegion("iconUpgradeElectric");
            boardMoney = atlas.findRegion("money_board");
            iconMoney = atlas.findRegion("icon_money");
            iconUpgradeFlak = atlas.findRegion("iconUpgradeFlak");
            iconUpgradeGun = atlas.findRegion("iconUpgradeGun");

            iconUpgradeLaser = atlas.findRegion("iconUpgradeLaser");
            iconUpgradeMissle = atlas.findRegion("iconUpgradeMissle");
            iconUpgradeRocket = atlas.findRegion("iconUpgradeRocket");
            iconUpgradeSpecialSkill = atlas.findRegion("iconUpgradeSpecialSkill");
            buttonMissionAccept = splitA(atlas.findRegion("button_mission"), 2, 1, 2);

            buttonsettingsound = atlas.findRegion("setting-sound");
            buttonsettingmusic = atlas.findRegion("setting-music");
            buttonsettingvibrate = atlas.findRegion("setting-vibration");
            buttonsettingtouchpad = atlas.findRegion("setting-touchpad");
            button_ok = splitA(atlas.findRegion("button_ok"), 2, 1, 2);

            button_cancel = splitA(atlas.findRegion("button_cancel"), 2, 1, 2);
            button_restart = splitA(atlas.findRegion("button_restart"), 2, 1, 2);
            button_resume = splitA(atlas.findRegion("button_resume"), 2, 1, 2);
            button_main_game = splitA(atlas.findRegion("button_main_game"), 2, 1, 2);
            button_upgrade = splitA(atlas.findRegion("button_upgrade"), 2, 1, 2);

            buttonCheckPointLevelFinish = splitA(atlas.findRegion("buttonCheckPointLevelFinish"), 2, 1, 2);
            buttonCheckPointLevelUnlock = splitA(atlas.findRegion("buttonCheckPointLevelUnlock"), 2, 1, 2);
            buttonBossLevelFinish = findUpDown(atlas, "buttonBossLevelCompleted");
            buttonBossLevelUnlock = findUpDown(atlas, "buttonBossLevelUnlocked");
            buttonCheckPointLevelLock = atlas.findRegion("buttonCheckPointLevelLock");

            buttonBossLevelLock = atlas.findRegion("buttonBossLevelLocked");
            worldMapHome = atlas.findRegion("worldmaphome");
            worldMapStar = atlas.findRegion("worldMapStar");
            avatarFrame = atlas.findRegion("avatarFrame");
        }
    }

    public static class GameAtlas {
        public TextureRegion[] player;

        public TextureRegion[] bossSteelMan = new TextureRegion[18];

        public TextureRegion[] bulletElectricBossIron = new TextureRegion[7];
        public TextureRegion[] enemykamikaze;
        public TextureRegion[] enemyairshipbomer;
        public TextureRegion[] enemyb92bomber;
        public TextureRegion[] enemysonicbomber;


        public TextureRegion[] enemytruckrocket;
        public TextureRegion[] bullet_jetfighter_ai;
        public TextureRegion[] bullet_bighelicopterrocket;
        public TextureRegion[] bullet_mediumhelicopterrocket;
        public TextureRegion[] enemyrockettruck;
        public TextureRegion[] enemy_jetfighter;
        public TextureRegion[] enemy_jetfighter_ai;
        public TextureRegion[] enemy_bigbomber;
        public TextureRegion[] enemymeleedumb;
        public TextureRegion[] enemymeaxitbomber;

        public TextureRegion[] enemymsmallbomber;
        public TextureRegion[] enemymairtransfer;
        public TextureRegion[] enemymairtransferbomber;
        public TextureRegion[] enemymhelicopter;
        public TextureRegion[] enemymediumhelicopter;
        public TextureRegion[] enemybighelicopter;
        public TextureRegion[] destroycrater;
        public TextureRegion[] enemyf16bomber;
        public TextureRegion[] componentcopterblades;
        public TextureRegion[] componentparachute;
        public TextureRegion[] bullet_airshipbomber;

        public TextureRegion[] bullet_bigbomber;
        public TextureRegion[] bullet_axitbomber;
        public TextureRegion[] bullet_f16bomber;
        public TextureRegion[] bullet_smallbomber;
        public TextureRegion[] bullet_normal;
        public TextureRegion[] bullet_airtransfer;

        public TextureRegion[] bullet_rockettank;
        public TextureRegion[] bullet_truck_rocket;

        public TextureRegion[] gun;
        public TextureRegion[] laserGlare;
        public TextureRegion[] bulletElectric;
        public TextureRegion[] gunElectric;
        public TextureRegion[] gunRocket;

        public TextureRegion[] gunLaser;
        public TextureRegion[] specialLaser;

        public TextureRegion[] gunFlak;
        public TextureRegion[] skill_shield;

        public TextureRegion skill_shield_rotaion;
        public TextureRegion[] eff_item;
        public TextureRegion[] eff_item_nuclear;
        public TextureRegion[] icon_item;
        public TextureRegion[] item_gold;
        public TextureRegion gunMissle;
        public TextureRegion bullet;
        public TextureRegion[] bulletMissle;
        public TextureRegion[] bulletFlak;
        public TextureRegion[] bulletRocket;

        public TextureRegion[] gunAnimation;
        public TextureRegion targetAnimation;
        public TextureRegion hit;
        public TextureRegion bullet_b92bomber;
        public TextureRegion bullet_helicopter;

        public TextureRegion bullet_jsetfighter;
        public TextureRegion bullet_sonicbomber;

        public TextureRegion[] bulletLaser;
        public TextureRegion hpBar;
        public TextureRegion MPFrame;
        public TextureRegion HPFrame;
        public TextureRegion progressFrame;
        public TextureRegion progressBar;


        public TextureRegion progressCursor;
        public TextureRegion buttonPauseDown;
        public TextureRegion buttonPauseUp;
        public TextureRegion MPIcon;
        public TextureRegion buttonNuclearDown;

        public TextureRegion buttonNuclearUp;
        public TextureRegion iconNuclear;
        public TextureRegion bulletGlow;
        public TextureRegion buttonShooter;
        public TextureRegion black;
        public TextureRegion white;
        public TextureRegion bossDreadnought;
        public TextureRegion bossKirov;

        public TextureRegion[] weaponDreadnought0;
        public TextureRegion[] weaponDreadnought1;

        public TextureRegion[] bulletDreadnought0;
        public TextureRegion[] bulletDreadnought1;
        public TextureRegion[] lightDreadnought;
        public TextureRegion[] fanBossKirov;
        public TextureRegion[] weaponBossKirov;
        public TextureRegion[] bulletBossKirov_fire;
        public TextureRegion bulletBossKirov;
        public TextureRegion bossHeader;

        public TextureRegion[] bulletBossHeaderNomarl;
        public TextureRegion[] bulletBossHeaderRocket;
        public TextureRegion[] decorationBossHeader;
        public TextureRegion[] bulletEyeBossHeader;
        public TextureRegion bossBigDaddy;

        public TextureRegion[] bigFanBossBigDaddy;
        public TextureRegion[] smallFanBossBigDaddy;
        public TextureRegion[] flameBossBigDaddy;
        public TextureRegion[] gunMissleBossBigDaddy;

        public TextureRegion[] gunBossBigDaddy;
        public TextureRegion[] bulletRocketBossBigDaddy;
        public TextureRegion bossPlaneEvill;
        public TextureRegion[] bossPlaneEvillBulletRocket;

        public TextureRegion[] bossPlaneEvillBulletLight;
        public TextureRegion[] bossPlaneEvillEffGunNormal;
        public TextureRegion bossPlaneEvillBulletNormal;
        public TextureRegion bossDemonEye;
        public TextureRegion[] bossDemonEyeBulletGun;

        public TextureRegion[] bossDemonEyeBulletLaser;
        public TextureRegion[] bossDemonEyeBulletRocket;
        public TextureRegion[] bossDemonEyeWeaponGun;
        public TextureRegion[] bossDemonEyeWeaponLaser;
        public TextureRegion[] bossDemonEyeWeaponRocket;
        public TextureRegion[] bulletRocketBossSteelMan;
        public TextureRegion bossIron;

        public TextureRegion headBossIron;
        public TextureRegion[] bulletRocketBossIron;
        public TextureRegion[] bulletMissleBossIron;
        public TextureRegion[] effectRocketBossIron;
        public TextureRegion bossBigHelicopter;

        public TextureRegion[] flameBossBigHelicopter;
        public TextureRegion[] gunBossBigHelicopter;
        public TextureRegion bulletBossBigHelicopter;
        public TextureRegion gunElectricBossBigHelicopter;

        public TextureRegion[] bulletElectricBossBigHelicopter;
        public TextureRegion bossBoat;


        public TextureRegion[] wheelBossBoat;
        public TextureRegion[] gunBigBossBoat;
        public TextureRegion[] gunSmallBossBoat;
        public TextureRegion[] bulletMissleBossBoat;

        public TextureRegion[] bulletBossBoat;
        public TextureRegion bulletMeteorBossBoat;
        public TextureRegion[] processHealthBoss;
        public TextureRegion processHealthBoss_BG;
        public TextureRegion[] alertHeaderBoss;

        public TextureRegion[] alertTriangleBoss;
        public TextureRegion[] decoration_fog;


        public TextureRegion touchpadBackground;
        public TextureRegion touchpadKnob;

        public GameAtlas(TextureAtlas atlas) {
            player = splitA(atlas.findRegion("player"), 1, 5, 5);
            enemykamikaze = splitA(atlas.findRegion("kamikaze"), 1, 7, 7);
            enemyairshipbomer = splitA(atlas.findRegion("airshipbomber"), 1, 1, 1);
            enemyb92bomber = splitA(atlas.findRegion("b92bomber"), 1, 1, 1);
            enemysonicbomber = splitA(atlas.findRegion("sonicbomber"), 1, 4, 4);


            enemytruckrocket = splitA(atlas.findRegion("truckrocket"), 1, 3, 3);
            bullet_jetfighter_ai = splitA(atlas.findRegion("bullet_jetfighter_ai"), 4, 1, 4);
            bullet_bighelicopterrocket = splitA(atlas.findRegion("bullet_bighelicopter"), 3, 1, 3);
            bullet_mediumhelicopterrocket = splitA(atlas.findRegion("bullet_mediumhelicopter"), 4, 1, 4);
            enemyrockettruck = splitA(atlas.findRegion("rockettruck"), 1, 3, 3);
            enemy_jetfighter = splitA(atlas.findRegion("jetfighter"), 1, 1, 1);
            enemy_jetfighter_ai = splitA(atlas.findRegion("jetfighter_ai"), 1, 1, 1);
            enemy_bigbomber = splitA(atlas.findRegion("pigbom"), 1, 1, 1);
            enemymeleedumb = splitA(atlas.findRegion("meleedumb"), 1, 3, 3);
            enemymeaxitbomber = splitA(atlas.findRegion("axitbomber"), 1, 1, 1);

            enemymsmallbomber = splitA(atlas.findRegion("smallbomber"), 1, 1, 1);
            enemymairtransfer = splitA(atlas.findRegion("airtransfer"), 1, 1, 1);
            enemymairtransferbomber = splitA(atlas.findRegion("airtransferbomber"), 1, 1, 1);
            enemymhelicopter = splitA(atlas.findRegion("helicopter"), 1, 4, 4);
            enemymediumhelicopter = splitA(atlas.findRegion("mediumhelicopter"), 1, 4, 4);
            enemybighelicopter = splitA(atlas.findRegion("bighelicopter"), 1, 4, 4);
            destroycrater = splitA(atlas.findRegion("crater"), 1, 4, 4);
            enemyf16bomber = splitA(atlas.findRegion("f16bomber"), 1, 4, 4);
            componentcopterblades = splitA(atlas.findRegion("copterblades"), 1, 5, 5);
            componentparachute = splitA(atlas.findRegion("parachute"), 1, 1, 1);
            bullet_airshipbomber = splitA(atlas.findRegion("bullet_airshipbomber"), 1, 1, 1);

            bullet_bigbomber = splitA(atlas.findRegion("bullet_pigbom"), 1, 1, 1);
            bullet_axitbomber = splitA(atlas.findRegion("bullet_axitbomber"), 1, 1, 1);
            bullet_f16bomber = splitA(atlas.findRegion("bullet_f16bomber"), 1, 1, 1);
            bullet_smallbomber = splitA(atlas.findRegion("bullet_smallbomber"), 1, 1, 1);
            bullet_normal = splitA(atlas.findRegion("bulletnormal"), 1, 1, 1);
            bullet_airtransfer = splitA(atlas.findRegion("bullet_airtransfer"), 1, 1, 1);

            bullet_rockettank = splitA(atlas.findRegion("bullet_rocket"), 4, 1, 4);
            bullet_truck_rocket = splitA(atlas.findRegion("bullet_truckrocket"), 4, 1, 4);

            gun = splitA(atlas.findRegion("gun"), 1, 4, 4);

            laserGlare = splitA(atlas.findRegion("laserGlare"), 3, 5, 15);
            bulletElectric = splitA(atlas.findRegion("bulletElectric"), 3, 4, 12);
            gunElectric = splitA(atlas.findRegion("gunElectric"), 1, 3, 3);
            gunRocket = splitA(atlas.findRegion("gunRocket"), 1, 3, 3);

            gunLaser = splitA(atlas.findRegion("gunLaser"), 1, 3, 3);
            specialLaser = createTextureRegion("data/specialLaser", 3);
            gunFlak = splitA(atlas.findRegion("gunFlak"), 1, 3, 3);
            skill_shield = splitA(atlas.findRegion("shield"), 1, 1, 1);
            skill_shield_rotaion = atlas.findRegion("shield_rotation");
            eff_item = splitA(atlas.findRegion("effect_item"), 1, 2, 2);

            eff_item_nuclear = splitA(atlas.findRegion("effect_item_nuclear"), 2, 1, 2);
            icon_item = new TextureRegion[11];
            sequence(atlas, icon_item, "item");
            item_gold = splitA(atlas.findRegion("gold"), 1, 6, 6);
            gunMissle = atlas.findRegion("gunMissle");
            bullet = atlas.findRegion("bullet");
            bulletMissle = splitA(atlas.findRegion("bulletMissle"), 1, 9, 9);
            bulletFlak = splitA(atlas.findRegion("bulletFlak"), 1, 3, 3);
            bulletRocket = splitA(atlas.findRegion("bulletRocket"), 1, 9, 9);

            gunAnimation = splitA(atlas.findRegion("gunAnimation"), 1, 5, 5);
            targetAnimation = atlas.findRegion("targetAnimation");
            hit = atlas.findRegion("hit");
            bullet_b92bomber = atlas.findRegion("bullet_b92bomber");
            bullet_helicopter = atlas.findRegion("bullet_helicopter");

            bullet_jsetfighter = atlas.findRegion("bullet_jetfighter");
            bullet_sonicbomber = atlas.findRegion("bullet_sonicbomber");
            bulletLaser = splitA(atlas.findRegion("bulletLaser"), 1, 3, 3);
            hpBar = atlas.findRegion("hpBar");
            MPFrame = atlas.findRegion("MPFrame");
            HPFrame = atlas.findRegion("HPFrame");
            progressFrame = atlas.findRegion("progressFrame");
            progressBar = atlas.findRegion("progressBar");


            progressCursor = atlas.findRegion("progressCursor");
            buttonPauseDown = atlas.findRegion("buttonPauseDown");
            buttonPauseUp = atlas.findRegion("buttonPauseUp");
            MPIcon = atlas.findRegion("MPIcon");
            buttonNuclearDown = atlas.findRegion("buttonNuclearDown");

            buttonNuclearUp = atlas.findRegion("buttonNuclearUp");
            iconNuclear = atlas.findRegion("iconNuclear");
            bulletGlow = atlas.findRegion("bulletglow");
            buttonShooter = atlas.findRegion("buttonShooter");
            black = atlas.findRegion("black");
            white = atlas.findRegion("white");
            bossDreadnought = atlas.findRegion("boss_dreadnought");
            bossKirov = atlas.findRegion("boss_kirov");
            weaponDreadnought0 = splitA(atlas.findRegion("weapon_dreadnought0"), 1, 3, 3);
            weaponDreadnought1 = splitA(atlas.findRegion("weapon_dreadnought1"), 1, 3, 3);

            bulletDreadnought0 = splitA(atlas.findRegion("rocket_dreadnought0"), 3, 1, 3);
            bulletDreadnought1 = splitA(atlas.findRegion("rocket_dreadnought1"), 3, 1, 3);
            lightDreadnought = splitA(atlas.findRegion("light_dreadnought"), 1, 2, 2);
            fanBossKirov = splitA(atlas.findRegion("fan_boss_kirov"), 1, 4, 4);
            weaponBossKirov = splitA(atlas.findRegion("weapon_boss_kirov"), 1, 1, 1);
            bulletBossKirov_fire = splitA(atlas.findRegion("bullet_kirov_fire"), 1, 2, 2);

            bulletBossKirov = atlas.findRegion("bullet_kirov");
            bossHeader = atlas.findRegion("bossheader");
            bulletBossHeaderNomarl = splitA(atlas.findRegion("bullet_boss_header_nomarl"), 2, 1, 2);
            bulletBossHeaderRocket = splitA(atlas.findRegion("bullet_boss_header_rocket"), 2, 1, 2);
            decorationBossHeader = splitA(atlas.findRegion("decoration_boss_header"), 1, 2, 2);

            bulletEyeBossHeader = splitA(atlas.findRegion("bullet_eye"), 1, 2, 2);
            bossBigDaddy = atlas.findRegion("bossBigDaddy");
            bigFanBossBigDaddy = splitA(atlas.findRegion("bigFanBossBigDaddy"), 1, 4, 4);
            smallFanBossBigDaddy = splitA(atlas.findRegion("smallFanBossBigDaddy"), 1, 4, 4);
            flameBossBigDaddy = splitA(atlas.findRegion("flameBossBigDaddy"), 1, 3, 3);

            gunMissleBossBigDaddy = splitA(atlas.findRegion("gunMissleBossBigDaddy"), 3, 1, 3);

            gunBossBigDaddy = splitA(atlas.findRegion("gunBossBigDaddy"), 1, 3, 3);

            bulletRocketBossBigDaddy = splitA(atlas.findRegion("bulletRocketBossBigDaddy"), 3, 1, 3);
            bossPlaneEvill = atlas.findRegion("boss_plane_evill");
            bossPlaneEvillBulletRocket = splitA(atlas.findRegion("bulletrocket_planeevill"), 1, 2, 2);
            bossPlaneEvillBulletLight = splitA(atlas.findRegion("bullet_light_palneeview"), 1, 4, 4);
            bossPlaneEvillEffGunNormal = splitA(atlas.findRegion("gun_normal_evil"), 1, 2, 2);

            bossPlaneEvillBulletNormal = atlas.findRegion("bullet_gun_normal");
            bossDemonEye = atlas.findRegion("demon_eye");
            bossDemonEyeBulletGun = splitA(atlas.findRegion("bullet_demon_gun"), 1, 4, 4);
            bossDemonEyeBulletLaser = splitA(atlas.findRegion("bullet_demon_laser"), 1, 3, 3);

            bossDemonEyeBulletRocket = splitA(atlas.findRegion("bullet_demon_rocket"), 3, 1, 3);
            bossDemonEyeWeaponGun = splitA(atlas.findRegion("weapon_demon_gun"), 1, 4, 4);
            bossDemonEyeWeaponLaser = splitA(atlas.findRegion("weapon_demon_laser"), 2, 3, 6);
            bossDemonEyeWeaponRocket = splitA(atlas.findRegion("weapon_demon_rocket"), 1, 3, 3);
            for (int i = 0; i < bossSteelMan.length; i++) {
                bossSteelMan[i] = atlas.findRegion("bossSteelMan" + i);
            }

            bulletRocketBossSteelMan = splitA(atlas.findRegion("bulletRocketBossSteelMan"), 1, 3, 3);
            bossIron = atlas.findRegion("bossIron");
            headBossIron = atlas.findRegion("headBossIron");
            bulletRocketBossIron = splitA(atlas.findRegion("bulletRocketBossIron"), 1, 2, 2);
            bulletMissleBossIron = splitA(atlas.findRegion("bulletMissleBossIron"), 1, 2, 2);

            for (int i = 0; i < bulletElectricBossIron.length; i++) {
                bulletElectricBossIron[i] = atlas.findRegion("bulletElectricBossIron" + i);
            }

            effectRocketBossIron = splitA(atlas.findRegion("effectRocketBossIron"), 2, 2, 4);
            bossBigHelicopter = atlas.findRegion("bossBigHelicopter");
            flameBossBigHelicopter = splitA(atlas.findRegion("flameBossBigHelicopter"), 1, 2, 2);
            gunBossBigHelicopter = splitA(atlas.findRegion("gunBossBigHelicopter"), 1, 2, 2);
            bulletBossBigHelicopter = atlas.findRegion("bulletBossBigHelicopter");
            gunElectricBossBigHelicopter = atlas.findRegion("gunElectricBossBigHelicopter");

            bulletElectricBossBigHelicopter = splitA(atlas.findRegion("bulletElectricBossBigHelicopter"), 1, 4, 4);
            bossBoat = atlas.findRegion("bossBoat");
            wheelBossBoat = splitA(atlas.findRegion("wheelBossBoat"), 1, 2, 2);
            gunBigBossBoat = splitA(atlas.findRegion("gunBigBossBoat"), 1, 2, 2);
            gunSmallBossBoat = splitA(atlas.findRegion("gunSmallBossBoat"), 1, 2, 2);
            bulletMissleBossBoat = splitA(atlas.findRegion("bulletMissleBossBoat"), 1, 2, 2);

            bulletBossBoat = splitA(atlas.findRegion("bulletBossBoat"), 1, 2, 2);
            bulletMeteorBossBoat = atlas.findRegion("bulletMeteorBossBoat");
            processHealthBoss = splitA(atlas.findRegion("progress_health_boss"), 2, 1, 2);
            processHealthBoss_BG = atlas.findRegion("ingame-progress_health_boss_bg");
            alertHeaderBoss = splitA(atlas.findRegion("alert_header"), 1, 3, 3);

            alertTriangleBoss = splitA(atlas.findRegion("alert_triangle"), 1, 2, 2);
            decoration_fog = splitA(atlas.findRegion("fog_decoration"), 1, 2, 2);


            touchpadBackground = atlas.findRegion("touchBackground");
            touchpadKnob = atlas.findRegion("touchKnob");
        }
    }
}
