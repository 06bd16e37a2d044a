/*
 * Drives a level's enemy spawning from a text script and, once the script runs out, hands off to
 * the end-of-level screens. The constructor reads wave/<waveNumber>.wave into two parallel lists:
 * one WaveInfo timer and one WaveGroup of SpawnEntry records per wave. It then publishes the
 * totals to the shared LevelShare. Each frame processSystem takes the wave at waveIndex, ticks
 * every entry of that wave's group, creates bots or bosses through EntityFactory as entries fire,
 * and advances the index when the wave's time runs out. When the last group is spent and no
 * enemies remain, the wave list is emptied. Later frames count down a delay and then replace the
 * scene with a victory, result, revive or lose screen.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.systems.VoidEntitySystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.Helper;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.scene.LevelResultScreen;
import com.talvovex.heavyweapon.scene.LevelVictoryScreen;
import com.talvovex.heavyweapon.scene.LoseScreen;
import com.talvovex.heavyweapon.scene.ReviveScreen;
import com.talvovex.heavyweapon.specific.Def;
import com.talvovex.heavyweapon.specific.EntityFactory;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.LevelValues;
import com.talvovex.heavyweapon.specific.U;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Scanner;

/**
 * Runs as a void system, so processSystem is called once per world tick without any entity set of
 * its own. All the state it needs lives in the fields below and in LevelShare.
 */
public class WaveSystem extends VoidEntitySystem {

    private LevelShare levelShare = null;
    private LevelValues levelValues = null;     

    /**
     * Filled in lockstep with waveGroups by loadWaves, so index i of one list matches index i of
     * the other. processSystem relies on that pairing when it looks up the group for waveIndex.
     */
    private ArrayList<WaveInfo> waves = new ArrayList<WaveInfo>();
    private ArrayList<WaveGroup> waveGroups = new ArrayList<WaveGroup>();  
    /**
     * The wave last taken from waves. It is kept after waveIndex passes the end, so its kind still
     * picks the branch and its timer keeps ticking.
     */
    WaveInfo currentWave;
    /**
     * Index of the active wave. It runs from 0 up to waves.size(), and that last value marks that
     * every wave has been passed.
     */
    private int waveIndex = 0;
    
    /**
     * Seconds before the victory or result screen appears. The countdown only starts once the
     * waves are emptied, because processSystem resets it every frame while the script runs.
     */
    private float defaultSpawnDelay = 5;
    /**
     * Seconds after the player is disabled before the revive or lose screen appears. It is
     * likewise reset every frame while the script runs.
     */
    private float defaultBossDelay = 1; 
    private float bossDelayTimer = defaultBossDelay; 
    private float spawnTimer = defaultSpawnDelay;
    
    /**
     * Whether the group used last frame had spent every entry. Bot waves read it before
     * recomputing it, so their advance test uses the previous frame's value.
     */
    private boolean groupCleared = false;
    /**
     * Latch that lets the victory, result or lose screen be pushed once. The revive path does not
     * set it.
     */
    private boolean canSwitchScene = true;
    /**
     * Level number. It names the script file and is compared against 59 to choose between the
     * victory and result screens.
     */
    private int waveNumber = 0;
    
    private EntityFactory entityFactory;  
    
    /**
     * Candidate y positions for bot spawns. nextSpawnY walks them in order, keeping a separate
     * cursor for each side.
     */
    private int[] spawnYOptions = new int[] { 300, 350, 400, 450, 500, 550, 600 };
    /**
     * Each side's cursor starts at a random slot, chosen when the system is built.
     */
    private int leftYIndex = G.rand.nextInt(spawnYOptions.length);
    private int rightYIndex = G.rand.nextInt(spawnYOptions.length);
    /**
     * Last side handed out by nextSide. The spawn code treats 0 as the left edge and 1 as the
     * right edge.
     */
    private int sideIndex = 0;   
    
    /**
     * Loads the script before publishing the totals, because getTotalWaveTime and waves.size()
     * read the lists that loadWaves fills. While loading, loadWaves also adds each bot entry's
     * count to LevelShare's total enemy tally.
     */
    public WaveSystem(EntityFactory entityFactory, LevelShare levelShare, LevelValues levelValues, int waveNumber) {        
        this.waveNumber = waveNumber;
        this.levelShare = levelShare;
        this.entityFactory = entityFactory;  
        this.levelValues = levelValues;

        // For waveNumber 12 this opens the internal file wave/12.wave.
        loadWaves(Gdx.files.internal(String.format("wave/%d.wave", this.waveNumber)));      
        levelShare.setTimeTotalWave(getTotalWaveTime());
        levelShare.setTotalWave(waves.size());
    }      
    
    private void tickSpawnTimer(float delta) {
        spawnTimer -= delta;
    }
    
    /**
     * Reads the script as UTF-8 text, block by block. A header whose first number is positive
     * starts a bot wave: that number is the duration, the next line is an id, and the line after
     * that lists the entries. Any other first number starts a wave whose kind is that number: the
     * second header token is the duration, followed by a label line, an id line and an entry line.
     * IO and encoding errors are printed, and whatever was read up to that point is kept.
     */
    private void loadWaves(FileHandle fileHandle) {
        try {
            InputStream is = fileHandle.read();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is,
                    "UTF-8"));
            Scanner scanner = new Scanner(reader);
            scanner.useLocale(Locale.US);  
            
            while (scanner.hasNextLine()) {                              
                String[] parts = scanner.nextLine().split(" ");
                              
                // Parsed as a float and then cut to an int, so a header of 30.5 becomes 30.
                int header = (int) Helper.converFloat(parts[0]);                  
                if (header > 0) {                      
                    String id = scanner.nextLine();
                    // Bot waves get kind 0 and no label, and the header value doubles as the
                    // duration.
                    waves.add(new WaveInfo(header, id));
                    
                    String line = scanner.nextLine();
                    Scanner s2 = new Scanner(line);
                    WaveGroup waveGroup = new WaveGroup();
                    // Each entry is five tokens: type, count, delay, interval and level. For
                    // example, "3 4 2 1.5 1" gives type 3 fired 4 times, starting after 2 s, 1.5 s
                    // apart, at stored level 0. A trailing group of fewer than five tokens makes
                    // next() throw NoSuchElementException, which the catches below do not handle.
                    while (s2.hasNext()) {
                        int unit = (int) Helper.converFloat(s2.next());  
                        int number = (int) Helper.converFloat(s2.next());  
                        float delay = Helper.converFloat(s2.next());
                        float interval = Helper.converFloat(s2.next());
                        int enemyLevel = (int) Helper.converFloat(s2.next());
                        
                        SpawnEntry spawnUnit = new SpawnEntry();
                        spawnUnit.setType(unit);
                        spawnUnit.setRepeats(number);
                        // Only bot-wave entries are added to the total enemy count; entries parsed
                        // in the second format below are not.
                        levelShare.increaseTotalEnimy(number);
                        spawnUnit.setDelay(delay);
                        spawnUnit.setInterval(interval);
                        // Script levels are one-based and are stored zero-based.
                        spawnUnit.setLevel(enemyLevel - 1 );         
                        waveGroup.addUnit(spawnUnit);                        
                    }
                    waveGroups.add(waveGroup);
                    s2.close();                     
                    // Skips the second-format parsing below for this block.
                    continue;
                }
                
                // Requires a second token on the header line; without one, this index throws.
                float duration = Helper.converFloat(parts[1]); 
                String label = scanner.nextLine(); 
                String id = scanner.nextLine(); 
                
                // kind keeps the header value. A negative header therefore routes the wave to the
                // boss branch, and a zero header to the bot branch.
                waves.add(new WaveInfo(duration, header, label, id));
                
                String line = scanner.nextLine();
                Scanner s2 = new Scanner(line);  
                WaveGroup waveGroup = new WaveGroup();
                while (s2.hasNext()) { 
                    int unit = (int) Helper.converFloat(s2.next());  
                    int number = (int) Helper.converFloat(s2.next());  
                    float delay = Helper.converFloat(s2.next());
                    float interval = Helper.converFloat(s2.next());
                    int enemyLevel = (int) Helper.converFloat(s2.next());
                    
                    
                    SpawnEntry spawnUnit = new SpawnEntry();
                    spawnUnit.setType(unit);
                    spawnUnit.setRepeats(number);
                    spawnUnit.setDelay(delay);
                    spawnUnit.setInterval(interval);
                    spawnUnit.setLevel(enemyLevel - 1);         
                    waveGroup.addUnit(spawnUnit);                      
                }
                waveGroups.add(waveGroup);
                s2.close();              
            }
            scanner.close();
            reader.close();
            is.close();         
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }               
    }
    
    private void tickBossTimer(float delta) {
        bossDelayTimer -= delta;
    }
    
    /**
     * Levels numbered below 59 end on the victory screen; the rest end on the result screen.
     */
    private boolean isNormalLevel() {
        return (waveNumber < 59) ? true : false;
    }
    
    private void resetSpawnTimer() {
        spawnTimer = defaultSpawnDelay;
    }
    
    /**
     * Strictly below zero, so the countdown must pass zero before an end screen is chosen.
     */
    private boolean isSpawnTimeUp() {
        return (spawnTimer) < 0 ? true : false;
    }     
    
    private void resetBossTimer() {
        bossDelayTimer = defaultBossDelay;
    }
    
    private boolean isBossTimeUp() {
        return (bossDelayTimer) < 0 ? true : false;
    }
    
    /**
     * Alternates between 1 and 0. The first call returns 1, because sideIndex starts at 0 and is
     * incremented before it is read.
     */
    public int nextSide() {
        sideIndex++;
        if (sideIndex > 1) {
            sideIndex = 0;
        }
        return sideIndex;
    }

    /**
     * Returns the option under the side's cursor and moves the cursor on, after first putting a
     * cursor at or past the last slot back to 0. For example, a left cursor at 5 returns 550 and
     * moves to 6; the next left call resets it to 0 and returns 300.
     */
    public int nextSpawnY(int side) {
        int result = 0;
        if (side == 0) {
            if (leftYIndex >= spawnYOptions.length - 1) {
                leftYIndex = 0;
            }
            result = spawnYOptions[leftYIndex++];
        } else {
            if (rightYIndex >= spawnYOptions.length - 1) {
                rightYIndex = 0;
            }
            result = spawnYOptions[rightYIndex++];
        }
        return result;
    }
    
    /**
     * Adds up durations above zero, so waves with zero or negative duration add nothing. The
     * constructor hands the sum to LevelShare as the whole level's time.
     */
    public float getTotalWaveTime() {
        float totalTime = 0;
            for (int i = 0; i < waves.size(); i++) {
                float duration = waves.get(i).getDuration();
                if (duration > 0) {
                    totalTime += duration;
                }
            }
        return totalTime;
    }

    /**
     * Chooses among three paths each tick. While waves remain, the player is enabled and
     * LevelShare reports no boss action, it runs the spawn script. While a boss action runs with
     * the player enabled, or while the game scene is not on top, it does nothing and no timer
     * moves. Otherwise, including when the player becomes disabled partway through the script, it
     * counts down and swaps in an end screen.
     */
    @Override
    protected void processSystem() {
        float delta = world.getDelta();
         
            if (!waves.isEmpty() && levelShare.getEntityPlayer(U.PLAYER).isEnabled()
                    && !levelShare.actionBoss()) {
              
                // Both end-phase timers are held at full value while the script runs, so their
                // countdowns only begin once this branch stops being taken.
                resetSpawnTimer();
                resetBossTimer();
                if (waveIndex < waves.size()) {
                    // A reference comparison, so LevelShare's current wave time is set only on the
                    // frame waveIndex first lands on a new wave.
                    if (currentWave != waves.get(waveIndex)) {
                        currentWave = waves.get(waveIndex);  
                        levelShare.setTimeWaveCurrent(currentWave.getStartTime()); 
                    } 
                }
                // Negative kinds come from script header lines whose first number is below zero.
                if (currentWave == null || currentWave.getKind() < 0) {
                //======================Boss waves=======================================================
                    if (currentWave != null) {     
                        if (waveIndex < waves.size()) {
                            // advance when the current wave's time is up
                            if (waves.get(waveIndex).isFinished()) {
                                // Boss waves advance on time alone, without waiting for their
                                // group's entries to be spent.
                                waveIndex++; 
                                levelShare.setIndexCurrentWave(waveIndex);
                                if (waveIndex < waves.size()) {
                                    // After the last wave, waveIndex equals waves.size() and no
                                    // next-wave time is published.
                                    levelShare.setTimeNextWave(waves.get(waveIndex).getDuration());
                                }
                            }
                        }
                        
                        if (waveIndex >= 0) {
                            // reset group clear info
                            groupCleared = false;
                            
                            // pick a group
                            WaveGroup group = waveGroups.get(waveIndex >= waveGroups.size() ? (waveGroups.size() - 1) : waveIndex);
                            
                            // spawn units
                            for (SpawnEntry unit : group.getUnits()) {
                                // An entry counts down its interval only after its start delay has
                                // run out. The delay keeps ticking below zero afterwards, which
                                // keeps this test true.
                                if (unit.isDelayOver()) {
                                    // The interval is ticked before tryFire, and setInterval
                                    // primes the timer with the full interval, so the first spawn
                                    // comes one interval after the delay ends. With delay 2,
                                    // interval 1.5 and 3 repeats, spawns fall near 3.5, 5 and 6.5
                                    // seconds.
                                    unit.tickInterval(delta);
                                    if (unit.tryFire()) {
                                        // Each boss case plays the warning sound, shows the alert
                                        // header decoration at 480,320, creates the boss through
                                        // EntityFactory and switches to boss music. The cases
                                        // differ in factory call, spawn point and direction. A
                                        // type with no case uses up a repeat without creating
                                        // anything.
                                        switch (unit.getType()) {
                                            case -10:                                                
                                                AudioManager.playSound(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.soundAlertWarring, Sound.class));
                                                entityFactory.create(new Def(new Vector2(480, 320), new Vector2(-1, 0), 1, U.DECORATION, TypeComponent.UnitType.DECORATING_ALERT_HEADER));
                                                entityFactory.create(new Def(new Vector2(1240, 380), -1f, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.BOSS_KIROV));
                                                AudioManager.setMusic(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.musicBoss, Music.class));
                                                break;
                                            case -9:
                                                AudioManager.playSound(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.soundAlertWarring, Sound.class));
                                                entityFactory.create(new Def(new Vector2(480, 320), new Vector2(-1, 0), 1, U.DECORATION, TypeComponent.UnitType.DECORATING_ALERT_HEADER));
                                                entityFactory.create(new Def(new Vector2(1240, 380), -1f, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.BOSS_DREADNOUGHT));
                                                AudioManager.setMusic(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.musicBoss, Music.class));
                                                break;
                                            case -8:
                                                AudioManager.playSound(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.soundAlertWarring, Sound.class));
                                                entityFactory.create(new Def(new Vector2(480, 320), new Vector2(0, -1), 1, U.DECORATION, TypeComponent.UnitType.DECORATING_ALERT_HEADER));
                                                entityFactory.create(new Def(new Vector2(480, 940), new Vector2(0, -1), unit.getLevel(), U.ENEMY , TypeComponent.UnitType.BOSS_PLANE_EVIL));
                                                AudioManager.setMusic(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.musicBoss, Music.class));
                                                break;
                                            case -7:
                                                AudioManager.playSound(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.soundAlertWarring, Sound.class));
                                                entityFactory.create(new Def(new Vector2(480, 320), new Vector2(-1, 0), 1, U.DECORATION, TypeComponent.UnitType.DECORATING_ALERT_HEADER));
                                                entityFactory.create(new Def(new Vector2(1240, 380), -2f, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.BOSS_HEADER));
                                                AudioManager.setMusic(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.musicBoss, Music.class));
                                                break;
                                            case -6:
                                                AudioManager.playSound(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.soundAlertWarring, Sound.class));
                                                entityFactory.create(new Def(new Vector2(480, 320), new Vector2(-1, 0), 1, U.DECORATION, TypeComponent.UnitType.DECORATING_ALERT_HEADER));
                                                entityFactory.create(new Def(new Vector2(1160, 400), new Vector2(-1, 0), unit.getLevel(), U.ENEMY , TypeComponent.UnitType.BOSS_DEMON_EYE));
                                                AudioManager.setMusic(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.musicBoss, Music.class));
                                                break;
                                            case -5:
                                                AudioManager.playSound(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.soundAlertWarring, Sound.class));
                                                entityFactory.create(new Def(new Vector2(480, 320), new Vector2(-1, 0), 1, U.DECORATION, TypeComponent.UnitType.DECORATING_ALERT_HEADER));
                                                // Cases -5, -3, -2 and -1 use dedicated factory
                                                // methods rather than create, and -4 uses
                                                // aliveBossSteelMan.
                                                entityFactory.createBossBoat(new Def(new Vector2(1360, 300),new Vector2(-1, 0), unit.getLevel(), U.ENEMY, null));
                                                AudioManager.setMusic(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.musicBoss, Music.class));
                                                break;
                                            case -4:
                                                AudioManager.playSound(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.soundAlertWarring, Sound.class));
                                                entityFactory.create(new Def(new Vector2(480, 320), new Vector2(0, -1), 1, U.DECORATION, TypeComponent.UnitType.DECORATING_ALERT_HEADER));
                                                entityFactory.aliveBossSteelMan(new Def(new Vector2(1090, 0), new Vector2(-1, 0), unit.getLevel(), 0, null) );
                                                AudioManager.setMusic(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.musicBoss, Music.class));
                                                break;
                                            case -3:
                                                AudioManager.playSound(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.soundAlertWarring, Sound.class));
                                                entityFactory.create(new Def(new Vector2(480, 320), new Vector2(-1, 0), 1, U.DECORATION, TypeComponent.UnitType.DECORATING_ALERT_HEADER));
                                                entityFactory.createBossIron(new Def(new Vector2(1240, 265), new Vector2(-1, 0), unit.getLevel(), U.ENEMY, null));
                                                AudioManager.setMusic(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.musicBoss, Music.class));
                                                break;
                                            case -2:
                                                AudioManager.playSound(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.soundAlertWarring, Sound.class));
                                                entityFactory.create(new Def(new Vector2(480, 320), new Vector2(-1, 0), 1, U.DECORATION, TypeComponent.UnitType.DECORATING_ALERT_HEADER));
                                                entityFactory.createBossBigHelicopter(new Def(new Vector2(1260, 450), new Vector2(-1, 0), unit.getLevel(), 0, null));
                                                AudioManager.setMusic(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.musicBoss, Music.class));
                                                break;
                                            case -1:
                                                AudioManager.playSound(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.soundAlertWarring, Sound.class));
                                                entityFactory.create(new Def(new Vector2(480, 320), new Vector2(0, -1), 1, U.DECORATION, TypeComponent.UnitType.DECORATING_ALERT_HEADER));
                                                entityFactory.createBossBigDaddy(new Def(null, new Vector2(0,-1), unit.getLevel(), 0, null));
                                                AudioManager.setMusic(levelShare.getUiGameScene().getAssetList()
                                                        .get(G.r.musicBoss, Music.class));
                                                break;

                                        }
                                    } 
                                }
                                // Ticked after the spawn check, so nothing spawns yet on the frame
                                // the delay crosses zero.
                                unit.tickDelay(delta);
                            }
                            
                            // True once every entry in the group has used all its repeats. It is
                            // read on the next frame.
                            groupCleared = group.isCleared();
                        }
                        // decrement remaining time of current wave
                        currentWave.tickRemaining(delta);
                        
                        // clear waves when the last wave is done and no enemies remain
                        if ((waveIndex == waves.size()) && groupCleared) {
                            // Emptying waves makes later frames skip the spawn path and enter the
                            // end-phase branch.
                            if (levelShare.getReceiveEntity(U.ENEMY, TypeComponent.TypeGroup.ENEMY).size() <= 0) {
                                waves.clear();
                            }                               
                        }  
                    }                                             
                }
                else if (currentWave != null && currentWave.getKind() >= 0) {
            //===============================Bot waves=======================================================                     
                    // if the group is cleared and the wave's time is up
                    if (groupCleared && (waveIndex < waves.size())) {
                        // Bot waves need both the previous frame's group to be spent and the
                        // wave's timer to have run out before moving on. A wave whose time ends
                        // first waits for its spawns to finish.
                        if (waves.get(waveIndex).isFinished()) {
                            waveIndex++;
                            levelShare.setIndexCurrentWave(waveIndex);
                            if (waveIndex < waves.size()) {
                                levelShare.setTimeNextWave(waves.get(waveIndex).getDuration());
                            }
                        }
                    }                        

                    if (waveIndex >= 0) {
                        // reset group clear info
                        groupCleared = false;                     

                        // pick a group
                        WaveGroup group = waveGroups.get(waveIndex >= waveGroups.size() ? (waveGroups.size() - 1) : waveIndex);

                        // spawn units
                        for (SpawnEntry unit : group.getUnits()) {
                            if (unit.isDelayOver()) {
                                unit.tickInterval(delta);
                                if (unit.tryFire()) {
                                    // Side and height are drawn before the switch, so every fire
                                    // moves both the side and the height cursor, even for types
                                    // with a fixed height or with no case.
                                    int side = nextSide();
                                    int spawnY = nextSpawnY(side);                                
                                    switch (unit.getType()) {
                                        case 1:
                                            // Side 0 spawns at x -20 with facing +1, and side 1
                                            // spawns at x 980 with facing -1. The switch maps each
                                            // script type number to one unit type.
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY, TypeComponent.UnitType.ENEMY_B95BOMER));
                                            // Each bot spawn increments LevelShare's spawned
                                            // count; the boss spawns above do not.
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 2:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_AIRSHIPBOMERMOB));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 3:
                                            // Types 3 and 17 use a fixed y of 70 in place of
                                            // spawnY.
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, 70), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_TRUCK_ROCKET));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 4:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_KAMIKAZE));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 5:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_F16BOMBER));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 6:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_JETFIGHTER));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 7:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_JETFIGHTER_AI));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 8:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_BIGBOMBER));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 9:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_AXITBOMBER));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 10:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_SMALLBOMBER));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 11:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_TRANSFER));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 12:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_HELICOPTER1));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 13:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_SONICBOMBER));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 14:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_AIRTRANSFER));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 15:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_MEDIUM_HELICOPTER));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 16:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, spawnY), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_BIG_HELICOPTER));
                                            levelShare.increaseInitEnimy();
                                            break;
                                        case 17:
                                            entityFactory.create(new Def(new Vector2(side == 0 ? -20 : 980, 70), side == 0 ? 1 : -1, unit.getLevel(), U.ENEMY , TypeComponent.UnitType.ENEMY_ROCKET_TANK));
                                            levelShare.increaseInitEnimy();
                                            break;
    
                                    }
                                }
                            }
                            // As in the boss branch, the delay ticks after the spawn check.
                            unit.tickDelay(delta);
                        }
                        groupCleared = group.isCleared();                 
                    }
                    // decrement remaining time of current wave
                    currentWave.tickRemaining(delta);
                    
                    // clear waves when the last wave is done and no enemies remain
                    if ((waveIndex == waves.size()) && groupCleared) {
                        // Same end test as in the boss branch: the last wave has been passed, its
                        // group is spent and no enemy entities remain.
                        if (levelShare.getReceiveEntity(U.ENEMY, TypeComponent.TypeGroup.ENEMY).size() <= 0) {
                            waves.clear();
                        }                               
                    } 
                }                   
           }
            else if (((levelShare.actionBoss() && levelShare.getEntityPlayer(U.PLAYER).isEnabled()))
                      || !G.sceneManager.isTopScene(levelShare.getUiGameScene())) {
            }
            else {
                // spawnTimer was reset to defaultSpawnDelay on the last script frame, and the
                // check runs before the tick, so about 5 seconds of ticks pass before it reads
                // below zero.
                if (levelShare.getEntityPlayer(U.PLAYER).isEnabled()) {
                    if (isSpawnTimeUp() && isNormalLevel() && canSwitchScene) {
                        // Cleared before replaceScene, so later ticks cannot push a second end
                        // screen.
                        canSwitchScene = false;
                        G.sceneManager.replaceScene(new LevelVictoryScreen(waveNumber, levelShare));
                    }
                    else if (isSpawnTimeUp() && !isNormalLevel() && canSwitchScene) {
                        canSwitchScene = false;
                        G.sceneManager.replaceScene(new LevelResultScreen(waveNumber, levelShare));
                    }           
                    tickSpawnTimer(delta);
                }
                else if (!levelShare.getEntityPlayer(U.PLAYER).isEnabled()) {                 
                        // With a save offer available, once about one second has passed the revive
                        // screen opens, the offer's updating is switched off, and the timer
                        // restarts for any further countdown.
                        if (isBossTimeUp() && levelShare.isSaveMe()) {
                            levelShare.enableUpdateSaveMe(false);
                            G.sceneManager.replaceScene(new ReviveScreen(waveNumber, levelShare, levelValues));
                            resetBossTimer();
                        }
                        else {
                            // Without a save offer, the lose screen is pushed once, guarded by
                            // canSwitchScene.
                            if (!levelShare.isSaveMe() && isBossTimeUp() && canSwitchScene) {
                                canSwitchScene = false;
                                G.sceneManager.replaceScene(new LoseScreen(levelShare));
                            }
                        }    
                    // Ticked after the checks, so the first frame after the reset never switches
                    // scenes.
                    tickBossTimer(delta); 
                }                   
        }       
    }
    
    /**
     * Timing record for one wave. remainingTime starts at duration and counts down, and a negative
     * kind selects boss handling in processSystem.
     */
    public class WaveInfo {
        private float duration = 0;
        private float remainingTime = 0;
        private String label = "";    
        private int kind = 0;
        private String id = "";
               
        public WaveInfo(float duration, int kind, String id) {
            this.duration = duration;
            this.kind = kind;
            this.remainingTime = duration;
            this.id = id;
        }
        
        public WaveInfo(float duration, int kind, String label, String id) {
            this(duration, kind, id);
            this.label = label;         
        }
        
        /**
         * Bot-wave constructor: the int duration is widened to float, and kind is 0.
         */
        public WaveInfo(int duration, String id) {
            this(duration, 0, id);
        }

        public float getDuration() {
            return duration;
        }

        public void tickRemaining(float delta) {
            remainingTime -= delta;
        }

        /**
         * Changes only duration; remainingTime keeps its old value, so isFinished is unaffected.
         */
        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getLabel() {
            return label;
        }
        
        public String getId() {
            return id;
        }

        /**
         * Becomes true when remainingTime reaches zero and stays true as the value keeps falling.
         */
        public boolean isFinished() {
            return (remainingTime <= 0) ? true : false;
        }
        
        /**
         * Returns duration, the wave's full length, which processSystem passes to LevelShare as
         * the current wave time.
         */
        public float getStartTime() {
            return duration;
        }
        
        public int getKind() {
            return kind;
        }
    }

    /**
     * Spawn entries of one wave. Each entry fires on its own schedule, and the group counts as
     * spent only when all of them are.
     */
    public class WaveGroup {
        ArrayList<SpawnEntry> units = new ArrayList<SpawnEntry>();

        public ArrayList<SpawnEntry> getUnits() {
            return units;
        }

        public void addUnit(SpawnEntry unit) {
            units.add(unit);
        }

        public void removeUnit(SpawnEntry unit) {
            if (units.isEmpty() || units == null) {
                // Empty
            } else {
                units.remove(unit);
            }
        }

        /**
         * Returns false as soon as one entry still has repeats left. An empty group leaves the
         * loop without iterating and returns true.
         */
        public boolean isCleared() {
            if (units.isEmpty() || units == null) {
                new Error("Wave null or empty");
            }           
            for (SpawnEntry e : units) {
                if (e.getRepeatsLeft() > 0) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Spawn schedule for one script entry: wait delay seconds, then fire once every interval
     * seconds until repeatsLeft runs out. The caller counts delay and intervalTimer down each
     * frame.
     */
    public class SpawnEntry {
        /**
         * Stays -1 until setType runs, and neither switch in processSystem has a case for that
         * value.
         */
        private int enemyType = -1;
        /**
         * Zero-based, because loadWaves subtracts one from the script value.
         */
        private int level = 0;
        private int repeatsLeft = 0;
        private float delay = 0;
        private float interval = 0;
        private float intervalTimer = 0;

        public void tickDelay(float delta) {
            delay -= delta;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isDelayOver() {
            return (delay <= 0) ? true : false;
        }

        public void tickInterval(float delta) {
            intervalTimer -= delta;
        }

        public void setType(int type) {
            this.enemyType = type;
        }

        /**
         * Fires when the interval timer has run down and repeats remain. It then restarts the
         * timer at the full interval, dropping any overshoot, and uses up one repeat. With 0
         * repeats it never fires.
         */
        public boolean tryFire() {
            if (intervalTimer <= 0 && repeatsLeft > 0) {
                intervalTimer = interval;
                repeatsLeft--;
                return true;
            } else {
                return false;
            }
        }

        public int getLevel() {
            return level;
        }

        public void setDelay(float d) {
            this.delay = d;
        }

        public void setRepeats(int repeats) {
            this.repeatsLeft = repeats;
        }   

        public int getType() {
            return enemyType;
        }

        /**
         * Also primes intervalTimer, which is why the first fire waits one full interval after the
         * delay ends.
         */
        public void setInterval(float interval) {
            this.interval = interval;
            this.intervalTimer = interval;
        }

        public int getRepeatsLeft() {
            return repeatsLeft;
        }
    }
}
